package cz.cuni.mff.d3s.irm.model.design.util;

import cz.cuni.mff.d3s.irm.model.design.AndNode;
import cz.cuni.mff.d3s.irm.model.design.Assumed;
import cz.cuni.mff.d3s.irm.model.design.Assumption;
import cz.cuni.mff.d3s.irm.model.design.BranchingNode;
import cz.cuni.mff.d3s.irm.model.design.Component;
import cz.cuni.mff.d3s.irm.model.design.Contributes;
import cz.cuni.mff.d3s.irm.model.design.Coordinator;
import cz.cuni.mff.d3s.irm.model.design.DecomposableElement;
import cz.cuni.mff.d3s.irm.model.design.Decomposition;
import cz.cuni.mff.d3s.irm.model.design.EnsembleRole;
import cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant;
import cz.cuni.mff.d3s.irm.model.design.IRM;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;
import cz.cuni.mff.d3s.irm.model.design.Invariant;
import cz.cuni.mff.d3s.irm.model.design.Knowledge;
import cz.cuni.mff.d3s.irm.model.design.Member;
import cz.cuni.mff.d3s.irm.model.design.OrNode;
import cz.cuni.mff.d3s.irm.model.design.ProcessInvariant;
import cz.cuni.mff.d3s.irm.model.design.Refinement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to
 * invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * @see cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage
 * @generated
 */
public class IRMDesignSwitch<T> extends Switch<T> {

	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static IRMDesignPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IRMDesignSwitch() {
		if (modelPackage == null) {
			modelPackage = IRMDesignPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case IRMDesignPackage.IRM: {
				IRM irm = (IRM) theEObject;
				T result = caseIRM(irm);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.DECOMPOSABLE_ELEMENT: {
				DecomposableElement decomposableElement = (DecomposableElement) theEObject;
				T result = caseDecomposableElement(decomposableElement);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.INVARIANT: {
				Invariant invariant = (Invariant) theEObject;
				T result = caseInvariant(invariant);
				if (result == null) {
					result = caseDecomposableElement(invariant);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.REFINEMENT: {
				Refinement refinement = (Refinement) theEObject;
				T result = caseRefinement(refinement);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.DECOMPOSITION: {
				Decomposition decomposition = (Decomposition) theEObject;
				T result = caseDecomposition(decomposition);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.ENSEMBLE_ROLE: {
				EnsembleRole ensembleRole = (EnsembleRole) theEObject;
				T result = caseEnsembleRole(ensembleRole);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.COORDINATOR: {
				Coordinator coordinator = (Coordinator) theEObject;
				T result = caseCoordinator(coordinator);
				if (result == null) {
					result = caseEnsembleRole(coordinator);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.MEMBER: {
				Member member = (Member) theEObject;
				T result = caseMember(member);
				if (result == null) {
					result = caseEnsembleRole(member);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.KNOWLEDGE: {
				Knowledge knowledge = (Knowledge) theEObject;
				T result = caseKnowledge(knowledge);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.PROCESS_INVARIANT: {
				ProcessInvariant processInvariant = (ProcessInvariant) theEObject;
				T result = caseProcessInvariant(processInvariant);
				if (result == null) {
					result = caseInvariant(processInvariant);
				}
				if (result == null) {
					result = caseDecomposableElement(processInvariant);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.EXCHANGE_INVARIANT: {
				ExchangeInvariant exchangeInvariant = (ExchangeInvariant) theEObject;
				T result = caseExchangeInvariant(exchangeInvariant);
				if (result == null) {
					result = caseInvariant(exchangeInvariant);
				}
				if (result == null) {
					result = caseDecomposableElement(exchangeInvariant);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.ASSUMPTION: {
				Assumption assumption = (Assumption) theEObject;
				T result = caseAssumption(assumption);
				if (result == null) {
					result = caseInvariant(assumption);
				}
				if (result == null) {
					result = caseDecomposableElement(assumption);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.BRANCHING_NODE: {
				BranchingNode branchingNode = (BranchingNode) theEObject;
				T result = caseBranchingNode(branchingNode);
				if (result == null) {
					result = caseDecomposableElement(branchingNode);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.AND_NODE: {
				AndNode andNode = (AndNode) theEObject;
				T result = caseAndNode(andNode);
				if (result == null) {
					result = caseBranchingNode(andNode);
				}
				if (result == null) {
					result = caseDecomposableElement(andNode);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.OR_NODE: {
				OrNode orNode = (OrNode) theEObject;
				T result = caseOrNode(orNode);
				if (result == null) {
					result = caseBranchingNode(orNode);
				}
				if (result == null) {
					result = caseDecomposableElement(orNode);
				}
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.CONTRIBUTES: {
				Contributes contributes = (Contributes) theEObject;
				T result = caseContributes(contributes);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.ASSUMED: {
				Assumed assumed = (Assumed) theEObject;
				T result = caseAssumed(assumed);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			case IRMDesignPackage.COMPONENT: {
				Component component = (Component) theEObject;
				T result = caseComponent(component);
				if (result == null) {
					result = defaultCase(theEObject);
				}
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IRM</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IRM</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIRM(IRM object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Decomposable Element</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Decomposable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDecomposableElement(DecomposableElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Invariant</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Invariant</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseInvariant(Invariant object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Refinement</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Refinement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseRefinement(Refinement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Decomposition</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Decomposition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDecomposition(Decomposition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ensemble Role</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ensemble Role</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEnsembleRole(EnsembleRole object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Coordinator</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Coordinator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseCoordinator(Coordinator object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Member</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Member</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseMember(Member object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Knowledge</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Knowledge</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseKnowledge(Knowledge object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Process Invariant</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Process Invariant</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseProcessInvariant(ProcessInvariant object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Exchange Invariant</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Exchange Invariant</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseExchangeInvariant(ExchangeInvariant object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assumption</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAssumption(Assumption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Branching Node</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Branching Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseBranchingNode(BranchingNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>And Node</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>And Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAndNode(AndNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Or Node</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Or Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseOrNode(OrNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Contributes</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Contributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseContributes(Contributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assumed</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assumed</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAssumed(Assumed object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseComponent(Component object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning
	 * a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
