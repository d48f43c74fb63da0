package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;
import cz.cuni.mff.d3s.irm.model.design.ProcessInvariant;

import junit.textui.TestRunner;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Process Invariant</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ProcessInvariantTest extends InvariantTest {

	/**
	 * Constructs a new Process Invariant test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public ProcessInvariantTest(String name) {
		super(name);
	}

	/**
	 * Returns the fixture for this Process Invariant test case. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected ProcessInvariant getFixture() {
		return (ProcessInvariant) fixture;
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
		setFixture(IRMDesignFactory.eINSTANCE.createProcessInvariant());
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
		TestRunner.run(ProcessInvariantTest.class);
	}

} //ProcessInvariantTest
