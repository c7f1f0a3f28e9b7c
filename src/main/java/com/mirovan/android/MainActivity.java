package com.mirovan.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.config.dagger.DaggerComponentProvider;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.LanguageChangedEvent;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.util.SingleInstances;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the bottom navigation with its five tabs (patients, community, notifications,
 * services, more) above the body frame, both driven by FragmentManagerController. Intents that
 * reach it (deep links, shared files, notifications, alarms) go through DynamicLinkHandler.
 */
public class MainActivity extends AndamanActivity implements DynamicLinkHandler.DynamicLinkHandlerListener {

    @Inject
    AmiBaseController amiBaseController;

    @Inject
    DynamicLinkHandler dynamicLinkHandler;

    @Inject
    EventBus eventBus;

    @Inject
    FileHandler fileHandler;

    @Inject
    GoogleFitController googleFitController;

    @Inject
    NotificationController notificationController;

    @Inject
    PreferenceController preferenceController;

    @Inject
    RoleController roleController;

    @Inject
    ZendeskController zendeskController;

    @BindView(R.id.bottom_navigation_bar)
    AHBottomNavigation bottomNavBar;

    @BindView(R.id.main_coordinator)
    View mainContentView;

    @BindView(R.id.main_fab)
    ImageView fab;

    private FragmentManagerController fragmentManagerController;

    private MainActivityInitComponentTask initComponentTask;

    /**
     * Work that needs a resumed activity (intent routing, permission results that open screens),
     * kept when it arrives while paused and run by the next onResume.
     */
    private final List<Runnable> onResumeRunnables = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DaggerComponentProvider.initiliaze(getApplication());
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        super.onCreate(savedInstanceState);
        if (!canRun()) {
            return;
        }
        init();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        SingleInstances.setMainContentView(mainContentView);
        SingleInstances.setSnackbarView(mainContentView);
        SingleInstances.setBottomNavigationView(bottomNavBar);
        SingleInstances.setFab(fab);

        fragmentManagerController = FragmentManagerController.getInstance(this, getSupportFragmentManager(), savedInstanceState);
        SingleInstances.initFragmentManagerController(fragmentManagerController);
        fragmentManagerController.initBottomNavBar(bottomNavBar);
        fragmentManagerController.setBodyFragment();

        eventBus.register(this);
        googleFitController.onCreate(this);
        zendeskController.initZendesk(this);
        // The init task has already terminated, so the handler is told at once and starts a full
        // synchronisation.
        InitA7Task.getInstance(dynamicLinkHandler, true).executeTask();
        initComponentTask = new MainActivityInitComponentTask();

        // A recreated activity already handled its intent; the intent's dialogs need the activity resumed.
        if (savedInstanceState == null) {
            onResumeRunnables.add(() -> dynamicLinkHandler.digestIntent(this, this, getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        runWhenResumed(() -> dynamicLinkHandler.digestIntent(this, this, intent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentManagerController == null) {
            return;
        }
        List<Runnable> runnables = new ArrayList<>(onResumeRunnables);
        onResumeRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        initComponentTask.executeTask(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManagerController != null) {
            eventBus.unregister(this);
            googleFitController.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentManagerController == null) {
            super.onBackPressed();
            return;
        }
        switch (fragmentManagerController.onBackPressed(bottomNavBar)) {
            case SUPER_BACK:
                super.onBackPressed();
                // Nothing left in the body frame: leave.
                if (fragmentManagerController.onBackPressedProcessed()) {
                    finish();
                }
                break;
            case CLOSE_APP:
                finish();
                break;
            case DO_NOTHING:
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        googleFitController.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The file being received is the one of the intent that asked for the permission.
        final Intent intent = getIntent();
        runWhenResumed(() -> fileHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults, intent));
    }

    private void runWhenResumed(Runnable runnable) {
        if (isPaused()) {
            onResumeRunnables.add(runnable);
        } else {
            runnable.run();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onBadgeEvent(BadgeEvent event) {
        if (fragmentManagerController != null) {
            fragmentManagerController.updateNavBarBadges(bottomNavBar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangedEvent(LanguageChangedEvent event) {
        // Rebuilds the tabs with titles in the new language.
        if (fragmentManagerController != null) {
            fragmentManagerController.initBottomNavBar(bottomNavBar);
        }
    }

    public AHBottomNavigation getBottomNavBar() {
        return bottomNavBar;
    }

    /**
     * A notification or alarm can be routed only once the bottom bar and body frame are set up and
     * fragments can still be committed.
     */
    @Override
    public boolean canListenNotification() {
        return fragmentManagerController != null && canRun();
    }

    /**
     * The intent is routed again on the next resume.
     */
    @Override
    public void onCannotListenNotification() {
        logger.logDebug("Cannot route the notification now. Retrying on resume", getClass());
        final Intent intent = getIntent();
        onResumeRunnables.add(() -> dynamicLinkHandler.digestIntent(this, this, intent));
    }

    @Override
    public AndamanActivity getAndamanActivity() {
        return this;
    }
}
