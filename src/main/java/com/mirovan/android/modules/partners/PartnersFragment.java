/*
 * Shows a searchable list of partner scenario sections and can open one service automatically once
 * the sections arrive. PartnerViewModel loads the sections, and a LiveData observer passes each
 * new list to setScenarioSections. That method rebuilds the adapter under adapterLock and keeps a
 * copy of its items for the search filter. The service to open comes from the partner and scenario
 * arguments, or from the service recorded by onOptInSuccess, and its click is deferred through
 * postToHandler. Event bus registration runs from initFragment to onDestroy, and the sections
 * observer is attached from initFragmentView to onDestroyView.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.bus.GoogleFitConnectionChangeEvent;
import com.mirovan.android.library.core.bus.OptChangeSuccessEvent;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.partners.viewModel.PartnerViewModel;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that displays a list of partnerships
 */
public class PartnersFragment extends AndamanFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners, GetPartnersAsyncTask.GetPartnerListener {

    /**
     * Value returned by getFragmentTag.
     */
    public static final String PARTNERS_FRAGMENT_TAG = "PARTNERS_FRAGMENT_TAG";

    /**
     * Argument keys; the extra injector copies the PARTNER_ARG and SCENARIO_ARG values into
     * partner and scenario.
     */
    public static final String PARTNER_ARG = "partnerArg";
    public static final String SCENARIO_ARG = "scenarioArg";
    public static final String PARTNER_LOCATION_ARG = "partnerLocationArg";
    /**
     * Partner and scenario keys from the arguments, used to pick a service to open when no opt-in
     * success service is set; either may be null.
     */
    protected String scenario;
    protected String partner;


    /**
     * The service of the last successful opt-in
     */
    private volatile ServiceDTO optInSuccessService;

    /**
     * Bound to the recycler view in the inflated layout and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.partner_recycler_view)
    protected EnhancedRecyclerViewHeaders partnersList;

    @Inject
    protected DynamicLinkHandler dynamicLinkHandler;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected GoogleFitController googleFitController;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected IEHRController iEHRController;

    @Inject
    protected DemoIEHRController demoIEHRController;

    @Inject
    protected PartnersService partnersService;

    @Inject
    protected SynchroController synchroController;

    /**
     * Created only when the demo register dialog is confirmed, so it stays null otherwise; cleared
     * in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Guards the rebuild of scenarioSectionFlexibleAdapter and partners; the search listener and
     * the Google Fit handler read the adapter field without it and take its current reference
     * once.
     */
    private final Object adapterLock = new Object();

    private ScenarioSectionFlexibleAdapter scenarioSectionFlexibleAdapter;
    /**
     * Unfiltered copy of the adapter items, taken at each rebuild; every search filters a fresh
     * copy of this list, so the full set is never narrowed.
     */
    private ArrayList<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> partners;
    private PartnerViewModel partnerViewModel;

    /**
     * The listener for new sections
     */
    private final Observer<List<ScenarioSectionDTO>> sectionsObserver = sections -> setScenarioSections(sections, false);

    /**
     * The field is volatile because onOptInSuccess may write it on whatever thread posts the
     * event, while setScenarioSections reads it.
     */
    public void setOptInSuccessService(final ServiceDTO service) {
        this.optInSuccessService = service;
    }

    /**
     * Writes the layout and menu resource ids into the caller's bundle, which is changed in place;
     * args must not be null.
     */
    public static PartnersFragment newInstance(Bundle args) {
        final PartnersFragment fragment = new PartnersFragment();

        args.putInt("layoutId", R.layout.section_partners);

        // Show menu
        args.putInt("menuId", R.menu.cot_search_menu);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initFragment (Bundle argsBundle) {
        // The view model is scoped to this fragment, so it outlives view re-creation; registering
        // here is matched by the unregister in onDestroy.
        this.partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        this.eventBus.register (this);
    }

    @Override
    public void translateLabels() {
        this.setTitle(this.translationsController.getTranslation("services"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.eventBus.unregister(this);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts loading the sections, passing this fragment as the listener; the list shows a
        // loading state until setScenarioSections calls cancelLoading.
        this.partnerViewModel.loadSections(this);

        this.partnersList.setHasFixedSize(true);
        this.partnersList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.partnersList.setLoading(true);
        DividerButLastItemDecoration dividerItemDecoration = new DividerButLastItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        this.partnersList.addItemDecoration(dividerItemDecoration);

        // observeForever is not tied to a lifecycle, so onDestroyView must remove this observer or
        // it would keep updating a destroyed view.
        this.partnerViewModel.getSections().observeForever(this.sectionsObserver);

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Null when no demo retrieval was started.
        if (this.compositeDisposable != null) {
            this.compositeDisposable.clear();
        }
        this.partnerViewModel.getSections().removeObserver(this.sectionsObserver);
        super.onDestroyView();
    }

    @Override
    public void initControllers() {
        // Fills the @Inject fields; eventBus and the controllers are null until this runs.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        this.logger.logDebug(String.format("onCreateOptionsMenu of %s",this.getFragmentTag()), this.getClass());

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(final String query) { return false; }

            @Override public boolean onQueryTextChange(final String newText) {
                // Reads the adapter once so that hasNewFilter, setFilter and filterItems all act
                // on the same instance, even if setScenarioSections swaps it meanwhile. Text equal
                // to the current filter is skipped; filterItems gets a copy of partners and a 200
                // ms delay.
                final AtomicReference<ScenarioSectionFlexibleAdapter> scenarioSectionFlexibleAdapterAtomicReference = new AtomicReference<>(scenarioSectionFlexibleAdapter);
                if (null != scenarioSectionFlexibleAdapterAtomicReference.get() && scenarioSectionFlexibleAdapterAtomicReference.get().hasNewFilter(newText)) {
                    scenarioSectionFlexibleAdapterAtomicReference.get().setFilter(newText);
                    scenarioSectionFlexibleAdapterAtomicReference.get().filterItems(NullUtils.safeArrayListCopy(partners), 200);
                }

                // Reports the change as handled whether or not a filter ran.
                return true;
            }
        });
    }

    @Override
    public void setScenarioSections (final List<ScenarioSectionDTO> scenarioSections, final boolean goToSavedFilter) {
        // Serialises rebuilds so that the adapter, the partners copy and the attached adapter
        // always match each other.
        synchronized (this.adapterLock) {
            final Bundle scenariosDeepLink = this.newBundle();
            scenariosDeepLink.putString("groupTag", "Scenario");
            // This fragment is passed twice, once in each listener role the factory takes.
            this.scenarioSectionFlexibleAdapter =
                    ScenarioSectionFlexibleAdapter.makeAdapter(scenarioSections, this.dynamicLinkHandler,
                            this.translationsController, this.googleFitController,
                            this.guiDictController, this.iEHRController, this.demoIEHRController,
                            this,
                            scenariosDeepLink, context, synchroController, logger, this, eventBus, goToSavedFilter);
            partners = new ArrayList<>(this.scenarioSectionFlexibleAdapter.getItemsCopy(false));
            this.partnersList.setAdapter (this.scenarioSectionFlexibleAdapter);
            this.partnersList.cancelLoading();

            // Reads the volatile field once so the three values below agree. With a success
            // service, its partner key and key are used and optInSuccess is true; with none, the
            // argument fields are used and optInSuccess is false.
            final ServiceDTO successService = this.optInSuccessService;
            final String partnerToOptIn = successService == null ? partner : successService.getPartnerKey();
            final String scenarioToOptIn = successService == null ? scenario : successService.getKey();
            final boolean optInSuccess = successService != null;
            // Nothing is opened when the sections are empty or either key is missing.
            if (!NullUtils.isCollectionEmpty(scenarioSections) && !NullUtils.isStringEmpty(partnerToOptIn) && !NullUtils.isStringEmpty(scenarioToOptIn)) {
                // The task reads the adapter field when it runs, so it looks up the item in
                // whichever adapter is current at that moment.
                postToHandler(() -> {
                    // A missing item, or one that is not a ServiceItem, ends the task without a
                    // click.
                    final ScenarioSectionFlexibleAdapter.ServiceItem serviceItem = NullUtils.safeCast(scenarioSectionFlexibleAdapter.getItem(partnerToOptIn, scenarioToOptIn), ScenarioSectionFlexibleAdapter.ServiceItem.class);
                    if (null == serviceItem) {
                        return;
                    }
                    final ServiceDTO serviceDTO = serviceItem.getServiceDTO();
                    if (null == serviceDTO) {
                        return;
                    }
                    // after an opt-in success, only open the service if its opt-in is active
                    if (!PartnerClickListener.isOptInActive(serviceDTO, serviceDTO.getOptInStatus())  && optInSuccess) {
                        return;
                    }
                    final FlexibleAdapter.OnItemClickListener mItemClickListener = scenarioSectionFlexibleAdapter.mItemClickListener;
                    // The click is simulated only when the adapter's listener is a
                    // PartnerClickListener; any other listener type is ignored.
                    if (mItemClickListener instanceof PartnerClickListener) {
                        ((PartnerClickListener)mItemClickListener).onClick(serviceDTO, true);
                    }

                });
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(final GenericDialogFragment dialogFragment) {
        // The dialog tag picks the action; any unknown tag does nothing.
        final String dialogFragmentTag = dialogFragment.getTag();
        if ("GOOGLE_FIT_DISCONNECT".equals(dialogFragmentTag)) {
            this.googleFitController.disconnect(this.getAndamanActivity());
        } else if ("DemoIEHRControllerRegisterTag".equals(dialogFragmentTag)) {
            if (this.compositeDisposable == null) {
                this.compositeDisposable = new CompositeDisposable();
            }
            // Drops any earlier retrieval's subscriptions before starting a new one on the same
            // container.
            this.compositeDisposable.clear();
            this.demoIEHRController.retrieveDemoR2D(this.getAndamanActivity(), this.context, this.compositeDisposable, this.newBundle());
            // The reload is posted so the section list is requested again after this dialog
            // callback returns.
            Runnable showPartners = () -> {
                this.partnerViewModel.loadSections(this);
            };
            this.postToHandler(showPartners);
        } else if ("DemoIEHRControllerUnregisterTag".equals(dialogFragmentTag)) {
            Runnable showPartners = () -> {
                this.partnerViewModel.loadSections(this);
            };
            this.postToHandler(showPartners);
            this.demoIEHRController.removeDemoR2D();
        } else if ("OPT_OUT".equals(dialogFragmentTag)) {
            // The service comes from the dialog's own arguments, and OptOutExecutor handles the
            // confirmation.
            final ServiceDTO serviceDTO = (ServiceDTO) dialogFragment.getArguments().getSerializable("SERVICE_DTO_ARG");
            OptOutExecutor optInOutExecutor = new OptOutExecutor(serviceDTO);
            optInOutExecutor.onPositiveButtonClicked(dialogFragment);
        }
    }

    /**
     * Reloads the sections and remembers the service whose opt-in succeeded,
     * unless its opt-in status is inactive
     * @param optChangeSuccessEvent the OptChange event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onOptInSuccess(final OptChangeSuccessEvent optChangeSuccessEvent) {
        // Reloads first; the remembered service is then picked up by the next setScenarioSections.
        // A service without a status object is still remembered, and only an explicit INACTIVE
        // type clears it.
        this.partnerViewModel.loadSections(this);
        final ServiceDTO service = optChangeSuccessEvent.getServiceDTO();
        final OptInStatusDTO optInStatus = service == null ? null : service.getOptInStatus();
        if (optInStatus == null || !OptInStatusType.INACTIVE.equals(OptInStatusType.fromString(optInStatus.getStatusType()))) {
            this.setOptInSuccessService(service);
        } else {
            this.setOptInSuccessService(null);
        }
    }

    /**
     * Delivered on the main thread in posting order; before the first section list arrives the
     * adapter is null and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGoogleFitConnectionChange(GoogleFitConnectionChangeEvent event) {
        final ScenarioSectionFlexibleAdapter adapter = this.scenarioSectionFlexibleAdapter;
        if (null != adapter) {
            adapter.onGoogleFitConnectionChange(event);
        }
    }

    @Override
    public String getFragmentTag() {
        return PARTNERS_FRAGMENT_TAG;
    }
}
