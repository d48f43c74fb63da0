/*
 * Declares how an object writes itself to an XMLSerializer, split into body, attributes and
 * namespace URIs, each able to throw SAXException.
 */
package cz.cuni.mff.procasor.core.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * XMLSerializer でシリアライズ可能なオブジェクトのインターフェイス。
 */
public interface XMLSerializable extends JAXBObject {

	void serializeBody( XMLSerializer target ) throws SAXException;

	void serializeAttributes( XMLSerializer target ) throws SAXException;

	void serializeURIs( XMLSerializer target ) throws SAXException;
}
