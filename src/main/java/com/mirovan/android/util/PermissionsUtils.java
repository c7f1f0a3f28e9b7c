/*
 * Checks and requests Android runtime permissions for an Activity or Fragment and reports the
 * outcome as one of the PERMISSION_ constants. Each request first checks every listed permission
 * through hasPermissions. The system dialog is shown only when a permission is missing and the
 * device runs API 23 or later; the user's answer then reaches the caller's permission-result
 * callback under the given request code, where isPermissionGranted can read it. The named helpers
 * pair fixed permission arrays with those generic methods.
 */
package com.mirovan.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;

public class PermissionsUtils {
    /**
     * Return values of the requestPermissions methods; PERMISSION_REQUESTED means the answer is
     * still pending.
     */
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_REQUESTED = 10;
    public static final int PERMISSION_CANNOT_REQUEST = -10;

    /**
     * Request codes passed to the system so that a permission-result callback can tell which
     * request it is answering.
     */
    public static final int REQUEST_STORAGE = 100;
    public static final int REQUEST_CONTACT = 102;
    public static final int REQUEST_STORAGE_BACKUP_WRITE = 103;
    public static final int REQUEST_STORAGE_BACKUP_READ = 104;
    public static final int REQUEST_STORAGE_OPEN_WITH = 105;
    public static final int REQUEST_STORAGE_SHARE_WITH = 106;
    public static final int REQUEST_CAMERA = 107;
    public static final int REQUEST_GOOGLE_FIT = 108;
    public static final int REQUEST_LOCATION = 101;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };
    /**
     * Only one entry is used per call: the platform permission on API 29 and later, and the Play
     * services string below that.
     */
    private static String[] PERMISSIONS_GOOGLE_FIT = {
            Manifest.permission.ACTIVITY_RECOGNITION,
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"

    };
    private static String[] PERMISSIONS_CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };


    private PermissionsUtils() {

    }


    public static boolean hasPermission(Fragment fragment, String permission) {

        // A fragment not attached to an activity is treated as lacking the permission.
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            return hasPermission(activity, permission);
        } else {
            return false;
        }


    }

    public static boolean hasPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasPermissions(Fragment fragment, String[] permissions) {
        return hasPermissions(fragment.getActivity(), permissions);
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {

        Logger logger = new InjectedLogger().getLogger();

        // Stops at the first missing permission and logs each one it checks; an empty array counts
        // as all granted.
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {

                logger.logDebug(String.format("Hasn't permission %s", permission), PermissionsUtils.class);
                return false;
            } else {
                logger.logDebug(String.format("Has permission %s", permission), PermissionsUtils.class);

            }
        }


        return true;
    }

    public static int requestPermissions(Activity activity, String[] permissions, int requestCode) {
        Logger logger = new InjectedLogger().getLogger();

        logger.logDebug(String.format("Requesting from application for request code %s", requestCode), PermissionsUtils.class);
        if (!hasPermissions(activity, permissions)) {
            // Below API 23 permissions are granted at install and there is no runtime dialog, so a
            // missing permission cannot be requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(activity, permissions,
                        requestCode);
                // The grant is not known yet; the caller must wait for the result callback with
                // this requestCode.
                return PERMISSION_REQUESTED;
            } else {
                return PERMISSION_CANNOT_REQUEST;
            }

        } else {
            return PERMISSION_GRANTED;
        }
    }

    public static int requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        Logger logger = new InjectedLogger().getLogger();


        logger.logDebug(String.format("Requesting from application for request code %s", requestCode), PermissionsUtils.class);

        // A detached fragment cannot show the dialog, so this returns before checking anything.
        if (fragment.getActivity() == null) {
            return PERMISSION_CANNOT_REQUEST;
        }


        if (!hasPermissions(fragment, permissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Requested through the fragment so that the result reaches that fragment's
                // callback.
                fragment.requestPermissions(permissions,
                        requestCode);

                return PERMISSION_REQUESTED;
            } else {
                logger.logDebug("Storage permission cannot be requested", PermissionsUtils.class);

                return PERMISSION_CANNOT_REQUEST;
            }

        } else {
            logger.logDebug("Storage permission already granted", PermissionsUtils.class);

            return PERMISSION_GRANTED;
        }
    }

    public static int requestStoragePermissions(Activity activity, int requestCode) {
        return requestPermissions(activity, PERMISSIONS_STORAGE, requestCode);
    }

    public static boolean hasReadStoragePermission(Activity activity) {

        // Checks only READ_EXTERNAL_STORAGE, the single entry of the storage array.
        return hasPermission(activity, PERMISSIONS_STORAGE[0]);
    }

    public static int requestGoogleFitPermissions(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Asks for the platform permission on API 29 and later and the Play services one
            // before that, matching hasGoogleFitPermission.
            return requestPermissions(activity, new String[]{PERMISSIONS_GOOGLE_FIT[0]}, requestCode);

        } else {
            return requestPermissions(activity, new String[]{PERMISSIONS_GOOGLE_FIT[1]}, requestCode);

        }
    }

    public static boolean hasGoogleFitPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return hasPermission(activity, PERMISSIONS_GOOGLE_FIT[0]);

        } else {
            return hasPermission(activity, PERMISSIONS_GOOGLE_FIT[1]);

        }
    }

    public static int requestContactPermissions(Fragment fragment) {
        // Always uses REQUEST_CONTACT; the overload below lets the caller choose the code.
        return requestPermissions(fragment, PERMISSIONS_CONTACTS, REQUEST_CONTACT);
    }

    public static boolean hasReadContactPermission(Activity activity) {

        return hasPermission(activity, PERMISSIONS_CONTACTS[0]);
    }

    public static int requestCameraPermissions(Fragment fragment, int requestCode) {
        return requestPermissions(fragment, PERMISSIONS_CAMERA, requestCode);
    }

    public static int requestContactPermissions(Fragment fragment, int requestCode) {
        return requestPermissions(fragment, PERMISSIONS_CONTACTS, requestCode);
    }

    public static boolean hasCameraPermission(Fragment fragment) {

        return hasPermission(fragment, PERMISSIONS_CAMERA[0]);
    }

    public static boolean isPermissionGranted(int[] grantResults) {
        // Empty results, as with a cancelled request, count as denied; otherwise every entry must
        // be granted.
        if (grantResults.length == 0) {
            return false;
        } else {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            return true;
        }
    }
}
