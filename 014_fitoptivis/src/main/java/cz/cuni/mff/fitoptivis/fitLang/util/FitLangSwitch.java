/*
 * Dispatches an EMF model object to a type-specific handler method for the classes of the FitLang
 * package, for visitors and converters that compute a value of type T per node. The constructor
 * records the package singleton in a static field, and isSwitchFor compares against it so that
 * dispatch by numeric classifier ID only happens for this package's classes. doSwitch picks a case
 * by that ID, casts the object, and calls the handler for its own class. While a handler returns
 * null, it tries the handlers of the class's supertypes in a fixed order and ends at defaultCase.
 * Every handler here returns null, so subclasses override only the ones they need.
 */
package cz.cuni.mff.fitoptivis.fitLang.util;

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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Generic over the result type T; a subclass gives meaning to T by overriding selected caseXxx
 * methods. Overriding a specific case wins over a more general one, because doSwitch calls the
 * most specific handler first and stops at the first non-null result.
 */
public class FitLangSwitch<T> extends Switch<T>
{
	/**
	 * Static and therefore shared by every instance and every T; it stays null until the first
	 * instance is constructed. isSwitchFor compares against it by reference identity.
	 */
	protected static FitLangPackage modelPackage;

	/**
	 * Fills the shared package field on first construction only; later instances find it set and
	 * leave it as is. Any instance method, isSwitchFor included, runs after a constructor, so the
	 * field is set whenever it is read through this class.
	 */
	public FitLangSwitch()
	{
		// Guards against reassigning the static field each time an instance is created; the value
		// written is the same singleton in both cases.
		if (modelPackage == null)
		{
			modelPackage = FitLangPackage.eINSTANCE;
		}
	}

	/**
	 * The inherited EMF Switch entry point uses this test to decide whether an object's class
	 * belongs to this switch. Only then does it call the int-based doSwitch below. Because the
	 * test is reference equality with the FitLang package singleton, a different EPackage
	 * instance, even one with the same content, does not match.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	// Tries the case for the object's own class first, then its supertypes, then defaultCase.
	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		// The classifier ID must be that of theEObject's own class, because each case casts to a
		// fixed class; a mismatched ID ends in a ClassCastException. Inside each case a handler
		// result of null means "not handled", so null can't serve as a real answer: a handler that
		// returns null passes control to the next, more general handler. For example, if a
		// subclass overrides only caseTerm to return "t", an IntLiteral goes caseIntLiteral
		// (null), caseLiteral (null), caseTerm ("t") and yields "t".
		switch (classifierID)
		{
			// ID 0 is handled as a Model. Its only fallback is defaultCase, so no other handler
			// sees a Model.
			case 0:
			{
				Model model = (Model)theEObject;
				T result = caseModel(model);
				// Reached only when caseModel gave null. defaultCase then supplies the final
				// answer, which is null unless a subclass overrides it.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An Element with no more specific class ends here. Its handler is also the shared
			// fallback for the interface, system and component cases that follow.
			case 1:
			{
				Element element = (Element)theEObject;
				T result = caseElement(element);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// For a VerticalInterface, caseElement is the fallback. A visitor that treats all
			// elements alike can override just caseElement and still cover this class.
			case 2:
			{
				VerticalInterface verticalInterface = (VerticalInterface)theEObject;
				T result = caseVerticalInterface(verticalInterface);
				if (result == null) result = caseElement(verticalInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				HorizontalInterface horizontalInterface = (HorizontalInterface)theEObject;
				T result = caseHorizontalInterface(horizontalInterface);
				if (result == null) result = caseElement(horizontalInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				// SingleQualityDef has no supertype handler in this chain, so only its own case or
				// defaultCase can produce a result.
				SingleQualityDef singleQualityDef = (SingleQualityDef)theEObject;
				T result = caseSingleQualityDef(singleQualityDef);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				// The type name is written fully qualified so that it refers to the FitLang class
				// rather than java.lang.System, which the simple name would otherwise resolve to
				// in this file.
				cz.cuni.mff.fitoptivis.fitLang.System system = (cz.cuni.mff.fitoptivis.fitLang.System)theEObject;
				T result = caseSystem(system);
				if (result == null) result = caseElement(system);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				Component component = (Component)theEObject;
				T result = caseComponent(component);
				if (result == null) result = caseElement(component);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				ComponentRules componentRules = (ComponentRules)theEObject;
				T result = caseComponentRules(componentRules);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A Configurations object falls back to caseComponentRules. A visitor that overrides
			// only caseComponentRules therefore handles ComponentRules, Configurations and
			// Configuration alike.
			case 8:
			{
				Configurations configurations = (Configurations)theEObject;
				T result = caseConfigurations(configurations);
				if (result == null) result = caseComponentRules(configurations);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				Configuration configuration = (Configuration)theEObject;
				T result = caseConfiguration(configuration);
				if (result == null) result = caseComponentRules(configuration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				ConfigurationBody configurationBody = (ConfigurationBody)theEObject;
				T result = caseConfigurationBody(configurationBody);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				// The supports, requires, inputs, outputs, predicate-block and
				// independent-predicate cases from here on each have only their own handler before
				// defaultCase.
				SupportsPredicate supportsPredicate = (SupportsPredicate)theEObject;
				T result = caseSupportsPredicate(supportsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				RequiresPredicate requiresPredicate = (RequiresPredicate)theEObject;
				T result = caseRequiresPredicate(requiresPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				InputsPredicate inputsPredicate = (InputsPredicate)theEObject;
				T result = caseInputsPredicate(inputsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				OutputsPredicate outputsPredicate = (OutputsPredicate)theEObject;
				T result = caseOutputsPredicate(outputsPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				PredicateBlock predicateBlock = (PredicateBlock)theEObject;
				T result = casePredicateBlock(predicateBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				IndependentPredicate independentPredicate = (IndependentPredicate)theEObject;
				T result = caseIndependentPredicate(independentPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17:
			{
				QualityPredicate qualityPredicate = (QualityPredicate)theEObject;
				T result = caseQualityPredicate(qualityPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				SubComponentPredicate subComponentPredicate = (SubComponentPredicate)theEObject;
				T result = caseSubComponentPredicate(subComponentPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				// QualityDeclaration is the one class that falls back to caseQualityPredicate, and
				// it stops there before defaultCase.
				QualityDeclaration qualityDeclaration = (QualityDeclaration)theEObject;
				T result = caseQualityDeclaration(qualityDeclaration);
				if (result == null) result = caseQualityPredicate(qualityDeclaration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				// Predicate falls back to caseIndependentPredicate. Every predicate and expression
				// case further down also ends its chain with these two handlers, in one order or
				// the other, before defaultCase.
				Predicate predicate = (Predicate)theEObject;
				T result = casePredicate(predicate);
				if (result == null) result = caseIndependentPredicate(predicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				AndPredicate andPredicate = (AndPredicate)theEObject;
				T result = caseAndPredicate(andPredicate);
				if (result == null) result = casePredicate(andPredicate);
				if (result == null) result = caseIndependentPredicate(andPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				OrPredicate orPredicate = (OrPredicate)theEObject;
				T result = caseOrPredicate(orPredicate);
				if (result == null) result = casePredicate(orPredicate);
				if (result == null) result = caseIndependentPredicate(orPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				BoolExpression boolExpression = (BoolExpression)theEObject;
				T result = caseBoolExpression(boolExpression);
				if (result == null) result = casePredicate(boolExpression);
				if (result == null) result = caseIndependentPredicate(boolExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				// Four handlers are tried in order: comparison, bool, predicate, independent
				// predicate. If a subclass overrides both caseBoolExpression and casePredicate, a
				// ComparisonExpression gets the caseBoolExpression result, because that handler
				// comes first.
				ComparisonExpression comparisonExpression = (ComparisonExpression)theEObject;
				T result = caseComparisonExpression(comparisonExpression);
				if (result == null) result = caseBoolExpression(comparisonExpression);
				if (result == null) result = casePredicate(comparisonExpression);
				if (result == null) result = caseIndependentPredicate(comparisonExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				Expression expression = (Expression)theEObject;
				T result = caseExpression(expression);
				if (result == null) result = casePredicate(expression);
				if (result == null) result = caseIndependentPredicate(expression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				SubExpression subExpression = (SubExpression)theEObject;
				T result = caseSubExpression(subExpression);
				if (result == null) result = caseExpression(subExpression);
				if (result == null) result = casePredicate(subExpression);
				if (result == null) result = caseIndependentPredicate(subExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				// The order here is additive, sub-expression, independent predicate, expression,
				// predicate. caseIndependentPredicate is consulted before caseExpression and
				// casePredicate, so when it returns non-null, those two are not called for an
				// AdditiveExpression.
				AdditiveExpression additiveExpression = (AdditiveExpression)theEObject;
				T result = caseAdditiveExpression(additiveExpression);
				if (result == null) result = caseSubExpression(additiveExpression);
				if (result == null) result = caseIndependentPredicate(additiveExpression);
				if (result == null) result = caseExpression(additiveExpression);
				if (result == null) result = casePredicate(additiveExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				// MultiplicativeExpression goes through caseAdditiveExpression before
				// caseSubExpression. An override of caseAdditiveExpression therefore also catches
				// multiplicative nodes that have no handler of their own.
				MultiplicativeExpression multiplicativeExpression = (MultiplicativeExpression)theEObject;
				T result = caseMultiplicativeExpression(multiplicativeExpression);
				if (result == null) result = caseAdditiveExpression(multiplicativeExpression);
				if (result == null) result = caseIndependentPredicate(multiplicativeExpression);
				if (result == null) result = caseSubExpression(multiplicativeExpression);
				if (result == null) result = caseExpression(multiplicativeExpression);
				if (result == null) result = casePredicate(multiplicativeExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29:
			{
				// A Term passes through seven handlers before defaultCase: term, multiplicative,
				// additive, independent predicate, sub-expression, expression, predicate.
				Term term = (Term)theEObject;
				T result = caseTerm(term);
				if (result == null) result = caseMultiplicativeExpression(term);
				if (result == null) result = caseAdditiveExpression(term);
				if (result == null) result = caseIndependentPredicate(term);
				if (result == null) result = caseSubExpression(term);
				if (result == null) result = caseExpression(term);
				if (result == null) result = casePredicate(term);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30:
			{
				// NonQualityExpressionTerm skips the additive and multiplicative handlers; its
				// chain is expression, predicate, independent predicate.
				NonQualityExpressionTerm nonQualityExpressionTerm = (NonQualityExpressionTerm)theEObject;
				T result = caseNonQualityExpressionTerm(nonQualityExpressionTerm);
				if (result == null) result = caseExpression(nonQualityExpressionTerm);
				if (result == null) result = casePredicate(nonQualityExpressionTerm);
				if (result == null) result = caseIndependentPredicate(nonQualityExpressionTerm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31:
			{
				// CallExpression tries caseTerm before caseNonQualityExpressionTerm. With both
				// overridden, caseTerm's non-null result wins and caseNonQualityExpressionTerm is
				// never called for it.
				CallExpression callExpression = (CallExpression)theEObject;
				T result = caseCallExpression(callExpression);
				if (result == null) result = caseTerm(callExpression);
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
			case 32:
			{
				// Inline array and inline object expressions share the short chain expression,
				// predicate, independent predicate, without the Term handlers.
				InlineArrayExpression inlineArrayExpression = (InlineArrayExpression)theEObject;
				T result = caseInlineArrayExpression(inlineArrayExpression);
				if (result == null) result = caseExpression(inlineArrayExpression);
				if (result == null) result = casePredicate(inlineArrayExpression);
				if (result == null) result = caseIndependentPredicate(inlineArrayExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33:
			{
				InlineObjectExpression inlineObjectExpression = (InlineObjectExpression)theEObject;
				T result = caseInlineObjectExpression(inlineObjectExpression);
				if (result == null) result = caseExpression(inlineObjectExpression);
				if (result == null) result = casePredicate(inlineObjectExpression);
				if (result == null) result = caseIndependentPredicate(inlineObjectExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34:
			{
				// PropertyDeclaration has no supertype handler here; only casePropertyDeclaration
				// or defaultCase can answer for it.
				PropertyDeclaration propertyDeclaration = (PropertyDeclaration)theEObject;
				T result = casePropertyDeclaration(propertyDeclaration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35:
			{
				// BracketedExpression and UnaryExpression use the same nine-step chain as
				// CallExpression, with caseTerm ahead of caseNonQualityExpressionTerm.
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
			case 36:
			{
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
			case 37:
			{
				// QualityExpression goes through caseTerm but not caseNonQualityExpressionTerm. A
				// visitor that overrides only caseNonQualityExpressionTerm thus does not see
				// quality expressions. Its chain also calls caseIndependentPredicate right after
				// caseTerm.
				QualityExpression qualityExpression = (QualityExpression)theEObject;
				T result = caseQualityExpression(qualityExpression);
				if (result == null) result = caseTerm(qualityExpression);
				if (result == null) result = caseIndependentPredicate(qualityExpression);
				if (result == null) result = caseMultiplicativeExpression(qualityExpression);
				if (result == null) result = caseAdditiveExpression(qualityExpression);
				if (result == null) result = caseSubExpression(qualityExpression);
				if (result == null) result = caseExpression(qualityExpression);
				if (result == null) result = casePredicate(qualityExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38:
			{
				// ArrayIndex stands alone: its own handler, then defaultCase.
				ArrayIndex arrayIndex = (ArrayIndex)theEObject;
				T result = caseArrayIndex(arrayIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39:
			{
				// A Literal reached directly with this ID runs the same chain as CallExpression.
				// Int and string literals add caseLiteral in front of it.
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
			case 40:
			{
				// Ten handlers at most, then defaultCase. If only caseExpression is overridden, an
				// IntLiteral gets null from intLiteral, literal, term, nonQualityTerm,
				// multiplicative, additive, independent predicate and sub-expression, and then the
				// caseExpression value.
				IntLiteral intLiteral = (IntLiteral)theEObject;
				T result = caseIntLiteral(intLiteral);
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
			case 41:
			{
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
			case 42:
			{
				// The in, runs-on, outputs-to and implication predicates share the chain own
				// handler, predicate, independent predicate.
				InPredicate inPredicate = (InPredicate)theEObject;
				T result = caseInPredicate(inPredicate);
				if (result == null) result = casePredicate(inPredicate);
				if (result == null) result = caseIndependentPredicate(inPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43:
			{
				RunsOnPredicate runsOnPredicate = (RunsOnPredicate)theEObject;
				T result = caseRunsOnPredicate(runsOnPredicate);
				if (result == null) result = casePredicate(runsOnPredicate);
				if (result == null) result = caseIndependentPredicate(runsOnPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44:
			{
				OutputsToPredicate outputsToPredicate = (OutputsToPredicate)theEObject;
				T result = caseOutputsToPredicate(outputsToPredicate);
				if (result == null) result = casePredicate(outputsToPredicate);
				if (result == null) result = caseIndependentPredicate(outputsToPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45:
			{
				ImplicationPredicate implicationPredicate = (ImplicationPredicate)theEObject;
				T result = caseImplicationPredicate(implicationPredicate);
				if (result == null) result = casePredicate(implicationPredicate);
				if (result == null) result = caseIndependentPredicate(implicationPredicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46:
			{
				// PropertyAccessExpression falls back to caseQualityExpression and then follows
				// the QualityExpression chain, so it also bypasses caseNonQualityExpressionTerm.
				PropertyAccessExpression propertyAccessExpression = (PropertyAccessExpression)theEObject;
				T result = casePropertyAccessExpression(propertyAccessExpression);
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
			case 47:
			{
				// ArrayAccessExpression runs the same chain as PropertyAccessExpression: quality
				// expression first, then term and the rest.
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
			// An ID matching none of the cases skips every caseXxx handler and goes straight to
			// defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Like every handler below, returns null here, which means "not handled". An override that
	 * returns non-null ends dispatch for a Model.
	 */
	public T caseModel(Model object)
	{
		return null;
	}

	/**
	 * Fallback for Element, VerticalInterface, HorizontalInterface, System and Component, so
	 * overriding it alone covers all five.
	 */
	public T caseElement(Element object)
	{
		return null;
	}

	public T caseVerticalInterface(VerticalInterface object)
	{
		return null;
	}

	public T caseHorizontalInterface(HorizontalInterface object)
	{
		return null;
	}

	public T caseSingleQualityDef(SingleQualityDef object)
	{
		return null;
	}

	public T caseSystem(cz.cuni.mff.fitoptivis.fitLang.System object)
	{
		return null;
	}

	public T caseComponent(Component object)
	{
		return null;
	}

	/**
	 * Called for ComponentRules, Configurations and Configuration; the last two reach it only when
	 * their own handler returns null.
	 */
	public T caseComponentRules(ComponentRules object)
	{
		return null;
	}

	public T caseConfigurations(Configurations object)
	{
		return null;
	}

	public T caseConfiguration(Configuration object)
	{
		return null;
	}

	public T caseConfigurationBody(ConfigurationBody object)
	{
		return null;
	}

	public T caseSupportsPredicate(SupportsPredicate object)
	{
		return null;
	}

	public T caseRequiresPredicate(RequiresPredicate object)
	{
		return null;
	}

	public T caseInputsPredicate(InputsPredicate object)
	{
		return null;
	}

	public T caseOutputsPredicate(OutputsPredicate object)
	{
		return null;
	}

	public T casePredicateBlock(PredicateBlock object)
	{
		return null;
	}

	/**
	 * The most widely shared fallback among the handlers. Every predicate and expression case
	 * calls it, somewhere between right after its own handler and next to last before defaultCase.
	 */
	public T caseIndependentPredicate(IndependentPredicate object)
	{
		return null;
	}

	public T caseQualityPredicate(QualityPredicate object)
	{
		return null;
	}

	public T caseSubComponentPredicate(SubComponentPredicate object)
	{
		return null;
	}

	public T caseQualityDeclaration(QualityDeclaration object)
	{
		return null;
	}

	/**
	 * Reached by all predicate and expression classes except QualityDeclaration and the plain
	 * IndependentPredicate. In the additive, multiplicative, term and literal chains it is the
	 * last handler before defaultCase.
	 */
	public T casePredicate(Predicate object)
	{
		return null;
	}

	public T caseAndPredicate(AndPredicate object)
	{
		return null;
	}

	public T caseOrPredicate(OrPredicate object)
	{
		return null;
	}

	public T caseBoolExpression(BoolExpression object)
	{
		return null;
	}

	public T caseComparisonExpression(ComparisonExpression object)
	{
		return null;
	}

	/**
	 * Reached by Expression, every sub-expression and term class, and the inline array and object
	 * expressions; it is not reached by BoolExpression or ComparisonExpression.
	 */
	public T caseExpression(Expression object)
	{
		return null;
	}

	public T caseSubExpression(SubExpression object)
	{
		return null;
	}

	public T caseAdditiveExpression(AdditiveExpression object)
	{
		return null;
	}

	public T caseMultiplicativeExpression(MultiplicativeExpression object)
	{
		return null;
	}

	/**
	 * Shared by all literal, call, bracketed, unary, quality and access expressions. It sits early
	 * in their chains, so a non-null return here hides the more general handlers below it for
	 * those classes.
	 */
	public T caseTerm(Term object)
	{
		return null;
	}

	public T caseNonQualityExpressionTerm(NonQualityExpressionTerm object)
	{
		return null;
	}

	public T caseCallExpression(CallExpression object)
	{
		return null;
	}

	public T caseInlineArrayExpression(InlineArrayExpression object)
	{
		return null;
	}

	public T caseInlineObjectExpression(InlineObjectExpression object)
	{
		return null;
	}

	public T casePropertyDeclaration(PropertyDeclaration object)
	{
		return null;
	}

	public T caseBracketedExpression(BracketedExpression object)
	{
		return null;
	}

	public T caseUnaryExpression(UnaryExpression object)
	{
		return null;
	}

	public T caseQualityExpression(QualityExpression object)
	{
		return null;
	}

	public T caseArrayIndex(ArrayIndex object)
	{
		return null;
	}

	/**
	 * Called first for a plain Literal and second for IntLiteral and StringLiteral, after their
	 * own handlers return null.
	 */
	public T caseLiteral(Literal object)
	{
		return null;
	}

	public T caseIntLiteral(IntLiteral object)
	{
		return null;
	}

	public T caseStringLiteral(StringLiteral object)
	{
		return null;
	}

	public T caseInPredicate(InPredicate object)
	{
		return null;
	}

	public T caseRunsOnPredicate(RunsOnPredicate object)
	{
		return null;
	}

	public T caseOutputsToPredicate(OutputsToPredicate object)
	{
		return null;
	}

	public T caseImplicationPredicate(ImplicationPredicate object)
	{
		return null;
	}

	public T casePropertyAccessExpression(PropertyAccessExpression object)
	{
		return null;
	}

	public T caseArrayAccessExpression(ArrayAccessExpression object)
	{
		return null;
	}

	/**
	 * Final step of every chain and the whole answer for unknown classifier IDs. Overriding it to
	 * return non-null gives a result for any object that no specific handler claimed; as written,
	 * unhandled objects yield null.
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}
}
