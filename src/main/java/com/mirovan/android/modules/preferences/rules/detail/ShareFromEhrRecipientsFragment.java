/*
 * Shows a list of people the user can share an ehr with and lets the user tick recipients, then
 * passes the choice on to CotSelectSectionsFragment. initFieldsFromArgs resolves the single ehr
 * uuid and creates an empty selection set. initFragment gets the Realm holder. initFragmentView
 * relies on both having run, because it reads selectedCommunity, nobodyInList and realmViewModel
 * to build the adapter. The two click handlers toggle uuids in the shared selectedCommunity set
 * and redraw the item they touched, and performSearch replaces the adapter's items with filtered
 * results from a remote keyword search. accept refuses an empty selection with a dialog and
 * otherwise replaces this fragment with the sections step.
 */
package com.mirovan.android.modules.preferences.rules.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SearchableMenuHelper;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.circleoftrust.CotFragmentAdapter;
import com.mirovan.android.modules.circleoftrust.CotFragmentAdapterClickListener;
import com.mirovan.android.modules.circleoftrust.CotSearchable;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Lets the user pick the recipients an ehr is shared with.
 */
public class ShareFromEhrRecipientsFragment extends AndamanFragment implements CotSearchable.CotSearchableFragment {

    /**
     * Returned by getFragmentTag and also printed in the debug log of onCreateOptionsMenu.
     */
    public static final String SHARE_FROM_EHR_RECIPIENTS_FRAGMENT_TAG = "SHARE_FROM_EHR_RECIPIENTS_FRAGMENT_TAG";
    /**
     * Tag of the dialog that accept shows when no recipient has been ticked.
     */
    private static final String AT_LEAST_ONE_RECIPIENT_NEEDED = "atleastonerecipientneeded";
    /**
     * Argument holding the single ehr uuid to be shared
     */
    public static final String SELECTED_EHR_ARGUMENT = "selectedEhr";
    /**
     * Flag indicating that no Circle of trust users should be listed
     */
    public static final String NOBODY_IN_LIST_ARGUMENT = "nobodyInList";

    /**
     * This field and the three below are filled in by ShareFromEhrRecipientsFragment_ViewBinding
     * and set back to null when it unbinds.
     */
    @BindView(R.id.cot_ehr_list)
    protected EnhancedRecyclerViewHeaders recipientsList;

    @BindView(R.id.cot_cancel_button)
    protected Button cancelButton;

    @BindView(R.id.cot_accept_button)
    protected Button acceptButton;

    @BindView(R.id.cot_showcase_cot_hook)
    protected View showcaseHookView;

    /**
     * Created in initFragmentView; the click handlers and performSearch copy it into a local
     * variable and do nothing while it is still null.
     */
    private CotFragmentAdapter adapter;
    /**
     * Created in onCreateOptionsMenu; onDestroyView closes its timer only if the menu was ever
     * built.
     */
    private CotSearchable cotSearchable;

    /**
     * The selected ehr uuid list
     */
    private List<String> ehrUuidList;

    /**
     * Flag indicating that no Circle of trust users should be listed
     */
    private boolean nobodyInList;


    /**
     * Selected community
     */
    private Set<String> selectedCommunity;

    /**
     * These four fields are written by ShareFromEhrRecipientsFragment_MembersInjector when
     * initControllers runs inject(this).
     */
    @Inject
    protected AndamanContextService contextService;
    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected AmiContainerController amiContainerController;

    /**
     * Set in initFragment and used by initFragmentView as the Realm for both the user query and
     * the adapter.
     */
    private RealmViewModel realmViewModel;

    private SearchableMenuHelper searchableMenuHelper;

    public SearchableMenuHelper getSearchableMenuHelper() {
        return searchableMenuHelper;
    }

    public Button getAcceptButton() {
        return acceptButton;
    }

    public View getShowcaseHookView() {
        return showcaseHookView;
    }

    /**
     * Writes layoutId and menuId into the caller's bundle itself, so the same Bundle object ends
     * up holding them. The caller is expected to supply SELECTED_EHR_ARGUMENT and, optionally,
     * NOBODY_IN_LIST_ARGUMENT.
     */
    public static ShareFromEhrRecipientsFragment newInstance(Bundle args) {
        final ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment = new ShareFromEhrRecipientsFragment();
        args.putInt("layoutId", R.layout.section_cot_select_cot);
        args.putInt("menuId", R.menu.cot_search_menu);
        shareFromEhrRecipientsFragment.setArguments(args);
        return shareFromEhrRecipientsFragment;
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(final Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the model to this fragment, so it is kept across
        // configuration changes instead of being rebuilt.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), this.getClass());
        this.cotSearchable = new CotSearchable(this);

        // Construct the SearchableMenuHelper object and refresh the search item
        this.searchableMenuHelper = new SearchableMenuHelper();
        // Attaches the searchable to the action_search menu item so that typed queries reach
        // performSearch.
        this.searchableMenuHelper.refreshSearch(cotSearchable, menu, R.id.action_search, true);
    }

    @Override
    public void translateLabels() {
        setTitle(translationsController.getTranslation("ipad.sharingrule.destination"));
        cancelButton.setText(translationsController.getTranslation("button.cancel"));
        acceptButton.setText(translationsController.getTranslation("button.next"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing connection only shows a snackbar; the local list is still built below.
        if (!ConnectivityUtils.isConnectedOrConnecting(inflater.getContext())) {
            logger.snackbar(translationsController.getTranslation("noNetworkCommunityMessage"));
        }


        final Realm realm = this.realmViewModel.getRealm();
        // With nobodyInList set, the adapter gets null instead of a query, so no circle-of-trust
        // users from Realm are listed.
        final RealmResults<? extends AndamanUser> toModel = nobodyInList ? null : andamanUserController.queryForCotUsersToShare(realm);

        // instantiate the adapter
        this.adapter = CotFragmentAdapter.makeAdapter(realm, toModel,
                CotFragmentAdapter.CotItemBuilder.builder()
                        .andamanUserController(andamanUserController)
                        .translationsController(translationsController)
                        .stickyHeader(true)
                        .clickListener(
                                new CotFragmentAdapterClickListener(
                                        null,
                                        this::onCommunityClick,
                                        this::onFindClick,
                                        this::onShareClick
                                )
                        )
                        .selectedUsers(selectedCommunity),
                translationsController, null, "section.contact", false);
        // Zoom-out mode follows whether anything is selected; the click handlers recompute the
        // same expression after each toggle.
        this.adapter.setZoomOut(!selectedCommunity.isEmpty());

        // instantiate the RecyclerView
        this.recipientsList.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));

        this.recipientsList.setAdapter(adapter);

        // Tells the RecyclerView that changes to its contents do not change its own size, so it
        // skips a full relayout on item updates.
        this.recipientsList.setHasFixedSize(true);

        // Handle empty list
        new EmptyAdapterHelper(this.recipientsList).update("noContact");

        // accept checks the selection before moving on; cancel closes the whole fragment group
        // without checking anything.
        acceptButton.setOnClickListener(this::accept);
        cancelButton.setOnClickListener((v) -> closeFragmentGroup());

        setViewCreated();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        if (cotSearchable != null) {
            cotSearchable.closeTimer();
        }

        super.onDestroyView();
    }

    /**
     * Toggles a listed user in or out of the selection. If remove succeeds the uuid was selected,
     * so the tick is cleared; otherwise add puts it in and the tick is set. For example, the first
     * click on uuid "u1" adds it and shows the check, and a second click removes it again. The
     * adapter is notified only if setShowCheck reports a change and the item still has a position,
     * because getGlobalPositionOf returns a negative number for items that are not found.
     */
    private void onCommunityClick(final CotFragmentAdapter.CotCommunityItem item, View anchorView, String amiUserUuid) {
        final CotFragmentAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        boolean changed = false;
        if (selectedCommunity.remove(amiUserUuid)) {
            changed = item.setShowCheck(false);
        } else if (selectedCommunity.add(amiUserUuid)) {
            changed = item.setShowCheck(true);
        }
        // Runs even when the item reported no change, so zoom-out always matches the current size
        // of the set.
        adapter.setZoomOut(!selectedCommunity.isEmpty());
        if (!changed) {
            return;
        }

        final int pos = adapter.getGlobalPositionOf(item);
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }

    }

    /**
     * Same toggle as onCommunityClick, applied to rows from search results, and writing to the
     * same selectedCommunity set. A user ticked in either list therefore counts once.
     */
    private void onFindClick(final CotFragmentAdapter.CotFindItem item, View anchorView, String amiUserUuid) {
        final CotFragmentAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        boolean changed = false;
        if (selectedCommunity.remove(amiUserUuid)) {
            changed = item.setShowCheck(false);
        } else if (selectedCommunity.add(amiUserUuid)) {
            changed = item.setShowCheck(true);
        }
        adapter.setZoomOut(!selectedCommunity.isEmpty());
        if (!changed) {
            return;
        }

        final int pos = adapter.getGlobalPositionOf(item);
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Hands sharing over to an external app through an intent; if no app can take it, only a toast
     * is shown.
     */
    private void onShareClick(final View view) {
        logger.logShareWithMethodEvent("Default");
        if (!IntentUtils.sendSharingIntent(getAndamanActivity(), translationsController, logger)) {
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }
    }

    private void accept(View view) {


        // An empty selection opens an OK-only dialog and leaves the user on this screen.
        if (NullUtils.isCollectionEmpty(this.selectedCommunity)) {
            final Bundle arguments = newBundle();
            arguments.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
            arguments.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "at_least_one_contact_needed");
            final SimpleDialog newInstance = SimpleDialog.newInstance(arguments);
            SimpleDialog.show(getAndamanActivity(), newInstance, AT_LEAST_ONE_RECIPIENT_NEEDED, null);
            return;
        }

        goToNextFragment();
    }

    /**
     * Moves to the next fragment
     */
    private void goToNextFragment() {
        final Bundle args = newBundle();
        // The recipients are copied out of a HashSet, so their order in the list is not specified.
        args.putStringArrayList("selectedRecipients", NullUtils.safeArrayListCopy(selectedCommunity));
        // The cast works because initFieldsFromArgs always assigns an ArrayList to ehrUuidList.
        args.putStringArrayList(SELECTED_EHR_ARGUMENT, (ArrayList<String>) ehrUuidList);
        args.putInt("from", 1);
        CotSelectSectionsFragment instance = CotSelectSectionsFragment.newInstance(args);
        // Replaces the body frame rather than adding to it, so this fragment's view is torn down
        // and onDestroyView runs.
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(instance);
    }

    @Override
    public void initFieldsFromArgs(final Bundle arguments) {
        super.initFieldsFromArgs(arguments);
        // New collections are created every time arguments are read, so any earlier selection is
        // dropped.
        this.ehrUuidList = new ArrayList<>();
        this.selectedCommunity = new HashSet<>();
        this.nobodyInList = arguments.getBoolean(NOBODY_IN_LIST_ARGUMENT, false);
        // Missing argument gives null, which is passed unchanged to resolveById.
        final String uuidAmiContainer = arguments.getString(SELECTED_EHR_ARGUMENT, null);
        final Realm defaultInstance = Realm.getDefaultInstance();
        try {
            // Only the uuid from the cache entry is kept, so ehrUuidList ends up holding zero or
            // one element.
            AmiContainerCache cache = amiContainerCacheController.getByAmiContainer(defaultInstance, amiContainerController.resolveById(uuidAmiContainer));
            if (cache != null) {
                ehrUuidList.add(cache.getAmiContainerUuid());
            }
        } catch (Throwable throwable) {
            if (defaultInstance != null) {
                try {
                    defaultInstance.close();
                } catch (Throwable closeError) {
                    throwable.addSuppressed(closeError);
                }
            }
            throw throwable;
        }
        // On the success path the Realm is closed here, so it stays open only for the duration of
        // the lookup.
        if (defaultInstance != null) {
            defaultInstance.close();
        }
    }

    @Override
    public boolean allowSwipeRefresh() {
        // Pull-to-refresh is switched off for this list.
        return false;
    }

    @Override
    public void performSearch(String query) {
        // With no connection a toast is shown and no search is sent.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            return;
        }

        logger.logDebug("Performing search with text \"" + query + "\"", this.getClass());
        logger.logSearchEvent(query, "community");

        final List<AndamanUserDTO> users;
        try {
            // Network loss gives a specific "not available" toast; the other listed failures are
            // logged and show a generic error toast. In both cases the list is left as it was.
            users = contextService.findRegistrarByKeyword(query);
        } catch (NetworkException ex) {
            logger.toast(translationsController.getTranslation("ipad.network.notavailable"));
            return;
        } catch (IOException | WebServiceException | AndamanOutOfMemoryException ex) {
            logger.logError(ex, getClass());
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }

        // Care facilities are left out, so the filtered list can be shorter than the list returned
        // by the server.
        final List<AndamanUser> toResults = new ArrayList<>(NullUtils.safeGetSize(users));
        for (final AndamanUserDTO andamanUserDTO : NullUtils.safeLoop(users)) {
            final AndamanUser andamanUser = andamanUserController.createUnManagedObject(andamanUserDTO);
            // Filter on organizations and hp
            if (andamanUser.isCareFacility()) {
                continue;
            }
            toResults.add(andamanUser);
        }

        // The adapter is captured now, so the posted task works with the adapter that existed when
        // the search ran.
        final CotFragmentAdapter adapter = this.adapter;
        if (adapter != null) {
            postToHandler(() -> {
                adapter.filterItems(adapter.getItemsForSearch(toResults), 0L);
                // Search results come back all at once, so the load-more row is hidden.
                adapter.displayLoadMoreItem(false);
            });
        }
    }

    @Override
    public EnhancedRecyclerViewHeaders getRecycler() {
        return recipientsList;
    }

    @Override
    public CotFragmentAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getFragmentTag() {
        return SHARE_FROM_EHR_RECIPIENTS_FRAGMENT_TAG;
    }

}
