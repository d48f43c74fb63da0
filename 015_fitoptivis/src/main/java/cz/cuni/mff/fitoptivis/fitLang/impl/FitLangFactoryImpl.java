/*
 * Supplies the FitLang model objects to EMF and to callers. On first use of
 * FitLangFactory.eINSTANCE, init either reuses the factory already registered for the package
 * namespace or builds a new one. After that, every object comes from one of the typed create
 * methods, each of which returns a new implementation instance. The reflective create(EClass)
 * entry point sends a classifier ID to the matching typed method, and getFitLangPackage exposes
 * the package the factory is bound to.
 */
package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression;
import cz.cuni.mff.fitoptivis.fitLang.AndPredicate;
import cz.cuni.mff.fitoptivis.fitLang.ArrayAccessExpression;
import cz.cuni.mff.fitoptivis.fitLang.ArrayIndex;
import cz.cuni.mff.fitoptivis.fitLang.BoolExpression;
import cz.cuni.mff.fitoptivis.fitLang.BracketedExpression;
import cz.cuni.mff.fitoptivis.fitLang.Budget;
import cz.cuni.mff.fitoptivis.fitLang.CallExpression;
import cz.cuni.mff.fitoptivis.fitLang.Channel;
import cz.cuni.mff.fitoptivis.fitLang.ComparisonExpression;
import cz.cuni.mff.fitoptivis.fitLang.Component;
import cz.cuni.mff.fitoptivis.fitLang.ComponentRules;
import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.Expression;
import cz.cuni.mff.fitoptivis.fitLang.FitLangFactory;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class FitLangFactoryImpl extends EFactoryImpl implements FitLangFactory
{
  /**
   * Returns the factory registered for the package namespace, or a new one if none is registered.
   */
  public static FitLangFactory init()
  {
    // The lookup and the cast both sit inside the try, so any failure, including a
    // ClassCastException, is caught and the method still produces a factory.
    try
    {
      // The registry is keyed by namespace URI, and the result is cast to FitLangFactory. If
      // something else is registered under the same URI and is not a FitLangFactory, the cast
      // throws and control moves to the catch.
      FitLangFactory theFitLangFactory = (FitLangFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.cuni.cz/mff/fitoptivis/FitLang");
      // A null result means no factory is registered under that URI, so the method goes on to the
      // fallback below.
      if (theFitLangFactory != null)
      {
        // Returning the registered instance means eINSTANCE and any registry-based lookup share
        // one factory object, not two.
        return theFitLangFactory;
      }
    }
    catch (Exception exception)
    {
      // The exception is only logged and never rethrown, so a broken registry entry leads to the
      // fallback and does not fail class initialization.
      EcorePlugin.INSTANCE.log(exception);
    }
    // Fallback for both the not-registered case and the exception case. init does not place this
    // new instance in the registry itself, so each call that reaches this line returns a distinct
    // factory.
    return new FitLangFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public FitLangFactoryImpl()
  {
    // The constructor only runs the EFactoryImpl setup and does not bind a package itself. Until
    // one is bound, getFitLangPackage reflects whatever getEPackage returns.
    super();
  }

  /**
   * Reflective creation, used by generic EMF code that holds only an EClass. Only the classifier
   * ID is compared, never the owning package, so callers must pass an EClass from FitLangPackage.
   * Adding a model class needs both a new case here and a new typed create method, or this switch
   * rejects it.
   */
  @Override
  public EObject create(EClass eClass)
  {
    // classifier IDs follow the order of the classes in the package
    switch (eClass.getClassifierID())
    {
      // Example: an EClass whose classifier ID equals FitLangPackage.MODEL leads to createModel
      // and comes back as a new ModelImpl typed as EObject.
      case FitLangPackage.MODEL: return createModel();
      case FitLangPackage.BUDGET: return createBudget();
      case FitLangPackage.CHANNEL: return createChannel();
      case FitLangPackage.SINGLE_QUALITY_DEF: return createSingleQualityDef();
      case FitLangPackage.SYSTEM: return createSystem();
      case FitLangPackage.COMPONENT: return createComponent();
      case FitLangPackage.COMPONENT_RULES: return createComponentRules();
      case FitLangPackage.CONFIGURATIONS: return createConfigurations();
      case FitLangPackage.CONFIGURATION: return createConfiguration();
      case FitLangPackage.CONFIGURATION_BODY: return createConfigurationBody();
      case FitLangPackage.SUPPORTS_PREDICATE: return createSupportsPredicate();
      case FitLangPackage.REQUIRES_PREDICATE: return createRequiresPredicate();
      case FitLangPackage.INPUTS_PREDICATE: return createInputsPredicate();
      case FitLangPackage.OUTPUTS_PREDICATE: return createOutputsPredicate();
      case FitLangPackage.PREDICATE_BLOCK: return createPredicateBlock();
      case FitLangPackage.INDEPENDENT_PREDICATE: return createIndependentPredicate();
      case FitLangPackage.QUALITY_PREDICATE: return createQualityPredicate();
      case FitLangPackage.SUB_COMPONENT_PREDICATE: return createSubComponentPredicate();
      case FitLangPackage.QUALITY_DECLARATION: return createQualityDeclaration();
      // The base Predicate class is itself instantiable, so a plain Predicate object can be
      // created even though subtypes such as ConfiguredAsPredicate extend it.
      case FitLangPackage.PREDICATE: return createPredicate();
      case FitLangPackage.AND_PREDICATE: return createAndPredicate();
      case FitLangPackage.OR_PREDICATE: return createOrPredicate();
      case FitLangPackage.BOOL_EXPRESSION: return createBoolExpression();
      case FitLangPackage.COMPARISON_EXPRESSION: return createComparisonExpression();
      // Expression likewise has its own concrete instance, separate from its more specific
      // expression classes.
      case FitLangPackage.EXPRESSION: return createExpression();
      case FitLangPackage.SUB_EXPRESSION: return createSubExpression();
      case FitLangPackage.ADDITIVE_EXPRESSION: return createAdditiveExpression();
      case FitLangPackage.MULTIPLICATIVE_EXPRESSION: return createMultiplicativeExpression();
      case FitLangPackage.TERM: return createTerm();
      case FitLangPackage.NON_QUALITY_EXPRESSION_TERM: return createNonQualityExpressionTerm();
      case FitLangPackage.CALL_EXPRESSION: return createCallExpression();
      case FitLangPackage.INLINE_ARRAY_EXPRESSION: return createInlineArrayExpression();
      case FitLangPackage.INLINE_OBJECT_EXPRESSION: return createInlineObjectExpression();
      case FitLangPackage.PROPERTY_DECLARATION: return createPropertyDeclaration();
      case FitLangPackage.BRACKETED_EXPRESSION: return createBracketedExpression();
      case FitLangPackage.UNARY_EXPRESSION: return createUnaryExpression();
      case FitLangPackage.QUALITY_EXPRESSION: return createQualityExpression();
      case FitLangPackage.ARRAY_INDEX: return createArrayIndex();
      // Literal is created directly here, as well as through its int and string variants in the
      // next two cases.
      case FitLangPackage.LITERAL: return createLiteral();
      case FitLangPackage.INT_LITERAL: return createIntLiteral();
      case FitLangPackage.STRING_LITERAL: return createStringLiteral();
      case FitLangPackage.IN_PREDICATE: return createInPredicate();
      case FitLangPackage.RUNS_ON_PREDICATE: return createRunsOnPredicate();
      case FitLangPackage.OUTPUTS_TO_PREDICATE: return createOutputsToPredicate();
      case FitLangPackage.CONFIGURED_AS_PREDICATE: return createConfiguredAsPredicate();
      case FitLangPackage.IMPLICATION_PREDICATE: return createImplicationPredicate();
      case FitLangPackage.PROPERTY_ACCESS_EXPRESSION: return createPropertyAccessExpression();
      case FitLangPackage.ARRAY_ACCESS_EXPRESSION: return createArrayAccessExpression();
      // Any classifier ID without a case ends here. The error message uses the EClass name, which
      // helps trace which class was passed in.
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Each typed create method calls the implementation constructor directly. Every call therefore
   * yields a new object, and no instance is reused or shared between calls.
   */
  public Model createModel()
  {
    ModelImpl model = new ModelImpl();
    return model;
  }

  /**
   * A new Budget owns its quality definitions through a containment list, so the definitions added
   * to it belong to that budget alone.
   */
  public Budget createBudget()
  {
    BudgetImpl budget = new BudgetImpl();
    return budget;
  }

  /**
   * Channel has the same shape as Budget: a name plus a containment list of SingleQualityDef
   * objects.
   */
  public Channel createChannel()
  {
    ChannelImpl channel = new ChannelImpl();
    return channel;
  }

  public SingleQualityDef createSingleQualityDef()
  {
    SingleQualityDefImpl singleQualityDef = new SingleQualityDefImpl();
    return singleQualityDef;
  }

  /**
   * The return type is fully qualified because this package does not import the model System type.
   * Written unqualified, System would resolve to java.lang.System.
   */
  public cz.cuni.mff.fitoptivis.fitLang.System createSystem()
  {
    SystemImpl system = new SystemImpl();
    return system;
  }

  /**
   * Component holds its ComponentRules as a single containment reference, which the caller sets
   * after creation.
   */
  public Component createComponent()
  {
    ComponentImpl component = new ComponentImpl();
    return component;
  }

  public ComponentRules createComponentRules()
  {
    ComponentRulesImpl componentRules = new ComponentRulesImpl();
    return componentRules;
  }

  public Configurations createConfigurations()
  {
    ConfigurationsImpl configurations = new ConfigurationsImpl();
    return configurations;
  }

  public Configuration createConfiguration()
  {
    ConfigurationImpl configuration = new ConfigurationImpl();
    return configuration;
  }

  public ConfigurationBody createConfigurationBody()
  {
    ConfigurationBodyImpl configurationBody = new ConfigurationBodyImpl();
    return configurationBody;
  }

  /**
   * SupportsPredicate and RequiresPredicate refer to a Budget as their environment, and they
   * contain an ArrayIndex and a PredicateBlock.
   */
  public SupportsPredicate createSupportsPredicate()
  {
    SupportsPredicateImpl supportsPredicate = new SupportsPredicateImpl();
    return supportsPredicate;
  }

  public RequiresPredicate createRequiresPredicate()
  {
    RequiresPredicateImpl requiresPredicate = new RequiresPredicateImpl();
    return requiresPredicate;
  }

  /**
   * InputsPredicate and OutputsPredicate refer to a Channel in place of a Budget; their other
   * features match the Supports and Requires forms.
   */
  public InputsPredicate createInputsPredicate()
  {
    InputsPredicateImpl inputsPredicate = new InputsPredicateImpl();
    return inputsPredicate;
  }

  public OutputsPredicate createOutputsPredicate()
  {
    OutputsPredicateImpl outputsPredicate = new OutputsPredicateImpl();
    return outputsPredicate;
  }

  public PredicateBlock createPredicateBlock()
  {
    PredicateBlockImpl predicateBlock = new PredicateBlockImpl();
    return predicateBlock;
  }

  public IndependentPredicate createIndependentPredicate()
  {
    IndependentPredicateImpl independentPredicate = new IndependentPredicateImpl();
    return independentPredicate;
  }

  public QualityPredicate createQualityPredicate()
  {
    QualityPredicateImpl qualityPredicate = new QualityPredicateImpl();
    return qualityPredicate;
  }

  public SubComponentPredicate createSubComponentPredicate()
  {
    SubComponentPredicateImpl subComponentPredicate = new SubComponentPredicateImpl();
    return subComponentPredicate;
  }

  public QualityDeclaration createQualityDeclaration()
  {
    QualityDeclarationImpl qualityDeclaration = new QualityDeclarationImpl();
    return qualityDeclaration;
  }

  public Predicate createPredicate()
  {
    PredicateImpl predicate = new PredicateImpl();
    return predicate;
  }

  public AndPredicate createAndPredicate()
  {
    AndPredicateImpl andPredicate = new AndPredicateImpl();
    return andPredicate;
  }

  public OrPredicate createOrPredicate()
  {
    OrPredicateImpl orPredicate = new OrPredicateImpl();
    return orPredicate;
  }

  public BoolExpression createBoolExpression()
  {
    BoolExpressionImpl boolExpression = new BoolExpressionImpl();
    return boolExpression;
  }

  public ComparisonExpression createComparisonExpression()
  {
    ComparisonExpressionImpl comparisonExpression = new ComparisonExpressionImpl();
    return comparisonExpression;
  }

  public Expression createExpression()
  {
    ExpressionImpl expression = new ExpressionImpl();
    return expression;
  }

  public SubExpression createSubExpression()
  {
    SubExpressionImpl subExpression = new SubExpressionImpl();
    return subExpression;
  }

  public AdditiveExpression createAdditiveExpression()
  {
    AdditiveExpressionImpl additiveExpression = new AdditiveExpressionImpl();
    return additiveExpression;
  }

  public MultiplicativeExpression createMultiplicativeExpression()
  {
    MultiplicativeExpressionImpl multiplicativeExpression = new MultiplicativeExpressionImpl();
    return multiplicativeExpression;
  }

  public Term createTerm()
  {
    TermImpl term = new TermImpl();
    return term;
  }

  public NonQualityExpressionTerm createNonQualityExpressionTerm()
  {
    NonQualityExpressionTermImpl nonQualityExpressionTerm = new NonQualityExpressionTermImpl();
    return nonQualityExpressionTerm;
  }

  public CallExpression createCallExpression()
  {
    CallExpressionImpl callExpression = new CallExpressionImpl();
    return callExpression;
  }

  public InlineArrayExpression createInlineArrayExpression()
  {
    InlineArrayExpressionImpl inlineArrayExpression = new InlineArrayExpressionImpl();
    return inlineArrayExpression;
  }

  public InlineObjectExpression createInlineObjectExpression()
  {
    InlineObjectExpressionImpl inlineObjectExpression = new InlineObjectExpressionImpl();
    return inlineObjectExpression;
  }

  public PropertyDeclaration createPropertyDeclaration()
  {
    PropertyDeclarationImpl propertyDeclaration = new PropertyDeclarationImpl();
    return propertyDeclaration;
  }

  public BracketedExpression createBracketedExpression()
  {
    BracketedExpressionImpl bracketedExpression = new BracketedExpressionImpl();
    return bracketedExpression;
  }

  public UnaryExpression createUnaryExpression()
  {
    UnaryExpressionImpl unaryExpression = new UnaryExpressionImpl();
    return unaryExpression;
  }

  public QualityExpression createQualityExpression()
  {
    QualityExpressionImpl qualityExpression = new QualityExpressionImpl();
    return qualityExpression;
  }

  public ArrayIndex createArrayIndex()
  {
    ArrayIndexImpl arrayIndex = new ArrayIndexImpl();
    return arrayIndex;
  }

  public Literal createLiteral()
  {
    LiteralImpl literal = new LiteralImpl();
    return literal;
  }

  public IntLiteral createIntLiteral()
  {
    IntLiteralImpl intLiteral = new IntLiteralImpl();
    return intLiteral;
  }

  public StringLiteral createStringLiteral()
  {
    StringLiteralImpl stringLiteral = new StringLiteralImpl();
    return stringLiteral;
  }

  public InPredicate createInPredicate()
  {
    InPredicateImpl inPredicate = new InPredicateImpl();
    return inPredicate;
  }

  public RunsOnPredicate createRunsOnPredicate()
  {
    RunsOnPredicateImpl runsOnPredicate = new RunsOnPredicateImpl();
    return runsOnPredicate;
  }

  public OutputsToPredicate createOutputsToPredicate()
  {
    OutputsToPredicateImpl outputsToPredicate = new OutputsToPredicateImpl();
    return outputsToPredicate;
  }

  /**
   * ConfiguredAsPredicate extends Predicate, so the returned object can be placed anywhere a
   * Predicate is accepted. It holds a QualityExpression as its component and a configuration
   * string.
   */
  public ConfiguredAsPredicate createConfiguredAsPredicate()
  {
    ConfiguredAsPredicateImpl configuredAsPredicate = new ConfiguredAsPredicateImpl();
    return configuredAsPredicate;
  }

  public ImplicationPredicate createImplicationPredicate()
  {
    ImplicationPredicateImpl implicationPredicate = new ImplicationPredicateImpl();
    return implicationPredicate;
  }

  public PropertyAccessExpression createPropertyAccessExpression()
  {
    PropertyAccessExpressionImpl propertyAccessExpression = new PropertyAccessExpressionImpl();
    return propertyAccessExpression;
  }

  public ArrayAccessExpression createArrayAccessExpression()
  {
    ArrayAccessExpressionImpl arrayAccessExpression = new ArrayAccessExpressionImpl();
    return arrayAccessExpression;
  }

  /**
   * The cast returns null when no package is bound. It throws a ClassCastException when the bound
   * package is not a FitLangPackage.
   */
  public FitLangPackage getFitLangPackage()
  {
    return (FitLangPackage)getEPackage();
  }

  /**
   * This static accessor reads FitLangPackage.eINSTANCE directly and ignores the package bound to
   * any particular factory instance.
   */
  @Deprecated
  public static FitLangPackage getPackage()
  {
    return FitLangPackage.eINSTANCE;
  }

} //FitLangFactoryImpl
