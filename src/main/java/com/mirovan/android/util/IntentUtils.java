package com.mirovan.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.exceptions.FileException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.layout.AndamanInterface;
import com.wafflecopter.multicontactpicker.MultiContactPicker;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Helper class used for creating {@link Intent}s
 */
public class IntentUtils {

    //region Interfaces

    public interface IntentForResult extends Serializable {
        int getRequestCode();
        Intent getIntent();
        /**
         * dispatchIntent returns this value when getIntent returns null.
         */
        boolean getResultIfNullIntent();
    }

    //endregion

    //region PRIVATE Static Member Variables

    private static final String HUAWEI_MANUFACTURER = "Huawei";

    //endregion

    //region Static Member Variables

    public static final String EXTRA_ARGS = "com_android_andaman7_extras_args";

    /**
     * Represents the result code of the image activity
     */
    public static final int ACTIVITY_REQUEST_CODE_IMAGE_RESULT = 2;

    /**
     * Request code for choosing image from gallery intent to capture.
     */
    public static final int REQUEST_IMAGE_DOCUMENT = 3;

    /**
     * Request code for choosing any document intent to capture.
     */
    public static final int REQUEST_ANY_DOCUMENT = 4;

    /**
     * Request code for choosing multiple contacts with {@link com.wafflecopter.multicontactpicker.MultiContactPicker}
     */
    public static final int REQUEST_MULTIPLE_CONTACTS = 5;

    /**
     * Request code for backup choosing document intent to upload.
     */
    public static final int REQUEST_BACKUP_DOCUMENT = 6;

    /**
     * Request code for taking photo.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 7;

    /**
     * Request code for creating a new file entry
     */
    public static final int REQUEST_NEW_FILE_ENTRY = 8;

    /**
     * Request code for creating a new document
     */
    public static final int REQUEST_NEW_DOCUMENT = 9;

    /**
     * Request code for Google Sign-in
     */
    public static final int REQUEST_GOOGLE_SIGN_IN = 10;

    //endregion

    //region Constants

    public static final String ACTION_DISPLAY_ALARM_NOTIFICATION = "com.mirovan.android.DISPLAY_ALARM_NOTIFICATION";
    public static final String ACTION_TAKE_MEDICATION_ALARM_NOTIFICATION = "com.mirovan.android.TAKE_MEDICATION_ALARM_NOTIFICATION";
    public static final String ACTION_SNOOZE_ALARM_NOTIFICATION = "com.mirovan.android.SNOOZE_ALARM_NOTIFICATION";
    public static final String ACTION_OPEN_ALARM_NOTIFICATION = "com.mirovan.android.OPEN_ALARM_NOTIFICATION";

    //endregion

    //region Constructors

    /**
     * Private constructor to avoid direct instantiation.
     */
    private IntentUtils() {}

    //endregion

    //region Global intent methods

    /**
     * @param contextToExtractPackageName    {@link Context} used to extract the package name
     * @param targetA7Activity   the A7Activity class whose alias is targeted
     *
     * @return                   The intent for the given A7Activity with given package of the given context
     */
    public static Intent getIntentForA7Activity(@NonNull final Context contextToExtractPackageName,
                                                @NonNull final Class<? extends AndamanActivity> targetA7Activity) {
        final Intent intent = new Intent();
        return IntentUtils.updateIntentForA7Activity(intent, contextToExtractPackageName, targetA7Activity);
    }

    /**
     * Sets the component of the intent to the alias of the given A7Activity
     * @param intent                    the {@link Intent} to update
     * @param contextToExtractPackName    {@link Context} used to extract the package name
     * @param targetA7Activity    the A7Activity class whose alias is targeted
     * @return                    the same but updated {@link Intent}
     */
    public static Intent updateIntentForA7Activity(@NonNull final Intent intent,
                                                   @NonNull final Context contextToExtractPackName,
                                                   @NonNull final Class<? extends AndamanActivity> targetA7Activity) {
        final String packageName = contextToExtractPackName.getPackageName();
        // The target is package + "." + simple class name + ".alias". For example, package "a.b"
        // and class Home give "a.b.Home.alias". The simple name drops any outer class, and
        // starting the intent fails if no component has that name.
        intent.setComponent(new ComponentName(packageName, packageName + "." + targetA7Activity.getSimpleName() + ".alias"));
        return intent;
    }

    /**
     * Starts the activity for result described by the given {@link IntentForResult} from the {@link AndamanFragment}
     *
     * @param intentWrapper {@link IntentForResult} holding the Intent and the request code
     * @return true if the activity was started (or the wrapper's fallback result if it has no intent), false otherwise.
     */
    public static boolean dispatchIntent(@NonNull final AndamanFragment andamanFragment, @Nullable final IntentForResult intentWrapper) {
        if (intentWrapper != null) {
            final Intent intent = intentWrapper.getIntent();
            if (intent == null) {
                // A null wrapper returns false. A wrapper without an intent returns its own
                // fallback result, so it can report success without launching anything.
                return intentWrapper.getResultIfNullIntent();
            } else {
                return andamanFragment.safelyStartActivityForResult(intent, intentWrapper.getRequestCode());
            }

        }
        return false;
    }

    /**
     * Starts another activity/action with the given {@link Intent}.
     *
     * @param intent {@link Intent} creates to perform the action.
     * @return            true if it was started, false otherwise.
     */
    public static boolean dispatchIntent(@NonNull final AndamanFragment fragment, @Nullable final Intent intent) {
        if (intent != null) {
            return fragment.safelyStartActivity(intent);
        }
        return false;
    }

    /**
     * Creates a {@link Uri} for the given file.
     * @param file {@link File} for which create the uri
     * @param useFileProvider whether the uri should be created through the {@link FileProvider}
     * @return the {@link Uri} for the given file
     */
    public static Uri uriFromFile(@NonNull final File file, boolean useFileProvider) {
        if (useFileProvider) {
            Context application = MainApplication.getInstance().getApplicationContext();
            String authority = getFileProviderPackageName(application);
            // On Huawei devices, fall back to a copy in the Huawei cache if the FileProvider rejects the file
            if (HUAWEI_MANUFACTURER.equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
                try {
                    // FileProvider throws IllegalArgumentException when the file lies outside the
                    // paths configured for this authority.
                    return FileProvider.getUriForFile(application, authority, file);
                } catch (IllegalArgumentException e) {
                    // Below Android N, a plain file Uri is returned instead of copying the file.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        return Uri.fromFile(file);
                    }
                    // use internal directory
                    File internalFile = new File(FilesUtils.getHuaweiCache(application), file.getName());
                    try (InputStream hasResource = new FileInputStream(file); OutputStream output = new FileOutputStream(internalFile)) {
                        IOUtils.copy(hasResource, output);
                        return FileProvider.getUriForFile(application, authority, internalFile);
                    } catch (IOException ioException) {
                        // An IO failure is rethrown as IllegalArgumentException so callers see the
                        // same exception type as a FileProvider rejection.
                        throw new IllegalArgumentException("Huawei devices are unsupported for Android N", ioException);
                    }
                }
            }
            // On other devices a FileProvider rejection is not caught and reaches the caller.
            return FileProvider.getUriForFile(application, authority, file);
        }

        // A plain file Uri carries no read grant, so it only suits readers within this app.
        return Uri.fromFile(file);
    }

    /**
     *
     * @param context {@link Context} with the package name needed to build the {@link FileProvider} authority
     * @return the authority required to load a {@link FileProvider} from the given context
     */
    public static String getFileProviderPackageName(@NonNull Context context) {
        // For example, package "a.b" gives "a.b.fileprovider". This must match the authority
        // declared for the provider.
        return String.format("%s%s", context.getPackageName(), ".fileprovider");
    }

    //endregion

    //region Send multiple documents via another application

    /**
     * Send clinical document to another app
     *
     * @param fragment {@link Fragment} needed to find the respective activity to share the document
     * @param fileTitle    the name of the file to be used to send the document.
     * @param fileStream   the file stream which has the content to be sent to another app.
     */
    public static void shareDocumentWith(@NonNull final Fragment fragment, @NonNull final String fileTitle, @NonNull final String mimeType, @NonNull final InputStream fileStream, @NonNull TranslationsController translationsController, Logger logger, String eventName, String eventPlatform) {
        // The share event is logged before sending, so it is recorded even when sharing fails.
        logger.logShareDocumentEvent(mimeType, eventName);
        sendDocumentToAnotherApp(fragment, fileTitle, mimeType, fileStream, translationsController, eventPlatform, logger);
    }

    /**
     * Send clinical document to another app.
     * @param fragment {@link Fragment} needed to find the respective activity to share the document
     * @param fileEntryId {@link com.mirovan.android.library.datamodel.interfaces.FileEntry} to be exported to another application
     */
    public static void shareDocumentWith(@NonNull final Fragment fragment, @NonNull final FileEntryController fileEntryController, @NonNull final String fileEntryId, @NonNull TranslationsController translationsController, Logger logger, String eventName, String eventPlatform) {
        final Activity activity = fragment.getActivity();
        String initialFileName = null;
        // Try-with-resources closes the Realm after the entry's fields are read.
        try (Realm realm = Realm.getDefaultInstance()) {
            final FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
            initialFileName = fileEntry.getFileNameWithExtension();
            final InputStream fileStream = activity
                    .getContentResolver()
                    .openInputStream(uriFromFile(fileEntryController.getFile(activity.getApplicationContext(), fileEntry), false));
            String title = fileEntry.getInitialFileName();
            if (title == null) {
                logger.logWarning(new NullPointerException(String.format("Sharing a document without initial file name, fallbacking to random uuid. Creation date [%s]", fileEntry.getCreationDate())), IntentUtils.class);
                // The random UUID becomes the export file name, with no extension.
                title = UUID.randomUUID().toString();
            }
            shareDocumentWith(fragment, title, fileEntry.getMimeType(), fileStream, translationsController, logger, eventName, eventPlatform);
        } catch (FileNotFoundException e) {
            logger.logError(String.format("Unable to open file [%s] when trying to share it to another app", initialFileName), e, IntentUtils.class);
        }
    }

    /**
     * Send document to another app
     *
     * @param fragment {@link Fragment} needed to search for activity
     * @param documentName name used to send the document
     * @param mimeType             {@link String}mime type of the document to be exported
     * @param inputStream          the file stream which has the content to be sent to another app
     */
    private static void sendDocumentToAnotherApp(@NonNull final Fragment fragment, @NonNull final String documentName, @NonNull final String mimeType, @NonNull final InputStream inputStream, @NonNull TranslationsController translationsController, @NonNull final String eventPlatform, @NonNull final Logger logger) {
        logger.logDebug(String.format("Sharing document [%s]\n from fragment [%s]", documentName, fragment), IntentUtils.class);

        File file = null;
        try {
            final Intent shareIntent = new Intent();
            // eventPlatform is used as the intent action, for example ACTION_SEND or ACTION_VIEW.
            shareIntent.setAction(eventPlatform);
            final Resources resources = fragment.getResources();

            // The export file is deleted and recreated on every call, so sharing the same name
            // twice replaces the earlier content.
            file = getExportFile(documentName, fragment.getContext(), logger);

            if (file == null) {
                IOUtils.closeQuietly(inputStream);
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                return;
            }

            if (inputStream == null) {
                logger.logError(new NullPointerException(String.format("Error while getting InputStream from file [%s]", file)), IntentUtils.class);
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                return;
            }

            // The content is copied to an external temp file so receivers can read it through a
            // FileProvider Uri. Commons IO closes the input stream after copying.
            FileUtils.copyInputStreamToFile(inputStream, file);
            logger.logDebug(String.format("Sending intent to share [%s]", file), IntentUtils.class);

            final Uri uri = IntentUtils.uriFromFile(file, true);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            shareIntent.putExtra(Intent.EXTRA_TITLE, documentName);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, documentName);

            // ACTION_VIEW needs the Uri as data together with the type for viewers to resolve.
            // Sending needs only the type, with the Uri in EXTRA_STREAM.
            if (Intent.ACTION_VIEW.equals(eventPlatform)) {
                shareIntent.setDataAndType(uri, mimeType);
            } else {
                shareIntent.setType(mimeType);
            }

            // Add permissions so application has immediate access
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(getActivityNewDocumentFlag());
            // Without this read grant, the receiving app cannot open the FileProvider Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Plain text is also put inline for apps that ignore EXTRA_STREAM. The whole file is
            // read into memory.
            if (resources.getString(R.string.mime_plain_text).equals(mimeType)) {
                String strContent = FileUtils.readFileToString(file, "UTF-8");
                shareIntent.putExtra(Intent.EXTRA_TEXT, strContent);
            }

            String shareWithStringKey;
            if (Intent.ACTION_VIEW.equals(eventPlatform)) {
                shareWithStringKey = "openWith";
            } else {
                shareWithStringKey = "ipad.sharingRules.description.shareWith";
            }

            boolean success;
            // AndamanInterface fragments use their own guarded start. Other fragments catch
            // ActivityNotFoundException here instead.
            if (fragment instanceof AndamanInterface) {
                success = ((AndamanInterface) fragment).safelyStartActivity(Intent.createChooser(shareIntent, translationsController.getTranslation(shareWithStringKey)));
            } else {
                try {
                    fragment.startActivity(Intent.createChooser(shareIntent, translationsController.getTranslation(shareWithStringKey)));
                    success = true;
                } catch (ActivityNotFoundException e) {
                    logger.logWarning(e, fragment.getClass());
                    success = false;
                }
            }

            // A false result means no app took the chooser intent.
            if (!success) {
                logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
            }
        } catch (FileNotFoundException e) {
            logger.logError(String.format("Could not read file to share [%s]", documentName), e, IntentUtils.class);
        } catch (IOException ioException) {
            logger.logError(String.format("Could not write file to share in external folder for file [%s] and external file path [%s]",
                    documentName, file.getAbsolutePath()), ioException, IntentUtils.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getActivityNewDocumentFlag() {
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from Lollipop, so older versions get
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            return Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
    }

    /**
     * Gets export file object. Whether it exists or not.
     *
     * @param filename name of file to export
     *
     * @return Export File object or null if the directory could not be read or created
     */
    @Nullable
    private static File getExportFile(@NonNull final String filename, @NonNull final Context context, @NonNull final Logger logger) {
        File file;
        try {
            file = new File(FilesUtils.getTempExternalDirectoryPath(context, logger), filename);
        } catch (FileException e) {
            logger.logError(String.format("Could not write file to share in external folder for external file path [%s]", filename),
                    e, IntentUtils.class);
            return null;
        }

        // The old file is deleted so stale content is never shared. A failed delete is only
        // logged, and the method continues.
        if (file.exists()) {
            logger.logDebug(String.format("Shared file [%s] already exists. Deleting...", file),
                    IntentUtils.class);
            if (!file.delete()) {
                logger.logError(new IOException(String.format("Impossible to delete shared file [%s]", file)), IntentUtils.class);
            }
        }

        try {
            // Now make sure the folder exists
            if (!file.exists()) {
                File folder = file.getParentFile();
                // Because && binds tighter than ||, this fails if the parent folder is missing and
                // cannot be created, or else if createNewFile returns false. It is only reached
                // when the file does not exist, so a file whose delete failed is returned as is
                // and overwritten later.
                if (folder != null && !folder.exists() && !folder.mkdirs()
                   || !file.createNewFile()) {
                    logger.logError(new IOException(String.format("Impossible to create new shared file [%s]. Aborting.", file)), IntentUtils.class);
                    return null;
                }
            }

            return file;
        } catch (Exception exception) {
            logger.logError(String.format("Could not write file to share in external folder for external file path [%s]", file.getAbsolutePath()), exception, IntentUtils.class);
            return null;
        }
    }

    @TargetApi(24)
    public static boolean sendBackupIntent(@NonNull final AndamanActivity activity,
                                           @NonNull final Uri fileUri,
                                           @NonNull  final  TranslationsController translationsController) {
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The generic binary type offers every app that accepts a stream. Unlike
        // sendDocumentToAnotherApp, no read grant is added, so the receiver must already be able
        // to read fileUri.
        shareIntent.setType("application/octet-stream");

        return activity.safelyStartActivity(Intent.createChooser(shareIntent, translationsController.getTranslation("ipad.sharingRules.description.shareWith")));
    }

    //endregion

    //region Implicit intents

    public static boolean sendEmailIntent(@NonNull final AndamanActivity activity,
                                               @NonNull final String emailRecipient,
                                               @NonNull final String emailSubject,
                                               @NonNull final CharSequence emailBody,
                                               @Nullable final String cc,
                                               @NonNull final Logger logger) {
        // A null attachment means the email is sent without EXTRA_STREAM content.
        return IntentUtils.sendEmailIntent(activity, emailRecipient, emailSubject, emailBody, cc, null, logger);
    }

    public static boolean sendEmailIntent(@NonNull final AndamanActivity activity,
                                          @NonNull final String emailRecipient,
                                          @NonNull final String emailSubject,
                                          @NonNull final CharSequence emailBody,
                                          @Nullable final String cc,
                                          @Nullable final Uri attachmentUri,
                                          @NonNull final Logger logger) {
        // The rfc822 type limits the chooser mainly to email clients.
        String mimeType = "message/rfc822";
        return IntentUtils.sendEmailIntent(activity, mimeType, emailRecipient, emailSubject, emailBody, cc, attachmentUri, logger);
    }

    public static boolean sendEmailIntent(@NonNull final AndamanActivity activity,
                                          @NonNull final String mimeType,
                                          @NonNull final String emailRecipient,
                                          @NonNull final String emailSubject,
                                          @NonNull final CharSequence emailBody,
                                          @Nullable final String cc,
                                          @Nullable final Uri attachmentUri,
                                          @NonNull final Logger logger) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(mimeType);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailRecipient});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        emailIntent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        emailIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri); // Can be null for no attachment

        return activity.safelyStartActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    public static boolean sendSharingIntent(@Nullable final AndamanActivity activity,
                                            @NonNull final TranslationsController translationsController,
                                            @NonNull final Logger logger) {
        // Initialize an intent for sharing.
        if (activity == null) {
            // A null activity is logged and toasted, then false is returned without starting
            // anything.
            logger.logError(
                    new NullPointerException("Cannot send sharing intent using null context"),
                    IntentUtils.class);
            logger.toast(
                    translationsController.getTranslation("noApplicationCanPerformAction"));
            return false;
        }

        String msg = translationsController.getTranslation("sharingSocialSimplified");
        logger.logDebug(String.format("Creating chooser for [%s]", msg), IntentUtils.class);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
        emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"invitations@sharing.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                translationsController.getTranslation("sharingSocialSimplifiedSubject"));
        return activity.safelyStartActivity(
                Intent.createChooser(emailIntent, translationsController.getTranslation("ipad.sharingRules.description.shareWith")));
    }

    //endregion

    public static boolean selectMultipleContacts(@NonNull Fragment fragment) {
        Activity activity = fragment.getActivity();
        // An activity is needed to resolve the colours. Without one the picker is not shown and
        // false is returned.
        if (activity == null) {
            return false;
        }

        // The picker result is delivered to the fragment with REQUEST_MULTIPLE_CONTACTS as request
        // code.
        new MultiContactPicker.Builder(fragment) //Activity/fragment context
                .handleColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .bubbleColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .setTitleText("Select Contacts")
                .setLoadingType(0)
                .setActivityAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .showPickerForResult(REQUEST_MULTIPLE_CONTACTS);
        return true;
    }
}
