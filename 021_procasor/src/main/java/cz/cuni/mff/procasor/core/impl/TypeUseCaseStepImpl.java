/*
 * Represents a use-case step, which is a sentence with an optional ID and a list of branch objects
 * referenced by ID, and converts it to and from XML. Serialization writes the ID and every branch
 * reference as attributes, then lets the sentence superclass write its own attributes and body.
 * Parsing runs a state machine in the inner Unmarshaller: state 0 handles the id attribute, 3 the
 * stepBranches attribute, and 6 the sentence attributes and the Sentence.text element, which go to
 * the superclass's unmarshaller; state 7 hands events back to the parent handler. Branch
 * references are queued as patchers and resolved from the ID table later.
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

import cz.cuni.mff.procasor.core.TypeUseCaseStep;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TypeUseCaseStepImpl extends TypeSentenceImpl implements TypeUseCaseStep, JAXBObject, UnmarshallableObject, XMLSerializable, IdentifiableObject, ValidatableObject
{

    /**
     * Branch objects referenced by this step; null until first requested through
     * _getUseCaseStepStepBranches, and each serializer treats null as an empty list.
     */
    protected ListImpl _UseCaseStepStepBranches;
    /**
     * Null means the UseCaseStep.id attribute is omitted on output; when parsed, the value is
     * whitespace-collapsed and registered in the context's ID table.
     */
    protected java.lang.String _UseCaseStepId;
    /**
     * Resolved during class initialization through loadClass, reusing jaxbVersionClass when it is
     * already set; if the class is absent, initialization fails with NoClassDefFoundError.
     */
    public final static java.lang.Class version = ((TypeUseCaseStepImpl.jaxbVersionClass == null)
            ? (TypeUseCaseStepImpl.jaxbVersionClass = TypeUseCaseStepImpl.loadClass("cz.cuni.mff.procasor.core.impl.JAXBVersion"))
            : TypeUseCaseStepImpl.jaxbVersionClass);
    /**
     * Built lazily by createRawValidator and then shared by every instance.
     */
    private static Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class typeUseCaseStepClass;

    /**
     * Loads the interface class on first use and caches it in typeUseCaseStepClass, the same
     * static field getPrimaryInterface fills.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        if (typeUseCaseStepClass == null) {
            typeUseCaseStepClass = TypeUseCaseStepImpl.loadClass("cz.cuni.mff.procasor.core.TypeUseCaseStep");
        }
        return typeUseCaseStepClass;
    }

    /**
     * Creating the list on demand means callers never see null, while an untouched step keeps the
     * field null.
     */
    protected ListImpl _getUseCaseStepStepBranches() {
        if (_UseCaseStepStepBranches == null) {
            _UseCaseStepStepBranches = new ListImpl(new ArrayList());
        }
        return _UseCaseStepStepBranches;
    }

    /**
     * Returns the live list, so elements added by a caller are what serializeAttributes later
     * writes.
     */
    public List getUseCaseStepStepBranches() {
        return this._getUseCaseStepStepBranches();
    }

    public java.lang.String getUseCaseStepId() {
        return _UseCaseStepId;
    }

    /**
     * No checking is done here; a null value makes serializeAttributes skip the id attribute.
     */
    public void setUseCaseStepId(java.lang.String value) {
        _UseCaseStepId = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed values land directly in
     * its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TypeUseCaseStepImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._UseCaseStepStepBranches == null)?0 :_UseCaseStepStepBranches.size());
        // All body content belongs to the sentence superclass; this type adds only attributes.
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._UseCaseStepStepBranches == null)?0 :_UseCaseStepStepBranches.size());
        if (_UseCaseStepId!= null) {
            context.startAttribute("", "UseCaseStep.id");
            try {
                // The ID passes through context.onID together with this object before being
                // written; a conversion failure is reported through handlePrintConversionException
                // instead of stopping serialization.
                context.text(context.onID(this, _UseCaseStepId), "UseCaseStepId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The attribute is written only when there is at least one branch, and all branches share
        // it: with two branches there is one startAttribute, two text calls and one endAttribute.
        // Each element must be an IdentifiableObject; a ClassCastException is an Exception, so it
        // is caught and reported like any other conversion failure.
        if (((this._UseCaseStepStepBranches == null)?0 :_UseCaseStepStepBranches.size())>= 1) {
            context.startAttribute("", "UseCaseStep.stepBranches");
            while (idx!= len) {
                try {
                    context.text(context.onIDREF(((IdentifiableObject) _UseCaseStepStepBranches.get(idx++))), "UseCaseStepStepBranches");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttribute();
        }
        // This type's own attributes are written before those of the sentence superclass.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._UseCaseStepStepBranches == null)?0 :_UseCaseStepStepBranches.size());
        // The loop only walks the branch count and writes nothing, so all namespace declarations
        // come from the superclass.
        if (((this._UseCaseStepStepBranches == null)?0 :_UseCaseStepStepBranches.size())>= 1) {
            while (idx!= len) {
                try {
                    ++ idx;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        super.serializeURIs(context);
    }

    /**
     * Returns the same value as getUseCaseStepId.
     */
    public java.lang.String ____jaxb____getId() {
        return _UseCaseStepId;
    }

    /**
     * Shares the cached field with PRIMARY_INTERFACE_CLASS, so whichever runs first does the
     * loading.
     */
    public java.lang.Class getPrimaryInterface() {
        if (typeUseCaseStepClass == null) {
            typeUseCaseStepClass = TypeUseCaseStepImpl.loadClass("cz.cuni.mff.procasor.core.TypeUseCaseStep");
        }
        return typeUseCaseStepClass;
    }

    /**
     * The grammar is deserialized only while the static field is null; every call wraps that one
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into an Error, so callers such as the static
     * initializer need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event-driven parser for one step; the state field records how far parsing has progressed,
     * and each handler loops so that a state which falls through can try the next state on the
     * same event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----L---");
        }

        /**
         * Lets the parsing resume at a given state instead of the one the base constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The enclosing instance is the object eatText1 and the patchers from eatText2 fill in.
         */
        public Object owner() {
            return TypeUseCaseStepImpl.this;
        }

        /**
         * Example: in state 0 with no pending id the loop moves to 3, finds no stepBranches and
         * moves to 6; a Sentence.text element then starts the superclass's unmarshaller, and
         * parsing resumes in state 7.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attributes)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        // A pending attribute is consumed first, and the same event is then
                        // re-sent to whatever handler is current, so attributes are always handled
                        // before child elements.
                        attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attributes);
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "Sentence.activeSemantics");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attributes);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Sentence.subUseCase");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attributes);
                            return ;
                        }
                        // Names are compared with ==, so the names passed in must be interned the
                        // same way as these literals.
                        if (("Sentence.text" == ___local)&&("" == ___uri)) {
                            // The superclass's unmarshaller parses the sentence content on this
                            // same object; 7 is the state to resume in once it returns control.
                            spawnHandlerFromEnterElement((((TypeSentenceImpl) TypeUseCaseStepImpl.this).new Unmarshaller(context)), 7, ___uri, ___local, ___qname, attributes);
                            return ;
                        }
                        // Leaving the switch passes the event to the base class, which deals with
                        // elements this state does not expect.
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "UseCaseStep.id");
                        if (attIdx >= 0) {
                            // The id is read directly from the pending attributes; whether or not
                            // it exists, state moves to 3, so the id is optional.
                            java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  7 :
                        // The sentence content is finished, so the event belongs to the enclosing
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attributes);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attributes);
                break;
            }
        }

        /**
         * Collapses whitespace before registering the ID, so "  s1 " is stored as "s1"; the stored
         * value is whatever addToIdTable returns.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                _UseCaseStepId = context.addToIdTable(WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement but matches no element in state 6; with no pending sentence
         * attribute the event goes to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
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
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "UseCaseStep.id");
                        if (attIdx >= 0) {
                            java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Explicit attribute events move 0 to 1 for the id and 3 to 4 for stepBranches; a sentence
         * attribute in state 6 hands parsing to the superclass's unmarshaller.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((((TypeSentenceImpl) TypeUseCaseStepImpl.this).new Unmarshaller(context)), 7, ___uri, ___local, ___qname);
                            return ;
                        }
                        if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((((TypeSentenceImpl) TypeUseCaseStepImpl.this).new Unmarshaller(context)), 7, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        if (("UseCaseStep.stepBranches" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("UseCaseStep.id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closing events finish an attribute: id moves 2 to 3 and stepBranches moves 5 to 6. State
         * 4 is not listed, so stepBranches closing without any text goes to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("UseCaseStep.stepBranches" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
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
                    case  0 :
                        attIdx = context.getAttribute("", "UseCaseStep.id");
                        if (attIdx >= 0) {
                            java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("UseCaseStep.id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text inside the id attribute (state 1) becomes the ID and moves to 2; text inside
         * stepBranches (4, then 5) queues one branch reference per text event, and staying in 5
         * allows any number of them.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  3 :
                            attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            state = 6;
                            continue;
                        case  6 :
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
                            // In state 6, text with no pending sentence attribute is ignored
                            // without reaching the base class.
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  5 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "UseCaseStep.id");
                            if (attIdx >= 0) {
                                java.lang.String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States not listed, such as 2, leave the loop and the text is dropped.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures anywhere in text handling are reported with the offending text
                // rather than propagated.
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        /**
         * Only queues the lookup; the captured value is not converted until the patcher runs, so
         * branches may refer to steps that appear later in the document.
         */
        private void eatText2(final java.lang.String value)
            throws SAXException
        {
            try {
                // IDREFs are resolved once the whole document has been read
                context.addPatcher(new Runnable() {


                    public void run()
                    {
                        // Appends in the order the text events arrived, creating the list if
                        // needed; the element added is whatever getObjectFromId returns for the
                        // collapsed value.
                        _getUseCaseStepStepBranches().add(context.getObjectFromId(WhiteSpaceProcessor.collapse(value)));
                    }

                });
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
