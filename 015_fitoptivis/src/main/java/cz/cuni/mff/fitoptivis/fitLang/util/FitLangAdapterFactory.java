package cz.cuni.mff.fitoptivis.fitLang.util;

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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see cz.cuni.mff.fitoptivis.fitLang.FitLangPackage
 * @generated
 */
public class FitLangAdapterFactory extends AdapterFactoryImpl
{
  /**
	 * The cached model package.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 * @generated
	 */
  protected static FitLangPackage modelPackage;

  /**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 * @generated
	 */
  public FitLangAdapterFactory()
  {
    if (modelPackage == null)
    {
      modelPackage = FitLangPackage.eINSTANCE;
    }
  }

  /**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
  @Override
  public boolean isFactoryForType(Object object)
  {
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    return false;
  }

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 * @generated
	 */
  protected FitLangSwitch<Adapter> modelSwitch =
    new FitLangSwitch<Adapter>()
    {
      @Override
      public Adapter caseModel(Model object)
      {
        return createModelAdapter();
      }
      @Override
      public Adapter caseBudget(Budget object)
      {
        return createBudgetAdapter();
      }
      @Override
      public Adapter caseChannel(Channel object)
      {
        return createChannelAdapter();
      }
      @Override
      public Adapter caseSingleQualityDef(SingleQualityDef object)
      {
        return createSingleQualityDefAdapter();
      }
      @Override
      public Adapter caseSystem(cz.cuni.mff.fitoptivis.fitLang.System object)
      {
        return createSystemAdapter();
      }
      @Override
      public Adapter caseComponent(Component object)
      {
        return createComponentAdapter();
      }
      @Override
      public Adapter caseComponentRules(ComponentRules object)
      {
        return createComponentRulesAdapter();
      }
      @Override
      public Adapter caseConfigurations(Configurations object)
      {
        return createConfigurationsAdapter();
      }
      @Override
      public Adapter caseConfiguration(Configuration object)
      {
        return createConfigurationAdapter();
      }
      @Override
      public Adapter caseConfigurationBody(ConfigurationBody object)
      {
        return createConfigurationBodyAdapter();
      }
      @Override
      public Adapter caseSupportsPredicate(SupportsPredicate object)
      {
        return createSupportsPredicateAdapter();
      }
      @Override
      public Adapter caseRequiresPredicate(RequiresPredicate object)
      {
        return createRequiresPredicateAdapter();
      }
      @Override
      public Adapter caseInputsPredicate(InputsPredicate object)
      {
        return createInputsPredicateAdapter();
      }
      @Override
      public Adapter caseOutputsPredicate(OutputsPredicate object)
      {
        return createOutputsPredicateAdapter();
      }
      @Override
      public Adapter casePredicateBlock(PredicateBlock object)
      {
        return createPredicateBlockAdapter();
      }
      @Override
      public Adapter caseIndependentPredicate(IndependentPredicate object)
      {
        return createIndependentPredicateAdapter();
      }
      @Override
      public Adapter caseQualityPredicate(QualityPredicate object)
      {
        return createQualityPredicateAdapter();
      }
      @Override
      public Adapter caseSubComponentPredicate(SubComponentPredicate object)
      {
        return createSubComponentPredicateAdapter();
      }
      @Override
      public Adapter caseQualityDeclaration(QualityDeclaration object)
      {
        return createQualityDeclarationAdapter();
      }
      @Override
      public Adapter casePredicate(Predicate object)
      {
        return createPredicateAdapter();
      }
      @Override
      public Adapter caseAndPredicate(AndPredicate object)
      {
        return createAndPredicateAdapter();
      }
      @Override
      public Adapter caseOrPredicate(OrPredicate object)
      {
        return createOrPredicateAdapter();
      }
      @Override
      public Adapter caseBoolExpression(BoolExpression object)
      {
        return createBoolExpressionAdapter();
      }
      @Override
      public Adapter caseComparisonExpression(ComparisonExpression object)
      {
        return createComparisonExpressionAdapter();
      }
      @Override
      public Adapter caseExpression(Expression object)
      {
        return createExpressionAdapter();
      }
      @Override
      public Adapter caseSubExpression(SubExpression object)
      {
        return createSubExpressionAdapter();
      }
      @Override
      public Adapter caseAdditiveExpression(AdditiveExpression object)
      {
        return createAdditiveExpressionAdapter();
      }
      @Override
      public Adapter caseMultiplicativeExpression(MultiplicativeExpression object)
      {
        return createMultiplicativeExpressionAdapter();
      }
      @Override
      public Adapter caseTerm(Term object)
      {
        return createTermAdapter();
      }
      @Override
      public Adapter caseNonQualityExpressionTerm(NonQualityExpressionTerm object)
      {
        return createNonQualityExpressionTermAdapter();
      }
      @Override
      public Adapter caseCallExpression(CallExpression object)
      {
        return createCallExpressionAdapter();
      }
      @Override
      public Adapter caseInlineArrayExpression(InlineArrayExpression object)
      {
        return createInlineArrayExpressionAdapter();
      }
      @Override
      public Adapter caseInlineObjectExpression(InlineObjectExpression object)
      {
        return createInlineObjectExpressionAdapter();
      }
      @Override
      public Adapter casePropertyDeclaration(PropertyDeclaration object)
      {
        return createPropertyDeclarationAdapter();
      }
      @Override
      public Adapter caseBracketedExpression(BracketedExpression object)
      {
        return createBracketedExpressionAdapter();
      }
      @Override
      public Adapter caseUnaryExpression(UnaryExpression object)
      {
        return createUnaryExpressionAdapter();
      }
      @Override
      public Adapter caseQualityExpression(QualityExpression object)
      {
        return createQualityExpressionAdapter();
      }
      @Override
      public Adapter caseArrayIndex(ArrayIndex object)
      {
        return createArrayIndexAdapter();
      }
      @Override
      public Adapter caseLiteral(Literal object)
      {
        return createLiteralAdapter();
      }
      @Override
      public Adapter caseIntLiteral(IntLiteral object)
      {
        return createIntLiteralAdapter();
      }
      @Override
      public Adapter caseStringLiteral(StringLiteral object)
      {
        return createStringLiteralAdapter();
      }
      @Override
      public Adapter caseInPredicate(InPredicate object)
      {
        return createInPredicateAdapter();
      }
      @Override
      public Adapter caseRunsOnPredicate(RunsOnPredicate object)
      {
        return createRunsOnPredicateAdapter();
      }
      @Override
      public Adapter caseOutputsToPredicate(OutputsToPredicate object)
      {
        return createOutputsToPredicateAdapter();
      }
      @Override
      public Adapter caseConfiguredAsPredicate(ConfiguredAsPredicate object)
      {
        return createConfiguredAsPredicateAdapter();
      }
      @Override
      public Adapter caseImplicationPredicate(ImplicationPredicate object)
      {
        return createImplicationPredicateAdapter();
      }
      @Override
      public Adapter casePropertyAccessExpression(PropertyAccessExpression object)
      {
        return createPropertyAccessExpressionAdapter();
      }
      @Override
      public Adapter caseArrayAccessExpression(ArrayAccessExpression object)
      {
        return createArrayAccessExpressionAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object)
      {
        return createEObjectAdapter();
      }
    };

  /**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
  @Override
  public Adapter createAdapter(Notifier target)
  {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Model <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Model
	 * @generated
	 */
	public Adapter createModelAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Budget <em>Budget</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Budget
	 * @generated
	 */
	public Adapter createBudgetAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Channel <em>Channel</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Channel
	 * @generated
	 */
	public Adapter createChannelAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef <em>Single Quality Def</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef
	 * @generated
	 */
	public Adapter createSingleQualityDefAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.System <em>System</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.System
	 * @generated
	 */
	public Adapter createSystemAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Component <em>Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Component
	 * @generated
	 */
	public Adapter createComponentAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ComponentRules <em>Component Rules</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ComponentRules
	 * @generated
	 */
	public Adapter createComponentRulesAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Configurations <em>Configurations</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Configurations
	 * @generated
	 */
	public Adapter createConfigurationsAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Configuration <em>Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Configuration
	 * @generated
	 */
	public Adapter createConfigurationAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody <em>Configuration Body</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody
	 * @generated
	 */
	public Adapter createConfigurationBodyAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.SupportsPredicate <em>Supports Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.SupportsPredicate
	 * @generated
	 */
	public Adapter createSupportsPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.RequiresPredicate <em>Requires Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.RequiresPredicate
	 * @generated
	 */
	public Adapter createRequiresPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.InputsPredicate <em>Inputs Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.InputsPredicate
	 * @generated
	 */
	public Adapter createInputsPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate <em>Outputs Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate
	 * @generated
	 */
	public Adapter createOutputsPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.PredicateBlock <em>Predicate Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.PredicateBlock
	 * @generated
	 */
	public Adapter createPredicateBlockAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate <em>Independent Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate
	 * @generated
	 */
	public Adapter createIndependentPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.QualityPredicate <em>Quality Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.QualityPredicate
	 * @generated
	 */
	public Adapter createQualityPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate <em>Sub Component Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate
	 * @generated
	 */
	public Adapter createSubComponentPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.QualityDeclaration <em>Quality Declaration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.QualityDeclaration
	 * @generated
	 */
	public Adapter createQualityDeclarationAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Predicate <em>Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Predicate
	 * @generated
	 */
	public Adapter createPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.AndPredicate <em>And Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.AndPredicate
	 * @generated
	 */
	public Adapter createAndPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.OrPredicate <em>Or Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.OrPredicate
	 * @generated
	 */
	public Adapter createOrPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.BoolExpression <em>Bool Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.BoolExpression
	 * @generated
	 */
	public Adapter createBoolExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ComparisonExpression <em>Comparison Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ComparisonExpression
	 * @generated
	 */
	public Adapter createComparisonExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Expression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Expression
	 * @generated
	 */
	public Adapter createExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.SubExpression <em>Sub Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.SubExpression
	 * @generated
	 */
	public Adapter createSubExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression <em>Additive Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression
	 * @generated
	 */
	public Adapter createAdditiveExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.MultiplicativeExpression <em>Multiplicative Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.MultiplicativeExpression
	 * @generated
	 */
	public Adapter createMultiplicativeExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Term <em>Term</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Term
	 * @generated
	 */
	public Adapter createTermAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.NonQualityExpressionTerm <em>Non Quality Expression Term</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.NonQualityExpressionTerm
	 * @generated
	 */
	public Adapter createNonQualityExpressionTermAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.CallExpression <em>Call Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.CallExpression
	 * @generated
	 */
	public Adapter createCallExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.InlineArrayExpression <em>Inline Array Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.InlineArrayExpression
	 * @generated
	 */
	public Adapter createInlineArrayExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.InlineObjectExpression <em>Inline Object Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.InlineObjectExpression
	 * @generated
	 */
	public Adapter createInlineObjectExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.PropertyDeclaration <em>Property Declaration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.PropertyDeclaration
	 * @generated
	 */
	public Adapter createPropertyDeclarationAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.BracketedExpression <em>Bracketed Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.BracketedExpression
	 * @generated
	 */
	public Adapter createBracketedExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.UnaryExpression <em>Unary Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.UnaryExpression
	 * @generated
	 */
	public Adapter createUnaryExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.QualityExpression <em>Quality Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.QualityExpression
	 * @generated
	 */
	public Adapter createQualityExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ArrayIndex <em>Array Index</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ArrayIndex
	 * @generated
	 */
	public Adapter createArrayIndexAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.Literal <em>Literal</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.Literal
	 * @generated
	 */
	public Adapter createLiteralAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.IntLiteral <em>Int Literal</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.IntLiteral
	 * @generated
	 */
	public Adapter createIntLiteralAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.StringLiteral <em>String Literal</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.StringLiteral
	 * @generated
	 */
	public Adapter createStringLiteralAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.InPredicate <em>In Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.InPredicate
	 * @generated
	 */
	public Adapter createInPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.RunsOnPredicate <em>Runs On Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.RunsOnPredicate
	 * @generated
	 */
	public Adapter createRunsOnPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.OutputsToPredicate <em>Outputs To Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.OutputsToPredicate
	 * @generated
	 */
	public Adapter createOutputsToPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate <em>Configured As Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate
	 * @generated
	 */
	public Adapter createConfiguredAsPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate <em>Implication Predicate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate
	 * @generated
	 */
	public Adapter createImplicationPredicateAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.PropertyAccessExpression <em>Property Access Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.PropertyAccessExpression
	 * @generated
	 */
	public Adapter createPropertyAccessExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.fitoptivis.fitLang.ArrayAccessExpression <em>Array Access Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.fitoptivis.fitLang.ArrayAccessExpression
	 * @generated
	 */
	public Adapter createArrayAccessExpressionAdapter()
	{
		return null;
	}

  /**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
     * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
  public Adapter createEObjectAdapter()
  {
    return null;
  }

} //FitLangAdapterFactory
