/*
 * Declares the callbacks an unmarshaller receives while reading XML: element entry and exit, text,
 * attribute entry and exit, and the return from a child handler, plus the object that owns the
 * handler.
 */
package cz.cuni.mff.procasor.core.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * unmarshalling のイベントを受け取るインターフェイス。
 */
public interface UnmarshallingEventHandler {

    /**
     * このハンドラの owner を返します。
     */
    Object owner();

    void enterElement( String uri, String local, String qname, Attributes atts ) throws SAXException;
    void leaveElement( String uri, String local, String qname )                 throws SAXException;
    void text( String value )                                                   throws SAXException;
    /**
     * Attributes are reported as their own enter/leave pairs, in addition to the Attributes passed
     * to enterElement.
     */
    void enterAttribute( String uri, String local, String qname )               throws SAXException;
    void leaveAttribute( String uri, String local, String qname )               throws SAXException;
    void leaveChild( int nextState )                                            throws SAXException;
}
