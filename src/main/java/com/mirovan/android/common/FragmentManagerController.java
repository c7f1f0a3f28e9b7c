/*
 * Drives the activity's single body container: it opens the top-level screens behind the bottom
 * navigation bar, swaps body fragments through the back stack, and closes single fragments or
 * tagged groups. getInstance keeps one static controller and rebinds its context and fragment
 * manager on every call, and onCreate records whether a saved state was given, which
 * setBodyFragment reads. Tab taps reach the open* methods through BottomBarTabSelectedListener.
 * When a tab is selected from code, the listener's fireSelection flag is switched off around the
 * selection so the bar does not open the screen a second time. Every replacement ends in the
 * four-argument replaceBodyFrameFragment, which runs under transactionLock and tags each entry
 * with the stack depth so the back handlers can find fragments by entry name.
 */
package com.mirovan.android.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.ValidateBeforeClose;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.notifications.NotificationsFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import dagger.Lazy;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class FragmentManagerController implements Parcelable {

    /**
     * Animation names read by replaceBodyFrameFragment. Any other string, null or an empty string
     * keeps the transaction's default animations.
     */
    public static final String ANIM_HORIZONTAL = "horizontal";
    public static final String ANIM_VERTICAL = "vertical";
    public static final String ANIM_FADE = "fade";
    /**
     * Container whose fragment counts as the displayed screen. Every replace and findFragmentById
     * here targets it.
     */
    private static int bodyFrameLayoutId = R.id.body_layout;

    /**
     * Restoring from a parcel reads nothing from it, which matches writeToParcel writing nothing.
     * The object comes from SingleInstances rather than from parcel data.
     */
    public static final Parcelable.Creator<FragmentManagerController> CREATOR = new ClassLoaderCreator<FragmentManagerController>() {

        @Override
        public FragmentManagerController createFromParcel(Parcel source) {
            return SingleInstances.getFragmentManagerController();
        }

        @Override
        public FragmentManagerController createFromParcel(Parcel source, ClassLoader clazz) {
            return SingleInstances.getFragmentManagerController();
        }

        @Override
        public FragmentManagerController[] newArray(int size) {
            return new FragmentManagerController[size];
        }
    };

    /**
     * Injection and listener creation happen only on the first call. Later calls just point the
     * existing controller at the current context and fragment manager. onCreate runs on every call
     * so withSavedInstanceState reflects this bundle rather than an earlier one.
     */
    public static FragmentManagerController getInstance(Context context, FragmentManager supportFragmentManager, Bundle bundle) {
        if (instance == null) {
            instance = new FragmentManagerController(context, supportFragmentManager);
        } else {
            instance.context = context;
            instance.supportFragmentManager = supportFragmentManager;
        }

        // Always initiate the object with transient state
        instance.onCreate(bundle);

        return instance;
    }

    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected Logger logger;
    @Inject
    protected ShowcaseController showcaseController;
    /**
     * Dagger's Lazy defers building the notification controller until the first get(), which only
     * the notification and badge paths call.
     */
    @Inject
    protected Lazy<NotificationController> notificationController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected RoleController roleController;

    /**
     * Held for the whole of a body replacement so two callers cannot interleave the flush, the
     * back-stack pop and the commit.
     */
    private final Object transactionLock = new Object();
    /**
     * Shared by every getInstance call, so state such as currentTab survives activity recreation.
     */
    private static FragmentManagerController instance;

    private Context context;

    private FragmentManager supportFragmentManager;

    /**
     * True when the last onCreate got a non-null bundle, meaning the fragment manager may already
     * hold a restored body fragment.
     */
    private boolean withSavedInstanceState;
    /**
     * Tab reselected by initBottomNavBar. Set by openBaseFragment and by tab taps in the listener.
     */
    private BaseFragment currentTab = BaseFragment.PATIENTS;
    /**
     * Receives bar taps and calls back into this controller. Its fireSelection flag is switched
     * off here whenever a tab is selected from code.
     */
    private final BottomBarTabSelectedListener listener;

    public FragmentManagerController(Context context, FragmentManager supportFragmentManager) {
        super();
        this.context = context;
        this.supportFragmentManager = supportFragmentManager;
        // Inject fields
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        // Must run before any open* or replace call, since those use the logger and injected
        // controllers.
        component.inject(this);

        this.listener = new BottomBarTabSelectedListener(this);
    }


    /**
     * Only records whether a bundle exists. Call it before setBodyFragment so that method sees the
     * current state.
     */
    public void onCreate(Bundle savedInstanceState) {
        this.withSavedInstanceState = savedInstanceState != null;
    }

    /**
     * Opens a top-level screen from code. The tab is first highlighted with fireOpen false while
     * fireSelection is off, so the listener does not open a second copy. The matching open* method
     * then fills the body. Returns null when baseTab is null or the context is not an Activity
     * holding the bottom bar. The finally block re-enables the listener even if opening throws or
     * the default branch returns.
     */
    public AndamanFragment openBaseFragment(BaseFragment baseTab, Bundle args) {
        if (baseTab == null) {
            return null;
        }
        Context context = this.context;
        AHBottomNavigation navigation = null;
        if (context instanceof Activity) {
            navigation = ((Activity) context).findViewById(R.id.bottom_navigation_bar);
        }

        if (navigation == null) {
            return null;
        }

        AndamanFragment fragment;
        listener.setFireSelection(false);
        try {
            // Set before opening so a later initBottomNavBar reselects this tab.
            this.currentTab = baseTab;
            selectTab(navigation, baseTab, false);
            switch (baseTab) {
                case PATIENTS:
                    fragment = openPatients(args);
                    break;
                case COMMUNITY:
                    fragment = openCircleOfTrust(args);
                    break;
                case NOTIFICATIONS:
                    fragment = openNotifications(args);
                    break;
                case SERVICES:
                    fragment = openServices(args);
                    break;
                case MORE:
                    fragment = openMore(args);
                    break;
                default:
                    return null;
            }
        } finally {
            listener.setFireSelection(true);
        }
        return fragment;
    }

    /**
     * Opens Patients on a fresh start. On a restore it does so only when the body container is
     * empty, so a restored screen is kept.
     */
    public void setBodyFragment() {
        // Check states of BackStack for first Healthrecord replacement
        if (!this.withSavedInstanceState || getDisplayedFragment() == null) {
            openBaseFragment(BaseFragment.PATIENTS, null);
        }
    }

    /**
     * Walks every fragment the manager holds and keeps those that cast to clazz, in the manager's
     * order. Returns an empty list when none match.
     */
    public <T extends Fragment> List<T> findByClass(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (Fragment fragment : NullUtils.safeLoop(this.supportFragmentManager.getFragments())) {
            T castFragment = NullUtils.safeCast(fragment, clazz);
            if (castFragment != null) {
                result.add(castFragment);
            }
        }
        return result;
    }


    /**
     * Each open* method follows this pattern. It logs a screen name, swaps a null args for an
     * empty Bundle, and replaces the body as FIRST_LEVEL_FRAGMENT, which clears the back stack.
     * The new fragment is returned even when the replace was aborted.
     */
    public PatientsFragment openPatients(Bundle args) {
        logger.setLastFirstLevelFragmentOpened("patients");
        if (args == null) {
            args = new Bundle();
        }
        final PatientsFragment fragment = PatientsFragment.newInstance(args);
        this.replaceBodyFrameFragment(fragment, FragmentType.FIRST_LEVEL_FRAGMENT);
        return fragment;
    }

    /**
     * Also stores the current time as lastDateCotOpen, which updateNavBarBadges uses as the start
     * for counting invitations, and clears the community badge.
     */
    public CotFragment openCircleOfTrust(Bundle args) {
        logger.setLastFirstLevelFragmentOpened("cot");
        if (args == null) {
            args = new Bundle();
        }
        Context context = this.context;
        AHBottomNavigation navigation = null;
        if (context instanceof Activity) {
            navigation = ((Activity) context).findViewById(R.id.bottom_navigation_bar);
        }
        preferenceController.putDate("lastDateCotOpen", new Date());
        // COMMUNITY has index 1, so the bar needs at least two items before its badge can be set.
        if (navigation != null && navigation.getItemsCount() > BaseFragment.COMMUNITY.index) {
            navigation.setNotification("", BaseFragment.COMMUNITY.getIndex());
        }
        final CotFragment fragment = CotFragment.newInstance(args);
        this.replaceBodyFrameFragment(fragment, FragmentType.FIRST_LEVEL_FRAGMENT);
        return fragment;
    }

    /**
     * Before opening, all notifications are marked read inside a Realm transaction and
     * notifyInternallyNewNotification(0, true) is sent. An AndamanSQLException is only logged, so
     * the screen still opens. try-with-resources closes the Realm instance either way.
     */
    public NotificationsFragment openNotifications(Bundle args) {
        logger.setLastFirstLevelFragmentOpened("notifications");
        if (args == null) {
            args = new Bundle();
        }
        // Mark all notifications as read and start opening notification screen
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(
                    realm,
                    notificationController.get()::markAllAsRead);
            // Update icon at the next closure
            notificationController.get().notifyInternallyNewNotification(0, true);
        } catch (AndamanSQLException e) {
            logger.logError("cannot update notification", e, getClass());
        }
        final NotificationsFragment fragment = NotificationsFragment.newInstance(args);
        this.replaceBodyFrameFragment(fragment, FragmentType.FIRST_LEVEL_FRAGMENT);
        return fragment;
    }

    /**
     * Same pattern as openPatients, logged as "services".
     */
    public PartnersFragment openServices(Bundle args) {
        logger.setLastFirstLevelFragmentOpened("services");
        if (args == null) {
            args = new Bundle();
        }
        final PartnersFragment fragment = PartnersFragment.newInstance(args);
        this.replaceBodyFrameFragment(fragment, FragmentType.FIRST_LEVEL_FRAGMENT);
        return fragment;
    }

    /**
     * Same pattern as openPatients, logged as "settings".
     */
    public MoreFragment openMore(Bundle args) {
        logger.setLastFirstLevelFragmentOpened("settings");
        if (args == null) {
            args = new Bundle();
        }
        final MoreFragment fragment = MoreFragment.newInstance(args);
        this.replaceBodyFrameFragment(fragment, FragmentType.FIRST_LEVEL_FRAGMENT);
        return fragment;
    }

    /**
     * The shorter overloads default to SUB_FRAGMENT, no animation and a visible fragment. Each one
     * ends in the four-argument method.
     */
    public void replaceBodyFrameFragment(AndamanFragment newFragment) {
        this.replaceBodyFrameFragment(newFragment, FragmentType.SUB_FRAGMENT);
    }

    public void replaceBodyFrameFragment(AndamanFragment newFragment, FragmentType fragmentType) {
        this.replaceBodyFrameFragment(newFragment, fragmentType, null, false);
    }

    public void replaceBodyFrameFragment(AndamanFragment newFragment, FragmentType fragmentType, String animation) {
        this.replaceBodyFrameFragment(newFragment, fragmentType, animation, false);
    }

    /**
     * A null fragment, an old fragment that refuses to close, or an activity that cannot run each
     * abort with only a log entry. On success, one back-stack entry is added whose name equals the
     * fragment tag.
     */
    public void replaceBodyFrameFragment(AndamanFragment newFragment, FragmentType fragmentType, String animation, boolean hidden) {
        synchronized (this.transactionLock) {
            logger.logDebug(String.format("Replacing body frame fragment with fragment %s of type %s", newFragment, fragmentType), getClass());
            // Check precondition on newFragment
            if (newFragment == null) {
                logger.logWarning(new IllegalStateException("Cannot replace body frame fragment with a null fragment. Aborting..."), false, getClass());
                return;
            }

            logger.logDebug("Executing pending transactions", getClass());
            // Flushing first lets findFragmentById and the back-stack count see commits that were
            // queued but not yet run. Otherwise the close validation and the tag prefix would use
            // stale state.
            this.supportFragmentManager.executePendingTransactions();
            Fragment oldFragment = this.supportFragmentManager.findFragmentById(bodyFrameLayoutId);
            // If the fragment need to validate before closing, do not open the new one
            if (oldFragment instanceof ValidateBeforeClose) {
                if (!((ValidateBeforeClose) oldFragment).canBeClose()) {
                    logger.logDebug("this fragment need a validation before close", getClass());
                    return;
                }
            }
            AndamanActivity activity;
            // The old fragment's activity is preferred. When there is no old fragment, or its
            // activity is not an AndamanActivity, MainApplication.getCurrentActivity() is used
            // instead.
            if (oldFragment == null) {
                activity = MainApplication.getCurrentActivity();
            } else {
                activity = NullUtils.safeCast(oldFragment.getActivity(), AndamanActivity.class);
            }
            if (oldFragment != null && activity == null) {
                activity = MainApplication.getCurrentActivity();
            }
            if (activity == null || !activity.canRun()) {
                logger.logWarning(new IllegalStateException(String.format("Cannot replace body frame fragment with a null or non running activity %s. Aborting...", activity)), false, getClass());
                return;
            }

            logger.logDebug("Beginning transaction", getClass());
            FragmentTransaction transaction = this.supportFragmentManager.beginTransaction();

            // Popping inclusively by the name of entry 0 removes every entry, so a top-level
            // screen starts a fresh stack. The empty transaction begun above is committed and
            // pending work is run so the pop finishes. A new transaction is then begun for the
            // replace.
            if (fragmentType == FragmentType.FIRST_LEVEL_FRAGMENT && this.supportFragmentManager.getBackStackEntryCount() > 0) {
                logger.logDebug("New fragment is first level. Popping back stack", getClass());
                // Pop old backstack
                String first = this.supportFragmentManager.getBackStackEntryAt(0).getName();
                this.supportFragmentManager.popBackStack(first, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                logger.logDebug("Committing pop back stack transaction", getClass());
                transaction.commit();
                this.supportFragmentManager.executePendingTransactions();
                transaction = this.supportFragmentManager.beginTransaction();
            }
            // Always have a different tag to build backstack properly
            String tag = this.supportFragmentManager.getBackStackEntryCount() + "_" + getFragmentTag(newFragment);
            // Find style
            if (!NullUtils.isStringEmpty(animation)) {
                if (animation.equals(ANIM_HORIZONTAL)) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                } else if (animation.equals(ANIM_VERTICAL)) {
                    transaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_top);
                } else if (animation.equals(ANIM_FADE)) {
                    // Fade sets only enter and exit animations, so popping this entry uses no
                    // custom animation.
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                }
            }
            transaction.replace(bodyFrameLayoutId, newFragment, tag);
            // Using the tag as the entry name is what lets getFragmentFromBackStack map an entry
            // back to its fragment.
            transaction.addToBackStack(tag);
            // A hidden fragment is still added and placed on the back stack. It is just not shown.
            if (hidden) {
                transaction.hide(newFragment);
            }
            // Checked again because the pop above may have run activity callbacks. If the activity
            // can no longer run, the built transaction is dropped without a commit.
            if (!activity.canRun()) {
                logger.logDebug(String.format("End of transaction: Cannot commit FragmentTransaction to replace body frame fragment with %s since Activity %s cannot run", newFragment, activity), getClass());
                return;
            }
            transaction.commit();
            logger.logDebug("End of transaction", getClass());
        }
    }

    public void replaceBodyFrameFragmentHidden(AndamanFragment newFragment, FragmentType fragmentType) {
        this.replaceBodyFrameFragment(newFragment, fragmentType, null, true);
    }

    /**
     * Pending transactions are flushed first, then the showcase and the displayed AndamanFragment
     * each get a chance to consume the press. Otherwise the result depends on the stack size. With
     * one entry, Patients closes the app. Any other tab switches to Patients with the bar callback
     * enabled, so the listener opens it, and DO_NOTHING is returned. An empty stack closes the
     * app. Deeper stacks return SUPER_BACK and leave the pop to the caller.
     */
    public BackPressedType onBackPressed(AHBottomNavigation navigation) {
        this.supportFragmentManager.executePendingTransactions();
        logger.logDebug(String.format("Back was pressed. Stack size: %s", this.supportFragmentManager.getBackStackEntryCount()), getClass());
        // Read before the showcase and fragment handlers run, so the later checks use the fragment
        // shown when back was pressed.
        Fragment currentFragment = getDisplayedFragment();

        /**
         * Check if the showcase demo is displayed and then if the showcase
         * demo can be closed
         */
        BackPressedType be = showcaseController.handleBackButton();
        if (BackPressedType.DO_NOTHING.equals(be)) {
            return BackPressedType.DO_NOTHING;
        }

        // Check if the current fragment is a AndamanFragment and if
        // the onBackPressed must be override
        if (currentFragment instanceof AndamanFragment) {
            // OnbackPressed() was consumed by subclass
            if (((AndamanFragment) currentFragment).onBackPressed() == BackPressedType.DO_NOTHING) {
                return BackPressedType.DO_NOTHING;
            }
        }

        if (this.supportFragmentManager.getBackStackEntryCount() == 1) {
            if (currentFragment instanceof PatientsFragment) {
                return BackPressedType.CLOSE_APP;
            }
            selectTab(navigation, BaseFragment.PATIENTS, true);
            return BackPressedType.DO_NOTHING;
        } else if (this.supportFragmentManager.getBackStackEntryCount() == 0) {
            return BackPressedType.CLOSE_APP;
        }

        return BackPressedType.SUPER_BACK;
    }

    public Fragment getDisplayedFragment() {
        return this.supportFragmentManager.findFragmentById(bodyFrameLayoutId);
    }

    /**
     * Takes the last fragment in the manager's list without checking its kind. Returns null for a
     * null or empty list.
     */
    public Fragment getDisplayedDialogFragment() {
        List<Fragment> fragments = this.supportFragmentManager.getFragments();
        if (fragments == null) {
            return null;
        }
        Fragment dialogFragment = null;
        int size = fragments.size();
        if (size > 0) {
            dialogFragment = fragments.get(size - 1);
        }
        return dialogFragment;
    }

    /**
     * True once the back stack is empty.
     */
    public boolean onBackPressedProcessed() {
        return this.supportFragmentManager.getBackStackEntryCount() == 0;
    }

    /**
     * Pops consecutive top entries whose AndamanFragment carries groupTag, then replaces the body
     * with the fragment left on top. An empty tag falls back to closeCurrentFragment. With fewer
     * than two entries it returns false without popping or calling the activity's back.
     */
    public boolean closeFragmentGroup(String groupTag) {
        logger.logDebug(String.format("Preparing to close fragment group %s", groupTag), getClass());
        if (NullUtils.isStringEmpty(groupTag)) {
            logger.logDebug("Fragment is not part of a group. Closing this fragment only", getClass());
            return this.closeCurrentFragment();
        }
        try {
            this.supportFragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            logger.logError(String.format("Current fragment state for closing group %s: %s", groupTag, this.supportFragmentManager.getFragments()), e, getClass());
            // Close immediate and do not take care of group, just close
            this.supportFragmentManager.popBackStackImmediate();
            return true;
        }
        if (!this.checkCountOrCallOnBackPressed(false)) {
            return false;
        }
        AndamanFragment currentFragment = NullUtils.safeCast(this.getCurrentFragment(), AndamanFragment.class);
        // Starts at -1, so three pops leave 2 and the showcase controller is told 2. A single pop
        // leaves 0 and skips that call.
        int nbClosedFragments = -1;
        try {
            while (currentFragment != null) {
                if (!groupTag.equals(currentFragment.getGroupTag())) {
                    break;
                }
                logger.logDebug(String.format("Closing Fragment %s", currentFragment), getClass());
                // Close fragment using popBackStackImmediate
                this.supportFragmentManager.popBackStackImmediate();
                nbClosedFragments += 1;
                currentFragment = NullUtils.safeCast(this.getCurrentFragment(), AndamanFragment.class);
            }
            // Reached when the loop ends on an empty stack or on a top fragment that is not an
            // AndamanFragment. The activity's back handling takes over and false is returned.
            if (currentFragment == null) {
                // We do not display the last fragment, switch to activity back pressed
                logger.logError(new NullPointerException(String.format("Got a null fragment while closing group %s. Calling Activity.onBackPressed", groupTag)), getClass());
                this.activityBackPressed();
                return false;
            }
        } finally {
            if (nbClosedFragments > 0) {
                this.showcaseController.nullifyOnViewRecreated(nbClosedFragments);
            }
        }
        // Replacing the container with the fragment now on top re-attaches it to the body. This
        // transaction is not added to the back stack.
        FragmentTransaction transaction = this.supportFragmentManager.beginTransaction();
        transaction.replace(bodyFrameLayoutId, currentFragment);
        transaction.commit();
        return true;
    }

    /**
     * Closes the top entry. It needs at least two entries; with exactly one it calls the
     * activity's onBackPressed and returns false. After popping, the body is replaced with the
     * entry that was beneath the top.
     */
    public boolean closeCurrentFragment() {
        logger.logDebug("Preparing to close current fragment", getClass());
        try {
            this.supportFragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            logger.logError(String.format("Current fragment state for closing single fragment: %s", this.supportFragmentManager.getFragments()), e, getClass());
            // Close and do not take care of group, just close
            this.supportFragmentManager.popBackStack();
            return true;
        }

        // Check count in backstack
        if (!this.checkCountOrCallOnBackPressed(true)) {
            return false;
        }
        // Read before popping. With 3 entries this is the entry at index 1, which becomes the top
        // after the pop.
        Fragment currentFragment = this.getFragmentFromBackStack(2);
        if (currentFragment == null) {
            logger.logError(new NullPointerException("Current Fragment from back stack is null"), getClass());
            return false;
        }
        logger.logDebug(String.format("Closing Fragment %s", currentFragment), getClass());
        this.supportFragmentManager.popBackStackImmediate();

        FragmentTransaction transaction = this.supportFragmentManager.beginTransaction();
        transaction.replace(bodyFrameLayoutId, currentFragment);
        transaction.commit();
        return true;
    }

    public Fragment getCurrentFragment() {
        return getFragmentFromBackStack(1);
    }

    /**
     * Counts back from the top. With 4 entries, rollback 1 gives index 3 and rollback 2 gives
     * index 2. The fragment is looked up by the entry name, which replaceBodyFrameFragment sets
     * equal to the fragment tag. Returns null and logs when the stack has fewer entries than
     * rollback.
     */
    private Fragment getFragmentFromBackStack(int rollback) {
        int count = this.supportFragmentManager.getBackStackEntryCount();
        if (count < rollback) {
            logger.logError(new IllegalStateException(String.format("Trying to rollback too many fragment: current %s expected %s", count, rollback)), getClass());
            return null;
        }
        int index = count - rollback;
        FragmentManager.BackStackEntry entry = this.supportFragmentManager.getBackStackEntryAt(index);
        if (entry == null) {
            logger.logError(new IllegalStateException(String.format("BackStackEntry at position %s/%s is null", index, count)), getClass());
            return null;
        }
        return this.supportFragmentManager.findFragmentByTag(entry.getName());
    }

    /**
     * Shared guard for both close paths. Zero entries returns false with an error. One entry
     * returns false and, only when closeFirstLevel is set, runs the activity's back. Two or more
     * entries return true.
     */
    private boolean checkCountOrCallOnBackPressed(boolean closeFirstLevel) {
        int countBackStack = this.supportFragmentManager.getBackStackEntryCount();
        logger.logDebug(String.format("Current backstack contains %s fragments", countBackStack), getClass());
        if (countBackStack == 0) {
            logger.logError(new IndexOutOfBoundsException("BackStack is empty"), getClass());
            return false;
        }
        if (countBackStack == 1) {
            logger.logDebug("Current Fragment is a First Level Fragment. Calling Activity.onBackPress", getClass());
            if (closeFirstLevel) {
                // We received a close on first level, call activity onBackPressed()
                this.activityBackPressed();
            }
            return false;
        }
        return true;
    }

    /**
     * Works only when the stored context is an Activity. Otherwise it just logs.
     */
    protected void activityBackPressed() {
        logger.logDebug("Calling Activity.onBackPressed", getClass());
        Activity activity = NullUtils.safeCast(context, Activity.class);
        if (activity == null) {
            logger.logError(new NullPointerException("Activity is null. Cannot call onBackPressed"), getClass());

        } else {
            activity.onBackPressed();
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return this.supportFragmentManager;
    }

    /**
     * Supplies the second part of each back-stack tag, after the depth prefix.
     */
    private static String getFragmentTag(Fragment fragment) {
        AndamanFragment safeFragment = NullUtils.safeCast(fragment, AndamanFragment.class);
        return (safeFragment == null) ? "FALL_BACK_FRAGMENT_TAG" : safeFragment.getFragmentTag();
    }

    public Fragment findFragmentByTag(String tag) {
        return this.supportFragmentManager.findFragmentByTag(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so parceling carries no state. CREATOR hands back the object from
     * SingleInstances.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Tabs in bottom-bar order. index is both the array slot used by initBottomNavBar and the
     * position the listener receives. titleKey is looked up through translationsController, and
     * res is the tab icon.
     */
    public enum BaseFragment {
        PATIENTS(0, "ipad.patients.menu", R.drawable.ic_menu_records), // patients
        COMMUNITY(1, "circleOfTrust", R.drawable.ic_menu_cot), // community
        NOTIFICATIONS(2, "notifications", R.drawable.ic_menu_notification), // notifications
        SERVICES(3, "services", R.drawable.ic_menu_service), // services
        MORE(4, "more", R.drawable.ic_menu_more); // more

        /**
         * count sizes the tab array. map backs fromIndex, which returns null for a position with
         * no tab.
         */
        public static final int count = BaseFragment.values().length;
        private static final Map<Integer, BaseFragment> map = new HashMap<>();

        static {
            for (BaseFragment baseFragment : BaseFragment.values()) {
                map.put(baseFragment.index, baseFragment);
            }
        }

        private final int index;
        private final String titleKey;
        private final int res;

        BaseFragment(int index, String titleKey, int res) {
            this.index = index;
            this.titleKey = titleKey;
            this.res = res;
        }

        public int getIndex() {
            return this.index;
        }

        public String getTitleKey() {
            return this.titleKey;
        }

        public int getRes() {
            return res;
        }

        public static BaseFragment fromIndex(int index) {
            return map.get(index);
        }
    }

    /**
     * The title resource argument is 0, and the translated text is set as the title instead.
     */
    private AHBottomNavigationItem createTab(int icon, String text) {
        AHBottomNavigationItem item = new AHBottomNavigationItem(0, icon, R.color.menu_item_color);
        item.setTitle(text);
        return item;
    }

    /**
     * Removes all items and adds one per BaseFragment in index order. It then attaches the
     * listener, refreshes the badges and reselects currentTab. All of this runs with fireSelection
     * off, so neither adding items nor the reselect opens a fragment. A null bar is ignored.
     */
    public void initBottomNavBar(AHBottomNavigation navigation) {
        if (navigation == null) {
            return;
        }

        AHBottomNavigationItem[] tabs = new AHBottomNavigationItem[BaseFragment.count];

        for (BaseFragment baseFragment : BaseFragment.values()) {
            tabs[baseFragment.getIndex()] = this.createTab(baseFragment.getRes(), this.translationsController.getTranslation(baseFragment.getTitleKey()));
        }

        navigation.removeAllItems();
        navigation.addItems(Arrays.asList(tabs));
        // Do not fire selection while adding, since listener might try to open
        // a fragment
        this.listener.setFireSelection(false);
        try {
            navigation.setOnTabSelectedListener(this.listener);
            this.updateNavBarBadges(navigation);
            this.selectTab(navigation, this.currentTab, false);
        } finally {
            this.listener.setFireSelection(true);
        }

    }

    /**
     * fireOpen is passed to setCurrentItem as whether the tab listener is invoked. A null tab is
     * ignored.
     */
    private void selectTab(AHBottomNavigation navigation, BaseFragment baseTab, boolean fireOpen) {
        if (baseTab != null)
            navigation.setCurrentItem(baseTab.getIndex(), fireOpen);
    }

	/* UI Methods */

    public void updateNavBarBadges(AHBottomNavigation navigation) {
        // Needs at least three items, since NOTIFICATIONS has index 2. A null badge text clears
        // the badge.
        if (navigation == null || navigation.getItemsCount() <= BaseFragment.NOTIFICATIONS.index) {
            return;
        }
        Date now = new Date();
        Date lastDateCotOpen = this.preferenceController.getDate("lastDateCotOpen", (Date) null);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Invitations since the last community visit only decide whether the badge shows. When
            // there are any, the displayed number is the count of pending invitations.
            long unread = this.notificationController.get().countInvitationsSince(realm, lastDateCotOpen);
            unread = unread > 0 ? (int) this.andamanUserController.countPendingInvitations(realm) : 0;
            navigation.setNotification((unread > 0 ? Long.toString(unread) : null), BaseFragment.COMMUNITY.index);

            // Example: 4 unread notifications with the displayRedDotNotificationDrugToTake key
            // present gives a badge of "5". Zero unread without the key clears the badge.
            unread = this.notificationController.get().countUnread(realm);
            if (this.preferenceController.contains("displayRedDotNotificationDrugToTake")) {
                unread = unread + 1;
            }
            navigation.setNotification((unread > 0 ? Long.toString(unread) : null), BaseFragment.NOTIFICATIONS.index);
        }
        // Passes the start time, the end time and 25L to logDateDifference to record how long the
        // badge update took.
        logger.logDateDifference(new Date(), now, 25L, "Menu: Setting badgeCounts", getClass());
    }

    /**
     * Lombok generates the setFireSelection setter used by the controller. Equality ignores
     * Object's own equals.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class BottomBarTabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
        private final FragmentManagerController fragmentManagerController;
        private boolean fireSelection = true;
        private boolean updateUi = true;
        private boolean serviceVisible = true;

        public BottomBarTabSelectedListener(FragmentManagerController fragmentManagerController) {
            this.fragmentManagerController = fragmentManagerController;
        }

        /**
         * When fireSelection is off or the position has no tab, nothing opens and only updateUi is
         * returned. Otherwise currentTab is set and the matching open* method runs with null args,
         * so the body is replaced and the back stack cleared.
         */
        @Override
        public boolean onTabSelected(int position, boolean wasSelected) {
            // When adding tabs or setting selection by code, we sometime don't want to fire selection
            if (!this.fireSelection) {
                return this.updateUi;
            }
            BaseFragment baseTab = BaseFragment.fromIndex(position);
            if (baseTab == null) {
                return this.updateUi;
            }
            this.fragmentManagerController.currentTab = baseTab;
            switch (baseTab) {
                case PATIENTS:
                    this.fragmentManagerController.openPatients(null);
                    break;
                case COMMUNITY:
                    this.fragmentManagerController.openCircleOfTrust(null);
                    break;
                case NOTIFICATIONS:
                    this.fragmentManagerController.openNotifications(null);
                    break;
                case SERVICES:
                    this.fragmentManagerController.openServices(null);
                    break;
                case MORE:
                    this.fragmentManagerController.openMore(null);
                    break;
                default:
                    break;
            }
            return this.updateUi;
        }
    }

}
