package cz.cuni.mff.d3s.irm.model.design.provider;

import cz.cuni.mff.d3s.irm.model.design.util.IRMDesignAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support
 * Viewers. <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class IRMDesignItemProviderAdapterFactory extends
		IRMDesignAdapterFactory implements ComposeableAdapterFactory,
		IChangeNotifier, IDisposable {
	/**
	 * This keeps track of the root adapter factory that delegates to this
	 * adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link IChangeNotifier}. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by
	 * {@link #isFactoryForType isFactoryForType}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * This constructs an instance. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	public IRMDesignItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.IRM} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected IRMItemProvider irmItemProvider;

	/**
	 * This creates an adapter for a {@link cz.cuni.mff.d3s.irm.model.design.IRM}
	 * . <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createIRMAdapter() {
		if (irmItemProvider == null) {
			irmItemProvider = new IRMItemProvider(this);
		}

		return irmItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Invariant} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected InvariantItemProvider invariantItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Invariant}. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createInvariantAdapter() {
		if (invariantItemProvider == null) {
			invariantItemProvider = new InvariantItemProvider(this);
		}

		return invariantItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Refinement} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected RefinementItemProvider refinementItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Refinement}. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createRefinementAdapter() {
		if (refinementItemProvider == null) {
			refinementItemProvider = new RefinementItemProvider(this);
		}

		return refinementItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Decomposition} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DecompositionItemProvider decompositionItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Decomposition}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createDecompositionAdapter() {
		if (decompositionItemProvider == null) {
			decompositionItemProvider = new DecompositionItemProvider(this);
		}

		return decompositionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Coordinator} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CoordinatorItemProvider coordinatorItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Coordinator}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createCoordinatorAdapter() {
		if (coordinatorItemProvider == null) {
			coordinatorItemProvider = new CoordinatorItemProvider(this);
		}

		return coordinatorItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Member} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MemberItemProvider memberItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Member}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createMemberAdapter() {
		if (memberItemProvider == null) {
			memberItemProvider = new MemberItemProvider(this);
		}

		return memberItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Knowledge} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected KnowledgeItemProvider knowledgeItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Knowledge}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createKnowledgeAdapter() {
		if (knowledgeItemProvider == null) {
			knowledgeItemProvider = new KnowledgeItemProvider(this);
		}

		return knowledgeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.ProcessInvariant} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ProcessInvariantItemProvider processInvariantItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.ProcessInvariant}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createProcessInvariantAdapter() {
		if (processInvariantItemProvider == null) {
			processInvariantItemProvider = new ProcessInvariantItemProvider(this);
		}

		return processInvariantItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ExchangeInvariantItemProvider exchangeInvariantItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createExchangeInvariantAdapter() {
		if (exchangeInvariantItemProvider == null) {
			exchangeInvariantItemProvider = new ExchangeInvariantItemProvider(
					this);
		}

		return exchangeInvariantItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Assumption} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected AssumptionItemProvider assumptionItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Assumption}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createAssumptionAdapter() {
		if (assumptionItemProvider == null) {
			assumptionItemProvider = new AssumptionItemProvider(this);
		}

		return assumptionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.AndNode} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected AndNodeItemProvider andNodeItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.AndNode}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createAndNodeAdapter() {
		if (andNodeItemProvider == null) {
			andNodeItemProvider = new AndNodeItemProvider(this);
		}

		return andNodeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.OrNode} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OrNodeItemProvider orNodeItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.OrNode}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createOrNodeAdapter() {
		if (orNodeItemProvider == null) {
			orNodeItemProvider = new OrNodeItemProvider(this);
		}

		return orNodeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Contributes} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ContributesItemProvider contributesItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Contributes}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createContributesAdapter() {
		if (contributesItemProvider == null) {
			contributesItemProvider = new ContributesItemProvider(this);
		}

		return contributesItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Assumed} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected AssumedItemProvider assumedItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Assumed}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createAssumedAdapter() {
		if (assumedItemProvider == null) {
			assumedItemProvider = new AssumedItemProvider(this);
		}

		return assumedItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all
	 * {@link cz.cuni.mff.d3s.irm.model.design.Component} instances. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ComponentItemProvider componentItemProvider;

	/**
	 * This creates an adapter for a
	 * {@link cz.cuni.mff.d3s.irm.model.design.Component}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Adapter createComponentAdapter() {
		if (componentItemProvider == null) {
			componentItemProvider = new ComponentItemProvider(this);
		}

		return componentItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory
				.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setParentAdapterFactory(
			ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * This implementation substitutes the factory itself as the key for the
	 * adapter. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * This adds a listener. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	/**
	 * This removes a listener. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * This delegates to {@link #changeNotifier} and to
	 * {@link #parentAdapterFactory}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void dispose() {
		if (irmItemProvider != null)
			irmItemProvider.dispose();
		if (invariantItemProvider != null)
			invariantItemProvider.dispose();
		if (refinementItemProvider != null)
			refinementItemProvider.dispose();
		if (decompositionItemProvider != null)
			decompositionItemProvider.dispose();
		if (coordinatorItemProvider != null)
			coordinatorItemProvider.dispose();
		if (memberItemProvider != null)
			memberItemProvider.dispose();
		if (knowledgeItemProvider != null)
			knowledgeItemProvider.dispose();
		if (processInvariantItemProvider != null)
			processInvariantItemProvider.dispose();
		if (exchangeInvariantItemProvider != null)
			exchangeInvariantItemProvider.dispose();
		if (assumptionItemProvider != null)
			assumptionItemProvider.dispose();
		if (andNodeItemProvider != null)
			andNodeItemProvider.dispose();
		if (orNodeItemProvider != null)
			orNodeItemProvider.dispose();
		if (contributesItemProvider != null)
			contributesItemProvider.dispose();
		if (assumedItemProvider != null)
			assumedItemProvider.dispose();
		if (componentItemProvider != null)
			componentItemProvider.dispose();
	}

}
