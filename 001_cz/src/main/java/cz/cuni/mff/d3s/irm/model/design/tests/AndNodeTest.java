package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.AndNode;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;

import junit.textui.TestRunner;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>And Node</b></em>
 * '. <!-- end-user-doc -->
 * 
 * @generated
 */
public class AndNodeTest extends BranchingNodeTest {

	/**
	 * Constructs a new And Node test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public AndNodeTest(String name) {
		super(name);
	}

	/**
	 * Returns the fixture for this And Node test case. <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected AndNode getFixture() {
		return (AndNode) fixture;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Sets up the test fixture. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void setUp() throws Exception {
		setFixture(IRMDesignFactory.eINSTANCE.createAndNode());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Tears down the test fixture. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	@Override
	protected void tearDown() throws Exception {
		setFixture(null);
	}

	/**
	 * Runs the test case using the textual runner. <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	public static void main(String[] args) {
		TestRunner.run(AndNodeTest.class);
	}

} //AndNodeTest
