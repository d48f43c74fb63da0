package cz.cuni.mff.fitoptivis.fitLang.impl;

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
import cz.cuni.mff.fitoptivis.fitLang.FitLangFactory;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FitLangPackageImpl extends EPackageImpl implements FitLangPackage {
	private EClass modelEClass = null;

	private EClass elementEClass = null;

	private EClass verticalInterfaceEClass = null;

	private EClass horizontalInterfaceEClass = null;

	private EClass singleQualityDefEClass = null;

	private EClass systemEClass = null;

	private EClass componentEClass = null;

	private EClass componentRulesEClass = null;

	private EClass configurationsEClass = null;

	private EClass configurationEClass = null;

	private EClass configurationBodyEClass = null;

	private EClass supportsPredicateEClass = null;

	private EClass requiresPredicateEClass = null;

	private EClass inputsPredicateEClass = null;

	private EClass outputsPredicateEClass = null;

	private EClass predicateBlockEClass = null;

	private EClass independentPredicateEClass = null;

	private EClass qualityPredicateEClass = null;

	private EClass subComponentPredicateEClass = null;

	private EClass qualityDeclarationEClass = null;

	private EClass predicateEClass = null;

	private EClass andPredicateEClass = null;

	private EClass orPredicateEClass = null;

	private EClass boolExpressionEClass = null;

	private EClass comparisonExpressionEClass = null;

	private EClass expressionEClass = null;

	private EClass subExpressionEClass = null;

	private EClass additiveExpressionEClass = null;

	private EClass multiplicativeExpressionEClass = null;

	private EClass termEClass = null;

	private EClass nonQualityExpressionTermEClass = null;

	private EClass callExpressionEClass = null;

	private EClass inlineArrayExpressionEClass = null;

	private EClass inlineObjectExpressionEClass = null;

	private EClass propertyDeclarationEClass = null;

	private EClass bracketedExpressionEClass = null;

	private EClass unaryExpressionEClass = null;

	private EClass qualityExpressionEClass = null;

	private EClass arrayIndexEClass = null;

	private EClass literalEClass = null;

	private EClass intLiteralEClass = null;

	private EClass stringLiteralEClass = null;

	private EClass inPredicateEClass = null;

	private EClass runsOnPredicateEClass = null;

	private EClass outputsToPredicateEClass = null;

	private EClass implicationPredicateEClass = null;

	private EClass propertyAccessExpressionEClass = null;

	private EClass arrayAccessExpressionEClass = null;

	private FitLangPackageImpl() {
		super(eNS_URI, FitLangFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static FitLangPackage init() {
		if (isInited) return (FitLangPackage)EPackage.Registry.INSTANCE.getEPackage(FitLangPackage.eNS_URI);

		// Obtain or create and register package
		FitLangPackageImpl theFitLangPackage = (FitLangPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof FitLangPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new FitLangPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theFitLangPackage.createPackageContents();

		// Initialize created meta-data
		theFitLangPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFitLangPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(FitLangPackage.eNS_URI, theFitLangPackage);
		return theFitLangPackage;
	}

	public EClass getModel() {
		return modelEClass;
	}

	public EReference getModel_Elements() {
		return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}

	public EClass getElement() {
		return elementEClass;
	}

	public EAttribute getElement_Name() {
		return (EAttribute)elementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getVerticalInterface() {
		return verticalInterfaceEClass;
	}

	public EReference getVerticalInterface_QualityDefinitions() {
		return (EReference)verticalInterfaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHorizontalInterface() {
		return horizontalInterfaceEClass;
	}

	public EReference getHorizontalInterface_QualityDefinitions() {
		return (EReference)horizontalInterfaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSingleQualityDef() {
		return singleQualityDefEClass;
	}

	public EAttribute getSingleQualityDef_Name() {
		return (EAttribute)singleQualityDefEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSystem() {
		return systemEClass;
	}

	public EReference getSystem_SubComponents() {
		return (EReference)systemEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSystem_IndependentPredicates() {
		return (EReference)systemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getComponent() {
		return componentEClass;
	}

	public EReference getComponent_ComponentRules() {
		return (EReference)componentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getComponentRules() {
		return componentRulesEClass;
	}

	public EClass getConfigurations() {
		return configurationsEClass;
	}

	public EReference getConfigurations_Configuration() {
		return (EReference)configurationsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getConfiguration() {
		return configurationEClass;
	}

	public EReference getConfiguration_ConfigBody() {
		return (EReference)configurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfiguration_Name() {
		return (EAttribute)configurationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getConfigurationBody() {
		return configurationBodyEClass;
	}

	public EReference getConfigurationBody_Supports() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getConfigurationBody_Requires() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(1);
	}

	public EReference getConfigurationBody_Inputs() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(2);
	}

	public EReference getConfigurationBody_Outputs() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(3);
	}

	public EReference getConfigurationBody_Qualities() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(4);
	}

	public EReference getConfigurationBody_IndependentPredicates() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(5);
	}

	public EReference getConfigurationBody_SubComponents() {
		return (EReference)configurationBodyEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSupportsPredicate() {
		return supportsPredicateEClass;
	}

	public EReference getSupportsPredicate_Environment() {
		return (EReference)supportsPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSupportsPredicate_Name() {
		return (EAttribute)supportsPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSupportsPredicate_Array() {
		return (EReference)supportsPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSupportsPredicate_Predicates() {
		return (EReference)supportsPredicateEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRequiresPredicate() {
		return requiresPredicateEClass;
	}

	public EReference getRequiresPredicate_Environment() {
		return (EReference)requiresPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRequiresPredicate_Name() {
		return (EAttribute)requiresPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRequiresPredicate_Array() {
		return (EReference)requiresPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRequiresPredicate_Predicates() {
		return (EReference)requiresPredicateEClass.getEStructuralFeatures().get(3);
	}

	public EClass getInputsPredicate() {
		return inputsPredicateEClass;
	}

	public EReference getInputsPredicate_Channel() {
		return (EReference)inputsPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInputsPredicate_Name() {
		return (EAttribute)inputsPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getInputsPredicate_Array() {
		return (EReference)inputsPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getInputsPredicate_Predicates() {
		return (EReference)inputsPredicateEClass.getEStructuralFeatures().get(3);
	}

	public EClass getOutputsPredicate() {
		return outputsPredicateEClass;
	}

	public EReference getOutputsPredicate_Channel() {
		return (EReference)outputsPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOutputsPredicate_Name() {
		return (EAttribute)outputsPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getOutputsPredicate_Array() {
		return (EReference)outputsPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getOutputsPredicate_Predicates() {
		return (EReference)outputsPredicateEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPredicateBlock() {
		return predicateBlockEClass;
	}

	public EReference getPredicateBlock_Predicates() {
		return (EReference)predicateBlockEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIndependentPredicate() {
		return independentPredicateEClass;
	}

	public EClass getQualityPredicate() {
		return qualityPredicateEClass;
	}

	public EClass getSubComponentPredicate() {
		return subComponentPredicateEClass;
	}

	public EReference getSubComponentPredicate_Type() {
		return (EReference)subComponentPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSubComponentPredicate_Name() {
		return (EAttribute)subComponentPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSubComponentPredicate_Array() {
		return (EReference)subComponentPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EClass getQualityDeclaration() {
		return qualityDeclarationEClass;
	}

	public EAttribute getQualityDeclaration_Name() {
		return (EAttribute)qualityDeclarationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQualityDeclaration_Expr() {
		return (EReference)qualityDeclarationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPredicate() {
		return predicateEClass;
	}

	public EClass getAndPredicate() {
		return andPredicateEClass;
	}

	public EReference getAndPredicate_SubPredicates() {
		return (EReference)andPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOrPredicate() {
		return orPredicateEClass;
	}

	public EReference getOrPredicate_SubPredicates() {
		return (EReference)orPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBoolExpression() {
		return boolExpressionEClass;
	}

	public EReference getBoolExpression_Left() {
		return (EReference)boolExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBoolExpression_Op() {
		return (EAttribute)boolExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getBoolExpression_Right() {
		return (EReference)boolExpressionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getComparisonExpression() {
		return comparisonExpressionEClass;
	}

	public EAttribute getComparisonExpression_Operator() {
		return (EAttribute)comparisonExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getExpression() {
		return expressionEClass;
	}

	public EClass getSubExpression() {
		return subExpressionEClass;
	}

	public EClass getAdditiveExpression() {
		return additiveExpressionEClass;
	}

	public EReference getAdditiveExpression_Left() {
		return (EReference)additiveExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAdditiveExpression_Op() {
		return (EAttribute)additiveExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAdditiveExpression_Right() {
		return (EReference)additiveExpressionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMultiplicativeExpression() {
		return multiplicativeExpressionEClass;
	}

	public EClass getTerm() {
		return termEClass;
	}

	public EClass getNonQualityExpressionTerm() {
		return nonQualityExpressionTermEClass;
	}

	public EClass getCallExpression() {
		return callExpressionEClass;
	}

	public EAttribute getCallExpression_FunctionCall() {
		return (EAttribute)callExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCallExpression_Params() {
		return (EReference)callExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInlineArrayExpression() {
		return inlineArrayExpressionEClass;
	}

	public EReference getInlineArrayExpression_Items() {
		return (EReference)inlineArrayExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInlineObjectExpression() {
		return inlineObjectExpressionEClass;
	}

	public EReference getInlineObjectExpression_Properties() {
		return (EReference)inlineObjectExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPropertyDeclaration() {
		return propertyDeclarationEClass;
	}

	public EAttribute getPropertyDeclaration_Name() {
		return (EAttribute)propertyDeclarationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPropertyDeclaration_Value() {
		return (EReference)propertyDeclarationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getBracketedExpression() {
		return bracketedExpressionEClass;
	}

	public EReference getBracketedExpression_Expr() {
		return (EReference)bracketedExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUnaryExpression() {
		return unaryExpressionEClass;
	}

	public EReference getUnaryExpression_Expr() {
		return (EReference)unaryExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getQualityExpression() {
		return qualityExpressionEClass;
	}

	public EAttribute getQualityExpression_QualityName() {
		return (EAttribute)qualityExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getArrayIndex() {
		return arrayIndexEClass;
	}

	public EReference getArrayIndex_ArrayExpr() {
		return (EReference)arrayIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArrayIndex_AnyIndex() {
		return (EAttribute)arrayIndexEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLiteral() {
		return literalEClass;
	}

	public EClass getIntLiteral() {
		return intLiteralEClass;
	}

	public EAttribute getIntLiteral_Value() {
		return (EAttribute)intLiteralEClass.getEStructuralFeatures().get(0);
	}

	public EClass getStringLiteral() {
		return stringLiteralEClass;
	}

	public EAttribute getStringLiteral_Text() {
		return (EAttribute)stringLiteralEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInPredicate() {
		return inPredicateEClass;
	}

	public EReference getInPredicate_Quality() {
		return (EReference)inPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInPredicate_Array() {
		return (EReference)inPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRunsOnPredicate() {
		return runsOnPredicateEClass;
	}

	public EReference getRunsOnPredicate_Guest() {
		return (EReference)runsOnPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRunsOnPredicate_Host() {
		return (EReference)runsOnPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOutputsToPredicate() {
		return outputsToPredicateEClass;
	}

	public EReference getOutputsToPredicate_Producer() {
		return (EReference)outputsToPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOutputsToPredicate_Consumer() {
		return (EReference)outputsToPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getImplicationPredicate() {
		return implicationPredicateEClass;
	}

	public EReference getImplicationPredicate_Antecedent() {
		return (EReference)implicationPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getImplicationPredicate_Consequent() {
		return (EReference)implicationPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPropertyAccessExpression() {
		return propertyAccessExpressionEClass;
	}

	public EReference getPropertyAccessExpression_Object() {
		return (EReference)propertyAccessExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPropertyAccessExpression_PropertyName() {
		return (EAttribute)propertyAccessExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getArrayAccessExpression() {
		return arrayAccessExpressionEClass;
	}

	public EReference getArrayAccessExpression_Array() {
		return (EReference)arrayAccessExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getArrayAccessExpression_Index() {
		return (EReference)arrayAccessExpressionEClass.getEStructuralFeatures().get(1);
	}

	public FitLangFactory getFitLangFactory() {
		return (FitLangFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		modelEClass = createEClass(MODEL);
		createEReference(modelEClass, MODEL__ELEMENTS);

		elementEClass = createEClass(ELEMENT);
		createEAttribute(elementEClass, ELEMENT__NAME);

		verticalInterfaceEClass = createEClass(VERTICAL_INTERFACE);
		createEReference(verticalInterfaceEClass, VERTICAL_INTERFACE__QUALITY_DEFINITIONS);

		horizontalInterfaceEClass = createEClass(HORIZONTAL_INTERFACE);
		createEReference(horizontalInterfaceEClass, HORIZONTAL_INTERFACE__QUALITY_DEFINITIONS);

		singleQualityDefEClass = createEClass(SINGLE_QUALITY_DEF);
		createEAttribute(singleQualityDefEClass, SINGLE_QUALITY_DEF__NAME);

		systemEClass = createEClass(SYSTEM);
		createEReference(systemEClass, SYSTEM__SUB_COMPONENTS);
		createEReference(systemEClass, SYSTEM__INDEPENDENT_PREDICATES);

		componentEClass = createEClass(COMPONENT);
		createEReference(componentEClass, COMPONENT__COMPONENT_RULES);

		componentRulesEClass = createEClass(COMPONENT_RULES);

		configurationsEClass = createEClass(CONFIGURATIONS);
		createEReference(configurationsEClass, CONFIGURATIONS__CONFIGURATION);

		configurationEClass = createEClass(CONFIGURATION);
		createEReference(configurationEClass, CONFIGURATION__CONFIG_BODY);
		createEAttribute(configurationEClass, CONFIGURATION__NAME);

		configurationBodyEClass = createEClass(CONFIGURATION_BODY);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__SUPPORTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__REQUIRES);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__INPUTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__OUTPUTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__QUALITIES);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__INDEPENDENT_PREDICATES);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__SUB_COMPONENTS);

		supportsPredicateEClass = createEClass(SUPPORTS_PREDICATE);
		createEReference(supportsPredicateEClass, SUPPORTS_PREDICATE__ENVIRONMENT);
		createEAttribute(supportsPredicateEClass, SUPPORTS_PREDICATE__NAME);
		createEReference(supportsPredicateEClass, SUPPORTS_PREDICATE__ARRAY);
		createEReference(supportsPredicateEClass, SUPPORTS_PREDICATE__PREDICATES);

		requiresPredicateEClass = createEClass(REQUIRES_PREDICATE);
		createEReference(requiresPredicateEClass, REQUIRES_PREDICATE__ENVIRONMENT);
		createEAttribute(requiresPredicateEClass, REQUIRES_PREDICATE__NAME);
		createEReference(requiresPredicateEClass, REQUIRES_PREDICATE__ARRAY);
		createEReference(requiresPredicateEClass, REQUIRES_PREDICATE__PREDICATES);

		inputsPredicateEClass = createEClass(INPUTS_PREDICATE);
		createEReference(inputsPredicateEClass, INPUTS_PREDICATE__CHANNEL);
		createEAttribute(inputsPredicateEClass, INPUTS_PREDICATE__NAME);
		createEReference(inputsPredicateEClass, INPUTS_PREDICATE__ARRAY);
		createEReference(inputsPredicateEClass, INPUTS_PREDICATE__PREDICATES);

		outputsPredicateEClass = createEClass(OUTPUTS_PREDICATE);
		createEReference(outputsPredicateEClass, OUTPUTS_PREDICATE__CHANNEL);
		createEAttribute(outputsPredicateEClass, OUTPUTS_PREDICATE__NAME);
		createEReference(outputsPredicateEClass, OUTPUTS_PREDICATE__ARRAY);
		createEReference(outputsPredicateEClass, OUTPUTS_PREDICATE__PREDICATES);

		predicateBlockEClass = createEClass(PREDICATE_BLOCK);
		createEReference(predicateBlockEClass, PREDICATE_BLOCK__PREDICATES);

		independentPredicateEClass = createEClass(INDEPENDENT_PREDICATE);

		qualityPredicateEClass = createEClass(QUALITY_PREDICATE);

		subComponentPredicateEClass = createEClass(SUB_COMPONENT_PREDICATE);
		createEReference(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__TYPE);
		createEAttribute(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__NAME);
		createEReference(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__ARRAY);

		qualityDeclarationEClass = createEClass(QUALITY_DECLARATION);
		createEAttribute(qualityDeclarationEClass, QUALITY_DECLARATION__NAME);
		createEReference(qualityDeclarationEClass, QUALITY_DECLARATION__EXPR);

		predicateEClass = createEClass(PREDICATE);

		andPredicateEClass = createEClass(AND_PREDICATE);
		createEReference(andPredicateEClass, AND_PREDICATE__SUB_PREDICATES);

		orPredicateEClass = createEClass(OR_PREDICATE);
		createEReference(orPredicateEClass, OR_PREDICATE__SUB_PREDICATES);

		boolExpressionEClass = createEClass(BOOL_EXPRESSION);
		createEReference(boolExpressionEClass, BOOL_EXPRESSION__LEFT);
		createEAttribute(boolExpressionEClass, BOOL_EXPRESSION__OP);
		createEReference(boolExpressionEClass, BOOL_EXPRESSION__RIGHT);

		comparisonExpressionEClass = createEClass(COMPARISON_EXPRESSION);
		createEAttribute(comparisonExpressionEClass, COMPARISON_EXPRESSION__OPERATOR);

		expressionEClass = createEClass(EXPRESSION);

		subExpressionEClass = createEClass(SUB_EXPRESSION);

		additiveExpressionEClass = createEClass(ADDITIVE_EXPRESSION);
		createEReference(additiveExpressionEClass, ADDITIVE_EXPRESSION__LEFT);
		createEAttribute(additiveExpressionEClass, ADDITIVE_EXPRESSION__OP);
		createEReference(additiveExpressionEClass, ADDITIVE_EXPRESSION__RIGHT);

		multiplicativeExpressionEClass = createEClass(MULTIPLICATIVE_EXPRESSION);

		termEClass = createEClass(TERM);

		nonQualityExpressionTermEClass = createEClass(NON_QUALITY_EXPRESSION_TERM);

		callExpressionEClass = createEClass(CALL_EXPRESSION);
		createEAttribute(callExpressionEClass, CALL_EXPRESSION__FUNCTION_CALL);
		createEReference(callExpressionEClass, CALL_EXPRESSION__PARAMS);

		inlineArrayExpressionEClass = createEClass(INLINE_ARRAY_EXPRESSION);
		createEReference(inlineArrayExpressionEClass, INLINE_ARRAY_EXPRESSION__ITEMS);

		inlineObjectExpressionEClass = createEClass(INLINE_OBJECT_EXPRESSION);
		createEReference(inlineObjectExpressionEClass, INLINE_OBJECT_EXPRESSION__PROPERTIES);

		propertyDeclarationEClass = createEClass(PROPERTY_DECLARATION);
		createEAttribute(propertyDeclarationEClass, PROPERTY_DECLARATION__NAME);
		createEReference(propertyDeclarationEClass, PROPERTY_DECLARATION__VALUE);

		bracketedExpressionEClass = createEClass(BRACKETED_EXPRESSION);
		createEReference(bracketedExpressionEClass, BRACKETED_EXPRESSION__EXPR);

		unaryExpressionEClass = createEClass(UNARY_EXPRESSION);
		createEReference(unaryExpressionEClass, UNARY_EXPRESSION__EXPR);

		qualityExpressionEClass = createEClass(QUALITY_EXPRESSION);
		createEAttribute(qualityExpressionEClass, QUALITY_EXPRESSION__QUALITY_NAME);

		arrayIndexEClass = createEClass(ARRAY_INDEX);
		createEReference(arrayIndexEClass, ARRAY_INDEX__ARRAY_EXPR);
		createEAttribute(arrayIndexEClass, ARRAY_INDEX__ANY_INDEX);

		literalEClass = createEClass(LITERAL);

		intLiteralEClass = createEClass(INT_LITERAL);
		createEAttribute(intLiteralEClass, INT_LITERAL__VALUE);

		stringLiteralEClass = createEClass(STRING_LITERAL);
		createEAttribute(stringLiteralEClass, STRING_LITERAL__TEXT);

		inPredicateEClass = createEClass(IN_PREDICATE);
		createEReference(inPredicateEClass, IN_PREDICATE__QUALITY);
		createEReference(inPredicateEClass, IN_PREDICATE__ARRAY);

		runsOnPredicateEClass = createEClass(RUNS_ON_PREDICATE);
		createEReference(runsOnPredicateEClass, RUNS_ON_PREDICATE__GUEST);
		createEReference(runsOnPredicateEClass, RUNS_ON_PREDICATE__HOST);

		outputsToPredicateEClass = createEClass(OUTPUTS_TO_PREDICATE);
		createEReference(outputsToPredicateEClass, OUTPUTS_TO_PREDICATE__PRODUCER);
		createEReference(outputsToPredicateEClass, OUTPUTS_TO_PREDICATE__CONSUMER);

		implicationPredicateEClass = createEClass(IMPLICATION_PREDICATE);
		createEReference(implicationPredicateEClass, IMPLICATION_PREDICATE__ANTECEDENT);
		createEReference(implicationPredicateEClass, IMPLICATION_PREDICATE__CONSEQUENT);

		propertyAccessExpressionEClass = createEClass(PROPERTY_ACCESS_EXPRESSION);
		createEReference(propertyAccessExpressionEClass, PROPERTY_ACCESS_EXPRESSION__OBJECT);
		createEAttribute(propertyAccessExpressionEClass, PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME);

		arrayAccessExpressionEClass = createEClass(ARRAY_ACCESS_EXPRESSION);
		createEReference(arrayAccessExpressionEClass, ARRAY_ACCESS_EXPRESSION__ARRAY);
		createEReference(arrayAccessExpressionEClass, ARRAY_ACCESS_EXPRESSION__INDEX);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		verticalInterfaceEClass.getESuperTypes().add(this.getElement());
		horizontalInterfaceEClass.getESuperTypes().add(this.getElement());
		systemEClass.getESuperTypes().add(this.getElement());
		componentEClass.getESuperTypes().add(this.getElement());
		configurationsEClass.getESuperTypes().add(this.getComponentRules());
		configurationEClass.getESuperTypes().add(this.getComponentRules());
		qualityDeclarationEClass.getESuperTypes().add(this.getQualityPredicate());
		predicateEClass.getESuperTypes().add(this.getIndependentPredicate());
		andPredicateEClass.getESuperTypes().add(this.getPredicate());
		orPredicateEClass.getESuperTypes().add(this.getPredicate());
		boolExpressionEClass.getESuperTypes().add(this.getPredicate());
		comparisonExpressionEClass.getESuperTypes().add(this.getBoolExpression());
		expressionEClass.getESuperTypes().add(this.getPredicate());
		subExpressionEClass.getESuperTypes().add(this.getExpression());
		additiveExpressionEClass.getESuperTypes().add(this.getPredicate());
		additiveExpressionEClass.getESuperTypes().add(this.getSubExpression());
		multiplicativeExpressionEClass.getESuperTypes().add(this.getPredicate());
		multiplicativeExpressionEClass.getESuperTypes().add(this.getAdditiveExpression());
		termEClass.getESuperTypes().add(this.getMultiplicativeExpression());
		nonQualityExpressionTermEClass.getESuperTypes().add(this.getExpression());
		callExpressionEClass.getESuperTypes().add(this.getTerm());
		callExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		inlineArrayExpressionEClass.getESuperTypes().add(this.getExpression());
		inlineObjectExpressionEClass.getESuperTypes().add(this.getExpression());
		bracketedExpressionEClass.getESuperTypes().add(this.getTerm());
		bracketedExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		unaryExpressionEClass.getESuperTypes().add(this.getTerm());
		unaryExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		qualityExpressionEClass.getESuperTypes().add(this.getPredicate());
		qualityExpressionEClass.getESuperTypes().add(this.getTerm());
		literalEClass.getESuperTypes().add(this.getTerm());
		literalEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		intLiteralEClass.getESuperTypes().add(this.getLiteral());
		stringLiteralEClass.getESuperTypes().add(this.getLiteral());
		inPredicateEClass.getESuperTypes().add(this.getPredicate());
		runsOnPredicateEClass.getESuperTypes().add(this.getPredicate());
		outputsToPredicateEClass.getESuperTypes().add(this.getPredicate());
		implicationPredicateEClass.getESuperTypes().add(this.getPredicate());
		propertyAccessExpressionEClass.getESuperTypes().add(this.getQualityExpression());
		arrayAccessExpressionEClass.getESuperTypes().add(this.getQualityExpression());

		// Initialize classes and features
		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModel_Elements(), this.getElement(), null, "elements", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementEClass, Element.class, "Element", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, Element.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(verticalInterfaceEClass, VerticalInterface.class, "VerticalInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getVerticalInterface_QualityDefinitions(), this.getSingleQualityDef(), null, "qualityDefinitions", null, 0, -1, VerticalInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(horizontalInterfaceEClass, HorizontalInterface.class, "HorizontalInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHorizontalInterface_QualityDefinitions(), this.getSingleQualityDef(), null, "qualityDefinitions", null, 0, -1, HorizontalInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(singleQualityDefEClass, SingleQualityDef.class, "SingleQualityDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSingleQualityDef_Name(), ecorePackage.getEString(), "name", null, 0, 1, SingleQualityDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(systemEClass, cz.cuni.mff.fitoptivis.fitLang.System.class, "System", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSystem_SubComponents(), this.getSubComponentPredicate(), null, "subComponents", null, 0, -1, cz.cuni.mff.fitoptivis.fitLang.System.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSystem_IndependentPredicates(), this.getIndependentPredicate(), null, "independentPredicates", null, 0, -1, cz.cuni.mff.fitoptivis.fitLang.System.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getComponent_ComponentRules(), this.getComponentRules(), null, "componentRules", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentRulesEClass, ComponentRules.class, "ComponentRules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(configurationsEClass, Configurations.class, "Configurations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConfigurations_Configuration(), this.getConfiguration(), null, "configuration", null, 0, -1, Configurations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationEClass, Configuration.class, "Configuration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConfiguration_ConfigBody(), this.getConfigurationBody(), null, "configBody", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguration_Name(), ecorePackage.getEString(), "name", null, 0, 1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationBodyEClass, ConfigurationBody.class, "ConfigurationBody", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConfigurationBody_Supports(), this.getSupportsPredicate(), null, "supports", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Requires(), this.getRequiresPredicate(), null, "requires", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Inputs(), this.getInputsPredicate(), null, "inputs", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Outputs(), this.getOutputsPredicate(), null, "outputs", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Qualities(), this.getQualityPredicate(), null, "qualities", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_IndependentPredicates(), this.getIndependentPredicate(), null, "independentPredicates", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_SubComponents(), this.getSubComponentPredicate(), null, "subComponents", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(supportsPredicateEClass, SupportsPredicate.class, "SupportsPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSupportsPredicate_Environment(), this.getVerticalInterface(), null, "environment", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSupportsPredicate_Name(), ecorePackage.getEString(), "name", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSupportsPredicate_Array(), this.getArrayIndex(), null, "array", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSupportsPredicate_Predicates(), this.getPredicateBlock(), null, "predicates", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(requiresPredicateEClass, RequiresPredicate.class, "RequiresPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRequiresPredicate_Environment(), this.getVerticalInterface(), null, "environment", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRequiresPredicate_Name(), ecorePackage.getEString(), "name", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequiresPredicate_Array(), this.getArrayIndex(), null, "array", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequiresPredicate_Predicates(), this.getPredicateBlock(), null, "predicates", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputsPredicateEClass, InputsPredicate.class, "InputsPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInputsPredicate_Channel(), this.getHorizontalInterface(), null, "channel", null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInputsPredicate_Name(), ecorePackage.getEString(), "name", null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputsPredicate_Array(), this.getArrayIndex(), null, "array", null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputsPredicate_Predicates(), this.getPredicateBlock(), null, "predicates", null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputsPredicateEClass, OutputsPredicate.class, "OutputsPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputsPredicate_Channel(), this.getHorizontalInterface(), null, "channel", null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutputsPredicate_Name(), ecorePackage.getEString(), "name", null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsPredicate_Array(), this.getArrayIndex(), null, "array", null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsPredicate_Predicates(), this.getPredicateBlock(), null, "predicates", null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(predicateBlockEClass, PredicateBlock.class, "PredicateBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPredicateBlock_Predicates(), this.getPredicate(), null, "predicates", null, 0, -1, PredicateBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(independentPredicateEClass, IndependentPredicate.class, "IndependentPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(qualityPredicateEClass, QualityPredicate.class, "QualityPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(subComponentPredicateEClass, SubComponentPredicate.class, "SubComponentPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSubComponentPredicate_Type(), this.getComponent(), null, "type", null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSubComponentPredicate_Name(), ecorePackage.getEString(), "name", null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSubComponentPredicate_Array(), this.getArrayIndex(), null, "array", null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(qualityDeclarationEClass, QualityDeclaration.class, "QualityDeclaration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQualityDeclaration_Name(), ecorePackage.getEString(), "name", null, 0, 1, QualityDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQualityDeclaration_Expr(), this.getExpression(), null, "expr", null, 0, 1, QualityDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(predicateEClass, Predicate.class, "Predicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(andPredicateEClass, AndPredicate.class, "AndPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAndPredicate_SubPredicates(), this.getPredicate(), null, "subPredicates", null, 0, -1, AndPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(orPredicateEClass, OrPredicate.class, "OrPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOrPredicate_SubPredicates(), this.getPredicate(), null, "subPredicates", null, 0, -1, OrPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(boolExpressionEClass, BoolExpression.class, "BoolExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBoolExpression_Left(), this.getPredicate(), null, "left", null, 0, 1, BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBoolExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBoolExpression_Right(), this.getPredicate(), null, "right", null, 0, 1, BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(comparisonExpressionEClass, ComparisonExpression.class, "ComparisonExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComparisonExpression_Operator(), ecorePackage.getEString(), "operator", null, 0, 1, ComparisonExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(subExpressionEClass, SubExpression.class, "SubExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(additiveExpressionEClass, AdditiveExpression.class, "AdditiveExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAdditiveExpression_Left(), this.getExpression(), null, "left", null, 0, 1, AdditiveExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdditiveExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, AdditiveExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAdditiveExpression_Right(), this.getAdditiveExpression(), null, "right", null, 0, 1, AdditiveExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(multiplicativeExpressionEClass, MultiplicativeExpression.class, "MultiplicativeExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(termEClass, Term.class, "Term", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nonQualityExpressionTermEClass, NonQualityExpressionTerm.class, "NonQualityExpressionTerm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(callExpressionEClass, CallExpression.class, "CallExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCallExpression_FunctionCall(), ecorePackage.getEString(), "functionCall", null, 0, 1, CallExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCallExpression_Params(), this.getExpression(), null, "params", null, 0, -1, CallExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inlineArrayExpressionEClass, InlineArrayExpression.class, "InlineArrayExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInlineArrayExpression_Items(), this.getExpression(), null, "items", null, 0, -1, InlineArrayExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inlineObjectExpressionEClass, InlineObjectExpression.class, "InlineObjectExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInlineObjectExpression_Properties(), this.getPropertyDeclaration(), null, "properties", null, 0, -1, InlineObjectExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyDeclarationEClass, PropertyDeclaration.class, "PropertyDeclaration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyDeclaration_Name(), ecorePackage.getEString(), "name", null, 0, 1, PropertyDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyDeclaration_Value(), this.getExpression(), null, "value", null, 0, 1, PropertyDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bracketedExpressionEClass, BracketedExpression.class, "BracketedExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBracketedExpression_Expr(), this.getSubExpression(), null, "expr", null, 0, 1, BracketedExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unaryExpressionEClass, UnaryExpression.class, "UnaryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUnaryExpression_Expr(), this.getTerm(), null, "expr", null, 0, 1, UnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(qualityExpressionEClass, QualityExpression.class, "QualityExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQualityExpression_QualityName(), ecorePackage.getEString(), "qualityName", null, 0, 1, QualityExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayIndexEClass, ArrayIndex.class, "ArrayIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArrayIndex_ArrayExpr(), this.getSubExpression(), null, "arrayExpr", null, 0, 1, ArrayIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayIndex_AnyIndex(), ecorePackage.getEBoolean(), "anyIndex", null, 0, 1, ArrayIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(literalEClass, Literal.class, "Literal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(intLiteralEClass, IntLiteral.class, "IntLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIntLiteral_Value(), ecorePackage.getEInt(), "value", null, 0, 1, IntLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringLiteralEClass, StringLiteral.class, "StringLiteral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringLiteral_Text(), ecorePackage.getEString(), "text", null, 0, 1, StringLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inPredicateEClass, InPredicate.class, "InPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInPredicate_Quality(), this.getQualityExpression(), null, "quality", null, 0, 1, InPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInPredicate_Array(), this.getExpression(), null, "array", null, 0, 1, InPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runsOnPredicateEClass, RunsOnPredicate.class, "RunsOnPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRunsOnPredicate_Guest(), this.getQualityExpression(), null, "guest", null, 0, 1, RunsOnPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRunsOnPredicate_Host(), this.getQualityExpression(), null, "host", null, 0, 1, RunsOnPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputsToPredicateEClass, OutputsToPredicate.class, "OutputsToPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputsToPredicate_Producer(), this.getQualityExpression(), null, "producer", null, 0, 1, OutputsToPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsToPredicate_Consumer(), this.getQualityExpression(), null, "consumer", null, 0, 1, OutputsToPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(implicationPredicateEClass, ImplicationPredicate.class, "ImplicationPredicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getImplicationPredicate_Antecedent(), this.getBoolExpression(), null, "antecedent", null, 0, 1, ImplicationPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getImplicationPredicate_Consequent(), this.getPredicate(), null, "consequent", null, 0, 1, ImplicationPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyAccessExpressionEClass, PropertyAccessExpression.class, "PropertyAccessExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPropertyAccessExpression_Object(), this.getQualityExpression(), null, "object", null, 0, 1, PropertyAccessExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyAccessExpression_PropertyName(), ecorePackage.getEString(), "propertyName", null, 0, 1, PropertyAccessExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayAccessExpressionEClass, ArrayAccessExpression.class, "ArrayAccessExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArrayAccessExpression_Array(), this.getQualityExpression(), null, "array", null, 0, 1, ArrayAccessExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArrayAccessExpression_Index(), this.getArrayIndex(), null, "index", null, 0, 1, ArrayAccessExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

}
