/*
 * Declares the REST operations of a HAPI FHIR R4 annotation-driven client. The proxy built from it
 * turns each call into an HTTP read or search against the endpoint it was created for. Overloads
 * for one resource differ only in their parameters: no argument searches all instances, an @Count
 * argument caps the page size through the _count parameter, and a patient argument filters on the
 * patient search parameter. Methods returning List give the resources of the response directly,
 * while those returning Bundle keep the whole search bundle and so must name the resource in
 * @Search(type).
 */
package com.mirovan.fhir.v4.component;

import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.annotation.Count;
import ca.uhn.fhir.rest.annotation.IdParam;
import ca.uhn.fhir.rest.annotation.Read;
import ca.uhn.fhir.rest.annotation.RequiredParam;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.client.api.IBasicClient;
import ca.uhn.fhir.rest.param.ReferenceParam;

import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.DiagnosticReport;
import org.hl7.fhir.r4.model.IdType;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.IntegerType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;

public interface FhirRestfulClient extends IBasicClient {

	@Search
	List<Patient> getPatientList();

	@Search
	List<Patient> getPatientList(@Count IntegerType theCount);

	/**
	 * Sends the value as the Patient family search parameter, and the server decides how names
	 * match it.
	 */
	@Search
	List<Patient> getPatientListByFamily(@RequiredParam(name = Patient.SP_FAMILY) StringDt theFamily);

	/**
	 * Reads a single Patient by id, a GET on Patient/{id}, rather than running a search.
	 */
	@Read
	Patient getPatientById(@IdParam IdType id);

	@Search(type = Patient.class)
	Bundle getPatientBundle();

	@Search
	AllergyIntolerance getOneAllergyIntoleranceListByPatient(
			@RequiredParam(name = AllergyIntolerance.SP_PATIENT) IdType patientId);

	@Search
	List<AllergyIntolerance> getAllergyIntoleranceListByPatientId(
			@RequiredParam(name = AllergyIntolerance.SP_PATIENT) IdType patientId);

	/**
	 * Takes a ReferenceParam rather than an IdType, so the caller can pass a full reference such
	 * as Patient/123 as the patient parameter.
	 */
	@Search
	List<AllergyIntolerance> getAllergyIntoleranceListByPatientRef(
			@RequiredParam(name = AllergyIntolerance.SP_PATIENT) ReferenceParam patientRef);

	/**
	 * Same filter as the list variant, but the search bundle is returned as is, with paging links
	 * and entries.
	 */
	@Search(type = AllergyIntolerance.class)
	Bundle getPatientAllergyIntoleranceBundle(@RequiredParam(name = AllergyIntolerance.SP_PATIENT) ReferenceParam patientReference);

	@Search
	List<Immunization> getImmunizationList();

	@Search
	List<Immunization> getImmunizationList(@Count IntegerType theCount);

	/**
	 * Overload that filters immunizations by the patient search parameter. It is told apart from
	 * the other overloads only by its parameter type.
	 */
	@Search
	List<Immunization> getImmunizationList(@RequiredParam(name = Immunization.SP_PATIENT) ReferenceParam patient);

	@Search(type = Immunization.class)
	Bundle getImmunizationBundle();

	@Search(type = Immunization.class)
	Bundle getImmunizationBundle(@Count IntegerType theCount);

	@Search(type = Immunization.class)
	Bundle getPatientImmunizationBundle(@RequiredParam(name = Immunization.SP_PATIENT) ReferenceParam patientReference);

	@Search
	List<Observation> getObservationList();

	@Search
	List<Observation> getObservationList(@RequiredParam(name = Observation.SP_PATIENT) ReferenceParam patient);

	@Search
	List<Observation> getObservationList(@Count IntegerType theCount);

	@Search(type = Observation.class)
	Bundle getPatientObservationBundle(@RequiredParam(name = Observation.SP_PATIENT) ReferenceParam patientReference);

	@Search(type = Observation.class)
	Bundle getObservationBundle();

	@Search(type = Observation.class)
	Bundle getObservationBundle(@RequiredParam(name = Observation.SP_PATIENT) ReferenceParam patientReference);

	@Search(type = Observation.class)
	Bundle getObservationBundle(@Count IntegerType theCount);

	/**
	 * Only a count-limited form exists for diagnostic reports, so the caller must always supply a
	 * page size.
	 */
	@Search(type = DiagnosticReport.class)
	Bundle getDiagnosticReportBundle(@Count IntegerType theCount);

}
