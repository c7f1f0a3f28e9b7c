/*
 * Lombok data holder that groups JSON text by resource kind: one patient string, a string list for
 * each other kind, and a string-to-string documents map.
 */
package com.mirovan.fhir.common.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class HealthDataJson {
    /**
     * A single string, unlike every other resource field here, which holds a list.
     */
    private String jsonPatient;

    private List<String> jsonAllergyIntoleranceList;

    private List<String> jsonConditionList;

    private List<String> jsonDocumentReferenceList;

    private List<String> jsonImmunizationList;

    private List<String> jsonMedicationList;

    private List<String> jsonMedicationOrderList;

    private List<String> jsonMedicationStatementList;

    private List<String> jsonObservationList;

    private List<String> jsonPractitionerList;

    private List<String> jsonProvenanceList;

    private Map<String, String> jsonDocumentsMap;
}
