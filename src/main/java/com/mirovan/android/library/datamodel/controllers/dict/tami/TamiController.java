/*
 * Classifies dictionary items (Tami) by class type and markers, orders their qualifiers, resolves
 * their units, and builds TamiImpl trees from parsed DTOs. Creation enters through the
 * package-private createTami overloads, which call createTamiInternal; that method recurses
 * through createQualifiersMap so each node's qualifiers and amiRefs are built before the node
 * itself. Along the way, markers are split into markers and filters, and unit rows are written
 * into a caller-owned map keyed by tami id. Unit lookups follow an amiRef to its target through a
 * lazily obtained AmiDictController, then ask UnitSystemController for the unit string.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.UnitForTamiMap.Unit;
import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.DefaultQualifierImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.TamiImpl;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.IndexedItemComparator;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.parsers.ami.dto.AbstractAmiDTO;
import com.mirovan.parsers.ami.dto.AmiDTO;
import com.mirovan.parsers.ami.dto.AmiDictItemDTO;
import com.mirovan.parsers.ami.dto.AmiRefDTO;
import com.mirovan.parsers.ami.dto.AmiSetDTO;
import com.mirovan.parsers.ami.dto.MarkerDTO;
import com.mirovan.parsers.ami.dto.QualifiedAmiDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.parsers.ami.dto.UnitDTO;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.tuple.Pair;

@Singleton
public class TamiController implements Comparator<Tami> {
    /**
     * Literal comma, so the tags string is split on every ',' with no regex meaning; trimming and
     * dropping empty pieces happen afterwards in getTags.
     */
    private static final Pattern TAGS_SPLIT_PATTERN = Pattern.compile(",", Pattern.LITERAL);
    /**
     * Used by compare to order items that fall in the same multi group; createMarkersAndFilters
     * builds its own instance instead of using this one.
     */
    private static final IndexedItemComparator indexedItemComparator = new IndexedItemComparator();

    /**
     * Held as Lazy so AmiDictController is only obtained when an amiRef must be resolved, at the
     * moment get() is called in the unit lookup methods.
     */
    private final Lazy<AmiDictController> amiDictController;
    private final FilterController filterController;
    private final Logger logger;
    private final MarkerController markerController;
    private final UnitSystemController unitSystemController;

    @Inject
    public TamiController(Lazy<AmiDictController> amiDictController, FilterController filterController, Logger logger,
                          MarkerController markerController, UnitSystemController unitSystemController) {
        this.amiDictController = amiDictController;
        this.filterController = filterController;
        this.logger = logger;
        this.markerController = markerController;
        this.unitSystemController = unitSystemController;
    }

    /**
     * A unit is recognised either by its selection list being "sl.unit" or by an id prefix; the
     * prefix check only runs when the list id does not match.
     */
    public boolean isUnit(AbstractTami abstractTami) {
        return abstractTami != null && ("sl.unit".equals(abstractTami.getSelectionListId()) || abstractTami.getId()
                .startsWith("qualifier.unit"));
    }

    public boolean isAmiSet(AbstractTami abstractTami) {
        return abstractTami != null && TamiClassType.AMISET.equals(abstractTami.getClassType());
    }

    public boolean isAmiRef(AbstractTami abstractTami) {
        return abstractTami != null && TamiClassType.AMIREF.equals(abstractTami.getClassType());
    }

    public boolean isQualifier(AbstractTami abstractTami) {
        return abstractTami != null && TamiClassType.QUALIFIER.equals(abstractTami.getClassType());
    }

    public boolean isAmiBase(AbstractTami abstractTami) {
        return abstractTami != null && TamiClassType.AMIBASE.equals(abstractTami.getClassType());
    }

    public boolean isAmiBaseOrAmiSet(AbstractTami abstractTami) {
        return isAmiBase(abstractTami) || isAmiSet(abstractTami);
    }

    public boolean isChild(AbstractTami abstractTami) {
        return isQualifier(abstractTami) || isAmiRef(abstractTami);
    }

    /**
     * Copying is the default: this returns true unless "marker.notCopied" is present, the reverse
     * of the other marker checks here.
     */
    public boolean isCopied(AbstractTami duplicable) {
        return !this.markerController.hasMarker(duplicable, "marker.notCopied");
    }

    public boolean isMulti(AbstractTami abstractTami) {
        return markerController.hasMarker(abstractTami, "marker.multi");
    }

    public boolean isSimple(AbstractTami abstractTami) {
        return markerController.hasMarker(abstractTami, "marker.simple");
    }

    public boolean isMandatory(AbstractTami abstractTami) {
        return markerController.hasMarker(abstractTami, "marker.mandatory");
    }

    /**
     * True only when the "marker.mainLine" value is exactly "tags"; putting the constant first
     * keeps a null value from throwing.
     */
    public boolean isMainLineTag(MarkeredItem markeredItem) {
        return "tags".equals(markerController.valueOfMarker(markeredItem, "marker.mainLine"));
    }

    public boolean isHiddenIfEmpty(AbstractTami abstractTami) {
        return markerController.hasMarker(abstractTami, "marker.hiddenIfEmpty");
    }

    public boolean isTemplate(AbstractTami amiItem) {
        return markerController.hasMarker(amiItem, "marker.template");
    }

    /**
     * Returns the marker itself rather than a flag so callers can read its value; the same holds
     * for the other marker getters below.
     */
    public Marker getAggregationMarker(AbstractTami amiItem) {
        return markerController.markerById(amiItem, "marker.aggregateFunction");
    }

    public Marker getTimingShortcutMarker(AbstractTami amiItem) {
        return markerController.markerById(amiItem, "marker.shortcut.timing");
    }

    public Marker getTimingMarker(AbstractTami amiItem) {
        return markerController.markerById(amiItem, "marker.timing");
    }

    public Marker getInactiveMarker(AbstractTami amiItem) {
        return markerController.markerById(amiItem, "marker.inactive");
    }

    public Marker getLinkMarker(AbstractTami amiItem) {
        return markerController.markerById(amiItem, "marker.link");
    }

    //// Custom comparator ////

    @Override
    public int compare(Tami lhs, Tami rhs) {
        // When the helper returns a value, that settles the order and the rest of the comparison
        // is skipped.
        Integer zero = ComparatorUtils.compareAgainstNull(lhs, rhs, false);
        if (zero != null)
            return zero;

        // Only amiRefs carrying "marker.multi" form the later group; a qualifier with that marker
        // is ordered like any other item.
        boolean lhsMulti = isMulti(lhs) && isAmiRef(lhs);
        boolean rhsMulti = isMulti(rhs) && isAmiRef(rhs);

        // Within the same group items sort by index; across groups a multi amiRef always sorts
        // last. Example: a qualifier at index 5 against a multi amiRef at index 1 returns -1, so
        // the qualifier comes first despite its higher index.
        if (lhsMulti == rhsMulti)
            return indexedItemComparator.compare(lhs, rhs);

        if (lhsMulti)
            return 1;

        return -1;
    }

    /**
     * For an amiRef this recurses on the referenced item, so chains of refs are followed until a
     * non-ref is reached; a reference that resolves to null or to a non-Tami ends with null
     * through the instanceof check.
     */
    public Tami getAbstractTamiUnitIfAny(AbstractTami amiItem) {
        if (!(amiItem instanceof Tami))
            return null;

        Tami tami = (Tami) amiItem;
        if (isAmiRef(tami))
            return getAbstractTamiUnitIfAny(amiDictController.get().abstractTamiById(tami.getRefId()));

        return (Tami) tami.getQualifiers().get("qualifier.unit");
    }

    /**
     * Sorts a fresh copy of the qualifier values with this class's comparator, so the tami's own
     * qualifier map is left untouched.
     */
    public Collection<? extends Tami> getOrderedQualifiers(Tami tami) {
        if (tami == null)
            return Collections.emptyList();

        ArrayList<? extends Tami> orderedQualifiers = new ArrayList<>(tami.getQualifiers().values());
        Collections.sort(orderedQualifiers, this);
        return orderedQualifiers;
    }

    //// Creation utilities ////

    TamiImpl createTami(Map<String, List<Unit>> unitsMap, AmiDTO amiDTO, DictFamily dictFamily, int version) {
        // Top-level items always get index 0; child indices come from the DTO index strings parsed
        // in createQualifiersMap.
        return createTamiInternal(unitsMap, amiDTO, dictFamily, version, 0);
    }

    TamiImpl createTami(Map<String, List<Unit>> unitsMap, AmiSetDTO amiSetDTO, DictFamily dictFamily, int version) {
        return createTamiInternal(unitsMap, amiSetDTO, dictFamily, version, 0);
    }

    /**
     * The DTO's runtime type decides everything: AmiDTO becomes AMIBASE with range, units and
     * children; AmiSetDTO becomes AMISET with children; QualifierDTO becomes QUALIFIER and
     * AmiRefDTO becomes AMIREF, both without children. Fields a type does not carry are set to
     * null or empty explicitly, so the builder never keeps values from elsewhere.
     */
    private TamiImpl createTamiInternal(Map<String, List<Unit>> unitsMap, AmiDictItemDTO abstractTamiDTO, DictFamily dictFamily, int version, int index) {
        boolean isFullAmi = abstractTamiDTO instanceof AmiDTO;
        boolean isAmiRef = abstractTamiDTO instanceof AmiRefDTO;

        TamiImpl.TamiImplBuilder builder = TamiImpl.builder()
                .id(abstractTamiDTO.getId())
                .index(index)
                .family(dictFamily)
                .version(version)
                .translationKey(abstractTamiDTO.getId());

        // abstract part
        if (abstractTamiDTO instanceof AbstractAmiDTO) {
            AbstractAmiDTO abstractAmiDTO = (AbstractAmiDTO) abstractTamiDTO;
            String typeRaw = abstractAmiDTO.getType();
            // An unrecognised type is logged but still stored raw, and creation carries on.
            if (AmiType.STRING.getEnum(typeRaw) == null)
                logger.logError(new IllegalFlowException("Unrecognized type: ".concat(typeRaw)), getClass());

            String inputTypeRaw = abstractAmiDTO.getInputType();
            // A null input type is accepted silently; only a non-null value the enum does not know
            // is logged.
            if (AmiInputType.DATETIME.getEnum(inputTypeRaw) == null && inputTypeRaw != null)
                logger.logError(new IllegalFlowException("Unrecognized input type: ".concat(inputTypeRaw)), getClass());

            builder
                    .typeRaw(typeRaw)
                    .inputTypeRaw(inputTypeRaw)
                    .defaultValue(abstractAmiDTO.getDefaultValue())
                    .selectionListId(abstractAmiDTO.getSelectionListId());
        } else {
            // DTOs without an AbstractAmiDTO part get a synthetic raw type: the AMIREF value for
            // references, the NULL value otherwise.
            if (isAmiRef)
                builder.typeRaw(AmiType.AMIREF.getValue());
            else
                builder.typeRaw(AmiType.NULL.getValue());

            builder
                    .defaultValue(null)
                    .selectionListId(null)
                    .inputTypeRaw(null);
        }

        // qualified dto
        if (abstractTamiDTO instanceof QualifiedAmiDTO) {
            QualifiedAmiDTO qualifiedAmiDTO = (QualifiedAmiDTO) abstractTamiDTO;
            // The raw tags string is turned into a trimmed set by getTags.
            builder.formula(qualifiedAmiDTO.getFormula())
                    .tags(getTags(qualifiedAmiDTO.getTags()));
        } else {
            builder
                    .formula(null)
                    .tags(Collections.<String>emptySet());
        }

        // ami dto
        List<UnitDTO> unitDTOs;
        // Only a full AmiDTO carries a numeric range and unit rows; every other kind gets nulls
        // and an empty unit list, so addUnits writes nothing for it.
        if (isFullAmi) {
            AmiDTO amiDTO = (AmiDTO) abstractTamiDTO;
            builder
                    .min(amiDTO.getMin())
                    .max(amiDTO.getMax())
                    .step(amiDTO.getStep());
            unitDTOs = amiDTO.getUnits();
        } else {
            builder.min(null)
                    .max(null)
                    .step(null);
            unitDTOs = Collections.emptyList();
        }

        if (isAmiRef) {
            builder.refId(((AmiRefDTO) abstractTamiDTO).getRefId());
        } else {
            builder.refId(null);
        }

        // can create qualifiers and markers right away
        Map<String, TamiImpl> qualifiersMap;
        Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters;
        if (isFullAmi) {
            builder.classType(TamiClassType.AMIBASE);
            AmiDTO amiDTO = (AmiDTO) abstractTamiDTO;
            qualifiersMap = createQualifiersMap(unitsMap, amiDTO.getQualifiers(), amiDTO.getAmiRefs(), dictFamily, version);
            markersAndFilters = createMarkersAndFilters(amiDTO.getMarkers());

        } else if (abstractTamiDTO instanceof AmiSetDTO) {
            builder.classType(TamiClassType.AMISET);

            AmiSetDTO amiSetDTO = (AmiSetDTO) abstractTamiDTO;
            qualifiersMap = createQualifiersMap(unitsMap, amiSetDTO.getQualifiers(), amiSetDTO.getAmiRefs(), dictFamily, version);
            markersAndFilters = createMarkersAndFilters(amiSetDTO.getMarkers());

        } else {
            // Qualifiers and amiRefs cannot have children of their own, so null sets are passed
            // and the resulting map has no entries.
            qualifiersMap = createQualifiersMap(unitsMap, null, null, dictFamily, version);
            if (abstractTamiDTO instanceof QualifierDTO) {
                builder.classType(TamiClassType.QUALIFIER);
                markersAndFilters = createMarkersAndFilters(((QualifierDTO) abstractTamiDTO).getMarkers());

            } else if (isAmiRef) {
                builder.classType(TamiClassType.AMIREF);
                markersAndFilters = createMarkersAndFilters(((AmiRefDTO) abstractTamiDTO).getMarkers());

            } else {
                // An unknown DTO class does not stop creation: it is logged, given no markers or
                // filters, and tagged UNKNOWN.
                logger.logError(new IllegalFlowException(String.format("Unrecognized tami dto for class %s: %s", abstractTamiDTO.getClass(), abstractTamiDTO)), getClass());
                markersAndFilters = createMarkersAndFilters(null);
                builder.classType(TamiClassType.UNKNOWN);
            }
        }

        builder.qualifiers(qualifiersMap)
                .markers(markersAndFilters.getLeft())
                .filters(markersAndFilters.getRight());

        // build tami
        TamiImpl tami = builder.build();

        // Units are added after build because each Unit row records the node's id.
        addUnits(unitsMap, tami, unitDTOs);

        // Children are built before their parent exists, so the back-link to the parent can only
        // be set once the parent has been built.
        for (TamiImpl qualifier : qualifiersMap.values())
            qualifier.setParent(tami);

        return tami;
    }

    /**
     * Builds a standalone qualifier that is attached to no parent: index 0, no children, tags,
     * formula, range or units, with the same type checks as createTamiInternal.
     */
    DefaultQualifierImpl createDefaultTami(QualifierDTO qualifierDTO, DictFamily dictFamily, int version) {
        String typeRaw = qualifierDTO.getType();
        if (AmiType.STRING.getEnum(typeRaw) == null)
            logger.logError(new IllegalFlowException("Unrecognized type: ".concat(qualifierDTO.getType())), getClass());

        String inputTypeRaw = qualifierDTO.getInputType();
        if (AmiInputType.DATETIME.getEnum(inputTypeRaw) == null && inputTypeRaw != null)
            logger.logError(new IllegalFlowException("Unrecognized input type: ".concat(inputTypeRaw)), getClass());

        Pair<List<MarkerImpl>, List<FilterImpl>> markersAndFilters
                = createMarkersAndFilters(qualifierDTO.getMarkers());

        return DefaultQualifierImpl
                .builder()
                .id(qualifierDTO.getId())
                .index(0)
                .family(dictFamily)
                .version(version)

                .classType(TamiClassType.QUALIFIER)
                .typeRaw(typeRaw)
                .selectionListId(qualifierDTO.getSelectionListId())
                .defaultValue(qualifierDTO.getDefaultValue())
                .inputTypeRaw(inputTypeRaw)

                .tags(Collections.<String>emptySet())
                .formula(null)

                .refId(null)

                .translationKey(qualifierDTO.getId())

                .min(null)
                .max(null)
                .step(null)

                .qualifiers(Collections.<String, TamiImpl>emptyMap())

                .markers(markersAndFilters.getLeft())
                .filters(markersAndFilters.getRight())

                .build();
    }

    /**
     * Marker ids that FilterController recognises become filters; the rest become markers, and
     * entries without an id are logged and skipped. The index counts markers only, so filters and
     * skipped entries leave no gaps: for [A, filter F, B], A gets 0 and B gets 1.
     */
    private Pair<List<MarkerImpl>, List<FilterImpl>> createMarkersAndFilters(Set<MarkerDTO> markerDTOs) {
        List<MarkerImpl> markers = new ArrayList<>();
        List<FilterImpl> filters = new ArrayList<>();

        int index = 0;
        for (MarkerDTO markerDTO : NullUtils.safeLoop(markerDTOs)) {
            String markerId = markerDTO.getId();
            if (markerId == null) {
                logger.logError(new IllegalFlowException("Parsed a marker with no id: ".concat(markerDTO.toString())), getClass());
                continue;
            }

            if (filterController.isFilter(markerId)) {
                FilterImpl filter = filterController.createAmiFilter(markerDTO);
                filters.add(filter);
                continue;
            }

            MarkerImpl marker = markerController.createMarker(markerDTO, index);
            markers.add(marker);
            ++index;
        }

        Collections.sort(markers, new IndexedItemComparator());

        return Pair.of(NullUtils.unmodifiableList(markers), NullUtils.unmodifiableList(filters));
    }

    /**
     * Qualifiers and amiRefs share one map keyed by id, so a duplicate id keeps the later entry,
     * and an amiRef replaces a qualifier with the same id. Integer.parseInt throws
     * NumberFormatException on a non-numeric or null index, which aborts the whole creation.
     */
    private Map<String, TamiImpl> createQualifiersMap(Map<String, List<Unit>> unitsMap, Set<QualifierDTO> qualifiers, Set<AmiRefDTO> amiRefs, DictFamily dictFamily, int version) {
        Map<String, TamiImpl> qualifiersMap = new HashMap<>();

        for (QualifierDTO qualifierDTO : NullUtils.safeLoop(qualifiers)) {
            TamiImpl tami = createTamiInternal(unitsMap, qualifierDTO, dictFamily, version, Integer.parseInt(qualifierDTO.getIndex()));
            qualifiersMap.put(tami.getId(), tami);
        }

        for (AmiRefDTO amiRefDTO : NullUtils.safeLoop(amiRefs)) {
            TamiImpl tami = createTamiInternal(unitsMap, amiRefDTO, dictFamily, version, Integer.parseInt(amiRefDTO.getIndex()));
            qualifiersMap.put(tami.getId(), tami);
        }

        return NullUtils.unmodifiableMap(qualifiersMap);
    }

    /**
     * Each comma-separated piece is trimmed, and pieces that trimToNull reduces to null are
     * dropped; the set collapses repeats, so "a, a" yields a single tag "a".
     */
    Set<String> getTags(String tagsStr) {
        Set<String> tags = new HashSet<>();

        for (String _tag : StringUtils.splitAsList(TAGS_SPLIT_PATTERN, tagsStr, true)) {
            String tag = NullUtils.trimToNull(_tag);
            if (tag != null)
                tags.add(tag);
        }

        return NullUtils.unmodifiableSet(tags);
    }

    /**
     * Unit rows go into the caller's map under the tami's id, replacing any earlier list for that
     * id; a node with no units leaves the map unchanged.
     */
    private void addUnits(Map<String, List<Unit>> unitsMap, Tami tami, Iterable<UnitDTO> unitDTOs) {
        String id = tami.getId();

        List<Unit> units = new ArrayList<>();
        for (UnitDTO unitDTO : NullUtils.safeLoop(unitDTOs)) {
            Unit unit = Unit.builder()
                    .index(unitDTO.getIndex())
                    .defaultUnit(unitDTO.isDefaultUnit())
                    .itemId(unitDTO.getItemId())
                    .tamiId(id)
                    .system(UnitSystem.METRIC.getEnum(unitDTO.getSystem()))
                    .build();
            units.add(unit);
        }
        if (!units.isEmpty())
            unitsMap.put(id, units);
    }

    /**
     * The ref is followed once, and the unit string is looked up by the resolved item's id, not
     * the ref's. A value is returned only if that item has a "qualifier.unit" qualifier.
     */
    public String getAbstractTamiUnitValueIfAny(AbstractTami abstractTami) {
        if (isAmiRef(abstractTami))
            abstractTami = amiDictController.get().abstractTamiById(abstractTami.getRefId());

        Tami unitTami = getAbstractTamiUnitIfAny(abstractTami);
        if (unitTami == null)
            return null;

        return unitSystemController.getUnitForTamiId(abstractTami.getId());
    }

    /**
     * Works like getAbstractTamiUnitValueIfAny but asks for the display form of the unit instead
     * of the raw one.
     */
    public String getAbstractTamiTranslatedUnitValueIfAny(AbstractTami abstractTami) {
        if (isAmiRef(abstractTami))
            abstractTami = amiDictController.get().abstractTamiById(abstractTami.getRefId());

        Tami unitTami = getAbstractTamiUnitIfAny(abstractTami);
        if (unitTami == null)
            return null;

        return unitSystemController.getDisplayUnitForTamiId(abstractTami.getId());
    }
}
