/*
 * Builds adapters for objects of the FitLang EMF model by dispatching each target's model class
 * through a FitLangSwitch to a matching create method. AdapterFactoryImpl calls isFactoryForType
 * to decide whether this factory handles a type, then createAdapter, which hands the target to
 * modelSwitch. Each case in the switch calls one create method, and every create method here
 * returns null. As written, the factory therefore produces no adapters, and a subclass supplies
 * real ones by overriding the create methods it needs. The package reference is held in one static
 * field that all instances share and that the constructor fills.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Subclasses AdapterFactoryImpl, so the inherited adapt and adaptAllNew methods drive the calls
 * into isFactoryForType and createAdapter; this class only says which objects it claims and which
 * adapter each should get.
 */
public class FitLangAdapterFactory extends AdapterFactoryImpl {
    /**
     * Static, so every instance of the factory and any subclass see the same package object; it
     * stays null until the first constructor call assigns it, and isFactoryForType compares
     * against it by identity.
     */
    protected static FitLangPackage modelPackage;

    /**
     * Assigns the shared package only while it is still null, so later instances reuse the first
     * value instead of reading FitLangPackage.eINSTANCE again.
     */
    public FitLangAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = FitLangPackage.eINSTANCE;
        }
    }

    /**
     * Answers true for the package object itself or for any EObject whose class belongs to that
     * package; any other object, including null and objects of other packages, gives false.
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // Identity check lets callers pass the package as the type key, as EMF adapt calls do when
        // asking for an adapter of a given kind.
        if (object == modelPackage) {
            return true;
        }
        // Compares the owning EPackage by reference, so an object whose class comes from a
        // different package instance is rejected even if its class has the same name.
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        // Reached for null and for objects that are neither the package nor an EObject.
        return false;
    }

    /**
     * Anonymous switch whose case methods each map one model class to its create method; keeping
     * the dispatch in one field lets a subclass change behaviour just by overriding create
     * methods, with no need to touch this switch.
     */
    protected FitLangSwitch<Adapter> modelSwitch =
        new FitLangSwitch<Adapter>() {
            // Each case ignores its argument and returns the result of the create method for the
            // same type, so the adapter returned depends only on which case FitLangSwitch selects
            // for the target.
            @Override
            public Adapter caseModel(Model object) {
                return createModelAdapter();
            }
            @Override
            public Adapter caseElement(Element object) {
                return createElementAdapter();
            }
            @Override
            public Adapter caseVerticalInterface(VerticalInterface object) {
                return createVerticalInterfaceAdapter();
            }
            @Override
            public Adapter caseHorizontalInterface(HorizontalInterface object) {
                return createHorizontalInterfaceAdapter();
            }
            @Override
            public Adapter caseSingleQualityDef(SingleQualityDef object) {
                return createSingleQualityDefAdapter();
            }
            @Override
            public Adapter caseSystem(cz.cuni.mff.fitoptivis.fitLang.System object) {
                return createSystemAdapter();
            }
            @Override
            public Adapter caseComponent(Component object) {
                return createComponentAdapter();
            }
            @Override
            public Adapter caseComponentRules(ComponentRules object) {
                return createComponentRulesAdapter();
            }
            @Override
            public Adapter caseConfigurations(Configurations object) {
                return createConfigurationsAdapter();
            }
            @Override
            public Adapter caseConfiguration(Configuration object) {
                return createConfigurationAdapter();
            }
            @Override
            public Adapter caseConfigurationBody(ConfigurationBody object) {
                return createConfigurationBodyAdapter();
            }
            @Override
            public Adapter caseSupportsPredicate(SupportsPredicate object) {
                return createSupportsPredicateAdapter();
            }
            @Override
            public Adapter caseRequiresPredicate(RequiresPredicate object) {
                return createRequiresPredicateAdapter();
            }
            @Override
            public Adapter caseInputsPredicate(InputsPredicate object) {
                return createInputsPredicateAdapter();
            }
            @Override
            public Adapter caseOutputsPredicate(OutputsPredicate object) {
                return createOutputsPredicateAdapter();
            }
            @Override
            public Adapter casePredicateBlock(PredicateBlock object) {
                return createPredicateBlockAdapter();
            }
            @Override
            public Adapter caseIndependentPredicate(IndependentPredicate object) {
                return createIndependentPredicateAdapter();
            }
            @Override
            public Adapter caseQualityPredicate(QualityPredicate object) {
                return createQualityPredicateAdapter();
            }
            @Override
            public Adapter caseSubComponentPredicate(SubComponentPredicate object) {
                return createSubComponentPredicateAdapter();
            }
            @Override
            public Adapter caseQualityDeclaration(QualityDeclaration object) {
                return createQualityDeclarationAdapter();
            }
            @Override
            public Adapter casePredicate(Predicate object) {
                return createPredicateAdapter();
            }
            @Override
            public Adapter caseAndPredicate(AndPredicate object) {
                return createAndPredicateAdapter();
            }
            @Override
            public Adapter caseOrPredicate(OrPredicate object) {
                return createOrPredicateAdapter();
            }
            // BoolExpression, ComparisonExpression and Expression each get a separate case, so an
            // override of one create method changes the result only for targets whose dispatch
            // reaches that particular case.
            @Override
            public Adapter caseBoolExpression(BoolExpression object) {
                return createBoolExpressionAdapter();
            }
            @Override
            public Adapter caseComparisonExpression(ComparisonExpression object) {
                return createComparisonExpressionAdapter();
            }
            @Override
            public Adapter caseExpression(Expression object) {
                return createExpressionAdapter();
            }
            @Override
            public Adapter caseSubExpression(SubExpression object) {
                return createSubExpressionAdapter();
            }
            @Override
            public Adapter caseAdditiveExpression(AdditiveExpression object) {
                return createAdditiveExpressionAdapter();
            }
            @Override
            public Adapter caseMultiplicativeExpression(MultiplicativeExpression object) {
                return createMultiplicativeExpressionAdapter();
            }
            @Override
            public Adapter caseTerm(Term object) {
                return createTermAdapter();
            }
            @Override
            public Adapter caseNonQualityExpressionTerm(NonQualityExpressionTerm object) {
                return createNonQualityExpressionTermAdapter();
            }
            @Override
            public Adapter caseCallExpression(CallExpression object) {
                return createCallExpressionAdapter();
            }
            @Override
            public Adapter caseInlineArrayExpression(InlineArrayExpression object) {
                return createInlineArrayExpressionAdapter();
            }
            @Override
            public Adapter caseInlineObjectExpression(InlineObjectExpression object) {
                return createInlineObjectExpressionAdapter();
            }
            @Override
            public Adapter casePropertyDeclaration(PropertyDeclaration object) {
                return createPropertyDeclarationAdapter();
            }
            @Override
            public Adapter caseBracketedExpression(BracketedExpression object) {
                return createBracketedExpressionAdapter();
            }
            @Override
            public Adapter caseUnaryExpression(UnaryExpression object) {
                return createUnaryExpressionAdapter();
            }
            @Override
            public Adapter caseQualityExpression(QualityExpression object) {
                return createQualityExpressionAdapter();
            }
            @Override
            public Adapter caseArrayIndex(ArrayIndex object) {
                return createArrayIndexAdapter();
            }
            // Literal has its own case beside IntLiteral and StringLiteral; which of them runs for
            // a given literal object, and whether a null result leads on to another case, is
            // settled inside FitLangSwitch.
            @Override
            public Adapter caseLiteral(Literal object) {
                return createLiteralAdapter();
            }
            @Override
            public Adapter caseIntLiteral(IntLiteral object) {
                return createIntLiteralAdapter();
            }
            @Override
            public Adapter caseStringLiteral(StringLiteral object) {
                return createStringLiteralAdapter();
            }
            @Override
            public Adapter caseInPredicate(InPredicate object) {
                return createInPredicateAdapter();
            }
            @Override
            public Adapter caseRunsOnPredicate(RunsOnPredicate object) {
                return createRunsOnPredicateAdapter();
            }
            @Override
            public Adapter caseOutputsToPredicate(OutputsToPredicate object) {
                return createOutputsToPredicateAdapter();
            }
            @Override
            public Adapter caseImplicationPredicate(ImplicationPredicate object) {
                return createImplicationPredicateAdapter();
            }
            @Override
            public Adapter casePropertyAccessExpression(PropertyAccessExpression object) {
                return createPropertyAccessExpressionAdapter();
            }
            @Override
            public Adapter caseArrayAccessExpression(ArrayAccessExpression object) {
                return createArrayAccessExpressionAdapter();
            }
            // Fallback when no FitLang case produces an adapter for the target; it routes to
            // createEObjectAdapter, so overriding that single method gives one catch-all adapter.
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * Called by AdapterFactoryImpl once the target passes isFactoryForType; whatever the switch
     * returns is passed straight back, and a null result means adapt attaches nothing and returns
     * null.
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The cast assumes the target is an EObject, so a Notifier that is not one throws
        // ClassCastException here rather than reaching any case.
        return modelSwitch.doSwitch((EObject) target);
    }


    /**
     * Returns null, so adapting a Model object attaches no adapter; a subclass overrides this to
     * return an adapter for Model targets.
     */
    public Adapter createModelAdapter() {
        return null;
    }

    /**
     * Also returns null; the same holds for each create method below, so as written each call to
     * adapt ends with no adapter attached.
     */
    public Adapter createElementAdapter() {
        return null;
    }

    public Adapter createVerticalInterfaceAdapter() {
        return null;
    }

    public Adapter createHorizontalInterfaceAdapter() {
        return null;
    }

    /**
     * Overrides of these methods receive no argument, so a subclass that needs the target object
     * must obtain it in some other way.
     */
    public Adapter createSingleQualityDefAdapter() {
        return null;
    }

    /**
     * Serves the case for the model's own System type, the one spelled with its full name in the
     * switch.
     */
    public Adapter createSystemAdapter() {
        return null;
    }

    public Adapter createComponentAdapter() {
        return null;
    }

    public Adapter createComponentRulesAdapter() {
        return null;
    }

    public Adapter createConfigurationsAdapter() {
        return null;
    }

    public Adapter createConfigurationAdapter() {
        return null;
    }

    public Adapter createConfigurationBodyAdapter() {
        return null;
    }

    public Adapter createSupportsPredicateAdapter() {
        return null;
    }

    public Adapter createRequiresPredicateAdapter() {
        return null;
    }

    public Adapter createInputsPredicateAdapter() {
        return null;
    }

    public Adapter createOutputsPredicateAdapter() {
        return null;
    }

    /**
     * Returning an adapter here affects only targets for which FitLangSwitch calls
     * casePredicateBlock.
     */
    public Adapter createPredicateBlockAdapter() {
        return null;
    }

    public Adapter createIndependentPredicateAdapter() {
        return null;
    }

    public Adapter createQualityPredicateAdapter() {
        return null;
    }

    public Adapter createSubComponentPredicateAdapter() {
        return null;
    }

    public Adapter createQualityDeclarationAdapter() {
        return null;
    }

    /**
     * Predicate has its own case apart from AndPredicate, OrPredicate and the other predicate
     * kinds; override this one only if adapters for the targets that reach casePredicate are meant
     * to change.
     */
    public Adapter createPredicateAdapter() {
        return null;
    }

    public Adapter createAndPredicateAdapter() {
        return null;
    }

    public Adapter createOrPredicateAdapter() {
        return null;
    }

    public Adapter createBoolExpressionAdapter() {
        return null;
    }

    public Adapter createComparisonExpressionAdapter() {
        return null;
    }

    /**
     * Expression has a case separate from the many specific expression kinds below; overriding it
     * alone leaves the others returning null.
     */
    public Adapter createExpressionAdapter() {
        return null;
    }

    public Adapter createSubExpressionAdapter() {
        return null;
    }

    public Adapter createAdditiveExpressionAdapter() {
        return null;
    }

    public Adapter createMultiplicativeExpressionAdapter() {
        return null;
    }

    /**
     * Term and NonQualityExpressionTerm are dispatched separately, each through its own create
     * method.
     */
    public Adapter createTermAdapter() {
        return null;
    }

    public Adapter createNonQualityExpressionTermAdapter() {
        return null;
    }

    public Adapter createCallExpressionAdapter() {
        return null;
    }

    public Adapter createInlineArrayExpressionAdapter() {
        return null;
    }

    public Adapter createInlineObjectExpressionAdapter() {
        return null;
    }

    public Adapter createPropertyDeclarationAdapter() {
        return null;
    }

    public Adapter createBracketedExpressionAdapter() {
        return null;
    }

    public Adapter createUnaryExpressionAdapter() {
        return null;
    }

    public Adapter createQualityExpressionAdapter() {
        return null;
    }

    public Adapter createArrayIndexAdapter() {
        return null;
    }

    /**
     * Any override here returns a new adapter per call unless the subclass caches it, since
     * createAdapter asks again for every new target.
     */
    public Adapter createLiteralAdapter() {
        return null;
    }

    /**
     * IntLiteral and StringLiteral each have their own create method, so an override can tell the
     * two kinds of literal apart.
     */
    public Adapter createIntLiteralAdapter() {
        return null;
    }

    public Adapter createStringLiteralAdapter() {
        return null;
    }

    public Adapter createInPredicateAdapter() {
        return null;
    }

    public Adapter createRunsOnPredicateAdapter() {
        return null;
    }

    public Adapter createOutputsToPredicateAdapter() {
        return null;
    }

    /**
     * ImplicationPredicate, like the other predicate kinds, returns null here until a subclass
     * overrides it.
     */
    public Adapter createImplicationPredicateAdapter() {
        return null;
    }

    public Adapter createPropertyAccessExpressionAdapter() {
        return null;
    }

    /**
     * ArrayAccessExpression and PropertyAccessExpression each get an adapter through their own
     * method, independent of createArrayIndexAdapter.
     */
    public Adapter createArrayAccessExpressionAdapter() {
        return null;
    }

    /**
     * Reached only through defaultCase; returning null means targets that no case handles also get
     * no adapter.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
