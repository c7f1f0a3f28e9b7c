/*
 * Turns an AmiBase record and its Tami into per-field values and display labels. Each field is
 * chosen by a TypeId whose type is "attribute", "amiref" or "qualifier" and whose id is the
 * attribute name or the Tami id of the ref or qualifier. fetchLabel and fetchProperty both switch
 * on that type and pass the work to private fetchers, which read the latest non-invalidated refs
 * and qualifiers through the injected controllers. The "active" attribute comes from isActive,
 * which follows delegate refs recursively or else checks start and end date qualifiers and then
 * inactive markers. All fields are set once in the constructor and never changed.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.AmiType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;
import lombok.NonNull;

import static com.mirovan.utils.NullUtils.isCollectionEmpty;
import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.safeCast;
import static com.mirovan.utils.NullUtils.safeGetFirst;
import static com.mirovan.utils.NullUtils.safeLoop;
import static com.mirovan.utils.NullUtils.safeString;
import static com.mirovan.utils.NullUtils.trimToNull;
import static com.mirovan.utils.StringUtils.deAccent;
import static com.mirovan.utils.StringUtils.lowercase;

@Singleton
public class PropertyFetcher {
    /**
     * Splits qualifier text on "#" in fetchQualifierLabel, so "a#b" yields the two labels "a" and
     * "b".
     */
    private static final Pattern SEPARATOR_PATTERN = Pattern.compile("#", 16);

    private final Logger             logger;
    private final AmiBaseController  amiBaseController;
    private final AmiController      amiController;
    private final AmiDictController  amiDictController;
    private final AmiRefController   amiRefController;
    private final MarkerController   markerController;
    private final TamiController     tamiController;
    private final TranslationsController translationsController;

    /**
     * Placeholder label for an ami ref or qualifier that has no value, so the caller gets
     * printable text instead of null.
     */
    public static final String NO_VALUE_LABEL = "-";

    @Inject
    public PropertyFetcher(
            AmiBaseController amiBaseController,
            AmiController amiController,
            AmiDictController amiDictController,
            AmiRefController amiRefController,
            Logger logger,
            MarkerController markerController,
            TamiController tamiController,
            TranslationsController translationsController) {

        this.amiBaseController = amiBaseController;
        this.amiController = amiController;
        this.amiDictController = amiDictController;
        this.amiRefController = amiRefController;
        this.logger = logger;
        this.markerController = markerController;
        this.tamiController = tamiController;
        this.translationsController = translationsController;
    }

    @Data
    public static final class PropertyValue {
        public static final String BOOLEAN_TRUE = "0";
        public static final String BOOLEAN_FALSE = "1";

        private final String value;
        @NonNull
        private final Date orderingIndex;
        @NonNull
        private final Date creationDate;
        /**
         * Set by fetchProperty only when the attribute id is "order", whose value is the
         * month-formatted ordering date.
         */
        private final boolean valueForEqualsOnly;
    }

    /**
     * Display text plus a flag; the fetchers set the flag false only for the formatted order date
     * and the printable value, and true for keys, tags, statuses, ref values and placeholders.
     */
    @Data
    public static final class TranslatableLabel {
        private final String label;
        private final boolean translatable;
    }

    /**
     * Field selector checked by fetchLabel and fetchProperty; Lombok rejects a null type or id at
     * construction.
     */
    @Data
    public static final class TypeId {
        @NonNull
        private final String type;
        @NonNull
        private final String id;
    }

    /**
     * Scans for the ("attribute", "tamiId") pair. It returns true as soon as that pair is found,
     * and false for an empty or null iterable.
     */
    public boolean containsTamiLabel(Iterable<TypeId> displayedFields) {
        for (TypeId id : safeLoop(displayedFields)) {
            if ("attribute".equals(id.getType()) && "tamiId".equals(id.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one label for attributes and ami refs, but one or more for qualifiers, whose value
     * may hold several "#"-separated parts; an unknown type is logged and yields a single null
     * label.
     */
    public List<TranslatableLabel> fetchLabel(Tami tami, AmiBase ami, TypeId typeId) {
        String type = typeId.getType();
        String attributeId = typeId.getId();
        List<TranslatableLabel> labels = new ArrayList<>();
        switch (type) {
            case "attribute":
                labels.add(fetchAttributeLabel(tami, ami, attributeId));
                break;
            case "amiref":
                labels.add(fetchAmiRefLabel(tami, ami, attributeId));
                break;
            case "qualifier":
                labels = fetchQualifierLabel(tami, ami, attributeId);
                break;
            default:
                logger.logError(new NotImplementedException("Unrecognized type: " + type), getClass());
                labels.add(new TranslatableLabel(null, true));
                break;
        }
        return labels;
    }

    /**
     * Returns null whenever the chosen fetcher finds nothing, so callers must handle a missing
     * value.
     */
    public PropertyValue fetchProperty(Tami tami, AmiBase ami, TypeId typeId) {
        String type = typeId.getType();
        String attributeId = typeId.getId();
        String value = null;
        boolean isOrderEqualsOnly = false;
        Double orderingIndex = ami.getOrderingIndex();
        Date creationDate = ami.getCreationDate();
        // The ordering index is read as epoch milliseconds, truncated, so 1500.7 gives Date(1500);
        // with no index the creation date is used, and if both are null the PropertyValue
        // constructor throws once a value is found.
        Date orderingDate = (orderingIndex != null) ? new Date(orderingIndex.longValue()) : creationDate;
        switch (type) {
            case "attribute":
                value = fetchAttribute(tami, ami, attributeId, orderingDate);
                isOrderEqualsOnly = "order".equals(attributeId);
                break;
            case "amiref":
                value = fetchAmiRef(tami, ami, attributeId);
                break;
            case "qualifier":
                value = fetchQualifier(tami, ami, attributeId);
                break;
            default:
                // Unknown types are logged and leave value null, so the method returns null below.
                logger.logError(new NotImplementedException("Unrecognized type: " + type), getClass());
        }
        if (value == null) {
            return null;
        }
        return new PropertyValue(value, orderingDate, creationDate, isOrderEqualsOnly);
    }

    /**
     * Unlike fetchAttribute, a null or unknown id gives a null translatable label without logging.
     */
    private TranslatableLabel fetchAttributeLabel(Tami tami, AmiBase ami, String attributeId) {
        if (null == attributeId) {
            return new TranslatableLabel(null, true);
        }
        switch (attributeId) {
            case "order": {
                Double orderingIndex = ami.getOrderingIndex();
                Date orderingDate = (orderingIndex != null) ? new Date(orderingIndex.longValue()) : ami.getCreationDate();
                return new TranslatableLabel(trimToNull(DateUtils.monthFormatDate(orderingDate)), false);
            }
            case "tamiId":
                return new TranslatableLabel(trimToNull(tami.getTranslationKey()), true);
            case "tags":
                // Takes the first translated tag of the Tami and falls back to its translation key
                // when there are no tags or the first one is blank.
                List<String> tags = amiDictController.getTranslatedTags(tami);
                String tag = safeGetFirst(tags);
                return new TranslatableLabel(safeString(trimToNull(tag), tami.getTranslationKey()), true);
            case "value":
                return new TranslatableLabel(trimToNull(amiController.getPrintableValue(ami, tami)), false);
            case "active":
                String status = isActive(tami, ami) ? "active" : "inactive";
                return new TranslatableLabel(trimToNull(status), true);
            default:
                return new TranslatableLabel(null, true);
        }
    }

    /**
     * Follows the latest non-invalidated ref, loads the AmiBase whose id is the ref's value and
     * labels it with that record's value; a missing ref, empty ref value, missing record or null
     * record value each gives NO_VALUE_LABEL.
     */
    private TranslatableLabel fetchAmiRefLabel(Tami tami, AmiBase ami, String refForeignTamiId) {
        AmiRef amiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(ami, refForeignTamiId);
        String value = amiRef == null ? null : amiRef.getValue();
        if (isStringEmpty(value)) {
            return new TranslatableLabel(NO_VALUE_LABEL, true);
        }
        AmiBase foreignAmiBase = amiBaseController.queryForId(value);
        String foreignLabel = foreignAmiBase == null ? null : foreignAmiBase.getValue();
        if (foreignLabel == null) {
            return new TranslatableLabel(NO_VALUE_LABEL, true);
        }
        return new TranslatableLabel(foreignLabel, true);
    }

    /**
     * A missing qualifier or null value gives a single NO_VALUE_LABEL; an empty string still
     * splits into one empty label.
     */
    private List<TranslatableLabel> fetchQualifierLabel(Tami tami, AmiBase ami, String qualifierTamiId) {
        Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(ami, qualifierTamiId);
        String        value  = qualifier == null ? null : qualifier.getValue();
        List<TranslatableLabel> labels = new ArrayList<>();
        if (value == null) {
            labels.add(new TranslatableLabel(NO_VALUE_LABEL, true));
        } else {
            for (String label : SEPARATOR_PATTERN.split(value)) {
                labels.add(new TranslatableLabel(label, true));
            }
        }
        return labels;
    }

    /**
     * Builds the text for an attribute; "tamiId" and "tags" use the ami's own Tami id, not the
     * Tami passed in.
     */
    private String fetchAttribute(Tami tami, AmiBase ami, String attributeId, Date orderingDate) {
        switch (attributeId) {
            case "order":
                return trimToNull(DateUtils.monthFormatDate(orderingDate));
            case "tamiId":
                return trimToNull(translationsController.getTranslation(ami.getTamiId()));
            case "tags":
                return trimToNull(amiDictController.getFirstTranslatedTag(ami.getTamiId()));
            case "value":
                // An ami with no raw value counts as missing, whatever printable text the
                // controller might produce for it.
                if (ami.getValue() == null) {
                    return null;
                }
                return trimToNull(amiController.getPrintableValue(ami, tami));
            case "active":
                // Never null, so every ami has a value for this attribute.
                return isActive(tami, ami) ? PropertyValue.BOOLEAN_TRUE : PropertyValue.BOOLEAN_FALSE;
            default:
                logger.logError(new NotImplementedException("Unrecognized attribute id: " + attributeId), getClass());
                return null;
        }
    }

    /**
     * With the active-delegate marker on the Tami, the ami is active if any referenced AmiBase
     * that has a concrete Tami is itself active, checked recursively through further delegates;
     * without the marker, its own dates and inactive markers decide.
     */
    private boolean isActive(Tami tami, AmiBase ami) {
        String activeDelegateTamiId = markerController.valueOfMarker(tami, "marker.active.delegate");
        if (activeDelegateTamiId == null) {
            return isActive(ami);
        }
        List<AmiRef> amiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(ami, activeDelegateTamiId);
        // If there is no active delegate then we're active
        if (isCollectionEmpty(amiRefs)) {
            return true;
        }
        for (AmiRef amiRef : amiRefs) {
            AmiBase delegateAmiBase = amiRefController.getAmiBaseReferenced(amiRef);
            if (delegateAmiBase == null) {
                // Refs that resolve to no AmiBase are skipped; if none leads to an active delegate
                // the result is false.
                continue;
            }
            // Only a concrete Tami can be checked; other AbstractTami kinds cast to null and are
            // skipped.
            Tami delegateTami = safeCast(amiDictController.abstractTamiByAmi(delegateAmiBase), Tami.class);
            if (delegateTami != null && isActive(delegateTami, delegateAmiBase)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Active when now falls within the optional start and end qualifiers and isActiveMarker
     * agrees; with neither qualifier present only the markers decide.
     */
    private boolean isActive(AmiBase ami) {
        Qualifier startDateQualifier = amiBaseController.lastNotInvalidatedQualifierById(ami, "qualifier.startDate");
        Qualifier endDateQualifier = amiBaseController.lastNotInvalidatedQualifierById(ami, "qualifier.endDate");
        if (startDateQualifier == null && endDateQualifier == null) {
            return isActiveMarker(ami);
        }
        String startDate  = startDateQualifier == null ? null : startDateQualifier.getValue();
        boolean startDateIsActive = true;
        if (!isStringEmpty(startDate)) {
            try {
                Date startsAt = DateUtils.parseServerFormatDate(startDate);
                // A parsed start counts as active when dateDifference(start, now) is zero or less;
                // a null parse result leaves it active.
                startDateIsActive = startsAt == null || 0 >= DateUtils.dateDifference(startsAt, Calendar.getInstance().getTime());
            }
            catch (ParseException p) {
                // An unparseable start date is logged and leaves startDateIsActive true.
                logger.logError(String.format("unable to parse String %s to Date", startDate), p, getClass());
            }
        }
        String endDate  = endDateQualifier == null ? null : endDateQualifier.getValue();
        // Seeding with the start result means a start in the future skips the end date and makes
        // the method return false.
        boolean endDateIsActive = startDateIsActive;
        if (startDateIsActive && !isStringEmpty(endDate)) {
            try {
                Date endsAt = DateUtils.parseServerFormatDate(endDate);
                // Active when dateDifference(now, end) is zero or less; an unparseable end date is
                // logged and leaves the value true.
                endDateIsActive = endsAt == null || 0 >= DateUtils.dateDifference(Calendar.getInstance().getTime(), endsAt);
            }
            catch (ParseException p) {
                logger.logError(String.format("unable to parse String %s to Date", endDate), p, getClass());
            }
        }
        // Same as endDateIsActive && isActiveMarker(ami).
        return endDateIsActive ? isActiveMarker(ami) : endDateIsActive;
    }

    /**
     * Inactive as soon as one qualifier holds the value of its inactive marker.
     */
    private boolean isActiveMarker(AmiBase ami) {
        // An ami whose Tami can't be found counts as active.
        Tami tami = amiDictController.tamiById(ami.getTamiId());
        if (tami == null) {
            return true;
        }
        for (Tami qualifierTami : tami.getQualifiers().values()) {
            Marker inactiveMarker = tamiController.getInactiveMarker(qualifierTami);
            if (inactiveMarker == null) {
                continue;
            }
            // Compared against the ami's latest non-invalidated qualifier with the same id as the
            // qualifier Tami.
            Qualifier qualifier  = amiBaseController.lastNotInvalidatedQualifierById(ami, qualifierTami.getId());
            if (    qualifier != null && qualifier.getValue() != null &&
                    inactiveMarker.getValue() != null && inactiveMarker.getValue().equals(qualifier.getValue())) {
                return false;
            }
        }
        return true;
    }

    private String fetchAmiRef(Tami tami, AmiBase ami, String refForeignTamiId) {
        AmiRef amiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(ami, refForeignTamiId);
        if (amiRef == null) {
            return null;
        }
        // The qualifier map may not hold this id, in which case a null Tami is passed to the
        // formatter.
        AbstractTami foreignTami = tami.getQualifiers().get(refForeignTamiId);
        return trimToNull(amiController.getPrintableValue(amiRef, foreignTami));
    }

    private String fetchQualifier(Tami tami, AmiBase ami, String qualifierTamiId) {
        Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(ami, qualifierTamiId);
        if (qualifier == null) {
            return null;
        }
        String value = qualifier.getValue();
        if (value == null) {
            return null;
        }
        AbstractTami qualifierTami = tami.getQualifiers().get(qualifierTamiId);
        // A missing qualifier Tami leaves type null and falls through to the printable value
        // below.
        final AmiType type = qualifierTami != null ? qualifierTami.getType() : null;
        if (type != null) {
            switch (type) {
                case DATE:
                    return trimToNull(value);
                case ONE_SELECTION:
                case MULTI_SELECTION:
                    // Selection values are translated, then stripped of accents and lowercased, so
                    // differences in case and accents disappear.
                    return trimToNull(lowercase(deAccent(translationsController.getTranslation(value))));
            }
        }
        // Any other type, or none, uses the controller's printable form of the qualifier.
        return trimToNull(amiController.getPrintableValue(qualifier, qualifierTami));
    }

}
