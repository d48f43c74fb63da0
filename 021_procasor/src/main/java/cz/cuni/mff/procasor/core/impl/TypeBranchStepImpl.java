/*
 * Maps an object of the TypeBranchStep interface, an extension of TypeSentenceImpl, to and from
 * XML: it holds an id, three lists of references to identifiable objects (parent, use-case step
 * and children), a branch-type string and a required boolean flag. Serialization writes the
 * references and the id as attributes ahead of the inherited sentence attributes. After the
 * inherited sentence body it writes typeOfBranch and then handlesIncludedUseCaseFailure as two
 * child elements. The inner Unmarshaller reads that same layout back with a state machine that
 * follows the identical order and hands the sentence part to the superclass's own unmarshaller.
 * References are resolved later through patchers registered on the context, the lists are created
 * lazily, and the boolean's presence is tracked in a separate flag because a primitive cannot be
 * null.
 */
package cz.cuni.mff.procasor.core.impl;

public class TypeBranchStepImpl
    extends cz.cuni.mff.procasor.core.impl.TypeSentenceImpl
    implements cz.cuni.mff.procasor.core.TypeBranchStep, com.sun.xml.bind.JAXBObject, cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject, cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable, com.sun.xml.bind.marshaller.IdentifiableObject, cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject
{

    /**
     * Objects named by the BranchStep.parent attribute; null until first accessed or filled by
     * unmarshalling. To be serialized, each entry must implement IdentifiableObject, or the cast
     * in serializeAttributes fails and the error is passed to handlePrintConversionException.
     */
    protected com.sun.xml.bind.util.ListImpl _BranchStepParent;
    /**
     * Records whether the boolean below was ever assigned, since a primitive false cannot be told
     * apart from an unset value. Only the setter and eatText2 set it, and each serialize method
     * reports a missing-object error while it is still false.
     */
    protected boolean has_BranchStepHandlesIncludedUseCaseFailure;
    protected boolean _BranchStepHandlesIncludedUseCaseFailure;
    /**
     * Text of the BranchStep.typeOfBranch element, kept exactly as read with no whitespace
     * processing; null until set.
     */
    protected java.lang.String _BranchStepTypeOfBranch;
    /**
     * XML ID of this object; written as the BranchStep.id attribute only when non-null, and also
     * returned by ____jaxb____getId.
     */
    protected java.lang.String _BranchStepId;
    /**
     * Objects named by the BranchStep.useCaseStep attribute; same lazy creation and
     * IdentifiableObject requirement as the parent list.
     */
    protected com.sun.xml.bind.util.ListImpl _BranchStepUseCaseStep;
    /**
     * Objects named by the BranchStep.children attribute; same lazy creation and
     * IdentifiableObject requirement as the parent list.
     */
    protected com.sun.xml.bind.util.ListImpl _BranchStepChildren;
    public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return cz.cuni.mff.procasor.core.TypeBranchStep.class;
    }

    /**
     * Shared by all instances; filled on the first createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Creates the backing list on first use, so objects without parent references carry no list.
     * The serializers test the field for null instead of calling this, so serializing never
     * allocates it.
     */
    protected com.sun.xml.bind.util.ListImpl _getBranchStepParent() {
        if (_BranchStepParent == null) {
            _BranchStepParent = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _BranchStepParent;
    }

    /**
     * Returns the stored list object itself, so adding to it changes what serializeAttributes
     * writes as BranchStep.parent.
     */
    public java.util.List getBranchStepParent() {
        return _getBranchStepParent();
    }

    public boolean isBranchStepHandlesIncludedUseCaseFailure() {
        return _BranchStepHandlesIncludedUseCaseFailure;
    }

    /**
     * Setting any value, false included, marks the flag as present, so serialization stops
     * reporting it missing.
     */
    public void setBranchStepHandlesIncludedUseCaseFailure(boolean value) {
        _BranchStepHandlesIncludedUseCaseFailure = value;
        has_BranchStepHandlesIncludedUseCaseFailure = true;
    }

    public java.lang.String getBranchStepTypeOfBranch() {
        return _BranchStepTypeOfBranch;
    }

    public void setBranchStepTypeOfBranch(java.lang.String value) {
        _BranchStepTypeOfBranch = value;
    }

    public java.lang.String getBranchStepId() {
        return _BranchStepId;
    }

    public void setBranchStepId(java.lang.String value) {
        _BranchStepId = value;
    }

    /**
     * Same lazy creation as _getBranchStepParent; the patchers of eatText3 also go through here,
     * so unmarshalling creates the list when the first reference resolves.
     */
    protected com.sun.xml.bind.util.ListImpl _getBranchStepUseCaseStep() {
        if (_BranchStepUseCaseStep == null) {
            _BranchStepUseCaseStep = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _BranchStepUseCaseStep;
    }

    public java.util.List getBranchStepUseCaseStep() {
        return _getBranchStepUseCaseStep();
    }

    /**
     * Same lazy creation as _getBranchStepParent; used by the patchers of eatText5 to append
     * resolved children.
     */
    protected com.sun.xml.bind.util.ListImpl _getBranchStepChildren() {
        if (_BranchStepChildren == null) {
            _BranchStepChildren = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _BranchStepChildren;
    }

    public java.util.List getBranchStepChildren() {
        return _getBranchStepChildren();
    }

    /**
     * Each call returns a fresh state machine bound to this instance, so parsed values land in
     * this object's fields.
     */
    public cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler createUnmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
        return new TypeBranchStepImpl.Unmarshaller(context);
    }

    /**
     * Writes element content: the inherited sentence body first, then typeOfBranch and
     * handlesIncludedUseCaseFailure as elements with the empty namespace URI. This order must
     * match states 13 to 18 of the Unmarshaller, or a written document would not read back.
     */
    public void serializeBody(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = _BranchStepParent == null?0 :_BranchStepParent.size();
        // An unset flag is reported, but the code carries on and still writes the element with the
        // field's current value, which is false when never assigned.
        if (!has_BranchStepHandlesIncludedUseCaseFailure) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "BranchStepHandlesIncludedUseCaseFailure"));
        }
        int idx1 = 0;
        int len1 = _BranchStepUseCaseStep == null?0 :_BranchStepUseCaseStep.size();
        int idx2 = 0;
        int len2 = _BranchStepChildren == null?0 :_BranchStepChildren.size();
        // Superclass content must come first, because the Unmarshaller only looks for
        // BranchStep.typeOfBranch in state 13, after the sentence handler returns.
        super.serializeBody(context);
        context.startElement("", "BranchStep.typeOfBranch");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure goes to handlePrintConversionException rather than straight out
            // of the method, and the element is still closed afterwards.
            context.text(_BranchStepTypeOfBranch, "BranchStepTypeOfBranch");
        } catch (java.lang.Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "BranchStep.handlesIncludedUseCaseFailure");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printBoolean gives the lexical form; for example, true is written as "true".
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_BranchStepHandlesIncludedUseCaseFailure), "BranchStepHandlesIncludedUseCaseFailure");
        } catch (java.lang.Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes attributes in the order children, id, parent, useCaseStep, then the inherited
     * sentence attributes, mirroring unmarshaller states 0, 3, 6, 9 and 12. A null or empty list
     * writes no attribute at all, so after a round trip the two cases look the same.
     */
    public void serializeAttributes(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = _BranchStepParent == null?0 :_BranchStepParent.size();
        if (!has_BranchStepHandlesIncludedUseCaseFailure) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "BranchStepHandlesIncludedUseCaseFailure"));
        }
        int idx1 = 0;
        int len1 = _BranchStepUseCaseStep == null?0 :_BranchStepUseCaseStep.size();
        int idx2 = 0;
        int len2 = _BranchStepChildren == null?0 :_BranchStepChildren.size();
        // Each referenced object is turned into its ID by onIDREF and emitted as text inside this
        // one attribute, so the whole list shares it. Because idx2 is advanced inside get before
        // the cast, an entry that is not an IdentifiableObject raises ClassCastException, which
        // the catch reports, and the loop then continues with the next entry.
        if ((_BranchStepChildren == null? 0 :_BranchStepChildren.size()) >= 1) {
            context.startAttribute("", "BranchStep.children");
            while (idx2 != len2) {
                try {
                    context.text(context.onIDREF(((com.sun.xml.bind.marshaller.IdentifiableObject) _BranchStepChildren.get(idx2++))), "BranchStepChildren");
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttribute();
        }
        // onID receives this object together with its id before the text is written.
        if (_BranchStepId!= null) {
            context.startAttribute("", "BranchStep.id");
            try {
                context.text(context.onID(this, _BranchStepId), "BranchStepId");
            } catch (java.lang.Exception e) {
                cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Same pattern as the children attribute: one attribute carrying the ID of every parent
        // entry.
        if ((_BranchStepParent == null? 0 :_BranchStepParent.size()) >= 1) {
            context.startAttribute("", "BranchStep.parent");
            while (idx0 != len0) {
                try {
                    context.text(context.onIDREF(((com.sun.xml.bind.marshaller.IdentifiableObject) _BranchStepParent.get(idx0++))), "BranchStepParent");
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttribute();
        }
        // Same pattern again for the use-case-step references.
        if ((_BranchStepUseCaseStep == null? 0 :_BranchStepUseCaseStep.size()) >= 1) {
            context.startAttribute("", "BranchStep.useCaseStep");
            while (idx1 != len1) {
                try {
                    context.text(context.onIDREF(((com.sun.xml.bind.marshaller.IdentifiableObject) _BranchStepUseCaseStep.get(idx1++))), "BranchStepUseCaseStep");
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttribute();
        }
        // Inherited attributes go last, matching state 12 of the Unmarshaller.
        super.serializeAttributes(context);
    }

    /**
     * Every name written by this class uses the empty namespace URI. The loops over the three
     * lists therefore call nothing on the context, and only the superclass call can contribute
     * URIs.
     */
    public void serializeURIs(cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = _BranchStepParent == null?0 :_BranchStepParent.size();
        if (!has_BranchStepHandlesIncludedUseCaseFailure) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "BranchStepHandlesIncludedUseCaseFailure"));
        }
        int idx1 = 0;
        int len1 = _BranchStepUseCaseStep == null?0 :_BranchStepUseCaseStep.size();
        int idx2 = 0;
        int len2 = _BranchStepChildren == null?0 :_BranchStepChildren.size();
        if ((_BranchStepChildren == null? 0 :_BranchStepChildren.size()) >= 1) {
            while (idx2 != len2) {
                try {
                    idx2 += 1;
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        if ((_BranchStepParent == null? 0 :_BranchStepParent.size()) >= 1) {
            while (idx0 != len0) {
                try {
                    idx0 += 1;
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        if ((_BranchStepUseCaseStep == null? 0 :_BranchStepUseCaseStep.size()) >= 1) {
            while (idx1 != len1) {
                try {
                    idx1 += 1;
                } catch (java.lang.Exception e) {
                    cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        super.serializeURIs(context);
    }

    /**
     * Supplies the id for IdentifiableObject; null when the object has none.
     */
    public java.lang.String ____jaxb____getId() {
        return _BranchStepId;
    }

    public java.lang.Class getPrimaryInterface() {
        return cz.cuni.mff.procasor.core.TypeBranchStep.class;
    }

    /**
     * The grammar is deserialized once into the static field and shared. Each call wraps it in a
     * new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine driven by SAX events; states 0-11 handle the attributes, 13-18 the child elements.
    public class Unmarshaller
        extends cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * A new machine starts in state 0, the check for the BranchStep.children attribute.
         */
        public Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context) {
            super(context, "-L-----L--L---------");
        }

        /**
         * Lets a caller start the machine at a chosen state instead of 0.
         */
        protected Unmarshaller(cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance, the object this machine fills in.
         */
        public java.lang.Object owner() {
            return TypeBranchStepImpl.this;
        }

        /**
         * An element can arrive while attributes of the current element are still unread. States 0
         * to 12 therefore first take out any pending attribute through the context and resend this
         * event. Only when none is left does state 12 accept Sentence.text.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "BranchStep.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // After the attribute is consumed through the context, the same
                            // element event is sent to the context's current handler, so it is
                            // looked at again from the state the attribute processing left behind.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // No children attribute: step to the id check without returning, so one
                        // event can pass through several states in a single call.
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "BranchStep.id");
                        if (attIdx >= 0) {
                            // The id is a plain value, so it is read directly with eatAttribute
                            // and parsed here; the loop then continues instead of resending the
                            // event.
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        attIdx = context.getAttribute("", "BranchStep.parent");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9:
                        attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12:
                        // State 12 covers the inherited sentence attributes; seeing one of them,
                        // or the Sentence.text element, means the sentence part begins.
                        attIdx = context.getAttribute("", "Sentence.activeSemantics");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Sentence.subUseCase");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("Sentence.text" == ___local)&&("" == ___uri)) {
                            // The superclass's unmarshaller, created on this same object, reads
                            // the sentence content; control comes back here in state 13 when it
                            // finishes.
                            spawnHandlerFromEnterElement((((TypeSentenceImpl)TypeBranchStepImpl.this).new Unmarshaller(context)), 13, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  13:
                        if (("BranchStep.typeOfBranch" == ___local)&&("" == ___uri)) {
                            // The element's attributes are pushed so that getAttribute lookups see
                            // them while inside it; leaveElement in state 15 pops them.
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        break;
                    case  16:
                        if (("BranchStep.handlesIncludedUseCaseFailure" == ___local)&&("" == ___uri)) {
                            // Same push as in state 13; it is balanced by the pop in state 18.
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        break;
                    case  19:
                        // Both child elements are done, so the next element belongs to the
                        // enclosing content; control returns to the parent handler along with this
                        // event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Events that no state claims are passed to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace, registers the id with the context and stores the value
         * addToIdTable returns; for example, "  s1  " is handled as "s1". Conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _BranchStepId = context.addToIdTable(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement: pending attributes are flushed first, then states 15 and 18 close
         * the two child elements, moving to 16 and 19.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "BranchStep.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "BranchStep.id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        attIdx = context.getAttribute("", "BranchStep.parent");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9:
                        attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12:
                        attIdx = context.getAttribute("", "Sentence.activeSemantics");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Sentence.subUseCase");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // State 12 has no end tag of its own; with no sentence attribute pending,
                        // the event falls to the base class.
                        break;
                    case  15:
                        if (("BranchStep.typeOfBranch" == ___local)&&("" == ___uri)) {
                            // Pops the attributes pushed in state 13, keeping push and pop
                            // balanced.
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  18:
                        if (("BranchStep.handlesIncludedUseCaseFailure" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 19;
                            return ;
                        }
                        break;
                    case  19:
                        // Past the last child element, an end tag belongs to the enclosing
                        // element, so it is handed back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Each attribute state either claims a matching attribute and waits for its text, or steps
         * on to the next attribute state, so absent attributes are skipped in order. For example,
         * with only BranchStep.parent present, the event passes states 0 and 3 and stops at 6,
         * which sets state 7.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if (("BranchStep.children" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("BranchStep.id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6:
                        if (("BranchStep.parent" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9:
                        if (("BranchStep.useCaseStep" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12:
                        if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                            // Like Sentence.text in enterElement, the inherited attributes are
                            // read by the superclass's unmarshaller, which returns control in
                            // state 13.
                            spawnHandlerFromEnterAttribute((((TypeSentenceImpl)TypeBranchStepImpl.this).new Unmarshaller(context)), 13, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((((TypeSentenceImpl)TypeBranchStepImpl.this).new Unmarshaller(context)), 13, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  19:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5, 8 and 11 close an attribute whose text has been read and move to the next
         * attribute check; states 0, 3, 6, 9 and 12 flush pending attributes as enterElement does.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "BranchStep.children");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("BranchStep.children" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "BranchStep.id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5:
                        if (("BranchStep.id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        attIdx = context.getAttribute("", "BranchStep.parent");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 9;
                        continue;
                    case  8:
                        if (("BranchStep.parent" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 12;
                        continue;
                    case  11:
                        if (("BranchStep.useCaseStep" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        attIdx = context.getAttribute("", "Sentence.activeSemantics");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Sentence.subUseCase");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  19:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state: 1 and 2 feed children references, 4 the id, 7 and 8 parent
         * references, 10 and 11 use-case-step references, 14 the branch type and 17 the boolean.
         * States 2, 8 and 11 accept repeated text, and each call queues one more reference, so
         * every text chunk yields its own list entry.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "BranchStep.children");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 3;
                            continue;
                        case  1:
                            eatText5(value);
                            state = 2;
                            return ;
                        case  2:
                            eatText5(value);
                            state = 2;
                            return ;
                        case  3:
                            attIdx = context.getAttribute("", "BranchStep.id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6:
                            attIdx = context.getAttribute("", "BranchStep.parent");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 9;
                            continue;
                        case  7:
                            eatText6(value);
                            state = 8;
                            return ;
                        case  8:
                            eatText6(value);
                            state = 8;
                            return ;
                        case  9:
                            attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 12;
                            continue;
                        case  10:
                            eatText3(value);
                            state = 11;
                            return ;
                        case  11:
                            eatText3(value);
                            state = 11;
                            return ;
                        case  12:
                            attIdx = context.getAttribute("", "Sentence.activeSemantics");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Sentence.subUseCase");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Text in state 12 with no pending sentence attribute is dropped.
                            return ;
                        case  14:
                            eatText4(value);
                            state = 15;
                            return ;
                        case  17:
                            eatText2(value);
                            state = 18;
                            return ;
                        case  19:
                            revertToParentFromText(value);
                            return ;
                        // Text in any other state, including 15 and 18 after a child element's
                        // value, is ignored; a second chunk of typeOfBranch text is therefore not
                        // appended.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime errors while dispatching text are reported through
                // handleUnexpectedTextException together with the text, instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses the collapsed text as an XML Schema boolean; for example, " 1 " becomes true. The
         * presence flag is set after the assignment, so if parseBoolean throws, the flag stays
         * unset and serialization keeps reporting it missing.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _BranchStepHandlesIncludedUseCaseFailure = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_BranchStepHandlesIncludedUseCaseFailure = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Resolution is deferred: a Runnable is registered with the context and, when run,
         * collapses the text, looks the object up by id and appends it to the use-case-step list.
         * This lets an ID name an object that the lookup can find only once it has been read.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _getBranchStepUseCaseStep().add(context.getObjectFromId(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    }

                });
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text as is, without the whitespace collapsing used for the id and the
         * boolean, so surrounding spaces are kept.
         */
        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _BranchStepTypeOfBranch = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred lookup as eatText3, but for the children list; the patcher creates the
         * list if it is still null.
         */
        private void eatText5(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _getBranchStepChildren().add(context.getObjectFromId(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    }

                });
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred lookup as eatText3, but for the parent list; each call captures its own
         * value, so every chunk becomes a separate lookup.
         */
        private void eatText6(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _getBranchStepParent().add(context.getObjectFromId(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    }

                });
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
