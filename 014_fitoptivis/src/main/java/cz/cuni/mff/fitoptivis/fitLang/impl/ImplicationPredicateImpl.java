/*
 * Models a predicate of the form "if antecedent then consequent". It holds one BoolExpression and
 * one Predicate, each as a single-valued containment child. Setters keep the container links of
 * old and new children consistent and batch all resulting notifications into one chain, which is
 * dispatched at the end. The reflective switches route the two feature IDs to these accessors and
 * send all others to PredicateImpl.
 */
package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.BoolExpression;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate;
import cz.cuni.mff.fitoptivis.fitLang.Predicate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ImplicationPredicateImpl extends PredicateImpl implements ImplicationPredicate {
    /**
     * Both fields are null until set. A contained child belongs to at most one container, so
     * assigning it here takes it out of its previous owner.
     */
    protected BoolExpression antecedent;
    protected Predicate consequent;

    protected ImplicationPredicateImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FitLangPackage.Literals.IMPLICATION_PREDICATE;
    }

    @Override
    public BoolExpression getAntecedent() {
        return antecedent;
    }

    /**
     * Low-level assignment used while container links are being adjusted. It does not touch the
     * child's container. It only records the change, appending a SET notification to msgs or
     * starting a chain with it when msgs is null, and returns that chain for the caller to
     * dispatch.
     */
    public NotificationChain basicSetAntecedent(BoolExpression newAntecedent, NotificationChain msgs) {
        BoolExpression oldAntecedent = antecedent;
        antecedent = newAntecedent;
        if (this.eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT, oldAntecedent, newAntecedent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setAntecedent(BoolExpression newAntecedent) {
        // Only a reference change triggers the link updates. Assigning the same object, or null
        // when the field is already null, sends a single "touch" SET notification whose old and
        // new values are equal.
        if (newAntecedent != antecedent) {
            NotificationChain msgs = null;
            // The old antecedent is detached first. Its container is cleared using the negative ID
            // (EOPPOSITE_FEATURE_BASE minus this feature), which marks a containment without an
            // explicit opposite reference.
            if (antecedent != null)
                msgs = ((InternalEObject)antecedent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT, null, msgs);
            // Attaching the new antecedent sets this object as its container. If it was contained
            // elsewhere, that removal adds its own notifications to the same chain.
            if (newAntecedent != null)
                msgs = ((InternalEObject)newAntecedent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT, null, msgs);
            msgs = basicSetAntecedent(newAntecedent, msgs);
            // Dispatching once at the end means listeners see the whole change, old child detached
            // and new child attached, only after the field has been updated.
            if (msgs != null) msgs.dispatch();
        } else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT, newAntecedent, newAntecedent));
    }

    @Override
    public Predicate getConsequent() {
        return consequent;
    }

    /**
     * Counterpart of basicSetAntecedent for the consequent. It changes only the field and queues a
     * notification, and callers handle the child's container link themselves.
     */
    public NotificationChain basicSetConsequent(Predicate newConsequent, NotificationChain msgs) {
        Predicate oldConsequent = consequent;
        consequent = newConsequent;
        if (this.eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT, oldConsequent, newConsequent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setConsequent(Predicate newConsequent) {
        // The consequent follows the same detach, attach, assign and dispatch order as the
        // antecedent. A self-assignment only sends the touch notification.
        if (newConsequent != consequent) {
            NotificationChain msgs = null;
            if (consequent != null)
                msgs = ((InternalEObject)consequent).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT, null, msgs);
            if (newConsequent != null)
                msgs = ((InternalEObject)newConsequent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT, null, msgs);
            msgs = basicSetConsequent(newConsequent, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (this.eNotificationRequired())
            this.eNotify(new ENotificationImpl(this, Notification.SET, FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT, newConsequent, newConsequent));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT:
                // A child being removed from this container clears just the field. Calling
                // setAntecedent here would try to update the child's container again while it is
                // already being changed.
                return basicSetAntecedent(null, msgs);
            case FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT:
                return basicSetConsequent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT:
                return getAntecedent();
            case FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT:
                return getConsequent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT:
                // The cast requires a BoolExpression or null. A value of another type throws
                // ClassCastException before any state changes.
                setAntecedent((BoolExpression)newValue);
                return;
            case FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT:
                setConsequent((Predicate)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT:
                // Unsetting goes through the full setter, so the removed child also loses its
                // container link and listeners are notified.
                setAntecedent((BoolExpression)null);
                return;
            case FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT:
                setConsequent((Predicate)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FitLangPackage.IMPLICATION_PREDICATE__ANTECEDENT:
                // "Set" means non-null. There is no separate default value, so eUnset and setting
                // null leave the same state.
                return antecedent != null;
            case FitLangPackage.IMPLICATION_PREDICATE__CONSEQUENT:
                return consequent != null;
        }
        return super.eIsSet(featureID);
    }

}
