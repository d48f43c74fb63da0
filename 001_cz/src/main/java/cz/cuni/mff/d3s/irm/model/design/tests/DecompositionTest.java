package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.Decomposition;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Decomposition</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DecompositionTest extends TestCase {

	/**
	 * The fixture for this Decomposition test case. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected Decomposition fixture = null;

	/**
	 * Constructs a new Decomposition test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public DecompositionTest(String name) {
		super(name);
	}

	/**
	 * Sets the fixture for this Decomposition test case. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void setFixture(Decomposition fixture) {
		this.fixture = fixture;
	}

	/**
	 * Returns the fixture for this Decomposition test case. <!-- begin-user-doc
	 * -->
	 * 
	 * @generated
	 */
	protected Decomposition getFixture() {
		return fixture;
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
		setFixture(IRMDesignFactory.eINSTANCE.createDecomposition());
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
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static void main(String[] args) {
		TestRunner.run(DecompositionTest.class);
	}

} //DecompositionTest
