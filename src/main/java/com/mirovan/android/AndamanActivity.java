package com.mirovan.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of every activity of the app. It keeps the lifecycle state that fragments, dialogs and
 * tasks ask for (canRun, isRunning, isPaused), registers itself as the application's current
 * activity, and sends any activity other than InitActivity back through InitActivity when the app
 * data was never initialised in this process.
 */
public abstract class AndamanActivity extends AppCompatActivity {

    @Inject
    protected Logger logger;

    @Inject
    protected NotificationPropertyController notificationPropertyController;

    @Inject
    protected TranslationsController translationsController;

    /**
     * The bundle given to the last onCreate, null on a fresh start.
     */
    protected Bundle savedInstanceStateBundle;

    private final List<AndamanActivityListener> activityListeners = new ArrayList<>();

    private boolean paused = false;

    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses inject themselves before or after this call; the base fields are set here
        // either way, since the base code below needs the logger.
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        super.onCreate(savedInstanceState);
        this.savedInstanceStateBundle = savedInstanceState;
        MainApplication.setCurrentActivity(this);

        // Only InitActivity loads the app data. Any other activity recreated in a new process is
        // finished and its intent handed to InitActivity, so canRun() is false from here on.
        if (!(this instanceof InitActivity) && !SingleInstances.isInitialized()) {
            logger.logDebug(String.format("App not initialised. Restarting %s through InitActivity", getClass().getSimpleName()), getClass());
            Intent intent = getIntent() == null ? new Intent() : new Intent(getIntent());
            IntentUtils.updateIntentForA7Activity(intent, this, InitActivity.class);
            safelyStartActivity(intent);
            finish();
        }
    }

    /**
     * Screen-wide set-up every activity runs once it knows it can go on.
     */
    public void init() {
        ViewUtils.init(this, logger);
        com.mirovan.android.library.layout.utils.ViewUtils.init(this, logger);
    }

    /**
     * Points the shared FragmentManagerController at this activity's fragment manager.
     */
    protected void initFragmentManager(Bundle savedInstanceState) {
        FragmentManagerController fragmentManagerController =
                FragmentManagerController.getInstance(this, getSupportFragmentManager(), savedInstanceState);
        SingleInstances.initFragmentManagerController(fragmentManagerController);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        resumed = true;
        MainApplication.setCurrentActivity(this);
        // Back on top of another activity that pointed the shared controller at its own manager.
        if (SingleInstances.getSupportFragmentManager() != null && SingleInstances.getSupportFragmentManager() != getSupportFragmentManager()) {
            initFragmentManager(savedInstanceStateBundle);
        }
        // A copy, since a listener may remove itself from its callback.
        for (AndamanActivityListener listener : new ArrayList<>(activityListeners)) {
            listener.onActivityResumed();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        resumed = false;
        for (AndamanActivityListener listener : new ArrayList<>(activityListeners)) {
            listener.onActivityPaused();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityListeners.clear();
        if (MainApplication.getCurrentActivity() == this) {
            MainApplication.setCurrentActivity(null);
        }
    }

    /**
     * True while fragment transactions can still be committed: not finishing, not destroyed and
     * the state not saved.
     */
    public boolean canRun() {
        return !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isRunning() {
        return resumed;
    }

    /**
     * True between onPause and the next onResume.
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * Takes the focus away from the focused view (an edit text), so it commits its value.
     */
    public void clearFocus() {
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    public boolean safelyStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            logger.logWarning(e, getClass());
        }
        return false;
    }

    public boolean safelyStartActivityForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            logger.logWarning(e, getClass());
        }
        return false;
    }

    public void addActivityListener(AndamanActivityListener listener) {
        if (listener != null && !activityListeners.contains(listener)) {
            activityListeners.add(listener);
        }
    }

    public void removeActivityListener(AndamanActivityListener listener) {
        activityListeners.remove(listener);
    }

    /**
     * Told when this activity is paused and resumed.
     */
    public interface AndamanActivityListener {
        void onActivityPaused();

        void onActivityResumed();
    }
}
