/*
 * Drives a fifteen-step guided tour that goes from the patient list, through a record's
 * administration section, into editing a first-name entry and its details, and back to the entry
 * editor. The step range is split into seven parts, each ending at a LAST_STEPS constant.
 * populateTapTargets builds the tap targets for the part the current step belongs to, starting at
 * the step's offset within that part. When a part's sequence finishes, onSequenceFinish matches
 * the step against that part's end and opens the fragment the next part looks up with getFragment,
 * so the parts only work in order.
 */
package com.mirovan.android.showcase.entity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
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

public class AddDataEhrShowcase extends Showcase {

    /**
     * Cumulative step boundaries: each constant is the exclusive end of one part and the start of
     * the next, giving 0–2, 2–3, 3–4, 4–6, 6–10, 10–14 and 14–15. The increase from one constant
     * to the next equals the number of targets the matching addPart method can add.
     */
    private static final int LAST_STEPS_1 = 2;
    private static final int LAST_STEPS_2_1 = 3;
    private static final int LAST_STEPS_2_2 = LAST_STEPS_2_1 + 1;
    private static final int LAST_STEPS_3 = LAST_STEPS_2_2 + 2;
    private static final int LAST_STEPS_4 = LAST_STEPS_3 + 4;
    private static final int LAST_STEPS_5 = LAST_STEPS_4 + 4;
    private static final int LAST_STEPS_6 = LAST_STEPS_5 + 1;

    /**
     * The final boundary is also the tour length, 15 steps, which getMaxNumberOfSteps reports.
     */
    private static final int STEP_COUNT = LAST_STEPS_6;

    public AddDataEhrShowcase(UserPrefSaveable userPrefSaveable) {
        super(userPrefSaveable);
    }

    /**
     * Tests the parts in order and serves the first one whose bounds shouldInsertNextSteps
     * accepts, passing the step rebased to that part's start. For example, if step 7 is matched by
     * the bounds 6 and 10, addPart4 receives 1, skips its first target and adds the remaining
     * three. When no range matches, the list is left unchanged.
     */
    @Override
    public void populateTapTargets(Activity activity, List<? super TapTarget> tapTargets, int showcaseStep) {
        if (shouldInsertNextSteps(0, LAST_STEPS_1)) {
            addPart1(activity, showcaseStep, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_1, LAST_STEPS_2_1)) {
            addPart2_1(activity, showcaseStep - LAST_STEPS_1, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_2_1, LAST_STEPS_2_2)) {
            addPart2_2(activity, showcaseStep - LAST_STEPS_2_1, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_2_2, LAST_STEPS_3)) {
            addPart3(activity, showcaseStep - LAST_STEPS_2_2, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_3, LAST_STEPS_4)) {
            addPart4(activity, showcaseStep - LAST_STEPS_3, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_4, LAST_STEPS_5)) {
            addPart5(activity, showcaseStep - LAST_STEPS_4, tapTargets);
        } else if (shouldInsertNextSteps(LAST_STEPS_5, LAST_STEPS_6)) {
            addPart6(activity, showcaseStep - LAST_STEPS_5, tapTargets);
        }
    }

    /**
     * Resets the inherited state, then places a fresh patient list in the body frame, which is the
     * screen part 1 inspects.
     */
    @Override
    protected void startFromScratch() {
        super.startFromScratch();
        PatientsFragment patientsFragment = PatientsFragment.newInstance(getNewBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientsFragment);
    }

    /**
     * Targets the row at adapter position 1 of the patient list: the name gets a no-tap target and
     * the picture a big one. A missing fragment, adapter, row or child view means no targets are
     * added.
     */
    private void addPart1(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        PatientsFragment fragment = getFragment(PatientsFragment.class);
        EnhancedRecyclerViewHeaders adapter_recycler_view = fragment == null ? null : fragment.getEnhancedRecyclerViewHeaders();
        View view = adapter_recycler_view == null ? null : adapter_recycler_view.getAdapterView(1);
        if (view == null)
            return;

        View user_picture = view.findViewById(R.id.user_picture);
        View fullName = view.findViewById(R.id.fullName);

        if (fullName == null || user_picture == null)
            return;

        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        // Each showcaseStep < n guard lets a part resume partway through: local step 0 adds every
        // target, and step 1 adds only the picture.
        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(fullName, translationsController.getTranslation("showcaseAddDataEhrStep1")), null));
        if (showcaseStep < 2)
            tapTargets.add(bigTapTargetDecorator.applyTo(activity, TapTarget.forView(user_picture, translationsController.getTranslation("showcaseAddDataEhrStep2")), null));
    }

    /**
     * Adds the single username target, but only once RecordFragment and its main content exist.
     */
    private void addPart2_1(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        RecordFragment fragment = getFragment(RecordFragment.class);

        if (fragment == null)
            return;

        LinearLayout mainContent = fragment.getMainContent();

        if (mainContent == null)
            return;

        TextView username = fragment.getUsername();

        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(username, translationsController.getTranslation("showcaseAddDataEhrStep3")), null));
    }

    private void addPart2_2(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        RecordFragment fragment = getFragment(RecordFragment.class);

        if (fragment == null)
            return;

        LinearLayout mainContent = fragment.getMainContent();
        View administration_section = fragment.getAdministrationView();
        RecyclerView recyclerView = fragment.getGridRecyclerView();

        if (mainContent == null || recyclerView == null)
            return;

        // The grid index comes from the section key rather than a fixed position.
        int index = fragment.getIndexOfSection("section.administration");
        // If scrollToView reports failure, no target is added for this step.
        if (!scrollToView(recyclerView, index, administration_section, mainContent))
            return;

        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        // Only the big decorator receives an argument, the administration section view; the list
        // for the default decorator is null.
        RecordFragmentShowcaseArgumentHolder recordFragmentShowcaseArgumentHolder =
                new RecordFragmentShowcaseArgumentHolder(null, NullUtils.createListFor(bigTapTargetDecorator.makeArgument(administration_section)));

        if (showcaseStep < 1)
            tapTargets.add(bigTapTargetDecorator.applyTo(activity, TapTarget.forView(administration_section, translationsController.getTranslation("showcaseAddDataEhrStep4")), recordFragmentShowcaseArgumentHolder));
    }

    /**
     * Covers the section screen: a no-tap introduction on the tutorial anchor, then a transparent
     * target on the first-name view.
     */
    private void addPart3(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        SectionFragment fragment = getFragment(SectionFragment.class);
        if (fragment == null)
            return;

        View name = fragment.getFirstNameView();
        if (name == null)
            return;
        // The first-name view gets the theme's fragment background colour before any target is
        // built. This change stays in place even when the anchor lookup below fails and the method
        // returns.
        name.setBackgroundColor(ViewUtils.getColorFromAttribute(fragment.getContext(), R.attr.fragmentBackgroundColor));

        View section_fragment_tuto1 = activity.findViewById(R.id.section_fragment_tuto1);
        if (section_fragment_tuto1 == null)
            return;

        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        TransparentTapTargetDecorator transparentTapTargetDecorator = new TransparentTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(section_fragment_tuto1, translationsController.getTranslation("showcaseAddDataEhrStep5")), null));
        if (showcaseStep < 2)
            tapTargets.add(transparentTapTargetDecorator.applyTo(activity, TapTarget.forView(name, translationsController.getTranslation("showcaseAddDataEhrStep6")), null));
    }

    /**
     * Shows four targets on the entry editor: an introduction on the hook view, then the
     * placeholder, the second section container and the placeholder again. The last three use a
     * big decorator wrapping a transparent one, which in turn wraps the default.
     */
    private void addPart4(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        AmiBaseFragment fragment = getFragment(AmiBaseFragment.class);
        if (fragment == null)
            return;

        // All three views are looked up in the activity, not the fragment, and each must exist
        // before anything is changed.
        View amibase_frament_fragment_placeholder = activity.findViewById(R.id.ami_base_frament_fragment_placeholder);
        View amibase_fragment_tuto_hook = activity.findViewById(R.id.amibase_fragment_tuto_hook);
        View amibase_fragment_second_section_container = activity.findViewById(R.id.amibase_fragment_second_section_container);

        if (amibase_frament_fragment_placeholder == null || amibase_fragment_tuto_hook == null || amibase_fragment_second_section_container == null)
            return;

        Context context = fragment.getContext();

        // Both highlighted containers receive the theme's fragment background colour; the second
        // is coloured after the argument holders are built but before any target is added.
        amibase_frament_fragment_placeholder.setBackgroundColor(ViewUtils.getColorFromAttribute(context, R.attr.fragmentBackgroundColor));

        DefaultTapTargetDecorator defaultTapTargetDecorator = new DefaultTapTargetDecorator(activity);
        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        BigTapTargetDecorator bigTapTargetDecorator = new BigTapTargetDecorator(new TransparentTapTargetDecorator(new DefaultTapTargetDecorator(activity)));
        // The two holders differ only in the view handed to the big decorator, and both give the
        // default decorator makeArgument(false). The first holder is reused for steps 6.2 and 6.4,
        // which target the same placeholder.
        RecordFragmentShowcaseArgumentHolder recordFragmentShowcaseArgumentHolder =
                new RecordFragmentShowcaseArgumentHolder(NullUtils.createListFor(defaultTapTargetDecorator.makeArgument(false)), NullUtils.createListFor(bigTapTargetDecorator.makeArgument(amibase_frament_fragment_placeholder)));
        RecordFragmentShowcaseArgumentHolder recordFragmentShowcaseArgumentHolder2 =
                new RecordFragmentShowcaseArgumentHolder(NullUtils.createListFor(defaultTapTargetDecorator.makeArgument(false)), NullUtils.createListFor(bigTapTargetDecorator.makeArgument(amibase_fragment_second_section_container)));

        amibase_fragment_second_section_container.setBackgroundColor(ViewUtils.getColorFromAttribute(context, R.attr.fragmentBackgroundColor));

        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_fragment_tuto_hook, translationsController.getTranslation("showcaseAddDataEhrStep6.1")), null));
        if (showcaseStep < 2)
            tapTargets.add(bigTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_frament_fragment_placeholder, translationsController.getTranslation("showcaseAddDataEhrStep6.2")), recordFragmentShowcaseArgumentHolder));
        if (showcaseStep < 3)
            tapTargets.add(bigTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_fragment_second_section_container, translationsController.getTranslation("showcaseAddDataEhrStep6.3")), recordFragmentShowcaseArgumentHolder2));
        if (showcaseStep < 4)
            tapTargets.add(bigTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_frament_fragment_placeholder, translationsController.getTranslation("showcaseAddDataEhrStep6.4")), recordFragmentShowcaseArgumentHolder));
    }

    /**
     * Covers the details screen with four targets that alternate between the hook view and the
     * first-name view in the order hook, name, name, hook.
     */
    private void addPart5(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        AmiBaseDetailsFragment fragment = getFragment(AmiBaseDetailsFragment.class);
        if (fragment == null)
            return;

        View name = fragment.getFirstNameView();
        // As in addPart3, the name view is recoloured before the hook check, so the colour changes
        // even when no target is added.
        name.setBackgroundColor(ViewUtils.getColorFromAttribute(fragment.getContext(), R.attr.fragmentBackgroundColor));
        View amibase_details_tuto_hook = activity.findViewById(R.id.amibase_details_tuto_hook);
        if (amibase_details_tuto_hook == null)
            return;

        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));
        TransparentTapTargetDecorator transparentTapTargetDecorator = new TransparentTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_details_tuto_hook, translationsController.getTranslation("showcaseAddDataEhrStep6.5")), null));
        if (showcaseStep < 2)
            tapTargets.add(transparentTapTargetDecorator.applyTo(activity, TapTarget.forView(name, translationsController.getTranslation("showcaseAddDataEhrStep6.6")), null));
        if (showcaseStep < 3)
            tapTargets.add(transparentTapTargetDecorator.applyTo(activity, TapTarget.forView(name, translationsController.getTranslation("showcaseAddDataEhrStep7")), null));
        if (showcaseStep < 4)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_details_tuto_hook, translationsController.getTranslation("showcaseAddDataEhrStep8")), null));
    }

    /**
     * Final part: adds one no-tap target on the entry editor hook after part 5's sequence has
     * closed the details screen.
     */
    private void addPart6(Activity activity, int showcaseStep, List<? super TapTarget> tapTargets) {
        AmiBaseFragment fragment = getFragment(AmiBaseFragment.class);
        if (fragment == null)
            return;

        View amibase_fragment_tuto_hook = activity.findViewById(R.id.amibase_fragment_tuto_hook);
        if (amibase_fragment_tuto_hook == null)
            return;

        NoTapTargetDecorator noTapTargetDecorator = new NoTapTargetDecorator(new DefaultTapTargetDecorator(activity));

        if (showcaseStep < 1)
            tapTargets.add(noTapTargetDecorator.applyTo(activity, TapTarget.forView(amibase_fragment_tuto_hook, translationsController.getTranslation("showcaseAddDataEhrStep9")), null));
    }

    /**
     * Runs when a part's sequence ends. The current step is compared with each part's end, and a
     * match prepares the screen for the next part. Steps that are not a boundary only reach the
     * superclass call at the end.
     */
    @Override
    public void onSequenceFinish() {
        switch (getCurrentStep()) {
            case LAST_STEPS_1:
                // Realm instances opened in this switch are closed by try-with-resources once the
                // lookups finish.
                try (Realm realm = Realm.getDefaultInstance()) {
                    PatientsFragment patientsFragment = getFragment(PatientsFragment.class);
                    String containerId = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);

                    // Navigation happens only when both the container id and the list fragment
                    // exist; otherwise this case changes nothing.
                    if (containerId != null && patientsFragment != null) {
                        // The grid overview preference is stored before the RecordFragment is
                        // created; part 2_2 then scrolls that fragment's grid recycler view.
                        preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");
                        Bundle bundle = patientsFragment.newBundle();
                        bundle.putString("amiContainerUuid", containerId);
                        changeFragment(RecordFragment.newInstance(bundle), true);
                    }
                }
                break;
            case LAST_STEPS_2_1:
                // No navigation here, because parts 2_1 and 2_2 both use the same RecordFragment;
                // it is only reported to the showcase controller as recreated.
                RecordFragment recordFragment = getFragment(RecordFragment.class);
                if (recordFragment != null)
                    showcaseController.notifyViewRecreated(recordFragment);
                break;
            case LAST_STEPS_2_2:
                RecordFragment overviewFragment = getFragment(RecordFragment.class);
                if (overviewFragment != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Opens the administrative section for the current registrar's container,
                        // which is the SectionFragment part 3 expects.
                        Bundle bundle = overviewFragment.newBundle();
                        bundle.putSerializable("section", guiDictController.getAdministrativeSection());
                        bundle.putString("amiContainerUuid", registrarController.getAmiContainerIdOfCurrentRegistrar(realm));
                        changeFragment(SectionFragment.newInstance(bundle), true);
                    }
                }
                break;
            case LAST_STEPS_3:
                SectionFragment sectionFragment = getFragment(SectionFragment.class);
                if (sectionFragment != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        String containerId = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                        // Finds the latest non-invalidated first-name entry in the container; if
                        // there is none, amiBaseUuid is stored as null.
                        AmiBase firstName = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainerController.resolveById(containerId), "ami.firstName");
                        String amiBaseId = firstName == null ? null : firstName.getUuid();

                        // The bundle carries the section, the container, the entry type and the
                        // entry id, with amiEnableArgument set, for the AmiBaseFragment that part
                        // 4 targets.
                        Bundle bundle = sectionFragment.newBundle();
                        bundle.putSerializable("section", guiDictController.getAdministrativeSection());
                        bundle.putString("amiContainerUuid", containerId);
                        bundle.putSerializable("EncodingController_TAMI", amiDictController.tamiById("ami.firstName"));
                        bundle.putString("amiBaseUuid", amiBaseId);
                        bundle.putBoolean("amiEnableArgument", true);
                        changeFragment(AmiBaseFragment.newInstance(bundle), true);
                    }
                }
                break;
            case LAST_STEPS_4:
                AmiBaseFragment amiBaseFragment = getFragment(AmiBaseFragment.class);
                if (amiBaseFragment != null) {
                    // The details screen receives the editor's entry and is enabled, and its
                    // bundle sets fabBehaviorExcluded.
                    Bundle bundle = amiBaseFragment.newBundle();
                    bundle.putBoolean("fabBehaviorExcluded", true);
                    AmiBaseDetailsFragment amiBaseDetailsFragment = AmiBaseDetailsFragment.newInstance(bundle);
                    amiBaseDetailsFragment.setAmiBase(amiBaseFragment.getAmiBase());
                    amiBaseDetailsFragment.setEnabledAmiBase(true);
                    changeFragment(amiBaseDetailsFragment, true);
                }
                break;
            case LAST_STEPS_5:
                // Clears the recreate hook with 1, then closes the details screen; part 6 looks up
                // AmiBaseFragment again afterwards.
                showcaseController.nullifyOnViewRecreated(1);
                closeFragment(true);
                break;

            case LAST_STEPS_6:
                // Last boundary: closes the tutorial group.
                closeTutoGroup(true);
                break;
        }
        // Called for every step, after any navigation above.
        super.onSequenceFinish();
    }

    @Override
    public int getMaxNumberOfSteps() {
        return STEP_COUNT;
    }

    @Override
    public String getShowcaseKey() {
        // Fixed key that identifies this tour.
        return "SHOWCASE_ADD_DATA_EHR";
    }

    /**
     * Supplies per-decorator arguments to applyTo: the big list for BigTapTargetDecorator, the
     * default list for DefaultTapTargetDecorator and null for any other decorator. It is used by
     * parts 2_2 and 4, and either list may be null.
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
            // Big is tested before Default, so a decorator that is an instance of both types gets
            // the big list. No-tap and transparent decorators fall through to null.
            if (tapTargetDecorator instanceof BigTapTargetDecorator)
                return argumentsForBig;
            else if (tapTargetDecorator instanceof DefaultTapTargetDecorator)
                return argumentsForDefault;

            return null;
        }
    }
}
