package cz.cuni.mff.d3s.irm.model.design.diagram.providers;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * The element types of the diagram's links.
 * 
 * @generated
 */
public class DesignElementTypes {

	/**
	 * @generated
	 */
	private DesignElementTypes() {
	}

	/**
	 * @generated
	 */
	public static final IElementType Coordinator_4001 = getElementType(
			"Coordinator_4001", IRMDesignPackage.eINSTANCE.getCoordinator());

	/**
	 * @generated
	 */
	public static final IElementType Member_4002 = getElementType(
			"Member_4002", IRMDesignPackage.eINSTANCE.getMember());

	/**
	 * @generated
	 */
	public static final IElementType Refinement_4003 = getElementType(
			"Refinement_4003", IRMDesignPackage.eINSTANCE.getRefinement());

	/**
	 * @generated
	 */
	public static final IElementType Decomposition_4004 = getElementType(
			"Decomposition_4004", IRMDesignPackage.eINSTANCE.getDecomposition());

	/**
	 * @generated
	 */
	public static final IElementType Contributes_4005 = getElementType(
			"Contributes_4005", IRMDesignPackage.eINSTANCE.getContributes());

	/**
	 * @generated
	 */
	public static final IElementType Assumed_4006 = getElementType(
			"Assumed_4006", IRMDesignPackage.eINSTANCE.getAssumed());

	/**
	 * Returns the element type of the given name for elements of the given class.
	 */
	private static IElementType getElementType(final String name, final EClass eClass) {
		return new IElementType() {
			public String getId() {
				return "cz.cuni.mff.d3s.irm.model.design.diagram." + name;
			}

			public EClass getEClass() {
				return eClass;
			}
		};
	}

}
