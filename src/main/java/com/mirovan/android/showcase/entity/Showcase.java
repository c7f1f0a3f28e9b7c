/*
 * Drives a multi-step tap-target tutorial over the app's fragments. run() first asks
 * isSupposedToRun whether to start and at which step, reading a saved step from a Realm user
 * preference when nothing is held in memory. The subclass's populateTapTargets then supplies the
 * targets, and show() claims the showcase controller before starting the sequence. The sequence
 * callbacks move currentStep forward, or set it to the cancel marker, and updateWithStep saves it
 * unless saving is turned off. currentStep is shared by all these callbacks, and
 * lastFragmentTransitionStep keeps rebuilt steps from repeating a fragment navigation they already
 * did.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.showcase.ShowcaseTapTargetSequence;
import com.mirovan.android.showcase.common.ShowcaseSequenceClient;
import com.mirovan.android.showcase.common.ShowcaseSequenceProvider;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Base class that is at once the TapTargetView listener, the sequence listener, the Runnable that
 * starts the tutorial and the provider of its sequence, so every callback updates the same step
 * counters.
 */
@SuppressWarnings("squid:S1192")
public abstract class Showcase extends TapTargetView.Listener implements ShowcaseSequenceProvider, ShowcaseSequenceClient, Runnable, TapTargetSequence.Listener {
    /**
     * Means no step is held in memory, so isSupposedToRun falls back to the stored preference to
     * find where to start.
     */
    protected static final int UNSPECIFIED_STEP = -1;
    /**
     * Set when the user cancels the sequence; while currentStep holds it, isSupposedToRun reports
     * the showcase as not runnable.
     */
    @SuppressWarnings("squid:S1170")
    protected static final int CANCELLED_STEP = -2;
    /**
     * Group tag that getNewBundle writes into bundles and that closeTutoGroup closes, so all
     * tutorial fragments can be dismissed together.
     */
    protected static final String TUTO_GROUP_TAG = "TUTO_GROUP";
    protected static final int LAST_STEP_0 = 0;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected EhrContentController ehrContentController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected ShowcaseController showcaseController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected UserPrefController userPrefController;
    /**
     * Index of the tap target being shown, or one of the UNSPECIFIED_STEP or CANCELLED_STEP
     * markers; it is atomic because several callbacks read and write it.
     */
    private final AtomicInteger currentStep;
    /**
     * Step at which the last fragment change that allows going back took place; fragment changes
     * requested at or before this step are skipped.
     */
    private final AtomicInteger lastFragmentTransitionStep;
    /**
     * Decides whether updateWithStep writes progress and whether isSupposedToRun reads it back.
     */
    private final UserPrefSaveable userPrefSaveable;
    /**
     * One-shot flag set by startFromScratch(boolean) and consumed by run().
     */
    private final AtomicBoolean shouldStartFromScratch;

    /**
     * Injection runs first so that the controllers are available to anything that runs later in
     * construction.
     */
    protected Showcase(UserPrefSaveable userPrefSaveable) {
        AppComponentList appComponent = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponent.inject(this);
        currentStep = new AtomicInteger(UNSPECIFIED_STEP);
        lastFragmentTransitionStep = new AtomicInteger(UNSPECIFIED_STEP);
        this.userPrefSaveable = userPrefSaveable;
        shouldStartFromScratch = new AtomicBoolean(false);
    }

    /**
     * Bundles for tutorial fragments carry the group tag under the "groupTag" key so they can
     * later be closed as one group.
     */
    protected Bundle getNewBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("groupTag", TUTO_GROUP_TAG);
        return bundle;
    }

    /**
     * Looks up the fragment shown at the moment, typed as tClass; getActivity and scrollToView
     * treat a null result as no usable fragment.
     */
    protected <T extends AndamanFragment> T getFragment(Class<T> tClass) {
        return NullUtils.safeCast(SingleInstances.getFragmentManagerController().getDisplayedFragment(), tClass);
    }

    protected <T extends AndamanDialogFragment> T getDialogFragment(Class<T> tClass) {
        return NullUtils.safeCast(SingleInstances.getFragmentManagerController().getDisplayedDialogFragment(), tClass);
    }

    /**
     * Half-open range check on the current step; for example, with currentStep 3, the range 2 to 5
     * gives true, 3 to 3 is empty and gives false, and 4 to 6 gives false.
     */
    protected boolean shouldInsertNextSteps(int firstNextStepInclusive, int lastNextStepExclusive) {
        return currentStep.get() >= firstNextStepInclusive && currentStep.get() < lastNextStepExclusive;
    }

    @SuppressWarnings("WeakerAccess")
    public int getCurrentStep() {
        return currentStep.get();
    }

    /**
     * Passes false so that this query never triggers onAlreadyDone as a side effect; only run()
     * asks for that notification.
     */
    public boolean isSupposedToRun() {
        return isSupposedToRun(false).isRunnable();
    }

    /**
     * Because currentStep starts at -1, which is not greater than -1, no fragment is replaced
     * before a real step exists. After a change at step 4 with canGoBack set, rebuilding targets
     * at step 4 or earlier does not replace the fragment again.
     */
    protected void changeFragment(AndamanFragment fragment, boolean canGoBack) {
        if (currentStep.get() <= lastFragmentTransitionStep.get()) {
            return;
        }
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
        if (canGoBack) {
            lastFragmentTransitionStep.set(currentStep.get());
        }
    }

    /**
     * Same step guard as changeFragment, applied to closing the current fragment.
     */
    @SuppressWarnings("WeakerAccess")
    protected void closeFragment(boolean canGoBack) {
        if (currentStep.get() <= lastFragmentTransitionStep.get()) {
            return;
        }
        SingleInstances.getFragmentManagerController().closeCurrentFragment();
        if (canGoBack) {
            lastFragmentTransitionStep.set(currentStep.get());
        }
    }

    /**
     * Same step guard as changeFragment, applied to closing every fragment in groupTag.
     */
    @SuppressWarnings("WeakerAccess")
    protected void closeGroup(boolean canGoBack, String groupTag) {
        if (currentStep.get() <= lastFragmentTransitionStep.get()) {
            return;
        }
        SingleInstances.getFragmentManagerController().closeFragmentGroup(groupTag);
        if (canGoBack) {
            lastFragmentTransitionStep.set(currentStep.get());
        }
    }

    protected void closeTutoGroup(boolean canGoBack) {
        closeGroup(canGoBack, TUTO_GROUP_TAG);
    }

    /**
     * Returns true only when it scrolls an already-bound view into full sight. If view is null, it
     * scrolls the list to viewPosition and afterwards asks the controller to rebuild from the
     * recreated view, returning false.
     */
    protected boolean scrollToView(RecyclerView recyclerView, int viewPosition, View view, View parentView) {
        if (view == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no position there is nothing to scroll to, so the method gives up at once.
            if (viewPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            layoutManager.scrollToPosition(viewPosition);
            // Posted so that it runs after the list has laid out the new position, when the target
            // view can exist again.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    AndamanFragment fragment = getFragment(AndamanFragment.class);
                    if (fragment == null) {
                        return;
                    }
                    showcaseController.notifyViewRecreated(fragment);
                }
            });
        } else {
            if (parentView == null) {
                return false;
            }
            int[] parentPosition = new int[2];
            parentView.getLocationOnScreen(parentPosition);
            int[] viewScreenPosition = new int[2];
            view.getLocationOnScreen(viewScreenPosition);
            View bottomNavigationView = SingleInstances.getBottomNavigationView();
            int[] bottomNavigationPosition = new int[2];
            bottomNavigationView.getLocationOnScreen(bottomNavigationPosition);
            int parentTop = parentPosition[1];
            int top = viewScreenPosition[1];
            int bottomNavigationTop = bottomNavigationPosition[1];
            int height = parentView.getMeasuredHeight();
            int measuredHeight = view.getMeasuredHeight();
            // The visible area ends at the parent's bottom or at the bottom navigation, whichever is higher
            int parentBottom = Math.min(bottomNavigationTop, height + parentTop);
            // The delta is negative to scroll up and positive to scroll down. For example, with
            // parent top 100, height 800 and bottom navigation top 850, the visible bottom is 850;
            // a view at 820 with height 100 ends at 920, so delta is 70. A view at 60 gives a
            // delta of -40.
            int delta = 0;
            if (top < parentTop) {
                delta = top - parentTop;
            } else {
                int bottom = top + measuredHeight;
                if (bottom > parentBottom) {
                    delta = bottom - parentBottom;
                }
            }
            // A delta of 0, for a view that is already fully visible, leaves the list where it is.
            recyclerView.scrollBy(0, delta);
            return true;
        }
        return false;
    }

    /**
     * Activity of the fragment shown at the moment; null when no fragment is shown, which makes
     * isSupposedToRun refuse to run.
     */
    @Override
    public Activity getActivity() {
        AndamanFragment firstFragment = getFragment(AndamanFragment.class);
        return firstFragment == null ? null : firstFragment.getActivity();
    }

    /**
     * Marks the tutorial as complete by setting the step to the last index plus one, the same test
     * that onSequenceFinish and makeShowcaseBuilder use.
     */
    @Override
    public void onAlreadyDone(Showcase showcase) {
        currentStep.set(getMaxNumberOfSteps());
    }

    @Override
    public BackPressedType handleBackPressed() {
        return BackPressedType.DO_NOTHING;
    }

    /**
     * The showcase is released only when every step has been used up; a sequence that covered only
     * part of the steps leaves it registered so later targets can follow.
     */
    @Override
    public void onSequenceFinish() {
        if (currentStep.get() >= getMaxNumberOfSteps()) {
            showcaseController.stopShowcase(this);
        }
    }

    /**
     * Each target the user finishes moves the step forward and saves it; starting at 2, the first
     * callback saves "3", so a restart resumes at the next target.
     */
    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        updateWithStep(currentStep.incrementAndGet());
    }

    /**
     * The cancel marker is saved like any other step before the showcase is released.
     */
    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        currentStep.set(CANCELLED_STEP);
        updateWithStep(currentStep.get());
        showcaseController.stopShowcase(this);
    }

    /**
     * The entry point: check whether to run, fix the start step, build the targets, then show
     * them.
     */
    @Override
    public void run() {
        SupposedToRunResult supposedToRunResult = isSupposedToRun(true);
        if (!supposedToRunResult.isRunnable()) {
            return;
        }
        Activity activity = supposedToRunResult.getActivity();
        int startStep = supposedToRunResult.getStartOffset();
        currentStep.set(startStep);
        // compareAndSet clears the flag, so the reset hook runs at most once for each
        // startFromScratch(true), and only for a start at step 0.
        if (startStep == 0 && shouldStartFromScratch.compareAndSet(true, false)) {
            startFromScratch();
        }
        ShowcaseTapTargetSequence showcaseTapTargetSequence = makeShowcaseBuilder(activity, startStep);
        // Null means there were no targets to show; makeShowcaseBuilder has already released the
        // showcase if it was finished.
        if (showcaseTapTargetSequence == null) {
            return;
        }
        // Must be set before show() so that the step and cancel callbacks reach this instance.
        showcaseTapTargetSequence.listener(this);
        show(showcaseTapTargetSequence, startStep);
    }

    /**
     * Turns the stored text back into a step: "5" gives 5, while an invalid preference or text
     * that is not a number gives 0. Negative values pass through, and the caller raises them to 0.
     */
    private int getStartShowcaseOffset(UserPref userPref) {
        if (userPref == null || userPref.isInvalidated()) {
            return 0;
        }
        String storedStartShowcaseOffsetStr = userPref.getValue();
        try {
            return Integer.parseInt(storedStartShowcaseOffsetStr);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Starts only if this showcase already owns the controller or can claim it, so one showcase
     * cannot start over another. The step is saved before the sequence begins.
     */
    private void show(TapTargetSequence sequence, int startStep) {
        if (!showcaseController.isMyShowcase(this)) {
            if (!showcaseController.setCurrentShowcase(this)) {
                return;
            }
        }
        currentStep.set(startStep);
        updateWithStep(startStep);
        sequence.start();
    }

    /**
     * Saves the step as text in a Realm transaction, and the realm is closed by
     * try-with-resources. A database failure is only logged, so the tutorial keeps running without
     * its progress saved.
     */
    private void updateWithStep(int step) {
        if (UserPrefSaveable.NO_SAVE.equals(userPrefSaveable)) {
            return;
        }
        String showcaseId = getShowcaseKey();
        if (showcaseId == null) {
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, realm2 -> userPrefController.createOrUpdateUserPref(realm2, UserPrefType.SHOWCASE, showcaseId, Integer.toString(step)));
        } catch (AndamanSQLException e) {
            new InjectedLogger().getLogger().logError(String.format("canot create or update userPref %s %s %s", UserPrefType.SHOWCASE, showcaseId, Integer.toString(step)), e, getClass());
        }
    }

    /**
     * A missing activity always gives not runnable with the cancel marker. A step held in memory
     * wins over any stored value.
     */
    private SupposedToRunResult isSupposedToRun(boolean doNotfication) {
        Activity activity = getActivity();
        if (activity == null) {
            return new SupposedToRunResult(false, false, activity, CANCELLED_STEP);
        }
        boolean supposedToRun;
        boolean alreadyDone;
        int startOffset = currentStep.get();
        String showcaseId = getShowcaseKey();
        // The store is read only when no step is held in memory; without a key or with NO_SAVE,
        // the tutorial starts at 0.
        if (startOffset == UNSPECIFIED_STEP) {
            if (showcaseId != null) {
                if (UserPrefSaveable.SAVE_TO_PREF.equals(userPrefSaveable)) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        UserPref userPref = userPrefController.getUserPref(realm, UserPrefType.SHOWCASE, showcaseId);
                        if (userPref == null || userPref.isInvalidated()) {
                            startOffset = 0;
                            supposedToRun = true;
                            alreadyDone = false;
                        } else {
                            // With, say, five steps, a stored "3" resumes at 3, and a stored "5"
                            // marks the tutorial as already done, so it does not run.
                            startOffset = Math.max(0, getStartShowcaseOffset(userPref));
                            alreadyDone = startOffset >= getMaxNumberOfSteps();
                            supposedToRun = !alreadyDone;
                        }
                    }
                } else {
                    startOffset = 0;
                    supposedToRun = true;
                    alreadyDone = false;
                }
            } else {
                startOffset = 0;
                supposedToRun = true;
                alreadyDone = false;
            }
        } else {
            // A step in memory is always runnable unless it is the cancel marker, even when it is
            // past the end; makeShowcaseBuilder then finds no targets and stops.
            alreadyDone = false;
            supposedToRun = startOffset != CANCELLED_STEP;
        }
        // Only the run() path passes true, so only a real start attempt marks a finished tutorial
        // as done.
        if (alreadyDone && doNotfication) {
            onAlreadyDone(this);
        }
        return new SupposedToRunResult(supposedToRun, alreadyDone, activity, startOffset);
    }

    /**
     * Sets step 0 so the next run skips the stored preference and starts from the beginning.
     */
    public void initFirstLaunch() {
        currentStep.set(0);
    }

    /**
     * Arms the one-shot flag that run() checks when a tutorial starts at step 0.
     */
    @SuppressWarnings("WeakerAccess")
    public void startFromScratch(boolean start) {
        shouldStartFromScratch.set(start);
    }

    /**
     * Hook for subclasses to reset their own state; it does nothing here.
     */
    protected void startFromScratch() {
    }

    /**
     * The list is sized to the full step count. An empty result means nothing is left to show: the
     * showcase is released if every step is used up, and the method returns null.
     */
    @Override
    public ShowcaseTapTargetSequence makeShowcaseBuilder(Activity activity, int startStep) {
        List<TapTarget> showcases = new ArrayList<>(getMaxNumberOfSteps());
        populateTapTargets(activity, showcases, startStep);
        if (showcases.isEmpty()) {
            if (currentStep.get() >= getMaxNumberOfSteps()) {
                showcaseController.stopShowcase(this);
            }
            return null;
        }
        return (ShowcaseTapTargetSequence) new ShowcaseTapTargetSequence(activity).targets(showcases);
    }

    /**
     * Subclasses add the targets from startStep onward; adding none stops this run.
     */
    public abstract void populateTapTargets(Activity activity, List<? super TapTarget> showcases, int startStep);

    @Override
    public void onShow(TapTarget target) {
    }

    /**
     * SAVE_TO_PREF both saves and reads progress; NO_SAVE does neither, so every run starts from 0
     * unless a step is held in memory.
     */
    @SuppressWarnings("WeakerAccess")
    public enum UserPrefSaveable {
        SAVE_TO_PREF
        ,

        NO_SAVE
    }

    /**
     * Immutable result of isSupposedToRun: whether to run, whether already done, the activity to
     * run in and the step to start at.
     */
    private static final class SupposedToRunResult {
        private final boolean runnable;
        private final boolean alreadyDone;
        private final Activity activity;
        private final int startOffset;

        public SupposedToRunResult(boolean runnable, boolean alreadyDone, Activity activity, int startOffset) {
            this.runnable = runnable;
            this.alreadyDone = alreadyDone;
            this.activity = activity;
            this.startOffset = startOffset;
        }

        /**
         * Compares all four fields, and compares the activity with equals, which allows it to be
         * null.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Showcase.SupposedToRunResult)) return false;
            final Showcase.SupposedToRunResult other = (Showcase.SupposedToRunResult) o;
            if (this.isRunnable() != other.isRunnable()) return false;
            if (this.isAlreadyDone() != other.isAlreadyDone()) return false;
            final java.lang.Object this$activity = this.getActivity();
            final java.lang.Object other$activity = other.getActivity();
            if (this$activity == null ? other$activity != null : !this$activity.equals(other$activity)) return false;
            if (this.getStartOffset() != other.getStartOffset()) return false;
            return true;
        }

        /**
         * Uses the same four fields as equals, so equal results have equal hashes; 79 or 97
         * encodes each boolean and 43 stands for a null activity.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isRunnable() ? 79 : 97);
            result = result * PRIME + (this.isAlreadyDone() ? 79 : 97);
            final java.lang.Object $activity = this.getActivity();
            result = result * PRIME + ($activity == null ? 43 : $activity.hashCode());
            result = result * PRIME + this.getStartOffset();
            return result;
        }

        @Override
        public String toString() {
            return "Showcase.SupposedToRunResult(runnable=" + this.isRunnable() + ", alreadyDone=" + this.isAlreadyDone() + ", activity=" + this.getActivity() + ", startOffset=" + this.getStartOffset() + ")";
        }

        public boolean isRunnable() {
            return this.runnable;
        }

        public boolean isAlreadyDone() {
            return this.alreadyDone;
        }

        public Activity getActivity() {
            return this.activity;
        }

        public int getStartOffset() {
            return this.startOffset;
        }
    }
}
