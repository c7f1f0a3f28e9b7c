package com.mirovan.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.exceptions.NetworkException;

/**
 * A helper class used to check the device connectivity state.
 */
public class ConnectivityUtils {

    //region Constructors

    private ConnectivityUtils() {}

    //endregion

    //region Private methods

    /**
     *
     * @param context the {@link Context} to use
     * @return the {@link NetworkInfo} object containing connectivity data of the current state
     */
    private static NetworkInfo getNetworkInfo(@NonNull final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network, so every
        // check returns false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    //endregion

    //region Network connectivity

    /**
     * Verify that the device is connected or connecting to a network.
     * @param context the {@link Context} to use
     * @return true if the active network is connected or connecting, else false
     */
    public static boolean isConnectedOrConnecting(@NonNull final Context context) {
        final NetworkInfo networkInfo = getNetworkInfo(context);
        // A network that is still connecting counts as available, so a request made right after a
        // true result can still fail.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Verify that the device is connected or connecting to a network.
     * If is not connected, show a message to enable a wifi or data connection.
     *
     * @param context the {@link Context} to use
     * @param translationsController the {@link TranslationsController} to use
     * @param logger the {@link Logger} to use
     * @return If the network is available.
     */
    public static boolean isConnectedOrConnectingWithToast(@NonNull final Context context, @NonNull final TranslationsController translationsController, @NonNull final Logger logger) {
        boolean isConnected = ConnectivityUtils.isConnectedOrConnecting(context);
        if (!isConnected) {
            // Only the translated message is shown; the caller gets false and no exception is
            // raised.
            final String message = translationsController.getTranslation("ipad.network.notavailable");
            logger.logDebug(message, ConnectivityUtils.class);
            logger.toast(message);
        }

        return isConnected;
    }

    /**
     * Verify that the device is connected to WiFi or mobile network.
     * If is not connected, show a message to enable a wifi or data connection.
     *
     * @param context the {@link Context} to use
     * @param translationsController the {@link TranslationsController} to use
     * @param logger the {@link Logger} to use
     * @return If the network is available over WiFi or mobile connection.
     */
    public static boolean isConnectedByWiFiOrMobileWithToast(@NonNull final Context context, @NonNull final TranslationsController translationsController, @NonNull final Logger logger) {
        if (!ConnectivityUtils.isConnectedOrConnecting(context)) {
            String message = translationsController.getTranslation("networkErrorActivateWifiOrWWan");
            // This refines the message only when a fully connected WiFi or mobile network is
            // reported. Otherwise the default message asking to enable WiFi or mobile data is
            // kept.
            if (ConnectivityUtils.isConnectedWifi(context))
                message = translationsController.getTranslation("networkErrorTryAgain");
            else if (ConnectivityUtils.isConnectedMobile(context))
                message = translationsController.getTranslation("networkErrorTryOverWifi");

            // The failure is logged as a warning wrapping the translated text, and then the same
            // text is toasted to the user.
            logger.logWarning(
                    new NetworkException(message), false, ConnectivityUtils.class);
            logger.toast(message);

            return false;
        }

        return true;
    }

    /**
     * Check if there is any connectivity to a Wifi network
     * @param context the {@link Context} to use
     * @return if you are connected to a Wifi is true, else false
     */
    public static boolean isConnectedWifi(@NonNull final Context context) {
        final NetworkInfo info = getNetworkInfo(context);
        // This requires a fully connected network whose type is WiFi. Connecting, or any other
        // type, returns false.
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Check if there is any connectivity to a mobile network
     * @param context the {@link Context} to use
     * @return if you are connected to a mobile network is true, else false
     */
    public static boolean isConnectedMobile(@NonNull final Context context) {
        final NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Check if there is any connectivity.
     * @param context the {@link Context} to use
     * @return if you are connected is true, else false
     */
    public static boolean isConnected(@NonNull final Context context) {
        final NetworkInfo info = getNetworkInfo(context);
        // This is stricter than isConnectedOrConnecting: a network that is only connecting returns
        // false here.
        return (info != null && info.isConnected());
    }

    //endregion
}
