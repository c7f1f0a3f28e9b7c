/*
 * Screen for finding community members by keyword and adding the chosen ones. Typing in the
 * app-bar search view goes through a CotSearchable, which calls performSearch after a short delay.
 * performSearch queries the context service, turns the returned DTOs into unmanaged user objects
 * and posts them into the CotFragmentAdapter. Tapping a row toggles its uuid in selectedCommunity,
 * a set shared with the adapter. The accept button sends the selection to an
 * AddCommunityMemberAsyncTask, whose callbacks close the fragment on success or on most errors.
 * The adapter and the search timer are released in onDestroyView.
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SearchableMenuHelper;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

/**
 * Fragment that displays a RecyclerView (CotFragmentAdapter) in order to search community members.
 */
public class CotSearchUserFragment extends AndamanFragment implements AddCommunityMemberAsyncTask.AddCommunityCallback, CotSearchable.CotSearchableFragment {

    public static final String COT_SEARCH_USER_TAG = "COT_SEARCH_USER_TAG";

    /* CONTROLLERS */
    @Inject
    protected AndamanContextService contextService;
    @Inject
    protected AndamanUserController andamanUserController;

    /* VIEWS */
    @BindView(R.id.cot_ehr_list)
    protected EnhancedRecyclerViewHeaders usersList;
    @BindView(R.id.cot_cancel_button)
    protected Button cancelButton;
    @BindView(R.id.cot_accept_button)
    protected Button acceptButton;

    /* RECYCLER_VIEW */
    private CotFragmentAdapter adapter;
    /**
     * Uuids of the users currently ticked. The same set instance is passed to the adapter builder,
     * so toggling it here is what the adapter sees as selected.
     */
    private Set<String> selectedCommunity;

    /* REALM VIEW MODEL */
    private RealmViewModel realmViewModel;

    /* SEARCHABLE */
    private CotSearchable cotSearchable;

    /**
     * Writes the layout and menu ids into the caller's bundle before attaching it, so args must be
     * non-null and is modified in place.
     */
    public static CotSearchUserFragment newInstance(Bundle args) {
        final CotSearchUserFragment instance = new CotSearchUserFragment();

        args.putInt("layoutId", R.layout.section_cot_select_cot);
        args.putInt("menuId", R.menu.cot_search_menu);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void initFragment(Bundle savedInstanceState)
    {
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void translateLabels() {
        setTitle(translationsController.getTranslation("addContact"));

        cancelButton.setText(translationsController.getTranslation("button.cancel"));
        acceptButton.setText(translationsController.getTranslation("add"));
    }

    @Override
    public void initControllers() {
        // Base setup runs first, then the app component injects the context service and user
        // controller declared here.
        super.initControllers();
        ((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);

        // A new empty set on each call, so any previous selection is dropped. It must exist before
        // initFragmentView hands it to the adapter.
        selectedCommunity = new HashSet<>();
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the find and share handlers are supplied to the click listener. The two null
        // listener slots and the null arguments to makeAdapter are left unset.
        adapter = CotFragmentAdapter.makeAdapter(realmViewModel.getRealm(), null, CotFragmentAdapter.CotItemBuilder.builder()
                .andamanUserController(andamanUserController)
                .translationsController(translationsController)
                .stickyHeader(true)
                .clickListener(new CotFragmentAdapterClickListener(
                            null,
                            null,
                            this::onFindClick,
                            this::onShareClick))
                .selectedUsers(selectedCommunity), translationsController, null, "section.contact", false);

        usersList.setHasFixedSize(true);
        usersList.setLayoutManager(new LinearLayoutManager(getContext()));
        usersList.setEnabledSwipeRefresh(false);
        usersList.setAdapter(adapter);

        // Zoom-out mode follows whether anything is selected. With a fresh empty set this starts
        // false.
        adapter.setZoomOut(!selectedCommunity.isEmpty());

        // Copies the set into a list at click time, so later toggles do not change the list the
        // task receives.
        acceptButton.setOnClickListener(v -> inviteUsers(
                new ArrayList<>(selectedCommunity)
        ));

        cancelButton.setOnClickListener(v -> closeFragment());

        return rootView;
    }

    /**
     * Called when a row - represented by {@code item} - in the list is clicked.
     * Toggles the selection of the user identified by {@code uuid}.
     */
    private void onFindClick(final CotFragmentAdapter.CotFindItem item, final View view, final String uuid) {

        // Clicks arriving before the adapter exists are ignored.
        if (adapter == null) {
            return;
        }

        boolean modified = false;

        // Toggles the selection: a selected uuid is removed and its check hidden, otherwise it is
        // added and its check shown. modified records whether setShowCheck reported a change.
        if (selectedCommunity.remove(uuid)) {
            modified = item.setShowCheck(false);
        } else if (selectedCommunity.add(uuid)){
            modified = item.setShowCheck(true);
        }

        // Recomputed even when the row did not change. For example, selecting a first user turns
        // zoom-out on, and deselecting the last one turns it off.
        adapter.setZoomOut(!selectedCommunity.isEmpty());

        if (!modified) {
            return;
        }

        // A negative position means the item is not currently in the adapter, so no row is
        // refreshed.
        int index = adapter.getGlobalPositionOf(item);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    private void onShareClick(final View view) {
        logger.logShareWithMethodEvent("Default");

        if(!IntentUtils.sendSharingIntent(getAndamanActivity(), translationsController, logger)) {
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }
    }

    protected void inviteUsers(final List<String> users) {

        if (NullUtils.isCollectionEmpty(users)) {
            closeFragment();
            return;
        }

        // When offline, the task is not started and the fragment stays open. The helper shows its
        // own toast and a snackbar is added.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            logger.snackbar(translationsController.getTranslation("ipad.network.needed.for.setup.title"));
            return;
        }

        logger.logAddToCircleEvent();

        // This fragment is passed both as the first argument and as the callback that receives
        // onSuccess or one of the onError overloads.
        new AddCommunityMemberAsyncTask(this,
                this,
                users)
                .execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), getClass());

        // Search is wired only when a menu id is present, which newInstance always sets.
        if (menuId == null) {
            return;
        }

        // A new CotSearchable is created each time the menu is built. onDestroyView closes the
        // timer of the latest one.
        cotSearchable = new CotSearchable(this);

        SearchableMenuHelper searchableMenuHelper = new SearchableMenuHelper();
        searchableMenuHelper.refreshSearch(cotSearchable, menu, R.id.action_search, true);

        // Expand app bar search
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The item's action view is cast to the AndroidX SearchView, so the search item must carry
        // one.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Try to expand the search view only if the device is connected. If searchView is expanded,
        // you won't have the network needed message.
        if (!ConnectivityUtils.isConnectedOrConnecting(MainApplication.getInstance())) {
            logger.snackbar(translationsController
                    .getTranslation("noNetworkCommunityMessage"));
        } else {
            searchItem.expandActionView();
            searchView.requestFocus();
        }
    }

    @Override
    public void performSearch(String s) {

        // Reached from the CotSearchable timer's thread. When offline it returns after the
        // helper's toast, leaving the list unchanged.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            return;
        }

        logger.logDebug("Performing search with text \"" + s + "\"", getClass());
        logger.logSearchEvent(s, "community");

        final List<AndamanUserDTO> andamanUserDTOs;
        try {
            // Blocking lookup by keyword. Network failures and other failures get different
            // toasts, and either way the list keeps its previous content.
            andamanUserDTOs = contextService.findRegistrarByKeyword(s);
        } catch (NetworkException e) {
            logger.toast(translationsController.getTranslation("ipad.network.notavailable"));
            return;
        } catch(IOException | WebServiceException | AndamanOutOfMemoryException e) {
            logger.logError(e, getClass());
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }

        // Raw list sized to the DTO count. A null DTO list is treated as empty and null
        // conversions are skipped, so the list may end up shorter.
        final List andamanUsers = new ArrayList<>(NullUtils.safeGetSize(andamanUserDTOs));

        for (final AndamanUserDTO andamanUserDTO : NullUtils.safeLoop(andamanUserDTOs)) {
            NullUtils.safeAddToCollectionIfNotNull(andamanUsers, andamanUserController.createUnManagedObject(andamanUserDTO));
        }

        // Captures the adapter in a local so the posted runnable uses the same instance checked
        // here, even if the field changes before the runnable runs.
        final CotFragmentAdapter adapter = this.adapter;
        if (adapter != null) {
            postToHandler(() -> {
                // The update goes through postToHandler rather than running on the timer thread.
                // Results replace the shown items starting at 0, and the load-more row, shown when
                // the search was scheduled, is hidden.
                adapter.filterItems(
                        adapter.getItemsForSearch(andamanUsers),
                        0
                );
                adapter.displayLoadMoreItem(false);
            });
        }
    }

    @Override
    public void onSuccess(AddCommunityMemberAsyncTask caller, List<String> uuids) {
        closeFragment();
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask caller, Throwable t) {
        // Web-service errors are routed to the ErrorDTO overload. Interruption and cancellation
        // are silent and keep the fragment open. Anything else shows a server-access snackbar and
        // closes the fragment.
        if (t instanceof WebServiceException) {
            onError(caller, ((WebServiceException) t).getError());
        } else if (t instanceof InterruptedException || t instanceof CancellationException) {
            // Do nothing - Caller was cancelled
        } else {
            logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.title"));
            closeFragment();
        }
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask caller, ErrorDTO errorDTO) {
        logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.title"));
        closeFragment();
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask caller) {
        // Reached when the task failed without a throwable. An exception is built only so the log
        // names the uuids the task started with.
        logger.logError(new NoSuchElementException(String.format("No throwable received while trying to add the AndamanUsers %s", caller.getInitialAndamanUserUuids())),
                this.getClass());
        logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));

        closeFragment();
    }

    @Override
    public EnhancedRecyclerViewHeaders getRecycler() {
        return usersList;
    }

    @Override
    public CotFragmentAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter and cancels any pending delayed search before the base class tears
        // the view down.
        if (adapter != null) {
            adapter.destroy();
        }

        if (cotSearchable != null) {
            cotSearchable.closeTimer();
        }

        super.onDestroyView();
    }

    @Override
    public boolean allowSwipeRefresh() {
        // Tells CotSearchable not to toggle swipe refresh, which stays disabled as set in
        // initFragmentView.
        return false;
    }

    @Override
    public String getFragmentTag() {
        return COT_SEARCH_USER_TAG;
    }
}
