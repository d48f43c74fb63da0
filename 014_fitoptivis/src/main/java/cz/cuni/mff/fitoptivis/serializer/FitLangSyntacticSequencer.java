/*
 * Decides how optional punctuation is written when FitLang models are serialized: commas in and/or
 * predicates, inline arrays and inline objects, and a semicolon in predicate blocks. init runs at
 * injection and must come before serialization, because it builds one optional-token alias for
 * each of these places. For each ambiguous step, emitUnassignedTokens picks the handler whose
 * alias matches. Each handler passes the source nodes found for that alias to acceptNodes
 * unchanged. The class also supplies the text of the quality keyword rule.
 */
package cz.cuni.mff.fitoptivis.serializer;

import com.google.inject.Inject;

import cz.cuni.mff.fitoptivis.services.FitLangGrammarAccess;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

@SuppressWarnings("restriction")
public class FitLangSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Cast from the generic access injected into init; null until init has run.
	 */
	protected FitLangGrammarAccess grammarAccess;
	protected AbstractElementAlias match_AndPredicate_CommaKeyword_4_q;
	protected AbstractElementAlias match_InlineArrayExpression_CommaKeyword_3_q;
	protected AbstractElementAlias match_InlineObjectExpression_CommaKeyword_3_q;
	protected AbstractElementAlias match_OrPredicate_CommaKeyword_4_q;
	protected AbstractElementAlias match_PredicateBlock_SemicolonKeyword_2_2_q;
	
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (FitLangGrammarAccess) access;
		// TokenAlias(false, true, ...) marks the keyword as optional and not repeatable, which is
		// the '?' shown in the handlers' syntax notes.
		match_AndPredicate_CommaKeyword_4_q = new TokenAlias(false, true, grammarAccess.getAndPredicateAccess().getCommaKeyword_4());
		match_InlineArrayExpression_CommaKeyword_3_q = new TokenAlias(false, true, grammarAccess.getInlineArrayExpressionAccess().getCommaKeyword_3());
		match_InlineObjectExpression_CommaKeyword_3_q = new TokenAlias(false, true, grammarAccess.getInlineObjectExpressionAccess().getCommaKeyword_3());
		match_OrPredicate_CommaKeyword_4_q = new TokenAlias(false, true, grammarAccess.getOrPredicateAccess().getCommaKeyword_4());
		match_PredicateBlock_SemicolonKeyword_2_2_q = new TokenAlias(false, true, grammarAccess.getPredicateBlockAccess().getSemicolonKeyword_2_2());
	}
	
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Only the quality keyword rule has custom text; any other unassigned rule call yields an
		// empty string, so nothing is written for it.
		if(ruleCall.getRule() == grammarAccess.getCOMPONENT_QUALITY_KEYWORDRule())
			return getCOMPONENT_QUALITY_KEYWORDToken(semanticObject, ruleCall, node);
		return "";
	}
	
	protected String getCOMPONENT_QUALITY_KEYWORDToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// A parsed model keeps the original node text; a model built in memory gets the default
		// keyword text.
		if (node != null)
			return getTokenText(node);
		return "quality";
	}
	
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// Without ambiguous syntaxes there is nothing optional to decide, so the transition emits
		// nothing here.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// Nodes between the two states are gathered once, then narrowed for each alias by
		// getNodesFor.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// Aliases are compared with equals; one that matches none of the five fields falls
			// through to plain acceptNodes.
			if(match_AndPredicate_CommaKeyword_4_q.equals(syntax))
				emit_AndPredicate_CommaKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_InlineArrayExpression_CommaKeyword_3_q.equals(syntax))
				emit_InlineArrayExpression_CommaKeyword_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_InlineObjectExpression_CommaKeyword_3_q.equals(syntax))
				emit_InlineObjectExpression_CommaKeyword_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_OrPredicate_CommaKeyword_4_q.equals(syntax))
				emit_OrPredicate_CommaKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_PredicateBlock_SemicolonKeyword_2_2_q.equals(syntax))
				emit_PredicateBlock_SemicolonKeyword_2_2_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Syntax:
	 *     ','?
	 */
	protected void emit_AndPredicate_CommaKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ','?
	 */
	protected void emit_InlineArrayExpression_CommaKeyword_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ','?
	 */
	protected void emit_InlineObjectExpression_CommaKeyword_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ','?
	 */
	protected void emit_OrPredicate_CommaKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ';'?
	 */
	protected void emit_PredicateBlock_SemicolonKeyword_2_2_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same pass-through as the comma handlers; whether the semicolon appears rests on the
		// nodes passed to acceptNodes.
		acceptNodes(transition, nodes);
	}
	
}
