/*
 * Decides whether dictionary items are shown, using marker-derived filters checked against a
 * registrar or an AMI container. createAmiFilter and createGuiFilter build filters from marker ids
 * of the form marker.filter.include or exclude, then ehr or registrar, then a field.
 * shouldDisplay(Object) combines the item's markers with its own filters. shouldDisplay(Iterable)
 * evaluates those filters one by one, and shouldDisplay(Filter) splits the filter value, picks the
 * scope and gathers current values before shouldDisplayBasedOnField compares them. The resulting
 * FilterResult applies a process-wide displayAll switch when asked whether to show an item.
 */
package com.mirovan.android.library.datamodel.controllers.dict;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.FilterImpl;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.enums.FilterScope;
import com.mirovan.android.library.datamodel.enums.RegistrarField;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filter;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.parsers.ami.dto.MarkerDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Filter controller and filter Result.
 */
@Singleton
public class FilterController {
    /**
     * Splits a filter value on literal commas; each part is lowercased afterwards, so comparisons
     * ignore case on this side.
     */
    private static final Pattern VALUES_PATTERN = Pattern.compile(",", Pattern.LITERAL);
    private static final String INCLUDE = "include";

    /**
     * Group 1 is include or exclude, group 2 is ehr or registrar, and group 3 is the field, which
     * may contain dots; the match is case-sensitive, so marker.filter.exclude.registrar.type gives
     * exclude, registrar and type.
     */
    private static final Pattern MARKER_FILTER_PATTERN = Pattern.compile("marker\\.filter\\.((?:in|ex)clude)\\.(ehr|registrar)\\.(.*)");

    @Inject
    protected Lazy<MarkerController> markerController;
    @Inject
    protected Lazy<AmiDictController> amiDictController;
    @Inject
    protected Lazy<AmiContainerController> amiContainerController;
    @Inject
    protected Lazy<AmiContainerLazyCacheController> amiContainerLazyCacheController;
    @Inject
    protected Lazy<TamiController> tamiController;

    private final Logger logger;

    @Inject
    public FilterController(Logger logger) {
        this.logger = logger;
    }

    /**
     * Checks if a given item should be hidden or not.
     */
    public FilterResult shouldDisplay(Iterable<? extends Filter> filters, Registrar registrar, AmiContainer amiContainer) {
        // Keeps the first failing result, replaced by any later failing one that allows display of
        // non-null data; among failing filters, a later non-mandatory one therefore wins over an
        // earlier mandatory one.
        FilterResult lastDisplayFilter = null;
        for (final Filter filter : NullUtils.safeLoop(filters)) {
            FilterResult tmpFilter = shouldDisplay(filter, registrar, amiContainer);
            if (tmpFilter.filterCondition) {
                // The first filter whose condition holds ends the loop, so one passing filter is
                // enough to display.
                return tmpFilter;
            } else if (lastDisplayFilter == null || tmpFilter.displayNotNullOnFilterOut) {
                lastDisplayFilter = tmpFilter;
            }
        }
        if (lastDisplayFilter == null) {
            // Null or empty filters mean display: not strictly hidden and the condition holds.
            lastDisplayFilter = new FilterResult(false, true, true);
        }
        return lastDisplayFilter;
    }

    /**
     * Checks if a given item should be hidden or not.
     */
    public FilterResult shouldDisplay(Object dictItem, Registrar registrar, AmiContainer amiContainer) {
        final MarkerController markerController = this.markerController.get();
        final boolean strictlyHidden;
        boolean displayNotNullOnFilterOut;
        boolean filterCondition;
        if (dictItem instanceof MarkeredItem) {
            MarkeredItem markeredItem = (MarkeredItem) dictItem;
            // marker.hidden is checked before marker.hiddenIfEmpty and sets strictlyHidden, which
            // FilterResult.shouldDisplay never overrides, even when displayAll is set.
            if (markerController.hasMarker(markeredItem, "marker.hidden")) {
                filterCondition = false;
                strictlyHidden = true;
                displayNotNullOnFilterOut = false;
            } else if (markerController.hasMarker(markeredItem, "marker.hiddenIfEmpty")) {
                // hiddenIfEmpty fails the condition but keeps displayNotNullOnFilterOut, so the
                // item shows only when a non-null object is passed to FilterResult.shouldDisplay.
                filterCondition = false;
                strictlyHidden = false;
                displayNotNullOnFilterOut = true;
            } else {
                filterCondition = true;
                strictlyHidden = false;
                displayNotNullOnFilterOut = true;
            }
        } else {
            filterCondition = true;
            strictlyHidden = false;
            displayNotNullOnFilterOut = true;
        }
        // An item's own filters can only narrow the result: both flags are ANDed with the marker
        // flags, while strictlyHidden comes from the markers alone.
        if (dictItem instanceof Filterable) {
            FilterResult filterResult = shouldDisplay(((Filterable) dictItem).getFilters(), registrar, amiContainer);
            filterCondition = filterCondition && filterResult.filterCondition;
            displayNotNullOnFilterOut = displayNotNullOnFilterOut && filterResult.displayNotNullOnFilterOut;
        }
        return new FilterResult(strictlyHidden, filterCondition, displayNotNullOnFilterOut);
    }

    /**
     * Checks if a given filter should display an object or not.
     */
    public FilterResult shouldDisplay(Filter filter, Registrar registrar, AmiContainer amiContainer) {
        final List<String> values = new ArrayList<>();
        // filter.getValue() must be non-null; for example, "A,b" yields [a, b], and trailing empty
        // parts are dropped by the split.
        for (final String value : VALUES_PATTERN.split(filter.getValue()))
            values.add(value.toLowerCase());

        final String scope = filter.getScope();
        // A missing scope, an unknown scope and a scope without a branch below all resolve to
        // display with the condition true.
        if (scope == null) {
            return new FilterResult(false, true, true);
        }

        final FilterScope filterScope = NullUtils.enumLookup(FilterScope.class, scope.toUpperCase(Locale.ROOT), logger);
        if (filterScope == null) {
            logger.logWarning(new NullPointerException(String.format("Scope of given filter (%s) is not part of the available scopes. Filter : %s", scope, filter)), getClass());
            return new FilterResult(false, true, true);
        }

        switch (filterScope) {
            case REGISTRAR:
                return shouldDisplayBasedOnRegistrar(filter, values, registrar);
            case EHR:
                return shouldDisplayBasedOnAmiContainer(filter, values, amiContainer);
            default:
                return new FilterResult(false, true, true);
        }
    }

    public boolean isFilter(String markerId) {
        // matches() requires the whole marker id to fit the pattern, not just a prefix of it.
        return getFilterMatcher(markerId).matches();
    }

    public FilterImpl createAmiFilter(MarkerDTO markerDTO) {
        return createFilter(markerDTO.getId(), markerDTO.getValue(), markerDTO.isMandatory());
    }

    public FilterImpl createGuiFilter(com.mirovan.parsers.gui.dto.marker.MarkerDTO markerDTO) {
        return createFilter(markerDTO.getId(), markerDTO.getValue(), markerDTO.isMandatory());
    }

    private Matcher getFilterMatcher(String markerId) {
        return MARKER_FILTER_PATTERN.matcher(markerId);
    }

    /**
     * Returns null for ids that are not filter markers; type and scope are stored exactly as
     * matched, in lowercase, which suits the comparison with INCLUDE and the uppercased enum
     * lookups.
     */
    private FilterImpl createFilter(String markerId, String value, boolean isMandatory) {
        Matcher m = getFilterMatcher(markerId);
        if (!m.matches())
            return null;

        String type = m.group(1); // Include/Exclude
        String scope = m.group(2); // Registrar, Ehr ...
        String field = m.group(3); // Value to test on

        return FilterImpl.builder()
                .field(field)
                .value(value)
                .mandatory(isMandatory)
                .type(type)
                .scope(scope)
                .build();
    }

    //----------------------------------------------------------------------------------------------
    // Private helper methods
    //----------------------------------------------------------------------------------------------

    private static final String RAD_PREFIX = "rad.";

    private FilterResult shouldDisplayBasedOnRegistrar(Filter filter, List<String> values, Registrar registrar) {
        final String field = filter.getField();
        // A null field means display; a null registrar fails the filter with
        // displayNotNullOnFilterOut false, so the item is hidden unless displayAll is set.
        if (field == null) {
            return new FilterResult(false, true, true);
        }

        if (registrar == null) {
            return new FilterResult(false, false, false);
        }

        // Get current values
        final List<String> currentValues = new ArrayList<>();
        // A field starting with rad. names a TAMI id: field rad.x reads the last non-invalidated
        // AMI for TAMI id x in the registrar's container, split on the AMI multi-value separator.
        if (filter.getField().startsWith(RAD_PREFIX)) {
            com.mirovan.android.datamodel.entities.AmiContainer amiContainer = amiContainerController.get().queryForId(registrar.getAmiContainer());
            final String tamiId = filter.getField().substring(RAD_PREFIX.length());
            final AmiBase ami = amiContainerLazyCacheController.get().lastNotInvalidatedAmiByTamiId(amiContainer, tamiId);
            if (ami != null) {
                for (String value : AMI.multiValueSeparatorPattern.split(ami.getValue())) {
                    currentValues.add(value.toLowerCase());
                }
            }
            return shouldDisplayBasedOnField(filter.getType(), values, currentValues, filter.isMandatory());
        }

        // Otherwise the field must name a RegistrarField; only TYPE is compared, and any other
        // known field means display.
        final RegistrarField registrarField = NullUtils.enumLookup(RegistrarField.class, filter.getField().toUpperCase(), logger);
        if (registrarField == null) {
            logger.logWarning(new NullPointerException(String.format("Registrar field of given filter (%s) is not part of the available fields. Filter : %s", filter.getField(), filter)), getClass());
            return new FilterResult(false, true, true);
        }
        switch (registrarField) {
            case TYPE:
                // The registrar type is lowercased with Locale.ROOT to match the lowercased filter
                // values.
                currentValues.add(registrar.getTypeEnum().toString().toLowerCase(Locale.ROOT));
                break;

            default:
                return new FilterResult(false, true, true);
        }

        return shouldDisplayBasedOnField(filter.getType(), values, currentValues, filter.isMandatory());
    }

    private FilterResult shouldDisplayBasedOnAmiContainer(Filter filter, List<String> values, AmiContainer amiContainer) {
        final String field = filter.getField();
        final AbstractTami abstractTami = amiDictController.get().abstractTamiById(field);
        // An unknown TAMI id means display.
        if (abstractTami == null)
            return new FilterResult(false, true, true);

        // Get AMIs
        final List<AmiBase> amis = new ArrayList<>();
        // A multi-valued TAMI contributes every last non-invalidated AMI and a single one at most
        // one; unlike the rad. path, each AMI value is taken whole, without splitting.
        if (tamiController.get().isMulti(abstractTami)) {
            final List<AmiBase> amiBaseList = amiContainerLazyCacheController.get().lastNotInvalidatedMultiAmiByTamiId(amiContainer, field);
            if (amiBaseList != null) {
                amis.addAll(amiBaseList);
            }
        } else {
            final AmiBase ami = amiContainerLazyCacheController.get().lastNotInvalidatedAmiByTamiId(amiContainer, field);
            if (ami != null) {
                amis.add(ami);
            }
        }

        // Get current values
        final List<String> currentValues = new ArrayList<>();
        for (final AmiBase ami : NullUtils.safeLoop(amis)) {
            currentValues.add(ami.getValue().toLowerCase());
        }

        return shouldDisplayBasedOnField(filter.getType(), values, currentValues, filter.isMandatory());
    }

    /**
     * A match gives true for include and false for exclude, while no match or no current values
     * give the opposite; for example, include [a, b] against current [b] gives true, and against
     * [c] or [] gives false; displayNotNullOnFilterOut is the inverse of mandatory.
     */
    private FilterResult shouldDisplayBasedOnField(String type, List<String> values, List<String> currentValues, boolean isMandatory) {
        // Filter logic
        Boolean filterCondition = null;
        if (!currentValues.isEmpty()) {
            for (final String value : values) {
                if (currentValues.contains(value)) {
                    filterCondition = INCLUDE.equals(type);
                    break;
                }
            }
        } else {
            filterCondition = !INCLUDE.equals(type);
        }

        // If filter logic could not decide a value, take default value
        if (filterCondition == null) {
            filterCondition = !INCLUDE.equals(type);
        }

        return new FilterResult(false, filterCondition, !isMandatory);
    }

    public static class FilterResult implements Serializable {
        /**
         * Static, so it is shared by every result in the process; when set, it makes every item
         * that is not strictly hidden display.
         */
        private static boolean displayAll;
        private final boolean strictlyHidden;
        private final boolean filterCondition;
        private final boolean displayNotNullOnFilterOut;

        public static boolean isDisplayAll() {
            return displayAll;
        }

        public static boolean toggleDisplayAll() {
            // Flips the flag with XOR and returns the new value: false becomes true and true is
            // returned.
            return displayAll ^= true;
        }

        public FilterResult(boolean strictlyHidden, boolean filterCondition, boolean displayNotNullOnFilterOut) {
            this.strictlyHidden = strictlyHidden;
            this.filterCondition = filterCondition;
            this.displayNotNullOnFilterOut = displayNotNullOnFilterOut;
        }

        public boolean shouldDisplay(Object dictItem) {
            // Strict hiding overrides everything, then displayAll, then the filter condition, then
            // the presence of non-null data where that is allowed.
            return !strictlyHidden && (displayAll || filterCondition || (dictItem != null && displayNotNullOnFilterOut));
        }

    }
}
