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
/exit
