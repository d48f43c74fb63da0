package cz.cuni.mff.procasor.core.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * UnmarshallerHandler を拡張します。
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
    /**
     * ValidationEvent を handle します。
     *
     * @param vc ValidationEvent
     * @param recover 処理を recover できるかどうか
     */
    void handleEvent(ValidationEvent vc,boolean recover) throws SAXException;
}
