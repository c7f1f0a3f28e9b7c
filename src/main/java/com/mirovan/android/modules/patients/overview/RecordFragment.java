/*
 * Fragment that shows one patient record: the patient header and the record's sections, laid out
 * as a grid (the default), list, timeline or sharing view. initFragment fills a per-family section
 * map filtered by the displayOnlySelf marker and loads the container through refreshAmiBases.
 * initFragmentView then draws the header and starts RecordUIBuilderAsyncTask, which prepares a
 * ViewBuilder in the background and posts view generation to the handler. overviewType, persisted
 * as PREF_OVERVIEW_TYPE, picks the builder; the four tab handlers rewrite it and queue
 * refreshFragment, which repeats the load-header-build cycle. The grid adapter, scenario sections
 * and rules adapter are each guarded by their own lock; code that takes both the adapter and
 * partner locks takes the adapter lock first.
 */
package com.mirovan.android.modules.patients.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.AsyncBitmapLoader;
import com.mirovan.android.common.InjectedPreferenceController;
import com.mirovan.android.common.Logger;
import com.mirovan.android.common.PictureController;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.DynamicAndamanFragment;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.concurrent.UIBuilderAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.comparator.SectionComparator;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.exceptions.PermissionException;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.PatientSummary;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Area;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.circleoftrust.RulesAdapter;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.DebugInfoDialog;
import com.mirovan.android.modules.patients.builder.BuildResult;
import com.mirovan.android.modules.patients.builder.BuilderClient;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.android.modules.patients.encoding.BiEncodingFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.merge.PatientMergeFragment;
import com.mirovan.android.modules.patients.overview.builder.GridOverviewViewBuilder;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionBuilder;
import com.mirovan.android.modules.patients.overview.builder.ShareOverviewBuilder;
import com.mirovan.android.modules.patients.overview.builder.TimelineViewBuilder;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.sehrlibrary.views.ConsentDialog;
import com.mirovan.sehrlibrary.views.HealthCareProviderDialog;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Acts as the client of the overview builders and as the listener for the floating button, picture
 * intent, debug dialog, generic dialogs and partner loading, so those components call back into
 * this instance.
 */
public class RecordFragment extends DynamicAndamanFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners, DebugInfoDialog.DebugInfoDialogListeners, CameraPictureIntentForResult.TakePictureIntentListener, BuilderClient.OverviewBuilderClient, FloatingActionButtonBuilder.FabListener, GetPartnersAsyncTask.GetPartnerListener {

    /**
     * Origin label handed to the debug-info builder in onConfirmEhrDebug.
     */
    private static final String ZENDESK_ORIGIN = "patients_overview";

    public static final String PATIENT_OVERVIEW_FRAGMENT_TAG = "PATIENT_OVERVIEW_FRAGMENT_TAG";

    /**
     * Same key the extras injector requires, so fragments opened from here with this key receive
     * the container uuid.
     */
    public static final String AMI_CONTAINER_UUID_ARGUMENT = "amiContainerUuid";
    /**
     * Key under which onUriGenerated stores the picture URI in the arguments; the extras injector
     * reads it back on recreation.
     */
    private static final String PICTURE_URI = "PICTURE_URI";
    /**
     * Bluetooth-enable request; an OK result opens the QR code reader in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 100;

    /**
     * Used both for the picture permission request and as the QR reader's target request code, so
     * scan results arrive in the same onActivityResult branch.
     */
    public static final int REQUEST_STORAGE_PICTURE = 200;
    public static final int REQUEST_STORAGE_DEBUG_INFO = 201;

    @Inject protected AmiBaseController amiBaseController;
    @Inject protected AmiContainerController amiContainerController;
    @Inject protected AmiContainerCacheController amiContainerCacheController;
    @Inject protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject protected SurveyController surveyController;
    @Inject protected RoleController roleController;
    @Inject protected PreferenceController preferenceController;
    @Inject protected AmiDictController amiDictController;
    @Inject protected DictFamilyController dictFamilyController;
    @Inject protected GuiDictController guiDictController;
    @Inject protected MarkerController markerController;
    @Inject protected IEHRController iehrController;
    @Inject protected PictureController pictureController;
    @Inject protected GoogleFitController googleFitController;
    @Inject protected IEhrPatientSummaryController iEhrPatientSummaryController;

    /**
     * Set by the extras injector; every section, report and merge screen opened from here is keyed
     * by it.
     */
    protected String amiContainerUuid;
    /**
     * Loaded by refreshAmiBases on each refresh; may be null if the lookup finds nothing, which
     * refreshHeaders and the picture branch check for.
     */
    protected AmiContainer amiContainer;

    @BindView(R.id.record_content)
    protected LinearLayout mainContent;

    @BindView(R.id.user_name)
    protected TextView username;
    @BindView(R.id.user_picture)
    protected CircleImageView patientPicture;

    @BindView(R.id.share_textview)
    protected TextView shareTextView;
    @BindView(R.id.share_imagebutton)
    protected ImageButton shareButton;
    @BindView(R.id.share_constraintlayout)
    protected ViewGroup shareConstraintLayout;

    @BindView(R.id.timeline_textview)
    protected TextView timelineTextView;
    @BindView(R.id.timeline_imagebutton)
    protected ImageButton timelineButton;
    @BindView(R.id.timeline_constraintlayout)
    protected ViewGroup timelineConstraintLayout;

    @BindView(R.id.sections_textview)
    protected TextView sectionsTextView;
    @BindView(R.id.sections_imagebutton)
    protected ImageButton sectionsButton;
    @BindView(R.id.sections_constraintlayout)
    protected ViewGroup sectionsConstraintLayout;

    @BindView(R.id.overview_textview)
    protected TextView overviewTextView;
    @BindView(R.id.overview_imagebutton)
    protected ImageButton overviewButton;
    @BindView(R.id.overview_constraintlayout)
    protected ViewGroup overviewConstraintLayout;
    @BindDimen(R.dimen.list_padding_horizontal) int listHorizontalPadding;
    @BindDimen(R.dimen.list_padding_vertical) int listVerticalPadding;

    /**
     * Created lazily by sendPatientSummaryData and cleared in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Family key to that family's sections after skipSectionIfNotCurrentRegistrarEhr filtering;
     * filled once in initFragment and read by the grid and list builders and the floating button.
     */
    protected Map<String, Collection<? extends Section>> sections = new HashMap<>();
    /**
     * Section id to the area it came from, filled alongside sections.
     */
    protected Map<String, Area> areaMap = new HashMap<>();
    protected SectionComparator sectionComparator;
    /**
     * Whether the grid shows every section; toggled from the menu and persisted as
     * show_all_sections.
     */
    protected boolean showAllSections=false;
    /**
     * One of GRID, LIST, TIMELINE or SHARE; any other value is built and titled as the grid.
     */
    protected String overviewType;

    /**
     * Tiles of the current grid, set through setTiles under the adapter lock; getIndexOfSection
     * searches them in order.
     */
    protected List<OverviewSectionTile> gridTiles;
    /**
     * Guards gridOverviewSectionAdapter and gridTiles, which the builder task and UI callbacks
     * touch from different threads.
     */
    protected final Object overviewSectionAdapterLock = new Object();
    protected GridOverviewSectionAdapter gridOverviewSectionAdapter;

    /**
     * Set to true after each successful build.
     */
    private final AtomicBoolean launchTuto = new AtomicBoolean(false);

    protected GetPartnersAsyncTask partnerTask;
    /**
     * Partner scenario sections, guarded by partnerLock and saved across instance state.
     */
    protected ArrayList<ScenarioSectionDTO> scenarioSections;
    protected final Object partnerLock = new Object();
    private static final String SCENARIO_SECTION = "SCENARIO_SECTION";

    /**
     * Result of isDuplicateNamespace for the container; when true the merge entry is hidden and a
     * warning view heads the content.
     */
    private boolean duplicateNamespace = false;

    protected RulesAdapter rulesAdapter;
    protected final Object rulesAdapterLock = new Object();

    protected Uri pictureUri;
    /**
     * When true, getRunnablesOnViewCreated queues no onboarding dialog.
     */
    protected boolean byPassTuto = false;
    public static final String BYPASS_TUTORIAL_ARG = "BYPASS_TUTORIAL_ARG";

    @Inject protected DebugInfoController debugInfoController;
    @Inject protected ShowcaseController showcaseController;

    /**
     * Holds the Realm returned by getRealm; null until initFragment obtains it.
     */
    private RealmViewModel realmViewModel;

    public RecordFragment() {
    }

    public RulesAdapter getRulesAdapter() {
        return rulesAdapter;
    }

    public TextView getUsername() {
        return username;
    }

    public ViewGroup getShareConstraintLayout() {
        return shareConstraintLayout;
    }

    public ViewGroup getTimelineConstraintLayout() {
        return timelineConstraintLayout;
    }

    public ViewGroup getSectionsConstraintLayout() {
        return sectionsConstraintLayout;
    }

    public ViewGroup getOverviewConstraintLayout() {
        return overviewConstraintLayout;
    }

    public LinearLayout getMainContent() {
        return mainContent;
    }

    public int getListHorizontalPadding() {
        return listHorizontalPadding;
    }

    public int getListVerticalPadding() {
        return listVerticalPadding;
    }

    /**
     * Builds the fragment and logs the screen it will open from the stored overview preference.
     * Only LIST maps to list_overview; GRID, TIMELINE and SHARE all log grid_overview. The passed
     * bundle is modified in place, gaining the layout and menu ids, and must not be null.
     */
    public static RecordFragment newInstance(Bundle arguments) {
        RecordFragment fragment = new RecordFragment();

        String parentTag = arguments.getString("parentTag");
        String source = Logger.getSourceTagFromParentTag(parentTag);
        String overviewName = new InjectedPreferenceController().getPreferenceController().getString("PREF_OVERVIEW_TYPE", "GRID");
        String overviewScreen = "LIST".equals(overviewName) ? "list_overview" : "grid_overview";
        new InjectedLogger().getLogger().logContentViewEvent(overviewScreen, "screen", source);

        arguments.putInt("layoutId", R.layout.patient_overview);
        arguments.putInt("menuId", R.menu.patient_overview_menu);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Persists scenarioSections so initFragment can restore them instead of starting another
     * partner task.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        synchronized (partnerLock) {
            outState.putSerializable(SCENARIO_SECTION, scenarioSections);
        }
    }

    /**
     * Returns the area's sections, dropping those marked displayOnlySelf unless the viewed record
     * belongs to the current registrar. The Realm is closed before the loop because only the id
     * string is kept.
     */
    private Collection<Section> skipSectionIfNotCurrentRegistrarEhr(Area area) {
        List<Section> sectionList = new ArrayList<>();
        String currentRegistrarAmiContainerID;
        try (Realm realm = Realm.getDefaultInstance()) {
            currentRegistrarAmiContainerID = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
        }

        for (Section section : NullUtils.safeLoop(guiDictController.getAllSectionsForArea(area))) {
            boolean displayOnlySelf = markerController.hasMarker(section, "marker.displayOnlySelf");

            // Example: when the registrar opens another patient's record, a displayOnlySelf
            // section is skipped; on their own record it is kept.
            if (!currentRegistrarAmiContainerID.equals(amiContainerUuid) && displayOnlySelf)
                continue;
            sectionList.add(section);
        }

        return sectionList;
    }

    /**
     * Returns null before initFragment has created the view model.
     */
    public Realm getRealm() {
        return realmViewModel != null ? realmViewModel.getRealmOrNull() : null;
    }

    /**
     * Runs in order: restore or start partner loading, build the section maps, read show-all, load
     * the container, then read overviewType. initFragmentView depends on amiContainer being set by
     * this point.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
        if (savedInstanceState != null) {
            synchronized (partnerLock) {
                scenarioSections = (ArrayList<ScenarioSectionDTO>) savedInstanceState.getSerializable(SCENARIO_SECTION);
            }
        }

        // Checked again under the lock so only one partner task starts. shouldShowPartners returns
        // false here, so the task starts only where a subclass returns true.
        if(scenarioSections == null && shouldShowPartners()) {
            synchronized (partnerLock) {
                if (scenarioSections == null && partnerTask == null) {
                    partnerTask = new GetPartnersAsyncTask(this, false);
                    partnerTask.setListener(this);
                    partnerTask.execute();
                }
            }
        }

        // Families without an EHR area are skipped and get no entry in sections.
        for (DictFamily family : NullUtils.safeLoop(dictFamilyController.getAllFamilies())) {
            Area area = guiDictController.getEhrArea(family.getKey());

            if (area != null) {
                Collection<Section> sectionList = skipSectionIfNotCurrentRegistrarEhr(area);
                for (Section section : sectionList)
                    areaMap.put(section.getId(), area);

                this.sections.put(family.getKey(), new ArrayList<>(sectionList));
            }
        }

        // An empty map means no family had an area, so the GUI dictionary is logged as
        // unavailable.
        if (this.sections.isEmpty()) {
            logger.logError(new SQLException("Gui Dict could not be retrieved from DB"), getClass());
        }

        showAllSections = preferenceController.getBoolean("show_all_sections", Preferences.SHOW_ALL_SECTIONS_DEFAULT);
        refreshAmiBases();
        // Cancels runnables queued before this point, so a fresh initialisation does not replay
        // them.
        cancelManuallyRunnables();
        overviewType = preferenceController.getString("PREF_OVERVIEW_TYPE", "GRID");
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Draws the header and starts the section build. A missing cache for amiContainer closes the
     * fragment with an error and returns the root view without starting the build.
     */
    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initFragmentView(inflater, container, savedInstanceState);

        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
            if (amiContainerCache == null) {
                logger.logWarning(new NullPointerException("AmiContainer or AmiContainerCache is null. AmiContainer: " + amiContainer), getClass());
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                closeFragmentWithError();
                return rootView;
            }

            refreshHeaders();
            patientPicture.setVisibility(View.VISIBLE);
            // On a successful load the picture gets a light grey round background; failure leaves
            // it as is.
            ViewUtils.initEhrImageView(context, patientPicture, amiContainerCache.getPicture(), true, new AsyncBitmapLoader.AsyncBitmapLoaderListener() {
                @Override
                public void onBitmapLoaded() {
                    patientPicture.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_round_lightgreyfill));
                }

                @Override
                public void onBitmapLoadFailed() {

                }
            }, true);
        }

        // Builds the section content off the main thread; the task posts the finished views back
        // through the handler.
        new RecordUIBuilderAsyncTask(this).execute();
        setTitle();

        return rootView;
    }

    /**
     * Picks the title key from overviewType: LIST gives ipad.section.overview, TIMELINE gives
     * timeline, SHARE gives sharing, and GRID or any other value gives sections.
     */
    private void setTitle() {
        String titleKey = "LIST".equals(overviewType) ? "ipad.section.overview" : "TIMELINE".equals(overviewType) ? "timeline" : "SHARE".equals(overviewType) ? "sharing" : "sections";
        setTitle(translationsController.getTranslation(titleKey));
    }

    /**
     * True for GRID and for any unrecognised or null overviewType, matching the builder task's
     * default branch.
     */
    public boolean isGridView() {
        return !"LIST".equals(overviewType) && !"TIMELINE".equals(overviewType) && !"SHARE".equals(overviewType);
    }

    /**
     * Reloads the name and picture from the cache and highlights the tab for overviewType. A null
     * amiContainer returns before the tabs are updated. overviewType must be non-null here, since
     * a switch on a null String throws NullPointerException.
     */
    private void refreshHeaders() {
        if(amiContainer==null) return;
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);

            amiContainerCacheController.initializePatientHeader(realm, context, amiContainerCache, patientPicture, null, username, null, new AsyncBitmapLoader.AsyncBitmapLoaderListener() {
                @Override
                public void onBitmapLoaded() {
                    if(patientPicture != null) {
                        patientPicture.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_round_lightgreyfill));
                    }
                }

                @Override
                public void onBitmapLoadFailed() {

                }
            });
        }

        switch (overviewType) {
            case "LIST":
                updateButtons(overviewButton);
                break;
            case "GRID":
                updateButtons(sectionsButton);
                break;
            case "TIMELINE":
                updateButtons(timelineButton);
                break;
            case "SHARE":
                updateButtons(shareButton);
                break;
            default:
                // An unknown type deselects all four tabs.
                updateButtons(null);
                break;
        }
    }

    /**
     * Selects only the tab whose button is the given instance, together with its label; null
     * deselects all. It returns early while views are unbound, which it detects through
     * sectionsButton.
     */
    private void updateButtons(ImageButton imageButton) {
        if(sectionsButton == null) return;
        boolean sectionSelected = sectionsButton == imageButton;
        sectionsButton.setSelected(sectionSelected);
        sectionsTextView.setSelected(sectionSelected);
        boolean overviewSelected = overviewButton == imageButton;
        overviewButton.setSelected(overviewSelected);
        overviewTextView.setSelected(overviewSelected);
        boolean timelineSelected = timelineButton == imageButton;
        timelineButton.setSelected(timelineSelected);
        timelineTextView.setSelected(timelineSelected);
        boolean shareSelected = shareButton == imageButton;
        shareButton.setSelected(shareSelected);
        shareTextView.setSelected(shareSelected);
    }

    @Optional
    @OnClick(R.id.main_content_patient_basic_informations)
    protected void showAddPictureDialog() {
        ViewUtils.showAddPictureDialogWithPermission(this, translationsController, REQUEST_STORAGE_PICTURE);
    }

    /**
     * Does nothing if already on the timeline. Otherwise it persists the choice, logs the switch
     * with the previous screen as source, and queues a refresh that rebuilds with
     * TimelineViewBuilder. Example: from SHARE it logs timeline_overview with source
     * share_overview.
     */
    @OnClick({R.id.timeline_constraintlayout, R.id.timeline_textview, R.id.timeline_imagebutton})
    public void onClickTimelineButton() {
        if("TIMELINE".equals(overviewType)) return;
        preferenceController.putString("PREF_OVERVIEW_TYPE", "TIMELINE");
        String from;
        // overviewType is still the previous mode at this point, which is why the assignment comes
        // after the log.
        switch (overviewType) {
            case "GRID":
                from = "grid_overview";
                break;
            case "SHARE":
                from = "share_overview";
                break;
            case "LIST":
                from = "list_overview";
                break;
            default:
                from = "unknown";
                break;
        }
        logger.logContentViewEvent("timeline_overview", "screen", from);
        overviewType = "TIMELINE";
        postAfterViewCreatedToHandler(this::refreshFragment);
    }

    /**
     * Same pattern as the timeline tab, switching to GRID; an unrecognised previous type is logged
     * as unknown.
     */
    @OnClick({R.id.sections_constraintlayout, R.id.sections_textview, R.id.sections_imagebutton})
    public void onClickSectionsButton() {
        if("GRID".equals(overviewType)) return;
        preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");
        String from;
        switch (overviewType) {
            case "TIMELINE":
                from = "timeline_overview";
                break;
            case "SHARE":
                from = "share_overview";
                break;
            case "LIST":
                from = "list_overview";
                break;
            default:
                from = "unknown";
                break;
        }
        logger.logContentViewEvent("grid_overview", "screen", from);
        overviewType = "GRID";
        postAfterViewCreatedToHandler(this::refreshFragment);
    }

    /**
     * Same pattern, switching to the LIST overview built by OverviewSectionBuilder.
     */
    @OnClick({R.id.overview_constraintlayout, R.id.overview_textview, R.id.overview_imagebutton})
    public void onClickOverviewButton() {
        if("LIST".equals(overviewType)) return;
        preferenceController.putString("PREF_OVERVIEW_TYPE", "LIST");
        String from;
        switch (overviewType) {
            case "TIMELINE":
                from = "timeline_overview";
                break;
            case "SHARE":
                from = "share_overview";
                break;
            case "GRID":
                from = "grid_overview";
                break;
            default:
                from = "unknown";
                break;
        }
        logger.logContentViewEvent("list_overview", "screen", from);
        overviewType = "LIST";
        postAfterViewCreatedToHandler(this::refreshFragment);
    }

    /**
     * Same pattern, switching to the SHARE view built by ShareOverviewBuilder.
     */
    @OnClick({R.id.share_constraintlayout, R.id.share_textview, R.id.share_imagebutton})
    public void onClickShareButton() {
        if("SHARE".equals(overviewType)) return;
        preferenceController.putString("PREF_OVERVIEW_TYPE", "SHARE");
        String from;
        switch (overviewType) {
            case "GRID":
                from = "grid_overview";
                break;
            case "LIST":
                from = "list_overview";
                break;
            case "TIMELINE":
                from = "timeline_overview";
                break;
            default:
                from = "unknown";
                break;
        }
        logger.logContentViewEvent("share_overview", "screen", from);
        overviewType = "SHARE";
        postAfterViewCreatedToHandler(this::refreshFragment);
    }

    /**
     * Routes results by request code: Bluetooth enabling, QR scan, consent, and otherwise a
     * picture import through the shown camera or gallery flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final Bitmap bitmap;

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    // After Bluetooth is enabled, opens the QR reader for this patient. Its target
                    // request code is REQUEST_STORAGE_PICTURE, so the scan outcome returns to the
                    // next case.
                    FragmentManager supportFragmentManager = SingleInstances.getSupportFragmentManager();
                    Bundle args = new Bundle();
                    args.putSerializable("ARG_PATIENT", iehrController.getIehrPatient(amiContainer));
                    QrCodeReaderDialogFragment qrCodeReaderDialogFragment =
                            QrCodeReaderDialogFragment.Companion.newInstance(args);
                    qrCodeReaderDialogFragment.setTargetFragment(this, REQUEST_STORAGE_PICTURE);
                    qrCodeReaderDialogFragment.show(supportFragmentManager, "qrCodeReaderDialogFragment");

                }
                break;
            case REQUEST_STORAGE_PICTURE:
                // The refresh is queued for every result code, including cancel.
                postAfterViewCreatedToHandler(this::refreshFragment);
                switch (resultCode) {
                    case QrCodeReaderDialogFragment.RESULT_SCAN_CODE_OK:
                        logger.toast("HCP app information recieved");
                        // A good scan opens the health care provider dialog with the scanned
                        // extras.
                        resultOk(data);
                        break;
                    case QrCodeReaderDialogFragment.RESULT_SCAN_CODE_NOT_OK: logger.toast("Error during connexion");
                        break;
                    default:
                        //  example resultCode is 0 when back button pressed
                        break;

                }
                break;
            case ConsentDialog.REQUEST_CONSENT_CODE:
                // Only an approved consent sends the patient summary; any other code does nothing.
                if(resultCode == ConsentDialog.RESULT_CONSENT_CODE_OK)
                    sendPatientSummaryData();

                break;

            default:
                // A cancelled pick is silent; any other non-OK code is logged as an error.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                if (resultCode != Activity.RESULT_OK) {
                    logger.logError(new PermissionException("Result code was not OK."), getClass());
                    return;
                }

                try {
                    // An intent carrying an action, data or extras is decoded directly. Otherwise
                    // the image is read from pictureUri, recorded earlier by onUriGenerated.
                    if (data != null && (data.getAction() != null || data.getData() != null || data.getExtras() != null)) {
                        bitmap = ImageUtils.getBitmapFromActivityResult(context, requestCode, data, logger);
                    } else {
                        bitmap = ImageUtils.getBitmapFromActivityResult(context, requestCode, pictureUri, logger);
                    }

                    if (bitmap == null) {
                        logger.logWarning(new NullPointerException("Cannot set EHR picture because bitmap is null"), false, getClass());
                        logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                        return;
                    }

                    if (amiContainer != null) {
                        // Saves and displays the picture, with this fragment as the controller's
                        // callback target.
                        pictureController.setPatientPicture(bitmap, patientPicture, amiContainer, this);
                    } else {
                        logger.logError(new NullPointerException("AmiContainer is null when setting the patient picture"), getClass());
                    }
                } catch (AndamanFileNotFoundException e) {
                    logger.logWarning("Could not import patient picture because file not found", e, false, getClass());
                    logger.toast(e.getToastMessage(translationsController));
                } catch (InterruptedException | ExecutionException | IOException e) {
                    logger.logError("Could not import patient picture", e, getClass());
                    logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                }
        }
    }
    
    /**
     * Shows an OK dialog confirming the link; both iEHR dialogs use the tag iehr and this
     * fragment's tag as listener.
     */
    private void startIEHRSuccesfullConnexionDialog(){
        Bundle arguments = newBundle();
        arguments.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "Successful connection");
        arguments.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "Your are now linked to an hcp application");
        arguments.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        arguments.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "Ok");
        arguments.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.OK);

        SimpleDialog simpleDialog = SimpleDialog.newInstance(arguments);
        SimpleDialog.show(getAndamanActivity(), simpleDialog, "iehr", 3);
    }

    /**
     * Warning dialog for a failed send or an ERROR result.
     */
    private void startIEHRErrorConnexionDialog(){
        Bundle arguments = newBundle();
        arguments.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "Connexion error");
        arguments.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        arguments.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "Ok");
        arguments.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);

        SimpleDialog simpleDialog = SimpleDialog.newInstance(arguments);
        SimpleDialog.show(getAndamanActivity(), simpleDialog, "iehr", 3);
    }

    /**
     * Sends the first stored patient summary on an IO thread and shows a non-cancellable progress
     * dialog until it ends. Clearing the container first disposes any send still running, and its
     * doOnDispose dismisses that send's progress dialog.
     */
    public void sendPatientSummaryData(){

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.clear();

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.please_wait));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setIndeterminate(true);
        // The dialog cannot be cancelled by the user. It is dismissed when the send ends or is
        // disposed.
        progress.show();

        compositeDisposable.add(
                Maybe.fromCallable(
                        () -> {
                            // The Realm is opened inside the callable because Realm instances are
                            // bound to the thread that opens them, here the IO thread.
                            try(Realm realm = Realm.getDefaultInstance()) {
                                PatientSummary patientSummary =
                                        iEhrPatientSummaryController.queryFindFirst(realm);

                                return iehrController.sendPatientSummaryData(patientSummary);
                            }
                        }

                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(progress::dismiss)
                        .subscribe(
                                requestResult -> {
                                    // An OK result shows the success dialog and ERROR the warning;
                                    // any other result value only closes the progress dialog.
                                    progress.dismiss();
                                    switch (requestResult){
                                        case OK: startIEHRSuccesfullConnexionDialog(); break;
                                        case ERROR: startIEHRErrorConnexionDialog();break;
                                    }
                                },
                                throwable -> {
                                    // A thrown exception is logged and reported with the warning
                                    // dialog.
                                    progress.dismiss();
                                    logger.logError(new Exception("Could not send patient summary", throwable), getClass());
                                    startIEHRErrorConnexionDialog();
                                },
                                progress::dismiss
                        )
                );

    }

    /**
     * Forwards the scanned extras to the health care provider dialog; a null intent is ignored.
     */
    private void resultOk(Intent data) {
        if (data == null)
            return;
        FragmentManager supportFragmentManager = SingleInstances.getSupportFragmentManager();
        HealthCareProviderDialog healthCareProviderDialog =
                HealthCareProviderDialog.Companion.newInstance(data.getExtras());
        healthCareProviderDialog.setTargetFragment(this,
                HealthCareProviderDialog.REQUEST_HEALTHCAREPROVIDER_CODE);
        healthCareProviderDialog.show(supportFragmentManager, "healthCareProviderDialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_debug_info_email:
                RecordFragment fragment = this;
                // Opened through the handler rather than inside the menu callback.
                postToHandler(() -> fragment.openEhrDebugDialog());
                return true;
            case R.id.action_generate_report:
                logger.logDebug("Generate report", getClass());
                generateReport();
                return true;
            case R.id.action_merge_patient_overview:
                openPatientMerge();
                return true;
            case R.id.action_show_all_sections:
                showAllSections();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces the body with the report template selector for this record in the current language.
     */
    private void generateReport() {
        Bundle bundle = newBundle();
        bundle.putString("REPORT_TEMPLATE_LIST_EHR_ID_ARGUMENT", amiContainerUuid);
        bundle.putString("REPORT_TEMPLATE_LIST_LANGUAGE_ARGUMENT", translationsController.getCurrentLanguageCode());

        ReportTemplateSelectorFragment fragment = ReportTemplateSelectorFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }

    /**
     * Show-all is offered only for the grid and unrecognised types, report generation only to
     * testers, and merge only when the namespace is not duplicated.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.action_show_all_sections).setVisible(!"TIMELINE".equals(overviewType) && !"SHARE".equals(overviewType) && !"LIST".equals(overviewType));

        try (Realm realm = Realm.getDefaultInstance()) {
            menu.findItem(R.id.action_generate_report).setVisible(roleController.isTester(realm));
        }

        menu.findItem(R.id.action_merge_patient_overview).setVisible(!duplicateNamespace);
    }

    /**
     * Re-enables the floating button when the debug dialog appears.
     */
    private void openEhrDebugDialog() {
        DebugInfoDialog debugInfoDialog = DebugInfoDialog.newInstance(newBundle());
        debugInfoDialog.addOnShowListener(a -> {
            View fab = getFab();
            if (fab != null) {
                fab.setEnabled(true);
            }
        });
        DebugInfoDialog.show(getAndamanActivity(), debugInfoDialog, "DebugInfoDialog", null);

    }

    /**
     * Flips and persists the flag, pushes it to the current grid adapter under its lock, retitles
     * the menu item, then rebuilds.
     */
    private void showAllSections() {
        showAllSections = !showAllSections;
        preferenceController.putBoolean("show_all_sections", showAllSections);
        synchronized (overviewSectionAdapterLock) {
            if (gridOverviewSectionAdapter != null) {
                gridOverviewSectionAdapter.setShowAllSections(showAllSections);
            }
        }
        updateShowAllSectionsMenuItem();
        refreshFragment();
    }

    /**
     * Opens the drugs section in the two-tab encoding screen on its encoding tab; every other
     * section opens in SectionFragment.
     */
    public void openAmiContainerSection(String amiContainerUuid, Section section) {
        Bundle bundle = newBundle();
        AndamanFragment nextFragment;

        if ("section.drugs".equals(section.getId())) {
            bundle.putSerializable("section", section);
            bundle.putString(AMI_CONTAINER_UUID_ARGUMENT, amiContainerUuid);
            bundle.putString("DEFAULT_TAB_ENCODING", "BiEncodingFragment.encodingTab");
            nextFragment = BiEncodingFragment.newInstance(bundle);
        }
        else {
            bundle.putSerializable("section", section);
            bundle.putString(AMI_CONTAINER_UUID_ARGUMENT, amiContainerUuid);
            nextFragment = SectionFragment.newInstance(bundle);
        }

        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(nextFragment);
    }

    /**
     * Shows the URL in a bottom sheet web view instead of leaving the screen.
     */
    public void openWebUrlSection(String url) {
        Bundle bundle = newBundle();
        bundle.putString("URL_ARG", url);
        WebViewBottomSheetDialog.newInstance(bundle)
                .show(SingleInstances.getFragmentManagerController().getSupportFragmentManager(), "WebViewBottomSheetDialog");
    }


    /**
     * With marker.byPassSurveyDashboard, goes straight to the first survey whose form id matches
     * the section. This requires both a Tami for the section and the survey's AmiBase; otherwise a
     * snackbar asks for synchronisation. Without the marker, it opens the dashboard for all
     * sections of the family area that share this id.
     */
    public void openSurveyContainerSection(String amiContainerUuid, Section section) {
        Bundle bundle = newBundle();
        bundle.putString(AMI_CONTAINER_UUID_ARGUMENT, amiContainerUuid);

        if (markerController.hasMarker(section, "marker.byPassSurveyDashboard")) {
            bundle.putSerializable("section", section);
            AndamanFragment nextFragment = null;

            try (Realm realm = Realm.getDefaultInstance()) {
                // An empty form id leaves the list empty, which falls through to the
                // synchronisation snackbar.
                List<? extends Survey> surveys = Collections.emptyList();
                if (!NullUtils.isStringEmpty(section.getFormId())) {
                    surveys = surveyController.getSurveyById(realm, amiContainerUuid, section.getFormId()).createSnapshot();
                }

                if (surveys != null && !surveys.isEmpty()) {
                    Survey survey = surveys.get(0);
                    AmiBase amiBase = null;
                    if (survey != null) {
                        amiBase = amiBaseController.queryForId(survey.getAmiUuid());
                    }
                    Tami tami = amiDictController.tamiOfSection(section);

                    if (tami != null && amiBase != null) {
                        bundle.putString("amiUuidArgument", amiBase.getUuid());
                        bundle.putInt("indexSurvey", survey.getIndex());
                        bundle.putSerializable("EncodingController_TAMI", tami);
                        nextFragment = SurveyFragment.newInstance(bundle);
                        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(nextFragment);
                    }
                }
            }

            if (nextFragment == null) {
                logger.snackbar(translationsController.getTranslation("msgSurveyNeedSyncro"));
            }
        } else {
            Area area = guiDictController.getEhrArea(section.getFamily().getKey());
            List<Section> sectionList = guiDictController.getSectionsById(area, section.getId());
            // No matching section closes the fragment with an error rather than opening an empty
            // dashboard.
            if (sectionList.isEmpty()) {
                closeFragmentWithError();
                return;
            }
            bundle.putSerializable("sectionList", new ArrayList<>(sectionList));
            SurveyDashboardFragment surveyDashboardFragment = SurveyDashboardFragment.newInstance(bundle);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(surveyDashboardFragment);
        }
    }

    /**
     * Refuses merge for duplicated namespaces, which also hide the menu entry, and logs the
     * attempt.
     */
    private void openPatientMerge() {
        if (duplicateNamespace) {
            logger.logError(new IllegalFlowException("Accessed the merge dialog"), getClass());
            return;
        }

        Bundle bundle = newBundle();
        bundle.putString("PatientMergeFragment_AMICONTAINER_UUID", amiContainerUuid);

        AndamanFragment mergeFragment = PatientMergeFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(mergeFragment);
    }

    /**
     * Puts placeholder text on the header until refreshHeaders loads the real name, and translates
     * the four tab labels.
     */
    @Override
    public void translateLabels() {
        patientPicture.setContentDescription(translationsController.getTranslation("ipad.undefined"));
        username.setText(translationsController.getTranslation("ipad.undefined"));
        shareTextView.setText(translationsController.getTranslation("sharing"));
        timelineTextView.setText(translationsController.getTranslation("timeline"));
        sectionsTextView.setText(translationsController.getTranslation("sections"));
        overviewTextView.setText(translationsController.getTranslation("ipad.section.overview"));
    }

    @Override
    public void translateMenu() {
        menu.findItem(R.id.action_debug_info_email).setTitle(translationsController.getTranslation("ipad.menu.send.ehr.debug.info"));
        menu.findItem(R.id.action_merge_patient_overview).setTitle(translationsController.getTranslation("ipad.menu.merge.ehr"));
        menu.findItem(R.id.action_generate_report).setTitle(translationsController.getTranslation("patient.overview.generate.report"));

        updateShowAllSectionsMenuItem();
    }

    /**
     * The title describes the action: hide when all sections are shown, show otherwise.
     */
    private void updateShowAllSectionsMenuItem() {
        String translationKey = (showAllSections) ? "ipad.menu.hide.section" : "ipad.menu.show.section";
        menu.findItem(R.id.action_show_all_sections).setTitle(translationsController.getTranslation(translationKey));
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // Built with false, for use by onFabClick to order the section picker.
        sectionComparator = new SectionComparator(false);
    }

    /**
     * Reloads the container, recomputes duplicateNamespace and posts the merge item's visibility
     * through the handler, because the menu may not exist yet.
     */
    private void refreshAmiBases() {
        amiContainer = amiContainerController.queryForId(amiContainerUuid);

        try (Realm realm = Realm.getDefaultInstance()) {
            duplicateNamespace = amiContainerMappingEntryController.isDuplicateNamespace(realm, amiContainer);
        }

        postToHandler(() -> {
            if (menu != null) {
                MenuItem mergeItem = menu.findItem(R.id.action_merge_patient_overview);
                if (mergeItem != null) {
                    mergeItem.setVisible(!duplicateNamespace);
                }
            }
        });
    }

    /**
     * The whole refresh waits until the view is created, then reloads data, header and title and
     * rebuilds the content.
     */
    @Override
    public void refreshFragment() {
        postAfterViewCreatedToHandler(() -> {
            refreshAmiBases();
            refreshHeaders();
            setTitle();

            new RecordUIBuilderAsyncTask(this).execute();
        });
    }

    /**
     * Also refreshes the patients list fragment found under parentTag. A null controller means
     * injection has not run, so the call is logged and skipped.
     */
    @Override
    public void refreshFragment(AMI ami) {
        if(amiContainerController == null) {
            logger.logWarning(new NullPointerException(String.format("Could not refresh fragment for AMI %s with null AmiContainerController", ami)), getClass());
            return;
        }

        PatientsFragment listFragment = getFragmentByClassAndTag(PatientsFragment.class, parentTag);
        if (listFragment != null) {
            listFragment.refreshFragment(ami);
        }

        postAfterViewCreatedToHandler(() -> {
            refreshFragment();
        });
    }

    /**
     * The list fragment is refreshed even for a null AmiBase; this fragment rebuilds only for a
     * non-null one.
     */
    public void refreshFragmentOnRollback(AmiBase amiBase) {
        PatientsFragment listFragment = getFragmentByClassAndTag(PatientsFragment.class, parentTag);

        if (listFragment != null) {
            listFragment.refreshFragmentOnRollback(amiBase);
        }

        if(amiBase == null) return;

        postAfterViewCreatedToHandler(() -> {
            refreshFragment();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clearing the disposables dismisses any pending progress dialog through doOnDispose; share
     * listening stops with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        stopShareListening();
    }

    /**
     * Cancels partner loading under its lock so it cannot be replaced concurrently.
     */
    @Override
    public void onDestroy() {
        synchronized (partnerLock) {
            if (partnerTask != null) {
                partnerTask.cancel(true);
                partnerTask = null;
            }
        }
        super.onDestroy();
        ImageUtils.stripImageView(patientPicture, logger, getClass());
    }

    /**
     * Sections of importance 1 are always shown, so the floating button's picker leaves them out.
     */
    public boolean shouldAlwaysBeVisible(Section section) {
        return section != null && section.getImportance() == 1;
    }

    @Override
    public void onConfirmEhrDebug(String additionalText) {
        debugInfoController.createAndExecuteEhrDebugBuilder(this, amiContainer, additionalText, ZENDESK_ORIGIN);
    }

    /**
     * Stores the URI both in the field and in the arguments, so the extras injector restores it
     * after recreation.
     */
    @Override
    public void onUriGenerated(Uri pictureUri) {
        this.pictureUri = pictureUri;
        getArguments().putParcelable(PICTURE_URI, this.pictureUri);
    }

    @Override
    public AmiContainer getAmiContainer() {
        return amiContainer;
    }

    /**
     * A subsection with marker.webUrl makes the section open that URL; with several, the last one
     * found wins. Otherwise survey types open the survey flow and all others, UNKNOWN included,
     * open the section screen. A null section makes the click do nothing.
     */
    @Override
    public View.OnClickListener getOnSectionClickListener(Section section) {
        return v -> {
            if (section == null) {
                return;
            }

            String webUrl = null;
            for (SubSection subSection : NullUtils.safeMapValuesLoop(section.getSubSections())) {
                if (markerController.hasMarker(subSection, "marker.webUrl")) {
                    webUrl = markerController.valueOfMarker(subSection, "marker.webUrl");
                }
            }

            SectionType type = section.getType();
            if (NullUtils.isStringNotEmpty(webUrl)) {
                openWebUrlSection(webUrl);
            } else if (SectionType.UNKNOWN.equals(type)) {
                openAmiContainerSection(amiContainerUuid, section);
            } else if (SectionType.SURVEY.equals(type) || SectionType.SURVEY_EVENT.equals(type) || SectionType.SURVEY_TABLE.equals(type)) {
                openSurveyContainerSection(amiContainerUuid, section);
            } else {
                openAmiContainerSection(amiContainerUuid, section);
            }
        };
    }

    /**
     * Registers the adapter from the builder and clears its partners. The adapter lock is taken
     * before the partner lock, the same order as setScenarioSections.
     */
    @Override
    public void setAdapter(GridOverviewSectionAdapter gridOverviewSectionAdapter) {
        synchronized (overviewSectionAdapterLock) {
            this.gridOverviewSectionAdapter = gridOverviewSectionAdapter;

            synchronized (partnerLock) {
                if(this.gridOverviewSectionAdapter != null) {
                    this.gridOverviewSectionAdapter.setPartners(null);
                }
            }
        }
    }

    /**
     * Replaces the tile list searched by getIndexOfSection.
     */
    public void setTiles(List<OverviewSectionTile> tiles) {
        synchronized (overviewSectionAdapterLock) {
            this.gridTiles = tiles;
        }
    }

    @Override
    public boolean shouldShowAllSections() {
        return showAllSections;
    }

    /**
     * Gives builders a retriever bound to this fragment.
     */
    protected ViewBuilder.BuilderClientRetriever<RecordFragment> getBuilderClientRetriever() {
        return new BuilderClientRetriever(this);
    }

    /**
     * Offers a picker of the sections that can be added. In LIST mode every section is listed; in
     * other modes a section must pass the display filter and not be always visible. The list is
     * sorted, and sections whose translated names repeat are removed after the first. Choosing one
     * opens it the same way as a tile.
     */
    @Override
    public void onFabClick(AndamanFragment andamanFragment, View fabView) {
        List<Section> filteredSectionList = new ArrayList<>();
        List<String> filteredSectionNameList = new ArrayList<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar registrar = registrarController.getCurrentRegistrar(realm);

            for (DictFamily family : NullUtils.safeLoop(dictFamilyController.getAllFamilies())) {
                // The cast lets safeLoop accept the map's wildcard collection.
                for (Section section : NullUtils.safeLoop((Collection<? extends Section>) sections.get(family.getKey()))) {
                    if ("LIST".equals(overviewType) || (shouldDisplayFilterable(section, amiContainer, registrar).shouldDisplay(section) && !shouldAlwaysBeVisible(section))) {
                        filteredSectionList.add(section);
                    }
                }
            }
        }

        Collections.sort(filteredSectionList, sectionComparator);

        Set<String> seenListToAvoidDuplicates = new HashSet<>();
        // Removing duplicates through the iterator keeps filteredSectionList and the name array
        // index-aligned, so the dialog's which index picks the right section. Example: sorted
        // sections A, B, C where A and C translate to the same name give names [A, B] and sections
        // [A, B].
        for (Iterator<Section> sectionIterator = filteredSectionList.iterator(); sectionIterator.hasNext();) {
            Section section = sectionIterator.next();
            String name = translationsController.getTranslation(section.getId());
            if (seenListToAvoidDuplicates.add(name)) {
                filteredSectionNameList.add(name);
            } else {
                sectionIterator.remove();
            }
        }

        final String[] sectionList = filteredSectionNameList.toArray(new String[filteredSectionNameList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        String title = translationsController.getTranslation("ipad.sections.title");

        builder.setTitle(title);
        builder.setItems(sectionList, (dialog, which) -> {
            dialog.dismiss();

            Section section = filteredSectionList.get(which);
            SectionType type = section.getType();
            if (SectionType.UNKNOWN.equals(type)) {
                openAmiContainerSection(amiContainerUuid, section);
            } else if (SectionType.SURVEY.equals(type) || SectionType.SURVEY_EVENT.equals(type) || SectionType.SURVEY_TABLE.equals(type)) {
                openSurveyContainerSection(amiContainerUuid, section);
            } else {
                openAmiContainerSection(amiContainerUuid, section);
            }

            logger.logDebug(String.format("Opening section %s", section.getId()), RecordFragment.class);
            logger.logAddSectionEvent(section.getId());
        });

        AlertDialog dialog = builder.create();
        // The dialog is shown only when it has a window to style.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_rectangle_white_rounded);
            dialog.show();
        }
    }

    /**
     * Any positive dialog button rebuilds the overview once the view exists.
     */
    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        postAfterViewCreatedToHandler(this::refreshFragment);
    }

    /**
     * Prepares the builder chosen by overviewType in the background, then posts view generation to
     * the handler. There it replaces the content, refreshes the grid adapter and marks the view
     * created.
     */
    static private class RecordUIBuilderAsyncTask extends UIBuilderAsyncTask<Void, Void, RecordFragment> {
        static final String PATIENT_OVERVIEW_FRAGMENT_DIALOG_GUI_TAG = "PATIENT_OVERVIEW_FRAGMENT_DIALOG_GUI_TAG";
        static final String PATIENT_OVERVIEW_FRAGMENT_TASK_GUI_TAG = "PATIENT_OVERVIEW_FRAGMENT_TASK_GUI_TAG";

        private RecordFragment recordFragment;

        RecordUIBuilderAsyncTask(RecordFragment recordFragment) {
            super(recordFragment);
            this.recordFragment = recordFragment;
        }

        /**
         * Drops the previous adapter first, so until setAdapter registers another, no stale
         * adapter is notified.
         */
        protected Void doInBackgroundSpecific(Void... voids) {
            synchronized (this.recordFragment.overviewSectionAdapterLock) {
                recordFragment.gridOverviewSectionAdapter = null;
            }

            ViewBuilder viewBuilder;
            // safeString keeps a null type from throwing; null, empty and unknown types fall to
            // the grid builder.
            switch (NullUtils.safeString(recordFragment.overviewType)) {
                case "TIMELINE":
                    viewBuilder = new TimelineViewBuilder(recordFragment.getBuilderClientRetriever());
                    break;
                case "SHARE":
                    viewBuilder = new ShareOverviewBuilder(recordFragment.getBuilderClientRetriever());
                    break;
                case "LIST":
                    viewBuilder = new OverviewSectionBuilder(this.recordFragment.guiDictController, this.recordFragment.translationsController, recordFragment.getBuilderClientRetriever(), this.recordFragment.dictFamilyController.getAllFamilies(), this.recordFragment.sections);
                    break;
                default:
                    viewBuilder = new GridOverviewViewBuilder(recordFragment.getBuilderClientRetriever(), recordFragment.dictFamilyController.getAllFamilies(), recordFragment.sections);
                    break;
            }

            try {
                // A BuilderStopException from prepare or generate ends the build quietly, leaving
                // the existing content.
                viewBuilder.prepare(recordFragment.getAndamanActivity());
                ViewBuilder finalVB = viewBuilder;
                recordFragment.postToHandler(() -> {
                    try {
                        // The old views are removed before the new ones are added, so a refresh
                        // replaces the content rather than appending to it.
                        recordFragment.mainContent.removeAllViews();
                        recordFragment.clearGeneratedViewsMap();

                        AndamanActivity activity = recordFragment.getAndamanActivity();

                        // Added before the generated view, so the duplicate warning sits above the
                        // sections.
                        addDuplicateNamespaceViewIfNeeded(activity, recordFragment.mainContent);
                        
                        BuildResult<View> result = finalVB.generate(activity, null);
                        // A failed build shows an error and closes the fragment without setting
                        // the tutorial flag or marking the view created.
                        if (!result.isSuccess()) {
                            recordFragment.logger.toast(recordFragment.translationsController.getTranslation("oopsAnErrorOccured"));
                            recordFragment.closeFragmentWithError();
                            return;
                        }

                        recordFragment.mainContent.addView(result.getResult());

                        synchronized (recordFragment.overviewSectionAdapterLock) {
                            if (recordFragment.gridOverviewSectionAdapter != null) {
                                recordFragment.gridOverviewSectionAdapter.notifyDataSetChanged();
                            }
                        }

                        recordFragment.launchTuto.set(true);
                        recordFragment.setViewCreated();
                    }
                    catch (BuilderStopException e) {
                        //Ignore view not attached
                    }
                });
            } catch (BuilderStopException e) {
                // Ignore view not attached
            }
            return null;
        }

        /**
         * Inflating with attachToRoot true returns mainContent itself, so findViewById searches
         * mainContent for the title.
         */
        private void addDuplicateNamespaceViewIfNeeded(AndamanActivity activity, LinearLayout mainContent) {
            if (!recordFragment.duplicateNamespace)
                return;

            String title = recordFragment.translationsController.getTranslation("duplicateNamespaceFound");
            View duplicateNamespaceView = LayoutInflater.from(activity).inflate(R.layout.record_duplicate_namespace, mainContent, true);
            TextView duplicateNamespaceTextView = duplicateNamespaceView.findViewById(R.id.record_duplicate_namespace_title);
            duplicateNamespaceTextView.setText(title);
        }

        @Override
        public String getDialogTag() {
            return PATIENT_OVERVIEW_FRAGMENT_DIALOG_GUI_TAG;
        }

        @Override
        public String getTaskTag() {
            return PATIENT_OVERVIEW_FRAGMENT_TASK_GUI_TAG;
        }
    }

    /**
     * Queues the GoogleFitOnBoardingDialog check once the view exists, unless the tutorial is
     * bypassed.
     */
    @Override
    protected List<Runnable> getRunnablesOnViewCreated() {
        if (byPassTuto) {
            return Collections.emptyList();
        }

        RecordFragment self = this;
        return Collections.singletonList((Runnable) () -> self.showGoogleFitOnBoarding());
    }

    /**
     * Shows the onboarding only when no showcase is running, it was not done before, the record is
     * the current registrar's own, the fit service is not connected and the device is online.
     */
    private void showGoogleFitOnBoarding() {
        if(showcaseController.getCurrentShowcase() == null
        && !preferenceController.getBoolean("googleFitOnBoardingDone", false)
        && registrarController.getSafeCurrentRegistrarUuid().equals(amiContainerUuid)
        && !googleFitController.isConnected()
        && ConnectivityUtils.isConnectedOrConnecting(MainApplication.getInstance())) {
            GoogleFitOnBoardingDialog googleFitOnBoardingDialog = GoogleFitOnBoardingDialog.newInstance(newBundle());
            GoogleFitOnBoardingDialog.show(getAndamanActivity(), googleFitOnBoardingDialog, "googleFitOnBoardingDialog", null);
        }
    }

    /**
     * Destroys the previous rules adapter before installing the new one; the nested synchronized
     * inside stopShareListening is allowed because Java monitors are reentrant.
     */
    public void setCotUserDetailsFromDetailsAdapter(RulesAdapter detailsAdapter) {
        synchronized (rulesAdapterLock) {
            this.stopShareListening();
            this.rulesAdapter = detailsAdapter;
            if(rulesAdapter != null) {
                rulesAdapter.setAsChangeListener();
            }
        }
    }

    /**
     * Destroys and forgets the rules adapter; called when the view is destroyed and before a new
     * adapter is set.
     */
    private void stopShareListening() {
        synchronized (rulesAdapterLock) {
            if(rulesAdapter != null) {
                rulesAdapter.destroy();
                rulesAdapter = null;
            }
        }
    }

    public Menu getMenu() {
        return this.menu;
    }

    public View getDocumentView() {
        return getGeneratedViewForTamiId("section.documents");
    }

    /**
     * Reads the field once, so the null check and the call use the same adapter even if the
     * builder replaces it meanwhile.
     */
    public RecyclerView getGridRecyclerView() {
        GridOverviewSectionAdapter adapter = gridOverviewSectionAdapter;
        return adapter == null ? null : adapter.getRecyclerView();
    }

    /**
     * Returns the position of the tile with this id in gridTiles, or -1 for a null id, a missing
     * tile or no tiles. Example: tiles [a, b, c] and id c give 2.
     */
    public int getIndexOfSection(String idSection) {
        if(idSection == null) {
            return -1;
        } else {
            int index = 0;
            for (OverviewSectionTile tile : NullUtils.safeLoop(gridTiles)) {
                if (idSection.equals(tile.getId())) {
                    return index;
                }
                index++;
            }
            return -1;
        }
    }

    /**
     * Disables partner loading in initFragment.
     */
    public boolean shouldShowPartners() {
        return false;
    }

    /**
     * Stores a copy of the list and clears the adapter's partners, taking the adapter lock before
     * the partner lock like setAdapter.
     */
    @Override
    public void setScenarioSections(List<ScenarioSectionDTO> list, boolean withDynamicSections) {
        synchronized (overviewSectionAdapterLock) {
            synchronized (partnerLock) {
                scenarioSections = NullUtils.safeArrayListCopy(list);
                if(gridOverviewSectionAdapter != null) {
                    gridOverviewSectionAdapter.setPartners(null);
                }
            }
        }
    }

    public View getAdministrationView() {
        return getGeneratedViewForTamiId("section.administration");
    }

    @Override
    public FloatingActionButtonBuilder.FabListener getFabListener() {
        return this;
    }

    @Override
    public AndamanFragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return PATIENT_OVERVIEW_FRAGMENT_TAG;
    }
}
