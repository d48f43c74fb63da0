/*
 * Maps a semantics record to XML and back: a sentence type, an event token, an optional id, a
 * words list and three optional references to other identifiable objects. Serialization writes the
 * three child elements in a fixed order and the optional attributes, turning references into IDREF
 * text through the serializer. Unmarshalling runs through the inner Unmarshaller, a state machine
 * fed with element, attribute and text events. It reads the four attributes in a fixed order, then
 * the child elements, and hands the content of the words element to a nested
 * SemanticsWordsTypeImpl handler. Reference attributes are resolved later through patchers
 * registered with the context, while the id goes straight into the context's id table.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.marshaller.IdentifiableObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import cz.cuni.mff.procasor.core.TypeSemantics;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.Util;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each instance is both the data holder and the owner of the unmarshalling handler that fills it,
 * so fields are written directly by the inner Unmarshaller rather than through the setters.
 */
public class TypeSemanticsImpl implements TypeSemantics, JAXBObject, UnmarshallableObject, XMLSerializable, IdentifiableObject, ValidatableObject
{

    /**
     * Object referenced by the subject attribute; unmarshalling fills it through a patcher, so it
     * stays null until the context runs its patchers.
     */
    protected Object _SemanticsSubject;
    /**
     * Text of the Semantics.sentenceType child, stored exactly as received with no whitespace
     * processing.
     */
    protected String _SemanticsSentenceType;
    /**
     * Id this object is registered under in the context's id table; serializeAttributes writes it
     * only when non-null.
     */
    protected String _SemanticsId;
    /**
     * Words child, filled by the nested handler; serializeBody casts it to JAXBObject and writes
     * its element even when no words are present.
     */
    protected SemanticsWordsType _SemanticsWords;
    /**
     * Text of the Semantics.eventToken child, stored as received.
     */
    protected String _SemanticsEventToken;
    /**
     * Object referenced by the indirectObject attribute, resolved after parsing like the subject.
     */
    protected Object _SemanticsIndirectObject;
    /**
     * Object referenced by the gotoTarget attribute, resolved after parsing like the subject.
     */
    protected Object _SemanticsGotoTarget;
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
    /**
     * Validation grammar shared by all instances, built on the first createRawValidator call and
     * reused afterwards.
     */
    private static Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class typeSemanticsClass;
    static java.lang.Class semanticsWordsTypeClass;
    /**
     * Class objects for the child handlers' types, looked up by name on first use through
     * loadClass and cached here so later events skip the lookup.
     */
    static java.lang.Class typeWordImplClass;
    static java.lang.Class wordImplClass;
    static java.lang.Class semanticsWordsTypeImplClass;

    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (cz.cuni.mff.procasor.core.TypeSemantics.class);
    }

    public Object getSemanticsSubject() {
        return _SemanticsSubject;
    }

    /**
     * serializeAttributes casts a non-null subject to IdentifiableObject, so any other object set
     * here makes serialization report a print conversion error.
     */
    public void setSemanticsSubject(Object value) {
        _SemanticsSubject = value;
    }

    public String getSemanticsSentenceType() {
        return _SemanticsSentenceType;
    }

    public void setSemanticsSentenceType(String value) {
        _SemanticsSentenceType = value;
    }

    public String getSemanticsId() {
        return _SemanticsId;
    }

    public void setSemanticsId(String value) {
        _SemanticsId = value;
    }

    public SemanticsWordsType getSemanticsWords() {
        return _SemanticsWords;
    }

    /**
     * serializeBody casts this value to JAXBObject, so the words object must be a bindable type
     * such as SemanticsWordsTypeImpl.
     */
    public void setSemanticsWords(SemanticsWordsType value) {
        _SemanticsWords = value;
    }

    public String getSemanticsEventToken() {
        return _SemanticsEventToken;
    }

    public void setSemanticsEventToken(String value) {
        _SemanticsEventToken = value;
    }

    public Object getSemanticsIndirectObject() {
        return _SemanticsIndirectObject;
    }

    /**
     * Like the subject, a non-null value must be an IdentifiableObject to serialize.
     */
    public void setSemanticsIndirectObject(Object value) {
        _SemanticsIndirectObject = value;
    }

    public Object getSemanticsGotoTarget() {
        return _SemanticsGotoTarget;
    }

    /**
     * Like the subject, a non-null value must be an IdentifiableObject to serialize.
     */
    public void setSemanticsGotoTarget(Object value) {
        _SemanticsGotoTarget = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalling writes its results
     * into this object rather than a fresh one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TypeSemanticsImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the order sentenceType, eventToken, Words, which is the order the
     * unmarshaller expects them back. A conversion failure in a text value is passed to
     * Util.handlePrintConversionException rather than thrown directly.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "Semantics.sentenceType");
        // The serializer works in phases (namespace declarations, then attributes, then content),
        // so both phases are closed even though these text-only elements contribute neither.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SemanticsSentenceType, "SemanticsSentenceType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Semantics.eventToken");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SemanticsEventToken, "SemanticsEventToken");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Semantics.Words");
        // The words child adds its namespace URIs, its attributes and its body in three separate
        // calls, each placed in the matching serializer phase; reordering them would put output in
        // the wrong phase.
        context.childAsURIs(((JAXBObject) _SemanticsWords), "SemanticsWords");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _SemanticsWords), "SemanticsWords");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _SemanticsWords), "SemanticsWords");
        context.endElement();
    }

    /**
     * Each reference or id attribute is written only when its field is non-null, in the order
     * gotoTarget, id, indirectObject, subject, which matches the order in which the unmarshaller's
     * states consume them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_SemanticsGotoTarget!= null) {
            context.startAttribute("", "Semantics.gotoTarget");
            try {
                // onIDREF turns the referenced object into its id text; the cast sits inside the
                // try, so a referenced object that is not identifiable is reported through the
                // print conversion handler.
                context.text(context.onIDREF(((IdentifiableObject) _SemanticsGotoTarget)), "SemanticsGotoTarget");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_SemanticsId!= null) {
            context.startAttribute("", "Semantics.id");
            try {
                // onID receives this object together with its id, so the serializer can associate
                // the id with the object it belongs to.
                context.text(context.onID(this, _SemanticsId), "SemanticsId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_SemanticsIndirectObject!= null) {
            context.startAttribute("", "Semantics.indirectObject");
            try {
                context.text(context.onIDREF(((IdentifiableObject) _SemanticsIndirectObject)), "SemanticsIndirectObject");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_SemanticsSubject!= null) {
            context.startAttribute("", "Semantics.subject");
            try {
                context.text(context.onIDREF(((IdentifiableObject) _SemanticsSubject)), "SemanticsSubject");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing to declare here: every element and attribute this class writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the same value as getSemanticsId.
     */
    public java.lang.String ____jaxb____getId() {
        return _SemanticsId;
    }

    public java.lang.Class getPrimaryInterface() {
        return (cz.cuni.mff.procasor.core.TypeSemantics.class);
    }

    /**
     * The grammar is deserialized once and cached in schemaFragment; each call still wraps it in a
     * new REDocumentDeclaration, so callers get independent validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static java.lang.Class loadClass(java.lang.String className) {
        // Callers store the result in the static Class fields, so a given name is normally looked
        // up only once.
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * States 0, 3, 6 and 9 look for the gotoTarget, id, indirectObject and subject attributes in
     * turn. States 1, 4, 7 and 10 wait for an attribute's value and 2, 5, 8 and 11 wait for its
     * end. States 12 to 18 walk the sentenceType and eventToken elements, 19 and 20 the Words
     * element, and 21 means this object is complete.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Starts the handler at the given state instead of the base handler's initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled, which the base class and the parent
         * handler receive as the result.
         */
        public java.lang.Object owner() {
            return TypeSemanticsImpl.this;
        }

        /**
         * Every case either returns, loops with continue to re-dispatch in the new state, or
         * breaks out to the base class, which receives elements that no state accepts. Example
         * with only an id attribute and a sentenceType element: state 0 finds no gotoTarget and
         * moves to 3, 3 eats the id and moves to 6, 6 and 9 find nothing and move to 12, and 12
         * matches the element and stops at 13.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        // The attribute states eat attributes already pushed on the context, so
                        // attributes are consumed at whichever event arrives first; each attribute
                        // slot is tried once, and a missing attribute simply advances to the next
                        // slot.
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // Names are compared with ==, so matching depends on the event source
                        // passing interned strings; an equal but distinct String would fall
                        // through to the base handler.
                        if (("Semantics.sentenceType" == ___local)&&("" == ___uri)) {
                            // The attributes pushed here are popped again in leaveElement at state
                            // 14, keeping the context's attribute stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Semantics.eventToken" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("Semantics.Words" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        break;
                    // Any element inside Words, whatever its name, starts a SemanticsWordsTypeImpl
                    // handler. That handler receives this same event and, once it hands control
                    // back, this handler continues at state 20.
                    case  19 :
                        if (("Word" == ___local)&&("" == ___uri)) {
                            // The spawned child is stored at once, so _SemanticsWords refers to
                            // the object even while its own handler is still consuming events.
                            TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromEnterElement((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Word" == ___local)&&("" == ___uri)) {
                            TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromEnterElement((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromEnterElement((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  21 :
                        // State 21 means this object is finished; the event belongs to the
                        // enclosing content, so it is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The gotoTarget id may refer to an object that appears later in the document, so
         * resolution is deferred to a patcher that runs once the id table is complete. The id is
         * whitespace-collapsed before lookup, so a value such as " a1 " finds "a1". The try only
         * covers registering the patcher; a failure inside run() happens later, outside it.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        TypeSemanticsImpl.this._SemanticsGotoTarget = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                }
                );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred resolution as eatText1, but filling the subject reference.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        TypeSemanticsImpl.this._SemanticsSubject = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                }
                );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred resolution as eatText1, but filling the indirectObject reference.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        TypeSemanticsImpl.this._SemanticsIndirectObject = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                }
                );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Unlike the references, the id is registered immediately so that other objects' patchers
         * can find this one; the field stores what addToIdTable returns, after whitespace
         * collapsing.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                TypeSemanticsImpl.this._SemanticsId = context.addToIdTable(WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Element ends close the sentenceType (14) and eventToken (17) elements, pop the
         * attributes pushed for them and advance to the next expected element. Any end event that
         * does not match the current state goes to the base class.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  14 :
                        if (("Semantics.sentenceType" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("Semantics.eventToken" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    // Reaching the end of Words while still in state 19 means Words had no
                    // content; the child handler is still spawned, so an empty words object is
                    // created. It takes this end event and returns it, which brings this handler
                    // to state 20.
                    case  19 :
                        TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromLeaveElement((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        // Closes Words and pops the attributes pushed when it opened; this object
                        // is then complete at state 21.
                        if (("Semantics.Words" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In the attribute slots a matching name moves to the value-waiting state. A non-matching
         * name skips that slot for good, so attributes must arrive in slot order. Example: a
         * subject attribute first in state 0 passes 3, 6 and 9 and lands in 10, so a later
         * gotoTarget in state 12 reaches the base class through default.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if (("Semantics.gotoTarget" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("Semantics.id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("Semantics.indirectObject" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("Semantics.subject" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  19 :
                        TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromEnterAttribute((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (true);
        }

        /**
         * The states after an attribute's value (2, 5, 8, 11) accept only the end of that same
         * attribute and then move to the next slot; states 0 to 9 first eat any pending
         * attributes, as in enterElement.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("Semantics.gotoTarget" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("Semantics.id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("Semantics.indirectObject" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("Semantics.subject" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  19 :
                        TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromLeaveAttribute((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is an attribute value in states 1, 4, 7 and 10, element content in 13 and 16, and
         * the start of the words content in 19. A RuntimeException raised while dispatching is
         * reported through handleUnexpectedTextException together with the text.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "Semantics.gotoTarget");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "Semantics.id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText4(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "Semantics.indirectObject");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "Semantics.subject");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  13 :
                            // Text inside Semantics.sentenceType arrives in state 13 and is stored
                            // by eatText6; the element's end is then expected in state 14.
                            eatText6(value);
                            state = 14;
                            return ;
                        case  16 :
                            eatText5(value);
                            state = 17;
                            return ;
                        case  19 :
                            TypeSemanticsImpl.this._SemanticsWords = ((SemanticsWordsTypeImpl) spawnChildFromText((TypeSemanticsImpl.semanticsWordsTypeImplClass == null)?(TypeSemanticsImpl.semanticsWordsTypeImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl$SemanticsWordsTypeImpl")):TypeSemanticsImpl.semanticsWordsTypeImplClass, 20, value));
                            return ;
                        case  21 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The event token is stored raw, without the whitespace collapsing applied to ids and
         * references.
         */
        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                TypeSemanticsImpl.this._SemanticsEventToken = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The sentence type is also stored raw.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                TypeSemanticsImpl.this._SemanticsSentenceType = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Holds the ordered Word entries of the Words element, which the unmarshaller fills with
     * WordImpl and TypeWordImpl objects. It has its own handler, started by the outer handler and
     * handing control back to it.
     */
    public static class SemanticsWordsTypeImpl implements SemanticsWordsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Stays null until first accessed through _getWord; the serialize methods treat null as an
         * empty list.
         */
        protected ListImpl _Word;
        public final static java.lang.Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (cz.cuni.mff.procasor.core.TypeSemantics.SemanticsWordsType.class);
        }

        /**
         * Allocates the list on first use, so getWord never returns null and callers can add to it
         * directly.
         */
        protected ListImpl _getWord() {
            if (_Word == null) {
                _Word = new ListImpl(new ArrayList());
            }
            return _Word;
        }

        public List getWord() {
            return this._getWord();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TypeSemanticsImpl.SemanticsWordsTypeImpl.Unmarshaller(context);
        }

        /**
         * Entries that are Element instances write their own tag through childAsBody; any other
         * entry is wrapped here in a Word element. idx_0 and idx_1 are copies that let the URI and
         * attribute phases read the same entry while only the body call advances idx. Example: [a
         * (Element), b (not)] writes a, then opens Word, writes b's URIs, attributes and body,
         * closes it, and stops at idx 2.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Word == null)?0:_Word.size());
            while (idx!= len) {
                if (_Word.get(idx) instanceof Element) {
                    context.childAsBody(((JAXBObject)_Word.get(idx++)), "Word");
                    continue;
                }
                context.startElement("", "Word");
                int idx_0 = idx;
                context.childAsURIs(((JAXBObject)_Word.get(idx_0++)), "Word");
                context.endNamespaceDecls();
                int idx_1 = idx;
                context.childAsAttributes(((JAXBObject)_Word.get(idx_1++)), "Word");
                context.endAttributes();
                context.childAsBody(((JAXBObject)_Word.get(idx++)), "Word");
                context.endElement();
            }
        }

        /**
         * Only Element entries contribute attributes at this level; other entries write theirs
         * inside their own Word tag during serializeBody, so they are skipped here.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Word == null)?0:_Word.size());
            while (idx!= len) {
                if (_Word.get(idx) instanceof Element) {
                    context.childAsAttributes(((JAXBObject)_Word.get(idx++)), "Word");
                    continue;
                }
                idx += 1;
            }
        }

        /**
         * Mirrors serializeAttributes: only Element entries add namespace URIs at this level.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Word == null)?0:_Word.size());
            while (idx!= len) {
                if (_Word.get(idx) instanceof Element) {
                    context.childAsURIs(((JAXBObject)_Word.get(idx++)), "Word");
                    continue;
                }
                idx += 1;
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return (cz.cuni.mff.procasor.core.TypeSemantics.SemanticsWordsType.class);
        }

        /**
         * Uses its own cached grammar field, separate from the one in the outer class.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 is the start, state 1 accepts further Word elements or ends the list, state 2 is
         * inside a Word tag that this handler pushed, and state 3 is after that tag's content.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return SemanticsWordsTypeImpl.this;
            }

            /**
             * Each Word element in state 0 or 1 adds one WordImpl, whose handler resumes this one
             * at state 1, so consecutive Word elements append in document order. Example: two Word
             * elements followed by the end of Words add two entries, and the end event in state 1
             * returns control to the parent.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            if (("Word" == ___local)&&("" == ___uri)) {
                                _getWord().add(((WordImpl) spawnChildFromEnterElement((TypeSemanticsImpl.wordImplClass == null)?(TypeSemanticsImpl.wordImplClass = loadClass("cz.cuni.mff.procasor.core.impl.WordImpl")):TypeSemanticsImpl.wordImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("Word" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            state = 1;
                            continue;
                        case  1 :
                            if (("Word" == ___local)&&("" == ___uri)) {
                                _getWord().add(((WordImpl) spawnChildFromEnterElement((TypeSemanticsImpl.wordImplClass == null)?(TypeSemanticsImpl.wordImplClass = loadClass("cz.cuni.mff.procasor.core.impl.WordImpl")):TypeSemanticsImpl.wordImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("Word" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            // An element other than Word ends the list; the event goes back to the
                            // parent handler, which decides what to do with it.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  2 :
                            // Inside a pushed Word tag, a Word.identifiesAs element adds a
                            // TypeWordImpl whose handler resumes this one at state 3.
                            if (("Word.identifiesAs" == ___local)&&("" == ___uri)) {
                                _getWord().add(((TypeWordImpl) spawnChildFromEnterElement((TypeSemanticsImpl.typeWordImplClass == null)?(TypeSemanticsImpl.typeWordImplClass = loadClass("cz.cuni.mff.procasor.core.impl.TypeWordImpl")):TypeSemanticsImpl.typeWordImplClass, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * An end event in state 0 or 1 ends the list, so an empty Words element leaves no
             * entries; state 3 closes a pushed Word tag, pops its attributes and returns to state
             * 1.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  3 :
                            if (("Word" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 1;
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Any attribute in state 0 or 1 belongs to the enclosing content, so the list ends and
             * control returns to the parent; other states go to the base class.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                } while (true);
            }

            /**
             * Same rule as enterAttribute: an attribute end in state 0 or 1 returns control to the
             * parent.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                } while (true);
            }

            /**
             * Text in state 0 or 1 also ends the list and is handed to the parent. A
             * RuntimeException raised while dispatching is reported through
             * handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
