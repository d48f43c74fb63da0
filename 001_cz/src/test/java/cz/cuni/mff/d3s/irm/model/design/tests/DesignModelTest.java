/*
 * Exercises the IRM design model through its singleton factory. It covers building a model with
 * containment and cross references, the package's classifier and feature IDs, the switch's
 * dispatch along supertypes, and the edit item providers' labels, property descriptors and change
 * notifications. It also reaches each model test class's fixture by reflection. Each test builds
 * its own objects and shares only the factory field, so the tests can run in any order.
 */
package cz.cuni.mff.d3s.irm.model.design.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.d3s.irm.model.design.AndNode;
import cz.cuni.mff.d3s.irm.model.design.BranchingNode;
import cz.cuni.mff.d3s.irm.model.design.Component;
import cz.cuni.mff.d3s.irm.model.design.Contributes;
import cz.cuni.mff.d3s.irm.model.design.DecomposableElement;
import cz.cuni.mff.d3s.irm.model.design.Decomposition;
import cz.cuni.mff.d3s.irm.model.design.EnsembleRole;
import cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant;
import cz.cuni.mff.d3s.irm.model.design.IRM;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignFactory;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;
import cz.cuni.mff.d3s.irm.model.design.Invariant;
import cz.cuni.mff.d3s.irm.model.design.Knowledge;
import cz.cuni.mff.d3s.irm.model.design.Member;
import cz.cuni.mff.d3s.irm.model.design.ProcessInvariant;
import cz.cuni.mff.d3s.irm.model.design.Refinement;
import cz.cuni.mff.d3s.irm.model.design.provider.IRMDesignItemProviderAdapterFactory;
import cz.cuni.mff.d3s.irm.model.design.util.IRMDesignSwitch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.jupiter.api.Test;

/**
 * The IRM design model, the shipped switch and adapter factory over it, its item providers and
 * the fixtures of the shipped model test classes.
 */
public class DesignModelTest {

	/**
	 * The package's singleton factory. Every test creates its model objects through it, so each
	 * object gets the class the package registers.
	 */
	private final IRMDesignFactory factory = IRMDesignFactory.eINSTANCE;

	@Test
	public void buildsAnIrmWithContainmentAndLinks() {
		IRM irm = factory.createIRM();
		Invariant top = factory.createInvariant();
		AndNode and = factory.createAndNode();
		ProcessInvariant left = factory.createProcessInvariant();
		ExchangeInvariant right = factory.createExchangeInvariant();
		// Invariants, nodes, links, components and members each go into their own containment list
		// of the IRM, which the container assertions below rely on.
		irm.getInvariants().add(top);
		irm.getInvariants().add(left);
		irm.getInvariants().add(right);
		irm.getAndNodes().add(and);

		// Decomposition, refinement, contributes and member are links with a start and an end.
		// Setting those ends is a plain reference, so the linked objects keep the IRM as their
		// container.
		Decomposition decomposition = factory.createDecomposition();
		decomposition.setStart(top);
		decomposition.setEnd(and);
		irm.getDecompositions().add(decomposition);
		Refinement refinement = factory.createRefinement();
		refinement.setStart(and);
		refinement.setEnd(left);
		irm.getRefinements().add(refinement);

		Component component = factory.createComponent();
		Knowledge position = factory.createKnowledge();
		position.setName("position");
		component.getKnowledgeElements().add(position);
		irm.getComponents().add(component);
		Contributes contributes = factory.createContributes();
		contributes.setStart(component);
		contributes.setEnd(left);
		irm.getContributes().add(contributes);
		Member member = factory.createMember();
		member.setStart(component);
		member.setEnd(right);
		// The exchange output refers to knowledge that the component contains; the knowledge stays
		// contained by the component, as the assertion on its container confirms.
		member.getKnowledgeExchangeOutput().add(position);
		irm.getMembers().add(member);

		assertSame(irm, top.eContainer());
		assertSame(irm, and.eContainer());
		assertSame(component, position.eContainer());
		assertSame(irm, member.eContainer());
		assertSame(and, decomposition.getEnd());
		assertSame(left, refinement.getEnd());
		assertSame(position, member.getKnowledgeExchangeOutput().get(0));

		// a contained element moves from one list to another and leaves the first
		IRM other = factory.createIRM();
		// Containment allows one container only, so adding the component to the second IRM takes
		// it out of the first list without an explicit remove.
		other.getComponents().add(component);
		assertTrue(irm.getComponents().isEmpty());
		assertSame(other, component.eContainer());
		// the link still points at its end: references are not containment
		assertSame(component, contributes.getStart());
	}

	@Test
	public void idsAreTheOnesTheShippedCodeHardCodes() {
		// Pins classifier and feature IDs to fixed numbers, so reordering classes or features in
		// the model, which shifts these IDs, makes this test fail.
		IRMDesignPackage p = IRMDesignPackage.eINSTANCE;
		assertEquals(0, p.getIRM().getClassifierID());
		assertEquals(10, p.getExchangeInvariant().getClassifierID());
		assertEquals(17, p.getComponent().getClassifierID());
		assertEquals(3, p.getExchangeInvariant().getFeatureID(
				IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_NAME));
		assertEquals(6, p.getExchangeInvariant().getFeatureID(
				IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_MAX_PERIOD));
		assertTrue(p.getDecomposableElement().isAbstract());
		assertTrue(p.getEnsembleRole().isAbstract());
		assertTrue(p.getInvariant().isSuperTypeOf(p.getAssumption()));
		assertTrue(p.getBranchingNode().isSuperTypeOf(p.getOrNode()));
	}

	@Test
	public void switchDispatchesUpTheHierarchy() {
		// Each case returns non-null, so the switch stops at the first overridden case it meets
		// walking from the object's own class up its supertypes. Cases left returning null pass
		// the object on, and defaultCase answers whatever no case claims.
		IRMDesignSwitch<String> s = new IRMDesignSwitch<String>() {
			@Override
			public String caseInvariant(Invariant object) {
				return "invariant";
			}

			@Override
			public String caseBranchingNode(BranchingNode object) {
				return "branching";
			}

			@Override
			public String caseDecomposableElement(DecomposableElement object) {
				return "decomposable";
			}

			@Override
			public String caseEnsembleRole(EnsembleRole object) {
				return "role";
			}

			@Override
			public String caseComponent(Component object) {
				return "component";
			}

			@Override
			public String defaultCase(EObject object) {
				return "default";
			}
		};
		// ProcessInvariant and Assumption have no case here, so they reach caseInvariant through a
		// supertype. OrNode reaches caseBranchingNode and Coordinator reaches caseEnsembleRole the
		// same way, while Knowledge matches none and gets the default.
		assertEquals("invariant", s.doSwitch(factory.createProcessInvariant()));
		assertEquals("invariant", s.doSwitch(factory.createAssumption()));
		assertEquals("branching", s.doSwitch(factory.createOrNode()));
		assertEquals("role", s.doSwitch(factory.createCoordinator()));
		assertEquals("component", s.doSwitch(factory.createComponent()));
		assertEquals("default", s.doSwitch(factory.createKnowledge()));
		// an object of another package is not this switch's
		assertEquals("default", s.doSwitch(EcoreFactory.eINSTANCE.createEClass()));
	}

	@Test
	public void providersGiveLabelsDescriptorsAndNotifications() {
		// adapt hands out an item provider for the requested edit interface. A label is the
		// class's display name plus the distinguishing attribute once set, e.g. "Exchange
		// Invariant" becomes "Exchange Invariant platoon" after the ensemble name is set.
		IRMDesignItemProviderAdapterFactory adapters = new IRMDesignItemProviderAdapterFactory();
		ExchangeInvariant exchange = factory.createExchangeInvariant();
		IItemLabelProvider label = (IItemLabelProvider) adapters.adapt(exchange,
				IItemLabelProvider.class);
		assertEquals("Exchange Invariant", label.getText(exchange));
		exchange.setEnsembleName("platoon");
		assertEquals("Exchange Invariant platoon", label.getText(exchange));
		assertNotNull(label.getImage(exchange));

		Invariant invariant = factory.createInvariant();
		invariant.setDescription("keeps distance");
		assertEquals("Invariant keeps distance", ((IItemLabelProvider) adapters.adapt(invariant,
				IItemLabelProvider.class)).getText(invariant));
		// A member with nothing set is labelled with the bare class name.
		Member member = factory.createMember();
		assertEquals("Member", ((IItemLabelProvider) adapters.adapt(member,
				IItemLabelProvider.class)).getText(member));
		// an object that is not of the model gets no provider
		assertNull(adapters.adapt(EcoreFactory.eINSTANCE.createEClass(), IItemLabelProvider.class));

		IItemPropertySource source = (IItemPropertySource) adapters.adapt(exchange,
				IItemPropertySource.class);
		// Display names are collected in a list so that a failed check prints every descriptor the
		// provider offers.
		List<String> names = new ArrayList<String>();
		for (IItemPropertyDescriptor d : source.getPropertyDescriptors(exchange)) {
			names.add(d.getDisplayName(exchange));
		}
		assertTrue(names.contains("Ensemble Name"), names.toString());
		assertTrue(names.contains("Ensemble Max Period"), names.toString());
		assertTrue(names.contains("Description"), names.toString());
		IItemPropertySource roleSource = (IItemPropertySource) adapters.adapt(member,
				IItemPropertySource.class);
		// The member's provider offers exactly five property descriptors, so this fails if that
		// list grows or shrinks.
		assertEquals(5, roleSource.getPropertyDescriptors(member).size());

		// The listener is added after setEnsembleName above, so only the two changes below are
		// recorded. Each attribute change yields one viewer notification that updates the label
		// without refreshing content, which gives a count of two.
		List<Notification> fired = new ArrayList<Notification>();
		adapters.addListener(fired::add);
		exchange.setEnsemblePeriod(100);
		ViewerNotification n = (ViewerNotification) fired.get(fired.size() - 1);
		assertTrue(n.isLabelUpdate());
		assertFalse(n.isContentRefresh());
		exchange.setDescription("d");
		assertEquals(2, fired.size());
	}

	@Test
	public void eachModelTestFixtureComesFromTheFactory() throws Exception {
		// Only concrete classes are listed; abstract ones such as DecomposableElement and
		// EnsembleRole cannot be instantiated and have no fixture here.
		String[] concrete = { "IRM", "Invariant", "Refinement", "Decomposition", "Coordinator",
				"Member", "Knowledge", "ProcessInvariant", "ExchangeInvariant", "Assumption",
				"AndNode", "OrNode", "Contributes", "Assumed", "Component" };
		for (String name : concrete) {
			// Test classes are found by convention as the name plus "Test" in this package, so a
			// class not following it fails with ClassNotFoundException.
			Class<?> c = Class.forName("cz.cuni.mff.d3s.irm.model.design.tests." + name + "Test");
			// setUp and getFixture are looked up as declared methods and made accessible because
			// they need not be public. setUp is invoked first so the fixture has been set when it
			// is read.
			Object test = c.getConstructor(String.class).newInstance("fixture");
			Method setUp = c.getDeclaredMethod("setUp");
			setUp.setAccessible(true);
			setUp.invoke(test);
			Method getFixture = c.getDeclaredMethod("getFixture");
			getFixture.setAccessible(true);
			EObject fixture = (EObject) getFixture.invoke(test);
			// The fixture's class name must equal the listed name, so each test's setUp builds an
			// object of exactly its own class, not a subclass or supertype.
			assertEquals(name, fixture.eClass().getName());
		}
	}
}
