package cz.cuni.mff.d3s.irm.model.design.tests;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;
import cz.cuni.mff.d3s.irm.model.design.Member;

import junit.textui.TestRunner;

/**
 * <!-- begin-user-doc --> A test case for the model object '<em><b>Member</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following operations are tested:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class MemberTest extends EnsembleRoleTest {

	/**
	 * Constructs a new Member test case with the given name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 */
	public MemberTest(String name) {
		super(name);
	}

	/**
	 * Returns the fixture for this Member test case. <!-- begin-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected Member getFixture() {
		return (Member) fixture;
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
		setFixture(IRMDesignFactory.eINSTANCE.createMember());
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
		TestRunner.run(MemberTest.class);
	}

} //MemberTest
