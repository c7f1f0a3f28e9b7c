/*
 * Declares parser operations on top of AmiCreator: building LOINC item lists, deriving ids and
 * UUIDs for resources, elements, sub-paths and references, and reading text and codes from a
 * CodeableConcept.
 */
package com.mirovan.fhir.v4.helper;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.data.AmiCreator;
import com.mirovan.external.exception.ParserException;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Reference;

public interface FhirParserHelper extends AmiCreator {

    List<A7ItemDTO> createAmiLoinc(String sourceId, String sourceType, String loinc, Date itemDate, String value) throws ParserException;

    String createMultiIdForResource(IBaseResource resource);

    String createMultiIdForElement(Element element);

    String createMultiIdForSubResource(IBaseResource resource, String path, String index);

    String createUuidForRefResource(Reference reference, String value);

    String createUuidForCodeableConcept(CodeableConcept codeableConcept);

    String getValueForCodeableConcept(CodeableConcept codeableConcept);

    /**
     * Returns a pair of coding system URL on the left and code on the right, chosen by a fixed
     * order of systems.
     */
    Pair<String, String> getCodeByPreference(CodeableConcept codeableConcept);

    String getAndaman7Code(CodeableConcept codeableConcept);

    String getLoincCode(CodeableConcept codeableConcept);

    String getSnomedCode(CodeableConcept codeableConcept);
}
