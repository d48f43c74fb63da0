package cz.cuni.mff.procasor.core.impl.runtime;

import org.xml.sax.SAXException;

/**
 * prefix mapping の通知を受けるための callback インターフェース。
 */
public interface PrefixCallback {

    /**
     * prefix mapping が通知されたときに呼び出されます。
     * @param prefix 宣言される prefix
     * @param uri prefix に割り当てられる URI
     */
    void onPrefixMapping(String prefix,String uri) throws SAXException;
}
