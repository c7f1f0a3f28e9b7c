/*
 * Builds and drives the partner list. makeAdapter turns scenario sections into a flat list of
 * headers, service cards, ad cards and empty placeholders, then attaches a click listener. The
 * Google Fit card does not come from the sections: it is built locally and placed under the opt-in
 * section when Google Fit is connected, otherwise under the self-service section. When the
 * connection changes, onGoogleFitConnectionChange moves that card to the other header in place and
 * adds or removes placeholders around it. ServiceItem renders one service, caches its translated
 * names and picks its badge from Google Fit, the demo preference or the opt-in status.
 */
package com.mirovan.android.modules.partners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.bus.GoogleFitConnectionChangeEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.partners.viewModel.PartnerViewModel;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Getter;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ScenarioSectionFlexibleAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

    private final static String ACTIVE_SECTION_NAME = "optinScenarioSection";

    private static final String SELF_SERVICE_SECTION = "selfServiceScenarioSection";

    /**
     * Static, so it is shared by every adapter instance. It gives each empty placeholder a
     * distinct id starting at 1, even across adapters that are rebuilt.
     */
    private static final AtomicLong idGenerator = new AtomicLong(1);

    private final TranslationsController translationsController;

    /**
     * Private, so instances come only from makeAdapter, which also registers the click listener.
     * Headers are enabled and made sticky for every instance.
     */
    private ScenarioSectionFlexibleAdapter(@NonNull TranslationsController translationsController, @NonNull List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, @Nullable EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
        super(items, emptyViewSupplier);

        this.translationsController = translationsController;

        setWithHeaders(true);
        setWithStickyHeaders(true);
    }


    /**
     * For a null scenario list the loop adds nothing, which leaves at most the demo card. If no
     * section key matches the Google Fit state, the Google Fit card is built but never added to
     * the list.
     */
    public static ScenarioSectionFlexibleAdapter makeAdapter(
            @Nullable List<ScenarioSectionDTO> scenarios,
            DynamicLinkHandler dynamicLinkHandler,
            @NonNull TranslationsController translationsController,
            GoogleFitController googleFitController,
            GuiDictController guiDictController,
            IEHRController iehrController,
            DemoIEHRController demoIEHRController,
            PartnersFragment partnersFragment,
            @NonNull Bundle savedInstanceState,
            @Nullable Context context,
            SynchroController synchroController,
            Logger logger,
            PartnersFragment partnerFragment,
            EventBus eventBus,
            boolean noConnection
    ) {
        if (savedInstanceState == null) savedInstanceState = new Bundle();

        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>();
        boolean optInAssigned = false;
        // The connection is checked only when Google Fit is installed, so an uninstalled app
        // always counts as not connected.
        boolean installed = googleFitController.fitInstalled(context);
        boolean googleFitActived = installed && googleFitController.isConnected();
        // This DTO has only keys and a type. isActive later recognises the card by the key
        // "partner.googleFit", and moveGoogleFitItem recognises it by the partner key together
        // with the type.
        ServiceDTO googleFitServiceDto = new ServiceDTO();
        googleFitServiceDto.setKey("partner.googleFit");
        googleFitServiceDto.setPartnerKey("partner.googleFit");
        googleFitServiceDto.setType("partner.type.googleFit");
        ServiceItem googleFitServiceItem = new ServiceItem(googleFitServiceDto, translationsController, googleFitController, demoIEHRController,noConnection);
        for (ScenarioSectionDTO scenarioSectionDTO : NullUtils.safeLoop(scenarios)) {

            String sectionName = scenarioSectionDTO.getKey();
            DefaultHeaderFlexibleItem headerFlexibleItem = new DefaultHeaderFlexibleItem(translationsController.getTranslation(sectionName), sectionName);

            // The self-service section opens with an ad card, built from the first service of the
            // ad section made from this section's ad key and URL. No ad card is added when that ad
            // section is null or has no services.
            if (SELF_SERVICE_SECTION.equals(sectionName)) {
                ScenarioSectionDTO serviceDTO = PartnerViewModel.getAdSection(
                        scenarioSectionDTO.getKeyAdService(),
                        scenarioSectionDTO.getContentUrlAddService()
                );
                ServiceDTO safeGetFirst = serviceDTO == null ? null : NullUtils.safeGetFirst(serviceDTO.getServices());
                if (safeGetFirst != null)
                    items.add(new PartnerDetailsFragmentAdapter.AdItem(new ServiceDTO(), safeGetFirst, translationsController).header(headerFlexibleItem));
            }

            // Worked example with an opt-in section that has no services, followed by a
            // self-service section with two services. When connected, the opt-in section gets the
            // Google Fit card, and the self-service section gets the ad card (if any) and the two
            // services. When disconnected, the opt-in section gets a placeholder, and the
            // self-service section gets the ad card, Google Fit and the two services. The flag
            // stops a repeated section key from receiving a second Google Fit card.
            if (!optInAssigned && (// Le header de Google Fit dépend de son état de connexion.
                    (googleFitActived && ACTIVE_SECTION_NAME.equals(sectionName))
                    || (!googleFitActived && SELF_SERVICE_SECTION.equals(sectionName))
            )) {
                items.add(googleFitServiceItem.header(headerFlexibleItem));
                optInAssigned = true;
            } else {
                // This check is skipped for the section that received Google Fit, since that card
                // already fills it. Any other section without services gets a single placeholder.
                if (NullUtils.isCollectionEmpty(scenarioSectionDTO.getServices())) {
                    items.add(makeEmptyItem(translationsController).header(headerFlexibleItem));
                    continue;
                }
            }
            for (ServiceDTO serviceDTO : NullUtils.safeLoop(scenarioSectionDTO.getServices())) {
                items.add(new ServiceItem(serviceDTO, translationsController, googleFitController, demoIEHRController,noConnection).header(headerFlexibleItem));
            }
        }

        // for demo version
        final ServiceDTO serviceDTODemo = demoIEHRController.getService();
        // The demo card is appended after every section with no header attached, so it always sits
        // last in the list.
        if (serviceDTODemo != null){
            items.add(
                    new ServiceItem(
                            serviceDTODemo,
                            translationsController,
                            googleFitController,
                            demoIEHRController,
                            noConnection)
            );
        }

        ScenarioSectionFlexibleAdapter scenarioSectionFlexibleAdapter =
                new ScenarioSectionFlexibleAdapter(
                        translationsController,
                        items,
                        context == null ? null : new EmptyFlexibleItem.EmptyItemSupplier(
                                translationsController.getTranslation("noContentToShow"), null,
                                AppCompatResources.getDrawable(context, R.drawable.ic_menu_service)
                                , true, true
                        )
                );

        // The listener takes the adapter itself as an argument, so it can only be added once the
        // adapter exists.
        scenarioSectionFlexibleAdapter.addListener(
                new PartnerClickListener(
                        dynamicLinkHandler,
                        new FlexibleListenerHelper(),
                        googleFitController,
                        guiDictController,
                        scenarioSectionFlexibleAdapter,
                        iehrController,
                        demoIEHRController,
                        translationsController,
                        savedInstanceState,
                        partnersFragment.getTag(),
                        synchroController,
                        logger,
                        context,
                        partnerFragment,
                        eventBus));
        return scenarioSectionFlexibleAdapter;
    }

    /**
     * Builds a placeholder with the shared "noContentToShow" text, no image and a fresh id from
     * idGenerator, so no two placeholders share an id.
     */
    private static EmptyFlexibleItem makeEmptyItem(TranslationsController translationsController) {
        return new EmptyFlexibleItem(translationsController.getTranslation("noContentToShow"), null, null, true, false, -1, idGenerator.getAndIncrement());
    }

    /**
     * Moves the Google Fit card under the header whose title key is headerTitleKey. A single scan
     * finds the first Google Fit card and the first matching header, and stops once both are
     * known; optInStep is the slot just after that header. If either one is missing, the whole
     * list is only refreshed. If the card already sits in that slot, nothing changes. Otherwise
     * the card is re-headed and moved, the old header gets a placeholder if it is now empty, and
     * any placeholder under the new header is removed.
     */
    private void moveGoogleFitItem(String headerTitleKey) {
        FlexibleListenerHelper flexibleListenerHelper = new FlexibleListenerHelper();
        int googleFitHeaderPosition = -1,
                optInStep = -1;
        ServiceItem googleFitServiceItem = null;
        DefaultHeaderFlexibleItem futurGoogleFitHeader = null;
        for (int i = 0, itemCount = getItemCount(); i < itemCount; i++) {
            DefaultFlexibleItem<?> flexibleItem = flexibleListenerHelper.getItemForPosition(this, i);

            // Only the first card whose partner key and type both match the DTO built in
            // makeAdapter is taken.
            if (googleFitServiceItem == null && flexibleItem instanceof ServiceItem) {

                ServiceItem serviceItem = (ServiceItem) flexibleItem;
                ServiceDTO serviceDTO = serviceItem.serviceDTO;
                if ("partner.googleFit".equals(serviceDTO.getPartnerKey())
                        && "partner.type.googleFit".equals(serviceDTO.getType())
                ) {
                    googleFitHeaderPosition = i;
                    googleFitServiceItem = serviceItem;
                    if (futurGoogleFitHeader != null) break;
                }
            } else if (futurGoogleFitHeader == null && flexibleItem instanceof DefaultHeaderFlexibleItem) {
                DefaultHeaderFlexibleItem headerFlexibleItem = (DefaultHeaderFlexibleItem) flexibleItem;
                if (headerTitleKey.equals(headerFlexibleItem.getTitleKey())) {
                    // Example: a matching header at position 3 gives optInStep 4, the first slot
                    // under it.
                    optInStep = i + 1;
                    futurGoogleFitHeader = headerFlexibleItem;
                    if (googleFitServiceItem != null) break;
                }
            }
        }

        if (optInStep < 0 || googleFitHeaderPosition < 0) {
            notifyDataSetChanged();
        } else if (optInStep != googleFitHeaderPosition) {
            //mettre le google fit dans le bon header

            //récuperer l'ancien header de Google Fit
            DefaultHeaderFlexibleItem oldGoogleFitHeader = NullUtils.safeCast(googleFitServiceItem.getHeader(), DefaultHeaderFlexibleItem.class);
            // Both the old header and the first element of the target header are captured before
            // the card joins the target header, so the card itself cannot be picked up here. That
            // element is removed at the end only if it is an EmptyFlexibleItem.
            EmptyFlexibleItem emptyFlexibleItemOptIn = NullUtils.safeCast(NullUtils.safeGetFirst(futurGoogleFitHeader.getAttachedElements()), EmptyFlexibleItem.class);

            //ajout du google fit dans le nouveau header
            googleFitServiceItem.setHeader(futurGoogleFitHeader);

            moveItem(googleFitHeaderPosition, optInStep);

            //si l'ancien header n'as plus d'élément => ajout du empty item
            if (!oldGoogleFitHeader.hasAttachedElement()) {
                // The position is looked up again because the move shifted items. A header at 5
                // gets its placeholder at 6, and a header that is not found (-1) gets nothing.
                optInStep = getGlobalPositionOf(oldGoogleFitHeader);
                optInStep = optInStep < 0 ? -1 : 1 + optInStep;
                if (optInStep > 0) {
                    addItem(optInStep, makeEmptyItem(translationsController).header(oldGoogleFitHeader));
                }
            }

            // si le nouveau header contenait un Empty item => on l'enleve
            if (emptyFlexibleItemOptIn != null) {
                // Looked up after the move and the possible insertion, since both can shift this
                // index.
                optInStep = getGlobalPositionOf(emptyFlexibleItemOptIn);
                if (optInStep >= 0) removeItem(optInStep);
            }
        }
    }

    public void onGoogleFitConnectionChange(GoogleFitConnectionChangeEvent event) {
        // Connected maps to the opt-in section and disconnected to the self-service section, the
        // same choice makeAdapter makes at build time.
        moveGoogleFitItem(event.isConnectionActive() ? ACTIVE_SECTION_NAME : SELF_SERVICE_SECTION);
    }

    /**
     * Returns the first service card whose partner key and service key both match. Returns null
     * when either key is null or empty, or when no card matches.
     */
    public ServiceItem getItem(String partnerKey, String serviceKey) {
        if (!NullUtils.isStringEmpty(partnerKey) && !NullUtils.isStringEmpty(serviceKey))
            for (DefaultFlexibleItem<?> flexibleItem : NullUtils.safeLoop(getItemsCopy(false))) {
                if (!(flexibleItem instanceof ServiceItem)) continue;

                ServiceItem serviceItem = (ServiceItem) flexibleItem;
                ServiceDTO serviceDTO = serviceItem.getServiceDTO();
                if (serviceDTO != null
                        && NullUtils.safeEquals(serviceDTO.getPartnerKey(), partnerKey, false)
                        && NullUtils.safeEquals(serviceDTO.getKey(), serviceKey, false)
                )
                    return serviceItem;
            }
        return null;
    }

    /**
     * Renders one service as a card. Equality and hash code follow the ServiceDTO alone, so cards
     * for equal DTOs count as the same item.
     */
    protected static class ServiceItem extends DefaultFlexibleItem<ServiceItem.ServiceViewHolder> implements IHolder<ServiceDTO>, IFilterable<String> {

        private String translatedPartnerKey;
        private String translatedSubPartnerKey;
        @Getter
        @NonNull
        private final ServiceDTO serviceDTO;
        @NonNull
        private final TranslationsController translationsController;
        @NonNull
        private final GoogleFitController googleFitController;

        @NonNull
        private final DemoIEHRController demoIEHRController;

        private final boolean noConnection;

        /**
         * Lombok's NonNull on these parameters makes the constructor throw a NullPointerException
         * when any of the four objects is null.
         */
        public ServiceItem(@lombok.NonNull ServiceDTO serviceDTO, @lombok.NonNull TranslationsController translationsController, @lombok.NonNull GoogleFitController googleFitController, @lombok.NonNull DemoIEHRController demoIEHRController, boolean noConnection) {
            this.serviceDTO = serviceDTO;
            this.translationsController = translationsController;
            this.googleFitController = googleFitController;
            this.demoIEHRController = demoIEHRController;
            this.noConnection = noConnection;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ServiceItem
                    && NullUtils.safeEquals(serviceDTO, (((ServiceItem) o).serviceDTO));
        }

        @Override
        public int hashCode() {
            // Relies on serviceDTO being non-null, which the constructor enforces.
            return serviceDTO.hashCode();
        }

        @NotNull
        @Override
        public ServiceViewHolder createViewHolder(View view, @NonNull FlexibleAdapter<IFlexible> adapter) {
            // Holders are created with sticky-header support on, and the logo is drawn without a
            // circular border.
            ServiceViewHolder holder = new ServiceViewHolder(view, adapter, true);
            holder.logo.setCircularBorder(false);
            return holder;
        }

        @Override
        public void bindViewHolder(@NonNull FlexibleAdapter<IFlexible> adapter, @NonNull ServiceViewHolder holder, int position, @Nullable List<Object> payloads) {
            // Names are translated once, on the first bind or filter, and then cached. For type
            // "PARTNER", the service key gives the name and the description is shown untranslated.
            // For any other type, the partner key gives the name and the service key gives the
            // sub-name.
            cacheTranslatedNames();

            // When there is no connection, the card's container is hidden and no text, logo or
            // badge is bound.
            if (noConnection) {
                holder.partnerContainer.setVisibility(View.GONE);
                return;
            }

            RecyclerView recyclerView = adapter.getRecyclerView();
            // The context is null when the adapter has no RecyclerView, and it is passed to the
            // logo loader unchanged.
            Context context = recyclerView == null ? null : recyclerView.getContext();


            holder.nameTextView.setText(translatedPartnerKey);
            holder.subNameTextView.setText(translatedSubPartnerKey);
            // The sub-name row is hidden whenever its text is null or empty, for example a PARTNER
            // service with no description.
            holder.subNameTextView.setVisibility(NullUtils.isStringEmpty(translatedSubPartnerKey) ? View.GONE : View.VISIBLE);

            holder.logo.setPartnerPicture(context, serviceDTO, true);
            // Badge states: an active card shows the active marker and hides the arrow; an
            // inactive card hides both; any other status, including no opt-in status, shows only
            // the arrow.
            if (isActive()) {
                changeActivedVisibility(holder, View.GONE, View.VISIBLE);
            } else if (isInactive()) {
                changeActivedVisibility(holder, View.GONE, View.GONE);
            } else {
                changeActivedVisibility(holder, View.VISIBLE, View.GONE);
            }
        }

        private void cacheTranslatedNames() {
            // Both names are computed together, guarded only by translatedPartnerKey being null.
            // If that translation returns null, the work is repeated on the next call.
            if (translatedPartnerKey == null) {
                translatedPartnerKey = translationsController.getTranslation(
                        "PARTNER".equals(serviceDTO.getType())
                                ? serviceDTO.getKey()
                                : serviceDTO.getPartnerKey()
                );
                translatedSubPartnerKey = "PARTNER".equals(serviceDTO.getType())
                        ? serviceDTO.getDescription()
                        : translationsController.getTranslation(serviceDTO.getKey());
            }
        }

        private void changeActivedVisibility(ServiceViewHolder holder, int arrowVisibility, int activedVisibility) {
            holder.arrow.setVisibility(arrowVisibility);
            holder.actived.setVisibility(activedVisibility);
        }

        @Override
        public void resetViewHolder(@NonNull DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            // Holders of other types get only the base reset.
            if (!(holder instanceof ServiceViewHolder)) return;

            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
            // Clears the logo so a reused holder does not keep the previous card's picture.
            serviceViewHolder.logo.resetPicture();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_partners_card;
        }

        @Override
        public boolean filter(String constraint) {
            // Matches against the cached name, translating it first if the item was never bound.
            cacheTranslatedNames();
            // Only the translated name is searched; the sub-name is never matched.
            return StringUtils.containsDeAccentIgnoreCase(translatedPartnerKey, constraint);
        }

        @Override
        public ServiceDTO getModel() {
            return serviceDTO;
        }

        /**
         * Google Fit and the demo service ignore the opt-in status and read the live connection or
         * the demo preference instead. isInactive has no such special cases, so for these two keys
         * it depends only on the DTO's opt-in status.
         */
        public boolean isActive() {
            if ("partner.googleFit".equals(serviceDTO.getKey()))
                return googleFitController.isConnected();

            if("partner.iEHRDemo.sub".equals(serviceDTO.getKey()))
                return demoIEHRController.checkDemoPref();

            OptInStatusDTO optInStatusDTO = serviceDTO.getOptInStatus();
            return optInStatusDTO != null && OptInStatusType.ACTIVE.equals(OptInStatusType.fromString(optInStatusDTO.getStatusType()));
        }

        public boolean isInactive() {
            OptInStatusDTO optInStatusDTO = serviceDTO.getOptInStatus();
            return optInStatusDTO != null && OptInStatusType.INACTIVE.equals(OptInStatusType.fromString(optInStatusDTO.getStatusType()));
        }

        /**
         * The fields are package-visible so the view binding can write them directly.
         */
        public static class ServiceViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.logo)
            AndamanUserThumbnail logo;

            @BindView(R.id.partner_card_actived)
            View actived;


            @BindView(R.id.name)
            TextView nameTextView;
            @BindView(R.id.subname)
            TextView subNameTextView;
            @BindView(R.id.arrow)
            View arrow;

            @BindView(R.id.cot_user_card_linear_layout)
            ViewGroup partnerContainer;

            public ServiceViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }

    }
}
