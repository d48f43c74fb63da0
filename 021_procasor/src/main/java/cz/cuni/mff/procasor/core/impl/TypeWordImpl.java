/*
 * Maps one word record (surface form, lemma, part of speech, what it identifies as, and its
 * indexes within a token and within a sentence) to and from XML through the JAXB runtime. The
 * outer class holds the values and writes them out as six child elements in a fixed order, while
 * the inner Unmarshaller is a state machine that reads those same six elements back in that same
 * order, storing each text value straight into the outer object's fields. The two int fields have
 * companion flags, because an int cannot be null; serialization checks these flags to report
 * values that were never supplied.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;

import cz.cuni.mff.procasor.core.TypeWord;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TypeWordImpl implements TypeWord, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    protected String _WordLemma;
    /**
     * True once setWordIndexInToken has run or the unmarshaller parsed a value; nothing shown
     * clears it, so an unset index is told apart from a real 0.
     */
    protected boolean has_WordIndexInToken;
    protected int _WordIndexInToken;
    protected String _WordWord;
    protected String _WordIdentifiesAs;
    protected String _WordPOS;
    /**
     * Same role as has_WordIndexInToken, for the sentence index.
     */
    protected boolean has_WordIndexInSentence;
    protected int _WordIndexInSentence;
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    /**
     * Returns the TypeWord interface, the same value getPrimaryInterface gives.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (TypeWord.class);
    }

    public String getWordLemma() {
        return _WordLemma;
    }

    public void setWordLemma(String value) {
        _WordLemma = value;
    }

    public int getWordIndexInToken() {
        return _WordIndexInToken;
    }

    public void setWordIndexInToken(int value) {
        // Setting the flag here is what later stops serialization from reporting this index as
        // missing.
        _WordIndexInToken = value;
        has_WordIndexInToken = true;
    }

    public String getWordWord() {
        return _WordWord;
    }

    public void setWordWord(String value) {
        _WordWord = value;
    }

    public String getWordIdentifiesAs() {
        return _WordIdentifiesAs;
    }

    public void setWordIdentifiesAs(String value) {
        _WordIdentifiesAs = value;
    }

    public String getWordPOS() {
        return _WordPOS;
    }

    public void setWordPOS(String value) {
        _WordPOS = value;
    }

    public int getWordIndexInSentence() {
        return _WordIndexInSentence;
    }

    public void setWordIndexInSentence(int value) {
        _WordIndexInSentence = value;
        has_WordIndexInSentence = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TypeWordImpl.Unmarshaller(context);
    }

    /**
     * Writes the six child elements in the order identifiesAs, indexInToken, word, lemma, POS,
     * indexInSentence, which is exactly the order the Unmarshaller's states expect, so reordering
     * one side breaks round-tripping. A missing index is reported through reportError but writing
     * still continues, so an unset index is printed as its default "0".
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        if (!has_WordIndexInToken) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInToken"));
        }
        if (!has_WordIndexInSentence) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInSentence"));
        }
        context.startElement("", "Word.identifiesAs");
        context.endNamespaceDecls();
        context.endAttributes();
        // Each text write is guarded on its own so that a conversion failure is handled for that
        // element and the remaining elements are still written.
        try {
            context.text(_WordIdentifiesAs, "WordIdentifiesAs");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Word.indexInToken");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The int is turned into its XML lexical form before writing, e.g. 7 becomes "7".
            context.text(DatatypeConverter.printInt(_WordIndexInToken), "WordIndexInToken");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Word.word");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_WordWord, "WordWord");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Word.lemma");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_WordLemma, "WordLemma");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Word.POS");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_WordPOS, "WordPOS");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Word.indexInSentence");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printInt(_WordIndexInSentence), "WordIndexInSentence");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * No attributes are written, but the same missing-index checks run here.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        if (!has_WordIndexInToken) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInToken"));
        }
        if (!has_WordIndexInSentence) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInSentence"));
        }
    }

    /**
     * Emits no namespace URIs; only the missing-index checks are repeated.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        if (!has_WordIndexInToken) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInToken"));
        }
        if (!has_WordIndexInSentence) {
            context.reportError(Util.createMissingObjectError(this, "WordIndexInSentence"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (TypeWord.class);
    }

    /**
     * The grammar is deserialized on the first call and cached in the static schemaFragment, so
     * later calls only wrap the shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads a word element by walking states 0 to 18: each child uses three steps (start tag,
     * text, end tag), so identifiesAs moves 0→1→2→3, indexInToken 3→4→5→6, and so on up to
     * indexInSentence 15→16→17→18. State 18 means all six children have been read.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Builds the handler normally and then overrides the state, so parsing can begin partway
         * through the sequence instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The fields written by the eatText methods belong to this enclosing instance.
         */
        public Object owner() {
            return (TypeWordImpl.this);
        }

        /**
         * A start tag is taken only in the state waiting for that child: state 0 accepts only
         * Word.identifiesAs, and state 3 accepts only Word.indexInToken. The names are compared by
         * identity with the literals, so they match only when the caller passes those same
         * interned strings. Any other tag in any other state falls through to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            while (true) {
                switch (state) {
                    default:
                        break;

                    // With every child read, any further start tag is passed on through
                    // revertToParentFromEnterElement and not handled here.
                    case (18):
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;

                    case (0):
                        if (("Word.identifiesAs" == ___local)&&("" == ___uri)) {
                            // The child's attributes are pushed here and popped by the matching
                            // end tag in leaveElement, which keeps the stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;

                    case (3):
                        if (("Word.indexInToken" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;

                    case (6):
                        if (("Word.word" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;

                    case (9):
                        if (("Word.lemma" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        break;

                    case (12):
                        if (("Word.POS" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        }
                        break;

                    case (15):
                        if (("Word.indexInSentence" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return;
                        }
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * An end tag matches only in the states after that child's text, namely 2, 5, 8, 11, 14
         * and 17, so an end tag that comes before any text has advanced the state goes to the base
         * class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    default:
                        break;

                    case (18):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;

                    case (17):
                        if (("Word.indexInSentence" == ___local)&&("" == ___uri)) {
                            // Pops what enterElement pushed for Word.indexInSentence and moves to
                            // the final state 18.
                            context.popAttributes();
                            state = 18;
                            return;
                        }
                        break;

                    case (14):
                        if (("Word.POS" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;

                    case (11):
                        if (("Word.lemma" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;

                    case (8):
                        if (("Word.word" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;

                    case (5):
                        if (("Word.indexInToken" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;

                    case (2):
                        if (("Word.identifiesAs" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Here the only thing done is to pass attribute events in state 18 back through
         * revertToParentFromEnterAttribute; every other state defers to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case (18):
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case (18):
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is stored only in the six states just after a child's start tag (1, 4, 7, 10, 13,
         * 16), each moving on by one. In any other state, such as whitespace between elements in
         * state 0, the switch matches nothing and the text is dropped. A RuntimeException raised
         * while handling is passed to handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case (1):
                            eatText1(value);
                            state = 2;
                            return;

                        case (18):
                            revertToParentFromText(value);
                            return;

                        case (16):
                            eatText2(value);
                            state = 17;
                            return;

                        case (4):
                            eatText3(value);
                            state = 5;
                            return;

                        case (13):
                            eatText4(value);
                            state = 14;
                            return;

                        case (10):
                            eatText5(value);
                            state = 11;
                            return;

                        // Unlike the other cases this breaks instead of returning, but the break
                        // exits only the switch and the return that follows has the same effect.
                        case (7):
                            eatText6(value);
                            state = 8;
                            break;
                    }
                    return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The identifiesAs text is stored as given, with no whitespace processing.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _WordIdentifiesAs = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
                throws SAXException {
            try {
                // Whitespace is collapsed before parsing, so "  12\n" becomes "12" and then 12.
                // Non-numeric text makes parseInt throw, which skips the flag line, so the index
                // still counts as missing when serialized.
                _WordIndexInSentence = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_WordIndexInSentence = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
                throws SAXException {
            try {
                // The same collapse-then-parse as eatText2; the flag is set only after a
                // successful parse.
                _WordIndexInToken = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_WordIndexInToken = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Part-of-speech text is kept verbatim, surrounding whitespace included.
         */
        private void eatText4(String value)
                throws SAXException {
            try {
                _WordPOS = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Lemma text is kept verbatim.
         */
        private void eatText5(String value)
                throws SAXException {
            try {
                _WordLemma = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Word text is kept verbatim; it is reached in state 7, the middle step of the Word.word
         * child.
         */
        private void eatText6(String value)
                throws SAXException {
            try {
                _WordWord = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

}
