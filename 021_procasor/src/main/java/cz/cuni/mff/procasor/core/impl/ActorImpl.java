/*
 * ActorImpl maps an XML element named Actor onto the Actor interface and reuses TypeActorImpl for
 * everything inside that element. When writing, it wraps the inherited namespace declarations,
 * attributes and body in a single Actor start and end tag. When reading, the inner Unmarshaller
 * runs as a small state machine driven by events from an UnmarshallingContext. It waits for the
 * Actor start tag, hands the Actor.Entity attribute and the Actor.role child to a TypeActorImpl
 * handler, and closes on the matching end tag. After that it returns control to its parent
 * handler, and validation uses a schema grammar cached once per class.
 */
package cz.cuni.mff.procasor.core.impl;

public class ActorImpl
    extends TypeActorImpl
    implements cz.cuni.mff.procasor.core.Actor, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject, cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable, cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject
{

    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    /**
     * The namespace and local name reported here must match the names tested in enterElement and
     * leaveElement and written by serializeBody, so all of them change together.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Actor";
    }

    /**
     * Each call builds a new handler bound to this instance, so one object is never filled by two
     * parses sharing state.
     */
    public cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler createUnmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
        return new ActorImpl.Unmarshaller(context);
    }

    public ActorImpl() {
        super();
    }

    public void serializeBody(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order matters to the serializer: namespace declarations must end before attributes,
        // and attributes must end before any body content. The inherited parts are called
        // explicitly so they land inside this Actor tag.
        context.startElement("", "Actor");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * This is left empty because serializeBody writes the inherited attributes itself inside the
     * Actor tag, so a caller asking for this object's attributes from outside gets none.
     */
    public void serializeAttributes(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (cz.cuni.mff.procasor.core.Actor.class);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The first call deserializes the grammar and keeps it in a static field shared by every
        // instance. Later calls reuse it and only wrap it in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * This lets a handler resume at a chosen state instead of at the initial one.
         */
        protected Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActorImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States: 0 expects the Actor start tag, 1 is inside it, 2 follows the inherited
            // content, and 3 means Actor has closed.
            int ___context_state = state;
            if (___context_state == 0) {
                if (("Actor" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
            }
            if (___context_state == 1) {
                int idx;
                // While an Actor.Entity attribute is still pending, it is consumed first, and the
                // event goes to whichever handler is then current.
                if ((idx = context.getAttribute("", "Actor.Entity") )>= 0) {
                    context.consumeAttribute(idx);
                    {
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    }
                    return ;
                }
                if (("Actor.role" == ___local)&&("" == ___uri)) {
                    // The Actor.role child is parsed by the TypeActorImpl handler, and this
                    // handler resumes in state 2 once that handler finishes.
                    spawnHandlerFromEnterElement((((TypeActorImpl) ActorImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            // Once the element has closed, any further event belongs to the parent handler, so it
            // is passed back up.
            if (___context_state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Events that match no state here fall back to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___context_state = state;
            if (___context_state == 1) {
                int idx;
                if ((idx = context.getAttribute("", "Actor.Entity") )>= 0) {
                    context.consumeAttribute(idx);
                    {
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                    }
                    return ;
                }
            }
            if (___context_state == 2) {
                // Popping here balances the pushAttributes made when the Actor start tag arrived.
                if (("Actor" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
            }
            if (___context_state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___context_state = state;
            if (___context_state == 1) {
                if (("Actor.Entity" == ___local)&&("" == ___uri)) {
                    // This is the same hand-off as Actor.role, triggered by the attribute form
                    // instead.
                    spawnHandlerFromEnterAttribute((((TypeActorImpl) ActorImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                }
            }
            if (___context_state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___context_state = state;
            if (___context_state == 1) {
                int idx;
                if ((idx = context.getAttribute("", "Actor.Entity") )>= 0) {
                    context.consumeAttribute(idx);
                    {
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                    }
                    return ;
                }
            }
            if (___context_state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other event methods, this has no base-handler fallback. Text in states other
         * than 1 and 3 is simply ignored.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int ___context_state = state;
                if (___context_state == 1) {
                    int idx;
                    if ((idx = context.getAttribute("", "Actor.Entity") )>= 0) {
                        context.consumeAttribute(idx);
                        {
                            context.getCurrentHandler().text(value);
                        }
                        return ;
                    }
                }
                if (___context_state == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * This returns the same interface as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (cz.cuni.mff.procasor.core.Actor.class);
    }

}
