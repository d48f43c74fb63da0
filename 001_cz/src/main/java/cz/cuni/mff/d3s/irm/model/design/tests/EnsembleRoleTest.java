package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.EnsembleRole;

import junit.framework.TestCase;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Ensemble Role</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class EnsembleRoleTest extends TestCase {

	/**
	 * The fixture for this Ensemble Role test case. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected EnsembleRole fixture = null;

	/**
	 * Constructs a new Ensemble Role test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public EnsembleRoleTest(String name) {
		super(name);
	}

	/**
	 * Sets the fixture for this Ensemble Role test case. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void setFixture(EnsembleRole fixture) {
		this.fixture = fixture;
	}

	/**
	 * Returns the fixture for this Ensemble Role test case. <!-- begin-user-doc
	 * -->
	 * 
	 * @generated
	 */
	protected EnsembleRole getFixture() {
		return fixture;
	}

} //EnsembleRoleTest
