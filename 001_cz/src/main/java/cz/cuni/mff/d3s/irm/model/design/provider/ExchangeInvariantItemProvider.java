package cz.cuni.mff.d3s.irm.model.design.provider;

import cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant;
import cz.cuni.mff.d3s.irm.model.design.IRMDesignPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link cz.cuni.mff.d3s.irm.model.design.ExchangeInvariant} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class ExchangeInvariantItemProvider extends InvariantItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ExchangeInvariantItemProvider(AdapterFactory adapterFactory) {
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

			addEnsembleNamePropertyDescriptor(object);
			addEnsemblePeriodPropertyDescriptor(object);
			addEnsembleMinPeriodPropertyDescriptor(object);
			addEnsembleMaxPeriodPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Ensemble Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEnsembleNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ExchangeInvariant_ensembleName_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ExchangeInvariant_ensembleName_feature",
								"_UI_ExchangeInvariant_type"),
						IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Ensemble Period feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEnsemblePeriodPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ExchangeInvariant_ensemblePeriod_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ExchangeInvariant_ensemblePeriod_feature",
								"_UI_ExchangeInvariant_type"),
						IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_PERIOD,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Ensemble Min Period feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEnsembleMinPeriodPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ExchangeInvariant_ensembleMinPeriod_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ExchangeInvariant_ensembleMinPeriod_feature",
								"_UI_ExchangeInvariant_type"),
						IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_MIN_PERIOD,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Ensemble Max Period feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addEnsembleMaxPeriodPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_ExchangeInvariant_ensembleMaxPeriod_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_ExchangeInvariant_ensembleMaxPeriod_feature",
								"_UI_ExchangeInvariant_type"),
						IRMDesignPackage.Literals.EXCHANGE_INVARIANT__ENSEMBLE_MAX_PERIOD,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the ExchangeInvariant icon. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getResourceLocator().getImage("full/obj16/ExchangeInvariant"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ExchangeInvariant) object).getEnsembleName();
		return label == null || label.length() == 0 ? getString("_UI_ExchangeInvariant_type")
				: getString("_UI_ExchangeInvariant_type") + " " + label;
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

		switch (notification.getFeatureID(ExchangeInvariant.class)) {
		// ensemble name, period, min period and max period features
		case IRMDesignPackage.EXCHANGE_INVARIANT__ENSEMBLE_NAME:
		case IRMDesignPackage.EXCHANGE_INVARIANT__ENSEMBLE_PERIOD:
		case IRMDesignPackage.EXCHANGE_INVARIANT__ENSEMBLE_MIN_PERIOD:
		case IRMDesignPackage.EXCHANGE_INVARIANT__ENSEMBLE_MAX_PERIOD:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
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

}
