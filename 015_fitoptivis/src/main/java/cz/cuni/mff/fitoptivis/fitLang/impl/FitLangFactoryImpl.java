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
    try
    {
      // The registry is keyed by namespace URI, so this string must match the package's URI. If it
      // doesn't, the lookup misses and a second factory is built instead of reusing the registered
      // one.
      FitLangFactory theFitLangFactory = (FitLangFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.cuni.cz/mff/fitoptivis/FitLang");
      if (theFitLangFactory != null)
      {
        return theFitLangFactory;
      }
    }
    catch (Exception exception)
    {
      // If the object registered under that URI is not a FitLangFactory, the cast throws here. The
      // error is only logged, so init still returns a factory.
      EcorePlugin.INSTANCE.log(exception);
    }
    // The new factory is not added to the registry by this method, so the next call to init
    // without a registered factory builds yet another one.
    return new FitLangFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public FitLangFactoryImpl()
  {
    // The package is not set here. getEPackage returns whatever package this factory is later
    // bound to.
    super();
  }

  /**
   * Generic EMF entry point, used for example when loading resources. The typed create methods
   * below are the direct alternative and return the same kinds of objects.
   */
  @Override
  public EObject create(EClass eClass)
  {
    // classifier IDs follow the order of the classes in the package
    switch (eClass.getClassifierID())
    {
      // Each case number must equal the classifier ID that FitLangPackage assigns to that class.
      // Case 0 builds Model and case 47 builds ArrayAccessExpression, so there are 48 classes.
      // Adding or reordering a class in the package shifts the later IDs, so this switch and the
      // package have to change together or the wrong type gets created.
      case 0: return createModel();
      case 1: return createBudget();
      case 2: return createChannel();
      case 3: return createSingleQualityDef();
      case 4: return createSystem();
      case 5: return createComponent();
      case 6: return createComponentRules();
      case 7: return createConfigurations();
      case 8: return createConfiguration();
      case 9: return createConfigurationBody();
      case 10: return createSupportsPredicate();
      case 11: return createRequiresPredicate();
      case 12: return createInputsPredicate();
      case 13: return createOutputsPredicate();
      case 14: return createPredicateBlock();
      case 15: return createIndependentPredicate();
      case 16: return createQualityPredicate();
      case 17: return createSubComponentPredicate();
      case 18: return createQualityDeclaration();
      case 19: return createPredicate();
      case 20: return createAndPredicate();
      case 21: return createOrPredicate();
      case 22: return createBoolExpression();
      case 23: return createComparisonExpression();
      case 24: return createExpression();
      case 25: return createSubExpression();
      case 26: return createAdditiveExpression();
      case 27: return createMultiplicativeExpression();
      case 28: return createTerm();
      case 29: return createNonQualityExpressionTerm();
      case 30: return createCallExpression();
      case 31: return createInlineArrayExpression();
      case 32: return createInlineObjectExpression();
      case 33: return createPropertyDeclaration();
      case 34: return createBracketedExpression();
      case 35: return createUnaryExpression();
      case 36: return createQualityExpression();
      case 37: return createArrayIndex();
      case 38: return createLiteral();
      case 39: return createIntLiteral();
      case 40: return createStringLiteral();
      case 41: return createInPredicate();
      case 42: return createRunsOnPredicate();
      case 43: return createOutputsToPredicate();
      case 44: return createConfiguredAsPredicate();
      case 45: return createImplicationPredicate();
      case 46: return createPropertyAccessExpression();
      case 47: return createArrayAccessExpression();
      default:
        // Any ID outside 0 to 47 ends here. Only the ID is read, not the owning package, so
        // callers must pass classes from this package.
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  public Model createModel()
  {
    // A created object has no container and all its features are unset. It joins a model tree only
    // when added to a containment feature, such as Model.getBudgets().
    ModelImpl model = new ModelImpl();
    return model;
  }

  public Budget createBudget()
  {
    BudgetImpl budget = new BudgetImpl();
    return budget;
  }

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
   * The return type is fully qualified because an unqualified System in this file resolves to
   * java.lang.System. Importing the model's System would hide java.lang.System for the whole file.
   */
  public cz.cuni.mff.fitoptivis.fitLang.System createSystem()
  {
    SystemImpl system = new SystemImpl();
    return system;
  }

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
   * InputsPredicate, OutputsPredicate, SupportsPredicate and RequiresPredicate have the same
   * shape, a name, an array index and a predicate block. They differ only in the type their
   * reference points to, Channel or Budget.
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

  /**
   * Predicate, Expression, Term and Literal are concrete in this model, so they can be created
   * directly as well as through their subtypes.
   */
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

  public FitLangPackage getFitLangPackage()
  {
    // The cast holds only while this factory is bound to the FitLang package. A factory bound to
    // another package would throw ClassCastException here.
    return (FitLangPackage)getEPackage();
  }

  @Deprecated
  public static FitLangPackage getPackage()
  {
    // This returns the static package instance, whichever package this factory is bound to.
    // getFitLangPackage reads the package the instance was actually bound to.
    return FitLangPackage.eINSTANCE;
  }

} //FitLangFactoryImpl
