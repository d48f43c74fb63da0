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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage
 * @generated
 */
public class IRMDesignAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static IRMDesignPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public IRMDesignAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = IRMDesignPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation returns <code>true</code> if the
	 * object is either the model's package or is an instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected IRMDesignSwitch<Adapter> modelSwitch = new IRMDesignSwitch<Adapter>() {

		@Override
		public Adapter caseIRM(IRM object) {
			return createIRMAdapter();
		}

		@Override
		public Adapter caseDecomposableElement(DecomposableElement object) {
			return createDecomposableElementAdapter();
		}

		@Override
		public Adapter caseInvariant(Invariant object) {
			return createInvariantAdapter();
		}

		@Override
		public Adapter caseRefinement(Refinement object) {
			return createRefinementAdapter();
		}

		@Override
		public Adapter caseDecomposition(Decomposition object) {
			return createDecompositionAdapter();
		}

		@Override
		public Adapter caseEnsembleRole(EnsembleRole object) {
			return createEnsembleRoleAdapter();
		}

		@Override
		public Adapter caseCoordinator(Coordinator object) {
			return createCoordinatorAdapter();
		}

		@Override
		public Adapter caseMember(Member object) {
			return createMemberAdapter();
		}

		@Override
		public Adapter caseKnowledge(Knowledge object) {
			return createKnowledgeAdapter();
		}

		@Override
		public Adapter caseProcessInvariant(ProcessInvariant object) {
			return createProcessInvariantAdapter();
		}

		@Override
		public Adapter caseExchangeInvariant(ExchangeInvariant object) {
			return createExchangeInvariantAdapter();
		}

		@Override
		public Adapter caseAssumption(Assumption object) {
			return createAssumptionAdapter();
		}

		@Override
		public Adapter caseBranchingNode(BranchingNode object) {
			return createBranchingNodeAdapter();
		}

		@Override
		public Adapter caseAndNode(AndNode object) {
			return createAndNodeAdapter();
		}

		@Override
		public Adapter caseOrNode(OrNode object) {
			return createOrNodeAdapter();
		}

		@Override
		public Adapter caseContributes(Contributes object) {
			return createContributesAdapter();
		}

		@Override
		public Adapter caseAssumed(Assumed object) {
			return createAssumedAdapter();
		}

		@Override
		public Adapter caseComponent(Component object) {
			return createComponentAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.IRM <em>IRM</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.IRM
	 * @generated
	 */
	public Adapter createIRMAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.DecomposableElement <em>Decomposable Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.DecomposableElement
	 * @generated
	 */
	public Adapter createDecomposableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Invariant <em>Invariant</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Invariant
	 * @generated
	 */
	public Adapter createInvariantAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Refinement <em>Refinement</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Refinement
	 * @generated
	 */
	public Adapter createRefinementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Decomposition <em>Decomposition</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Decomposition
	 * @generated
	 */
	public Adapter createDecompositionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.EnsembleRole <em>Ensemble Role</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.EnsembleRole
	 * @generated
	 */
	public Adapter createEnsembleRoleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Coordinator <em>Coordinator</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Coordinator
	 * @generated
	 */
	public Adapter createCoordinatorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Member <em>Member</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Member
	 * @generated
	 */
	public Adapter createMemberAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Knowledge <em>Knowledge</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Knowledge
	 * @generated
	 */
	public Adapter createKnowledgeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.ProcessInvariant <em>Process Invariant</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.ProcessInvariant
	 * @generated
	 */
	public Adapter createProcessInvariantAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant <em>Exchange Invariant</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will
	 * catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant
	 * @generated
	 */
	public Adapter createExchangeInvariantAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Assumption <em>Assumption</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Assumption
	 * @generated
	 */
	public Adapter createAssumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.BranchingNode <em>Branching Node</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.BranchingNode
	 * @generated
	 */
	public Adapter createBranchingNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.AndNode <em>And Node</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.AndNode
	 * @generated
	 */
	public Adapter createAndNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.OrNode <em>Or Node</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.OrNode
	 * @generated
	 */
	public Adapter createOrNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Contributes <em>Contributes</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Contributes
	 * @generated
	 */
	public Adapter createContributesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Assumed <em>Assumed</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Assumed
	 * @generated
	 */
	public Adapter createAssumedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link cz.cuni.mff.d3s.irm.model.design.Component <em>Component</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see cz.cuni.mff.d3s.irm.model.design.Component
	 * @generated
	 */
	public Adapter createComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
