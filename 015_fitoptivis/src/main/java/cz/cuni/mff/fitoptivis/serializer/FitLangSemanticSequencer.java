/*
 * Turns FitLang model objects back into grammar-conforming token sequences when a model is
 * serialized to text. The single entry point, sequence, reads the object's class ID together with
 * the parser rule and assigned action from the serialization context, and picks one sequence_*
 * method from them. Most of those methods use a SequenceFeeder to emit each feature against the
 * grammar element that produced it, in grammar order. The others hand the object to the inherited
 * generic sequencer. Any object whose type and context match no branch ends in an invalid-context
 * diagnostic instead of output.
 */
package cz.cuni.mff.fitoptivis.serializer;

import com.google.inject.Inject;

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
import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate;
import cz.cuni.mff.fitoptivis.fitLang.InPredicate;
import cz.cuni.mff.fitoptivis.fitLang.InlineArrayExpression;
import cz.cuni.mff.fitoptivis.fitLang.InlineObjectExpression;
import cz.cuni.mff.fitoptivis.fitLang.InputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.IntLiteral;
import cz.cuni.mff.fitoptivis.fitLang.Model;
import cz.cuni.mff.fitoptivis.fitLang.MultiplicativeExpression;
import cz.cuni.mff.fitoptivis.fitLang.OrPredicate;
import cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.OutputsToPredicate;
import cz.cuni.mff.fitoptivis.fitLang.PredicateBlock;
import cz.cuni.mff.fitoptivis.fitLang.PropertyAccessExpression;
import cz.cuni.mff.fitoptivis.fitLang.PropertyDeclaration;
import cz.cuni.mff.fitoptivis.fitLang.QualityDeclaration;
import cz.cuni.mff.fitoptivis.fitLang.QualityExpression;
import cz.cuni.mff.fitoptivis.fitLang.RequiresPredicate;
import cz.cuni.mff.fitoptivis.fitLang.RunsOnPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef;
import cz.cuni.mff.fitoptivis.fitLang.StringLiteral;
import cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SupportsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.UnaryExpression;
import cz.cuni.mff.fitoptivis.services.FitLangGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

/**
 * Extends Xtext's delegating sequencer, so errorAcceptor, transientValues, diagnosticProvider,
 * genericSequencer and createSequencerFeeder all come from the base class. This subclass adds the
 * per-type, per-context dispatch and the fixed feeding layouts. An added grammar rule or type
 * needs a new case in sequence and a matching method here, or objects of that type fall through to
 * the invalid-context diagnostic.
 */
@SuppressWarnings("all")
public class FitLangSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Grammar element handles used both as identity keys in the dispatch comparisons and as
	 * targets for every feeder.accept call. It is filled by Guice injection, so it must be
	 * injected before sequence runs; a null here fails on the first branch that reads it.
	 */
	@Inject
	private FitLangGrammarAccess grammarAccess;
	
	/**
	 * Chooses a layout in two steps: first the EMF classifier ID of the object, then, for types
	 * that the grammar builds in several places, the exact parser rule or assigned action recorded
	 * in the context. Each matching branch returns right after delegating. Only unmatched cases
	 * fall to the diagnostic at the end, so adding a branch without a return would also report an
	 * error for a serialized object.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// The package check keeps classifier IDs from another EMF package, which could reuse the
		// same numbers, from being read as FitLang types.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// Either the rule or the action can be null for a given context, so every test below
		// compares by reference with ==, never with equals; a null side simply fails that test.
		ParserRule rule = context.getParserRule();
		Action action = context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// Objects outside FitLangPackage skip the switch entirely and go straight to the
		// diagnostic below.
		if (epackage == FitLangPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// An AdditiveExpression can come from three grammar paths, and the if-chain order
			// decides which wins. For example, a context whose rule is ExpressionRule fails the
			// first test, matches the second, and is fed with the AdditiveExpression access
			// elements. A context with an unlisted rule such as PredicateRule breaks out and is
			// reported as invalid.
			case FitLangPackage.ADDITIVE_EXPRESSION:
				// These contexts belong to the variant of the expression rules that must not begin
				// with a quality expression. That variant has its own grammar access elements, so
				// its objects must be fed through those elements rather than through the plain
				// AdditiveExpression ones.
				if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0()
						|| rule == grammarAccess.getExpressionNotStartingWithQualityExpressionRule()
						|| rule == grammarAccess.getSubExpressionNotStartingWithQualityExpressionRule()
						|| rule == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionRule()
						|| action == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0()) {
					sequence_AdditiveExpressionNotStartingWithQualityExpression(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
						|| rule == grammarAccess.getSubExpressionRule()
						|| rule == grammarAccess.getAdditiveExpressionRule()
						|| action == grammarAccess.getAdditiveExpressionAccess().getAdditiveExpressionLeftAction_1_0()) {
					sequence_AdditiveExpression(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_0()) {
					// This action lies inside the Predicate rule, so the object is fed with
					// Predicate access elements rather than the standalone expression rules.
					sequence_Predicate_BoolExpression_2_1_1_2_0(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else break;
			// Types that the grammar builds in only one way need no rule or action test. They
			// always delegate and return, so they never reach the diagnostic.
			case FitLangPackage.AND_PREDICATE:
				sequence_AndPredicate(context, (AndPredicate) semanticObject); 
				return; 
			case FitLangPackage.ARRAY_ACCESS_EXPRESSION:
				// ArrayAccessExpression shares the QualityExpression method name. The cast picks
				// the overload at compile time, so changing the cast type changes which layout
				// runs.
				sequence_QualityExpression(context, (ArrayAccessExpression) semanticObject); 
				return; 
			case FitLangPackage.ARRAY_INDEX:
				sequence_ArrayIndex(context, (ArrayIndex) semanticObject); 
				return; 
			// BoolExpression has five distinct layouts. The standalone BoolExpression rule and its
			// left action are tested first. Then come the two Predicate entry rules, and then
			// three actions nested in the Predicate rule; if none match, the object is reported as
			// invalid.
			case FitLangPackage.BOOL_EXPRESSION:
				if (action == grammarAccess.getBoolExpressionAccess().getBoolExpressionLeftAction_1_0()
						|| rule == grammarAccess.getBoolExpressionRule()) {
					sequence_BoolExpression(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getIndependentPredicateRule()
						|| rule == grammarAccess.getPredicateRule()) {
					// In IndependentPredicate or Predicate rule contexts the object is handed to
					// the generic sequencer rather than fed with fixed elements.
					sequence_Predicate(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_3_0_0()) {
					sequence_Predicate_BoolExpression_2_1_1_2_3_0_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getImplicationPredicateAntecedentAction_2_1_1_2_3_1_0()) {
					sequence_Predicate_ImplicationPredicate_2_1_1_2_3_1_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getImplicationPredicateAntecedentAction_3_2_0()) {
					sequence_Predicate_ImplicationPredicate_3_2_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else break;
			case FitLangPackage.BRACKETED_EXPRESSION:
				sequence_BracketedExpression(context, (BracketedExpression) semanticObject); 
				return; 
			case FitLangPackage.BUDGET:
				sequence_Budget(context, (Budget) semanticObject); 
				return; 
			case FitLangPackage.CALL_EXPRESSION:
				sequence_CallExpression(context, (CallExpression) semanticObject); 
				return; 
			case FitLangPackage.CHANNEL:
				sequence_Channel(context, (Channel) semanticObject); 
				return; 
			case FitLangPackage.COMPARISON_EXPRESSION:
				sequence_ComparisonExpression(context, (ComparisonExpression) semanticObject); 
				return; 
			case FitLangPackage.COMPONENT:
				sequence_Component(context, (Component) semanticObject); 
				return; 
			// The same Configuration class is written in two layouts. Under ConfigurationRule it
			// is written with its name. Under ComponentRules or DefaultConfiguration it is written
			// by sequence_DefaultConfiguration, which emits only the body.
			case FitLangPackage.CONFIGURATION:
				if (rule == grammarAccess.getConfigurationRule()) {
					sequence_Configuration(context, (Configuration) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getComponentRulesRule()
						|| rule == grammarAccess.getDefaultConfigurationRule()) {
					sequence_DefaultConfiguration(context, (Configuration) semanticObject); 
					return; 
				}
				else break;
			case FitLangPackage.CONFIGURATIONS:
				sequence_Configurations(context, (Configurations) semanticObject); 
				return; 
			case FitLangPackage.CONFIGURATION_BODY:
				sequence_ConfigurationBody(context, (ConfigurationBody) semanticObject); 
				return; 
			// Several predicate types, all built inside the Predicate rule, share the overloaded
			// sequence_Predicate name. The cast on each call fixes which overload and feature
			// layout applies.
			case FitLangPackage.CONFIGURED_AS_PREDICATE:
				sequence_Predicate(context, (ConfiguredAsPredicate) semanticObject); 
				return; 
			case FitLangPackage.IMPLICATION_PREDICATE:
				sequence_Predicate(context, (ImplicationPredicate) semanticObject); 
				return; 
			case FitLangPackage.IN_PREDICATE:
				sequence_Predicate(context, (InPredicate) semanticObject); 
				return; 
			case FitLangPackage.INLINE_ARRAY_EXPRESSION:
				sequence_InlineArrayExpression(context, (InlineArrayExpression) semanticObject); 
				return; 
			case FitLangPackage.INLINE_OBJECT_EXPRESSION:
				sequence_InlineObjectExpression(context, (InlineObjectExpression) semanticObject); 
				return; 
			case FitLangPackage.INPUTS_PREDICATE:
				sequence_InputsPredicate(context, (InputsPredicate) semanticObject); 
				return; 
			case FitLangPackage.INT_LITERAL:
				sequence_IntLiteral(context, (IntLiteral) semanticObject); 
				return; 
			case FitLangPackage.MODEL:
				sequence_Model(context, (Model) semanticObject); 
				return; 
			// The first two branches list every additive context plus the multiplicative ones. A
			// MultiplicativeExpression can therefore stand wherever an additive one is expected,
			// and it still uses its own multiplicative access elements in that position.
			case FitLangPackage.MULTIPLICATIVE_EXPRESSION:
				if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0()
						|| rule == grammarAccess.getExpressionNotStartingWithQualityExpressionRule()
						|| rule == grammarAccess.getSubExpressionNotStartingWithQualityExpressionRule()
						|| rule == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionRule()
						|| action == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0()
						|| rule == grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionRule()
						|| action == grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getMultiplicativeExpressionLeftAction_1_0()) {
					sequence_MultiplicativeExpressionNotStartingWithQualityExpression(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule()
						|| rule == grammarAccess.getSubExpressionRule()
						|| rule == grammarAccess.getAdditiveExpressionRule()
						|| action == grammarAccess.getAdditiveExpressionAccess().getAdditiveExpressionLeftAction_1_0()
						|| rule == grammarAccess.getMultiplicativeExpressionRule()
						|| action == grammarAccess.getMultiplicativeExpressionAccess().getMultiplicativeExpressionLeftAction_1_0()) {
					sequence_MultiplicativeExpression(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getAdditiveExpressionLeftAction_2_1_1_1_0()
						|| action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_0()) {
					// Both Predicate actions lead to one method, which feeds the object with the
					// multiplicative elements of the Predicate rule whichever action matched.
					sequence_Predicate_AdditiveExpression_2_1_1_1_0_BoolExpression_2_1_1_2_0(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else break;
			case FitLangPackage.OR_PREDICATE:
				sequence_OrPredicate(context, (OrPredicate) semanticObject); 
				return; 
			case FitLangPackage.OUTPUTS_PREDICATE:
				sequence_OutputsPredicate(context, (OutputsPredicate) semanticObject); 
				return; 
			case FitLangPackage.OUTPUTS_TO_PREDICATE:
				sequence_Predicate(context, (OutputsToPredicate) semanticObject); 
				return; 
			case FitLangPackage.PREDICATE_BLOCK:
				sequence_PredicateBlock(context, (PredicateBlock) semanticObject); 
				return; 
			case FitLangPackage.PROPERTY_ACCESS_EXPRESSION:
				sequence_QualityExpression(context, (PropertyAccessExpression) semanticObject); 
				return; 
			case FitLangPackage.PROPERTY_DECLARATION:
				sequence_PropertyDeclaration(context, (PropertyDeclaration) semanticObject); 
				return; 
			case FitLangPackage.QUALITY_DECLARATION:
				sequence_QualityDeclaration(context, (QualityDeclaration) semanticObject); 
				return; 
			case FitLangPackage.QUALITY_EXPRESSION:
				sequence_QualityExpression(context, (QualityExpression) semanticObject); 
				return; 
			case FitLangPackage.REQUIRES_PREDICATE:
				sequence_RequiresPredicate(context, (RequiresPredicate) semanticObject); 
				return; 
			case FitLangPackage.RUNS_ON_PREDICATE:
				sequence_Predicate(context, (RunsOnPredicate) semanticObject); 
				return; 
			case FitLangPackage.SINGLE_QUALITY_DEF:
				sequence_SingleQualityDef(context, (SingleQualityDef) semanticObject); 
				return; 
			case FitLangPackage.STRING_LITERAL:
				sequence_StringLiteral(context, (StringLiteral) semanticObject); 
				return; 
			case FitLangPackage.SUB_COMPONENT_PREDICATE:
				sequence_SubComponentPredicate(context, (SubComponentPredicate) semanticObject); 
				return; 
			case FitLangPackage.SUPPORTS_PREDICATE:
				sequence_SupportsPredicate(context, (SupportsPredicate) semanticObject); 
				return; 
			case FitLangPackage.SYSTEM:
				// Fully qualified because the simple name System would resolve to
				// java.lang.System, which Java imports implicitly.
				sequence_System(context, (cz.cuni.mff.fitoptivis.fitLang.System) semanticObject); 
				return; 
			case FitLangPackage.UNARY_EXPRESSION:
				sequence_UnaryExpression(context, (UnaryExpression) semanticObject); 
				return; 
			}
		// Reached when the package differs, the classifier ID has no case, or a multi-context type
		// matched none of its rules or actions. With no error acceptor set, nothing is reported
		// and nothing is emitted for the object.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Fixed three-part layout for an additive expression in the contexts that must not start with
	 * a quality expression: left operand, operator, right operand.
	 */
	protected void sequence_AdditiveExpressionNotStartingWithQualityExpression(ISerializationContext context, AdditiveExpression semanticObject) {
		// The transient checks run only when someone listens for errors. A transient feature is
		// reported as missing, yet the method still goes on to feed every value, so the report
		// does not stop serialization.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		// The feeder ties each emitted value to a specific grammar element of the current context.
		// The order of the accept calls below follows the order of those elements in the rule.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand is fed through the rule's left action, not through a rule call. If left
		// holds a quality expression, op an operator, and right an int literal, the output is the
		// quality expression, then the operator, then the literal.
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getOpAdditive_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getRightMultiplicativeExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		// finish closes the sequence for this object, after all three accept calls have run.
		feeder.finish();
	}
	
	
	/**
	 * Same three-feature layout as the variant above, but bound to the plain AdditiveExpression
	 * access, which is used for the Expression, SubExpression and AdditiveExpression rules and for
	 * that rule's left action.
	 */
	protected void sequence_AdditiveExpression(ISerializationContext context, AdditiveExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getAdditiveExpressionAccess().getAdditiveExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getAdditiveExpressionAccess().getOpAdditive_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getAdditiveExpressionAccess().getRightMultiplicativeExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * The grammar for these objects cannot be written as one fixed list of single features, so the
	 * generic sequencer from the base class chooses the elements and their order.
	 */
	protected void sequence_AndPredicate(ISerializationContext context, AndPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_ArrayIndex(ISerializationContext context, ArrayIndex semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Fixed layout of left via the BoolExpression left action, then a logical binary operator,
	 * then a ComparisonExpression rule call for the right side. Because the right side is a rule
	 * call, a chain of bool expressions nests through the left side.
	 */
	protected void sequence_BoolExpression(ISerializationContext context, BoolExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBoolExpressionAccess().getBoolExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getBoolExpressionAccess().getOpLogical_Binary_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getBoolExpressionAccess().getRightComparisonExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Only expr is fed. Any surrounding keywords come from the BracketedExpression rule, not from
	 * this method.
	 */
	protected void sequence_BracketedExpression(ISerializationContext context, BracketedExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BRACKETED_EXPRESSION__EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BRACKETED_EXPRESSION__EXPR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBracketedExpressionAccess().getExprSubExpressionParserRuleCall_1_0(), semanticObject.getExpr());
		feeder.finish();
	}
	
	
	protected void sequence_Budget(ISerializationContext context, Budget semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_CallExpression(ISerializationContext context, CallExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Channel(ISerializationContext context, Channel semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Unlike the additive and bool layouts, both operands here are Expression rule calls and no
	 * left action is involved, so a comparison is emitted as exactly left, operator, right.
	 */
	protected void sequence_ComparisonExpression(ISerializationContext context, ComparisonExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.COMPARISON_EXPRESSION__OPERATOR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.COMPARISON_EXPRESSION__OPERATOR));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getComparisonExpressionAccess().getLeftExpressionParserRuleCall_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getComparisonExpressionAccess().getOperatorComparison_OperatorParserRuleCall_1_0(), semanticObject.getOperator());
		feeder.accept(grammarAccess.getComparisonExpressionAccess().getRightExpressionParserRuleCall_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     (name=ID componentRules=ComponentRules)
	 */
	protected void sequence_Component(ISerializationContext context, Component semanticObject) {
		// Both the name and the nested rules are required by this layout. Each is checked on its
		// own, so two missing values produce two reports.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.COMPONENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.COMPONENT__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.COMPONENT__COMPONENT_RULES) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.COMPONENT__COMPONENT_RULES));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name goes through the ID terminal and componentRules through the ComponentRules rule
		// call, in that order.
		feeder.accept(grammarAccess.getComponentAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getComponentAccess().getComponentRulesComponentRulesParserRuleCall_3_0(), semanticObject.getComponentRules());
		feeder.finish();
	}
	
	
	/**
	 * Handed to the generic sequencer, which walks the ConfigurationBody grammar to decide what to
	 * emit.
	 */
	protected void sequence_ConfigurationBody(ISerializationContext context, ConfigurationBody semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     (name=ID configBody=ConfigurationBody)
	 */
	protected void sequence_Configuration(ISerializationContext context, Configuration semanticObject) {
		// Named layout, used only under ConfigurationRule: both the name and configBody must be
		// present.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The ID terminal for the name precedes the body rule call, matching the rule's element
		// order.
		feeder.accept(grammarAccess.getConfigurationAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getConfigurationAccess().getConfigBodyConfigurationBodyParserRuleCall_3_0(), semanticObject.getConfigBody());
		feeder.finish();
	}
	
	
	protected void sequence_Configurations(ISerializationContext context, Configurations semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     configBody=ConfigurationBody
	 */
	protected void sequence_DefaultConfiguration(ISerializationContext context, Configuration semanticObject) {
		// Only configBody is checked and fed. Under ComponentRules or DefaultConfiguration, a name
		// set on the Configuration is not written at all.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getDefaultConfigurationAccess().getConfigBodyConfigurationBodyParserRuleCall_1_0(), semanticObject.getConfigBody());
		feeder.finish();
	}
	
	
	/**
	 * These inline literal forms delegate to the generic sequencer, which derives the element
	 * order from the grammar.
	 */
	protected void sequence_InlineArrayExpression(ISerializationContext context, InlineArrayExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InlineObjectExpression(ISerializationContext context, InlineObjectExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InputsPredicate(ISerializationContext context, InputsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     value=INT
	 */
	protected void sequence_IntLiteral(ISerializationContext context, IntLiteral semanticObject) {
		// The int value is the only feature. If it is transient, the missing-value diagnostic is
		// sent and the value is still fed.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.INT_LITERAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.INT_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value is bound to the INT terminal call of IntLiteral.
		feeder.accept(grammarAccess.getIntLiteralAccess().getValueINTTerminalRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Model is the top-level object, and the generic sequencer walks its contents from here.
	 */
	protected void sequence_Model(ISerializationContext context, Model semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Same left, operator, right layout as the additive variants, but bound to the multiplicative
	 * access of the rule variant that must not start with a quality expression.
	 */
	protected void sequence_MultiplicativeExpressionNotStartingWithQualityExpression(ISerializationContext context, MultiplicativeExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getMultiplicativeExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getOpMultiplicative_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		// The right operand is a Term rule call. A chain of multiplications therefore nests on the
		// left, through the left action, and never on the right.
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getRightTermParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Multiplicative layout for the standard expression rules. It feeds left through the
	 * MultiplicativeExpression left action, then the multiplicative operator, then a Term.
	 */
	protected void sequence_MultiplicativeExpression(ISerializationContext context, MultiplicativeExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getMultiplicativeExpressionAccess().getMultiplicativeExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getMultiplicativeExpressionAccess().getOpMultiplicative_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getMultiplicativeExpressionAccess().getRightTermParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * The remaining predicate kinds below also go to the generic sequencer, which follows the
	 * grammar to pick what is emitted.
	 */
	protected void sequence_OrPredicate(ISerializationContext context, OrPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_OutputsPredicate(ISerializationContext context, OutputsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * PredicateBlock is serialized by the generic sequencer.
	 */
	protected void sequence_PredicateBlock(ISerializationContext context, PredicateBlock semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Shared by two Predicate actions, the additive left action 2_1_1_1_0 and the bool left action
	 * 2_1_1_2_0. Whichever one matched in sequence, the object is fed with the multiplicative path
	 * 2_1_1_0 of the Predicate rule.
	 */
	protected void sequence_Predicate_AdditiveExpression_2_1_1_1_0_BoolExpression_2_1_1_2_0(ISerializationContext context, MultiplicativeExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand goes through the multiplicative left action of the Predicate rule, the
		// operator through Multiplicative_Operator, and the right side through a
		// MultiplicativeExpression rule call.
		feeder.accept(grammarAccess.getPredicateAccess().getMultiplicativeExpressionLeftAction_2_1_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpMultiplicative_OperatorParserRuleCall_2_1_1_0_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightMultiplicativeExpressionParserRuleCall_2_1_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * In IndependentPredicate and Predicate contexts, the BoolExpression is left to the generic
	 * sequencer.
	 */
	protected void sequence_Predicate(ISerializationContext context, BoolExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Selected for an AdditiveExpression whose context action is the Predicate bool left action
	 * 2_1_1_2_0.
	 */
	protected void sequence_Predicate_BoolExpression_2_1_1_2_0(ISerializationContext context, AdditiveExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The feeds use the additive path of the Predicate rule: the left action 2_1_1_1_0, then
		// the additive operator, then an AdditiveExpression rule call for the right side.
		feeder.accept(grammarAccess.getPredicateAccess().getAdditiveExpressionLeftAction_2_1_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpAdditive_OperatorParserRuleCall_2_1_1_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightAdditiveExpressionParserRuleCall_2_1_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Selected for a BoolExpression whose context action is 2_1_1_2_3_0_0 inside the Predicate
	 * rule.
	 */
	protected void sequence_Predicate_BoolExpression_2_1_1_2_3_0_0(ISerializationContext context, BoolExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_0(), semanticObject.getLeft());
		// Within this Predicate path, the op feature is emitted through the Comparison_Operator
		// rule, and the right side through an Expression rule call.
		feeder.accept(grammarAccess.getPredicateAccess().getOpComparison_OperatorParserRuleCall_2_1_1_2_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightExpressionParserRuleCall_2_1_1_2_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Two-part layout. The component is fed through the action that creates the
	 * ConfiguredAsPredicate, and the configuration is fed as an ID terminal.
	 */
	protected void sequence_Predicate(ISerializationContext context, ConfiguredAsPredicate semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURED_AS_PREDICATE__COMPONENT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURED_AS_PREDICATE__COMPONENT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURED_AS_PREDICATE__CONFIGURATION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURED_AS_PREDICATE__CONFIGURATION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The component comes first because the action wraps the part already parsed before the
		// configured-as keyword sequence.
		feeder.accept(grammarAccess.getPredicateAccess().getConfiguredAsPredicateComponentAction_2_1_0_3_0(), semanticObject.getComponent());
		feeder.accept(grammarAccess.getPredicateAccess().getConfigurationIDTerminalRuleCall_2_1_0_3_3_0(), semanticObject.getConfiguration());
		feeder.finish();
	}
	
	
	/**
	 * Implication predicates have no fixed single-feature layout here, so the generic sequencer
	 * derives their output.
	 */
	protected void sequence_Predicate(ISerializationContext context, ImplicationPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Selected for a BoolExpression under the implication antecedent action 2_1_1_2_3_1_0. It is
	 * handled by the generic sequencer rather than a fixed feed.
	 */
	protected void sequence_Predicate_ImplicationPredicate_2_1_1_2_3_1_0(ISerializationContext context, BoolExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Selected for a BoolExpression under the implication antecedent action 3_2_0 of the Predicate
	 * rule.
	 */
	protected void sequence_Predicate_ImplicationPredicate_3_2_0(ISerializationContext context, BoolExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BOOL_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Fed through the Predicate rule's path 3_1: the left action, then a comparison operator,
		// then an Expression rule call.
		feeder.accept(grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpComparison_OperatorParserRuleCall_3_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightExpressionParserRuleCall_3_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * In predicates go to the generic sequencer.
	 */
	protected void sequence_Predicate(ISerializationContext context, InPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The producer is fed through the action that creates the OutputsToPredicate, and the consumer
	 * through a QualityExpression rule call, so both sides must be present.
	 */
	protected void sequence_Predicate(ISerializationContext context, OutputsToPredicate semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__PRODUCER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__PRODUCER));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__CONSUMER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__CONSUMER));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getPredicateAccess().getOutputsToPredicateProducerAction_2_1_0_2_0(), semanticObject.getProducer());
		feeder.accept(grammarAccess.getPredicateAccess().getConsumerQualityExpressionParserRuleCall_2_1_0_2_3_0(), semanticObject.getConsumer());
		feeder.finish();
	}
	
	
	/**
	 * Same two-part shape as outputs-to. The guest goes through the creating action and the host
	 * through a QualityExpression rule call.
	 */
	protected void sequence_Predicate(ISerializationContext context, RunsOnPredicate semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__GUEST) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__GUEST));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__HOST) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__HOST));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getPredicateAccess().getRunsOnPredicateGuestAction_2_1_0_1_0(), semanticObject.getGuest());
		feeder.accept(grammarAccess.getPredicateAccess().getHostQualityExpressionParserRuleCall_2_1_0_1_3_0(), semanticObject.getHost());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     (name=ID value=Expression)
	 */
	protected void sequence_PropertyDeclaration(ISerializationContext context, PropertyDeclaration semanticObject) {
		// A property declaration always needs both a name and a value. The value is written
		// through the Expression rule, so any expression form allowed there can appear.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name is fed before the value, following the grammar's element order.
		feeder.accept(grammarAccess.getPropertyDeclarationAccess().getNameIDTerminalRuleCall_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getPropertyDeclarationAccess().getValueExpressionParserRuleCall_2_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Quality declarations are serialized by the generic sequencer.
	 */
	protected void sequence_QualityDeclaration(ISerializationContext context, QualityDeclaration semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     (object=QualityExpression propertyName=ID)
	 */
	protected void sequence_QualityExpression(ISerializationContext context, PropertyAccessExpression semanticObject) {
		// Property access is left-recursive: object holds whatever came before the property name.
		// A chain of two accesses stores the inner access in the outer one's object feature.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__OBJECT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__OBJECT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The object is fed first, through the creating action, so the inner parts of a chain are
		// written before this access's own property name.
		feeder.accept(grammarAccess.getQualityExpressionAccess().getPropertyAccessExpressionObjectAction_1_0_0(), semanticObject.getObject());
		feeder.accept(grammarAccess.getQualityExpressionAccess().getPropertyNameIDTerminalRuleCall_1_0_2_0(), semanticObject.getPropertyName());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     (array=QualityExpression index=ArrayIndex)
	 */
	protected void sequence_QualityExpression(ISerializationContext context, ArrayAccessExpression semanticObject) {
		// Array access mirrors property access. The array operand is fed through the creating
		// action, followed by the index.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__ARRAY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__ARRAY));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__INDEX) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__INDEX));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The index is an ArrayIndex rule call, so the serialized index comes from
		// sequence_ArrayIndex, which goes to the generic sequencer.
		feeder.accept(grammarAccess.getQualityExpressionAccess().getArrayAccessExpressionArrayAction_1_1_0(), semanticObject.getArray());
		feeder.accept(grammarAccess.getQualityExpressionAccess().getIndexArrayIndexParserRuleCall_1_1_1_0(), semanticObject.getIndex());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     qualityName=ID
	 */
	protected void sequence_QualityExpression(ISerializationContext context, QualityExpression semanticObject) {
		// A bare quality expression is just its name, the base case that the property and array
		// access chains above end in.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.QUALITY_EXPRESSION__QUALITY_NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.QUALITY_EXPRESSION__QUALITY_NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name goes through the ID terminal of QualityExpression.
		feeder.accept(grammarAccess.getQualityExpressionAccess().getQualityNameIDTerminalRuleCall_0_0(), semanticObject.getQualityName());
		feeder.finish();
	}
	
	
	/**
	 * Requires predicates go to the generic sequencer.
	 */
	protected void sequence_RequiresPredicate(ISerializationContext context, RequiresPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     name=ID
	 */
	protected void sequence_SingleQualityDef(ISerializationContext context, SingleQualityDef semanticObject) {
		// A single quality definition needs only its name.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.SINGLE_QUALITY_DEF__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.SINGLE_QUALITY_DEF__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Fed as the ID terminal of SingleQualityDef.
		feeder.accept(grammarAccess.getSingleQualityDefAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     text=STRING
	 */
	protected void sequence_StringLiteral(ISerializationContext context, StringLiteral semanticObject) {
		// The text is the only feature of a string literal.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.STRING_LITERAL__TEXT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.STRING_LITERAL__TEXT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Bound to the STRING terminal call, which owns how the value is rendered as a token.
		feeder.accept(grammarAccess.getStringLiteralAccess().getTextSTRINGTerminalRuleCall_0(), semanticObject.getText());
		feeder.finish();
	}
	
	
	/**
	 * Sub-component and supports predicates, and the System object below, are all left to the
	 * generic sequencer.
	 */
	protected void sequence_SubComponentPredicate(ISerializationContext context, SubComponentPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_SupportsPredicate(ISerializationContext context, SupportsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_System(ISerializationContext context, cz.cuni.mff.fitoptivis.fitLang.System semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     (op=Unary_Operator expr=Term)
	 */
	protected void sequence_UnaryExpression(ISerializationContext context, UnaryExpression semanticObject) {
		// Two parts, checked separately: the operator and the operand.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.UNARY_EXPRESSION__EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.UNARY_EXPRESSION__EXPR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The operator comes before the operand, and the operand is a Term rule call, so a unary
		// expression applies to a single term.
		feeder.accept(grammarAccess.getUnaryExpressionAccess().getOpUnary_OperatorParserRuleCall_0_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getUnaryExpressionAccess().getExprTermParserRuleCall_1_0(), semanticObject.getExpr());
		feeder.finish();
	}
	
}
