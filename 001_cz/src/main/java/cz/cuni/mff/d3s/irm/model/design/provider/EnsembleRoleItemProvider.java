package cz.cuni.mff.d3s.irm.model.design.provider;

import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a
 * {@link cz.cuni.mff.d3s.irm.model.design.EnsembleRole} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class EnsembleRoleItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EnsembleRoleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addStartPropertyDescriptor(object);
			addEndPropertyDescriptor(object);
			addMembershipInputPropertyDescriptor(object);
			addKnowledgeExchangeInputPropertyDescriptor(object);
			addKnowledgeExchangeOutputPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Start feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addStartPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_EnsembleRole_start_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_EnsembleRole_start_feature",
						"_UI_EnsembleRole_type"),
				IRMDesignPackage.Literals.ENSEMBLE_ROLE__START, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the End feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEndPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_EnsembleRole_end_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_EnsembleRole_end_feature",
						"_UI_EnsembleRole_type"),
				IRMDesignPackage.Literals.ENSEMBLE_ROLE__END, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Membership Input feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addMembershipInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_EnsembleRole_membershipInput_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_EnsembleRole_membershipInput_feature",
						"_UI_EnsembleRole_type"),
				IRMDesignPackage.Literals.ENSEMBLE_ROLE__MEMBERSHIP_INPUT,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Knowledge Exchange Input feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addKnowledgeExchangeInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_EnsembleRole_knowledgeExchangeInput_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_EnsembleRole_knowledgeExchangeInput_feature",
						"_UI_EnsembleRole_type"),
				IRMDesignPackage.Literals.ENSEMBLE_ROLE__KNOWLEDGE_EXCHANGE_INPUT,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Knowledge Exchange Output
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addKnowledgeExchangeOutputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_EnsembleRole_knowledgeExchangeOutput_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_EnsembleRole_knowledgeExchangeOutput_feature",
						"_UI_EnsembleRole_type"),
				IRMDesignPackage.Literals.ENSEMBLE_ROLE__KNOWLEDGE_EXCHANGE_OUTPUT,
				true, false, true, null, null, null));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_EnsembleRole_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return DesignEditPlugin.INSTANCE;
	}

}
