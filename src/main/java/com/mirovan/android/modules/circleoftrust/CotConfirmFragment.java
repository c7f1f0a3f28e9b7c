/*
 * Shows a list of the chosen records, recipients and sections for a sharing, and saves the
 * matching sharing rules on confirmation. The lists are built from the injected extras on the
 * first view creation. Recipients that can't be used locally are taken out of recipientsUuid and
 * looked up remotely, and the found ones are kept apart in recipientUuidsListToAdd. Confirming
 * first invites those remote recipients through an async task, then updates the existing rules and
 * creates new ones in two Realm transactions. The uuids of the touched rules are kept in
 * modifiedRules, and terminate checks that field to decide whether to post a full synchro event
 * before closing.
 */
package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerView;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheFirstNameComparator;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CotConfirmFragment extends AndamanFragment
        implements
        SearchUserByUuidAsyncTask.SearchUserByUuidCallback,
        AddCommunityMemberAsyncTask.AddCommunityCallback,
        GenericDialogFragmentListeners.DialogPositiveActionListeners {

    public static final String COT_CONFIRM_FRAGMENT_TAG = "COT_CONFIRM_FRAGMENT_TAG";
    /**
     * Values of type. createRule returns null for any other value, and the type-specific steps in
     * updateRule and executePositiveAction are skipped.
     */
    public static final int FROM_EHR = 1;
    public static final int FROM_COT = 2;

    /**
     * These keys match the ones the extra injector reads. The edit menu handler writes
     * "selectedEhr", "selectedRecipients" and "from" as literals.
     */
    public static final String RULES_ARGUMENT = "rules";
    public static final String SECTIONS_NBR_ARGUMENT = "sectionsNbr";
    public static final String FROM_ARGUMENT = "from";
    public static final String DISPLAY_PENCIL_ARGUMENT = "displayPencil";
    public static final String CONFIRMABLE_ARGUMENT = "editable";
    public static final String SELECTED_SECTIONS_ARGUMENT = "selectedSections";

    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    /**
     * Holds one entry per ehrUuids item in the same order, added without a null check.
     */
    private List<AmiContainerCache> amiContainerCacheList;

    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected RuleController ruleController;
    @Inject
    protected ShowcaseController showcaseController;
    @Inject
    protected EventBus eventBus;

    @Inject
    protected EhrContentController ehrContentController;

    private List<String> sections;
    /**
     * The adapter is built with this list, and users found remotely are appended to it in
     * onSuccess.
     */
    private List<AndamanUser> recipientsList;

    /**
     * Uuids of recipients found only by the remote search. inviteUsers trims this list in place,
     * and rules are created for them after the invitation succeeds.
     */
    private List<String> recipientUuidsListToAdd;

    @BindView(R.id.confirm_list)
    protected EnhancedRecyclerView confirmList;

    private CotConfirmAdapter cotConfirmAdapter;

    protected ArrayList<Rule> rules;

    /**
     * Total number of sections. When sectionIds has exactly this size, rules use ALL instead of an
     * id filter.
     */
    protected int sectionsNbr;

    /**
     * Controls the visibility of the edit menu item and the choice of title.
     */
    protected boolean displayPencil = false;

    protected int type;

    /**
     * When false, the cancel and accept buttons are hidden and their listeners are cleared.
     */
    protected boolean confirmable = false;

    protected ArrayList<String> sectionIds;

    /**
     * Trimmed in place by updateRule in FROM_COT mode, so the create step sees only containers
     * without a rule.
     */
    protected ArrayList<String> ehrUuids;

    /**
     * Trimmed in place by initLists and by updateRuleFromEhr, so only recipients that are usable
     * locally and have no rule yet remain.
     */
    protected ArrayList<String> recipientsUuid;

    @BindView(R.id.section_cot_confirm_buttons_container)
    protected View buttonsContainer;

    @BindView(R.id.cancel_button)
    protected Button cancelButton;

    @BindView(R.id.accept_button)
    protected Button acceptButton;

    @BindView(R.id.section_cot_confirm_progressbar)
    protected ProgressBar progressBar;

    public EnhancedRecyclerView getConfirmList() {
        return confirmList;
    }

    /**
     * Writes the layout and menu ids into the caller's bundle itself, then sets that bundle as the
     * arguments.
     */
    public static CotConfirmFragment newInstance(Bundle bundle) {
        CotConfirmFragment cotConfirmFragment = new CotConfirmFragment();
        bundle.putInt("layoutId", R.layout.section_cot_confirm);
        bundle.putInt("menuId", R.menu.cot_edit_rule_menu);
        cotConfirmFragment.setArguments(bundle);
        return cotConfirmFragment;
    }

    private RealmViewModel realmViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    /**
     * Resets all four lists, so it must run only once per fragment instance, or the remote results
     * added later would be lost.
     */
    private void initLists(Realm realm) {


        amiContainerCacheList = new ArrayList<>();
        recipientsList = new ArrayList<>();
        recipientUuidsListToAdd = new ArrayList<>();
        sections = new ArrayList<>();

        for (String containerId : NullUtils.safeLoop(ehrUuids)) {
            // Looks up each ehr uuid once, in the Realm held by the view model.
            AmiContainerCache container = amiContainerCacheController.getByAmiContainer(realm, containerId);
            amiContainerCacheList.add(container);
        }

        if (sectionIds != null) {
            sections.addAll(sectionIds);
        }

        // Recipients not usable locally are removed and searched for remotely
        Set<String> errorUsers = new HashSet<>();

        for (Iterator<String> iterator = recipientsUuid.iterator(); iterator.hasNext(); ) {
            String selectedRecipient = iterator.next();

            // A null snapshot marks the recipient as unusable here, and it is sent to the remote
            // search.
            AndamanUser user = andamanUserController.snapshot(realm, andamanUserController.queryOrDummy(realm, context, selectedRecipient));

            if (user == null) {
                errorUsers.add(selectedRecipient);
                iterator.remove();
                continue;
            }

            // Only community members and dummy users stay; any other user is removed from
            // recipientsUuid while the loop iterates.
            if (user.isInCommunity() || andamanUserController.isDummy(user.getUuid())) {
                recipientsList.add(user);
            } else {
                errorUsers.add(selectedRecipient);
                iterator.remove();
            }
        }

        if (!errorUsers.isEmpty()) {
            // The search starts only when at least one uuid was removed, and its results arrive in
            // onSuccess.
            SearchUserByUuidAsyncTask searchUserByUuidAsyncTask = new SearchUserByUuidAsyncTask(this, errorUsers, this);
            searchUserByUuidAsyncTask.execute();
        }

    }

    @Override
    public void translateLabels() {

        // The "confirmSharing" title is used unless the screen is confirmable and has no pencil.
        if (displayPencil || !confirmable) {
            setTitle(translationsController.getTranslation("confirmSharing"));
        } else {
            setTitle(translationsController.getTranslation("ipad.detail"));
        }

        cancelButton.setText(translationsController.getTranslation("button.cancel"));
        acceptButton.setText(translationsController.getTranslation("button.confirm"));

    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on the first view creation only, so the lists and the pending invitations are kept
        // when the view is recreated.
        if (recipientsList == null) {
            initLists(realmViewModel.getRealm());
        }

        confirmList.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        confirmList.setLayoutManager(mLayoutManager);
        // The adapter gets the same list objects that initLists fills and onSuccess later extends.
        cotConfirmAdapter = new CotConfirmAdapter(amiContainerCacheList, recipientsList, sectionIds, getContext());
        confirmList.setAdapter(cotConfirmAdapter);

        if (confirmable) {
            cancelButton.setOnClickListener(v -> closeFragmentGroup());
            // Accepting does not share at once; it opens a confirmation dialog first.
            acceptButton.setOnClickListener(this::createOnConfirmClickDialog);
            buttonsContainer.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setOnClickListener(null);
            acceptButton.setOnClickListener(null);
            buttonsContainer.setVisibility(View.GONE);
        }

        setViewCreated();

        return rootView;
    }

    private void createOnConfirmClickDialog(View v) {
        Bundle bundle = newBundle();
        bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "shareConfirmationMessage");
        bundle.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "shareConfirmationTitle");

        bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.understand");
        bundle.putString("SimpleDialog.NEUTRAL_TEXT_TRANSLATION_KEY_ARG", "button.cancel");

        // Passes this fragment's tag as the listener tag. This class implements the
        // positive-action listener, whose onPositiveButtonClicked runs the sharing.
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());

        SimpleDialog dialog = SimpleDialog.newInstance(bundle);
        SimpleDialog.show(getAndamanActivity(), dialog, COT_CONFIRM_FRAGMENT_TAG, 3);

    }

    @Override
    public String getFragmentTag() {
        return COT_CONFIRM_FRAGMENT_TAG;
    }

    private void terminate() {
        // A null field means no confirmation step assigned it, so nothing is synchronized. An
        // empty list still triggers the event.
        if (modifiedRules != null) {
            eventBus.post(SynchroStartEvent.builder().synchroType(SynchroType.FULL).source(EventSource.builder().clazz(getClass()).tag("source_cot").build()).build());
        }
        closeFragmentGroup();
    }

    /**
     * The meaning of id depends on type. In FROM_COT it is a container id and the recipient is the
     * first of recipientsUuid, else of recipientUuidsListToAdd. In FROM_EHR it is a recipient uuid
     * and the source is the first of ehrUuids, which must not be empty.
     */
    private Rule createRule(Realm realm, String id) {

        String patientName;
        AmiContainerCache amiContainerCache;

        String recipientUuid = null;
        String destinationId = null;
        String sourceId = null;

        if (this.type == FROM_COT) {
            if (recipientsUuid.isEmpty() && recipientUuidsListToAdd.isEmpty()) {
                return null;
            }
            // Prefers the local recipient. With recipientsUuid = [a] and recipientUuidsListToAdd =
            // [b] the recipient is a, and b is used only when recipientsUuid is empty.
            recipientUuid = recipientsUuid.isEmpty() ? recipientUuidsListToAdd.get(0) : recipientsUuid.get(0);
            destinationId = amiContainerController.resolveById(id).getUuid();
            amiContainerCache = amiContainerCacheController.queryForPrimaryKey(realm, id);

        } else if (this.type == FROM_EHR) {
            sourceId = ehrUuids.get(0);
            // In this branch destinationId is the uuid of the source container, and the recipient
            // comes from id.
            destinationId = amiContainerController.resolveById(sourceId).getUuid();
            recipientUuid = id;
            amiContainerCache = amiContainerCacheController.queryForPrimaryKey(realm, sourceId);
        } else {
            return null;
        }

        // For example, 3 selected sections out of 3 give true, and 2 out of 3 give false.
        boolean allSelected = sectionIds.size() == sectionsNbr;

        if (amiContainerCache != null) {
            // A patient name is looked up only when a cache entry exists; otherwise null goes to
            // the rule.
            patientName = amiContainerCacheController.getPatientName(realm, amiContainerCache, new AmiContainerCacheFirstNameComparator(null, false));
        } else {
            patientName = null;
        }

        // Passes the copy of sectionIds built in initLists.
        return ruleController.createRule(realm, recipientUuid, patientName, sections, allSelected, true, destinationId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), getClass());
        MenuItem actionEditRule = menu.findItem(R.id.action_edit_rule);
        actionEditRule.setOnMenuItemClickListener(item -> {
            Bundle bundle = newBundle();
            // Reopens section selection with the current lists, which by now may already be
            // trimmed by initLists.
            bundle.putStringArrayList("selectedEhr", ehrUuids);
            bundle.putStringArrayList("selectedRecipients", recipientsUuid);
            bundle.putInt("from", type);
            CotSelectSectionsFragment cotSelectSectionsFragment = CotSelectSectionsFragment.newInstance(bundle);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(cotSelectSectionsFragment);
            return true;
        });
        // The item is hidden, though its listener is still set, when displayPencil is false.
        actionEditRule.setVisible(displayPencil);
    }

    @Override
    public void refreshFragment() {
        // Finds the parent by tag, resolves its currently living fragment, and refreshes that one
        // if both lookups succeed.
        AndamanFragment parentFragment = AndamanFragment.getFragmentByClassAndTag(AndamanFragment.class, getParentTag());
        if (parentFragment != null) {
            parentFragment = parentFragment.getCurrentLivingFragment(AndamanFragment.class, parentFragment);
        }
        if (parentFragment != null) {
            parentFragment.refreshFragment();
        }
    }

    @Override
    public void initFieldsFromArgs(Bundle savedInstanceState) {
        super.initFieldsFromArgs(savedInstanceState);
        // Sorts sectionIds in place, so the adapter and the sections copy use the translated
        // order; a null sectionIds throws here.
        Collections.sort(sectionIds, new TranslatedStringComparator(false));
    }

    @Override
    public void initControllers() {
        super.initControllers();
        AppComponentList andamanComponent = ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent());
        andamanComponent.inject(this);
    }

    public CotConfirmAdapter getCotConfirmAdapter() {
        return cotConfirmAdapter;
    }

    public void setCotConfirmAdapter(CotConfirmAdapter cotConfirmAdapter) {
        this.cotConfirmAdapter = cotConfirmAdapter;
    }

    @Override
    public void onError(SearchUserByUuidAsyncTask task) {

    }

    @Override
    public void onError(SearchUserByUuidAsyncTask task, ErrorDTO errorDTO) {
        // Hides the bar and leaves the lists as they were.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(SearchUserByUuidAsyncTask task, Throwable throwable) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(SearchUserByUuidAsyncTask task, List<AndamanUser> result) {

        // An empty result changes no list and leaves the progress bar as it is.
        if (result.isEmpty()) {
            return;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            // Snapshots are taken while the Realm is open, and only those snapshots go into the
            // shared lists.
            List<? extends AndamanUser> snapshot = andamanUserController.snapshot(realm, result);
            recipientsList.addAll(snapshot);
            for (AndamanUser user : snapshot) {
                recipientUuidsListToAdd.add(user.getUuid());
            }
        }

        // Refreshes the list so the remotely found recipients are shown.
        cotConfirmAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task) {

    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task, ErrorDTO errorDTO) {
        progressBar.setVisibility(View.INVISIBLE);
        // The screen closes even when the invitation fails.
        terminate();
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task, Throwable throwable) {
        progressBar.setVisibility(View.INVISIBLE);
        terminate();
    }

    private List<String> modifiedRules;

    @Override
    public void onSuccess(AddCommunityMemberAsyncTask task, List<String> succeeded) {

        // Replaces the set saved in onPositiveButtonClicked with only the rules created here. The
        // non-null list makes terminate post the synchro event.
        modifiedRules = new ArrayList<>();

        // Only FROM_EHR creates rules here, one per invited recipient in a single transaction. In
        // this branch createRule reads each id as the recipient uuid.
        if (type == FROM_EHR && recipientUuidsListToAdd != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> {
                    for (String recipientUuid : recipientUuidsListToAdd) {
                        Rule rule = createRule(r, recipientUuid);
                        if (rule != null) {
                            modifiedRules.add(rule.getUuid());
                        }
                    }
                });
            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
            }
        }


        terminate();
    }

    /**
     * Returns true when the list is null or empty, or when the invitation task was started.
     * Returns false when no id is left or when the device is offline, and the caller then stops.
     */
    protected boolean inviteUsers(List<String> recipientIds) {

        if (NullUtils.isCollectionEmpty(recipientIds)) {
            return true;
        }

        // Removes null and dummy ids from the caller's own list, so recipientUuidsListToAdd is
        // shortened as well.
        for (Iterator<String> iterator = recipientIds.iterator(); iterator.hasNext(); ) {
            String recipientId = iterator.next();
            if (recipientId == null || andamanUserController.isDummy(recipientId)) {
                iterator.remove();
            }
        }

        if (recipientIds.isEmpty()) {
            return false;
        }

        progressBar.setVisibility(View.VISIBLE);
        // Offline, the progress bar is hidden again and no task is started.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            logger.snackbar(translationsController.getTranslation("ipad.network.needed.for.setup.title"));
            progressBar.setVisibility(View.INVISIBLE);
            return false;
        }

        logger.logAddToCircleEvent();
        // The task's onSuccess or onError callback finishes the flow by calling terminate.
        new AddCommunityMemberAsyncTask(this, this, recipientIds).execute();

        return true;
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {

        // A false result skips all rule changes and keeps the screen open.
        if (!inviteUsers(recipientUuidsListToAdd)) {
            return;
        }

        // The section filter is built once and shared by every updated rule.
        String ehrContentQuery = ehrContentController.concateneEhrContents(sections);

        Set<String> modifiedRules = new HashSet<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            executePositiveAction(realm, ehrContentQuery, modifiedRules);
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }

        // The field receives the local set, including a set left empty because the transactions
        // failed.
        this.modifiedRules = new ArrayList<>(modifiedRules);

        // With nobody to invite the screen closes at once; otherwise the invitation task's
        // callbacks close it.
        if (recipientUuidsListToAdd.isEmpty()) {
            terminate();
        }
    }

    private void executePositiveAction(Realm realm, String ehrContentQuery, Set<String> modifiedRules) throws AndamanSQLException {
        // Existing rules are updated in a first transaction, new rules are created in a second one
        RealmUtils.executeTransaction(realm, r -> {
            for (Rule currentRule : NullUtils.safeLoop(rules)) {
                if (currentRule == null) {
                    continue;
                }
                updateRule(r, ehrContentQuery, modifiedRules, currentRule);
            }
        });

        // Runs after the updates because updateRule removes covered containers and recipients. For
        // example, ehrUuids [c1, c2] with an existing rule on c1 leaves [c2], so one rule is
        // created.
        RealmUtils.executeTransaction(realm, r -> {

            if (type == FROM_COT) {
                for (String sourceUuid : ehrUuids) {

                    Rule rule = createRule(r, sourceUuid);
                    if (rule != null) {
                        modifiedRules.add(rule.getUuid());
                    }

                }
            }

            if (type == FROM_EHR) {
                for (String destinationId : recipientsUuid) {
                    Rule rule = createRule(r,destinationId);
                    if (rule != null) {
                        modifiedRules.add(rule.getUuid());
                    }

                }
            }
        });

    }

    private void updateRule(Realm realm, String ehrContentQuery, Set<String> modifiedRules, Rule rule) {
        // Latest stored version of the rule
        Rule currentRule = ruleController.queryForUuid(realm, rule.getUuid());

        // A partial selection stores the concatenated section query as an ID_GROUP filter, and a
        // full selection stores ALL with no filter.
        if (sectionIds.size() != sectionsNbr) {
            String contentFilter = ehrContentQuery;
            ruleController.modifyContentFilter(currentRule, RuleSelectionType.ID_GROUP, contentFilter, true);
        } else {
            ruleController.modifyContentFilter(currentRule, RuleSelectionType.ALL, null, true);
        }

        modifiedRules.add(currentRule.getUuid());

        if (type == FROM_COT) {
            // Resolves the rule's container so that container can be taken out of ehrUuids and get
            // no second rule.
            AmiContainer container = amiContainerController.resolveById(currentRule.getMedicalContentId());
            AmiContainerCache containerCache = amiContainerCacheController.getByAmiContainer(realm, container);
            // Without a cache entry the container is removed from ehrUuids by its own uuid.
            if (containerCache == null) {
                ehrUuids.remove(container.getUuid());
                return;
            }
            ehrUuids.remove(containerCache.getAmiContainerUuid());
        }

        if (type == FROM_EHR) {
            updateRuleFromEhr(realm, currentRule);
        }
    }

    private void updateRuleFromEhr(Realm realm, Rule currentRule) {

        String recipientUuid = currentRule.getDestinationId();
        // A false result means the recipient is not in the list, so its acceptance state is left
        // unchanged.
        if (!recipientsUuid.remove(recipientUuid)) {
            return;
        }

        AndamanUser stub = andamanUserController.queryForUuid(realm, recipientUuid);
        if (stub != null) {
            // Acts when either the acceptance or the invitation state is not ACCEPTED.
            if (!AcceptanceDTO.ACCEPTED.equals(stub.getAcceptanceEnum()) || !InvitationStateDTO.ACCEPTED.equals(stub.getInvitationEnum())) {

                // Each call creates a new single-thread executor. The task opens its own Realm,
                // because a Realm instance can be used only on the thread that opened it.
                Executors.newSingleThreadExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            RealmUtils.executeTransaction(realm, r -> {
                                try {
                                    AndamanUser andamanUser = andamanUserController.queryForUuid(r, recipientUuid);
                                    if (andamanUser != null) {
                                        andamanUser.setAcceptanceEnum(AcceptanceDTO.ACCEPTED);
                                        andamanUserController.acceptAndamanUser(r, recipientUuid);
                                    }
                                } catch (IOException | NetworkException | AndamanException e) {
                                    // Failures are only logged, and the transaction carries on for
                                    // this user.
                                    logger.logError(String.format("Could not accept user %s", recipientUuid), e, getClass());
                                }
                            });
                        } catch (AndamanSQLException e) {
                            logger.logError(e, CotConfirmFragment.this.getClass());
                        }
                    }
                });

            }
        }
    }

}
