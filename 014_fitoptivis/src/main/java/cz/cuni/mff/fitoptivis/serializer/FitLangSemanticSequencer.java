/*
 * Turns FitLang model objects back into token sequences that follow the grammar, for the Xtext
 * serializer. The overriding sequence method reads the object's classifier ID from the FitLang
 * package, together with the parser rule and assigned action of the serialization context. It then
 * hands the object to one typed sequence_ method, and any combination it does not recognise is
 * reported as an invalid context or type. Each typed method works in one of two ways. Some check
 * that their mandatory features are not transient, then feed those features in a fixed grammar
 * order to a SequenceFeeder and end with finish. The others pass the object to the inherited
 * generic sequencer.
 */
package cz.cuni.mff.fitoptivis.serializer;

import com.google.inject.Inject;

import cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression;
import cz.cuni.mff.fitoptivis.fitLang.AndPredicate;
import cz.cuni.mff.fitoptivis.fitLang.ArrayAccessExpression;
import cz.cuni.mff.fitoptivis.fitLang.ArrayIndex;
import cz.cuni.mff.fitoptivis.fitLang.BoolExpression;
import cz.cuni.mff.fitoptivis.fitLang.BracketedExpression;
import cz.cuni.mff.fitoptivis.fitLang.CallExpression;
import cz.cuni.mff.fitoptivis.fitLang.ComparisonExpression;
import cz.cuni.mff.fitoptivis.fitLang.Component;
import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.HorizontalInterface;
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
import cz.cuni.mff.fitoptivis.fitLang.VerticalInterface;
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
 * errorAcceptor, transientValues, diagnosticProvider, genericSequencer and createSequencerFeeder
 * all come from AbstractDelegatingSemanticSequencer, and every method below depends on them. Only
 * grammarAccess is declared in this class.
 */
@SuppressWarnings("all")
public class FitLangSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Supplied by Guice injection and used by every rule or action comparison and every
	 * feeder.accept key. The dispatch compares with ==, so a branch matches only when the context
	 * holds the very grammar element instances this accessor returns.
	 */
	@Inject
	private FitLangGrammarAccess grammarAccess;
	
	/**
	 * Called once per object to serialize. It returns as soon as the first matching typed method
	 * has run, so the order of the branches inside a case decides which grammar path wins when
	 * several would fit.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// Classifier IDs are only unique within one EPackage, so an object from another package
		// must skip the switch and go straight to the error report below.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// rule and action together identify where in the grammar the object is being written. A
		// branch matches when either of them equals one of the elements it lists.
		ParserRule rule = context.getParserRule();
		Action action = context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// Classifier IDs of the FitLang package
		if (epackage == FitLangPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// The cast shows this case handles AdditiveExpression, which has three grammar paths.
			// The first branch covers the NotStartingWithQualityExpression rules and two left
			// actions, the second the plain expression rules, and the third the Predicate action
			// at 2_1_1_2_0. For example, an AdditiveExpression written under the Expression rule
			// fails the first test and lands in sequence_AdditiveExpression. A context matching
			// none of the three breaks out of the switch and is reported as invalid.
			case 27:
				if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0() ||
						rule == grammarAccess.getExpressionNotStartingWithQualityExpressionRule() ||
						rule == grammarAccess.getSubExpressionNotStartingWithQualityExpressionRule() ||
						rule == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionRule() ||
						action == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0()) {
					// Must stay ahead of the plain-rule branch. An object whose action is the
					// Predicate left action at 3_1_0 also needs this rule's access elements to be
					// written correctly.
					sequence_AdditiveExpressionNotStartingWithQualityExpression(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule() ||
						rule == grammarAccess.getSubExpressionRule() ||
						rule == grammarAccess.getAdditiveExpressionRule() ||
						action == grammarAccess.getAdditiveExpressionAccess().getAdditiveExpressionLeftAction_1_0()) {
					sequence_AdditiveExpression(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_0()) {
					// Covers only the Predicate action at 2_1_1_2_0. Despite its name, the method
					// writes the expression through the Predicate's additive left action.
					sequence_Predicate_BoolExpression_2_1_1_2_0(context, (AdditiveExpression) semanticObject); 
					return; 
				}
				else break;
			// This type and the single-call cases that follow have one grammar path each. They
			// dispatch without looking at rule or action, so any context reaching them is written
			// the same way.
			case 21:
				sequence_AndPredicate(context, (AndPredicate) semanticObject); 
				return; 
			case 38:
				sequence_ArrayIndex(context, (ArrayIndex) semanticObject); 
				return; 
			// ArrayAccessExpression objects go to a QualityExpression overload, because their
			// array operand is attached by an action inside the QualityExpression rule.
			// PropertyAccessExpression in case 46 follows the same pattern.
			case 47:
				sequence_QualityExpression(context, (ArrayAccessExpression) semanticObject); 
				return; 
			// A BoolExpression has five possible paths. Two of them, the Predicate and
			// IndependentPredicate rules and the ImplicationPredicate action at 2_1_1_2_3_1_0,
			// hand off to the generic sequencer. The other three feed left, op and right directly,
			// each through different grammar elements.
			case 23:
				if (rule == grammarAccess.getBoolExpressionRule() ||
						action == grammarAccess.getBoolExpressionAccess().getBoolExpressionLeftAction_1_0()) {
					sequence_BoolExpression(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getIndependentPredicateRule() ||
						rule == grammarAccess.getPredicateRule()) {
					// The Predicate and IndependentPredicate rules are handled by the same
					// generic-sequencer overload for BoolExpression.
					sequence_Predicate(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_3_0_0()) {
					// The left action at 2_1_1_2_3_0_0 uses a comparison operator in place of a
					// logical one. That is why it needs a separate method and cannot reuse
					// sequence_BoolExpression.
					sequence_Predicate_BoolExpression_2_1_1_2_3_0_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getImplicationPredicateAntecedentAction_2_1_1_2_3_1_0()) {
					sequence_Predicate_ImplicationPredicate_2_1_1_2_3_1_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getImplicationPredicateAntecedentAction_3_2_0()) {
					// The antecedent action at 3_2_0 leads to a direct feeder path, while the
					// action at 2_1_1_2_3_1_0 above uses the generic sequencer.
					sequence_Predicate_ImplicationPredicate_3_2_0(context, (BoolExpression) semanticObject); 
					return; 
				}
				else break;
			case 35:
				sequence_BracketedExpression(context, (BracketedExpression) semanticObject); 
				return; 
			case 31:
				sequence_CallExpression(context, (CallExpression) semanticObject); 
				return; 
			// A ComparisonExpression has a single path. Its left and right operands are written
			// under the Expression rule wherever the comparison appears.
			case 24:
				sequence_ComparisonExpression(context, (ComparisonExpression) semanticObject); 
				return; 
			case 6:
				sequence_Component(context, (Component) semanticObject); 
				return; 
			// A Configuration has two layouts. Under the Configuration rule both name and body are
			// written. Under the ComponentRules or DefaultConfiguration rule only the body is
			// written, so a name set on the object does not appear in the output.
			case 9:
				if (rule == grammarAccess.getConfigurationRule()) {
					sequence_Configuration(context, (Configuration) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getComponentRulesRule() ||
						rule == grammarAccess.getDefaultConfigurationRule()) {
					sequence_DefaultConfiguration(context, (Configuration) semanticObject); 
					return; 
				}
				else break;
			// Configurations, ConfigurationBody and the predicate types that follow all go to
			// methods that delegate to the generic sequencer.
			case 8:
				sequence_Configurations(context, (Configurations) semanticObject); 
				return; 
			case 10:
				sequence_ConfigurationBody(context, (ConfigurationBody) semanticObject); 
				return; 
			case 11:
				sequence_SupportsPredicate(context, (SupportsPredicate) semanticObject); 
				return; 
			case 12:
				sequence_RequiresPredicate(context, (RequiresPredicate) semanticObject); 
				return; 
			case 13:
				sequence_InputsPredicate(context, (InputsPredicate) semanticObject); 
				return; 
			case 14:
				sequence_OutputsPredicate(context, (OutputsPredicate) semanticObject); 
				return; 
			case 15:
				sequence_PredicateBlock(context, (PredicateBlock) semanticObject); 
				return; 
			case 3:
				sequence_HorizontalInterface(context, (HorizontalInterface) semanticObject); 
				return; 
			case 18:
				sequence_SubComponentPredicate(context, (SubComponentPredicate) semanticObject); 
				return; 
			// VerticalInterface and HorizontalInterface (case 3) both go to methods that delegate
			// to the generic sequencer.
			case 2:
				sequence_VerticalInterface(context, (VerticalInterface) semanticObject); 
				return; 
			case 19:
				sequence_QualityDeclaration(context, (QualityDeclaration) semanticObject); 
				return; 
			case 37:
				sequence_QualityExpression(context, (QualityExpression) semanticObject); 
				return; 
			// A SingleQualityDef only needs its name, which the method feeds directly.
			case 4:
				sequence_SingleQualityDef(context, (SingleQualityDef) semanticObject); 
				return; 
			case 0:
				sequence_Model(context, (Model) semanticObject); 
				return; 
			case 32:
				sequence_InlineArrayExpression(context, (InlineArrayExpression) semanticObject); 
				return; 
			case 33:
				sequence_InlineObjectExpression(context, (InlineObjectExpression) semanticObject); 
				return; 
			// IntLiteral and StringLiteral (case 41) each write one terminal value through a
			// direct feeder path.
			case 40:
				sequence_IntLiteral(context, (IntLiteral) semanticObject); 
				return; 
			// A MultiplicativeExpression repeats the three-way pattern of case 27. Its first two
			// branches accept every rule and action of the matching additive branches, plus the
			// multiplicative rule and its left action. So a MultiplicativeExpression is accepted
			// wherever an additive one is, and also directly as a multiplicative operand.
			case 28:
				if (action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0() ||
						rule == grammarAccess.getExpressionNotStartingWithQualityExpressionRule() ||
						rule == grammarAccess.getSubExpressionNotStartingWithQualityExpressionRule() ||
						rule == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionRule() ||
						action == grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0() ||
						rule == grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionRule() ||
						action == grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getMultiplicativeExpressionLeftAction_1_0()) {
					// Checked before the plain branch. The Predicate left action at 3_1_0 sits in
					// this group, and is absent from the plain group.
					sequence_MultiplicativeExpressionNotStartingWithQualityExpression(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getExpressionRule() ||
						rule == grammarAccess.getSubExpressionRule() ||
						rule == grammarAccess.getAdditiveExpressionRule() ||
						action == grammarAccess.getAdditiveExpressionAccess().getAdditiveExpressionLeftAction_1_0() ||
						rule == grammarAccess.getMultiplicativeExpressionRule() ||
						action == grammarAccess.getMultiplicativeExpressionAccess().getMultiplicativeExpressionLeftAction_1_0()) {
					sequence_MultiplicativeExpression(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else if (action == grammarAccess.getPredicateAccess().getAdditiveExpressionLeftAction_2_1_1_1_0() ||
						action == grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_2_1_1_2_0()) {
					// Two Predicate actions lead to the same method. It writes the object under
					// the Predicate's multiplicative left action at 2_1_1_0_0, whichever of the
					// two matched.
					sequence_Predicate_AdditiveExpression_2_1_1_1_0_BoolExpression_2_1_1_2_0(context, (MultiplicativeExpression) semanticObject); 
					return; 
				}
				else break;
			case 22:
				sequence_OrPredicate(context, (OrPredicate) semanticObject); 
				return; 
			// InPredicate, RunsOnPredicate, OutputsToPredicate and ImplicationPredicate all call
			// the overloaded sequence_Predicate name. Java picks the overload from the static type
			// of the cast, so changing a cast changes which method runs.
			case 42:
				sequence_Predicate(context, (InPredicate) semanticObject); 
				return; 
			case 43:
				sequence_Predicate(context, (RunsOnPredicate) semanticObject); 
				return; 
			case 44:
				sequence_Predicate(context, (OutputsToPredicate) semanticObject); 
				return; 
			case 45:
				sequence_Predicate(context, (ImplicationPredicate) semanticObject); 
				return; 
			// A PropertyAccessExpression is written through a QualityExpression overload because
			// its object operand is attached by a QualityExpression action.
			case 46:
				sequence_QualityExpression(context, (PropertyAccessExpression) semanticObject); 
				return; 
			case 34:
				sequence_PropertyDeclaration(context, (PropertyDeclaration) semanticObject); 
				return; 
			case 41:
				sequence_StringLiteral(context, (StringLiteral) semanticObject); 
				return; 
			case 36:
				sequence_UnaryExpression(context, (UnaryExpression) semanticObject); 
				return; 
			// The type is fully qualified because the simple name System would refer to
			// java.lang.System, which every Java file imports implicitly.
			case 5:
				sequence_System(context, (cz.cuni.mff.fitoptivis.fitLang.System) semanticObject); 
				return; 
			}
		// Reached when the package differs, when a case ends in break, or when the ID has no case.
		// If errorAcceptor is null, nothing is reported and nothing is emitted for the object.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Writes an AdditiveExpression in a position where a leading QualityExpression is excluded.
	 * With left operand L, operator O and right operand R, the feeder receives L under this rule's
	 * left action, then O through Additive_Operator, then R through a MultiplicativeExpression
	 * rule call, then finish.
	 */
	protected void sequence_AdditiveExpressionNotStartingWithQualityExpression(ISerializationContext context, AdditiveExpression semanticObject) {
		// The transient checks only report problems. They run only when an acceptor exists, and
		// the method goes on writing even after a diagnostic has been raised.
		if (errorAcceptor != null) {
			// ValueTransient.YES means the transient-value service wants the feature left out.
			// This layout has no optional slot for it, so it is reported as a missing value.
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__RIGHT));
		}
		// The feeder is bound to this context and object. The accept calls below have to follow
		// grammar order, because the feeder emits the values in the order it receives them.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand is handed over through the assigned action, not through a rule call.
		// That matches a grammar where a node already parsed is moved into the left feature of the
		// new node.
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getAdditiveExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getOpAdditive_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getRightMultiplicativeExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		// finish closes the sequence for this object. Every direct feeder path in this class ends
		// with it after its last accept.
		feeder.finish();
	}
	
	
	/**
	 * Uses the same three-feature layout as the method above, keyed to the plain
	 * AdditiveExpression rule's elements. It is chosen for the Expression, SubExpression and
	 * AdditiveExpression rules and for that rule's own left action.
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
	 * Hands the AndPredicate to the generic sequencer. The generic sequencer derives the token
	 * order from the grammar constraint and from the features that are set on the object, with no
	 * order fixed in this class.
	 */
	protected void sequence_AndPredicate(ISerializationContext context, AndPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * ArrayIndex has no direct feeder path, so its layout is also left to the generic sequencer.
	 */
	protected void sequence_ArrayIndex(ISerializationContext context, ArrayIndex semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a BoolExpression reached through the BoolExpression rule or its left action. The
	 * operator goes through Logical_Binary_Operator, and the right operand through a
	 * ComparisonExpression rule call, so the right side must be something that rule can produce.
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
		// The feed order is left, then op, then right. Reordering these calls would reorder the
		// output tokens.
		feeder.accept(grammarAccess.getBoolExpressionAccess().getBoolExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getBoolExpressionAccess().getOpLogical_Binary_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getBoolExpressionAccess().getRightComparisonExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 * expr=SubExpression
	 */
	protected void sequence_BracketedExpression(ISerializationContext context, BracketedExpression semanticObject) {
		// Only expr is accepted. The tokens around the bracketed expression come from the grammar,
		// not from the object.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.BRACKETED_EXPRESSION__EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.BRACKETED_EXPRESSION__EXPR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getBracketedExpressionAccess().getExprSubExpressionParserRuleCall_1_0(), semanticObject.getExpr());
		feeder.finish();
	}
	
	
	/**
	 * CallExpression is passed to the generic sequencer, like the other types in this class
	 * without a direct feeder path.
	 */
	protected void sequence_CallExpression(ISerializationContext context, CallExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * (left=Expression operator=Comparison_Operator right=Expression)
	 */
	protected void sequence_ComparisonExpression(ISerializationContext context, ComparisonExpression semanticObject) {
		// Missing left and right operands are reported through the BoolExpression feature
		// literals, so the diagnostics name those features. The operator is reported under
		// ComparisonExpression's own feature.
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
	 * (name=ID componentRules=ComponentRules)
	 */
	protected void sequence_Component(ISerializationContext context, Component semanticObject) {
		// The name is checked through the ELEMENT__NAME feature literal, and the component rules
		// through Component's own feature.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ELEMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ELEMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.COMPONENT__COMPONENT_RULES) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.COMPONENT__COMPONENT_RULES));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// name is written as an ID terminal, then componentRules through the ComponentRules rule
		// call, in that order.
		feeder.accept(grammarAccess.getComponentAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getComponentAccess().getComponentRulesComponentRulesParserRuleCall_3_0(), semanticObject.getComponentRules());
		feeder.finish();
	}
	
	
	/**
	 * A ConfigurationBody is written by the generic sequencer. Its contents come from whatever
	 * features are set on it.
	 */
	protected void sequence_ConfigurationBody(ISerializationContext context, ConfigurationBody semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * (name=ID configBody=ConfigurationBody)
	 */
	protected void sequence_Configuration(ISerializationContext context, Configuration semanticObject) {
		// Used only under the Configuration rule. Both name and configBody are required here, and
		// either one being transient raises a diagnostic.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Writes the name as an ID terminal before the body. Both are fed under the Configuration
		// rule's access elements.
		feeder.accept(grammarAccess.getConfigurationAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getConfigurationAccess().getConfigBodyConfigurationBodyParserRuleCall_3_0(), semanticObject.getConfigBody());
		feeder.finish();
	}
	
	
	/**
	 * Configurations is passed to the generic sequencer.
	 */
	protected void sequence_Configurations(ISerializationContext context, Configurations semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * configBody=ConfigurationBody
	 */
	protected void sequence_DefaultConfiguration(ISerializationContext context, Configuration semanticObject) {
		// Handles the unnamed layout chosen in sequence under the ComponentRules and
		// DefaultConfiguration rules. Only configBody is checked and written, and any name value
		// on the object is ignored.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.CONFIGURATION__CONFIG_BODY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The body is fed through the DefaultConfiguration rule's element. Using the Configuration
		// rule's element here would not match this context.
		feeder.accept(grammarAccess.getDefaultConfigurationAccess().getConfigBodyConfigurationBodyParserRuleCall_1_0(), semanticObject.getConfigBody());
		feeder.finish();
	}
	
	
	/**
	 * HorizontalInterface, and the inline array and object expressions below, are written by the
	 * generic sequencer.
	 */
	protected void sequence_HorizontalInterface(ISerializationContext context, HorizontalInterface semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InlineArrayExpression(ISerializationContext context, InlineArrayExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InlineObjectExpression(ISerializationContext context, InlineObjectExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * InputsPredicate is written by the generic sequencer.
	 */
	protected void sequence_InputsPredicate(ISerializationContext context, InputsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * value=INT
	 */
	protected void sequence_IntLiteral(ISerializationContext context, IntLiteral semanticObject) {
		// A single mandatory value. If it is transient, a missing-value diagnostic is raised, but
		// the value is still fed afterwards.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.INT_LITERAL__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.INT_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value is written as an INT terminal.
		feeder.accept(grammarAccess.getIntLiteralAccess().getValueINTTerminalRuleCall_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Model is the root object, dispatched from case 0. It is written by the generic sequencer,
	 * which then reaches its contained objects through the sequencer.
	 */
	protected void sequence_Model(ISerializationContext context, Model semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes a MultiplicativeExpression reached through one of the
	 * NotStartingWithQualityExpression paths. Missing values are reported under the
	 * AdditiveExpression feature literals for left, op and right. The right operand is fed through
	 * the Term rule.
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
		// The left operand goes in through this rule's multiplicative left action, and the
		// operator through Multiplicative_Operator.
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getMultiplicativeExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getOpMultiplicative_OperatorParserRuleCall_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getRightTermParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * The plain MultiplicativeExpression layout, used for the expression rules and for their
	 * additive and multiplicative left actions. Apart from the grammar elements, it mirrors the
	 * method above: left, op, then a Term for right.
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
	 * OrPredicate is written by the generic sequencer, as AndPredicate is.
	 */
	protected void sequence_OrPredicate(ISerializationContext context, OrPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * OutputsPredicate and PredicateBlock below are written by the generic sequencer.
	 */
	protected void sequence_OutputsPredicate(ISerializationContext context, OutputsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_PredicateBlock(ISerializationContext context, PredicateBlock semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Reached from either of two Predicate actions. The object is written under the Predicate's
	 * multiplicative left action at 2_1_1_0_0, then its op through Multiplicative_Operator, then
	 * its right operand through a MultiplicativeExpression rule call.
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
		feeder.accept(grammarAccess.getPredicateAccess().getMultiplicativeExpressionLeftAction_2_1_1_0_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpMultiplicative_OperatorParserRuleCall_2_1_1_0_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightMultiplicativeExpressionParserRuleCall_2_1_1_0_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes an AdditiveExpression dispatched from the Predicate action at 2_1_1_2_0. It is fed
	 * through the additive left action at 2_1_1_1_0, and the right operand through an
	 * AdditiveExpression rule call.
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
		feeder.accept(grammarAccess.getPredicateAccess().getAdditiveExpressionLeftAction_2_1_1_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpAdditive_OperatorParserRuleCall_2_1_1_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightAdditiveExpressionParserRuleCall_2_1_1_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Writes a BoolExpression under the Predicate left action at 2_1_1_2_3_0_0. The left operand
	 * goes under the action at 2_1_1_2_0, op through Comparison_Operator, and right through an
	 * Expression rule call.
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
		feeder.accept(grammarAccess.getPredicateAccess().getOpComparison_OperatorParserRuleCall_2_1_1_2_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightExpressionParserRuleCall_2_1_1_2_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Covers a BoolExpression written under the Predicate or IndependentPredicate rule. Its layout
	 * is left to the generic sequencer.
	 */
	protected void sequence_Predicate(ISerializationContext context, BoolExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * InPredicate has only this generic path, dispatched from case 42.
	 */
	protected void sequence_Predicate(ISerializationContext context, InPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * ImplicationPredicate has only this generic path, dispatched from case 45.
	 */
	protected void sequence_Predicate(ISerializationContext context, ImplicationPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A BoolExpression reached through the ImplicationPredicate antecedent action at 2_1_1_2_3_1_0
	 * is also written by the generic sequencer.
	 */
	protected void sequence_Predicate_ImplicationPredicate_2_1_1_2_3_1_0(ISerializationContext context, BoolExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Dispatched for the antecedent action at 3_2_0. It feeds left under the Predicate left action
	 * at 3_1_0, op through Comparison_Operator, and right through an Expression rule call.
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
		feeder.accept(grammarAccess.getPredicateAccess().getBoolExpressionLeftAction_3_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getPredicateAccess().getOpComparison_OperatorParserRuleCall_3_1_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getPredicateAccess().getRightExpressionParserRuleCall_3_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * An OutputsToPredicate requires both producer and consumer, and each one is checked for being
	 * transient.
	 */
	protected void sequence_Predicate(ISerializationContext context, OutputsToPredicate semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__PRODUCER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__PRODUCER));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__CONSUMER) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.OUTPUTS_TO_PREDICATE__CONSUMER));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The producer goes in through the assigned action at 2_1_0_2_0, and the consumer through
		// a QualityExpression rule call. So the consumer must be something that rule can write.
		feeder.accept(grammarAccess.getPredicateAccess().getOutputsToPredicateProducerAction_2_1_0_2_0(), semanticObject.getProducer());
		feeder.accept(grammarAccess.getPredicateAccess().getConsumerQualityExpressionParserRuleCall_2_1_0_2_3_0(), semanticObject.getConsumer());
		feeder.finish();
	}
	
	
	/**
	 * Same shape as the OutputsToPredicate overload above, with guest and host in place of
	 * producer and consumer.
	 */
	protected void sequence_Predicate(ISerializationContext context, RunsOnPredicate semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__GUEST) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__GUEST));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__HOST) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.RUNS_ON_PREDICATE__HOST));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The guest is attached by the action at 2_1_0_1_0, and the host is written as a
		// QualityExpression.
		feeder.accept(grammarAccess.getPredicateAccess().getRunsOnPredicateGuestAction_2_1_0_1_0(), semanticObject.getGuest());
		feeder.accept(grammarAccess.getPredicateAccess().getHostQualityExpressionParserRuleCall_2_1_0_1_3_0(), semanticObject.getHost());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 * (name=ID value=Expression)
	 */
	protected void sequence_PropertyDeclaration(ISerializationContext context, PropertyDeclaration semanticObject) {
		// Both name and value are required. The name is written as an ID terminal, and the value
		// through the Expression rule, in that order.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__NAME));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__VALUE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_DECLARATION__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getPropertyDeclarationAccess().getNameIDTerminalRuleCall_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getPropertyDeclarationAccess().getValueExpressionParserRuleCall_2_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * QualityDeclaration is written by the generic sequencer.
	 */
	protected void sequence_QualityDeclaration(ISerializationContext context, QualityDeclaration semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Writes an ArrayAccessExpression. The array operand goes under the QualityExpression action
	 * at 1_1_0, and the index through the ArrayIndex rule call. Both must be present for the
	 * layout to be complete.
	 */
	protected void sequence_QualityExpression(ISerializationContext context, ArrayAccessExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__ARRAY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__ARRAY));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__INDEX) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ARRAY_ACCESS_EXPRESSION__INDEX));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getQualityExpressionAccess().getArrayAccessExpressionArrayAction_1_1_0(), semanticObject.getArray());
		feeder.accept(grammarAccess.getQualityExpressionAccess().getIndexArrayIndexParserRuleCall_1_1_1_0(), semanticObject.getIndex());
		feeder.finish();
	}
	
	
	/**
	 * Writes a PropertyAccessExpression. The object operand goes under the QualityExpression
	 * action at 1_0_0, and propertyName as an ID terminal.
	 */
	protected void sequence_QualityExpression(ISerializationContext context, PropertyAccessExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__OBJECT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__OBJECT));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getQualityExpressionAccess().getPropertyAccessExpressionObjectAction_1_0_0(), semanticObject.getObject());
		feeder.accept(grammarAccess.getQualityExpressionAccess().getPropertyNameIDTerminalRuleCall_1_0_2_0(), semanticObject.getPropertyName());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 * qualityName=ID
	 */
	protected void sequence_QualityExpression(ISerializationContext context, QualityExpression semanticObject) {
		// Only qualityName is checked and written. It is fed as an ID terminal through the
		// QualityExpression rule's first element.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.QUALITY_EXPRESSION__QUALITY_NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.QUALITY_EXPRESSION__QUALITY_NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getQualityExpressionAccess().getQualityNameIDTerminalRuleCall_0_0(), semanticObject.getQualityName());
		feeder.finish();
	}
	
	
	/**
	 * RequiresPredicate is written by the generic sequencer.
	 */
	protected void sequence_RequiresPredicate(ISerializationContext context, RequiresPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * name=ID
	 */
	protected void sequence_SingleQualityDef(ISerializationContext context, SingleQualityDef semanticObject) {
		// The name is checked through SingleQualityDef's own feature literal, then written as an
		// ID terminal.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.SINGLE_QUALITY_DEF__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.SINGLE_QUALITY_DEF__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getSingleQualityDefAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 * text=STRING
	 */
	protected void sequence_StringLiteral(ISerializationContext context, StringLiteral semanticObject) {
		// The text is checked and then written as a STRING terminal. The STRING terminal rule, not
		// this method, decides how the text appears in the output.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.STRING_LITERAL__TEXT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.STRING_LITERAL__TEXT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getStringLiteralAccess().getTextSTRINGTerminalRuleCall_0(), semanticObject.getText());
		feeder.finish();
	}
	
	
	/**
	 * SubComponentPredicate and SupportsPredicate below are written by the generic sequencer.
	 */
	protected void sequence_SubComponentPredicate(ISerializationContext context, SubComponentPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_SupportsPredicate(ISerializationContext context, SupportsPredicate semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The fitLang System type is written by the generic sequencer.
	 */
	protected void sequence_System(ISerializationContext context, cz.cuni.mff.fitoptivis.fitLang.System semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 * (op=Unary_Operator expr=Term)
	 */
	protected void sequence_UnaryExpression(ISerializationContext context, UnaryExpression semanticObject) {
		// A missing op is reported under the ADDITIVE_EXPRESSION__OP literal, and a missing expr
		// under UnaryExpression's own feature. op is fed first through Unary_Operator, then expr
		// through the Term rule.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.ADDITIVE_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, FitLangPackage.Literals.UNARY_EXPRESSION__EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, FitLangPackage.Literals.UNARY_EXPRESSION__EXPR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getUnaryExpressionAccess().getOpUnary_OperatorParserRuleCall_0_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getUnaryExpressionAccess().getExprTermParserRuleCall_1_0(), semanticObject.getExpr());
		feeder.finish();
	}
	
	
	/**
	 * VerticalInterface is written by the generic sequencer, as HorizontalInterface is.
	 */
	protected void sequence_VerticalInterface(ISerializationContext context, VerticalInterface semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}
