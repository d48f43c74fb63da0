/*
 * Implements IndependentPredicate as a containable EMF object with no features of its own, whose
 * only behavior is reporting its metaclass for reflection.
 */
package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class IndependentPredicateImpl extends MinimalEObjectImpl.Container implements IndependentPredicate {
    protected IndependentPredicateImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Returning this literal is what makes eClass() and the reflective feature lookup treat
        // the object as an IndependentPredicate.
        return FitLangPackage.Literals.INDEPENDENT_PREDICATE;
    }

}
