package cz.cuni.mff.fitoptivis.fitLang.impl;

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
import cz.cuni.mff.fitoptivis.fitLang.FitLangFactory;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FitLangPackageImpl extends EPackageImpl implements FitLangPackage {
	/**
	 * Like each EClass field below, this stays null until createPackageContents assigns it, and
	 * nothing else writes it. Before that call the class getters return null, and the feature
	 * getters throw NullPointerException because they dereference the field.
	 */
	private EClass modelEClass = null;

	/**
	 * Budget instances hold a name and contained SingleQualityDef entries. Supports and requires
	 * predicates point at a Budget through a cross-reference rather than owning it.
	 */
	private EClass budgetEClass = null;

	/**
	 * Channel has the same shape as Budget (name plus contained quality definitions). Inputs and
	 * outputs predicates point at it through a cross-reference.
	 */
	private EClass channelEClass = null;

	private EClass singleQualityDefEClass = null;

	/**
	 * Bound in initializePackageContents to the fitLang System interface, written there with its
	 * full package name because a plain System would resolve to java.lang.System.
	 */
	private EClass systemEClass = null;

	private EClass componentEClass = null;

	/**
	 * ComponentRules has no features of its own. It is the supertype of Configurations and
	 * Configuration, so Component.componentRules can contain either of them.
	 */
	private EClass componentRulesEClass = null;

	private EClass configurationsEClass = null;

	private EClass configurationEClass = null;

	private EClass configurationBodyEClass = null;

	private EClass supportsPredicateEClass = null;

	private EClass requiresPredicateEClass = null;

	private EClass inputsPredicateEClass = null;

	private EClass outputsPredicateEClass = null;

	private EClass predicateBlockEClass = null;

	/**
	 * IndependentPredicate has no features and is the top of the predicate hierarchy. Predicate
	 * extends it, so every predicate and expression class can be stored in an
	 * independentPredicates list.
	 */
	private EClass independentPredicateEClass = null;

	/**
	 * QualityPredicate has no features. QualityDeclaration is its subclass, and that lets
	 * declarations go into ConfigurationBody.qualities.
	 */
	private EClass qualityPredicateEClass = null;

	private EClass subComponentPredicateEClass = null;

	private EClass qualityDeclarationEClass = null;

	/**
	 * Predicate is the common supertype of the And, Or, Bool, In, RunsOn, OutputsTo, ConfiguredAs
	 * and Implication predicates, and, through Expression, of the whole expression hierarchy.
	 */
	private EClass predicateEClass = null;

	private EClass andPredicateEClass = null;

	private EClass orPredicateEClass = null;

	private EClass boolExpressionEClass = null;

	private EClass comparisonExpressionEClass = null;

	/**
	 * Expression extends Predicate. QualityDeclaration.expr, CallExpression.params,
	 * InlineArrayExpression.items and PropertyDeclaration.value are typed with it.
	 */
	private EClass expressionEClass = null;

	private EClass subExpressionEClass = null;

	private EClass additiveExpressionEClass = null;

	private EClass multiplicativeExpressionEClass = null;

	/**
	 * Term sits under MultiplicativeExpression. The call, bracketed, unary, quality and literal
	 * classes extend it, so a single term can fill any slot typed as an additive expression, an
	 * expression or a predicate.
	 */
	private EClass termEClass = null;

	/**
	 * NonQualityExpressionTerm extends Expression directly. It is the second supertype of the
	 * call, bracketed, unary and literal classes, and QualityExpression does not take it.
	 */
	private EClass nonQualityExpressionTermEClass = null;

	private EClass callExpressionEClass = null;

	private EClass inlineArrayExpressionEClass = null;

	private EClass inlineObjectExpressionEClass = null;

	private EClass propertyDeclarationEClass = null;

	private EClass bracketedExpressionEClass = null;

	private EClass unaryExpressionEClass = null;

	/**
	 * QualityExpression is both a Predicate and a Term. PropertyAccessExpression and
	 * ArrayAccessExpression extend it, and the runs-on, outputs-to, configured-as and in
	 * predicates use it for their operands.
	 */
	private EClass qualityExpressionEClass = null;

	/**
	 * ArrayIndex holds a contained SubExpression and a boolean anyIndex flag. It is the optional
	 * array part of the supports, requires, inputs, outputs and subcomponent predicates, and the
	 * index of ArrayAccessExpression.
	 */
	private EClass arrayIndexEClass = null;

	private EClass literalEClass = null;

	private EClass intLiteralEClass = null;

	private EClass stringLiteralEClass = null;

	private EClass inPredicateEClass = null;

	private EClass runsOnPredicateEClass = null;

	private EClass outputsToPredicateEClass = null;

	private EClass configuredAsPredicateEClass = null;

	private EClass implicationPredicateEClass = null;

	private EClass propertyAccessExpressionEClass = null;

	private EClass arrayAccessExpressionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private FitLangPackageImpl() {
		// The URI passed here is the same one that init() looks up and registers and that
		// initializePackageContents sets as the nsURI. The factory passed here is what
		// getEFactoryInstance returns, which is the value getFitLangFactory casts.
		super("http://www.cuni.cz/mff/fitoptivis/FitLang", FitLangFactory.eINSTANCE);
	}

	/**
	 * This flag is static, so it is shared by every caller in the class loader. Once it is true,
	 * init() never builds again and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * or returns the registered package if that was already done.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static FitLangPackage init() {
		// On repeat calls, return whatever the global registry holds under the namespace URI
		// instead of building a second package.
		if (isInited)
			return (FitLangPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.cuni.cz/mff/fitoptivis/FitLang");

		// Obtain or create and register package
		FitLangPackageImpl theFitLangPackage = (FitLangPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.cuni.cz/mff/fitoptivis/FitLang") instanceof FitLangPackageImpl
						? EPackage.Registry.INSTANCE.get("http://www.cuni.cz/mff/fitoptivis/FitLang") : new FitLangPackageImpl());

		// The flag is raised before the metamodel is built. A nested call to init() made while
		// createPackageContents or initializePackageContents is running therefore takes the
		// registry path above instead of starting over.
		isInited = true;

		// Create package meta-data objects
		theFitLangPackage.createPackageContents();

		// Initialize created meta-data
		theFitLangPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFitLangPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.cuni.cz/mff/fitoptivis/FitLang", theFitLangPackage);
		// The caller receives the same instance that was just stored in the registry, so later
		// init() calls return this object.
		return theFitLangPackage;
	}

	/**
	 * Returns the Model class. It is the only class whose references hold budgets, channels,
	 * components and systems together.
	 */
	@Override
	public EClass getModel() {
		return modelEClass;
	}

	/**
	 * Index 0 works because budgets is the first feature created for modelEClass in
	 * createPackageContents. Reordering those four createEReference calls would shift this index
	 * and the next three.
	 */
	@Override
	public EReference getModel_Budgets() {
		return (EReference) modelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 matches channels being the second feature created for modelEClass.
	 */
	@Override
	public EReference getModel_Channels() {
		return (EReference) modelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 matches components being the third feature created for modelEClass.
	 */
	@Override
	public EReference getModel_Components() {
		return (EReference) modelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 matches systems being the last of the four Model features.
	 */
	@Override
	public EReference getModel_Systems() {
		return (EReference) modelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getBudget() {
		return budgetEClass;
	}

	/**
	 * The name attribute is created before the qualityDefinitions reference, so it sits at index
	 * 0. The cast to EAttribute relies on that order: moving a reference to index 0 would make it
	 * fail with ClassCastException.
	 */
	@Override
	public EAttribute getBudget_Name() {
		return (EAttribute) budgetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 holds qualityDefinitions, a contained list of SingleQualityDef typed in
	 * initializePackageContents.
	 */
	@Override
	public EReference getBudget_QualityDefinitions() {
		return (EReference) budgetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getChannel() {
		return channelEClass;
	}

	/**
	 * Channel repeats the Budget layout: name at index 0 and qualityDefinitions at index 1, both
	 * created in that order.
	 */
	@Override
	public EAttribute getChannel_Name() {
		return (EAttribute) channelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getChannel_QualityDefinitions() {
		return (EReference) channelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSingleQualityDef() {
		return singleQualityDefEClass;
	}

	/**
	 * SingleQualityDef has one feature, its name, so index 0 is the only valid position.
	 */
	@Override
	public EAttribute getSingleQualityDef_Name() {
		return (EAttribute) singleQualityDefEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSystem() {
		return systemEClass;
	}

	/**
	 * System features are created in the order name, subComponents, independentPredicates, which
	 * gives indices 0, 1 and 2 here and in the next two getters.
	 */
	@Override
	public EAttribute getSystem_Name() {
		return (EAttribute) systemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSystem_SubComponents() {
		return (EReference) systemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSystem_IndependentPredicates() {
		return (EReference) systemEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getComponent() {
		return componentEClass;
	}

	/**
	 * The Component name is at index 0 and componentRules at index 1. componentRules is a single
	 * contained value whose type is ComponentRules, so it holds a Configurations or a
	 * Configuration.
	 */
	@Override
	public EAttribute getComponent_Name() {
		return (EAttribute) componentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getComponent_ComponentRules() {
		return (EReference) componentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getComponentRules() {
		return componentRulesEClass;
	}

	@Override
	public EClass getConfigurations() {
		return configurationsEClass;
	}

	/**
	 * Configurations has exactly one feature, a contained list of Configuration objects.
	 */
	@Override
	public EReference getConfigurations_Configuration() {
		return (EReference) configurationsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConfiguration() {
		return configurationEClass;
	}

	/**
	 * Configuration creates its configBody reference before its name attribute. The reference is
	 * therefore at index 0 and the name at index 1, the reverse of the Budget and Component
	 * layout.
	 */
	@Override
	public EReference getConfiguration_ConfigBody() {
		return (EReference) configurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConfiguration_Name() {
		return (EAttribute) configurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConfigurationBody() {
		return configurationBodyEClass;
	}

	/**
	 * ConfigurationBody features are created in the order supports, requires, inputs, outputs,
	 * qualities, independentPredicates, subComponents, giving indices 0 to 6 in this getter and
	 * the six that follow.
	 */
	@Override
	public EReference getConfigurationBody_Supports() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConfigurationBody_Requires() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConfigurationBody_Inputs() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getConfigurationBody_Outputs() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getConfigurationBody_Qualities() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getConfigurationBody_IndependentPredicates() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getConfigurationBody_SubComponents() {
		return (EReference) configurationBodyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getSupportsPredicate() {
		return supportsPredicateEClass;
	}

	/**
	 * The supports, requires, inputs and outputs predicates share one layout: a cross-reference at
	 * index 0, name at index 1, array at index 2, predicates at index 3. For supports, the
	 * cross-reference is to a Budget called environment.
	 */
	@Override
	public EReference getSupportsPredicate_Environment() {
		return (EReference) supportsPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSupportsPredicate_Name() {
		return (EAttribute) supportsPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSupportsPredicate_Array() {
		return (EReference) supportsPredicateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSupportsPredicate_Predicates() {
		return (EReference) supportsPredicateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getRequiresPredicate() {
		return requiresPredicateEClass;
	}

	/**
	 * Same four-slot layout as SupportsPredicate; here too the index-0 cross-reference is
	 * environment and points at a Budget.
	 */
	@Override
	public EReference getRequiresPredicate_Environment() {
		return (EReference) requiresPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRequiresPredicate_Name() {
		return (EAttribute) requiresPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRequiresPredicate_Array() {
		return (EReference) requiresPredicateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRequiresPredicate_Predicates() {
		return (EReference) requiresPredicateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getInputsPredicate() {
		return inputsPredicateEClass;
	}

	/**
	 * For inputs and outputs predicates the index-0 cross-reference is named channel and points at
	 * a Channel instead of a Budget; the other three slots match SupportsPredicate.
	 */
	@Override
	public EReference getInputsPredicate_Channel() {
		return (EReference) inputsPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInputsPredicate_Name() {
		return (EAttribute) inputsPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getInputsPredicate_Array() {
		return (EReference) inputsPredicateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getInputsPredicate_Predicates() {
		return (EReference) inputsPredicateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getOutputsPredicate() {
		return outputsPredicateEClass;
	}

	@Override
	public EReference getOutputsPredicate_Channel() {
		return (EReference) outputsPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOutputsPredicate_Name() {
		return (EAttribute) outputsPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getOutputsPredicate_Array() {
		return (EReference) outputsPredicateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getOutputsPredicate_Predicates() {
		return (EReference) outputsPredicateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPredicateBlock() {
		return predicateBlockEClass;
	}

	/**
	 * PredicateBlock has a single feature, a contained list of Predicate objects, at index 0.
	 */
	@Override
	public EReference getPredicateBlock_Predicates() {
		return (EReference) predicateBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIndependentPredicate() {
		return independentPredicateEClass;
	}

	@Override
	public EClass getQualityPredicate() {
		return qualityPredicateEClass;
	}

	@Override
	public EClass getSubComponentPredicate() {
		return subComponentPredicateEClass;
	}

	/**
	 * SubComponentPredicate creates type, name and array in that order. type, at index 0, is a
	 * non-containment reference to a Component.
	 */
	@Override
	public EReference getSubComponentPredicate_Type() {
		return (EReference) subComponentPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSubComponentPredicate_Name() {
		return (EAttribute) subComponentPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSubComponentPredicate_Array() {
		return (EReference) subComponentPredicateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getQualityDeclaration() {
		return qualityDeclarationEClass;
	}

	/**
	 * QualityDeclaration keeps name at index 0 and the contained expr at index 1.
	 */
	@Override
	public EAttribute getQualityDeclaration_Name() {
		return (EAttribute) qualityDeclarationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getQualityDeclaration_Expr() {
		return (EReference) qualityDeclarationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPredicate() {
		return predicateEClass;
	}

	@Override
	public EClass getAndPredicate() {
		return andPredicateEClass;
	}

	/**
	 * And and Or predicates each have one feature, a contained list of sub-predicates at index 0.
	 */
	@Override
	public EReference getAndPredicate_SubPredicates() {
		return (EReference) andPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getOrPredicate() {
		return orPredicateEClass;
	}

	@Override
	public EReference getOrPredicate_SubPredicates() {
		return (EReference) orPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBoolExpression() {
		return boolExpressionEClass;
	}

	/**
	 * BoolExpression creates left, op and right in that order. The references are at indices 0 and
	 * 2 and the string attribute op is between them at index 1.
	 */
	@Override
	public EReference getBoolExpression_Left() {
		return (EReference) boolExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBoolExpression_Op() {
		return (EAttribute) boolExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getBoolExpression_Right() {
		return (EReference) boolExpressionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getComparisonExpression() {
		return comparisonExpressionEClass;
	}

	/**
	 * ComparisonExpression declares only operator, so its own list has it at index 0. The
	 * inherited left, op and right are not in getEStructuralFeatures, which lists only a class's
	 * own features.
	 */
	@Override
	public EAttribute getComparisonExpression_Operator() {
		return (EAttribute) comparisonExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getExpression() {
		return expressionEClass;
	}

	@Override
	public EClass getSubExpression() {
		return subExpressionEClass;
	}

	@Override
	public EClass getAdditiveExpression() {
		return additiveExpressionEClass;
	}

	/**
	 * AdditiveExpression uses the BoolExpression pattern: left reference at 0, op attribute at 1,
	 * right reference at 2.
	 */
	@Override
	public EReference getAdditiveExpression_Left() {
		return (EReference) additiveExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAdditiveExpression_Op() {
		return (EAttribute) additiveExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAdditiveExpression_Right() {
		return (EReference) additiveExpressionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMultiplicativeExpression() {
		return multiplicativeExpressionEClass;
	}

	@Override
	public EClass getTerm() {
		return termEClass;
	}

	@Override
	public EClass getNonQualityExpressionTerm() {
		return nonQualityExpressionTermEClass;
	}

	@Override
	public EClass getCallExpression() {
		return callExpressionEClass;
	}

	/**
	 * The functionCall string attribute is created first, at index 0, and the params list second,
	 * at index 1.
	 */
	@Override
	public EAttribute getCallExpression_FunctionCall() {
		return (EAttribute) callExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCallExpression_Params() {
		return (EReference) callExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInlineArrayExpression() {
		return inlineArrayExpressionEClass;
	}

	/**
	 * InlineArrayExpression and InlineObjectExpression each own one list, items and properties, at
	 * index 0.
	 */
	@Override
	public EReference getInlineArrayExpression_Items() {
		return (EReference) inlineArrayExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getInlineObjectExpression() {
		return inlineObjectExpressionEClass;
	}

	@Override
	public EReference getInlineObjectExpression_Properties() {
		return (EReference) inlineObjectExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPropertyDeclaration() {
		return propertyDeclarationEClass;
	}

	/**
	 * PropertyDeclaration pairs a name attribute at index 0 with a contained value expression at
	 * index 1. The properties list of an InlineObjectExpression holds these.
	 */
	@Override
	public EAttribute getPropertyDeclaration_Name() {
		return (EAttribute) propertyDeclarationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPropertyDeclaration_Value() {
		return (EReference) propertyDeclarationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getBracketedExpression() {
		return bracketedExpressionEClass;
	}

	/**
	 * Bracketed and unary expressions each contain one child at index 0: a SubExpression for
	 * bracketed and a Term for unary.
	 */
	@Override
	public EReference getBracketedExpression_Expr() {
		return (EReference) bracketedExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUnaryExpression() {
		return unaryExpressionEClass;
	}

	@Override
	public EReference getUnaryExpression_Expr() {
		return (EReference) unaryExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getQualityExpression() {
		return qualityExpressionEClass;
	}

	@Override
	public EAttribute getQualityExpression_QualityName() {
		return (EAttribute) qualityExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getArrayIndex() {
		return arrayIndexEClass;
	}

	/**
	 * ArrayIndex creates arrayExpr before anyIndex, so the contained expression is at 0 and the
	 * boolean attribute at 1.
	 */
	@Override
	public EReference getArrayIndex_ArrayExpr() {
		return (EReference) arrayIndexEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArrayIndex_AnyIndex() {
		return (EAttribute) arrayIndexEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLiteral() {
		return literalEClass;
	}

	@Override
	public EClass getIntLiteral() {
		return intLiteralEClass;
	}

	/**
	 * IntLiteral and StringLiteral each have one attribute at index 0: value of type EInt and text
	 * of type EString.
	 */
	@Override
	public EAttribute getIntLiteral_Value() {
		return (EAttribute) intLiteralEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStringLiteral() {
		return stringLiteralEClass;
	}

	@Override
	public EAttribute getStringLiteral_Text() {
		return (EAttribute) stringLiteralEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getInPredicate() {
		return inPredicateEClass;
	}

	/**
	 * InPredicate creates quality then array, so quality is at 0 and array at 1. quality is typed
	 * QualityExpression and array is typed Expression.
	 */
	@Override
	public EReference getInPredicate_Quality() {
		return (EReference) inPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getInPredicate_Array() {
		return (EReference) inPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRunsOnPredicate() {
		return runsOnPredicateEClass;
	}

	/**
	 * RunsOn, OutputsTo and Implication predicates each own two contained references, created in
	 * the order these getters read them (guest/host, producer/consumer, antecedent/consequent).
	 */
	@Override
	public EReference getRunsOnPredicate_Guest() {
		return (EReference) runsOnPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRunsOnPredicate_Host() {
		return (EReference) runsOnPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOutputsToPredicate() {
		return outputsToPredicateEClass;
	}

	@Override
	public EReference getOutputsToPredicate_Producer() {
		return (EReference) outputsToPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOutputsToPredicate_Consumer() {
		return (EReference) outputsToPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConfiguredAsPredicate() {
		return configuredAsPredicateEClass;
	}

	/**
	 * ConfiguredAsPredicate mixes kinds: a contained QualityExpression component at index 0 and a
	 * plain string configuration attribute at index 1.
	 */
	@Override
	public EReference getConfiguredAsPredicate_Component() {
		return (EReference) configuredAsPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConfiguredAsPredicate_Configuration() {
		return (EAttribute) configuredAsPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getImplicationPredicate() {
		return implicationPredicateEClass;
	}

	@Override
	public EReference getImplicationPredicate_Antecedent() {
		return (EReference) implicationPredicateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getImplicationPredicate_Consequent() {
		return (EReference) implicationPredicateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPropertyAccessExpression() {
		return propertyAccessExpressionEClass;
	}

	/**
	 * PropertyAccessExpression holds object at 0 and propertyName at 1. object is typed
	 * QualityExpression, so accesses can nest, for example a property of a property.
	 */
	@Override
	public EReference getPropertyAccessExpression_Object() {
		return (EReference) propertyAccessExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPropertyAccessExpression_PropertyName() {
		return (EAttribute) propertyAccessExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getArrayAccessExpression() {
		return arrayAccessExpressionEClass;
	}

	/**
	 * ArrayAccessExpression holds array at 0, typed QualityExpression, and index at 1, typed
	 * ArrayIndex.
	 */
	@Override
	public EReference getArrayAccessExpression_Array() {
		return (EReference) arrayAccessExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getArrayAccessExpression_Index() {
		return (EReference) arrayAccessExpressionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The cast is valid because the constructor passes FitLangFactory.eINSTANCE as the package's
	 * factory.
	 */
	@Override
	public FitLangFactory getFitLangFactory() {
		return (FitLangFactory) getEFactoryInstance();
	}

	/**
	 * This per-instance flag, unlike the static isInited, only stops this one object from creating
	 * its classes twice.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Without this guard a second call would replace every EClass field with fresh, empty
		// classes. Features already handed out would then no longer belong to the classes the
		// getters return.
		if (isCreated)
			return;
		// The flag is set before any class is created, so a call made again during creation
		// returns at once.
		isCreated = true;

		// Create classes and their features
		modelEClass = createEClass(MODEL);
		// createEReference adds the new feature to the end of the owner's list. The position set
		// by these four calls is what getModel_Budgets through getModel_Systems read back.
		createEReference(modelEClass, MODEL__BUDGETS);
		createEReference(modelEClass, MODEL__CHANNELS);
		createEReference(modelEClass, MODEL__COMPONENTS);
		createEReference(modelEClass, MODEL__SYSTEMS);

		// Only shells are made here: a class with features identified by ID. Feature names, types
		// and bounds stay unset until initializePackageContents.
		budgetEClass = createEClass(BUDGET);
		createEAttribute(budgetEClass, BUDGET__NAME);
		createEReference(budgetEClass, BUDGET__QUALITY_DEFINITIONS);

		channelEClass = createEClass(CHANNEL);
		createEAttribute(channelEClass, CHANNEL__NAME);
		createEReference(channelEClass, CHANNEL__QUALITY_DEFINITIONS);

		singleQualityDefEClass = createEClass(SINGLE_QUALITY_DEF);
		createEAttribute(singleQualityDefEClass, SINGLE_QUALITY_DEF__NAME);

		systemEClass = createEClass(SYSTEM);
		createEAttribute(systemEClass, SYSTEM__NAME);
		createEReference(systemEClass, SYSTEM__SUB_COMPONENTS);
		createEReference(systemEClass, SYSTEM__INDEPENDENT_PREDICATES);

		componentEClass = createEClass(COMPONENT);
		createEAttribute(componentEClass, COMPONENT__NAME);
		createEReference(componentEClass, COMPONENT__COMPONENT_RULES);

		// ComponentRules gets a class but no features; its two subclasses are linked to it as
		// supertypes later.
		componentRulesEClass = createEClass(COMPONENT_RULES);

		configurationsEClass = createEClass(CONFIGURATIONS);
		createEReference(configurationsEClass, CONFIGURATIONS__CONFIGURATION);

		configurationEClass = createEClass(CONFIGURATION);
		createEReference(configurationEClass, CONFIGURATION__CONFIG_BODY);
		// configBody is created before name. getConfiguration_ConfigBody and getConfiguration_Name
		// use indices 0 and 1 for that reason.
		createEAttribute(configurationEClass, CONFIGURATION__NAME);

		configurationBodyEClass = createEClass(CONFIGURATION_BODY);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__SUPPORTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__REQUIRES);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__INPUTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__OUTPUTS);
		createEReference(configurationBodyEClass, CONFIGURATION_BODY__QUALITIES);
		// The seven ConfigurationBody features must keep this order to match the indices 0 to 6 in
		// its getters.
		createEReference(configurationBodyEClass,
				CONFIGURATION_BODY__INDEPENDENT_PREDICATES);
		createEReference(configurationBodyEClass,
				CONFIGURATION_BODY__SUB_COMPONENTS);

		supportsPredicateEClass = createEClass(SUPPORTS_PREDICATE);
		// The reference, attribute, reference, reference order here is why
		// getSupportsPredicate_Name casts index 1 to EAttribute while the others cast to
		// EReference.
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

		// IndependentPredicate and QualityPredicate are created without features; they serve only
		// as supertypes and as the types of lists in System and ConfigurationBody.
		independentPredicateEClass = createEClass(INDEPENDENT_PREDICATE);

		qualityPredicateEClass = createEClass(QUALITY_PREDICATE);

		subComponentPredicateEClass = createEClass(SUB_COMPONENT_PREDICATE);
		createEReference(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__TYPE);
		createEAttribute(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__NAME);
		createEReference(subComponentPredicateEClass, SUB_COMPONENT_PREDICATE__ARRAY);

		qualityDeclarationEClass = createEClass(QUALITY_DECLARATION);
		createEAttribute(qualityDeclarationEClass, QUALITY_DECLARATION__NAME);
		createEReference(qualityDeclarationEClass, QUALITY_DECLARATION__EXPR);

		// Predicate, like Expression, SubExpression, MultiplicativeExpression, Term,
		// NonQualityExpressionTerm and Literal below, has no features of its own and only
		// structures the supertype graph.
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
		// Only the operator attribute is created for ComparisonExpression. Its left, op and right
		// come from BoolExpression once the supertype is added.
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
		// functionCall is created as an attribute first, then params as a reference, matching the
		// casts in the two CallExpression getters.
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
		// anyIndex is created after arrayExpr, so a getter reading index 0 as an EAttribute would
		// fail. getArrayIndex_AnyIndex reads index 1.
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

		configuredAsPredicateEClass = createEClass(CONFIGURED_AS_PREDICATE);
		createEReference(configuredAsPredicateEClass, CONFIGURED_AS_PREDICATE__COMPONENT);
		// The configuration attribute follows the component reference, matching the EAttribute
		// cast at index 1 in getConfiguredAsPredicate_Configuration.
		createEAttribute(configuredAsPredicateEClass,
				CONFIGURED_AS_PREDICATE__CONFIGURATION);

		implicationPredicateEClass = createEClass(IMPLICATION_PREDICATE);
		createEReference(implicationPredicateEClass,
				IMPLICATION_PREDICATE__ANTECEDENT);
		createEReference(implicationPredicateEClass,
				IMPLICATION_PREDICATE__CONSEQUENT);

		propertyAccessExpressionEClass = createEClass(PROPERTY_ACCESS_EXPRESSION);
		createEReference(propertyAccessExpressionEClass,
				PROPERTY_ACCESS_EXPRESSION__OBJECT);
		createEAttribute(propertyAccessExpressionEClass,
				PROPERTY_ACCESS_EXPRESSION__PROPERTY_NAME);

		arrayAccessExpressionEClass = createEClass(ARRAY_ACCESS_EXPRESSION);
		// ARRAY_ACCESS_EXPRESSION__ARRAY and ARRAY_ACCESS_EXPRESSION__INDEX are the last features
		// made. After this method every EClass field is non-null, which initializePackageContents
		// relies on because it dereferences them all.
		createEReference(arrayAccessExpressionEClass,
				ARRAY_ACCESS_EXPRESSION__ARRAY);
		createEReference(arrayAccessExpressionEClass,
				ARRAY_ACCESS_EXPRESSION__INDEX);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The guard gives the same single-run behaviour as in createPackageContents. Running twice
		// would add every supertype a second time and reinitialize features that are already set.
		// This method must run after createPackageContents, because every line below dereferences
		// the EClass fields.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("fitLang");
		// The prefix and name are both fitLang. The nsURI matches the key used by the constructor
		// and init(), and the package is later put in a resource at that same URI.
		setNsPrefix("fitLang");
		setNsURI("http://www.cuni.cz/mff/fitoptivis/FitLang");

		// Add supertypes to classes
		configurationsEClass.getESuperTypes().add(this.getComponentRules());
		// Configurations and Configuration both extend ComponentRules. That is what lets
		// Component.componentRules, typed ComponentRules, contain either one.
		configurationEClass.getESuperTypes().add(this.getComponentRules());
		qualityDeclarationEClass.getESuperTypes().add(this.getQualityPredicate());
		// This link makes Predicate a kind of IndependentPredicate. Everything below that reaches
		// Predicate can therefore be stored in System.independentPredicates and
		// ConfigurationBody.independentPredicates.
		predicateEClass.getESuperTypes().add(this.getIndependentPredicate());
		andPredicateEClass.getESuperTypes().add(this.getPredicate());
		orPredicateEClass.getESuperTypes().add(this.getPredicate());
		boolExpressionEClass.getESuperTypes().add(this.getPredicate());
		// ComparisonExpression inherits left, op and right from BoolExpression, so a comparison is
		// stored as a BoolExpression with an extra operator string.
		comparisonExpressionEClass.getESuperTypes().add(this.getBoolExpression());
		expressionEClass.getESuperTypes().add(this.getPredicate());
		// SubExpression extends Expression, so a bracketed expression or an array index, both
		// typed SubExpression, is also an Expression and a Predicate.
		subExpressionEClass.getESuperTypes().add(this.getExpression());
		// AdditiveExpression has two supertypes, Predicate and SubExpression. Ecore treats the
		// first supertype listed as the primary one, so the order of these two lines matters if
		// they are ever changed.
		additiveExpressionEClass.getESuperTypes().add(this.getPredicate());
		additiveExpressionEClass.getESuperTypes().add(this.getSubExpression());
		multiplicativeExpressionEClass.getESuperTypes().add(this.getPredicate());
		// MultiplicativeExpression extends AdditiveExpression, and Term then extends
		// MultiplicativeExpression. The chain Term, MultiplicativeExpression, AdditiveExpression,
		// SubExpression, Expression, Predicate, IndependentPredicate lets a single term fill any
		// slot typed with one of those classes.
		multiplicativeExpressionEClass.getESuperTypes().add(this.getAdditiveExpression());
		termEClass.getESuperTypes().add(this.getMultiplicativeExpression());
		nonQualityExpressionTermEClass.getESuperTypes().add(this.getExpression());
		// Call, bracketed and unary expressions each take Term first and NonQualityExpressionTerm
		// second. They are then both terms in arithmetic and expressions on the
		// NonQualityExpressionTerm path.
		callExpressionEClass.getESuperTypes().add(this.getTerm());
		callExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		inlineArrayExpressionEClass.getESuperTypes().add(this.getExpression());
		inlineObjectExpressionEClass.getESuperTypes().add(this.getExpression());
		bracketedExpressionEClass.getESuperTypes().add(this.getTerm());
		bracketedExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		unaryExpressionEClass.getESuperTypes().add(this.getTerm());
		unaryExpressionEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		// QualityExpression extends Predicate and Term but not NonQualityExpressionTerm. That is
		// the one split between quality and non-quality terms in this graph.
		qualityExpressionEClass.getESuperTypes().add(this.getPredicate());
		qualityExpressionEClass.getESuperTypes().add(this.getTerm());
		// Literal takes the same two supertypes as the call expression, and IntLiteral and
		// StringLiteral inherit both through Literal.
		literalEClass.getESuperTypes().add(this.getTerm());
		literalEClass.getESuperTypes().add(this.getNonQualityExpressionTerm());
		intLiteralEClass.getESuperTypes().add(this.getLiteral());
		stringLiteralEClass.getESuperTypes().add(this.getLiteral());
		// The in, runs-on, outputs-to, configured-as and implication predicates extend Predicate
		// directly, so they can sit in predicate blocks, And/Or lists and implication consequents.
		inPredicateEClass.getESuperTypes().add(this.getPredicate());
		runsOnPredicateEClass.getESuperTypes().add(this.getPredicate());
		outputsToPredicateEClass.getESuperTypes().add(this.getPredicate());
		configuredAsPredicateEClass.getESuperTypes().add(this.getPredicate());
		implicationPredicateEClass.getESuperTypes().add(this.getPredicate());
		// Property and array accesses extend QualityExpression. They can therefore be the operand
		// of another access, which allows chains like a.b[i].c.
		propertyAccessExpressionEClass.getESuperTypes().add(this.getQualityExpression());
		arrayAccessExpressionEClass.getESuperTypes().add(this.getQualityExpression());

		// Initialize classes and features
		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The arguments after the name are, in order: default value (null), lower bound 0, upper
		// bound -1 (unbounded list), then the flags. IS_COMPOSITE makes Model own its budgets, so
		// removing a budget from this list detaches it from the model. The same pattern holds for
		// the other three Model lists.
		initEReference(getModel_Budgets(), this.getBudget(), null, "budgets", null, 0, -1,
				Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Channels(), this.getChannel(), null, "channels", null, 0,
				-1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Components(), this.getComponent(), null, "components",
				null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Systems(), this.getSystem(), null, "systems", null, 0, -1,
				Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Every class in this method is registered with !IS_ABSTRACT and !IS_INTERFACE, so the
		// factory may create an instance of any of them, the feature-less ones included.
		initEClass(budgetEClass, Budget.class, "Budget", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Names are optional single strings: lower bound 0, upper bound 1. !IS_ID means the name
		// is not used as an EMF identifier, so two budgets may share a name as far as this
		// metamodel is concerned.
		initEAttribute(getBudget_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				Budget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Budget and Channel both own their SingleQualityDef entries by containment. IS_UNIQUE
		// means the same object cannot appear twice in one list.
		initEReference(getBudget_QualityDefinitions(), this.getSingleQualityDef(), null,
				"qualityDefinitions", null, 0, -1, Budget.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(channelEClass, Channel.class, "Channel", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChannel_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				Channel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChannel_QualityDefinitions(), this.getSingleQualityDef(), null,
				"qualityDefinitions", null, 0, -1, Channel.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(singleQualityDefEClass, SingleQualityDef.class, "SingleQualityDef",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSingleQualityDef_Name(), ecorePackage.getEString(), "name", null,
				0, 1, SingleQualityDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The fully qualified class avoids a clash with java.lang.System, which this file could
		// otherwise reach implicitly.
		initEClass(systemEClass, cz.cuni.mff.fitoptivis.fitLang.System.class, "System",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSystem_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				cz.cuni.mff.fitoptivis.fitLang.System.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A System owns its subcomponents as SubComponentPredicate objects. Each of those names
		// its Component type through a cross-reference rather than containment.
		initEReference(getSystem_SubComponents(), this.getSubComponentPredicate(), null,
				"subComponents", null, 0, -1,
				cz.cuni.mff.fitoptivis.fitLang.System.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Because Predicate extends IndependentPredicate, this list can hold any predicate or
		// expression object, not just plain IndependentPredicate instances.
		initEReference(getSystem_IndependentPredicates(),
				this.getIndependentPredicate(), null, "independentPredicates", null, 0, -1,
				cz.cuni.mff.fitoptivis.fitLang.System.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComponent_Name(), ecorePackage.getEString(), "name", null, 0, 1,
				Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// componentRules has an upper bound of 1: a Component holds either one Configurations or
		// one Configuration, never both.
		initEReference(getComponent_ComponentRules(), this.getComponentRules(), null,
				"componentRules", null, 0, 1, Component.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentRulesEClass, ComponentRules.class, "ComponentRules",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(configurationsEClass, Configurations.class, "Configurations",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Configurations owns a list of Configuration objects. Each of those owns at most one
		// ConfigurationBody in the configBody reference below.
		initEReference(getConfigurations_Configuration(), this.getConfiguration(), null,
				"configuration", null, 0, -1, Configurations.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationEClass, Configuration.class, "Configuration", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConfiguration_ConfigBody(), this.getConfigurationBody(), null,
				"configBody", null, 0, 1, Configuration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguration_Name(), ecorePackage.getEString(), "name", null, 0,
				1, Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationBodyEClass, ConfigurationBody.class, "ConfigurationBody",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The seven ConfigurationBody lists are all contained, unbounded, unique and ordered, and
		// differ only in element type. Adding a new list here also needs a matching
		// createEReference call, in the matching position, in createPackageContents.
		initEReference(getConfigurationBody_Supports(), this.getSupportsPredicate(), null,
				"supports", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Requires(), this.getRequiresPredicate(), null,
				"requires", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Inputs(), this.getInputsPredicate(), null,
				"inputs", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_Outputs(), this.getOutputsPredicate(), null,
				"outputs", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// qualities is typed QualityPredicate. Its only subclass here is QualityDeclaration, so in
		// practice the list holds plain QualityPredicate or QualityDeclaration objects.
		initEReference(getConfigurationBody_Qualities(), this.getQualityPredicate(), null,
				"qualities", null, 0, -1, ConfigurationBody.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigurationBody_IndependentPredicates(),
				this.getIndependentPredicate(), null, "independentPredicates", null, 0, -1,
				ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getConfigurationBody_SubComponents(),
				this.getSubComponentPredicate(), null, "subComponents", null, 0, -1,
				ConfigurationBody.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(supportsPredicateEClass, SupportsPredicate.class, "SupportsPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// One of the five cross-references in this package: !IS_COMPOSITE with IS_RESOLVE_PROXIES.
		// The Budget stays owned by Model.budgets, and a reference loaded from another resource is
		// resolved on first access.
		initEReference(getSupportsPredicate_Environment(), this.getBudget(), null,
				"environment", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSupportsPredicate_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The array part is contained and optional (0..1). A supports predicate with no array part
		// leaves it null.
		initEReference(getSupportsPredicate_Array(), this.getArrayIndex(), null, "array",
				null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The optional predicate block is owned by the predicate that declares it, so deleting the
		// supports predicate also removes its block and everything nested in it.
		initEReference(getSupportsPredicate_Predicates(), this.getPredicateBlock(), null,
				"predicates", null, 0, 1, SupportsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(requiresPredicateEClass, RequiresPredicate.class, "RequiresPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRequiresPredicate_Environment(), this.getBudget(), null,
				"environment", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRequiresPredicate_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequiresPredicate_Array(), this.getArrayIndex(), null, "array",
				null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequiresPredicate_Predicates(), this.getPredicateBlock(), null,
				"predicates", null, 0, 1, RequiresPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputsPredicateEClass, InputsPredicate.class, "InputsPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Inputs and outputs predicates point at Channel objects owned by Model.channels, using
		// the same non-containment, proxy-resolving settings as environment.
		initEReference(getInputsPredicate_Channel(), this.getChannel(), null, "channel",
				null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInputsPredicate_Name(), ecorePackage.getEString(), "name", null,
				0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputsPredicate_Array(), this.getArrayIndex(), null, "array",
				null, 0, 1, InputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInputsPredicate_Predicates(), this.getPredicateBlock(), null,
				"predicates", null, 0, 1, InputsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputsPredicateEClass, OutputsPredicate.class, "OutputsPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputsPredicate_Channel(), this.getChannel(), null, "channel",
				null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutputsPredicate_Name(), ecorePackage.getEString(), "name", null,
				0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsPredicate_Array(), this.getArrayIndex(), null, "array",
				null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsPredicate_Predicates(), this.getPredicateBlock(), null,
				"predicates", null, 0, 1, OutputsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(predicateBlockEClass, PredicateBlock.class, "PredicateBlock",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A PredicateBlock owns an ordered list of Predicate objects. Through the supertype graph,
		// that includes any expression or term.
		initEReference(getPredicateBlock_Predicates(), this.getPredicate(), null,
				"predicates", null, 0, -1, PredicateBlock.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(independentPredicateEClass, IndependentPredicate.class,
				"IndependentPredicate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(qualityPredicateEClass, QualityPredicate.class, "QualityPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(subComponentPredicateEClass, SubComponentPredicate.class,
				"SubComponentPredicate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// type is the fifth cross-reference: a subcomponent names a Component owned elsewhere
		// rather than containing a copy of it.
		initEReference(getSubComponentPredicate_Type(), this.getComponent(), null, "type",
				null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSubComponentPredicate_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSubComponentPredicate_Array(), this.getArrayIndex(), null,
				"array", null, 0, 1, SubComponentPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(qualityDeclarationEClass, QualityDeclaration.class, "QualityDeclaration",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQualityDeclaration_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, QualityDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A quality declaration pairs an optional name string with one contained Expression.
		initEReference(getQualityDeclaration_Expr(), this.getExpression(), null, "expr",
				null, 0, 1, QualityDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(predicateEClass, Predicate.class, "Predicate", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(andPredicateEClass, AndPredicate.class, "AndPredicate", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// And and Or predicates own unbounded lists of sub-predicates. An empty list is allowed,
		// since the lower bound is 0.
		initEReference(getAndPredicate_SubPredicates(), this.getPredicate(), null,
				"subPredicates", null, 0, -1, AndPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(orPredicateEClass, OrPredicate.class, "OrPredicate", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOrPredicate_SubPredicates(), this.getPredicate(), null,
				"subPredicates", null, 0, -1, OrPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(boolExpressionEClass, BoolExpression.class, "BoolExpression",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// BoolExpression stores its operator as a free string in op, placed between left and
		// right. Both operands are contained Predicates, so either can itself be a nested
		// BoolExpression or any expression.
		initEReference(getBoolExpression_Left(), this.getPredicate(), null, "left", null,
				0, 1, BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getBoolExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1,
				BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBoolExpression_Right(), this.getPredicate(), null, "right", null,
				0, 1, BoolExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(comparisonExpressionEClass, ComparisonExpression.class,
				"ComparisonExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// operator is a second string next to the inherited op. This metamodel places no
		// constraint on what either holds.
		initEAttribute(getComparisonExpression_Operator(), ecorePackage.getEString(),
				"operator", null, 0, 1, ComparisonExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(subExpressionEClass, SubExpression.class, "SubExpression", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(additiveExpressionEClass, AdditiveExpression.class,
				"AdditiveExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// left is typed Expression, but right (next) is typed AdditiveExpression. Longer chains
		// therefore nest on the right: the right operand of one node may itself be an
		// AdditiveExpression.
		initEReference(getAdditiveExpression_Left(), this.getExpression(), null, "left",
				null, 0, 1, AdditiveExpression.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdditiveExpression_Op(), ecorePackage.getEString(), "op", null,
				0, 1, AdditiveExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Because MultiplicativeExpression and Term extend AdditiveExpression, a single term is
		// accepted as the right operand as well.
		initEReference(getAdditiveExpression_Right(), this.getAdditiveExpression(), null,
				"right", null, 0, 1, AdditiveExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(multiplicativeExpressionEClass, MultiplicativeExpression.class,
				"MultiplicativeExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(termEClass, Term.class, "Term", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(nonQualityExpressionTermEClass, NonQualityExpressionTerm.class,
				"NonQualityExpressionTerm", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(callExpressionEClass, CallExpression.class, "CallExpression",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The called function is recorded only by its name string. params holds the arguments as a
		// contained, ordered list of Expressions.
		initEAttribute(getCallExpression_FunctionCall(), ecorePackage.getEString(),
				"functionCall", null, 0, 1, CallExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getCallExpression_Params(), this.getExpression(), null, "params",
				null, 0, -1, CallExpression.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inlineArrayExpressionEClass, InlineArrayExpression.class,
				"InlineArrayExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Inline arrays own their items. Inline objects own PropertyDeclaration entries, each of
		// which in turn owns its value expression.
		initEReference(getInlineArrayExpression_Items(), this.getExpression(), null,
				"items", null, 0, -1, InlineArrayExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inlineObjectExpressionEClass, InlineObjectExpression.class,
				"InlineObjectExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInlineObjectExpression_Properties(), this.getPropertyDeclaration(),
				null, "properties", null, 0, -1, InlineObjectExpression.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyDeclarationEClass, PropertyDeclaration.class,
				"PropertyDeclaration", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyDeclaration_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, PropertyDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyDeclaration_Value(), this.getExpression(), null, "value",
				null, 0, 1, PropertyDeclaration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bracketedExpressionEClass, BracketedExpression.class,
				"BracketedExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// A bracketed expression contains a SubExpression, so an additive chain, a term or an
		// inline array (which extends Expression, not SubExpression) is checked against that
		// narrower type.
		initEReference(getBracketedExpression_Expr(), this.getSubExpression(), null,
				"expr", null, 0, 1, BracketedExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unaryExpressionEClass, UnaryExpression.class, "UnaryExpression",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A unary expression wraps exactly one contained Term.
		initEReference(getUnaryExpression_Expr(), this.getTerm(), null, "expr", null, 0, 1,
				UnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(qualityExpressionEClass, QualityExpression.class, "QualityExpression",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A plain QualityExpression is identified only by its qualityName string. The two access
		// subclasses add an object or array operand on top.
		initEAttribute(getQualityExpression_QualityName(), ecorePackage.getEString(),
				"qualityName", null, 0, 1, QualityExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(arrayIndexEClass, ArrayIndex.class, "ArrayIndex", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// arrayExpr is an optional contained SubExpression, and anyIndex is an EBoolean flag
		// beside it. The metamodel does not tie the two together.
		initEReference(getArrayIndex_ArrayExpr(), this.getSubExpression(), null,
				"arrayExpr", null, 0, 1, ArrayIndex.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// anyIndex uses the EBoolean data type, so the Java feature holds a boolean value.
		initEAttribute(getArrayIndex_AnyIndex(), ecorePackage.getEBoolean(), "anyIndex",
				null, 0, 1, ArrayIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(literalEClass, Literal.class, "Literal", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(intLiteralEClass, IntLiteral.class, "IntLiteral", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value uses EInt, so literals are held as Java int values.
		initEAttribute(getIntLiteral_Value(), ecorePackage.getEInt(), "value", null, 0, 1,
				IntLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringLiteralEClass, StringLiteral.class, "StringLiteral", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringLiteral_Text(), ecorePackage.getEString(), "text", null, 0,
				1, StringLiteral.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inPredicateEClass, InPredicate.class, "InPredicate", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// InPredicate pairs a contained QualityExpression with a contained Expression typed
		// broadly enough for an inline array or any other expression.
		initEReference(getInPredicate_Quality(), this.getQualityExpression(), null,
				"quality", null, 0, 1, InPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInPredicate_Array(), this.getExpression(), null, "array", null,
				0, 1, InPredicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(runsOnPredicateEClass, RunsOnPredicate.class, "RunsOnPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// guest and host are both contained QualityExpressions. Because this is containment, one
		// QualityExpression object cannot be both guest and host at once.
		initEReference(getRunsOnPredicate_Guest(), this.getQualityExpression(), null,
				"guest", null, 0, 1, RunsOnPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRunsOnPredicate_Host(), this.getQualityExpression(), null,
				"host", null, 0, 1, RunsOnPredicate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputsToPredicateEClass, OutputsToPredicate.class, "OutputsToPredicate",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// producer and consumer follow the same contained QualityExpression pattern as guest and
		// host.
		initEReference(getOutputsToPredicate_Producer(), this.getQualityExpression(), null,
				"producer", null, 0, 1, OutputsToPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutputsToPredicate_Consumer(), this.getQualityExpression(), null,
				"consumer", null, 0, 1, OutputsToPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configuredAsPredicateEClass, ConfiguredAsPredicate.class,
				"ConfiguredAsPredicate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// component is a contained QualityExpression, while configuration is only a string, not a
		// reference to a Configuration object.
		initEReference(getConfiguredAsPredicate_Component(), this.getQualityExpression(),
				null, "component", null, 0, 1, ConfiguredAsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfiguredAsPredicate_Configuration(), ecorePackage.getEString(),
				"configuration", null, 0, 1, ConfiguredAsPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(implicationPredicateEClass, ImplicationPredicate.class,
				"ImplicationPredicate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// antecedent is typed BoolExpression, narrower than consequent's Predicate. A plain term
		// can therefore be the consequent, but the antecedent must be a BoolExpression or a
		// ComparisonExpression.
		initEReference(getImplicationPredicate_Antecedent(), this.getBoolExpression(), null,
				"antecedent", null, 0, 1, ImplicationPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getImplicationPredicate_Consequent(), this.getPredicate(), null,
				"consequent", null, 0, 1, ImplicationPredicate.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyAccessExpressionEClass, PropertyAccessExpression.class,
				"PropertyAccessExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// object is typed QualityExpression, so the left side of a property access can be another
		// property or array access.
		initEReference(getPropertyAccessExpression_Object(), this.getQualityExpression(),
				null, "object", null, 0, 1, PropertyAccessExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyAccessExpression_PropertyName(),
				ecorePackage.getEString(), "propertyName", null, 0, 1,
				PropertyAccessExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayAccessExpressionEClass, ArrayAccessExpression.class,
				"ArrayAccessExpression", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// ArrayAccessExpression's array is the last feature initialized. After it, the package is
		// placed in a resource at its namespace URI, so references from other resources can
		// resolve to its classes by that URI.
		initEReference(getArrayAccessExpression_Array(), this.getQualityExpression(),
				null, "array", null, 0, 1, ArrayAccessExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// index is typed ArrayIndex, the same class used for array parts in the configuration
		// predicates, so the arrayExpr/anyIndex pair is shared by both uses.
		initEReference(getArrayAccessExpression_Index(), this.getArrayIndex(), null,
				"index", null, 0, 1, ArrayAccessExpression.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.cuni.cz/mff/fitoptivis/FitLang");
	}

}
