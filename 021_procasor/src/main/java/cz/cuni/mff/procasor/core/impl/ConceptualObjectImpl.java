/*
 * Binds the ConceptualObject XML element to a Java object by adding element-level handling on top
 * of the inherited type implementation. Serialization wraps the inherited namespace declarations,
 * attributes and body in a ConceptualObject start and end tag. Unmarshalling runs a state machine
 * in the inner Unmarshaller: it consumes the start tag, hands the name child to the inherited
 * type's unmarshaller, consumes the end tag, then returns control to its parent. Validation uses a
 * grammar that is deserialized once and cached in a static field.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ConceptualObjectImpl extends cz.cuni.mff.procasor.core.impl.TypeConceptualObjectImpl implements cz.cuni.mff.procasor.core.ConceptualObject, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return cz.cuni.mff.procasor.core.ConceptualObject.class;
    }
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "ConceptualObject";
    }

    public cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler createUnmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
        return new cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl.Unmarshaller(context);
    }

    /**
     * The order of calls matters: namespace declarations must be ended before attributes are
     * written, and attributes ended before child content, so each super call sits between the
     * matching start and end markers.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException {
        context.startElement("", "ConceptualObject");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * These emit nothing; serializeBody calls the inherited versions directly through super
     * instead.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public void serializeURIs(XMLSerializer pcdserializer)
        throws org.xml.sax.SAXException {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The grammar is deserialized on the first call only and kept in the static field for later
     * calls, but each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;

    /**
     * State runs 0 (before the start tag), 1 (inside it, awaiting the name child), 2 (name child
     * done, awaiting the end tag) and 3 (element finished, so every further event goes back to the
     * parent handler).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state rather than at the one set by the base
         * constructor.
         */
        protected Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing ConceptualObjectImpl, so the object being filled is this element
         * itself.
         */
        public Object owner() {
            return cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The do-while(false) with a label lets an unmatched case leave the switch and fall
            // through to the base handler below.
            outer:
            do {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so only a String that is the same instance
                        // as the literal matches; an equal but distinct string goes to the base
                        // handler.
                        if (("ConceptualObject" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("ConceptualObject.name" == ___local)&&("" == ___uri)) {
                            // The child handler belongs to this same object through the
                            // TypeConceptualObjectImpl inner class, so the name is stored on this
                            // instance; once it finishes, this handler continues in state 2.
                            spawnHandlerFromEnterElement((((TypeConceptualObjectImpl) ConceptualObjectImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // In state 3 the element is complete, so the event is passed back to the
                    // parent unchanged rather than being consumed here.
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break outer;
                }
            } while(false);
            // Reached for any element that the current state does not expect.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            do {
                switch (state) {
                    case  2 :
                        // Popping here balances the pushAttributes call made when the start tag
                        // was seen in state 0.
                        if (("ConceptualObject" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break outer;
                }
            } while(false);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are consumed by the pushed attribute set, so only state 3 reacts, handing
            // the event back to the parent.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text before the element ends is dropped without error.
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while passing text to the parent is reported with the
                // offending value rather than thrown further.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
