package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.BranchingNode;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Branching Node</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class BranchingNodeTest extends DecomposableElementTest {

	/**
	 * Constructs a new Branching Node test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public BranchingNodeTest(String name) {
		super(name);
	}

	/**
	 * Returns the fixture for this Branching Node test case. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected BranchingNode getFixture() {
		return (BranchingNode) fixture;
	}

} //BranchingNodeTest
