/*
 * Turns stored AMI values into display text and fills AMI and qualifier entities from server DTOs.
 * The central getPrintableValue(ami, tami, translateIfNeeded, toHtml) picks a rendering from the
 * tami dictionary entry. It first follows a "marker.main" marker, or the marker-main child of an
 * ami base, to the latest non-invalidated qualifier or ami ref, and recurses on that. Otherwise it
 * formats the value by AmiType: dates, booleans, units, countries, documents and selections.
 * Selection values are split with the library controller's pattern and translated item by item.
 * The other overloads look up the tami or fill in defaults, and the unit helpers append unit text
 * taken from the referenced ami base or from the tami.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.entities.AMI;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.ehr.AmiQualDTO;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single shared instance; context and logger used below come from TrackedEntityController.
 */
@Singleton
public class AmiController extends TrackedEntityController<AMI> {

    /**
     * The library-level controller with the same simple name, hence the qualified type; it
     * supplies the read-only check and both split patterns.
     */
    @Inject
    protected com.mirovan.android.library.datamodel.controllers.AmiController amiController;

    /**
     * Lazy wrappers defer building these controllers until the first get(); later get() calls on
     * the same Lazy return that same instance.
     */
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject
    protected Lazy<AmiDictController> amiDictController;
    @Inject
    protected Lazy<MarkerController> markerController;
    @Inject
    protected Lazy<AmiRefController> amiRefController;
    @Inject
    protected Lazy<TamiController> tamiController;
    @Inject
    protected UnitSystemController unitSystemController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected IdentifierController identifierController;



    @Inject
    public AmiController(Context context) {
        super(context);
    }

    /**
     * The read-only decision is made by the library controller, given the ami and the id of the
     * current device.
     */
    public boolean isReadOnly(com.mirovan.android.library.datamodel.interfaces.AMI ami) {
        return amiController.isReadOnly(ami, identifierController.getCurrentDeviceId());
    }

    /**
     * Builds one stored string per selected item; null items are skipped. An item with a custom
     * marker value becomes "id.customText" with the custom text trimmed, so id "li.other" and text
     * " Blue " give "li.other.Blue". Any other item contributes its id, with the display text
     * passed to safeString as the fallback.
     */
    public List<String> getSeparatedAmiValues(List<MultiSelectItem> selection) {
        List<String> valuesList = new ArrayList<>();
        for (MultiSelectItem item : NullUtils.safeLoop(selection)) {
            if (item != null && item.getCustomMarkerValue() != null) {
                // Make id the custom marker and value the prefix
                valuesList.add(item.getId() + "." + NullUtils.safeString(NullUtils.safeTrim(item.getCustomValue())));
            } else if (item != null) {
                valuesList.add(NullUtils.safeString(item.getId(), item.getDisplayText()));
            }
        }
        return valuesList;
    }

    public String getAmiValue(List<MultiSelectItem> selection) {
        // Joins the entries with "#" into the single stored value that
        // getTranslatedValueForMultiSelection later splits with getMultiSelectionPattern.
        return TextUtils.join("#", getSeparatedAmiValues(selection));
    }

    /**
     * Get the printable Unit text for an umi using its referenced amibase if any
     *
     * @param ami The ami for which investigate the possible unit
     * @param tami The tami if known, if not pass null
     * @return The unit text of the referenced amibase if any, otherwise the unit text of the tami, null if there is none
     */
    public String getAmiBasePrintableUnitTextIfAny(com.mirovan.android.library.datamodel.interfaces.AMI ami, AbstractTami tami) {
        // The unit qualifier comes from the ami base itself, from the base an AmiRef points to, or
        // from a qualifier.
        Qualifier unit = null;
        if (ami instanceof AmiBase) {
            unit = amiBaseController.get().getAmiBaseUnitIfAny(ami);
        } else if (ami instanceof AmiRef) {
            unit = amiBaseController.get().getAmiBaseUnitIfAny(amiRefController.get().getAmiBaseReferenced((AmiRef) ami));
        } else if (ami instanceof Qualifier) {
            unit = amiBaseController.get().getAmiBaseUnitIfAny(ami);
        }
        String unitText = unit != null ? getPrintableValue(unit) : null;
        // With no qualifier unit, the tami's translated unit is used; the tami is looked up from
        // the ami only when the caller passed null.
        if (unitText == null) {
            if (tami == null && ami != null) {
                tami = amiDictController.get().abstractTamiByAmi(ami);
            }
            if (tami == null) {
                return null;
            }
            unitText = tamiController.get().getAbstractTamiTranslatedUnitValueIfAny(tami);
        }
        // Empty unit text is turned into null, so callers only need a null check.
        if (NullUtils.isStringEmpty(unitText)) {
            return null;
        }
        return unitText;
    }

    /**
     * A null value gives an empty list; split with limit -1 keeps trailing empty entries instead
     * of dropping them.
     */
    public List<String> getTranslatedValueForMultiSelection(AbstractTami tami, String value) {
        if (value == null) {
            return Collections.emptyList();
        }
        String[] valuesArray;
        valuesArray = getMultiSelectionPattern().split(value, -1);
        if (valuesArray == null) {
            return Collections.singletonList(value);
        }
        String selectionListId = tami.getSelectionListId();
        // Country codes are translated through LocaleUtils, and the raw code is kept when no
        // translation comes back.
        if ("sl.country".equals(selectionListId)) {
            // Specific treatment for custom country translation
            for(int i = 0; i < valuesArray.length; i++) {
                String v = valuesArray[i];
                valuesArray[i] = NullUtils.safeString(LocaleUtils.translateCountryCode(v), v);
            }
            return Arrays.asList(valuesArray);
        }
        SelectionList selectionList = amiDictController.get().selectionListById(selectionListId);
        // An unknown selection list returns the whole raw value as one untranslated entry.
        if (selectionList == null) {
            return Collections.singletonList(value);
        }

        // Collects the ids of items marked "marker.customItem"; these are the ids that
        // getSeparatedAmiValues places in front of custom text.
        List<String> customMarkerItems = new ArrayList<>();
        for (SelectionListItem selectionListItem : selectionList.getSelectionListItems().values()) {
            if (markerController.get().hasMarker(selectionListItem, "marker.customItem")) {
                customMarkerItems.add(selectionListItem.getId());
            }
        }
        // For each entry, the first custom id followed by "." at its start wins. For example, with
        // customId "li.other", "li.other.Blue" becomes "<translation of li.other>: Blue", and
        // "li.other." gives an empty suffix. An entry with no such prefix is translated whole as a
        // key.
        for(int i = 0; i < valuesArray.length; i++) {
            String v = valuesArray[i];
            boolean custom = false;
            for (String customId : customMarkerItems) {
                if (v.startsWith(customId + ".")) {
                    String prefix = v;
                    if (prefix.length() > customId.length() + 1) {
                        prefix = prefix.substring(customId.length() + 1);
                    } else {
                        prefix = "";
                    }
                    valuesArray[i] = translationsController.getTranslation(customId) + ": " + prefix;
                    custom = true;
                    break;
                }
            }
            if (!custom) {
                valuesArray[i] = translationsController.getTranslation(v);
            }
        }
        return Arrays.asList(valuesArray);
    }

    public String getTranslatedValueForSelectionList(AbstractTami tami, String value) {
        // safeString guards against a null join result; entries are separated by ", ".
        return NullUtils.safeString(StringUtils.join(getTranslatedValueForMultiSelection(tami, value), ", "));
    }

    /**
     * Each color is masked with ViewUtils.COLOR_MASK and written as "#" plus six uppercase hex
     * digits. Entries then alternate between the first two colors (i % 2), so colors needs at
     * least two entries.
     */
    private CharSequence getSpannableValueFromMultiSelection(int[] colors, AbstractTami tami, String value, boolean asHtml) {
        List<String> strings = new ArrayList<>();
        for (int color : colors) {
            strings.add(String.format("#%06X", (ViewUtils.COLOR_MASK & color)));
        }

        List<String> translatedValueForMultiSelection = getTranslatedValueForMultiSelection(tami, value);
        List<String> colorizedValues = new ArrayList<>(translatedValueForMultiSelection.size());
        for (int i = 0; i < translatedValueForMultiSelection.size(); i++) {
            colorizedValues.add("<font color=\"" + strings.get(i % 2) + "\">"
                    + TextUtils.htmlEncode(translatedValueForMultiSelection.get(i))
                    + "</font>");
        }
        // With asHtml, entries are joined by ",<br/>" and show one per line; otherwise they are
        // joined by ", ".
        String join = StringUtils.join(colorizedValues, asHtml ? ",<br/>" : ", ");
        return com.mirovan.android.library.layout.utils.StringUtils.convertToHtml(join);
    }

    /**
     * Same as the four-argument form, with HTML line breaks on.
     */
    public CharSequence getPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, @Nullable AbstractTami tami, boolean translateIfNeeded) {
        return getPrintableValue(ami, tami, translateIfNeeded, true);
    }

    public CharSequence getPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, @Nullable AbstractTami tami, boolean translateIfNeeded, boolean toHtml) {
        // A null ami or an empty value renders as ""; without a tami the raw value is returned
        // untouched.
        if (ami == null) {
            return "";
        }
        String value = ami.getValue();
        if (NullUtils.isStringEmpty(value)) {
            return "";
        }
        if (tami == null) {
            return value;
        }
        // First check if it is a "marker MAIN" one
        Marker marker = markerController.get().markerById(tami, "marker.main");
        // The marker's value names a child tami. The ami base's latest non-invalidated qualifier
        // or ami ref for that child is rendered instead. If the ami is not an AmiBase or nothing
        // matches, the recursion gets a null ami and returns "".
        if (marker != null && tami instanceof Tami) {
            // yes => get the base tami AND the corresponding ami
            tami = amiDictController.get().childById((Tami) tami, marker.getValue());
            // Now lets get the qualifier or amibase corresponding to this tami id
            com.mirovan.android.library.datamodel.interfaces.AMI amiFromTamiId = null;
            AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
            if (amiBase != null) {
                if (tamiController.get().isQualifier(tami)) {
                    amiFromTamiId = amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, tami.getId());
                } else if (tamiController.get().isAmiRef(tami)) {
                    amiFromTamiId = amiBaseController.get().lastNotInvalidatedAmiRefByTamiId(amiBase, tami.getId());
                }
            }
            // and call recursively
            return getPrintableValue(amiFromTamiId, tami, translateIfNeeded, toHtml);
        }

        String tamiId = tami.getId();
        // Country tamis are translated through LocaleUtils before any type handling, keeping the
        // raw code as the fallback.
        if ("ami.addressCountry".equals(tamiId) || "qualifier.addressCountry".equals(tamiId) || "qualifier.country".equals(tamiId)) {
            return NullUtils.safeString(LocaleUtils.translateCountryCode(value), value);
        }
        if (tamiController.get().isUnit(tami)) {
            // Here, simply translate locally
            return NullUtils.safeString(unitSystemController.getDisplayUnitForUnit(value));
        }
        // An ami base whose tami has a marker-main child shows that child's entity, with a
        // qualifier preferred over an ami ref. Each is rendered with the tami looked up for the
        // child itself. If neither exists the result is "", and the base's own value is not shown.
        if (ami instanceof AmiBase) {
            AbstractTami markerMainChild = amiDictController.get().tamiForMarkerMain(NullUtils.safeCast(tami, Tami.class));
            String relevantChildTamiId = markerMainChild == null ? null : markerMainChild.getId();

            // We have a corresponding child
            if (relevantChildTamiId != null) {
                AmiBase amiBase = (AmiBase) ami;
                // Now lets get the qualifier or amibase corresponding to this tami id
                Qualifier qualifier = amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, relevantChildTamiId);
                if (qualifier != null) {
                    return getPrintableValue(qualifier, amiDictController.get().abstractTamiByAmi(qualifier), translateIfNeeded, toHtml);
                }
                AmiRef amiRef = amiBaseController.get().lastNotInvalidatedAmiRefByTamiId(amiBase, relevantChildTamiId);
                if (amiRef != null) {
                    return getPrintableValue(amiRef, amiDictController.get().abstractTamiByAmi(amiRef), translateIfNeeded, toHtml);
                }
                return "";
            }
        }
        AmiType type = tami.getType();
        switch (type) {
            case TIME_LIST:
                // Shows a count rather than the times: three split entries render as "3 <timesADay
                // translation>".
                String[] values = amiController.getSplitPattern().split(NullUtils.safeString(value));
                return String.format("%s %s", values.length, translationsController.getTranslation("timesADay")).trim();
            case TIME_UNIT:
                // An unrecognised unit string is kept as it is.
                TimingUnit u = TimingUnit.DAY.getEnum(value); // Does not matter which unit here, value for text is the same
                value = u == null ? value : translationsController.getTranslation(u.getTranslationKey());
                break;
            case BOOL:
                // Only "true", in any letter case, shows yes; every other string, including
                // malformed ones, shows no.
                value = translationsController.getTranslation(Boolean.parseBoolean(value) ? "li.yes" : "li.no");
                break;
            case DATE:
                // The date format follows the tami input type; any other input type is treated as
                // an ISO date and shown in the long format.
                if (AmiInputType.DATETIME.equals(tami.getInputType())) {
                    value = DateUtils.normalFormatFromIsoFormatDateTime(value, logger);
                } else if (AmiInputType.TIME.equals(tami.getInputType())) {
                    value = DateUtils.normalFormatFromFormatTime(value, logger);
                } else if (AmiInputType.YYYYMMM.equals(tami.getInputType())) {
                    value = DateUtils.yYYYMMMFormatFromFormatTime(value, logger);
                } else {
                    value = DateUtils.longFormatFromIsoFormatDate(value, logger);
                }
                break;
            case DOCUMENT:
                // Documents show the description qualifier, falling back to the filename
                // qualifier; a non-base ami, or a base with neither qualifier, gives "".
                AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
                if (amiBase == null) {
                    return "";
                }
                String filename = null;
                Qualifier description = amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, "qualifier.description");
                if (description != null) {
                    filename = description.getValue();
                }
                if (NullUtils.isStringEmpty(filename)) {
                    Qualifier filenameQ = amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, "qualifier.filename");
                    if (filenameQ != null) {
                        filename = filenameQ.getValue();
                    }
                }
                return filename == null ? "" : filename;
            case PICTURE:
                // A fixed, untranslated label; the picture value itself is not shown.
                return "picture";
            case ONE_SELECTION:
                // A single selection goes through the same split-and-translate path as a
                // multi-selection, joined with ", ".
                if (translateIfNeeded) {
                    value = getTranslatedValueForSelectionList(tami, value);
                }
                break;
            case AMIREF:
                return handleAmiRefDisplay(tami, ami);
            case MULTI_SELECTION:
                if (translateIfNeeded) {
                    // Colored alternately with the primary and secondary multi-selection text
                    // colors; toHtml only decides whether a line break follows each comma.
                    return getSpannableValueFromMultiSelection(new int[]{ContextCompat.getColor(context, R.color.textColorPrimaryMulti), ContextCompat.getColor(context, R.color.textColorSecondaryMulti)}, tami, value, toHtml);
                }
                break;
            // These types show the raw value.
            case NONE:
            case STRING:
            case NUMBER:
            case NOTE:
                break;
            default:
                // Any other type treats the value as a translation key when translation is
                // requested.
                if (translateIfNeeded) {
                    value = translationsController.getTranslation(value);
                }
        }

        return value;
    }

    /**
     * An ami that is not an AmiRef is logged as an InconsistentDataException and its raw value is
     * translated. Otherwise the referenced base is rendered; without one, the translated default
     * value is used, and "" when there is none.
     */
    private String handleAmiRefDisplay(AbstractTami tami, com.mirovan.android.library.datamodel.interfaces.AMI ami) {
        if (!(ami instanceof AmiRef)) {
            logger.logError(new InconsistentDataException(String.format("AbstractTami has type AmiRef but is not an AmiRef! tami: %s\n\tami: %s", tami, ami)), getClass());
            return translationsController.getTranslation(ami.getValue()); // fallback option
        }
        AmiRef amiRef = (AmiRef) ami;
        AmiBase amiBaseReferenced = amiRefController.get().getAmiBaseReferenced(amiRef);
        if (amiBaseReferenced != null) {
            return getPrintableValue(amiBaseReferenced);
        }
        // if not possible, get default text
        String defaultText = amiRef.getDefaultValue();
        if (!NullUtils.isStringEmpty(defaultText)) {
            return translationsController.getTranslation(defaultText);
        }
        return "";
    }

    /**
     * Looks up the tami for the entity and renders with translation and HTML on.
     */
    public String getPrintableValue(AMI ami) {
        return getPrintableValue(ami, amiDictController.get().abstractTamiByAmi(ami));
    }

    @NonNull
    public CharSequence getCharPrintableValueWithUnit(com.mirovan.android.library.datamodel.interfaces.AMI ami, AbstractTami tami) {
        // First check if it is a "marker MAIN" one
        Marker marker = markerController.get().markerById(tami, "marker.main");
        if (marker != null && tami instanceof Tami) {
            // yes => get the base tami AND the corresponding ami
            tami = amiDictController.get().childById((Tami) tami, marker.getValue());
            // Now lets get the qualifier or amibase corresponding to this tami id
            com.mirovan.android.library.datamodel.interfaces.AMI amiFromTamiId = null;
            AmiBase amiBase = NullUtils.safeCast(ami, AmiBase.class);
            if (amiBase != null) {
                if (tamiController.get().isQualifier(tami)) {
                    amiFromTamiId = amiBaseController.get().lastNotInvalidatedQualifierById(amiBase, tami.getId());
                } else if (tamiController.get().isAmiRef(tami)) {
                    amiFromTamiId = amiBaseController.get().lastNotInvalidatedAmiRefByTamiId(amiBase, tami.getId());
                }
            }
            // and call recursively
            return getPrintableValueWithUnit(amiFromTamiId, tami);
        }

        CharSequence printableValue = getCharPrintableValue(ami, amiDictController.get().abstractTamiByAmi(ami));
        String unit = NullUtils.trimToNull(getAmiBasePrintableUnitTextIfAny(ami, tami));
        if (unit == null) {
            return printableValue;
        }
        return printableValue + " " + unit;
    }

    @NonNull
    public String getPrintableValueWithUnit(com.mirovan.android.library.datamodel.interfaces.AMI ami, AbstractTami tami) {
        // Plain-text form of getCharPrintableValueWithUnit.
        return getCharPrintableValueWithUnit(ami, tami).toString();
    }

    public String getPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, boolean translate) {
        return getPrintableValue(ami, amiDictController.get().abstractTamiByAmi(ami), translate).toString();
    }

    public String getPrintableValueForFallBack(com.mirovan.android.library.datamodel.interfaces.AMI ami) {
        // Translated value, followed by a space and the unit when the unit is non-empty.
        AbstractTami tami = amiDictController.get().abstractTamiByAmi(ami);
        String valString = getPrintableValue(ami, tami, true).toString();

        String amiBasePrintableUnitTextIfAny = getAmiBasePrintableUnitTextIfAny(ami, tami);
        if (!NullUtils.isStringEmpty(amiBasePrintableUnitTextIfAny)) {
            valString = String.format("%s %s", valString, amiBasePrintableUnitTextIfAny);
        }
        return valString;
    }

    public String getPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, @Nullable AbstractTami tami) {
        return getPrintableValue(ami, tami, true).toString();
    }

    public CharSequence getCharPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, @Nullable AbstractTami tami) {
        return getCharPrintableValue(ami, tami, true);
    }

    public CharSequence getCharPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami, @Nullable AbstractTami tami, boolean toHtml) {
        return getPrintableValue(ami, tami, true, toHtml);
    }

    public Pattern getMultiSelectionPattern() {
        // Delegates so that splitting here matches the library controller's stored format.
        return amiController.getMultiSelectionPattern();
    }

    // Copies the DTO's attributes into the given qualifier
    public com.mirovan.android.datamodel.entities.Qualifier initializeEntityWithDto(com.mirovan.android.datamodel.entities.Qualifier entity, AmiQualDTO dto) {
        // Common fields come from the parent controller. The tami version arrives as text, and
        // Integer.parseInt throws NumberFormatException if it is null or not a number.
        super.initializeEntityWithDto(entity, dto);
        entity.setRegistrarCreatorId(dto.getRegistrarCreatorId());
        entity.setValue(dto.getValue());
        entity.setTamiId(dto.getTamiId());
        entity.setTamiVersion(Integer.parseInt(dto.getTamiVersion()));

        return entity;
    }

    // Copies the DTO's attributes into the given ami
    public com.mirovan.android.library.datamodel.interfaces.AMI initializeEntityWithDto(com.mirovan.android.library.datamodel.interfaces.AMI entity, A7ItemDTO dto) {

        // Throws ClassCastException unless the entity is this app's AMI entity class.
        AMI ami = (AMI) entity;
        ami.setUuid(dto.getId());
        entity.setCreationDate(dto.getCreationDate());
        entity.setCreatorId(dto.getCreatorDeviceId());
        entity.setRegistrarCreatorId(dto.getCreatorRegistrarId());
        ami.setModificationDateAndId(dto.getModificationDate(), dto.getModificatorDeviceId());
        // Invalidation data is copied only when the DTO has an invalidation date.
        if (dto.getInvalidationDate() != null) {
            ami.setInvalidationDateAndId(dto.getInvalidationDate(), dto.getInvalidatorDeviceId());
        }
        // Marked as already sent to the server, stamped with the current time.
        ami.setSentToServer(new Date());
        ami.setTamiId(dto.getKey());
        ami.setTamiVersion(dto.getVersion());
        ami.setValue(dto.getValue());
        ami.setFirstValue(false);

        return ami;
    }

    public String getPrintableValue(com.mirovan.android.library.datamodel.interfaces.AMI ami) {
        // Casts to the entity class and uses the overload that looks up the tami; other AMI
        // implementations throw ClassCastException.
        return getPrintableValue((AMI) ami);
    }
}
