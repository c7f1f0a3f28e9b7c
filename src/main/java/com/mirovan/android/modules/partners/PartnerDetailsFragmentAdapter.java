/*
 * Feeds a RecyclerView with a partner's services, fetched from the server page by page and grouped
 * under sticky section headers. The endless-scroll listener starts a GetScenarioAsyncTask for the
 * next page with the current search filter. It turns each answer into rows through generateItem
 * and hands them to the base adapter. refresh and refreshWithDelay drop those rows and restart at
 * page zero. An optional ad row sits above the list, and a not-found footer is added either up
 * front for the hospital partner or after an empty first page for the others. Taps go to a click
 * listener that opens an information screen, a mail intent or a web-view bottom sheet for the
 * tapped service.
 */
package com.mirovan.android.modules.partners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultTitleHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.LoadMoreFlexibleItem;
import com.mirovan.android.common.ui.dialog.FragmentWithWebViewBottomSheetDialog;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.modules.partners.viewModel.PartnerScenarioViewModel;
import com.mirovan.android.modules.partners.viewModel.PartnerViewModel;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepPropertyReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.server.api.enumeration.OptInStepPropertyType;
import com.mirovan.server.api.enumeration.OptInStepType;
import com.mirovan.server.api.enumeration.StepExecutionSide;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PartnerDetailsFragmentAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

    /**
     * The partner key that turns on the clickable hospital footer in the constructor and bypasses
     * the empty-result footer logic in onScenarioGet.
     */
    public static final String PARTNER_KEY_HOSPITAL = "partner.com.andaman7.hospital";
    
    /**
     * Rows requested per server call; the same value is also given to the base adapter as the
     * endless page size.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * Given to the base adapter as the endless-scroll threshold, the distance in items from the
     * end at which the next page is asked for.
     */
    private static final int PAGE_THRESHOLD = 10;
    /**
     * Held weakly so the adapter does not keep the fragment reachable; it is read only when a
     * mailto link is dispatched, and by then it may be null.
     */
    private final WeakReference<AndamanFragment> fragment;
    
    private final LoadMoreListener loadMoreListener;
    private final LoadMoreFlexibleItem loadMoreFlexibleItem;
    
    /**
     * Maps each section header to the one instance kept for it, so rows from later pages of the
     * same section attach to that same header object; refresh clears it.
     */
    private final Map<DefaultTitleHeaderFlexibleItem, DefaultTitleHeaderFlexibleItem> headers = new HashMap<>();
    
    /**
     * Trimmed search text, or null, sent with every page request; only setFilter changes it.
     */
    private String apiFilter;
    
    /**
     * Holds the delayed refresh that is still allowed to run; each refreshWithDelay replaces it
     * and refresh clears it, so jobs posted earlier find a mismatch and do nothing.
     */
    private final AtomicReference<Runnable> refreshJob = new AtomicReference<>(null);

    /**
     * Wires paging before any row exists: the listener and progress item are created first because
     * setEndlessScrollListener needs both, then the ad header and hospital footer are attached
     * around the still empty main list.
     */
    private PartnerDetailsFragmentAdapter(@NonNull final AndamanFragment fragment, @NonNull final PartnerScenarioViewModel partnerScenarioViewModel, 
                                          @NonNull final TranslationsController translationsController, @NonNull final ServiceDTO partner, 
                                          @Nullable final String partnerLocationRaw) {
        // Starts with no rows; every main row arrives later through the endless-scroll listener.
        super(new ArrayList<>(), null);
        this.setWithHeaders(false);
        this.setWithStickyHeaders(true);
        this.setHeadersShown(true);
        this.fragment = new WeakReference<>(fragment);
        
        this.loadMoreListener = new LoadMoreListener(this, partnerScenarioViewModel, translationsController, partner, partnerLocationRaw, translationsController.getCurrentLanguageCode());
        this.loadMoreFlexibleItem = new LoadMoreFlexibleItem(true, false, LoadMoreFlexibleItem.StatusEnum.MORE_TO_LOAD);

        // Loading at startup makes the base adapter ask the listener for the first page without
        // waiting for the user to scroll.
        this.setEndlessScrollListener(loadMoreListener, loadMoreFlexibleItem)
                .setEndlessPageSize(PAGE_SIZE)
                .setEndlessScrollThreshold(PAGE_THRESHOLD)
                .setLoadingMoreAtStartUp(true);
        // The ad header is added only when the partner's ad section exists and holds at least one
        // service, and only that first service is used.
        final ScenarioSectionDTO adSection = PartnerViewModel.getAdSection(partner.getKeyAdService(), partner.getContentUrlAddService());
        ServiceDTO adScenario = adSection == null ? null : NullUtils.safeGetFirst(adSection.getServices());
        if (adScenario != null) {
            this.addScrollableHeader(new AdItem(partner, adScenario, translationsController));
        }
        // The hospital partner gets a clickable footer that stays for the adapter's life, while
        // other partners get the non-clickable one only after an empty first page (see
        // onScenarioGet).
        if (PARTNER_KEY_HOSPITAL.equals(partner.getKey())) {
            final ScenarioSectionDTO section = PartnerViewModel.getHospitalNotFoundSection();
            final ServiceDTO scenario = NullUtils.safeGetFirst(section.getServices());
            if (scenario != null) {
                final ServiceNotFoundItem footer = new ServiceNotFoundItem(partner, scenario, translationsController, "cantFindHospitalTitle", "cantFindHospitalMessage", true);
                this.addScrollableFooter(footer);
            }
        }
    }

    /**
     * The only way to build the adapter, since the constructor is private; it also registers the
     * click listener, which needs the finished adapter.
     */
    public static PartnerDetailsFragmentAdapter makeAdapter(@NonNull final AndamanFragment fragment, @NonNull final ServiceDTO partner,
                                                            @NonNull final PartnerScenarioViewModel scenarioViewModel, @Nullable final Bundle savedInstanceState, 
                                                            @Nullable final String partnerLocationRaw, @NonNull final TranslationsController translationsController, 
                                                            @NonNull final Logger logger) {
        // The saved state, or an empty bundle, becomes the base that the click listener copies
        // into each opened screen's arguments.
        final Bundle bundleArgs = savedInstanceState == null ? new Bundle() : savedInstanceState;
        final PartnerDetailsFragmentAdapter adapter = new PartnerDetailsFragmentAdapter(fragment, scenarioViewModel, translationsController, partner, partnerLocationRaw);
        adapter.addListener(new PartnershipScenarioClickListener(new FlexibleListenerHelper(), logger, translationsController, adapter, bundleArgs));
        return adapter;
    }

    /**
     * Builds one row per service in each section, in server order, and gives every row its
     * section's header; a null list gives an empty result. Example: section A with two services
     * and section B with one give three rows, two of which point at header A.
     */
    private List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> generateItem(
                                                            @NonNull final TranslationsController translationsController, @NonNull final ServiceDTO partner,
                                                            @Nullable final List<ScenarioSectionDTO> scenarioSectionDTOList,
                                                            @Nullable final String partnerLocationRaw) {
        final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> item = new ArrayList<>();
        final StringBuilder location = new StringBuilder();
        if (!NullUtils.isStringEmpty(partnerLocationRaw)) {
            location.append(partnerLocationRaw);
        }
        for (final ScenarioSectionDTO section : NullUtils.safeLoop(scenarioSectionDTOList)) {
            DefaultTitleHeaderFlexibleItem header = new DefaultTitleHeaderFlexibleItem(translationsController.getTranslation(section.getKey()));
            // Looks for an equal header stored by an earlier page; reusing that instance keeps one
            // sticky header per section instead of adding a fresh copy with every page.
            final DefaultTitleHeaderFlexibleItem headerInternal = headers.get(header);
            if (headerInternal == null) {
                headers.put(header, header);
            } else {
                header = headerInternal;
            }
            for (final ServiceDTO partnershipScenarioDTO : section.getServices()) {
                final PartnershipScenarioItem partnershipScenarioItem = new PartnershipScenarioItem(partner, partnershipScenarioDTO, translationsController);
                partnershipScenarioItem.setHeader(header);
                item.add(partnershipScenarioItem);
            }
        }
        return item;
    }

    /**
     * Debounces refreshes: each call posts a new job after delay milliseconds, but a job refreshes
     * only if it is still the one stored in refreshJob. Example: calls with 300 at time 0 and
     * again at time 100 post two jobs. At 300 the first fails compareAndSet and does nothing; at
     * 400 the second refreshes once.
     */
    public void refreshWithDelay(final long delay) {
        final Runnable job = new Runnable() {
            @Override
            public void run() {
                if (refreshJob.compareAndSet(this, null)) {
                    refresh();
                }
            }
        };
        refreshJob.set(job);
        mHandler.postDelayed(job, delay);
    }
    
    /**
     * Clearing refreshJob first turns any pending delayed job into a no-op, since this call
     * already does the refresh it would have done.
     */
    public void refresh() {
        refreshJob.set(null);
        // Scrollable headers such as the ad row come before the main rows, so removal starts at
        // their count. Example: with the ad header present, countHeaders is 1 and main rows are
        // removed from position 1 onward.
        final int countHeaders = NullUtils.safeGetSize(getScrollableHeaders());
        final int currentSize = getMainItemCount();

        // The page counter and header map are reset before the reload, so the next request asks
        // for page zero and headers are rebuilt from scratch.
        this.loadMoreListener.manuallyCurrentPage = 0;
        headers.clear();
        if (currentSize != 0) {
            this.removeRange(countHeaders, currentSize);
        }

        // The progress item is reset to MORE_TO_LOAD and reattached before onLoadMore(0) starts
        // the first request again.
        loadMoreFlexibleItem.setStatus(LoadMoreFlexibleItem.StatusEnum.MORE_TO_LOAD);
        this.setEndlessProgressItem(loadMoreFlexibleItem);
        onLoadMore(0);
    }

    @Override
    public boolean hasNewFilter(Serializable filter) {
        filter = NullUtils.trimToNull(NullUtils.safeCast(filter, String.class));
        return !NullUtils.safeEquals(apiFilter, filter, true);
    }

    @Override
    public void setFilter(final Serializable filter) {
        // The stored value is read by LoadMoreListener.onLoadMore at the next request; setting it
        // does not reload the list by itself.
        this.apiFilter = NullUtils.trimToNull(NullUtils.safeCast(filter, String.class));
    }

    /**
     * Endless-scroll callback and receiver of fetched pages. It keeps its own page counter instead
     * of the base adapter's, so refresh can restart paging just by zeroing it.
     */
    private static class LoadMoreListener implements FlexibleAdapter.EndlessScrollListener, GetScenarioAsyncTask.GetScenarioListener {

        private final PartnerDetailsFragmentAdapter adapter;
        private final PartnerScenarioViewModel model;
        private final TranslationsController translationsController;
        private final ServiceDTO partner;
        private final String partnerLocationRaw;
        private final String languageCode;
        /**
         * Footer for non-hospital partners after an empty first page; the six-argument constructor
         * builds it as non-clickable.
         */
        private final ServiceNotFoundItem serviceNotFoundItem;

        /**
         * Only the newest fetch is tracked; any earlier one is cancelled before it is replaced.
         */
        private GetScenarioAsyncTask getScenarioAsyncTask;

        /**
         * Zero-based page index sent to the server; it advances after each delivered answer and is
         * reset by refresh.
         */
        private int manuallyCurrentPage = 0;

        public LoadMoreListener(@NonNull final PartnerDetailsFragmentAdapter adapter, @NonNull final PartnerScenarioViewModel model,
                                @NonNull final TranslationsController translationsController, @NonNull final ServiceDTO partner,
                                @Nullable final String partnerLocationRaw, @Nullable final String languageCode,
                                @Nullable final ServiceNotFoundItem serviceNotFoundItem) {
            this.adapter = adapter;
            this.model = model;
            this.translationsController = translationsController;
            this.partner = partner;
            this.partnerLocationRaw = partnerLocationRaw;
            this.languageCode = languageCode;
            this.serviceNotFoundItem = serviceNotFoundItem;
        }

        public LoadMoreListener(@NonNull final PartnerDetailsFragmentAdapter adapter, @NonNull final PartnerScenarioViewModel model,
                                @NonNull final TranslationsController translationsController, @NonNull final ServiceDTO partner,
                                @Nullable final String partnerLocationRaw, @Nullable final String languageCode) {
            this.adapter = adapter;
            this.model = model;
            this.translationsController = translationsController;
            this.partner = partner;
            this.partnerLocationRaw = partnerLocationRaw;
            this.languageCode = languageCode;
            final ScenarioSectionDTO section = PartnerViewModel.getServiceNotFoundSection();
            final ServiceDTO footerScenario = NullUtils.safeGetFirst(section.getServices());
            this.serviceNotFoundItem = new ServiceNotFoundItem(partner, footerScenario, translationsController, "cantFindServiceTitle", "cantFindServiceMessage", false);
        }

        @Override
        public void onLoadMore(final int lastPosition, final int currentPage) {
            if (getScenarioAsyncTask != null) {
                getScenarioAsyncTask.cancel();
            }
            final String apiFilter = adapter.apiFilter;
            this.getScenarioAsyncTask = new GetScenarioAsyncTask(this, partner.getKey(),
                languageCode, model.getAlreadySelectedCountries().getValue(), apiFilter, manuallyCurrentPage, PAGE_SIZE);
            this.getScenarioAsyncTask.execute();
        }

        @Override
        public void noMoreLoad(final int newItemsSize) {
        }

        @Override
        public void onScenarioGet(@Nullable final List<ScenarioSectionDTO> scenarioSectionDTOList, final int serverCountResult, final int countResult) {
            final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> item = scenarioSectionDTOList == null ? null : adapter.generateItem(
                    translationsController, partner, scenarioSectionDTOList, partnerLocationRaw);
            // The footer is always removed first so it never appears twice, then added back only
            // when page zero brought no rows while countries are selected. Example: an empty page
            // zero with one country selected shows the footer; the same answer with no countries
            // does not; empty later pages never add it.
            if (!PARTNER_KEY_HOSPITAL.equals(partner.getKey())) {
                adapter.removeScrollableFooter(serviceNotFoundItem);
                if (manuallyCurrentPage == 0 && NullUtils.isCollectionEmpty(item) && !NullUtils.isCollectionEmpty(model.getAlreadySelectedCountries().getValue())) {
                    adapter.addScrollableFooter(serviceNotFoundItem);
                }
            }
            adapter.onLoadMoreComplete(item);
            ++manuallyCurrentPage;
        }
    }

    /**
     * Routes row taps by item type and, for services, chooses the screen to open and logs the
     * click.
     */
    private static class PartnershipScenarioClickListener implements FlexibleAdapter.OnItemClickListener {

        private final FlexibleListenerHelper flexibleListenerHelper;
        private final Logger logger;
        private final TranslationsController translationsController;
        private final PartnerDetailsFragmentAdapter partnerDetailsFragmentAdapter;
        private final Bundle bundle;

        public PartnershipScenarioClickListener(@lombok.NonNull final FlexibleListenerHelper flexibleListenerHelper, @lombok.NonNull final Logger logger,
                                                @lombok.NonNull final TranslationsController translationsController, @lombok.NonNull final PartnerDetailsFragmentAdapter partnerDetailsFragmentAdapter,
                                                @lombok.NonNull final Bundle bundle) {
            this.flexibleListenerHelper = flexibleListenerHelper;
            this.logger = logger;
            this.translationsController = translationsController;
            this.partnerDetailsFragmentAdapter = partnerDetailsFragmentAdapter;
            this.bundle = bundle;
        }

        @Override
        public boolean onItemClick(final View view, final int position) {
            final DefaultFlexibleItem flex = flexibleListenerHelper.getItemForPosition(partnerDetailsFragmentAdapter, position);
            // A non-clickable not-found row is reported as unhandled. A clickable one, the
            // hospital footer, falls into the next branch, because it, ad rows and scenario rows
            // all implement PartnershipScenarioItemDefault.
            if (flex instanceof ServiceNotFoundItem && !((ServiceNotFoundItem) flex).isClickable()) {
                return false;
            } else if (flex instanceof PartnershipScenarioItemDefault) {
                final PartnershipScenarioItemDefault item = (PartnershipScenarioItemDefault) flex;

                final ServiceDTO partner = item.getPartner();
                final ServiceDTO service = item.getModel();
                // Copies the base bundle so every tap starts from the same saved state and keys
                // written here never land in the shared bundle.
                final Bundle bundleArgs = new Bundle(bundle);
                final String partnerKey = partner.getKey();
                bundleArgs.putString("TITLE_ARG", translationsController.getTranslation(partnerKey));

                bundleArgs.putSerializable("PartnershipScenarioArg", service);
                bundleArgs.putSerializable("PartnerArg", partner);
                bundleArgs.putString("groupTag", "PARTNER_DETAIL_GROUP_TAG");
                bundleArgs.putSerializable("scenarioArg", service);
                // Services whose opt-in needs a client-side OAuth login with the slow warning on
                // first get an information screen; it receives its own bundle with the full
                // argument bundle nested under a separate key.
                if (service != null && checkOauthWithInfo(service)) {
                    final Bundle dialogBundle = new Bundle(bundleArgs);
                    dialogBundle.putString("groupTag", "PARTNER_DETAIL_GROUP_TAG");
                    dialogBundle.putParcelable("PARTNER_DETAIL_INFORMATION_BUNDLECOPY_ARG", bundleArgs);
                    dialogBundle.putSerializable("PartnershipScenarioArg", service);
                    dialogBundle.putString("TITLE_ARG", translationsController.getTranslation(service.getKey()));
                    final PartnerDetailsInformationFragment fragment = PartnerDetailsInformationFragment.newInstance(dialogBundle);

                    SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment,
                            FragmentType.SUB_FRAGMENT, "horizontal");
                } else {
                    // Otherwise the content URL decides: a mailto URL opens a send intent through
                    // the fragment if it still exists, and any other URL, or none, shows the
                    // scenario fragment in a web-view bottom sheet when a fragment manager is
                    // available.
                    final URI contentUrl = service == null ? null : service.getContentUrl();
                    final Uri uri = contentUrl == null ? null : Uri.parse(contentUrl.toString());

                    if (uri != null && "mailto".equals(uri.getScheme())) {
                        final Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        final AndamanFragment andamanFragment = partnerDetailsFragmentAdapter.fragment.get();
                        if (andamanFragment != null) {
                            IntentUtils.dispatchIntent(andamanFragment, it);
                        }
                    } else {
                        final FragmentManager fragmentManager = SingleInstances.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            final PartnershipScenarioFragment frag = PartnershipScenarioFragment.newInstance(bundleArgs);
                            final Bundle dialogBundle = new Bundle();
                            final FragmentWithWebViewBottomSheetDialog bottomSheetDialogFragment = FragmentWithWebViewBottomSheetDialog
                                                            .newInstance(dialogBundle, frag);
                            bottomSheetDialogFragment.show(fragmentManager, "FRAGMENT_WITH_WEBVIEW_BOTTOMSHEET_TAG");
                        }
                    }
                }
                // Logging needs both partner type and partner key; the service key may be null.
                final String serviceKey = service == null ? null : service.getKey();
                if (NullUtils.isStringNotEmpty(partner.getType()) && NullUtils.isStringNotEmpty(partnerKey)) {
                    logger.logServiceclick(partner.getType(), partnerKey, serviceKey);
                }
                // Any service row counts as handled, even when nothing could be opened because the
                // fragment or fragment manager was gone.
                return true;
            }
            return false;
        }

        /**
         * Returns true when some step maps to CLIENT execution side and OAUTH_LOGIN type, unless a
         * slow-warning property says otherwise. The first such property found in a matching step
         * decides at once through Boolean.parseBoolean. Examples: a matching step with the value
         * "true" gives true, with "false" gives false, with no such property gives true; no
         * matching step gives false.
         */
        private boolean checkOauthWithInfo(@NonNull final ServiceDTO scenario) {
            boolean foundFirst = false;
            for (final PartnershipScenarioStepReadDTO step : NullUtils.safeLoop(scenario.getOptInSteps())) {
                final String stepExecutionSide = step.getExecutionSide();
                final String stepType = step.getType();
                if (StepExecutionSide.CLIENT.equals(StepExecutionSide.CLIENT.getEnum(stepExecutionSide)) &&
                        OptInStepType.OAUTH_LOGIN.equals(OptInStepType.OAUTH_LOGIN.getEnum(stepType))) {
                    foundFirst = true;
                    for (final PartnershipScenarioStepPropertyReadDTO property : step.getProperties()) {
                        final String propertyType = property.getKey();
                        final String value = property.getValue();
                        if (OptInStepPropertyType.DISPLAY_SLOW_WARNING.equals(OptInStepPropertyType.DISPLAY_SLOW_WARNING.getEnum(propertyType))) {
                            return Boolean.parseBoolean(value);
                        }
                    }
                }
            }
            return foundFirst;
        }
    }

    /**
     * Common view of tappable rows, with a partner that is never null and a service that may be
     * null, so the click listener can treat ad, not-found and scenario rows alike.
     */
    private interface PartnershipScenarioItemDefault {

        @Nullable
        ServiceDTO getModel();

        @NonNull
        ServiceDTO getPartner();
    }

    /**
     * Row shown as a scrollable header above the list, inviting contact about adding a service;
     * tapping it opens its single ad service.
     */
    protected static class AdItem extends DefaultFlexibleItem<AdItem.AdItemViewHolder>
            implements PartnershipScenarioItemDefault, IFilterable<String>, IHolder<ServiceDTO> {

        private final ServiceDTO partner;
        private final ServiceDTO scenario;
        private final TranslationsController translationsController;

        public AdItem(@lombok.NonNull final ServiceDTO partner, 
                      @lombok.NonNull final ServiceDTO scenario,
                      @lombok.NonNull final TranslationsController translationsController) {
            this.partner = partner;
            this.scenario = scenario;
            this.translationsController = translationsController;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_partner_ad;
        }

        @Override
        public AdItemViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new AdItemViewHolder(view, adapter, true);
        }

        /**
         * All AdItem instances are equal and share one hash, so the adapter treats any two of them
         * as the same row.
         */
        @Override
        public boolean equals(final Object o) {
            return o instanceof AdItem;
        }

        @Override
        public int hashCode() {
            return AdItem.class.hashCode();
        }

        /**
         * Always passes the filter, so the ad row stays visible whatever the search text.
         */
        @Override
        public boolean filter(final String constraint) {
            return true;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final AdItemViewHolder holder, final int position, final List<Object> payloads) {
            // The same translated text appears for every partner; the scenario itself is used only
            // when the row is tapped.
            holder.title.setText(StringUtils.convertToHtmlTrim(translationsController.getTranslation("contactToAddService")));
        }

        @Override
        public ServiceDTO getModel() {
            return scenario;
        }

        @Override
        public ServiceDTO getPartner() {
            return partner;
        }

        public static class AdItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.contact_to_add_title)
            protected TextView title;

            public AdItemViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }
    
    /**
     * Footer row with a translated title and message chosen by key; clickable decides whether a
     * tap opens its scenario.
     */
    protected static class ServiceNotFoundItem extends DefaultFlexibleItem<ServiceNotFoundItem.ServiceNotFoundItemViewHolder>
            implements PartnershipScenarioItemDefault, IFilterable<String> {

        private final ServiceDTO partner;
        private final ServiceDTO scenario;
        private final TranslationsController translationsController;
        
        private final String titleKey;
        private final String messageKey;
        private final boolean clickable;

        public ServiceNotFoundItem(@lombok.NonNull final ServiceDTO partner,
                                   @lombok.NonNull final ServiceDTO scenario,
                                   @lombok.NonNull final TranslationsController translationsController,
                                   @NonNull final String titleKey,
                                   @NonNull final String messageKey,
                                   final boolean clickable) {
            this.partner = partner;
            this.scenario = scenario;
            this.translationsController = translationsController;
            this.titleKey = titleKey;
            this.messageKey = messageKey;
            this.clickable = clickable;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_partner_no_service_found;
        }

        @Override
        public ServiceNotFoundItemViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new ServiceNotFoundItemViewHolder(view, adapter, true);
        }

        /**
         * Every instance is equal to every other, so the hospital footer and the service footer
         * match each other under equals and hashCode.
         */
        @Override
        public boolean equals(final Object o) {
            return o instanceof ServiceNotFoundItem;
        }

        @Override
        public int hashCode() {
            return ServiceNotFoundItem.class.hashCode();
        }

        /**
         * A scenario with this one fixed key always passes; any other row passes when
         * containsDeAccentIgnoreCase finds the constraint in its translated scenario title.
         */
        @Override
        public boolean filter(final String constraint) {
            if ("partnerscenario.andaman7.findyourhospital".equals(scenario.getKey()))
                return true;
            final String scenarioTitleTranslation = translationsController.getTranslation(scenario.getKey());
            return com.mirovan.utils.StringUtils.containsDeAccentIgnoreCase(scenarioTitleTranslation, constraint);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ServiceNotFoundItemViewHolder holder, final int position, final List<Object> payloads) {
            holder.title.setText(StringUtils.convertToHtmlTrim(translationsController.getTranslation(titleKey)));
            holder.message.setText(StringUtils.convertToHtmlTrim(translationsController.getTranslation(messageKey)));
        }

        public boolean isClickable() {
            return clickable;
        }

        @Override
        public ServiceDTO getModel() {
            return scenario;
        }

        @Override
        public ServiceDTO getPartner() {
            return partner;
        }

        public static class ServiceNotFoundItemViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.no_service_text_title)
            protected TextView title;
            
            @BindView(R.id.no_service_text_message)
            protected TextView message;

            public ServiceNotFoundItemViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean sticky) {
                super(view, adapter, sticky);
            }
        }
    }

    /**
     * One row per fetched service, showing its translated title, an optional logo, and either a
     * checkmark or an arrow.
     */
    protected static class PartnershipScenarioItem extends DefaultFlexibleItem<PartnershipScenarioItem.PartnershipScenarioViewHolder> implements IHolder<ServiceDTO>, IFilterable<String>, PartnershipScenarioItemDefault {

        private final ServiceDTO partner;
        private final ServiceDTO scenario;
        private final TranslationsController translationsController;

        public PartnershipScenarioItem(@lombok.NonNull final ServiceDTO partner,
                                       @lombok.NonNull final ServiceDTO scenario,
                                       @lombok.NonNull final TranslationsController translationsController) {
            this.partner = partner;
            this.scenario = scenario;
            this.translationsController = translationsController;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_partner_step;
        }

        @Override
        public PartnershipScenarioViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new PartnershipScenarioViewHolder(view, adapter, true);
        }

        /**
         * Equality and hash both depend only on scenario, which keeps them consistent; rows for
         * equal services count as the same item.
         */
        @Override
        public boolean equals(final Object o) {
            return o instanceof PartnershipScenarioItem && NullUtils.safeEquals(scenario, ((PartnershipScenarioItem) o).scenario);
        }

        @Override
        public int hashCode() {
            return scenario.hashCode();
        }

        @Override
        public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
        }

        /**
         * Same rule as the not-found footer: the fixed key always passes, otherwise the translated
         * title must contain the constraint.
         */
        @Override
        public boolean filter(final String constraint) {
            if("partnerscenario.andaman7.findyourhospital".equals(scenario.getKey()))
                return true;
            final String scenarioTitleTranslation = translationsController.getTranslation(scenario.getKey());
            return com.mirovan.utils.StringUtils.containsDeAccentIgnoreCase(scenarioTitleTranslation, constraint);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final PartnershipScenarioViewHolder holder, final int position, final List<Object> payloads) {
            holder.scenarioTitle.setText(translationsController.getTranslation(scenario.getKey()));
            final OptInStatusDTO status = scenario.getOptInStatus();
            // The checkmark replaces the arrow only for a non-repeatable service whose opt-in
            // status type is ACTIVE; repeatable services always show the arrow. Both visibilities
            // are set on every bind because holders are reused for other rows.
            if (!scenario.isRepeatable() && status != null && OptInStatusType.ACTIVE.getString().equals(status.getStatusType())) {
                holder.arrow.setVisibility(View.GONE);
                holder.checkmark.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.checkmark.setVisibility(View.GONE);
            }

            // The logo is hidden when there is no picture URL; the context passed on is null while
            // the adapter has no RecyclerView attached.
            if (scenario.getPictureUrl() != null ) {
                holder.scenarioLogo.setVisibility(View.VISIBLE);
                final RecyclerView recyclerView = adapter.getRecyclerView();
                final Context context = recyclerView == null ? null : recyclerView.getContext();
                holder.scenarioLogo.setPartnerPicture(context, scenario);
            } else {
                holder.scenarioLogo.setVisibility(View.GONE);
            }
        }

        @Override
        public ServiceDTO getModel() {
            return scenario;
        }

        @Override
        public ServiceDTO getPartner() {
            return partner;
        }

        /**
         * Fields have package access so the binding class in this package can assign them and
         * clear them on unbind.
         */
        public static class PartnershipScenarioViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.scenario_logo)
            AndamanUserThumbnail scenarioLogo;

            @BindView(R.id.scenario_title)
            TextView scenarioTitle;

            @BindView(R.id.checkmark)
            ImageView checkmark;

            @BindView(R.id.arrow)
            ImageView arrow;

            public PartnershipScenarioViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean sticky) {
                super(view, adapter, sticky);
            }
        }
    }
}
