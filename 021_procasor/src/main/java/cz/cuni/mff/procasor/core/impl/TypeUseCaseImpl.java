/*
 * Holds one use case (id, name, description, acronym, a reference to a use-case model, and its
 * branch steps, actors, ProCase and use-case steps) and converts it to and from XML through the
 * JAXB runtime. serializeBody, serializeAttributes and serializeURIs write a fixed element order:
 * description, name, acronym, BranchSteps, Actor, ProCase, UseCaseSteps. The nested Unmarshaller
 * is a numbered state machine that accepts that same order back, one SAX-style event at a time.
 * Each container element's content is handed to one of the four nested static classes, whose own
 * unmarshaller is spawned as a child handler and later gives control back. Static Class fields,
 * shared by all these classes, cache lookups made through loadClass, and the id and model
 * reference are tied into the unmarshalling context's id table and its deferred patchers.
 */
package cz.cuni.mff.procasor.core.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.marshaller.IdentifiableObject;
import com.sun.xml.bind.util.ListImpl;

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
 * Implements IdentifiableObject so that other objects can point at a use case by its id;
 * ____jaxb____getId returns the same _UseCaseId that serializeAttributes writes through onID and
 * that the Unmarshaller registers in the id table.
 */
public class TypeUseCaseImpl implements cz.cuni.mff.procasor.core.TypeUseCase, JAXBObject, UnmarshallableObject, XMLSerializable, IdentifiableObject, ValidatableObject
{

    protected cz.cuni.mff.procasor.core.TypeUseCase.UseCaseProCaseType _UseCaseProCase;
    /**
     * The id is stored as returned by context.addToIdTable after whitespace collapse. When it is
     * null, serializeAttributes writes no UseCase.id attribute at all.
     */
    protected String _UseCaseId;
    protected String _UseCaseAcronym;
    /**
     * Each of the four container fields holds the wrapper object for one child element.
     * serializeBody casts them to JAXBObject, so a value placed here through a setter must
     * implement JAXBObject, as the Impl classes in this file do.
     */
    protected cz.cuni.mff.procasor.core.TypeUseCase.UseCaseBranchStepsType _UseCaseBranchSteps;
    /**
     * The three text fields (description, name, acronym) are stored verbatim from the parsed text,
     * with no whitespace processing. This differs from the id, which is collapsed before it is
     * stored.
     */
    protected String _UseCaseDescription;
    protected cz.cuni.mff.procasor.core.TypeUseCase.UseCaseActorType _UseCaseActor;
    protected cz.cuni.mff.procasor.core.TypeUseCase.UseCaseUseCaseStepsType _UseCaseUseCaseSteps;
    /**
     * Filled by reference, not by nesting. It is written as the IDREF attribute
     * UseCase.UseCaseModel. When read, it is resolved later by a patcher, so during unmarshalling
     * it stays unchanged until that patcher runs.
     */
    protected Object _UseCaseUseCaseModel;
    protected String _UseCaseName;
    public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
    /**
     * Grammar shared by every TypeUseCaseImpl validator. createRawValidator deserializes it on its
     * first call and reuses it afterwards; each nested class keeps its own separate copy.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily filled caches for loadClass results. They are static and package-visible, so the
     * nested classes and every instance share one Class object per name. A null entry only means
     * that the name has not been looked up yet.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class typeUseCaseClass;
    static java.lang.Class useCaseBranchStepsTypeImplClass;
    static java.lang.Class useCaseUseCaseStepsTypeImplClass;
    static java.lang.Class useCaseProCaseTypeImplClass;
    static java.lang.Class useCaseActorTypeImplClass;
    static java.lang.Class useCaseActorTypeClass;
    static java.lang.Class typeActorImplClass;
    static java.lang.Class actorImplClass;
    static java.lang.Class useCaseBranchStepsTypeClass;
    static java.lang.Class typeBranchStepImplClass;
    static java.lang.Class branchStepImplClass;
    static java.lang.Class useCaseProCaseTypeClass;
    static java.lang.Class proCaseImplClass;
    static java.lang.Class typeProCaseImplClass;
    static java.lang.Class useCaseUseCaseStepsTypeClass;
    static java.lang.Class useCaseStepImplClass;
    static java.lang.Class typeUseCaseStepImplClass;

    /**
     * Returns the TypeUseCase interface, loading it once into typeUseCaseClass.
     * getPrimaryInterface performs the same lookup on the same field, so whichever runs first
     * fills the cache for both.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (typeUseCaseClass!= null) {
            return typeUseCaseClass;
        } else {
            typeUseCaseClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase")));
            return typeUseCaseClass;
        }
    }

    /**
     * The accessors store and return references as given, with no copy and no check. Clearing the
     * id or the model reference to null makes serializeAttributes omit that attribute.
     */
    public cz.cuni.mff.procasor.core.TypeUseCase.UseCaseProCaseType getUseCaseProCase() {
        return this._UseCaseProCase;
    }

    public void setUseCaseProCase(cz.cuni.mff.procasor.core.TypeUseCase.UseCaseProCaseType value) {
        this._UseCaseProCase = value;
    }

    public String getUseCaseId() {
        return this._UseCaseId;
    }

    public void setUseCaseId(String value) {
        this._UseCaseId = value;
    }

    public String getUseCaseAcronym() {
        return this._UseCaseAcronym;
    }

    public void setUseCaseAcronym(String value) {
        this._UseCaseAcronym = value;
    }

    public cz.cuni.mff.procasor.core.TypeUseCase.UseCaseBranchStepsType getUseCaseBranchSteps() {
        return this._UseCaseBranchSteps;
    }

    public void setUseCaseBranchSteps(cz.cuni.mff.procasor.core.TypeUseCase.UseCaseBranchStepsType value) {
        this._UseCaseBranchSteps = value;
    }

    public String getUseCaseDescription() {
        return this._UseCaseDescription;
    }

    public void setUseCaseDescription(String value) {
        this._UseCaseDescription = value;
    }

    public cz.cuni.mff.procasor.core.TypeUseCase.UseCaseActorType getUseCaseActor() {
        return this._UseCaseActor;
    }

    public void setUseCaseActor(cz.cuni.mff.procasor.core.TypeUseCase.UseCaseActorType value) {
        this._UseCaseActor = value;
    }

    public cz.cuni.mff.procasor.core.TypeUseCase.UseCaseUseCaseStepsType getUseCaseUseCaseSteps() {
        return this._UseCaseUseCaseSteps;
    }

    public void setUseCaseUseCaseSteps(cz.cuni.mff.procasor.core.TypeUseCase.UseCaseUseCaseStepsType value) {
        this._UseCaseUseCaseSteps = value;
    }

    /**
     * The model reference is typed Object. serializeAttributes casts a non-null value to
     * IdentifiableObject, so only objects implementing that interface can be written out as the
     * reference.
     */
    public Object getUseCaseUseCaseModel() {
        return this._UseCaseUseCaseModel;
    }

    public void setUseCaseUseCaseModel(Object value) {
        this._UseCaseUseCaseModel = value;
    }

    public String getUseCaseName() {
        return this._UseCaseName;
    }

    public void setUseCaseName(String value) {
        this._UseCaseName = value;
    }

    /**
     * Each call returns a fresh inner Unmarshaller bound to this instance, so parsed values land
     * in this object's fields. It begins in state 0, where the two UseCase attributes are looked
     * for before any child element.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TypeUseCaseImpl.Unmarshaller(context);
    }

    /**
     * The seven child elements are written in the exact order that the Unmarshaller's states 6 to
     * 27 expect. Reordering them here without changing those states would produce XML that this
     * class cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each text element uses the same sequence as every element in this file: start tag, end
        // of namespace declarations, end of attributes (none here), then the text and the end tag.
        context.startElement("", "UseCase.description");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure is passed to Util.handlePrintConversionException instead of
            // propagating. endElement still runs afterwards, so the element is closed either way.
            context.text(this._UseCaseDescription, "UseCaseDescription");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Same text-element sequence for the name. This element must stay between description and
        // acronym, because the Unmarshaller moves from state 9 to state 12 through it.
        context.startElement("", "UseCase.name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._UseCaseName, "UseCaseName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Acronym is the last text element. After it, the Unmarshaller's state 15 expects the
        // UseCase.BranchSteps container.
        context.startElement("", "UseCase.acronym");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._UseCaseAcronym, "UseCaseAcronym");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A container is written in three passes over the same child object: childAsURIs before
        // endNamespaceDecls, childAsAttributes before endAttributes, and childAsBody for the
        // content. The child's namespace declarations and attributes therefore belong to this
        // wrapper start tag.
        context.startElement("", "UseCase.BranchSteps");
        // The cast passes the whole wrapper object, here the branch-step list holder. Its own
        // serialize methods decide, item by item, whether to emit a BranchStep tag.
        context.childAsURIs(((JAXBObject) this._UseCaseBranchSteps), "UseCaseBranchSteps");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._UseCaseBranchSteps), "UseCaseBranchSteps");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._UseCaseBranchSteps), "UseCaseBranchSteps");
        context.endElement();
        // The actor list holder is serialized the same way. Each actor item writes or receives its
        // own Actor tag inside UseCase.Actor.
        context.startElement("", "UseCase.Actor");
        context.childAsURIs(((JAXBObject) this._UseCaseActor), "UseCaseActor");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._UseCaseActor), "UseCaseActor");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._UseCaseActor), "UseCaseActor");
        context.endElement();
        // The ProCase holder writes a single ProCase child. The Unmarshaller's state 22 requires
        // that child to be a ProCase start tag.
        context.startElement("", "UseCase.ProCase");
        context.childAsURIs(((JAXBObject) this._UseCaseProCase), "UseCaseProCase");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._UseCaseProCase), "UseCaseProCase");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._UseCaseProCase), "UseCaseProCase");
        context.endElement();
        // The last container. Once its end tag is read, the Unmarshaller reaches state 27 and
        // hands all later events back to its parent.
        context.startElement("", "UseCase.UseCaseSteps");
        context.childAsURIs(((JAXBObject) this._UseCaseUseCaseSteps), "UseCaseUseCaseSteps");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._UseCaseUseCaseSteps), "UseCaseUseCaseSteps");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._UseCaseUseCaseSteps), "UseCaseUseCaseSteps");
        context.endElement();
    }

    /**
     * Writes only the attributes that have values. UseCase.UseCaseModel is written before
     * UseCase.id, matching the Unmarshaller's attribute-event path, which looks for the model in
     * state 0 before the id in state 3.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (this._UseCaseUseCaseModel!= null) {
            context.startAttribute("", "UseCase.UseCaseModel");
            try {
                // onIDREF asks the serializer for the id of the referenced object, so the target
                // needs an id of its own. A value that is not an IdentifiableObject throws
                // ClassCastException inside this try, and that exception is reported through
                // handlePrintConversionException like any other conversion failure.
                context.text(context.onIDREF(((IdentifiableObject) this._UseCaseUseCaseModel)), "UseCaseUseCaseModel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The id is optional. A null _UseCaseId skips the whole attribute, start and end alike.
        if (this._UseCaseId!= null) {
            context.startAttribute("", "UseCase.id");
            try {
                // onID is given both this object and its id, and whatever string it returns is
                // what gets written as the attribute text.
                context.text(context.onID(this, this._UseCaseId), "UseCaseId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Left empty because every element and attribute that this class writes uses the empty
     * namespace URI "". There is no namespace of its own to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Satisfies IdentifiableObject by returning the raw field. It is null until an id is set or
     * parsed.
     */
    public String ____jaxb____getId() {
        return this._UseCaseId;
    }

    /**
     * Uses the same lazy lookup as PRIMARY_INTERFACE_CLASS, over the shared typeUseCaseClass
     * field. If the interface cannot be found, loadClass raises NoClassDefFoundError.
     */
    public Class getPrimaryInterface() {
        if (typeUseCaseClass!= null) {
            return typeUseCaseClass;
        } else {
            typeUseCaseClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase")));
            return typeUseCaseClass;
        }
    }

    /**
     * Builds a new MSV document declaration on every call. The grammar behind it is deserialized
     * only while schemaFragment is still null, so later calls reuse the first result.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // Looks a class up by name; a missing class is reported as NoClassDefFoundError
    static java.lang.Class loadClass(String className) {
        // Turning the checked exception into NoClassDefFoundError, an unchecked Error, lets the
        // many lazy lookups in this file call loadClass inline, inside expressions, with no throws
        // clause or try block.
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event-driven state machine over states 0 to 27 that fills the enclosing TypeUseCaseImpl from
     * one UseCase element. States 0 to 5 take UseCase.UseCaseModel and then UseCase.id. States 6
     * to 14 take the three text elements. States 15 to 26 open each container, spawn a child
     * handler for its content and wait for its end tag. State 27 hands everything back to the
     * parent. Each event method handles only the states in which that event is accepted.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------");
        }

        /**
         * Lets a caller start the machine in the middle of the sequence. this(context) runs first,
         * so startState replaces whatever state the superclass constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing TypeUseCaseImpl, which is the object this handler writes into.
         */
        public Object owner() {
            return TypeUseCaseImpl.this;
        }

        /**
         * Dispatches a start tag by state. Names are compared with ==, so the local name and URI
         * passed in must be interned strings; an equal but separately built string falls through
         * to super.enterElement. Example, a UseCase with no attributes whose first child is
         * UseCase.description: state 0 finds no model and moves to 3, state 3 finds no id and
         * moves to 6, and state 6 accepts the tag and moves to 7, all within this one call.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop exists only for states 0 and 3. They finish their attribute work and
            // continue, so that the same start tag is tried again in the next state. Every other
            // case returns or breaks out.
            while (true) {
                switch (state) {
                    case  9 :
                        // true is passed to pushAttributes for the three text-only elements and
                        // false for the four container elements. Each push is matched by a
                        // popAttributes when leaveElement sees the same element's end tag.
                        if (("UseCase.name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    case  3 :
                        // The UseCase attributes are read from the set the context currently
                        // holds, not from __atts, which belongs to the child start tag that just
                        // arrived. Whether or not the attribute is found, the state advances to 6.
                        attIdx = context.getAttribute("", "UseCase.id");
                        if (attIdx >= 0) {
                            // eatAttribute returns the attribute's value, which eatText1 collapses
                            // and registers as the id.
                            String vu = context.eatAttribute(attIdx);
                            eatText1(vu);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        // continue re-runs the switch with the new state on the same event. This
                        // is how attribute handling slips in ahead of the first child element.
                        continue;
                    case  21 :
                        if (("UseCase.ProCase" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        break;
                    case  0 :
                        // State 0 is the entry state. The optional IDREF attribute is handled
                        // first, whether present or not, and control then falls through to the id
                        // check in state 3.
                        attIdx = context.getAttribute("", "UseCase.UseCaseModel");
                        if (attIdx >= 0) {
                            String vu = context.eatAttribute(attIdx);
                            eatText2(vu);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  19 :
                        // In state 19 any start tag, whether or not it is Actor, spawns a
                        // UseCaseActorTypeImpl child that receives this tag. The new object is
                        // stored in _UseCaseActor immediately, and this handler resumes in state
                        // 20 when the child gives control back.
                        if (("Actor" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromEnterElement((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Actor" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromEnterElement((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromEnterElement((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  16 :
                        // Same pattern for the branch steps: every start tag in state 16 creates a
                        // UseCaseBranchStepsTypeImpl child that takes the tag, and this handler
                        // resumes in state 17.
                        if (("BranchStep" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromEnterElement((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("BranchStep" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromEnterElement((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromEnterElement((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        // The first child element must be UseCase.description. Any other tag in
                        // state 6 breaks out to super.enterElement.
                        if (("UseCase.description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  15 :
                        // Container start tags push their attributes with false. From state 16
                        // onwards, every event is forwarded to a new branch-steps child instead of
                        // being handled here.
                        if (("UseCase.BranchSteps" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        break;
                    case  18 :
                        // Reached after the UseCase.BranchSteps end tag. The Actor container must
                        // come next.
                        if (("UseCase.Actor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        break;
                    case  22 :
                        // Unlike states 16, 19 and 25, state 22 accepts only a ProCase start tag.
                        // Any other tag goes to the superclass, and so does an end tag, because
                        // leaveElement has no case 22. UseCase.ProCase must therefore contain a
                        // ProCase element.
                        if (("ProCase" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseProCase = ((TypeUseCaseImpl.UseCaseProCaseTypeImpl) spawnChildFromEnterElement((useCaseProCaseTypeImplClass == null)?(useCaseProCaseTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseProCaseTypeImpl")))):useCaseProCaseTypeImplClass, 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ProCase" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseProCase = ((TypeUseCaseImpl.UseCaseProCaseTypeImpl) spawnChildFromEnterElement((useCaseProCaseTypeImplClass == null)?(useCaseProCaseTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseProCaseTypeImpl")))):useCaseProCaseTypeImplClass, 23, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  24 :
                        // State 24 follows the UseCase.ProCase end tag. UseCase.UseCaseSteps is
                        // the last child that the machine accepts.
                        if (("UseCase.UseCaseSteps" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        break;
                    case  12 :
                        // Acronym follows name. The true flag marks this, like the other two text
                        // elements, as a text-only element.
                        if (("UseCase.acronym" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        break;
                    case  25 :
                        // Every start tag in state 25 spawns the use-case-steps holder, which
                        // resumes this handler in state 26. An empty list therefore still produces
                        // a holder object.
                        if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromEnterElement((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                            TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromEnterElement((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromEnterElement((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  27 :
                        // State 27 is reached after the UseCaseSteps end tag. Any further start
                        // tag belongs to the parent, so the event is handed back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Reached when no state accepted the tag, including a correct name met in the wrong
            // state, for example UseCase.name while still in state 6.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id after whitespace collapse and registers it in the context's id table; the
         * value that addToIdTable returns is what is kept. Example: a raw value of "  uc1 " is
         * stored as "uc1", and "a  b" becomes "a b". Conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                TypeUseCaseImpl.this._UseCaseId = context.addToIdTable(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Defers the reference. A Runnable is queued with addPatcher and, when it runs, looks up
         * the collapsed id with getObjectFromId and stores the result in _UseCaseUseCaseModel.
         * Because the lookup happens later, the target may appear anywhere in the document, even
         * after this use case. value is final because the anonymous class captures it.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                context.addPatcher(new Runnable() {


                    public void run() {
                        // The same whitespace collapse as eatText1 is applied, so the id written
                        // here and the key registered by the target compare equal even if they are
                        // spaced differently in the document.
                        TypeUseCaseImpl.this._UseCaseUseCaseModel = ((Object) context.getObjectFromId(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    }

                }
                );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. In states 8, 11, 14, 17, 20, 23 and 26, the matching end tag pops the
         * attributes pushed at its start and moves to the next element's start state. For example,
         * the UseCase.description end tag moves state 8 to 9, where UseCase.name is expected.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  23 :
                        // Closes the ProCase container. The pop pairs with the push done in state
                        // 21.
                        if (("UseCase.ProCase" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("UseCase.Actor" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("UseCase.acronym" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("UseCase.UseCaseSteps" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  8 :
                        // The description text was taken in state 7. Only a text event moves 7 to
                        // 8, so an empty UseCase.description, with no text event, reaches this end
                        // tag in state 7 and goes to the superclass.
                        if (("UseCase.description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  19 :
                        // An empty UseCase.Actor reaches its end tag in state 19. A
                        // UseCaseActorTypeImpl child is still spawned, so _UseCaseActor is set to
                        // an object whose actor list is empty, not left null.
                        TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromLeaveElement((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        // If the very first event is an end tag, the attribute checks in states 0
                        // and 3 still run. State 6 has no end-tag case, however, so a UseCase with
                        // no description child is passed to the superclass.
                        attIdx = context.getAttribute("", "UseCase.UseCaseModel");
                        if (attIdx >= 0) {
                            String vu = context.eatAttribute(attIdx);
                            eatText2(vu);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  16 :
                        // An empty UseCase.BranchSteps spawns its holder from the end tag in the
                        // same way, leaving an empty branch-step list.
                        TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromLeaveElement((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        if (("UseCase.name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  25 :
                        // The same rule applies to an empty UseCase.UseCaseSteps: a holder with no
                        // steps is stored rather than null.
                        TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromLeaveElement((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "UseCase.id");
                        if (attIdx >= 0) {
                            String vu = context.eatAttribute(attIdx);
                            eatText1(vu);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  17 :
                        // The end tag arrives here after the branch-steps child has reverted with
                        // state 17. That child passes back the end tag it could not use itself.
                        if (("UseCase.BranchSteps" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  27 :
                        // The parent's own end tag arrives in state 27 and is handed back together
                        // with control.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Reached for end tags that no state accepted, such as an end tag met in state 6, 9 or
            // 12.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Covers UseCase attributes that arrive as separate attribute events rather than in the
         * pushed attribute set. UseCase.UseCaseModel walks states 0, 1, 2, 3 and UseCase.id walks
         * 3, 4, 5, 6 across enterAttribute, handleText and leaveAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // In container states, an attribute event also spawns the child, exactly as a
                    // start tag would, so the child sees the attribute first.
                    case  16 :
                        TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromEnterAttribute((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An attribute other than UseCase.id skips the id slot and moves to 6. State 6
                    // has no case here, so that attribute then goes to super.enterAttribute.
                    case  3 :
                        if (("UseCase.id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  25 :
                        TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromEnterAttribute((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname));
                        return ;
                    // If the first attribute event is not the model reference, that slot is
                    // skipped and the same event is retried as a possible id in state 3.
                    case  0 :
                        if (("UseCase.UseCaseModel" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  19 :
                        TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromEnterAttribute((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            // Reached for attribute events in states that take none, such as the text-element
            // states.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2 and 5 close the attribute opened in enterAttribute. The name must match;
         * otherwise the event reaches the superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "UseCase.id");
                        if (attIdx >= 0) {
                            String vu = context.eatAttribute(attIdx);
                            eatText1(vu);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  16 :
                        TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromLeaveAttribute((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        // State 5 means the id text has already been stored. The matching end
                        // moves on to the description element.
                        if (("UseCase.id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  27 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  25 :
                        TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromLeaveAttribute((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromLeaveAttribute((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, ___uri, ___local, ___qname));
                        return ;
                    // State 2 means the reference has already been queued by eatText2. Its end
                    // returns to the id check in state 3.
                    case  2 :
                        if (("UseCase.UseCaseModel" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "UseCase.UseCaseModel");
                        if (attIdx >= 0) {
                            String vu = context.eatAttribute(attIdx);
                            eatText2(vu);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                }
                break;
            }
            // Reached when an attribute end arrives in a state that did not open one.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text goes to whatever is currently open: state 1 to the model reference, 4 to the id, 7
         * to the description, 10 to the name, 13 to the acronym. Each then moves one state forward
         * to wait for the closing event. There is no superclass call, so text in a state without a
         * case, such as whitespace between children in state 9, leaves the loop and is dropped.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Only one text event is taken per element. A second chunk arriving in
                        // state 11 has no case and is dropped.
                        case  10 :
                            eatText3(value);
                            state = 11;
                            return ;
                        case  19 :
                            TypeUseCaseImpl.this._UseCaseActor = ((TypeUseCaseImpl.UseCaseActorTypeImpl) spawnChildFromText((useCaseActorTypeImplClass == null)?(useCaseActorTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseActorTypeImpl")))):useCaseActorTypeImplClass, 20, value));
                            return ;
                        // Acronym text goes to eatText5, and state 14 then waits for the
                        // UseCase.acronym end tag.
                        case  13 :
                            eatText5(value);
                            state = 14;
                            return ;
                        case  27 :
                            revertToParentFromText(value);
                            return ;
                        case  16 :
                            TypeUseCaseImpl.this._UseCaseBranchSteps = ((TypeUseCaseImpl.UseCaseBranchStepsTypeImpl) spawnChildFromText((useCaseBranchStepsTypeImplClass == null)?(useCaseBranchStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseBranchStepsTypeImpl")))):useCaseBranchStepsTypeImplClass, 17, value));
                            return ;
                        case  25 :
                            TypeUseCaseImpl.this._UseCaseUseCaseSteps = ((TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl) spawnChildFromText((useCaseUseCaseStepsTypeImplClass == null)?(useCaseUseCaseStepsTypeImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl$UseCaseUseCaseStepsTypeImpl")))):useCaseUseCaseStepsTypeImplClass, 26, value));
                            return ;
                        // Description text goes to eatText4. State 8 then accepts only the
                        // UseCase.description end tag.
                        case  7 :
                            eatText4(value);
                            state = 8;
                            return ;
                        // Text of a UseCase.UseCaseModel attribute event is queued as a patcher,
                        // just like a value found in the pushed attribute set.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "UseCase.id");
                            if (attIdx >= 0) {
                                String vu = context.eatAttribute(attIdx);
                                eatText1(vu);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        // Text of a UseCase.id attribute event is collapsed and registered in the
                        // id table, exactly as in state 3.
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "UseCase.UseCaseModel");
                            if (attIdx >= 0) {
                                String vu = context.eatAttribute(attIdx);
                                eatText2(vu);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Any RuntimeException raised while routing the text, whether from a spawned child
                // or a state step, is reported together with the offending text instead of
                // propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the name verbatim, with no whitespace collapse, so surrounding spaces from the
         * document are kept.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                TypeUseCaseImpl.this._UseCaseName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the description verbatim. Leading and trailing whitespace is kept here, unlike in
         * the id.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                TypeUseCaseImpl.this._UseCaseDescription = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the acronym verbatim, following the same rule as name and description.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                TypeUseCaseImpl.this._UseCaseAcronym = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Holds the content of UseCase.BranchSteps as a list. Items are either Element instances,
     * which write their own BranchStep tag, or other JAXBObjects, which serializeBody wraps in a
     * BranchStep tag. The unmarshaller adds BranchStepImpl objects for whole BranchStep elements
     * and TypeBranchStepImpl objects for BranchStep content it has opened itself.
     */
    public static class UseCaseBranchStepsTypeImpl
        implements cz.cuni.mff.procasor.core.TypeUseCase.UseCaseBranchStepsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created on first use by _getBranchStep. An instance that was never touched keeps null
         * here, and all three serialize methods treat that as zero items.
         */
        protected ListImpl _BranchStep;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Returns the TypeUseCase.UseCaseBranchStepsType interface, cached in the outer class's
         * static useCaseBranchStepsTypeClass, which getPrimaryInterface shares.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (useCaseBranchStepsTypeClass!= null) {
                return useCaseBranchStepsTypeClass;
            } else {
                useCaseBranchStepsTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseBranchStepsType")));
                return useCaseBranchStepsTypeClass;
            }
        }

        /**
         * Lazily creates the list around a new ArrayList. getBranchStep and the unmarshaller both
         * go through this method, so they share one live list, and callers' changes to it are what
         * gets serialized.
         */
        protected ListImpl _getBranchStep() {
            if (_BranchStep == null) {
                _BranchStep = new ListImpl(new ArrayList());
            }
            return _BranchStep;
        }

        /**
         * Returns the live list itself, not a copy. Adding to or removing from it changes this
         * object directly.
         */
        public List getBranchStep() {
            return _getBranchStep();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new UseCaseBranchStepsTypeImpl.Unmarshaller(context);
        }

        /**
         * Walks the list once with idx and writes each item in order. Example with two non-Element
         * items: len is 2, the loop runs twice, and two BranchStep elements are written, each
         * wrapping one item.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._BranchStep == null)? 0 :this._BranchStep.size());
            while (idx!= len) {
                // An Element item writes its own tag through childAsBody, so nothing is wrapped
                // around it here.
                if (this._BranchStep.get(idx) instanceof Element) {
                    context.childAsBody(((JAXBObject) this._BranchStep.get(idx++)), "BranchStep");
                } else {
                    context.startElement("", "BranchStep");
                    // idx_0 and idx_1 are copies, so the URI and attribute passes read the same
                    // item while only the final childAsBody call advances idx. Advancing idx
                    // earlier would serialize three different items into one tag.
                    int idx_0 = idx;
                    context.childAsURIs(((JAXBObject) this._BranchStep.get(idx_0++)), "BranchStep");
                    context.endNamespaceDecls();
                    int idx_1 = idx;
                    context.childAsAttributes(((JAXBObject) this._BranchStep.get(idx_1++)), "BranchStep");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) this._BranchStep.get(idx++)), "BranchStep");
                    context.endElement();
                }
            }
        }

        /**
         * Forwards the attribute pass only to Element items. Other items are skipped with idx +=
         * 1, because serializeBody writes their attributes inside their own BranchStep tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._BranchStep == null)? 0 :this._BranchStep.size());
            while (idx!= len) {
                if (this._BranchStep.get(idx) instanceof Element) {
                    context.childAsAttributes(((JAXBObject) this._BranchStep.get(idx++)), "BranchStep");
                } else {
                    idx += 1;
                }
            }
        }

        /**
         * Mirrors serializeAttributes for namespace declarations: only Element items are asked for
         * URIs at this level.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._BranchStep == null)? 0 :this._BranchStep.size());
            while (idx!= len) {
                if (this._BranchStep.get(idx) instanceof Element) {
                    context.childAsURIs(((JAXBObject) this._BranchStep.get(idx++)), "BranchStep");
                } else {
                    idx += 1;
                }
            }
        }

        /**
         * Uses the same lazy lookup as PRIMARY_INTERFACE_CLASS, on the shared static field.
         */
        public Class getPrimaryInterface() {
            if (useCaseBranchStepsTypeClass!= null) {
                return useCaseBranchStepsTypeClass;
            } else {
                useCaseBranchStepsTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseBranchStepsType")));
                return useCaseBranchStepsTypeClass;
            }
        }

        /**
         * Caches the grammar in this class's own schemaFragment, which is separate from the outer
         * class's field of the same name.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 moves straight to 1 on any event. In 1, each BranchStep start tag spawns a
         * child and comes back to 1, and any other event ends the list and goes to the parent.
         * States 2 and 3 handle a BranchStep whose attributes were pushed here, with 3 waiting for
         * its end tag.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Always starts in state 0, which on the first event simply moves to 1.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the list holder being filled.
             */
            public Object owner() {
                return UseCaseBranchStepsTypeImpl.this;
            }

            /**
             * Dispatches start tags. As in the outer class, names are compared with ==, so
             * interned strings are required.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  1 :
                            if (("BranchStep" == ___local)&&("" == ___uri)) {
                                // Each BranchStep element becomes a BranchStepImpl child that is
                                // appended to the list, and the child resumes this handler in
                                // state 1. Any number of BranchStep elements in a row are
                                // therefore collected in document order, and zero is allowed.
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((BranchStepImpl) spawnChildFromEnterElement((branchStepImplClass == null)?(branchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.BranchStepImpl")))):branchStepImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("BranchStep" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            // The first start tag that is not BranchStep ends the list and is
                            // handed back to the parent. The parent is resumed in state 17 and
                            // expects only the UseCase.BranchSteps end tag there.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  2 :
                            // State 2 checks the pushed attributes in a fixed order. The first one
                            // present is consumed, which passes it through as attribute events
                            // that land in enterAttribute state 2 and spawn a TypeBranchStepImpl.
                            // The original start tag is then re-sent to whichever handler is
                            // current after that.
                            attIdx = context.getAttribute("", "BranchStep.children");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.parent");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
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
                            // With none of those six attributes present, a Sentence.text start tag
                            // spawns the TypeBranchStepImpl directly. The child returns in state
                            // 3.
                            if (("Sentence.text" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterElement((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                        // State 0 has nothing to do but move to 1. continue retries the same tag
                        // there.
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags follow the same state split as start tags: the attribute sweep in 2,
             * closing the item in 3, and handing back to the parent in 1.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // The same attribute sweep as in enterElement, so a BranchStep with
                        // attributes but no child elements still creates its TypeBranchStepImpl
                        // before the end tag is re-sent.
                        case  2 :
                            attIdx = context.getAttribute("", "BranchStep.children");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.parent");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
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
                        // State 3 is where the TypeBranchStepImpl child returns. The BranchStep
                        // end tag pops the attributes pushed earlier and goes back to 1 for the
                        // next item.
                        case  3 :
                            if (("BranchStep" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 1;
                                return ;
                            }
                            break;
                        // An end tag in state 1 closes the list. The parent, resumed in state 17,
                        // expects it to be UseCase.BranchSteps.
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events in state 2 start the item; in state 1 they belong to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Any of the six BranchStep or Sentence attributes starts a
                        // TypeBranchStepImpl child that takes this attribute event and returns in
                        // state 3. The item is appended as soon as it is spawned, before its
                        // fields are filled.
                        case  2 :
                            if (("BranchStep.id" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("BranchStep.useCaseStep" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("BranchStep.children" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("BranchStep.parent" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                                UseCaseBranchStepsTypeImpl.this._getBranchStep().add(((TypeBranchStepImpl) spawnChildFromEnterAttribute((typeBranchStepImplClass == null)?(typeBranchStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl")))):typeBranchStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                        case  0 :
                            state = 1;
                            continue;
                        // In state 1, an attribute event ends the list and goes back to the parent
                        // together with control.
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Attribute ends in state 2 trigger the same sweep, re-sending the event once an
             * attribute has been consumed.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // The sweep order (children, id, parent, useCaseStep, activeSemantics,
                        // subUseCase) matches the order used by the other event methods, so the
                        // same attribute is consumed first on every path.
                        case  2 :
                            attIdx = context.getAttribute("", "BranchStep.children");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.parent");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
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
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 2 triggers the attribute sweep, and text in state 1 is handed to the
             * parent. Text in state 3 has no case and is dropped without reaching the superclass.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  2 :
                                attIdx = context.getAttribute("", "BranchStep.children");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "BranchStep.id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "BranchStep.parent");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "BranchStep.useCaseStep");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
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
                                break;
                            // Text after the list, in state 1, is handed back to the parent, whose
                            // own handleText decides what to do with it.
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                            case  0 :
                                state = 1;
                                continue;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Holds the single ProCase inside UseCase.ProCase. The value is either an Element, which
     * writes its own ProCase tag, or another TypeProCase, which serializeBody wraps in a ProCase
     * tag.
     */
    public static class UseCaseProCaseTypeImpl
        implements cz.cuni.mff.procasor.core.TypeUseCase.UseCaseProCaseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Set once by the unmarshaller, either as a ProCaseImpl or as a TypeProCaseImpl, depending
         * on which path read the element.
         */
        protected cz.cuni.mff.procasor.core.TypeProCase _ProCase;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (useCaseProCaseTypeClass!= null) {
                return useCaseProCaseTypeClass;
            } else {
                useCaseProCaseTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseProCaseType")));
                return useCaseProCaseTypeClass;
            }
        }

        /**
         * The accessors store and return the reference unchanged. serializeBody casts it to
         * JAXBObject.
         */
        public cz.cuni.mff.procasor.core.TypeProCase getProCase() {
            return this._ProCase;
        }

        public void setProCase(cz.cuni.mff.procasor.core.TypeProCase value) {
            this._ProCase = value;
        }

        /**
         * Each call returns a fresh handler bound to this holder, starting in state 0.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new UseCaseProCaseTypeImpl.Unmarshaller(context);
        }

        /**
         * Every child call passes an empty string as the property name, whereas the list holders
         * pass the element name.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // An Element value writes its own ProCase tag, so serializeAttributes and
            // serializeURIs forward to it only in this case.
            if (this._ProCase instanceof Element) {
                context.childAsBody(((JAXBObject) this._ProCase), "");
            } else {
                context.startElement("", "ProCase");
                context.childAsURIs(((JAXBObject) this._ProCase), "");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) this._ProCase), "");
                context.endAttributes();
                context.childAsBody(((JAXBObject) this._ProCase), "");
                context.endElement();
            }
        }

        /**
         * A wrapped value has its attributes written inside serializeBody, so only an Element
         * value is asked here.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (this._ProCase instanceof Element) {
                context.childAsAttributes(((JAXBObject) this._ProCase), "");
            }
        }

        /**
         * Uses the same Element-only rule as serializeAttributes, applied to namespace
         * declarations.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (this._ProCase instanceof Element) {
                context.childAsURIs(((JAXBObject) this._ProCase), "");
            }
        }

        public Class getPrimaryInterface() {
            if (useCaseProCaseTypeClass!= null) {
                return useCaseProCaseTypeClass;
            } else {
                useCaseProCaseTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseProCaseType")));
                return useCaseProCaseTypeClass;
            }
        }

        /**
         * Uses its own lazily filled grammar cache, independent of the other classes.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Three-step machine with no loop, because no state needs to retry an event. State 0
         * accepts one ProCase start tag, spawns a ProCaseImpl and resumes in 3, where every
         * further event reverts to the parent. States 1 and 2 handle a ProCase opened here: any
         * event in 1 spawns a TypeProCaseImpl, and 2 pops on its end tag.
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
                return UseCaseProCaseTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    // Only ProCase is accepted as the first tag. Anything else goes to the
                    // superclass.
                    case  0 :
                        if (("ProCase" == ___local)&&("" == ___uri)) {
                            UseCaseProCaseTypeImpl.this._ProCase = ((ProCaseImpl) spawnChildFromEnterElement((proCaseImplClass == null)?(proCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.ProCaseImpl")))):proCaseImplClass, 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ProCase" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    // Any event in state 1 becomes the TypeProCaseImpl child, which returns in
                    // state 2.
                    case  1 :
                        UseCaseProCaseTypeImpl.this._ProCase = ((TypeProCaseImpl) spawnChildFromEnterElement((typeProCaseImplClass == null)?(typeProCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeProCaseImpl")))):typeProCaseImplClass, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    // A second ProCase tag is not collected. After the first child returns in
                    // state 3, the next tag goes back to the parent, whose state 23 accepts only
                    // the UseCase.ProCase end tag.
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags in state 0 have no case, so an empty UseCase.ProCase reaches the superclass
             * from here or from the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    // The ProCase end tag closes an element opened in state 1 and pops its
                    // attributes.
                    case  2 :
                        if (("ProCase" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // A ProCase with no content still produces a TypeProCaseImpl, spawned from its
                    // end tag.
                    case  1 :
                        UseCaseProCaseTypeImpl.this._ProCase = ((TypeProCaseImpl) spawnChildFromLeaveElement((typeProCaseImplClass == null)?(typeProCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeProCaseImpl")))):typeProCaseImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events are accepted only in states 1 and 3; state 0 passes them to the
             * superclass.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        UseCaseProCaseTypeImpl.this._ProCase = ((TypeProCaseImpl) spawnChildFromEnterAttribute((typeProCaseImplClass == null)?(typeProCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeProCaseImpl")))):typeProCaseImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * An attribute end in state 1 also spawns the child, so every event kind can start it.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        UseCaseProCaseTypeImpl.this._ProCase = ((TypeProCaseImpl) spawnChildFromLeaveAttribute((typeProCaseImplClass == null)?(typeProCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeProCaseImpl")))):typeProCaseImplClass, 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 0 or 2 has no case and is dropped without reaching the superclass,
             * since this method has no fallback call.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            UseCaseProCaseTypeImpl.this._ProCase = ((TypeProCaseImpl) spawnChildFromText((typeProCaseImplClass == null)?(typeProCaseImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeProCaseImpl")))):typeProCaseImplClass, 2, value));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Holds the steps inside UseCase.UseCaseSteps, using the same Element-or-wrapped scheme as the
     * branch-step list. Items that are Element write their own UseCaseStep tag, and others are
     * wrapped in one.
     */
    public static class UseCaseUseCaseStepsTypeImpl
        implements cz.cuni.mff.procasor.core.TypeUseCase.UseCaseUseCaseStepsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until first use, and treated as an empty list by the serialize methods.
         */
        protected ListImpl _UseCaseStep;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (useCaseUseCaseStepsTypeClass!= null) {
                return useCaseUseCaseStepsTypeClass;
            } else {
                useCaseUseCaseStepsTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseUseCaseStepsType")));
                return useCaseUseCaseStepsTypeClass;
            }
        }

        /**
         * Creates the list once. The unmarshaller and getUseCaseStep share it, so they see each
         * other's additions.
         */
        protected ListImpl _getUseCaseStep() {
            if (_UseCaseStep == null) {
                _UseCaseStep = new ListImpl(new ArrayList());
            }
            return _UseCaseStep;
        }

        public List getUseCaseStep() {
            return _getUseCaseStep();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new UseCaseUseCaseStepsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the items in list order. Each non-Element item gets a UseCaseStep wrapper, with
         * the index copies keeping all three passes on the same item.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._UseCaseStep == null)? 0 :this._UseCaseStep.size());
            while (idx!= len) {
                if (this._UseCaseStep.get(idx) instanceof Element) {
                    context.childAsBody(((JAXBObject) this._UseCaseStep.get(idx++)), "UseCaseStep");
                } else {
                    context.startElement("", "UseCaseStep");
                    int idx_0 = idx;
                    context.childAsURIs(((JAXBObject) this._UseCaseStep.get(idx_0++)), "UseCaseStep");
                    context.endNamespaceDecls();
                    int idx_1 = idx;
                    context.childAsAttributes(((JAXBObject) this._UseCaseStep.get(idx_1++)), "UseCaseStep");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) this._UseCaseStep.get(idx++)), "UseCaseStep");
                    context.endElement();
                }
            }
        }

        /**
         * Skips wrapped items with idx += 1, because their attributes are written inside their own
         * UseCaseStep tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._UseCaseStep == null)? 0 :this._UseCaseStep.size());
            while (idx!= len) {
                if (this._UseCaseStep.get(idx) instanceof Element) {
                    context.childAsAttributes(((JAXBObject) this._UseCaseStep.get(idx++)), "UseCaseStep");
                } else {
                    idx += 1;
                }
            }
        }

        /**
         * Only Element items are asked for namespace URIs here.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._UseCaseStep == null)? 0 :this._UseCaseStep.size());
            while (idx!= len) {
                if (this._UseCaseStep.get(idx) instanceof Element) {
                    context.childAsURIs(((JAXBObject) this._UseCaseStep.get(idx++)), "UseCaseStep");
                } else {
                    idx += 1;
                }
            }
        }

        /**
         * Shares the cached interface with PRIMARY_INTERFACE_CLASS through the outer static field.
         */
        public Class getPrimaryInterface() {
            if (useCaseUseCaseStepsTypeClass!= null) {
                return useCaseUseCaseStepsTypeClass;
            } else {
                useCaseUseCaseStepsTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseUseCaseStepsType")));
                return useCaseUseCaseStepsTypeClass;
            }
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Unlike the branch-step handler, state 0 checks for a UseCaseStep tag itself before
         * moving to 1. Both states collect a step and return to 1, so the accepted input is the
         * same: zero or more UseCaseStep elements. States 2 and 3 handle a step opened here.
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
                return UseCaseUseCaseStepsTypeImpl.this;
            }

            /**
             * Start tags are matched with ==, like everywhere in this file, so interned names are
             * required.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // State 2 sweeps UseCaseStep.id, UseCaseStep.stepBranches,
                        // Sentence.activeSemantics and Sentence.subUseCase. The first one present
                        // is consumed and the tag is re-sent to the current handler.
                        case  2 :
                            attIdx = context.getAttribute("", "UseCaseStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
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
                            // Without any of those attributes, a Sentence.text start tag spawns a
                            // TypeUseCaseStepImpl, which is appended to the list and returns in
                            // state 3.
                            if (("Sentence.text" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((TypeUseCaseStepImpl) spawnChildFromEnterElement((typeUseCaseStepImplClass == null)?(typeUseCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl")))):typeUseCaseStepImplClass, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                        // Each UseCaseStep becomes a UseCaseStepImpl child that resumes in state
                        // 1. For three UseCaseStep tags in a row, the first is taken in state 0
                        // and the other two in state 1, leaving three list items.
                        case  0 :
                            if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((UseCaseStepImpl) spawnChildFromEnterElement((useCaseStepImplClass == null)?(useCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.UseCaseStepImpl")))):useCaseStepImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            // Any other first tag moves to state 1 and is retried there, where it
                            // is handed back to the parent.
                            state = 1;
                            continue;
                        // The loop state: further UseCaseStep tags are collected here, one per
                        // child.
                        case  1 :
                            if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((UseCaseStepImpl) spawnChildFromEnterElement((useCaseStepImplClass == null)?(useCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.UseCaseStepImpl")))):useCaseStepImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            // A non-UseCaseStep tag ends the list. The parent, resumed in state
                            // 26, expects the UseCase.UseCaseSteps end tag.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags in state 1 return control to the parent, and in state 3 they close an item.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            attIdx = context.getAttribute("", "UseCaseStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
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
                        // The UseCaseStep end tag pops the attributes pushed for that step and
                        // returns to 1 for the next one.
                        case  3 :
                            if (("UseCaseStep" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 1;
                                return ;
                            }
                            break;
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 2, attribute events start a TypeUseCaseStepImpl; in state 1 they go back to
             * the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Any of the four step or Sentence attributes spawns the child, which
                        // receives this attribute event and resumes this handler in state 3.
                        case  2 :
                            if (("UseCaseStep.id" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((TypeUseCaseStepImpl) spawnChildFromEnterAttribute((typeUseCaseStepImplClass == null)?(typeUseCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl")))):typeUseCaseStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("UseCaseStep.stepBranches" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((TypeUseCaseStepImpl) spawnChildFromEnterAttribute((typeUseCaseStepImplClass == null)?(typeUseCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl")))):typeUseCaseStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("Sentence.activeSemantics" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((TypeUseCaseStepImpl) spawnChildFromEnterAttribute((typeUseCaseStepImplClass == null)?(typeUseCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl")))):typeUseCaseStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("Sentence.subUseCase" == ___local)&&("" == ___uri)) {
                                UseCaseUseCaseStepsTypeImpl.this._getUseCaseStep().add(((TypeUseCaseStepImpl) spawnChildFromEnterAttribute((typeUseCaseStepImplClass == null)?(typeUseCaseStepImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl")))):typeUseCaseStepImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Attribute ends follow the same sweep order as start tags, so one consumed attribute
             * leads to exactly one re-sent event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            attIdx = context.getAttribute("", "UseCaseStep.id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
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
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 goes to the parent, and in state 2 it triggers the sweep. Text in
             * state 3 is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                            case  2 :
                                attIdx = context.getAttribute("", "UseCaseStep.id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "UseCaseStep.stepBranches");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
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
                                break;
                            case  0 :
                                state = 1;
                                continue;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Holds the actors listed inside UseCase.Actor, using the same list and Element-or-wrapped
     * scheme as the step lists, with Actor as the tag name.
     */
    public static class UseCaseActorTypeImpl
        implements cz.cuni.mff.procasor.core.TypeUseCase.UseCaseActorType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until _getActor first runs. An empty UseCase.Actor leaves it null, and getActor
         * then returns a new empty list.
         */
        protected ListImpl _Actor;
        public final static Class version = (cz.cuni.mff.procasor.core.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (useCaseActorTypeClass!= null) {
                return useCaseActorTypeClass;
            } else {
                useCaseActorTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseActorType")));
                return useCaseActorTypeClass;
            }
        }

        /**
         * Lazily builds the shared list. The unmarshaller appends to it through this method, and
         * getActor returns the same instance.
         */
        protected ListImpl _getActor() {
            if (_Actor == null) {
                _Actor = new ListImpl(new ArrayList());
            }
            return _Actor;
        }

        public List getActor() {
            return _getActor();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new UseCaseActorTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each actor in order. Non-Element items get an Actor wrapper built from the three
         * passes on one item.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._Actor == null)? 0 :this._Actor.size());
            while (idx!= len) {
                if (this._Actor.get(idx) instanceof Element) {
                    context.childAsBody(((JAXBObject) this._Actor.get(idx++)), "Actor");
                } else {
                    context.startElement("", "Actor");
                    int idx_0 = idx;
                    context.childAsURIs(((JAXBObject) this._Actor.get(idx_0++)), "Actor");
                    context.endNamespaceDecls();
                    int idx_1 = idx;
                    context.childAsAttributes(((JAXBObject) this._Actor.get(idx_1++)), "Actor");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) this._Actor.get(idx++)), "Actor");
                    context.endElement();
                }
            }
        }

        /**
         * Only Element items contribute attributes here; the others had theirs written inside
         * their Actor tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._Actor == null)? 0 :this._Actor.size());
            while (idx!= len) {
                if (this._Actor.get(idx) instanceof Element) {
                    context.childAsAttributes(((JAXBObject) this._Actor.get(idx++)), "Actor");
                } else {
                    idx += 1;
                }
            }
        }

        /**
         * Namespace declarations are forwarded for Element items only, matching
         * serializeAttributes.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((this._Actor == null)? 0 :this._Actor.size());
            while (idx!= len) {
                if (this._Actor.get(idx) instanceof Element) {
                    context.childAsURIs(((JAXBObject) this._Actor.get(idx++)), "Actor");
                } else {
                    idx += 1;
                }
            }
        }

        public Class getPrimaryInterface() {
            if (useCaseActorTypeClass!= null) {
                return useCaseActorTypeClass;
            } else {
                useCaseActorTypeClass = (loadClass(("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseActorType")));
                return useCaseActorTypeClass;
            }
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States 0 and 1 mirror the branch-step handler: 0 moves to 1, and 1 collects Actor
         * elements or hands back. In state 2, an Actor.Entity attribute is consumed and the event
         * re-sent, while an Actor.role start tag spawns a TypeActorImpl that returns in state 3.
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
                return UseCaseActorTypeImpl.this;
            }

            /**
             * Start tags drive most of the actor parsing. The loop is needed only for state 0's
             * move to 1.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Each Actor element becomes an ActorImpl child appended to the list,
                        // resuming in state 1. Repeated Actor tags accumulate in document order.
                        case  1 :
                            if (("Actor" == ___local)&&("" == ___uri)) {
                                UseCaseActorTypeImpl.this._getActor().add(((ActorImpl) spawnChildFromEnterElement((actorImplClass == null)?(actorImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.ActorImpl")))):actorImplClass, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("Actor" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 2;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // If an Actor.Entity attribute is pending, it is consumed first so that it
                        // reaches the child as attribute events before the tag is re-sent.
                        case  2 :
                            attIdx = context.getAttribute("", "Actor.Entity");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // An Actor.role start tag, with no Actor.Entity pending, spawns the
                            // TypeActorImpl directly.
                            if (("Actor.role" == ___local)&&("" == ___uri)) {
                                UseCaseActorTypeImpl.this._getActor().add(((TypeActorImpl) spawnChildFromEnterElement((typeActorImplClass == null)?(typeActorImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeActorImpl")))):typeActorImplClass, 3, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags close an item in state 3, sweep Actor.Entity in state 2, or end the list in
             * state 1.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                        case  2 :
                            attIdx = context.getAttribute("", "Actor.Entity");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        // The Actor end tag pops the attributes pushed for that actor and returns
                        // to 1 for the next one.
                        case  3 :
                            if (("Actor" == ___local)&&("" == ___uri)) {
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
             * Attribute events in state 1 end the list, and in state 2 an Actor.Entity attribute
             * starts a TypeActorImpl.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            // The attribute event goes into the new TypeActorImpl child, which
                            // returns in state 3. The item is in the list from this point on.
                            if (("Actor.Entity" == ___local)&&("" == ___uri)) {
                                UseCaseActorTypeImpl.this._getActor().add(((TypeActorImpl) spawnChildFromEnterAttribute((typeActorImplClass == null)?(typeActorImplClass = (loadClass(("cz.cuni.mff.procasor.core.impl.TypeActorImpl")))):typeActorImplClass, 3, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                        case  0 :
                            state = 1;
                            continue;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Attribute ends in state 2 consume a pending Actor.Entity and re-send the event.
             * Anything else falls to the superclass.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  2 :
                            attIdx = context.getAttribute("", "Actor.Entity");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 goes to the parent, and in state 2 it may trigger the Actor.Entity
             * sweep. Text in state 3 has no case and is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                            case  2 :
                                attIdx = context.getAttribute("", "Actor.Entity");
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
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
