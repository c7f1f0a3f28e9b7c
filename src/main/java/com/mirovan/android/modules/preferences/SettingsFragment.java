/*
 * Settings screen that shows the stored preferences in switches and spinners and writes each
 * change back through PreferenceController. Dependencies are injected in initControllers and views
 * are bound by annotation. initFragment registers with the EventBus and onDestroy unregisters.
 * initFragmentView fills each spinner from a fixed value list and selects the stored value.
 * Language-change events translate the title, labels, menu and unit-system spinner again. The
 * options menu shows two debug actions only to admins.
 */
package com.mirovan.android.modules.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.exceptions.DebugException;
import com.mirovan.android.library.core.bus.LanguageChangedEvent;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment of the settings screen
 */
public class SettingsFragment extends AndamanFragment {

    /**
     * Returned by getFragmentTag.
     */
    public static final String SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG";

    @Inject
    protected RoleController roleController;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected LanguageController languageController;

    @Inject
    protected BackgroundSynchroController backgroundSynchroController;

    @Inject
    protected UnitSystemController unitSystemController;


    @BindView(R.id.sync_settings_title)
    protected SubsectionBar syncSettingSubsectionBar;
    @BindView(R.id.password_at_startup)
    protected SwitchCompat passwordAtStartup;
    @BindView(R.id.activate_notifications)
    protected SwitchCompat activateNotifications;
    @BindView(R.id.sync_in_3g)
    protected SwitchCompat syncIn3G;
    @BindView(R.id.elem_in_overview)
    protected Spinner elementsToDisplay;
    @BindView(R.id.delay_between_sync)
    protected Spinner delayBetweenSync;
    @BindView(R.id.synchro_delay_unit)
    protected TextView synchroDelayUnit;
    @BindView(R.id.other_title)
    protected SubsectionBar otherSubsectionBar;
    /** holds labels */
    @BindView(R.id.t_units_system)
    protected TextView unitsSystem;
    @BindView(R.id.t_password_at_launch)
    protected TextView passWordAtLaunchTextView;
    @BindView(R.id.t_app_language)
    protected TextView appLanguage;
    @BindView(R.id.t_app_language_selected)
    protected TextView appLanguageSelected;
    @BindView(R.id.t_activate_notifications)
    protected TextView activateNotificationsTextView;
    @BindView(R.id.t_sync_in_3g)
    protected TextView syncIn3GTextView;
    @BindView(R.id.t_elem_to_display)
    protected TextView elemToDisplay;
    @BindView(R.id.t_delay_between_synchronizations)
    protected TextView delaySynchro;
    /** holds select boxes */
    @BindView(R.id.t_units_system_spinner)
    protected Spinner unitsSystemSpinner;
    /** max size for upload spinner */
    @BindView(R.id.t_max_document_upload_size)
    protected TextView maxDocumentUpload;
    @BindView(R.id.max_document_upload_size_text)
    protected TextView maxDocumentUploadText;
    @BindView(R.id.max_document_upload_size)
    protected Spinner maxDocumentUploadSpinner;
    /** max size for download spinner */
    @BindView(R.id.t_max_document_download_size)
    protected TextView maxDocumentDownload;
    @BindView(R.id.max_document_download_size_text)
    protected TextView maxDocumentDownloadText;
    @BindView(R.id.max_document_download_size)
    protected Spinner maxDocumentDownloadSpinner;


    public SettingsFragment() {}

    /**
     * Generate a new SettingsFragment instance
     * @param args the arguments passed to the fragment
     * @return the new fragment instance
     */
    public static SettingsFragment newInstance(Bundle args) {
        SettingsFragment settingsFragment = new SettingsFragment();
        args.putInt("layoutId", R.layout.settings);
        args.putInt("menuId", R.menu.settings_menu);
        settingsFragment.setArguments(args);

        return settingsFragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Registration lasts for the whole fragment lifetime and is paired with the unregister
        // call in onDestroy, not with view teardown.
        eventBus.register(this);
    }

    @Override
    public View initFragmentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {


        // Each switch reads the same key that its OnCheckedChanged handler writes, with a default
        // from Preferences when nothing is stored.
        passwordAtStartup.setChecked(preferenceController.getBoolean(
                "password_at_startup",
                Preferences.PASSWORD_AT_STARTUP_DEFAULT));
        activateNotifications.setChecked(
                preferenceController.getBoolean(
                        "notifications_activated",
                        Preferences.NOTIFICATIONS_ACTIVATED_DEFAULT)
        );
        syncIn3G.setChecked(preferenceController.getBoolean(
                "sync_in_3g",
                Preferences.SYNC_IN_3G_DEFAULT
        ));



        // The spinner offers minutes, but the preference holds milliseconds, so the stored value
        // is divided by 60000. For example, 900000 ms becomes 15, which selects the third entry.
        // Integer division truncates any part of a minute.
        Integer[] autoSynchroDelay = {1, 5, 15, 30, 60, 120, 240, 360, 720, 1440};
        Long delayMinutes = preferenceController.getLong("sync_delay", Preferences.SYNC_DELAY_DEFAULT) / 60000L;
        Integer delay = delayMinutes.intValue();
        setAdapterToSpinner(delayBetweenSync, autoSynchroDelay, delay);

        // Sizes in megabytes; the same array also fills the download spinner below.
        Integer[] maxDocumentUploadSizeInMb = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, /* high values */ 25, 50, 100};
        Integer maxDocSizeInMb = preferenceController.getInt("max_document_upload_size", Preferences.MAX_DOCUMENT_UPLOAD_SIZE_DEFAULT);
        setAdapterToSpinner(maxDocumentUploadSpinner, maxDocumentUploadSizeInMb, maxDocSizeInMb);
        // The variable is reused to hold the stored download limit.
        maxDocSizeInMb = preferenceController.getInt("max_document_download_size", Preferences.MAX_DOCUMENT_DOWNLOAD_SIZE_DEFAULT);
        setAdapterToSpinner(maxDocumentDownloadSpinner, maxDocumentUploadSizeInMb, maxDocSizeInMb);

        Integer[] amiContainersInList = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // The variable named delay is reused here to hold the overview element count.
        delay = preferenceController.getInt("max_number_of_multi_amis_in_overview", Preferences.MAX_NUMBER_OF_MULTI_AMIS_IN_OVERVIEW_DEFAULT);
        setAdapterToSpinner(elementsToDisplay, amiContainersInList, delay);

        // Each MultiSelectItem uses the translation key of its unit system as its ID and the
        // translated text as its label. The ID is how onUnitSystemChanged and translateSpinner map
        // an item back. selected stays null if no value matches the current system.
        List<UnitSystem> unitSystems = Arrays.asList(UnitSystem.values());
        List<MultiSelectItem> multiSelectUnits = new ArrayList<>(unitSystems.size());
        MultiSelectItem selected = null;
        UnitSystem currentSystem = unitSystemController.getCurrentSystem();
        for (UnitSystem unitSystem : unitSystems) {
            String key = unitSystem.getTranslationKey();
            MultiSelectItem multiSelectItem = new MultiSelectItem(key, translationsController.getTranslation(key));
            if (unitSystem == currentSystem)
                selected = multiSelectItem;
            multiSelectUnits.add(multiSelectItem);
        }
        setAdapterToSpinner(unitsSystemSpinner, multiSelectUnits.toArray(new MultiSelectItem[0]), selected);

        setTitle(translationsController.getTranslation("settings"));
        setViewCreated();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // prevent leaks
        destroySpinner(unitsSystemSpinner);
        destroySpinner(maxDocumentUploadSpinner);
        destroySpinner(delayBetweenSync);
        destroySpinner(maxDocumentDownloadSpinner);
        destroySpinner(elementsToDisplay);
        super.onDestroyView();
    }

    /**
     * ArrayAdapter.getPosition compares with equals, so boxed Integers match by value. For
     * example, with values {1, 5, 15} and selected 15, position 2 is selected.
     */
    private <T> void setAdapterToSpinner(Spinner spinner, T[] values, T selected) {
        ArrayAdapter<T> spinnerArrayAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, values);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);

        spinner.setSelection(spinnerArrayAdapter.getPosition(selected));
    }

    /**
     * Clears the listener first and then the adapter, so the spinner keeps no reference back to
     * this fragment's objects.
     */
    private void destroySpinner(@Nullable Spinner spinner) {
        if (spinner != null) {
            spinner.setOnItemSelectedListener(null);
            spinner.setAdapter(null);
        }
    }

    /**
     * Delivered on the main thread because every step changes views. A NullPointerException from
     * any step is logged as a warning and is not passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangedEvent(LanguageChangedEvent event) {
        try {
            // Translate title
            setTitle(translationsController.getTranslation("settings"));

            // Translate Fragment
            translateLabels();


            // Translate Menu
            if (menu != null) translateMenu();

            // Translate spinners
            translateSpinners();
        } catch (NullPointerException nullPointerException) {
            logger.logWarning(nullPointerException, getClass());
        }
    }

    @OnClick(R.id.t_app_language)
    public void onAppLanguageClicked(View view) {
        // The dialog gets a fresh bundle from newBundle and is shown on the hosting Andaman
        // activity.
        LanguageSelectionDialog languageSelectionDialog = LanguageSelectionDialog.newInstance(newBundle());
        LanguageSelectionDialog.show(getAndamanActivity(), languageSelectionDialog, "LanguageSelectionDialog", null);
    }

    @OnCheckedChanged(R.id.password_at_startup)
    public void onPasswordAtStartupClicked(CompoundButton button) {
        // Each check change is written straight to the key the switch was read from, with no
        // comparison to the old value.
        preferenceController.putBoolean("password_at_startup", button.isChecked());
    }

    @OnCheckedChanged(R.id.activate_notifications)
    public void onActivateNotificationsClicked(CompoundButton button) {
        // Notification toggles are also logged before being stored.
        logger.logActivateNotification(button.isChecked());
        preferenceController.putBoolean("notifications_activated", button.isChecked());
    }

    @OnCheckedChanged(R.id.sync_in_3g)
    public void onSyncIn3gClicked(CompoundButton button) {
        preferenceController.putBoolean("sync_in_3g", button.isChecked());
    }

    public void onUnitSystemChanged(int position) {
        // The item's ID is the translation key set in initFragmentView; getEnum maps it back, and
        // a null result leaves the system unchanged.
        String id = ((MultiSelectItem) unitsSystemSpinner.getItemAtPosition(position)).getId();
        UnitSystem unitSystem = UnitSystem.METRIC.getEnum(id);
        if (unitSystem == null) return;

        unitSystemController.changeSystem(unitSystem);
    }

    public void onElemsToDisplayChanged(int position) {
        // A null result from safeCast is ignored, so only an Integer item is stored.
        @Nullable Integer value = NullUtils.safeCast(elementsToDisplay.getAdapter().getItem(position), Integer.class);
        if (value == null) return;

        preferenceController.putInt("max_number_of_multi_amis_in_overview", value);
    }

    public void onSyncDelayChanged(int position) {
        // the sync delay preference is stored in milliseconds
        Long delayMinutes  = Long.valueOf((int) delayBetweenSync.getAdapter().getItem(position)) * 60000;

        // The preference is stored and the background interval reset only when the value actually
        // changes, so selecting the same delay again does not reschedule synchronisation.
        if (!delayMinutes.equals(preferenceController.getLong("sync_delay", Preferences.SYNC_DELAY_DEFAULT))) {
            preferenceController.putLong("sync_delay", delayMinutes);
            backgroundSynchroController.setInterval(delayMinutes);
        }
    }

    public void onMaxDocumentUploadChanged(int position) {
        @Nullable Integer value = NullUtils.safeCast(
                maxDocumentUploadSpinner.getAdapter().getItem(position),
                Integer.class);
        if (value == null) return;

        // Stored in megabytes, the same unit as the spinner values.
        preferenceController.putInt("max_document_upload_size", value);
    }

    public void onMaxDocumentDownloadChanged(int position) {
        @Nullable Integer value = NullUtils.safeCast(
                maxDocumentDownloadSpinner.getAdapter().getItem(position),
                Integer.class);
        if (value == null) return;

        // Written under a separate key from the upload limit, although both spinners share one
        // value list.
        preferenceController.putInt("max_document_download_size", value);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        boolean isAdmin;
        // try-with-resources closes the Realm instance opened only for the admin check. Both crash
        // actions stay hidden unless the user is an admin.
        try (Realm realm = Realm.getDefaultInstance()) {
            isAdmin = roleController.isAdmin(realm);

            menu.findItem(R.id.action_crash_fatal).setVisible(isAdmin);
            menu.findItem(R.id.action_crash_log).setVisible(isAdmin);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored, and false is always returned, so the selection is
        // reported as not consumed.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_crash_fatal:
                // Throws on purpose; this method does not catch it, so it reaches the caller.
                throw new DebugException("They wanted me to crash !");
            case R.id.action_crash_log:
                // Logs a DebugException as an error without throwing it.
                logger.logError(new DebugException("They wanted me to log a crash !"), getClass());
                break;
            default:
                break;
        }

        return false;
    }

    // ----------------------------- Controller and binding ----------------------------- //

    //<editor-fold desc="Controller and binding">

    @Override
    public void initControllers() {
        // The @Inject fields stay null until this injection runs, so anything that reads them must
        // come after it.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

    }




    //</editor-fold>

    // ----------------------------- Translate labels functions  ----------------------------- //

    //<editor-fold desc="Translate labels functions">

    @Override
    public String getFragmentTag() {
        // The same constant that other code can use to find this fragment.
        return SETTINGS_FRAGMENT_TAG;
    }

    @Override
    public void translateLabels() {
        // Get activated languages
        Map<?, ?> activatedLanguages = languageController.getActivatedLanguagesMap();

        // Get current language
        String currentLanguage = LocaleUtils.getLanguage(
                MainApplication.getInstance().getApplicationContext(), preferenceController, languageController);
        // The current language is the key into the activated-languages map. The value must be a
        // String because of the cast, and a missing key sets null text on the label.
        String languageValue = (String) activatedLanguages.get(currentLanguage);

        // Other settings
        otherSubsectionBar.setTitle(translationsController.getTranslation("ipad.other"));

        passWordAtLaunchTextView.setText(translationsController.getTranslation("ipad.password.loading.question"));
        appLanguage.setText(translationsController.getTranslation("ipad.language.label"));
        activateNotificationsTextView.setText(translationsController.getTranslation("activateNotifications"));
        syncIn3GTextView.setText(translationsController.getTranslation("ipad.settings.using.3G.label"));
        elemToDisplay.setText(translationsController.getTranslation("ipad.settings.overview.element.number"));
        delaySynchro.setText(translationsController.getTranslation("ipad.synchronisation.request.time"));
        synchroDelayUnit.setText(translationsController.getTranslation("ipad.minutes"));

        maxDocumentUpload.setText(translationsController.getTranslation("accept.file.upload"));
        maxDocumentUploadText.setText(translationsController.getTranslation("ipad.max.upload.size"));

        maxDocumentDownload.setText(translationsController.getTranslation("accept.file.download"));
        maxDocumentDownloadText.setText(translationsController.getTranslation("ipad.max.download.size"));

        appLanguageSelected.setText(languageValue);

        // Sync settings
        syncSettingSubsectionBar.setTitle(translationsController.getTranslation("syncSettings"));
        unitsSystem.setText(translationsController.getTranslation("ipad.system.of.measurement"));
    }

    /**
     * Casts every adapter item to MultiSelectItem, so it only works for spinners built from
     * MultiSelectItems. Each label is looked up again from the item ID. Setting the adapter again
     * makes the spinner redraw with the new text.
     */
    private void translateSpinner(Spinner spinner) {
        @Nullable SpinnerAdapter adapter = spinner == null ? null : spinner.getAdapter();
        if (adapter == null) return;

        for (int i = 0; i < adapter.getCount(); i++) {
            MultiSelectItem unitSystemItem = (MultiSelectItem) adapter.getItem(i);
            unitSystemItem.setDisplayText(translationsController.getTranslation(unitSystemItem.getId()));
        }

        spinner.setAdapter(adapter);
    }

    /**
     * Only the unit-system spinner holds translated items; the numeric spinners show plain numbers
     * and need no translation.
     */
    private void translateSpinners() {
        if (unitsSystemSpinner != null) translateSpinner(unitsSystemSpinner);
    }

    //</editor-fold>

}
