/*
 * Converter for medication resources whose result always carries an empty item list. convert
 * builds the DTO and its list, hands MedicationStatement resources to convertStatement, and
 * returns the DTO as built for every other resource type.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.helper.FhirParserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.MedicationStatement;

public class MedicationConverter implements IConverter {
    private final static String MEDICATION_ID = "medicationId";
    private final static String MEDICATION_TEXT = "medicationForm";
    private final static String MEDICATION_FORM = "medicationText";
    private final FhirParserHelper fHIRParserHelper;

    public MedicationConverter(FhirParserHelper fhirParserHelper) {
        this.fHIRParserHelper = fhirParserHelper;
    }

    @Override
    public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T baseResource, String ownerId) throws ParserException {
        // The list is attached to the DTO before dispatch, so convertStatement reads that same
        // list back through getA7ItemDTO.
        A7ItemFileMapDTO fileMapDto = new A7ItemFileMapDTO();
        List<A7ItemDTO> A7ItemDTOList = new ArrayList<>();
        fileMapDto.setA7ItemDTO(A7ItemDTOList);

        // Only MedicationStatement is dispatched. A MedicationRequest falls through to the empty
        // DTO like any other type.
        if (baseResource instanceof MedicationStatement) {
            return convertStatement(converterHelper, (MedicationStatement) baseResource, ownerId, fileMapDto);
        }

        return fileMapDto;
    }

    // Adds nothing; returns the given DTO unchanged
    private A7ItemFileMapDTO convertOrder(ConverterHelper converterHelper, MedicationRequest medication, String ownerId, A7ItemFileMapDTO fileMapDto) throws ParserException {
        List<A7ItemDTO> A7ItemDTOList = fileMapDto.getA7ItemDTO();
        Date now = new Date();
        return fileMapDto;
    }

    // Adds nothing; returns the given DTO unchanged
    private A7ItemFileMapDTO convertStatement(ConverterHelper converterHelper, MedicationStatement medication, String ownerId, A7ItemFileMapDTO fileMapDto) throws ParserException {
        // Reads back the list that convert attached. Nothing is added, so the caller receives that
        // empty list.
        List<A7ItemDTO> A7ItemDTOList = fileMapDto.getA7ItemDTO();
        Date now = new Date();
        return fileMapDto;
    }
}
