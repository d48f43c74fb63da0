package cz.cuni.mff.d3s.irm.model.design.diagram.part;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.IRMEditPart;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented
 * by a domain model object. A view's type holds its visual ID; the diagram's
 * type is the model ID.
 * 
 * @generated
 */
public class DesignVisualIDRegistry {

	/**
	 * @generated
	 */
	public static int getVisualID(View view) {
		if (view instanceof Diagram) {
			if (IRMEditPart.MODEL_ID.equals(view.getType())) {
				return IRMEditPart.VISUAL_ID;
			} else {
				return -1;
			}
		}
		return getVisualID(view.getType());
	}

	/**
	 * @generated
	 */
	public static int getVisualID(String type) {
		try {
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView, EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		IRMDesignPackage p = IRMDesignPackage.eINSTANCE;
		switch (getVisualID(containerView)) {
		case 1000:
			if (p.getProcessInvariant().isSuperTypeOf(domainElement.eClass())) {
				return 2008;
			}
			if (p.getExchangeInvariant().isSuperTypeOf(domainElement.eClass())) {
				return 2009;
			}
			if (p.getAssumption().isSuperTypeOf(domainElement.eClass())) {
				return 2010;
			}
			if (p.getAndNode().isSuperTypeOf(domainElement.eClass())) {
				return 2011;
			}
			if (p.getOrNode().isSuperTypeOf(domainElement.eClass())) {
				return 2012;
			}
			if (p.getInvariant().isSuperTypeOf(domainElement.eClass())) {
				return 2013;
			}
			if (p.getComponent().isSuperTypeOf(domainElement.eClass())) {
				return 2014;
			}
			break;
		case 7002:
			if (p.getKnowledge().isSuperTypeOf(domainElement.eClass())) {
				return 3001;
			}
			break;
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		IRMDesignPackage p = IRMDesignPackage.eINSTANCE;
		if (p.getCoordinator().isSuperTypeOf(domainElement.eClass())) {
			return 4001;
		}
		if (p.getMember().isSuperTypeOf(domainElement.eClass())) {
			return 4002;
		}
		if (p.getRefinement().isSuperTypeOf(domainElement.eClass())) {
			return 4003;
		}
		if (p.getDecomposition().isSuperTypeOf(domainElement.eClass())) {
			return 4004;
		}
		if (p.getContributes().isSuperTypeOf(domainElement.eClass())) {
			return 4005;
		}
		if (p.getAssumed().isSuperTypeOf(domainElement.eClass())) {
			return 4006;
		}
		return -1;
	}

}
