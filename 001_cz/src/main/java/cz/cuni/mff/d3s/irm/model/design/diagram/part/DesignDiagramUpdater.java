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
		case 1000:
			return getIRM_1000SemanticChildren(view);
		case 7002:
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
			if (visualID == 2008) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2009) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2010) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2013) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getAndNodes().iterator(); it
				.hasNext();) {
			AndNode childElement = (AndNode) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == 2011) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getOrNodes().iterator(); it
				.hasNext();) {
			OrNode childElement = (OrNode) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == 2012) {
				result.add(new DesignNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		for (Iterator<?> it = modelElement.getComponents().iterator(); it
				.hasNext();) {
			Component childElement = (Component) it.next();
			int visualID = DesignVisualIDRegistry.getNodeVisualID(view,
					childElement);
			if (visualID == 2014) {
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
			if (visualID == 3001) {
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
		case 1000:
			return getIRM_1000ContainedLinks(view);
		case 2008:
			return getProcessInvariant_2008ContainedLinks(view);
		case 2009:
			return getExchangeInvariant_2009ContainedLinks(view);
		case 2010:
			return getAssumption_2010ContainedLinks(view);
		case 2011:
			return getAndNode_2011ContainedLinks(view);
		case 2012:
			return getOrNode_2012ContainedLinks(view);
		case 2013:
			return getInvariant_2013ContainedLinks(view);
		case 2014:
			return getComponent_2014ContainedLinks(view);
		case 3001:
			return getKnowledge_3001ContainedLinks(view);
		case 4001:
			return getCoordinator_4001ContainedLinks(view);
		case 4002:
			return getMember_4002ContainedLinks(view);
		case 4003:
			return getRefinement_4003ContainedLinks(view);
		case 4004:
			return getDecomposition_4004ContainedLinks(view);
		case 4005:
			return getContributes_4005ContainedLinks(view);
		case 4006:
			return getAssumed_4006ContainedLinks(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getIncomingLinks(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case 2008:
			return getProcessInvariant_2008IncomingLinks(view);
		case 2009:
			return getExchangeInvariant_2009IncomingLinks(view);
		case 2010:
			return getAssumption_2010IncomingLinks(view);
		case 2011:
			return getAndNode_2011IncomingLinks(view);
		case 2012:
			return getOrNode_2012IncomingLinks(view);
		case 2013:
			return getInvariant_2013IncomingLinks(view);
		case 2014:
			return getComponent_2014IncomingLinks(view);
		case 3001:
			return getKnowledge_3001IncomingLinks(view);
		case 4001:
			return getCoordinator_4001IncomingLinks(view);
		case 4002:
			return getMember_4002IncomingLinks(view);
		case 4003:
			return getRefinement_4003IncomingLinks(view);
		case 4004:
			return getDecomposition_4004IncomingLinks(view);
		case 4005:
			return getContributes_4005IncomingLinks(view);
		case 4006:
			return getAssumed_4006IncomingLinks(view);
		}
		return Collections.emptyList();
	}

	/**
	 * @generated
	 */
	public static List<DesignLinkDescriptor> getOutgoingLinks(View view) {
		switch (DesignVisualIDRegistry.getVisualID(view)) {
		case 2008:
			return getProcessInvariant_2008OutgoingLinks(view);
		case 2009:
			return getExchangeInvariant_2009OutgoingLinks(view);
		case 2010:
			return getAssumption_2010OutgoingLinks(view);
		case 2011:
			return getAndNode_2011OutgoingLinks(view);
		case 2012:
			return getOrNode_2012OutgoingLinks(view);
		case 2013:
			return getInvariant_2013OutgoingLinks(view);
		case 2014:
			return getComponent_2014OutgoingLinks(view);
		case 3001:
			return getKnowledge_3001OutgoingLinks(view);
		case 4001:
			return getCoordinator_4001OutgoingLinks(view);
		case 4002:
			return getMember_4002OutgoingLinks(view);
		case 4003:
			return getRefinement_4003OutgoingLinks(view);
		case 4004:
			return getDecomposition_4004OutgoingLinks(view);
		case 4005:
			return getContributes_4005OutgoingLinks(view);
		case 4006:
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
				if (4001 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ExchangeInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Coordinator_4001,
						4001));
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
				if (4002 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ExchangeInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Member_4002,
						4002));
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
				if (4003 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				DecomposableElement dst = link.getEnd();
				BranchingNode src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Refinement_4003,
						4003));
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
				if (4004 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				BranchingNode dst = link.getEnd();
				Invariant src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Decomposition_4004,
						4004));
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
				if (4005 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				ProcessInvariant dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Contributes_4005,
						4005));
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
				if (4006 != DesignVisualIDRegistry
						.getLinkWithClassVisualID(link)) {
					continue;
				}
				Assumption dst = link.getEnd();
				Component src = link.getStart();
				result.add(new DesignLinkDescriptor(src, dst, link,
						DesignElementTypes.Assumed_4006,
						4006));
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
			if (4001 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Coordinator_4001,
					4001));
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
			if (4002 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Member_4002,
					4002));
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
			if (4003 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			BranchingNode src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Refinement_4003,
					4003));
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
			if (4004 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Invariant src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Decomposition_4004,
					4004));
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
			if (4005 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Contributes_4005,
					4005));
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
			if (4006 != DesignVisualIDRegistry
					.getLinkWithClassVisualID(link)) {
				continue;
			}
			Component src = link.getStart();
			result.add(new DesignLinkDescriptor(src, target, link,
					DesignElementTypes.Assumed_4006,
					4006));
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
			if (4001 != DesignVisualIDRegistry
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
					4001));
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
			if (4002 != DesignVisualIDRegistry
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
					4002));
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
			if (4003 != DesignVisualIDRegistry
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
					4003));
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
			if (4004 != DesignVisualIDRegistry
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
					4004));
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
			if (4005 != DesignVisualIDRegistry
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
					4005));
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
			if (4006 != DesignVisualIDRegistry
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
					4006));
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
