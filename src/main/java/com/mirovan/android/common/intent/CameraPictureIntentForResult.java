package com.mirovan.android.common.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.IntentUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds a camera capture intent that writes the full-size picture to a temporary file. The file's
 * Uri goes to the listener before the intent is returned, so the caller knows where the picture
 * will be.
 */
public class CameraPictureIntentForResult implements IntentUtils.IntentForResult {

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    public CameraPictureIntentForResult setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public interface TakePictureIntentListener {
        void onUriGenerated(Uri uri);
    }

    @Inject
    protected Context context;
    @Inject
    protected Logger logger;
    @Inject
    protected TranslationsController translationsController;

    protected transient TakePictureIntentListener listener;
    private final boolean supportCamera;
    protected volatile int requestCode;
    protected volatile boolean onNullIntent;

    /**
     * Injection runs first so that context is set before the camera check. If context was not
     * injected, camera support is assumed and the intent is still checked when it is resolved.
     */
    public CameraPictureIntentForResult(TakePictureIntentListener listener) {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        this.listener = listener;
        // The default request code is 7. setRequestCode can replace it.
        requestCode = 7;
        if(this.context != null) {
            supportCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        } else {
            supportCamera = true;
        }
    }

    @Override
    public Intent getIntent() {
        // Without a camera, a toast is shown and null is returned. onNullIntent keeps its previous
        // value.
        if (!supportCamera) {
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return null;
        }
        String currentClass = IntentUtils.class.getSimpleName();

        // The Android Camera application encodes the taken photo_thumb as a small thumbnail
        // by default rather than using the full image stored in the temporary
        // file. This is well and good, but our app needs the full picture,
        // So, the users must specify EXTRA_OUTPUT as the Uri location
        // used for the photo_thumb

        // Creates the intent for taking a photo_thumb
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        logger.logDebug("Initializing for camera intent", currentClass);

        // Ensures that an app can handle the camera intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Creates the temporary File to save the photo_thumb
            final File photoFile = FilesUtils.createTempExternalImageFile(logger);
            // Ensures that the temporary file was properly created
            if (photoFile != null) {
                final Uri mImageUri = IntentUtils.uriFromFile(photoFile, true);
                logger.logDebug(String.format("PhotoFile = %s ; External Photo Uri = %s", photoFile, mImageUri), currentClass);
                // The Uri must reach the listener here. With EXTRA_OUTPUT set, the picture is
                // written to this file rather than carried back in the result intent.
                if (listener != null) {
                    listener.onUriGenerated(mImageUri);
                }
                // Makes all Intent-resolved apps have
                // permission to use our Uri to save the photo_thumb
                final List<ResolveInfo> resolvedIntentActivities = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Every activity able to handle the capture gets read and write access to the Uri.
                // Without this grant, the camera app cannot write to the file.
                for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                    String packageName = resolvedIntentInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, mImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // Adds the Uri for the photo_thumb to the Intent
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                // Returns the Intent to be dispatched
                logger.logDebug("Dispatching intent", currentClass);
                return takePictureIntent;
            } else {
                logger.logDebug("Could not generate picture file", currentClass);
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                // The flag records which failure gave null: true when the file could not be
                // created, false when no app handles the capture.
                onNullIntent = true;
                return null;
            }
        } else {
            logger.logDebug("No app can resolve Camera intent", currentClass);
            onNullIntent = false;
            return null;
        }
    }

    /**
     * Reports the value set by the last failed getIntent call. It is false if no such failure has
     * happened.
     */
    @Override
    public boolean getResultIfNullIntent() {
        return onNullIntent;
    }
}
