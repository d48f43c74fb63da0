/*
 * Declares the fitLang EMF metamodel: a singleton package object, integer IDs for its 48
 * classifiers (0 to 47) and their features, and getters that return the matching EClass,
 * EAttribute and EReference objects. The int constants are compile-time constants, so code can
 * switch on classifier or feature IDs without touching the package object. The getters and the
 * nested Literals interface both go through eINSTANCE. Reading eINSTANCE, or any Literals field,
 * first runs FitLangPackageImpl.init(). Feature IDs are positions within one classifier, so the
 * same number repeats across classes and is meaningful only together with its class.
 */
package cz.cuni.mff.fitoptivis.fitLang;

import cz.cuni.mff.fitoptivis.fitLang.impl.FitLangPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface FitLangPackage extends EPackage {
	/**
	 * Package name constant; being a String literal it is inlined by the Java compiler, so reading
	 * it does not initialize eINSTANCE.
	 */
	String eNAME = "fitLang";

	/**
	 * Namespace URI of the package; EMF uses an EPackage's nsURI as its lookup key in the package
	 * registry and as the XML namespace of serialized instances, so changing it makes previously
	 * saved models fail to resolve.
	 */
	String eNS_URI = "http://www.cuni.cz/mff/fitoptivis/FitLang";

	/**
	 * Prefix paired with eNS_URI when EMF writes XML namespace declarations for this package.
	 */
	String eNS_PREFIX = "fitLang";

	/**
	 * Singleton set by FitLangPackageImpl.init() when this interface is first initialized; the
	 * unqualified int and String constants are compile-time constants and do not trigger that, but
	 * any getter call or Literals field does.
	 */
	FitLangPackage eINSTANCE = FitLangPackageImpl
			.init();

	/**
	 * Classifier ID of Model. The IDs run 0 through 47 without gaps, one per EClass, in the same
	 * order as the getters below.
	 */
	int MODEL = 0;

	/**
	 * Feature IDs count from 0 within each class, so MODEL__BUDGETS and BUDGET__NAME both being 0
	 * is expected; an ID is only meaningful together with its classifier.
	 */
	int MODEL__BUDGETS = 0;

	int MODEL__CHANNELS = 1;

	int MODEL__COMPONENTS = 2;

	int MODEL__SYSTEMS = 3;

	/**
	 * Each *_FEATURE_COUNT is one more than the highest feature ID of its class, e.g. Model has
	 * IDs 0 to 3 and count 4. Adding a feature means bumping the count too.
	 */
	int MODEL_FEATURE_COUNT = 4;

	int BUDGET = 1;

	int BUDGET__NAME = 0;

	int BUDGET__QUALITY_DEFINITIONS = 1;

	/**
	 * Budget and Channel have the same two-slot layout, NAME at 0 and QUALITY_DEFINITIONS at 1,
	 * giving a count of 2 each.
	 */
	int BUDGET_FEATURE_COUNT = 2;

	int CHANNEL = 2;

	int CHANNEL__NAME = 0;

	int CHANNEL__QUALITY_DEFINITIONS = 1;

	int CHANNEL_FEATURE_COUNT = 2;

	int SINGLE_QUALITY_DEF = 3;

	int SINGLE_QUALITY_DEF__NAME = 0;

	/**
	 * SingleQualityDef carries only NAME, so its count is 1.
	 */
	int SINGLE_QUALITY_DEF_FEATURE_COUNT = 1;

	int SYSTEM = 4;

	int SYSTEM__NAME = 0;

	int SYSTEM__SUB_COMPONENTS = 1;

	int SYSTEM__INDEPENDENT_PREDICATES = 2;

	/**
	 * System holds NAME, SUB_COMPONENTS and INDEPENDENT_PREDICATES at 0 to 2, giving count 3.
	 */
	int SYSTEM_FEATURE_COUNT = 3;

	int COMPONENT = 5;

	int COMPONENT__NAME = 0;

	int COMPONENT__COMPONENT_RULES = 1;

	int COMPONENT_FEATURE_COUNT = 2;

	/**
	 * ComponentRules has a feature count of 0: it declares no structural features of its own.
	 */
	int COMPONENT_RULES = 6;

	int COMPONENT_RULES_FEATURE_COUNT = 0;

	int CONFIGURATIONS = 7;

	int CONFIGURATIONS__CONFIGURATION = 0;

	int CONFIGURATIONS_FEATURE_COUNT = 1;

	/**
	 * Unlike most named classes here, Configuration puts NAME after CONFIG_BODY, at 1 rather than
	 * 0, so code that assumes NAME is always feature 0 would read the body reference instead.
	 */
	int CONFIGURATION = 8;

	int CONFIGURATION__CONFIG_BODY = 0;

	int CONFIGURATION__NAME = 1;

	int CONFIGURATION_FEATURE_COUNT = 2;

	/**
	 * ConfigurationBody has seven slots, 0 to 6, one for each kind of clause it groups;
	 * CONFIGURATION_BODY_FEATURE_COUNT is therefore 7.
	 */
	int CONFIGURATION_BODY = 9;

	int CONFIGURATION_BODY__SUPPORTS = 0;

	int CONFIGURATION_BODY__REQUIRES = 1;

	int CONFIGURATION_BODY__INPUTS = 2;

	int CONFIGURATION_BODY__OUTPUTS = 3;

	int CONFIGURATION_BODY__QUALITIES = 4;

	int CONFIGURATION_BODY__INDEPENDENT_PREDICATES = 5;

	int CONFIGURATION_BODY__SUB_COMPONENTS = 6;

	int CONFIGURATION_BODY_FEATURE_COUNT = 7;

	/**
	 * SupportsPredicate, RequiresPredicate, InputsPredicate and OutputsPredicate all use four
	 * slots: a referenced target at 0, NAME at 1, ARRAY at 2 and PREDICATES at 3. The first two
	 * call the slot-0 reference ENVIRONMENT, the last two CHANNEL.
	 */
	int SUPPORTS_PREDICATE = 10;

	int SUPPORTS_PREDICATE__ENVIRONMENT = 0;

	int SUPPORTS_PREDICATE__NAME = 1;

	int SUPPORTS_PREDICATE__ARRAY = 2;

	int SUPPORTS_PREDICATE__PREDICATES = 3;

	int SUPPORTS_PREDICATE_FEATURE_COUNT = 4;

	int REQUIRES_PREDICATE = 11;

	int REQUIRES_PREDICATE__ENVIRONMENT = 0;

	int REQUIRES_PREDICATE__NAME = 1;

	int REQUIRES_PREDICATE__ARRAY = 2;

	int REQUIRES_PREDICATE__PREDICATES = 3;

	int REQUIRES_PREDICATE_FEATURE_COUNT = 4;

	int INPUTS_PREDICATE = 12;

	int INPUTS_PREDICATE__CHANNEL = 0;

	int INPUTS_PREDICATE__NAME = 1;

	int INPUTS_PREDICATE__ARRAY = 2;

	int INPUTS_PREDICATE__PREDICATES = 3;

	int INPUTS_PREDICATE_FEATURE_COUNT = 4;

	int OUTPUTS_PREDICATE = 13;

	int OUTPUTS_PREDICATE__CHANNEL = 0;

	int OUTPUTS_PREDICATE__NAME = 1;

	int OUTPUTS_PREDICATE__ARRAY = 2;

	int OUTPUTS_PREDICATE__PREDICATES = 3;

	int OUTPUTS_PREDICATE_FEATURE_COUNT = 4;

	/**
	 * PredicateBlock has one containment-style slot, PREDICATES at 0, and count 1.
	 */
	int PREDICATE_BLOCK = 14;

	int PREDICATE_BLOCK__PREDICATES = 0;

	int PREDICATE_BLOCK_FEATURE_COUNT = 1;

	/**
	 * IndependentPredicate and QualityPredicate both have count 0, so any features of objects of
	 * these kinds come from other classes.
	 */
	int INDEPENDENT_PREDICATE = 15;

	int INDEPENDENT_PREDICATE_FEATURE_COUNT = 0;

	int QUALITY_PREDICATE = 16;

	int QUALITY_PREDICATE_FEATURE_COUNT = 0;

	/**
	 * SubComponentPredicate keeps the TYPE, NAME, ARRAY order; TYPE is at 0, so its NAME sits at 1
	 * as in the predicate classes above.
	 */
	int SUB_COMPONENT_PREDICATE = 17;

	int SUB_COMPONENT_PREDICATE__TYPE = 0;

	int SUB_COMPONENT_PREDICATE__NAME = 1;

	int SUB_COMPONENT_PREDICATE__ARRAY = 2;

	int SUB_COMPONENT_PREDICATE_FEATURE_COUNT = 3;

	int QUALITY_DECLARATION = 18;

	int QUALITY_DECLARATION__NAME = 0;

	int QUALITY_DECLARATION__EXPR = 1;

	int QUALITY_DECLARATION_FEATURE_COUNT = 2;

	/**
	 * Predicate declares no features (count 0).
	 */
	int PREDICATE = 19;

	int PREDICATE_FEATURE_COUNT = 0;

	/**
	 * AndPredicate and OrPredicate each have a single SUB_PREDICATES slot at 0 and count 1.
	 */
	int AND_PREDICATE = 20;

	int AND_PREDICATE__SUB_PREDICATES = 0;

	int AND_PREDICATE_FEATURE_COUNT = 1;

	int OR_PREDICATE = 21;

	int OR_PREDICATE__SUB_PREDICATES = 0;

	int OR_PREDICATE_FEATURE_COUNT = 1;

	/**
	 * BoolExpression lays out LEFT at 0, OP at 1 and RIGHT at 2. Many expression classes below
	 * repeat this exact three-slot prefix and add their own features after it.
	 */
	int BOOL_EXPRESSION = 22;

	int BOOL_EXPRESSION__LEFT = 0;

	int BOOL_EXPRESSION__OP = 1;

	int BOOL_EXPRESSION__RIGHT = 2;

	int BOOL_EXPRESSION_FEATURE_COUNT = 3;

	/**
	 * ComparisonExpression repeats LEFT, OP and RIGHT at 0 to 2 and adds OPERATOR at 3, for a
	 * count of 4; only OPERATOR has its own accessor in this interface.
	 */
	int COMPARISON_EXPRESSION = 23;

	int COMPARISON_EXPRESSION__LEFT = 0;

	int COMPARISON_EXPRESSION__OP = 1;

	int COMPARISON_EXPRESSION__RIGHT = 2;

	int COMPARISON_EXPRESSION__OPERATOR = 3;

	int COMPARISON_EXPRESSION_FEATURE_COUNT = 4;

	/**
	 * Expression and SubExpression both have count 0.
	 */
	int EXPRESSION = 24;

	int EXPRESSION_FEATURE_COUNT = 0;

	int SUB_EXPRESSION = 25;

	int SUB_EXPRESSION_FEATURE_COUNT = 0;

	/**
	 * AdditiveExpression, MultiplicativeExpression and Term all use LEFT 0, OP 1, RIGHT 2 and
	 * count 3; only AdditiveExpression has per-feature getters in this interface.
	 */
	int ADDITIVE_EXPRESSION = 26;

	int ADDITIVE_EXPRESSION__LEFT = 0;

	int ADDITIVE_EXPRESSION__OP = 1;

	int ADDITIVE_EXPRESSION__RIGHT = 2;

	int ADDITIVE_EXPRESSION_FEATURE_COUNT = 3;

	int MULTIPLICATIVE_EXPRESSION = 27;

	int MULTIPLICATIVE_EXPRESSION__LEFT = 0;

	int MULTIPLICATIVE_EXPRESSION__OP = 1;

	int MULTIPLICATIVE_EXPRESSION__RIGHT = 2;

	int MULTIPLICATIVE_EXPRESSION_FEATURE_COUNT = 3;

	int TERM = 28;

	int TERM__LEFT = 0;

	int TERM__OP = 1;

	int TERM__RIGHT = 2;

	int TERM_FEATURE_COUNT = 3;

	/**
	 * NonQualityExpressionTerm has count 0.
	 */
	int NON_QUALITY_EXPRESSION_TERM = 29;

	int NON_QUALITY_EXPRESSION_TERM_FEATURE_COUNT = 0;

	/**
	 * CallExpression keeps the LEFT, OP, RIGHT prefix and appends FUNCTION_CALL at 3 and PARAMS at
	 * 4, so its count is 5.
	 */
	int CALL_EXPRESSION = 30;

	int CALL_EXPRESSION__LEFT = 0;

	int CALL_EXPRESSION__OP = 1;

	int CALL_EXPRESSION__RIGHT = 2;

	int CALL_EXPRESSION__FUNCTION_CALL = 3;

	int CALL_EXPRESSION__PARAMS = 4;

	int CALL_EXPRESSION_FEATURE_COUNT = 5;

	/**
	 * InlineArrayExpression holds ITEMS at 0, and InlineObjectExpression PROPERTIES at 0, each
	 * with count 1.
	 */
	int INLINE_ARRAY_EXPRESSION = 31;

	int INLINE_ARRAY_EXPRESSION__ITEMS = 0;

	int INLINE_ARRAY_EXPRESSION_FEATURE_COUNT = 1;

	int INLINE_OBJECT_EXPRESSION = 32;

	int INLINE_OBJECT_EXPRESSION__PROPERTIES = 0;

	int INLINE_OBJECT_EXPRESSION_FEATURE_COUNT = 1;

	/**
	 * PropertyDeclaration pairs NAME at 0 with VALUE at 1.
	 */
	int PROPERTY_DECLARATION = 33;

	int PROPERTY_DECLARATION__NAME = 0;

	int PROPERTY_DECLARATION__VALUE = 1;

	int PROPERTY_DECLARATION_FEATURE_COUNT = 2;

	/**
	 * BracketedExpression and UnaryExpression both append EXPR at 3 after the three-slot prefix,
	 * giving count 4.
	 */
	int BRACKETED_EXPRESSION = 34;

	int BRACKETED_EXPRESSION__LEFT = 0;

	int BRACKETED_EXPRESSION__OP = 1;

	int BRACKETED_EXPRESSION__RIGHT = 2;

	int BRACKETED_EXPRESSION__EXPR = 3;

	int BRACKETED_EXPRESSION_FEATURE_COUNT = 4;

	int UNARY_EXPRESSION = 35;

	int UNARY_EXPRESSION__LEFT = 0;

	int UNARY_EXPRESSION__OP = 1;

	int UNARY_EXPRESSION__RIGHT = 2;

	int UNARY_EXPRESSION__EXPR = 3;

	int UNARY_EXPRESSION_FEATURE_COUNT = 4;

	/**
	 * QualityExpression appends QUALITY_NAME at 3 after LEFT, OP and RIGHT.
	 */
	int QUALITY_EXPRESSION = 36;

	int QUALITY_EXPRESSION__LEFT = 0;

	int QUALITY_EXPRESSION__OP = 1;

	int QUALITY_EXPRESSION__RIGHT = 2;

	int QUALITY_EXPRESSION__QUALITY_NAME = 3;

	int QUALITY_EXPRESSION_FEATURE_COUNT = 4;

	/**
	 * ArrayIndex does not use the LEFT/OP/RIGHT prefix: ARRAY_EXPR is 0 and ANY_INDEX is 1.
	 */
	int ARRAY_INDEX = 37;

	int ARRAY_INDEX__ARRAY_EXPR = 0;

	int ARRAY_INDEX__ANY_INDEX = 1;

	int ARRAY_INDEX_FEATURE_COUNT = 2;

	/**
	 * Literal has only the three-slot prefix (count 3). IntLiteral and StringLiteral add VALUE or
	 * TEXT at 3, for count 4.
	 */
	int LITERAL = 38;

	int LITERAL__LEFT = 0;

	int LITERAL__OP = 1;

	int LITERAL__RIGHT = 2;

	int LITERAL_FEATURE_COUNT = 3;

	int INT_LITERAL = 39;

	int INT_LITERAL__LEFT = 0;

	int INT_LITERAL__OP = 1;

	int INT_LITERAL__RIGHT = 2;

	int INT_LITERAL__VALUE = 3;

	int INT_LITERAL_FEATURE_COUNT = 4;

	int STRING_LITERAL = 40;

	int STRING_LITERAL__LEFT = 0;

	int STRING_LITERAL__OP = 1;

	int STRING_LITERAL__RIGHT = 2;

	int STRING_LITERAL__TEXT = 3;

	int STRING_LITERAL_FEATURE_COUNT = 4;

	/**
	 * InPredicate links QUALITY at 0 and ARRAY at 1.
	 */
	int IN_PREDICATE = 41;

	int IN_PREDICATE__QUALITY = 0;

	int IN_PREDICATE__ARRAY = 1;

	int IN_PREDICATE_FEATURE_COUNT = 2;

	/**
	 * The binary relation predicates, RunsOn, OutputsTo, ConfiguredAs and Implication, each have
	 * exactly two slots at 0 and 1, so each count is 2.
	 */
	int RUNS_ON_PREDICATE = 42;

	int RUNS_ON_PREDICATE__GUEST = 0;

	int RUNS_ON_PREDICATE__HOST = 1;

	int RUNS_ON_PREDICATE_FEATURE_COUNT = 2;

	int OUTPUTS_TO_PREDICATE = 43;

	int OUTPUTS_TO_PREDICATE__PRODUCER = 0;

	int OUTPUTS_TO_PREDICATE__CONSUMER = 1;

	int OUTPUTS_TO_PREDICATE_FEATURE_COUNT = 2;

	int CONFIGURED_AS_PREDICATE = 44;

	int CONFIGURED_AS_PREDICATE__COMPONENT = 0;

	int CONFIGURED_AS_PREDICATE__CONFIGURATION = 1;

	int CONFIGURED_AS_PREDICATE_FEATURE_COUNT = 2;

	int IMPLICATION_PREDICATE = 45;

	int IMPLICATION_PREDICATE__ANTECEDENT = 0;

	int IMPLICATION_PREDICATE__CONSEQUENT = 1;

	int IMPLICATION_PREDICATE_FEATURE_COUNT = 2;

	/**
	 * PropertyAccessExpression extends the QualityExpression-style layout: LEFT, OP, RIGHT,
	 * QUALITY_NAME at 0 to 3, then OBJECT at 4 and PROPERTY_NAME at 5, so the count is 6.
	 */
	int PROPERTY_ACCESS_EXPRESSION = 46;

	int PROPERTY_ACCESS_EXPRESSION__LEFT = 0;

	int PROPERTY_ACCESS_EXPRESSION__OP = 1;

	int PROPERTY_ACCESS_EXPRESSION__RIGHT = 2;

	int PROPERTY_ACCESS_EXPRESSION__QUALITY_NAME = 3;

	int PROPERTY_ACCESS_EXPRESSION__OBJECT = 4;

	int PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME = 5;

	int PROPERTY_ACCESS_EXPRESSION_FEATURE_COUNT = 6;

	/**
	 * ArrayAccessExpression uses the same first four slots and adds ARRAY at 4 and INDEX at 5,
	 * also giving count 6. It is the last classifier, so classifier IDs end at 47.
	 */
	int ARRAY_ACCESS_EXPRESSION = 47;

	int ARRAY_ACCESS_EXPRESSION__LEFT = 0;

	int ARRAY_ACCESS_EXPRESSION__OP = 1;

	int ARRAY_ACCESS_EXPRESSION__RIGHT = 2;

	int ARRAY_ACCESS_EXPRESSION__QUALITY_NAME = 3;

	int ARRAY_ACCESS_EXPRESSION__ARRAY = 4;

	int ARRAY_ACCESS_EXPRESSION__INDEX = 5;

	int ARRAY_ACCESS_EXPRESSION_FEATURE_COUNT = 6;

	/**
	 * Getters from here on return metamodel objects rather than numbers; they are called on
	 * eINSTANCE, so they work only once the package implementation has been initialized.
	 */
	EClass getModel();

	EReference getModel_Budgets();

	EReference getModel_Channels();

	EReference getModel_Components();

	EReference getModel_Systems();

	EClass getBudget();

	/**
	 * Attribute getters return EAttribute for plain-valued features such as names; reference
	 * getters return EReference for links to other model objects.
	 */
	EAttribute getBudget_Name();

	EReference getBudget_QualityDefinitions();

	EClass getChannel();

	EAttribute getChannel_Name();

	EReference getChannel_QualityDefinitions();

	EClass getSingleQualityDef();

	EAttribute getSingleQualityDef_Name();

	EClass getSystem();

	EAttribute getSystem_Name();

	EReference getSystem_SubComponents();

	EReference getSystem_IndependentPredicates();

	EClass getComponent();

	EAttribute getComponent_Name();

	EReference getComponent_ComponentRules();

	EClass getComponentRules();

	EClass getConfigurations();

	EReference getConfigurations_Configuration();

	EClass getConfiguration();

	EReference getConfiguration_ConfigBody();

	EAttribute getConfiguration_Name();

	EClass getConfigurationBody();

	EReference getConfigurationBody_Supports();

	EReference getConfigurationBody_Requires();

	EReference getConfigurationBody_Inputs();

	EReference getConfigurationBody_Outputs();

	EReference getConfigurationBody_Qualities();

	EReference getConfigurationBody_IndependentPredicates();

	EReference getConfigurationBody_SubComponents();

	EClass getSupportsPredicate();

	EReference getSupportsPredicate_Environment();

	EAttribute getSupportsPredicate_Name();

	EReference getSupportsPredicate_Array();

	EReference getSupportsPredicate_Predicates();

	EClass getRequiresPredicate();

	EReference getRequiresPredicate_Environment();

	EAttribute getRequiresPredicate_Name();

	EReference getRequiresPredicate_Array();

	EReference getRequiresPredicate_Predicates();

	EClass getInputsPredicate();

	EReference getInputsPredicate_Channel();

	EAttribute getInputsPredicate_Name();

	EReference getInputsPredicate_Array();

	EReference getInputsPredicate_Predicates();

	EClass getOutputsPredicate();

	EReference getOutputsPredicate_Channel();

	EAttribute getOutputsPredicate_Name();

	EReference getOutputsPredicate_Array();

	EReference getOutputsPredicate_Predicates();

	EClass getPredicateBlock();

	EReference getPredicateBlock_Predicates();

	EClass getIndependentPredicate();

	EClass getQualityPredicate();

	EClass getSubComponentPredicate();

	EReference getSubComponentPredicate_Type();

	EAttribute getSubComponentPredicate_Name();

	EReference getSubComponentPredicate_Array();

	EClass getQualityDeclaration();

	EAttribute getQualityDeclaration_Name();

	EReference getQualityDeclaration_Expr();

	/**
	 * Classes with a feature count of 0, such as Predicate, have only a classifier getter and no
	 * feature getters.
	 */
	EClass getPredicate();

	EClass getAndPredicate();

	EReference getAndPredicate_SubPredicates();

	EClass getOrPredicate();

	EReference getOrPredicate_SubPredicates();

	EClass getBoolExpression();

	EReference getBoolExpression_Left();

	EAttribute getBoolExpression_Op();

	EReference getBoolExpression_Right();

	/**
	 * ComparisonExpression exposes only getComparisonExpression_Operator here; its LEFT, OP and
	 * RIGHT slots have no getters named for ComparisonExpression.
	 */
	EClass getComparisonExpression();

	EAttribute getComparisonExpression_Operator();

	EClass getExpression();

	EClass getSubExpression();

	EClass getAdditiveExpression();

	EReference getAdditiveExpression_Left();

	EAttribute getAdditiveExpression_Op();

	EReference getAdditiveExpression_Right();

	/**
	 * MultiplicativeExpression, Term and NonQualityExpressionTerm have classifier getters only,
	 * although the first two carry three feature IDs above.
	 */
	EClass getMultiplicativeExpression();

	EClass getTerm();

	EClass getNonQualityExpressionTerm();

	EClass getCallExpression();

	EAttribute getCallExpression_FunctionCall();

	EReference getCallExpression_Params();

	EClass getInlineArrayExpression();

	EReference getInlineArrayExpression_Items();

	EClass getInlineObjectExpression();

	EReference getInlineObjectExpression_Properties();

	EClass getPropertyDeclaration();

	EAttribute getPropertyDeclaration_Name();

	EReference getPropertyDeclaration_Value();

	EClass getBracketedExpression();

	EReference getBracketedExpression_Expr();

	EClass getUnaryExpression();

	EReference getUnaryExpression_Expr();

	EClass getQualityExpression();

	EAttribute getQualityExpression_QualityName();

	EClass getArrayIndex();

	EReference getArrayIndex_ArrayExpr();

	EAttribute getArrayIndex_AnyIndex();

	EClass getLiteral();

	EClass getIntLiteral();

	EAttribute getIntLiteral_Value();

	EClass getStringLiteral();

	EAttribute getStringLiteral_Text();

	EClass getInPredicate();

	EReference getInPredicate_Quality();

	EReference getInPredicate_Array();

	EClass getRunsOnPredicate();

	EReference getRunsOnPredicate_Guest();

	EReference getRunsOnPredicate_Host();

	EClass getOutputsToPredicate();

	EReference getOutputsToPredicate_Producer();

	EReference getOutputsToPredicate_Consumer();

	EClass getConfiguredAsPredicate();

	EReference getConfiguredAsPredicate_Component();

	EAttribute getConfiguredAsPredicate_Configuration();

	EClass getImplicationPredicate();

	EReference getImplicationPredicate_Antecedent();

	EReference getImplicationPredicate_Consequent();

	EClass getPropertyAccessExpression();

	EReference getPropertyAccessExpression_Object();

	EAttribute getPropertyAccessExpression_PropertyName();

	EClass getArrayAccessExpression();

	EReference getArrayAccessExpression_Array();

	EReference getArrayAccessExpression_Index();

	/**
	 * Returns the factory paired with this package, through which instances of its classes are
	 * created.
	 */
	FitLangFactory getFitLangFactory();

	/**
	 * Caches every metamodel object as a constant field. Each field is read from eINSTANCE when
	 * Literals is first initialized, so referencing any field here forces
	 * FitLangPackageImpl.init() first. The values equal what the getters returned at that moment.
	 */
	public interface Literals {
		/**
		 * Unlike the outer int MODEL, this MODEL is the EClass object itself; the same name means
		 * an object here and a number outside, so an unqualified reference depends on which
		 * interface is in scope.
		 */
		EClass MODEL = eINSTANCE.getModel();

		EReference MODEL__BUDGETS = eINSTANCE.getModel_Budgets();

		EReference MODEL__CHANNELS = eINSTANCE.getModel_Channels();

		EReference MODEL__COMPONENTS = eINSTANCE.getModel_Components();

		EReference MODEL__SYSTEMS = eINSTANCE.getModel_Systems();

		EClass BUDGET = eINSTANCE.getBudget();

		EAttribute BUDGET__NAME = eINSTANCE.getBudget_Name();

		/**
		 * Long initializers are wrapped over two lines; each still makes a single getter call on
		 * eINSTANCE.
		 */
		EReference BUDGET__QUALITY_DEFINITIONS = eINSTANCE
				.getBudget_QualityDefinitions();

		EClass CHANNEL = eINSTANCE.getChannel();

		EAttribute CHANNEL__NAME = eINSTANCE.getChannel_Name();

		EReference CHANNEL__QUALITY_DEFINITIONS = eINSTANCE
				.getChannel_QualityDefinitions();

		EClass SINGLE_QUALITY_DEF = eINSTANCE.getSingleQualityDef();

		EAttribute SINGLE_QUALITY_DEF__NAME = eINSTANCE.getSingleQualityDef_Name();

		EClass SYSTEM = eINSTANCE.getSystem();

		EAttribute SYSTEM__NAME = eINSTANCE.getSystem_Name();

		EReference SYSTEM__SUB_COMPONENTS = eINSTANCE.getSystem_SubComponents();

		EReference SYSTEM__INDEPENDENT_PREDICATES = eINSTANCE
				.getSystem_IndependentPredicates();

		EClass COMPONENT = eINSTANCE.getComponent();

		EAttribute COMPONENT__NAME = eINSTANCE.getComponent_Name();

		EReference COMPONENT__COMPONENT_RULES = eINSTANCE.getComponent_ComponentRules();

		EClass COMPONENT_RULES = eINSTANCE.getComponentRules();

		EClass CONFIGURATIONS = eINSTANCE.getConfigurations();

		EReference CONFIGURATIONS__CONFIGURATION = eINSTANCE
				.getConfigurations_Configuration();

		EClass CONFIGURATION = eINSTANCE.getConfiguration();

		EReference CONFIGURATION__CONFIG_BODY = eINSTANCE.getConfiguration_ConfigBody();

		EAttribute CONFIGURATION__NAME = eINSTANCE.getConfiguration_Name();

		EClass CONFIGURATION_BODY = eINSTANCE.getConfigurationBody();

		EReference CONFIGURATION_BODY__SUPPORTS = eINSTANCE
				.getConfigurationBody_Supports();

		EReference CONFIGURATION_BODY__REQUIRES = eINSTANCE
				.getConfigurationBody_Requires();

		EReference CONFIGURATION_BODY__INPUTS = eINSTANCE.getConfigurationBody_Inputs();

		EReference CONFIGURATION_BODY__OUTPUTS = eINSTANCE
				.getConfigurationBody_Outputs();

		EReference CONFIGURATION_BODY__QUALITIES = eINSTANCE
				.getConfigurationBody_Qualities();

		/**
		 * The Literals fields follow the outer constants' names one for one, but exist only where
		 * a getter exists, e.g. there is no Literals entry for COMPARISON_EXPRESSION__LEFT.
		 */
		EReference CONFIGURATION_BODY__INDEPENDENT_PREDICATES = eINSTANCE
				.getConfigurationBody_IndependentPredicates();

		EReference CONFIGURATION_BODY__SUB_COMPONENTS = eINSTANCE
				.getConfigurationBody_SubComponents();

		EClass SUPPORTS_PREDICATE = eINSTANCE.getSupportsPredicate();

		EReference SUPPORTS_PREDICATE__ENVIRONMENT = eINSTANCE
				.getSupportsPredicate_Environment();

		EAttribute SUPPORTS_PREDICATE__NAME = eINSTANCE.getSupportsPredicate_Name();

		EReference SUPPORTS_PREDICATE__ARRAY = eINSTANCE.getSupportsPredicate_Array();

		EReference SUPPORTS_PREDICATE__PREDICATES = eINSTANCE
				.getSupportsPredicate_Predicates();

		EClass REQUIRES_PREDICATE = eINSTANCE.getRequiresPredicate();

		EReference REQUIRES_PREDICATE__ENVIRONMENT = eINSTANCE
				.getRequiresPredicate_Environment();

		EAttribute REQUIRES_PREDICATE__NAME = eINSTANCE.getRequiresPredicate_Name();

		EReference REQUIRES_PREDICATE__ARRAY = eINSTANCE.getRequiresPredicate_Array();

		EReference REQUIRES_PREDICATE__PREDICATES = eINSTANCE
				.getRequiresPredicate_Predicates();

		EClass INPUTS_PREDICATE = eINSTANCE.getInputsPredicate();

		EReference INPUTS_PREDICATE__CHANNEL = eINSTANCE.getInputsPredicate_Channel();

		EAttribute INPUTS_PREDICATE__NAME = eINSTANCE.getInputsPredicate_Name();

		EReference INPUTS_PREDICATE__ARRAY = eINSTANCE.getInputsPredicate_Array();

		EReference INPUTS_PREDICATE__PREDICATES = eINSTANCE
				.getInputsPredicate_Predicates();

		EClass OUTPUTS_PREDICATE = eINSTANCE.getOutputsPredicate();

		EReference OUTPUTS_PREDICATE__CHANNEL = eINSTANCE.getOutputsPredicate_Channel();

		EAttribute OUTPUTS_PREDICATE__NAME = eINSTANCE.getOutputsPredicate_Name();

		EReference OUTPUTS_PREDICATE__ARRAY = eINSTANCE.getOutputsPredicate_Array();

		EReference OUTPUTS_PREDICATE__PREDICATES = eINSTANCE
				.getOutputsPredicate_Predicates();

		EClass PREDICATE_BLOCK = eINSTANCE.getPredicateBlock();

		EReference PREDICATE_BLOCK__PREDICATES = eINSTANCE
				.getPredicateBlock_Predicates();

		EClass INDEPENDENT_PREDICATE = eINSTANCE.getIndependentPredicate();

		EClass QUALITY_PREDICATE = eINSTANCE.getQualityPredicate();

		EClass SUB_COMPONENT_PREDICATE = eINSTANCE.getSubComponentPredicate();

		EReference SUB_COMPONENT_PREDICATE__TYPE = eINSTANCE
				.getSubComponentPredicate_Type();

		EAttribute SUB_COMPONENT_PREDICATE__NAME = eINSTANCE
				.getSubComponentPredicate_Name();

		EReference SUB_COMPONENT_PREDICATE__ARRAY = eINSTANCE
				.getSubComponentPredicate_Array();

		EClass QUALITY_DECLARATION = eINSTANCE.getQualityDeclaration();

		EAttribute QUALITY_DECLARATION__NAME = eINSTANCE.getQualityDeclaration_Name();

		EReference QUALITY_DECLARATION__EXPR = eINSTANCE.getQualityDeclaration_Expr();

		EClass PREDICATE = eINSTANCE.getPredicate();

		EClass AND_PREDICATE = eINSTANCE.getAndPredicate();

		EReference AND_PREDICATE__SUB_PREDICATES = eINSTANCE
				.getAndPredicate_SubPredicates();

		EClass OR_PREDICATE = eINSTANCE.getOrPredicate();

		EReference OR_PREDICATE__SUB_PREDICATES = eINSTANCE
				.getOrPredicate_SubPredicates();

		EClass BOOL_EXPRESSION = eINSTANCE.getBoolExpression();

		EReference BOOL_EXPRESSION__LEFT = eINSTANCE.getBoolExpression_Left();

		EAttribute BOOL_EXPRESSION__OP = eINSTANCE.getBoolExpression_Op();

		EReference BOOL_EXPRESSION__RIGHT = eINSTANCE.getBoolExpression_Right();

		EClass COMPARISON_EXPRESSION = eINSTANCE.getComparisonExpression();

		/**
		 * Only OPERATOR gets a Literals entry for ComparisonExpression, matching the single
		 * feature getter declared for it above.
		 */
		EAttribute COMPARISON_EXPRESSION__OPERATOR = eINSTANCE
				.getComparisonExpression_Operator();

		EClass EXPRESSION = eINSTANCE.getExpression();

		EClass SUB_EXPRESSION = eINSTANCE.getSubExpression();

		EClass ADDITIVE_EXPRESSION = eINSTANCE.getAdditiveExpression();

		EReference ADDITIVE_EXPRESSION__LEFT = eINSTANCE.getAdditiveExpression_Left();

		EAttribute ADDITIVE_EXPRESSION__OP = eINSTANCE.getAdditiveExpression_Op();

		EReference ADDITIVE_EXPRESSION__RIGHT = eINSTANCE.getAdditiveExpression_Right();

		EClass MULTIPLICATIVE_EXPRESSION = eINSTANCE.getMultiplicativeExpression();

		EClass TERM = eINSTANCE.getTerm();

		EClass NON_QUALITY_EXPRESSION_TERM = eINSTANCE.getNonQualityExpressionTerm();

		EClass CALL_EXPRESSION = eINSTANCE.getCallExpression();

		EAttribute CALL_EXPRESSION__FUNCTION_CALL = eINSTANCE
				.getCallExpression_FunctionCall();

		EReference CALL_EXPRESSION__PARAMS = eINSTANCE.getCallExpression_Params();

		EClass INLINE_ARRAY_EXPRESSION = eINSTANCE.getInlineArrayExpression();

		EReference INLINE_ARRAY_EXPRESSION__ITEMS = eINSTANCE
				.getInlineArrayExpression_Items();

		EClass INLINE_OBJECT_EXPRESSION = eINSTANCE.getInlineObjectExpression();

		EReference INLINE_OBJECT_EXPRESSION__PROPERTIES = eINSTANCE
				.getInlineObjectExpression_Properties();

		EClass PROPERTY_DECLARATION = eINSTANCE.getPropertyDeclaration();

		EAttribute PROPERTY_DECLARATION__NAME = eINSTANCE.getPropertyDeclaration_Name();

		EReference PROPERTY_DECLARATION__VALUE = eINSTANCE
				.getPropertyDeclaration_Value();

		EClass BRACKETED_EXPRESSION = eINSTANCE.getBracketedExpression();

		EReference BRACKETED_EXPRESSION__EXPR = eINSTANCE.getBracketedExpression_Expr();

		EClass UNARY_EXPRESSION = eINSTANCE.getUnaryExpression();

		EReference UNARY_EXPRESSION__EXPR = eINSTANCE.getUnaryExpression_Expr();

		EClass QUALITY_EXPRESSION = eINSTANCE.getQualityExpression();

		EAttribute QUALITY_EXPRESSION__QUALITY_NAME = eINSTANCE
				.getQualityExpression_QualityName();

		EClass ARRAY_INDEX = eINSTANCE.getArrayIndex();

		EReference ARRAY_INDEX__ARRAY_EXPR = eINSTANCE.getArrayIndex_ArrayExpr();

		EAttribute ARRAY_INDEX__ANY_INDEX = eINSTANCE.getArrayIndex_AnyIndex();

		EClass LITERAL = eINSTANCE.getLiteral();

		EClass INT_LITERAL = eINSTANCE.getIntLiteral();

		EAttribute INT_LITERAL__VALUE = eINSTANCE.getIntLiteral_Value();

		EClass STRING_LITERAL = eINSTANCE.getStringLiteral();

		EAttribute STRING_LITERAL__TEXT = eINSTANCE.getStringLiteral_Text();

		EClass IN_PREDICATE = eINSTANCE.getInPredicate();

		EReference IN_PREDICATE__QUALITY = eINSTANCE.getInPredicate_Quality();

		EReference IN_PREDICATE__ARRAY = eINSTANCE.getInPredicate_Array();

		EClass RUNS_ON_PREDICATE = eINSTANCE.getRunsOnPredicate();

		EReference RUNS_ON_PREDICATE__GUEST = eINSTANCE.getRunsOnPredicate_Guest();

		EReference RUNS_ON_PREDICATE__HOST = eINSTANCE.getRunsOnPredicate_Host();

		EClass OUTPUTS_TO_PREDICATE = eINSTANCE.getOutputsToPredicate();

		EReference OUTPUTS_TO_PREDICATE__PRODUCER = eINSTANCE
				.getOutputsToPredicate_Producer();

		EReference OUTPUTS_TO_PREDICATE__CONSUMER = eINSTANCE
				.getOutputsToPredicate_Consumer();

		EClass CONFIGURED_AS_PREDICATE = eINSTANCE.getConfiguredAsPredicate();

		EReference CONFIGURED_AS_PREDICATE__COMPONENT = eINSTANCE
				.getConfiguredAsPredicate_Component();

		EAttribute CONFIGURED_AS_PREDICATE__CONFIGURATION = eINSTANCE
				.getConfiguredAsPredicate_Configuration();

		EClass IMPLICATION_PREDICATE = eINSTANCE.getImplicationPredicate();

		EReference IMPLICATION_PREDICATE__ANTECEDENT = eINSTANCE
				.getImplicationPredicate_Antecedent();

		EReference IMPLICATION_PREDICATE__CONSEQUENT = eINSTANCE
				.getImplicationPredicate_Consequent();

		EClass PROPERTY_ACCESS_EXPRESSION = eINSTANCE.getPropertyAccessExpression();

		EReference PROPERTY_ACCESS_EXPRESSION__OBJECT = eINSTANCE
				.getPropertyAccessExpression_Object();

		EAttribute PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME = eINSTANCE
				.getPropertyAccessExpression_PropertyName();

		EClass ARRAY_ACCESS_EXPRESSION = eINSTANCE.getArrayAccessExpression();

		EReference ARRAY_ACCESS_EXPRESSION__ARRAY = eINSTANCE
				.getArrayAccessExpression_Array();

		/**
		 * Last Literals entry. A new getter added above would need a matching field here to be
		 * reachable through Literals.
		 */
		EReference ARRAY_ACCESS_EXPRESSION__INDEX = eINSTANCE
				.getArrayAccessExpression_Index();

	}

}
