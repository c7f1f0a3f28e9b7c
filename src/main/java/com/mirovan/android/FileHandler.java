/*
 * Takes a file that another app sends or opens into this app and routes it to one of two paths,
 * after making sure storage permission is granted. handleDocumentReception uses isBackupIntent to
 * choose a backup or a plain request code and asks PermissionsUtils for permission. If permission
 * is already granted it imports at once. If the user is asked, the import resumes in
 * onRequestPermissionsResult, which switches on that same code and needs the same intent passed
 * back in. Backup files open the patients screen for admins and queue a confirmation there. Other
 * files are copied through FileEntryController and shown in a preview on the in-out screen.
 * FileHandlerHelper carries the fragment controller and the activity's paused flag into both
 * paths, and both paths return null when the activity is paused.
 */
package com.mirovan.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.PermissionsUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Builder;
import lombok.Data;

/**
 * Receives document import requests, for instance when the user sends files using the android
 * share API.
 */
@Singleton
public class FileHandler {

  private final FileEntryController fileEntryController;

  private final InOutEntryController inOutEntryController;

  private final Logger logger;

  private final RoleController roleController;

  private final TranslationsController translationsController;

  @Inject
  public FileHandler(
      FileEntryController fileEntryController,
      InOutEntryController inOutEntryController,
      Logger logger,
      RoleController roleController,
      TranslationsController translationsController) {
    this.fileEntryController = fileEntryController;
    this.inOutEntryController = inOutEntryController;
    this.logger = logger;
    this.roleController = roleController;
    this.translationsController = translationsController;
  }

  /**
   * Continues an import after the user answers the storage permission dialog. The request code
   * tells which path handleDocumentReception started, and the intent must be the one it received.
   * When PermissionsUtils reports that the permission is not granted, the method returns before
   * building the helper or importing anything.
   */
  public void onRequestPermissionsResult(
      AndamanActivity activity, int code, String[] permissions, int[] grantResults, Intent intent) {
    if (!PermissionsUtils.isPermissionGranted(grantResults)) {
      return;
    }
    // The paused flag is read now, when the result arrives, not when the file was first received.
    // If the activity is paused at this point, both import paths return without opening a screen.
    FileHandlerHelper helper =
        FileHandlerHelper.builder()
            .fragmentManagerController(SingleInstances.getFragmentManagerController())
            .paused(activity.isPaused())
            .build();
    switch (code) {
      // file import request
      case PermissionsUtils.REQUEST_STORAGE:
        if (PermissionsUtils.isPermissionGranted(grantResults)) {
          importFile(helper, intent);
        } else {
          logger.logDebug("Could not create inOutEntry. Permission denied", getClass());
        }
        break;
      // backup file import request
      case PermissionsUtils.REQUEST_STORAGE_BACKUP_READ:
        // The backup path needs only the file URI, so it is taken from the intent here. The plain
        // path instead hands the whole intent to FileEntryController.
        importBackupFile(helper, FilesUtils.getFileUriFromIntent(intent));
        break;
      // An unknown code is only logged. Each intent field is read behind a null check because the
      // intent passed in may be null.
      default:
        String intentAction = intent == null ? null : intent.getAction();
        Set<String> intentCategories = intent == null ? null : intent.getCategories();
        String intentScheme = intent == null ? null : intent.getScheme();
        String intentType = intent == null ? null : intent.getType();
        String message =
            "Request permission result with unknown code '"
                + code
                + "', action '"
                + intentAction
                + "', categories '"
                + intentCategories
                + "', scheme '"
                + intentScheme
                + "', type '"
                + intentType
                + "'";
        logger.logDebug(message, getClass());
    }
  }

  /**
   * Answers true only for ACTION_SEND or ACTION_VIEW intents whose file URI FilesUtils recognises
   * as a backup file. For example, a null intent or an ACTION_MAIN intent returns false without
   * reading any URI.
   */
  public boolean isBackupIntent(Intent intent) {
    if (intent == null) {
      return false;
    }
    String intentAction = intent.getAction();
    if (!(Intent.ACTION_SEND.equals(intentAction) || Intent.ACTION_VIEW.equals(intentAction))) {
      return false;
    }
    Uri fileUri = FilesUtils.getFileUriFromIntent(intent);
    return FilesUtils.isBackupFile(fileUri);
  }

  /**
   * Entry point for an incoming document. It returns the fragment it opened, or null when nothing
   * was opened now. That covers a pending permission request, a permission that cannot be
   * requested, a paused activity and a failed import. The request code chosen below must be one
   * that onRequestPermissionsResult handles, or a later grant would only be logged as unknown.
   */
  public Fragment handleDocumentReception(AndamanActivity activity, Intent intent) {
    int result;
    boolean isBackupFile = isBackupIntent(intent);

    if (isBackupFile) {
      result = PermissionsUtils.requestStoragePermissions(activity, PermissionsUtils.REQUEST_STORAGE_BACKUP_READ);
    } else {
      result = PermissionsUtils.requestStoragePermissions(activity, PermissionsUtils.REQUEST_STORAGE);
    }

    switch (result) {
      // permissions could not be requested
      case PermissionsUtils.PERMISSION_CANNOT_REQUEST:
        {
          // The user sees a generic error snackbar, and the cause is logged as a warning wrapped
          // in an IOException.
          logger.snackbarOK(
              translationsController.getTranslation("oopsAnErrorOccured"),
              translationsController.getTranslation("button.ok"));
          logger.logWarning(
              new IOException(
                  "Could not create inOutEntry. Cannot ask for storage permissions!"),
              getClass());
          return null;
        }
      // permissions already granted
      case PermissionsUtils.PERMISSION_GRANTED:
        {
          // The helper is built here from the activity's current paused state, the same way
          // onRequestPermissionsResult builds it for the deferred path.
          FileHandlerHelper fileHandlerHelper =
              FileHandlerHelper.builder()
                  .paused(activity.isPaused())
                  .fragmentManagerController(SingleInstances.getFragmentManagerController())
                  .build();
          if (isBackupFile) {
            return importBackupFile(fileHandlerHelper, FilesUtils.getFileUriFromIntent(intent));
          } else {
            return importFile(fileHandlerHelper, intent);
          }
        }
      // permissions asked to the user
      case PermissionsUtils.PERMISSION_REQUESTED:
        {
          logger.logDebug("Storage permissions request sent to the user", getClass());
          return null;
        }
      default:
        {
          return null;
        }
    }
  }

  /**
   * Opens the patients base fragment and queues a backup import confirmation on it. It returns
   * null when the activity is paused, when the user is not an admin, or when the fragment opened
   * is not a PatientsFragment. The Realm used for the role check is closed by the try block before
   * any navigation happens.
   */
  private PatientsFragment importBackupFile(FileHandlerHelper helper, Uri uri) {
    if (helper.isPaused()) {
      return null;
    }
    try (Realm realm = Realm.getDefaultInstance()) {
      if (!roleController.isAdmin(realm)) {
        return null;
      }
    }
    PatientsFragment fragment =
        NullUtils.safeCast(
            helper
                .getFragmentManagerController()
                .openBaseFragment(FragmentManagerController.BaseFragment.PATIENTS, new Bundle()),
            PatientsFragment.class);
    if (fragment == null) {
      return null;
    }

    // The confirmation is posted through the fragment's handler instead of being called inline, so
    // it does not run as part of this method.
    fragment.postLaterToHandler(() -> fragment.importBackupFileWithConfirmation(uri));

    return fragment;
  }

  /**
   * Opens the import preview for a file entry that already exists, without copying any file. The
   * paused flag and the fragment controller come from the caller instead of from an activity.
   */
  public Fragment importFile(
      FragmentManagerController fragmentManagerController, boolean paused, String fileEntryId) {
    InOutFragment inOutFragment =
        openInOutFragmentForFileImport(
            FileHandlerHelper.builder()
                .fragmentManagerController(fragmentManagerController)
                .paused(paused)
                .build());
    if (inOutFragment != null) {
      inOutFragment.openDocumentImportPreviewFragment(fileEntryId);
    }
    return inOutFragment;
  }

  /**
   * Imports a new file to andaman and also adds it to in out
   *
   * @param intent the intent containing the document uri
   */
  public Fragment importFile(FileHandlerHelper fileHandlerHelper, Intent intent) {
    // Copies the file behind the intent using the application context. A null id means nothing was
    // imported, and the method returns before any lookup or navigation.
    String fileId =
        fileEntryController.importFile(intent, MainApplication.getInstance().getApplicationContext());
    if (fileId == null) {
      return null;
    }

    String fileEntryId;
    // The imported id is looked up as an in-out entry, and the file entry id is read from it. That
    // id is a plain String, so it can still be used after the Realm closes. The import event is
    // logged with source "other_app" only when the matching file entry is found.
    try (Realm realm = Realm.getDefaultInstance()) {
      fileEntryId =
          inOutEntryController.getFileEntryIdIfExists(inOutEntryController.queryForPrimaryKey(realm, fileId));
      FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
      if (fileEntry != null) {
        logger.logDocumentImportEvent(fileEntry.getMimeType(), "other_app");
      }
    }
    // The file is already stored at this point. If the activity is paused, no screen opens and
    // null is returned, but the import is not undone.
    InOutFragment inOutFragment = openInOutFragmentForFileImport(fileHandlerHelper);
    if (inOutFragment != null) {
      inOutFragment.openDocumentImportPreviewFragment(fileEntryId);
    }
    return inOutFragment;
  }

  /**
   * Builds the navigation stack for a file import: the MORE base fragment, then SettingsFragment,
   * then InOutFragment. Each one's arguments come from the previous fragment's newBundle. It
   * returns null when paused or when the MORE fragment cannot be opened, and in both cases nothing
   * is replaced.
   */
  private InOutFragment openInOutFragmentForFileImport(FileHandlerHelper helper) {
    if (helper.isPaused()) {
      return null;
    }
    FragmentManagerController fragmentManagerController = helper.getFragmentManagerController();
    AndamanFragment moreFragement =
        fragmentManagerController.openBaseFragment(
            FragmentManagerController.BaseFragment.MORE, new Bundle());
    if (moreFragement == null) {
      return null;
    }
    SettingsFragment settingsFragment = SettingsFragment.newInstance(moreFragement.newBundle());
    fragmentManagerController.replaceBodyFrameFragment(settingsFragment);

    Bundle args = settingsFragment.newBundle();

    // A new serializable SynchroController listener is stored in the in-out fragment's arguments
    // under the key inOutFragmentListener.
    SynchroController.SynchroControllerParcelable listener =
        new SynchroController.SynchroControllerParcelable();
    args.putSerializable("inOutFragmentListener", listener);

    InOutFragment inOutFragment = InOutFragment.newInstance(args);
    fragmentManagerController.replaceBodyFrameFragment(inOutFragment);

    logger.logContentViewEvent("in_out", "screen", "file_import");

    return inOutFragment;
  }

  /**
   * Immutable pair of the fragment controller and the paused flag, passed to the import paths.
   * Lombok generates the builder and the accessors getFragmentManagerController and isPaused that
   * those paths call.
   */
  @Data
  @Builder(toBuilder = true)
  private static final class FileHandlerHelper {
    private final FragmentManagerController fragmentManagerController;
    private final boolean paused;
  }
}
