/*
 * Turns an FHIR R4 Observation into A7 items. It first reduces the value[x] choice to one string
 * and, for quantities, a unit, then builds items from a LOINC code or, failing that, from the code
 * returned by getAndaman7Code. With a LOINC code, createAmiLoinc builds the items and the
 * AMI-typed one receives the unit qualifier. Otherwise a base item and a date qualifier are built
 * here. Ambiguous values and effective-date errors are recorded on the ConverterHelper's
 * ErrorHandler instead of being thrown. The nested ValueWithUnit renders a Quantity as text for
 * the quantity, range and ratio forms.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.server.api.constant.TamiConstants;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

import org.hl7.fhir.exceptions.FHIRException;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Quantity;

import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.safeAddToCollectionIfNotNull;
import static com.mirovan.utils.NullUtils.safeGetFirst;
import static com.mirovan.utils.NullUtils.safeString;
import static com.mirovan.utils.NullUtils.trimToNull;

public class ObservationConverter implements IConverter {

    private final AttachmentConverter attachmentConverter;

    private final FhirParserHelper fHIRParserHelper;

    public ObservationConverter(AttachmentConverter attachmentConverter, FhirParserHelper fhirParserHelper) {
        this.attachmentConverter = attachmentConverter;
        this.fHIRParserHelper = fhirParserHelper;
    }

    @Override
    public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T baseResource, String ownerId) throws ParserException {
        converterHelper.getUriResolver();
        ErrorHandler errorHandler = converterHelper.getErrorHandler();
        A7ItemFileMapDTO fileMapDto = new A7ItemFileMapDTO();

        Map<String, String> fileMap = new HashMap<>();
        List<A7ItemDTO> A7ItemDTOList = new ArrayList<>();
        Observation observation = (Observation) baseResource;
        // Null when the observation has no code or the helper returns null, and a null here
        // selects the fallback branch below.
        String loinc = observation.hasCode() ? fHIRParserHelper.getLoincCode(observation.getCode()) : null;

        // Starts empty rather than null, so the isStringEmpty check below skips item creation when
        // no branch sets a value.
        String value = "";
        String unit = null;
        // Counts the value forms present. Each branch overwrites value, and the check after the
        // branches turns more than one form into an error instead of letting the last one win.
        int totalValueCount = 0;
        try {
            if (observation.hasValueStringType()) {
                ++totalValueCount;
                value = observation.getValueStringType().getValue();
            }

            if (observation.hasValueQuantity()) {
                // A quantity without a number gives null from ValueWithUnit.from and is not
                // counted, leaving value empty. A quantity of 5.0 with code "mg" sets value to
                // "5.0" and unit to "mg".
                ValueWithUnit valueWithUnit = ValueWithUnit.from(observation.getValueQuantity());
                if (valueWithUnit != null) {
                    ++totalValueCount;
                    value = valueWithUnit.getValue();
                    unit = valueWithUnit.getUnit();
                }
            }

            if (observation.hasValuePeriod()) {
                Date start = observation.getValuePeriod().getStart();
                Date end = observation.getValuePeriod().getEnd();
                // A period is used only when both ends exist and start is strictly before end;
                // otherwise it is neither counted nor stored. The text reads "from <start> to
                // <end>" in a fixed US-locale pattern.
                if (start != null && end != null && start.before(end)) {
                    ++totalValueCount;
                    SimpleDateFormat format = DateUtils.getFormatter("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
                    String formattedLow = format.format(start);
                    String formattedHigh = format.format(end);
                    value = String.format("from %s to %s", formattedLow, formattedHigh);
                }
            }

            if (observation.hasValueRange()) {
                // A range is counted even when neither bound has a value, but value is set only
                // when the high bound has one, so a low-only range leaves value empty. Each bound
                // is its number followed directly by its unit text, and the bounds are joined by "
                // - ".
                ++totalValueCount;
                Quantity high = observation.getValueRange().getHigh();
                Quantity low = observation.getValueRange().getLow();
                StringBuilder stringBuilder = new StringBuilder();
                ValueWithUnit lowValueWithUnit = ValueWithUnit.from(low);
                if (lowValueWithUnit != null) {
                    stringBuilder.append(lowValueWithUnit.getValue());
                    stringBuilder.append(safeString(lowValueWithUnit.getUnit()));
                }
                stringBuilder.append(" - ");
                ValueWithUnit highValueWithUnit = ValueWithUnit.from(high);
                if (highValueWithUnit != null) {
                    stringBuilder.append(highValueWithUnit.getValue());
                    stringBuilder.append(safeString(highValueWithUnit.getUnit()));
                    value = stringBuilder.toString();
                }
            }

            if (observation.hasValueRatio()) {
                // Counted the same way as a range: it always counts, and the value is stored only
                // when the denominator has one, joined to the numerator by " / ".
                ++totalValueCount;
                Quantity numerator = observation.getValueRatio().getNumerator();
                Quantity denominator = observation.getValueRatio().getDenominator();
                StringBuilder stringBuilder = new StringBuilder();
                ValueWithUnit numeratorWithUnit = ValueWithUnit.from(numerator);
                if (numeratorWithUnit != null) {
                    stringBuilder.append(numeratorWithUnit.getValue());
                    stringBuilder.append(safeString(numeratorWithUnit.getUnit()));
                }
                ValueWithUnit denominatorWithUnit = ValueWithUnit.from(denominator);
                if (denominatorWithUnit != null) {
                    stringBuilder.append(" / ");
                    stringBuilder.append(denominatorWithUnit.getValue());
                    stringBuilder.append(safeString(denominatorWithUnit.getUnit()));
                    value = stringBuilder.toString();
                }
            }

            if (observation.hasValueDateTimeType()) {
                ++totalValueCount;
                value = observation.getValueDateTimeType().primitiveValue();
            }

            if (observation.hasValueTimeType()) {
                ++totalValueCount;
                value = observation.getValueTimeType().getValue();
            }

            if (observation.hasValueSampledData()) {
                ++totalValueCount;
                value = observation.getValueSampledData().getData();
            }

            if (observation.hasValueCodeableConcept()) {
                // Counted even without codings. Only the code of the first coding becomes the
                // value; its display and system are not kept.
                ++totalValueCount;
                CodeableConcept codeableConcept = observation.getValueCodeableConcept();
                if (codeableConcept.hasCoding()) {
                    Coding coding = safeGetFirst(codeableConcept.getCoding());
                    if (coding != null && coding.hasCode()) {
                        value = coding.getCode();
                    }
                }
            }

            // Both this and the catch below return the DTO as first created, so no item list or
            // file map is set on it.
            if (totalValueCount > 1) {
                errorHandler.addError(new ParserException("Observation Value is not well-defined or ambiguous"));
                return fileMapDto;
            }
        } catch (FHIRException ex) {
            errorHandler.addError(new ParserException("Can not get Observation Value", ex));
            return fileMapDto;
        }

        // The resource-based id is shared by whichever branch builds the item.
        String observationUUID = fHIRParserHelper.createMultiIdForResource(observation);
        if (!isStringEmpty(value)) {
            A7ItemDTO observationItem = null;
            // Occasionally we do not have loinc code
            if (loinc != null) {
                try {
                    // getEffectiveDateTimeType throws FHIRException when effective holds a Period
                    // or another type. The catch then records an error and this branch adds no
                    // items.
                    Date date = observation.hasEffective() ? observation.getEffectiveDateTimeType().getValue() : null;
                    List<A7ItemDTO> retList = fHIRParserHelper.createAmiLoinc(ownerId, observationUUID, loinc, date, value);
                    for (A7ItemDTO a7Item : retList) {
                        // The first AMI-typed item is the anchor for the unit qualifier. If none
                        // matches, the unit is dropped, but every returned item is still kept.
                        if (TamiConstants.AMI_TYPE.equals(a7Item.getType())) {
                            observationItem = a7Item;
                            break;
                        }
                    }
                    A7ItemDTOList.addAll(retList);
                } catch (FHIRException ex) {
                    errorHandler.addError(new ParserException("Error while getting effectiveDateTime in Observation for loinc code", ex));
                }
            } else {
                // In case we do not have a loinc code, we will try to create an AMI item
                String observationAndaman7Code = observation.hasCode() ? fHIRParserHelper.getAndaman7Code(observation.getCode()) : null;
                // With neither a LOINC code nor this code, the observation yields no item even
                // though it has a value.
                if (observationAndaman7Code != null) {
                    Date now = new Date();
                    observationItem = fHIRParserHelper.createAmiBase(ownerId, observationUUID, observationAndaman7Code, value, now);
                    safeAddToCollectionIfNotNull(A7ItemDTOList, observationItem);
                    try {
                        // Here the base item is already in the list, so an effective of another
                        // type loses only the date qualifier. A null date adds no qualifier.
                        Date date = observation.hasEffective() ? observation.getEffectiveDateTimeType().getValue() : null;
                        if (date != null) {
                            String dateString = DateUtils.isoFormatDate(date);
                            safeAddToCollectionIfNotNull(A7ItemDTOList, fHIRParserHelper.createAmiQualifier
                                    (observationItem, fHIRParserHelper.createUuidForQualifier(observationItem, "qualifier.date", dateString), "qualifier.date", dateString, now));
                        }
                    } catch (FHIRException ex) {
                        errorHandler.addError(new ParserException("Error while getting effectiveDateTime in Observation for no loinc code", ex));
                    }
                }
            }

            // unit value
            if (observationItem != null && !isStringEmpty(unit)) {
                // Needs an anchor item and a non-empty unit, and a unit is only set by the
                // quantity branch.
                safeAddToCollectionIfNotNull(A7ItemDTOList, fHIRParserHelper.createAmiQualifier
                        (observationItem, fHIRParserHelper.createUuidForQualifier(observationItem, "qualifier.unit", unit), "qualifier.unit", unit, new Date()));
            }
        }

        fileMapDto.setA7ItemDTO(A7ItemDTOList);
        // fileMap is never filled in this method, so callers receive an empty map on this path.
        fileMapDto.setFileMap(fileMap);
        return fileMapDto;
    }

    /**
     * Immutable pair of a quantity's plain-decimal value text and its unit text, created through
     * from.
     */
    @Getter
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    private static final class ValueWithUnit {

        private final String value;
        @NonNull
        private final String unit;

        public static ValueWithUnit from(Quantity quantity) {
            String value;
            String unit;
            // A null quantity, an empty one or one without a value yields null, which callers
            // treat as "no value".
            if (quantity == null || quantity.isEmpty() || !quantity.hasValue()) {
                return null;
            } else {
                // toPlainString avoids exponent notation, so a value of 1E+3 is written as 1000.
                value = quantity.getValue().toPlainString();
                // The coded unit is preferred, and the readable unit is used only when the code is
                // absent or trims to null. For example, no code and unit "kg" gives "kg".
                unit = quantity.hasCode() ? trimToNull(quantity.getCode()) : null;
                unit = unit == null && quantity.hasUnit() ? trimToNull(quantity.getUnit()) : unit;
            }
            return new ValueWithUnit(value, NullUtils.safeString(unit));
        }

    }
}
