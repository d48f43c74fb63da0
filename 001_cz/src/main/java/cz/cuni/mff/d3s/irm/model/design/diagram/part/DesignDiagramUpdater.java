package cz.cuni.mff.d3s.irm.model.design.diagram.part;

import cz.cuni.mff.d3s.irm.model.design.AndNode;
import cz.cuni.mff.d3s.irm.model.design.Assumed;
import cz.cuni.mff.d3s.irm.model.design.Assumption;
import cz.cuni.mff.d3s.irm.model.design.BranchingNode;
import cz.cuni.mff.d3s.irm.model.design.Component;
import cz.cuni.mff.d3s.irm.model.design.Contributes;
import cz.cuni.mff.d3s.irm.model.design.Coordinator;
import cz.cuni.mff.d3s.irm.model.design.DecomposableElement;
import cz.cuni.mff.d3s.irm.model.design.Decomposition;
import cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant;
import cz.cuni.mff.d3s.irm.model.design.IRM;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;
import cz.cuni.mff.d3s.irm.model.design.Invariant;
import cz.cuni.mff.d3s.irm.model.design.Knowledge;
import cz.cuni.mff.d3s.irm.model.design.Member;
import cz.cuni.mff.d3s.irm.model.design.OrNode;
import cz.cuni.mff.d3s.irm.model.design.ProcessInvariant;
import cz.cuni.mff.d3s.irm.model.design.Refinement;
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
import cz.cuni.mff.d3s.irm.model.design.diagram.providers.DesignElementTypes;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.tooling.runtime.update.DiagramUpdater;

/**
 * @generated
 */
public class DesignDiagramUpdater {

	/**
	 * @generated
	 */
	public static boolean isShortcutOrphaned(View view) {
		return !view.isSetElement()
				|| view.getElement() == null
				|| view.getElement().eIsProxy();
	}

	/**
	 * @generated
	 */
	public static List<DesignNodeDescriptor> getSemanticChildren(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case IRMEditPart.VISUAL_ID:
			return getIRM_1000SemanticChildren(view);
		case ComponentComponentKnowledgeElementsCompartmentEditPart.VISUAL_ID:
			return getComponentComponentKnowledgeElementsCompartment_7002SemanticChildren(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignNodeDescriptor> getIRM_1000SemanticChildren(
			View view) {
		if (!view.isSetElement()) {
			return Collections.emptyList();
		}
		IRM modelElement = (IRM) view.getElement();
		LinkedList<DesignNodeDescriptor> result = new LinkedList<DesignNodeDescriptor>();
		for (Iterator<?> it = modelElement.getInvariants().iterator(); it
				.hasNext();) {
			Invariant childElement = (Invariant) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == ProcessInvariantEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == ExchangeInvariantEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == AssumptionEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == InvariantEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getAndNodes().iterator(); it
				.hasNext();) {
			AndNode childElement = (AndNode) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == AndNodeEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getOrNodes().iterator(); it
				.hasNext();) {
			OrNode childElement = (OrNode) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == OrNodeEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getComponents().iterator(); it
				.hasNext();) {
			Component childElement = (Component) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == ComponentEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignNodeDescriptor> getComponentComponentKnowledgeElementsCompartment_7002SemanticChildren(
			View view) {
		if (false == view.eContainer() instanceof View) {
			return Collections.emptyList();
		}
		View containerView = (View) view.eContainer();
		if (!containerView.isSetElement()) {
			return Collections.emptyList();
		}
		Component modelElement = (Component) containerView.getElement();
		LinkedList<DesignNodeDescriptor> result = new LinkedList<DesignNodeDescriptor>();
		for (Iterator<?> it = modelElement.getKnowledgeElements().iterator(); it
				.hasNext();) {
			Knowledge childElement = (Knowledge) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == KnowledgeEditPart.VISUAL_ID) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getContainedLinks(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case IRMEditPart.VISUAL_ID:
			return getIRM_1000ContainedLinks(view);
		case ProcessInvariantEditPart.VISUAL_ID:
			return getProcessInvariant_2008ContainedLinks(view);
		case ExchangeInvariantEditPart.VISUAL_ID:
			return getExchangeInvariant_2009ContainedLinks(view);
		case AssumptionEditPart.VISUAL_ID:
			return getAssumption_2010ContainedLinks(view);
		case AndNodeEditPart.VISUAL_ID:
			return getAndNode_2011ContainedLinks(view);
		case OrNodeEditPart.VISUAL_ID:
			return getOrNode_2012ContainedLinks(view);
		case InvariantEditPart.VISUAL_ID:
			return getInvariant_2013ContainedLinks(view);
		case ComponentEditPart.VISUAL_ID:
			return getComponent_2014ContainedLinks(view);
		case KnowledgeEditPart.VISUAL_ID:
			return getKnowledge_3001ContainedLinks(view);
		case CoordinatorEditPart.VISUAL_ID:
			return getCoordinator_4001ContainedLinks(view);
		case MemberEditPart.VISUAL_ID:
			return getMember_4002ContainedLinks(view);
		case RefinementEditPart.VISUAL_ID:
			return getRefinement_4003ContainedLinks(view);
		case DecompositionEditPart.VISUAL_ID:
			return getDecomposition_4004ContainedLinks(view);
		case ContributesEditPart.VISUAL_ID:
			return getContributes_4005ContainedLinks(view);
		case AssumedEditPart.VISUAL_ID:
			return getAssumed_4006ContainedLinks(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getIncomingLinks(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case ProcessInvariantEditPart.VISUAL_ID:
			return getProcessInvariant_2008IncomingLinks(view);
		case ExchangeInvariantEditPart.VISUAL_ID:
			return getExchangeInvariant_2009IncomingLinks(view);
		case AssumptionEditPart.VISUAL_ID:
			return getAssumption_2010IncomingLinks(view);
		case AndNodeEditPart.VISUAL_ID:
			return getAndNode_2011IncomingLinks(view);
		case OrNodeEditPart.VISUAL_ID:
			return getOrNode_2012IncomingLinks(view);
		case InvariantEditPart.VISUAL_ID:
			return getInvariant_2013IncomingLinks(view);
		case ComponentEditPart.VISUAL_ID:
			return getComponent_2014IncomingLinks(view);
		case KnowledgeEditPart.VISUAL_ID:
			return getKnowledge_3001IncomingLinks(view);
		case CoordinatorEditPart.VISUAL_ID:
			return getCoordinator_4001IncomingLinks(view);
		case MemberEditPart.VISUAL_ID:
			return getMember_4002IncomingLinks(view);
		case RefinementEditPart.VISUAL_ID:
			return getRefinement_4003IncomingLinks(view);
		case DecompositionEditPart.VISUAL_ID:
			return getDecomposition_4004IncomingLinks(view);
		case ContributesEditPart.VISUAL_ID:
			return getContributes_4005IncomingLinks(view);
		case AssumedEditPart.VISUAL_ID:
			return getAssumed_4006IncomingLinks(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getOutgoingLinks(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case ProcessInvariantEditPart.VISUAL_ID:
			return getProcessInvariant_2008OutgoingLinks(view);
		case ExchangeInvariantEditPart.VISUAL_ID:
			return getExchangeInvariant_2009OutgoingLinks(view);
		case AssumptionEditPart.VISUAL_ID:
			return getAssumption_2010OutgoingLinks(view);
		case AndNodeEditPart.VISUAL_ID:
			return getAndNode_2011OutgoingLinks(view);
		case OrNodeEditPart.VISUAL_ID:
			return getOrNode_2012OutgoingLinks(view);
		case InvariantEditPart.VISUAL_ID:
			return getInvariant_2013OutgoingLinks(view);
		case ComponentEditPart.VISUAL_ID:
			return getComponent_2014OutgoingLinks(view);
		case KnowledgeEditPart.VISUAL_ID:
			return getKnowledge_3001OutgoingLinks(view);
		case CoordinatorEditPart.VISUAL_ID:
			return getCoordinator_4001OutgoingLinks(view);
		case MemberEditPart.VISUAL_ID:
			return getMember_4002OutgoingLinks(view);
		case RefinementEditPart.VISUAL_ID:
			return getRefinement_4003OutgoingLinks(view);
		case DecompositionEditPart.VISUAL_ID:
			return getDecomposition_4004OutgoingLinks(view);
		case ContributesEditPart.VISUAL_ID:
			return getContributes_4005OutgoingLinks(view);
		case AssumedEditPart.VISUAL_ID:
			return getAssumed_4006OutgoingLinks(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getIRM_1000ContainedLinks(
			View view) {
		IRM modelElement = (IRM) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getContainedTypeModelFacetLinks_Coordinator_4001(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Member_4002(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Refinement_4003(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Decomposition_4004(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Contributes_4005(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Assumed_4006(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getProcessInvariant_2008ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getExchangeInvariant_2009ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumption_2010ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAndNode_2011ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getOrNode_2012ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getInvariant_2013ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getComponent_2014ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getKnowledge_3001ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getCoordinator_4001ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getMember_4002ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getRefinement_4003ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getDecomposition_4004ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getContributes_4005ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumed_4006ContainedLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getProcessInvariant_2008IncomingLinks(
			View view) {
		ProcessInvariant modelElement = (ProcessInvariant) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Contributes_4005(
				modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getExchangeInvariant_2009IncomingLinks(
			View view) {
		ExchangeInvariant modelElement = (ExchangeInvariant) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Coordinator_4001(
				modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Member_4002(modelElement,
				crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumption_2010IncomingLinks(
			View view) {
		Assumption modelElement = (Assumption) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Assumed_4006(modelElement,
				crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAndNode_2011IncomingLinks(
			View view) {
		AndNode modelElement = (AndNode) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Decomposition_4004(
				modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getOrNode_2012IncomingLinks(
			View view) {
		OrNode modelElement = (OrNode) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Decomposition_4004(
				modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getInvariant_2013IncomingLinks(
			View view) {
		Invariant modelElement = (Invariant) view.getElement();
		Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences = EcoreUtil.CrossReferencer
				.find(view.eResource().getResourceSet().getResources());
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getIncomingTypeModelFacetLinks_Refinement_4003(
				modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getComponent_2014IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getKnowledge_3001IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getCoordinator_4001IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getMember_4002IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getRefinement_4003IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getDecomposition_4004IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getContributes_4005IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumed_4006IncomingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getProcessInvariant_2008OutgoingLinks(
			View view) {
		ProcessInvariant modelElement = (ProcessInvariant) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Decomposition_4004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getExchangeInvariant_2009OutgoingLinks(
			View view) {
		ExchangeInvariant modelElement = (ExchangeInvariant) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Decomposition_4004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumption_2010OutgoingLinks(
			View view) {
		Assumption modelElement = (Assumption) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Decomposition_4004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAndNode_2011OutgoingLinks(
			View view) {
		AndNode modelElement = (AndNode) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Refinement_4003(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getOrNode_2012OutgoingLinks(
			View view) {
		OrNode modelElement = (OrNode) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Refinement_4003(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getInvariant_2013OutgoingLinks(
			View view) {
		Invariant modelElement = (Invariant) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Decomposition_4004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getComponent_2014OutgoingLinks(
			View view) {
		Component modelElement = (Component) view.getElement();
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		result.addAll(getOutgoingTypeModelFacetLinks_Coordinator_4001(modelElement));
		result.addAll(getOutgoingTypeModelFacetLinks_Member_4002(modelElement));
		result.addAll(getOutgoingTypeModelFacetLinks_Contributes_4005(modelElement));
		result.addAll(getOutgoingTypeModelFacetLinks_Assumed_4006(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getKnowledge_3001OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getCoordinator_4001OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getMember_4002OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getRefinement_4003OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getDecomposition_4004OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getContributes_4005OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getAssumed_4006OutgoingLinks(
			View view) {
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Coordinator_4001(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getCoordinators().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Coordinator) {
				Coordinator link = (Coordinator) linkObject;
				if (CoordinatorEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ExchangeInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Coordinator_4001,
						CoordinatorEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Member_4002(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getMembers().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Member) {
				Member link = (Member) linkObject;
				if (MemberEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ExchangeInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Member_4002,
						MemberEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Refinement_4003(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getRefinements().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Refinement) {
				Refinement link = (Refinement) linkObject;
				if (RefinementEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				DecomposableElement dst = link.getEnd();
				BranchingNode src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Refinement_4003,
						RefinementEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Decomposition_4004(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getDecompositions().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Decomposition) {
				Decomposition link = (Decomposition) linkObject;
				if (DecompositionEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				BranchingNode dst = link.getEnd();
				Invariant src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Decomposition_4004,
						DecompositionEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Contributes_4005(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getContributes().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Contributes) {
				Contributes link = (Contributes) linkObject;
				if (ContributesEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ProcessInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Contributes_4005,
						ContributesEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getContainedTypeModelFacetLinks_Assumed_4006(
			IRM container) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getAssumed().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (linkObject instanceof Assumed) {
				Assumed link = (Assumed) linkObject;
				if (AssumedEditPart.VISUAL_ID != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				Assumption dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Assumed_4006,
						AssumedEditPart.VISUAL_ID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Coordinator_4001(
			ExchangeInvariant target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getEnsembleRole_End()
					|| false == setting.getEObject() instanceof Coordinator) {
				continue;
			}
			Coordinator link = (Coordinator) setting.getEObject();
			if (CoordinatorEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Coordinator_4001,
					CoordinatorEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Member_4002(
			ExchangeInvariant target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getEnsembleRole_End()
					|| false == setting.getEObject() instanceof Member) {
				continue;
			}
			Member link = (Member) setting.getEObject();
			if (MemberEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Member_4002,
					MemberEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Refinement_4003(
			DecomposableElement target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getRefinement_End()
					|| false == setting.getEObject() instanceof Refinement) {
				continue;
			}
			Refinement link = (Refinement) setting.getEObject();
			if (RefinementEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			BranchingNode src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Refinement_4003,
					RefinementEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Decomposition_4004(
			BranchingNode target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getDecomposition_End()
					|| false == setting.getEObject() instanceof Decomposition) {
				continue;
			}
			Decomposition link = (Decomposition) setting.getEObject();
			if (DecompositionEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Invariant src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Decomposition_4004,
					DecompositionEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Contributes_4005(
			ProcessInvariant target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getContributes_End()
					|| false == setting.getEObject() instanceof Contributes) {
				continue;
			}
			Contributes link = (Contributes) setting.getEObject();
			if (ContributesEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Contributes_4005,
					ContributesEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getIncomingTypeModelFacetLinks_Assumed_4006(
			Assumption target,
			Map<EObject, Collection<EStructuralFeature.Setting>> crossReferences) {
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		Collection<EStructuralFeature.Setting> settings = crossReferences
				.get(target);
		for (EStructuralFeature.Setting setting : settings) {
			if (setting.getEStructuralFeature() != IRMDesignPackage.eINSTANCE
					.getAssumed_End()
					|| false == setting.getEObject() instanceof Assumed) {
				continue;
			}
			Assumed link = (Assumed) setting.getEObject();
			if (AssumedEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Assumed_4006,
					AssumedEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Coordinator_4001(
			Component source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getCoordinators().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Coordinator) {
				continue;
			}
			Coordinator link = (Coordinator) linkObject;
			if (CoordinatorEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			ExchangeInvariant dst = link.getEnd();
			Component src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Coordinator_4001,
					CoordinatorEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Member_4002(
			Component source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getMembers().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Member) {
				continue;
			}
			Member link = (Member) linkObject;
			if (MemberEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			ExchangeInvariant dst = link.getEnd();
			Component src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Member_4002,
					MemberEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Refinement_4003(
			BranchingNode source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getRefinements().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Refinement) {
				continue;
			}
			Refinement link = (Refinement) linkObject;
			if (RefinementEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			DecomposableElement dst = link.getEnd();
			BranchingNode src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Refinement_4003,
					RefinementEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Decomposition_4004(
			Invariant source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getDecompositions().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Decomposition) {
				continue;
			}
			Decomposition link = (Decomposition) linkObject;
			if (DecompositionEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			BranchingNode dst = link.getEnd();
			Invariant src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Decomposition_4004,
					DecompositionEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Contributes_4005(
			Component source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getContributes().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Contributes) {
				continue;
			}
			Contributes link = (Contributes) linkObject;
			if (ContributesEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			ProcessInvariant dst = link.getEnd();
			Component src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Contributes_4005,
					ContributesEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection<DesignLinkDescriptor> getOutgoingTypeModelFacetLinks_Assumed_4006(
			Component source) {
		IRM container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of the container class.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof IRM) {
				container = (IRM) element;
			}
		}
		if (container == null) {
			return Collections.emptyList();
		}
		LinkedList<DesignLinkDescriptor> result = new LinkedList<DesignLinkDescriptor>();
		for (Iterator<?> links = container.getAssumed().iterator(); links
				.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (false == linkObject instanceof Assumed) {
				continue;
			}
			Assumed link = (Assumed) linkObject;
			if (AssumedEditPart.VISUAL_ID != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Assumption dst = link.getEnd();
			Component src = link.getStart();
			if (src != source) {
				continue;
			}
			result.add(new DesignLinkDescriptor(src, dst, link,
					DesignElementTypes.Assumed_4006,
					AssumedEditPart.VISUAL_ID));
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static final DiagramUpdater TYPED_INSTANCE = new DiagramUpdater() {
		/**
		 * @generated
		 */
		@Override
		public List<DesignNodeDescriptor> getSemanticChildren(View view) {
			return DesignDiagramUpdater.getSemanticChildren(view);
		}

		/**
		 * @generated
		 */
		@Override
		public List<DesignLinkDescriptor> getContainedLinks(View view) {
			return DesignDiagramUpdater.getContainedLinks(view);
		}

		/**
		 * @generated
		 */
		@Override
		public List<DesignLinkDescriptor> getIncomingLinks(View view) {
			return DesignDiagramUpdater.getIncomingLinks(view);
		}

		/**
		 * @generated
		 */
		@Override
		public List<DesignLinkDescriptor> getOutgoingLinks(View view) {
			return DesignDiagramUpdater.getOutgoingLinks(view);
		}
	};

}
