/*
 * Drives an eleven-step guided tour of the patient list, a patient record, the bottom navigation
 * bar, the More screen and the Help screen. The steps are split into parts whose cumulative end
 * indices are the LAST_STEPS constants. populateTapTargets picks the part holding the current step
 * and hands it a step offset relative to that part's start. The matching addPart method then
 * builds tap targets for that step and the rest of its part. When a part's sequence ends,
 * onSequenceFinish uses the step reached to open, close or refresh the fragment the next part
 * needs.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.MainActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.showcase.decorator.BigTapTargetDecorator;
import com.mirovan.android.showcase.decorator.DefaultTapTargetDecorator;
import com.mirovan.android.showcase.decorator.NoTapTargetDecorator;
import com.mirovan.android.showcase.decorator.TapTargetDecorator;
import com.mirovan.android.showcase.decorator.TransparentTapTargetDecorator;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.getkeepsafe.taptargetview.TapTarget;

import io.realm.Realm;

import java.util.List;

public class OverviewShowcase extends Showcase{

    /**
     * Must equal LAST_STEPS_5: the parts below add 2, 1, 4, 2, 1 and 1 steps, which makes 11.
     */
    private static final int STEP_COUNT = 11;
    // Part 1: PatientsFragment (ehr list): Add patient etc.
    private static final int LAST_STEPS_1 = 2;

    // Part 2_1: Recordfragment: patient username
    private static final int LAST_STEPS_2_1 = LAST_STEPS_1 + 1;

    // Part 2_2: Recordfragment: Grid-Overview, Overview mode, Timeline, Share
    private static final int LAST_STEPS_2_2 = LAST_STEPS_2_1 + 4;

    // Part 3: PatientsFragment (bottom navigation): Services, More (Closes RecordFragment, switches to MoreFragment)
    private static final int LAST_STEPS_3 = LAST_STEPS_2_2 + 2;

    // Part 4: MoreFragment: help section
    private static final int LAST_STEPS_4 = LAST_STEPS_3 + 1;

    // Part 5: HelpFragment: tutorial layout
    private static final int LAST_STEPS_5 = LAST_STEPS_4 + 1;

    /**
     * The preference saver is only passed through to the base Showcase.
     */
    public OverviewShowcase(UserPrefSaveable userPrefSaveable) {
        super(userPrefSaveable);
    }

    @Override
    protected void startFromScratch() {
        // After the base reset, a fresh PatientsFragment replaces the body frame, so part 1 always
        // finds the patient list it looks up.
        super.startFromScratch();

        PatientsFragment newFragment = PatientsFragment.newInstance(getNewBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(newFragment);
    }

    @Override
    public void populateTapTargets(Activity activity, List<? super TapTarget> result, int stepToShow) {
        // Each part spans [previous end, own end), and the branches are tried in order, so only
        // the first matching part adds targets. Subtracting the part's start turns the global step
        // into an offset. For example, global step 8 falls in part 3 (7 to 9) and becomes offset
        // 1.
        if (shouldInsertNextSteps(0, LAST_STEPS_1)) {
            addPart1(activity, stepToShow, result);
        } else if (shouldInsertNextSteps(LAST_STEPS_1, LAST_STEPS_2_1)) {
            // The part's first step; for step 2 the offset passed on is 2 - 2 = 0.
            int start = LAST_STEPS_1; // inclusive
            addPart2_1(activity, stepToShow - start, result);
        } else if (shouldInsertNextSteps(LAST_STEPS_2_1, LAST_STEPS_2_2)) {
            int start = LAST_STEPS_2_1; // inclusive
            addPart2_2(activity, stepToShow - start, result);
        } else if (shouldInsertNextSteps(LAST_STEPS_2_2, LAST_STEPS_3)) {
            int start = LAST_STEPS_2_2; // inclusive
            addPart3(activity, stepToShow - start, result);
        } else if (shouldInsertNextSteps(LAST_STEPS_3, LAST_STEPS_4)) {
            int start = LAST_STEPS_3; // inclusive
            addPart4(activity, stepToShow - start, result);
        } else if (shouldInsertNextSteps(LAST_STEPS_4, LAST_STEPS_5)) {
            int start = LAST_STEPS_4; // inclusive
            addPart5(activity, stepToShow - start, result);
        }
    }

    /**
     * If the fragment, the list row or its views are not ready yet, the method adds nothing and
     * returns early.
     */
    private void addPart1(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the patients fragment
        PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
        if(patientsFragment == null){
            return;
        }

        // Get patient in list
        EnhancedRecyclerViewHeaders headers = patientsFragment.getEnhancedRecyclerViewHeaders();
        // The row is read from adapter position 1 of the enhanced headers.
        View patientView = headers == null ? null : headers.getAdapterView(1);
        if(patientView == null){
            return;
        }

        // Get views of Interest
        View userPicture = patientView.findViewById(R.id.user_picture);
        // The name view is only checked for presence; both steps point at the picture view.
        View userName = patientView.findViewById(R.id.fullName);

        if(userName == null || userPicture == null){
            return;
        }

        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        // Offset 0 adds both targets (0 < 1 and 0 < 2), while offset 1 adds only the second, so a
        // resumed sequence skips steps already shown.
        if (stepToShow < LAST_STEPS_1 - 1) {
            TapTarget tt = TapTarget.forView(userPicture, translationsController.getTranslation("showcaseAddDataEhrStep1"));
            // The first step uses the no-tap decorator, the second the big decorator.
            result.add(noTapTargetDecorator.applyTo(activity, tt, null));
            
        }
        if (stepToShow < LAST_STEPS_1) {
            TapTarget tt = TapTarget.forView(userPicture, translationsController.getTranslation("showcaseAddDataEhrStep2"));
            result.add(bigTapTargetDecorator.applyTo(activity, tt, null));
        }
    }

    /**
     * A one-step part that points at the record's username; it needs the record's main content to
     * be laid out.
     */
    private void addPart2_1(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the RecordFragment
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        if(recordFragment == null){
            return;
        }
        View mainContent = recordFragment.getMainContent();

        if(mainContent == null){
            return;
        }

        TextView username = recordFragment.getUsername();

        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        // The bound is 3 - 2 = 1, so only offset 0 adds the target.
        if(stepToShow < LAST_STEPS_2_1 - LAST_STEPS_1) {
            TapTarget target = TapTarget.forView(username, translationsController.getTranslation("showcaseAddDataEhrStep3"));
            result.add(noTapTargetDecorator.applyTo(activity, target , null));
        }
    }

    private void addPart2_2(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the RecordFragment
        RecordFragment recordFragment = getFragment(RecordFragment.class);
        // Both a missing fragment and a fragment without a menu end the method here.
        if((recordFragment == null ? null : recordFragment.getMenu()) == null){
            return;
        }
        // The grid steps only apply in grid mode; onSequenceFinish stores "GRID" as the overview
        // type before opening the record.
        if(!recordFragment.isGridView()) {
            return;
        }
        LinearLayout mainContent = recordFragment.getMainContent();
        if(mainContent == null){
            return;
        }
        MainActivity mainActivity = NullUtils.safeCast(recordFragment.getAndamanActivity(), MainActivity.class);
        if(mainActivity == null){
            return;
        }
        View documentView = recordFragment.getDocumentView();
        ViewGroup timelineConstraintLayout = recordFragment.getTimelineConstraintLayout();
        ViewGroup shareConstraintLayout = recordFragment.getShareConstraintLayout();
        ViewGroup overviewConstraintLayout = recordFragment.getOverviewConstraintLayout();

        RecyclerView gridRecyclerView = recordFragment.getGridRecyclerView();

        // The overview layout and document view are not part of this check.
        if(gridRecyclerView  == null || timelineConstraintLayout == null || shareConstraintLayout == null){
            return;
        }

        // The documents section must be scrolled into view first; if scrollToView reports failure,
        // no targets are added for this pass.
        if(!scrollToView(gridRecyclerView,
                recordFragment.getIndexOfSection("section.documents"),
                documentView, mainContent)){
            return;
        }

        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        // Only the big decorator gets an argument here (the document view), and it is used for the
        // first target alone. The default decorator's list is null.
        RecordFragmentShowcaseArgumentHolder argumentHolder = new RecordFragmentShowcaseArgumentHolder(null,
                NullUtils.createListFor(bigTapTargetDecorator.makeArgument(documentView)));

        // The part's width is 7 - 3 = 4, so the bounds are 1, 2, 3 and 4. Offset 0 adds all four
        // targets, while offset 2 adds only the timeline and share targets.
        if(stepToShow < LAST_STEPS_2_2 - LAST_STEPS_2_1 - 3) {
            TapTarget target = TapTarget.forView(documentView, translationsController.getTranslation("showcaseGridOverviewDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, argumentHolder));
        }
        if(stepToShow < LAST_STEPS_2_2 - LAST_STEPS_2_1 - 2) {
            TapTarget target = TapTarget.forView(overviewConstraintLayout, translationsController.getTranslation("showcaseOverviewModeDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, null));
        }
        if(stepToShow < LAST_STEPS_2_2 - LAST_STEPS_2_1 - 1) {
            TapTarget target = TapTarget.forView(timelineConstraintLayout, translationsController.getTranslation("showcaseTimelineDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, null));
        }
        if(stepToShow < LAST_STEPS_2_2 - LAST_STEPS_2_1) {
            TapTarget target = TapTarget.forView(shareConstraintLayout, translationsController.getTranslation("showcaseShareDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, null));
        }
    }

    /**
     * Highlights the Services and More buttons of the bottom navigation bar, found by their
     * base-fragment index.
     */
    private void addPart3(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the patients fragment
        PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
        if(patientsFragment == null)  {
            return;
        }

        // The bottom bar is reached through the fragment's activity, which must be a MainActivity.
        MainActivity mainActivity = NullUtils.safeCast(patientsFragment.getAndamanActivity(), MainActivity.class);
        if(mainActivity == null){
            return;
        }

        // Services
        View serviceBtn = mainActivity.getBottomNavBar().getViewAtPosition(FragmentManagerController.BaseFragment.SERVICES.getIndex());
        // More
        View moreBtn = mainActivity.getBottomNavBar().getViewAtPosition(FragmentManagerController.BaseFragment.MORE.getIndex());

        if(serviceBtn == null || moreBtn == null){
            return;
        }

        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        // The width is 9 - 7 = 2. Offset 0 shows both buttons; offset 1 shows only More.
        if(stepToShow < LAST_STEPS_3 - LAST_STEPS_2_2 - 1) {
            TapTarget target = TapTarget.forView(serviceBtn, translationsController.getTranslation("showcaseServiceDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, null));
        }
        if(stepToShow  < LAST_STEPS_3 - LAST_STEPS_2_2) {
            TapTarget target = TapTarget.forView(moreBtn, translationsController.getTranslation("showcaseMoreOptionDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, null));
        }
    }

    /**
     * Highlights the help section on the More screen.
     */
    private void addPart4(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the MoreFragment
        MoreFragment moreFragment = getFragment(MoreFragment.class);
        if(moreFragment == null){
            return;
        }

        View helpSection = moreFragment.getHelp();
        // Before the target is built, the section is painted with the theme's fragment background
        // colour.
        helpSection.setBackgroundColor(ViewUtils.getColorFromAttribute(moreFragment.getContext(), R.attr.fragmentBackgroundColor));

        DefaultTapTargetDecorator defaultTapTargetDecorator = new DefaultTapTargetDecorator(activity);
        // Big wraps Transparent, which wraps Default; the holder below gives each layer its own
        // arguments by type.
        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(
                            new TransparentTapTargetDecorator(
                                    new DefaultTapTargetDecorator(activity)));

        // The default decorator receives false, and the big decorator receives the help section
        // view.
        RecordFragmentShowcaseArgumentHolder argumentHolder = new RecordFragmentShowcaseArgumentHolder(NullUtils.createListFor(defaultTapTargetDecorator.makeArgument(false)),
                NullUtils.createListFor(bigTapTargetDecorator.makeArgument(helpSection)));

        if(stepToShow < LAST_STEPS_4 - LAST_STEPS_3) {
            TapTarget target = TapTarget.forView(helpSection, translationsController.getTranslation("showcaseHelpDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, argumentHolder));
        }
    }

    /**
     * Mirrors addPart4 for the tutorial layout of the Help screen, with the same decorator chain
     * and argument split.
     */
    private void addPart5(Activity activity, int stepToShow, List<? super TapTarget> result){
        // Get the HelpFragment
        HelpFragment helpFragment = getFragment(HelpFragment.class);
        if(helpFragment == null) {
            return;
        }

        View tutorialLayout = helpFragment.getTutorialLayout();
        // getTutorialLayout is used without a null check, unlike the views in earlier parts.
        tutorialLayout.setBackgroundColor(ViewUtils.getColorFromAttribute(helpFragment.getContext(), R.attr.fragmentBackgroundColor));

        DefaultTapTargetDecorator defaultTapTargetDecorator = new DefaultTapTargetDecorator(activity);
        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(
                    new TransparentTapTargetDecorator(
                            new DefaultTapTargetDecorator(activity)));

        RecordFragmentShowcaseArgumentHolder argumentHolder = new RecordFragmentShowcaseArgumentHolder(NullUtils.createListFor(defaultTapTargetDecorator.makeArgument(false)),
                NullUtils.createListFor(bigTapTargetDecorator.makeArgument(tutorialLayout)));

        if(stepToShow < LAST_STEPS_5 - LAST_STEPS_4) {
            TapTarget target = TapTarget.forView(tutorialLayout, translationsController.getTranslation("showcaseTutorialDescription"));
            result.add(bigTapTargetDecorator.applyTo(activity, target, argumentHolder));
        }
    }

    @Override
    public void onSequenceFinish() {
        // The step reached is compared with each part's end, so each case prepares the screen the
        // next part looks up. Any other step value falls through to the base call alone.
        int currentStep = getCurrentStep();
        switch (currentStep){
            case LAST_STEPS_1:
                // The Realm instance is opened only to look up the current registrar's container
                // id. Try-with-resources closes it even if the lookup throws.
                try (Realm realm = Realm.getDefaultInstance()) {
                    PatientsFragment patientsFragment = getFragment(PatientsFragment.class);

                    String amiContainerId = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                    // Without a container id or a patient list, no record is opened and part 2
                    // finds no RecordFragment.
                    if (amiContainerId != null && patientsFragment != null) {
                        // The record opens in grid mode, which addPart2_2 requires.
                        preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");
                        Bundle params = patientsFragment.newBundle();
                        params.putString("amiContainerUuid", amiContainerId);

                        changeFragment(RecordFragment.newInstance(params), true);
                    }
                }
                break;
            case LAST_STEPS_2_1:
                RecordFragment recordFragment = getFragment(RecordFragment.class);
                if(recordFragment != null) {
                    // After the username step, the controller is told the record's views are
                    // recreated, so the grid part can look them up again.
                    showcaseController.notifyViewRecreated(recordFragment);
                }
                break;
            case LAST_STEPS_3:
                PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
                if(patientsFragment != null) {
                    // The switch to More only happens while the patient list is the current
                    // fragment.
                    changeFragment(MoreFragment.newInstance(getNewBundle()), true);
                }
                break;
            case LAST_STEPS_4:
                MoreFragment moreFragment = getFragment(MoreFragment.class);
                if(moreFragment != null) {
                    changeFragment(HelpFragment.newInstance(moreFragment.newBundle()), true);
                }
                break;
            // After the share step, the record is closed so part 3 finds the PatientsFragment
            // again.
            case LAST_STEPS_2_2:
                closeFragment(true);
                break;
            case LAST_STEPS_5:
                // The last step closes the tutorial group.
                closeTutoGroup(true);
                break;
        }

        // The base handling runs after any fragment change above, whichever case matched.
        super.onSequenceFinish();
    }

    @Override
    public int getMaxNumberOfSteps() {
        // Reports the same eleven steps that the LAST_STEPS constants add up to.
        return STEP_COUNT;
    }

    @Override
    public String getShowcaseKey() {
        // A fixed string key returned to the base Showcase for this tour.
        return "SHOWCASE_OVERVIEW_GRID";
    }


    /**
     * Gives each decorator in a chain the argument list meant for it, chosen only by the
     * decorator's runtime type.
     */
    private static class RecordFragmentShowcaseArgumentHolder implements TapTargetDecorator.TapTargetArgumentHolder {

        private final List<TapTargetDecorator.Argument> argumentsForDefault;
        private final List<TapTargetDecorator.Argument> argumentsForBig;

        public RecordFragmentShowcaseArgumentHolder(List<TapTargetDecorator.Argument> argumentsForDefault, List<TapTargetDecorator.Argument> argumentsForBig) {
            this.argumentsForDefault = argumentsForDefault;
            this.argumentsForBig = argumentsForBig;
        }

        @Override
        public List<TapTargetDecorator.Argument> getArgumentForDecorator(TapTargetDecorator tapTargetDecorator, TapTarget tapTarget) {
            // The big check comes first, so a decorator that is an instance of both types gets the
            // big list.
            if(tapTargetDecorator instanceof BigTapTargetDecorator){
                return argumentsForBig;
            } else if(tapTargetDecorator instanceof DefaultTapTargetDecorator){
                return argumentsForDefault;
            }
            // Any other decorator type gets null, as does a type whose list was passed in as null.
            return null;
        }
    }
}
