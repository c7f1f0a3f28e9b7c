package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanSwipeRefreshLayout;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.SearchableMenuHelper;
import com.mirovan.android.common.ui.concurrent.RunnableAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The COMMUNITY tab: the circle of trust members and the pending invitations, with a keyword
 * search for other users. A member opens its details, an invitation is accepted or refused in
 * place, a search result is added to the community, and the FAB opens the multi-select search.
 */
public class CotFragment extends AndamanFragment implements
        CotSearchable.CotSearchableFragment,
        FloatingActionButtonBuilder.FabListener,
        AddCommunityMemberAsyncTask.AddCommunityCallback {

    public static final String COT_FRAGMENT_TAG = "COT_FRAGMENT_TAG";

    @Inject
    protected AndamanContextService contextService;
    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected SynchroController synchroController;

    @BindView(R.id.section_cot_main_recycler)
    protected EnhancedRecyclerViewHeaders recycler;

    private CotFragmentAdapter adapter;
    private CotSearchable cotSearchable;
    private RealmViewModel realmViewModel;

    /**
     * Writes the layout and menu ids into the caller's bundle, so args must be non-null.
     */
    public static CotFragment newInstance(Bundle args) {
        final CotFragment cotFragment = new CotFragment();
        args.putInt("layoutId", R.layout.section_cot);
        args.putInt("menuId", R.menu.cot_search_menu);
        cotFragment.setArguments(args);
        return cotFragment;
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        eventBus.register(this);
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void translateLabels() {
        setTitle(translationsController.getTranslation("circleOfTrust"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Realm realm = realmViewModel.getRealm();
        adapter = CotFragmentAdapter.makeAdapter(realm, andamanUserController.queryForCotUsers(realm),
                CotFragmentAdapter.CotItemBuilder.builder()
                        .andamanUserController(andamanUserController)
                        .translationsController(translationsController)
                        .stickyHeader(true)
                        .onAcceptInvitation((item, v, uuid) -> changeInvitation(uuid, true))
                        .onRefuseInvitation((item, v, uuid) -> changeInvitation(uuid, false))
                        .clickListener(new CotFragmentAdapterClickListener(
                                null,
                                this::onCommunityClick,
                                this::onFindClick,
                                this::onShareClick)),
                translationsController, null, "section.contact", true);
        adapter.setAsChangeListener();

        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        recycler.getSwipeRefreshLayout().setOnRefreshListener(this::startSynchro);
        setRefreshing(synchroController.isSynchroRunning());

        setFab(new FloatingActionButtonBuilder(this));
        setViewCreated();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        cotSearchable = new CotSearchable(this);
        new SearchableMenuHelper().refreshSearch(cotSearchable, menu, R.id.action_search, true);
    }

    @Override
    public void onDestroyView() {
        if (cotSearchable != null) {
            cotSearchable.closeTimer();
        }
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Swipe refresh: a context synchronization brings the circle of trust up to date. The spinner
     * stops on the END or ABORT event, or at once when the start is refused.
     */
    private void startSynchro() {
        if (!synchroController.safelyStartContextSynchronization("cot")) {
            setRefreshing(false);
        }
    }

    private void setRefreshing(boolean refreshing) {
        final AndamanSwipeRefreshLayout swipeRefreshLayout = recycler == null ? null : recycler.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchroEvent(InOutEvent inOutEvent) {
        switch (inOutEvent.getAction()) {
            case START_SYNCHRO:
                setRefreshing(true);
                break;
            case END_SYNCHRO:
            case ABORT_SYNCHRO:
                setRefreshing(false);
                break;
            default:
                break;
        }
    }

    private void onCommunityClick(final CotFragmentAdapter.CotCommunityItem item, View view, String uuid) {
        final Bundle args = newBundle();
        args.putString(CotUserDetailsFragment.CURRENT_USER_UUID, uuid);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(CotUserDetailsFragment.newInstance(args));
    }

    private void onFindClick(final CotFragmentAdapter.CotFindItem item, View view, String uuid) {
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            return;
        }
        logger.logAddToCircleEvent();
        new AddCommunityMemberAsyncTask(this, this, NullUtils.createListFor(uuid)).execute();
    }

    private void onShareClick(final View view) {
        logger.logShareWithMethodEvent("Default");
        if (!IntentUtils.sendSharingIntent(getAndamanActivity(), translationsController, logger)) {
            logger.toast(translationsController.getTranslation("noApplicationCanPerformAction"));
        }
    }

    /**
     * Accepts or refuses the invitation of the given user. The web service is called off the main
     * thread; the list follows the stored state through the adapter's change listener.
     */
    private void changeInvitation(final String uuid, final boolean accept) {
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            return;
        }
        logger.logAcceptInvite(accept);
        new RunnableAsyncTask(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (accept) {
                    andamanUserController.acceptAndamanUser(realm, uuid);
                } else {
                    andamanUserController.refuseAndamanUser(realm, uuid);
                }
            } catch (NetworkException e) {
                logger.snackbar(translationsController.getTranslation("ipad.network.needed.for.setup.title"));
            } catch (IOException | AndamanException e) {
                logger.logError(e, getClass());
                logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
            }
        }).execute();
    }

    @Override
    public void onFabClick(AndamanFragment andamanFragment, View v) {
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(CotSearchUserFragment.newInstance(newBundle()));
    }

    @Override
    public void performSearch(String s) {
        // Runs on the CotSearchable timer thread, so the blocking call stays off the UI thread.
        if (!ConnectivityUtils.isConnectedOrConnectingWithToast(context, translationsController, logger)) {
            return;
        }
        logger.logSearchEvent(s, "community");

        final List<AndamanUserDTO> andamanUserDTOs;
        try {
            andamanUserDTOs = contextService.findRegistrarByKeyword(s);
        } catch (NetworkException e) {
            logger.toast(translationsController.getTranslation("ipad.network.notavailable"));
            return;
        } catch (IOException | WebServiceException | AndamanOutOfMemoryException e) {
            logger.logError(e, getClass());
            logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
            return;
        }

        final List<AndamanUser> andamanUsers = new ArrayList<>(NullUtils.safeGetSize(andamanUserDTOs));
        for (final AndamanUserDTO andamanUserDTO : NullUtils.safeLoop(andamanUserDTOs)) {
            NullUtils.safeAddToCollectionIfNotNull(andamanUsers, andamanUserController.createUnManagedObject(andamanUserDTO));
        }

        final CotFragmentAdapter adapter = this.adapter;
        if (adapter != null) {
            postToHandler(() -> {
                adapter.filterItems(adapter.getItemsForSearch(andamanUsers), 0);
                adapter.displayLoadMoreItem(false);
            });
        }
    }

    @Override
    public void onSuccess(AddCommunityMemberAsyncTask task, List<String> createdAndamanUserUuids) {
        final CotFragmentAdapter adapter = this.adapter;
        for (String uuid : NullUtils.safeLoop(createdAndamanUserUuids)) {
            if (adapter != null) {
                adapter.removeSearchItem(uuid);
            }
        }
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task, ErrorDTO errorDTO) {
        logger.snackbar(translationsController.getTranslation("ipad.server.access.problem.title"));
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task, Throwable throwable) {
        if (throwable instanceof WebServiceException) {
            onError(task, ((WebServiceException) throwable).getError());
        } else if (!(throwable instanceof InterruptedException || throwable instanceof CancellationException)) {
            logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
        }
    }

    @Override
    public void onError(AddCommunityMemberAsyncTask task) {
        logger.snackbar(translationsController.getTranslation("oopsAnErrorOccured"));
    }

    @Override
    public EnhancedRecyclerViewHeaders getRecycler() {
        return recycler;
    }

    @Override
    public CotFragmentAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean allowSwipeRefresh() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return COT_FRAGMENT_TAG;
    }
}
