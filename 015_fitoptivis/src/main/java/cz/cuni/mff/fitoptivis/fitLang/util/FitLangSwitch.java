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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see cz.cuni.mff.fitoptivis.fitLang.FitLangPackage
 */
public class FitLangSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 */
	protected static FitLangPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public FitLangSwitch() {
		// Every instance shares this one static field, and it is filled on first construction.
		// isSwitchFor compares against it, so it must be set before the first doSwitch runs.
		if (modelPackage == null) {
			modelPackage = FitLangPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity check against the cached package. A different package instance is
		// rejected even if it describes the same model, and the inherited doSwitch then looks for
		// a matching case among the object's supertypes instead.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Within each case the chain stops at the first non-null result. Case methods further down
		// are then not called at all, so any side effect in them does not happen for that object.
		switch (classifierID) {
			case FitLangPackage.MODEL: {
				// Each case casts to the class that owns this classifier ID. The ID must belong to
				// the object's own EClass in this package, or the cast throws ClassCastException.
				// The inherited doSwitch(EObject) passes the object's EClass ID here only when
				// isSwitchFor accepts that EClass's package.
				Model model = (Model)theEObject;
				// Types with no supertype in this package go straight from their own case method
				// to defaultCase, and the same holds for every case that has only this one line
				// before defaultCase.
				T result = caseModel(model);
				// A null result means "not handled", so no case method can use null as a real
				// answer. A null always falls through to the next supertype case and finally to
				// defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.BUDGET: {
				Budget budget = (Budget)theEObject;
				T result = caseBudget(budget);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CHANNEL: {
				Channel channel = (Channel)theEObject;
				T result = caseChannel(channel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.SINGLE_QUALITY_DEF: {
				SingleQualityDef singleQualityDef = (SingleQualityDef)theEObject;
				T result = caseSingleQualityDef(singleQualityDef);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.SYSTEM: {
				// This is written fully qualified so that the simple name System in this file
				// still means java.lang.System, which is imported implicitly.
				cz.cuni.mff.fitoptivis.fitLang.System system = (cz.cuni.mff.fitoptivis.fitLang.System)theEObject;
				T result = caseSystem(system);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.COMPONENT: {
				Component component = (Component)theEObject;
				T result = caseComponent(component);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.COMPONENT_RULES: {
				ComponentRules componentRules = (ComponentRules)theEObject;
				T result = caseComponentRules(componentRules);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CONFIGURATIONS: {
				Configurations configurations = (Configurations)theEObject;
				T result = caseConfigurations(configurations);
				// Configurations and Configuration (case 8) both fall back to caseComponentRules.
				// One override there covers them as well as plain ComponentRules, unless their own
				// case claims them first.
				if (result == null) result = caseComponentRules(configurations);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CONFIGURATION: {
				Configuration configuration = (Configuration)theEObject;
				T result = caseConfiguration(configuration);
				if (result == null) result = caseComponentRules(configuration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CONFIGURATION_BODY: {
				ConfigurationBody configurationBody = (ConfigurationBody)theEObject;
				T result = caseConfigurationBody(configurationBody);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.SUPPORTS_PREDICATE: {
				SupportsPredicate supportsPredicate = (SupportsPredicate)theEObject;
				T result = caseSupportsPredicate(supportsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.REQUIRES_PREDICATE: {
				RequiresPredicate requiresPredicate = (RequiresPredicate)theEObject;
				T result = caseRequiresPredicate(requiresPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.INPUTS_PREDICATE: {
				InputsPredicate inputsPredicate = (InputsPredicate)theEObject;
				T result = caseInputsPredicate(inputsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.OUTPUTS_PREDICATE: {
				OutputsPredicate outputsPredicate = (OutputsPredicate)theEObject;
				T result = caseOutputsPredicate(outputsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.PREDICATE_BLOCK: {
				PredicateBlock predicateBlock = (PredicateBlock)theEObject;
				T result = casePredicateBlock(predicateBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.INDEPENDENT_PREDICATE: {
				IndependentPredicate independentPredicate = (IndependentPredicate)theEObject;
				T result = caseIndependentPredicate(independentPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.QUALITY_PREDICATE: {
				QualityPredicate qualityPredicate = (QualityPredicate)theEObject;
				T result = caseQualityPredicate(qualityPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.SUB_COMPONENT_PREDICATE: {
				SubComponentPredicate subComponentPredicate = (SubComponentPredicate)theEObject;
				T result = caseSubComponentPredicate(subComponentPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.QUALITY_DECLARATION: {
				QualityDeclaration qualityDeclaration = (QualityDeclaration)theEObject;
				T result = caseQualityDeclaration(qualityDeclaration);
				// QualityDeclaration falls back to caseQualityPredicate, the only other case it
				// ever reaches.
				if (result == null) result = caseQualityPredicate(qualityDeclaration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.PREDICATE: {
				Predicate predicate = (Predicate)theEObject;
				T result = casePredicate(predicate);
				// This is the basic predicate order: the type's own case, then casePredicate, then
				// caseIndependentPredicate last. Cases 20 to 22 and 41 to 45 repeat it.
				if (result == null) result = caseIndependentPredicate(predicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.AND_PREDICATE: {
				AndPredicate andPredicate = (AndPredicate)theEObject;
				T result = caseAndPredicate(andPredicate);
				if (result == null) result = casePredicate(andPredicate);
				if (result == null) result = caseIndependentPredicate(andPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.OR_PREDICATE: {
				OrPredicate orPredicate = (OrPredicate)theEObject;
				T result = caseOrPredicate(orPredicate);
				if (result == null) result = casePredicate(orPredicate);
				if (result == null) result = caseIndependentPredicate(orPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.BOOL_EXPRESSION: {
				BoolExpression boolExpression = (BoolExpression)theEObject;
				T result = caseBoolExpression(boolExpression);
				if (result == null) result = casePredicate(boolExpression);
				if (result == null) result = caseIndependentPredicate(boolExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.COMPARISON_EXPRESSION: {
				ComparisonExpression comparisonExpression = (ComparisonExpression)theEObject;
				T result = caseComparisonExpression(comparisonExpression);
				// ComparisonExpression reaches caseBoolExpression before casePredicate, so an
				// override of caseBoolExpression covers both boolean kinds.
				if (result == null) result = caseBoolExpression(comparisonExpression);
				if (result == null) result = casePredicate(comparisonExpression);
				if (result == null) result = caseIndependentPredicate(comparisonExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.EXPRESSION: {
				Expression expression = (Expression)theEObject;
				T result = caseExpression(expression);
				// An Expression falls through to casePredicate when caseExpression returns null. A
				// casePredicate override therefore also receives expression objects that no more
				// specific case has claimed.
				if (result == null) result = casePredicate(expression);
				if (result == null) result = caseIndependentPredicate(expression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.SUB_EXPRESSION: {
				SubExpression subExpression = (SubExpression)theEObject;
				T result = caseSubExpression(subExpression);
				// SubExpression keeps the plain order: caseExpression, then casePredicate, then
				// caseIndependentPredicate.
				if (result == null) result = caseExpression(subExpression);
				if (result == null) result = casePredicate(subExpression);
				if (result == null) result = caseIndependentPredicate(subExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.ADDITIVE_EXPRESSION: {
				AdditiveExpression additiveExpression = (AdditiveExpression)theEObject;
				T result = caseAdditiveExpression(additiveExpression);
				if (result == null) result = caseSubExpression(additiveExpression);
				// AdditiveExpression and every type below it try caseIndependentPredicate before
				// caseExpression and casePredicate, which is the reverse of SubExpression in case
				// 25. Suppose both caseIndependentPredicate and caseExpression are overridden to
				// return non-null. A SubExpression then gets the caseExpression result, but an
				// AdditiveExpression gets the caseIndependentPredicate result. Reordering these
				// lines changes which override wins.
				if (result == null) result = caseIndependentPredicate(additiveExpression);
				if (result == null) result = caseExpression(additiveExpression);
				if (result == null) result = casePredicate(additiveExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.MULTIPLICATIVE_EXPRESSION: {
				MultiplicativeExpression multiplicativeExpression = (MultiplicativeExpression)theEObject;
				T result = caseMultiplicativeExpression(multiplicativeExpression);
				if (result == null) result = caseAdditiveExpression(multiplicativeExpression);
				if (result == null) result = caseIndependentPredicate(multiplicativeExpression);
				// MultiplicativeExpression follows the additive order after its own case and
				// caseAdditiveExpression, with caseIndependentPredicate again ahead of
				// caseSubExpression.
				if (result == null) result = caseSubExpression(multiplicativeExpression);
				if (result == null) result = caseExpression(multiplicativeExpression);
				if (result == null) result = casePredicate(multiplicativeExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.TERM: {
				Term term = (Term)theEObject;
				T result = caseTerm(term);
				// A Term runs the whole arithmetic chain, multiplicative first, and never calls
				// caseNonQualityExpressionTerm.
				if (result == null) result = caseMultiplicativeExpression(term);
				if (result == null) result = caseAdditiveExpression(term);
				if (result == null) result = caseIndependentPredicate(term);
				if (result == null) result = caseSubExpression(term);
				if (result == null) result = caseExpression(term);
				if (result == null) result = casePredicate(term);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.NON_QUALITY_EXPRESSION_TERM: {
				NonQualityExpressionTerm nonQualityExpressionTerm = (NonQualityExpressionTerm)theEObject;
				T result = caseNonQualityExpressionTerm(nonQualityExpressionTerm);
				// A bare NonQualityExpressionTerm goes straight to caseExpression. Unlike the term
				// types that also inherit from it, it never reaches caseTerm or the multiplicative
				// and additive cases.
				if (result == null) result = caseExpression(nonQualityExpressionTerm);
				if (result == null) result = casePredicate(nonQualityExpressionTerm);
				if (result == null) result = caseIndependentPredicate(nonQualityExpressionTerm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CALL_EXPRESSION: {
				CallExpression callExpression = (CallExpression)theEObject;
				T result = caseCallExpression(callExpression);
				if (result == null) result = caseTerm(callExpression);
				// Call, bracketed, unary and literal expressions try caseTerm before
				// caseNonQualityExpressionTerm. An override of caseTerm that returns non-null
				// therefore hides caseNonQualityExpressionTerm for all of them.
				if (result == null) result = caseNonQualityExpressionTerm(callExpression);
				if (result == null) result = caseMultiplicativeExpression(callExpression);
				if (result == null) result = caseAdditiveExpression(callExpression);
				if (result == null) result = caseIndependentPredicate(callExpression);
				if (result == null) result = caseSubExpression(callExpression);
				if (result == null) result = caseExpression(callExpression);
				if (result == null) result = casePredicate(callExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.INLINE_ARRAY_EXPRESSION: {
				InlineArrayExpression inlineArrayExpression = (InlineArrayExpression)theEObject;
				T result = caseInlineArrayExpression(inlineArrayExpression);
				// Inline array and inline object expressions (case 32) skip all term and
				// arithmetic cases and go straight to caseExpression.
				if (result == null) result = caseExpression(inlineArrayExpression);
				if (result == null) result = casePredicate(inlineArrayExpression);
				if (result == null) result = caseIndependentPredicate(inlineArrayExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.INLINE_OBJECT_EXPRESSION: {
				InlineObjectExpression inlineObjectExpression = (InlineObjectExpression)theEObject;
				T result = caseInlineObjectExpression(inlineObjectExpression);
				if (result == null) result = caseExpression(inlineObjectExpression);
				if (result == null) result = casePredicate(inlineObjectExpression);
				if (result == null) result = caseIndependentPredicate(inlineObjectExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.PROPERTY_DECLARATION: {
				PropertyDeclaration propertyDeclaration = (PropertyDeclaration)theEObject;
				T result = casePropertyDeclaration(propertyDeclaration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.BRACKETED_EXPRESSION: {
				BracketedExpression bracketedExpression = (BracketedExpression)theEObject;
				T result = caseBracketedExpression(bracketedExpression);
				if (result == null) result = caseTerm(bracketedExpression);
				if (result == null) result = caseNonQualityExpressionTerm(bracketedExpression);
				if (result == null) result = caseMultiplicativeExpression(bracketedExpression);
				if (result == null) result = caseAdditiveExpression(bracketedExpression);
				if (result == null) result = caseIndependentPredicate(bracketedExpression);
				if (result == null) result = caseSubExpression(bracketedExpression);
				if (result == null) result = caseExpression(bracketedExpression);
				if (result == null) result = casePredicate(bracketedExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.UNARY_EXPRESSION: {
				UnaryExpression unaryExpression = (UnaryExpression)theEObject;
				T result = caseUnaryExpression(unaryExpression);
				if (result == null) result = caseTerm(unaryExpression);
				if (result == null) result = caseNonQualityExpressionTerm(unaryExpression);
				if (result == null) result = caseMultiplicativeExpression(unaryExpression);
				if (result == null) result = caseAdditiveExpression(unaryExpression);
				if (result == null) result = caseIndependentPredicate(unaryExpression);
				if (result == null) result = caseSubExpression(unaryExpression);
				if (result == null) result = caseExpression(unaryExpression);
				if (result == null) result = casePredicate(unaryExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.QUALITY_EXPRESSION: {
				QualityExpression qualityExpression = (QualityExpression)theEObject;
				T result = caseQualityExpression(qualityExpression);
				if (result == null) result = caseTerm(qualityExpression);
				// For QualityExpression, caseIndependentPredicate comes right after caseTerm. That
				// puts it ahead of caseMultiplicativeExpression and caseAdditiveExpression,
				// earlier than for a plain Term in case 28. This chain never calls
				// caseNonQualityExpressionTerm.
				if (result == null) result = caseIndependentPredicate(qualityExpression);
				if (result == null) result = caseMultiplicativeExpression(qualityExpression);
				if (result == null) result = caseAdditiveExpression(qualityExpression);
				if (result == null) result = caseSubExpression(qualityExpression);
				if (result == null) result = caseExpression(qualityExpression);
				if (result == null) result = casePredicate(qualityExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.ARRAY_INDEX: {
				ArrayIndex arrayIndex = (ArrayIndex)theEObject;
				T result = caseArrayIndex(arrayIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.LITERAL: {
				Literal literal = (Literal)theEObject;
				T result = caseLiteral(literal);
				if (result == null) result = caseTerm(literal);
				if (result == null) result = caseNonQualityExpressionTerm(literal);
				if (result == null) result = caseMultiplicativeExpression(literal);
				if (result == null) result = caseAdditiveExpression(literal);
				if (result == null) result = caseIndependentPredicate(literal);
				if (result == null) result = caseSubExpression(literal);
				if (result == null) result = caseExpression(literal);
				if (result == null) result = casePredicate(literal);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.INT_LITERAL: {
				IntLiteral intLiteral = (IntLiteral)theEObject;
				T result = caseIntLiteral(intLiteral);
				// Int and string literals (case 40) try caseLiteral next and then the same chain
				// as a plain Literal in case 38.
				if (result == null) result = caseLiteral(intLiteral);
				if (result == null) result = caseTerm(intLiteral);
				if (result == null) result = caseNonQualityExpressionTerm(intLiteral);
				if (result == null) result = caseMultiplicativeExpression(intLiteral);
				if (result == null) result = caseAdditiveExpression(intLiteral);
				if (result == null) result = caseIndependentPredicate(intLiteral);
				if (result == null) result = caseSubExpression(intLiteral);
				if (result == null) result = caseExpression(intLiteral);
				if (result == null) result = casePredicate(intLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.STRING_LITERAL: {
				StringLiteral stringLiteral = (StringLiteral)theEObject;
				T result = caseStringLiteral(stringLiteral);
				if (result == null) result = caseLiteral(stringLiteral);
				if (result == null) result = caseTerm(stringLiteral);
				if (result == null) result = caseNonQualityExpressionTerm(stringLiteral);
				if (result == null) result = caseMultiplicativeExpression(stringLiteral);
				if (result == null) result = caseAdditiveExpression(stringLiteral);
				if (result == null) result = caseIndependentPredicate(stringLiteral);
				if (result == null) result = caseSubExpression(stringLiteral);
				if (result == null) result = caseExpression(stringLiteral);
				if (result == null) result = casePredicate(stringLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.IN_PREDICATE: {
				InPredicate inPredicate = (InPredicate)theEObject;
				T result = caseInPredicate(inPredicate);
				if (result == null) result = casePredicate(inPredicate);
				if (result == null) result = caseIndependentPredicate(inPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.RUNS_ON_PREDICATE: {
				RunsOnPredicate runsOnPredicate = (RunsOnPredicate)theEObject;
				T result = caseRunsOnPredicate(runsOnPredicate);
				if (result == null) result = casePredicate(runsOnPredicate);
				if (result == null) result = caseIndependentPredicate(runsOnPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.OUTPUTS_TO_PREDICATE: {
				OutputsToPredicate outputsToPredicate = (OutputsToPredicate)theEObject;
				T result = caseOutputsToPredicate(outputsToPredicate);
				if (result == null) result = casePredicate(outputsToPredicate);
				if (result == null) result = caseIndependentPredicate(outputsToPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.CONFIGURED_AS_PREDICATE: {
				ConfiguredAsPredicate configuredAsPredicate = (ConfiguredAsPredicate)theEObject;
				T result = caseConfiguredAsPredicate(configuredAsPredicate);
				if (result == null) result = casePredicate(configuredAsPredicate);
				if (result == null) result = caseIndependentPredicate(configuredAsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.IMPLICATION_PREDICATE: {
				ImplicationPredicate implicationPredicate = (ImplicationPredicate)theEObject;
				T result = caseImplicationPredicate(implicationPredicate);
				if (result == null) result = casePredicate(implicationPredicate);
				if (result == null) result = caseIndependentPredicate(implicationPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.PROPERTY_ACCESS_EXPRESSION: {
				PropertyAccessExpression propertyAccessExpression = (PropertyAccessExpression)theEObject;
				T result = casePropertyAccessExpression(propertyAccessExpression);
				// Property and array access expressions try caseQualityExpression first and then
				// follow the same order as case 36. So they too never reach
				// caseNonQualityExpressionTerm, and they hit caseIndependentPredicate before the
				// arithmetic cases.
				if (result == null) result = caseQualityExpression(propertyAccessExpression);
				if (result == null) result = caseTerm(propertyAccessExpression);
				if (result == null) result = caseIndependentPredicate(propertyAccessExpression);
				if (result == null) result = caseMultiplicativeExpression(propertyAccessExpression);
				if (result == null) result = caseAdditiveExpression(propertyAccessExpression);
				if (result == null) result = caseSubExpression(propertyAccessExpression);
				if (result == null) result = caseExpression(propertyAccessExpression);
				if (result == null) result = casePredicate(propertyAccessExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FitLangPackage.ARRAY_ACCESS_EXPRESSION: {
				ArrayAccessExpression arrayAccessExpression = (ArrayAccessExpression)theEObject;
				T result = caseArrayAccessExpression(arrayAccessExpression);
				if (result == null) result = caseQualityExpression(arrayAccessExpression);
				if (result == null) result = caseTerm(arrayAccessExpression);
				if (result == null) result = caseIndependentPredicate(arrayAccessExpression);
				if (result == null) result = caseMultiplicativeExpression(arrayAccessExpression);
				if (result == null) result = caseAdditiveExpression(arrayAccessExpression);
				if (result == null) result = caseSubExpression(arrayAccessExpression);
				if (result == null) result = caseExpression(arrayAccessExpression);
				if (result == null) result = casePredicate(arrayAccessExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any classifier ID without a case here goes straight to defaultCase without a cast.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseModel(Model object) {
		// No other type in this switch falls back to caseModel, so only Model objects reach it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Budget</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Budget</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBudget(Budget object) {
		// Only Budget objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Channel</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Channel</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseChannel(Channel object) {
		// Only Channel objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Single Quality Def</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Single Quality Def</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSingleQualityDef(SingleQualityDef object) {
		// Only SingleQualityDef objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>System</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>System</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSystem(cz.cuni.mff.fitoptivis.fitLang.System object) {
		// Only System objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseComponent(Component object) {
		// Only Component objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component Rules</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component Rules</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseComponentRules(ComponentRules object) {
		// This is also the fallback for Configurations and Configuration.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configurations</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configurations</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfigurations(Configurations object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfiguration(Configuration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configuration Body</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configuration Body</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfigurationBody(ConfigurationBody object) {
		// Only ConfigurationBody objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Supports Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Supports Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSupportsPredicate(SupportsPredicate object) {
		// Only SupportsPredicate objects reach this. That type does not fall back to
		// casePredicate.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Requires Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Requires Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRequiresPredicate(RequiresPredicate object) {
		// Only RequiresPredicate objects reach this. That type does not fall back to
		// casePredicate.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Inputs Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Inputs Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInputsPredicate(InputsPredicate object) {
		// Only InputsPredicate objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Outputs Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Outputs Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOutputsPredicate(OutputsPredicate object) {
		// Only OutputsPredicate objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate Block</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePredicateBlock(PredicateBlock object) {
		// Only PredicateBlock objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Independent Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Independent Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIndependentPredicate(IndependentPredicate object) {
		// Every predicate and expression type falls back to this method, but at different points.
		// It comes last for predicates, Expression, SubExpression, NonQualityExpressionTerm and
		// the inline kinds. It comes before caseSubExpression for AdditiveExpression and lower,
		// and before caseMultiplicativeExpression for quality expressions.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Quality Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Quality Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseQualityPredicate(QualityPredicate object) {
		// This is also the fallback for QualityDeclaration.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sub Component Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sub Component Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSubComponentPredicate(SubComponentPredicate object) {
		// Only SubComponentPredicate objects reach this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Quality Declaration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Quality Declaration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseQualityDeclaration(QualityDeclaration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePredicate(Predicate object) {
		// For predicates, Expression and the inline kinds, this is tried before
		// caseIndependentPredicate. For AdditiveExpression and everything below it, this is the
		// last case before defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>And Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>And Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAndPredicate(AndPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Or Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Or Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOrPredicate(OrPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bool Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Bool Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBoolExpression(BoolExpression object) {
		// This is also the fallback for ComparisonExpression, tried before casePredicate.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comparison Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Comparison Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseComparisonExpression(ComparisonExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExpression(Expression object) {
		// Every expression type reaches this method. For AdditiveExpression and everything below
		// it, though, caseIndependentPredicate and caseSubExpression are tried first.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sub Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sub Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSubExpression(SubExpression object) {
		// Arithmetic and term types reach this only after caseAdditiveExpression and
		// caseIndependentPredicate have returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Additive Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Additive Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAdditiveExpression(AdditiveExpression object) {
		// MultiplicativeExpression, Term, the literal kinds, call, bracketed, unary and quality
		// expressions all fall back here before caseSubExpression.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multiplicative Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multiplicative Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMultiplicativeExpression(MultiplicativeExpression object) {
		// Term and every kind of term reach this after caseTerm, and after
		// caseNonQualityExpressionTerm or caseIndependentPredicate where those apply.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Term</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Term</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTerm(Term object) {
		// CallExpression, BracketedExpression, UnaryExpression, the literal kinds and the quality
		// expressions reach this before the arithmetic cases. An override here takes precedence
		// over those cases for all of them.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Non Quality Expression Term</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Non Quality Expression Term</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNonQualityExpressionTerm(NonQualityExpressionTerm object) {
		// A bare NonQualityExpressionTerm reaches this, and so do call, bracketed, unary and
		// literal expressions once caseTerm has returned null. Quality expressions never do.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Call Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Call Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCallExpression(CallExpression object) {
		// CallExpression continues with caseTerm after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Inline Array Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Inline Array Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInlineArrayExpression(InlineArrayExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Inline Object Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Inline Object Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInlineObjectExpression(InlineObjectExpression object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Declaration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Declaration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePropertyDeclaration(PropertyDeclaration object) {
		// Only PropertyDeclaration objects reach this. It is not part of the expression chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bracketed Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Bracketed Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBracketedExpression(BracketedExpression object) {
		// BracketedExpression continues with caseTerm after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Unary Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Unary Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseUnaryExpression(UnaryExpression object) {
		// UnaryExpression continues with caseTerm after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Quality Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Quality Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseQualityExpression(QualityExpression object) {
		// PropertyAccessExpression and ArrayAccessExpression also fall back here first, ahead of
		// caseTerm.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Index</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Index</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseArrayIndex(ArrayIndex object) {
		// Only ArrayIndex objects reach this. It is not part of the expression chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Literal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLiteral(Literal object) {
		// IntLiteral and StringLiteral also fall back here before the term chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Int Literal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Int Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIntLiteral(IntLiteral object) {
		// IntLiteral continues with caseLiteral after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Literal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String Literal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStringLiteral(StringLiteral object) {
		// StringLiteral continues with caseLiteral after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>In Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>In Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInPredicate(InPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runs On Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runs On Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRunsOnPredicate(RunsOnPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Outputs To Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Outputs To Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOutputsToPredicate(OutputsToPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Configured As Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Configured As Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfiguredAsPredicate(ConfiguredAsPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Implication Predicate</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Implication Predicate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseImplicationPredicate(ImplicationPredicate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Access Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Access Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePropertyAccessExpression(PropertyAccessExpression object) {
		// PropertyAccessExpression continues with caseQualityExpression after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array Access Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array Access Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseArrayAccessExpression(ArrayAccessExpression object) {
		// ArrayAccessExpression continues with caseQualityExpression after this.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// Returning null here makes doSwitch return null in two situations: when an object's case
		// methods all return null, and for classifier IDs that have no case. Callers must accept
		// null, or a subclass overrides this method.
		return null;
	}

}
