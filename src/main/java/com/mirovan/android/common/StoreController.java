/*
 * Sends the user to this app's store page and, using the Play Core update API, starts an immediate
 * in-app update when one is available. Both paths start activities with MARKET_REQUEST_CODE, so
 * the calling activity receives their results under that code. The listener hears only that no
 * update will run; a started flow reports nothing through it.
 */
package com.mirovan.android.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StoreController {
    public static int MARKET_REQUEST_CODE=2000;
    private final Logger logger;

    @Inject
    public StoreController(Logger logger) {
        this.logger = logger;
    }

    public void openStore(Activity activity){
        String briosePackage=activity.getPackageName();
        try{
            // The market scheme needs an installed store app. Without one,
            // ActivityNotFoundException falls back to the web URL.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+briosePackage)),MARKET_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + briosePackage)),MARKET_REQUEST_CODE);
        }
    }

    public void checkIfUpdateNeeded(Activity activity, OnUpdateResultListener onUpdateResultListener) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // These listeners run after this method returns, and a failed lookup is treated the same
        // as having no update.
        appUpdateInfoTask
                .addOnFailureListener(e -> onUpdateResultListener.updateNotAvailable())
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,getUpdateType(),activity,MARKET_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            // If the flow cannot start, only a warning is logged and the listener
                            // is not called.
                            logger.logWarning(e, getClass());
                        }
                    } else {
                        onUpdateResultListener.updateNotAvailable();
                    }
                });
    }

    private int getUpdateType() {
        return AppUpdateType.IMMEDIATE;
    }

    public interface OnUpdateResultListener {
        void updateNotAvailable();
    }
}
