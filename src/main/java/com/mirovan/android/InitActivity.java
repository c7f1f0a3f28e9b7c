/*
 * Runs the app's startup screen: it checks Play Services, clears caches, asks the store whether an
 * update is needed, then starts InitA7Task and shows its progress, optionally under a three-page
 * welcome wizard. Two flows must both end before the app moves on: the task calling
 * onInitTerminated and the wizard being closed or never shown, and whichever ends second calls
 * connectOrStart. connectOrStart gets the current registrar through the login controller, and
 * startMainActivity then either shows the account-validation panel or forwards the launch intent
 * to MainActivity and finishes. Progress counters and the wizard and Play Services flags go into
 * the saved instance state, so a recreated activity reattaches to a running task instead of
 * starting it again. A recognised Firebase dynamic link is turned into a tag that is passed on to
 * MainActivity.
 */
package com.mirovan.android;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.enums.IntentCodes;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.PlayServicesWarningDialog;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.config.dagger.DaggerComponentProvider;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.library.core.bus.AccountValidationEvent;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.SimpleProgressEvent;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.validation.ValidationWebView;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.android.welcomewizard.WelcomeWizardPagerAdapter;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.realm.Realm;
import io.realm.exceptions.RealmError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as listener for the init task, the Play Services warning dialog and the store update
 * check; all three callbacks feed back into the same start sequence.
 */
public class InitActivity extends AndamanActivity
        implements InitA7Task.InitA7TaskListener, PlayServicesWarningDialog.PlayServicesWarningDialogListener,
                   StoreController.OnUpdateResultListener {

    /**
     * Saved-state key for the progress title text, written in onSaveInstanceState and read back in
     * continueInit's resume path.
     */
    public static final String PROGRESS_TITLE_ARG = "progressTitle";

    /**
     * Saved-state key for the progress value text, restored together with the title.
     */
    public static final String PROGRESS_VALUE_ARG = "progressValue";

    /**
     * Read both as an intent extra in initFromIntent and as a saved-state key in continueInit.
     */
    public static final String SHOULD_SHOW_WIZARD_ARG = "shouldShowWizard";

    /**
     * Saved-state key restored in continueInit so a recreated activity knows MainActivity was
     * already launched.
     */
    public static final String MAIN_ACTIVITY_STARTED_ARGUMENT = "main_activity_started";

    /**
     * Intent extra read only by initFromIntent; when true it sets the password_at_startup
     * preference to true, and it never sets it back to false.
     */
    public static final String TEST_SHOULD_ASK_PASSWORD_AT_STARTUP = "shouldAskPassword";

    /**
     * Intent extra read only by initFromIntent; when true it sets the sync_in_3g preference to
     * true.
     */
    public static final String TEST_ENABLE_3G_SYNC = "enable3GSync";

    /**
     * Saved-state key read in onCreate; when true the Play Services check is skipped on
     * recreation.
     */
    public static final String PLAY_SERVICES_WARNING_CLOSED_ARG
            = "playServicesWarningClosed";

    /**
     * PageChangeListener treats position WELCOME_WIZARD_PAGE_COUNT - 1, which is 2, as the last
     * page, where Finish replaces Next.
     */
    private static final int WELCOME_WIZARD_PAGE_COUNT = 3;

    /**
     * Request code handed to the Play Services error dialog; a result with this code makes
     * onActivityResult finish the whole task.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Saved-state key for progressStep, restored in continueInit with a default of 0.
     */
    public static final String PROGRESS_STEP_ARGUMENT = "progressStep";

    /**
     * Saved-state key for progressMaxStep, restored with a default of 0.
     */
    public static final String PROGRESS_MAX_STEP_ARGUMENT = "progressMaxStep";

    @Inject
    protected LanguageController languageController;

    @Inject
    protected PreferenceController preferenceController;

    /**
     * Panel for an account that is not yet validated; displayValidationMessage fills its texts and
     * makes it visible.
     */
    @BindView(R.id.validation_view)
    protected View validationView;

    @BindView(R.id.validation_fragment_title)
    protected TextView titleMessage;

    @BindView(R.id.validation_fragment_send_email_button)
    protected Button checkValidationAgainButton;

    @BindView(R.id.validation_fragment_change_email_button)
    protected Button emailNotReceivedButton;

    @BindView(R.id.validation_fragment_message)
    protected TextView checkEmailTextView;

    @Inject
    protected PdfCacheController pdfCacheController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected RegistrarLoginController registrarLoginController;

    @Inject
    protected DeviceController deviceController;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected ServerConfig serverConfig;

    @Inject
    protected StoreController storeController;

    /**
     * Views bound by ButterKnife in continueCreate; they stay null until then, which is why
     * onSaveInstanceState checks progressTitle and progressValue for null.
     */
    @BindView(R.id.progress_value)
    TextView progressValue;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.progressbar_layout)
    LinearLayout progressBarLayout;

    @BindView(R.id.progress_title)
    TextView progressTitle;

    @BindView(R.id.enter_your_server_ip_button)
    Button ipButton;

    @BindView(R.id.enter_your_server_ip_edittext)
    EditText ipEditText;

    @BindView(R.id.enter_your_server_ip_layout)
    View ipLayout;

    /**
     * Shown only on the last wizard page by PageChangeListener; a click closes the wizard.
     */
    @BindView(R.id.welcome_wizard_btn_finish)
    TextView welcomeWizardBtnFinish;

    @BindView(R.id.welcome_wizard_btn_next)
    AndamanImageView welcomeWizardBtnNext;

    @BindView(R.id.welcome_wizard_btn_previous)
    AndamanImageView welcomeWizardBtnPrevious;

    @BindView(R.id.welcome_wizard_btn_skip)
    TextView welcomeWizardBtnSkip;

    @BindView(R.id.welcome_wizard_icon)
    protected AndamanImageView welcomeWizardIcon;

    /**
     * Page indicators, one for each wizard page, recoloured and re-padded by
     * PageChangeListener.setIndicatorSelected.
     */
    @BindView(R.id.welcome_wizard_indicator_0)
    AndamanImageView welcomeWizardIndicator0;

    @BindView(R.id.welcome_wizard_indicator_1)
    AndamanImageView welcomeWizardIndicator1;

    @BindView(R.id.welcome_wizard_indicator_2)
    AndamanImageView welcomeWizardIndicator2;

    @BindView(R.id.welcome_wizard_frame_layout)
    View welcomeWizardLayout;

    @BindView(R.id.welcome_wizard_view)
    View welcomeWizardView;

    @BindView(R.id.welcome_wizard_viewpager)
    ViewPager welcomeWizardViewPager;

    /**
     * Created anew by each call to showWelcomeWizardIfNecessary that gets past its
     * shouldShowWizard check.
     */
    protected WelcomeWizardPagerAdapter wizardPagerAdapter;

    /**
     * Obtained from InitA7Task.getInstance in continueInit; closeWelcomeWizard and onNewIntent
     * only move on when it is non-null and isTerminated returns true.
     */
    protected InitA7Task initA7Task;

    protected AlertDialog dialog;

    /**
     * True when the firstAppLaunch preference string is absent; used only to seed
     * welcomeWizardFinished when that preference is missing.
     */
    protected boolean firstLaunch;

    /**
     * Whether the wizard is to be shown; it starts from the intent extra or the saved state and is
     * forced to false once the wizard has been finished.
     */
    protected boolean shouldShowWizard = false;

    /**
     * Mirrors the welcomeWizardFinished preference; closeWelcomeWizard sets both to true.
     */
    protected boolean welcomeWizardFinished = false;

    /**
     * Set once the user continues past the Play Services warning, and saved so the check is not
     * repeated on recreation.
     */
    protected boolean playServicesWarningClosed = false;

    /**
     * progressStep and progressMaxStep hold the last step and step count from the task's progress
     * events; onInitTerminated sets the step to max + 1, and startMainActivity launches only when
     * step > max. For example, an event reporting 5 of 5 leaves 5 > 5 false; termination makes it
     * 6 > 5.
     */
    protected int progressStep = 0;

    protected int progressMaxStep = 0;

    /**
     * Set just before MainActivity is launched; afterwards progress events no longer touch the UI
     * and new intents are forwarded to MainActivity.
     */
    private boolean mainActivityStarted = false;

    /**
     * Tag for a recognised dynamic link, or null; startMainActivity adds it as the
     * DYNAMIC_LINK_ARG extra.
     */
    private String dynamicLinkArg = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the bus registration and super.onCreate so that eventBus and the
        // other injected controllers are set before anything uses them.
        DaggerComponentProvider.initiliaze(getApplication());
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        eventBus.register(this);
        super.onCreate(savedInstanceState);

        initFragmentManager(savedInstanceState);

        // Without saved state, or with the flag false, checkPlayServices decides; when it returns
        // false a dialog is up, and its callbacks call continueCreate or finish the app later.
        playServicesWarningClosed = (
                savedInstanceState != null
                        && savedInstanceState.getBoolean(PLAY_SERVICES_WARNING_CLOSED_ARG, false)
        );
        logger.logDebug("playServicesWarningClosed = %s", playServicesWarningClosed, getClass());

        if (playServicesWarningClosed || checkPlayServices()) {
            continueCreate();
        }

        // The dynamic link lookup runs whatever the Play Services result; on a restore where
        // continueInit already set mainActivityStarted to true it is skipped. Listeners registered
        // with the activity are scoped to its lifecycle.
        if (!mainActivityStarted) {
            // Begin dynamic links request in onCreate
            Intent intent = getIntent();
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // pendingDynamicLinkData is null when the intent carries no dynamic link;
                        // in that case, or when it has no link, nothing changes.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink == null) {
                            return;
                        }
                        // Setting which link it is
                        switch (deepLink.toString()) {
                            case "http://www.records.example/records/me/section.documents":
                                dynamicLinkArg = "DOCUMENTS_DYNAMIC_LINK_ARG";
                                break;
                            case "http://www.records.example/records/me":
                                dynamicLinkArg = "GRID_DYNAMIC_LINK_ARG";
                                break;
                            case "http://www.records.example/records/me?overview=timeline":
                                dynamicLinkArg = "TIMELINE_DYNAMIC_LINK_ARG";
                                break;
                            case "http://www.records.example/circle_of_trust":
                                dynamicLinkArg = "COT_DYNAMIC_LINK_ARG";
                                break;
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A failed lookup is only logged; startup goes on without a link tag.
                            logger.logError("getDynamicLink:onFailure", e, getClass());
                        }
                    });
        }
    }

    /**
     * Returns true when startup may continue at once, false when a dialog is shown and one of its
     * callbacks will continue or end startup.
     */
    protected boolean checkPlayServices() {
        logger.logDebug("Checking Play Services", getClass());

        // DEV flavor builds never check Play Services.
        if (FlavorType.DEV.equals(BuildEnvConfig.getFlavor())) {
            return true;
        }

        // The user chose "do not show again" in the warning dialog; the missing Play Services are
        // logged as a warning and startup goes on.
        if (preferenceController
                .getBoolean("warningDoNotShowPlayServices", false)) {
            logger.logWarning(new IllegalStateException("Starting the app without up to date version of the Play Services installed"), false, getClass());
            return true;
        }

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode =
                googleApiAvailability.isGooglePlayServicesAvailable(this);

        // Any code other than SUCCESS returns false: user-resolvable errors show Google's error
        // dialog, and other errors go straight to the app's own warning dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                logger.logDebug("Play Services aren't installed or up to date. Showing ErrorDialog", getClass());
                // Show an error dialog if possible.
                Dialog dialog = googleApiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.setOnDismissListener(dialog1 -> logger.logDebug("Dismissing Play Services ErrorDialog", getClass()));
                // Not cancelable, so the user has to pick one of the dialog's buttons.
                dialog.setCancelable(false);
                // The close and continue buttons are added only when the dialog is an AlertDialog;
                // the dialog's own resolution action reports back through onActivityResult with
                // PLAY_SERVICES_RESOLUTION_REQUEST.
                final AlertDialog alertDialog = NullUtils.safeCast(dialog, AlertDialog.class);
                if (alertDialog != null) {
                    // Close ends the whole task; continue opens the app's warning dialog, which
                    // again offers close, continue or do-not-show-again.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.close), (dialog1, which) -> finishAffinity());
                    alertDialog.setButton(
                            DialogInterface.BUTTON_NEUTRAL,
                            getString(R.string.continue_trans),
                            (dialog12, which) -> showPlayServicesWarningDialog()
                    );
                }
                dialog.show();
            } else {
                logger.logError(new GooglePlayServicesNotAvailableException(resultCode), getClass());
                showPlayServicesWarningDialog();
            }
            return false;
        } else {
            logger.logDebug("Play Services installed and up to date", getClass());
            return true;
        }
    }

    private void continueCreate() {
        logger.logDebug("Continuing InitActivity creation", getClass());

        // Sets the analytics session timeout to 1000 ms.
        FirebaseAnalytics.getInstance(this).setSessionTimeoutDuration(1_000);

        // Temp external files and the PDF cache are cleared each time creation goes past the Play
        // Services gate.
        FilesUtils.eraseAllTempExternalFiles(this, logger);

        pdfCacheController.clearCache();

        firstLaunch = preferenceController.getString("firstAppLaunch", null) == null;

        if (firstLaunch) {
            logger.logDebug("This is the app first launch", getClass());
        } else {
            logger.logDebug("This is NOT the app first launch", getClass());
        }

        // A stored value wins; otherwise the flag is derived and saved: on a first launch it
        // becomes false so the wizard can show, and on later launches true.
        if (preferenceController.contains("welcomeWizardFinished")) {
            welcomeWizardFinished = preferenceController.getBoolean("welcomeWizardFinished", true);
            logger.logDebug(String.format("WelcomeWizardFinished from pref = %s", welcomeWizardFinished), getClass());
        } else {
            welcomeWizardFinished = !firstLaunch;

            logger.logDebug(String.format(
                    "WelcomeWizardFinished was not in pref. Setting it to !initFirstLaunch (=%s)",
                    welcomeWizardFinished), getClass());

            preferenceController.putBoolean("welcomeWizardFinished", welcomeWizardFinished);
        }

        setContentView(R.layout.init_activity);
        ButterKnife.bind(this);

        // Starts the rotate_refresh animation on the progress layout while the task runs.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        progressBarLayout.startAnimation(animation);

        continueCreateFinalizer();
    }

    /**
     * Debug builds skip the store check; release builds let storeController call back
     * updateNotAvailable, and a return from the market with its request code is handled in
     * onActivityResult; both paths lead to continueInit.
     */
    private void checkAndroidAppVersion() {
        if (BuildEnvConfig.isDebug()) {
            continueInit();
        } else {
            storeController.checkIfUpdateNeeded(this, this);
        }
    }

    @Override
    public void updateNotAvailable() {
        continueInit();
    }

    /**
     * Called from onInitTerminated; if the wizard is still open it waits, and closeWelcomeWizard
     * will call connectOrStart because it finds the task terminated.
     */
    private void postCheckAndroidAppVersion() {
        if (welcomeWizardFinished) {
            logger.logDebug("InitA7Task has finished and WelcomeWizard is closed --> ConnectOrStart", getClass());
            connectOrStart();
        } else {
            logger.logDebug("InitA7Task has finished but WelcomeWizard is still displayed --> Waiting...", getClass());
        }
    }

    /**
     * Overridable step run right after the views are bound; here it only starts init.
     */
    protected void continueCreateFinalizer() {
        init();
    }

    /**
     * When the user opted out earlier, creation continues without a dialog. Otherwise the
     * arguments are keyed by SimpleDialog's argument names, and the user's choice comes back
     * through onPlayServicesWarningDialogClose.
     */
    private void showPlayServicesWarningDialog() {
        if (preferenceController
                .getBoolean("warningDoNotShowPlayServices", false)) {
            logger.logWarning(new IllegalStateException("Starting the app without up to date version of the Play Services installed"), false, getClass());
            continueCreate();
        } else {
            logger.logDebug("Showing Play Services Warning Dialog", getClass());

            Bundle bundle = new Bundle();
            bundle.putString(
                    "SimpleDialog.TITLE_ARG",
                    getString(R.string.play_services_warning)
            );
            bundle.putString(
                    "SimpleDialog.POSITIVE_TEXT_ARG",
                    getString(R.string.continue_trans)
            );
            bundle.putString(
                    "SimpleDialog.NEGATIVE_TEXT_ARG",
                    getString(R.string.close)
            );
            bundle.putString(
                    "SimpleDialog.NEUTRAL_TEXT_ARG",
                    getString(R.string.do_not_show_again)
            );
            bundle.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);

            SimpleDialog.show(this, PlayServicesWarningDialog.newInstance(bundle),
                    "PLAY_SERVICES_DIALOG_TAG", Integer.valueOf(3));
        }
    }

    /**
     * Close ends the whole task. Otherwise the opt-out is stored if asked for,
     * playServicesWarningClosed is set so a recreated activity skips the check, and creation
     * continues.
     */
    @Override
    public void onPlayServicesWarningDialogClose(GenericDialogFragment fragment, boolean close,
                                                 boolean doNotShowAgain) {
        logger.logDebug(String.format(
                "PlayServicesWarningDialog was closed. closeApp = %s ; doNotShowAgain = %s",
                close,
                doNotShowAgain
        ), getClass());
        if (close) {
            finishAffinity();
        } else {
            if (doNotShowAgain) {
                logger.logDebug(String.format("Saving pref %s", "warningDoNotShowPlayServices"), getClass());
                preferenceController.putBoolean("warningDoNotShowPlayServices", true);
            }
            logger.logWarning(new IllegalStateException("Starting the app without up to date version of the Play Services installed"), false, getClass());
            playServicesWarningClosed = true;
            continueCreate();
        }
    }

    /**
     * After the base init runs, the version check follows, and it leads to continueInit.
     */
    @Override
    public void init() {
        super.init();

        checkAndroidAppVersion();
    }

    /**
     * The resume path runs only when there is a saved-state bundle and an InitA7Task instance
     * still exists; it reattaches this activity without re-running the task and restores UI text
     * and counters from the bundle. Otherwise the intent is read and a task is fetched and
     * executed.
     */
    public void continueInit() {
        // If it can resume, show the progress as is (instead of from 0%)

        if (!(savedInstanceStateBundle == null || !InitA7Task.hasInstance())) {
            logger.logDebug("Resuming initType", getClass());
            initA7Task = InitA7Task.getInstance(this, mainActivityStarted);
            // The wizard reappears only if it was showing when the state was saved and has not
            // been finished since.
            shouldShowWizard = savedInstanceStateBundle.getBoolean(SHOULD_SHOW_WIZARD_ARG)
                    && !welcomeWizardFinished;
            showWelcomeWizardIfNecessary();
            // Restored after showWelcomeWizardIfNecessary and after getInstance, so getInstance
            // receives the field's current value, not the restored one.
            mainActivityStarted = savedInstanceStateBundle
                    .getBoolean(MAIN_ACTIVITY_STARTED_ARGUMENT);

            progressTitle.setText(savedInstanceStateBundle.getString(PROGRESS_TITLE_ARG));
            progressValue.setText(savedInstanceStateBundle.getString(PROGRESS_VALUE_ARG));

            progressStep = savedInstanceStateBundle.getInt(PROGRESS_STEP_ARGUMENT, 0);
            progressMaxStep = savedInstanceStateBundle.getInt(PROGRESS_MAX_STEP_ARGUMENT, 0);
        } else {
            initFromIntent(getIntent());
            // A wizard request in the intent is ignored once the wizard has been finished.
            shouldShowWizard = shouldShowWizard && !welcomeWizardFinished;
            showWelcomeWizardIfNecessary();
            logger.logDebug("Starting InitA7Task", getClass());
            initA7Task = InitA7Task.getInstance(this, mainActivityStarted);
            initA7Task.executeTask();
        }
    }

    /**
     * A null intent returns before shouldShowWizard is touched, leaving its current value. The
     * test extras can only turn their preferences on, and they are written in a single put call
     * only when there is at least one.
     */
    private void initFromIntent(Intent intent) {
        logger.logDebug(String.format("Init from intent %s", intent), getClass());

        if (intent == null) {
            logger.logWarning(new NullPointerException("Intent is null. Abort..."), false, getClass());
            return;
        }

        shouldShowWizard = intent.getBooleanExtra(SHOULD_SHOW_WIZARD_ARG, false);

        List<PreferenceController.PreferencesBoolEntry> preferences = new ArrayList<>();
        if (intent.getBooleanExtra(TEST_SHOULD_ASK_PASSWORD_AT_STARTUP, false)) {
            preferences.add(new PreferenceController.PreferencesBoolEntry(
                    "password_at_startup",
                    true
            ));
        }

        if (intent.getBooleanExtra(TEST_ENABLE_3G_SYNC, false)) {
            preferences.add(new PreferenceController.PreferencesBoolEntry(
                    "sync_in_3g",
                    true
            ));
        }

        if (!preferences.isEmpty()) {
            preferenceController.put(preferences);
        }
    }

    /**
     * Back ends the whole task, not just this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    /**
     * Called from continueInit and, for one particular progress message, from onInitProgressEvent;
     * when shouldShowWizard is true it wires the pager and buttons and makes the wizard visible.
     */
    public void showWelcomeWizardIfNecessary() {
        logger.logDebug("Show WelcomeWizard if necessary", getClass());

        if (!shouldShowWizard) {
            logger.logDebug("Should not show WelcomeWizard. Returning...", getClass());
            return;
        }

        PageChangeListener pageChangeListener = new PageChangeListener(
                this,
                logger,
                getResources().getDimensionPixelSize(R.dimen.indicator_unselected_padding)
        );

        welcomeWizardViewPager.addOnPageChangeListener(pageChangeListener);

        wizardPagerAdapter = new WelcomeWizardPagerAdapter(getSupportFragmentManager());

        // Next and previous move the pager by one page from the current item.
        welcomeWizardBtnNext.setOnClickListener(view -> welcomeWizardViewPager.setCurrentItem(welcomeWizardViewPager.getCurrentItem() + 1));
        welcomeWizardBtnPrevious
                .setOnClickListener(view -> welcomeWizardViewPager.setCurrentItem(welcomeWizardViewPager.getCurrentItem() - 1));
        // A long press on Next closes the wizard at once in debug builds; release builds treat it
        // like a click. isDebug is read once, when the listener is created.
        welcomeWizardBtnNext.setOnLongClickListener(new View.OnLongClickListener() {

            private final boolean isDebug = BuildEnvConfig.isDebug();

            @Override
            public boolean onLongClick(View v) {
                if (isDebug) {
                    closeWelcomeWizard();
                } else {
                    welcomeWizardViewPager
                            .setCurrentItem(welcomeWizardViewPager.getCurrentItem() + 1);
                }
                return true;
            }
        });
        welcomeWizardBtnFinish.setOnClickListener(view -> closeWelcomeWizard());
        welcomeWizardBtnSkip.setOnClickListener(view -> closeWelcomeWizard());

        // Button labels come from translation keys, not from Android string resources.
        welcomeWizardBtnFinish.setText(translationsController.getTranslation("ipad.push.here.to.continue"));
        welcomeWizardBtnSkip.setText(translationsController.getTranslation("skip"));

        welcomeWizardViewPager.setAdapter(wizardPagerAdapter);

        welcomeWizardView.setVisibility(View.VISIBLE);

        // Called directly so that the starting page gets its buttons, colours and indicators
        // without waiting for a page change.
        pageChangeListener.onPageSelected(welcomeWizardViewPager.getCurrentItem());
    }

    /**
     * Keeps a reference to the activity and updates its wizard views whenever the selected page
     * changes.
     */
    private static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        private final InitActivity context;

        private final Logger logger;

        private final int indicatorPadding;

        public PageChangeListener(InitActivity context, Logger logger, int indicatorPadding) {
            this.context = context;
            this.logger = logger;
            this.indicatorPadding = indicatorPadding;
        }

        @Override
        public void onPageSelected(int position) {
            updateIndicators(position);

            // With three pages, page 2 shows Finish instead of Next, and page 0 shows Skip instead
            // of Previous.
            final boolean isLastPage = position == WELCOME_WIZARD_PAGE_COUNT - 1;
            final boolean isFirstPage = position == 0;

            context.welcomeWizardBtnNext.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
            context.welcomeWizardBtnFinish.setVisibility(isLastPage ? View.VISIBLE : View.GONE);
            context.welcomeWizardBtnPrevious.setVisibility(isFirstPage ? View.GONE : View.VISIBLE);
            context.welcomeWizardBtnSkip.setVisibility(isFirstPage ? View.VISIBLE : View.GONE);

            int icon;
            int backgroundColor;
            int textColor;
            int previousButtonVisibility = View.VISIBLE;

            // Chooses each page's icon, background and arrow colour. On page 0 the Previous button
            // ends up INVISIBLE, overriding the GONE set above, so it keeps its layout space.
            switch (position) {
                case 0:
                    icon = R.drawable.a7_slider_welcome;
                    backgroundColor = R.color.slider_welcome_color;
                    textColor = R.color.slider_welcome_text_color;
                    previousButtonVisibility = View.INVISIBLE;
                    break;
                case 1:
                    icon = R.drawable.a7_slider_data;
                    backgroundColor = R.color.slider_data_color;
                    textColor = R.color.slider_data_text_color;
                    break;
                case 2:
                    icon = R.drawable.a7_slider_trust;
                    backgroundColor = R.color.slider_trust_color;
                    textColor = R.color.slider_trust_text_color;
                    break;
                // Position 3 closes the wizard; any other position outside 0 to 2 is logged, and
                // only the indicators and buttons set above have changed.
                case 3:
                    context.closeWelcomeWizard();
                    return;
                default:
                    logger.logError(new IllegalFlowException(
                            "Got a position for the welcome wizard which is not <= 3: "
                                    + Integer.toString(position)
                    ), getClass());
                    return;
            }

            context.welcomeWizardIcon.setImageDrawable(AppCompatResources.getDrawable(context, icon));
            context.welcomeWizardLayout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
            context.welcomeWizardBtnPrevious.setVisibility(previousButtonVisibility);

            // One colour, resolved from the page's text colour, tints both arrow buttons.
            int textColorId = ContextCompat.getColor(context, textColor);
            ViewUtils.setColorFilter(context.welcomeWizardBtnNext, textColorId);
            ViewUtils.setColorFilter(context.welcomeWizardBtnPrevious, textColorId);
        }

        /**
         * The indicator whose index equals the position is marked selected; the other two are not.
         */
        private void updateIndicators(int position) {
            setIndicatorSelected(
                    context.welcomeWizardIndicator0,
                    position == 0,
                    position
            );
            setIndicatorSelected(
                    context.welcomeWizardIndicator1,
                    position == 1,
                    position
            );
            setIndicatorSelected(
                    context.welcomeWizardIndicator2,
                    position == 2,
                    position
            );
        }

        /**
         * Colours depend on the current page, not on the indicator's own index, so all indicators
         * share the page's theme. For example, on page 1 indicator 1 gets slider_data_text_color
         * and no padding, while indicators 0 and 2 get slider_data_disable_color and
         * indicatorPadding. Unknown positions fall back to the welcome colours.
         */
        private void setIndicatorSelected(ImageView imageView, boolean isSelected, int position) {
            int padding;

            int color;
            int textColor;

            if (isSelected) {
                padding = 0;
            } else {
                padding = indicatorPadding;
            }

            switch (position) {
                case 1:
                    color = R.color.slider_data_disable_color;
                    textColor = R.color.slider_data_text_color;
                    break;
                case 2:
                    color = R.color.slider_trust_disable_color;
                    textColor = R.color.slider_trust_text_color;
                    break;
                case 0:
                default:
                    color = R.color.slider_welcome_disable_color;
                    textColor = R.color.slider_welcome_text_color;
                    break;
            }

            ViewUtils.setColorFilter(
                    imageView,
                    ContextCompat.getColor(context, (isSelected ? textColor : color))
            );
            imageView.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Hides the wizard, shows the progress texts and saves the finished flag so later launches do
     * not show the wizard again.
     */
    private void closeWelcomeWizard() {
        logger.logDebug("Closing WelcomeWizard", getClass());

        welcomeWizardView.setVisibility(View.GONE);
        progressTitle.setVisibility(View.VISIBLE);
        progressValue.setVisibility(View.VISIBLE);
        welcomeWizardFinished = true;
        shouldShowWizard = false;
        preferenceController.putBoolean("welcomeWizardFinished", true);

        // Moves on only when the task exists and has terminated; otherwise onInitTerminated will
        // reach connectOrStart through postCheckAndroidAppVersion, since welcomeWizardFinished is
        // now true.
        if (!(initA7Task == null || !initA7Task.isTerminated())) {
            logger.logDebug("WelcomeWizard was closed and InitA7Task has finished --> ConnectOrStart", getClass());
            connectOrStart();
        } else {
            logger.logDebug("WelcomeWizard was closed but InitA7Task has not finished --> waiting...", getClass());
        }
    }

    /**
     * setIntent makes startMainActivity forward the newest intent, and initFromIntent applies its
     * extras. If MainActivity is already running, the intent is passed on to it; if the task is
     * done, login is retried; if the task is still running, the normal termination flow picks up
     * the stored intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initFromIntent(intent);

        if (mainActivityStarted) {
            logger.logDebug("MainActivity was already started. Redirecting the intent to it", getClass());

            // try-with-resources closes the Realm instance once startMainActivity returns.
            try (Realm realm = Realm.getDefaultInstance()) {
                startMainActivity(realm);
            }
        } else if (!(initA7Task == null || !initA7Task.isTerminated())) {
            logger.logDebug("MainActivity is not started. Login", getClass());

            try (Realm realm = Realm.getDefaultInstance()) {
                registrarLoginController.getOrConnectToRegistrar(realm, this);
            }
        }
    }

    /**
     * The counters are updated even after MainActivity has started, so startMainActivity's step
     * comparison stays current; the UI changes only before.
     */
    @Override
    public void onInitProgressEvent(final SimpleProgressEvent event) {
        logger.logDebug(String.format("Receiving InitA7Task ProgressEvent [%s]", event), getClass());

        progressStep = event.getStep() == null ? 0 : event.getStep();
        progressMaxStep = event.getNbSteps() == null ? 0 : event.getNbSteps();

        if (!mainActivityStarted) {

            // Debug builds show the raw message and step ratio; release builds show a generic
            // starting or updating title, chosen by the event's special type.
            if (BuildEnvConfig.isDebug()) {
                progressTitle.setText(event.getProgressMessage());
                progressValue.setText(getString(R.string.please_wait) + " " + event.getStepsRatio());

            } else {
                if ("progress_event_migration_needed".equals(event.getSpecialEventType())) {
                    logger.logDebug("Migration(s) in progress... Displaying update message.", getClass());
                    progressTitle.setText(getString(R.string.app_updating));
                } else {
                    progressTitle.setText(getString(R.string.app_starting));
                }
            }

            // Matching the message against a string resource triggers the wizard check, with the
            // flag read from the stored preference rather than from the field.
            if (getString(R.string.downloading_amis).equals(event.getProgressMessage())) {
                shouldShowWizard = !preferenceController.getBoolean("welcomeWizardFinished", false);
                showWelcomeWizardIfNecessary();
            }

            Integer step = event.getStep();
            Integer nbSteps = event.getNbSteps();
            // The bar is indeterminate when either the step or the step count is missing.
            final boolean isIndeterminate = step == null || nbSteps == null;

            progressBar.setIndeterminate(isIndeterminate);
            if (!isIndeterminate) {
                final int currentProgress;
                int duration = 1000;
                // The final step jumps to the maximum in 100 ms; other steps are proportional and
                // animate over 1000 ms. For example, step 3 of 8 with a max of 100 gives 3 / 8 *
                // 100 = 37.5, truncated to 37.
                if (step.intValue() == nbSteps.intValue()) {
                    currentProgress = progressBar.getMax();
                    duration = 100;
                } else {
                    currentProgress = (int) ((float) step / (float) nbSteps * (float) progressBar.getMax());
                }

                progressBar.clearAnimation();

                ObjectAnimator animation = ObjectAnimator
                        .ofInt(progressBar, "progress", progressBar.getProgress(), currentProgress);
                animation.setDuration(duration);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();
            }
        }

        logger.logDebug(event.getProgressMessage(), getClass());
    }

    /**
     * Marks the app as initialized and pushes progressStep past progressMaxStep, which unlocks
     * startMainActivity.
     */
    @Override
    public void onInitTerminated() {
        logger.logDebug("InitA7Task has finished", getClass());
        SingleInstances.setInitialized(true);

        // Setting the step after the last progress event guarantees step > max: 0 and 0 become 1 >
        // 0, and 5 and 5 become 6 > 5.
        progressStep = progressMaxStep + 1;

        postCheckAndroidAppVersion();
    }

    /**
     * MainActivity starts only when the login controller returns true and it is not already
     * running. On false, the next step is left to the login controller, and a login or
     * registration success comes back through onActivityResult.
     */
    public void connectOrStart() {
        logger.logDebug("Trying to get registrar or launch ConnectionActivity", getClass());

        try (Realm realm = Realm.getDefaultInstance()) {
            if (registrarLoginController.getOrConnectToRegistrar(realm, this)
                    && !mainActivityStarted) {
                logger.logDebug("Could get registrar. Starting MainActivity", getClass());
                startMainActivity(realm);
            } else {
                logger.logDebug("Couldn't get registrar. ConnectionActivity has been launched", getClass());
            }
        }
    }

    /**
     * Fills the validation panel from translation keys. Next runs CheckValidationAsync, whose
     * result returns as an AccountValidationEvent to onLanguageChangedEvent.
     */
    private void displayValidationMessage() {

        titleMessage.setText(translationsController.getTranslation("ValidateAccountTitle"));
        checkEmailTextView.setText(translationsController.getTranslation("validationAccountMessage"));
        checkValidationAgainButton.setText(translationsController.getTranslation("button.next"));
        emailNotReceivedButton.setText(translationsController.getTranslation("emailNotReceived"));
        checkValidationAgainButton.setOnClickListener(v -> {
            // check if registrar is validated
            new CheckValidationAsync().execute();
        });

        emailNotReceivedButton.setOnClickListener(v -> {
            // The server URL is the base path, then the validate-account request path, with the
            // registrar uuid and the current language as query parameters.
            final String url = String
                    .format("%s%s?uuid=%s&language=%s", serverConfig.getServerBasePath(),
                            getString(R.string.server_request_validate_account),
                            registrarController.getSafeCurrentRegistrarUuid(),
                            LocaleUtils.getLanguage(this, preferenceController, languageController)
                    );

            // The dialog is handed to the web view, so the view can work with the dialog that
            // hosts it.
            AlertDialog dialog = new AlertDialog.Builder(InitActivity.this).create();
            dialog.setView(new ValidationWebView(InitActivity.this, url, dialog));
            dialog.show();
        });

        validationView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles AccountValidationEvent on the main thread, despite its name. On success it stores
     * the validation date and retries startMainActivity, which now passes the validation check;
     * otherwise it shows a not-validated dialog and the panel stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangedEvent(AccountValidationEvent event) {
        if (event.isValidated()) {
            try (Realm realm = Realm.getDefaultInstance()) {
                registrarController.updateValidationDate(realm);
                startMainActivity(realm);
            }
        } else {
            Bundle argsBundle = new Bundle();
            argsBundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "ipad.account.not.validated");
            argsBundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "pleaseValidateYourAccount");
            argsBundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
            SimpleDialog.show(this, SimpleDialog.newInstance(argsBundle), "ACCOUNT_NOT_VALIDATED_DIALOG_TAG",
                    null
            );
        }
    }

    /**
     * There are three outcomes: an unvalidated registrar shows the panel; a validated one with the
     * task not yet terminated (step <= max) does nothing; otherwise MainActivity is launched and
     * this activity finishes.
     */
    @SuppressWarnings("ConstantConditions")
    private void startMainActivity(Realm realm) {
        Registrar registrar = registrarController.getCurrentRegistrar(realm);
        if (!registrarController.isRegistrarValidated(registrar)) {
            displayValidationMessage();
        } else if (progressStep > progressMaxStep) {
            mainActivityStarted = true;
            deviceController.sendRegistrationToServer();

            // The launching intent is cloned so this activity's own intent stays unchanged. Its
            // FLAG_ACTIVITY_NEW_TASK bit is cleared so MainActivity opens in the current task, and
            // its target is changed to MainActivity. Only this branch adds the dynamic link tag.
            Intent intent = getIntent();
            if (intent == null) {
                intent = IntentUtils.getIntentForA7Activity(this, MainActivity.class);
            } else {
                // Keeping the intent that could have launched the InitActivity but changing its class
                intent = (Intent) intent.clone();
                int flags = intent.getFlags();
                int cleanerMask = ~Intent.FLAG_ACTIVITY_NEW_TASK;
                int fixedFlags = flags & cleanerMask;
                intent.setFlags(fixedFlags);
                IntentUtils.updateIntentForA7Activity(intent, this, MainActivity.class);
                if (dynamicLinkArg != null) {
                    intent.putExtra("DYNAMIC_LINK_ARG", dynamicLinkArg);
                }
            }

            logger.logDebug(String.format("Launching MainActivity with intent %s", intent), getClass());

            // When safelyStartActivity reports failure, a translated toast is shown; finish runs
            // either way.
            if (!safelyStartActivity(intent)) {
                logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
            }

            finish();
        }
    }

    /**
     * The progress views are null until continueCreate runs, for example while a Play Services
     * dialog is open, so their text is saved only when they are bound. onCreate and continueInit
     * read these values back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (progressTitle != null) {
            outState.putString(PROGRESS_TITLE_ARG, progressTitle.getText().toString());
        }

        if (progressValue != null) {
            outState.putString(PROGRESS_VALUE_ARG, progressValue.getText().toString());
        }

        outState.putBoolean(SHOULD_SHOW_WIZARD_ARG, shouldShowWizard);
        outState.putBoolean(PLAY_SERVICES_WARNING_CLOSED_ARG, playServicesWarningClosed);
        outState.putBoolean(MAIN_ACTIVITY_STARTED_ARGUMENT, mainActivityStarted);
        outState.putInt(PROGRESS_STEP_ARGUMENT, progressStep);
        outState.putInt(PROGRESS_MAX_STEP_ARGUMENT, progressMaxStep);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from a Play Services resolution ends the whole task instead of resuming
        // startup.
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            logger.logDebug("User is updating Play Services. Finishing...", getClass());
            finishAffinity();
            return;
        }

        // Login and registration success both lead to startMainActivity; other login results fall
        // through to the checks below.
        if (requestCode == IntentCodes.LOGIN_REQUEST.getValue()
                && (resultCode == IntentCodes.LOGIN_SUCCESS_RESULT.getValue()
                || resultCode == IntentCodes.REGISTRATION_SUCCESS_RESULT.getValue())) {
            logger.logDebug("Login success result from ConnectionActivity. Starting MainActivity", getClass());

            try (Realm realm = Realm.getDefaultInstance()) {
                startMainActivity(realm);
            }
            return;
        }

        // The return from the market resumes startup with continueInit.
        if (requestCode == StoreController.MARKET_REQUEST_CODE) {
            continueInit();
        }
        logger.logDebug("Wrong or unknown activity result. Nothing to do...", getClass());
    }

    /**
     * Unregisters from the bus and detaches this activity from InitA7Task, so no events or
     * callbacks reach a destroyed activity; a recreated one reattaches in continueInit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        eventBus.unregister(this);
        InitA7Task.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A RealmError is rethrown with the current registrar uuid to ease diagnosis
        try (Realm realm = Realm.getDefaultInstance()) {

            Registrar registrar = registrarController.getCurrentRegistrar(realm);

            // The validation panel appears only when the wizard is finished, progressStep is above
            // 2, a registrar exists and it has no validation date.
            if (welcomeWizardFinished && progressStep > 2
                    && registrar != null
                    && registrar.getValidationDate() == null) {
                displayValidationMessage();
            }
        } catch (RealmError e) {
            // A RealmError becomes an Error that names the current registrar uuid and keeps the
            // original as its cause.
            throw new Error("Crash for registrar " + registrarController
                    .getCurrentRegistrarUuid(), e);
        }
    }

    /**
     * Injects its own dependencies and posts the server's validation answer as an
     * AccountValidationEvent, which onLanguageChangedEvent handles.
     */
    public static class CheckValidationAsync
            extends AndamanAsyncTask<Void, Boolean, AndamanFragment> {

        @Inject
        protected EventBus eventBus;

        @Inject
        protected RegistrarController registrarController;

        public CheckValidationAsync() {
            super(null);
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }

        @Override
        protected Boolean doInBackgroundInternal(Void... params) {
            // Asks the server, through RegistrarController, whether the current registrar is
            // validated.
            return registrarController.isRegistrarValidatedOnServer();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The event is posted after the base class's post-execute step; the subscriber runs on
            // the main thread.
            eventBus.post(new AccountValidationEvent(result));
        }

        /**
         * Tags the base task class uses for its dialog and for the task itself.
         */
        @Override
        public String getDialogTag() {
            return "CheckValidationAsyncDialog";
        }

        @Override
        public String getTaskTag() {
            return "CheckValidationAsync";
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBadgeEvent(BadgeEvent badgeEvent) {
        // Nothing to do here
    }
}
