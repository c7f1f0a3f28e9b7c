/*
 * Shows the administration screen for the current registrar. It has a header with the name, last
 * visit and picture of the registrar's container, the administrative section drawn as plain rows,
 * account and directory privacy settings, and the list of synced devices. initControllers fills
 * the injected controllers that initFragment (event bus) and initFragmentView (Realm reads) rely
 * on. Switch and spinner changes write the registrar in a Realm transaction, stamped with the
 * current device id. Device rows open an info dialog on click and a removal dialog on long click;
 * the dialog's positive button starts an async deactivation, and the list is rebuilt when it
 * finishes or when a device badge event arrives.
 */
package com.mirovan.android.modules.preferences.rads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.exceptions.PermissionException;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.patients.encoding.AmiBaseOpener;
import com.mirovan.android.modules.patients.encoding.SectionFragmentAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.OnAddButtonBarClickListener;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdministrativeFragment extends AndamanFragment implements CameraPictureIntentForResult.TakePictureIntentListener,
		AmiLayoutItemFactory.NavigationListenerFactory, AmiLayoutItemFactory.NavigationListenerFactoryFactory,
		OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp,
		GenericDialogFragmentListeners.DialogPositiveActionListeners {

	public static final String ADMINISTRATIVE_DATA_FRAGMENT_TAG = "ADMINISTRATIVE_DATA_FRAGMENT_TAG";

	/**
	 * Bundle key for the serialized Section; it is the same "section" key the extra injector
	 * requires.
	 */
	public static final String SECTION_ARGUMENT = "section";
	/**
	 * Key under which onUriGenerated stores the capture Uri in the arguments; the extra injector
	 * reads this key back into pictureUri.
	 */
	private static final String PICTURE_URI = "PICTURE_URI";

	/**
	 * Wraps one inflated device row. The constructor binds its views with ButterKnife so that
	 * bindToDevice can fill them.
	 */
	protected static class DeviceViewHolder {

		@BindView(R.id.device_container)
		LinearLayout container;

		@BindView(R.id.device_name)
		TextView name;

		@BindView(R.id.device_model_and_version)
		TextView modelAndVersion;

		@BindView(R.id.device_creation_date)
		TextView creationDate;
		@BindView(R.id.device_creation_date_value)
		TextView creationDateValue;

		private final DeviceController deviceController;

		public DeviceViewHolder(DeviceController deviceController, View rootView) {
			this.deviceController = deviceController;
			ButterKnife.bind(this, rootView);
		}

		/**
		 * The name gets a translated marker when this is the current device, for example "Tablet
		 * [<translation>]". Model, system name and version are joined by single spaces, and the
		 * creation date uses the long date format.
		 */
		public void bindToDevice(final TranslationsController translationsController, final Device device,
								 final boolean currentDevice) {
			String nameValue = deviceController.getName(device);
			if (currentDevice) {
				nameValue = String.format("%s [%s]", nameValue, translationsController.getTranslation("ipad.this.device"));
			}
			name.setText(nameValue);
			modelAndVersion.setText(String.format("%s %s %s", deviceController.getModel(device),
					deviceController.getSystemName(device), deviceController.getSystemVersion(device)));
			creationDate.setText(translationsController.getTranslation("ipad.device.register.date"));
			creationDateValue.setText(DateFormat.getDateInstance(DateFormat.LONG).format(device.getCreationDate()));

			// Invalidated or inactive devices are drawn at half opacity; these are listed only in
			// the DEV flavor. Setting both branches means the alpha never depends on the row's
			// earlier state.
			if (device.isInvalidated() || !device.isActive()) {
				container.setAlpha(0.5f);
			} else {
				container.setAlpha(1.0f);
			}
		}

	}

	/**
	 * Per-row listener that holds the device's uuid and mac address plus a bundle from the
	 * fragment. That bundle becomes the arguments of whichever dialog it opens, and
	 * onPositiveButtonClicked later reads "DeviceUuid" back from them.
	 */
	private static class DeviceClickListener implements View.OnClickListener, View.OnLongClickListener {

		private final DeviceController deviceController;
		private final Logger logger;
		private final TranslationsController translationsController;
		private final String deviceUuid;
		private final String deviceMacAddress;
		private final Bundle bundle;

		public DeviceClickListener(DeviceController deviceController, Logger logger, TranslationsController translationsController, Bundle bundle, String deviceUuid, String deviceMacAddress) {
			this.deviceController = deviceController;
			this.logger = logger;
			this.translationsController = translationsController;
			this.bundle = bundle;
			this.deviceUuid = deviceUuid;
			this.deviceMacAddress = deviceMacAddress;
		}

		@Override
		public void onClick(View v) {
			logger.logDebug("Device whose mac address is " + deviceMacAddress + " was clicked.", getClass());
			// Without a uuid the device cannot be looked up, so the click is only logged.
			if (deviceUuid == null) {
				return;
			}
			bundle.putString("DeviceUuid", deviceUuid);
			DeviceInfoDialogFragment deviceInfoDialogFragment = DeviceInfoDialogFragment.newInstance(bundle);
			DeviceInfoDialogFragment.show(NullUtils.safeCast(v.getContext(), Activity.class), deviceInfoDialogFragment,
					"DeviceInfoDialogFragment", Integer.valueOf(3));
		}

		@Override
		public boolean onLongClick(View v) {
			logger.logDebug("Device whose mac address is " + deviceMacAddress + " was long clicked.", getClass());
			// The current device cannot be removed from here. Returning true consumes the long
			// click, so no plain click follows it.
			if (deviceController.getCurrentDeviceId().equals(deviceUuid)) {
				return true;
			}

			// Connector devices are refused with a toast. The Realm is opened only for this check
			// and is closed before the dialog is built.
			try (Realm realm = Realm.getDefaultInstance()) {
				Device device = deviceController.queryForUuid(realm, deviceUuid);
				if (device != null) {
					if (deviceController.isConnector(device)) {
						logger.toast(translationsController.getTranslation("cannotDisableCa7Device"));
						return true;
					}
				}
			}

			// The dialog arguments carry the uuid plus translation keys for the title and both
			// buttons. The uuid is what onPositiveButtonClicked needs to know which device to
			// deactivate.
			bundle.putString("DeviceUuid", deviceUuid);
			bundle.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
			bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.remove");
			bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "ipad.menu.devices.remove.from.sync");
			SimpleDialog simpleDialog = SimpleDialog.newInstance(bundle);
			SimpleDialog.show(NullUtils.safeCast(v.getContext(), Activity.class), simpleDialog,
					"DeactivateDeviceDialogFragment", null);
			return true;
		}

	}

	/**
	 * amiContainerUuid, pictureUri and section are filled from the extras by the extra injector.
	 * section and amiContainerUuid are required, and pictureUri may stay null.
	 */
	protected String amiContainerUuid;

	protected Uri pictureUri;

	protected Section section;

	@Inject
	protected AmiBaseController amiBaseController;

	@Inject
	protected AmiContainerController amiContainerController;

	@Inject
	protected AmiContainerCacheController amiContainerCacheController;

	@Inject
	protected AmiContainerLazyCacheController amiContainerLazyCacheController;

	@Inject
	protected AmiDictController amiDictController;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected MarkerController markerController;

	@Inject
	protected RegistrarController registrarController;

	@Inject
	protected TamiController tamiController;

	@Inject
	protected DeviceController deviceController;

	@Inject
	protected SelectionListItemController selectionListItemController;

	@BindView(R.id.devices_subsection_bar)
	protected SubsectionBar devicesSubSectionBar;

	@BindView(R.id.last_modified)
	protected TextView lastVisit;

	@BindView(R.id.fullName)
	protected TextView fullName;

	@BindView(R.id.sections_layout)
	protected ViewGroup dataGroup;

	@BindView(R.id.device_management)
	protected LinearLayout devicesManagement;

	@BindView(R.id.user_picture)
	protected AndamanUserThumbnail patientPicture;

	@BindView(R.id.account_subsection_bar)
	protected SubsectionBar accountSubsectionBar;

	@BindView(R.id.account_identifier_label_title)
	protected TextView accountIdentifierLabelTitle;

	@BindView(R.id.account_identifier_label_value)
	protected TextView accountIdentifierLabelValue;

	@BindView(R.id.account_registration_date_label_title)
	protected TextView accountRegistrationDateLabelTitle;

	@BindView(R.id.account_registration_date_label_value)
	protected TextView accountRegistrationDateLabelValue;

	@BindView(R.id.directory_subsection_bar)
	protected SubsectionBar directorySubsectionBar;

	@BindView(R.id.directory_profile_privacy)
	protected SwitchCompat directoryProfilePrivacy;

	@BindView(R.id.directory_profile_privacy_label)
	protected TextView directoryProfilePrivacyLabel;

	@BindView(R.id.directory_profile_privacy_description)
	protected TextView directoryProfilePrivacyDescription;

	@BindView(R.id.directory_localization)
	protected SwitchCompat directoryLocalization;

	@BindView(R.id.directory_visibility_label)
	protected TextView directoryVisibilityLabel;

	@BindView(R.id.directory_visibility_description)
	protected TextView directoryVisibilityDescription;

	@BindView(R.id.directory_localization_label)
	protected TextView directoryLocalizationLabel;

	@BindView(R.id.directory_localization_description)
	protected TextView directoryLocalizationDescription;

	@BindView(R.id.directory_visibility)
	protected Spinner directoryVisibility;

	/**
	 * firstChangeDirectoryVisibility swallows the spinner's first selection callback.
	 * initialDirectoryVisibilityPosition is where that callback moves the spinner, and it stays -1
	 * when the registrar's policy matches no item.
	 */
	private boolean firstChangeDirectoryVisibility;
	private int initialDirectoryVisibilityPosition;

	public AdministrativeFragment() {
		initialDirectoryVisibilityPosition = 0;
		firstChangeDirectoryVisibility = true;
	}

	/**
	 * The layout id is written into the caller's own bundle, which then becomes the fragment's
	 * arguments, so the caller sees the added key.
	 */
	public static AdministrativeFragment newInstance(Bundle bundle) {
		AdministrativeFragment administrativeFragment = new AdministrativeFragment();
		bundle.putInt("layoutId", R.layout.section_preferences_rads);
		administrativeFragment.setArguments(bundle);
		return administrativeFragment;
	}

	/**
	 * Looks up the current registrar's container id and the administrative section. It adds them
	 * under the keys the extra injector requires, then places the new fragment in the body frame
	 * before the Realm is closed.
	 */
	public static AdministrativeFragment openAdministrativeFragment(Bundle bundle,
																	RegistrarController registrarController,
																	GuiDictController guiDictController) {
		AdministrativeFragment administrativeFragment;
		try (Realm realm = Realm.getDefaultInstance()) {
			String amiContainerUuid = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
			bundle.putSerializable(AdministrativeFragment.SECTION_ARGUMENT, guiDictController.getAdministrativeSection());
			bundle.putString("amiContainerUuid", amiContainerUuid);
			administrativeFragment = AdministrativeFragment.newInstance(bundle);
			SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(administrativeFragment);
		}
		return administrativeFragment;
	}

	@Override
	public void initControllers() {
		// The base class initializes its own controllers first; the app component then fills this
		// class's @Inject fields.
		super.initControllers();
		AppComponentList injectPersonalInformationsFragment =
				(AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
		injectPersonalInformationsFragment.inject(this);
	}

	@Override
	public void initFragment(Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroy, so onBadgeEvent receives events for the
		// whole fragment lifetime.
		eventBus.register(this);
	}

	@Override
	public View initFragmentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		// The spinner's choices come from the "sl.administrativeDataSharing" selection list.
		SelectionList administrativeDataSharingSl = amiDictController.selectionListById("sl.administrativeDataSharing");
		SelectionListItemAdapter selectionListValueAdapter = SelectionListItemAdapter.getAdapterForSl(
				selectionListItemController, getActivity(), administrativeDataSharingSl);

		// Reset on every view creation so that the spinner's first callback after setAdapter is
		// swallowed again and replaced by the stored position.
		firstChangeDirectoryVisibility = true;
		initialDirectoryVisibilityPosition = -1;

		try (Realm realm = Realm.getDefaultInstance()) {
			Registrar registrar = registrarController.getCurrentRegistrar(realm);
			accountIdentifierLabelValue.setText(registrar.getEmail());
			accountRegistrationDateLabelValue.setText(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
					.format(registrar.getCreationDate()));
			directoryLocalization.setChecked(registrar.isLocalizationAccepted());

			String radSharingPolicy = registrar.getRadSharingPolicy();
			// Picks the first adapter item whose id equals the registrar's sharing policy. For
			// example, if the item at position 2 matches, the loop stops and the spinner is later
			// moved to 2; with no match the value stays -1.
			for (int position = 0; position < selectionListValueAdapter.getCount(); position++) {
				SelectionListItem selectionListItem = selectionListValueAdapter.getItem(position);
				if (selectionListItem != null && NullUtils.safeEquals(radSharingPolicy, selectionListItem.getId())) {
					initialDirectoryVisibilityPosition = position;
					break;
				}
			}

			directoryProfilePrivacy.setChecked(registrar.isPrivateProfile());
		}

		setTitle(translationsController.getTranslation("section.administration"));

		directoryVisibility.setAdapter(selectionListValueAdapter);

		refreshHeader();
		generateDataViews(layoutInflater);
		populateDevices();
		return rootView;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		// Cancelled results return silently and other non-OK codes are logged. In both cases the
		// method returns early, so super.onActivityResult runs only for OK results.
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		} else if (resultCode != Activity.RESULT_OK) {
			logger.logError(new PermissionException("Result code was not OK."), getClass());
			return;
		}

		// Request codes of the picture sources
		switch (requestCode) {
			// These request codes all go through the picture import. Any other OK result skips the
			// switch and goes straight to super.
			case 2:
			case 3:
			case 4:
			case 7:
				try {
					Bitmap bitmap;

					// An intent carrying an action, data or extras is read directly. Otherwise the
					// image is read from the pictureUri recorded earlier by onUriGenerated.
					if (data != null && (data.getAction() != null || data.getData() != null || data.getExtras() != null)) {
						bitmap = ImageUtils.getBitmapFromActivityResult(context, requestCode, data, logger);
					} else {
						bitmap = ImageUtils.getBitmapFromActivityResult(context, requestCode, pictureUri, logger);
					}

					if (bitmap == null) {
						logger.logWarning(new NullPointerException("Cannot set EHR picture because bitmap is null"),
								false, getClass());
						logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
						return;
					}

					// The picture is stored on the container cache inside a Realm transaction,
					// using the transaction's realm. refreshHeader then re-reads the cache so the
					// new picture appears.
					try (Realm realm = Realm.getDefaultInstance()) {
						RealmUtils.executeTransaction(realm, bgRealm -> {
							AmiContainerCache amiContainerCache = getAmiContainerCache(bgRealm);
							amiContainerCacheController.updateAmiContainerCacheWithPicture(amiContainerCache, bitmap);
						});
					}
					refreshHeader();
				} catch (AndamanFileNotFoundException exception) {
					// A missing file gets the exception's own translated toast. The other failures
					// below share a generic error toast.
					logger.logWarning("Could not import patient picture because file not found", exception, false, getClass());
					logger.toast(exception.getToastMessage(translationsController));
				} catch (InterruptedException | AndamanSQLException | ExecutionException | IOException exception) {
					logger.logError("Could not import patient picture", exception, getClass());
					logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
				}

				break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in initFragment.
		eventBus.unregister(this);
	}

	/**
	 * Resolves the container from amiContainerUuid and returns its cache in the given realm.
	 * refreshHeader checks the result for null, while the picture import passes it on unchecked.
	 */
	private AmiContainerCache getAmiContainerCache(final Realm realm) {
		return amiContainerCacheController.getByAmiContainer(realm,
				amiContainerController.resolveById(amiContainerUuid));
	}

	/**
	 * Reloads name, last visit and picture into the header. When there is no cache the header is
	 * left as it was.
	 */
	public void refreshHeader() {
		try (Realm realm = Realm.getDefaultInstance()) {
			AmiContainerCache amiContainerCache = getAmiContainerCache(realm);
			if (amiContainerCache != null) {
				amiContainerCacheController.initializePatientHeader(realm, context, amiContainerCache, null, fullName,
						lastVisit);
				patientPicture.setUserPicture(context, amiContainerCache);
			}
		}
	}

	@Override
	public void onUriGenerated(Uri pictureUri) {
		this.pictureUri = pictureUri;
		getArguments().putParcelable(PICTURE_URI, this.pictureUri);
	}

	@OnClick(R.id.user_picture)
	protected void showAddPictureDialog() {
		ViewUtils.showAddPictureDialogWithPermission(this, translationsController);
	}

	/**
	 * Draws the section's items as plain views in dataGroup. Each header is emitted before the
	 * first item under it, and every view takes the next index. For example, items A and B under
	 * H1 and then C under H2 give H1(0), A(1), B(2), H2(3), C(4). lastHeader changes only when a
	 * header is emitted, and only headers that are DefaultFlexibleItem are drawn.
	 */
	private void generateDataViews(LayoutInflater layoutInflater) {
		// Cleared first so that rebuilding does not duplicate the rows.
		dataGroup.removeAllViews();

		Bundle bundle = newBundle();

		SectionFragmentAdapter sectionFragmentAdapter = SectionFragmentAdapter.makeAdapter(this, markerController,
				tamiController, amiContainerUuid, section, bundle, null, false);

		int loopCount = 0;
		IHeader lastHeader = null;
		for (DefaultFlexibleItem item : sectionFragmentAdapter.prepareItems(false, null)) {
			IHeader header = item.getHeader();
			if (!NullUtils.safeEquals(lastHeader, header, true) && header instanceof DefaultFlexibleItem) {
				generateDataView(layoutInflater, (FlexibleAdapter) sectionFragmentAdapter, (DefaultFlexibleItem) header,
						loopCount++);
				lastHeader = header;
			}

			generateDataView(layoutInflater, (FlexibleAdapter) sectionFragmentAdapter, item, loopCount++);
		}
	}

	/**
	 * Inflates the item's layout with no parent, then creates and binds its view holder by hand
	 * against the flexible adapter. The resulting view is appended to dataGroup.
	 */
	private void generateDataView(LayoutInflater layoutInflater, FlexibleAdapter<IFlexible> flexibleAdapter,
								  DefaultFlexibleItem<? extends RecyclerView.ViewHolder> item, int viewIndex) {
		View view = layoutInflater.inflate(item.getLayoutRes(), null, false);

		// Sticky headers are turned off before the holder is created, since the view goes into a
		// plain ViewGroup.
		item.setWithStickyHeader(false);

		RecyclerView.ViewHolder viewHolder = item.createViewHolder(view, flexibleAdapter);
		((DefaultFlexibleItem) item).bindViewHolder(flexibleAdapter, viewHolder, viewIndex, null);

		// Layout items react to clicks on both the whole row and its value view. Other items have
		// any row click listener cleared.
		if (item instanceof AmiLayoutItem) {
			viewHolder.itemView.setOnClickListener(((AmiLayoutItem) item)::onClick);
			view.findViewById(R.id.ami_layout_value).setOnClickListener(((AmiLayoutItem) item)::onClick);
		} else {
			viewHolder.itemView.setOnClickListener(null);
		}

		dataGroup.addView(view);
	}

	@Override
	public AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami) {
		return getNavigationListenerFactory().generateNavigationListener(tami);
	}

	@Override
	public AmiLayoutItemFactory.NavigationListenerFactory getNavigationListenerFactory() {
		// Builds a new opener with a new bundle on every call, tied to this container uuid and
		// section; generateNavigationListener delegates to it.
		return new AmiBaseOpener(amiBaseController, amiContainerController, amiContainerLazyCacheController,
				amiDictController, logger, tamiController, amiContainerUuid, newBundle(), section);
	}

	/**
	 * Each switch change writes the new state to the current registrar inside a Realm transaction.
	 * On failure the error is logged and the switch keeps its new position.
	 */
	@OnCheckedChanged(R.id.directory_profile_privacy)
	public void onVisibilitySwitched(CompoundButton compoundButton) {
		try (Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, bgRealm -> {

				Registrar registrar = registrarController.getCurrentRegistrar(bgRealm);
				registrar.setPrivateProfile(compoundButton.isChecked());

				updateRegistrar(registrar);
			});
		} catch (AndamanException exception) {
			logger.logError("Unable to update current registrar.", exception, getClass());
		}
	}

	@OnCheckedChanged(R.id.directory_localization)
	public void onLocalizationSwitched(CompoundButton compoundButton) {
		try (Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, bgRealm -> {

				Registrar registrar = registrarController.getCurrentRegistrar(bgRealm);
				registrar.setLocalizationAccepted(compoundButton.isChecked());

				updateRegistrar(registrar);
			});
		} catch (AndamanException exception) {
			logger.logError("Unable to update current registrar.", exception, getClass());
		}
	}

	/**
	 * Spinner selection handler. The first callback after the view is built only moves the spinner
	 * to the stored position and writes nothing. For example, with a stored position of 2, the
	 * first callback at 0 calls setSelection(2), and the callback that follows saves item 2's
	 * policy.
	 */
	public void onVisibilityChanged(final AdapterView<?> adapterView, View view, final int position, long id) {
		if (firstChangeDirectoryVisibility) {
			firstChangeDirectoryVisibility = false;
			adapterView.setSelection(initialDirectoryVisibilityPosition);
			return;
		}

		// Reads the spinner's current selection rather than using the position argument. Anything
		// that is not a SelectionListItem, null included, is ignored.
		final Object item = adapterView.getSelectedItem();
		if (!(item instanceof SelectionListItem)) {
			return;
		}

		SelectionListItem selectedAdministrativeDataSharingSl = (SelectionListItem) item;

		try (Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, bgRealm -> {
				Registrar registrar = registrarController.getCurrentRegistrar(bgRealm);
				registrar.setRadSharingPolicy(selectedAdministrativeDataSharingSl.getId());
				updateRegistrar(registrar);
			});
		} catch (AndamanException exception) {
			logger.logError("Unable to update current registrar.", exception, getClass());
		}
	}

	/**
	 * Stamps the change time and the current device id. It is called inside the same transaction
	 * as each change, so the stamp is saved together with it.
	 */
	private void updateRegistrar(Registrar registrar) {
		registrar.setModificator(new Date(), deviceController.getCurrentDeviceId());
	}

	@Override
	public void translateLabels() {
		// Only static labels are translated here. The title and device rows get their texts in
		// initFragmentView and bindToDevice.
		accountSubsectionBar.setTitle(translationsController.getTranslation("ipad.personal.informations.account"));
		accountIdentifierLabelTitle.setText(translationsController.getTranslation("ipad.account.registration.email"));
		accountRegistrationDateLabelTitle.setText(translationsController.getTranslation("ipad.account.registration.creationDate"));

		directorySubsectionBar.setTitle(translationsController.getTranslation("ipad.personal.informations.confidentiality"));
		directoryProfilePrivacyLabel.setText(translationsController.getTranslation("ipad.private.profile"));
		directoryProfilePrivacyDescription.setText(translationsController.getTranslation("ipad.private.profile.informations"));
		directoryVisibilityLabel.setText(translationsController.getTranslation("ipad.administrative.data.sharing"));
		directoryVisibilityDescription.setText(translationsController.getTranslation("ipad.administrative.data.sharing.information"));
		directoryLocalizationLabel.setText(translationsController.getTranslation("ipad.authorize.localization"));
		directoryLocalizationDescription.setText(translationsController.getTranslation("ipad.authorize.localization.informations"));

		devicesSubSectionBar.setTitle(translationsController.getTranslation("ipad.devices.list.title"));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBadgeEvent(BadgeEvent badgeEvent) {
		// Menu-only events, and any event arriving while canRun() is false, are ignored. Only
		// reset-all and device events rebuild the list.
		if (badgeEvent.isForMenuOnly() || !canRun()) {
			return;
		}

		if (badgeEvent.isType(BadgeEvent.BadgeEventType.RESET_ALL_TO_DEFAULT) ||
			badgeEvent.isType(BadgeEvent.BadgeEventType.DEVICE)) {

			populateDevices();
		}
	}

	/**
	 * Rebuilds the device list from scratch: it clears the container, queries all devices and adds
	 * one row with its own listener per device. It returns quietly while the container view is not
	 * bound.
	 */
	protected void populateDevices() {
		if (devicesManagement == null) {
			return;
		}

		devicesManagement.removeAllViews();

		final String currentDeviceId = deviceController.getCurrentDeviceId();

		try (Realm realm = Realm.getDefaultInstance()) {
			final RealmResults devices = deviceController.queryForAll(realm);
			final LayoutInflater inflater = LayoutInflater.from(context);
			for (Object deviceObject : NullUtils.safeLoop(devices)) {
				Device device = (Device) deviceObject;
				if (device == null) {
					continue;
				}

				// The DEV flavor also lists invalidated and inactive devices, drawn dimmed; other
				// flavors skip them.
				boolean deviceIsDev = FlavorType.DEV.equals(BuildEnvConfig.getFlavor());
				if (!deviceIsDev && (device.isInvalidated() || !device.isActive())) {
					continue;
				}

				final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.section_preferences_device_list_item,
						null, false);

				// getUuid() is dereferenced here, so any listed device must have a uuid or this
				// line throws.
				final boolean currentDevice = device.getUuid().equals(currentDeviceId);
				new DeviceViewHolder(deviceController, linearLayout).bindToDevice(translationsController, device,
						currentDevice);

				DeviceClickListener clickListener = new DeviceClickListener(deviceController, logger,
						translationsController, newBundle(), device.getUuid(), device.getMacAddress());
				linearLayout.setOnClickListener(clickListener);
				linearLayout.setOnLongClickListener(clickListener);

				devicesManagement.addView(linearLayout);
			}
		}
	}

	@Override
	public void onPositiveButtonClicked(GenericDialogFragment genericDialogFragment) {
		// Reads the uuid that onLongClick put into the dialog's arguments; with no uuid, nothing
		// happens. The uuid is wrapped in a one-element list, which is the form
		// DeactivateDeviceAsyncTask takes.
		final String deviceUuid = genericDialogFragment.getArguments().getString("DeviceUuid");
		if (deviceUuid == null) {
			return;
		}

		final ArrayList<String> deviceUuids = new ArrayList<>(1);
		deviceUuids.add(deviceUuid);

		new DeactivateDeviceAsyncTask(this, deviceUuids).execute();
	}

	/**
	 * Logs and toasts a non-null error, then repopulates the device list in either case so that it
	 * shows the current device states.
	 */
	public void disablingFinished(Throwable throwable) {
		if (throwable != null) {
			logger.logError(throwable, getClass());
			logger.toast(throwable.getLocalizedMessage());
		}
		populateDevices();
	}

	@Override
	public String getFragmentTag() {
		return ADMINISTRATIVE_DATA_FRAGMENT_TAG;
	}

	@Override
	public void openMedicalTypeDialog(Bundle bundle, List<? extends AbstractTami> tamis) {

	}

	@Override
	public void openSelectMedicalTypeDialog(Filterable filterable, String currentAmiId,
											String billingId, String fieldName) {

	}

	@Override
	public void openDirectSelectionDialog(Filterable filterable, String fieldName, boolean allowSearch,
			String currentSelectionListUuid, AbstractTami widget) {

	}

	@Override
	public void onAddButtonBarClick(Filterable filterable, AbstractTami tami, String fieldName) {

	}

}
