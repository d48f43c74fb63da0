/*
 * Gives other code direct, named handles on the elements of the FitLang grammar, so a keyword,
 * assignment, action or rule call can be reached without searching the grammar model. The
 * constructor first locates the FitLang grammar through the injected GrammarProvider and then
 * builds one Elements object per parser rule. Each of those objects finds its rule by qualified
 * name, walks the rule body by fixed positions and keeps every element in a final field. Callers
 * read them through paired getXAccess and getXRule methods, while terminal rules such as ID, INT
 * and STRING are forwarded to the injected TerminalsGrammarAccess.
 */
package cz.cuni.mff.fitoptivis.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.CrossReference;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

@Singleton
public class FitLangGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	/**
	 * The root rule. Its four lists take the declarations in any order, and as the alternatives may
	 * repeat zero times an empty document is valid syntax.
	 */
	public class ModelElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * Every Elements class starts the same way: its rule is looked up by fully qualified name
		 * and kept for getRule. The string must exactly match the grammar's name plus the rule
		 * name. If it does not, building this object fails, and with it the whole accessor.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Model");
		/**
		 * The rule body is read from position 1 of the rule's contained elements, and position 0
		 * is skipped. The cast states what the body must be. If Model's body stopped being a
		 * choice block, the cast would throw a ClassCastException while this accessor is being
		 * built.
		 */
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * Positions in the choice follow the written order budgets, channels, components, systems.
		 * All four are assignments, so reordering them in the grammar would not break these casts.
		 * The getters would instead hand back another list's assignment without any error, which
		 * is why the indices must be kept in step with the grammar.
		 */
		private final Assignment cBudgetsAssignment_0 = (Assignment) cAlternatives.eContents().get(0);
		/**
		 * An assignment holds its right-hand side as its only child, so the called rule sits at
		 * position 0 of the assignment's contents. The same holds here and in every Elements class
		 * below.
		 */
		private final RuleCall cBudgetsBudgetParserRuleCall_0_0 = (RuleCall) cBudgetsAssignment_0.eContents().get(0);
		private final Assignment cChannelsAssignment_1 = (Assignment) cAlternatives.eContents().get(1);
		private final RuleCall cChannelsChannelParserRuleCall_1_0 = (RuleCall) cChannelsAssignment_1.eContents().get(0);
		private final Assignment cComponentsAssignment_2 = (Assignment) cAlternatives.eContents().get(2);
		private final RuleCall cComponentsComponentParserRuleCall_2_0 = (RuleCall) cComponentsAssignment_2.eContents().get(0);
		private final Assignment cSystemsAssignment_3 = (Assignment) cAlternatives.eContents().get(3);
		private final RuleCall cSystemsSystemParserRuleCall_3_0 = (RuleCall) cSystemsAssignment_3.eContents().get(0);
		
		//Model:
		//	(budgets+=Budget | channels+=Channel | components+=Component | systems+=System)*;
		@Override public ParserRule getRule() { return rule; }

		//(budgets+=Budget | channels+=Channel | components+=Component | systems+=System)*
		public Alternatives getAlternatives() { return cAlternatives; }

		//budgets+=Budget
		public Assignment getBudgetsAssignment_0() { return cBudgetsAssignment_0; }

		//Budget
		public RuleCall getBudgetsBudgetParserRuleCall_0_0() { return cBudgetsBudgetParserRuleCall_0_0; }

		//channels+=Channel
		public Assignment getChannelsAssignment_1() { return cChannelsAssignment_1; }

		//Channel
		public RuleCall getChannelsChannelParserRuleCall_1_0() { return cChannelsChannelParserRuleCall_1_0; }

		//components+=Component
		public Assignment getComponentsAssignment_2() { return cComponentsAssignment_2; }

		//Component
		public RuleCall getComponentsComponentParserRuleCall_2_0() { return cComponentsComponentParserRuleCall_2_0; }

		//systems+=System
		public Assignment getSystemsAssignment_3() { return cSystemsAssignment_3; }

		//System
		public RuleCall getSystemsSystemParserRuleCall_3_0() { return cSystemsSystemParserRuleCall_3_0; }
	}

	/**
	 * Six comparison keywords in one choice block. The rule assigns no feature of its own. Where
	 * it is used through op= or operator=, the stored value is the text of the keyword that
	 * matched, for example '<=' for a less-or-equal test.
	 */
	public class Comparison_OperatorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Comparison_Operator");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * Positions 0 to 5 follow the written order ==, <, >, <=, >=, !=. The numeric suffix of
		 * each getter is that position and says nothing about precedence.
		 */
		private final Keyword cEqualsSignEqualsSignKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cLessThanSignKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		private final Keyword cGreaterThanSignKeyword_2 = (Keyword) cAlternatives.eContents().get(2);
		private final Keyword cLessThanSignEqualsSignKeyword_3 = (Keyword) cAlternatives.eContents().get(3);
		private final Keyword cGreaterThanSignEqualsSignKeyword_4 = (Keyword) cAlternatives.eContents().get(4);
		private final Keyword cExclamationMarkEqualsSignKeyword_5 = (Keyword) cAlternatives.eContents().get(5);
		
		//Comparison_Operator:
		//	'==' | '<' | '>' | '<=' | '>=' | '!=';
		@Override public ParserRule getRule() { return rule; }

		//'==' | '<' | '>' | '<=' | '>=' | '!='
		public Alternatives getAlternatives() { return cAlternatives; }

		//'=='
		public Keyword getEqualsSignEqualsSignKeyword_0() { return cEqualsSignEqualsSignKeyword_0; }

		//'<'
		public Keyword getLessThanSignKeyword_1() { return cLessThanSignKeyword_1; }

		//'>'
		public Keyword getGreaterThanSignKeyword_2() { return cGreaterThanSignKeyword_2; }

		//'<='
		public Keyword getLessThanSignEqualsSignKeyword_3() { return cLessThanSignEqualsSignKeyword_3; }

		//'>='
		public Keyword getGreaterThanSignEqualsSignKeyword_4() { return cGreaterThanSignEqualsSignKeyword_4; }

		//'!='
		public Keyword getExclamationMarkEqualsSignKeyword_5() { return cExclamationMarkEqualsSignKeyword_5; }
	}

	/**
	 * Joins two boolean operands with '&&' or '||'. In BoolExpression and in the logical step of
	 * Predicate, the left operand is the tree already built, and this keyword sits between that
	 * tree and the right side. No precedence between the two keywords is expressed by this rule.
	 */
	public class Logical_Binary_OperatorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Logical_Binary_Operator");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Keyword cAmpersandAmpersandKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cVerticalLineVerticalLineKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		
		//Logical_Binary_Operator:
		//	'&&' | '||';
		@Override public ParserRule getRule() { return rule; }

		//'&&' | '||'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'&&'
		public Keyword getAmpersandAmpersandKeyword_0() { return cAmpersandAmpersandKeyword_0; }

		//'||'
		public Keyword getVerticalLineVerticalLineKeyword_1() { return cVerticalLineVerticalLineKeyword_1; }
	}

	/**
	 * A single-keyword rule. Its body is the '!' keyword itself, so position 1 of the rule's
	 * contents holds a Keyword rather than a choice block or a group.
	 */
	public class Logical_NotElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Logical_Not");
		private final Keyword cExclamationMarkKeyword = (Keyword) rule.eContents().get(1);
		
		//Logical_Not:
		//	'!';
		@Override public ParserRule getRule() { return rule; }

		//'!'
		public Keyword getExclamationMarkKeyword() { return cExclamationMarkKeyword; }
	}

	/**
	 * '*' and '/' for MultiplicativeExpression, its NotStartingWithQualityExpression twin and the
	 * multiplicative step of Predicate. The matched keyword's text becomes the op value of the
	 * node built there.
	 */
	public class Multiplicative_OperatorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Multiplicative_Operator");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Keyword cAsteriskKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cSolidusKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		
		//Multiplicative_Operator:
		//	'*' | '/';
		@Override public ParserRule getRule() { return rule; }

		//'*' | '/'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'*'
		public Keyword getAsteriskKeyword_0() { return cAsteriskKeyword_0; }

		//'/'
		public Keyword getSolidusKeyword_1() { return cSolidusKeyword_1; }
	}

	/**
	 * '+' and '-' between two multiplicative operands. The same two keywords also make up
	 * Unary_Operator, so whether a '-' is binary or unary depends only on where it appears. After
	 * a complete term it is read here; at the start of a term it is read by UnaryExpression.
	 */
	public class Additive_OperatorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Additive_Operator");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Keyword cPlusSignKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cHyphenMinusKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		
		//Additive_Operator:
		//	'+' | '-';
		@Override public ParserRule getRule() { return rule; }

		//'+' | '-'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'+'
		public Keyword getPlusSignKeyword_0() { return cPlusSignKeyword_0; }

		//'-'
		public Keyword getHyphenMinusKeyword_1() { return cHyphenMinusKeyword_1; }
	}

	/**
	 * Lists '-' before '+', the reverse of Additive_Operator. Index 0 here is therefore the minus
	 * sign, while index 0 in Additive_Operator is the plus sign, so code that picks a keyword by
	 * getter must use the matching class.
	 */
	public class Unary_OperatorElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Unary_Operator");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Keyword cHyphenMinusKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cPlusSignKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		
		//Unary_Operator:
		//	'-' | '+';
		@Override public ParserRule getRule() { return rule; }

		//'-' | '+'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'-'
		public Keyword getHyphenMinusKeyword_0() { return cHyphenMinusKeyword_0; }

		//'+'
		public Keyword getPlusSignKeyword_1() { return cPlusSignKeyword_1; }
	}

	/**
	 * Three interchangeable leading words for QualityDeclaration. QualityDeclaration calls this
	 * rule without assigning it, so which of 'quality', 'property' or 'parameter' was written is
	 * not kept in that declaration's fields.
	 */
	public class COMPONENT_QUALITY_KEYWORDElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.COMPONENT_QUALITY_KEYWORD");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * 'quality' is the same keyword that opens SingleQualityDef, so the word alone does not
		 * tell the two rules apart. The enclosing block does: budget and channel bodies take
		 * SingleQualityDef, and configuration bodies reach QualityDeclaration.
		 */
		private final Keyword cQualityKeyword_0 = (Keyword) cAlternatives.eContents().get(0);
		private final Keyword cPropertyKeyword_1 = (Keyword) cAlternatives.eContents().get(1);
		private final Keyword cParameterKeyword_2 = (Keyword) cAlternatives.eContents().get(2);
		
		//COMPONENT_QUALITY_KEYWORD:
		//	'quality' | 'property' | 'parameter';
		@Override public ParserRule getRule() { return rule; }

		//'quality' | 'property' | 'parameter'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'quality'
		public Keyword getQualityKeyword_0() { return cQualityKeyword_0; }

		//'property'
		public Keyword getPropertyKeyword_1() { return cPropertyKeyword_1; }

		//'parameter'
		public Keyword getParameterKeyword_2() { return cParameterKeyword_2; }
	}

	/**
	 * Matches a named block such as budget Power { quality watts; quality peak; }, filling name
	 * and a list of quality definitions. The list may be empty, as in budget Power { }.
	 */
	public class BudgetElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Budget");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Position 0 of the group is the leading keyword. The positions after it follow the
		 * written order: name, '{', definitions, '}'. The getter suffixes repeat those positions.
		 */
		private final Keyword cBudgetKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * This name is what [Budget] references are matched against.
		 */
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		/**
		 * The star on this assignment lets the list take zero or more SingleQualityDef entries.
		 * Each entry brings its own trailing ';', so no separator is needed between them.
		 */
		private final Assignment cQualityDefinitionsAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cQualityDefinitionsSingleQualityDefParserRuleCall_3_0 = (RuleCall) cQualityDefinitionsAssignment_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//Budget:
		//	"budget" name=ID "{" qualityDefinitions+=SingleQualityDef* "}";
		@Override public ParserRule getRule() { return rule; }

		//"budget" name=ID "{" qualityDefinitions+=SingleQualityDef* "}"
		public Group getGroup() { return cGroup; }

		//"budget"
		public Keyword getBudgetKeyword_0() { return cBudgetKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//qualityDefinitions+=SingleQualityDef*
		public Assignment getQualityDefinitionsAssignment_3() { return cQualityDefinitionsAssignment_3; }

		//SingleQualityDef
		public RuleCall getQualityDefinitionsSingleQualityDefParserRuleCall_3_0() { return cQualityDefinitionsSingleQualityDefParserRuleCall_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * Same shape and same positions as Budget; only the 'channel' keyword differs. The name given
	 * here is what the [Channel] references written in InputsPredicate and OutputsPredicate are
	 * matched against.
	 */
	public class ChannelElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Channel");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cChannelKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		private final Assignment cQualityDefinitionsAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cQualityDefinitionsSingleQualityDefParserRuleCall_3_0 = (RuleCall) cQualityDefinitionsAssignment_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//Channel:
		//	"channel" name=ID "{" qualityDefinitions+=SingleQualityDef* "}";
		@Override public ParserRule getRule() { return rule; }

		//"channel" name=ID "{" qualityDefinitions+=SingleQualityDef* "}"
		public Group getGroup() { return cGroup; }

		//"channel"
		public Keyword getChannelKeyword_0() { return cChannelKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//qualityDefinitions+=SingleQualityDef*
		public Assignment getQualityDefinitionsAssignment_3() { return cQualityDefinitionsAssignment_3; }

		//SingleQualityDef
		public RuleCall getQualityDefinitionsSingleQualityDefParserRuleCall_3_0() { return cQualityDefinitionsSingleQualityDefParserRuleCall_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * A one-line definition found only inside budget and channel bodies: 'quality', a name and
	 * ';', with no value. For example, quality latency; gives a SingleQualityDef named latency.
	 */
	public class SingleQualityDefElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.SingleQualityDef");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cQualityKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		/**
		 * The ';' belongs to this rule, so the enclosing Budget or Channel adds no separator of
		 * its own between definitions.
		 */
		private final Keyword cSemicolonKeyword_2 = (Keyword) cGroup.eContents().get(2);
		
		//SingleQualityDef:
		//	"quality" name=ID ";";
		@Override public ParserRule getRule() { return rule; }

		//"quality" name=ID ";"
		public Group getGroup() { return cGroup; }

		//"quality"
		public Keyword getQualityKeyword_0() { return cQualityKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//";"
		public Keyword getSemicolonKeyword_2() { return cSemicolonKeyword_2; }
	}

	/**
	 * A named top-level block whose body mixes sub-component declarations and free-standing
	 * predicates in any order. Each kind is collected into its own list. For example, system Car {
	 * component Camera front; fps > 10; } puts front into subComponents and the comparison into
	 * independentPredicates.
	 */
	public class SystemElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.System");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cSystemKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		/**
		 * Index 3 of the group is the repeated choice between the two list assignments. Each pass
		 * appends to exactly one of the two lists, so the relative order of sub-components and
		 * predicates in the source is not kept across the lists.
		 */
		private final Alternatives cAlternatives_3 = (Alternatives) cGroup.eContents().get(3);
		private final Assignment cSubComponentsAssignment_3_0 = (Assignment) cAlternatives_3.eContents().get(0);
		private final RuleCall cSubComponentsSubComponentPredicateParserRuleCall_3_0_0 = (RuleCall) cSubComponentsAssignment_3_0.eContents().get(0);
		private final Assignment cIndependentPredicatesAssignment_3_1 = (Assignment) cAlternatives_3.eContents().get(1);
		private final RuleCall cIndependentPredicatesIndependentPredicateParserRuleCall_3_1_0 = (RuleCall) cIndependentPredicatesAssignment_3_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//System:
		//	"system" name=ID "{"
		//	   (subComponents+=SubComponentPredicate | independentPredicates+=IndependentPredicate)*
		//	"}";
		@Override public ParserRule getRule() { return rule; }

		//"system" name=ID "{"
		//(subComponents+=SubComponentPredicate | independentPredicates+=IndependentPredicate)* "}"
		public Group getGroup() { return cGroup; }

		//"system"
		public Keyword getSystemKeyword_0() { return cSystemKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//(subComponents+=SubComponentPredicate | independentPredicates+=IndependentPredicate)*
		public Alternatives getAlternatives_3() { return cAlternatives_3; }

		//subComponents+=SubComponentPredicate
		public Assignment getSubComponentsAssignment_3_0() { return cSubComponentsAssignment_3_0; }

		//SubComponentPredicate
		public RuleCall getSubComponentsSubComponentPredicateParserRuleCall_3_0_0() { return cSubComponentsSubComponentPredicateParserRuleCall_3_0_0; }

		//independentPredicates+=IndependentPredicate
		public Assignment getIndependentPredicatesAssignment_3_1() { return cIndependentPredicatesAssignment_3_1; }

		//IndependentPredicate
		public RuleCall getIndependentPredicatesIndependentPredicateParserRuleCall_3_1_0() { return cIndependentPredicatesIndependentPredicateParserRuleCall_3_1_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * A named top-level block of component rules. Each rule is either a run of named configuration
	 * blocks or a run of bare body items, so a component can be written with or without
	 * configuration wrappers, e.g. component Cam { quality fps = 30; }.
	 */
	public class ComponentElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Component");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cComponentKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		/**
		 * Each ComponentRules match becomes one entry in componentRules. What that entry is
		 * depends on the branch ComponentRules takes.
		 */
		private final Assignment cComponentRulesAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cComponentRulesComponentRulesParserRuleCall_3_0 = (RuleCall) cComponentRulesAssignment_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//Component:
		//	"component" name=ID "{" componentRules+=ComponentRules* "}";
		@Override public ParserRule getRule() { return rule; }

		//"component" name=ID "{" componentRules+=ComponentRules* "}"
		public Group getGroup() { return cGroup; }

		//"component"
		public Keyword getComponentKeyword_0() { return cComponentKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//componentRules+=ComponentRules*
		public Assignment getComponentRulesAssignment_3() { return cComponentRulesAssignment_3; }

		//ComponentRules
		public RuleCall getComponentRulesComponentRulesParserRuleCall_3_0() { return cComponentRulesComponentRulesParserRuleCall_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * Chooses between Configurations and DefaultConfiguration. Both branches are unassigned rule
	 * calls, so the object added to componentRules is whatever the chosen rule built: a
	 * Configurations holder, or the Configuration that DefaultConfiguration's action creates.
	 */
	public class ComponentRulesElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.ComponentRules");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * The two branches cannot start alike. Configurations always begins with the
		 * 'configuration' keyword, while DefaultConfiguration begins with a body item, and none of
		 * the body items starts with that keyword.
		 */
		private final RuleCall cConfigurationsParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cDefaultConfigurationParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		
		//ComponentRules:
		//	Configurations | DefaultConfiguration;
		@Override public ParserRule getRule() { return rule; }

		//Configurations | DefaultConfiguration
		public Alternatives getAlternatives() { return cAlternatives; }

		//Configurations
		public RuleCall getConfigurationsParserRuleCall_0() { return cConfigurationsParserRuleCall_0; }

		//DefaultConfiguration
		public RuleCall getDefaultConfigurationParserRuleCall_1() { return cDefaultConfigurationParserRuleCall_1; }
	}

	/**
	 * Collects one or more consecutive Configuration blocks into the configuration list of a
	 * single object. Because of the plus sign, this branch never produces an empty list.
	 */
	public class ConfigurationsElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Configurations");
		/**
		 * The rule body is this assignment itself, so position 1 of the rule's contents is an
		 * Assignment here, not a group or a choice.
		 */
		private final Assignment cConfigurationAssignment = (Assignment) rule.eContents().get(1);
		private final RuleCall cConfigurationConfigurationParserRuleCall_0 = (RuleCall) cConfigurationAssignment.eContents().get(0);
		
		//Configurations:
		//	configuration+=Configuration+;
		@Override public ParserRule getRule() { return rule; }

		//configuration+=Configuration+
		public Assignment getConfigurationAssignment() { return cConfigurationAssignment; }

		//Configuration
		public RuleCall getConfigurationConfigurationParserRuleCall_0() { return cConfigurationConfigurationParserRuleCall_0; }
	}

	/**
	 * Lets configuration body items stand directly inside a component. The {Configuration} action
	 * creates a Configuration before any item is read. The items therefore land in the same
	 * configBody list that a named configuration uses, but no 'configuration' keyword is written
	 * and no name is assigned.
	 */
	public class DefaultConfigurationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.DefaultConfiguration");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Position 0 of the group is the action. The assignment after it appends each body item to
		 * the Configuration the action created, one ConfigurationBody per item.
		 */
		private final Action cConfigurationAction_0 = (Action) cGroup.eContents().get(0);
		private final Assignment cConfigBodyAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cConfigBodyConfigurationBodyParserRuleCall_1_0 = (RuleCall) cConfigBodyAssignment_1.eContents().get(0);
		
		//DefaultConfiguration:
		//	{Configuration} configBody+=ConfigurationBody+;
		@Override public ParserRule getRule() { return rule; }

		//{Configuration} configBody+=ConfigurationBody+
		public Group getGroup() { return cGroup; }

		//{Configuration}
		public Action getConfigurationAction_0() { return cConfigurationAction_0; }

		//configBody+=ConfigurationBody+
		public Assignment getConfigBodyAssignment_1() { return cConfigBodyAssignment_1; }

		//ConfigurationBody
		public RuleCall getConfigBodyConfigurationBodyParserRuleCall_1_0() { return cConfigBodyConfigurationBodyParserRuleCall_1_0; }
	}

	/**
	 * A named block such as configuration fast { supports Power p { }; }. The body needs at least
	 * one item, so configuration fast { } is rejected, while an empty budget block is accepted.
	 */
	public class ConfigurationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Configuration");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cConfigurationKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		/**
		 * configBody gets one ConfigurationBody per item written between the braces, in source
		 * order.
		 */
		private final Assignment cConfigBodyAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cConfigBodyConfigurationBodyParserRuleCall_3_0 = (RuleCall) cConfigBodyAssignment_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//Configuration:
		//	"configuration" name=ID "{" configBody+=ConfigurationBody+ "}";
		@Override public ParserRule getRule() { return rule; }

		//"configuration" name=ID "{" configBody+=ConfigurationBody+ "}"
		public Group getGroup() { return cGroup; }

		//"configuration"
		public Keyword getConfigurationKeyword_0() { return cConfigurationKeyword_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2() { return cLeftCurlyBracketKeyword_2; }

		//configBody+=ConfigurationBody+
		public Assignment getConfigBodyAssignment_3() { return cConfigBodyAssignment_3; }

		//ConfigurationBody
		public RuleCall getConfigBodyConfigurationBodyParserRuleCall_3_0() { return cConfigBodyConfigurationBodyParserRuleCall_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * Holds exactly one item, because the choice inside this rule is not repeated. A configuration
	 * with three items yields three ConfigurationBody objects in configBody. In each of them one
	 * of the seven lists holds a single entry and the other six stay empty.
	 */
	public class ConfigurationBodyElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.ConfigurationBody");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The {ConfigurationBody} action creates the object before the choice is made. Each
		 * alternative then adds its result to the list named by its assignment.
		 */
		private final Action cConfigurationBodyAction_0 = (Action) cGroup.eContents().get(0);
		/**
		 * Choice order is supports, requires, inputs, outputs, qualities, independent predicates,
		 * sub-components. The second number in each getter suffix is that position.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Assignment cSupportsAssignment_1_0 = (Assignment) cAlternatives_1.eContents().get(0);
		private final RuleCall cSupportsSupportsPredicateParserRuleCall_1_0_0 = (RuleCall) cSupportsAssignment_1_0.eContents().get(0);
		private final Assignment cRequiresAssignment_1_1 = (Assignment) cAlternatives_1.eContents().get(1);
		private final RuleCall cRequiresRequiresPredicateParserRuleCall_1_1_0 = (RuleCall) cRequiresAssignment_1_1.eContents().get(0);
		private final Assignment cInputsAssignment_1_2 = (Assignment) cAlternatives_1.eContents().get(2);
		private final RuleCall cInputsInputsPredicateParserRuleCall_1_2_0 = (RuleCall) cInputsAssignment_1_2.eContents().get(0);
		private final Assignment cOutputsAssignment_1_3 = (Assignment) cAlternatives_1.eContents().get(3);
		private final RuleCall cOutputsOutputsPredicateParserRuleCall_1_3_0 = (RuleCall) cOutputsAssignment_1_3.eContents().get(0);
		/**
		 * qualities goes through QualityPredicate to QualityDeclaration. A line such as parameter
		 * width = 640; is therefore accepted here, and so is quality fps; without a value.
		 */
		private final Assignment cQualitiesAssignment_1_4 = (Assignment) cAlternatives_1.eContents().get(4);
		private final RuleCall cQualitiesQualityPredicateParserRuleCall_1_4_0 = (RuleCall) cQualitiesAssignment_1_4.eContents().get(0);
		/**
		 * independentPredicates and subComponents reuse the rules that System uses, so a predicate
		 * or a sub-component is written the same way in a system and in a configuration.
		 */
		private final Assignment cIndependentPredicatesAssignment_1_5 = (Assignment) cAlternatives_1.eContents().get(5);
		private final RuleCall cIndependentPredicatesIndependentPredicateParserRuleCall_1_5_0 = (RuleCall) cIndependentPredicatesAssignment_1_5.eContents().get(0);
		private final Assignment cSubComponentsAssignment_1_6 = (Assignment) cAlternatives_1.eContents().get(6);
		private final RuleCall cSubComponentsSubComponentPredicateParserRuleCall_1_6_0 = (RuleCall) cSubComponentsAssignment_1_6.eContents().get(0);
		
		//ConfigurationBody:
		//	{ConfigurationBody} (supports+=SupportsPredicate | requires+=RequiresPredicate | inputs+=InputsPredicate | outputs+=OutputsPredicate |
		//	qualities+=QualityPredicate |independentPredicates+=IndependentPredicate | subComponents+=SubComponentPredicate);
		@Override public ParserRule getRule() { return rule; }

		//{ConfigurationBody} (supports+=SupportsPredicate | requires+=RequiresPredicate | inputs+=InputsPredicate | outputs+=OutputsPredicate |
		//qualities+=QualityPredicate |independentPredicates+=IndependentPredicate | subComponents+=SubComponentPredicate)
		public Group getGroup() { return cGroup; }

		//{ConfigurationBody}
		public Action getConfigurationBodyAction_0() { return cConfigurationBodyAction_0; }

		//(supports+=SupportsPredicate | requires+=RequiresPredicate | inputs+=InputsPredicate | outputs+=OutputsPredicate | qualities+=QualityPredicate
		//|independentPredicates+=IndependentPredicate | subComponents+=SubComponentPredicate)
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//supports+=SupportsPredicate
		public Assignment getSupportsAssignment_1_0() { return cSupportsAssignment_1_0; }

		//SupportsPredicate
		public RuleCall getSupportsSupportsPredicateParserRuleCall_1_0_0() { return cSupportsSupportsPredicateParserRuleCall_1_0_0; }

		//requires+=RequiresPredicate
		public Assignment getRequiresAssignment_1_1() { return cRequiresAssignment_1_1; }

		//RequiresPredicate
		public RuleCall getRequiresRequiresPredicateParserRuleCall_1_1_0() { return cRequiresRequiresPredicateParserRuleCall_1_1_0; }

		//inputs+=InputsPredicate
		public Assignment getInputsAssignment_1_2() { return cInputsAssignment_1_2; }

		//InputsPredicate
		public RuleCall getInputsInputsPredicateParserRuleCall_1_2_0() { return cInputsInputsPredicateParserRuleCall_1_2_0; }

		//outputs+=OutputsPredicate
		public Assignment getOutputsAssignment_1_3() { return cOutputsAssignment_1_3; }

		//OutputsPredicate
		public RuleCall getOutputsOutputsPredicateParserRuleCall_1_3_0() { return cOutputsOutputsPredicateParserRuleCall_1_3_0; }

		//qualities+=QualityPredicate
		public Assignment getQualitiesAssignment_1_4() { return cQualitiesAssignment_1_4; }

		//QualityPredicate
		public RuleCall getQualitiesQualityPredicateParserRuleCall_1_4_0() { return cQualitiesQualityPredicateParserRuleCall_1_4_0; }

		//independentPredicates+=IndependentPredicate
		public Assignment getIndependentPredicatesAssignment_1_5() { return cIndependentPredicatesAssignment_1_5; }

		//IndependentPredicate
		public RuleCall getIndependentPredicatesIndependentPredicateParserRuleCall_1_5_0() { return cIndependentPredicatesIndependentPredicateParserRuleCall_1_5_0; }

		//subComponents+=SubComponentPredicate
		public Assignment getSubComponentsAssignment_1_6() { return cSubComponentsAssignment_1_6; }

		//SubComponentPredicate
		public RuleCall getSubComponentsSubComponentPredicateParserRuleCall_1_6_0() { return cSubComponentsSubComponentPredicateParserRuleCall_1_6_0; }
	}

	/**
	 * Declares, inside a configuration body, a named item tied to a Budget, with an optional index
	 * and a block of predicates, ended by ';'. For example, supports Power psu { watts < 5; };
	 * sets environment to the budget named Power, name to psu and predicates to a block holding
	 * one comparison.
	 */
	public class SupportsPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.SupportsPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cSupportsKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cEnvironmentAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * Position 0 of the assignment is the cross-reference. Of the cross-reference's own
		 * contents, position 1 is the rule call read below, and position 0 is skipped.
		 */
		private final CrossReference cEnvironmentBudgetCrossReference_1_0 = (CrossReference) cEnvironmentAssignment_1.eContents().get(0);
		/**
		 * The reference is written as a plain ID and resolved against the name of a
		 * Budget.
		 */
		private final RuleCall cEnvironmentBudgetIDTerminalRuleCall_1_0_1 = (RuleCall) cEnvironmentBudgetCrossReference_1_0.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		/**
		 * The index is optional. supports Power psu { }; leaves array unset, while supports Power
		 * psu[2] { }; sets it to an ArrayIndex whose arrayExpr is the literal 2.
		 */
		private final Assignment cArrayAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cArrayArrayIndexParserRuleCall_3_0 = (RuleCall) cArrayAssignment_3.eContents().get(0);
		/**
		 * predicates is filled even for an empty { }, because PredicateBlock creates its object
		 * with an action before reading anything.
		 */
		private final Assignment cPredicatesAssignment_4 = (Assignment) cGroup.eContents().get(4);
		private final RuleCall cPredicatesPredicateBlockParserRuleCall_4_0 = (RuleCall) cPredicatesAssignment_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//SupportsPredicate:
		//	"supports" environment=[Budget] name=ID array=ArrayIndex? predicates=PredicateBlock ";";
		@Override public ParserRule getRule() { return rule; }

		//"supports" environment=[Budget] name=ID array=ArrayIndex? predicates=PredicateBlock ";"
		public Group getGroup() { return cGroup; }

		//"supports"
		public Keyword getSupportsKeyword_0() { return cSupportsKeyword_0; }

		//environment=[Budget]
		public Assignment getEnvironmentAssignment_1() { return cEnvironmentAssignment_1; }

		//[Budget]
		public CrossReference getEnvironmentBudgetCrossReference_1_0() { return cEnvironmentBudgetCrossReference_1_0; }

		//ID
		public RuleCall getEnvironmentBudgetIDTerminalRuleCall_1_0_1() { return cEnvironmentBudgetIDTerminalRuleCall_1_0_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//array=ArrayIndex?
		public Assignment getArrayAssignment_3() { return cArrayAssignment_3; }

		//ArrayIndex
		public RuleCall getArrayArrayIndexParserRuleCall_3_0() { return cArrayArrayIndexParserRuleCall_3_0; }

		//predicates=PredicateBlock
		public Assignment getPredicatesAssignment_4() { return cPredicatesAssignment_4; }

		//PredicateBlock
		public RuleCall getPredicatesPredicateBlockParserRuleCall_4_0() { return cPredicatesPredicateBlockParserRuleCall_4_0; }

		//";"
		public Keyword getSemicolonKeyword_5() { return cSemicolonKeyword_5; }
	}

	/**
	 * Same layout and same positions as SupportsPredicate; only the leading keyword differs. For
	 * example, requires Power load[...] { watts <= 3; }; sets array to an ArrayIndex with anyIndex
	 * true.
	 */
	public class RequiresPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.RequiresPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cRequiresKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cEnvironmentAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final CrossReference cEnvironmentBudgetCrossReference_1_0 = (CrossReference) cEnvironmentAssignment_1.eContents().get(0);
		private final RuleCall cEnvironmentBudgetIDTerminalRuleCall_1_0_1 = (RuleCall) cEnvironmentBudgetCrossReference_1_0.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		private final Assignment cArrayAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cArrayArrayIndexParserRuleCall_3_0 = (RuleCall) cArrayAssignment_3.eContents().get(0);
		private final Assignment cPredicatesAssignment_4 = (Assignment) cGroup.eContents().get(4);
		private final RuleCall cPredicatesPredicateBlockParserRuleCall_4_0 = (RuleCall) cPredicatesAssignment_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//RequiresPredicate:
		//	"requires" environment=[Budget] name=ID array=ArrayIndex? predicates=PredicateBlock ";";
		@Override public ParserRule getRule() { return rule; }

		//"requires" environment=[Budget] name=ID array=ArrayIndex? predicates=PredicateBlock ";"
		public Group getGroup() { return cGroup; }

		//"requires"
		public Keyword getRequiresKeyword_0() { return cRequiresKeyword_0; }

		//environment=[Budget]
		public Assignment getEnvironmentAssignment_1() { return cEnvironmentAssignment_1; }

		//[Budget]
		public CrossReference getEnvironmentBudgetCrossReference_1_0() { return cEnvironmentBudgetCrossReference_1_0; }

		//ID
		public RuleCall getEnvironmentBudgetIDTerminalRuleCall_1_0_1() { return cEnvironmentBudgetIDTerminalRuleCall_1_0_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//array=ArrayIndex?
		public Assignment getArrayAssignment_3() { return cArrayAssignment_3; }

		//ArrayIndex
		public RuleCall getArrayArrayIndexParserRuleCall_3_0() { return cArrayArrayIndexParserRuleCall_3_0; }

		//predicates=PredicateBlock
		public Assignment getPredicatesAssignment_4() { return cPredicatesAssignment_4; }

		//PredicateBlock
		public RuleCall getPredicatesPredicateBlockParserRuleCall_4_0() { return cPredicatesPredicateBlockParserRuleCall_4_0; }

		//";"
		public Keyword getSemicolonKeyword_5() { return cSemicolonKeyword_5; }
	}

	/**
	 * The channel is resolved by name against a Channel, not a Budget.
	 */
	public class InputsPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.InputsPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cInputsKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cChannelAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The channel is a cross-reference whose written form is an ID. For example, inputs Video
		 * src { fps >= 25; }; binds channel to the Channel named Video and names the input src.
		 */
		private final CrossReference cChannelChannelCrossReference_1_0 = (CrossReference) cChannelAssignment_1.eContents().get(0);
		private final RuleCall cChannelChannelIDTerminalRuleCall_1_0_1 = (RuleCall) cChannelChannelCrossReference_1_0.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		/**
		 * As in the budget predicates, the index is optional and comes between the name and the
		 * predicate block, never after the block.
		 */
		private final Assignment cArrayAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cArrayArrayIndexParserRuleCall_3_0 = (RuleCall) cArrayAssignment_3.eContents().get(0);
		private final Assignment cPredicatesAssignment_4 = (Assignment) cGroup.eContents().get(4);
		private final RuleCall cPredicatesPredicateBlockParserRuleCall_4_0 = (RuleCall) cPredicatesAssignment_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//InputsPredicate:
		//	"inputs" channel=[Channel] name=ID array=ArrayIndex? predicates=PredicateBlock ";";
		@Override public ParserRule getRule() { return rule; }

		//"inputs" channel=[Channel] name=ID array=ArrayIndex? predicates=PredicateBlock ";"
		public Group getGroup() { return cGroup; }

		//"inputs"
		public Keyword getInputsKeyword_0() { return cInputsKeyword_0; }

		//channel=[Channel]
		public Assignment getChannelAssignment_1() { return cChannelAssignment_1; }

		//[Channel]
		public CrossReference getChannelChannelCrossReference_1_0() { return cChannelChannelCrossReference_1_0; }

		//ID
		public RuleCall getChannelChannelIDTerminalRuleCall_1_0_1() { return cChannelChannelIDTerminalRuleCall_1_0_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//array=ArrayIndex?
		public Assignment getArrayAssignment_3() { return cArrayAssignment_3; }

		//ArrayIndex
		public RuleCall getArrayArrayIndexParserRuleCall_3_0() { return cArrayArrayIndexParserRuleCall_3_0; }

		//predicates=PredicateBlock
		public Assignment getPredicatesAssignment_4() { return cPredicatesAssignment_4; }

		//PredicateBlock
		public RuleCall getPredicatesPredicateBlockParserRuleCall_4_0() { return cPredicatesPredicateBlockParserRuleCall_4_0; }

		//";"
		public Keyword getSemicolonKeyword_5() { return cSemicolonKeyword_5; }
	}

	/**
	 * Mirror of InputsPredicate with the 'outputs' keyword. The channel again resolves against a
	 * Channel name, and every position below matches InputsPredicate one for one.
	 */
	public class OutputsPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.OutputsPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The word 'outputs' also appears in the 'outputs to' clause of Predicate. Here it opens a
		 * body item; there it follows an already parsed quality expression.
		 */
		private final Keyword cOutputsKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cChannelAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final CrossReference cChannelChannelCrossReference_1_0 = (CrossReference) cChannelAssignment_1.eContents().get(0);
		private final RuleCall cChannelChannelIDTerminalRuleCall_1_0_1 = (RuleCall) cChannelChannelCrossReference_1_0.eContents().get(1);
		private final Assignment cNameAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall) cNameAssignment_2.eContents().get(0);
		private final Assignment cArrayAssignment_3 = (Assignment) cGroup.eContents().get(3);
		private final RuleCall cArrayArrayIndexParserRuleCall_3_0 = (RuleCall) cArrayAssignment_3.eContents().get(0);
		private final Assignment cPredicatesAssignment_4 = (Assignment) cGroup.eContents().get(4);
		private final RuleCall cPredicatesPredicateBlockParserRuleCall_4_0 = (RuleCall) cPredicatesAssignment_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//OutputsPredicate:
		//	"outputs" channel=[Channel] name=ID array=ArrayIndex? predicates=PredicateBlock ";";
		@Override public ParserRule getRule() { return rule; }

		//"outputs" channel=[Channel] name=ID array=ArrayIndex? predicates=PredicateBlock ";"
		public Group getGroup() { return cGroup; }

		//"outputs"
		public Keyword getOutputsKeyword_0() { return cOutputsKeyword_0; }

		//channel=[Channel]
		public Assignment getChannelAssignment_1() { return cChannelAssignment_1; }

		//[Channel]
		public CrossReference getChannelChannelCrossReference_1_0() { return cChannelChannelCrossReference_1_0; }

		//ID
		public RuleCall getChannelChannelIDTerminalRuleCall_1_0_1() { return cChannelChannelIDTerminalRuleCall_1_0_1; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		//array=ArrayIndex?
		public Assignment getArrayAssignment_3() { return cArrayAssignment_3; }

		//ArrayIndex
		public RuleCall getArrayArrayIndexParserRuleCall_3_0() { return cArrayArrayIndexParserRuleCall_3_0; }

		//predicates=PredicateBlock
		public Assignment getPredicatesAssignment_4() { return cPredicatesAssignment_4; }

		//PredicateBlock
		public RuleCall getPredicatesPredicateBlockParserRuleCall_4_0() { return cPredicatesPredicateBlockParserRuleCall_4_0; }

		//";"
		public Keyword getSemicolonKeyword_5() { return cSemicolonKeyword_5; }
	}

	/**
	 * Matches a braced list of predicates in which every predicate, including the last, is
	 * followed by ';'. So { a > 1; b > 2; } yields two entries and { } yields none, while { a > 1
	 * } is rejected because the final ';' is required once the group is entered.
	 */
	public class PredicateBlockElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.PredicateBlock");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The {PredicateBlock} action creates the object up front, so an empty block still
		 * produces a PredicateBlock and the enclosing predicates feature is never left unset.
		 */
		private final Action cPredicateBlockAction_0 = (Action) cGroup.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * Group 2 is optional as a whole. It holds the first predicate, then any number of
		 * ';'-prefixed predicates, then one final ';'.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cPredicatesAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		private final RuleCall cPredicatesPredicateParserRuleCall_2_0_0 = (RuleCall) cPredicatesAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group) cGroup_2.eContents().get(1);
		private final Keyword cSemicolonKeyword_2_1_0 = (Keyword) cGroup_2_1.eContents().get(0);
		private final Assignment cPredicatesAssignment_2_1_1 = (Assignment) cGroup_2_1.eContents().get(1);
		private final RuleCall cPredicatesPredicateParserRuleCall_2_1_1_0 = (RuleCall) cPredicatesAssignment_2_1_1.eContents().get(0);
		/**
		 * This ';' belongs to the optional group and not to the repetition, so it is required
		 * exactly once, after the last predicate.
		 */
		private final Keyword cSemicolonKeyword_2_2 = (Keyword) cGroup_2.eContents().get(2);
		private final Keyword cRightCurlyBracketKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//PredicateBlock:
		//   {PredicateBlock} '{' (predicates+=Predicate (';' predicates+=Predicate)* ';')? '}';
		@Override public ParserRule getRule() { return rule; }

		//{PredicateBlock} '{' (predicates+=Predicate (';' predicates+=Predicate)* ';')? '}'
		public Group getGroup() { return cGroup; }

		//{PredicateBlock}
		public Action getPredicateBlockAction_0() { return cPredicateBlockAction_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1() { return cLeftCurlyBracketKeyword_1; }

		//(predicates+=Predicate (';' predicates+=Predicate)* ';')?
		public Group getGroup_2() { return cGroup_2; }

		//predicates+=Predicate
		public Assignment getPredicatesAssignment_2_0() { return cPredicatesAssignment_2_0; }

		//Predicate
		public RuleCall getPredicatesPredicateParserRuleCall_2_0_0() { return cPredicatesPredicateParserRuleCall_2_0_0; }

		//(';' predicates+=Predicate)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//';'
		public Keyword getSemicolonKeyword_2_1_0() { return cSemicolonKeyword_2_1_0; }

		//predicates+=Predicate
		public Assignment getPredicatesAssignment_2_1_1() { return cPredicatesAssignment_2_1_1; }

		//Predicate
		public RuleCall getPredicatesPredicateParserRuleCall_2_1_1_0() { return cPredicatesPredicateParserRuleCall_2_1_1_0; }

		//';'
		public Keyword getSemicolonKeyword_2_2() { return cSemicolonKeyword_2_2; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_3() { return cRightCurlyBracketKeyword_3; }
	}

	/**
	 * A Predicate followed by ';'. The Predicate call is unassigned, so the object stored in
	 * independentPredicates is the predicate's own object, such as the BoolExpression for fps >
	 * 10;, rather than a wrapper.
	 */
	public class IndependentPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.IndependentPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cPredicateParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Keyword cSemicolonKeyword_1 = (Keyword) cGroup.eContents().get(1);
		
		//IndependentPredicate:
		//	Predicate ";";
		@Override public ParserRule getRule() { return rule; }

		//Predicate ";"
		public Group getGroup() { return cGroup; }

		//Predicate
		public RuleCall getPredicateParserRuleCall_0() { return cPredicateParserRuleCall_0; }

		//";"
		public Keyword getSemicolonKeyword_1() { return cSemicolonKeyword_1; }
	}

	/**
	 * Passes straight through to QualityDeclaration. The single unassigned call means the stored
	 * object is the QualityDeclaration result itself.
	 */
	public class QualityPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.QualityPredicate");
		private final RuleCall cQualityDeclarationParserRuleCall = (RuleCall) rule.eContents().get(1);
		
		//QualityPredicate:
		//	QualityDeclaration;
		@Override public ParserRule getRule() { return rule; }

		//QualityDeclaration
		public RuleCall getQualityDeclarationParserRuleCall() { return cQualityDeclarationParserRuleCall; }
	}

	/**
	 * Declares a use of a Component inside a system or configuration body, and only the type is
	 * required. component Camera; leaves name and array unset, component Camera front; sets the
	 * name, and component Camera front[2]; also sets array. An index cannot be given without a
	 * name, because it sits inside the optional name group.
	 */
	public class SubComponentPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.SubComponentPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * This 'component' keyword is the same one that opens a top-level Component. The two do
		 * not compete, because Model calls Component while System and ConfigurationBody call this
		 * rule.
		 */
		private final Keyword cComponentKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cTypeAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * type resolves against the names given by name=ID in the top-level Component rule.
		 */
		private final CrossReference cTypeComponentCrossReference_1_0 = (CrossReference) cTypeAssignment_1.eContents().get(0);
		private final RuleCall cTypeComponentIDTerminalRuleCall_1_0_1 = (RuleCall) cTypeComponentCrossReference_1_0.eContents().get(1);
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cNameAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		private final RuleCall cNameIDTerminalRuleCall_2_0_0 = (RuleCall) cNameAssignment_2_0.eContents().get(0);
		/**
		 * array sits at position 1 of the optional group, after the name, so its getter suffix is
		 * 2_1 rather than 3.
		 */
		private final Assignment cArrayAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		private final RuleCall cArrayArrayIndexParserRuleCall_2_1_0 = (RuleCall) cArrayAssignment_2_1.eContents().get(0);
		private final Keyword cSemicolonKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//SubComponentPredicate:
		//	"component" type=[Component] (name=ID array=ArrayIndex?)? ";";
		@Override public ParserRule getRule() { return rule; }

		//"component" type=[Component] (name=ID array=ArrayIndex?)? ";"
		public Group getGroup() { return cGroup; }

		//"component"
		public Keyword getComponentKeyword_0() { return cComponentKeyword_0; }

		//type=[Component]
		public Assignment getTypeAssignment_1() { return cTypeAssignment_1; }

		//[Component]
		public CrossReference getTypeComponentCrossReference_1_0() { return cTypeComponentCrossReference_1_0; }

		//ID
		public RuleCall getTypeComponentIDTerminalRuleCall_1_0_1() { return cTypeComponentIDTerminalRuleCall_1_0_1; }

		//(name=ID array=ArrayIndex?)?
		public Group getGroup_2() { return cGroup_2; }

		//name=ID
		public Assignment getNameAssignment_2_0() { return cNameAssignment_2_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0_0() { return cNameIDTerminalRuleCall_2_0_0; }

		//array=ArrayIndex?
		public Assignment getArrayAssignment_2_1() { return cArrayAssignment_2_1; }

		//ArrayIndex
		public RuleCall getArrayArrayIndexParserRuleCall_2_1_0() { return cArrayArrayIndexParserRuleCall_2_1_0; }

		//";"
		public Keyword getSemicolonKeyword_3() { return cSemicolonKeyword_3; }
	}

	/**
	 * A quality, property or parameter line with an optional initial expression. quality fps; has
	 * no expr, while parameter width = 640; sets expr to the IntLiteral for 640, reached through
	 * the Expression chain.
	 */
	public class QualityDeclarationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.QualityDeclaration");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Unassigned, so the leading keyword is consumed but not recorded in this declaration.
		 */
		private final RuleCall cCOMPONENT_QUALITY_KEYWORDParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		/**
		 * '=' here is a plain keyword, distinct from the '==' comparison operator and from the
		 * '=>' implication arrow.
		 */
		private final Keyword cEqualsSignKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final Assignment cExprAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		private final RuleCall cExprExpressionParserRuleCall_2_1_0 = (RuleCall) cExprAssignment_2_1.eContents().get(0);
		private final Keyword cSemicolonKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//QualityDeclaration:
		//	COMPONENT_QUALITY_KEYWORD name=ID ("=" expr=Expression)? ";";
		@Override public ParserRule getRule() { return rule; }

		//COMPONENT_QUALITY_KEYWORD name=ID ("=" expr=Expression)? ";"
		public Group getGroup() { return cGroup; }

		//COMPONENT_QUALITY_KEYWORD
		public RuleCall getCOMPONENT_QUALITY_KEYWORDParserRuleCall_0() { return cCOMPONENT_QUALITY_KEYWORDParserRuleCall_0; }

		//name=ID
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_1_0() { return cNameIDTerminalRuleCall_1_0; }

		//("=" expr=Expression)?
		public Group getGroup_2() { return cGroup_2; }

		//"="
		public Keyword getEqualsSignKeyword_2_0() { return cEqualsSignKeyword_2_0; }

		//expr=Expression
		public Assignment getExprAssignment_2_1() { return cExprAssignment_2_1; }

		//Expression
		public RuleCall getExprExpressionParserRuleCall_2_1_0() { return cExprExpressionParserRuleCall_2_1_0; }

		//";"
		public Keyword getSemicolonKeyword_3() { return cSemicolonKeyword_3; }
	}

	/**
	 * Predicate is left-factored so that no two alternatives can both accept an input that starts
	 * with a bare quality name. Alternatives 0 and 1 start with 'all' or 'any'. Alternative 2
	 * starts with a QualityExpression and then needs an 'in', 'runs on', 'outputs to' or
	 * 'configured as' clause, or an arithmetic continuation ending in a comparison. Alternative 3 takes comparisons whose
	 * left side starts with anything else.
	 */
	public class PredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Predicate");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * Alternatives 0 and 1 are unassigned calls, so an 'all' or 'any' block is returned as the
		 * AndPredicate or OrPredicate object itself.
		 */
		private final RuleCall cAndPredicateParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cOrPredicateParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		/**
		 * Each underscore-separated number in these member names is a position within the parent
		 * element, counted from the rule body. cGroup_2_1_0_1 is the body's element 2, then that
		 * element's element 1, then 0, then 1.
		 */
		private final Group cGroup_2 = (Group) cAlternatives.eContents().get(2);
		/**
		 * The quality expression is parsed first and becomes the current object. Each branch after
		 * it wraps that object with an action, so the same parsed text becomes quality, guest,
		 * producer, component or a left operand, depending on the next keyword.
		 */
		private final RuleCall cQualityExpressionParserRuleCall_2_0 = (RuleCall) cGroup_2.eContents().get(0);
		private final Alternatives cAlternatives_2_1 = (Alternatives) cGroup_2.eContents().get(1);
		private final Alternatives cAlternatives_2_1_0 = (Alternatives) cAlternatives_2_1.eContents().get(0);
		private final Group cGroup_2_1_0_0 = (Group) cAlternatives_2_1_0.eContents().get(0);
		/**
		 * For fps in [24, 30], this action creates an InPredicate whose quality is the
		 * QualityExpression for fps and whose array is an InlineArrayExpression with two
		 * IntLiterals.
		 */
		private final Action cInPredicateQualityAction_2_1_0_0_0 = (Action) cGroup_2_1_0_0.eContents().get(0);
		private final Keyword cInKeyword_2_1_0_0_1 = (Keyword) cGroup_2_1_0_0.eContents().get(1);
		private final Assignment cArrayAssignment_2_1_0_0_2 = (Assignment) cGroup_2_1_0_0.eContents().get(2);
		/**
		 * The set after 'in' is either an array literal or a SubExpression. So fps in allowed is
		 * also accepted, with array holding the QualityExpression for allowed.
		 */
		private final Alternatives cArrayAlternatives_2_1_0_0_2_0 = (Alternatives) cArrayAssignment_2_1_0_0_2.eContents().get(0);
		private final RuleCall cArraySubExpressionParserRuleCall_2_1_0_0_2_0_0 = (RuleCall) cArrayAlternatives_2_1_0_0_2_0.eContents().get(0);
		private final RuleCall cArrayInlineArrayExpressionParserRuleCall_2_1_0_0_2_0_1 = (RuleCall) cArrayAlternatives_2_1_0_0_2_0.eContents().get(1);
		private final Group cGroup_2_1_0_1 = (Group) cAlternatives_2_1_0.eContents().get(1);
		/**
		 * app runs on cpu builds a RunsOnPredicate with guest app and host cpu. Both sides are
		 * quality expressions, so app[...] runs on cpu.main is accepted as well.
		 */
		private final Action cRunsOnPredicateGuestAction_2_1_0_1_0 = (Action) cGroup_2_1_0_1.eContents().get(0);
		private final Keyword cRunsKeyword_2_1_0_1_1 = (Keyword) cGroup_2_1_0_1.eContents().get(1);
		private final Keyword cOnKeyword_2_1_0_1_2 = (Keyword) cGroup_2_1_0_1.eContents().get(2);
		private final Assignment cHostAssignment_2_1_0_1_3 = (Assignment) cGroup_2_1_0_1.eContents().get(3);
		private final RuleCall cHostQualityExpressionParserRuleCall_2_1_0_1_3_0 = (RuleCall) cHostAssignment_2_1_0_1_3.eContents().get(0);
		private final Group cGroup_2_1_0_2 = (Group) cAlternatives_2_1_0.eContents().get(2);
		/**
		 * cam outputs to enc[0] builds an OutputsToPredicate with producer cam and with consumer
		 * the ArrayAccessExpression for enc[0].
		 */
		private final Action cOutputsToPredicateProducerAction_2_1_0_2_0 = (Action) cGroup_2_1_0_2.eContents().get(0);
		private final Keyword cOutputsKeyword_2_1_0_2_1 = (Keyword) cGroup_2_1_0_2.eContents().get(1);
		private final Keyword cToKeyword_2_1_0_2_2 = (Keyword) cGroup_2_1_0_2.eContents().get(2);
		private final Assignment cConsumerAssignment_2_1_0_2_3 = (Assignment) cGroup_2_1_0_2.eContents().get(3);
		private final RuleCall cConsumerQualityExpressionParserRuleCall_2_1_0_2_3_0 = (RuleCall) cConsumerAssignment_2_1_0_2_3.eContents().get(0);
		private final Group cGroup_2_1_0_3 = (Group) cAlternatives_2_1_0.eContents().get(3);
		/**
		 * The component is the quality expression already parsed, and the configuration is a plain
		 * name.
		 */
		private final Action cConfiguredAsPredicateComponentAction_2_1_0_3_0 = (Action) cGroup_2_1_0_3.eContents().get(0);
		private final Keyword cConfiguredKeyword_2_1_0_3_1 = (Keyword) cGroup_2_1_0_3.eContents().get(1);
		private final Keyword cAsKeyword_2_1_0_3_2 = (Keyword) cGroup_2_1_0_3.eContents().get(2);
		private final Assignment cConfigurationAssignment_2_1_0_3_3 = (Assignment) cGroup_2_1_0_3.eContents().get(3);
		/**
		 * configuration is plain ID text and not a cross-reference. cam configured as fast stores
		 * the text fast, and the grammar links it to no Configuration.
		 */
		private final RuleCall cConfigurationIDTerminalRuleCall_2_1_0_3_3_0 = (RuleCall) cConfigurationAssignment_2_1_0_3_3.eContents().get(0);
		private final Group cGroup_2_1_1 = (Group) cAlternatives_2_1.eContents().get(1);
		/**
		 * The arithmetic continuation runs its steps in a fixed order: multiplicative, then
		 * additive, then comparison. Each action makes the tree built so far the left operand of
		 * the next node. For cost * 2 + 1 > 9, the result is a BoolExpression whose left is an
		 * AdditiveExpression, whose left is in turn the MultiplicativeExpression over cost and 2.
		 */
		private final Group cGroup_2_1_1_0 = (Group) cGroup_2_1_1.eContents().get(0);
		private final Action cMultiplicativeExpressionLeftAction_2_1_1_0_0 = (Action) cGroup_2_1_1_0.eContents().get(0);
		private final Assignment cOpAssignment_2_1_1_0_1 = (Assignment) cGroup_2_1_1_0.eContents().get(1);
		private final RuleCall cOpMultiplicative_OperatorParserRuleCall_2_1_1_0_1_0 = (RuleCall) cOpAssignment_2_1_1_0_1.eContents().get(0);
		private final Assignment cRightAssignment_2_1_1_0_2 = (Assignment) cGroup_2_1_1_0.eContents().get(2);
		/**
		 * The right side of this step is a whole MultiplicativeExpression, so further factors are
		 * parsed inside that call rather than by this step.
		 */
		private final RuleCall cRightMultiplicativeExpressionParserRuleCall_2_1_1_0_2_0 = (RuleCall) cRightAssignment_2_1_1_0_2.eContents().get(0);
		private final Group cGroup_2_1_1_1 = (Group) cGroup_2_1_1.eContents().get(1);
		private final Action cAdditiveExpressionLeftAction_2_1_1_1_0 = (Action) cGroup_2_1_1_1.eContents().get(0);
		private final Assignment cOpAssignment_2_1_1_1_1 = (Assignment) cGroup_2_1_1_1.eContents().get(1);
		private final RuleCall cOpAdditive_OperatorParserRuleCall_2_1_1_1_1_0 = (RuleCall) cOpAssignment_2_1_1_1_1.eContents().get(0);
		private final Assignment cRightAssignment_2_1_1_1_2 = (Assignment) cGroup_2_1_1_1.eContents().get(2);
		private final RuleCall cRightAdditiveExpressionParserRuleCall_2_1_1_1_2_0 = (RuleCall) cRightAssignment_2_1_1_1_2.eContents().get(0);
		private final Group cGroup_2_1_1_2 = (Group) cGroup_2_1_1.eContents().get(2);
		/**
		 * The comparison step builds a BoolExpression with op set to the comparison keyword, not a
		 * ComparisonExpression. Predicates written after a quality expression therefore appear as
		 * BoolExpression nodes.
		 */
		private final Action cBoolExpressionLeftAction_2_1_1_2_0 = (Action) cGroup_2_1_1_2.eContents().get(0);
		private final Assignment cOpAssignment_2_1_1_2_1 = (Assignment) cGroup_2_1_1_2.eContents().get(1);
		private final RuleCall cOpComparison_OperatorParserRuleCall_2_1_1_2_1_0 = (RuleCall) cOpAssignment_2_1_1_2_1.eContents().get(0);
		private final Assignment cRightAssignment_2_1_1_2_2 = (Assignment) cGroup_2_1_1_2.eContents().get(2);
		/**
		 * The right operand of a comparison is a full Expression, which may start with a quality
		 * name or be a literal array. So fps > limit and mode == [1, 2] are both accepted.
		 */
		private final RuleCall cRightExpressionParserRuleCall_2_1_1_2_2_0 = (RuleCall) cRightAssignment_2_1_1_2_2.eContents().get(0);
		private final Group cGroup_2_1_1_2_3 = (Group) cGroup_2_1_1_2.eContents().get(3);
		private final Group cGroup_2_1_1_2_3_0 = (Group) cGroup_2_1_1_2_3.eContents().get(0);
		/**
		 * A logical step can wrap the finished comparison again. For a > 1 && b > 2, the outer
		 * BoolExpression has the first comparison as left and, as right, the node the
		 * BoolExpression rule builds for b > 2.
		 */
		private final Action cBoolExpressionLeftAction_2_1_1_2_3_0_0 = (Action) cGroup_2_1_1_2_3_0.eContents().get(0);
		private final Assignment cOpAssignment_2_1_1_2_3_0_1 = (Assignment) cGroup_2_1_1_2_3_0.eContents().get(1);
		private final RuleCall cOpLogical_Binary_OperatorParserRuleCall_2_1_1_2_3_0_1_0 = (RuleCall) cOpAssignment_2_1_1_2_3_0_1.eContents().get(0);
		private final Assignment cRightAssignment_2_1_1_2_3_0_2 = (Assignment) cGroup_2_1_1_2_3_0.eContents().get(2);
		private final RuleCall cRightBoolExpressionParserRuleCall_2_1_1_2_3_0_2_0 = (RuleCall) cRightAssignment_2_1_1_2_3_0_2.eContents().get(0);
		private final Group cGroup_2_1_1_2_3_1 = (Group) cGroup_2_1_1_2_3.eContents().get(1);
		/**
		 * The implication step makes the tree so far the antecedent and parses a whole Predicate
		 * as the consequent. a > 1 => b < 2 gives an ImplicationPredicate, and the consequent may
		 * itself contain another '=>'. When a logical step is also present it comes first, so the
		 * '&&' node becomes the antecedent.
		 */
		private final Action cImplicationPredicateAntecedentAction_2_1_1_2_3_1_0 = (Action) cGroup_2_1_1_2_3_1.eContents().get(0);
		/**
		 * '=>' is its own keyword, distinct from the '>=' comparison operator.
		 */
		private final Keyword cEqualsSignGreaterThanSignKeyword_2_1_1_2_3_1_1 = (Keyword) cGroup_2_1_1_2_3_1.eContents().get(1);
		private final Assignment cConsequentAssignment_2_1_1_2_3_1_2 = (Assignment) cGroup_2_1_1_2_3_1.eContents().get(2);
		private final RuleCall cConsequentPredicateParserRuleCall_2_1_1_2_3_1_2_0 = (RuleCall) cConsequentAssignment_2_1_1_2_3_1_2.eContents().get(0);
		private final Group cGroup_3 = (Group) cAlternatives.eContents().get(3);
		/**
		 * Alternative 3 begins with an expression whose first term is not a quality expression: a
		 * literal, a call, a bracket or a signed term. For 2 * fps > 10, the left side is the
		 * MultiplicativeExpression over 2 and fps.
		 */
		private final RuleCall cExpressionNotStartingWithQualityExpressionParserRuleCall_3_0 = (RuleCall) cGroup_3.eContents().get(0);
		private final Group cGroup_3_1 = (Group) cGroup_3.eContents().get(1);
		/**
		 * Unlike the branch after a quality expression, this comparison has no arithmetic steps of
		 * its own, because the leading expression has already parsed them.
		 */
		private final Action cBoolExpressionLeftAction_3_1_0 = (Action) cGroup_3_1.eContents().get(0);
		private final Assignment cOpAssignment_3_1_1 = (Assignment) cGroup_3_1.eContents().get(1);
		private final RuleCall cOpComparison_OperatorParserRuleCall_3_1_1_0 = (RuleCall) cOpAssignment_3_1_1.eContents().get(0);
		private final Assignment cRightAssignment_3_1_2 = (Assignment) cGroup_3_1.eContents().get(2);
		private final RuleCall cRightExpressionParserRuleCall_3_1_2_0 = (RuleCall) cRightAssignment_3_1_2.eContents().get(0);
		private final Group cGroup_3_2 = (Group) cGroup_3.eContents().get(2);
		/**
		 * Same implication step as in alternative 2. For f(x) > 0 => ok == 1, the call comparison
		 * becomes the antecedent.
		 */
		private final Action cImplicationPredicateAntecedentAction_3_2_0 = (Action) cGroup_3_2.eContents().get(0);
		private final Keyword cEqualsSignGreaterThanSignKeyword_3_2_1 = (Keyword) cGroup_3_2.eContents().get(1);
		private final Assignment cConsequentAssignment_3_2_2 = (Assignment) cGroup_3_2.eContents().get(2);
		private final RuleCall cConsequentPredicateParserRuleCall_3_2_2_0 = (RuleCall) cConsequentAssignment_3_2_2.eContents().get(0);
		
		// A predicate is an "all"/"any" block, a quality expression followed by an "in", "runs on",
		// "outputs to" or "configured as" clause or by an arithmetic comparison, or a comparison starting with an expression
		// that is not a quality expression. Comparisons may be followed by "=>" and a consequent predicate.
		@Override public ParserRule getRule() { return rule; }

		//AndPredicate | OrPredicate | QualityExpression (...) | ExpressionNotStartingWithQualityExpression (...)
		public Alternatives getAlternatives() { return cAlternatives; }

		//AndPredicate
		public RuleCall getAndPredicateParserRuleCall_0() { return cAndPredicateParserRuleCall_0; }

		//OrPredicate
		public RuleCall getOrPredicateParserRuleCall_1() { return cOrPredicateParserRuleCall_1; }

		//QualityExpression (...)
		public Group getGroup_2() { return cGroup_2; }

		//QualityExpression
		public RuleCall getQualityExpressionParserRuleCall_2_0() { return cQualityExpressionParserRuleCall_2_0; }

		//("in" ... | "runs" "on" ... | "outputs" "to" ... | "configured" "as" ...) | (arithmetic comparison ...)
		public Alternatives getAlternatives_2_1() { return cAlternatives_2_1; }

		//{InPredicate.quality=current} "in" ... | {RunsOnPredicate.guest=current} "runs" "on" ... | {OutputsToPredicate.producer=current} "outputs" "to" ... | {ConfiguredAsPredicate.component=current} "configured" "as" ...
		public Alternatives getAlternatives_2_1_0() { return cAlternatives_2_1_0; }

		//{InPredicate.quality=current} "in" array=(SubExpression | InlineArrayExpression)
		public Group getGroup_2_1_0_0() { return cGroup_2_1_0_0; }

		//{InPredicate.quality=current}
		public Action getInPredicateQualityAction_2_1_0_0_0() { return cInPredicateQualityAction_2_1_0_0_0; }

		//"in"
		public Keyword getInKeyword_2_1_0_0_1() { return cInKeyword_2_1_0_0_1; }

		//array=(SubExpression | InlineArrayExpression)
		public Assignment getArrayAssignment_2_1_0_0_2() { return cArrayAssignment_2_1_0_0_2; }

		//SubExpression | InlineArrayExpression
		public Alternatives getArrayAlternatives_2_1_0_0_2_0() { return cArrayAlternatives_2_1_0_0_2_0; }

		//SubExpression
		public RuleCall getArraySubExpressionParserRuleCall_2_1_0_0_2_0_0() { return cArraySubExpressionParserRuleCall_2_1_0_0_2_0_0; }

		//InlineArrayExpression
		public RuleCall getArrayInlineArrayExpressionParserRuleCall_2_1_0_0_2_0_1() { return cArrayInlineArrayExpressionParserRuleCall_2_1_0_0_2_0_1; }

		//{RunsOnPredicate.guest=current} "runs" "on" host=QualityExpression
		public Group getGroup_2_1_0_1() { return cGroup_2_1_0_1; }

		//{RunsOnPredicate.guest=current}
		public Action getRunsOnPredicateGuestAction_2_1_0_1_0() { return cRunsOnPredicateGuestAction_2_1_0_1_0; }

		//"runs"
		public Keyword getRunsKeyword_2_1_0_1_1() { return cRunsKeyword_2_1_0_1_1; }

		//"on"
		public Keyword getOnKeyword_2_1_0_1_2() { return cOnKeyword_2_1_0_1_2; }

		//host=QualityExpression
		public Assignment getHostAssignment_2_1_0_1_3() { return cHostAssignment_2_1_0_1_3; }

		//QualityExpression
		public RuleCall getHostQualityExpressionParserRuleCall_2_1_0_1_3_0() { return cHostQualityExpressionParserRuleCall_2_1_0_1_3_0; }

		//{OutputsToPredicate.producer=current} "outputs" "to" consumer=QualityExpression
		public Group getGroup_2_1_0_2() { return cGroup_2_1_0_2; }

		//{OutputsToPredicate.producer=current}
		public Action getOutputsToPredicateProducerAction_2_1_0_2_0() { return cOutputsToPredicateProducerAction_2_1_0_2_0; }

		//"outputs"
		public Keyword getOutputsKeyword_2_1_0_2_1() { return cOutputsKeyword_2_1_0_2_1; }

		//"to"
		public Keyword getToKeyword_2_1_0_2_2() { return cToKeyword_2_1_0_2_2; }

		//consumer=QualityExpression
		public Assignment getConsumerAssignment_2_1_0_2_3() { return cConsumerAssignment_2_1_0_2_3; }

		//QualityExpression
		public RuleCall getConsumerQualityExpressionParserRuleCall_2_1_0_2_3_0() { return cConsumerQualityExpressionParserRuleCall_2_1_0_2_3_0; }

		//{ConfiguredAsPredicate.component=current} "configured" "as" configuration=ID
		public Group getGroup_2_1_0_3() { return cGroup_2_1_0_3; }

		//{ConfiguredAsPredicate.component=current}
		public Action getConfiguredAsPredicateComponentAction_2_1_0_3_0() { return cConfiguredAsPredicateComponentAction_2_1_0_3_0; }

		//"configured"
		public Keyword getConfiguredKeyword_2_1_0_3_1() { return cConfiguredKeyword_2_1_0_3_1; }

		//"as"
		public Keyword getAsKeyword_2_1_0_3_2() { return cAsKeyword_2_1_0_3_2; }

		//configuration=ID
		public Assignment getConfigurationAssignment_2_1_0_3_3() { return cConfigurationAssignment_2_1_0_3_3; }

		//ID
		public RuleCall getConfigurationIDTerminalRuleCall_2_1_0_3_3_0() { return cConfigurationIDTerminalRuleCall_2_1_0_3_3_0; }

		//({MultiplicativeExpression.left=current} ...) ({AdditiveExpression.left=current} ...) ({BoolExpression.left=current} ...)
		public Group getGroup_2_1_1() { return cGroup_2_1_1; }

		//{MultiplicativeExpression.left=current} op=Multiplicative_Operator right=MultiplicativeExpression
		public Group getGroup_2_1_1_0() { return cGroup_2_1_1_0; }

		//{MultiplicativeExpression.left=current}
		public Action getMultiplicativeExpressionLeftAction_2_1_1_0_0() { return cMultiplicativeExpressionLeftAction_2_1_1_0_0; }

		//op=Multiplicative_Operator
		public Assignment getOpAssignment_2_1_1_0_1() { return cOpAssignment_2_1_1_0_1; }

		//Multiplicative_Operator
		public RuleCall getOpMultiplicative_OperatorParserRuleCall_2_1_1_0_1_0() { return cOpMultiplicative_OperatorParserRuleCall_2_1_1_0_1_0; }

		//right=MultiplicativeExpression
		public Assignment getRightAssignment_2_1_1_0_2() { return cRightAssignment_2_1_1_0_2; }

		//MultiplicativeExpression
		public RuleCall getRightMultiplicativeExpressionParserRuleCall_2_1_1_0_2_0() { return cRightMultiplicativeExpressionParserRuleCall_2_1_1_0_2_0; }

		//{AdditiveExpression.left=current} op=Additive_Operator right=AdditiveExpression
		public Group getGroup_2_1_1_1() { return cGroup_2_1_1_1; }

		//{AdditiveExpression.left=current}
		public Action getAdditiveExpressionLeftAction_2_1_1_1_0() { return cAdditiveExpressionLeftAction_2_1_1_1_0; }

		//op=Additive_Operator
		public Assignment getOpAssignment_2_1_1_1_1() { return cOpAssignment_2_1_1_1_1; }

		//Additive_Operator
		public RuleCall getOpAdditive_OperatorParserRuleCall_2_1_1_1_1_0() { return cOpAdditive_OperatorParserRuleCall_2_1_1_1_1_0; }

		//right=AdditiveExpression
		public Assignment getRightAssignment_2_1_1_1_2() { return cRightAssignment_2_1_1_1_2; }

		//AdditiveExpression
		public RuleCall getRightAdditiveExpressionParserRuleCall_2_1_1_1_2_0() { return cRightAdditiveExpressionParserRuleCall_2_1_1_1_2_0; }

		//{BoolExpression.left=current} op=Comparison_Operator right=Expression (...)
		public Group getGroup_2_1_1_2() { return cGroup_2_1_1_2; }

		//{BoolExpression.left=current}
		public Action getBoolExpressionLeftAction_2_1_1_2_0() { return cBoolExpressionLeftAction_2_1_1_2_0; }

		//op=Comparison_Operator
		public Assignment getOpAssignment_2_1_1_2_1() { return cOpAssignment_2_1_1_2_1; }

		//Comparison_Operator
		public RuleCall getOpComparison_OperatorParserRuleCall_2_1_1_2_1_0() { return cOpComparison_OperatorParserRuleCall_2_1_1_2_1_0; }

		//right=Expression
		public Assignment getRightAssignment_2_1_1_2_2() { return cRightAssignment_2_1_1_2_2; }

		//Expression
		public RuleCall getRightExpressionParserRuleCall_2_1_1_2_2_0() { return cRightExpressionParserRuleCall_2_1_1_2_2_0; }

		//({BoolExpression.left=current} op=Logical_Binary_Operator right=BoolExpression) ({ImplicationPredicate.antecedent=current} "=>" consequent=Predicate)
		public Group getGroup_2_1_1_2_3() { return cGroup_2_1_1_2_3; }

		//{BoolExpression.left=current} op=Logical_Binary_Operator right=BoolExpression
		public Group getGroup_2_1_1_2_3_0() { return cGroup_2_1_1_2_3_0; }

		//{BoolExpression.left=current}
		public Action getBoolExpressionLeftAction_2_1_1_2_3_0_0() { return cBoolExpressionLeftAction_2_1_1_2_3_0_0; }

		//op=Logical_Binary_Operator
		public Assignment getOpAssignment_2_1_1_2_3_0_1() { return cOpAssignment_2_1_1_2_3_0_1; }

		//Logical_Binary_Operator
		public RuleCall getOpLogical_Binary_OperatorParserRuleCall_2_1_1_2_3_0_1_0() { return cOpLogical_Binary_OperatorParserRuleCall_2_1_1_2_3_0_1_0; }

		//right=BoolExpression
		public Assignment getRightAssignment_2_1_1_2_3_0_2() { return cRightAssignment_2_1_1_2_3_0_2; }

		//BoolExpression
		public RuleCall getRightBoolExpressionParserRuleCall_2_1_1_2_3_0_2_0() { return cRightBoolExpressionParserRuleCall_2_1_1_2_3_0_2_0; }

		//{ImplicationPredicate.antecedent=current} "=>" consequent=Predicate
		public Group getGroup_2_1_1_2_3_1() { return cGroup_2_1_1_2_3_1; }

		//{ImplicationPredicate.antecedent=current}
		public Action getImplicationPredicateAntecedentAction_2_1_1_2_3_1_0() { return cImplicationPredicateAntecedentAction_2_1_1_2_3_1_0; }

		//"=>"
		public Keyword getEqualsSignGreaterThanSignKeyword_2_1_1_2_3_1_1() { return cEqualsSignGreaterThanSignKeyword_2_1_1_2_3_1_1; }

		//consequent=Predicate
		public Assignment getConsequentAssignment_2_1_1_2_3_1_2() { return cConsequentAssignment_2_1_1_2_3_1_2; }

		//Predicate
		public RuleCall getConsequentPredicateParserRuleCall_2_1_1_2_3_1_2_0() { return cConsequentPredicateParserRuleCall_2_1_1_2_3_1_2_0; }

		//ExpressionNotStartingWithQualityExpression ({BoolExpression.left=current} op=Comparison_Operator right=Expression)
		//({ImplicationPredicate.antecedent=current} "=>" consequent=Predicate)
		public Group getGroup_3() { return cGroup_3; }

		//ExpressionNotStartingWithQualityExpression
		public RuleCall getExpressionNotStartingWithQualityExpressionParserRuleCall_3_0() { return cExpressionNotStartingWithQualityExpressionParserRuleCall_3_0; }

		//{BoolExpression.left=current} op=Comparison_Operator right=Expression
		public Group getGroup_3_1() { return cGroup_3_1; }

		//{BoolExpression.left=current}
		public Action getBoolExpressionLeftAction_3_1_0() { return cBoolExpressionLeftAction_3_1_0; }

		//op=Comparison_Operator
		public Assignment getOpAssignment_3_1_1() { return cOpAssignment_3_1_1; }

		//Comparison_Operator
		public RuleCall getOpComparison_OperatorParserRuleCall_3_1_1_0() { return cOpComparison_OperatorParserRuleCall_3_1_1_0; }

		//right=Expression
		public Assignment getRightAssignment_3_1_2() { return cRightAssignment_3_1_2; }

		//Expression
		public RuleCall getRightExpressionParserRuleCall_3_1_2_0() { return cRightExpressionParserRuleCall_3_1_2_0; }

		//{ImplicationPredicate.antecedent=current} "=>" consequent=Predicate
		public Group getGroup_3_2() { return cGroup_3_2; }

		//{ImplicationPredicate.antecedent=current}
		public Action getImplicationPredicateAntecedentAction_3_2_0() { return cImplicationPredicateAntecedentAction_3_2_0; }

		//"=>"
		public Keyword getEqualsSignGreaterThanSignKeyword_3_2_1() { return cEqualsSignGreaterThanSignKeyword_3_2_1; }

		//consequent=Predicate
		public Assignment getConsequentAssignment_3_2_2() { return cConsequentAssignment_3_2_2; }

		//Predicate
		public RuleCall getConsequentPredicateParserRuleCall_3_2_2_0() { return cConsequentPredicateParserRuleCall_3_2_2_0; }
	}

	/**
	 * An 'all' block: one or more predicates in square brackets, separated by commas, with an
	 * optional trailing comma, all collected into subPredicates. all [a > 1, b in [1, 2],] holds
	 * two entries, while all [] is rejected because the first predicate is required.
	 */
	public class AndPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.AndPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cAllKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * Each entry is a full Predicate, so blocks nest, e.g. all [any [a > 1, b > 1], c > 0].
		 */
		private final Assignment cSubPredicatesAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cSubPredicatesPredicateParserRuleCall_2_0 = (RuleCall) cSubPredicatesAssignment_2.eContents().get(0);
		private final Group cGroup_3 = (Group) cGroup.eContents().get(3);
		private final Keyword cCommaKeyword_3_0 = (Keyword) cGroup_3.eContents().get(0);
		private final Assignment cSubPredicatesAssignment_3_1 = (Assignment) cGroup_3.eContents().get(1);
		private final RuleCall cSubPredicatesPredicateParserRuleCall_3_1_0 = (RuleCall) cSubPredicatesAssignment_3_1.eContents().get(0);
		/**
		 * The optional comma before ']' stands apart from the comma group, so a lone trailing
		 * comma after the last entry is accepted without adding an entry.
		 */
		private final Keyword cCommaKeyword_4 = (Keyword) cGroup.eContents().get(4);
		private final Keyword cRightSquareBracketKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//AndPredicate:
		//	"all" "[" subPredicates+=Predicate ("," subPredicates+=Predicate)* ","? "]";
		@Override public ParserRule getRule() { return rule; }

		//"all" "[" subPredicates+=Predicate ("," subPredicates+=Predicate)* ","? "]"
		public Group getGroup() { return cGroup; }

		//"all"
		public Keyword getAllKeyword_0() { return cAllKeyword_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//subPredicates+=Predicate
		public Assignment getSubPredicatesAssignment_2() { return cSubPredicatesAssignment_2; }

		//Predicate
		public RuleCall getSubPredicatesPredicateParserRuleCall_2_0() { return cSubPredicatesPredicateParserRuleCall_2_0; }

		//("," subPredicates+=Predicate)*
		public Group getGroup_3() { return cGroup_3; }

		//","
		public Keyword getCommaKeyword_3_0() { return cCommaKeyword_3_0; }

		//subPredicates+=Predicate
		public Assignment getSubPredicatesAssignment_3_1() { return cSubPredicatesAssignment_3_1; }

		//Predicate
		public RuleCall getSubPredicatesPredicateParserRuleCall_3_1_0() { return cSubPredicatesPredicateParserRuleCall_3_1_0; }

		//","?
		public Keyword getCommaKeyword_4() { return cCommaKeyword_4; }

		//"]"
		public Keyword getRightSquareBracketKeyword_5() { return cRightSquareBracketKeyword_5; }
	}

	/**
	 * Same structure and positions as AndPredicate, with 'any' in place of 'all'. The list is
	 * filled the same way; only the type of the object built differs.
	 */
	public class OrPredicateElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.OrPredicate");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cAnyKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cSubPredicatesAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cSubPredicatesPredicateParserRuleCall_2_0 = (RuleCall) cSubPredicatesAssignment_2.eContents().get(0);
		private final Group cGroup_3 = (Group) cGroup.eContents().get(3);
		private final Keyword cCommaKeyword_3_0 = (Keyword) cGroup_3.eContents().get(0);
		private final Assignment cSubPredicatesAssignment_3_1 = (Assignment) cGroup_3.eContents().get(1);
		private final RuleCall cSubPredicatesPredicateParserRuleCall_3_1_0 = (RuleCall) cSubPredicatesAssignment_3_1.eContents().get(0);
		private final Keyword cCommaKeyword_4 = (Keyword) cGroup.eContents().get(4);
		private final Keyword cRightSquareBracketKeyword_5 = (Keyword) cGroup.eContents().get(5);
		
		//OrPredicate:
		//	"any" "[" subPredicates+=Predicate ("," subPredicates+=Predicate)* ","? "]";
		@Override public ParserRule getRule() { return rule; }

		//"any" "[" subPredicates+=Predicate ("," subPredicates+=Predicate)* ","? "]"
		public Group getGroup() { return cGroup; }

		//"any"
		public Keyword getAnyKeyword_0() { return cAnyKeyword_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//subPredicates+=Predicate
		public Assignment getSubPredicatesAssignment_2() { return cSubPredicatesAssignment_2; }

		//Predicate
		public RuleCall getSubPredicatesPredicateParserRuleCall_2_0() { return cSubPredicatesPredicateParserRuleCall_2_0; }

		//("," subPredicates+=Predicate)*
		public Group getGroup_3() { return cGroup_3; }

		//","
		public Keyword getCommaKeyword_3_0() { return cCommaKeyword_3_0; }

		//subPredicates+=Predicate
		public Assignment getSubPredicatesAssignment_3_1() { return cSubPredicatesAssignment_3_1; }

		//Predicate
		public RuleCall getSubPredicatesPredicateParserRuleCall_3_1_0() { return cSubPredicatesPredicateParserRuleCall_3_1_0; }

		//","?
		public Keyword getCommaKeyword_4() { return cCommaKeyword_4; }

		//"]"
		public Keyword getRightSquareBracketKeyword_5() { return cRightSquareBracketKeyword_5; }
	}

	/**
	 * Joins two comparisons with '&&' or '||'. The leading ComparisonExpression is unassigned and
	 * becomes the current object, and the action then moves it into left of a new BoolExpression
	 * whose right is another comparison. For a < 1 || b < 2, left and right are both
	 * ComparisonExpression objects.
	 */
	public class BoolExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.BoolExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * Within this grammar, this rule is reached only as the right operand of the logical step
		 * in Predicate.
		 */
		private final RuleCall cComparisonExpressionParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Action cBoolExpressionLeftAction_1_0 = (Action) cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cOpLogical_Binary_OperatorParserRuleCall_1_1_0 = (RuleCall) cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment) cGroup_1.eContents().get(2);
		private final RuleCall cRightComparisonExpressionParserRuleCall_1_2_0 = (RuleCall) cRightAssignment_1_2.eContents().get(0);
		
		//BoolExpression:
		//	ComparisonExpression
		//	({BoolExpression.left=current} op=Logical_Binary_Operator right=ComparisonExpression)
		//	;
		@Override public ParserRule getRule() { return rule; }

		//ComparisonExpression ({BoolExpression.left=current} op=Logical_Binary_Operator right=ComparisonExpression)
		public Group getGroup() { return cGroup; }

		//ComparisonExpression
		public RuleCall getComparisonExpressionParserRuleCall_0() { return cComparisonExpressionParserRuleCall_0; }

		//{BoolExpression.left=current} op=Logical_Binary_Operator right=ComparisonExpression
		public Group getGroup_1() { return cGroup_1; }

		//{BoolExpression.left=current}
		public Action getBoolExpressionLeftAction_1_0() { return cBoolExpressionLeftAction_1_0; }

		//op=Logical_Binary_Operator
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//Logical_Binary_Operator
		public RuleCall getOpLogical_Binary_OperatorParserRuleCall_1_1_0() { return cOpLogical_Binary_OperatorParserRuleCall_1_1_0; }

		//right=ComparisonExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//ComparisonExpression
		public RuleCall getRightComparisonExpressionParserRuleCall_1_2_0() { return cRightComparisonExpressionParserRuleCall_1_2_0; }
	}

	/**
	 * Fills left, operator and right of a ComparisonExpression from two Expressions around a
	 * comparison keyword. The feature here is called operator, whereas the comparison step inside
	 * Predicate stores op on a BoolExpression, so the same written form can produce either shape.
	 */
	public class ComparisonExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.ComparisonExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cLeftAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * Both sides are full Expressions, so an array or object literal is accepted on either
		 * side, e.g. [1, 2] == x.
		 */
		private final RuleCall cLeftExpressionParserRuleCall_0_0 = (RuleCall) cLeftAssignment_0.eContents().get(0);
		private final Assignment cOperatorAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cOperatorComparison_OperatorParserRuleCall_1_0 = (RuleCall) cOperatorAssignment_1.eContents().get(0);
		private final Assignment cRightAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cRightExpressionParserRuleCall_2_0 = (RuleCall) cRightAssignment_2.eContents().get(0);
		
		//ComparisonExpression:
		//	left=Expression operator=Comparison_Operator right=Expression;
		@Override public ParserRule getRule() { return rule; }

		//left=Expression operator=Comparison_Operator right=Expression
		public Group getGroup() { return cGroup; }

		//left=Expression
		public Assignment getLeftAssignment_0() { return cLeftAssignment_0; }

		//Expression
		public RuleCall getLeftExpressionParserRuleCall_0_0() { return cLeftExpressionParserRuleCall_0_0; }

		//operator=Comparison_Operator
		public Assignment getOperatorAssignment_1() { return cOperatorAssignment_1; }

		//Comparison_Operator
		public RuleCall getOperatorComparison_OperatorParserRuleCall_1_0() { return cOperatorComparison_OperatorParserRuleCall_1_0; }

		//right=Expression
		public Assignment getRightAssignment_2() { return cRightAssignment_2; }

		//Expression
		public RuleCall getRightExpressionParserRuleCall_2_0() { return cRightExpressionParserRuleCall_2_0; }
	}

	/**
	 * Any value expression: arithmetic through SubExpression, or an array or object literal. Only
	 * SubExpression can hold operators, because Term offers no literal array or object. Such a
	 * literal can be compared, passed or stored, but it cannot be an operand of '+' or '*'.
	 */
	public class ExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Expression");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cSubExpressionParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cInlineArrayExpressionParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cInlineObjectExpressionParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		
		//Expression:
		//	SubExpression
		//	| InlineArrayExpression
		//	| InlineObjectExpression
		//	;
		@Override public ParserRule getRule() { return rule; }

		//SubExpression | InlineArrayExpression | InlineObjectExpression
		public Alternatives getAlternatives() { return cAlternatives; }

		//SubExpression
		public RuleCall getSubExpressionParserRuleCall_0() { return cSubExpressionParserRuleCall_0; }

		//InlineArrayExpression
		public RuleCall getInlineArrayExpressionParserRuleCall_1() { return cInlineArrayExpressionParserRuleCall_1; }

		//InlineObjectExpression
		public RuleCall getInlineObjectExpressionParserRuleCall_2() { return cInlineObjectExpressionParserRuleCall_2; }
	}

	/**
	 * Same three choices as Expression, except that the arithmetic branch goes through the chain
	 * whose first term cannot be a quality expression. The array and object literal branches are
	 * shared unchanged, since neither starts with an ID.
	 */
	public class ExpressionNotStartingWithQualityExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.ExpressionNotStartingWithQualityExpression");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cSubExpressionNotStartingWithQualityExpressionParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cInlineArrayExpressionParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cInlineObjectExpressionParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		
		//ExpressionNotStartingWithQualityExpression:
		//	SubExpressionNotStartingWithQualityExpression
		//	| InlineArrayExpression
		//	| InlineObjectExpression
		//	;
		@Override public ParserRule getRule() { return rule; }

		//SubExpressionNotStartingWithQualityExpression | InlineArrayExpression | InlineObjectExpression
		public Alternatives getAlternatives() { return cAlternatives; }

		//SubExpressionNotStartingWithQualityExpression
		public RuleCall getSubExpressionNotStartingWithQualityExpressionParserRuleCall_0() { return cSubExpressionNotStartingWithQualityExpressionParserRuleCall_0; }

		//InlineArrayExpression
		public RuleCall getInlineArrayExpressionParserRuleCall_1() { return cInlineArrayExpressionParserRuleCall_1; }

		//InlineObjectExpression
		public RuleCall getInlineObjectExpressionParserRuleCall_2() { return cInlineObjectExpressionParserRuleCall_2; }
	}

	/**
	 * A pass-through to AdditiveExpression. BracketedExpression, ArrayIndex and the 'in' clause
	 * use it, so parentheses and indices accept arithmetic but not array or object literals.
	 */
	public class SubExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.SubExpression");
		private final RuleCall cAdditiveExpressionParserRuleCall = (RuleCall) rule.eContents().get(1);
		
		//SubExpression:
		//	AdditiveExpression;
		@Override public ParserRule getRule() { return rule; }

		//AdditiveExpression
		public RuleCall getAdditiveExpressionParserRuleCall() { return cAdditiveExpressionParserRuleCall; }
	}

	/**
	 * Pass-through to AdditiveExpressionNotStartingWithQualityExpression, mirroring SubExpression
	 * for the leading expression of Predicate alternative 3.
	 */
	public class SubExpressionNotStartingWithQualityExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.SubExpressionNotStartingWithQualityExpression");
		private final RuleCall cAdditiveExpressionNotStartingWithQualityExpressionParserRuleCall = (RuleCall) rule.eContents().get(1);
		
		//SubExpressionNotStartingWithQualityExpression:
		//	AdditiveExpressionNotStartingWithQualityExpression;
		@Override public ParserRule getRule() { return rule; }

		//AdditiveExpressionNotStartingWithQualityExpression
		public RuleCall getAdditiveExpressionNotStartingWithQualityExpressionParserRuleCall() { return cAdditiveExpressionNotStartingWithQualityExpressionParserRuleCall; }
	}

	/**
	 * A multiplicative operand, optionally followed by one '+' or '-' step. For 2 * a + b, the
	 * result is an AdditiveExpression with left the MultiplicativeExpression over 2 and a, op '+'
	 * and right b. With no operator the operand's own object is returned, so a plain 5 stays an
	 * IntLiteral.
	 */
	public class AdditiveExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.AdditiveExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cMultiplicativeExpressionParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Action cAdditiveExpressionLeftAction_1_0 = (Action) cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cOpAdditive_OperatorParserRuleCall_1_1_0 = (RuleCall) cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment) cGroup_1.eContents().get(2);
		/**
		 * The right operand is a MultiplicativeExpression, so a + b * c groups as a + (b * c).
		 */
		private final RuleCall cRightMultiplicativeExpressionParserRuleCall_1_2_0 = (RuleCall) cRightAssignment_1_2.eContents().get(0);
		
		//AdditiveExpression:
		//	MultiplicativeExpression (
		//	   {AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?;
		@Override public ParserRule getRule() { return rule; }

		//MultiplicativeExpression ( {AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?
		public Group getGroup() { return cGroup; }

		//MultiplicativeExpression
		public RuleCall getMultiplicativeExpressionParserRuleCall_0() { return cMultiplicativeExpressionParserRuleCall_0; }

		//( {AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?
		public Group getGroup_1() { return cGroup_1; }

		//{AdditiveExpression.left=current}
		public Action getAdditiveExpressionLeftAction_1_0() { return cAdditiveExpressionLeftAction_1_0; }

		//op=Additive_Operator
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//Additive_Operator
		public RuleCall getOpAdditive_OperatorParserRuleCall_1_1_0() { return cOpAdditive_OperatorParserRuleCall_1_1_0; }

		//right=MultiplicativeExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//MultiplicativeExpression
		public RuleCall getRightMultiplicativeExpressionParserRuleCall_1_2_0() { return cRightMultiplicativeExpressionParserRuleCall_1_2_0; }
	}

	/**
	 * Like AdditiveExpression, except that the first operand comes from the chain that cannot
	 * start with a quality expression. The right operand and the node built are the ordinary ones,
	 * so 1 + fps is accepted.
	 */
	public class AdditiveExpressionNotStartingWithQualityExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.AdditiveExpressionNotStartingWithQualityExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cMultiplicativeExpressionNotStartingWithQualityExpressionParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Action cAdditiveExpressionLeftAction_1_0 = (Action) cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cOpAdditive_OperatorParserRuleCall_1_1_0 = (RuleCall) cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment) cGroup_1.eContents().get(2);
		private final RuleCall cRightMultiplicativeExpressionParserRuleCall_1_2_0 = (RuleCall) cRightAssignment_1_2.eContents().get(0);
		
		//AdditiveExpressionNotStartingWithQualityExpression:
		//	MultiplicativeExpressionNotStartingWithQualityExpression (
		//	   {AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?;
		@Override public ParserRule getRule() { return rule; }

		//MultiplicativeExpressionNotStartingWithQualityExpression (
		//{AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?
		public Group getGroup() { return cGroup; }

		//MultiplicativeExpressionNotStartingWithQualityExpression
		public RuleCall getMultiplicativeExpressionNotStartingWithQualityExpressionParserRuleCall_0() { return cMultiplicativeExpressionNotStartingWithQualityExpressionParserRuleCall_0; }

		//( {AdditiveExpression.left=current} op=Additive_Operator right=MultiplicativeExpression )?
		public Group getGroup_1() { return cGroup_1; }

		//{AdditiveExpression.left=current}
		public Action getAdditiveExpressionLeftAction_1_0() { return cAdditiveExpressionLeftAction_1_0; }

		//op=Additive_Operator
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//Additive_Operator
		public RuleCall getOpAdditive_OperatorParserRuleCall_1_1_0() { return cOpAdditive_OperatorParserRuleCall_1_1_0; }

		//right=MultiplicativeExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//MultiplicativeExpression
		public RuleCall getRightMultiplicativeExpressionParserRuleCall_1_2_0() { return cRightMultiplicativeExpressionParserRuleCall_1_2_0; }
	}

	/**
	 * A term, optionally followed by one '*' or '/' and a second term. For 3 * x, the action puts
	 * the IntLiteral 3 into left, op becomes '*' and right is the QualityExpression x. A bare
	 * term's object is returned unchanged.
	 */
	public class MultiplicativeExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.MultiplicativeExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cTermParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Action cMultiplicativeExpressionLeftAction_1_0 = (Action) cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cOpMultiplicative_OperatorParserRuleCall_1_1_0 = (RuleCall) cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment) cGroup_1.eContents().get(2);
		/**
		 * Right is a single Term, and a bracketed or signed term is allowed there, e.g. 3 * (a +
		 * b) or 3 * -x.
		 */
		private final RuleCall cRightTermParserRuleCall_1_2_0 = (RuleCall) cRightAssignment_1_2.eContents().get(0);
		
		//MultiplicativeExpression:
		//	Term (
		//	   {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?;
		@Override public ParserRule getRule() { return rule; }

		//Term ( {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?
		public Group getGroup() { return cGroup; }

		//Term
		public RuleCall getTermParserRuleCall_0() { return cTermParserRuleCall_0; }

		//( {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?
		public Group getGroup_1() { return cGroup_1; }

		//{MultiplicativeExpression.left=current}
		public Action getMultiplicativeExpressionLeftAction_1_0() { return cMultiplicativeExpressionLeftAction_1_0; }

		//op=Multiplicative_Operator
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//Multiplicative_Operator
		public RuleCall getOpMultiplicative_OperatorParserRuleCall_1_1_0() { return cOpMultiplicative_OperatorParserRuleCall_1_1_0; }

		//right=Term
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Term
		public RuleCall getRightTermParserRuleCall_1_2_0() { return cRightTermParserRuleCall_1_2_0; }
	}

	/**
	 * The first operand comes from NonQualityExpressionTerm and the right operand is a full Term,
	 * so 2 * fps is accepted while the leading term still cannot be a quality expression.
	 */
	public class MultiplicativeExpressionNotStartingWithQualityExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.MultiplicativeExpressionNotStartingWithQualityExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final RuleCall cNonQualityExpressionTermParserRuleCall_0 = (RuleCall) cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group) cGroup.eContents().get(1);
		private final Action cMultiplicativeExpressionLeftAction_1_0 = (Action) cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment) cGroup_1.eContents().get(1);
		private final RuleCall cOpMultiplicative_OperatorParserRuleCall_1_1_0 = (RuleCall) cOpAssignment_1_1.eContents().get(0);
		private final Assignment cRightAssignment_1_2 = (Assignment) cGroup_1.eContents().get(2);
		private final RuleCall cRightTermParserRuleCall_1_2_0 = (RuleCall) cRightAssignment_1_2.eContents().get(0);
		
		//MultiplicativeExpressionNotStartingWithQualityExpression:
		//	NonQualityExpressionTerm (
		//	   {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?;
		@Override public ParserRule getRule() { return rule; }

		//NonQualityExpressionTerm ( {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?
		public Group getGroup() { return cGroup; }

		//NonQualityExpressionTerm
		public RuleCall getNonQualityExpressionTermParserRuleCall_0() { return cNonQualityExpressionTermParserRuleCall_0; }

		//( {MultiplicativeExpression.left=current} op=Multiplicative_Operator right=Term )?
		public Group getGroup_1() { return cGroup_1; }

		//{MultiplicativeExpression.left=current}
		public Action getMultiplicativeExpressionLeftAction_1_0() { return cMultiplicativeExpressionLeftAction_1_0; }

		//op=Multiplicative_Operator
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//Multiplicative_Operator
		public RuleCall getOpMultiplicative_OperatorParserRuleCall_1_1_0() { return cOpMultiplicative_OperatorParserRuleCall_1_1_0; }

		//right=Term
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Term
		public RuleCall getRightTermParserRuleCall_1_2_0() { return cRightTermParserRuleCall_1_2_0; }
	}

	/**
	 * The smallest operand: a bracketed expression, a signed term, a quality reference, a literal
	 * or a function call. A quality expression and a call both start with an ID, but only a call
	 * continues with '('. So name(x) is a call, while name, name.x and name[i] are quality
	 * expressions.
	 */
	public class TermElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Term");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cBracketedExpressionParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cUnaryExpressionParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		/**
		 * Index 2 here. NonQualityExpressionTerm drops this choice, so Literal is index 3 here but
		 * index 2 there, and CallExpression is 4 here but 3 there.
		 */
		private final RuleCall cQualityExpressionParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cLiteralParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		private final RuleCall cCallExpressionParserRuleCall_4 = (RuleCall) cAlternatives.eContents().get(4);
		
		//Term:
		//	BracketedExpression
		//	| UnaryExpression
		//	| QualityExpression
		//	| Literal
		//	| CallExpression;
		@Override public ParserRule getRule() { return rule; }

		//BracketedExpression | UnaryExpression | QualityExpression | Literal | CallExpression
		public Alternatives getAlternatives() { return cAlternatives; }

		//BracketedExpression
		public RuleCall getBracketedExpressionParserRuleCall_0() { return cBracketedExpressionParserRuleCall_0; }

		//UnaryExpression
		public RuleCall getUnaryExpressionParserRuleCall_1() { return cUnaryExpressionParserRuleCall_1; }

		//QualityExpression
		public RuleCall getQualityExpressionParserRuleCall_2() { return cQualityExpressionParserRuleCall_2; }

		//Literal
		public RuleCall getLiteralParserRuleCall_3() { return cLiteralParserRuleCall_3; }

		//CallExpression
		public RuleCall getCallExpressionParserRuleCall_4() { return cCallExpressionParserRuleCall_4; }
	}

	/**
	 * Term without the quality-expression choice. The remaining four keep their order, which
	 * shifts the getter suffixes of Literal and CallExpression down by one compared with Term.
	 */
	public class NonQualityExpressionTermElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.NonQualityExpressionTerm");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cBracketedExpressionParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cUnaryExpressionParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cLiteralParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cCallExpressionParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		
		//NonQualityExpressionTerm:
		//	BracketedExpression
		//	| UnaryExpression
		//	| Literal
		//	| CallExpression;
		@Override public ParserRule getRule() { return rule; }

		//BracketedExpression | UnaryExpression | Literal | CallExpression
		public Alternatives getAlternatives() { return cAlternatives; }

		//BracketedExpression
		public RuleCall getBracketedExpressionParserRuleCall_0() { return cBracketedExpressionParserRuleCall_0; }

		//UnaryExpression
		public RuleCall getUnaryExpressionParserRuleCall_1() { return cUnaryExpressionParserRuleCall_1; }

		//Literal
		public RuleCall getLiteralParserRuleCall_2() { return cLiteralParserRuleCall_2; }

		//CallExpression
		public RuleCall getCallExpressionParserRuleCall_3() { return cCallExpressionParserRuleCall_3; }
	}

	/**
	 * A function name and a parenthesised, comma-separated argument list that may be empty: now()
	 * has no params and max(a, 3) has two. Unlike array and object literals, no trailing comma is
	 * accepted after the last argument.
	 */
	public class CallExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.CallExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cFunctionCallAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * functionCall is stored as plain ID text and is not a cross-reference, so the grammar
		 * links it to no declaration.
		 */
		private final RuleCall cFunctionCallIDTerminalRuleCall_0_0 = (RuleCall) cFunctionCallAssignment_0.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cParamsAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		/**
		 * Arguments are full Expressions, so array and object literals can be passed, e.g. len([1,
		 * 2]).
		 */
		private final RuleCall cParamsExpressionParserRuleCall_2_0_0 = (RuleCall) cParamsAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group) cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword) cGroup_2_1.eContents().get(0);
		private final Assignment cParamsAssignment_2_1_1 = (Assignment) cGroup_2_1.eContents().get(1);
		private final RuleCall cParamsExpressionParserRuleCall_2_1_1_0 = (RuleCall) cParamsAssignment_2_1_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//CallExpression:
		//	functionCall=ID "(" (params+=Expression ("," params+=Expression)*)? ")";
		@Override public ParserRule getRule() { return rule; }

		//functionCall=ID "(" (params+=Expression ("," params+=Expression)*)? ")"
		public Group getGroup() { return cGroup; }

		//functionCall=ID
		public Assignment getFunctionCallAssignment_0() { return cFunctionCallAssignment_0; }

		//ID
		public RuleCall getFunctionCallIDTerminalRuleCall_0_0() { return cFunctionCallIDTerminalRuleCall_0_0; }

		//"("
		public Keyword getLeftParenthesisKeyword_1() { return cLeftParenthesisKeyword_1; }

		//(params+=Expression ("," params+=Expression)*)?
		public Group getGroup_2() { return cGroup_2; }

		//params+=Expression
		public Assignment getParamsAssignment_2_0() { return cParamsAssignment_2_0; }

		//Expression
		public RuleCall getParamsExpressionParserRuleCall_2_0_0() { return cParamsExpressionParserRuleCall_2_0_0; }

		//("," params+=Expression)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//","
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//params+=Expression
		public Assignment getParamsAssignment_2_1_1() { return cParamsAssignment_2_1_1; }

		//Expression
		public RuleCall getParamsExpressionParserRuleCall_2_1_1_0() { return cParamsExpressionParserRuleCall_2_1_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_3() { return cRightParenthesisKeyword_3; }
	}

	/**
	 * Array literal with at least one item and an optional trailing comma. [1, 2] and [1, 2,] both
	 * give two items, while [] is rejected because the first item is required.
	 */
	public class InlineArrayExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.InlineArrayExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cItemsAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * Items are full Expressions, so arrays nest, e.g. [[1], [2, 3]] gives two
		 * InlineArrayExpression items.
		 */
		private final RuleCall cItemsExpressionParserRuleCall_1_0 = (RuleCall) cItemsAssignment_1.eContents().get(0);
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Keyword cCommaKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final Assignment cItemsAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		private final RuleCall cItemsExpressionParserRuleCall_2_1_0 = (RuleCall) cItemsAssignment_2_1.eContents().get(0);
		private final Keyword cCommaKeyword_3 = (Keyword) cGroup.eContents().get(3);
		private final Keyword cRightSquareBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//InlineArrayExpression:
		//	"[" items+=Expression ("," items+=Expression)* ","? "]";
		@Override public ParserRule getRule() { return rule; }

		//"[" items+=Expression ("," items+=Expression)* ","? "]"
		public Group getGroup() { return cGroup; }

		//"["
		public Keyword getLeftSquareBracketKeyword_0() { return cLeftSquareBracketKeyword_0; }

		//items+=Expression
		public Assignment getItemsAssignment_1() { return cItemsAssignment_1; }

		//Expression
		public RuleCall getItemsExpressionParserRuleCall_1_0() { return cItemsExpressionParserRuleCall_1_0; }

		//("," items+=Expression)*
		public Group getGroup_2() { return cGroup_2; }

		//","
		public Keyword getCommaKeyword_2_0() { return cCommaKeyword_2_0; }

		//items+=Expression
		public Assignment getItemsAssignment_2_1() { return cItemsAssignment_2_1; }

		//Expression
		public RuleCall getItemsExpressionParserRuleCall_2_1_0() { return cItemsExpressionParserRuleCall_2_1_0; }

		//","?
		public Keyword getCommaKeyword_3() { return cCommaKeyword_3; }

		//"]"
		public Keyword getRightSquareBracketKeyword_4() { return cRightSquareBracketKeyword_4; }
	}

	/**
	 * Object literal of name: value pairs, at least one, with an optional trailing comma. { w:
	 * 640, h: 480 } gives two PropertyDeclaration entries. Its '{' is the same keyword that opens
	 * a PredicateBlock, but an object is only read where an Expression is expected.
	 */
	public class InlineObjectExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.InlineObjectExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLeftCurlyBracketKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cPropertiesAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cPropertiesPropertyDeclarationParserRuleCall_1_0 = (RuleCall) cPropertiesAssignment_1.eContents().get(0);
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Keyword cCommaKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final Assignment cPropertiesAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		private final RuleCall cPropertiesPropertyDeclarationParserRuleCall_2_1_0 = (RuleCall) cPropertiesAssignment_2_1.eContents().get(0);
		private final Keyword cCommaKeyword_3 = (Keyword) cGroup.eContents().get(3);
		private final Keyword cRightCurlyBracketKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//InlineObjectExpression:
		//	"{" properties+=PropertyDeclaration ("," properties+=PropertyDeclaration)* ","? "}";
		@Override public ParserRule getRule() { return rule; }

		//"{" properties+=PropertyDeclaration ("," properties+=PropertyDeclaration)* ","? "}"
		public Group getGroup() { return cGroup; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_0() { return cLeftCurlyBracketKeyword_0; }

		//properties+=PropertyDeclaration
		public Assignment getPropertiesAssignment_1() { return cPropertiesAssignment_1; }

		//PropertyDeclaration
		public RuleCall getPropertiesPropertyDeclarationParserRuleCall_1_0() { return cPropertiesPropertyDeclarationParserRuleCall_1_0; }

		//("," properties+=PropertyDeclaration)*
		public Group getGroup_2() { return cGroup_2; }

		//","
		public Keyword getCommaKeyword_2_0() { return cCommaKeyword_2_0; }

		//properties+=PropertyDeclaration
		public Assignment getPropertiesAssignment_2_1() { return cPropertiesAssignment_2_1; }

		//PropertyDeclaration
		public RuleCall getPropertiesPropertyDeclarationParserRuleCall_2_1_0() { return cPropertiesPropertyDeclarationParserRuleCall_2_1_0; }

		//","?
		public Keyword getCommaKeyword_3() { return cCommaKeyword_3; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_4() { return cRightCurlyBracketKeyword_4; }
	}

	/**
	 * One name: value pair. The value is a full Expression, so objects nest, e.g. size: { w: 1 }.
	 * Names are stored as text, and nothing in the grammar stops the same name from appearing
	 * twice in one object.
	 */
	public class PropertyDeclarationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.PropertyDeclaration");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment) cGroup.eContents().get(0);
		private final RuleCall cNameIDTerminalRuleCall_0_0 = (RuleCall) cNameAssignment_0.eContents().get(0);
		private final Keyword cColonKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cValueAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cValueExpressionParserRuleCall_2_0 = (RuleCall) cValueAssignment_2.eContents().get(0);
		
		//PropertyDeclaration:
		//	name=ID ":" value=Expression;
		@Override public ParserRule getRule() { return rule; }

		//name=ID ":" value=Expression
		public Group getGroup() { return cGroup; }

		//name=ID
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_0() { return cNameIDTerminalRuleCall_0_0; }

		//":"
		public Keyword getColonKeyword_1() { return cColonKeyword_1; }

		//value=Expression
		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//Expression
		public RuleCall getValueExpressionParserRuleCall_2_0() { return cValueExpressionParserRuleCall_2_0; }
	}

	/**
	 * Parentheses around a SubExpression, producing a BracketedExpression whose expr is the inner
	 * tree. (a + b) * 2 therefore keeps the grouping as an explicit node. Array and object
	 * literals are not accepted inside the parentheses.
	 */
	public class BracketedExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.BracketedExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLeftParenthesisKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cExprAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cExprSubExpressionParserRuleCall_1_0 = (RuleCall) cExprAssignment_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_2 = (Keyword) cGroup.eContents().get(2);
		
		//BracketedExpression:
		//	"(" expr=SubExpression ")";
		@Override public ParserRule getRule() { return rule; }

		//"(" expr=SubExpression ")"
		public Group getGroup() { return cGroup; }

		//"("
		public Keyword getLeftParenthesisKeyword_0() { return cLeftParenthesisKeyword_0; }

		//expr=SubExpression
		public Assignment getExprAssignment_1() { return cExprAssignment_1; }

		//SubExpression
		public RuleCall getExprSubExpressionParserRuleCall_1_0() { return cExprSubExpressionParserRuleCall_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_2() { return cRightParenthesisKeyword_2; }
	}

	/**
	 * A sign followed by a term: -5 gives op '-' and expr the IntLiteral 5. Since expr is a Term,
	 * signs can stack, as in - -5. The sign binds only to the next term, so -a * b parses as (-a)
	 * * b.
	 */
	public class UnaryExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.UnaryExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cOpAssignment_0 = (Assignment) cGroup.eContents().get(0);
		private final RuleCall cOpUnary_OperatorParserRuleCall_0_0 = (RuleCall) cOpAssignment_0.eContents().get(0);
		private final Assignment cExprAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cExprTermParserRuleCall_1_0 = (RuleCall) cExprAssignment_1.eContents().get(0);
		
		//UnaryExpression:
		//	op=Unary_Operator expr=Term;
		@Override public ParserRule getRule() { return rule; }

		//op=Unary_Operator expr=Term
		public Group getGroup() { return cGroup; }

		//op=Unary_Operator
		public Assignment getOpAssignment_0() { return cOpAssignment_0; }

		//Unary_Operator
		public RuleCall getOpUnary_OperatorParserRuleCall_0_0() { return cOpUnary_OperatorParserRuleCall_0_0; }

		//expr=Term
		public Assignment getExprAssignment_1() { return cExprAssignment_1; }

		//Term
		public RuleCall getExprTermParserRuleCall_1_0() { return cExprTermParserRuleCall_1_0; }
	}

	/**
	 * A quality name, optionally followed by a property access or an index. fps alone yields a
	 * QualityExpression. cam.fps wraps it as object of a PropertyAccessExpression with
	 * propertyName fps, and out[0] wraps it as array of an ArrayAccessExpression whose index holds
	 * the literal 0.
	 */
	public class QualityExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.QualityExpression");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cQualityNameAssignment_0 = (Assignment) cGroup.eContents().get(0);
		/**
		 * qualityName is plain ID text and not a cross-reference, so the grammar itself links it
		 * to no SingleQualityDef or QualityDeclaration.
		 */
		private final RuleCall cQualityNameIDTerminalRuleCall_0_0 = (RuleCall) cQualityNameAssignment_0.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group) cAlternatives_1.eContents().get(0);
		/**
		 * '.' is a different keyword from '...' in ArrayIndex, so cam.fps is a property access
		 * while cam[...] is an index.
		 */
		private final Action cPropertyAccessExpressionObjectAction_1_0_0 = (Action) cGroup_1_0.eContents().get(0);
		private final Keyword cFullStopKeyword_1_0_1 = (Keyword) cGroup_1_0.eContents().get(1);
		private final Assignment cPropertyNameAssignment_1_0_2 = (Assignment) cGroup_1_0.eContents().get(2);
		private final RuleCall cPropertyNameIDTerminalRuleCall_1_0_2_0 = (RuleCall) cPropertyNameAssignment_1_0_2.eContents().get(0);
		private final Group cGroup_1_1 = (Group) cAlternatives_1.eContents().get(1);
		private final Action cArrayAccessExpressionArrayAction_1_1_0 = (Action) cGroup_1_1.eContents().get(0);
		private final Assignment cIndexAssignment_1_1_1 = (Assignment) cGroup_1_1.eContents().get(1);
		private final RuleCall cIndexArrayIndexParserRuleCall_1_1_1_0 = (RuleCall) cIndexAssignment_1_1_1.eContents().get(0);
		
		//QualityExpression:
		//	qualityName=ID (
		//	     {PropertyAccessExpression.object=current} '.' propertyName=ID
		//	   | {ArrayAccessExpression.array=current} index=ArrayIndex
		//	)?;
		@Override public ParserRule getRule() { return rule; }

		//qualityName=ID ( {PropertyAccessExpression.object=current} '.' propertyName=ID |
		//{ArrayAccessExpression.array=current} index=ArrayIndex )?
		public Group getGroup() { return cGroup; }

		//qualityName=ID
		public Assignment getQualityNameAssignment_0() { return cQualityNameAssignment_0; }

		//ID
		public RuleCall getQualityNameIDTerminalRuleCall_0_0() { return cQualityNameIDTerminalRuleCall_0_0; }

		//{PropertyAccessExpression.object=current} '.' propertyName=ID |
		//{ArrayAccessExpression.array=current} index=ArrayIndex
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//{PropertyAccessExpression.object=current} '.' propertyName=ID
		public Group getGroup_1_0() { return cGroup_1_0; }

		//{PropertyAccessExpression.object=current}
		public Action getPropertyAccessExpressionObjectAction_1_0_0() { return cPropertyAccessExpressionObjectAction_1_0_0; }

		//'.'
		public Keyword getFullStopKeyword_1_0_1() { return cFullStopKeyword_1_0_1; }

		//propertyName=ID
		public Assignment getPropertyNameAssignment_1_0_2() { return cPropertyNameAssignment_1_0_2; }

		//ID
		public RuleCall getPropertyNameIDTerminalRuleCall_1_0_2_0() { return cPropertyNameIDTerminalRuleCall_1_0_2_0; }

		//{ArrayAccessExpression.array=current} index=ArrayIndex
		public Group getGroup_1_1() { return cGroup_1_1; }

		//{ArrayAccessExpression.array=current}
		public Action getArrayAccessExpressionArrayAction_1_1_0() { return cArrayAccessExpressionArrayAction_1_1_0; }

		//index=ArrayIndex
		public Assignment getIndexAssignment_1_1_1() { return cIndexAssignment_1_1_1; }

		//ArrayIndex
		public RuleCall getIndexArrayIndexParserRuleCall_1_1_1_0() { return cIndexArrayIndexParserRuleCall_1_1_1_0; }
	}

	/**
	 * Square brackets holding either an index expression or '...'. [i + 1] sets arrayExpr and
	 * leaves anyIndex false, and [...] sets anyIndex true and leaves arrayExpr unset. An empty []
	 * is rejected because one of the two is required.
	 */
	public class ArrayIndexElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.ArrayIndex");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		private final Assignment cArrayExprAssignment_1_0 = (Assignment) cAlternatives_1.eContents().get(0);
		private final RuleCall cArrayExprSubExpressionParserRuleCall_1_0_0 = (RuleCall) cArrayExprAssignment_1_0.eContents().get(0);
		private final Assignment cAnyIndexAssignment_1_1 = (Assignment) cAlternatives_1.eContents().get(1);
		private final Keyword cAnyIndexFullStopFullStopFullStopKeyword_1_1_0 = (Keyword) cAnyIndexAssignment_1_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_2 = (Keyword) cGroup.eContents().get(2);
		
		//ArrayIndex:
		//	"[" (arrayExpr=SubExpression | anyIndex?="..." ) "]";
		@Override public ParserRule getRule() { return rule; }

		//"[" (arrayExpr=SubExpression | anyIndex?="..." ) "]"
		public Group getGroup() { return cGroup; }

		//"["
		public Keyword getLeftSquareBracketKeyword_0() { return cLeftSquareBracketKeyword_0; }

		//arrayExpr=SubExpression | anyIndex?="..."
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//arrayExpr=SubExpression
		public Assignment getArrayExprAssignment_1_0() { return cArrayExprAssignment_1_0; }

		//SubExpression
		public RuleCall getArrayExprSubExpressionParserRuleCall_1_0_0() { return cArrayExprSubExpressionParserRuleCall_1_0_0; }

		//anyIndex?="..."
		public Assignment getAnyIndexAssignment_1_1() { return cAnyIndexAssignment_1_1; }

		//"..."
		public Keyword getAnyIndexFullStopFullStopFullStopKeyword_1_1_0() { return cAnyIndexFullStopFullStopFullStopKeyword_1_1_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_2() { return cRightSquareBracketKeyword_2; }
	}

	/**
	 * An integer or string literal. Both alternatives are unassigned, so the IntLiteral or
	 * StringLiteral object is returned as is.
	 */
	public class LiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.Literal");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cIntLiteralParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cStringLiteralParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		
		//Literal:
		//	IntLiteral
		//	| StringLiteral
		//	;
		@Override public ParserRule getRule() { return rule; }

		//IntLiteral | StringLiteral
		public Alternatives getAlternatives() { return cAlternatives; }

		//IntLiteral
		public RuleCall getIntLiteralParserRuleCall_0() { return cIntLiteralParserRuleCall_0; }

		//StringLiteral
		public RuleCall getStringLiteralParserRuleCall_1() { return cStringLiteralParserRuleCall_1; }
	}

	/**
	 * value is filled from the INT terminal, which takes digits only. A negative number is
	 * therefore written as a UnaryExpression: -3 is op '-' over the IntLiteral 3.
	 */
	public class IntLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.IntLiteral");
		private final Assignment cValueAssignment = (Assignment) rule.eContents().get(1);
		private final RuleCall cValueINTTerminalRuleCall_0 = (RuleCall) cValueAssignment.eContents().get(0);
		
		//IntLiteral:
		//	value=INT;
		@Override public ParserRule getRule() { return rule; }

		//value=INT
		public Assignment getValueAssignment() { return cValueAssignment; }

		//INT
		public RuleCall getValueINTTerminalRuleCall_0() { return cValueINTTerminalRuleCall_0; }
	}

	/**
	 * text is filled from the STRING terminal, which accepts either double or single quotes with
	 * backslash escapes.
	 */
	public class StringLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "cz.cuni.mff.fitoptivis.FitLang.StringLiteral");
		private final Assignment cTextAssignment = (Assignment) rule.eContents().get(1);
		private final RuleCall cTextSTRINGTerminalRuleCall_0 = (RuleCall) cTextAssignment.eContents().get(0);
		
		//StringLiteral:
		//	text=STRING;
		@Override public ParserRule getRule() { return rule; }

		//text=STRING
		public Assignment getTextAssignment() { return cTextAssignment; }

		//STRING
		public RuleCall getTextSTRINGTerminalRuleCall_0() { return cTextSTRINGTerminalRuleCall_0; }
	}

	
	/**
	 * One Elements object per parser rule, assigned once in the constructor and returned by the
	 * matching getXAccess method. They are created eagerly, so a mismatch between these classes
	 * and the grammar shows up when this accessor is built.
	 */
	private final ModelElements pModel;
	private final Comparison_OperatorElements pComparison_Operator;
	private final Logical_Binary_OperatorElements pLogical_Binary_Operator;
	private final Logical_NotElements pLogical_Not;
	private final Multiplicative_OperatorElements pMultiplicative_Operator;
	private final Additive_OperatorElements pAdditive_Operator;
	private final Unary_OperatorElements pUnary_Operator;
	private final COMPONENT_QUALITY_KEYWORDElements pCOMPONENT_QUALITY_KEYWORD;
	private final BudgetElements pBudget;
	private final ChannelElements pChannel;
	private final SingleQualityDefElements pSingleQualityDef;
	private final SystemElements pSystem;
	private final ComponentElements pComponent;
	private final ComponentRulesElements pComponentRules;
	private final ConfigurationsElements pConfigurations;
	private final DefaultConfigurationElements pDefaultConfiguration;
	private final ConfigurationElements pConfiguration;
	private final ConfigurationBodyElements pConfigurationBody;
	private final SupportsPredicateElements pSupportsPredicate;
	private final RequiresPredicateElements pRequiresPredicate;
	private final InputsPredicateElements pInputsPredicate;
	private final OutputsPredicateElements pOutputsPredicate;
	private final PredicateBlockElements pPredicateBlock;
	private final IndependentPredicateElements pIndependentPredicate;
	private final QualityPredicateElements pQualityPredicate;
	private final SubComponentPredicateElements pSubComponentPredicate;
	private final QualityDeclarationElements pQualityDeclaration;
	private final PredicateElements pPredicate;
	private final AndPredicateElements pAndPredicate;
	private final OrPredicateElements pOrPredicate;
	private final BoolExpressionElements pBoolExpression;
	private final ComparisonExpressionElements pComparisonExpression;
	private final ExpressionElements pExpression;
	private final ExpressionNotStartingWithQualityExpressionElements pExpressionNotStartingWithQualityExpression;
	private final SubExpressionElements pSubExpression;
	private final SubExpressionNotStartingWithQualityExpressionElements pSubExpressionNotStartingWithQualityExpression;
	private final AdditiveExpressionElements pAdditiveExpression;
	private final AdditiveExpressionNotStartingWithQualityExpressionElements pAdditiveExpressionNotStartingWithQualityExpression;
	private final MultiplicativeExpressionElements pMultiplicativeExpression;
	private final MultiplicativeExpressionNotStartingWithQualityExpressionElements pMultiplicativeExpressionNotStartingWithQualityExpression;
	private final TermElements pTerm;
	private final NonQualityExpressionTermElements pNonQualityExpressionTerm;
	private final CallExpressionElements pCallExpression;
	private final InlineArrayExpressionElements pInlineArrayExpression;
	private final InlineObjectExpressionElements pInlineObjectExpression;
	private final PropertyDeclarationElements pPropertyDeclaration;
	private final BracketedExpressionElements pBracketedExpression;
	private final UnaryExpressionElements pUnaryExpression;
	private final QualityExpressionElements pQualityExpression;
	private final ArrayIndexElements pArrayIndex;
	private final LiteralElements pLiteral;
	private final IntLiteralElements pIntLiteral;
	private final StringLiteralElements pStringLiteral;
	
	/**
	 * The FitLang grammar found by internalFindGrammar and returned by getGrammar. It is null if
	 * the search found no grammar of that name.
	 */
	private final Grammar grammar;

	/**
	 * Source of the ID, INT, STRING, comment, whitespace and ANY_OTHER terminals. The getters at
	 * the end of this class forward to it instead of defining those rules here.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice calls this constructor and supplies the grammar provider and the terminals accessor.
	 */
	@Inject
	public FitLangGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// Each new call resolves its rule and walks its positions at once. A rule missing from the
		// grammar, or a body whose shape no longer matches the casts, makes this constructor throw
		// rather than fail later.
		this.pModel = new ModelElements();
		this.pComparison_Operator = new Comparison_OperatorElements();
		this.pLogical_Binary_Operator = new Logical_Binary_OperatorElements();
		this.pLogical_Not = new Logical_NotElements();
		this.pMultiplicative_Operator = new Multiplicative_OperatorElements();
		this.pAdditive_Operator = new Additive_OperatorElements();
		this.pUnary_Operator = new Unary_OperatorElements();
		this.pCOMPONENT_QUALITY_KEYWORD = new COMPONENT_QUALITY_KEYWORDElements();
		this.pBudget = new BudgetElements();
		this.pChannel = new ChannelElements();
		this.pSingleQualityDef = new SingleQualityDefElements();
		this.pSystem = new SystemElements();
		this.pComponent = new ComponentElements();
		this.pComponentRules = new ComponentRulesElements();
		this.pConfigurations = new ConfigurationsElements();
		this.pDefaultConfiguration = new DefaultConfigurationElements();
		this.pConfiguration = new ConfigurationElements();
		this.pConfigurationBody = new ConfigurationBodyElements();
		this.pSupportsPredicate = new SupportsPredicateElements();
		this.pRequiresPredicate = new RequiresPredicateElements();
		this.pInputsPredicate = new InputsPredicateElements();
		this.pOutputsPredicate = new OutputsPredicateElements();
		this.pPredicateBlock = new PredicateBlockElements();
		this.pIndependentPredicate = new IndependentPredicateElements();
		this.pQualityPredicate = new QualityPredicateElements();
		this.pSubComponentPredicate = new SubComponentPredicateElements();
		this.pQualityDeclaration = new QualityDeclarationElements();
		this.pPredicate = new PredicateElements();
		this.pAndPredicate = new AndPredicateElements();
		this.pOrPredicate = new OrPredicateElements();
		this.pBoolExpression = new BoolExpressionElements();
		this.pComparisonExpression = new ComparisonExpressionElements();
		this.pExpression = new ExpressionElements();
		this.pExpressionNotStartingWithQualityExpression = new ExpressionNotStartingWithQualityExpressionElements();
		this.pSubExpression = new SubExpressionElements();
		this.pSubExpressionNotStartingWithQualityExpression = new SubExpressionNotStartingWithQualityExpressionElements();
		this.pAdditiveExpression = new AdditiveExpressionElements();
		this.pAdditiveExpressionNotStartingWithQualityExpression = new AdditiveExpressionNotStartingWithQualityExpressionElements();
		this.pMultiplicativeExpression = new MultiplicativeExpressionElements();
		this.pMultiplicativeExpressionNotStartingWithQualityExpression = new MultiplicativeExpressionNotStartingWithQualityExpressionElements();
		this.pTerm = new TermElements();
		this.pNonQualityExpressionTerm = new NonQualityExpressionTermElements();
		this.pCallExpression = new CallExpressionElements();
		this.pInlineArrayExpression = new InlineArrayExpressionElements();
		this.pInlineObjectExpression = new InlineObjectExpressionElements();
		this.pPropertyDeclaration = new PropertyDeclarationElements();
		this.pBracketedExpression = new BracketedExpressionElements();
		this.pUnaryExpression = new UnaryExpressionElements();
		this.pQualityExpression = new QualityExpressionElements();
		this.pArrayIndex = new ArrayIndexElements();
		this.pLiteral = new LiteralElements();
		this.pIntLiteral = new IntLiteralElements();
		this.pStringLiteral = new StringLiteralElements();
	}
	
	/**
	 * Searches for the grammar named cz.cuni.mff.fitoptivis.FitLang, starting from the one the
	 * provider returns for this accessor and following the first used grammar at each step. If the
	 * provider's grammar is FitLang it is returned at once, and if FitLang is that grammar's first
	 * used grammar, one step finds it. The result is null when the provider gives null or the
	 * chain ends without a match.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			// The comparison uses the fully qualified name, so a grammar that only shares the
			// short name does not match.
			if ("cz.cuni.mff.fitoptivis.FitLang".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first used grammar is followed. Grammars listed after it are never
			// searched, so a FitLang that is second in the list is not found along this path.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// The chain of first used grammars has ended without a match.
				return null;
			}
		}
		// Reached only once the loop condition fails, so the value returned here is null.
		return grammar;
	}
	
	/**
	 * Returns the grammar found at construction, which is null if internalFindGrammar found none.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
		

	
	/**
	 * Exposes the injected terminals accessor for code that needs more of it than the terminal
	 * shortcuts at the end of this class.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	/**
	 * The same Elements instance is returned on every call, since it is created once in the
	 * constructor. The same holds for every getXAccess method below.
	 */
	public ModelElements getModelAccess() {
		return pModel;
	}
	
	/**
	 * Each getXRule method is a shortcut for getXAccess().getRule(), returning the ParserRule
	 * found when that Elements object was built.
	 */
	public ParserRule getModelRule() {
		return getModelAccess().getRule();
	}

	
	
	/**
	 * Comparison_Operator is called from ComparisonExpression and from both comparison steps of
	 * Predicate.
	 */
	public Comparison_OperatorElements getComparison_OperatorAccess() {
		return pComparison_Operator;
	}
	
	public ParserRule getComparison_OperatorRule() {
		return getComparison_OperatorAccess().getRule();
	}

	
	/**
	 * Logical_Binary_Operator is called from BoolExpression and from the logical step that follows
	 * a comparison in Predicate.
	 */
	public Logical_Binary_OperatorElements getLogical_Binary_OperatorAccess() {
		return pLogical_Binary_Operator;
	}
	
	public ParserRule getLogical_Binary_OperatorRule() {
		return getLogical_Binary_OperatorAccess().getRule();
	}

	
	/**
	 * Logical_Not's whole body is the '!' keyword, reachable through getExclamationMarkKeyword.
	 */
	public Logical_NotElements getLogical_NotAccess() {
		return pLogical_Not;
	}
	
	public ParserRule getLogical_NotRule() {
		return getLogical_NotAccess().getRule();
	}

	
	/**
	 * Multiplicative_Operator is reached from MultiplicativeExpression, its
	 * NotStartingWithQualityExpression twin and the multiplicative step of Predicate.
	 */
	public Multiplicative_OperatorElements getMultiplicative_OperatorAccess() {
		return pMultiplicative_Operator;
	}
	
	public ParserRule getMultiplicative_OperatorRule() {
		return getMultiplicative_OperatorAccess().getRule();
	}

	
	/**
	 * Additive_Operator is reached from AdditiveExpression, its NotStartingWithQualityExpression
	 * twin and the additive step of Predicate.
	 */
	public Additive_OperatorElements getAdditive_OperatorAccess() {
		return pAdditive_Operator;
	}
	
	public ParserRule getAdditive_OperatorRule() {
		return getAdditive_OperatorAccess().getRule();
	}

	
	/**
	 * Unary_Operator is reached only through UnaryExpression's op assignment.
	 */
	public Unary_OperatorElements getUnary_OperatorAccess() {
		return pUnary_Operator;
	}
	
	public ParserRule getUnary_OperatorRule() {
		return getUnary_OperatorAccess().getRule();
	}

	
	/**
	 * COMPONENT_QUALITY_KEYWORD is reached only from QualityDeclaration, as its first element.
	 */
	public COMPONENT_QUALITY_KEYWORDElements getCOMPONENT_QUALITY_KEYWORDAccess() {
		return pCOMPONENT_QUALITY_KEYWORD;
	}
	
	public ParserRule getCOMPONENT_QUALITY_KEYWORDRule() {
		return getCOMPONENT_QUALITY_KEYWORDAccess().getRule();
	}

	
	/**
	 * Budget is one of the four Model alternatives and the target of the [Budget] references in
	 * SupportsPredicate and RequiresPredicate.
	 */
	public BudgetElements getBudgetAccess() {
		return pBudget;
	}
	
	public ParserRule getBudgetRule() {
		return getBudgetAccess().getRule();
	}

	
	/**
	 * Channel is a Model alternative and the target of the [Channel] references in InputsPredicate
	 * and OutputsPredicate.
	 */
	public ChannelElements getChannelAccess() {
		return pChannel;
	}
	
	public ParserRule getChannelRule() {
		return getChannelAccess().getRule();
	}

	
	/**
	 * SingleQualityDef is reached from the bodies of Budget and Channel only.
	 */
	public SingleQualityDefElements getSingleQualityDefAccess() {
		return pSingleQualityDef;
	}
	
	public ParserRule getSingleQualityDefRule() {
		return getSingleQualityDefAccess().getRule();
	}

	
	/**
	 * System is a Model alternative whose body draws on SubComponentPredicate and
	 * IndependentPredicate.
	 */
	public SystemElements getSystemAccess() {
		return pSystem;
	}
	
	public ParserRule getSystemRule() {
		return getSystemAccess().getRule();
	}

	
	/**
	 * Component is a Model alternative and the target of the [Component] reference in
	 * SubComponentPredicate.
	 */
	public ComponentElements getComponentAccess() {
		return pComponent;
	}
	
	public ParserRule getComponentRule() {
		return getComponentAccess().getRule();
	}

	
	/**
	 * ComponentRules is called only from Component's componentRules assignment.
	 */
	public ComponentRulesElements getComponentRulesAccess() {
		return pComponentRules;
	}
	
	public ParserRule getComponentRulesRule() {
		return getComponentRulesAccess().getRule();
	}

	
	/**
	 * Configurations and DefaultConfiguration are the two branches of ComponentRules.
	 */
	public ConfigurationsElements getConfigurationsAccess() {
		return pConfigurations;
	}
	
	public ParserRule getConfigurationsRule() {
		return getConfigurationsAccess().getRule();
	}

	
	public DefaultConfigurationElements getDefaultConfigurationAccess() {
		return pDefaultConfiguration;
	}
	
	public ParserRule getDefaultConfigurationRule() {
		return getDefaultConfigurationAccess().getRule();
	}

	
	/**
	 * Configuration is reached only through Configurations.
	 */
	public ConfigurationElements getConfigurationAccess() {
		return pConfiguration;
	}
	
	public ParserRule getConfigurationRule() {
		return getConfigurationAccess().getRule();
	}

	
	/**
	 * ConfigurationBody is called from Configuration and from DefaultConfiguration.
	 */
	public ConfigurationBodyElements getConfigurationBodyAccess() {
		return pConfigurationBody;
	}
	
	public ParserRule getConfigurationBodyRule() {
		return getConfigurationBodyAccess().getRule();
	}

	
	public SupportsPredicateElements getSupportsPredicateAccess() {
		return pSupportsPredicate;
	}
	
	public ParserRule getSupportsPredicateRule() {
		return getSupportsPredicateAccess().getRule();
	}

	
	public RequiresPredicateElements getRequiresPredicateAccess() {
		return pRequiresPredicate;
	}
	
	public ParserRule getRequiresPredicateRule() {
		return getRequiresPredicateAccess().getRule();
	}

	
	/**
	 * InputsPredicate and OutputsPredicate share one layout, so their Elements classes expose
	 * getters with identical names and positions.
	 */
	public InputsPredicateElements getInputsPredicateAccess() {
		return pInputsPredicate;
	}
	
	public ParserRule getInputsPredicateRule() {
		return getInputsPredicateAccess().getRule();
	}

	
	public OutputsPredicateElements getOutputsPredicateAccess() {
		return pOutputsPredicate;
	}
	
	public ParserRule getOutputsPredicateRule() {
		return getOutputsPredicateAccess().getRule();
	}

	
	/**
	 * PredicateBlock is called from all four budget and channel predicates.
	 */
	public PredicateBlockElements getPredicateBlockAccess() {
		return pPredicateBlock;
	}
	
	public ParserRule getPredicateBlockRule() {
		return getPredicateBlockAccess().getRule();
	}

	
	/**
	 * IndependentPredicate is used by System and by ConfigurationBody.
	 */
	public IndependentPredicateElements getIndependentPredicateAccess() {
		return pIndependentPredicate;
	}
	
	public ParserRule getIndependentPredicateRule() {
		return getIndependentPredicateAccess().getRule();
	}

	
	/**
	 * QualityPredicate is used only by ConfigurationBody, as its qualities alternative.
	 */
	public QualityPredicateElements getQualityPredicateAccess() {
		return pQualityPredicate;
	}
	
	public ParserRule getQualityPredicateRule() {
		return getQualityPredicateAccess().getRule();
	}

	
	/**
	 * SubComponentPredicate is used by System and by ConfigurationBody.
	 */
	public SubComponentPredicateElements getSubComponentPredicateAccess() {
		return pSubComponentPredicate;
	}
	
	public ParserRule getSubComponentPredicateRule() {
		return getSubComponentPredicateAccess().getRule();
	}

	
	/**
	 * QualityDeclaration is reached only through QualityPredicate.
	 */
	public QualityDeclarationElements getQualityDeclarationAccess() {
		return pQualityDeclaration;
	}
	
	public ParserRule getQualityDeclarationRule() {
		return getQualityDeclarationAccess().getRule();
	}

	
	/**
	 * Predicate is recursive: AndPredicate, OrPredicate and both implication steps call back into
	 * it, and PredicateBlock and IndependentPredicate start it.
	 */
	public PredicateElements getPredicateAccess() {
		return pPredicate;
	}
	
	public ParserRule getPredicateRule() {
		return getPredicateAccess().getRule();
	}

	
	public AndPredicateElements getAndPredicateAccess() {
		return pAndPredicate;
	}
	
	public ParserRule getAndPredicateRule() {
		return getAndPredicateAccess().getRule();
	}

	
	public OrPredicateElements getOrPredicateAccess() {
		return pOrPredicate;
	}
	
	public ParserRule getOrPredicateRule() {
		return getOrPredicateAccess().getRule();
	}

	
	/**
	 * BoolExpression is called only as the right operand of Predicate's logical step.
	 */
	public BoolExpressionElements getBoolExpressionAccess() {
		return pBoolExpression;
	}
	
	public ParserRule getBoolExpressionRule() {
		return getBoolExpressionAccess().getRule();
	}

	
	/**
	 * ComparisonExpression is called only from BoolExpression.
	 */
	public ComparisonExpressionElements getComparisonExpressionAccess() {
		return pComparisonExpression;
	}
	
	public ParserRule getComparisonExpressionRule() {
		return getComparisonExpressionAccess().getRule();
	}

	
	/**
	 * Expression is used for comparison operands, call arguments, array items, property values and
	 * quality declaration values.
	 */
	public ExpressionElements getExpressionAccess() {
		return pExpression;
	}
	
	public ParserRule getExpressionRule() {
		return getExpressionAccess().getRule();
	}

	
	/**
	 * ExpressionNotStartingWithQualityExpression is used only at the start of Predicate
	 * alternative 3.
	 */
	public ExpressionNotStartingWithQualityExpressionElements getExpressionNotStartingWithQualityExpressionAccess() {
		return pExpressionNotStartingWithQualityExpression;
	}
	
	public ParserRule getExpressionNotStartingWithQualityExpressionRule() {
		return getExpressionNotStartingWithQualityExpressionAccess().getRule();
	}

	
	/**
	 * SubExpression is used by Expression, BracketedExpression, ArrayIndex and the 'in' clause of
	 * Predicate.
	 */
	public SubExpressionElements getSubExpressionAccess() {
		return pSubExpression;
	}
	
	public ParserRule getSubExpressionRule() {
		return getSubExpressionAccess().getRule();
	}

	
	public SubExpressionNotStartingWithQualityExpressionElements getSubExpressionNotStartingWithQualityExpressionAccess() {
		return pSubExpressionNotStartingWithQualityExpression;
	}
	
	public ParserRule getSubExpressionNotStartingWithQualityExpressionRule() {
		return getSubExpressionNotStartingWithQualityExpressionAccess().getRule();
	}

	
	public AdditiveExpressionElements getAdditiveExpressionAccess() {
		return pAdditiveExpression;
	}
	
	public ParserRule getAdditiveExpressionRule() {
		return getAdditiveExpressionAccess().getRule();
	}

	
	public AdditiveExpressionNotStartingWithQualityExpressionElements getAdditiveExpressionNotStartingWithQualityExpressionAccess() {
		return pAdditiveExpressionNotStartingWithQualityExpression;
	}
	
	public ParserRule getAdditiveExpressionNotStartingWithQualityExpressionRule() {
		return getAdditiveExpressionNotStartingWithQualityExpressionAccess().getRule();
	}

	
	public MultiplicativeExpressionElements getMultiplicativeExpressionAccess() {
		return pMultiplicativeExpression;
	}
	
	public ParserRule getMultiplicativeExpressionRule() {
		return getMultiplicativeExpressionAccess().getRule();
	}

	
	public MultiplicativeExpressionNotStartingWithQualityExpressionElements getMultiplicativeExpressionNotStartingWithQualityExpressionAccess() {
		return pMultiplicativeExpressionNotStartingWithQualityExpression;
	}
	
	public ParserRule getMultiplicativeExpressionNotStartingWithQualityExpressionRule() {
		return getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getRule();
	}

	
	/**
	 * Term is used as the first and right operand of MultiplicativeExpression, as the right
	 * operand of its twin and as the operand of UnaryExpression.
	 */
	public TermElements getTermAccess() {
		return pTerm;
	}
	
	public ParserRule getTermRule() {
		return getTermAccess().getRule();
	}

	
	/**
	 * NonQualityExpressionTerm is used only as the first operand of
	 * MultiplicativeExpressionNotStartingWithQualityExpression.
	 */
	public NonQualityExpressionTermElements getNonQualityExpressionTermAccess() {
		return pNonQualityExpressionTerm;
	}
	
	public ParserRule getNonQualityExpressionTermRule() {
		return getNonQualityExpressionTermAccess().getRule();
	}

	
	public CallExpressionElements getCallExpressionAccess() {
		return pCallExpression;
	}
	
	public ParserRule getCallExpressionRule() {
		return getCallExpressionAccess().getRule();
	}

	
	public InlineArrayExpressionElements getInlineArrayExpressionAccess() {
		return pInlineArrayExpression;
	}
	
	public ParserRule getInlineArrayExpressionRule() {
		return getInlineArrayExpressionAccess().getRule();
	}

	
	public InlineObjectExpressionElements getInlineObjectExpressionAccess() {
		return pInlineObjectExpression;
	}
	
	public ParserRule getInlineObjectExpressionRule() {
		return getInlineObjectExpressionAccess().getRule();
	}

	
	public PropertyDeclarationElements getPropertyDeclarationAccess() {
		return pPropertyDeclaration;
	}
	
	public ParserRule getPropertyDeclarationRule() {
		return getPropertyDeclarationAccess().getRule();
	}

	
	public BracketedExpressionElements getBracketedExpressionAccess() {
		return pBracketedExpression;
	}
	
	public ParserRule getBracketedExpressionRule() {
		return getBracketedExpressionAccess().getRule();
	}

	
	public UnaryExpressionElements getUnaryExpressionAccess() {
		return pUnaryExpression;
	}
	
	public ParserRule getUnaryExpressionRule() {
		return getUnaryExpressionAccess().getRule();
	}

	
	/**
	 * QualityExpression is called from Term and from Predicate, both at the start of alternative 2
	 * and as the host of 'runs on' and the consumer of 'outputs to'.
	 */
	public QualityExpressionElements getQualityExpressionAccess() {
		return pQualityExpression;
	}
	
	public ParserRule getQualityExpressionRule() {
		return getQualityExpressionAccess().getRule();
	}

	
	/**
	 * ArrayIndex is used by the four budget and channel predicates, by SubComponentPredicate and
	 * by QualityExpression.
	 */
	public ArrayIndexElements getArrayIndexAccess() {
		return pArrayIndex;
	}
	
	public ParserRule getArrayIndexRule() {
		return getArrayIndexAccess().getRule();
	}

	
	public LiteralElements getLiteralAccess() {
		return pLiteral;
	}
	
	public ParserRule getLiteralRule() {
		return getLiteralAccess().getRule();
	}

	
	public IntLiteralElements getIntLiteralAccess() {
		return pIntLiteral;
	}
	
	public ParserRule getIntLiteralRule() {
		return getIntLiteralAccess().getRule();
	}

	
	public StringLiteralElements getStringLiteralAccess() {
		return pStringLiteral;
	}
	
	public ParserRule getStringLiteralRule() {
		return getStringLiteralAccess().getRule();
	}

	/**
	 * Forwards ID to the shared terminals grammar. Every name, quality name, function name and
	 * cross-reference in this language is written with it.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	} 

	//terminal INT returns ecore::EInt:
	//	('0'..'9')+;
	public TerminalRule getINTRule() {
		// Backs IntLiteral's value, so only unsigned digit runs become integer literals.
		return gaTerminals.getINTRule();
	} 

	//terminal STRING:
	//			'"' (
	//			'\\' . /* ('b'|'t'|'n'|'f'|'r'|'u'|'"'|"'"|'\\') */
	//			|
	//			!('\\'|'"')
	//			)*
	//			'"'?
	//		|
	//			"'" (
	//			'\\' . /* ('b'|'t'|'n'|'f'|'r'|'u'|'"'|"'"|'\\') */
	//			|
	//			!('\\'|"'")
	//			)*
	//			"'"?;
	public TerminalRule getSTRINGRule() {
		// Because the closing quote is optional in the rule above, a string left open still forms
		// one token, running to the end of input.
		return gaTerminals.getSTRINGRule();
	} 

	//terminal ML_COMMENT:
	//	'/*'->'*/';
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 

	//terminal SL_COMMENT:
	//	'//' !('\n'|'\r')* ('\r'? '\n')?;
	public TerminalRule getSL_COMMENTRule() {
		// The final line break is optional, so a line comment on the last line of a file without a
		// trailing newline still matches.
		return gaTerminals.getSL_COMMENTRule();
	} 

	//terminal WS:
	//	(' '|'\t'|'\r'|'\n')+;
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	//terminal ANY_OTHER:
	//	.;
	public TerminalRule getANY_OTHERRule() {
		// ANY_OTHER matches any one character.
		return gaTerminals.getANY_OTHERRule();
	} 
}
