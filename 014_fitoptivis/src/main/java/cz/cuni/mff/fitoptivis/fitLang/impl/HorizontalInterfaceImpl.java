/*
 * Implements a Channel model object that owns a list of SingleQualityDef children, on top of
 * whatever ChannelImpl already holds. The list is created only when first requested. Each
 * reflective EMF entry point (get, set, unset, isSet and inverse remove) handles the
 * quality-definitions feature ID here and passes every other ID to ChannelImpl, so both layers
 * share one switch protocol.
 */
package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.Channel;
import cz.cuni.mff.fitoptivis.fitLang.SingleQualityDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An element that owns a list of quality definitions under feature ID 1. Every other feature ID
 * falls through to ChannelImpl, so that 1 must not collide with an ID handled there.
 * HorizontalInterface is the older name of 015's Channel.
 */
public class HorizontalInterfaceImpl extends ChannelImpl implements Channel {
    /**
     * Stays null until getQualityDefinitions is first called. Code inside this class that must not
     * allocate the list reads the field directly instead of calling the getter.
     */
    protected EList<SingleQualityDef> qualityDefinitions;

    protected HorizontalInterfaceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FitLangPackage.Literals.CHANNEL;
    }

    @Override
    public EList<SingleQualityDef> getQualityDefinitions() {
        if (qualityDefinitions == null) {
            // A containment list: adding a SingleQualityDef makes this object its container and
            // removes it from any previous container. The feature ID passed in is what the child
            // later reports as its containing feature.
            qualityDefinitions = new EObjectContainmentEList<SingleQualityDef>(SingleQualityDef.class, this, FitLangPackage.CHANNEL__QUALITY_DEFINITIONS);
        }
        return qualityDefinitions;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FitLangPackage.CHANNEL__QUALITY_DEFINITIONS:
                // Called when a contained definition is moved or detached from its side.
                // basicRemove takes it out of the list without calling back into the child, which
                // would otherwise start the inverse removal again.
                return ((InternalEList<?>)getQualityDefinitions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FitLangPackage.CHANNEL__QUALITY_DEFINITIONS:
                return getQualityDefinitions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FitLangPackage.CHANNEL__QUALITY_DEFINITIONS:
                // Replaces the contents rather than the list object, so existing references to the
                // list stay valid. newValue must be a Collection of SingleQualityDef. Clearing
                // first means that items present in both the old and new contents are removed and
                // then added back.
                getQualityDefinitions().clear();
                getQualityDefinitions().addAll((Collection<? extends SingleQualityDef>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FitLangPackage.CHANNEL__QUALITY_DEFINITIONS:
                getQualityDefinitions().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FitLangPackage.CHANNEL__QUALITY_DEFINITIONS:
                // Reads the field rather than the getter, so asking whether the feature is set
                // never allocates an empty list. A list that was created but is empty counts as
                // unset.
                return qualityDefinitions != null && !qualityDefinitions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

}
