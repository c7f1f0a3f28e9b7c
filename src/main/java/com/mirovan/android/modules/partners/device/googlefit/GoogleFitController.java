package com.mirovan.android.modules.partners.device.googlefit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mirovan.android.library.core.bus.GoogleFitConnectionChangeEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.modules.partners.device.DataImportInserter;
import com.mirovan.android.modules.partners.device.DataImportResultIterator;
import com.mirovan.android.modules.partners.device.DataImporter;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.PermissionsUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.ConfigClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance. clientLock guards historyClient and account, which connect,
 * onActivityResult, onDestroy and disconnect each replace.
 */
@Singleton
public class GoogleFitController implements DataImporter {

    private static final String GOOGLE_FIT_PACKAGE_NAME = "com.google.android.apps.fitness";

    public static final String PARTNER_KEY = "partner.googleFit";
    public static final String PARTNER_TYPE = "partner.type.googleFit";

    private final Logger logger;
    private final PreferenceController preferenceController;
    private final EventBus eventBus;
    private final GoogleFitImportInserter googleFitImportInserter;
    private final TranslationsController translationsController;
    /**
     * Held whenever historyClient or account is written. Callers on different paths then see one
     * consistent pair.
     */
    private final Object clientLock = new Object();
    private HistoryClient historyClient;
    private GoogleSignInAccount account;

    @Inject
    public GoogleFitController(Logger logger,
                               PreferenceController preferenceController,
                               EventBus eventBus,
                               GoogleFitImportInserter googleFitImportInserter,
                               TranslationsController translationsController) {
        this.logger = logger;
        this.preferenceController = preferenceController;
        this.eventBus = eventBus;
        this.googleFitImportInserter = googleFitImportInserter;
        this.translationsController = translationsController;
    }

    /**
     * Package-private so the data iterator can read from the client on each batch. Returns null
     * while not connected.
     */
    HistoryClient getHistoryClient() {
        return historyClient;
    }

    /**
     * Returns false for a null context and when the Google Fit package is not found. Any other
     * failure from the package manager is not caught here.
     */
    public boolean fitInstalled(Context context) {
        boolean installed;
        if (context == null)
            return false;

        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(GOOGLE_FIT_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Only the presence of the preference key matters. Its stored value is never read.
     */
    public void onCreate(final Activity activity) {

        synchronized (clientLock) {
            // Check if the state of the connection can't be known. If the boolean service preference
            // was not set, it means that any requests can't be made.
            if (preferenceController.contains("serviceGoogleFitConnectionRequested")) {
                connect(activity);
            } else {
                // The connection wasn't made previously, so we set the client to null.
                historyClient = null;
            }
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Without Google Fit installed, the client and the permission request are both left
        // untouched.
        if (!fitInstalled(activity)) {
            return;
        }

        synchronized (clientLock) {
            // The client is cleared on every result of request 10, so anything other than an
            // accepted request leaves the module disconnected.
            if (requestCode == IntentUtils.REQUEST_GOOGLE_SIGN_IN) {
                historyClient = null;
            }

            // We have the permission and to do next, we just need the History Client.
            if (resultCode == Activity.RESULT_OK && requestCode == IntentUtils.REQUEST_GOOGLE_SIGN_IN) {
                historyClient = Fitness.getHistoryClient(activity, account);

                // Marks the connection as requested, so the next onCreate or connect restores the
                // client instead of asking again.
                preferenceController.putDate("serviceGoogleFitConnectionRequested", new Date());
                eventBus.post(new GoogleFitConnectionChangeEvent(true));
            }

            // Checked on every result, whether or not the Fit request succeeded.
            if (!PermissionsUtils.hasGoogleFitPermission(activity)) {
                PermissionsUtils.requestGoogleFitPermissions(activity, PermissionsUtils.REQUEST_GOOGLE_FIT);
            }
        }
    }

    public void onDestroy() {
        synchronized (clientLock) {
            historyClient = null;
        }
    }

    /**
     * Request the connection with GooglePlay Services for the GoogleFit module
     * The user will be asked for permissions when he haven't agreed to use the GoogleFit module.
     *
     * @param activity activity with the context where is called.
     */
    public void connect(final Activity activity) {
        // Specify the Google API access types and the users' data that we want to retrieve
        final FitnessOptions fitnessOptions = FitnessOptions.builder()
                .accessActivitySessions(FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_NUTRITION, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
                .build();

        // The options are built before this check but used only after it.
        if (!fitInstalled(activity)) {
            return;
        }

        // If we don't have the preference saved, it means that the user hasn't a connection
        // established yet.
        if (!preferenceController.contains("serviceGoogleFitConnectionRequested")) {
            // Check if we have any GooglePlay account related and if it has the permissions to get
            // the data we want to sync with the app.
            synchronized (clientLock) {
                // account is written here and later read in onActivityResult, so both are set
                // under the same lock.
                historyClient = null;
                account = GoogleSignIn.getAccountForExtension(activity, fitnessOptions);

                // If we haven't the account or the permissions for the this account, we need to ask
                // for them, retrying the connection if the user grants.
                if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                    // The client stays null until onActivityResult receives request code 10 with
                    // RESULT_OK.
                    GoogleSignIn.requestPermissions(
                            activity,
                            IntentUtils.REQUEST_GOOGLE_SIGN_IN,
                            account,
                            fitnessOptions
                    );
                } else {// We have the permission and to do next, we just need the History Client.
                    // Permissions already granted, so no result round trip is needed. The
                    // preference is not written on this path.
                    historyClient = Fitness.getHistoryClient(activity, account);
                }
            }
        } else if (historyClient == null) {

            // The connection was requested before but there is no client yet, so it is restored
            // from the last signed in account.
            synchronized (clientLock) {
                // Checked again inside the lock because the outer null test ran without it.
                if (historyClient == null) {
                    GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(activity);

                    if (lastAccount == null) {
                        // With no signed-in account, the stored request is dropped and a
                        // disconnected event is posted.
                        disconnect(activity);
                    } else if (GoogleSignIn.hasPermissions(lastAccount, fitnessOptions)) {
                        historyClient = Fitness.getHistoryClient(activity, lastAccount);
                    } else {
                        // The account lost some of the requested scopes, so they are requested
                        // again and the client is restored in onActivityResult.
                        account = lastAccount;
                        GoogleSignIn.requestPermissions(
                                activity,
                                IntentUtils.REQUEST_GOOGLE_SIGN_IN,
                                lastAccount,
                                fitnessOptions
                        );
                    }
                }
            }
        }
    }

    /**
     * Disconnect the module, with the inform to the user. It needs to be removed from the app if
     * it needs to be connected in the future.
     *
     * @param activity activity from which it is called
     */
    public void disconnect(Activity activity) {
        // The preference is removed and the event posted even when activity is null. Fit is only
        // disabled with an activity.
        synchronized (clientLock) {
            // Disconnect the service shared preference.
            preferenceController.remove("serviceGoogleFitConnectionRequested");

            if (activity != null) {
                ConfigClient configClient;
                GoogleSignInAccount lastSignedAccount;

                // Disable the GoogleFit service for this account.
                if (historyClient == null) {
                    lastSignedAccount = GoogleSignIn.getLastSignedInAccount(activity);

                    if (lastSignedAccount != null) {
                        configClient = Fitness.getConfigClient(activity, lastSignedAccount);
                        configClient.disableFit();
                    }
                }// Disable the GoogleFit service with the History Client saved account.
                else {
                    // Disables Fit for the account the current client was built with, not the last
                    // signed-in one.
                    lastSignedAccount = historyClient.getApiOptions().getGoogleSignInAccount();
                    historyClient = null;

                    if (lastSignedAccount != null) {
                        configClient = Fitness.getConfigClient(activity, lastSignedAccount);
                        configClient.disableFit();
                    }
                }
            }
            // Posted once per call, whether or not an account was found to disable.
            eventBus.post(new GoogleFitConnectionChangeEvent(false));
        }
    }

    /**
     * Returns true if the module is connected with the service of GoogleFit, that is when a
     * HistoryClient is available.
     *
     * @return A boolean defining if the module is connected with GoogleFit service.
     */
    public boolean isConnected() {
        return historyClient != null;
    }

    @Override
    public DataImportResultIterator exportData(Date fromDate, Date toDate) {
        // The iterator reads the client from this controller on each batch, so a disconnect
        // mid-import affects the remaining batches.
        return new GoogleFitDataResultIterator(this, logger, fromDate, toDate);
    }

    @Override
    public DataImportInserter getImporter() {
        return googleFitImportInserter;
    }

    /**
     * Get key in the shared preference which saves the last date in which the data was fully
     * synced. That means all the Fit data between this date and the latest day is synced.
     *
     * @return The key of the shared preference where the sync date is saved.
     */
    @Override
    public String getPreferenceKey() {
        // Holds the last fully synced date. All data from that date up to the latest day is
        // already imported.
        return "partnerGoogleFitLastDate";
    }
}
