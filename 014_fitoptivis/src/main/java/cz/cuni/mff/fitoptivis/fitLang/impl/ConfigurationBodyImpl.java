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
      supports = new EObjectContainmentEList<SupportsPredicate>(SupportsPredicate.class, this, 0);
    }
    return supports;
  }

  public EList<RequiresPredicate> getRequires()
  {
    if (requires == null)
    {
      requires = new EObjectContainmentEList<RequiresPredicate>(RequiresPredicate.class, this, 1);
    }
    return requires;
  }

  public EList<InputsPredicate> getInputs()
  {
    if (inputs == null)
    {
      inputs = new EObjectContainmentEList<InputsPredicate>(InputsPredicate.class, this, 2);
    }
    return inputs;
  }

  public EList<OutputsPredicate> getOutputs()
  {
    if (outputs == null)
    {
      outputs = new EObjectContainmentEList<OutputsPredicate>(OutputsPredicate.class, this, 3);
    }
    return outputs;
  }

  public EList<QualityPredicate> getQualities()
  {
    if (qualities == null)
    {
      qualities = new EObjectContainmentEList<QualityPredicate>(QualityPredicate.class, this, 4);
    }
    return qualities;
  }

  public EList<IndependentPredicate> getIndependentPredicates()
  {
    if (independentPredicates == null)
    {
      independentPredicates = new EObjectContainmentEList<IndependentPredicate>(IndependentPredicate.class, this, 5);
    }
    return independentPredicates;
  }

  public EList<SubComponentPredicate> getSubComponents()
  {
    if (subComponents == null)
    {
      subComponents = new EObjectContainmentEList<SubComponentPredicate>(SubComponentPredicate.class, this, 6);
    }
    return subComponents;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        return ((InternalEList<?>)getSupports()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList<?>)getRequires()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
      case 3:
        return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
      case 4:
        return ((InternalEList<?>)getQualities()).basicRemove(otherEnd, msgs);
      case 5:
        return ((InternalEList<?>)getIndependentPredicates()).basicRemove(otherEnd, msgs);
      case 6:
        return ((InternalEList<?>)getSubComponents()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getSupports();
      case 1:
        return getRequires();
      case 2:
        return getInputs();
      case 3:
        return getOutputs();
      case 4:
        return getQualities();
      case 5:
        return getIndependentPredicates();
      case 6:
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
      case 0:
        getSupports().clear();
        getSupports().addAll((Collection<? extends SupportsPredicate>)newValue);
        return;
      case 1:
        getRequires().clear();
        getRequires().addAll((Collection<? extends RequiresPredicate>)newValue);
        return;
      case 2:
        getInputs().clear();
        getInputs().addAll((Collection<? extends InputsPredicate>)newValue);
        return;
      case 3:
        getOutputs().clear();
        getOutputs().addAll((Collection<? extends OutputsPredicate>)newValue);
        return;
      case 4:
        getQualities().clear();
        getQualities().addAll((Collection<? extends QualityPredicate>)newValue);
        return;
      case 5:
        getIndependentPredicates().clear();
        getIndependentPredicates().addAll((Collection<? extends IndependentPredicate>)newValue);
        return;
      case 6:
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
      case 0:
        getSupports().clear();
        return;
      case 1:
        getRequires().clear();
        return;
      case 2:
        getInputs().clear();
        return;
      case 3:
        getOutputs().clear();
        return;
      case 4:
        getQualities().clear();
        return;
      case 5:
        getIndependentPredicates().clear();
        return;
      case 6:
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
      case 0:
        return supports != null && !supports.isEmpty();
      case 1:
        return requires != null && !requires.isEmpty();
      case 2:
        return inputs != null && !inputs.isEmpty();
      case 3:
        return outputs != null && !outputs.isEmpty();
      case 4:
        return qualities != null && !qualities.isEmpty();
      case 5:
        return independentPredicates != null && !independentPredicates.isEmpty();
      case 6:
        return subComponents != null && !subComponents.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //ConfigurationBodyImpl
