/*
 * Builds the ordered list of recycler items for one section of an ami container: headers, ami
 * rows, add buttons and a footer. createItems resolves the current registrar and the container,
 * bundles them with the realm, adapter, user filter and an optional comparator into a
 * CreatorHelper, and then takes one of two paths. When the section has sort fields, every ami of
 * the section's tamis is sorted and grouped under comparator labels. Otherwise subsections are
 * walked in order, and each contributes its filtered tamis, their latest amis, optional empty
 * placeholders and, for tables, an add button. All controllers are field-injected in the
 * constructor and stay null until that runs.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;

import com.mirovan.android.common.filter.AndamanPredicate;
import com.mirovan.android.common.filter.SearchFilter;
import com.mirovan.android.common.layout.AddButtonBarItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.datamodel.entities.comparator.SortFieldComparator;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.comparator.StringDeAccentComparator;
import com.mirovan.utils.exception.IllegalFlowException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Class that is responsible for preparing items that will
 * appear on the details screen of a section
 */
public class SectionFragmentCreator {

    /**
     * Ami dict controller
     */
    @Inject
    protected AmiDictController amiDictController;

    /**
     * Ami container controller
     */
    @Inject
    protected AmiContainerController amiContainerController;

    /**
     * Lazy controller
     */
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    /**
     * Ami layout item factory
     */
    @Inject
    protected AmiLayoutItemFactory amiLayoutItemFactory;

    /**
     * Registrar Controller
     */
    @Inject
    protected RegistrarController registrarController;

    /**
     * Translation controller
     */
    @Inject
    protected TranslationsController translationsController;

    /**
     * Filter controller
     */
    @Inject
    protected FilterController filterController;

    /**
     * Gui Dict controller
     */
    @Inject
    protected GuiDictController guiDictController;

    /**
     * Controller to build comparators
     */
    @Inject
    protected ComparatorController comparatorController;

    /**
     * Tami controller
     */
    @Inject
    protected TamiController tamiController;

    /**
     * Ami container uuid
     */
    private final String amiContainerUuid;

    /**
     * Section
     */
    private final Section section;

    /**
     * Navigation listener factory
     */
    private final AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory;

    /**
     * Base arguments bundle
     */
    private final Bundle baseBundle;

    /**
     * Injection runs first, inside the constructor, so the injected controllers are set before
     * createItems or getSortFields can be called on the new instance.
     */
    public SectionFragmentCreator(String amiContainerUuid, Section section, AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory, Bundle baseBundle) {
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
        this.amiContainerUuid = amiContainerUuid;
        this.section = section;
        this.navigationListenerFactory = navigationListenerFactory;
        this.baseBundle = baseBundle;
    }

    /**
     * Creates items for ui
     *
     * @param realm           Realm
     * @param adapter         Adapter
     * @param withInvalidated Whether invalidated amis are included
     * @param userFilter      User search filter
     * @return Flexible item list
     */
    public List<DefaultFlexibleItem<?>> createItems(Realm realm,
                                                    FlexibleRecyclerAdapter<?> adapter,
                                                    boolean withInvalidated, SearchFilter userFilter) {
        // A null comparator means the section has no sort fields, and it selects the unsorted
        // subsection path below.
        AmiBaseMultiPrefComparator comparator = getComparatorIfAppropriate();

        // Realm and adapter are Lombok @NonNull fields of CreatorHelper, so build() throws
        // NullPointerException if either is null; the registrar, container, comparator and filter
        // may be null.
        CreatorHelper creatorHelper = CreatorHelper.builder()
                .realm(realm)
                .adapter(adapter)
                .withInvalidated(withInvalidated)
                .currentRegistrar(registrarController.getCurrentRegistrar(realm))
                .amiContainer(amiContainerController.resolveById(amiContainerUuid))
                .comparator(comparator)
                .userFilter(userFilter)
                .build();

        if (comparator == null)
            return createUnsortedItems(creatorHelper);
        else
            return createSortedItems(creatorHelper);

    }


    /**
     * Copies the section's sort fields before sorting, so the section's own list is never
     * reordered; each call returns a new list ordered by SortFieldComparator.
     */
    public List<? extends SortField> getSortFields() {
        List<SortField> list = new ArrayList<>(section.getSortFields());
        Collections.sort(list, new SortFieldComparator());
        return list;
    }

    /**
     * Returns null for an empty sort field list, because buildComparatorForId is only asked for a
     * comparator when at least one field exists.
     */
    private AmiBaseMultiPrefComparator getComparatorIfAppropriate() {
        List<? extends SortField> sortFields = getSortFields();
        if (!sortFields.isEmpty()) {
            return comparatorController.buildComparatorForId(section.getId(), sortFields);
        }
        return null;
    }

    /**
     * Base origin for read-only row items that show a star; the sorted path passes null and
     * replaces the parent markered item for each item.
     */
    private AmiLayoutItemFactory.ItemOrigin getOrigin(SubSection subSection) {
        return AmiLayoutItemFactory.ItemOrigin.builder()
                .canEditAmiRefInScreen(false)
                .isDetails(false)
                .isShortView(false)
                .displayStar(true)
                .parentMarkeredItem(subSection)
                .row(true)
                .readOnly(true)
                .build();
    }

    /**
     * Collects every ami of the section's tamis, sorts them with the section comparator, groups
     * them by comparator label and emits one header per label with its amis in reverse natural
     * order, ending with a footer.
     */
    private List<DefaultFlexibleItem<?>> createSortedItems(CreatorHelper creatorHelper) {
        List<DefaultFlexibleItem<?>> itemList = new ArrayList<>();

        // tamisBySection can yield several pairs for one tami; only the first pair per tami id is
        // kept, so its filterable is the one used for that tami's items.
        Set<String> alreadyProcessedTamis = new HashSet<>();

        // First get the list of all tamis in order of the section
        List<AmiBase> orderedAmiBases = new ArrayList<>();
        // Keyed by ami uuid, so that after sorting scrambles the order, each ami can still be
        // traced back to its tami and filterable.
        Map<String, Pair<? extends AbstractTami, Filterable>> pairMap = new HashMap<>();
        AmiContainer amiContainer = creatorHelper.getAmiContainer();
        boolean withInvalidated = creatorHelper.isWithInvalidated();

        for (Pair<? extends AbstractTami, Filterable> nextPair : amiDictController.tamisBySection(AmiDictController.ParentType.SUBSECTION, section, true, true)) {
            AbstractTami tami = nextPair.getKey();
            if (!alreadyProcessedTamis.add(tami.getId())) {
                continue;
            }
            // Iterates over a copy because getAmiBasesForTami can return immutable lists; null
            // entries are dropped so they never reach the comparator.
            for (AmiBase ami : new ArrayList<AmiBase>(getAmiBasesForTami(amiContainer, tami, withInvalidated))) {
                if (ami == null) {
                    continue;
                }
                pairMap.put(ami.getUuid(), nextPair);
                orderedAmiBases.add(ami);
            }
        }

        AmiBaseMultiPrefComparator comparator = creatorHelper.getComparator();

        // createItems only routes here with a comparator, so this check guards other callers.
        if (comparator == null) {
            throw new IllegalFlowException("Comparator should not be null");
        }

        // Sort
        Collections.sort(orderedAmiBases, comparator);

        // Group the sorted amis by label

        boolean shouldResortLabels = false;

        Map<String, List<AmiBase>> mapOfLabelOnSortedAmi = new HashMap<>();

        List<String> linkedListOfLabelsInExpectedOrder = new ArrayList<>();

        // Labels are recorded in first-seen order across the sorted amis; an ami with several
        // labels is added to each label's group. Example: sorted A("x"), B("y"), C("x") gives
        // labels [x, y] with x -> [A, C].
        for (AmiBase amiBase : orderedAmiBases) {
            if (amiBase == null) {
                continue;
            }

            // An ami whose label list has no entries joins no group and therefore produces no
            // item.
            List<String> label = comparator.getLabelForAmi(amiBase);

            // Once any ami has more than one label, the flag stays true, because first-seen order
            // no longer follows the sort; the labels are then sorted as strings instead.
            if (!shouldResortLabels && NullUtils.safeGetSize(label) <= 1) {
                shouldResortLabels = false;
            } else {
                shouldResortLabels = true;
            }

            for (String oneLabel : NullUtils.safeLoop(label)) {

                // Empty labels are grouped under "-" so those amis still get a visible header.
                if (NullUtils.isStringEmpty(oneLabel)) {
                    oneLabel = "-";
                }

                List<AmiBase> amisForLabel = mapOfLabelOnSortedAmi.get(oneLabel);
                if (amisForLabel == null) {
                    amisForLabel = new ArrayList<>();
                    mapOfLabelOnSortedAmi.put(oneLabel, amisForLabel);
                    linkedListOfLabelsInExpectedOrder.add(oneLabel);
                }
                amisForLabel.add(amiBase);
            }
        }

        if (shouldResortLabels) {
            // The label sort follows the comparator's ascending or descending direction.
            Collections.sort(linkedListOfLabelsInExpectedOrder, new StringDeAccentComparator(comparator.isAscending(), true));
        }

        AmiLayoutItemFactory.ItemOrigin origin = getOrigin(null);

        // Add them in order
        SearchFilter userFilter = creatorHelper.getUserFilter();
        // A null filter or a null predicate list becomes an empty iterable, which lets every ami
        // pass.
        Iterable<AndamanPredicate<AmiBase>> userPredicateIt = userFilter == null ? Collections.<AndamanPredicate<AmiBase>>emptyList() : NullUtils.safeLoop(userFilter.getPredicates());

        for (String label : linkedListOfLabelsInExpectedOrder) {
            List<AmiBase> amiBases = mapOfLabelOnSortedAmi.get(label);
            if (NullUtils.isCollectionEmpty(amiBases) || NullUtils.isStringEmpty(label)) {
                continue;
            }

            DefaultHeaderFlexibleItem currentHeader = new DefaultHeaderFlexibleItem(label);

            // Sort in reverse order for last in first

            Collections.sort(amiBases, Collections.<AmiBase>reverseOrder());
            for (AmiBase amiBase : amiBases) {
                // Every grouped ami came from orderedAmiBases, and each of those was put into
                // pairMap under its uuid; a miss throws with the ids, labels and key sets to help
                // diagnose it.
                Pair<? extends AbstractTami, Filterable> fullTamiPair = pairMap.get(amiBase.getUuid());
                if (fullTamiPair == null) {
                    throw new IllegalFlowException("Pair is null for tamiId " + amiBase.getTamiId() + "\n\t\tfor UUID: " + amiBase.getUuid() + "\n\t\tand label: " + label + "\n\t\tand ami base labels: " + comparator.getLabelForAmi(amiBase) + "\n\t\tand pairMap keys: " + pairMap.keySet() + "\n\t\twith amibases keyset: " + mapOfLabelOnSortedAmi.keySet());
                }
                AbstractTami tami = fullTamiPair.getKey();
                Filterable filterableWithFilters = fullTamiPair.getValue();

                // The parent markered item becomes the pair's filterable, cast to MarkeredItem
                // through NullUtils.safeCast.
                AmiLayoutItemFactory.ItemOrigin currentOrigin = origin.toBuilder().parentMarkeredItem(NullUtils.safeCast(filterableWithFilters, MarkeredItem.class)).build();
                // A fresh iterator is needed for each ami because chainEvaluate consumes it.
                Iterator<AndamanPredicate<AmiBase>> itOnIt = userPredicateIt.iterator();

                // The first predicate evaluates itself and receives the iterator over the rest;
                // the ami is skipped when the chain returns false, and with no predicates it is
                // never skipped.
                if (itOnIt.hasNext() && !itOnIt.next().chainEvaluate(itOnIt, amiBase)) {
                    continue;
                }

                // The final flag is false for invalidated amis.
                AmiLayoutItem item = amiLayoutItemFactory.createAmiLayoutItem(currentOrigin, amiContainerUuid, tami, amiBase, null,
                        navigationListenerFactory.generateNavigationListener(tami), null, tami != null && (amiBase == null || !amiBase.isInvalidated()));
                item.setHeader(currentHeader);
                itemList.add(item);
            }
        }
        // The footer is added only when at least one ami row was produced.
        if (!itemList.isEmpty()) {
            itemList.add(new FooterFlexibleItem(true));
        }

        return itemList;
    }

    /**
     * Walks the subsections in print order and builds each subsection's items into a separate
     * list, so the subsection filter can decide, with the final item count known, whether to show
     * them.
     */
    private List<DefaultFlexibleItem<?>> createUnsortedItems(CreatorHelper creatorHelper) {
        List<DefaultFlexibleItem<?>> itemList = new ArrayList<>();
        AmiContainer amiContainer = creatorHelper.getAmiContainer();
        Registrar currentRegistrar = creatorHelper.getCurrentRegistrar();
        boolean withInvalidated = creatorHelper.isWithInvalidated();
        // Create the flexible items directly.
        //sort all sections according to their printorder
        for (SubSection subSection : guiDictController.getOrderedSubSections(section)) {
            // Evaluated up front but applied only after the subsection's items are built.
            FilterController.FilterResult subSectionFilterResult = shouldDisplayFilterable(subSection, amiContainer, currentRegistrar);

            String subSectionName = translationsController.getTranslation(subSection.getId());

            AmiLayoutItemFactory.ItemOrigin origin = getOrigin(subSection);

            //header will be associated with all items that will be added
            DefaultHeaderFlexibleItem currentHeader = new DefaultHeaderFlexibleItem(subSectionName);

            //for each subsection, get the list of tami
            List<? extends AbstractTami> tamis = iterateOverTamis(creatorHelper, subSection);

            SectionType sectionType = subSection.getType();
            // Table and tag-table subsections never get empty placeholders, and neither do
            // subsections of UNKNOWN type.
            boolean isTable = SectionType.TABLE.equals(sectionType) || SectionType.TAG_TABLE.equals(sectionType);
            boolean canDisplayEmptyElements = !isTable && !SectionType.UNKNOWN.equals(sectionType);

            List<AmiLayoutItem> itemsForSubSection = new ArrayList<AmiLayoutItem>();

            for (AbstractTami next : NullUtils.safeLoop(tamis)) {
                // Single-valued tami: one row for its latest non-invalidated ami whatever
                // withInvalidated is; when there is none, a row with a null ami is added only if
                // placeholders are allowed.
                if (!tamiController.isMulti(next)) {
                    AmiBase lastNotInvalidatedAmi = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, next.getId());
                    if (lastNotInvalidatedAmi != null || canDisplayEmptyElements) {

                        AmiLayoutItem item = amiLayoutItemFactory.createAmiLayoutItem(origin, amiContainerUuid, next, lastNotInvalidatedAmi, null,
                                navigationListenerFactory.generateNavigationListener(next), null, lastNotInvalidatedAmi == null || !lastNotInvalidatedAmi.isInvalidated());
                        item.setHeader(currentHeader);
                        itemsForSubSection.add(item);
                    }
                } else {
                    // Multi-valued tami: one row per latest ami, with invalidated amis only when
                    // withInvalidated is set, followed by one empty row when placeholders are
                    // allowed.
                    for (AmiBase lastAmi : NullUtils.safeLoop(withInvalidated ? amiContainerLazyCacheController.lastMultiAmiByTamiId(amiContainer, next.getId())
                            : amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, next.getId()))) {
                        AmiLayoutItem item = amiLayoutItemFactory.createAmiLayoutItem(origin, amiContainerUuid, next, lastAmi, null,
                                navigationListenerFactory.generateNavigationListener(next), null, lastAmi == null || !lastAmi.isInvalidated());
                        item.setHeader(currentHeader);
                        itemsForSubSection.add(item);
                    }
                    if (canDisplayEmptyElements) {
                        AmiLayoutItem emptyItem = amiLayoutItemFactory.createAmiLayoutItem(origin, amiContainerUuid, next, null, null, navigationListenerFactory
                                .generateNavigationListener(next), null, true);
                        emptyItem.setHeader(currentHeader);
                        itemsForSubSection.add(emptyItem);
                    }
                }
            }
            // The filter gets the subsection when it produced items and null when it produced
            // none, so a subsection can be shown or hidden depending on whether it is empty.
            if (subSectionFilterResult.shouldDisplay(itemsForSubSection.isEmpty() ? null : subSection)) {
                itemList.addAll(itemsForSubSection);
                List<AbstractTami> additionableTamis = new ArrayList<>();
                // Only visible tables get an add button, listing just the tamis that passed
                // iterateOverTamis and can be added manually; no button is added when none
                // qualify.
                if (isTable) {
                    for (AbstractTami tami : NullUtils.safeLoop(tamis)) {
                        if (amiDictController.canAddManually(tami)) {
                            additionableTamis.add(tami);
                        }
                    }

                    if (!additionableTamis.isEmpty()) {
                        // Add add button
                        String label = translationsController.getTranslation("ipad.section.click.to.add");
                        AddButtonBarItem e = new AddButtonBarItem(label, subSection.getId(), additionableTamis, baseBundle);
                        itemList.add(e.header(currentHeader));
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * This method checks if tami might be displayed in the context of details (second screen, picture of realized measures)
     * depending on its tami ref and the tami ref test conditions
     *
     * @param creatorHelper Creator helper holding the ami container and the current registrar
     * @param subSection    Subsection
     * @return List
     */
    public List<? extends AbstractTami> iterateOverTamis(CreatorHelper creatorHelper, AbstractSubSection subSection) {
        // Each tami is returned at most once, and only if both the pair's ref or GUI filterable
        // and the tami itself pass their filters. The contains check runs before filtering, so a
        // tami rejected under one pair can still be accepted through a later pair.
        List<Pair<? extends AbstractTami, Filterable>> tamis = amiDictController.tamisBySubSection(AmiDictController.ParentType.ELEMENT, null, subSection);
        List<AbstractTami> returnedTamis = new ArrayList<>();
        AmiContainer amiContainer = creatorHelper.getAmiContainer();
        Registrar currentRegistrar = creatorHelper.getCurrentRegistrar();
        for (Pair<? extends AbstractTami, Filterable> next : tamis) {
            AbstractTami amiContainerTami = next.getKey();
            Filterable tamiRefOrGuiTami = next.getValue();
            // contains relies on AbstractTami equality, and the check is linear per pair.
            if (!returnedTamis.contains(amiContainerTami)) {
                FilterController.FilterResult filterResult = shouldDisplayFilterable(tamiRefOrGuiTami, amiContainer, currentRegistrar);
                // Both checks pass null, so the empty-subsection case is never considered for
                // single tamis.
                boolean show = filterResult.shouldDisplay(null);
                if (show) {
                    filterResult = shouldDisplayFilterable(amiContainerTami, amiContainer, currentRegistrar);
                    show = filterResult.shouldDisplay(null);
                    if (show) {
                        returnedTamis.add(amiContainerTami);
                    }
                }
            }
        }
        // Return a modifiable copy as a LinkedList
        return new LinkedList<>(returnedTamis);
    }

    /**
     * A tami flagged hidden-if-empty gets a fixed FilterResult without its filters being
     * evaluated; anything else is judged by FilterController against its filters, the registrar
     * and the container.
     */
    private FilterController.FilterResult shouldDisplayFilterable(Filterable tamiRefOrGuiTami, AmiContainer container, Registrar currentRegistrar) {
        // Tamis that are hidden when empty are always hidden here
        if (tamiRefOrGuiTami instanceof AbstractTami) {
            AbstractTami tami = (AbstractTami) tamiRefOrGuiTami;
            if (tamiController.isHiddenIfEmpty(tami)) {
                return new FilterController.FilterResult(false, false, true);
            }
        }
        // Null filters are looped as empty, and FilterController decides how to treat an empty
        // filter list.
        return filterController.shouldDisplay(NullUtils.safeLoop(tamiRefOrGuiTami.getFilters()), currentRegistrar, container);
    }

    /**
     * Multi-valued tamis return all their latest multi amis. Single-valued tamis return at most
     * the first entry of the ami list. Example: a list [a1, a2] gives [a1], and an empty or null
     * list gives an empty list. Both single-valued results are immutable.
     */
    private List<AmiBase> getAmiBasesForTami(final AmiContainer amiContainer, final AbstractTami next, boolean withInvalidated) {
        List<AmiBase> amiBases;
        final String id;
        id = next.getId();
        if (tamiController.isMulti(next)) {
            amiBases = withInvalidated ? amiContainerLazyCacheController.lastMultiAmiByTamiId(amiContainer, id)
                    : amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, id);
        } else {
            List<AmiBase> amiBasesForTami = withInvalidated ? amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, id)
                    : amiContainerLazyCacheController.getNotInvalidatedAmiBaseListForTamiId(amiContainer, id);
            if (NullUtils.isCollectionEmpty(amiBasesForTami)) {
                amiBases = Collections.emptyList();
            } else {
                amiBases = Collections.singletonList(amiBasesForTami.get(0));
            }
        }
        return amiBases;
    }

    @lombok.Data
    @lombok.Builder
    @lombok.AllArgsConstructor(access = lombok.AccessLevel.PACKAGE)
    private static class CreatorHelper {
        @lombok.NonNull
        private final Realm realm;
        @lombok.NonNull
        private final FlexibleRecyclerAdapter<?> adapter;
        private final boolean withInvalidated;
        private final Registrar currentRegistrar;
        /**
         * Null in the unsorted path, and required to be non-null in the sorted path.
         */
        private final AmiBaseMultiPrefComparator comparator;
        private final AmiContainer amiContainer;
        private final SearchFilter userFilter;

    }
}
