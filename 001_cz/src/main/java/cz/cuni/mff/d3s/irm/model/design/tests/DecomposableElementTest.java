package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.DecomposableElement;

import junit.framework.TestCase;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Decomposable Element</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class DecomposableElementTest extends TestCase {

	/**
	 * The fixture for this Decomposable Element test case. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DecomposableElement fixture = null;

	/**
	 * Constructs a new Decomposable Element test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public DecomposableElementTest(String name) {
		super(name);
	}

	/**
	 * Sets the fixture for this Decomposable Element test case. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void setFixture(DecomposableElement fixture) {
		this.fixture = fixture;
	}

	/**
	 * Returns the fixture for this Decomposable Element test case. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DecomposableElement getFixture() {
		return fixture;
	}

} //DecomposableElementTest
