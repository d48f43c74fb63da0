/*
 * Builds instances of every modeled FitLang type for EMF, so that parsers, loaders and editors can
 * create model objects without naming the implementation classes. Reflective callers pass an
 * EClass to create, which picks a factory method by the class's numeric classifier ID. Each typed
 * factory method returns a new, empty object that has no container yet, and the caller must attach
 * it to a model. init first looks for a factory already registered under the language's namespace
 * URI, so that code asking for the factory gets the shared instance.
 */
package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression;
import cz.cuni.mff.fitoptivis.fitLang.AndPredicate;
import cz.cuni.mff.fitoptivis.fitLang.ArrayAccessExpression;
import cz.cuni.mff.fitoptivis.fitLang.ArrayIndex;
import cz.cuni.mff.fitoptivis.fitLang.BoolExpression;
import cz.cuni.mff.fitoptivis.fitLang.BracketedExpression;
import cz.cuni.mff.fitoptivis.fitLang.CallExpression;
import cz.cuni.mff.fitoptivis.fitLang.ComparisonExpression;
import cz.cuni.mff.fitoptivis.fitLang.Component;
import cz.cuni.mff.fitoptivis.fitLang.ComponentRules;
import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.Element;
import cz.cuni.mff.fitoptivis.fitLang.Expression;
import cz.cuni.mff.fitoptivis.fitLang.FitLangFactory;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.HorizontalInterface;
import cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate;
import cz.cuni.mff.fitoptivis.fitLang.InPredicate;
import cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate;
import cz.cuni.mff.fitoptivis.fitLang.InlineArrayExpression;
import cz.cuni.mff.fitoptivis.fitLang.InlineObjectExpression;
import cz.cuni.mff.fitoptivis.fitLang.InputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.IntLiteral;
import cz.cuni.mff.fitoptivis.fitLang.Literal;
import cz.cuni.mff.fitoptivis.fitLang.Model;
import cz.cuni.mff.fitoptivis.fitLang.MultiplicativeExpression;
import cz.cuni.mff.fitoptivis.fitLang.NonQualityExpressionTerm;
import cz.cuni.mff.fitoptivis.fitLang.OrPredicate;
import cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.OutputsToPredicate;
import cz.cuni.mff.fitoptivis.fitLang.Predicate;
import cz.cuni.mff.fitoptivis.fitLang.PredicateBlock;
import cz.cuni.mff.fitoptivis.fitLang.PropertyAccessExpression;
import cz.cuni.mff.fitoptivis.fitLang.PropertyDeclaration;
import cz.cuni.mff.fitoptivis.fitLang.QualityDeclaration;
import cz.cuni.mff.fitoptivis.fitLang.QualityExpression;
import cz.cuni.mff.fitoptivis.fitLang.QualityPredicate;
import cz.cuni.mff.fitoptivis.fitLang.RequiresPredicate;
import cz.cuni.mff.fitoptivis.fitLang.RunsOnPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef;
import cz.cuni.mff.fitoptivis.fitLang.StringLiteral;
import cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SubExpression;
import cz.cuni.mff.fitoptivis.fitLang.SupportsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.Term;
import cz.cuni.mff.fitoptivis.fitLang.UnaryExpression;
import cz.cuni.mff.fitoptivis.fitLang.VerticalInterface;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class FitLangFactoryImpl extends EFactoryImpl implements FitLangFactory {
    /**
     * Returns the factory registered for the FitLang namespace URI if there is one, otherwise a
     * new instance. Looking in the registry first keeps one factory per package, so objects
     * created through it and through reflective EMF calls come from the same place.
     */
    public static FitLangFactory init() {
        try {
            // The cast assumes that whatever is registered under this URI implements
            // FitLangFactory. A ClassCastException, or any other failure during lookup, is caught
            // below rather than propagated.
            FitLangFactory theFitLangFactory = (FitLangFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.cuni.cz/mff/fitoptivis/FitLang");
            if (theFitLangFactory != null) {
                return theFitLangFactory;
            }
        } catch (Exception exception) {
            // A failed lookup is only logged. Control then reaches the fallback, so callers always
            // receive a usable factory, even if it is not the registered one.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached both when nothing is registered (the lookup returned null) and after a logged
        // exception. The new instance has no package set here, so getFitLangPackage on it depends
        // on EFactoryImpl's package field being assigned later.
        return new FitLangFactoryImpl();
    }

    /**
     * Public so that init and external tooling can instantiate the factory directly when the
     * registry has none.
     */
    public FitLangFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // The case numbers must match the classifier IDs that the package assigns to its EClasses.
        // If a class is inserted or reordered in the package, this table has to change with it.
        // For example, an EClass whose getClassifierID() is 9 produces a Configuration, and one
        // with ID 47 produces an ArrayAccessExpression.
        switch (eClass.getClassifierID()) {
            case 0: return createModel();
            case 1: return createElement();
            case 2: return createVerticalInterface();
            case 3: return createHorizontalInterface();
            case 4: return createSingleQualityDef();
            // Delegates to createSystem, whose return type is written fully qualified because a
            // bare System would resolve to java.lang.System.
            case 5: return createSystem();
            case 6: return createComponent();
            case 7: return createComponentRules();
            case 8: return createConfigurations();
            case 9: return createConfiguration();
            case 10: return createConfigurationBody();
            case 11: return createSupportsPredicate();
            case 12: return createRequiresPredicate();
            case 13: return createInputsPredicate();
            case 14: return createOutputsPredicate();
            case 15: return createPredicateBlock();
            case 16: return createIndependentPredicate();
            case 17: return createQualityPredicate();
            case 18: return createSubComponentPredicate();
            case 19: return createQualityDeclaration();
            case 20: return createPredicate();
            case 21: return createAndPredicate();
            case 22: return createOrPredicate();
            case 23: return createBoolExpression();
            case 24: return createComparisonExpression();
            case 25: return createExpression();
            case 26: return createSubExpression();
            case 27: return createAdditiveExpression();
            case 28: return createMultiplicativeExpression();
            case 29: return createTerm();
            case 30: return createNonQualityExpressionTerm();
            case 31: return createCallExpression();
            case 32: return createInlineArrayExpression();
            case 33: return createInlineObjectExpression();
            case 34: return createPropertyDeclaration();
            case 35: return createBracketedExpression();
            case 36: return createUnaryExpression();
            case 37: return createQualityExpression();
            case 38: return createArrayIndex();
            // Literal, like Predicate at 20 and Expression at 25, is created as an instance of its
            // own base implementation, not of a subtype. The caller therefore gets the general
            // node with none of the subtype's features.
            case 39: return createLiteral();
            case 40: return createIntLiteral();
            case 41: return createStringLiteral();
            case 42: return createInPredicate();
            case 43: return createRunsOnPredicate();
            case 44: return createOutputsToPredicate();
            case 45: return createImplicationPredicate();
            case 46: return createPropertyAccessExpression();
            case 47: return createArrayAccessExpression();
            default:
                // Any classifier ID outside 0 to 47, including one from an EClass of another
                // package that happens to be passed in, ends here. The message uses the class
                // name, not the ID.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Model createModel() {
        // A new object has no container and no resource. It stays detached until it is added to a
        // containment feature of another object, or directly to a resource.
        ModelImpl model = new ModelImpl();
        return model;
    }

    @Override
    public Element createElement() {
        ElementImpl element = new ElementImpl();
        return element;
    }

    @Override
    public VerticalInterface createVerticalInterface() {
        VerticalInterfaceImpl verticalInterface = new VerticalInterfaceImpl();
        return verticalInterface;
    }

    @Override
    public HorizontalInterface createHorizontalInterface() {
        // The returned object reports FitLangPackage.Literals.CHANNEL as its static class, so
        // reflective code and serialization see it as a Channel.
        HorizontalInterfaceImpl horizontalInterface = new HorizontalInterfaceImpl();
        return horizontalInterface;
    }

    @Override
    public SingleQualityDef createSingleQualityDef() {
        SingleQualityDefImpl singleQualityDef = new SingleQualityDefImpl();
        return singleQualityDef;
    }

    @Override
    public cz.cuni.mff.fitoptivis.fitLang.System createSystem() {
        SystemImpl system = new SystemImpl();
        return system;
    }

    @Override
    public Component createComponent() {
        ComponentImpl component = new ComponentImpl();
        return component;
    }

    @Override
    public ComponentRules createComponentRules() {
        ComponentRulesImpl componentRules = new ComponentRulesImpl();
        return componentRules;
    }

    @Override
    public Configurations createConfigurations() {
        ConfigurationsImpl configurations = new ConfigurationsImpl();
        return configurations;
    }

    @Override
    public Configuration createConfiguration() {
        ConfigurationImpl configuration = new ConfigurationImpl();
        return configuration;
    }

    @Override
    public ConfigurationBody createConfigurationBody() {
        ConfigurationBodyImpl configurationBody = new ConfigurationBodyImpl();
        return configurationBody;
    }

    @Override
    public SupportsPredicate createSupportsPredicate() {
        SupportsPredicateImpl supportsPredicate = new SupportsPredicateImpl();
        return supportsPredicate;
    }

    @Override
    public RequiresPredicate createRequiresPredicate() {
        RequiresPredicateImpl requiresPredicate = new RequiresPredicateImpl();
        return requiresPredicate;
    }

    @Override
    public InputsPredicate createInputsPredicate() {
        InputsPredicateImpl inputsPredicate = new InputsPredicateImpl();
        return inputsPredicate;
    }

    @Override
    public OutputsPredicate createOutputsPredicate() {
        OutputsPredicateImpl outputsPredicate = new OutputsPredicateImpl();
        return outputsPredicate;
    }

    @Override
    public PredicateBlock createPredicateBlock() {
        PredicateBlockImpl predicateBlock = new PredicateBlockImpl();
        return predicateBlock;
    }

    @Override
    public IndependentPredicate createIndependentPredicate() {
        IndependentPredicateImpl independentPredicate = new IndependentPredicateImpl();
        return independentPredicate;
    }

    @Override
    public QualityPredicate createQualityPredicate() {
        QualityPredicateImpl qualityPredicate = new QualityPredicateImpl();
        return qualityPredicate;
    }

    @Override
    public SubComponentPredicate createSubComponentPredicate() {
        SubComponentPredicateImpl subComponentPredicate = new SubComponentPredicateImpl();
        return subComponentPredicate;
    }

    @Override
    public QualityDeclaration createQualityDeclaration() {
        QualityDeclarationImpl qualityDeclaration = new QualityDeclarationImpl();
        return qualityDeclaration;
    }

    @Override
    public Predicate createPredicate() {
        PredicateImpl predicate = new PredicateImpl();
        return predicate;
    }

    @Override
    public AndPredicate createAndPredicate() {
        AndPredicateImpl andPredicate = new AndPredicateImpl();
        return andPredicate;
    }

    @Override
    public OrPredicate createOrPredicate() {
        OrPredicateImpl orPredicate = new OrPredicateImpl();
        return orPredicate;
    }

    @Override
    public BoolExpression createBoolExpression() {
        BoolExpressionImpl boolExpression = new BoolExpressionImpl();
        return boolExpression;
    }

    @Override
    public ComparisonExpression createComparisonExpression() {
        ComparisonExpressionImpl comparisonExpression = new ComparisonExpressionImpl();
        return comparisonExpression;
    }

    @Override
    public Expression createExpression() {
        ExpressionImpl expression = new ExpressionImpl();
        return expression;
    }

    @Override
    public SubExpression createSubExpression() {
        SubExpressionImpl subExpression = new SubExpressionImpl();
        return subExpression;
    }

    @Override
    public AdditiveExpression createAdditiveExpression() {
        AdditiveExpressionImpl additiveExpression = new AdditiveExpressionImpl();
        return additiveExpression;
    }

    @Override
    public MultiplicativeExpression createMultiplicativeExpression() {
        MultiplicativeExpressionImpl multiplicativeExpression = new MultiplicativeExpressionImpl();
        return multiplicativeExpression;
    }

    @Override
    public Term createTerm() {
        TermImpl term = new TermImpl();
        return term;
    }

    @Override
    public NonQualityExpressionTerm createNonQualityExpressionTerm() {
        NonQualityExpressionTermImpl nonQualityExpressionTerm = new NonQualityExpressionTermImpl();
        return nonQualityExpressionTerm;
    }

    @Override
    public CallExpression createCallExpression() {
        CallExpressionImpl callExpression = new CallExpressionImpl();
        return callExpression;
    }

    @Override
    public InlineArrayExpression createInlineArrayExpression() {
        InlineArrayExpressionImpl inlineArrayExpression = new InlineArrayExpressionImpl();
        return inlineArrayExpression;
    }

    @Override
    public InlineObjectExpression createInlineObjectExpression() {
        InlineObjectExpressionImpl inlineObjectExpression = new InlineObjectExpressionImpl();
        return inlineObjectExpression;
    }

    @Override
    public PropertyDeclaration createPropertyDeclaration() {
        PropertyDeclarationImpl propertyDeclaration = new PropertyDeclarationImpl();
        return propertyDeclaration;
    }

    @Override
    public BracketedExpression createBracketedExpression() {
        BracketedExpressionImpl bracketedExpression = new BracketedExpressionImpl();
        return bracketedExpression;
    }

    @Override
    public UnaryExpression createUnaryExpression() {
        UnaryExpressionImpl unaryExpression = new UnaryExpressionImpl();
        return unaryExpression;
    }

    @Override
    public QualityExpression createQualityExpression() {
        QualityExpressionImpl qualityExpression = new QualityExpressionImpl();
        return qualityExpression;
    }

    @Override
    public ArrayIndex createArrayIndex() {
        ArrayIndexImpl arrayIndex = new ArrayIndexImpl();
        return arrayIndex;
    }

    @Override
    public Literal createLiteral() {
        LiteralImpl literal = new LiteralImpl();
        return literal;
    }

    @Override
    public IntLiteral createIntLiteral() {
        IntLiteralImpl intLiteral = new IntLiteralImpl();
        return intLiteral;
    }

    @Override
    public StringLiteral createStringLiteral() {
        StringLiteralImpl stringLiteral = new StringLiteralImpl();
        return stringLiteral;
    }

    @Override
    public InPredicate createInPredicate() {
        InPredicateImpl inPredicate = new InPredicateImpl();
        return inPredicate;
    }

    @Override
    public RunsOnPredicate createRunsOnPredicate() {
        RunsOnPredicateImpl runsOnPredicate = new RunsOnPredicateImpl();
        return runsOnPredicate;
    }

    @Override
    public OutputsToPredicate createOutputsToPredicate() {
        OutputsToPredicateImpl outputsToPredicate = new OutputsToPredicateImpl();
        return outputsToPredicate;
    }

    @Override
    public ImplicationPredicate createImplicationPredicate() {
        ImplicationPredicateImpl implicationPredicate = new ImplicationPredicateImpl();
        return implicationPredicate;
    }

    @Override
    public PropertyAccessExpression createPropertyAccessExpression() {
        PropertyAccessExpressionImpl propertyAccessExpression = new PropertyAccessExpressionImpl();
        return propertyAccessExpression;
    }

    @Override
    public ArrayAccessExpression createArrayAccessExpression() {
        ArrayAccessExpressionImpl arrayAccessExpression = new ArrayAccessExpressionImpl();
        return arrayAccessExpression;
    }

    @Override
    public FitLangPackage getFitLangPackage() {
        // Casts the EPackage held by EFactoryImpl. The result is null until a package has been
        // assigned to this factory, for example for an instance made by the fallback in init that
        // was never registered.
        return (FitLangPackage) getEPackage();
    }

    @Deprecated
    public static FitLangPackage getPackage() {
        return FitLangPackage.eINSTANCE;
    }
}
