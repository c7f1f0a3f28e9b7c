/*
 * Shows the patient records in a RecyclerView whose adapter is built from a snapshot of all
 * AmiContainerCache rows, filtered by the archive and phantom preferences and sorted by the
 * comparator saved in preferences. initFragmentView needs the Realm view model created in
 * initFragment and the controllers injected in initControllers, and initFieldsFromArgs restores
 * the comparator the adapter sorts with. Menu toggles, sort choices, archiving, demo-record
 * callbacks and bus events mostly end in sortList, which builds a fresh adapter and copies its
 * items into the one already bound. Menu items also start background tasks for import, export,
 * demo and test records and duplicate merging, and dialogs report back through the listener
 * interfaces this class implements.
 */
package com.mirovan.android.modules.patients.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.R;
import com.mirovan.android.common.filter.AmiContainerCacheFilter;
import com.mirovan.android.common.intent.IntentForResultFactory;
import com.mirovan.android.common.ui.AndamanBanner;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanSwipeRefreshLayout;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.SearchableMenuHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheFirstNameComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheLastNameComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheModificationComparator;
import com.mirovan.android.exceptions.PermissionException;
import com.mirovan.android.library.core.bus.AmiContainerCacheMergeEvent;
import com.mirovan.android.library.core.bus.AmiContainerDeleteEvent;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Banner;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.patients.EhrExportTaskV2;
import com.mirovan.android.modules.patients.EhrImportTaskV2;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.showcase.entity.OverviewShowcase;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.UserPrefKey;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * It displays a list of the Patients created or synced in the App.
 */
public class PatientsFragment extends AndamanFragment implements
        AddPatientDialog.AddPatientDialogListeners,
        ArchiveOrDeletePatientDialog.ArchivePatientDialogListeners,
        FloatingActionButtonBuilder.FabListener,
        DemoEhrAsyncTask.DemoEhrTaskListener,
        GenericDialogFragmentListeners.DialogPositiveActionListeners,
        PatientsSearchable.PatientsSearchableFragment {

    /**
     * Tag returned by getFragmentTag; BOTTOM_PADDING_ARG is the argument key the extra injector
     * reads into bottomPadding.
     */
    public static final String PATIENTS_FRAGMENT_TAG = "PATIENTS_FRAGMENT_TAG";
    public static final String BOTTOM_PADDING_ARG = "BOTTOM_PADDING_ARG";

    /**
     * An object used as lock to prevent concurrent modifications of the Patients list from
     * occurring.
     */
    protected final Object amiContainerCacheListLock = new Object();

    /**
     * Bound view that provides both the list and the swipe-refresh layout used for
     * pull-to-refresh.
     */
    @BindView(R.id.patients_list)
    protected EnhancedRecyclerViewHeaders enhancedRecyclerViewHeaders;

    @BindView(R.id.patients_banner)
    protected AndamanBanner bannerView;

    @BindView(R.id.patients_list_root)
    protected LinearLayout linearLayout;

    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected EventBus eventBus;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected AmiBaseController amiBaseController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected AmiContainerController amiContainerController;
    /**
     * Receives the overview showcase from the view-created runnables, outside debug builds.
     */
    @Inject
    protected ShowcaseController showcaseController;
    /**
     * Finds duplicate patients for MergeAsyncTask, which reaches it through the fragment
     * reference.
     */
    @Inject
    protected AmiContainerMergeController amiContainerMergeController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected RegistrarController registrarController;
    /**
     * Supplies the last banner that checkIfBannerNeededOrNot may display.
     */
    @Inject
    protected BannerController bannerController;
    /**
     * Looked up for a banner-dismissal entry; no entry for the last banner's id means the banner
     * is shown.
     */
    @Inject
    protected UserPrefController userPrefController;
    /**
     * Asked in translateMenu whether the current user is an admin; the backup item is hidden
     * otherwise.
     */
    @Inject
    protected RoleController roleController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected PreferenceController preferenceController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected RuleController ruleController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected DeviceController deviceController;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected FlexibleListenerHelper flexibleListenerHelper;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected DynamicLinkHandler dynamicLinkHandler;
    /**
     * Dependency injected by Square's dagger.
     */
    @Inject
    protected MenuController menuController;
    /** The adapter used by {@link #enhancedRecyclerViewHeaders}. */
    protected NewPatientAdapter adapter;
    /**
     * The {@link AmiContainerCacheComparator} used to sort the recyclerview.
     */
    protected AmiContainerCacheComparator comparator;

    /**
     * Whether to display the fragment with padding at the bottom or not. Injected from the
     * {@link #BOTTOM_PADDING_ARG} argument.
     */
    protected boolean bottomPadding = false;
    /** The filter used to filter the list of patients on this fragment. */
    protected AmiContainerCacheFilter amiContainerCacheFilter;
    /**
     * Holds the Realm the adapter is built from; its getRealmOrNull result is checked before every
     * rebuild.
     */
    private RealmViewModel realmViewModel;

    /**
     * Creates a new instance of this fragment.
     *
     * @param args
     *         The arguments that will be injected by Dart.
     * @return An instance of this fragment.
     */
    public static PatientsFragment newInstance(Bundle args) {
        // The given bundle is modified in place, so the caller's args also gain these entries.
        PatientsFragment patientsFragment = new PatientsFragment();
        args.putInt("layoutId", R.layout.section_patients);
        args.putInt("menuId", R.menu.patients_menu);
        // Always forced to true here, whatever value the caller may have put under this key.
        args.putBoolean(BOTTOM_PADDING_ARG, true);
        patientsFragment.setArguments(args);
        return patientsFragment;
    }

    public EnhancedRecyclerViewHeaders getEnhancedRecyclerViewHeaders() {
        return enhancedRecyclerViewHeaders;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Register
        eventBus.register(this);
        // ViewModelProviders returns the same RealmViewModel for this fragment across
        // configuration changes; initFragmentView dereferences it, so this must run before the
        // view is built.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initFragment so the bus stops delivering events to a
        // destroyed fragment.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initControllers() {
        // The injected fields stay null until this call; refreshFragment checks
        // amiContainerController for that case.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        // createAdapter also replaces amiContainerCacheFilter, which sortList and translateMenu
        // read later.
        adapter = createAdapter(realmViewModel.getRealm());
        // Init recycler view
        enhancedRecyclerViewHeaders.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        enhancedRecyclerViewHeaders.setAdapter(adapter);

        // Added once to this adapter; later refreshes copy items into the same adapter, so this
        // listener keeps working.
        adapter.addListener(new PatientClickListener(newBundle(), adapter));

        // Floating action button.
        setFab(new FloatingActionButtonBuilder(this));

        // Marks the view as ready before the refresh listener is attached and the root view
        // returned.
        setViewCreated();

        // Add a swipe refresh listener to the swipe refreshing layout
        enhancedRecyclerViewHeaders.getSwipeRefreshLayout().setOnRefreshListener(() -> this
                .startSynchro());

        return rootView;
    }

    /***
     * Starts the full synchronisation
     */
    private void startSynchro() {
        // When offline, the spinner is cleared at once, which also refreshes the list, and no
        // synchronisation event is posted.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController,
                logger)) {
            setRefreshing(false);
            return;
        }

        // Starts the synchronization
        eventBus.post(SynchroStartEvent.builder()
                .synchroType(SynchroType.FULL)
                .source(EventSource.builder()
                        .clazz(getClass())
                        .tag("menu")
                        .build())
                .build());
    }

    /**
     * A way to set the status of the {@link SwipeRefreshLayout}. The fact that it is done here
     * instead of directly by the {@link SwipeRefreshLayout} is that it allows us to do more than
     * just display/hide the {@link SwipeRefreshLayout}. For example, we refresh the list when
     * the {@link SwipeRefreshLayout} stops refreshing.
     *
     * @param refreshing
     *         Whether the {@link SwipeRefreshLayout} should be displayed or not.
     */
    public void setRefreshing(boolean refreshing) {
        // Either the bound list or its swipe layout may still be null, for instance before the
        // view exists; the call is then ignored.
        if (enhancedRecyclerViewHeaders == null) {
            return;
        }
        final AndamanSwipeRefreshLayout swipeRefreshLayout = enhancedRecyclerViewHeaders
                .getSwipeRefreshLayout();
        if (swipeRefreshLayout == null) {
            return;
        }

        // Posting onto the view's queue moves the work to the UI thread, since onInOutEvent runs
        // on whatever thread posted the bus event.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // When we finish the synch, we need to refresh the list.
                if (!refreshing) {
                    // The list is rebuilt only when refreshing stops, before the spinner is
                    // hidden, so the finished sync's data becomes visible.
                    refreshAmiContainerCacheList();
                }
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private NewPatientAdapter createAdapter(Realm realm) {
        // Held while the filter field is replaced and the list is built; refreshFragment calls in
        // while already holding this lock, which works because Java monitors are reentrant.
        synchronized (amiContainerCacheListLock) {
            // The archive toggle default here is SHOW_ALL_SECTIONS_DEFAULT, while translateMenu
            // reads the same key with SHOW_ARCHIVED_EHR_DEFAULT.
            boolean showArchivedEhr = preferenceController.getBoolean("show_archived_ehr",
                    Preferences.SHOW_ALL_SECTIONS_DEFAULT);
            boolean showPhantomsEhr = preferenceController.getBoolean("show_phantoms_ehr",
                    Preferences.SHOW_PHANTOMS_EHR_DEFAULT);

            // A new filter is built on each call from the current preferences and the current
            // registrar's cache id, so toggles take effect on the next rebuild.
            amiContainerCacheFilter = new AmiContainerCacheFilter(
                    registrarController.getAmiContainerCacheIdOfCurrentRegistrar(realm),
                    showPhantomsEhr,
                    showArchivedEhr,
                    amiBaseController, amiContainerCacheController);

            // The Realm snapshot is copied into a plain ArrayList so Collections.sort can reorder
            // it; with no comparator the query order is kept.
            List<AmiContainerCache> list = new ArrayList<>(amiContainerCacheController.queryForAll(realm)
                    .createSnapshot());
            if (comparator != null) {
                Collections.sort(list, comparator);
            }

            // Clicking a patient opens its record through PatientOpener with the "SHARE" argument;
            // the comparator and padding flag are passed on to the adapter too.
            return NewPatientAdapter.makeAdapter(
                    list, amiContainerCacheFilter,
                    (amiContainerCacheClicked) -> new PatientClickListener.PatientOpener(
                            newBundle(), preferenceController)
                            .openRecordFragment(amiContainerCacheClicked, "SHARE"),
                    amiContainerCacheController, translationsController, ruleController,
                    comparator, bottomPadding);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutEvent(InOutEvent inOutEvent) {
        // Only the end or abort of a synchronisation matters here; every other action is ignored.
        switch (inOutEvent.getAction()) {
            case END_SYNCHRO:
            case ABORT_SYNCHRO:
                setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Now that the options menu has been created, we can set the search view.
        SearchableMenuHelper helperSearch = new SearchableMenuHelper();
        // The search view can only be wired after super has filled the menu, because it is found
        // by the action_search id.
        helperSearch.refreshSearch(new PatientsSearchable(this), menu, R.id.action_search, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        // Handle item selection

        try (Realm realm = Realm.getDefaultInstance()) {
            switch (item.getItemId()) {
                case R.id.action_display_archives:
                    // Flips the stored flag, for example false becomes true, and saves it before
                    // createAdapter reads it back into a new filter.
                    boolean showArchivedEhr = !preferenceController.getBoolean("show_archived_ehr",
                            Preferences.SHOW_ALL_SECTIONS_DEFAULT);
                    preferenceController.putBoolean("show_archived_ehr",
                            showArchivedEhr);
                    if (realmViewModel != null) {
                        Realm realmOrNull = realmViewModel.getRealmOrNull();
                        if (realmOrNull != null) {
                            // The temporary adapter is only a source of items; the bound adapter
                            // receives the copy through updateDataSet, so it and its click
                            // listener stay in place.
                            NewPatientAdapter newAdapter = createAdapter(realmOrNull
                                    );
                            adapter.updateDataSet(newAdapter.getItemsCopy(false));
                        }
                    }

                    // Re-reads the flipped preference to switch the item between its show and hide
                    // labels.
                    translateMenu();
                    returnValue = true;
                    break;

                case R.id.action_display_phantoms:
                    // Same flip-and-rebuild as the archive toggle, for the phantom records
                    // preference.
                    boolean showPhantomsEhr = !preferenceController.getBoolean("show_phantoms_ehr",
                            Preferences.SHOW_PHANTOMS_EHR_DEFAULT);
                    preferenceController.putBoolean("show_phantoms_ehr",
                            showPhantomsEhr);
                    if (realmViewModel != null) {
                        Realm realmOrNull = realmViewModel.getRealmOrNull();
                        if (realmOrNull != null) {
                            NewPatientAdapter newAdapter = createAdapter(realmOrNull
                                    );
                            adapter.updateDataSet(newAdapter.getItemsCopy(false));
                        }
                    }

                    translateMenu();
                    returnValue = true;
                    break;

                case R.id.action_import_data:
                    importEhrFromBackup();
                    returnValue = true;
                    break;

                case R.id.action_export_data:
                    // The export task gets this fragment and is started with no parameters.
                    new EhrExportTaskV2(this).execute();
                    returnValue = true;
                    break;

                case R.id.action_ehrs_demo:
                    checkDemoEhr();
                    returnValue = true;
                    break;

                case R.id.action_generate_test_ehrs:
                    generateTestingEhrs();
                    returnValue = true;
                    break;

                // Consumed here because the search view set up in onCreateOptionsMenu handles the
                // actual searching.
                case R.id.action_search:
                    returnValue = true;
                    break;

                case R.id.action_merge_duplicates:
                    mergeDuplicates();
                    returnValue = true;
                    break;

                case R.id.action_sort_by_lastname:
                    // The comparator is saved to preferences so initFieldsFromArgs restores the
                    // same order next time the fragment is created.
                    comparator = new AmiContainerCacheLastNameComparator(
                            registrarController.getAmiContainerIdOfCurrentRegistrar(realm), false);
                    comparator.saveToPrefs(preferenceController);
                    translateMenu();
                    returnValue = true;
                    sortList();
                    break;

                case R.id.action_sort_by_firstname:
                    // Unlike the other sort cases, the list is rebuilt before translateMenu, so
                    // the menu reads the new filter's flags.
                    comparator = new AmiContainerCacheFirstNameComparator(
                            registrarController.getAmiContainerIdOfCurrentRegistrar(realm), false);
                    comparator.saveToPrefs(preferenceController);
                    sortList();
                    translateMenu();
                    returnValue = true;
                    break;

                case R.id.action_sort_by_modification:
                    comparator = new AmiContainerCacheModificationComparator(
                            registrarController.getAmiContainerIdOfCurrentRegistrar(realm), true);
                    comparator.saveToPrefs(preferenceController);
                    translateMenu();
                    returnValue = true;
                    sortList();
                    break;

                // False lets other handlers process item ids this fragment does not know.
                default:
                    returnValue = false;
                    break;
            }
        }
        return returnValue;
    }

    private void sortList() {
        // Does nothing until the view model has an open Realm and the adapter exists, for example
        // before initFragmentView has run.
        if (realmViewModel == null) {
            return;
        }
        Realm realmOrNull = realmViewModel.getRealmOrNull();
        if (realmOrNull == null) {
            return;
        }
        if (adapter != null) {
            NewPatientAdapter newAdapter = createAdapter(realmOrNull
                    );
            adapter.updateDataSet(newAdapter.getItemsCopy(false));
            // The filter was just replaced by createAdapter, so these visibilities follow the
            // preferences it was built from.
            setMenuItemVisibility(R.id.action_display_archives, amiContainerCacheFilter.isArchivedEHRs());
            setMenuItemVisibility(R.id.action_display_phantoms, amiContainerCacheFilter.isPhantomEHRs());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user cancelled the activity, we do nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // If the activity did not returned that everything was fine, we log this and do
        // nothing.
        else if (resultCode != Activity.RESULT_OK) {
            // Any result other than OK or CANCELED is logged as a PermissionException and
            // otherwise ignored.
            logger.logError(new PermissionException("Result code was not OK."), getClass());
            return;
        }

        // Request code of the backup document search
        if (requestCode == IntentUtils.REQUEST_BACKUP_DOCUMENT) {
            // Search backup files in the content of the intent
            Uri uriToBackupFile = data.getData();

            // We then execute the asynchronous task that will parse the backuped EHRs.
            this.importBackupFileWithoutConfirmation(uriToBackupFile);
        }
    }

    public void mergeDuplicates() {
        // The task holds this fragment weakly, so it ends quietly if the fragment is gone before
        // it runs.
        new MergeAsyncTask(this).execute();
    }

    public void importEhrFromBackup() {

        // Create the Intent to open the System file explorer.
        IntentUtils.IntentForResult intent = IntentForResultFactory.buildSearchBackupDocumentIntentForResult();

        // When no installed app can handle the intent, a translated toast is shown instead.
        if (!IntentUtils.dispatchIntent(this, intent)) {
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }
    }

    /**
     * Adding and refreshing both rebuild the whole list from the database, so a new record appears
     * in its sorted position.
     */
    public void addAmiContainerCacheAndRefreshList() {
        sortList();
    }

    public void refreshAmiContainerCacheList() {
        sortList();
    }

    /**
     * When an AmiContainerCache is merged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAmicontainerCacheMerge(AmiContainerCacheMergeEvent ignored) {
        // Delivered on the main thread, so the rebuild can touch the adapter directly.
        refreshAmiContainerCacheList();
    }

    /**
     * Generates the demo EHRs or deletes them, depending on whether they were generated or not.
     */
    private void checkDemoEhr() {
        // The default argument is evaluated first on every call, so the demo query runs and may
        // rewrite the preference before it is read; a stored true deletes the demo records,
        // otherwise they are generated.
        if (preferenceController.getBoolean("demoEhrGenerated", setDemoEhrGeneratedPref())) {
            deleteDemoEhrs();
        } else {
            generateDemoEhrs();
        }
    }

    /**
     * Modify the demo memorized in the preferences (true if there is any demo EHR to display,
     * false otherwise).
     */
    private boolean setDemoEhrGeneratedPref() {
        // Returns true only when the query gives a non-empty list, and stores the same value; a
        // null or empty list stores false.
        List<?> uuid;
        boolean isDemoEhrgenerated = false;
        try {
            uuid = amiContainerController.getDemoAmiContainersFromDB();
            if (uuid != null && !uuid.isEmpty()) {
                preferenceController.putBoolean("demoEhrGenerated", true);
                isDemoEhrgenerated = true;
            } else {
                preferenceController.putBoolean("demoEhrGenerated", false);
            }
        } catch (AndamanSQLException e) {
            // On a database error the preference is left unchanged and false is returned.
            logger.logError("Could not retrieve demo ehrs from db", e, getClass());

        }
        return isDemoEhrgenerated;
    }

    // region Demo EHRs (insertion/deletion).

    /**
     * Generates the demo EHRs, but only if the user is connected.
     */
    private void generateDemoEhrs() {
        // If there is no connectivity, we tell it to the user.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            // With no connectivity the task is not started; the translated message is logged at
            // debug level and toasted.
            String message = translationsController.getTranslation("ipad.error.network.obligatory");
            logger.logDebug(message, getClass());
            logger.toast(message);
            return;
        }

        logger.logDemoEhrEvent("generate");
        // True asks the task to generate; the activity and this fragment's tag go with it, and
        // onDemoEhrsInserted updates the preference and label.
        new DemoEhrAsyncTask(getActivity(), getTag(), true).execute();
    }

    /** Deletes the demo EHRs. */
    private void deleteDemoEhrs() {
        logger.logDemoEhrEvent("delete");
        // False asks the task to delete; onDemoEhrsDeleted resets the preference and the menu
        // label.
        new DemoEhrAsyncTask(getActivity(), getTag(), false).execute();
    }

    private void generateTestingEhrs() {
        // Runs in a background task that keeps a reference to this fragment.
        new TestEhrInsertionAsyncTask(this).execute();
    }
    // endregion

    // region Floating Action Button methods.

    @Override
    public void onFabClick(AndamanFragment tempFragmentInstance, View fab) {

        // Post a notification badge event.
        eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.NOTIFICATION, 15L, true));

        // The badge event is posted first, then the add-patient dialog is shown.
        this.addPatient();
    }

    /** Shows the dialog to add a patient. */
    private void addPatient() {
        final View fab = getFab();

        // Disables the FAB to prevent the user from pressing twice.
        if (fab != null) {
            // Disabling blocks a second tap from opening another dialog; the show listener enables
            // the button again once the dialog appears.
            fab.setEnabled(false);
        }

        AddPatientDialog addPatientDialog = AddPatientDialog.newInstance(newBundle());

        if (fab != null) {
            addPatientDialog.addOnShowListener(dialog -> fab.setEnabled(true));
        }

        // No extra argument is passed to show; the dialog reports back through
        // AddPatientDialogListeners.
        AddPatientDialog.show(getAndamanActivity(), addPatientDialog, "AddPatientDialog", null);
    }

    /**
     * Archive or unarchive the amiContainer associated with amiContainerCache
     *
     * @param amiContainerCache
     *         The amiContainerCache selected for archiving
     * @param isArchived
     *         Is the user clicking on archive
     */
    private void archiveAmiContainer(final AmiContainerCache amiContainerCache, boolean isArchived) {
        // A null cache, for example when the primary-key lookup finds nothing, leaves the record
        // unchanged.
        if (amiContainerCache == null) {
            return;
        }
        try {
            String uncomitedToUn;
            // The word only fills the error messages below.
            if (isArchived) {
                uncomitedToUn = "archiving";
            } else {
                uncomitedToUn = "unarchiving";
            }

            // A cache row with no container id cannot be archived; it is logged and deleted
            // instead.
            if (amiContainerCache.getAmiContainerUuid() == null) {
                logger.logError(new NullPointerException(String.format(
                        "AmiContainer UUID of AmiContainerCache selected for %s is null", uncomitedToUn)), getClass());

                amiContainerCacheController.delete(amiContainerCache);
                return;
            }

            final AmiContainer amiContainer = amiContainerController.queryForId(amiContainerCache
                    .getAmiContainerUuid());

            // Same handling when the id points to a container that no longer exists: the row is
            // deleted rather than archived.
            if (amiContainer == null) {
                logger.logError(new NullPointerException(String.format("AmiContainer linked to " +
                        "AmiContainerCache (by UUID) selected for %s is null", uncomitedToUn)), getClass());

                amiContainerCacheController.delete(amiContainerCache);
                return;
            }

            // Archiving a demo record deletes its container outright in a batch; unarchiving a
            // demo record takes the normal path below.
            if (amiContainerController.isDemoEhr(amiContainer) && isArchived) {
                logger.logDemoEhrEvent("delete");
                amiContainerController.callBatchTasks(() -> {
                    amiContainerController.delete(amiContainer);
                    return null;
                });
                return;
            }
            // Every rule of this EHR is disabled, whether it is being archived or unarchived.
            try (Realm realm = Realm.getDefaultInstance()) {
                for (Rule rule : ruleController.findForEhr(realm, amiContainer.getUuid()).getAllRules()) {
                    ruleController.setRuleEnabled(rule, false);
                }
            }

            final AmiBase ami;
            // The archive state is stored as a new AmiBase with key "ami.isArchived" and value
            // "YES" or "NO", and the cache row is updated from it so the list filter sees the
            // change.
            ami = amiBaseController.createAmiBase(amiContainer, "ami.isArchived",
                                    isArchived ? "YES" : "NO", null, false);
            amiContainerCacheController.updateAmiContainerCacheWithAmiBase(amiContainerCache, ami);
        } catch (AndamanException e) {
            // Steps already done stay done; for example rules disabled above remain disabled if
            // createAmiBase throws.
            logger.logError(e, getClass());
            return;
        }
    }

    /**
     * Called when the user chose to unarchive the EHR.
     *
     * @param amiContainerCache
     *         The amiContainerCache associated to the archived EHR.
     */
    private void onUnarchiveClick(AmiContainerCache amiContainerCache) {
        // The unarchive event is logged before the state change, even if the change then fails.
        logger.logUnarchiveRecordEvent();
        archiveAmiContainer(amiContainerCache, false);
    }

    /**
     * Called when the user chose to archive the EHR.
     *
     * @param amiContainerCache
     *         The amiContainerCache associated to the archived EHR.
     */
    private void onArchiveClick(AmiContainerCache amiContainerCache) {
        logger.logArchiveRecordEvent();
        archiveAmiContainer(amiContainerCache, true);
    }

    /**
     * Opens the RecordFragment of the given patient.
     *
     * @param amiContainerCache
     *         The amiContainerCache associated with the RecordFragment that will be opened.
     */
    private void openPatientOverviewForPatient(AmiContainerCache amiContainerCache) {

        /*
         * If the AmiContainerCache itself or its uuid is null, there's a problem that should not
         * happen. It is only here for safety reasons.
         */
        if (amiContainerCache == null || amiContainerCache.getAmiContainerUuid() == null) {
            // Logged as a NullPointerException and the navigation is skipped.
            logger.logError(new NullPointerException("Cannot open new amiContainerCache " +
                    "because it is null or its uuid is null"), getClass());
            return;
        }

        Bundle bundle = this.newBundle();
        // RecordFragment finds its patient by this container uuid.
        bundle.putString("amiContainerUuid", amiContainerCache.getAmiContainerUuid());

        // Replace the body frame fragment with the RecordFragment
        RecordFragment nextFragment = RecordFragment.newInstance(bundle);

        // Replaces the body frame, so this list leaves the screen.
        SingleInstances.getFragmentManagerController()
                .replaceBodyFrameFragment(nextFragment);
    }

    // endregion

    @Override
    public void translateLabels() {
        // Sets the screen title and the message the list shows when it has no items.
        this.setTitle(translationsController.getTranslation("ipad.ehr.list.title"));

        enhancedRecyclerViewHeaders.setEmptyMessage(translationsController.getTranslation
                ("noElements"));
    }

    @Override
    public void translateMenu() {
        // Called from menu handlers and callbacks that may run before the menu exists; nothing is
        // labelled then.
        if (menu == null) {
            return;
        }

        menu.findItem(R.id.action_search).setTitle(translationsController.getTranslation("ipad" +
                ".search"));

        menu.findItem(R.id.action_sort_by).setTitle(translationsController.getTranslation("menu" +
                ".ehr.sort.by"));

        // Each sort item shows whether its comparator type is the active one, found by instanceof
        // on the current comparator.
        AmiContainerCacheComparator comparator = this.comparator;
        menu.findItem(R.id.action_sort_by_firstname).setTitle(menuController.getSortMenuLabel
                ("ami.firstName",
                comparator instanceof AmiContainerCacheFirstNameComparator, false));

        menu.findItem(R.id.action_sort_by_lastname).setTitle(menuController.getSortMenuLabel
                ("ami.lastName",
                comparator instanceof AmiContainerCacheLastNameComparator, false));

        menu.findItem(R.id.action_sort_by_modification).setTitle(menuController.getSortMenuLabel
                ("menu.sort.lastModif",
                comparator instanceof AmiContainerCacheModificationComparator, true));

        // As in checkDemoEhr, the demo query runs on every call through the default argument, so
        // the label follows what is in the database.
        menu.findItem(R.id.action_ehrs_demo).setTitle(translationsController.getTranslation
                (preferenceController.getBoolean("demoEhrGenerated", setDemoEhrGeneratedPref()) ?
                        "menu.ehr.suppress.demo.ehr" : "menu.ehr.generate.demo.ehr"));

        menu.findItem(R.id.action_generate_test_ehrs).setTitle(translationsController.getTranslation
                ("menu.ehr.generate.set"));

        menu.findItem(R.id.action_merge_duplicates).setTitle(translationsController.getTranslation
                ("findDuplicates"));

        menu.findItem(R.id.action_backup).setTitle(translationsController.getTranslation("backupNotifTitle"));

        menu.findItem(R.id.action_import_data).setTitle(translationsController.getTranslation("menuImportData"));
        menu.findItem(R.id.action_export_data).setTitle(translationsController.getTranslation("menuExportData"));
        // The backup item is hidden for non-admins; this code never sets it visible again.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (!roleController.isAdmin(realm)) {
                menu.findItem(R.id.action_backup).setVisible(false);
            }
        }

        String archivedLabel;
        // The label offers the opposite of the current state: "hide" while archives are shown,
        // "show" while they are hidden.
        if (preferenceController.getBoolean("show_archived_ehr", Preferences
                .SHOW_ARCHIVED_EHR_DEFAULT)) {
            archivedLabel = translationsController.getTranslation("menu.archive.hide");
        } else {
            archivedLabel = translationsController.getTranslation("menu.archive.show");
        }
        menu.findItem(R.id.action_display_archives).setTitle(archivedLabel);
        String phantomsLabel;
        if (preferenceController.getBoolean("show_phantoms_ehr", Preferences.SHOW_PHANTOMS_EHR_DEFAULT)) {
            phantomsLabel = translationsController.getTranslation("hidePhantomsMenu");
        } else {
            phantomsLabel = translationsController.getTranslation("showPhantomsMenu");
        }
        menu.findItem(R.id.action_display_phantoms).setTitle(phantomsLabel);

        // createAdapter sets the filter before returning the adapter, so a non-null adapter means
        // the filter is non-null too.
        if (adapter != null) {
            setMenuItemVisibility(R.id.action_display_archives, amiContainerCacheFilter.isArchivedEHRs());
            setMenuItemVisibility(R.id.action_display_phantoms, amiContainerCacheFilter.isPhantomEHRs());
        }
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Needs the injected preference and registrar controllers; a null comparator from
            // preferences leaves the list in query order.
            comparator = AmiContainerCacheComparator.getFromPrefs(preferenceController,
                    registrarController.getAmiContainerIdOfCurrentRegistrar(realm));
        }
    }

    @Override
    public void refreshFragment(AMI ami) {
        // Skipped while the fragment is being destroyed and before injection has filled the
        // controllers.
        if (isInOnDestroyed()) {
            return;
        }
        if (amiContainerController == null) {
            return;
        }
        AmiContainer amiContainer = amiContainerController.getByAmi(ami);
        final String amiContainerUUID = amiContainer == null ? null : amiContainer.getUuid();
        // The log records which of the three values was null, each as true or false.
        if (ami == null || amiContainer == null || amiContainerUUID == null) {
            logger.logError(new NullPointerException
                    (String.format("Trying to refresh fragments with a null value (true means " +
                                    "null value): AMI %s AmiContainer %s AmiContainerUUID %s",
                            ami == null, amiContainer == null, amiContainerUUID == null)), getClass
                    ());
            return;
        }
        // Takes the same lock createAdapter takes again; reentrancy makes the nested acquisition
        // succeed.
        synchronized (amiContainerCacheListLock) {
            sortList();
        }
    }

    public void refreshFragmentOnRollback(AmiBase amiBase) {
        // Refreshes only when the rolled-back AmiBase still resolves to a container.
        if (amiBaseController.getShallowAmiContainer(amiBase) == null) {
            return;
        }
        sortList();
    }

    @Override
    public void onPatientCreated(AddPatientDialog dialog, String firstName, String lastName) {
        logger.logCreateRecordEvent();

        if (dialog != null) {
            // The dialog closes before the record is created, so a failure leaves only a log
            // entry.
            dialog.dismiss();
        }

        // Carries the new container out of the transaction lambda; the inner catch cancels it so
        // the check below stops before opening anything.
        FutureResult<AmiContainer> amiContainerFuture = new FutureResult<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, rlm -> {
                try {
                    amiContainerFuture.finish(amiContainerController.createNewAmiContainer(
                            rlm, UUID.randomUUID().toString(),
                            firstName, lastName));
                } catch (AndamanException e) {
                    amiContainerFuture.cancel(false);
                    logger.logError("Could not create new patient", e, getClass());
                }
            });
        } catch (AndamanException e) {
            logger.logError("Could not create new patient", e, getClass());
            return;
        }
        if (amiContainerFuture.isCancelled()) {
            return;
        }
        // A fresh Realm is opened after the transaction's one has closed, to find the cache row
        // for the new container.
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer
                    (realm, amiContainerFuture.get());
            // When no cache row exists for the container, the record screen is not opened.
            if (amiContainerCache == null) {
                return;
            }
            openPatientOverviewForPatient(amiContainerCache);
        }
    }

    @Override
    public void onCreationCancelled(AddPatientDialog addPatientDialog) {
        if (addPatientDialog != null) {
            addPatientDialog.dismiss();
        }
    }

    @Override
    public void onPatientArchived(ArchiveOrDeletePatientDialog dialog, int position) {
        // Positions that do not resolve to a holder, or whose model is not a cache row, are
        // ignored.
        IHolder holder = NullUtils.safeCast(flexibleListenerHelper.getItemForPosition(adapter, position), IHolder.class);
        if (holder == null) {
            return;
        }
        Object model = holder.getModel();
        AmiContainerCache patient = NullUtils.safeCast(model, AmiContainerCache.class);
        if (patient == null) {
            return;
        }
        // Only the key is kept, and the row is looked up again inside the transaction's own Realm
        // instance.
        final String primaryKey = patient.getPrimaryKey();
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, (rlm) -> {
                AmiContainerCache amiContainerCache = amiContainerCacheController.queryForPrimaryKey(rlm, primaryKey);
                // True means the record is currently archived, so this choice unarchives it.
                if (dialog.isArchived()) {
                    onUnarchiveClick(amiContainerCache);
                } else {
                    onArchiveClick(amiContainerCache);
                }
            });
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }
        // The list is rebuilt before the dialog closes.
        sortList();
        dialog.dismiss();

        // Archiving a demo record deletes it, so whether demo records remain is checked again to
        // set the menu label.
        if (setDemoEhrGeneratedPref()) {
            menu.findItem(R.id.action_ehrs_demo).setTitle(
                    translationsController.getTranslation("menu.ehr.suppress.demo.ehr"));
        } else {
            menu.findItem(R.id.action_ehrs_demo).setTitle(
                    translationsController.getTranslation("menu.ehr.generate.demo.ehr"));
        }
    }

    @Override
    public void onPatientDelete(ArchiveOrDeletePatientDialog dialog, int position) {
        // Dismissed before the position is resolved, so an unresolved position simply ends with
        // the dialog closed.
        dialog.dismiss();
        IHolder holder = NullUtils.safeCast(flexibleListenerHelper.getItemForPosition(adapter, position), IHolder.class);
        if (holder == null) {
            return;
        }
        Object model = holder.getModel();
        AmiContainerCache patient = NullUtils.safeCast(model, AmiContainerCache.class);
        if (patient == null) {
            return;
        }

        // Deletion runs in a background task identified by the container uuid; a later
        // AmiContainerDeleteEvent triggers onEhrDeletionComplete.
        DeletePatientAsyncTask task = new DeletePatientAsyncTask(this,
                                                                 patient.getAmiContainerUuid());
        task.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEhrDeletionComplete(AmiContainerDeleteEvent ignored) {
        // The list is rebuilt first, then a full synchronisation is started; when offline
        // startSynchro only clears the spinner.
        sortList();
        startSynchro();
    }

    /**
     * Pause and resume of the archive dialog need no action from this fragment.
     */
    @Override
    public void onArchivePause(ArchiveOrDeletePatientDialog fragment, int clickedPatientItemIndex) {

    }

    @Override
    public void onArchiveResume(ArchiveOrDeletePatientDialog fragment, int clickedPatientItemIndex) {

    }

    @Override
    public void onArchiveCancelled(ArchiveOrDeletePatientDialog fragment, int clickedPatientItemIndex) {
        // Cancelling only closes the dialog; the record is left as it was.
        fragment.dismiss();
    }

    @Override
    public void onDemoEhrsInserted(DemoEhrAsyncTask task) {
        // The flag is set before the label changes, matching checkDemoEhr's delete branch for the
        // next selection.
        preferenceController.putBoolean("demoEhrGenerated", true);
        Menu menu = this.menu;
        // The menu or the item may not exist yet; then only the preference and the list are
        // updated.
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.action_ehrs_demo);
            if (menuItem != null) {
                menuItem.setTitle(translationsController.getTranslation("menu.ehr.suppress.demo.ehr"));
            }
        }
        sortList();
    }

    @Override
    public void onDemoEhrsDeleted(DemoEhrAsyncTask task) {
        // Cleared so the next selection of the demo item generates records again.
        preferenceController.putBoolean("demoEhrGenerated", false);

        Menu menu = this.menu;
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.action_ehrs_demo);
            if (menuItem != null) {
                menuItem.setTitle(translationsController.getTranslation("menu.ehr.generate.demo.ehr"));
            }
        }
        // Rebuilds the list so the deleted demo records disappear.
        sortList();
    }

    /** Imports EHRs from a backup file, if they have any. It asks for user confirmation before doing it. */
    public void importBackupFileWithConfirmation(Uri uriToBackupFile) {
        // A null uri opens no dialog.
        if (uriToBackupFile == null) {
            return;
        }
        logger.logDebug("Importing EHR backup file", getClass());

        Bundle bundle = newBundle();
        // Keys telling the dialog which translations to use; the message slot receives the file
        // path itself.
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "restoreEHRFromBackup");
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.yes");
        bundle.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", uriToBackupFile.getPath());
        // The tag lets the dialog find this fragment as its listener, and the flag and uri let
        // onPositiveButtonClicked recognise the dialog and resume the import.
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        bundle.putBoolean(IMPORT_EHR_CONFIRMATION_DIALOG_TYPE, true);
        bundle.putParcelable(IMPORT_EHR_CONFIRMATION_DIALOG_URI, uriToBackupFile);

        SimpleDialog dialog = SimpleDialog.newInstance(bundle);

        SimpleDialog.show(getAndamanActivity(), dialog, IMPORT_EHR_CONFIRMATION_DIALOG_TAG, 3);
    }

    /** Imports EHRs from a backup file, if they have any, without asking for user confirmation. */
    public void importBackupFileWithoutConfirmation(Uri uri) {
        if (uri == null) {
            return;
        }
        // The import task reads the file through the context's content resolver.
        new EhrImportTaskV2(this, context.getContentResolver(), uri).execute();
    }

    /**
     * Shared by importBackupFileWithConfirmation, which writes them, and onPositiveButtonClicked,
     * which reads them back.
     */
    public static final String IMPORT_EHR_CONFIRMATION_DIALOG_TYPE = "IMPORT_EHR_CONFIRMATION_DIALOG_TYPE";
    public static final String IMPORT_EHR_CONFIRMATION_DIALOG_URI = "IMPORT_EHR_CONFIRMATION_DIALOG_URI";
    public static final String IMPORT_EHR_CONFIRMATION_DIALOG_TAG = "IMPORT_EHR_CONFIRMATION_DIALOG_TAG";

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialogFragment) {
        Bundle arguments = dialogFragment.getArguments();
        if (arguments == null) {
            return;
        }
        // Positive clicks on dialogs without this flag, such as the no-duplicates dialog, are
        // ignored.
        boolean isImportConfirmationDialog = arguments.getBoolean(IMPORT_EHR_CONFIRMATION_DIALOG_TYPE, false);
        if (!isImportConfirmationDialog) {
            return;
        }
        // If the stored value is missing or not a Uri, the null check in
        // importBackupFileWithoutConfirmation stops the import.
        importBackupFileWithoutConfirmation(NullUtils.safeCast(arguments.getParcelable
                (IMPORT_EHR_CONFIRMATION_DIALOG_URI), Uri.class));
    }

    @Override
    protected List<Runnable> getRunnablesOnViewCreated() {
        // Two runnables in order: the overview showcase, skipped in debug builds and when it is
        // not due, then the banner check.
        List<Runnable> runnables = NullUtils.createListFor(
                (Runnable) () -> {
                    if (BuildEnvConfig.isDebug()) {
                        // In debug we do not show the showcase
                        return;
                    }
                    OverviewShowcase overviewShowcase = new OverviewShowcase(Showcase.UserPrefSaveable.SAVE_TO_PREF);
                    if (overviewShowcase.isSupposedToRun()) {
                        showcaseController.setCurrentShowcase(overviewShowcase);
                    }
                });
        runnables.add(this::checkIfBannerNeededOrNot);
        return runnables;
    }

    private void checkIfBannerNeededOrNot() {
        try {
            // Without an open Realm no banner is shown.
            Realm realm = realmViewModel.getRealmOrNull();
            if (realm == null) {
                return;
            }
            Banner lastBanner = bannerController.getLastBanner(realm);

            // A banner is shown only when one exists and the user has no dismissal preference
            // stored for its id.
            if (lastBanner != null && userPrefController.getUserPref(
                    realm,
                    UserPrefType.BANNER,
                    UserPrefKey.BANNER_DISMISS.getValue(),
                    NullUtils.safeString(lastBanner.getId())) == null) {
                bannerView.initWithBannerJson(
                        lastBanner,
                        translationsController,
                        dynamicLinkHandler,
                        userPrefController,
                        logger);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // These reflective exceptions are logged as warnings and the banner is not shown.
            logger.logWarning(e, getClass());
        }
    }

    @Override
    public NewPatientAdapter getAdapter() {
        // Lets the search feature filter the same adapter the list displays.
        return this.adapter;
    }

    @Override
    public String getFragmentTag() {
        return PATIENTS_FRAGMENT_TAG;
    }

    private static class MergeAsyncTask extends AndamanAsyncTask<Void, Void, PatientsFragment> {

        /**
         * A weak reference so a pending task does not keep a closed fragment in memory.
         */
        private final WeakReference<PatientsFragment> fragmentRef;

        MergeAsyncTask(PatientsFragment patientsFragment) {
            super(patientsFragment);
            fragmentRef = new WeakReference<>(patientsFragment);
        }

        @Override
        protected Void doInBackgroundInternal(Void... voids) {
            Bundle bundle;
            ArrayList<ArrayList<String>> duplicatesAmiContainersList;
            PatientsFragment patientsFragment = fragmentRef.get();
            // When the fragment has been collected, the task ends without doing anything.
            if (patientsFragment == null) {
                return null;
            }
            try (Realm realm = Realm.getDefaultInstance()) {

                // Both retrievers return new copies of all cache rows from the same Realm, so the
                // subset iterator covers the full table.
                AmiContainerMergeController.AmiContainerCacheRetrievers retrievers =
                        new AmiContainerMergeController.AmiContainerCacheRetrievers() {

                    @Override
                    public Iterator<? extends AmiContainerCache> getAmiContainerCachesSubset() {
                        return new ArrayList<>(patientsFragment.amiContainerCacheController
                        .queryForAll(
                                realm).createSnapshot()).iterator();
                    }

                    @Override
                    public List<? extends AmiContainerCache> getAmiContainerCachesAll() {
                        return new ArrayList<>(patientsFragment.amiContainerCacheController
                                .queryForAll(
                                        realm).createSnapshot());
                    }
                };
                duplicatesAmiContainersList =
                        patientsFragment.amiContainerMergeController.getDuplicatedAmiContainers(retrievers);

                // With no duplicates, an information dialog is shown and the task ends without
                // opening the merge screen.
                if (duplicatesAmiContainersList.isEmpty()) {
                    bundle = new Bundle();
                    bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "noDuplicatesFound");
                    bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG",
                                     "youCanMergeInRecordsDetail");
                    bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
                    SimpleDialog dialog = SimpleDialog.newInstance(bundle);

                    SimpleDialog.show(patientsFragment.getAndamanActivity(), dialog,
                            "MergeNoDuplicateDialog", null);
                    return null;
                }
            }
            // Else, open a Fragment to merge duplicates
            bundle = patientsFragment.newBundle();
            bundle.putSerializable("amiContainerCacheDuplicates",
                    duplicatesAmiContainersList);

            PatientDuplicatesMergeFragment patientDuplicatesMergeFragment =
                    PatientDuplicatesMergeFragment.newInstance(bundle);

            // Fragment replacement is handed to the UI thread because this method runs in the
            // background.
            ViewUtils.safelyRunOnUiThread(patientsFragment.getAndamanActivity(), () -> SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientDuplicatesMergeFragment));
            return null;
        }

        @Override
        public String getDialogTag() {
            // Names the dialog shown for this task; getTaskTag names the task itself.
            return "PatientDuplicatesMergeFragmentOpeningInPatientsDialog";
        }

        @Override
        public String getTaskTag() {
            return "PatientDuplicatesMergeFragmentOpeningInPatientsTask";
        }
    }
}
