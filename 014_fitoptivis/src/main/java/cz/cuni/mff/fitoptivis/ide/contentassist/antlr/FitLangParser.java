/*
 * Supplies the Xtext content-assist framework with a parser for the FitLang grammar, and with the
 * parser rule name that belongs to each grammar element. The nested NameMappings builds an
 * immutable table once per construction. The table maps grammar elements obtained from
 * FitLangGrammarAccess to rule-name strings, and the outer parser delegates getRuleName to it.
 * Both collaborators are field-injected, and createParser hands the current grammar access to each
 * new InternalFitLangParser. So injection or the setters must run before the base class asks for a
 * parser or a rule name. The same three hidden token types are declared for every parse.
 */
package cz.cuni.mff.fitoptivis.ide.contentassist.antlr;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import cz.cuni.mff.fitoptivis.ide.contentassist.antlr.internal.InternalFitLangParser;
import cz.cuni.mff.fitoptivis.services.FitLangGrammarAccess;

import java.util.Map;

import org.eclipse.xtext.AbstractElement;
import org.eclipse.xtext.ide.editor.contentassist.antlr.AbstractContentAssistParser;

/**
 * The AbstractContentAssistParser base class calls into this class through three overridden hooks:
 * createParser for a fresh internal parser, getRuleName to turn a grammar element into a rule
 * name, and getInitialHiddenTokens for the tokens to skip. The getters and setters beside the
 * injected fields let both collaborators be read or replaced without an injector.
 */
public class FitLangParser extends AbstractContentAssistParser {
	
	@Singleton
	public static final class NameMappings {
		
		/**
		 * Keyed by the grammar element objects themselves, as returned by the grammar access
		 * getters, with rule-name strings as values. Holds exactly the entries put in init.
		 */
		private final Map<AbstractElement, String> mappings;
		
		/**
		 * Guice supplies the grammar access. Construction fails rather than leaving a partial
		 * table: Guava's builder throws NullPointerException on a null key or value at put, and
		 * build throws IllegalArgumentException if two puts used the same element. So each grammar
		 * element may appear only once in init.
		 */
		@Inject
		public NameMappings(FitLangGrammarAccess grammarAccess) {
			// Entries collect in the builder in insertion order; nothing reaches mappings until
			// build runs.
			ImmutableMap.Builder<AbstractElement, String> builder = ImmutableMap.builder();
			// init must finish before build, because the builder is the only place the entries
			// exist until then.
			init(builder, grammarAccess);
			// build copies the collected entries into an ImmutableMap; the final field is assigned
			// only here.
			this.mappings = builder.build();
		}
		
		/**
		 * Looks the element up in the table built by init.
		 */
		public String getRuleName(AbstractElement element) {
			// ImmutableMap.get yields null for an absent key, so an element that init never
			// registered, or a null argument, comes back as null rather than raising an exception.
			return mappings.get(element);
		}
		
		/**
		 * Registers the mappings in three blocks: alternatives, then groups, then assignments. Put
		 * order does not change lookups, but all puts share one builder, so a key repeated
		 * anywhere in the list breaks construction. An element with no put here makes getRuleName
		 * return null for it.
		 */
		private static void init(ImmutableMap.Builder<AbstractElement, String> builder, FitLangGrammarAccess grammarAccess) {
			// Alternatives names are "rule__", the grammar rule name, two underscores, then
			// "Alternatives" followed by any index suffix of the getter. For example,
			// getAlternatives on the Model access gives "rule__Model__Alternatives".
			builder.put(grammarAccess.getModelAccess().getAlternatives(), "rule__Model__Alternatives");
			builder.put(grammarAccess.getComparison_OperatorAccess().getAlternatives(), "rule__Comparison_Operator__Alternatives");
			builder.put(grammarAccess.getLogical_Binary_OperatorAccess().getAlternatives(), "rule__Logical_Binary_Operator__Alternatives");
			builder.put(grammarAccess.getMultiplicative_OperatorAccess().getAlternatives(), "rule__Multiplicative_Operator__Alternatives");
			builder.put(grammarAccess.getAdditive_OperatorAccess().getAlternatives(), "rule__Additive_Operator__Alternatives");
			builder.put(grammarAccess.getUnary_OperatorAccess().getAlternatives(), "rule__Unary_Operator__Alternatives");
			builder.put(grammarAccess.getCOMPONENT_QUALITY_KEYWORDAccess().getAlternatives(), "rule__COMPONENT_QUALITY_KEYWORD__Alternatives");
			// The getter here carries suffix 3, so the name becomes "rule__System__Alternatives_3"
			// and not plain "rule__System__Alternatives".
			builder.put(grammarAccess.getSystemAccess().getAlternatives_3(), "rule__System__Alternatives_3");
			builder.put(grammarAccess.getComponentRulesAccess().getAlternatives(), "rule__ComponentRules__Alternatives");
			builder.put(grammarAccess.getConfigurationBodyAccess().getAlternatives_1(), "rule__ConfigurationBody__Alternatives_1");
			builder.put(grammarAccess.getPredicateAccess().getAlternatives(), "rule__Predicate__Alternatives");
			// Nested alternatives inside one rule are told apart only by their suffix.
			// getAlternatives, getAlternatives_2_1 and getAlternatives_2_1_0 on Predicate are
			// three distinct keys with three distinct names, so a miscopied suffix would pair an
			// element with another element's name.
			builder.put(grammarAccess.getPredicateAccess().getAlternatives_2_1(), "rule__Predicate__Alternatives_2_1");
			builder.put(grammarAccess.getPredicateAccess().getAlternatives_2_1_0(), "rule__Predicate__Alternatives_2_1_0");
			// The getter is getArrayAlternatives, so the name keeps "ArrayAlternatives" together
			// with the full suffix 2_1_0_0_2_0.
			builder.put(grammarAccess.getPredicateAccess().getArrayAlternatives_2_1_0_0_2_0(), "rule__Predicate__ArrayAlternatives_2_1_0_0_2_0");
			builder.put(grammarAccess.getExpressionAccess().getAlternatives(), "rule__Expression__Alternatives");
			builder.put(grammarAccess.getExpressionNotStartingWithQualityExpressionAccess().getAlternatives(), "rule__ExpressionNotStartingWithQualityExpression__Alternatives");
			builder.put(grammarAccess.getTermAccess().getAlternatives(), "rule__Term__Alternatives");
			builder.put(grammarAccess.getNonQualityExpressionTermAccess().getAlternatives(), "rule__NonQualityExpressionTerm__Alternatives");
			builder.put(grammarAccess.getQualityExpressionAccess().getAlternatives_1(), "rule__QualityExpression__Alternatives_1");
			builder.put(grammarAccess.getArrayIndexAccess().getAlternatives_1(), "rule__ArrayIndex__Alternatives_1");
			builder.put(grammarAccess.getLiteralAccess().getAlternatives(), "rule__Literal__Alternatives");
			// Group names add a trailing "__0" after the group's own suffix. For example, getGroup
			// on Budget gives "rule__Budget__Group__0", while getGroup_2 on PredicateBlock a few
			// lines below gives "rule__PredicateBlock__Group_2__0".
			builder.put(grammarAccess.getBudgetAccess().getGroup(), "rule__Budget__Group__0");
			builder.put(grammarAccess.getChannelAccess().getGroup(), "rule__Channel__Group__0");
			builder.put(grammarAccess.getSingleQualityDefAccess().getGroup(), "rule__SingleQualityDef__Group__0");
			builder.put(grammarAccess.getSystemAccess().getGroup(), "rule__System__Group__0");
			builder.put(grammarAccess.getComponentAccess().getGroup(), "rule__Component__Group__0");
			builder.put(grammarAccess.getDefaultConfigurationAccess().getGroup(), "rule__DefaultConfiguration__Group__0");
			builder.put(grammarAccess.getConfigurationAccess().getGroup(), "rule__Configuration__Group__0");
			builder.put(grammarAccess.getConfigurationBodyAccess().getGroup(), "rule__ConfigurationBody__Group__0");
			builder.put(grammarAccess.getSupportsPredicateAccess().getGroup(), "rule__SupportsPredicate__Group__0");
			builder.put(grammarAccess.getRequiresPredicateAccess().getGroup(), "rule__RequiresPredicate__Group__0");
			builder.put(grammarAccess.getInputsPredicateAccess().getGroup(), "rule__InputsPredicate__Group__0");
			builder.put(grammarAccess.getOutputsPredicateAccess().getGroup(), "rule__OutputsPredicate__Group__0");
			builder.put(grammarAccess.getPredicateBlockAccess().getGroup(), "rule__PredicateBlock__Group__0");
			// Nested groups of one rule follow the same pattern: suffix 2 gives "Group_2__0" and
			// suffix 2_1 gives "Group_2_1__0", each a separate key.
			builder.put(grammarAccess.getPredicateBlockAccess().getGroup_2(), "rule__PredicateBlock__Group_2__0");
			builder.put(grammarAccess.getPredicateBlockAccess().getGroup_2_1(), "rule__PredicateBlock__Group_2_1__0");
			builder.put(grammarAccess.getIndependentPredicateAccess().getGroup(), "rule__IndependentPredicate__Group__0");
			builder.put(grammarAccess.getSubComponentPredicateAccess().getGroup(), "rule__SubComponentPredicate__Group__0");
			builder.put(grammarAccess.getSubComponentPredicateAccess().getGroup_2(), "rule__SubComponentPredicate__Group_2__0");
			builder.put(grammarAccess.getQualityDeclarationAccess().getGroup(), "rule__QualityDeclaration__Group__0");
			builder.put(grammarAccess.getQualityDeclarationAccess().getGroup_2(), "rule__QualityDeclaration__Group_2__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2(), "rule__Predicate__Group_2__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_0_0(), "rule__Predicate__Group_2_1_0_0__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_0_1(), "rule__Predicate__Group_2_1_0_1__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_0_2(), "rule__Predicate__Group_2_1_0_2__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_0_3(), "rule__Predicate__Group_2_1_0_3__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1(), "rule__Predicate__Group_2_1_1__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_0(), "rule__Predicate__Group_2_1_1_0__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_1(), "rule__Predicate__Group_2_1_1_1__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_2(), "rule__Predicate__Group_2_1_1_2__0");
			// The deepest group nesting in the table. The group with suffix 2_1_1_2_3 and its two
			// children, 2_1_1_2_3_0 and 2_1_1_2_3_1, each get their own entry, with "__0" appended
			// after the full suffix.
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_2_3(), "rule__Predicate__Group_2_1_1_2_3__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_2_3_0(), "rule__Predicate__Group_2_1_1_2_3_0__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_2_1_1_2_3_1(), "rule__Predicate__Group_2_1_1_2_3_1__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_3(), "rule__Predicate__Group_3__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_3_1(), "rule__Predicate__Group_3_1__0");
			builder.put(grammarAccess.getPredicateAccess().getGroup_3_2(), "rule__Predicate__Group_3_2__0");
			builder.put(grammarAccess.getAndPredicateAccess().getGroup(), "rule__AndPredicate__Group__0");
			builder.put(grammarAccess.getAndPredicateAccess().getGroup_3(), "rule__AndPredicate__Group_3__0");
			builder.put(grammarAccess.getOrPredicateAccess().getGroup(), "rule__OrPredicate__Group__0");
			builder.put(grammarAccess.getOrPredicateAccess().getGroup_3(), "rule__OrPredicate__Group_3__0");
			builder.put(grammarAccess.getBoolExpressionAccess().getGroup(), "rule__BoolExpression__Group__0");
			builder.put(grammarAccess.getBoolExpressionAccess().getGroup_1(), "rule__BoolExpression__Group_1__0");
			builder.put(grammarAccess.getComparisonExpressionAccess().getGroup(), "rule__ComparisonExpression__Group__0");
			builder.put(grammarAccess.getAdditiveExpressionAccess().getGroup(), "rule__AdditiveExpression__Group__0");
			builder.put(grammarAccess.getAdditiveExpressionAccess().getGroup_1(), "rule__AdditiveExpression__Group_1__0");
			builder.put(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getGroup(), "rule__AdditiveExpressionNotStartingWithQualityExpression__Group__0");
			builder.put(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getGroup_1(), "rule__AdditiveExpressionNotStartingWithQualityExpression__Group_1__0");
			builder.put(grammarAccess.getMultiplicativeExpressionAccess().getGroup(), "rule__MultiplicativeExpression__Group__0");
			builder.put(grammarAccess.getMultiplicativeExpressionAccess().getGroup_1(), "rule__MultiplicativeExpression__Group_1__0");
			builder.put(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getGroup(), "rule__MultiplicativeExpressionNotStartingWithQualityExpression__Group__0");
			builder.put(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getGroup_1(), "rule__MultiplicativeExpressionNotStartingWithQualityExpression__Group_1__0");
			builder.put(grammarAccess.getCallExpressionAccess().getGroup(), "rule__CallExpression__Group__0");
			builder.put(grammarAccess.getCallExpressionAccess().getGroup_2(), "rule__CallExpression__Group_2__0");
			builder.put(grammarAccess.getCallExpressionAccess().getGroup_2_1(), "rule__CallExpression__Group_2_1__0");
			builder.put(grammarAccess.getInlineArrayExpressionAccess().getGroup(), "rule__InlineArrayExpression__Group__0");
			builder.put(grammarAccess.getInlineArrayExpressionAccess().getGroup_2(), "rule__InlineArrayExpression__Group_2__0");
			builder.put(grammarAccess.getInlineObjectExpressionAccess().getGroup(), "rule__InlineObjectExpression__Group__0");
			builder.put(grammarAccess.getInlineObjectExpressionAccess().getGroup_2(), "rule__InlineObjectExpression__Group_2__0");
			builder.put(grammarAccess.getPropertyDeclarationAccess().getGroup(), "rule__PropertyDeclaration__Group__0");
			builder.put(grammarAccess.getBracketedExpressionAccess().getGroup(), "rule__BracketedExpression__Group__0");
			builder.put(grammarAccess.getUnaryExpressionAccess().getGroup(), "rule__UnaryExpression__Group__0");
			builder.put(grammarAccess.getQualityExpressionAccess().getGroup(), "rule__QualityExpression__Group__0");
			builder.put(grammarAccess.getQualityExpressionAccess().getGroup_1_0(), "rule__QualityExpression__Group_1_0__0");
			builder.put(grammarAccess.getQualityExpressionAccess().getGroup_1_1(), "rule__QualityExpression__Group_1_1__0");
			builder.put(grammarAccess.getArrayIndexAccess().getGroup(), "rule__ArrayIndex__Group__0");
			// Assignment entries map a feature assignment to its rule and carry no "__0" step
			// suffix. The getter's number is carried over, so getBudgetsAssignment_0 gives
			// "rule__Model__BudgetsAssignment_0".
			builder.put(grammarAccess.getModelAccess().getBudgetsAssignment_0(), "rule__Model__BudgetsAssignment_0");
			// Model's four assignments take suffixes 0 to 3, one per getter, matching the four
			// Model entries in this block.
			builder.put(grammarAccess.getModelAccess().getChannelsAssignment_1(), "rule__Model__ChannelsAssignment_1");
			builder.put(grammarAccess.getModelAccess().getComponentsAssignment_2(), "rule__Model__ComponentsAssignment_2");
			builder.put(grammarAccess.getModelAccess().getSystemsAssignment_3(), "rule__Model__SystemsAssignment_3");
			builder.put(grammarAccess.getBudgetAccess().getNameAssignment_1(), "rule__Budget__NameAssignment_1");
			builder.put(grammarAccess.getBudgetAccess().getQualityDefinitionsAssignment_3(), "rule__Budget__QualityDefinitionsAssignment_3");
			builder.put(grammarAccess.getChannelAccess().getNameAssignment_1(), "rule__Channel__NameAssignment_1");
			builder.put(grammarAccess.getChannelAccess().getQualityDefinitionsAssignment_3(), "rule__Channel__QualityDefinitionsAssignment_3");
			builder.put(grammarAccess.getSingleQualityDefAccess().getNameAssignment_1(), "rule__SingleQualityDef__NameAssignment_1");
			builder.put(grammarAccess.getSystemAccess().getNameAssignment_1(), "rule__System__NameAssignment_1");
			builder.put(grammarAccess.getSystemAccess().getSubComponentsAssignment_3_0(), "rule__System__SubComponentsAssignment_3_0");
			builder.put(grammarAccess.getSystemAccess().getIndependentPredicatesAssignment_3_1(), "rule__System__IndependentPredicatesAssignment_3_1");
			builder.put(grammarAccess.getComponentAccess().getNameAssignment_1(), "rule__Component__NameAssignment_1");
			builder.put(grammarAccess.getComponentAccess().getComponentRulesAssignment_3(), "rule__Component__ComponentRulesAssignment_3");
			// Configurations, and later IntLiteral and StringLiteral, use unnumbered assignment
			// getters, so their names end in "Assignment" with no suffix at all.
			builder.put(grammarAccess.getConfigurationsAccess().getConfigurationAssignment(), "rule__Configurations__ConfigurationAssignment");
			builder.put(grammarAccess.getDefaultConfigurationAccess().getConfigBodyAssignment_1(), "rule__DefaultConfiguration__ConfigBodyAssignment_1");
			builder.put(grammarAccess.getConfigurationAccess().getNameAssignment_1(), "rule__Configuration__NameAssignment_1");
			builder.put(grammarAccess.getConfigurationAccess().getConfigBodyAssignment_3(), "rule__Configuration__ConfigBodyAssignment_3");
			builder.put(grammarAccess.getConfigurationBodyAccess().getSupportsAssignment_1_0(), "rule__ConfigurationBody__SupportsAssignment_1_0");
			builder.put(grammarAccess.getConfigurationBodyAccess().getRequiresAssignment_1_1(), "rule__ConfigurationBody__RequiresAssignment_1_1");
			builder.put(grammarAccess.getConfigurationBodyAccess().getInputsAssignment_1_2(), "rule__ConfigurationBody__InputsAssignment_1_2");
			builder.put(grammarAccess.getConfigurationBodyAccess().getOutputsAssignment_1_3(), "rule__ConfigurationBody__OutputsAssignment_1_3");
			builder.put(grammarAccess.getConfigurationBodyAccess().getQualitiesAssignment_1_4(), "rule__ConfigurationBody__QualitiesAssignment_1_4");
			builder.put(grammarAccess.getConfigurationBodyAccess().getIndependentPredicatesAssignment_1_5(), "rule__ConfigurationBody__IndependentPredicatesAssignment_1_5");
			builder.put(grammarAccess.getConfigurationBodyAccess().getSubComponentsAssignment_1_6(), "rule__ConfigurationBody__SubComponentsAssignment_1_6");
			builder.put(grammarAccess.getSupportsPredicateAccess().getEnvironmentAssignment_1(), "rule__SupportsPredicate__EnvironmentAssignment_1");
			builder.put(grammarAccess.getSupportsPredicateAccess().getNameAssignment_2(), "rule__SupportsPredicate__NameAssignment_2");
			builder.put(grammarAccess.getSupportsPredicateAccess().getArrayAssignment_3(), "rule__SupportsPredicate__ArrayAssignment_3");
			builder.put(grammarAccess.getSupportsPredicateAccess().getPredicatesAssignment_4(), "rule__SupportsPredicate__PredicatesAssignment_4");
			builder.put(grammarAccess.getRequiresPredicateAccess().getEnvironmentAssignment_1(), "rule__RequiresPredicate__EnvironmentAssignment_1");
			builder.put(grammarAccess.getRequiresPredicateAccess().getNameAssignment_2(), "rule__RequiresPredicate__NameAssignment_2");
			builder.put(grammarAccess.getRequiresPredicateAccess().getArrayAssignment_3(), "rule__RequiresPredicate__ArrayAssignment_3");
			builder.put(grammarAccess.getRequiresPredicateAccess().getPredicatesAssignment_4(), "rule__RequiresPredicate__PredicatesAssignment_4");
			builder.put(grammarAccess.getInputsPredicateAccess().getChannelAssignment_1(), "rule__InputsPredicate__ChannelAssignment_1");
			builder.put(grammarAccess.getInputsPredicateAccess().getNameAssignment_2(), "rule__InputsPredicate__NameAssignment_2");
			builder.put(grammarAccess.getInputsPredicateAccess().getArrayAssignment_3(), "rule__InputsPredicate__ArrayAssignment_3");
			builder.put(grammarAccess.getInputsPredicateAccess().getPredicatesAssignment_4(), "rule__InputsPredicate__PredicatesAssignment_4");
			builder.put(grammarAccess.getOutputsPredicateAccess().getChannelAssignment_1(), "rule__OutputsPredicate__ChannelAssignment_1");
			builder.put(grammarAccess.getOutputsPredicateAccess().getNameAssignment_2(), "rule__OutputsPredicate__NameAssignment_2");
			builder.put(grammarAccess.getOutputsPredicateAccess().getArrayAssignment_3(), "rule__OutputsPredicate__ArrayAssignment_3");
			builder.put(grammarAccess.getOutputsPredicateAccess().getPredicatesAssignment_4(), "rule__OutputsPredicate__PredicatesAssignment_4");
			builder.put(grammarAccess.getPredicateBlockAccess().getPredicatesAssignment_2_0(), "rule__PredicateBlock__PredicatesAssignment_2_0");
			builder.put(grammarAccess.getPredicateBlockAccess().getPredicatesAssignment_2_1_1(), "rule__PredicateBlock__PredicatesAssignment_2_1_1");
			// The Name and Array assignments of SubComponentPredicate carry suffixes 2_0 and 2_1;
			// the group with suffix 2 that contains them is registered above as
			// "rule__SubComponentPredicate__Group_2__0".
			builder.put(grammarAccess.getSubComponentPredicateAccess().getTypeAssignment_1(), "rule__SubComponentPredicate__TypeAssignment_1");
			builder.put(grammarAccess.getSubComponentPredicateAccess().getNameAssignment_2_0(), "rule__SubComponentPredicate__NameAssignment_2_0");
			builder.put(grammarAccess.getSubComponentPredicateAccess().getArrayAssignment_2_1(), "rule__SubComponentPredicate__ArrayAssignment_2_1");
			builder.put(grammarAccess.getQualityDeclarationAccess().getNameAssignment_1(), "rule__QualityDeclaration__NameAssignment_1");
			builder.put(grammarAccess.getQualityDeclarationAccess().getExprAssignment_2_1(), "rule__QualityDeclaration__ExprAssignment_2_1");
			builder.put(grammarAccess.getPredicateAccess().getArrayAssignment_2_1_0_0_2(), "rule__Predicate__ArrayAssignment_2_1_0_0_2");
			builder.put(grammarAccess.getPredicateAccess().getHostAssignment_2_1_0_1_3(), "rule__Predicate__HostAssignment_2_1_0_1_3");
			builder.put(grammarAccess.getPredicateAccess().getConsumerAssignment_2_1_0_2_3(), "rule__Predicate__ConsumerAssignment_2_1_0_2_3");
			builder.put(grammarAccess.getPredicateAccess().getConfigurationAssignment_2_1_0_3_3(), "rule__Predicate__ConfigurationAssignment_2_1_0_3_3");
			// Op and Right assignments come in pairs that share a prefix, here 2_1_1_0 with
			// endings _1 and _2. The group with that prefix is registered above as
			// "rule__Predicate__Group_2_1_1_0__0".
			builder.put(grammarAccess.getPredicateAccess().getOpAssignment_2_1_1_0_1(), "rule__Predicate__OpAssignment_2_1_1_0_1");
			builder.put(grammarAccess.getPredicateAccess().getRightAssignment_2_1_1_0_2(), "rule__Predicate__RightAssignment_2_1_1_0_2");
			builder.put(grammarAccess.getPredicateAccess().getOpAssignment_2_1_1_1_1(), "rule__Predicate__OpAssignment_2_1_1_1_1");
			builder.put(grammarAccess.getPredicateAccess().getRightAssignment_2_1_1_1_2(), "rule__Predicate__RightAssignment_2_1_1_1_2");
			builder.put(grammarAccess.getPredicateAccess().getOpAssignment_2_1_1_2_1(), "rule__Predicate__OpAssignment_2_1_1_2_1");
			builder.put(grammarAccess.getPredicateAccess().getRightAssignment_2_1_1_2_2(), "rule__Predicate__RightAssignment_2_1_1_2_2");
			builder.put(grammarAccess.getPredicateAccess().getOpAssignment_2_1_1_2_3_0_1(), "rule__Predicate__OpAssignment_2_1_1_2_3_0_1");
			builder.put(grammarAccess.getPredicateAccess().getRightAssignment_2_1_1_2_3_0_2(), "rule__Predicate__RightAssignment_2_1_1_2_3_0_2");
			// The Consequent assignment has suffix 2_1_1_2_3_1_2, under the nested group
			// 2_1_1_2_3_1 registered in the group block.
			builder.put(grammarAccess.getPredicateAccess().getConsequentAssignment_2_1_1_2_3_1_2(), "rule__Predicate__ConsequentAssignment_2_1_1_2_3_1_2");
			builder.put(grammarAccess.getPredicateAccess().getOpAssignment_3_1_1(), "rule__Predicate__OpAssignment_3_1_1");
			builder.put(grammarAccess.getPredicateAccess().getRightAssignment_3_1_2(), "rule__Predicate__RightAssignment_3_1_2");
			builder.put(grammarAccess.getPredicateAccess().getConsequentAssignment_3_2_2(), "rule__Predicate__ConsequentAssignment_3_2_2");
			builder.put(grammarAccess.getAndPredicateAccess().getSubPredicatesAssignment_2(), "rule__AndPredicate__SubPredicatesAssignment_2");
			builder.put(grammarAccess.getAndPredicateAccess().getSubPredicatesAssignment_3_1(), "rule__AndPredicate__SubPredicatesAssignment_3_1");
			builder.put(grammarAccess.getOrPredicateAccess().getSubPredicatesAssignment_2(), "rule__OrPredicate__SubPredicatesAssignment_2");
			builder.put(grammarAccess.getOrPredicateAccess().getSubPredicatesAssignment_3_1(), "rule__OrPredicate__SubPredicatesAssignment_3_1");
			builder.put(grammarAccess.getBoolExpressionAccess().getOpAssignment_1_1(), "rule__BoolExpression__OpAssignment_1_1");
			builder.put(grammarAccess.getBoolExpressionAccess().getRightAssignment_1_2(), "rule__BoolExpression__RightAssignment_1_2");
			builder.put(grammarAccess.getComparisonExpressionAccess().getLeftAssignment_0(), "rule__ComparisonExpression__LeftAssignment_0");
			builder.put(grammarAccess.getComparisonExpressionAccess().getOperatorAssignment_1(), "rule__ComparisonExpression__OperatorAssignment_1");
			builder.put(grammarAccess.getComparisonExpressionAccess().getRightAssignment_2(), "rule__ComparisonExpression__RightAssignment_2");
			builder.put(grammarAccess.getAdditiveExpressionAccess().getOpAssignment_1_1(), "rule__AdditiveExpression__OpAssignment_1_1");
			builder.put(grammarAccess.getAdditiveExpressionAccess().getRightAssignment_1_2(), "rule__AdditiveExpression__RightAssignment_1_2");
			builder.put(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getOpAssignment_1_1(), "rule__AdditiveExpressionNotStartingWithQualityExpression__OpAssignment_1_1");
			builder.put(grammarAccess.getAdditiveExpressionNotStartingWithQualityExpressionAccess().getRightAssignment_1_2(), "rule__AdditiveExpressionNotStartingWithQualityExpression__RightAssignment_1_2");
			builder.put(grammarAccess.getMultiplicativeExpressionAccess().getOpAssignment_1_1(), "rule__MultiplicativeExpression__OpAssignment_1_1");
			builder.put(grammarAccess.getMultiplicativeExpressionAccess().getRightAssignment_1_2(), "rule__MultiplicativeExpression__RightAssignment_1_2");
			builder.put(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getOpAssignment_1_1(), "rule__MultiplicativeExpressionNotStartingWithQualityExpression__OpAssignment_1_1");
			builder.put(grammarAccess.getMultiplicativeExpressionNotStartingWithQualityExpressionAccess().getRightAssignment_1_2(), "rule__MultiplicativeExpressionNotStartingWithQualityExpression__RightAssignment_1_2");
			builder.put(grammarAccess.getCallExpressionAccess().getFunctionCallAssignment_0(), "rule__CallExpression__FunctionCallAssignment_0");
			builder.put(grammarAccess.getCallExpressionAccess().getParamsAssignment_2_0(), "rule__CallExpression__ParamsAssignment_2_0");
			builder.put(grammarAccess.getCallExpressionAccess().getParamsAssignment_2_1_1(), "rule__CallExpression__ParamsAssignment_2_1_1");
			builder.put(grammarAccess.getInlineArrayExpressionAccess().getItemsAssignment_1(), "rule__InlineArrayExpression__ItemsAssignment_1");
			builder.put(grammarAccess.getInlineArrayExpressionAccess().getItemsAssignment_2_1(), "rule__InlineArrayExpression__ItemsAssignment_2_1");
			builder.put(grammarAccess.getInlineObjectExpressionAccess().getPropertiesAssignment_1(), "rule__InlineObjectExpression__PropertiesAssignment_1");
			builder.put(grammarAccess.getInlineObjectExpressionAccess().getPropertiesAssignment_2_1(), "rule__InlineObjectExpression__PropertiesAssignment_2_1");
			builder.put(grammarAccess.getPropertyDeclarationAccess().getNameAssignment_0(), "rule__PropertyDeclaration__NameAssignment_0");
			builder.put(grammarAccess.getPropertyDeclarationAccess().getValueAssignment_2(), "rule__PropertyDeclaration__ValueAssignment_2");
			builder.put(grammarAccess.getBracketedExpressionAccess().getExprAssignment_1(), "rule__BracketedExpression__ExprAssignment_1");
			builder.put(grammarAccess.getUnaryExpressionAccess().getOpAssignment_0(), "rule__UnaryExpression__OpAssignment_0");
			builder.put(grammarAccess.getUnaryExpressionAccess().getExprAssignment_1(), "rule__UnaryExpression__ExprAssignment_1");
			builder.put(grammarAccess.getQualityExpressionAccess().getQualityNameAssignment_0(), "rule__QualityExpression__QualityNameAssignment_0");
			builder.put(grammarAccess.getQualityExpressionAccess().getPropertyNameAssignment_1_0_2(), "rule__QualityExpression__PropertyNameAssignment_1_0_2");
			builder.put(grammarAccess.getQualityExpressionAccess().getIndexAssignment_1_1_1(), "rule__QualityExpression__IndexAssignment_1_1_1");
			builder.put(grammarAccess.getArrayIndexAccess().getArrayExprAssignment_1_0(), "rule__ArrayIndex__ArrayExprAssignment_1_0");
			builder.put(grammarAccess.getArrayIndexAccess().getAnyIndexAssignment_1_1(), "rule__ArrayIndex__AnyIndexAssignment_1_1");
			// These last two puts complete the table; an element not put by the end of init is
			// unknown to getRuleName.
			builder.put(grammarAccess.getIntLiteralAccess().getValueAssignment(), "rule__IntLiteral__ValueAssignment");
			builder.put(grammarAccess.getStringLiteralAccess().getTextAssignment(), "rule__StringLiteral__TextAssignment");
		}
	}
	
	/**
	 * Set by Guice field injection after the constructor runs, so it is null until injection or
	 * setNameMappings. getRuleName needs it set.
	 */
	@Inject
	private NameMappings nameMappings;

	/**
	 * Also field-injected. createParser copies the value this field holds at call time into each
	 * new parser, so a later setGrammarAccess affects only parsers created afterwards.
	 */
	@Inject
	private FitLangGrammarAccess grammarAccess;

	/**
	 * The base class calls this whenever it needs an internal parser. Each call builds a new
	 * instance, so no parser state carries over from one call to the next.
	 */
	@Override
	protected InternalFitLangParser createParser() {
		// Null is passed as the token input, so the new parser has nothing to read until input is
		// attached to it afterwards.
		InternalFitLangParser result = new InternalFitLangParser(null);
		// Hands over the field's current value; if grammarAccess is still null, the parser
		// receives null.
		result.setGrammarAccess(grammarAccess);
		return result;
	}

	/**
	 * The base class asks this for the rule name of a grammar element; the answer comes straight
	 * from the shared table.
	 */
	@Override
	protected String getRuleName(AbstractElement element) {
		// Returns null for any element without an entry in init.
		return nameMappings.getRuleName(element);
	}

	/**
	 * The token types the base class treats as hidden from the start of each parse, so they are
	 * skipped between meaningful tokens.
	 */
	@Override
	protected String[] getInitialHiddenTokens() {
		// The names use the "RULE_" prefix of terminal token names: whitespace plus two comment
		// token types. A fresh array is returned on each call, so a caller that alters it cannot
		// affect later parses.
		return new String[] { "RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT" };
	}

	/**
	 * Exposes the same object that createParser passes to new parsers.
	 */
	public FitLangGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	/**
	 * Replaces the grammar access used by later createParser calls. It does not rebuild
	 * nameMappings, which keeps the elements it was built from.
	 */
	public void setGrammarAccess(FitLangGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
	
	/**
	 * Returns the shared table, or null before injection or setNameMappings.
	 */
	public NameMappings getNameMappings() {
		return nameMappings;
	}
	
	/**
	 * Replaces the table that getRuleName consults. Passing null makes the next getRuleName call
	 * throw NullPointerException.
	 */
	public void setNameMappings(NameMappings nameMappings) {
		this.nameMappings = nameMappings;
	}
}
