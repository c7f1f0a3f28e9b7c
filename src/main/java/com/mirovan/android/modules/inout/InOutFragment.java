/*
 * Shows the synchronization log as a Realm-backed list, newest entry first, and lets the user
 * start a sync by swipe or menu through the InOutFragmentListener. That listener owns the sync and
 * reports whether one is running and its latest progress. EventBus events toggle the swipe spinner
 * and feed full-sync progress into the two progress bars and the status text through
 * updateProgress. Clicking an entry routes by its type to a record, a details screen, a
 * document-import dialog or the invitations screen. Dialog buttons call back into this fragment,
 * and the callback tells the dialogs apart by their initial tag. The bus registration made in
 * initFragment is undone in onDestroy, and the adapter built in initFragmentView is destroyed in
 * onDestroyView.
 */
package com.mirovan.android.modules.inout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanSwipeRefreshLayout;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment;
import com.mirovan.android.modules.inout.synchro.ResetSynchroAsyncTask;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;
import io.realm.Sort;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own list and as the button listener for the dialogs it opens;
 * those dialogs are given this fragment's tag under "ListenerGetter.LISTENER_TAG_ARG" to find it
 * again.
 */
public class InOutFragment extends AndamanFragment implements FlexibleAdapter.OnItemClickListener,
        GenericDialogFragmentListeners.DialogPositiveActionListeners,
        GenericDialogFragmentListeners.DialogNegativeActionListeners {

    /**
     * onPositiveButtonClicked compares against the reset tag only; a positive click from any
     * dialog with another initial tag is handled as a document-import confirmation.
     */
    public static final String RESET_SYNCHRO_DIALOG_TAG = "RESET_SYNCHRO_DIALOG_TAG";
    public static final String IMPORT_DOCUMENT_DIALOG_TAG = "IMPORT_DOCUMENT_DIALOG_TAG";

    public static final String IN_OUT_FRAGMENT_TAG = "IN_OUT_FRAGMENT_TAG";

    /**
     * Same key the extra injector reads to fill inOutFragmentListener.
     */
    public static final String IN_OUT_FRAGMENT_LISTENER_ARGUMENT = "inOutFragmentListener";

    /**
     * Created in initFragment and supplies the Realm for the adapter's query, so initFragmentView
     * must run after initFragment.
     */
    private RealmViewModel realmViewModel;



    /**
     * Filled by component.inject in initControllers; initFragment registers on it, so injection
     * has to happen first.
     */
    @Inject
    protected EventBus eventBus;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected FileEntryController fileEntryController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected InOutEntryController inOutEntryController;
    @Inject
    protected SynchroController synchroController;
    @Inject
    protected RoleController roleController;
    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;
    @Inject
    protected HiddenController hiddenController;
    @Inject
    protected CodeableConceptController codeableConceptController;


    @BindView(R.id.in_out_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.in_out_sub_progress_bar)
    protected ProgressBar subProgressBar;

    @BindView(R.id.in_out_progress_bar_text)
    protected TextView progressBarText;


    @BindView(R.id.enhanced_list_view_container)
    protected View enhancedListViewContainer;

    @BindView(R.id.in_out_enhanced_list)
    protected EnhancedRecyclerViewHeaders enhancedRecyclerViewHeaders;

    /**
     * Null until initFragmentView runs; onDestroyView calls destroy on it without a null check.
     */
    protected InOutEntryAdapter adapter;

    // injected from the "inOutFragmentListener" extra by InOutFragment$$ExtraInjector
    protected InOutFragmentListener inOutFragmentListener;


    /**
     * Returns early while the list view is not bound. The change is posted to the swipe layout's
     * queue so it runs on the UI thread even when called from a bus thread. While refreshing, the
     * list container gets an 80 dp top padding (converted to pixels); otherwise the padding is
     * reset to zero.
     */
    public void setRefreshing(final boolean refreshing) {
        if (null == enhancedRecyclerViewHeaders) {
            return;
        }
        final AndamanSwipeRefreshLayout swipeRefreshLayout = enhancedRecyclerViewHeaders.getSwipeRefreshLayout();
        swipeRefreshLayout.post(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
            if (enhancedListViewContainer != null) {
                if (refreshing) {
                    enhancedListViewContainer.setPadding(0, ViewUtils.dpToPx(80), 0, 0);
                } else {
                    enhancedListViewContainer.setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Writes the layout and menu resource ids into the caller's bundle, replacing any values
     * already stored under "layoutId" or "menuId", and uses that bundle as the arguments; the
     * bundle must not be null.
     */
    public static InOutFragment newInstance(Bundle bundle) {
        final InOutFragment fragment = new InOutFragment();
        bundle.putInt("layoutId", R.layout.section_in_out);
        bundle.putInt("menuId", R.menu.in_out_menu);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so both subscriber methods keep
        // receiving events while the view is torn down and recreated.
        eventBus.register(this);
        // The ViewModel is scoped to this fragment, so the Realm it holds outlives a single view
        // instance.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void initControllers() {
        super.initControllers();
        // The app-wide component fills every @Inject field of this fragment; super runs first so
        // the base class's own controllers are set up before this.
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(translationsController.getTranslation("synchroLog"));
        final Realm realm = realmViewModel.getRealm();
        final Context context = inflater.getContext();

        // All InOutEntry rows are sorted by creationDate descending, so the newest entry is at
        // position 0.
        adapter = InOutEntryAdapter.makeAdapter(realm,
                inOutEntryController.queryFor(realm)
                        .sort("creationDate", Sort.DESCENDING)
                        .findAll(),
                amiContainerController,
                fileEntryController,
                inOutEntryController,
                translationsController);

        adapter.addListener(this);
        adapter.setAsChangeListener();
        // The adapter is attached before the layout manager and divider are set; all three are
        // required before the list can draw rows.
        enhancedRecyclerViewHeaders.setAdapter(adapter);
        enhancedRecyclerViewHeaders.addItemDecoration(new DividerButLastItemDecoration(context, LinearLayoutManager.VERTICAL));
        enhancedRecyclerViewHeaders.setLayoutManager(new LinearLayoutManager(context));

        adapter.addListener(this);

        // Handles the empty state of the list using the "noElements" translation key.
        final EmptyAdapterHelper emptyDataAdapterHelper = new EmptyAdapterHelper(enhancedRecyclerViewHeaders);
        emptyDataAdapterHelper.update("noElements");

        // A swipe both shows the spinner and asks for a sync; startSynchro hides the spinner again
        // when there is no connection.
        enhancedRecyclerViewHeaders.getSwipeRefreshLayout().setOnRefreshListener(() -> startSynchro());
        return rootView;
    }




    /**
     * Translates every menu title. The three reset items are shown only in debug builds or for
     * users whose role is tester; the default Realm opened for that check is closed by
     * try-with-resources.
     */
    @Override
    public void translateMenu() {
        menu.findItem(R.id.action_synchronize).setTitle(translationsController.getTranslation("menu.synchronizeNow"));
        menu.findItem(R.id.action_inbox).setTitle(translationsController.getTranslation("menu.showIn"));
        menu.findItem(R.id.action_outbox).setTitle(translationsController.getTranslation("menu.showOut"));
        menu.findItem(R.id.action_inoutbox).setTitle(translationsController.getTranslation("menu.showAll"));
        menu.findItem(R.id.action_delete).setTitle(translationsController.getTranslation("button.delete"));
        menu.findItem(R.id.action_delete_all).setTitle(translationsController.getTranslation("menu.removeAll"));


        try (Realm realm = Realm.getDefaultInstance()) {
            boolean showTesterMenu = BuildEnvConfig.isDebug() || roleController.isTester(realm);
            menu.findItem(R.id.action_reset_dicts).setTitle(translationsController.getTranslation("resetDictParsing")).setVisible(showTesterMenu);
            menu.findItem(R.id.action_reset_codable).setTitle(translationsController.getTranslation("resetCodableConcept")).setVisible(showTesterMenu);
            menu.findItem(R.id.action_reset_synchro).setTitle(translationsController.getTranslation("menu.reset.synchro")).setVisible(showTesterMenu);
        }
    }

    /**
     * Returns true for every known id, which marks the item as handled. The inbox, outbox,
     * show-all, delete and delete-all items are consumed without any action. An unknown id returns
     * false so other handlers can process it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_synchronize:
                startSynchro();
                return true;
            case R.id.action_reset_dicts:
                resetDicts();
                return true;
            case R.id.action_reset_codable:
                resetCodableConcepts();
                return true;
            case R.id.action_reset_synchro:
                // The reset is not run here: it waits for confirmation, and resetSynchro is called
                // from onPositiveButtonClicked.
                showResetSynchroDialog();
                return true;
            case R.id.action_inbox:
                return true;
            case R.id.action_outbox:
                return true;
            case R.id.action_inoutbox:
                return true;
            case R.id.action_delete:
                return true;
            case R.id.action_delete_all:
                return true;

        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter before the base class tears down the view; it runs after
        // initFragmentView has created the adapter.
        adapter.destroy();
        super.onDestroyView();
    }

    /**
     * Repeats the debug-or-tester check used for menu visibility before acting; the Realm is
     * closed before hiddenController is called.
     */
    private void resetDicts() {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean showTesterMenu = roleController.isTester(realm) || BuildEnvConfig.isDebug();
            if (!showTesterMenu) {
                return;
            }
        }
        hiddenController.resetDicts(this);
    }

    private void resetCodableConcepts() {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean showTesterMenu = roleController.isTester(realm) || BuildEnvConfig.isDebug();
            if (!showTesterMenu) {
                return;
            }
        }
        hiddenController.resetCodableConcepts(this);
    }

    /**
     * Applies the same debug-or-tester check, hides the spinner, then runs the reset as an
     * AsyncTask so its background work stays off the UI thread.
     */
    private void resetSynchro() {
        try (Realm realm = Realm.getDefaultInstance()) {
            boolean showTesterMenu = roleController.isTester(realm) || BuildEnvConfig.isDebug();
            if (!showTesterMenu) {
                return;
            }
        }
        setRefreshing(false);
        new ResetSynchroAsyncTask(synchroController).execute();
    }

    /**
     * The title, message and button texts are passed as translation keys. The initial tag set to
     * RESET_SYNCHRO_DIALOG_TAG is what later sends the confirmation to resetSynchro.
     */
    private void showResetSynchroDialog() {
        Bundle bundle = newBundle();
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "synchronization.reset");
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "sychronizationResetExplanation");
        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.confirm");
        bundle.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
        bundle.putString("GenericDialogFragment.INITIAL_DIALOG_TAG_ARG", RESET_SYNCHRO_DIALOG_TAG);
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", this.getTag());

        final SimpleDialog simpleDialog = SimpleDialog.newInstance(bundle);
        SimpleDialog.show(getAndamanActivity(), simpleDialog, RESET_SYNCHRO_DIALOG_TAG, 3);
    }

    @Override
    public void refreshFragment(AMI ami) {
    }


    /**
     * Looks up the model at the clicked position. A null model is logged and returns false.
     * Otherwise it dispatches on the entry type and returns true, even for types the switch does
     * not list, which then do nothing.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        final FlexibleListenerHelper adapterHelper = new FlexibleListenerHelper();
        final InOutEntry inOutEntry = adapterHelper.getModelForPosition(adapter, position, InOutEntry.class);

        if (null == inOutEntry) {
            logger.logError(new NullPointerException(String.format("InOutEntry %s was clicked but is null.", position)), getClass());
            return false;
        }

        logger.logDebug(String.format("%s was clicked", inOutEntry), getClass());

        switch (inOutEntry.getEntryTypeEnum()) {
            case SYNCHRO_IN_INSERT:
                openRecordFragment(inOutEntry);
                break;
            case SYNC_END:
            case SYNCHRO_OUT:
            case SYNCHRO_IN_UPDATE:
            case SYNCHRO_PROBLEM:
            case SERVER_UNREACHABLE:
                openInOutDetails(inOutEntry);
                break;
            case DOCUMENT_IMPORTED:
                // The file entry id may be missing; openDocumentImportPreviewFragment checks that
                // the entry exists and does nothing if it does not.
                openDocumentImportPreviewFragment(inOutEntryController.getFileEntryIdIfExists(inOutEntry));
                break;
            case INVITATION_IN:
                openCotInvites(inOutEntry);
                break;
        }
        return true;
    }

    /**
     * Returns null without navigating when the entry has no container id (null or empty) or the id
     * does not resolve to a container. Otherwise it opens the record by its UUID and returns the
     * new fragment.
     */
    public RecordFragment openRecordFragment(InOutEntry inOutEntry) {
        final String amiContainerId = inOutEntryController.getAmiContainerIdIfExists(inOutEntry);
        if (NullUtils.isStringEmpty(amiContainerId)) {
            return null;
        }
        AmiContainer record = amiContainerController.resolveById(amiContainerId);
        if (null == record) {
            return null;
        }
        final String recordUuid = record.getUuid();

        final Bundle bundle = newBundle();
        bundle.putString("amiContainerUuid", recordUuid);
        final RecordFragment recordFragment = RecordFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(recordFragment);

        return recordFragment;
    }

    /**
     * Returns null when the entry is null or has no history. When the entry carries a container id
     * that does not resolve, it also returns null and does not navigate.
     */
    public InOutEntryDetailsFragment openInOutDetails(InOutEntry inOutEntry) {
        if (null == inOutEntry || NullUtils.isCollectionEmpty(inOutEntry.getHistory())) {
            return null;
        }

        final Bundle newInOutEntryBundle = newBundle();
        newInOutEntryBundle.putString("InOutEntryDetailsFragment_INOUT_ENTRY", inOutEntry.getPrimaryKey());

        // Only a null id skips the container lookup here; the resolved container's UUID is added
        // for the details screen.
        final String amiContainerId = inOutEntryController.getAmiContainerIdIfExists(inOutEntry);
        if (amiContainerId != null) {
            AmiContainer record = amiContainerController.resolveById(amiContainerId);
            if (null == record) {
                return null;
            }
            final String recordUuid = record.getUuid();
            newInOutEntryBundle.putString("InOutEntryDetailsFragment_AMI_CONTAINER_UUID", recordUuid);
        }

        // Only inbound insert/update and outbound sync entries get the details menu. When called
        // from onItemClick, SYNCHRO_IN_INSERT never arrives here because that type opens the
        // record instead.
        switch (inOutEntry.getEntryTypeEnum()) {
            case SYNCHRO_IN_INSERT:
            case SYNCHRO_IN_UPDATE:
            case SYNCHRO_OUT:
                newInOutEntryBundle.putBoolean("InOutEntryDetailsFragment_INOUT_ENTRY_WITH_MENU", true);
                break;
            default:
                newInOutEntryBundle.putBoolean("InOutEntryDetailsFragment_INOUT_ENTRY_WITH_MENU", false);
                break;
        }

        final InOutEntryDetailsFragment inOutEntryDetailsFragment = InOutEntryDetailsFragment.newInstance(newInOutEntryBundle);

        if (inOutEntryDetailsFragment != null) {
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(inOutEntryDetailsFragment);
        }
        return inOutEntryDetailsFragment;
    }

    /**
     * Prepares a yes/later dialog. It returns silently when no file entry exists for the given
     * UUID. Otherwise the UUID and this fragment's own "EncodingController_AMISET_UUID" argument
     * (null if absent) are stored in the dialog's arguments, so onPositiveButtonClicked can read
     * them back. getArguments must be non-null, which newInstance ensures.
     */
    public void openDocumentImportPreviewFragment(final String fileEntryUuid) {
        logger.logDebug("Opening DocumentImportPreview from UUID", getClass());

        final Bundle argumentsForAlert = newBundle();
        argumentsForAlert.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "menu.document.link");
        argumentsForAlert.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.yes");
        argumentsForAlert.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.later");
        argumentsForAlert.putString("ListenerGetter.LISTENER_TAG_ARG", this.getTag());


        // The existence check comes after the common arguments are built, so an early return
        // simply discards them.
        try (Realm realm = Realm.getDefaultInstance()) {
            if(!fileEntryController.exists(realm, fileEntryUuid)) {
                return;
            }
        }

        argumentsForAlert.putString("fileEntryUuid", fileEntryUuid);

        argumentsForAlert.putString("EncodingController_AMISET_UUID", getArguments().getString("EncodingController_AMISET_UUID", null));

        final SimpleDialog simpleDialog = SimpleDialog.newInstance(argumentsForAlert);
        SimpleDialog.show(getAndamanActivity(), simpleDialog, IMPORT_DOCUMENT_DIALOG_TAG, 3);
    }

    /**
     * The reset dialog is recognised by its initial tag. Any other dialog is treated as the import
     * dialog: the file and set UUIDs are copied from that dialog's arguments into a fresh bundle,
     * and DocumentImportFragment is opened as a sub-fragment.
     */
    @Override
    public void onPositiveButtonClicked(GenericDialogFragment genericDialogFragment) {
        final String initialTag = genericDialogFragment.getInitialTag();
        if (RESET_SYNCHRO_DIALOG_TAG.equals(initialTag)) {
            resetSynchro();
            return;
        }

        final Bundle receivedArguments = genericDialogFragment.getArguments();
        final Bundle bundle = newBundle();
        bundle.putString("fileEntryUuid", receivedArguments.getString("fileEntryUuid", null));
        bundle.putString("EncodingController_AMISET_UUID", receivedArguments.getString("EncodingController_AMISET_UUID", null));
        final DocumentImportFragment documentImportFragment = DocumentImportFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(documentImportFragment, FragmentType.SUB_FRAGMENT);
    }

    @Override
    public void onNegativeButtonClicked(GenericDialogFragment genericDialogFragment) {

    }

    /**
     * The clicked entry is not used; the invitations screen always opens with a new bundle.
     */
    public CotFragment openCotInvites(InOutEntry inOutEntry) {
        CotFragment cotFragment = CotFragment.newInstance(newBundle());
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(cotFragment);
        return cotFragment;
    }



    @Override
    public String getFragmentTag() {
        return IN_OUT_FRAGMENT_TAG;
    }

    /**
     * The spinner is always cleared on pause; onResume restores it if the listener still reports a
     * running sync.
     */
    @Override
    public void onPause() {
        super.onPause();
        setRefreshing(false);
    }

    /**
     * Without a listener nothing is restored. Otherwise the spinner is restored for a running sync
     * and the current progress is shown. If the listener has no progress, a "sync.done.on" event
     * is built from the entry returned by queryFirst.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null == inOutFragmentListener) {
            return;
        }
        if (inOutFragmentListener.isSynchroRunning()) {
            setRefreshing(true);
        }

        InOutProgressEvent inOutProgressEvent = inOutFragmentListener.currentSynchroProgress();

        if (null == inOutProgressEvent) {
            try (Realm realm = Realm.getDefaultInstance()) {
                final InOutEntry lastInOutEntry = inOutEntryController.queryFirst(realm);

                final InOutEntryType inOutEntryType = null == lastInOutEntry ? null : lastInOutEntry.getEntryTypeEnum();
                // For example, a SERVER_UNREACHABLE entry gives an event with showDate true and
                // that entry's creation date. A SYNCHRO_OUT entry, or no entry at all, gives
                // showDate false, so only the text is shown.
                if (null == inOutEntryType || !(InOutEntryType.SYNC_END.equals(inOutEntryType)
                        || InOutEntryType.SYNCHRO_PROBLEM.equals(inOutEntryType)
                        || InOutEntryType.SERVER_UNREACHABLE.equals(inOutEntryType))) {
                    inOutProgressEvent = new InOutProgressEvent(SynchroType.FULL, "sync.done.on", false, -2.0F, InOutProgressEvent.PROGRESS.SYNCHRO_DONE);
                } else {
                    // Sync end on (last synchro)
                    inOutProgressEvent = new InOutProgressEvent(SynchroType.FULL, "sync.done.on", true, -2.0F, InOutProgressEvent.PROGRESS.SYNCHRO_DONE, lastInOutEntry.getCreationDate());
                }
            }
        }

        updateProgress(inOutProgressEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }



    /**
     * POSTING delivers on the poster's thread, so this handler relies on setRefreshing posting its
     * view changes. Abort and normal end both stop the spinner.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutEvent(InOutEvent inOutEvent) {
        switch (inOutEvent.getAction()) {
            case START_SYNCHRO:
                synchroStarted();
                break;
            case ABORT_SYNCHRO:
                synchroEnded();
                break;
            case END_SYNCHRO:
                synchroEnded();
                break;
        }
    }

    /**
     * Ignored once the fragment has no context, and for anything but full syncs. Because POSTING
     * may deliver on a background thread, the update is moved to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutProgressEvent(final InOutProgressEvent inOutProgressEvent) {
        if (null == context || !inOutProgressEvent.isFullSynchro()) {
            return;
        }
        ViewUtils.safelyRunOnUiThread(getAndamanActivity(), () -> updateProgress(inOutProgressEvent));
    }

    /**
     * When there is no connection, the spinner a swipe may have shown is cleared and nothing
     * starts. With no listener, or a sync already running, it returns and leaves the spinner as it
     * is. Otherwise the listener is asked to start with the id "in_out".
     */
    private void startSynchro() {
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            setRefreshing(false);
            return;
        }
        if (null == inOutFragmentListener || inOutFragmentListener.isSynchroRunning()) {
            return;
        }
        inOutFragmentListener.onStartSynchroClicked("in_out");
    }

    private void synchroStarted() {
        setRefreshing(true);
    }

    private void synchroEnded() {
        setRefreshing(false);
    }

    /**
     * Events that are null, not full syncs, or arrive with no listener are dropped. Display-only
     * events replace the status text and leave the bars untouched. Other events are merged into
     * the listener's current progress (or into themselves when there is none) via copyAndMerge,
     * then drawn. A missing showDate is logged, and the text is then shown without a date.
     */
    public void updateProgress(final InOutProgressEvent inOutProgressEvent) {
        if (null == inOutProgressEvent || !inOutProgressEvent.isFullSynchro() || null == inOutFragmentListener) {
            return;
        }


        if (NullUtils.isTrue(inOutProgressEvent.getDisplayOnly())) {
            if (null != progressBarText) {
                progressBarText.setText(inOutProgressEvent.getComment());
            }
        } else {
            final InOutProgressEvent eventToDisplay = NullUtils.safeReference(inOutFragmentListener.currentSynchroProgress(), inOutProgressEvent).copyAndMerge(inOutProgressEvent);

            if (null == eventToDisplay.getShowDate()) {
                logger.logError(new NullPointerException(String.format("Boolean showDate is null for InOutProgressEvent %s", eventToDisplay)), getClass());
            }

            setInOutProgressText(eventToDisplay.getComment(), eventToDisplay.getShowDate(), eventToDisplay.getDate());
            setInOutProgress(eventToDisplay);
        }

    }

    private void setInOutProgressText(final String description, final Boolean showDate, final Date date) {
        if (null == progressBarText) {
            return;
        }

        final String formatedDescription = inOutEntryHistoryController.getFormatedDescription(description);
        // For example, with showDate true and a date present, the text is the formatted
        // description, a newline, then the formatted date-time; in every other case it is the
        // description alone.
        final String progressTitle = NullUtils.isTrue(showDate) && null != date ?
                String.format("%s\n%s", formatedDescription, DateUtils.normalFormatDateTime(date)) :
                formatedDescription;
        progressBarText.setText(progressTitle);
    }

    /**
     * Values are fractions mapped to percent, so 0.42 becomes 42. A value outside 0..1 leaves that
     * bar's previous progress in place, while the indeterminate flags are always applied.
     */
    private void setInOutProgress(final InOutProgressEvent inOutProgressEvent) {
        if (null == progressBar || null == subProgressBar || null == inOutProgressEvent) {
            return;
        }
        final Float globalProgress = inOutProgressEvent.getCalculatedGlobalProgress();
        progressBar.setIndeterminate(inOutProgressEvent.isUndeterminedProgress());
        if (globalProgress >= 0 && globalProgress <= 1) {
            progressBar.setProgress((int) (globalProgress * 100));
        }

        final Float subProgress = inOutProgressEvent.getSubProgress();
        subProgressBar.setIndeterminate(inOutProgressEvent.isUndeterminedSubProgress());
        if (null != subProgress && subProgress >= 0 && subProgress <= 1) {
            subProgressBar.setProgress((int) (subProgress * 100));
        }

        // The sub bar is removed from the layout (GONE) rather than just made invisible when the
        // event asks to hide it.
        subProgressBar.setVisibility(inOutProgressEvent.hideSubProgress() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void translateLabels() {

    }

    /**
     * Serializable so it can be carried as the "inOutFragmentListener" extra. The implementer owns
     * the sync; this fragment only asks it to start and queries its state and latest progress.
     */
    public interface InOutFragmentListener extends Serializable {
        void onStartSynchroClicked(String id);
        boolean isSynchroRunning();
        InOutProgressEvent currentSynchroProgress();
    }

}
