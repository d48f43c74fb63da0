/*
 * Holds an actor's role string and an entity object, and converts them to and from XML.
 * Serialization writes the entity as an Actor.Entity ID-reference attribute and the role as the
 * text of an Actor.role child element, both in the empty namespace. The inner Unmarshaller is a
 * state machine driven by enter/leave/text callbacks. Its state runs 0, optionally 1 and 2 for the
 * attribute, then 3, 4, 5 and 6, and at 6 it hands each further event back to the parent handler.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import cz.cuni.mff.procasor.core.TypeActor;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.Util;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TypeActorImpl implements TypeActor, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Filled by the unmarshaller from the text inside Actor.role.
     */
    protected String _ActorRole;
    /**
     * Filled by the unmarshaller only through a patcher, and serialized by casting it to
     * IdentifiableObject, so it has to be an object the context can give an ID.
     */
    protected Object _ActorEntity;
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    /**
     * Built at most once by createRawValidator and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return TypeActor.class
        ;
    }

    public String getActorRole() {
        return _ActorRole;
    }

    public void setActorRole(String value) {
        _ActorRole = value;
    }

    public Object getActorEntity() {
        return _ActorEntity;
    }

    public void setActorEntity(Object value) {
        _ActorEntity = value;
    }

    /**
     * The handler is an inner instance, so every value it parses is written into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TypeActorImpl.Unmarshaller(context);
    }

    /**
     * Called for the element content, after attributes have been emitted: it opens Actor.role,
     * closes the namespace and attribute sections, writes the role text and closes the element.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        context.startElement("", "Actor.role");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._ActorRole, "ActorRole");
        } catch (Exception e) {
            // A failing text conversion is passed to Util rather than thrown here, so
            // serialization of the surrounding content can go on.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // A null entity produces no attribute at all, which is why unmarshalling treats
        // Actor.Entity as optional.
        if ((_ActorEntity)!= null) {
            context.startAttribute("", "Actor.Entity");
            try {
                // The cast sits inside the try, so an entity that is not an IdentifiableObject
                // raises a ClassCastException that goes to the same conversion handler.
                context.text(context.onIDREF(((com.sun.xml.bind.marshaller.IdentifiableObject) _ActorEntity)), "ActorEntity");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs, because the element and attribute here use the empty URI.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return TypeActor.class
        ;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((        (
""
) +
"")    );
        }
        // A fresh declaration is made on each call, while the grammar beneath it is reused.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 inside the Actor.Entity attribute, 2 its text read, 3 expecting
     * Actor.role, 4 inside it, 5 its text read, 6 done.
     */
    public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return TypeActorImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            java.lang.String v;
            // Cases that only change state loop with continue outer so the same event is offered
            // again in the new state; break outer means the event did not fit.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // State 0 is left on the first event of any kind, reading the attribute
                        // from the current attribute set if it is there; for example,
                        // Actor.Entity="a1" is consumed, queued for lookup, and the state becomes
                        // 3.
                        attIdx = context.getAttribute("", "Actor.Entity");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        // Names are compared with == against the literals, so this matches only
                        // when the incoming strings are the same instances.
                        if (("Actor.role" == ___local)&&("" == ___uri)) {
                            // The child element's attributes are pushed here and popped at state
                            // 5, keeping the attribute stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        // Once the object is complete, the event belongs to the enclosing content
                        // and is forwarded to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break outer;
            }
            // Reached when no case accepted the event; the base class deals with such unexpected
            // input.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(final java.lang.String value)
                throws SAXException {
            try {
                // The ID lookup is not done now but queued as a patcher for the context to run
                // later, so the referenced object does not have to be known at the moment the
                // attribute is read.
                context.addPatcher(new Runnable() {


                    public void run() {
                        // Whitespace is collapsed first, so an attribute value of " a1 " looks up
                        // the ID "a1".
                        TypeActorImpl.this._ActorEntity = ((Object) context.getObjectFromId(((com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)))));
                    }
                }
                );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            java.lang.String v;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Actor.Entity");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  5 :
                        // Only the end tag of Actor.role is accepted in state 5; any other end tag
                        // falls through to the base class.
                        if (("Actor.role" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break outer;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // An attribute reported as its own event moves to state 1, where its text
                        // arrives through handleText; any other attribute skips straight to 3.
                        if (("Actor.Entity" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break outer;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            java.lang.String v;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Actor.Entity");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  2 :
                        // Closing the attribute returns to the path the direct read in state 0
                        // takes, so both routes meet at state 3.
                        if (("Actor.Entity" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break outer;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                java.lang.String v;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "Actor.Entity");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  1 :
                            // Attribute text received in state 1 goes through the same deferred
                            // lookup as the direct read.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            // Element text in state 4 becomes the role as given, without
                            // whitespace processing.
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break outer;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(java.lang.String value)
                throws SAXException {
            try {
                // Assigning a String cannot throw, so the catch serves only to keep the shape
                // shared with eatText1.
                TypeActorImpl.this._ActorRole = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
