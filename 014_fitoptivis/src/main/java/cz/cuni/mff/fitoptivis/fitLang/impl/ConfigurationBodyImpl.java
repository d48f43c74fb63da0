package cz.cuni.mff.fitoptivis.fitLang.impl;

import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.FitLangPackage;
import cz.cuni.mff.fitoptivis.fitLang.IndependentPredicate;
import cz.cuni.mff.fitoptivis.fitLang.InputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.OutputsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.QualityPredicate;
import cz.cuni.mff.fitoptivis.fitLang.RequiresPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate;
import cz.cuni.mff.fitoptivis.fitLang.SupportsPredicate;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Configuration Body</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getSupports <em>Supports</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getRequires <em>Requires</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getInputs <em>Inputs</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getQualities <em>Qualities</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getIndependentPredicates <em>Independent Predicates</em>}</li>
 *   <li>{@link cz.cuni.mff.fitoptivis.fitLang.impl.ConfigurationBodyImpl#getSubComponents <em>Sub Components</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigurationBodyImpl extends MinimalEObjectImpl.Container implements ConfigurationBody
{
  /**
   * The cached value of the '{@link #getSupports() <em>Supports</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSupports()
   * @generated
   * @ordered
   */
  protected EList<SupportsPredicate> supports;

  /**
   * The cached value of the '{@link #getRequires() <em>Requires</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRequires()
   * @generated
   * @ordered
   */
  protected EList<RequiresPredicate> requires;

  /**
   * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInputs()
   * @generated
   * @ordered
   */
  protected EList<InputsPredicate> inputs;

  /**
   * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOutputs()
   * @generated
   * @ordered
   */
  protected EList<OutputsPredicate> outputs;

  /**
   * The cached value of the '{@link #getQualities() <em>Qualities</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getQualities()
   * @generated
   * @ordered
   */
  protected EList<QualityPredicate> qualities;

  /**
   * The cached value of the '{@link #getIndependentPredicates() <em>Independent Predicates</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getIndependentPredicates()
   * @generated
   * @ordered
   */
  protected EList<IndependentPredicate> independentPredicates;

  /**
   * The cached value of the '{@link #getSubComponents() <em>Sub Components</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSubComponents()
   * @generated
   * @ordered
   */
  protected EList<SubComponentPredicate> subComponents;

  protected ConfigurationBodyImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return FitLangPackage.Literals.CONFIGURATION_BODY;
  }

  public EList<SupportsPredicate> getSupports()
  {
    if (supports == null)
    {
      supports = new EObjectContainmentEList<SupportsPredicate>(SupportsPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__SUPPORTS);
    }
    return supports;
  }

  public EList<RequiresPredicate> getRequires()
  {
    if (requires == null)
    {
      requires = new EObjectContainmentEList<RequiresPredicate>(RequiresPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__REQUIRES);
    }
    return requires;
  }

  public EList<InputsPredicate> getInputs()
  {
    if (inputs == null)
    {
      inputs = new EObjectContainmentEList<InputsPredicate>(InputsPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__INPUTS);
    }
    return inputs;
  }

  public EList<OutputsPredicate> getOutputs()
  {
    if (outputs == null)
    {
      outputs = new EObjectContainmentEList<OutputsPredicate>(OutputsPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__OUTPUTS);
    }
    return outputs;
  }

  public EList<QualityPredicate> getQualities()
  {
    if (qualities == null)
    {
      qualities = new EObjectContainmentEList<QualityPredicate>(QualityPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__QUALITIES);
    }
    return qualities;
  }

  public EList<IndependentPredicate> getIndependentPredicates()
  {
    if (independentPredicates == null)
    {
      independentPredicates = new EObjectContainmentEList<IndependentPredicate>(IndependentPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES);
    }
    return independentPredicates;
  }

  public EList<SubComponentPredicate> getSubComponents()
  {
    if (subComponents == null)
    {
      subComponents = new EObjectContainmentEList<SubComponentPredicate>(SubComponentPredicate.class, this, FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS);
    }
    return subComponents;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATION_BODY__SUPPORTS:
        return ((InternalEList<?>)getSupports()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__REQUIRES:
        return ((InternalEList<?>)getRequires()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__INPUTS:
        return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__OUTPUTS:
        return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__QUALITIES:
        return ((InternalEList<?>)getQualities()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES:
        return ((InternalEList<?>)getIndependentPredicates()).basicRemove(otherEnd, msgs);
      case FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS:
        return ((InternalEList<?>)getSubComponents()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATION_BODY__SUPPORTS:
        return getSupports();
      case FitLangPackage.CONFIGURATION_BODY__REQUIRES:
        return getRequires();
      case FitLangPackage.CONFIGURATION_BODY__INPUTS:
        return getInputs();
      case FitLangPackage.CONFIGURATION_BODY__OUTPUTS:
        return getOutputs();
      case FitLangPackage.CONFIGURATION_BODY__QUALITIES:
        return getQualities();
      case FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES:
        return getIndependentPredicates();
      case FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS:
        return getSubComponents();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATION_BODY__SUPPORTS:
        getSupports().clear();
        getSupports().addAll((Collection<? extends SupportsPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__REQUIRES:
        getRequires().clear();
        getRequires().addAll((Collection<? extends RequiresPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__INPUTS:
        getInputs().clear();
        getInputs().addAll((Collection<? extends InputsPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__OUTPUTS:
        getOutputs().clear();
        getOutputs().addAll((Collection<? extends OutputsPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__QUALITIES:
        getQualities().clear();
        getQualities().addAll((Collection<? extends QualityPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES:
        getIndependentPredicates().clear();
        getIndependentPredicates().addAll((Collection<? extends IndependentPredicate>)newValue);
        return;
      case FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS:
        getSubComponents().clear();
        getSubComponents().addAll((Collection<? extends SubComponentPredicate>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATION_BODY__SUPPORTS:
        getSupports().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__REQUIRES:
        getRequires().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__INPUTS:
        getInputs().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__OUTPUTS:
        getOutputs().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__QUALITIES:
        getQualities().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES:
        getIndependentPredicates().clear();
        return;
      case FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS:
        getSubComponents().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case FitLangPackage.CONFIGURATION_BODY__SUPPORTS:
        return supports != null && !supports.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__REQUIRES:
        return requires != null && !requires.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__INPUTS:
        return inputs != null && !inputs.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__OUTPUTS:
        return outputs != null && !outputs.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__QUALITIES:
        return qualities != null && !qualities.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__INDEPENDENT_PREDICATES:
        return independentPredicates != null && !independentPredicates.isEmpty();
      case FitLangPackage.CONFIGURATION_BODY__SUB_COMPONENTS:
        return subComponents != null && !subComponents.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //ConfigurationBodyImpl
