package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;
import cz.cuni.mff.d3s.irm.model.design.Invariant;

import junit.textui.TestRunner;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Invariant</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class InvariantTest extends DecomposableElementTest {

	/**
	 * Constructs a new Invariant test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public InvariantTest(String name) {
		super(name);
	}

	/**
	 * Returns the fixture for this Invariant test case. <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected Invariant getFixture() {
		return (Invariant) fixture;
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
		setFixture(IRMDesignFactory.eINSTANCE.createInvariant());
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
	 * Runs the test case using the textual runner. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static void main(String[] args) {
		TestRunner.run(InvariantTest.class);
	}

} //InvariantTest
