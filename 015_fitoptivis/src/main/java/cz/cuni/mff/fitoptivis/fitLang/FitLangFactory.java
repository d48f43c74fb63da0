package cz.cuni.mff.fitoptivis.fitLang;

import cz.cuni.mff.fitoptivis.fitLang.impl.FitLangFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see cz.cuni.mff.fitoptivis.fitLang.FitLangPackage
 */
public interface FitLangFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   */
  FitLangFactory eINSTANCE = FitLangFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Model</em>'.
   * @return a new object of class '<em>Model</em>'.
   */
  Model createModel();

  /**
   * Returns a new object of class '<em>Budget</em>'.
   * @return a new object of class '<em>Budget</em>'.
   */
  Budget createBudget();

  /**
   * Returns a new object of class '<em>Channel</em>'.
   * @return a new object of class '<em>Channel</em>'.
   */
  Channel createChannel();

  /**
   * Returns a new object of class '<em>Single Quality Def</em>'.
   * @return a new object of class '<em>Single Quality Def</em>'.
   */
  SingleQualityDef createSingleQualityDef();

  /**
   * Returns a new object of class '<em>System</em>'.
   * @return a new object of class '<em>System</em>'.
   */
  System createSystem();

  /**
   * Returns a new object of class '<em>Component</em>'.
   * @return a new object of class '<em>Component</em>'.
   */
  Component createComponent();

  /**
   * Returns a new object of class '<em>Component Rules</em>'.
   * @return a new object of class '<em>Component Rules</em>'.
   */
  ComponentRules createComponentRules();

  /**
   * Returns a new object of class '<em>Configurations</em>'.
   * @return a new object of class '<em>Configurations</em>'.
   */
  Configurations createConfigurations();

  /**
   * Returns a new object of class '<em>Configuration</em>'.
   * @return a new object of class '<em>Configuration</em>'.
   */
  Configuration createConfiguration();

  /**
   * Returns a new object of class '<em>Configuration Body</em>'.
   * @return a new object of class '<em>Configuration Body</em>'.
   */
  ConfigurationBody createConfigurationBody();

  /**
   * Returns a new object of class '<em>Supports Predicate</em>'.
   * @return a new object of class '<em>Supports Predicate</em>'.
   */
  SupportsPredicate createSupportsPredicate();

  /**
   * Returns a new object of class '<em>Requires Predicate</em>'.
   * @return a new object of class '<em>Requires Predicate</em>'.
   */
  RequiresPredicate createRequiresPredicate();

  /**
   * Returns a new object of class '<em>Inputs Predicate</em>'.
   * @return a new object of class '<em>Inputs Predicate</em>'.
   */
  InputsPredicate createInputsPredicate();

  /**
   * Returns a new object of class '<em>Outputs Predicate</em>'.
   * @return a new object of class '<em>Outputs Predicate</em>'.
   */
  OutputsPredicate createOutputsPredicate();

  /**
   * Returns a new object of class '<em>Predicate Block</em>'.
   * @return a new object of class '<em>Predicate Block</em>'.
   */
  PredicateBlock createPredicateBlock();

  /**
   * Returns a new object of class '<em>Independent Predicate</em>'.
   * @return a new object of class '<em>Independent Predicate</em>'.
   */
  IndependentPredicate createIndependentPredicate();

  /**
   * Returns a new object of class '<em>Quality Predicate</em>'.
   * @return a new object of class '<em>Quality Predicate</em>'.
   */
  QualityPredicate createQualityPredicate();

  /**
   * Returns a new object of class '<em>Sub Component Predicate</em>'.
   * @return a new object of class '<em>Sub Component Predicate</em>'.
   */
  SubComponentPredicate createSubComponentPredicate();

  /**
   * Returns a new object of class '<em>Quality Declaration</em>'.
   * @return a new object of class '<em>Quality Declaration</em>'.
   */
  QualityDeclaration createQualityDeclaration();

  /**
   * Returns a new object of class '<em>Predicate</em>'.
   * @return a new object of class '<em>Predicate</em>'.
   */
  Predicate createPredicate();

  /**
   * Returns a new object of class '<em>And Predicate</em>'.
   * @return a new object of class '<em>And Predicate</em>'.
   */
  AndPredicate createAndPredicate();

  /**
   * Returns a new object of class '<em>Or Predicate</em>'.
   * @return a new object of class '<em>Or Predicate</em>'.
   */
  OrPredicate createOrPredicate();

  /**
   * Returns a new object of class '<em>Bool Expression</em>'.
   * @return a new object of class '<em>Bool Expression</em>'.
   */
  BoolExpression createBoolExpression();

  /**
   * Returns a new object of class '<em>Comparison Expression</em>'.
   * @return a new object of class '<em>Comparison Expression</em>'.
   */
  ComparisonExpression createComparisonExpression();

  /**
   * Returns a new object of class '<em>Expression</em>'.
   * @return a new object of class '<em>Expression</em>'.
   */
  Expression createExpression();

  /**
   * Returns a new object of class '<em>Sub Expression</em>'.
   * @return a new object of class '<em>Sub Expression</em>'.
   */
  SubExpression createSubExpression();

  /**
   * Returns a new object of class '<em>Additive Expression</em>'.
   * @return a new object of class '<em>Additive Expression</em>'.
   */
  AdditiveExpression createAdditiveExpression();

  /**
   * Returns a new object of class '<em>Multiplicative Expression</em>'.
   * @return a new object of class '<em>Multiplicative Expression</em>'.
   */
  MultiplicativeExpression createMultiplicativeExpression();

  /**
   * Returns a new object of class '<em>Term</em>'.
   * @return a new object of class '<em>Term</em>'.
   */
  Term createTerm();

  /**
   * Returns a new object of class '<em>Non Quality Expression Term</em>'.
   * @return a new object of class '<em>Non Quality Expression Term</em>'.
   */
  NonQualityExpressionTerm createNonQualityExpressionTerm();

  /**
   * Returns a new object of class '<em>Call Expression</em>'.
   * @return a new object of class '<em>Call Expression</em>'.
   */
  CallExpression createCallExpression();

  /**
   * Returns a new object of class '<em>Inline Array Expression</em>'.
   * @return a new object of class '<em>Inline Array Expression</em>'.
   */
  InlineArrayExpression createInlineArrayExpression();

  /**
   * Returns a new object of class '<em>Inline Object Expression</em>'.
   * @return a new object of class '<em>Inline Object Expression</em>'.
   */
  InlineObjectExpression createInlineObjectExpression();

  /**
   * Returns a new object of class '<em>Property Declaration</em>'.
   * @return a new object of class '<em>Property Declaration</em>'.
   */
  PropertyDeclaration createPropertyDeclaration();

  /**
   * Returns a new object of class '<em>Bracketed Expression</em>'.
   * @return a new object of class '<em>Bracketed Expression</em>'.
   */
  BracketedExpression createBracketedExpression();

  /**
   * Returns a new object of class '<em>Unary Expression</em>'.
   * @return a new object of class '<em>Unary Expression</em>'.
   */
  UnaryExpression createUnaryExpression();

  /**
   * Returns a new object of class '<em>Quality Expression</em>'.
   * @return a new object of class '<em>Quality Expression</em>'.
   */
  QualityExpression createQualityExpression();

  /**
   * Returns a new object of class '<em>Array Index</em>'.
   * @return a new object of class '<em>Array Index</em>'.
   */
  ArrayIndex createArrayIndex();

  /**
   * Returns a new object of class '<em>Literal</em>'.
   * @return a new object of class '<em>Literal</em>'.
   */
  Literal createLiteral();

  /**
   * Returns a new object of class '<em>Int Literal</em>'.
   * @return a new object of class '<em>Int Literal</em>'.
   */
  IntLiteral createIntLiteral();

  /**
   * Returns a new object of class '<em>String Literal</em>'.
   * @return a new object of class '<em>String Literal</em>'.
   */
  StringLiteral createStringLiteral();

  /**
   * Returns a new object of class '<em>In Predicate</em>'.
   * @return a new object of class '<em>In Predicate</em>'.
   */
  InPredicate createInPredicate();

  /**
   * Returns a new object of class '<em>Runs On Predicate</em>'.
   * @return a new object of class '<em>Runs On Predicate</em>'.
   */
  RunsOnPredicate createRunsOnPredicate();

  /**
   * Returns a new object of class '<em>Outputs To Predicate</em>'.
   * @return a new object of class '<em>Outputs To Predicate</em>'.
   */
  OutputsToPredicate createOutputsToPredicate();

  /**
   * Returns a new object of class '<em>Configured As Predicate</em>'.
   * @return a new object of class '<em>Configured As Predicate</em>'.
   */
  ConfiguredAsPredicate createConfiguredAsPredicate();

  /**
   * Returns a new object of class '<em>Implication Predicate</em>'.
   * @return a new object of class '<em>Implication Predicate</em>'.
   */
  ImplicationPredicate createImplicationPredicate();

  /**
   * Returns a new object of class '<em>Property Access Expression</em>'.
   * @return a new object of class '<em>Property Access Expression</em>'.
   */
  PropertyAccessExpression createPropertyAccessExpression();

  /**
   * Returns a new object of class '<em>Array Access Expression</em>'.
   * @return a new object of class '<em>Array Access Expression</em>'.
   */
  ArrayAccessExpression createArrayAccessExpression();

  /**
   * Returns the package supported by this factory.
   * @return the package supported by this factory.
   */
  FitLangPackage getFitLangPackage();

} //FitLangFactory
