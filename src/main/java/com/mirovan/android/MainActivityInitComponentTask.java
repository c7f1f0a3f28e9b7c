/*
 * Runs the main screen's start-up work once, off the main thread. It refreshes the current
 * device's stored properties, schedules background synchronisation, gives the logger user, device
 * and dictionary details, and can prepare a password prompt. Work that touches the UI is posted to
 * a Handler on the activity's main looper, so controllers are used on the worker thread while
 * synchronisation start and dialog display happen on the UI thread. The passwordDialogFragment
 * field is the state shared between the posted callback, displayPasswordAtStartup and executeTask,
 * and executeTask is the entry point that keeps the task from starting twice.
 */
package com.mirovan.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.Logger;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;

import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * An {@link AsyncTask} run from the {@link MainActivity} to initialize its components.
 */
public class MainActivityInitComponentTask extends AsyncTask<MainActivity, Void, Void> {

  @Inject
  protected Logger logger;

  @Inject
  protected AmiContainerCacheController amiContainerCacheController;

  @Inject
  protected AmiContainerController amiContainerController;

  @Inject
  protected BackgroundSynchroController backgroundSynchroController;

  @Inject
  protected DeviceController deviceController;

  @Inject
  protected DevicePropertyController devicePropertyController;

  @Inject
  protected DictFamilyController dictFamilyController;

  @Inject
  protected PreferenceController preferenceController;

  @Inject
  protected RegistrarController registrarController;

  /**
   * Dialog waiting to be shown; null means nothing is pending. It is only assigned inside a
   * callback posted to the main looper, and displayPasswordAtStartup clears it once the dialog
   * reports it is shown.
   */
  protected PasswordDialogFragment passwordDialogFragment;

  /**
   * Set by executeTask after the first execute call, so later calls return false instead of
   * executing the same AsyncTask again, which the platform rejects with an IllegalStateException.
   */
  private boolean started = false;

  @Inject
  public MainActivityInitComponentTask() {
    AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
    component.inject(this);
  }

  @Override
  protected Void doInBackground(MainActivity... contexts) {
    MainActivity context = contexts[0];
    // Update device properties first.
    updateDeviceProperties();

    // Device properties were already updated above, so a null activity still refreshes them and
    // only the synchronisation, logger and dialog steps are skipped.
    if (context == null) {
      logger.logError(new NullPointerException("Context is null. Cannot start MainActivityInitComponentTask"), getClass());
      return null;
    }

    // Init Background Synchro service
    long syncDelay = preferenceController.getLong("sync_delay", Preferences.SYNC_DELAY_DEFAULT);

    // Handler on the activity's main looper; the synchronisation start and the dialog assignment
    // go through it so they run on the UI thread rather than on this worker thread.
    Handler mainHandler = new Handler(context.getMainLooper());
    mainHandler.post(() -> backgroundSynchroController.startBackgroundSynchro(syncDelay));

    // One Realm instance serves the registrar and cache lookups and is closed by
    // try-with-resources, also when an exception leaves the block.
    try (Realm realm = Realm.getDefaultInstance()) {
      Registrar registrar = registrarController.getCurrentRegistrar(realm);
      String amiContainerId = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
      AmiContainer amiContainer = amiContainerController.queryForId(amiContainerId);

      // A missing container only logs an error and skips the logger details; the password prompt
      // below is still handled.
      if (amiContainer == null) {
        logger.logError(new NullPointerException(String.format("AmiContainer not found for ID %s", amiContainerId)),
            getClass());
      } else {
        AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);

        // User properties reach the logger only when a cache entry exists, while the device ID and
        // dictionary versions are set either way.
        if (amiContainerCache != null) {
          logger.initPropertiesWithUser(registrar, amiContainerCache);
        }

        logger.setDeviceUUID(deviceController.getCurrentDeviceId());
        // The dictionary version is stored as an int preference, falls back to its default when
        // unset, and is passed to the logger as text, so a stored 12 becomes "12".
        logger.setTamiDictVersion(
            Integer.toString(preferenceController.getInt(dictFamilyController.getPreferenceKey(DictType.AMI, "A7"), Preferences.CUR_AMI_DICT_VERSION_DEFAULT)));
        logger.setGuiDictVersion(
            Integer.toString(preferenceController.getInt(dictFamilyController.getPreferenceKey(DictType.GUI, "A7"), Preferences.CUR_GUI_DICT_VERSION_DEFAULT)));

        try {
          // When Google Play services is not installed the NameNotFoundException is logged and its
          // version stays unset, without stopping the rest of the task.
          String playServicesVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
          logger.setPlayServicesVersion(playServicesVersion);
        } catch (PackageManager.NameNotFoundException e) {
          logger.logError("Could not find Play Services (com.google.android.gms)", e, getClass());
        }
      }

      // The fragment is built here on the worker thread only when the preference is on; both the
      // field write and the show call are posted so they happen on the main thread.
      boolean displayPasswordAtStartup = preferenceController.getBoolean("password_at_startup", Preferences.PASSWORD_AT_STARTUP_DEFAULT);
      if (displayPasswordAtStartup) {
        String currentUserMail = registrar.getEmail();
        PasswordDialogFragment dialog = getPasswordDialog(currentUserMail);
        mainHandler.post(() -> {
          this.passwordDialogFragment = dialog;
          displayPasswordAtStartup(context);
        });
      }
    }

    return null;
  }

  /**
   * The Bundle carries the e-mail under "mail" and a default listener under "passwordListener";
   * putSerializable needs that listener to be Serializable.
   */
  public PasswordDialogFragment getPasswordDialog(String email) {
    Bundle args = new Bundle();
    args.putString("mail", email);
    args.putSerializable("passwordListener", new DefaultPasswordDialogFragmentListener());

    return PasswordDialogFragment.newInstance(args);
  }

  /**
   * A null field means nothing to do. If the dialog already reports it is shown, the field is
   * cleared so later calls do nothing; the field is not cleared after showing, so the next
   * executeTask call reaches that branch.
   */
  public void displayPasswordAtStartup(MainActivity context) {
    if (passwordDialogFragment == null) {
      return;
    }

    if (passwordDialogFragment.isShown()) {
      passwordDialogFragment = null;
      return;
    }

    AndamanDialogFragment.show(context, passwordDialogFragment, "passwordDialogFragment", AndamanDialogFragment.DEFAULT_BEHAVIOR);
  }

  /**
   * Writes app build, app version, OS release and time zone as properties of the current device,
   * creating any that do not exist yet; with no current device it logs an error and returns.
   */
  private void updateDeviceProperties() {
    try (Realm realm = Realm.getDefaultInstance()) {
      Device currentDevice = deviceController.getCurrentDevice(realm);
      if (currentDevice == null) {
        logger.logError(new InconsistentDataException("Current device was null while trying to update its properties."), getClass());
        return;
      }

      PackageInfo pInfo = null;
      try {
        Context applicationContext = MainApplication.getInstance().getApplicationContext();
        pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        logger.logError(e, getClass());
      }

      // When package info is missing, APP_VERSION becomes "unknown" and APP_BUILD becomes "-1"
      // through versionCode.toString().
      String versionName = (pInfo != null) ? pInfo.versionName : "unknown";
      Integer versionCode = (pInfo != null) ? pInfo.versionCode : -1;

      Map<String, String> properties = new HashMap<>();
      properties.put("APP_BUILD", versionCode.toString());
      properties.put("APP_VERSION", versionName);
      properties.put("DEVICE_SYSTEM_VERSION", Build.VERSION.RELEASE);
      properties.put("DEVICE_TIMEZONE", DateUtils.getTimeZoneId());

      String currentDeviceId = currentDevice.getPrimaryKey();
      // Each property gets its own transaction, so an AndamanSQLException on one key is logged and
      // the other keys are still written.
      for (Map.Entry entry : properties.entrySet()) {
        try {
          RealmUtils.executeTransaction(realm, transactionRealm -> {
            // The device is fetched again by primary key inside the transaction's Realm, using the
            // ID captured before the loop, instead of reusing currentDevice from the outer
            // instance.
            Device device = deviceController.queryForPrimaryKey(transactionRealm, currentDeviceId);

            DeviceProperty deviceProperty = devicePropertyController.queryForDeviceKey(transactionRealm, device, (String) entry.getKey());
            // A new property starts unmanaged with the device's creator ID, receives its key and
            // is attached to the device; the returned object is the one updated below.
            if (deviceProperty == null) {
              // If there is no property, create it
              DeviceProperty safeNewDeviceProperty = devicePropertyController.createUnManagedObject(null, device.getCreatorId());
              safeNewDeviceProperty.setKey((String) entry.getKey());
              deviceProperty = devicePropertyController.addDevicePropertyToDevice(transactionRealm, device, safeNewDeviceProperty);
            }

            deviceProperty.setValue((String) entry.getValue());
            // Existing and new properties both get the current value and a modification stamp of
            // now plus this device's ID, so each run rewrites every key whose transaction
            // succeeds.
            deviceProperty.setModificator(new Date(), currentDeviceId);
          });
        } catch (AndamanSQLException e) {
          logger.logError(String.format(
              "Error while updating device property '%s' after a version update has been detected.",
              entry.getKey()),
              e,
              getClass());
        }
      }
    }
  }

  /**
   * A pending dialog is shown or cleared on every call; the task itself starts only on the first
   * call, which returns true, and later calls return false.
   */
  public boolean executeTask(MainActivity activity) {
    if (passwordDialogFragment != null) {
      displayPasswordAtStartup(activity);
    }

    if (started) {
      return false;
    } else {
      this.execute(activity);
      started = true;

      return true;
    }
  }
}
