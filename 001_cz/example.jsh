import cz.cuni.mff.d3s.irm.model.design.*;
import cz.cuni.mff.d3s.irm.model.design.util.IRMDesignSwitch;
import cz.cuni.mff.d3s.irm.model.design.provider.IRMDesignItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
IRMDesignFactory f = IRMDesignFactory.eINSTANCE;
IRM irm = f.createIRM();
Invariant top = f.createInvariant(); top.setDescription("vehicles park");
AndNode and = f.createAndNode();
ProcessInvariant pi = f.createProcessInvariant(); pi.setDescription("availability is current");
ExchangeInvariant ei = f.createExchangeInvariant(); ei.setEnsembleName("ParkingInfo");
irm.getInvariants().addAll(java.util.List.of(top, pi, ei)); irm.getAndNodes().add(and);
Decomposition d = f.createDecomposition(); d.setStart(top); d.setEnd(and); irm.getDecompositions().add(d);
for (Invariant i : java.util.List.of(pi, ei)) { Refinement r = f.createRefinement(); r.setStart(and); r.setEnd(i); irm.getRefinements().add(r); }
Component parking = f.createComponent(); parking.setName("Parking"); irm.getComponents().add(parking);
Contributes c = f.createContributes(); c.setStart(parking); c.setEnd(pi); irm.getContributes().add(c);
Coordinator co = f.createCoordinator(); co.setStart(parking); co.setEnd(ei); irm.getCoordinators().add(co);
Member m = f.createMember(); m.setStart(parking); m.setEnd(ei); irm.getMembers().add(m);
IRMDesignSwitch<String> kind = new IRMDesignSwitch<String>() {
  public String caseInvariant(Invariant o) { return "invariant"; }
  public String caseBranchingNode(BranchingNode o) { return "branching node"; }
  public String caseEnsembleRole(EnsembleRole o) { return "ensemble role"; }
  public String defaultCase(org.eclipse.emf.ecore.EObject o) { return "other"; } };
IRMDesignItemProviderAdapterFactory adapters = new IRMDesignItemProviderAdapterFactory();
irm.eAllContents().forEachRemaining(o -> System.out.println(kind.doSwitch(o) + ": "
    + ((IItemLabelProvider) adapters.adapt(o, IItemLabelProvider.class)).getText(o)));
// the diagram: a notation view per node (its type is the visual ID), the updater, link parts and figures
import org.eclipse.gmf.runtime.notation.*;
import org.eclipse.emf.ecore.EObject;
import cz.cuni.mff.d3s.irm.model.design.diagram.part.DesignDiagramUpdater;
import cz.cuni.mff.d3s.irm.model.design.diagram.edit.parts.DesignEditPartFactory;
org.eclipse.swt.widgets.Display.getDefault();
NotationFactory nf = NotationFactory.eINSTANCE;
Diagram diagram = nf.createDiagram(); diagram.setType("Design"); diagram.setElement(irm);
var res = new org.eclipse.emf.ecore.resource.impl.ResourceImpl(org.eclipse.emf.common.util.URI.createURI("memory:/irm.design"));
new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl().getResources().add(res); res.getContents().add(irm); res.getContents().add(diagram);
@SuppressWarnings("unchecked") Node node(EObject e, String type) { Node v = nf.createNode(); v.setType(type); v.setElement(e); ((java.util.List<View>) diagram.getPersistedChildren()).add(v); return v; }
DesignDiagramUpdater.getSemanticChildren(diagram).forEach(d -> System.out.println("node " + d.getVisualID() + ": " + d.getModelElement().eClass().getName()));
Node eiNode = node(ei, "2009"); Node parkingNode = node(parking, "2014");
DesignDiagramUpdater.getIncomingLinks(eiNode).forEach(d -> System.out.println("into the exchange invariant: " + d.getVisualID() + " " + d.getElementType().getId() + " from " + d.getSource().eClass().getName()));
DesignDiagramUpdater.getOutgoingLinks(parkingNode).forEach(d -> System.out.println("out of the component: " + d.getVisualID() + " " + d.getModelElement().eClass().getName()));
DesignEditPartFactory factory = new DesignEditPartFactory();
for (var d : DesignDiagramUpdater.getContainedLinks(diagram)) {
  Edge edge = nf.createEdge(); edge.setType(String.valueOf(d.getVisualID())); edge.setElement(d.getModelElement());
  var part = (org.eclipse.gef.GraphicalEditPart) factory.createEditPart(null, edge);
  var fig = (org.eclipse.draw2d.PolylineConnection) part.getFigure();
  System.out.println("link " + d.getVisualID() + ": " + part.getClass().getSimpleName() + ", width " + fig.getLineWidth()
    + (fig.getLineStyle() == org.eclipse.draw2d.Graphics.LINE_DASH ? ", dashed, " : ", solid, ")
    + (fig.getForegroundColor() == null ? "viewer's colour" : fig.getForegroundColor().getRGB())
    + ", decoration " + fig.getChildren().get(0).getClass().getSimpleName()); }
/exit
