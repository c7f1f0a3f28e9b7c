/*
 * Builds a dashboard screen for the container named by amiContainerUuid from the injected section
 * list. It shows an opt-out banner if any status is inactive, and a logo and title taken from the
 * first section. It then stacks survey, table and event panels in the root layout. Survey and
 * event sections are split into dashboard groups, each with its own layout and adapter; these are
 * kept in lists so they can be detached on every rebuild and when the view is destroyed. A
 * NewSurveyEvent from the event bus triggers a full rebuild. Item clicks and the event option menu
 * open a SurveyFragment or a history fragment through bundles from newBundle.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.library.core.bus.NewSurveyEvent;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.enums.SurveyOptionType;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.SurveyStatus;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.enumeration.OptInStatusType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyDashboardFragment extends AndamanFragment implements SurveyDashboardFlexibleAdapter.SurveyItemClickListenner,
        EventItemMoreOptionAdapter.OnEventItemMoreOptionClick {

    /**
     * Same key that the extra injector reads into the sections field.
     */
    public static final String SECTION_LIST_ARGUMENT = "sectionList";

    /**
     * Returned by getFragmentTag and also passed when showing the message dialog.
     */
    public static final String SURVEY_FRAGMENT_TAG = "SURVEY_LIST_FRAGMENT_TAG";
    //contant definition to add the tables at the end of the list
    private final static SectionType[] ALL_SURVEY_SECTION_TYPES = {SectionType.SURVEY, SectionType.SURVEY_EVENT, SectionType.SURVEY_TABLE};

    @BindView(R.id.survey_dashboard_root)
    protected ViewGroup rootConstraintLayout;

    @BindView(R.id.survey_dashboard_appbar)
    protected View appBarLayout;

    @BindView(R.id.survey_dashboard_survey_logo)
    protected ImageView logoPicture;

    @BindView(R.id.survey_dashboard_survey_title)
    protected TextView surveyTitle;

    @BindView(R.id.survey_dashboard_opt_out)
    protected View optOutContainer;
    @BindView(R.id.survey_opt_out_warn)
    protected TextView optOutText;

    /**
     * Set by the extra injector from "sectionList". initFragmentView refuses an empty list, but
     * translateLabels reads element 0 without a check.
     */
    @SuppressWarnings("CanBeFinal")
    protected ArrayList<Section> sections;
    /**
     * Set by the extra injector. It is used both to resolve the container and to filter surveys in
     * getDashboardGroups.
     */
    @SuppressWarnings("CanBeFinal")
    protected String amiContainerUuid;


    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected MarkerController markerController;

    /**
     * True only until the first view is built, so later recreations of the view keep their
     * position instead of scrolling.
     */
    private boolean scrollToOpen;

    //Recyclerviews containers
    private final List<SurveyDashboardLayout> surveysLayouts = new ArrayList<>();
    /**
     * Holds the inflated table containers. They have no adapters, so clearing the list is enough
     * to release them.
     */
    private final List<ViewGroup> surveyTableLists = new ArrayList<>();
    /**
     * Event panels, one per dashboard group, detached by wipeDashboards like the survey panels.
     */
    private final List<SurveyDashboardEventLayout> eventsLayouts = new ArrayList<>();

    /**
     * Provides the Realm that every adapter is bound to. This fragment does not close that Realm.
     */
    protected RealmViewModel realmViewModel;

    /**
     * Builds a copy of the caller's arguments and adds the layout id to the copy, so the caller's
     * bundle does not gain the "layoutId" key.
     */
    public static SurveyDashboardFragment newInstance(Bundle arguments) {
        SurveyDashboardFragment instance = new SurveyDashboardFragment();
        Bundle bundle = new Bundle(arguments);
        bundle.putInt("layoutId", R.layout.survey_dashboard);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The bus registration here is paired with the unregistration in onDestroy, not with the view
     * lifecycle.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        eventBus.register(this);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned when the view is recreated.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);

        // First time, scroll to first opennable recycleView
        scrollToOpen = true;
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Releases the panels in the same way generateRecyclingView does before a rebuild: adapters
     * are detached, the lists are cleared, then the root's children are removed.
     */
    @Override
    public void onDestroyView() {

        //Manually wipe the adapters
        wipeDashboards(surveysLayouts);
        surveyTableLists.clear();
        wipeDashboards(eventsLayouts);

        // The bound root may be unset if no view was ever bound.
        if (rootConstraintLayout != null) {
            rootConstraintLayout.removeAllViews();
        }

        super.onDestroyView();
    }

    /**
     * Validates the input, sets the opt-out banner, logo and title, then builds every panel. On
     * invalid input it closes the fragment and returns the view unbuilt.
     */
    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no sections there is no first section to take the title and logo from, so nothing
        // is built.
        if (sections.isEmpty()) {
            closeFragmentWithError();
            return rootView;
        }
        // Containers that cannot be resolved are rejected here, before the mapping lookup below
        // uses the same lookup result.
        if (amiContainerController.resolveById(amiContainerUuid) == null) {
            closeFragmentWithError();
            return rootView;
        }

        //Get a set of fornIds that belong to this group of ecnoding
        final Set<String> formIds = new HashSet<>();
        // A set, so several sections that share one form id produce a single status query entry.
        for (Section section : sections) {
            formIds.add(section.getFormId());
        }

        List<? extends SurveyStatus> statuses = null;
        // The Realm opened here is closed by try-with-resources once the statuses are fetched. The
        // mapping entries are passed as a snapshot, a fixed list rather than live results.
        try (Realm realm = Realm.getDefaultInstance()) {
            statuses = surveyController.getStatuses(formIds, amiContainerMappingEntryController.getMappingEntries(realm, amiContainerController.resolveById(amiContainerUuid)).createSnapshot());
        }

        //If at least one survey is opted OUT, apply a special treatment to them
        boolean isOptedOUT = false;
        // A single inactive status is enough to show the banner, so the loop stops at the first
        // one found.
        for (SurveyStatus status : statuses) {
            if (OptInStatusType.INACTIVE.getValue().equals(status.getStatus())) {
                isOptedOUT = true;
                break;
            }
        }

        if (isOptedOUT) {
            optOutContainer.setVisibility(View.VISIBLE);
            optOutText.setText(translationsController.getTranslation("optOutDashboardMessage"));
        } else {
            optOutContainer.setVisibility(View.GONE);
        }

        //Switch off logo and title if needed, based on the first section
        showLayoutElementsIfNeeded(sections.get(0));

        // The title uses the translation of the first section's id, the same key that
        // translateLabels puts into surveyTitle.
        setTitle(translationsController.getTranslation(sections.get(0).getId()));

        // Tables are always built here. Scrolling happens only on the first creation, because
        // scrollToOpen is cleared right after.
        generateRecyclingView(inflater, true, scrollToOpen);
        scrollToOpen = false;

        return rootView;
    }

    /**
     * Delivered on the main thread, because it rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewSurveyEvent(NewSurveyEvent event) {
        // The rebuild runs only when the view model already holds a Realm. The toast below is
        // shown in either case.
        if (realmViewModel != null && realmViewModel.getRealmOrNull() != null) {
            // Tables are rebuilt as well, since every child of the root is removed. This refresh
            // always scrolls to the first available item.
            generateRecyclingView(LayoutInflater.from(rootConstraintLayout.getContext()), true, true);
        }
        // Shown even when no rebuild took place.
        logger.toast(translationsController.getTranslation("newSurveyAvailable"));
    }

    /**
     * Clears all previous panels, splits the sections by type, then calls the survey, table and
     * event generators in the order given by orderSectionsByIndex. generateTables and
     * scrollToOpennable are passed to the table and survey generators.
     */
    private void generateRecyclingView(LayoutInflater inflater, boolean generateTables, boolean scrollToOpennable) {
        //collect data objects mapping

        //Manually wipe the adapters
        wipeDashboards(surveysLayouts);
        // Table containers have no adapter to detach, so only the list is cleared.
        surveyTableLists.clear();
        wipeDashboards(eventsLayouts);

        // The root must be emptied before panels are added again; otherwise each rebuild would
        // append a second copy.
        rootConstraintLayout.removeAllViews();

        // For example, section types [SURVEY_TABLE, SURVEY] give the order SURVEY_TABLE, SURVEY,
        // SURVEY_EVENT, so the table panel is placed above the surveys.
        List<SectionType> allSectionType = orderSectionsByIndex();

        List<Section> allSurveySections = new ArrayList<>();
        List<Section> allTableSections = new ArrayList<>();
        List<Section> allEventsSections = new ArrayList<>();
        SectionType sectionType;

        // Any type other than SURVEY_EVENT or SURVEY_TABLE, including SURVEY itself, goes to the
        // survey list.
        for (Section section : sections) {
            sectionType = section.getType();
            if (SectionType.SURVEY_EVENT.equals(sectionType)) {
                allEventsSections.add(section);
            } else if (SectionType.SURVEY_TABLE.equals(sectionType)) {
                allTableSections.add(section);
            } else {
                allSurveySections.add(section);
            }
        }

        // Sorting by form id fixes the order of the event sections handed to each event adapter.
        if (!allEventsSections.isEmpty()) {
            //Sort events by form id
            Collections.sort(allEventsSections, (o1, o2) -> ComparatorUtils.compareStrings(o1.getFormId(), o2.getFormId(), false));
        }

        Context context = getContext();
        // All generators share this one Realm from the view model.
        Realm realm = realmViewModel.getRealm();

        // Types with no case here are skipped. An empty order list, which happens when there are
        // no sections, builds nothing.
        for (SectionType sType : allSectionType) {
            switch (sType) {
                case SURVEY:
                    generateSurveyLayout(context, realm, allSurveySections, scrollToOpennable);
                    break;
                case SURVEY_TABLE:
                    generateTableLayout(inflater, realm, allTableSections, generateTables);
                    break;
                case SURVEY_EVENT:
                    generateEventLayout(context, realm, allEventsSections);
                    break;
            }
        }


    }


    /**
     * Adds one SurveyDashboardLayout per dashboard group, in the order returned by
     * getDashboardGroups. Each adapter receives the full survey section list together with its
     * group name.
     */
    private void generateSurveyLayout(Context context, Realm realm, List<Section> surveySections, boolean scrollToOpennable) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (String dashboardGroup : getDashboardGroups(realm, surveySections)) {
            SurveyDashboardLayout surveyDashboardLayout = new SurveyDashboardLayout(context);
            surveyDashboardLayout.setDashboardGroup(dashboardGroup);
            // The layout is recorded so that wipeDashboards can detach its adapter on the next
            // rebuild or when the view is destroyed.
            rootConstraintLayout.addView(surveyDashboardLayout, params);
            surveysLayouts.add(surveyDashboardLayout);

            SurveyDashboardFlexibleAdapter adapter = makeAdapter(context, false, dashboardGroup);

            // The adapter is attached before data is loaded, and visibility is updated only after
            // the data is in.
            surveyDashboardLayout.setAdapter(adapter);
            adapter.updateWithData(realm, surveySections, context);
            surveyDashboardLayout.updateVisibility();
            // Scrolls each group's list to the position the adapter reports for its first
            // available item.
            if (scrollToOpennable) {
                surveyDashboardLayout.getRecyclerView().smoothScrollToPosition(adapter.getPositionFirstItemAvailable());
            }
        }
    }

    /**
     * Adds one SurveyDashboardEventLayout per dashboard group of the event sections. Unlike the
     * survey panels, these never scroll.
     */
    private void generateEventLayout(Context context, Realm realm, List<Section> allEventsSections) {
        if (allEventsSections.isEmpty()) {
            //Nothing to generate ...
            return;
        }
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (String dashboardGroup : getDashboardGroups(realm, allEventsSections)) {
            SurveyDashboardEventLayout eventDashboardLayout = new SurveyDashboardEventLayout(context);
            eventDashboardLayout.setDashboardGroup(dashboardGroup);
            rootConstraintLayout.addView(eventDashboardLayout, params);
            eventsLayouts.add(eventDashboardLayout);

            SurveyDashboardFlexibleAdapter adapter = makeAdapter(context, true, dashboardGroup);

            eventDashboardLayout.setAdapter(adapter);
            adapter.updateWithData(realm, allEventsSections, context);
            eventDashboardLayout.updateVisibility();
        }
    }



    /**
     * Builds a single container holding every table section. Each table gets a translated title,
     * followed by one inflated layout per ordered subsection, filled with that subsection's
     * ordered elements by a SurveyDashboardTableLayoutHelper.
     */
    private void generateTableLayout(LayoutInflater inflater, Realm realm, List<Section> tableSections, boolean generateTables) {
        // Tables are only built when requested. The inflater is required from this point
        // on.
        if ((!generateTables) || (tableSections.isEmpty())) {
            return;
        }
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without attaching it, then added with explicit full-width,
        // wrap-content params.
        ViewGroup tableLayout = (ViewGroup) inflater.inflate(R.layout.survey_dashboard_table, rootConstraintLayout, false);

        rootConstraintLayout.addView(tableLayout, params);
        surveyTableLists.add(tableLayout);

        // The helper receives the current language code in lower case.
        String currentLanguage = StringUtils.lowercase(translationsController.getCurrentLanguageCode());
        tableLayout.removeAllViews();
        // The activity-level fragment manager is passed to each helper together with this fragment
        // when items are added.
        final FragmentManager fragmentManager = SingleInstances.getFragmentManagerController()
                .getSupportFragmentManager();
        for (Section table : tableSections) {
            // add title
            TextView sectionTitle = (TextView) inflater.inflate(R.layout.survey_dashboard_table_title, tableLayout, false);
            sectionTitle.setText(translationsController.getTranslation(table.getFormId()));
            tableLayout.addView(sectionTitle);

            for (SubSection subSection : guiDictController.getOrderedSubSections(table)) {
                ViewGroup subSectionLayout = (ViewGroup) inflater.inflate(R.layout.survey_dashboard_table_layout, tableLayout, false);
                SurveyDashboardTableLayoutHelper helper = new SurveyDashboardTableLayoutHelper(markerController,
                        translationsController,
                        inflater, subSectionLayout, currentLanguage);

                helper.setSubSection(subSection);
                Collection<? extends Element> elements = guiDictController.getOrderedElements(subSection);
                for (Element element : elements) {
                    helper.addItem(fragmentManager, this, element);
                }
                tableLayout.addView(subSectionLayout);
            }
        }
    }

    /**
     * Queries this container's surveys whose id is one of the sections' form ids, keeping one
     * survey per distinct dashboardGroup, and returns those group names sorted by translation. A
     * null group, the default group, is moved to the front: for example, after sorting [a, null,
     * b] becomes [null, a, b].
     */
    private List<String> getDashboardGroups(Realm realm, List<Section> sections) {
        //Get all the encoding relevant details from sections
        final Set<String> encodingIds = new HashSet<>();

        for (Section s : sections) {
            encodingIds.add(s.getFormId());
        }
        //Get a list of groups
        List<? extends Survey> tmpSurveys = surveyController.getSurveysByEhr(realm, amiContainerUuid)
                .where()
                .in("id", encodingIds.toArray(new String[]{}))
                .distinct("dashboardGroup")
                .findAll()
                .createSnapshot();

        //We do not need the surveys but we only need the group
        List<String> groups = new ArrayList<>();
        for (Survey s : tmpSurveys) {
            groups.add(s.getDashboardGroup());
        }

        //Sort the resulting group names by translations: "No name goes first" for the default group
        Collections.sort(groups, new TranslatedStringComparator(false));
        // remove returns true only if a null group was present, so the front insertion happens
        // only in that case.
        if (groups.remove(null)) {
            groups.add(0, null);
        }
        return groups;
    }

    /**
     * This fragment is passed twice, once as each of the adapter's two listener roles, along with
     * the container uuid and group.
     */
    private SurveyDashboardFlexibleAdapter makeAdapter(Context context, boolean forEvent, String dashboardGroup) {
        return SurveyDashboardFlexibleAdapter.makeAdapter(this, this, forEvent, this.amiContainerUuid, dashboardGroup);
    }

    /**
     * The app bar is shown only when the section has a "marker.logoUrl" marker. A marker with a
     * null value keeps the app bar visible but clears the image and its background.
     */
    private void showLayoutElementsIfNeeded(Section section) {
        Marker display = markerController.markerById(section, "marker.logoUrl");

        if (appBarLayout != null) {
            appBarLayout.setVisibility(display == null ? View.GONE : View.VISIBLE);
        }
        if (logoPicture != null) {
            String logoUrl = display == null ? null : display.getValue();
            if (logoUrl == null) {
                logoPicture.setImageDrawable(null);
                logoPicture.setBackground(null);
            } else {
                // Glide loads the URL into the view and falls back to the study icon if loading
                // fails.
                Glide.with(logoPicture)
                        .load(logoUrl)
                        .error(R.drawable.ic_study)
                        .into(logoPicture);
            }
        }
    }

    @Override
    public void initControllers() {
        // Dagger injection runs after the parent's setup and fills the controllers and the event
        // bus used from initFragment onwards.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SURVEY_FRAGMENT_TAG;
    }


    @Override
    public void translateLabels() {
        // Uses the first section's id, with safeString guarding against a null id before
        // translation.
        String code = sections.get(0).getId();
        surveyTitle.setText(translationsController.getTranslation(NullUtils.safeString(code)));
    }

    /**
     * This method will create a new bundle for a particular section. It fills in the section,
     * the ami container uuid and the Tami of the section.
     *
     * @param section the section on which the method should rely on
     * @return the new initialised Bundle, or null if the Tami of the section could not be retrieved
     */
    @SuppressWarnings("WeakerAccess")
    public Bundle newBundle(Section section) {
        // Without a Tami for the section no bundle is built. The error is logged and null is
        // returned, which both callers treat as a reason to abort navigation.
        Tami tami = amiDictController.tamiOfSection(section);

        if (tami == null) {
            logger.logError(new NullPointerException("Could not retrieve Tami of section " + section), getClass());
            return null;
        }

        // Starts from the parent's base bundle and adds the section, the container uuid and the
        // Tami.
        Bundle bundle = super.newBundle();
        bundle.putSerializable("section", section);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putSerializable("EncodingController_TAMI", tami);
        return bundle;
    }

    @Override
    public void onSurveyItemClick(Section section, Survey survey, AmiBase amiBase, SurveyListAdapterHelper.SurveyStatus itemStatus, boolean synchronizeApp) {
        // When synchronizeApp is false the status is ignored and the survey always opens. When it
        // is true, statuses other than the four cases below do nothing.
        if (synchronizeApp) {
            switch (itemStatus) {
                case AVAILABLE:
                    //A new (no filled yet) survey can be started
                    //We need to start a new fragent
                    startSurveyFragment(section, survey, amiBase);
                    break;
                case COMPLETED:
                    // A COMPLETED survey opens only if the survey and amiBase exist and the survey
                    // has a dashboard group. For example, a completed survey with a null group
                    // falls through and shows the synchronisation-running message.
                    if (survey != null && amiBase != null && survey.getDashboardGroup() != null) {
                        //An existing (not empty) survey can be shown
                        //We need to start a new fragent
                        startSurveyFragment(section, survey, amiBase);
                        break;
                    }
                    //else : DO not break , just execute the following if the start of the survey is forbiden

                case LOCKED:
                    //locked items cannot be started: show a message
                    createDialog(translationsController.getTranslation("msgSynchroCurrentlyRunning"));
                    break;

                case AUTOCOMPLETED:
                    //autocompleted items cannot be started: show a message
                    createDialog(translationsController.getTranslation("msgEventFinished"));
                    break;
            }

        } else {
            startSurveyFragment(section, survey, amiBase);
        }
    }

    /**
     * Create a dialog with the passed message
     *
     * @param message the message translation
     */
    public void createDialog(String message) {
        // Both keys hold translation keys for SimpleDialog: "button.ok" for the button, and the
        // message argument for the body.
        final Bundle bundle = newBundle();
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", message);
        final SimpleDialog dialog = SimpleDialog.newInstance(bundle);
        SimpleDialog.show(getAndamanActivity(), dialog, SURVEY_FRAGMENT_TAG, 3);
    }

    /**
     * Start the new FGR_SURVEY fragment for the concerned tuple
     *
     * @param section  the section to be use for the survey: mandatory and not null
     * @param survey   the survey to used for the survey: mandatory and not null
     * @param amiBase the amiBase to used for the survey: mandatory and not null
     */
    private void startSurveyFragment(Section section, Survey survey, AmiBase amiBase) {

        // A null bundle, meaning no Tami, cancels the navigation. Otherwise amiBase and survey are
        // dereferenced, so both must be non-null on this path.
        final Bundle bundle = SurveyDashboardFragment.this.newBundle(section);
        if (bundle == null) {
            return;
        }
        bundle.putString("amiUuidArgument", amiBase.getUuid());
        bundle.putInt("indexSurvey", survey.getIndex());

        // The survey fragment replaces the current body fragment.
        final SurveyFragment instance = SurveyFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController()
                .replaceBodyFrameFragment(instance);
    }

    @Override
    public void onEventItemMoreOptionClick(View view, SurveyOptionType option, String amiBaseUuid, Section section) {
        // Both values are needed: the option for the switch, and the section for building the
        // bundle.
        if ((option == null) || (section == null)) {
            logger.logError(new InconsistentDataException("error section is null"), getClass());
            return;
        }

        // Only HISTORY is handled; any other option does nothing.
        switch (option) {
            case HISTORY:

                final Bundle bundle = SurveyDashboardFragment.this.newBundle(section);
                if (bundle == null) {
                    return;
                }

                bundle.putString("amiContainerUuid", this.amiContainerUuid);
                bundle.putBoolean("fabBehaviorExcluded", true);
                bundle.putBoolean("amiEnableArgument", false);

                bundle.putString("amiBaseUuid", amiBaseUuid);
                bundle.putBoolean("IS_SURVEY_ARGUMENT", true);
                bundle.putBoolean("CAN_BE_INVALIDATED_TAG", false);

                // The history fragment replaces the body as a sub-fragment with the "horizontal"
                // setting.
                final AmiBaseHistoryFragment fragment = AmiBaseHistoryFragment.newInstance(bundle);
                SingleInstances.getFragmentManagerController()
                        .replaceBodyFrameFragment(fragment, FragmentType.SUB_FRAGMENT, "horizontal");
                break;
        }
    }

    /**
     * Detaches each layout's adapter before the list is cleared, so no layout keeps its adapter
     * once it is dropped.
     */
    private void wipeDashboards(List<? extends SurveyDashboardCommonLayout> dashboardLayouts) {
        for (SurveyDashboardCommonLayout sce : dashboardLayouts) {
            sce.setAdapter(null);
        }
        dashboardLayouts.clear();
    }


    /**
     * Lists the section types in order of first appearance in the sections, followed by the
     * remaining survey section types. Null safe.
     *
     * @return the list of ordered section types (no null)
     */

    private List<SectionType> orderSectionsByIndex() {
        // No sections means an empty order, so generateRecyclingView adds no panels.
        if (NullUtils.safeGetSize(sections) == 0) {
            return Collections.emptyList();
        }

        List<SectionType> allSectionType = new ArrayList<>();
        SectionType sectionType;
        // The first appearance wins. For example, types [SURVEY_EVENT, SURVEY, SURVEY_EVENT] give
        // [SURVEY_EVENT, SURVEY].
        for (Section s : sections) {
            sectionType = s.getType();
            if (!allSectionType.contains(sectionType)) {
                allSectionType.add(sectionType);
            }
        }

        List<SectionType> retList = new ArrayList<>(allSectionType);
        // Appends any of the three dashboard types not seen yet. Continuing the example,
        // SURVEY_TABLE is appended to give [SURVEY_EVENT, SURVEY, SURVEY_TABLE].
        for (SectionType sType : ALL_SURVEY_SECTION_TYPES) {
            if (!retList.contains(sType)) {
                retList.add(sType);
            }
        }

        return retList;

    }

}
