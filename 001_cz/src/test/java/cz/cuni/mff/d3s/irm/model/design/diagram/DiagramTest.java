/*
 * Tests the generated diagram code against one small model built in memory. The tests cover visual
 * IDs, the diagram updater, the edit part factory, the link figures and the delete policy. Most
 * tests call build first, and each test gets new fields because JUnit makes a new instance for
 * each test method. The figure test needs no model, since the factory picks a part from the view's
 * type alone. The delete test shows the diagram in a viewer and runs the policy's command forward
 * and back.
 */
package cz.cuni.mff.d3s.irm.model.design.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.d3s.irm.model.design.AndNode;
import cz.cuni.mff.d3s.irm.model.design.Component;
import cz.cuni.mff.d3s.irm.model.design.Contributes;
import cz.cuni.mff.d3s.irm.model.design.Coordinator;
import cz.cuni.mff.d3s.irm.model.design.Decomposition;
import cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant;
import cz.cuni.mff.d3s.irm.model.design.IRM;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;
import cz.cuni.mff.d3s.irm.model.design.Invariant;
import cz.cuni.mff.d3s.irm.model.design.Knowledge;
import cz.cuni.mff.d3s.irm.model.design.Member;
import cz.cuni.mff.d3s.irm.model.design.ProcessInvariant;
import cz.cuni.mff.d3s.irm.model.design.Refinement;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.AssumedEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ContributesEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.CoordinatorEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.DecompositionEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.DesignEditPartFactory;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.ExchangeInvariantEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.IRMEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.InvariantDescriptionRefIDEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.KnowledgeEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.MemberEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.RefinementEditPart;
import cz.cuni.mff.d3s.irm.model.design.diagram.part.DesignDiagramUpdater;
import cz.cuni.mff.d3s.irm.model.design.diagram.part.DesignLinkDescriptor;
import cz.cuni.mff.d3s.irm.model.design.diagram.part.DesignNodeDescriptor;
import cz.cuni.mff.d3s.irm.model.design.diagram.providers.DesignElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.FreeformGraphicalRootEditPart;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.ui.parts.GraphicalViewerImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.tooling.runtime.update.UpdaterLinkDescriptor;
import org.eclipse.gmf.tooling.runtime.update.UpdaterNodeDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The diagram code over a small IRM and its notation diagram: visual IDs, the
 * diagram updater, the edit part factory, the link figures and the semantic
 * edit policy. The figures' colours need a display (DISPLAY=:99).
 */
public class DiagramTest {

	private final IRMDesignFactory f = IRMDesignFactory.eINSTANCE;

	private final NotationFactory n = NotationFactory.eINSTANCE;

	/**
	 * The model and view fields are only set by build, so a test that does not call build sees
	 * them null.
	 */
	private IRM irm;

	private Invariant top;

	private AndNode and;

	private ProcessInvariant process;

	private ExchangeInvariant exchange;

	private Component component;

	private Knowledge knowledge;

	private Diagram diagram;

	private Node exchangeNode;

	private Node componentNode;

	private Node compartment;

	/**
	 * Creates the SWT display once, on the test thread, before any test runs; the link figures'
	 * colours need it to exist.
	 */
	@BeforeAll
	public static void display() {
		Display.getDefault();
	}

	/**
	 * The model is one Invariant decomposed into an AND node, which is refined into the process
	 * and exchange invariants. The component contributes to the process invariant and is
	 * coordinator and member of the exchange invariant. No Assumed link is built.
	 */
	private void build() {
		irm = f.createIRM();
		top = f.createInvariant();
		and = f.createAndNode();
		process = f.createProcessInvariant();
		exchange = f.createExchangeInvariant();
		irm.getInvariants().add(top);
		irm.getInvariants().add(process);
		irm.getInvariants().add(exchange);
		irm.getAndNodes().add(and);
		component = f.createComponent();
		knowledge = f.createKnowledge();
		component.getKnowledgeElements().add(knowledge);
		irm.getComponents().add(component);
		Decomposition d = f.createDecomposition();
		d.setStart(top);
		d.setEnd(and);
		irm.getDecompositions().add(d);
		// Two refinements are built here, which is why 4003 appears twice among the contained
		// links.
		for (Invariant i : new Invariant[] { process, exchange }) {
			Refinement r = f.createRefinement();
			r.setStart(and);
			r.setEnd(i);
			irm.getRefinements().add(r);
		}
		Contributes c = f.createContributes();
		c.setStart(component);
		c.setEnd(process);
		irm.getContributes().add(c);
		Coordinator co = f.createCoordinator();
		co.setStart(component);
		co.setEnd(exchange);
		irm.getCoordinators().add(co);
		Member m = f.createMember();
		m.setStart(component);
		m.setEnd(exchange);
		irm.getMembers().add(m);

		diagram = n.createDiagram();
		diagram.setType(IRMEditPart.MODEL_ID);
		diagram.setElement(irm);
		// Node types are the visual IDs as text, matching the edit parts' VISUAL_ID constants:
		// 2013 Invariant, 2008 process, 2009 exchange, 2011 AND node, 2014 component.
		node(diagram, top, "2013");
		node(diagram, process, "2008");
		exchangeNode = node(diagram, exchange, "2009");
		node(diagram, and, "2011");
		componentNode = node(diagram, component, "2014");
		// The compartment node has no element of its own, yet the test expects the updater to find
		// the component's knowledge through it.
		compartment = node(componentNode, null, "7002");
		// The IRM and its diagram share one resource inside a resource set; the memory URI only
		// names the resource, and nothing is saved.
		Resource resource = new ResourceImpl(URI.createURI("memory:/irm.design"));
		new ResourceSetImpl().getResources().add(resource);
		resource.getContents().add(irm);
		resource.getContents().add(diagram);
	}

	/**
	 * Attaches a new node as a persisted child of parent; the suppression covers adding to the
	 * untyped child list.
	 */
	@SuppressWarnings("unchecked")
	private Node node(View parent, EObject element, String type) {
		Node node = n.createNode();
		node.setType(type);
		node.setElement(element);
		parent.getPersistedChildren().add(node);
		return node;
	}

	/**
	 * Keeps the descriptors' order, because the assertions compare ordered lists of visual IDs.
	 */
	private static List<Integer> ids(List<? extends UpdaterNodeDescriptor> descriptors) {
		List<Integer> ids = new ArrayList<Integer>();
		for (UpdaterNodeDescriptor d : descriptors) {
			ids.add(d.getVisualID());
		}
		return ids;
	}

	@Test
	public void updaterGivesNodesAndLinks() {
		build();
		List<DesignNodeDescriptor> children = DesignDiagramUpdater.getSemanticChildren(diagram);
		// Expected order: the invariants in the order they were added (top, process, exchange),
		// then the AND node, then the component; index 2 is therefore the exchange invariant.
		assertEquals(List.of(2013, 2008, 2009, 2011, 2014), ids(children));
		assertSame(exchange, children.get(2).getModelElement());
		List<DesignNodeDescriptor> knowledgeNodes = DesignDiagramUpdater
				.getSemanticChildren(compartment);
		assertEquals(List.of(3001), ids(knowledgeNodes));
		assertSame(knowledge, knowledgeNodes.get(0).getModelElement());

		List<DesignLinkDescriptor> contained = DesignDiagramUpdater.getContainedLinks(diagram);
		// Trace: coordinator 4001, member 4002, two refinements 4003, decomposition 4004,
		// contributes 4005; with no Assumed link, 4006 is absent.
		assertEquals(List.of(4001, 4002, 4003, 4003, 4004, 4005), ids(contained));

		List<DesignLinkDescriptor> incoming = DesignDiagramUpdater.getIncomingLinks(exchangeNode);
		// The exchange invariant is the end of the coordinator and the member, both from the
		// component, and of one refinement from the AND node; that refinement comes third, so its
		// source is and.
		assertEquals(List.of(4001, 4002, 4003), ids(incoming));
		assertSame(component, incoming.get(0).getSource());
		assertSame(DesignElementTypes.Coordinator_4001, incoming.get(0).getElementType());
		assertSame(and, incoming.get(2).getSource());

		// The typed instance returns a wildcard list, hence the looser declared type.
		List<? extends UpdaterLinkDescriptor> outgoing = DesignDiagramUpdater.TYPED_INSTANCE
				.getOutgoingLinks(componentNode);
		// The component starts the coordinator, the member and the contributes link, so it has
		// 4001, 4002 and 4005.
		assertEquals(List.of(4001, 4002, 4005), ids(outgoing));
		// a view of no known visual ID has no children or links
		Node other = n.createNode();
		other.setType("text");
		// "text" fails to parse as an integer, so its visual ID is -1 and the updater returns
		// empty lists rather than null.
		assertTrue(DesignDiagramUpdater.getSemanticChildren(other).isEmpty());
		assertTrue(DesignDiagramUpdater.getOutgoingLinks(other).isEmpty());
	}

	@Test
	public void factoryMapsVisualIdsToEditParts() {
		build();
		DesignEditPartFactory factory = new DesignEditPartFactory();
		// The diagram's type equals the model ID "Design", which maps to visual ID 1000.
		assertTrue(factory.createEditPart(null, diagram) instanceof IRMEditPart);
		assertTrue(factory.createEditPart(null, exchangeNode) instanceof ExchangeInvariantEditPart);
		Node knowledgeNode = node(compartment, knowledge, "3001");
		assertTrue(factory.createEditPart(null, knowledgeNode) instanceof KnowledgeEditPart);
		Node label = n.createNode();
		// The label has no element and no parent; the factory still picks its part from the type
		// alone.
		label.setType("5010");
		assertTrue(factory.createEditPart(null, label) instanceof InvariantDescriptionRefIDEditPart);
		Class<?>[] links = { CoordinatorEditPart.class, MemberEditPart.class,
				RefinementEditPart.class, DecompositionEditPart.class, ContributesEditPart.class,
				AssumedEditPart.class };
		for (int i = 0; i < links.length; i++) {
			Edge edge = n.createEdge();
			// Types 4001 to 4006 follow the order of the links array, which is also the order of
			// DesignElementTypes.
			edge.setType(String.valueOf(4001 + i));
			EditPart part = factory.createEditPart(null, edge);
			assertSame(links[i], part.getClass());
			assertSame(edge, part.getModel());
		}
		Node unknown = n.createNode();
		unknown.setType("9999");
		// An unknown number, a diagram of another model ID (visual ID -1) and a non-view object
		// each give null instead of an exception.
		assertNull(factory.createEditPart(null, unknown));
		Diagram foreign = n.createDiagram();
		foreign.setType("Other");
		assertNull(factory.createEditPart(null, foreign));
		assertNull(factory.createEditPart(null, "not a view"));
	}

	private static PolylineConnection figure(EditPart part) {
		// Asking for the figure makes the part create it on the first call, so no viewer is needed
		// here.
		return (PolylineConnection) ((org.eclipse.gef.GraphicalEditPart) part).getFigure();
	}

	private static IFigure decoration(PolylineConnection figure) {
		// Each link figure is expected to carry exactly one child, its decoration.
		assertEquals(1, figure.getChildren().size());
		return (IFigure) figure.getChildren().get(0);
	}

	private static void assertColor(int r, int g, int b, Color color) {
		// Comparing the three channels as one list makes a failure show the whole colour at once.
		assertEquals(List.of(r, g, b), List.of(color.getRed(), color.getGreen(), color.getBlue()));
	}

	/**
	 * build is not called: the edges have no element, so the styles must depend on the visual ID
	 * alone.
	 */
	@Test
	public void linkFiguresHaveTheirStyles() {
		DesignEditPartFactory factory = new DesignEditPartFactory();
		PolylineConnection[] figures = new PolylineConnection[6];
		for (int i = 0; i < 6; i++) {
			Edge edge = n.createEdge();
			edge.setType(String.valueOf(4001 + i));
			figures[i] = figure(factory.createEditPart(null, edge));
		}
		// Coordinator and Member: dashed, width 3, open arrow
		for (int i = 0; i < 2; i++) {
			assertEquals(3, figures[i].getLineWidth());
			assertEquals(Graphics.LINE_DASH, figures[i].getLineStyle());
			assertTrue(decoration(figures[i]) instanceof PolylineDecoration);
		}
		// Refinement: solid black arrow
		assertEquals(2, figures[2].getLineWidth());
		assertEquals(Graphics.LINE_SOLID, figures[2].getLineStyle());
		assertColor(0, 0, 0, figures[2].getForegroundColor());
		assertTrue(decoration(figures[2]) instanceof PolylineDecoration);
		// Decomposition: solid, filled diamond at the source
		assertEquals(Graphics.LINE_SOLID, figures[3].getLineStyle());
		PolygonDecoration diamond = (PolygonDecoration) decoration(figures[3]);
		// The test expects the diamond's template to hold five points.
		assertEquals(5, diamond.getPoints().size());
		// Contributes and Assumed: dashed grey arrows
		assertEquals(Graphics.LINE_DASH, figures[4].getLineStyle());
		assertColor(80, 80, 80, figures[4].getForegroundColor());
		assertEquals(Graphics.LINE_DASH, figures[5].getLineStyle());
		// Contributes and Assumed differ only in the red channel, 80 against 90.
		assertColor(90, 80, 80, figures[5].getForegroundColor());
	}

	@Test
	public void deleteRequestDestroysTheLinkElement() {
		build();
		Coordinator coordinator = irm.getCoordinators().get(0);
		Edge edge = n.createEdge();
		edge.setType("4001");
		edge.setElement(coordinator);
		// the host's viewer shows the diagram and hooks the link to its source
		GraphicalViewerImpl viewer = new GraphicalViewerImpl() {
			@Override
			protected void createDefaultRoot() {
				// A freeform root part is set in place of the viewer's default root.
				setRootEditPart(new FreeformGraphicalRootEditPart());
			}
		};
		viewer.setEditPartFactory(new DesignEditPartFactory());
		viewer.setContents(diagram);
		ConnectionEditPart part = (ConnectionEditPart) new DesignEditPartFactory()
				.createEditPart(viewer.getContents(), edge);
		// The connection part is given the diagram part as its source before the request is made.
		part.setSource(viewer.getContents());
		Command command = part.getCommand(new GroupRequest(RequestConstants.REQ_DELETE));
		// Executing records the coordinator's container, feature and index (here 0) and removes
		// it; undo then reinserts the same object at that index.
		command.execute();
		assertTrue(irm.getCoordinators().isEmpty());
		command.undo();
		assertSame(coordinator, irm.getCoordinators().get(0));
		// An orphan request is not a delete, so the base policy returns null for it, and the test
		// expects no command at all; the model is left untouched.
		assertNull(part.getCommand(new GroupRequest(RequestConstants.REQ_ORPHAN)));
		assertFalse(irm.getCoordinators().isEmpty());
	}
}
