package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configurations</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationsImpl#getConfiguration <em>Configuration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigurationsImpl extends ComponentRulesImpl implements Configurations
{
  /**
   * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getConfiguration()
   * @generated
   * @ordered
   */
  protected EList<Configuration> configuration;

  protected ConfigurationsImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return FitLangPackage.Literals.CONFIGURATIONS;
  }

  public EList<Configuration> getConfiguration()
  {
    if (configuration == null)
    {
      configuration = new EObjectContainmentEList<Configuration>(Configuration.class, this, FitLangPackage.CONFIGURATIONS__CONFIGURATION);
    }
    return configuration;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATIONS__CONFIGURATION:
        return ((InternalEList<?>)getConfiguration()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATIONS__CONFIGURATION:
        return getConfiguration();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATIONS__CONFIGURATION:
        getConfiguration().clear();
        getConfiguration().addAll((Collection<? extends Configuration>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATIONS__CONFIGURATION:
        getConfiguration().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATIONS__CONFIGURATION:
        return configuration != null && !configuration.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //ConfigurationsImpl
