/*
 * Builds the JAXB binding context for the use-case model and creates new instances of its content
 * types. At class initialization, the static fields and static block fill two maps: one from each
 * content interface to the name of its implementation class, and one from each allowed root
 * element name to its interface. Both maps go into a single GrammarInfoImpl, which every
 * constructed context passes to DefaultJAXBContextImpl. The many create methods skip those maps
 * and call each implementation constructor directly. All Class lookups go through loadClass and
 * are cached in static fields, so each interface is loaded at most once.
 */
package cz.cuni.mff.procasor.core;

import cz.cuni.mff.procasor.core.impl.ActorImpl;
import cz.cuni.mff.procasor.core.impl.BranchStepImpl;
import cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl;
import cz.cuni.mff.procasor.core.impl.EntityImpl;
import cz.cuni.mff.procasor.core.impl.ProCaseImpl;
import cz.cuni.mff.procasor.core.impl.ProjectImpl;
import cz.cuni.mff.procasor.core.impl.SemanticsImpl;
import cz.cuni.mff.procasor.core.impl.SentenceImpl;
import cz.cuni.mff.procasor.core.impl.TypeActorImpl;
import cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl;
import cz.cuni.mff.procasor.core.impl.TypeConceptualObjectImpl;
import cz.cuni.mff.procasor.core.impl.TypeEntityImpl;
import cz.cuni.mff.procasor.core.impl.TypeProCaseImpl;
import cz.cuni.mff.procasor.core.impl.TypeProjectImpl;
import cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl;
import cz.cuni.mff.procasor.core.impl.TypeSentenceImpl;
import cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl;
import cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl;
import cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl;
import cz.cuni.mff.procasor.core.impl.TypeWordImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseModelImpl;
import cz.cuni.mff.procasor.core.impl.UseCaseStepImpl;
import cz.cuni.mff.procasor.core.impl.WordImpl;
import cz.cuni.mff.procasor.core.impl.runtime.DefaultJAXBContextImpl;
import cz.cuni.mff.procasor.core.impl.runtime.GrammarInfo;
import cz.cuni.mff.procasor.core.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * Is both the JAXBContext (through DefaultJAXBContextImpl) and the factory for the bound types, so
 * callers can use the same object to unmarshal and to build objects by hand.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Maps each content interface Class to the implementation class name as a String, so the
     * implementation classes are not loaded here. The capacity of 48 with load factor 0.75 leaves
     * room for at least 36 entries before a resize, and the static block adds 35.
     */
    private static HashMap defaultImplementations = new HashMap(48,0.75F);
    /**
     * Maps unqualified element names (empty namespace URI) to the interface bound to that element,
     * which limits the documents the context accepts to these root tags.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Java runs static initializers in textual order, so both maps already exist here but are
     * still empty, because the static block that fills them runs after this line. The class is
     * read through the qualified name ObjectFactory.cachedObjectFactory because a simple-name read
     * of a static field declared further down is an illegal forward reference.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ((ObjectFactory.cachedObjectFactory == null)?(ObjectFactory.cachedObjectFactory = (loadClass("cz.cuni.mff.procasor.core.ObjectFactory"))):ObjectFactory.cachedObjectFactory));
    /**
     * Class.forName initializes the loaded class, so reading this field requires JAXBVersion to be
     * on the classpath. It uses the same caching idiom as the line above.
     */
    public final static Class version = ((ObjectFactory.cachedJAXBVersion == null)?(ObjectFactory.cachedJAXBVersion = (loadClass("cz.cuni.mff.procasor.core.impl.JAXBVersion"))):ObjectFactory.cachedJAXBVersion);
    /**
     * These cache fields must stay without initializers. An explicit "= null" would run after the
     * assignments made in the grammarInfo and version initializers above and wipe the cached Class
     * out, causing a second load later.
     */
    static Class cachedObjectFactory;
    static Class cachedJAXBVersion;
    /**
     * Each cached field holds one interface once loadClass has loaded it. The fields are
     * package-private and are only filled by the null-check-then-load expressions in this class's
     * static initialization.
     */
    static Class cachedTypeUseCaseModelUseCaseModelUseCasesType;
    static Class cachedTypeProjectProjectConceptualObjectType;
    static Class cachedTypeUseCaseModel;
    static Class cachedProject;
    static Class cachedEntity;
    static Class cachedTypeProCase;
    static Class cachedTypeUseCaseUseCaseActorType;
    static Class cachedTypeProject;
    static Class cachedConceptualObject;
    static Class cachedTypeUseCase;
    static Class cachedTypeEntityEntityModelsType;
    static Class cachedWord;
    static Class cachedTypeProjectProjectEntityType;
    static Class cachedTypeSemanticsSemanticsWordsType;
    static Class cachedTypeActor;
    static Class cachedTypeSentenceSentenceGeneratedSemanticsType;
    static Class cachedTypeUseCaseUseCaseBranchStepsType;
    static Class cachedTypeSentence;
    static Class cachedTypeWord;
    static Class cachedTypeUseCaseStep;
    static Class cachedTypeEntity;
    static Class cachedTypeSemantics;
    static Class cachedTypeUseCaseUseCaseProCaseType;
    static Class cachedUseCaseStep;
    static Class cachedUseCase;
    static Class cachedUseCaseModel;
    static Class cachedTypeUseCaseUseCaseUseCaseStepsType;
    static Class cachedActor;
    static Class cachedProCase;
    static Class cachedBranchStep;
    static Class cachedTypeSentenceSentenceManualSemanticsType;
    static Class cachedTypeBranchStep;
    static Class cachedSentence;
    static Class cachedTypeConceptualObject;
    static Class cachedSemantics;

    static {
        // Each entry reads its cache field, loads the interface if the field is still null, and
        // stores the loaded Class as the key. Nested interfaces are loaded with the binary name
        // using '$', because Class.forName does not accept the dotted source form.
        defaultImplementations.put(((cachedTypeUseCaseModelUseCaseModelUseCasesType == null)?(cachedTypeUseCaseModelUseCaseModelUseCasesType = (loadClass("cz.cuni.mff.procasor.core.TypeUseCaseModel$UseCaseModelUseCasesType"))):cachedTypeUseCaseModelUseCaseModelUseCasesType), "cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl.UseCaseModelUseCasesTypeImpl");
        defaultImplementations.put(((cachedTypeProjectProjectConceptualObjectType == null)?(cachedTypeProjectProjectConceptualObjectType = (loadClass("cz.cuni.mff.procasor.core.TypeProject$ProjectConceptualObjectType"))):cachedTypeProjectProjectConceptualObjectType), "cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectConceptualObjectTypeImpl");
        defaultImplementations.put(((cachedTypeUseCaseModel == null)?(cachedTypeUseCaseModel = (loadClass("cz.cuni.mff.procasor.core.TypeUseCaseModel"))):cachedTypeUseCaseModel), "cz.cuni.mff.procasor.core.impl.TypeUseCaseModelImpl");
        defaultImplementations.put(((cachedProject == null)?(cachedProject = (loadClass("cz.cuni.mff.procasor.core.Project"))):cachedProject), "cz.cuni.mff.procasor.core.impl.ProjectImpl");
        defaultImplementations.put(((cachedEntity == null)?(cachedEntity = (loadClass("cz.cuni.mff.procasor.core.Entity"))):cachedEntity), "cz.cuni.mff.procasor.core.impl.EntityImpl");
        defaultImplementations.put(((cachedTypeProCase == null)?(cachedTypeProCase = (loadClass("cz.cuni.mff.procasor.core.TypeProCase"))):cachedTypeProCase), "cz.cuni.mff.procasor.core.impl.TypeProCaseImpl");
        defaultImplementations.put(((cachedTypeUseCaseUseCaseActorType == null)?(cachedTypeUseCaseUseCaseActorType = (loadClass("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseActorType"))):cachedTypeUseCaseUseCaseActorType), "cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl.UseCaseActorTypeImpl");
        defaultImplementations.put(((cachedTypeProject == null)?(cachedTypeProject = (loadClass("cz.cuni.mff.procasor.core.TypeProject"))):cachedTypeProject), "cz.cuni.mff.procasor.core.impl.TypeProjectImpl");
        defaultImplementations.put(((cachedConceptualObject == null)?(cachedConceptualObject = (loadClass("cz.cuni.mff.procasor.core.ConceptualObject"))):cachedConceptualObject), "cz.cuni.mff.procasor.core.impl.ConceptualObjectImpl");
        defaultImplementations.put(((cachedTypeUseCase == null)?(cachedTypeUseCase = (loadClass("cz.cuni.mff.procasor.core.TypeUseCase"))):cachedTypeUseCase), "cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl");
        defaultImplementations.put(((cachedTypeEntityEntityModelsType == null)?(cachedTypeEntityEntityModelsType = (loadClass("cz.cuni.mff.procasor.core.TypeEntity$EntityModelsType"))):cachedTypeEntityEntityModelsType), "cz.cuni.mff.procasor.core.impl.TypeEntityImpl.EntityModelsTypeImpl");
        defaultImplementations.put(((cachedWord == null)?(cachedWord = (loadClass("cz.cuni.mff.procasor.core.Word"))):cachedWord), "cz.cuni.mff.procasor.core.impl.WordImpl");
        defaultImplementations.put(((cachedTypeProjectProjectEntityType == null)?(cachedTypeProjectProjectEntityType = (loadClass("cz.cuni.mff.procasor.core.TypeProject$ProjectEntityType"))):cachedTypeProjectProjectEntityType), "cz.cuni.mff.procasor.core.impl.TypeProjectImpl.ProjectEntityTypeImpl");
        defaultImplementations.put(((cachedTypeSemanticsSemanticsWordsType == null)?(cachedTypeSemanticsSemanticsWordsType = (loadClass("cz.cuni.mff.procasor.core.TypeSemantics$SemanticsWordsType"))):cachedTypeSemanticsSemanticsWordsType), "cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl.SemanticsWordsTypeImpl");
        defaultImplementations.put(((cachedTypeActor == null)?(cachedTypeActor = (loadClass("cz.cuni.mff.procasor.core.TypeActor"))):cachedTypeActor), "cz.cuni.mff.procasor.core.impl.TypeActorImpl");
        defaultImplementations.put(((cachedTypeSentenceSentenceGeneratedSemanticsType == null)?(cachedTypeSentenceSentenceGeneratedSemanticsType = (loadClass("cz.cuni.mff.procasor.core.TypeSentence$SentenceGeneratedSemanticsType"))):cachedTypeSentenceSentenceGeneratedSemanticsType), "cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl");
        defaultImplementations.put(((cachedTypeUseCaseUseCaseBranchStepsType == null)?(cachedTypeUseCaseUseCaseBranchStepsType = (loadClass("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseBranchStepsType"))):cachedTypeUseCaseUseCaseBranchStepsType), "cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl.UseCaseBranchStepsTypeImpl");
        defaultImplementations.put(((cachedTypeSentence == null)?(cachedTypeSentence = (loadClass("cz.cuni.mff.procasor.core.TypeSentence"))):cachedTypeSentence), "cz.cuni.mff.procasor.core.impl.TypeSentenceImpl");
        defaultImplementations.put(((cachedTypeWord == null)?(cachedTypeWord = (loadClass("cz.cuni.mff.procasor.core.TypeWord"))):cachedTypeWord), "cz.cuni.mff.procasor.core.impl.TypeWordImpl");
        defaultImplementations.put(((cachedTypeUseCaseStep == null)?(cachedTypeUseCaseStep = (loadClass("cz.cuni.mff.procasor.core.TypeUseCaseStep"))):cachedTypeUseCaseStep), "cz.cuni.mff.procasor.core.impl.TypeUseCaseStepImpl");
        defaultImplementations.put(((cachedTypeEntity == null)?(cachedTypeEntity = (loadClass("cz.cuni.mff.procasor.core.TypeEntity"))):cachedTypeEntity), "cz.cuni.mff.procasor.core.impl.TypeEntityImpl");
        defaultImplementations.put(((cachedTypeSemantics == null)?(cachedTypeSemantics = (loadClass("cz.cuni.mff.procasor.core.TypeSemantics"))):cachedTypeSemantics), "cz.cuni.mff.procasor.core.impl.TypeSemanticsImpl");
        defaultImplementations.put(((cachedTypeUseCaseUseCaseProCaseType == null)?(cachedTypeUseCaseUseCaseProCaseType = (loadClass("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseProCaseType"))):cachedTypeUseCaseUseCaseProCaseType), "cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl.UseCaseProCaseTypeImpl");
        defaultImplementations.put(((cachedUseCaseStep == null)?(cachedUseCaseStep = (loadClass("cz.cuni.mff.procasor.core.UseCaseStep"))):cachedUseCaseStep), "cz.cuni.mff.procasor.core.impl.UseCaseStepImpl");
        defaultImplementations.put(((cachedUseCase == null)?(cachedUseCase = (loadClass("cz.cuni.mff.procasor.core.UseCase"))):cachedUseCase), "cz.cuni.mff.procasor.core.impl.UseCaseImpl");
        // cachedUseCaseModel is filled here, so the rootTagMap entry for "UseCaseModel" further
        // down finds it non-null and reuses this Class without a second forName call. Word,
        // Sentence and the other root types follow the same pattern.
        defaultImplementations.put(((cachedUseCaseModel == null)?(cachedUseCaseModel = (loadClass("cz.cuni.mff.procasor.core.UseCaseModel"))):cachedUseCaseModel), "cz.cuni.mff.procasor.core.impl.UseCaseModelImpl");
        defaultImplementations.put(((cachedTypeUseCaseUseCaseUseCaseStepsType == null)?(cachedTypeUseCaseUseCaseUseCaseStepsType = (loadClass("cz.cuni.mff.procasor.core.TypeUseCase$UseCaseUseCaseStepsType"))):cachedTypeUseCaseUseCaseUseCaseStepsType), "cz.cuni.mff.procasor.core.impl.TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl");
        defaultImplementations.put(((cachedActor == null)?(cachedActor = (loadClass("cz.cuni.mff.procasor.core.Actor"))):cachedActor), "cz.cuni.mff.procasor.core.impl.ActorImpl");
        defaultImplementations.put(((cachedProCase == null)?(cachedProCase = (loadClass("cz.cuni.mff.procasor.core.ProCase"))):cachedProCase), "cz.cuni.mff.procasor.core.impl.ProCaseImpl");
        defaultImplementations.put(((cachedBranchStep == null)?(cachedBranchStep = (loadClass("cz.cuni.mff.procasor.core.BranchStep"))):cachedBranchStep), "cz.cuni.mff.procasor.core.impl.BranchStepImpl");
        defaultImplementations.put(((cachedTypeSentenceSentenceManualSemanticsType == null)?(cachedTypeSentenceSentenceManualSemanticsType = (loadClass("cz.cuni.mff.procasor.core.TypeSentence$SentenceManualSemanticsType"))):cachedTypeSentenceSentenceManualSemanticsType), "cz.cuni.mff.procasor.core.impl.TypeSentenceImpl.SentenceManualSemanticsTypeImpl");
        defaultImplementations.put(((cachedTypeBranchStep == null)?(cachedTypeBranchStep = (loadClass("cz.cuni.mff.procasor.core.TypeBranchStep"))):cachedTypeBranchStep), "cz.cuni.mff.procasor.core.impl.TypeBranchStepImpl");
        defaultImplementations.put(((cachedSentence == null)?(cachedSentence = (loadClass("cz.cuni.mff.procasor.core.Sentence"))):cachedSentence), "cz.cuni.mff.procasor.core.impl.SentenceImpl");
        defaultImplementations.put(((cachedTypeConceptualObject == null)?(cachedTypeConceptualObject = (loadClass("cz.cuni.mff.procasor.core.TypeConceptualObject"))):cachedTypeConceptualObject), "cz.cuni.mff.procasor.core.impl.TypeConceptualObjectImpl");
        defaultImplementations.put(((cachedSemantics == null)?(cachedSemantics = (loadClass("cz.cuni.mff.procasor.core.Semantics"))):cachedSemantics), "cz.cuni.mff.procasor.core.impl.SemanticsImpl");
        // Only 12 of the 35 interfaces get a root tag: the named element types. The Type-prefixed
        // types and the nested list types can appear only inside other elements. A document whose
        // root element is not listed here has no Class to map to.
        rootTagMap.put(new QName("", "UseCaseModel"), ((cachedUseCaseModel == null)?(cachedUseCaseModel = (loadClass("cz.cuni.mff.procasor.core.UseCaseModel"))):cachedUseCaseModel));
        rootTagMap.put(new QName("", "Word"), ((cachedWord == null)?(cachedWord = (loadClass("cz.cuni.mff.procasor.core.Word"))):cachedWord));
        rootTagMap.put(new QName("", "Sentence"), ((cachedSentence == null)?(cachedSentence = (loadClass("cz.cuni.mff.procasor.core.Sentence"))):cachedSentence));
        rootTagMap.put(new QName("", "UseCaseStep"), ((cachedUseCaseStep == null)?(cachedUseCaseStep = (loadClass("cz.cuni.mff.procasor.core.UseCaseStep"))):cachedUseCaseStep));
        rootTagMap.put(new QName("", "Semantics"), ((cachedSemantics == null)?(cachedSemantics = (loadClass("cz.cuni.mff.procasor.core.Semantics"))):cachedSemantics));
        rootTagMap.put(new QName("", "Entity"), ((cachedEntity == null)?(cachedEntity = (loadClass("cz.cuni.mff.procasor.core.Entity"))):cachedEntity));
        rootTagMap.put(new QName("", "UseCase"), ((cachedUseCase == null)?(cachedUseCase = (loadClass("cz.cuni.mff.procasor.core.UseCase"))):cachedUseCase));
        rootTagMap.put(new QName("", "ConceptualObject"), ((cachedConceptualObject == null)?(cachedConceptualObject = (loadClass("cz.cuni.mff.procasor.core.ConceptualObject"))):cachedConceptualObject));
        rootTagMap.put(new QName("", "ProCase"), ((cachedProCase == null)?(cachedProCase = (loadClass("cz.cuni.mff.procasor.core.ProCase"))):cachedProCase));
        rootTagMap.put(new QName("", "Project"), ((cachedProject == null)?(cachedProject = (loadClass("cz.cuni.mff.procasor.core.Project"))):cachedProject));
        rootTagMap.put(new QName("", "BranchStep"), ((cachedBranchStep == null)?(cachedBranchStep = (loadClass("cz.cuni.mff.procasor.core.BranchStep"))):cachedBranchStep));
        rootTagMap.put(new QName("", "Actor"), ((cachedActor == null)?(cachedActor = (loadClass("cz.cuni.mff.procasor.core.Actor"))):cachedActor));
    }

    /**
     * Every instance gets the same static grammarInfo, so all contexts created from this class
     * share both maps. Creating several ObjectFactory objects does not repeat class loading or map
     * filling.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Only delegates to DefaultJAXBContextImpl, so resolving an interface to its implementation is
     * left to the superclass and the defaultImplementations map.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Only delegates, so the superclass decides which property names are known and throws
     * PropertyException for any it does not recognize.
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Only delegates to the superclass. This override adds no validation or storage of its own.
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Like every create method below, this one calls the implementation constructor directly
     * instead of looking the class up in defaultImplementations. A change to a map entry therefore
     * does not change what this method returns, and the two must be kept in step by hand. The
     * JAXBException in the signature is never thrown by this body.
     */
    public TypeUseCaseModel.UseCaseModelUseCasesType createTypeUseCaseModelUseCaseModelUseCasesType()
        throws JAXBException
    {
        return new TypeUseCaseModelImpl.UseCaseModelUseCasesTypeImpl();
    }

    public TypeProject.ProjectConceptualObjectType createTypeProjectProjectConceptualObjectType()
        throws JAXBException
    {
        return new TypeProjectImpl.ProjectConceptualObjectTypeImpl();
    }

    public TypeUseCaseModel createTypeUseCaseModel()
        throws JAXBException
    {
        return new TypeUseCaseModelImpl();
    }

    /**
     * Returns a ProjectImpl, the same class named for Project in defaultImplementations. Each call
     * makes a new, unshared object.
     */
    public Project createProject()
        throws JAXBException
    {
        return new ProjectImpl();
    }

    public Entity createEntity()
        throws JAXBException
    {
        return new EntityImpl();
    }

    public TypeProCase createTypeProCase()
        throws JAXBException
    {
        return new TypeProCaseImpl();
    }

    public TypeUseCase.UseCaseActorType createTypeUseCaseUseCaseActorType()
        throws JAXBException
    {
        return new TypeUseCaseImpl.UseCaseActorTypeImpl();
    }

    public TypeProject createTypeProject()
        throws JAXBException
    {
        return new TypeProjectImpl();
    }

    public ConceptualObject createConceptualObject()
        throws JAXBException
    {
        return new ConceptualObjectImpl();
    }

    public TypeUseCase createTypeUseCase()
        throws JAXBException
    {
        return new TypeUseCaseImpl();
    }

    /**
     * Nested types such as EntityModelsType are created through the static nested implementation
     * class, so no enclosing TypeEntityImpl instance is needed.
     */
    public TypeEntity.EntityModelsType createTypeEntityEntityModelsType()
        throws JAXBException
    {
        return new TypeEntityImpl.EntityModelsTypeImpl();
    }

    public Word createWord()
        throws JAXBException
    {
        return new WordImpl();
    }

    public TypeProject.ProjectEntityType createTypeProjectProjectEntityType()
        throws JAXBException
    {
        return new TypeProjectImpl.ProjectEntityTypeImpl();
    }

    public TypeSemantics.SemanticsWordsType createTypeSemanticsSemanticsWordsType()
        throws JAXBException
    {
        return new TypeSemanticsImpl.SemanticsWordsTypeImpl();
    }

    public TypeActor createTypeActor()
        throws JAXBException
    {
        return new TypeActorImpl();
    }

    public TypeSentence.SentenceGeneratedSemanticsType createTypeSentenceSentenceGeneratedSemanticsType()
        throws JAXBException
    {
        return new TypeSentenceImpl.SentenceGeneratedSemanticsTypeImpl();
    }

    public TypeUseCase.UseCaseBranchStepsType createTypeUseCaseUseCaseBranchStepsType()
        throws JAXBException
    {
        return new TypeUseCaseImpl.UseCaseBranchStepsTypeImpl();
    }

    public TypeSentence createTypeSentence()
        throws JAXBException
    {
        return new TypeSentenceImpl();
    }

    public TypeWord createTypeWord()
        throws JAXBException
    {
        return new TypeWordImpl();
    }

    public TypeUseCaseStep createTypeUseCaseStep()
        throws JAXBException
    {
        return new TypeUseCaseStepImpl();
    }

    public TypeEntity createTypeEntity()
        throws JAXBException
    {
        return new TypeEntityImpl();
    }

    public TypeSemantics createTypeSemantics()
        throws JAXBException
    {
        return new TypeSemanticsImpl();
    }

    public TypeUseCase.UseCaseProCaseType createTypeUseCaseUseCaseProCaseType()
        throws JAXBException
    {
        return new TypeUseCaseImpl.UseCaseProCaseTypeImpl();
    }

    public UseCaseStep createUseCaseStep()
        throws JAXBException
    {
        return new UseCaseStepImpl();
    }

    public UseCase createUseCase()
        throws JAXBException
    {
        return new UseCaseImpl();
    }

    /**
     * Gives a fresh UseCaseModel, whose element name "UseCaseModel" is one of the root tags above,
     * so the object can serve as a document root.
     */
    public UseCaseModel createUseCaseModel()
        throws JAXBException
    {
        return new UseCaseModelImpl();
    }

    public TypeUseCase.UseCaseUseCaseStepsType createTypeUseCaseUseCaseUseCaseStepsType()
        throws JAXBException
    {
        return new TypeUseCaseImpl.UseCaseUseCaseStepsTypeImpl();
    }

    public Actor createActor()
        throws JAXBException
    {
        return new ActorImpl();
    }

    public ProCase createProCase()
        throws JAXBException
    {
        return new ProCaseImpl();
    }

    public BranchStep createBranchStep()
        throws JAXBException
    {
        return new BranchStepImpl();
    }

    /**
     * Manual and generated semantics on a sentence have separate interfaces and separate
     * implementation classes, so each has its own factory method and its own map entry.
     */
    public TypeSentence.SentenceManualSemanticsType createTypeSentenceSentenceManualSemanticsType()
        throws JAXBException
    {
        return new TypeSentenceImpl.SentenceManualSemanticsTypeImpl();
    }

    public TypeBranchStep createTypeBranchStep()
        throws JAXBException
    {
        return new TypeBranchStepImpl();
    }

    public Sentence createSentence()
        throws JAXBException
    {
        return new SentenceImpl();
    }

    public TypeConceptualObject createTypeConceptualObject()
        throws JAXBException
    {
        return new TypeConceptualObjectImpl();
    }

    /**
     * Semantics is the last of the 35 interfaces. Each has exactly one create method here and one
     * entry in defaultImplementations.
     */
    public Semantics createSemantics()
        throws JAXBException
    {
        return new SemanticsImpl();
    }

    /**
     * Converts the checked ClassNotFoundException into an Error, so the method can be called from
     * field initializers and the static block, which cannot throw checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            // Uses the class loader of ObjectFactory and initializes the named class as part of
            // loading it.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The JVM rethrows an Error raised during static initialization as it is, not wrapped
            // in ExceptionInInitializerError. A single missing interface therefore leaves
            // ObjectFactory in an erroneous state, and every later use of it fails with
            // NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
