/*
 * Bundles a required Patient with lists of FHIR R4 resources grouped by type, plus a string-keyed
 * map of nested Document entries. Lombok @Data generates accessors, equals, hashCode, toString and
 * a constructor taking only the final patient.
 */
package com.mirovan.fhir.v4.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NonNull;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;
import org.hl7.fhir.r4.model.Provenance;

@Data
public class HealthData {
	@NonNull
	private final Patient patient;
	private List<AllergyIntolerance> allergyIntoleranceList;
    private List<Condition> conditionList;
    private List<DocumentReference> documentReferenceList;
    private List<Immunization> immunizationList;
    private List<MedicationRequest> medicationRequestList;
    private List<MedicationStatement> medicationStatementList;
    private List<Observation> observationList;
    /**
     * This list starts empty, but the other lists and the map stay null until set.
     */
    private List<Practitioner> practitionerList = new ArrayList<>();
    private List<Provenance> provenanceList;
    
    private Map<String, Document> documentsMap;
    
    /**
     * Mutable holder for a url, its content and an exception message, each possibly null.
     */
    @Data
    public static class Document {
    	private String url;
    	private String content;
    	private String exceptionMessage;
    }
}
