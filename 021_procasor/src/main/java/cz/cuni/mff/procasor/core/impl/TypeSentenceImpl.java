/*
 * Maps a sentence record between Java objects and XML for a JAXB-style runtime: accessors hold its
 * texts, step mark, parse-tree string, four boolean flags, two objects referenced by ID and two
 * wrapped semantics children. Writing runs as three calls on an XMLSerializer (URIs, attributes,
 * body), emitting the references as IDREF attributes and the rest as child elements in a fixed
 * order. Reading is done by the inner Unmarshaller, a numbered state machine that accepts those
 * elements only in that order and hands each semantics wrapper to the nested class's own state
 * machine. Both nested classes wrap one TypeSemantics.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.marshaller.IdentifiableObject;

import cz.cuni.mff.procasor.core.TypeSemantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallableObject;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingContext;
import cz.cuni.mff.procasor.core.impl.runtime.UnmarshallingEventHandler;
import cz.cuni.mff.procasor.core.impl.runtime.ValidatableObject;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializable;
import cz.cuni.mff.procasor.core.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the runtime contracts so one object serves three jobs: createUnmarshaller feeds it
 * from parse events, the serialize methods write it out, and createRawValidator supplies a grammar
 * for checking it. All state lives in the protected fields below, which the inner Unmarshaller
 * writes directly through the enclosing instance.
 */
public class TypeSentenceImpl
    implements TypeSentence, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return TypeSentence.class;
    }

    /**
     * Each primitive boolean has a has_ partner because a boolean cannot be null, so false alone
     * cannot tell "set to false" from "never set". The setter and the matching eatText parser set
     * the partner to true; nothing in this class clears it, and each serialize method reports a
     * missing-object error while it is still false.
     */
    protected boolean has_SentenceHasConflict;
    protected boolean _SentenceHasConflict;
    /**
     * The String and Object fields carry no presence flag; for them, absence is simply null.
     */
    protected String _SentenceStepMark;
    protected String _SentenceText;
    /**
     * Holds whatever object the ID in the Sentence.subUseCase attribute resolved to.
     * serializeAttributes casts it to IdentifiableObject inside a try block, so a value of another
     * type ends in handlePrintConversionException rather than an uncaught ClassCastException.
     */
    protected Object _SentenceSubUseCase;
    protected SentenceManualSemanticsType _SentenceManualSemantics;
    protected boolean has_SentenceTokenByHand;
    protected boolean _SentenceTokenByHand;
    protected String _SentenceParseTreeXML;
    protected boolean has_SentenceIsStepMarkCorrect;
    protected boolean _SentenceIsStepMarkCorrect;
    protected boolean has_SentenceAnalyzed;
    protected boolean _SentenceAnalyzed;
    protected String _SentenceLastAnalyzedText;
    /**
     * Same contract as _SentenceSubUseCase, but filled from the Sentence.activeSemantics attribute
     * by the patcher that eatText1 registers.
     */
    protected Object _SentenceActiveSemantics;
    /**
     * The two semantics wrappers are written by casting them to JAXBObject, so any value placed
     * here through a setter must also be a JAXBObject; the unmarshaller stores the nested Impl
     * types, which implement it.
     */
    protected SentenceGeneratedSemanticsType _SentenceGeneratedSemantics;
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);

    public boolean isSentenceHasConflict() {
        return _SentenceHasConflict;
    }

    /**
     * Setting the value also sets has_SentenceHasConflict, which is what silences the
     * missing-object error in the serialize methods; for example setSentenceHasConflict(false)
     * still counts as set and is written as "false".
     */
    public void setSentenceHasConflict(boolean value) {
        _SentenceHasConflict = value;
        has_SentenceHasConflict = true;
    }

    public String getSentenceStepMark() {
        return _SentenceStepMark;
    }

    /**
     * Plain assignment with no presence tracking, unlike the boolean setters; a null stored here
     * is passed on to context.text unchanged at serialization time.
     */
    public void setSentenceStepMark(String value) {
        _SentenceStepMark = value;
    }

    public String getSentenceText() {
        return _SentenceText;
    }

    public void setSentenceText(String value) {
        _SentenceText = value;
    }

    public Object getSentenceSubUseCase() {
        return _SentenceSubUseCase;
    }

    public void setSentenceSubUseCase(Object value) {
        _SentenceSubUseCase = value;
    }

    public SentenceManualSemanticsType getSentenceManualSemantics() {
        return _SentenceManualSemantics;
    }

    public void setSentenceManualSemantics(SentenceManualSemanticsType value) {
        _SentenceManualSemantics = value;
    }

    public boolean isSentenceTokenByHand() {
        return _SentenceTokenByHand;
    }

    /**
     * Same pattern as setSentenceHasConflict: the flag records that a value was supplied, so a
     * later serialize does not report SentenceTokenByHand as missing.
     */
    public void setSentenceTokenByHand(boolean value) {
        _SentenceTokenByHand = value;
        has_SentenceTokenByHand = true;
    }

    public String getSentenceParseTreeXML() {
        return _SentenceParseTreeXML;
    }

    public void setSentenceParseTreeXML(String value) {
        _SentenceParseTreeXML = value;
    }

    public boolean isSentenceIsStepMarkCorrect() {
        return _SentenceIsStepMarkCorrect;
    }

    /**
     * Marks the step-mark check result as supplied; without this call or an unmarshalled
     * Sentence.isStepMarkCorrect element, every serialize method reports SentenceIsStepMarkCorrect
     * as missing.
     */
    public void setSentenceIsStepMarkCorrect(boolean value) {
        _SentenceIsStepMarkCorrect = value;
        has_SentenceIsStepMarkCorrect = true;
    }

    public boolean isSentenceAnalyzed() {
        return _SentenceAnalyzed;
    }

    /**
     * Marks the analyzed flag as supplied, which clears the SentenceAnalyzed missing-object
     * report.
     */
    public void setSentenceAnalyzed(boolean value) {
        _SentenceAnalyzed = value;
        has_SentenceAnalyzed = true;
    }

    public String getSentenceLastAnalyzedText() {
        return _SentenceLastAnalyzedText;
    }

    public void setSentenceLastAnalyzedText(String value) {
        _SentenceLastAnalyzedText = value;
    }

    public Object getSentenceActiveSemantics() {
        return _SentenceActiveSemantics;
    }

    /**
     * Stored as a bare Object; it is only turned into an ID string when serializeAttributes passes
     * it to context.onIDREF.
     */
    public void setSentenceActiveSemantics(Object value) {
        _SentenceActiveSemantics = value;
    }

    public SentenceGeneratedSemanticsType getSentenceGeneratedSemantics() {
        return _SentenceGeneratedSemantics;
    }

    public void setSentenceGeneratedSemantics(SentenceGeneratedSemanticsType value) {
        _SentenceGeneratedSemantics = value;
    }

    /**
     * Returns a fresh state-machine handler bound to this instance; everything it parses is
     * written into this object's fields, and its owner() reports this object to the context.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order the Unmarshaller expects them: text,
     * lastAnalyzedText, stepMark, analyzed, isStepMarkCorrect, parseTreeXML, hasConflict,
     * tokenByHand, generatedSemantics, manualSemantics. Reordering these statements without
     * changing the state numbers in the Unmarshaller would leave this object unable to read its
     * own output.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The same four presence checks open all three serialize methods; they only report through
        // context.reportError, and this method itself carries on, so an unset flag is still
        // printed below with its default value false.
        if (!has_SentenceHasConflict) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceHasConflict"));
        }
        if (!has_SentenceTokenByHand) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceTokenByHand"));
        }
        if (!has_SentenceIsStepMarkCorrect) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceIsStepMarkCorrect"));
        }
        if (!has_SentenceAnalyzed) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceAnalyzed"));
        }
        // Each leaf element follows the same sequence: start the element, close the namespace
        // declarations and the attributes (none are written), emit the text, then end it; both end
        // calls come before any content.
        context.startElement("", "Sentence.text");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure in context.text is caught per element and handed to
        // handlePrintConversionException together with this object and the context.
        try {
            context.text(_SentenceText, "SentenceText");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.lastAnalyzedText");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SentenceLastAnalyzedText, "SentenceLastAnalyzedText");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.stepMark");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SentenceStepMark, "SentenceStepMark");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.analyzed");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printBoolean turns the primitive into its lexical form, for example true into
            // "true", which eatText10 later reads back with parseBoolean.
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_SentenceAnalyzed), "SentenceAnalyzed");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.isStepMarkCorrect");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_SentenceIsStepMarkCorrect), "SentenceIsStepMarkCorrect");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.parseTreeXML");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_SentenceParseTreeXML, "SentenceParseTreeXML");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.hasConflict");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_SentenceHasConflict), "SentenceHasConflict");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "Sentence.tokenByHand");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printBoolean(_SentenceTokenByHand), "SentenceTokenByHand");
        } catch (Exception e) {
            cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A wrapper element takes its content from the child object: the child's namespace URIs go
        // in before endNamespaceDecls, its attributes before endAttributes, and its body last, so
        // each phase of the child lands in the matching phase of the open
        // Sentence.generatedSemantics element.
        context.startElement("", "Sentence.generatedSemantics");
        context.childAsURIs(((JAXBObject) _SentenceGeneratedSemantics), "SentenceGeneratedSemantics");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _SentenceGeneratedSemantics), "SentenceGeneratedSemantics");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _SentenceGeneratedSemantics), "SentenceGeneratedSemantics");
        context.endElement();
        // Same three-phase delegation for the manual semantics wrapper, written last, after the
        // generated one, as the Unmarshaller's states 33 to 35 require.
        context.startElement("", "Sentence.manualSemantics");
        context.childAsURIs(((JAXBObject) _SentenceManualSemantics), "SentenceManualSemantics");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _SentenceManualSemantics), "SentenceManualSemantics");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _SentenceManualSemantics), "SentenceManualSemantics");
        context.endElement();
    }

    /**
     * Writes the two ID references as attributes of the sentence element itself; each is optional
     * and is left out entirely when its field is null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_SentenceHasConflict) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceHasConflict"));
        }
        if (!has_SentenceTokenByHand) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceTokenByHand"));
        }
        if (!has_SentenceIsStepMarkCorrect) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceIsStepMarkCorrect"));
        }
        if (!has_SentenceAnalyzed) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceAnalyzed"));
        }
        if (_SentenceActiveSemantics!= null) {
            // onIDREF turns the referenced object into the ID string the serializer prints; the
            // object must be an IdentifiableObject for the cast to succeed.
            context.startAttribute("", "Sentence.activeSemantics");
            try {
                context.text(context.onIDREF(((IdentifiableObject)_SentenceActiveSemantics)), "SentenceActiveSemantics");
            } catch (Exception e) {
                cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Same handling for the sub-use-case reference, written after activeSemantics, the order
        // in which the Unmarshaller's states 0 and 3 check them.
        if (_SentenceSubUseCase!= null) {
            context.startAttribute("", "Sentence.subUseCase");
            try {
                context.text(context.onIDREF(((IdentifiableObject)_SentenceSubUseCase)), "SentenceSubUseCase");
            } catch (Exception e) {
                cz.cuni.mff.procasor.core.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs of its own, since every element and attribute name in this class
     * uses the empty namespace; it only repeats the presence checks.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_SentenceHasConflict) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceHasConflict"));
        }
        if (!has_SentenceTokenByHand) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceTokenByHand"));
        }
        if (!has_SentenceIsStepMarkCorrect) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceIsStepMarkCorrect"));
        }
        if (!has_SentenceAnalyzed) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "SentenceAnalyzed"));
        }
    }

    /**
     * Reports TypeSentence as the interface this class stands for, the same value
     * PRIMARY_INTERFACE_CLASS returns.
     */
    public Class getPrimaryInterface() {
        return TypeSentence.class;
    }

    /**
     * Deserializes the grammar on the first call and caches it in the static schemaFragment; each
     * call then wraps that one grammar in a new REDocumentDeclaration, so every caller gets its
     * own declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name for the lazy Class fields below; a ClassNotFoundException becomes
     * NoClassDefFoundError, an unchecked Error, so the inline conditional expressions that call
     * this need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Built on the first createRawValidator call and kept for the life of the class; each nested
     * class declares its own schemaFragment, so each class caches separately.
     */
    private static Grammar schemaFragment;
    /**
     * Loaded on first use by the conditional expressions in the unmarshallers, where null means
     * not yet loaded. typeSemanticsImplClass and semanticsImplClass are used only by the two
     * nested classes, which reach them as static members of this outer class.
     */
    static Class typeSemanticsImplClass;
    static Class semanticsImplClass;
    static Class sentenceGeneratedSemanticsTypeImplClass;
    static Class sentenceManualSemanticsTypeImplClass;

    /**
     * Reads a sentence's content from parse events, driven by the state field: 0 and 3 pick up the
     * two ID attributes (1-2 and 4-5 when they arrive as attribute events), 6 through 29 step
     * through the eight leaf elements three states each (start tag, text, end tag), 30 to 35
     * handle the two semantics wrappers, and 36 hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the shared unmarshalling context, whose attribute stack and patcher
         * list the methods below use.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------");
        }

        /**
         * Lets a caller start the machine part-way, at startState; it first runs the normal
         * constructor, then overwrites state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object under construction: the enclosing TypeSentenceImpl whose fields this handler
         * fills.
         */
        public Object owner() {
            return (cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.this);
        }

        /**
         * Handles a start tag according to the current state; a tag that the current state does
         * not expect falls through to the base class's enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                // States 0 and 3 run on whatever the first event is; they read the two ID
                // attributes through context.getAttribute rather than from __atts.
                case  0 :
                    attIdx = context.getAttribute("", "Sentence.activeSemantics");
                    if (attIdx >= 0) {
                        // eatAttribute takes the attribute's value from the context, and eatText1
                        // turns it into a deferred ID lookup.
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        // continue TOP reruns the switch with the same event in the new state.
                        // Trace: if the first event is the start of Sentence.text and neither
                        // attribute is present, the loop goes 0 to 3 to 6, matches the tag there,
                        // and stops in state 7.
                        continue TOP;
                    }
                    state = 3;
                    continue TOP;
                case  3 :
                    attIdx = context.getAttribute("", "Sentence.subUseCase");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue TOP;
                    }
                    state = 6;
                    continue TOP;
                case  6 :
                    // Names are compared with ==, so a match requires the context to pass the same
                    // interned String instances as these literals; an equal but distinct String
                    // would fall to the base class.
                    if (("Sentence.text" == ___local)&&("" == ___uri)) {
                        // The leaf element's attributes are pushed so the context's attribute set
                        // reflects this element until leaveElement pops them in state 8; each push
                        // state in this handler leads to a matching pop state.
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    // break leaves the switch; the unexpected start tag then goes to
                    // super.enterElement and the loop ends.
                    break;
                case  9 :
                    if (("Sentence.lastAnalyzedText" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    break;
                case  12 :
                    if (("Sentence.stepMark" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    break;
                case  15 :
                    if (("Sentence.analyzed" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return ;
                    }
                    break;
                case  18 :
                    if (("Sentence.isStepMarkCorrect" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return ;
                    }
                    break;
                case  21 :
                    if (("Sentence.parseTreeXML" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 22;
                        return ;
                    }
                    break;
                case  24 :
                    if (("Sentence.hasConflict" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return ;
                    }
                    break;
                case  27 :
                    if (("Sentence.tokenByHand" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 28;
                        return ;
                    }
                    break;
                // Opens the generated-semantics wrapper; unlike the leaf elements, its content is
                // parsed by another handler, which state 31 creates.
                case  30 :
                    if (("Sentence.generatedSemantics" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 31;
                        return ;
                    }
                    break;
                // In state 31 every kind of event spawns a SentenceGeneratedSemanticsTypeImpl
                // handler, passing it the triggering event and 32 as the state to resume in once
                // the child hands control back; the returned object is stored at once, so the
                // field is set even when the wrapper is empty.
                case  31 :
                    if (("Semantics" == ___local)&&("" == ___uri)) {
                        _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Semantics" == ___local)&&("" == ___uri)) {
                        _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Any start tag other than Semantics still spawns the child, which then
                    // decides in its own state 0 what to do with it.
                    _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname, __atts));
                    return ;
                // State 33 is reached only after state 32 has popped the generated wrapper, so
                // Sentence.manualSemantics must come directly after Sentence.generatedSemantics.
                case  33 :
                    if (("Sentence.manualSemantics" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 34;
                        return ;
                    }
                    break;
                case  34 :
                    if (("Semantics" == ___local)&&("" == ___uri)) {
                        _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Semantics" == ___local)&&("" == ___uri)) {
                        _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromEnterElement(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname, __atts));
                    return ;
                // After the manual-semantics wrapper has closed, the next event of any kind
                // belongs to the parent, so it is handed back unchanged.
                case  36 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                // Reached only after a break; the base class handles the start tag this state did
                // not expect, and the following break ends the loop.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Turns the activeSemantics attribute value into a patcher instead of looking the ID up at
         * once, so the lookup happens when the context runs its patchers, not while this attribute
         * is being read.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        // The ID is whitespace-collapsed before lookup, so "  s1 " and "s1" find
                        // the same object; the value is captured in the final parameter because
                        // the patcher runs after this method has returned.
                        _SentenceActiveSemantics = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                });
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same deferred lookup for the Sentence.subUseCase attribute, storing into
         * _SentenceSubUseCase.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        _SentenceSubUseCase = context.getObjectFromId(WhiteSpaceProcessor.collapse(value));
                    }

                });
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag: states 8, 11, 14 and so on up to 29 close a leaf element, pop its
         * attributes and move to the next element's start state; 32 and 35 close the two wrappers.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                case  0 :
                    // States 0 and 3 appear here too because the first event this handler sees
                    // could be an end tag; they still collect the two attributes before moving on.
                    attIdx = context.getAttribute("", "Sentence.activeSemantics");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue TOP;
                    }
                    state = 3;
                    continue TOP;
                case  3 :
                    attIdx = context.getAttribute("", "Sentence.subUseCase");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue TOP;
                    }
                    state = 6;
                    continue TOP;
                // In state 8 the text of Sentence.text has been stored; its end tag pops the
                // attributes pushed in state 6 and moves to 9, where Sentence.lastAnalyzedText
                // must start.
                case  8 :
                    if (("Sentence.text" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  11 :
                    if (("Sentence.lastAnalyzedText" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  14 :
                    if (("Sentence.stepMark" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case  17 :
                    if (("Sentence.analyzed" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                case  20 :
                    if (("Sentence.isStepMarkCorrect" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 21;
                        return ;
                    }
                    break;
                case  23 :
                    if (("Sentence.parseTreeXML" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 24;
                        return ;
                    }
                    break;
                case  26 :
                    if (("Sentence.hasConflict" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 27;
                        return ;
                    }
                    break;
                case  29 :
                    if (("Sentence.tokenByHand" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 30;
                        return ;
                    }
                    break;
                // In state 31 an end tag means the wrapper had no child content; the child handler
                // is still spawned with this event. Trace for an empty
                // Sentence.generatedSemantics: the child's leaveElement goes from its state 0 to 1
                // and reverts with the same end tag, which this handler then sees in state 32,
                // pops, and moves to 33.
                case  31 :
                    _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromLeaveElement(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname));
                    return ;
                // State 32 is where the generated-semantics child hands control back; the
                // wrapper's own end tag pops the attributes pushed in state 30.
                case  32 :
                    if (("Sentence.generatedSemantics" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 33;
                        return ;
                    }
                    break;
                // Same for the manual wrapper: an empty Sentence.manualSemantics still produces a
                // SentenceManualSemanticsTypeImpl whose _Semantics stays null, and control resumes
                // here in 35.
                case  34 :
                    _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromLeaveElement(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname));
                    return ;
                // Mirrors state 32 for the manual wrapper; afterwards state 36 passes every event
                // to the parent.
                case  35 :
                    if (("Sentence.manualSemantics" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 36;
                        return ;
                    }
                    break;
                // State 36 is final: the sentence content is complete and the closing event
                // belongs to the parent handler.
                case  36 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                }
                // End tags the current state does not expect go to the base class.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Used when the two ID attributes arrive as separate attribute events rather than being
         * read from the context: a matching name moves to state 1 or 4, where handleText receives
         * the value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            TOP:
            while (true) {
                switch (state) {
                case  0 :
                    if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    // An attribute other than activeSemantics means that one is absent, so the
                    // machine moves on and tests the same attribute against subUseCase in state 3.
                    state = 3;
                    continue TOP;
                case  3 :
                    if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                    continue TOP;
                // In the wrapper states an attribute event starts the child handler, just as a
                // start tag or text would.
                case  31 :
                    _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromEnterAttribute(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname));
                    return ;
                case  34 :
                    _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromEnterAttribute(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname));
                    return ;
                case  36 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                }
                // Unmatched states end the loop here and the attribute goes to the base class; the
                // matched cases return before this point.
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute-event path: state 2 or 5 expects the end of the attribute whose
         * value was just read, and moves on to 3 or 6.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            TOP:
            while (true) {
                switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "Sentence.activeSemantics");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue TOP;
                    }
                    state = 3;
                    continue TOP;
                // State 2 is entered only from handleText state 1, after eatText1 queued the
                // activeSemantics lookup.
                case  2 :
                    if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    attIdx = context.getAttribute("", "Sentence.subUseCase");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue TOP;
                    }
                    state = 6;
                    continue TOP;
                // Closes a subUseCase attribute event after eatText2 in state 4 queued its lookup.
                case  5 :
                    if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  31 :
                    _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromLeaveAttribute(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, ___uri, ___local, ___qname));
                    return ;
                case  34 :
                    _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromLeaveAttribute(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, ___uri, ___local, ___qname));
                    return ;
                case  36 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Routes character data by state to the eatText method for the field being read: 1
         * activeSemantics, 4 subUseCase, 7 text, 10 lastAnalyzedText, 13 stepMark, 16 analyzed, 19
         * isStepMarkCorrect, 22 parseTreeXML, 25 hasConflict, 28 tokenByHand. Each moves to the
         * following state, where the end tag or end of attribute is expected.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "Sentence.activeSemantics");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue TOP;
                        }
                        state = 3;
                        continue TOP;
                    // Value of an activeSemantics attribute event; state 2 then waits for that
                    // attribute to end.
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "Sentence.subUseCase");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue TOP;
                        }
                        state = 6;
                        continue TOP;
                    case  4 :
                        eatText2(value);
                        state = 5;
                        return ;
                    // The eatText numbering does not follow element order: state 7 (Sentence.text)
                    // calls eatText6 while state 13 (Sentence.stepMark) calls eatText3.
                    case  7 :
                        eatText6(value);
                        state = 8;
                        return ;
                    case  10 :
                        eatText5(value);
                        state = 11;
                        return ;
                    case  13 :
                        eatText3(value);
                        state = 14;
                        return ;
                    case  16 :
                        eatText10(value);
                        state = 17;
                        return ;
                    case  19 :
                        eatText8(value);
                        state = 20;
                        return ;
                    case  22 :
                        eatText7(value);
                        state = 23;
                        return ;
                    case  25 :
                        eatText4(value);
                        state = 26;
                        return ;
                    case  28 :
                        eatText9(value);
                        state = 29;
                        return ;
                    // Text directly inside the wrapper also starts the child handler, which in its
                    // own state 0 treats it as the end of the wrapper content and returns it to
                    // this handler.
                    case  31 :
                        _SentenceGeneratedSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl) spawnChildFromText(((sentenceGeneratedSemanticsTypeImplClass == null)?(sentenceGeneratedSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceGeneratedSemanticsTypeImpl")):sentenceGeneratedSemanticsTypeImplClass), 32, value));
                        return ;
                    case  34 :
                        _SentenceManualSemantics = ((cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl) spawnChildFromText(((sentenceManualSemanticsTypeImplClass == null)?(sentenceManualSemanticsTypeImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSentenceImpl$SentenceManualSemanticsTypeImpl")):sentenceManualSemanticsTypeImplClass), 35, value));
                        return ;
                    case  36 :
                        revertToParentFromText(value);
                        return ;
                    }
                    // Text in a state with no case leaves the loop and is ignored, without a call
                    // to the base class.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions escaping any branch are passed to
                // handleUnexpectedTextException together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the step mark exactly as received, with no whitespace collapsing, unlike the
         * boolean readers.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _SentenceStepMark = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Reads Sentence.hasConflict: collapses whitespace, then parses the xsd:boolean lexical
         * form, so " 1 " gives true and "false" gives false.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _SentenceHasConflict = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The presence flag is set only after parseBoolean returns; if the parse throws,
                // the flag stays as it was and the failure goes to handleParseConversionException.
                has_SentenceHasConflict = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores Sentence.lastAnalyzedText verbatim.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _SentenceLastAnalyzedText = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores Sentence.text verbatim; leading and trailing whitespace inside the element is
         * kept.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _SentenceText = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Keeps the parse-tree markup as a plain string exactly as it arrived; serializeBody
         * writes it back through context.text, not as nested elements.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _SentenceParseTreeXML = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse as eatText4, for Sentence.isStepMarkCorrect; "0" gives false
         * and still marks the value as present.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _SentenceIsStepMarkCorrect = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_SentenceIsStepMarkCorrect = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parse pattern for Sentence.tokenByHand, marking it present on
         * success.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                _SentenceTokenByHand = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_SentenceTokenByHand = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern for Sentence.analyzed, the element serializeBody writes fourth.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try {
                _SentenceAnalyzed = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_SentenceAnalyzed = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Content of a Sentence.generatedSemantics element: a holder for one TypeSemantics, written
     * inside a Semantics element and read back by its own Unmarshaller, whose states are 0 (expect
     * Semantics), 2 and 3 (read an inline Semantics body), and 1 (done, hand back to the parent).
     */
    public static class SentenceGeneratedSemanticsTypeImpl
        implements SentenceGeneratedSemanticsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return SentenceGeneratedSemanticsType.class;
        }

        /**
         * Null means the wrapper is empty; serializeBody then writes nothing inside it.
         */
        protected TypeSemantics _Semantics;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        /**
         * Private to this nested class, so it caches a grammar separate from the outer class's.
         */
        private static Grammar schemaFragment;

        public TypeSemantics getSemantics() {
            return _Semantics;
        }

        public void setSemantics(TypeSemantics value) {
            _Semantics = value;
        }

        /**
         * Each call returns a new handler that fills this wrapper's _Semantics.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the single child. An object that is a javax.xml.bind.Element is passed straight
         * to childAsBody; any other object is wrapped in a Semantics element built here with the
         * same URI, attribute and body sequence the outer class uses for its wrappers.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (_Semantics!= null) {
                if (_Semantics instanceof javax.xml.bind.Element) {
                    context.childAsBody(((JAXBObject) _Semantics), "Semantics");
                } else {
                    context.startElement("", "Semantics");
                    context.childAsURIs(((JAXBObject) _Semantics), "Semantics");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _Semantics), "Semantics");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Semantics), "Semantics");
                    context.endElement();
                }
            }
        }

        /**
         * Forwards attributes only in the Element case, where serializeBody builds no Semantics
         * start tag; in the other case the child's attributes are written inside that start tag
         * instead.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if ((_Semantics!= null)&&(_Semantics instanceof javax.xml.bind.Element)) {
                context.childAsAttributes(((JAXBObject) _Semantics), "Semantics");
            }
        }

        /**
         * Same rule for namespace URIs: forwarded only when _Semantics is an Element, and a null
         * child adds nothing.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if ((_Semantics!= null)&&(_Semantics instanceof javax.xml.bind.Element)) {
                context.childAsURIs(((JAXBObject) _Semantics), "Semantics");
            }
        }

        public Class getPrimaryInterface() {
            return SentenceGeneratedSemanticsType.class;
        }

        /**
         * Lazily builds and caches this class's own grammar, then wraps it in a new
         * REDocumentDeclaration per call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Parses the wrapper's content into _Semantics; once in state 1 it returns every further
         * event to the parent handler, which is how the outer Unmarshaller resumes in state 32.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Allows starting at a given state instead of the default.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl.this);
            }

            /**
             * A start tag in state 0 chooses how the content is read; in state 2 it is routed by
             * which Semantics attributes are present; in state 1 it is returned to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            // A Semantics start tag is handed to a new SemanticsImpl handler with
                            // resume state 1, so once that element ends this wrapper is complete;
                            // the assignment requires SemanticsImpl to be a TypeSemantics.
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.SemanticsImpl) spawnChildFromEnterElement(((semanticsImplClass == null)?(semanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.SemanticsImpl")):semanticsImplClass), 1, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        // Any other start tag means the wrapper has no Semantics child; the
                        // machine moves to state 1 and, via continue, hands the tag back to the
                        // parent in the same call.
                        state = 1;
                        continue TOP;
                    case  1 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 2 reads a Semantics element whose attributes are in the context's
                    // attribute set; the four attribute checks run in a fixed order and the first
                    // one present decides.
                    case  2 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            // The found attribute is consumed and the original start tag is
                            // re-sent to the context's current handler rather than processed in
                            // this switch.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // A Semantics.sentenceType child starts a TypeSemanticsImpl handler with
                        // resume state 3, where the closing Semantics tag is expected.
                        if (("Semantics.sentenceType" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterElement(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    }
                    break;
                }
                // Start tags not expected in the current state go to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 0 an end tag means the wrapper closed empty, so 0 goes to 1 and the tag is
             * reverted to the parent in the same call, leaving _Semantics null.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 1;
                        continue TOP;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // State 3 closes a Semantics element read inline: its attributes are popped
                    // and the wrapper is done.
                    case  3 :
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events: state 0 moves to done and returns the event to the parent; in
             * state 2 any of the four Semantics attribute names starts a TypeSemanticsImpl handler
             * with resume state 3, passing it the attribute event.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 1;
                        continue TOP;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("Semantics.gotoTarget" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 3, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.id" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 3, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.indirectObject" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 3, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.subject" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 3, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same routing as leaveElement for the end of an attribute; states 0 and 1 return it
             * to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 1;
                        continue TOP;
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * This wrapper never stores text itself: in states 0 and 1 it goes to the parent, in
             * state 2 it is forwarded to the current handler after consuming an attribute, and in
             * state 3 it is dropped.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    TOP:
                    while (true) {
                        switch (state) {
                        case  0 :
                            state = 1;
                            continue TOP;
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                        case  2 :
                            attIdx = context.getAttribute("", "Semantics.gotoTarget");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.indirectObject");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.subject");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    // Runtime failures while routing text are reported with that text through
                    // handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Content of a Sentence.manualSemantics element; it stores and writes its single TypeSemantics
     * like SentenceGeneratedSemanticsTypeImpl but numbers its states differently: 0 start, 1 read
     * an inline Semantics body, 2 after the sentenceType child, 3 done.
     */
    public static class SentenceManualSemanticsTypeImpl
        implements SentenceManualSemanticsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return SentenceManualSemanticsType.class;
        }

        /**
         * Null means the manual wrapper was empty.
         */
        protected TypeSemantics _Semantics;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        /**
         * Separate per-class grammar cache, like the generated wrapper's.
         */
        private static Grammar schemaFragment;

        public TypeSemantics getSemantics() {
            return _Semantics;
        }

        public void setSemantics(TypeSemantics value) {
            _Semantics = value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl.Unmarshaller(context);
        }

        /**
         * Same Element-or-wrapped rule as the generated wrapper: an Element goes straight to
         * childAsBody, anything else inside a Semantics element built here.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (_Semantics!= null) {
                if (_Semantics instanceof javax.xml.bind.Element) {
                    context.childAsBody(((JAXBObject) _Semantics), "Semantics");
                } else {
                    context.startElement("", "Semantics");
                    context.childAsURIs(((JAXBObject) _Semantics), "Semantics");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _Semantics), "Semantics");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Semantics), "Semantics");
                    context.endElement();
                }
            }
        }

        /**
         * Attributes are forwarded only in the Element case, matching serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if ((_Semantics!= null)&&(_Semantics instanceof javax.xml.bind.Element)) {
                context.childAsAttributes(((JAXBObject) _Semantics), "Semantics");
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if ((_Semantics!= null)&&(_Semantics instanceof javax.xml.bind.Element)) {
                context.childAsURIs(((JAXBObject) _Semantics), "Semantics");
            }
        }

        public Class getPrimaryInterface() {
            return SentenceManualSemanticsType.class;
        }

        /**
         * Builds this class's own grammar once, then returns a new declaration over it on each
         * call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Mirrors the generated wrapper's handler but uses 3, not 1, as the hand-back state; the
         * resume states passed to the spawned children here are 3 and 2 where the generated
         * handler uses 1 and 3, so a change copied between the two must remap them.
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

            public Object owner() {
                return (cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            // A Semantics element goes to a SemanticsImpl handler resuming
                            // directly in state 3, so the wrapper is done when that element ends.
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.SemanticsImpl) spawnChildFromEnterElement(((semanticsImplClass == null)?(semanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.SemanticsImpl")):semanticsImplClass), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // No Semantics child: jump to 3 and return the tag to the parent in the
                        // same call.
                        state = 3;
                        continue TOP;
                    // State 1 routes a Semantics element read inline by which of its four
                    // attributes is present, tried in a fixed order.
                    case  1 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // A sentenceType child starts a TypeSemanticsImpl handler resuming in 2,
                        // where the closing Semantics tag is expected.
                        if (("Semantics.sentenceType" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterElement(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags: an empty wrapper goes from 0 to 3 and straight back to the parent, leaving
             * _Semantics null.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 3;
                        continue TOP;
                    case  1 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // State 2 pops the Semantics attributes on its end tag and moves to 3.
                    case  2 :
                        if (("Semantics" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events: state 1 spawns a TypeSemanticsImpl handler for any of the four
             * Semantics attribute names, resuming in 2; states 0 and 3 return the event to the
             * parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 3;
                        continue TOP;
                    case  1 :
                        if (("Semantics.gotoTarget" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.id" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.indirectObject" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("Semantics.subject" == ___local)&&("" == ___uri)) {
                            _Semantics = ((cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl) spawnChildFromEnterAttribute(((typeSemanticsImplClass == null)?(typeSemanticsImplClass = classForName("cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl")):typeSemanticsImplClass), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * End of attribute, routed the same way as leaveElement.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                TOP:
                while (true) {
                    switch (state) {
                    case  0 :
                        state = 3;
                        continue TOP;
                    case  1 :
                        attIdx = context.getAttribute("", "Semantics.gotoTarget");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.indirectObject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "Semantics.subject");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same text routing as the generated wrapper, with 0 and 3 handing back to the parent
             * and 1 forwarding after consuming an attribute; text in state 2 is dropped.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    TOP:
                    while (true) {
                        switch (state) {
                        case  0 :
                            state = 3;
                            continue TOP;
                        case  1 :
                            attIdx = context.getAttribute("", "Semantics.gotoTarget");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.indirectObject");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "Semantics.subject");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    // Runtime failures while routing text are reported with that text through
                    // handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
