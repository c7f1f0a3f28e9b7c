package com.mirovan.fhir.v4;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.model.FhirResult;
import com.mirovan.fhir.common.model.SystemIdentifier;
import com.mirovan.fhir.v4.model.HealthData;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Resource;

/**
 * This class executes all the necessary operations on the FHIR resources.
 */
public interface FhirModule {
    /**
     * Obtain resources for a certain type from a bundle.
     * @param bundle FHIR resource (Bundle)
     * @param clazz class type (example Patient.class)
     * @param <T> resource type
     * @return list of resources for a given class
     */
    <T extends IBaseResource> List<T> bundleToResourceList(Bundle bundle, Class<T> clazz);

    /**
     * Convert an xml string into a given resource type.
     * @param converterHelper to log errors
     * @param xml xml string
     * @param clazz the resource class corresponding to the root element
     * @param <T> the resource class
     * @return the typed resource
     */
    <T extends IBaseResource> T xmlToResource(ConverterHelper converterHelper, String xml, Class<T> clazz);

    /**
     * Convert a json string into a given resource type.
     * @param converterHelper to log errors
     * @param json json string
     * @param clazz the resource class corresponding to the root element
     * @param <T> the resource class
     * @return the typed resource
     */
    <T extends IBaseResource> T jsonToResource(ConverterHelper converterHelper, String json, Class<T> clazz);

    /**
     * Convert a resource into xml string format
     * @param resource resource
     * @return XML string representation of the resource
     */
    String resourceToXml(Resource resource);

    /**
     * Convert a resource into json string format
     * @param resource resource
     * @return Json string representation of the resource
     */
    String resourceToJson(Resource resource);

    /**
     * Gets a list of all the patients on the FHIR server.
     * @param baseUrl base url to find the server
     * @param authToken token
     * @param errorHandler populated with any caught exception
     * @return list of patients
     * @throws ParserException to be caught and reported
     * @see #getFhirPatientHealthData(String, String, String, ErrorHandler)
     * to fetch specific data linked to a patient
     */
    List<Patient> getFhirPatients(String baseUrl, String authToken, ErrorHandler errorHandler) throws ParserException;

    /**
     * This method gathers all the FHIR resource information of the specified patient
     * and puts them in the {@link HealthData} object.
     * @param patientId patient id
     * @param authToken accessToken
     * @param patientServer base url of the server
     * @param errorHandler populated with any caught exception
     * @return health data for a patient
     * @throws ParserException to be caught and reported
     */
    HealthData getFhirPatientHealthData(String patientId, String authToken, String patientServer, ErrorHandler errorHandler) throws ParserException;

    /**
     * Gets the identifier for a given patient
     * @param patient FHIR patient
     * @return the identifier with the external site name and id if found
     */
    SystemIdentifier getIdentifierForPatient(Patient patient);

    /**
     * Gets the A7Items from fhir resource.
     * @param converterHelper to log converter errors
     * @param resource resource
     * @param parentName name to set as parent
     * @return converted FHIR resource represented in A7Items
     * @throws ParserException to be caught and reported
     */
    List<A7ItemFileMapDTO> getA7ItemsFromFhir(ConverterHelper converterHelper, BaseResource resource, String parentName) throws ParserException;

    /**
     * This is the stream variant of getA7ItemsFromFhirXml(ConverterHelper, String). The bytes of
     * is are decoded with charset. It also declares IOException, because reading the stream can
     * fail.
     */
    List<FhirResult> getA7ItemsFromFhirXml(ConverterHelper converterHelper, InputStream is, Charset charset) throws ParserException, IOException;

    /**
     * Creates the A7Items with the updated user from the FHIR Xml content.
     * @param converterHelper to log converter errors
     * @param fhirXml xml
     * @return {@link FhirResult} generated from the converted resource
     * @throws ParserException to be caught and reported
     */
    List<FhirResult> getA7ItemsFromFhirXml(ConverterHelper converterHelper, String fhirXml) throws ParserException;

    /**
     * Creates the A7Items with the updated user from the HealthData.
     * @param converterHelper to log converter errors
     * @param healthData to be fetched
     * @return {@link FhirResult} generated from the fetched data
     * @throws Exception to be caught and reported
     */
    FhirResult getFhirResultFromHealthData(ConverterHelper converterHelper, HealthData healthData) throws Exception;

    /**
     * Like the other conversion methods, this declares ParserException, which callers catch and
     * report.
     */
    List<A7ItemDTO> getA7ItemsEhrAndNamespace(ConverterHelper converterHelper, String a7EhrNamespace) throws ParserException;
}
