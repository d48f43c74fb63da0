package cz.cuni.mff.d3s.irm.model.design.diagram.part;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.AndNodeEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.AssumedEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.AssumptionEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ComponentComponentKnowledgeElementsCompartmentEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ComponentEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ContributesEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.CoordinatorEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.DecompositionEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ExchangeInvariantEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.IRMEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.InvariantEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.KnowledgeEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.MemberEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.OrNodeEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ProcessInvariantEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.RefinementEditPart;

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
		case IRMEditPart.VISUAL_ID:
			if (p.getProcessInvariant().isSuperTypeOf(domainElement.eClass())) {
				return ProcessInvariantEditPart.VISUAL_ID;
			}
			if (p.getExchangeInvariant().isSuperTypeOf(domainElement.eClass())) {
				return ExchangeInvariantEditPart.VISUAL_ID;
			}
			if (p.getAssumption().isSuperTypeOf(domainElement.eClass())) {
				return AssumptionEditPart.VISUAL_ID;
			}
			if (p.getAndNode().isSuperTypeOf(domainElement.eClass())) {
				return AndNodeEditPart.VISUAL_ID;
			}
			if (p.getOrNode().isSuperTypeOf(domainElement.eClass())) {
				return OrNodeEditPart.VISUAL_ID;
			}
			if (p.getInvariant().isSuperTypeOf(domainElement.eClass())) {
				return InvariantEditPart.VISUAL_ID;
			}
			if (p.getComponent().isSuperTypeOf(domainElement.eClass())) {
				return ComponentEditPart.VISUAL_ID;
			}
			break;
		case ComponentComponentKnowledgeElementsCompartmentEditPart.VISUAL_ID:
			if (p.getKnowledge().isSuperTypeOf(domainElement.eClass())) {
				return KnowledgeEditPart.VISUAL_ID;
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
			return CoordinatorEditPart.VISUAL_ID;
		}
		if (p.getMember().isSuperTypeOf(domainElement.eClass())) {
			return MemberEditPart.VISUAL_ID;
		}
		if (p.getRefinement().isSuperTypeOf(domainElement.eClass())) {
			return RefinementEditPart.VISUAL_ID;
		}
		if (p.getDecomposition().isSuperTypeOf(domainElement.eClass())) {
			return DecompositionEditPart.VISUAL_ID;
		}
		if (p.getContributes().isSuperTypeOf(domainElement.eClass())) {
			return ContributesEditPart.VISUAL_ID;
		}
		if (p.getAssumed().isSuperTypeOf(domainElement.eClass())) {
			return AssumedEditPart.VISUAL_ID;
		}
		return -1;
	}

}
