/*
 * Implements the app's logging interface using Android logcat, Firebase Crashlytics and Firebase
 * Analytics, plus toast and snackbar messages to the user. Most public overloads fill in defaults
 * and forward to a few full methods. Debug lines go to logcat and optionally become Crashlytics
 * breadcrumbs. Warnings and errors also write the LoggerProperties dump and may record a
 * non-fatal, and timing checks turn slow operations into warnings. User and device setters write
 * each value to Crashlytics custom keys, Analytics user properties and the shared
 * LoggerProperties. Events are built into Bundles tagged with device_os, and toasts and snackbars
 * are moved to the main thread when called from another thread.
 */
package com.mirovan.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.log.LoggerProperties;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.prod.analytics.AnalyticsLogger;
import com.mirovan.android.library.prod.analytics.AnalyticsLoggerImpl;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * Each instance holds its own Crashlytics, Analytics and AnalyticsLoggerImpl handles and one
 * LoggerProperties object, which gathers user, device and navigation state for as long as the
 * instance lives.
 */
public class Logger implements com.mirovan.android.library.core.log.Logger {

    /**
     * These public keys reuse Firebase Analytics parameter and event names, so bundles built here
     * use the standard names; ACTIVITY_EVENT_KEY is a custom event name sent by setActivity.
     */
    public static final String CONTENT_NAME_KEY = FirebaseAnalytics.Param.ITEM_NAME;
    public static final String CONTENT_ID_KEY = FirebaseAnalytics.Param.ITEM_ID;
    public static final String CONTENT_CATEGORY_KEY = FirebaseAnalytics.Param.ITEM_CATEGORY;
    public static final String CONTENT_TYPE_KEY = FirebaseAnalytics.Param.CONTENT_TYPE;
    public static final String CONTENT_VIEW_EVENT_KEY = FirebaseAnalytics.Event.VIEW_ITEM;
    public static final String SIGN_UP_EVENT_KEY = FirebaseAnalytics.Event.SIGN_UP;
    public static final String SIGN_UP_METHOD_KEY = FirebaseAnalytics.Param.SIGN_UP_METHOD;
    public static final String LOGIN_EVENT_KEY = FirebaseAnalytics.Event.LOGIN;
    public static final String SEARCH_EVENT_KEY = FirebaseAnalytics.Event.SEARCH;
    public static final String SHARE_EVENT_KEY = FirebaseAnalytics.Event.SHARE;
    public static final String ACTIVITY_EVENT_KEY = "new_activity";

    /**
     * May be null; toast checks for this and then does nothing.
     */
    private final Context context;

    private final FirebaseCrashlytics crashlytics;
    private final FirebaseAnalytics analytics;
    private final AnalyticsLogger analyticsLogger;
    /**
     * Holds the last known user, device, dictionary, sync and navigation values. Its toString is
     * written as a debug line before every error and before every warning that carries a
     * throwable, so setters that touch only this object still reach crash reports.
     */
    private final LoggerProperties loggerProperties;

    public LoggerProperties getLoggerProperties() {
        return loggerProperties;
    }

    public Logger(Context context) {
        this.context = context;
        this.crashlytics = FirebaseCrashlytics.getInstance();
        this.analytics = FirebaseAnalytics.getInstance(context);
        this.analyticsLogger = new AnalyticsLoggerImpl(context);
        this.loggerProperties = new LoggerProperties();
    }

    /**
     * Maps a fragment tag to an analytics source label by suffix, testing the suffixes in order
     * and returning the first match. For example, a tag ending in SETTINGS_FRAGMENT_TAG gives
     * settings, while null or an unmatched tag gives unknown.
     */
    public static String getSourceTagFromParentTag(String parentTag) {
        if (parentTag == null) {
            return "unknown";
        }
        if (parentTag.endsWith("SETTINGS_FRAGMENT_TAG")) {
            return "settings";
        } else if (parentTag.endsWith("IN_OUT_FRAGMENT_TAG")) {
            return "in_out";
        } else if (parentTag.endsWith("INOUT_ENTRY_DETAILS_FRAGMENT")) {
            return "in_out_entry_details";
        } else if (parentTag.endsWith("PATIENTS_FRAGMENT_TAG")) {
            return "ehr_list";
        } else if (parentTag.endsWith("NOTIFICATIONS_FRAGMENT_TAG")) {
            return "notification";
        } else if (parentTag.endsWith("COT_FRAGMENT_TAG")) {
            return "source_cot";
        } else {
            return "unknown";
        }
    }

    @Override
    public void logInfo(String value, Class<?> callerClass) {
        // Uses the simple class name as the logcat tag; info lines go only to logcat, never to
        // Crashlytics.
        logInfo(value, callerClass.getSimpleName());
    }

    @Override
    public void logInfo(String value, String tag) {
        Log.i(tag, value);
    }

    /**
     * Builds a breadcrumb of the form [tag]: value. Warnings and errors pass a tag such as
     * WARNING@Sync (main), so the stored line reads [WARNING@Sync (main)]: value.
     */
    private void reportLog(String tag, String value) {
        reportLog(String.format("[%s]: %s", tag, value));
    }

    private void reportLog(String value) {
        crashlytics.log(value);
    }

    /**
     * Records a non-fatal exception in Crashlytics, whereas reportLog only adds a log line that is
     * attached to later reports.
     */
    private void fabricLogException(Throwable e) {
        crashlytics.recordException(e);
    }

    @Override
    public void logDebug(String value, String tag) {
        // Null or empty messages are dropped completely, from logcat as well as from Crashlytics.
        if (!NullUtils.isStringNotEmpty(value)) {
            return;
        }
        Log.d(tag, value);
        reportLog(tag, value);
    }

    @Override
    public void logDebug(String value, Class<?> callerClass) {
        // This class-based variant always sends the line to Crashlytics as well as to logcat.
        logDebug(value, true, callerClass);
    }

    @Override
    public void logDebug(String value, boolean logOnFabric, Class<?> callerClass) {
        logDebug(value, logOnFabric, callerClass.getSimpleName());
    }

    @Override
    public void logDebug(String value, boolean logOnFabric, String tag) {
        if (!NullUtils.isStringNotEmpty(value)) {
            return;
        }
        Log.d(tag, value);
        if (logOnFabric) {
            reportLog(tag, value);
        }
    }

    /**
     * Variants that take only a throwable use its getLocalizedMessage as the text, which is null
     * for exceptions created without a message.
     */
    @Override
    public void logWarning(Throwable throwable, Class<?> callerClass) {
        logWarning(throwable.getLocalizedMessage(), throwable, callerClass);
    }

    @Override
    public void logWarning(Throwable throwable, String tag) {
        logWarning(throwable.getLocalizedMessage(), throwable, tag);
    }

    @Override
    public void logWarning(String value, Throwable throwable, Class<?> callerClass) {
        logWarning(value, throwable, true, callerClass);
    }

    @Override
    public void logWarning(String value, Throwable throwable, String tag) {
        logWarning(value, throwable, true, tag);
    }

    @Override
    public void logWarning(Throwable throwable, boolean reportOnFabric, Class<?> callerClass) {
        logWarning(throwable.getLocalizedMessage(), throwable, reportOnFabric, callerClass);
    }

    @Override
    public void logWarning(Throwable throwable, boolean reportOnFabric, String tag) {
        logWarning(throwable.getLocalizedMessage(), throwable, reportOnFabric, tag);
    }

    @Override
    public void logWarning(String value, Throwable throwable, boolean reportOnFabric, Class<?> callerClass) {
        logWarning(value, throwable, reportOnFabric, callerClass.getSimpleName());
    }

    /**
     * Full warning path. With a throwable, it logs to logcat and dumps LoggerProperties. It then
     * either records the throwable as a non-fatal with a WARNING breadcrumb or, when
     * reportOnFabric is false, only adds a breadcrumb naming the throwable message. Without a
     * throwable, no exception is recorded, only the WARNING breadcrumb. In every case the message
     * may be toasted in toast-debug builds.
     */
    @Override
    public void logWarning(String value, Throwable throwable, boolean reportOnFabric, String tag) {
        if (throwable != null) {
            Log.w(tag, value, throwable);
            // The dump goes through logDebug with logOnFabric true, so it lands in Crashlytics
            // just before the warning breadcrumb.
            logDebug(getLoggerProperties().toString(), true, tag);
            if (reportOnFabric) {
                reportLog(String.format("WARNING@%s (%s)", tag, getThreadName()), value);
                fabricLogException(throwable);
            } else {
                // Example: value Timeout with message Read timed out gives the breadcrumb [Sync]:
                // (Not Reported Non Fatal) Timeout - Read timed out.
                reportLog(tag, String.format("(Not Reported Non Fatal) %s - %s", value, throwable.getMessage()));
            }
        } else {
            Log.w(tag, value);
            reportLog(String.format("WARNING@%s (%s)", tag, getThreadName()), value);
        }
        toastIfDebug(value);
    }

    /**
     * The shorter logError variants pass toast false, so the message is toasted only in
     * toast-debug builds.
     */
    @Override
    public void logError(Throwable throwable, Class<?> callerClass) {
        logError(throwable.getLocalizedMessage(), throwable, false, callerClass);
    }

    @Override
    public void logError(Throwable throwable, String tag) {
        logError(throwable.getLocalizedMessage(), throwable, false, tag);
    }

    @Override
    public void logError(String value, Throwable throwable, Class<?> callerClass) {
        logError(value, throwable, false, callerClass);
    }

    @Override
    public void logError(String value, Throwable throwable, String tag) {
        logError(value, throwable, false, tag);
    }

    @Override
    public void logError(Throwable throwable, boolean toast, Class<?> callerClass) {
        logError(throwable.getLocalizedMessage(), throwable, toast, callerClass);
    }

    @Override
    public void logError(Throwable throwable, boolean toast, String tag) {
        logError(throwable.getLocalizedMessage(), throwable, toast, tag);
    }

    @Override
    public void logError(String value, Throwable throwable, boolean toast, Class<?> callerClass) {
        logError(value, throwable, toast, callerClass.getSimpleName());
    }

    /**
     * Full error path: it always dumps LoggerProperties, writes an ERROR breadcrumb with the
     * thread name, and records one non-fatal in Crashlytics.
     */
    @Override
    public void logError(String value, Throwable throwable, boolean toast, String tag) {
        logDebug(getLoggerProperties().toString(), true, tag);
        // For wrapped exceptions, log the wrapper as a warning and report the underlying cause
        if (throwable instanceof ExceptionUtils.WrappedException) {
            // When the wrapper has a cause of cause, the wrapper itself is logged as a warning
            // with reportOnFabric false, so it appears only as a breadcrumb. The inner cause then
            // becomes the throwable that is logged and recorded below. With no such cause, the
            // wrapper is reported as it is.
            Throwable cause = ((ExceptionUtils.WrappedException) throwable).getCauseOfCause();
            if (cause != null) {
                logWarning(value, throwable, false, tag);
                throwable = cause;
            }
        }
        if (throwable != null) {
            Log.e(tag, value, throwable);
        } else
            Log.e(tag, value);
        reportLog(String.format("ERROR@%s (%s)", tag, getThreadName()), value);
        // recordException needs a Throwable, so a message-only error is wrapped in an
        // IllegalFlowException carrying the text; a non-fatal is therefore recorded even when
        // throwable is null.
        fabricLogException(throwable != null ? throwable : new IllegalFlowException(value));
        // toast true shows the message in every build; otherwise it appears only when
        // BuildEnvConfig enables debug toasts.
        if (toast) {
            toast(value);
        } else {
            toastIfDebug(value);
        }
    }

    @Override
    public void logDateDifference(Date before, Date after, long maxExpectedMilli, String actionName, Class<?> callerClass) {
        // The Date-based overloads convert the pair to elapsed milliseconds with
        // DateUtils.dateDifference and forward. The variants without partialLog reuse actionName
        // in its place.
        logDateDifference(DateUtils.dateDifference(before, after), maxExpectedMilli, actionName, false, callerClass);
    }

    @Override
    public void logDateDifference(Date before, Date after, long maxExpectedMilli, String actionName, boolean forceOnFabric, Class<?> callerClass) {
        logDateDifference(DateUtils.dateDifference(before, after), maxExpectedMilli, actionName, forceOnFabric, callerClass);
    }

    @Override
    public void logDateDifference(Date before, Date after, long maxExpectedMilli, String partialLog, String actionName, Class<?> callerClass) {
        logDateDifference(DateUtils.dateDifference(before, after), maxExpectedMilli, partialLog, actionName, false, callerClass);
    }

    @Override
    public void logDateDifference(Date before, Date after, long maxExpectedMilli, String partialLog, String actionName, boolean forceOnFabric, Class<?> callerClass) {
        logDateDifference(DateUtils.dateDifference(before, after), maxExpectedMilli, partialLog, actionName, forceOnFabric, callerClass);
    }

    @Override
    public void logDateDifference(long timeElapsedInMilli, long maxExpected, String actionName, Class<?> callerClass) {
        logDateDifference(timeElapsedInMilli, maxExpected, actionName, actionName, false, callerClass);
    }

    @Override
    public void logDateDifference(long timeElapsedInMilli, long maxExpected, String actionName, boolean forceOnFabric, Class<?> callerClass) {
        logDateDifference(timeElapsedInMilli, maxExpected, actionName, actionName, forceOnFabric, callerClass);
    }

    @Override
    public void logDateDifference(long timeElapsedInMilli, long maxExpected, String partialLog, String actionName, Class<?> callerClass) {
        logDateDifference(timeElapsedInMilli, maxExpected, partialLog, actionName, false, callerClass);
    }

    /**
     * A positive maxExpected with elapsed time at or above it produces a TimeoutException warning.
     * Because reportOnFabric is false, that warning is logged but not recorded as a non-fatal. For
     * example, 1500 against 1000 gives a text ending (1500ms vs max expected 1000ms). A
     * maxExpected of zero or less turns the check off. Under the limit, nothing is logged unless
     * forceOnFabric is set.
     */
    @Override
    public void logDateDifference(long timeElapsedInMilli, long maxExpected, String partialLog, String actionName, boolean forceOnFabric, Class<?> callerClass) {
        if (maxExpected > 0 && timeElapsedInMilli >= maxExpected) {
            logWarning(
                    new TimeoutException(
                            String.format(
                                    Locale.US,
                                    "[TIMING on thread [%s]: %dms] %s" +
                                            " (%dms vs max expected %dms).",
                                    getThreadName(),
                                    timeElapsedInMilli,
                                    actionName,
                                    timeElapsedInMilli,
                                    maxExpected)
                    ), false, callerClass
            );
        } else if (forceOnFabric) {
            // Reached only when no warning fired; the class-based logDebug sends this partialLog
            // line to Crashlytics as well as logcat.
            logDebug(
                    String.format(
                            Locale.US,
                            "[TIMING on thread [%s]: %dms] %s.",
                            getThreadName(),
                            timeElapsedInMilli,
                            partialLog
                    ), callerClass
            );
        }
    }

    /**
     * Warnings and errors with toast false use this, so their messages are shown to the user only
     * when BuildEnvConfig reports debug toasts enabled.
     */
    private void toastIfDebug(String toastValue) {
        if (BuildEnvConfig.isToastDebug()) {
            toast(toastValue);
        }
    }

    @Override
    public void toast(String value) {
        if(context == null) return;

        // Toasts must be created on the main thread, so calls from other threads post the same
        // work to a Handler on the context's main looper. In that case the toast appears after
        // this method has returned.
        if (ConcurrentUtils.isMainThread()) {
            Toast.makeText(context, value, Toast.LENGTH_LONG).show();
        } else {
            Handler mainHandler = new Handler(context.getMainLooper());

            mainHandler.post(() -> Toast.makeText(context, value, Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Uses the registered snackbar view when SingleInstances has one, otherwise the main content
     * view. If both are null, the View-based overload falls back to a toast.
     */
    @Override
    public FutureResult<Snackbar> snackbar(String value) {
        View snackbarView = SingleInstances.getSnackbarView();
        if (snackbarView == null) {
            snackbarView = SingleInstances.getMainContentView();
        }
        return snackbar(snackbarView, value);
    }

    @Override
    public FutureResult<Snackbar> snackbar(View parentView, String value) {
        return snackbar(parentView, value, Snackbar.LENGTH_LONG, null, null);
    }

    @Override
    public FutureResult<Snackbar> snackbarOK(String value, String okActionString) {
        View snackbarView = SingleInstances.getSnackbarView();
        if (snackbarView == null) {
            snackbarView = SingleInstances.getMainContentView();
        }
        return snackbarOK(snackbarView, value, okActionString);
    }

    /**
     * The click listener needs the Snackbar in order to dismiss it, so SnackbarMaker passes the
     * instance through setSnackbar before showing it. Clicking the OK action then dismisses that
     * same snackbar.
     */
    @Override
    public FutureResult<Snackbar> snackbarOK(View parentView, String value, String okActionString) {
        return snackbar(parentView, value, Snackbar.LENGTH_LONG, okActionString, new SnackBarOnClickListener() {

            private Snackbar snackbar;

            @Override
            public void setSnackbar(Snackbar snackbar) {
                this.snackbar = snackbar;
            }

            @Override
            public void onClick(View v) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        });
    }

    @Override
    public FutureResult<Snackbar> snackbar(String value, int duration, String actionName, View.OnClickListener listener) {
        View snackbarView = SingleInstances.getSnackbarView();
        if (snackbarView == null) {
            snackbarView = SingleInstances.getMainContentView();
        }
        return snackbar(snackbarView, value, duration, actionName, listener);
    }

    /**
     * With a null parent view, no FutureResult is created: the method logs a warning, toasts the
     * text and returns null, so callers must handle a null result. Otherwise SnackbarMaker
     * completes the returned FutureResult with the shown Snackbar, or with null if building it
     * failed.
     */
    @Override
    public FutureResult<Snackbar> snackbar(View parentView, String value, final int duration, String actionName, final View.OnClickListener listener) {
        if (parentView == null) {
            FutureResult<Snackbar> futureResult = null;
            logWarning("Cannot display snackbar : " + value, new NullPointerException("View is null"), getClass());
            toast(value);
            return futureResult;
        }
        FutureResult<Snackbar> futureResult = new FutureResult<>();
        Runnable runnable = new SnackbarMaker(this, futureResult, parentView, value, duration, actionName, listener);
        // Off the main thread, the snackbar is built later on the view's main looper, so the
        // returned FutureResult may still be pending. On the main thread, it is already completed
        // when returned.
        if (!ConcurrentUtils.isMainThread()) {
            new Handler(parentView.getContext().getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
        return futureResult;
    }

    /**
     * Copies the registrar's uuid and email and the container's name into every logging backend.
     * The name is the first name followed by the upper-cased last name, with <null> for a missing
     * part: Ana and Diaz give Ana DIAZ, and a missing first name gives <null> DIAZ.
     */
    public void initPropertiesWithUser(Registrar registrar, AmiContainerCache container) {
        setUserIdentifier(registrar.getUuid());
        setUserEmail(registrar.getEmail());
        String firstName = container.getFirstName(),
                lastName = container.getLastName();
        setUserName(String.format(
                "%s %s",
                firstName == null ? "<null>" : firstName,
                lastName == null ? "<null>" : lastName.toUpperCase())
        );
        // Only the three listed registrar types set a user type; any other value leaves the
        // previous user type unchanged.
        switch (registrar.getTypeEnum()) {
            case DOCTOR:
                setUserType("care_provider");
                break;
            case PATIENT:
                setUserType("patient");
                break;
            case CARE_FACILITY:
                setUserType("care_facility");
                break;
        }
    }

    /**
     * The id goes to Crashlytics and Analytics through their own user-id setters rather than
     * setCustomKey, and is also kept in LoggerProperties.
     */
    @Override
    public void setUserIdentifier(String identifier) {
        crashlytics.setUserId(identifier);
        analytics.setUserId(identifier);
        getLoggerProperties().setUserId(identifier);
    }

    /**
     * Writes the same key and value to Crashlytics custom keys and to Analytics user properties,
     * so both backends use identical names such as user_email.
     */
    private void setCustomKey(String key, String value) {
        crashlytics.setCustomKey(key, value);
        setFirebaseUserProperty(key, value);
    }

    @Override
    public void setUserEmail(String value) {
        setCustomKey("user_email", value);
        getLoggerProperties().setUserEmail(value);
    }

    @Override
    public void setUserName(String value) {
        setCustomKey("user_name", value);
        getLoggerProperties().setUserName(value);
    }

    @Override
    public void setUserType(String value) {
        setCustomKey("user_type", value);
        getLoggerProperties().setUserType(value);
    }

    @Override
    public void setDeviceUUID(String deviceUUID) {
        setCustomKey("device_uuid", deviceUUID);
        getLoggerProperties().setDeviceUuid(deviceUUID);
    }

    @Override
    public void setTamiDictVersion(String tamiDictVersion) {
        setCustomKey("tami_dict_version", tamiDictVersion);
        getLoggerProperties().setTamiDictVersion(tamiDictVersion);
    }

    @Override
    public void setGuiDictVersion(String guiDictVersion) {
        setCustomKey("gui_dict_version", guiDictVersion);
        getLoggerProperties().setGuiDictVersion(guiDictVersion);
    }

    @Override
    public void setPlayServicesVersion(String version) {
        setCustomKey("play_services_version", version);
        getLoggerProperties().setPlayServicesVersion(version);
    }

    /**
     * The navigation, sync, orientation and context setters update only LoggerProperties. Their
     * values reach Crashlytics only through the properties dump written on warnings and errors.
     */
    @Override
    public void setLastFirstLevelFragmentOpened(String value) {
        getLoggerProperties().setLastFirstLevelFragmentOpened(value);
    }

    @Override
    public void setLastFragmentOpened(String value) {
        getLoggerProperties().setLastFragmentOpened(value);
    }

    @Override
    public void setLastDialogOpened(String value) {
        getLoggerProperties().setLastDialogOpened(value);
    }

    @Override
    public void setLastSyncDate(String isoDate) {
        getLoggerProperties().setLastSyncDate(isoDate);
    }

    @Override
    public void setLastSyncDate(Date date) {
        // Formats the date with DateUtils.isoFormatDate so that both overloads store the same
        // string format.
        setLastSyncDate(DateUtils.isoFormatDate(date));
    }

    @Override
    public void setLastSyncStatus(String status) {
        getLoggerProperties().setLastSyncStatus(status);
    }

    @Override
    public void setOrientation(String value) {
        getLoggerProperties().setOrientation(value);
    }

    /**
     * Maps Configuration orientation constants to labels, stores the label and returns it. Any
     * other value, including ORIENTATION_UNDEFINED, becomes Undefined.
     */
    @Override
    public String setAndGetOrientation(int orientation) {
        String value;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                value = "Landscape";
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                value = "Portrait";
                break;
            default:
                value = "Undefined";
                break;
        }
        setOrientation(value);
        return value;
    }

    @Override
    public void setContext(Context context) {
        getLoggerProperties().setContext(context);
    }

    /**
     * Every overload converts its value with String.valueOf and ends in analytics.setUserProperty;
     * the result is always true.
     */
    private boolean setFirebaseUserProperty(String key, String value) {
        analytics.setUserProperty(key, value);
        return true;
    }
    private boolean setFirebaseUserProperty(String key, boolean value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }
    private boolean setFirebaseUserProperty(String key, int value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }
    private boolean setFirebaseUserProperty(String key, double value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }
    private boolean setFirebaseUserProperty(String key, float value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }
    private boolean setFirebaseUserProperty(String key, long value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }
    private boolean setFirebaseUserProperty(String key, Object value) {
        return setFirebaseUserProperty(key, String.valueOf(value));
    }

    @Override
    public void logOrientation(Resources resources, Class<?> callerClass) {
        // Also updates the stored orientation as a side effect, and writes a debug line such as
        // Portrait orientation to logcat and Crashlytics.
        Configuration config = resources.getConfiguration();
        if (config != null) {
            logDebug(String.format("%s orientation", setAndGetOrientation(config.orientation)), callerClass);
        } else {
            logDebug("Unknown orientaton", callerClass);
        }
    }

    /**
     * Booleans in sign-up, login and dangerous-merge events are sent as 1 or 0 through
     * boolToString. Other custom events use String.valueOf and send true or false.
     */
    private static final String IOS_TRUE = "1";
    private static final String IOS_FALSE = "0";

    @Override
    public void logSignUpEvent(String signUpMethod, boolean success, String email, String deviceUUID) {
        // Builds the Bundle directly instead of going through logCustomEvent, so these values are
        // not cut by truncateTo100.
        Bundle bundle = new Bundle();
        bundle.putString(SIGN_UP_METHOD_KEY, signUpMethod);
        bundle.putString("user_email", email);
        bundle.putString("device_uuid", deviceUUID);
        bundle.putString("success", boolToString(success));
        logFirebaseEvent(SIGN_UP_EVENT_KEY, bundle);
    }

    @Override
    public void logLoginEvent(String method, boolean success, String email, String deviceUUID) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        bundle.putString("user_email", email);
        bundle.putString("device_uuid", deviceUUID);
        bundle.putString("success", boolToString(success));
        logFirebaseEvent(LOGIN_EVENT_KEY, bundle);
    }

    @Override
    public void logSearchEvent(String text, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("value", text);
        bundle.putString("type", type);
        logFirebaseEvent(SEARCH_EVENT_KEY, bundle);
    }

    @Override
    public void logShareWithMethodEvent(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_TYPE_KEY, method);
        logFirebaseEvent(SHARE_EVENT_KEY, bundle);
    }

    @Override
    public void logNonValidatedOpenEvent() {
        logCustomEvent("session_start_not_validated", null);
    }

    @Override
    public void logContentViewEvent(String contentName, String contentCategory, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_NAME_KEY, contentName);
        // contentType is sent under the Analytics SOURCE parameter, not under CONTENT_TYPE_KEY.
        bundle.putString(FirebaseAnalytics.Param.SOURCE, contentType);
        bundle.putString(CONTENT_CATEGORY_KEY, contentCategory);
        logFirebaseEvent(CONTENT_VIEW_EVENT_KEY, bundle);
    }

    @Override
    public void logCreateRecordEvent() {
        logCustomEvent("create_record", null);
        // create_record is also sent through AnalyticsLoggerImpl; the other record events go only
        // to Firebase.
        analyticsLogger.logEvent("create_record");
    }

    @Override
    public void logArchiveRecordEvent() {
        logCustomEvent("archive_record", null);
    }

    @Override
    public void logUnarchiveRecordEvent() {
        logCustomEvent("unarchive_record", null);
    }

    @Override
    public void logAddToCircleEvent() {
        logCustomEvent("add_to_circle", null);
    }

    /**
     * existingAmiNamespace is dereferenced, so it must not be null. The fields of existingAmi are
     * added only when it is given, and logCustomEvent shortens any long value.
     */
    public void logMergeAmiNamespace(AmiNamespace existingAmiNamespace, AMI existingAmi, String newAmiNamespaceSystem, String newAmiNamespaceValue, String newTamiId, String newAmiUUID) {
        Map<String, String> params = new HashMap<>();

        params.put("merge_existing_system", existingAmiNamespace.getSystem());
        params.put("merge_existing_value", existingAmiNamespace.getValue());
        if (existingAmi != null) {
            params.put("merge_existing_tami", existingAmi.getTamiId());
            params.put("merge_existing_uuid", existingAmi.getUuid());
            params.put("merge_existing_class", existingAmi.getClass().getSimpleName());
        }
        params.put("merge_new_system", newAmiNamespaceSystem);
        params.put("merge_new_value", newAmiNamespaceValue);
        params.put("merge_new_tami", newTamiId);
        params.put("merge_new_uuid", newAmiUUID);

        logCustomEvent("merge_ami_namespace", params);
    }

    @Override
    public void logAcceptInvite(boolean accepted) {
        Map<String, String> params = new HashMap<>();

        params.put("accepted", String.valueOf(accepted));

        logCustomEvent("invite_acceptation", params);
    }

    @Override
    public void logActivateNotification(boolean activated) {
        Map<String, String> params = new HashMap<>();

        params.put("activated", String.valueOf(activated));

        logCustomEvent("notification_activation", params);
    }

    @Override
    public void logAddSharingRuleWithRecipientType(
            String recipientType,
            String ehrPartialName,
            String partialSharing
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("recipient_type", recipientType);
        params.put("ehr_type", ehrPartialName);
        params.put("partial", partialSharing);

        logCustomEvent("add_sharing_rule", params);
    }

    @Override
    public void logStartSyncEvent(String reason, String success) {
        // No event is sent when NullUtils reports reason empty; success is passed on as given.
        if (NullUtils.isStringEmpty(reason)) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        params.put("source", reason);
        params.put("success", success);

        logCustomEvent("start_sync", params);
    }

    @Override
    public void logAddSectionEvent(String sectionType) {
        Map<String, String> params = new HashMap<>();

        params.put("item_name", sectionType);

        logCustomEvent("add_section", params);
    }

    @Override
    public void logShareDocumentEvent(String type, String source) {
        Map<String, String> params = new HashMap<>();

        params.put("mime_type", type);
        params.put("method", source);

        logCustomEvent("share_document", params);
    }

    @Override
    public void logDocumentImportEvent(String type, String source) {
        Map<String, String> params = new HashMap<>();

        params.put("mime_type", type);
        params.put("source", source);

        logCustomEvent("share_document", params);
    }

    @Override
    public void logDemoEhrEvent(String target) {
        Map<String, String> params = new HashMap<>();

        params.put("target", target);

        logCustomEvent("demo_ehr", params);
    }

    @Override
    public void logAmiBasesCount(String count, String target) {
        Map<String, String> params = new HashMap<>();

        // target is used as the parameter name and count as its value, so each call sends one
        // parameter keyed by the caller's target.
        params.put(target, count);

        logCustomEvent("amibases_count", params);
    }

    @Override
    public void logAmiBaseCreationOrUpdate(String id, String target) {
        Map<String, String> params = new HashMap<>();

        params.put("identifier", id);

        // Here target is the event name itself, with the id stored under identifier.
        logCustomEvent(target, params);
    }

    @Override
    public void logDangerousMerge(boolean confirmed) {
        Map<String, String> params = new HashMap<>();

        params.put("confirmation", boolToString(confirmed));

        logCustomEvent("dangerous_merge", params);
    }

    @Override
    public void logServiceclick(String serviceName
            , String partnerKey
            , String scenarioKey
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("service_type", serviceName);
        params.put("partnerKey", partnerKey);
        // scenarioKey is added only when non-null, so the event carries either two or three
        // parameters besides device_os.
        if (scenarioKey != null) {
            params.put("scenarioKey", scenarioKey);
        }

        logCustomEvent("click_service", params);
    }

    /**
     * Copies each map entry into a Bundle as a string, passing each value through truncateTo100. A
     * null or empty map gives a Bundle that holds only device_os after logFirebaseEvent.
     */
    @Override
    public void logCustomEvent(String eventName, Map<String, String> params) {
        final Bundle bundle = new Bundle();
        if (!NullUtils.isMapEmpty(params)) {
            for (String key : params.keySet()) {
                bundle.putString(key, truncateTo100(params.get(key)));
            }
        }
        logFirebaseEvent(eventName, bundle);
    }

    /**
     * Strings of 100 or more characters are cut to their first 99 characters. So a 150-character
     * value and a 100-character value both become 99 characters, a 99-character value passes
     * unchanged, and null stays null.
     */
    private String truncateTo100(String string) {
        return string != null && string.length() >= 100
                ? string.substring(0, 99)
                : string;
    }

    /**
     * Adds device_os to the given Bundle before sending, so every event sent by this class carries
     * that parameter.
     */
    private void logFirebaseEvent(String eventName, Bundle bundle) {
        bundle.putString("device_os", "android_os");
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Does not store the activity. It sends a new_activity event with the activity class name, cut
     * to 99 characters when 100 or longer, and writes a debug line to Crashlytics.
     */
    @Override
    public void setActivity(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, truncateTo100(activity.getClass().getName()));
        logFirebaseEvent(ACTIVITY_EVENT_KEY, bundle);
        logDebug(String.format("Setting activity to logger: %s", activity), getClass());
    }

    /**
     * Used in the WARNING, ERROR and TIMING texts so that reports show which thread did the
     * logging.
     */
    private String getThreadName() {
        return Thread.currentThread().getName();
    }

    private String boolToString(boolean bool) {
        return bool ? IOS_TRUE : IOS_FALSE;
    }

    /**
     * Lets SnackbarMaker give a click listener the Snackbar it belongs to, because the listener is
     * created before the Snackbar exists.
     */
    private interface SnackBarOnClickListener extends View.OnClickListener {
        void setSnackbar(Snackbar snackbar);
    }

    /**
     * A Runnable that builds and shows one Snackbar and completes the given FutureResult. The
     * snackbar method either runs it inline or posts it to the main looper.
     */
    private static class SnackbarMaker implements Runnable {

        private final Logger logger;
        private final FutureResult<Snackbar> result;
        private final View view;
        private final String message;
        private final int length;
        private final String action;
        private final View.OnClickListener listener;

        SnackbarMaker(Logger logger, FutureResult<Snackbar> callback, View view, String message, int length, String action, View.OnClickListener listener) {
            this.logger = logger;
            this.result = callback;
            this.view = view;
            this.message = message;
            this.length = length;
            this.action = action;
            this.listener = listener;
        }

        @Override
        public void run() {
            Snackbar snackbar = null;
            try {
                try {
                    snackbar = Snackbar.make(view, message, length);
                    // The action button is added only when NullUtils reports the action text
                    // non-empty. A SnackBarOnClickListener still receives the Snackbar either way.
                    if (NullUtils.isStringNotEmpty(action)) {
                        snackbar.setAction(action, listener);
                    }
                    if (listener instanceof SnackBarOnClickListener) {
                        ((SnackBarOnClickListener) listener).setSnackbar(snackbar);
                    }
                    snackbar.show();
                } catch (IllegalArgumentException e) {
                    // Snackbar.make throws IllegalArgumentException when it finds no suitable
                    // parent for the view. That case is logged as a warning and recorded as a
                    // non-fatal.
                    logger.logWarning(String.format("Error while making Snackbar [%s] with View %s", message, view), e, getClass());
                    // A failed snackbar is reported as no result
                    snackbar = null;
                }
            } finally {
                // finish runs on every exit path, so anyone waiting on the FutureResult gets
                // either the Snackbar or null.
                result.finish(snackbar);
            }
        }
    }
}
