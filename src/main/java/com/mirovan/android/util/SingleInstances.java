/*
 * Process-wide static holder for shared UI objects (the fragment manager and its controller, the
 * main content, snackbar and bottom navigation views, and an image view), an initialized flag, and
 * fixed lists of known invalid tami ids and objects. Callers set values through the setters or
 * initFragmentManagerController, and the getters return them unchanged, so each getter returns
 * null until its setter has run. It also formats the app version and forwards default-date lookups
 * to DateUtils.
 */
package com.mirovan.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.InvalidTami;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SingleInstances {
    /**
     * Both lists are wrapped as unmodifiable, so callers of the getters cannot change them.
     */
    private static final List<String> KNOWN_INVALID_TAMI_IDS = Collections.unmodifiableList(Arrays.asList(
            "registrarUuid",
            "tami.patientPicture"
    ));
    private static final List<InvalidTami> KNOWN_INVALID_TAMI_OBJECTS = Collections.unmodifiableList(Arrays.asList(
            new InvalidTami(Qualifier.class, "qualifier.speciality", 16, "amiset.consultation", 16),
            new InvalidTami(Qualifier.class, "qualifier.speciality", 11, "amiset.consultation", 10),
            new InvalidTami(Qualifier.class, "ami.clinicalExam", 10, "amiset.consultation", 10)
    ));
    protected static ImageView fab;
    /**
     * Changes only through setInitialized; nothing in this class sets it to true on its own.
     */
    private static boolean initialized = false;
    protected static View bottomNavigationView;
    protected static View mainContentView;
    protected static View snackbarView;

    protected static FragmentManager supportFragmentManager;
    protected static FragmentManagerController fragmentManagerController;

    private SingleInstances() {

    }

    /**
     * Caches the controller's support fragment manager as it is at this call;
     * getSupportFragmentManager returns that cached manager until this is called again.
     */
    public static void initFragmentManagerController(FragmentManagerController controller) {

        supportFragmentManager = controller.getSupportFragmentManager();
        fragmentManagerController = controller;
    }

    public static void initialize() {
        // Singleton initializer
    }

    public static FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    public static FragmentManagerController getFragmentManagerController() {
        return fragmentManagerController;
    }

    public static String getDefaultDateString() {
        // Delegates to DateUtils, so both default-date getters share its values.
        return DateUtils.getDefaultDateString();
    }

    public static Date getDefaultDate() {
        return DateUtils.getDefaultDate();
    }

    public static View getMainContentView() {
        return mainContentView;
    }

    public static void setMainContentView(View mainContentView) {
        SingleInstances.mainContentView = mainContentView;
    }

    public static View getSnackbarView() {
        return snackbarView;
    }

    public static void setSnackbarView(View snackbarView) {
        SingleInstances.snackbarView = snackbarView;
    }

    public static View getBottomNavigationView() {
        return bottomNavigationView;
    }

    public static void setBottomNavigationView(View bottomNavigationView) {
        SingleInstances.bottomNavigationView = bottomNavigationView;
    }

    public static ImageView getFab() {
        return fab;
    }

    public static void setFab(ImageView fab) {
        SingleInstances.fab = fab;
    }

    /**
     * Returns versionName and versionCode joined by a space, e.g. "1.4 27"; an unknown package
     * name raises NameNotFoundException to the caller.
     */
    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        if (pinfo != null) {
            return String.format("%s %s", pinfo.versionName, pinfo.versionCode);
        } else {
            return null;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SingleInstances.initialized = initialized;
    }

    public static List<String> getKnownInvalidTamiIds() {
        return KNOWN_INVALID_TAMI_IDS;
    }

    public static List<InvalidTami> getKnownInvalidTamiObjects() {
        return KNOWN_INVALID_TAMI_OBJECTS;
    }
}
