/*
 * Builds the patient overview grid. makeAdapter wraps each section tile model in a GridElement,
 * creates a TileFilter and a PartnersElement with a translated header, and registers a click
 * listener. The constructor runs filterTiles, which clears the adapter, re-adds only the tiles the
 * TileFilter accepts, and then appends the partners row if it is not hidden. TileFilter decides
 * visibility from dictionary and record data through injected controllers. setShowAllSections and
 * setPartners change that state later and re-filter or update the partners row while holding
 * itemsLock.
 */
package com.mirovan.android.modules.patients.overview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleSpanSizeLookup;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.datamodel.entities.Partner;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.partners.PartnerClickListener;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.builder.BuilderClient;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;
import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Flexible adapter when we want a grid display. Manages grid sections, and computing
 * which section to display or not.
 */
public class GridOverviewSectionAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

    public static final int PARTNERS_CELLS_LIMIT = 8;

    /**
     * Decides which GridElements filterTiles adds; its showAllSections flag is the state that
     * setShowAllSections toggles.
     */
    protected TileFilter tileFilter;

    /**
     * Every tile in model order, including hidden ones, so that filterTiles can rebuild the
     * visible set from scratch on each pass.
     */
    protected List<GridElement> gridElements;
    /**
     * The single partners row; filterTiles appends it after the tiles, and setPartners updates it
     * in place.
     */
    protected final PartnersElement partners;

    /**
     * Read when tiles are bound and when they are clicked; if it is null, tiles are left unbound
     * and clicks return false.
     */
    protected BuilderClient.OverviewBuilderClient builderClient;

    /**
     * Visibility rules for tiles. The injected controllers are filled in by the constructor
     * through the app component before any check can run.
     */
    public static class TileFilter {

        @Inject
        protected SurveyController surveyController;
        @Inject
        protected AmiDictController amiDictController;
        @Inject
        protected TamiController tamiController;
        @Inject
        protected AmiContainerLazyCacheController amiContainerLazyCacheController;
        @Inject
        protected TranslationsController translationsController;
        @Inject
        protected GuiDictController guiDictController;

        protected AmiContainer amiContainer;
        protected BuilderClient.OverviewBuilderClient builderClient;
        /**
         * Starts as the admin flag. When true, a section shows whenever the builder client allows
         * it, even with no records, and the ADD tile is dropped.
         */
        protected boolean showAllSections;
        protected final Registrar registrar;

        public boolean isShowAllSections() {
            return showAllSections;
        }

        public void setShowAllSections(boolean showAllSections) {
            this.showAllSections = showAllSections;
        }

        /**
         * Injection runs first, so the controllers exist before the plain fields are assigned.
         */
        public TileFilter(BuilderClient.OverviewBuilderClient builderClient, AmiContainer amiContainer, boolean isAdmin, Registrar registrar) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
            this.builderClient = builderClient;
            this.amiContainer = amiContainer;
            this.showAllSections = isAdmin;
            this.registrar = registrar;
        }


        /**
         * The checks run in this order: a tile with a section is judged by shouldDisplaySection
         * whatever its id; otherwise the CATCHALL and ADD ids have their own rules; any other tile
         * is hidden.
         */
        public boolean shouldAddToVisibleViews(@Nullable OverviewSectionTile model, int addedItem, int totalVisibleItems) {
            if (model == null) {
                return false;
            }
            if (model.getSection() != null) {
                return shouldDisplaySection(model.getSection());
            }
            if ("CATCHALL".equals(model.getId())) {
                return shouldDisplayCatchAllSection();
            }
            if ("ADD".equals(model.getId())) {
                // addedItem is the number of tiles already added in this pass, and
                // totalVisibleItems is the total tile count. Example: with 10 tiles, ADD is kept
                // only if at most 7 tiles were added before it (7 < 10 - 2); with 8 or more before
                // it, ADD is dropped.
                return !showAllSections && addedItem < totalVisibleItems - 2;
            }
            return false;
        }


        /**
         * A section is always visible if it has importance = 1
         */
        private boolean shouldAlwaysBeVisible(Section section) {
            return section != null && section.getImportance() == 1;
        }

        /**
         * A section should be visible if :
         * there is at least one Tami not invalidated in it
         *
         * @param section section to test
         */
        private boolean shouldDisplaySection(Section section) {
            // Survey sections must first pass an extra gate. After that, the result depends on the
            // builder client's filter, the show-all flag, the importance and whether records
            // exist.
            if (section == null) {
                return false;
            }
            // The child sections are scanned. If none is a survey table or header, at least one
            // child survey form must have a stored survey for this record container, otherwise the
            // section is hidden at once. A table or header child skips this gate. The Realm is
            // closed by try-with-resources on every return path.
            if (SectionType.SURVEY.equals(section.getType()) && amiContainer != null) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    List<Section> childSections = guiDictController.findEhrSectionsById(section.getId());
                    Set<String> formIds = new HashSet<>();
                    boolean hasSectionTable = false;
                    for (Section s : childSections) {
                        SectionType childType = s.getType();
                        if (SectionType.SURVEY.equals(childType) || SectionType.SURVEY_EVENT.equals(childType)) {
                            String formId = s.getFormId();
                            if (formId != null) {
                                formIds.add(formId);
                            }
                        } else if (SectionType.SURVEY_TABLE.equals(childType) || SectionType.SURVEY_HEADER.equals(childType)) {
                            hasSectionTable = true;
                        }
                    }
                    // Example: two children of type SURVEY with form ids A and B, and no table or
                    // header, means the section continues only if the container has a survey whose
                    // id is A or B.
                    if (!hasSectionTable) {
                        if (formIds.isEmpty()) {
                            return false;
                        }
                        // Only existence matters, so the query stops at the first survey whose id
                        // is any of the collected form ids.
                        Object survey = surveyController.getSurveysByEhr(realm, amiContainer.getUuid()).where().in("id", formIds.toArray(new String[0])).findFirst();
                        if (survey == null) {
                            return false;
                        }
                    }
                }
            }
            // canDisplay is computed for every section and decides alone in show-all mode or for
            // importance-1 sections.
            boolean canDisplay = this.builderClient.shouldDisplayFilterable(section, this.amiContainer, this.registrar).shouldDisplay(section);
            // Otherwise canDisplay is not consulted, including for an importance-1 section that it
            // rejects: the section shows only if some Tami visible in it has at least one
            // non-invalidated record.
            if (this.showAllSections || (shouldAlwaysBeVisible(section) && canDisplay)) {
                return canDisplay;
            }
            for (AbstractTami tami : amiDictController.tamisVisibleBySection(section)) {
                if (isThereAtLeastOneAmiBaseForTami(tami.getId(), tami)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Multi-valued Tamis are checked by asking for the last one non-invalidated entry and
         * testing for a non-empty result; single-valued ones by looking for the last
         * non-invalidated value. A null Tami counts as having no record.
         */
        private boolean isThereAtLeastOneAmiBaseForTami(String tamiId, AbstractTami tami) {
            if (tami == null) {
                return false;
            }
            if (this.tamiController.isMulti(tami)) {
                return !NullUtils.isCollectionEmpty(this.amiContainerLazyCacheController.lastXNotInvalidatedMultiAmiByTamiId(this.amiContainer, tamiId, 1));
            }
            return this.amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(this.amiContainer, tamiId) != null;
        }

        /**
         * Whether the CATCHALL section should be displayed or not is based solely
         * on the presence of any Tami that should appear on Tiles,
         * but that is not present in any of the other sections.
         */
        private boolean shouldDisplayCatchAllSection() {
            // Returns at the first missing Tami id that has any multi entry or a non-invalidated
            // basic entry; an empty list of missing ids gives false. Multi entries are not checked
            // for invalidation here, while each basic entry is tested again with isInvalidated.
            for (String tamiId : this.amiDictController.getMissingTamiIds()) {
                if (!NullUtils.isCollectionEmpty(this.amiContainerLazyCacheController.lastMultiAmiByTamiId(this.amiContainer, tamiId))) {
                    return true;
                }
                List<AmiBase> basicAmis = this.amiContainerLazyCacheController.getNotInvalidatedAmiBaseListForTamiId(this.amiContainer, tamiId);
                if (!NullUtils.isCollectionEmpty(basicAmis)) {
                    for (AmiBase ami : basicAmis) {
                        if (!ami.isInvalidated()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

    }

    /**
     * Resolves the clicked position to a GridElement and dispatches on it. ADD triggers the
     * builder client's FAB action, CATCHALL is consumed without action, and any other tile runs
     * its section's click listener. It returns false when the item is not a GridElement (such as
     * the partners row), has no model, or when the builder client or the section listener is
     * missing.
     */
    public static class GridElementOnClickListener implements FlexibleAdapter.OnItemClickListener {
        private final GridOverviewSectionAdapter gridOverviewSectionAdapter;
        private final FlexibleListenerHelper flexibleListenerHelper;

        public GridElementOnClickListener(GridOverviewSectionAdapter gridOverviewSectionAdapter,
                                          FlexibleListenerHelper flexibleListenerHelper) {
            this.gridOverviewSectionAdapter = gridOverviewSectionAdapter;
            this.flexibleListenerHelper = flexibleListenerHelper;
        }

        @Override
        public boolean onItemClick(View view, int position) {
            final GridOverviewSectionAdapter.GridElement element = flexibleListenerHelper.getItemForPosition(
                    gridOverviewSectionAdapter, position, GridOverviewSectionAdapter.GridElement.class);
            OverviewSectionTile model = element == null ? null : element.getModel();
            if (model == null) {
                return false;
            }

            BuilderClient.OverviewBuilderClient builderClient = this.gridOverviewSectionAdapter.builderClient;
            if (builderClient == null) {
                return false;
            }
            if ("ADD".equals(model.getId())) {
                // The FAB listener is called with a null second argument, the same call used for
                // the builder client's own fragment.
                builderClient.getFabListener().onFabClick(builderClient.getFragment(), null);
                return true;
            }
            if ("CATCHALL".equals(model.getId())) {
                return true;
            }
            final View.OnClickListener onSectionClickListener = builderClient.getOnSectionClickListener(model.getSection());
            if (onSectionClickListener != null) {
                // The listener receives a null view, so it must not depend on its argument.
                onSectionClickListener.onClick(null);
                return true;
            }
            return false;
        }
    }


    /**
     * Private, so instances come only from makeAdapter. The item list starts empty and filterTiles
     * fills it before headers and sticky headers are turned on.
     */
    private GridOverviewSectionAdapter(List<GridElement> gridElements,
                                       PartnersElement partners,
                                       BuilderClient.OverviewBuilderClient builderClient,
                                       TileFilter tileFilter) {
        super(new ArrayList<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>(), null);
        this.builderClient = builderClient;
        this.tileFilter = tileFilter;
        this.gridElements = gridElements;
        this.partners = partners;
        this.filterTiles();
        this.setWithHeaders(true);
        this.setWithStickyHeaders(true);
    }

    /**
     * Every section model becomes a GridElement, in order; whether it shows is left to the filter.
     * The partners header uses the "services" translation, and the builder client's bundle and tag
     * go to the partners row. The click listener is attached only after construction, so it holds
     * the finished adapter.
     */
    public static GridOverviewSectionAdapter makeAdapter(TranslationsController translationsController,
                                                         BuilderClient.OverviewBuilderClient builderClient,
                                                         List<OverviewSectionTile> sectionModels,
                                                         List<Partner> fixedPartners,
                                                         List<Partner> partners,
                                                         AmiContainer amiContainer,
                                                         boolean hasMetaDataAdminRights,
                                                         Registrar registrar) {
        List<GridElement> gridElements = new ArrayList<>();
        TileFilter tileFilter = new TileFilter(builderClient, amiContainer, hasMetaDataAdminRights, registrar);
        for (OverviewSectionTile model : NullUtils.safeLoop(sectionModels)) {
            final GridElement item = new GridElement(model);
            gridElements.add(item);
        }
        DefaultHeaderFlexibleItem partnerHeader = new DefaultHeaderFlexibleItem(translationsController.getTranslation("services"));
        final PartnersElement myPartners = new PartnersElement(
                fixedPartners, partners, builderClient.newBundle(), builderClient.getTag());
        myPartners.setHeader(partnerHeader);
        GridOverviewSectionAdapter gridOverviewSectionAdapter = new GridOverviewSectionAdapter(
                gridElements, myPartners, builderClient, tileFilter);
        gridOverviewSectionAdapter.addListener(new GridElementOnClickListener(gridOverviewSectionAdapter, new FlexibleListenerHelper()));
        return gridOverviewSectionAdapter;
    }

    /**
     * Runs under itemsLock and then reconciles the row with the adapter. If the row is present and
     * now hidden, it is removed; if present and visible, it is rebound; if absent and visible, it
     * is appended at the end. Whether the row is hidden depends only on whether fixedPartners is
     * null, not on the list passed here.
     */
    public void setPartners(List<Partner> partners) {
        synchronized (itemsLock) {
            this.partners.setPartners(partners);
            final int positionOfPartners = this.getGlobalPositionOf(this.partners);
            if (positionOfPartners >= 0) {
                if (this.partners.isHidden()) {
                    removeItem(positionOfPartners);
                } else {
                    notifyItemChanged(positionOfPartners);
                }
            } else if (!this.partners.isHidden()) {
                addItem(this.partners);
            }
        }
    }

    /**
     * Full rebuild under itemsLock. Because clear runs first, getItemCount equals the number of
     * tiles already added in this pass, which is the addedItem that the ADD rule compares against
     * the total.
     */
    private void filterTiles() {
        synchronized (itemsLock) {
            this.clear();
            final int size = this.gridElements.size();
            for (GridElement gridElement : this.gridElements) {
                if (this.tileFilter.shouldAddToVisibleViews(gridElement.getModel(), this.getItemCount(), size)) {
                    this.addItem(gridElement);
                }
            }
            // The partners row is added last, so it always follows every tile.
            if (!partners.isHidden()) {
                this.addItem(partners);
            }
        }
    }

    /**
     * Maps known section ids to colour resources. The two named ids and any unknown id fall
     * through to transparent. A null id throws NullPointerException, because Java's switch on a
     * String dereferences it.
     */
    private
    @ColorRes
    int getColorFromSectionId(String id) {
        switch (id) {
            case "section.contact":
                return R.color.section_contact_color;
            case "section.consultations":
                return R.color.section_consultation_color;
            case "section.reproductiveHealth":
                return R.color.section_reproductive_health_color;
            case "section.imagingAndBiosignal":
                return R.color.section_imaging_and_biosignal_color;
            case "section.nutrition":
                return R.color.section_nutrition_color;
            case "section.administration":
                return R.color.section_administration_color;
            case "section.notes":
                return R.color.section_notes_color;
            case "section.documents":
                return R.color.section_documents_color;
            case "section.drugs":
                return R.color.section_drugs_color;
            case "section.conditions":
                return R.color.section_conditions_color;
            case "section.antecedents":
                return R.color.section_antecedents_color;
            case "section.allergies":
                return R.color.section_allergies_color;
            case "section.vaccines":
                return R.color.section_vaccines_color;
            case "section.biometry":
                return R.color.section_biometry_color;
            case "section.workoutAndSleep":
                return R.color.section_workout_and_sleep_color;
            case "section.bloodAnalysisUrineOthers":
                return R.color.section_blood_analysis_urine_others_color;
            case "section.riskFactor":
                return R.color.section_risk_factor_color;
            case "section.hospitalStays":
                return R.color.section_hospital_stays_color;
            case "diabetes.section.diabetes":
                return R.color.section_diabetes_color;
            case "section.org.eortc.eortc_1514":
            case "section.com.genae.poc.form":
            default:
                return R.color.transparent;
        }
    }

    /**
     * A call with the same value returns early, so the tiles are rebuilt only when the flag
     * actually changes.
     */
    public void setShowAllSections(boolean showAll) {
        if (showAll == this.tileFilter.isShowAllSections()) {
            return;
        }
        this.tileFilter.setShowAllSections(showAll);
        this.filterTiles();
    }

    /**
     * Needs the adapter to be attached to a RecyclerView for a Context. It returns null for a
     * non-positive resource id or while the adapter is detached.
     */
    @Nullable
    public Drawable getIconForSection(@DrawableRes int id) {
        if (id <= 0) {
            return null;
        }
        final RecyclerView recyclerView = this.getRecyclerView();
        Context context = recyclerView == null ? null : recyclerView.getContext();
        if (context == null) {
            return null;
        }
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Returns 0 while the adapter is detached; otherwise it resolves the section's colour
     * resource, which is transparent for unknown ids.
     */
    @ColorInt
    public int getColorForIcon(String sectionId) {
        final RecyclerView recyclerView = this.getRecyclerView();
        Context context = recyclerView == null ? null : recyclerView.getContext();
        if (context == null) {
            return 0;
        }
        return ContextCompat.getColor(context, getColorFromSectionId(sectionId));
    }

    /**
     * One grid tile wrapping a section tile model; its layout and holder come from getLayoutRes
     * and createViewHolder.
     */
    public static class GridElement extends DefaultFlexibleItem<OverviewSectionViewHolder>
            implements IHolder<OverviewSectionTile> {


        protected final OverviewSectionTile overviewSectionTile;

        public GridElement(@NonNull OverviewSectionTile overviewSectionTile) {
            this.overviewSectionTile = overviewSectionTile;
        }

        @Override
        public OverviewSectionViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new OverviewSectionViewHolder(view, adapter);
        }

        /**
         * Binding needs the owning GridOverviewSectionAdapter and its builder client; without
         * either, the holder is left as it was.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OverviewSectionViewHolder holder, int position, List<Object> payloads) {
            GridOverviewSectionAdapter gridOverviewSectionAdapter = NullUtils.safeCast(adapter, GridOverviewSectionAdapter.class);
            if (gridOverviewSectionAdapter == null) {
                return;
            }
            BuilderClient.OverviewBuilderClient builderClient = gridOverviewSectionAdapter.builderClient;
            if (builderClient == null) {
                return;
            }
            builderClient.putToGeneratedIfValid(overviewSectionTile.getId(), holder.getContentView());
            // An icon URI takes priority and is loaded with Glide, with the icon resource id as
            // the error fallback. Otherwise the drawable is resolved from the resource id, which
            // gives no image for ids of 0 or less. Both paths are then tinted with the section
            // colour.
            if (overviewSectionTile.getIconUri() != null) {
                Glide.with(holder.sectionIcon).load(overviewSectionTile.getIconUri()).error(overviewSectionTile.getIconId()).into(holder.sectionIcon);
            } else {
                holder.sectionIcon.setImageDrawable(gridOverviewSectionAdapter.getIconForSection(overviewSectionTile.getIconId()));
            }
            ViewUtils.setColorFilter(holder.sectionIcon, gridOverviewSectionAdapter.getColorForIcon(overviewSectionTile.getId()));
            holder.sectionName.setText(overviewSectionTile.getName());
        }

        @Override
        public OverviewSectionTile getModel() {
            return this.overviewSectionTile;
        }

        @Override
        public boolean equals(Object object) {
            return false;
        }


        @Override
        public int getLayoutRes() {
            return R.layout.overview_section_tile;
        }
    }


    /**
     * The icon and name fields are filled by the matching _ViewBinding class when the holder is
     * bound to its view.
     */
    public static class OverviewSectionViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.section_icon)
        AndamanImageView sectionIcon;
        @BindView(R.id.section_name)
        TextView sectionName;

        public OverviewSectionViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter, true);
        }
    }

    /**
     * The partners row. It implements FullSpannable for the span size lookup and keeps a copy of
     * the builder client's bundle for the partners screen it opens.
     */
    public static class PartnersElement extends DefaultFlexibleItem<PartnersViewHolder>
            implements IHolder<List<Partner>>, FlexibleSpanSizeLookup.FullSpannable {

        @Inject
        protected PartnerController partnerController;
        @Inject
        protected SynchroController synchroController;
        @Inject
        protected TranslationsController translationsController;
        @Inject
        protected DynamicLinkHandler dynamicLinkHandler;
        @Inject
        protected GoogleFitController googleFitController;

        private List<Partner> partners;
        private List<Partner> fixedPartners;
        private final Bundle bundle;
        private final String fragmentTag;

        private final FlexibleListenerHelper helper;


        public PartnersElement(List<Partner> fixedPartners, List<Partner> partners, Bundle bundle, String fragmentTag) {
            this.fixedPartners = fixedPartners;
            // The bundle is copied, so later changes by the caller do not reach this row; a null
            // bundle becomes an empty one.
            this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            this.fragmentTag = fragmentTag;
            this.helper = new FlexibleListenerHelper();
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
            // Injection must run before this call, and the call sets the initial hidden state from
            // fixedPartners.
            this.setPartners(partners);
        }

        @Override
        public PartnersViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new PartnersViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PartnersViewHolder holder, int position, List<Object> payloads) {

        }

        /**
         * Removes every partner tile from the container, so a reused holder starts empty before
         * tiles are added again.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            if (holder instanceof PartnersViewHolder) {
                ((PartnersViewHolder) holder).partnerList.removeAllViews();
            }
        }

        /**
         * Inflates one partner tile, labels it with the translation of the partner key, and
         * appends it to the row. The Google Fit partner is shown as opted in only while that
         * controller reports a connection; every other partner is shown as not opted in.
         */
        private void bindPartner(Activity activity, LayoutInflater inflater, LinearLayout.LayoutParams layoutParams, PartnerClickListener globalClickListener, PartnersViewHolder viewHolder, Partner partner) {
            String partnerName = partner.getKey();

            boolean optIn = "partner.googleFit".equals(partnerName) && googleFitController.isConnected();

            final View tile = inflater.inflate(R.layout.overview_partner_tile, null, false);

            ((TextView) tile.findViewById(R.id.partner_name)).setText(translationsController.getTranslation(partnerName));

            AndamanUserThumbnail imageView = tile.findViewById(R.id.partner_icon);
            imageView.setPartnerPicture(activity, partner);
            imageView.setPartnerOptIn(optIn);
            imageView.setCircularBorder(false);
            partnerController.getLocation(partner);

            viewHolder.partnerList.addView(tile, layoutParams);
        }


        /**
         * Appends a final tile for a locally built partner with key "li.more", drawn with a
         * circular border. A click opens PartnersFragment in the body frame with a new copy of the
         * stored bundle each time, so every fragment gets its own arguments. The long-click
         * listener is cleared.
         */
        private void bindMore(Activity activity, LayoutInflater inflater,
                              LinearLayout.LayoutParams layoutParams, PartnersViewHolder viewHolder) {
            Partner more = new Partner();
            more.setKey("li.more");

            final View tile = inflater.inflate(R.layout.overview_partner_tile, null, false);

            ((TextView) tile.findViewById(R.id.partner_name))
                    .setText(translationsController.getTranslation(more.getKey()));

            AndamanUserThumbnail imageView = tile.findViewById(R.id.partner_icon);
            imageView.setPartnerPicture(activity, more);
            imageView.setPartnerOptIn(false);
            imageView.setCircularBorder(true);

            tile.setOnClickListener(v -> {
                PartnersFragment newInstance = PartnersFragment.newInstance(new Bundle(bundle));
                SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(newInstance);
            });

            tile.setOnLongClickListener(null);

            viewHolder.partnerList.addView(tile, layoutParams);
        }

        /**
         * Equality is by identity, so getGlobalPositionOf in setPartners finds this exact row.
         */
        @Override
        public boolean equals(Object object) {
            return object == this;
        }


        @Override
        public int getLayoutRes() {
            return R.layout.section_overview_partners;
        }

        @Override
        public List<Partner> getModel() {
            return this.partners;
        }

        /**
         * The hidden flag follows fixedPartners, which is set only in the constructor; replacing
         * the partner list never changes it.
         */
        public void setPartners(List<Partner> partners) {
            this.partners = partners;
            this.setHidden(this.fixedPartners == null);
        }
    }

    /**
     * Both fields are filled by the matching _ViewBinding class. partnerSize is the tile size in
     * pixels and is not cleared on unbind.
     */
    public static class PartnersViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.overview_partners)
        ViewGroup partnerList;

        @BindDimen(R.dimen.overview_partner_size)
        int partnerSize;

        public PartnersViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter, true);
        }
    }
}
