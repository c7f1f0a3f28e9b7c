/*
 * Turns a patient record's list of GUI sections into a flat list of read-only flexible items for
 * an overview screen. createItems resolves the record container once per call. For each section it
 * then walks either the ordered subsections (GUI elements, then coded tamis) or, for the
 * other-information section, the catch-all tamis, and appends a footer when anything was produced.
 * The population overloads choose which amis of a tami appear and insert them in sorted order into
 * a list for that element or tami. A shared map records each resolved tami so createItem can be
 * given it. Click handling goes through ClickFactory, which holds the fragment only weakly.
 */
package com.mirovan.android.modules.patients.overview.builder;

import com.mirovan.android.common.collection.InsertionSortController;
import com.mirovan.android.common.layout.ami.AmiLayoutState.NavigationListener;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AmiLayoutItemFactory.ItemOrigin;
import com.mirovan.android.common.ui.AmiLayoutItemFactory.SimplifiedOrigin;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.server.api.enumeration.SectionOverviewType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Data;
import lombok.Setter;

public class OverviewSectionFragmentCreator {

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiLayoutItemFactory amiLayoutItemFactory;
    @Inject
    protected CodeableConceptController codeableConceptController;
    @Inject
    protected GuiDictController guiDictController;
    @Inject
    protected Logger logger;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected TranslationsController translationsController;
    /**
     * Id of the record container; it is resolved into an AmiContainer on each createItems call and
     * also passed to every item and navigation listener.
     */
    private final String amiContainerUuid;
    /**
     * Sections in display order; the returned item groups follow this order.
     */
    private final List<Section> sections;

    /**
     * Per-call bundle of the Realm, the fragment and the resolved container. Lombok's Data
     * supplies the getters. The Builder on the constructor gives a builder whose recordFragment
     * step takes a plain fragment, which the constructor then wraps in a WeakReference.
     */
    @Data
    private static class CreatorHelper {
        private final Realm realm;

        @Setter
        private WeakReference<RecordFragment> recordFragment;

        private final AmiContainer amiContainer;

        @Builder
        public CreatorHelper(final Realm realm, final RecordFragment recordFragment, final AmiContainer amiContainer) {
            this.realm = realm;
            this.recordFragment = new WeakReference<>(recordFragment);
            this.amiContainer = amiContainer;
        }
    }

    /**
     * Field injection runs before anything else, so every injected controller is set before any
     * other method can use it. The cast throws ClassCastException if the provided component is not
     * an AppComponentList.
     */
    public OverviewSectionFragmentCreator(final String amiContainerUuid, final List<Section> sections) {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        this.amiContainerUuid = amiContainerUuid;
        this.sections = sections;
    }

    /**
     * Builds the whole item list for one display: each section's items in section order, then one
     * footer. When no section yields an item the list comes back empty, without a footer.
     */
    public List<DefaultFlexibleItem<?>> createItems(final RecordFragment recordFragment, final Realm realm) {
        CreatorHelper creatorHelper = CreatorHelper.builder()
                .realm(realm)
                .recordFragment(recordFragment)
                .amiContainer(amiContainerController.resolveById(amiContainerUuid))
                .build();

        List<DefaultFlexibleItem<?>> items = new ArrayList<>();
        for (Section section : sections) {
            // The other-information section is matched by its id and filled from the catch-all
            // tamis instead of from its subsections.
            if ("section.otherInformation".equals(section.getId())) {
                items.addAll(createCatchAllItems(creatorHelper, section));
            } else {
                items.addAll(createSectionItems(creatorHelper, section));
            }
        }

        if (!items.isEmpty()) {
            items.add(new FooterFlexibleItem(true));
        }

        return items;
    }

    /**
     * Shared origin for all rows of a section: read-only row items with the star shown. Sections
     * whose overview type is VALUES render the value only; any other type, including null, gets
     * label and value.
     */
    private ItemOrigin getOrigin(Section section) {
        return ItemOrigin.builder()
                .canEditAmiRefInScreen(false)
                .isDetails(false)
                .simplified(SectionOverviewType.VALUES.equals(section.getOverviewType()) ? SimplifiedOrigin.VALUE : SimplifiedOrigin.LABEL_VALUE)
                .isShortView(false)
                .displayStar(true)
                .parentMarkeredItem(section)
                .row(true)
                .readOnly(true)
                .build();
    }

    /**
     * Collects a section's items subsection by subsection. It first walks the ordered GUI
     * elements, using each id as a tami id and each overview flag as displayStar, then the tamis
     * linked to the subsection through coded concepts, always with displayStar true. Every item
     * shares one header built from the translation of the section id.
     */
    private List<DefaultFlexibleItem<?>> createSectionItems(final CreatorHelper creatorHelper, final Section section) {
        List<DefaultFlexibleItem<?>> items = new ArrayList<>();

        ItemOrigin itemOrigin = getOrigin(section);

        AmiContainer amiContainer = creatorHelper.getAmiContainer();
        Collection<? extends SubSection> subSections = guiDictController.getOrderedSubSections(section);

        // Tamis resolved while populating, keyed by tami id
        Map<String, Tami> alreadyProcessedTamis = new HashMap<>();
        // If the fragment has already been collected this yields null, and the listeners built
        // from this factory then do nothing on click.
        ClickFactory clickFactory = new ClickFactory(creatorHelper.getRecordFragment().get(), amiContainerUuid);

        DefaultHeaderFlexibleItem header = new DefaultHeaderFlexibleItem(translationsController.getTranslation(section.getId()), section.getId());

        for (SubSection subSection : subSections) {
            Collection<? extends Element> elements = guiDictController.getOrderedElements(subSection);

            Collection<? extends Tami> tamis = codeableConceptController.getTamisByAbstractSubSection(subSection);

            // Built once per subsection but only from the section, so every listener in a section
            // leads to the same place.
            NavigationListener navigationListener = clickFactory.generateNavigationListener(section);

            for (Element element : NullUtils.safeLoop(elements)) {
                String tamiId = element.getId();
                List<AmiBase> filteredAmis = new ArrayList<>();

                // Fills filteredAmis and records each resolved tami. createItem looks the tami up
                // by the ami's own tami id, which in a tag table differs from the element id.
                populateAmiBaseListFromTamiId(amiContainer, tamiId, filteredAmis, element.isOverview(), subSection, alreadyProcessedTamis);

                if (!filteredAmis.isEmpty()) {
                    for (AmiBase amiBase : NullUtils.safeLoop(filteredAmis)) {
                        items.add(
                                createItem(navigationListener, itemOrigin, alreadyProcessedTamis.get(amiBase.getTamiId()), amiBase, header)
                        );
                    }
                }
            }

            for (Tami tami : NullUtils.safeLoop(tamis)) {
                String tamiId = tami.getId();
                List<AmiBase> filteredAmis = new ArrayList<>();

                populateAmiBaseListFromTamiId(amiContainer, tamiId, filteredAmis, true, subSection, alreadyProcessedTamis);
                if (!filteredAmis.isEmpty()) {
                    for (AmiBase amiBase : NullUtils.safeLoop(filteredAmis)) {
                        items.add(
                                createItem(navigationListener, itemOrigin, alreadyProcessedTamis.get(amiBase.getTamiId()), amiBase, header)
                        );
                    }
                }
            }
        }

        return items;
    }

    /**
     * Resolves the tami or tamis for one id and records them in alreadyProcessedTamis before
     * populating. In a tag-table subsection the id is read as a tag within the subsection's
     * family, and every matching tami is added to the same filteredAmis list, each through its own
     * sorter. Otherwise a single tami is looked up.
     */
    private void populateAmiBaseListFromTamiId(final AmiContainer amiContainer,
                                               final String tamiId,
                                               final List<AmiBase> filteredAmis,
                                               final boolean displayStar,
                                               final AbstractSubSection optionalTagParent,
                                               final Map<String, Tami> alreadyProcessedTamis) {
        // In a tag table the id is a tag: every tami carrying it is populated
        if (optionalTagParent != null && SectionType.TAG_TABLE.equals(optionalTagParent.getType())) {
            for (Tami tami : NullUtils.safeLoop(amiDictController.tamisByTagId(optionalTagParent.getFamily(), tamiId))) {
                alreadyProcessedTamis.put(tami.getId(), tami);
                populateAmiBaseListFromTamiId(amiContainer, tami.getId(), filteredAmis, displayStar, tami);
            }
        } else {
            // A missing tami is not recorded, and the overload below then returns without adding
            // anything.
            Tami tami = amiDictController.tamiById(tamiId);
            if (tami != null) {
                alreadyProcessedTamis.put(tami.getId(), tami);
            }

            populateAmiBaseListFromTamiId(amiContainer, tamiId, filteredAmis, displayStar, tami);
        }
    }

    /**
     * Adds one tami's amis to filteredAmis through an insertion sorter ordered by
     * AmiBaseIndexComparator. Multi tamis show a preference-limited number of recent entries when
     * displayStar is set, plus any starred entry that is still first among the non-invalidated
     * amis of its multi id. Single tamis show their last non-invalidated ami when displayStar is
     * set or that ami is important.
     */
    private void populateAmiBaseListFromTamiId(final AmiContainer amiContainer,
                                               final String tamiId,
                                               final List<AmiBase> filteredAmis,
                                               final boolean displayStar,
                                               final Tami tami) {
        if (tami == null) {
            return;
        }

        // Created anew for each call and handed to the sorter with filteredAmis, so it carries
        // nothing over from one tami to the next.
        Set<String> allAmiBaseSet = new TreeSet<>();
        InsertionSortController<AmiBase> insertionSortController = new InsertionSortController<>(filteredAmis, allAmiBaseSet, new AmiBaseIndexComparator(logger, true), logger);

        if (tamiController.isMulti(tami)) {
            int maxMulti = preferenceController.getInt("max_number_of_multi_amis_in_overview", Preferences.MAX_NUMBER_OF_MULTI_AMIS_IN_OVERVIEW_DEFAULT);
            Set<String> multiIdAlreadyRetrieved = new HashSet<>();
            if (displayStar) {
                List<AmiBase> fifthLastAmis = amiContainerLazyCacheController.lastXNotInvalidatedMultiAmiByTamiId(amiContainer, tamiId, maxMulti);
                for (AmiBase amiBase : NullUtils.safeLoop(fifthLastAmis)) {
                    // Only amis the sorter accepted mark their multi id as shown, so the starred
                    // pass below can still add an entry whose id was refused here.
                    if (insertionSortController.addEntityToSortedList(amiBase)) {
                        multiIdAlreadyRetrieved.add(amiBase.getMultiId());
                    }
                }
            }
            //Only the starred ami last that maybe not be in the last X but should be in the display
            List<? extends AmiBase> starredMultiAmis = amiContainerLazyCacheController.getStarredAmiBases(amiContainer, tamiId);

            // Worked case: with a limit of 3 and entries for multi ids m1 to m5, where m3 to m5
            // are the last three, those three are added above. A starred ami of m1 is then added
            // only if it equals the first non-invalidated ami for m1, giving four rows. Recording
            // the id stops a second starred ami with the same id.
            for (AmiBase amiBase : starredMultiAmis) {
                String multiId = amiBase.getMultiId();
                if (!multiIdAlreadyRetrieved.contains(multiId)) {
                    AmiBase latestAmiMultiRevisionNotInvalidatedAmiBase = NullUtils.safeGetFirst(amiContainerLazyCacheController.getNotInvalidatedAmiBasesByTamiAndMultiId(amiContainer, tamiId, multiId));
                    if (amiBase.equals(latestAmiMultiRevisionNotInvalidatedAmiBase)) {
                        insertionSortController.addEntityToSortedList(amiBase);
                        multiIdAlreadyRetrieved.add(multiId);
                    }
                }
            }
        } else {
            AmiBase amiBase = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, tamiId); //Last
            // With displayStar false, a single-valued tami contributes only when its latest ami is
            // important; a value that isValueEmpty reports as empty adds nothing either way.
            if (!NullUtils.isValueEmpty(amiBase) && (displayStar || amiBaseController.isImportant(amiBase))) {
                insertionSortController.addEntityToSortedList(amiBase);
            }
        }
    }

    /**
     * Fills the other-information section from the catch-all tamis. For each tami it adds the rows
     * from lastMultiAmiByTamiId, then every ami in the not-invalidated list whose invalidated flag
     * is clear. The tami is passed in directly and each item gets a null navigation listener.
     */
    private List<DefaultFlexibleItem<?>> createCatchAllItems(CreatorHelper creatorHelper, Section section) {
        List<DefaultFlexibleItem<?>> items = new ArrayList<>();

        ItemOrigin itemOrigin = getOrigin(section);

        List<? extends Tami> tamis = amiDictController.tamisForCatchAllSection();

        AmiContainer amiContainer = creatorHelper.getAmiContainer();

        DefaultHeaderFlexibleItem header = new DefaultHeaderFlexibleItem(translationsController.getTranslation("section.otherInformation"), "section.otherInformation");

        for (Tami tami : tamis) {
            String tamiId = tami.getId();

            for (AmiBase amiBase : NullUtils.safeLoop(amiContainerLazyCacheController.lastMultiAmiByTamiId(amiContainer, tamiId))) {
                items.add(createItem(null, itemOrigin, tami, amiBase, header));
            }

            List<AmiBase> notInvalidated = amiContainerLazyCacheController.getNotInvalidatedAmiBaseListForTamiId(amiContainer, tamiId);

            for (AmiBase amiBase : NullUtils.safeLoop(notInvalidated)) {
                if (!amiBase.isInvalidated()) {
                    items.add(createItem(null, itemOrigin, tami, amiBase, header));
                }
            }
        }

        return items;
    }

    /**
     * Delegates to the layout item factory with the creator's container id, then attaches the
     * section header to the returned item.
     */
    private DefaultFlexibleItem<?> createItem(final NavigationListener navigationListener,
                                              final ItemOrigin itemOrigin,
                                              final Tami tami,
                                              final AmiBase amiBase,
                                              final DefaultHeaderFlexibleItem header) {
        return amiLayoutItemFactory.createAmiLayoutItem(itemOrigin,
                amiContainerUuid,
                tami,
                amiBase,
                null,
                navigationListener,
                null,
                true
        ).header(header);
    }

    /**
     * Makes click listeners that open a section in the record fragment. The WeakReference lets the
     * fragment be collected while listeners still exist, and each listener checks for null before
     * calling it.
     */
    private static class ClickFactory {

        private final WeakReference<RecordFragment> recordFragment;
        private final String amiContainerUuid;

        public ClickFactory(final RecordFragment recordFragment, final String amiContainerUuid) {
            this.recordFragment = new WeakReference<>(recordFragment);
            this.amiContainerUuid = amiContainerUuid;
        }

        /**
         * Survey, survey-event and survey-table sections get the survey listener; UNKNOWN and
         * every other type, including a null type, get the container listener.
         */
        public NavigationListener generateNavigationListener(final Section section) {
            SectionType type = section.getType();

            NavigationListener navigationListener = null;
            if (SectionType.UNKNOWN.equals(type)) {
                navigationListener = openAmiContainerSection(section);
            } else if (SectionType.SURVEY.equals(type)
                    || SectionType.SURVEY_EVENT.equals(type)
                    || SectionType.SURVEY_TABLE.equals(type)) {
                navigationListener = openSurveyContainerSection(section);
            } else {
                navigationListener = openAmiContainerSection(section);
            }

            return navigationListener;
        }

        private NavigationListener openAmiContainerSection(final Section section) {
            return (view, item) -> {
                RecordFragment recordFragment1 = this.recordFragment.get();
                if (recordFragment1 != null) {
                    recordFragment1.openAmiContainerSection(amiContainerUuid, section);
                }
            };
        }

        /**
         * Calls the same fragment method as openAmiContainerSection, so both branches navigate the
         * same way.
         */
        private NavigationListener openSurveyContainerSection(final Section section) {
            return (view, item) -> {
                RecordFragment recordFragment1 = this.recordFragment.get();
                if (recordFragment1 != null) {
                    recordFragment1.openAmiContainerSection(amiContainerUuid, section);
                }
            };
        }
    }

}
