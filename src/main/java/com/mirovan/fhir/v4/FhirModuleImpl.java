/*
 * Converts HL7 FHIR R4 resources into A7 item DTOs and file maps, and loads patient data from
 * remote FHIR servers. A single FhirContext is configured once in the constructor and backs every
 * REST client, parser and the validator. For XML input, the text is validated, parsed, converted,
 * and then wrapped in one FhirResult per routing destination, or in a single result when there is
 * no message header. For patient health data, a bearer-token client fetches the records, each
 * resource is converted under one ehrId, and the pieces are merged into a single FhirResult.
 * Converters, helpers and parsers are built fresh on each call from the ConverterHelper passed in.
 */
package com.mirovan.fhir.v4;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.parser.LenientErrorHandler;
import ca.uhn.fhir.rest.client.api.IRestfulClientFactory;
import ca.uhn.fhir.rest.client.api.ServerValidationModeEnum;
import ca.uhn.fhir.rest.client.interceptor.BearerTokenAuthInterceptor;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.converter.IdentifierService;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.converter.routing.RoutingResult;
import com.mirovan.fhir.common.model.FhirResult;
import com.mirovan.fhir.common.model.SystemIdentifier;
import com.mirovan.fhir.common.validation.Validator;
import com.mirovan.fhir.common.validation.ValidatorImpl;
import com.mirovan.fhir.v4.component.FhirClientFactory;
import com.mirovan.fhir.v4.component.FhirRestfulClient;
import com.mirovan.fhir.v4.converter.FhirToAmiConverter;
import com.mirovan.fhir.v4.converter.FhirToAmiConverterImpl;
import com.mirovan.fhir.v4.converter.routing.MessageHeaderProcessor;
import com.mirovan.fhir.v4.converter.routing.MessageHeaderProcessorImpl;
import com.mirovan.fhir.v4.helper.FhirLoadHelper;
import com.mirovan.fhir.v4.helper.FhirLoadHelperImpl;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.fhir.v4.helper.FhirParserHelperImpl;
import com.mirovan.fhir.v4.helper.HelperImpl;
import com.mirovan.fhir.v4.model.HealthData;
import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.IdType;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;
import org.hl7.fhir.r4.model.Resource;

/**
 * Implementation of the FhirModule interface.
 */
public class FhirModuleImpl implements FhirModule {
	/**
	 * Shared context whose client-factory and parser settings, made in the constructor, apply to
	 * every client and parser this class creates.
	 */
	private final FhirContext fhirContext;
	/**
	 * Built on the same context, and used to check XML before parsing in both
	 * getA7ItemsFromFhirXml(String) and xmlToResource.
	 */
	private final Validator validator;
	
	/**
	 * Constructor for FhirModuleImpl
	 */
	public FhirModuleImpl() {
		super();
		// The R4 context matches the org.hl7.fhir.r4 model classes used throughout.
		fhirContext = FhirContext.forR4();

		IRestfulClientFactory factory = fhirContext.getRestfulClientFactory();
		// NEVER stops clients from fetching the server's capability statement before their first
		// request.
		factory.setServerValidationMode(ServerValidationModeEnum.NEVER);
		// All three timeouts are in milliseconds, so 10000 gives ten seconds each for getting a
		// pooled connection, connecting, and waiting on a socket read.
		factory.setConnectionRequestTimeout(10000);
		factory.setConnectTimeout(10000);
		factory.setSocketTimeout(10000);

		LenientErrorHandler errorHandler = new LenientErrorHandler();
		// With this setting, an invalid element value is reported through the lenient handler
		// instead of aborting the parse.
		errorHandler.setErrorOnInvalidValue(false);
		fhirContext.setParserErrorHandler(errorHandler);

		validator = new ValidatorImpl(fhirContext);
	}

	@Override
	public List<FhirResult> getA7ItemsFromFhirXml(ConverterHelper converterHelper, InputStream inputStream,
			Charset charset) throws ParserException, IOException {
		// Reads the whole stream into memory with the given charset and leaves the stream open, so
		// the caller still owns and must close it.
		final String xmlString = IOUtils.toString(inputStream, charset);
		return getA7ItemsFromFhirXml(converterHelper, xmlString);
	}

	@Override
	public List<A7ItemFileMapDTO> getA7ItemsFromFhir(ConverterHelper converterHelper, BaseResource resource, String ehrId)
			throws ParserException {
		// Wrapping the single converted map in a list lets getFhirResultFromHealthData addAll the
		// result for every resource the same way.
		final List<A7ItemFileMapDTO> a7ItemFileMapDTOList = new ArrayList<>();
		final FhirParserHelper fhirParserHelper = new FhirParserHelperImpl(converterHelper);
		final HelperImpl a7Helper = new HelperImpl();
		// Each call builds its own converter, with a compact JSON parser and a pretty-printing XML
		// parser.
		final FhirToAmiConverter converter = new FhirToAmiConverterImpl(fhirParserHelper, a7Helper, newJsonParser(), newXmlParser());
		final A7ItemFileMapDTO a7ItemFileMapDTO = converter.convert(converterHelper, resource, ehrId);
		NullUtils.safeAddToCollectionIfNotNull(a7ItemFileMapDTOList, a7ItemFileMapDTO);
		return a7ItemFileMapDTOList;
	}

	@Override
	public List<A7ItemDTO> getA7ItemsEhrAndNamespace(ConverterHelper converterHelper, String ehrId) throws ParserException {
		final FhirParserHelper fhirParserHelper = new FhirParserHelperImpl(converterHelper);
		return fhirParserHelper.createEhrAndNamespaceAmis(ehrId);
	}

	/**
	 * A new client is created per call, and the interceptor adds the token as a Bearer
	 * Authorization header on every request it sends.
	 */
	private FhirRestfulClient getClient(String authToken, String baseUrl) {
		final FhirClientFactory fhirClientFactory = new FhirClientFactory();
		final FhirRestfulClient client = fhirClientFactory.createFhirRestfulClient(fhirContext, baseUrl);
		final BearerTokenAuthInterceptor authInterceptor = new BearerTokenAuthInterceptor();
		authInterceptor.setToken(authToken);
		client.getInterceptorService().registerInterceptor(authInterceptor);
		return client;
	}

	@Override
	public List<Patient> getFhirPatients(String baseUrl, String accessToken, ErrorHandler errorHandler)
			throws ParserException {
		final FhirRestfulClient client = getClient(accessToken, baseUrl);
		final FhirLoadHelper fhirLoadHelper = new FhirLoadHelperImpl();
		return fhirLoadHelper.getFullResourceList(client, null, Patient.class);
	}

	@Override
	public HealthData getFhirPatientHealthData(String fhirPatientId, String baseUrl, String accessToken, ErrorHandler errorHandler)
			throws ParserException {
		final FhirRestfulClient client = getClient(accessToken, baseUrl);
		final FhirLoadHelper fhirLoadHelper = new FhirLoadHelperImpl();

		// The patient is fetched first; if it cannot be found, a ParserException is thrown before
		// any resource lists are loaded.
		final Patient patient = client.getPatientById(new IdType(fhirPatientId));
		if (patient == null) {
			throw new ParserException("Could not get Patient " + fhirPatientId);
		}

		HealthData healthData = new HealthData(patient);
		// Only observations, allergy intolerances and immunizations are loaded here, each filtered
		// by the patient id; the other HealthData lists are not set in this method.
		healthData.setObservationList(fhirLoadHelper.getFullResourceList(client, fhirPatientId, Observation.class));
		healthData.setAllergyIntoleranceList(fhirLoadHelper.getFullResourceList(client, fhirPatientId, AllergyIntolerance.class));
		healthData.setImmunizationList(fhirLoadHelper.getFullResourceList(client, fhirPatientId, Immunization.class));
		return healthData;
	}

	@Override
	public SystemIdentifier getIdentifierForPatient(Patient patient) {
		// Precondition: the patient needs at least one identifier, because get(0) on an empty list
		// throws IndexOutOfBoundsException. Only the first identifier is used, even when several
		// are present.
		final Identifier firstIdentifier = patient.getIdentifier().get(0);
		final String externalId = firstIdentifier.getValue();
		// The identifier's system URI is used as the external site.
		final String externalSite = firstIdentifier.getSystem();
		return new SystemIdentifier(externalId, externalSite);
	}

	@Override
	public FhirResult getFhirResultFromHealthData(ConverterHelper converterHelper, HealthData healthData)
			throws Exception {
		final IdentifierService identifierService = converterHelper.getIdentifierService();
		final FhirParserHelper fhirParserHelper = new FhirParserHelperImpl(converterHelper);

		final Collection<A7ItemFileMapDTO> a7ItemFileMapCollection = new ArrayList<>();
		final Patient patient = healthData.getPatient();

		// Find the ehrId for this Patient
		final SystemIdentifier identifier = getIdentifierForPatient(patient);
		final String externalId = identifier.getExternalId();
		final String externalSite = identifier.getSanitizedExternalSiteName();
		// The ehrId is looked up by external id plus sanitized site. If none exists, a new id is
		// created from the patient and registered, so later runs for the same identifier reuse it.
		String ehrId = identifierService.getEhrId(externalId, externalSite);
		if (ehrId == null) {
			ehrId = fhirParserHelper.createMultiIdForResource(patient);
			identifierService.createEhrId(externalId, externalSite, ehrId, converterHelper.getDestinationRegistrar(),
					converterHelper.getDeviceId());
		}

		// The EHR and namespace items go into their own map, added first, ahead of the patient and
		// the other resources in the merge input.
		final A7ItemFileMapDTO firstA7ItemFileMap = new A7ItemFileMapDTO();
		firstA7ItemFileMap.setA7ItemDTO(getA7ItemsEhrAndNamespace(converterHelper, ehrId));
		a7ItemFileMapCollection.add(firstA7ItemFileMap);
		a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, patient, ehrId));

		// Every resource type is converted with the same ehrId, so all items end up under one
		// record; each resource adds zero or one map to the collection.
		for (final Observation observation : NullUtils.safeLoop(healthData.getObservationList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, observation, ehrId));
		}

		for (final AllergyIntolerance allergyIntolerance : NullUtils.safeLoop(healthData.getAllergyIntoleranceList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, allergyIntolerance, ehrId));
		}

		for (final Immunization immunization : NullUtils.safeLoop(healthData.getImmunizationList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, immunization, ehrId));
		}

		for (final MedicationRequest medicationRequest : NullUtils.safeLoop(healthData.getMedicationRequestList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, medicationRequest, ehrId));
		}

		for (final MedicationStatement medicationStatement : NullUtils.safeLoop(healthData.getMedicationStatementList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, medicationStatement, ehrId));
		}

		for (final DocumentReference documentReference : NullUtils.safeLoop(healthData.getDocumentReferenceList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, documentReference, ehrId));
		}

		for (final Practitioner practitioner : NullUtils.safeLoop(healthData.getPractitionerList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, practitioner, ehrId));
		}

		for (final Condition condition : NullUtils.safeLoop(healthData.getConditionList())) {
			a7ItemFileMapCollection.addAll(getA7ItemsFromFhir(converterHelper, condition, ehrId));
		}

		final HelperImpl helper = new HelperImpl();
		// Every collected map is combined into one. The result carries no destination email and is
		// stamped with the current time.
		final A7ItemFileMapDTO mergedA7ItemFileMapDTO = helper.mergeA7ItemFileMapDTO(a7ItemFileMapCollection);
		final FhirResult convertFhirResult = new FhirResult();
		convertFhirResult.setA7Items(mergedA7ItemFileMapDTO.getA7ItemDTO());
		convertFhirResult.setFileMap(mergedA7ItemFileMapDTO.getFileMap());
		convertFhirResult.setTimestamp(new Date());
		return convertFhirResult;
	}

	@Override
	public List<FhirResult> getA7ItemsFromFhirXml(ConverterHelper converterHelper, String xmlString)
			throws ParserException {
		final List<FhirResult> convertFhirResultList = new ArrayList<>();

		// Invalid XML throws here, instead of returning an empty list as the null-conversion case
		// below does.
		if (!validator.isXMLValid(converterHelper, xmlString)) {
			throw new ParserException("Error: XML is not valid");
		}

		final FhirParserHelper fhirParserHelper = new FhirParserHelperImpl(converterHelper);
		final HelperImpl a7Helper = new HelperImpl();
		final FhirToAmiConverter converter = new FhirToAmiConverterImpl(fhirParserHelper, a7Helper, newJsonParser(), newXmlParser());
		final MessageHeaderProcessor messageHeaderProcessor = new MessageHeaderProcessorImpl();

		final BaseResource resource = converter.parseXML(xmlString);
		// No ehrId is passed in when converting standalone XML.
		final A7ItemFileMapDTO a7ItemFileMapDTO = converter.convert(converterHelper, resource, null);

		// If the converter produces nothing, the caller gets an empty list rather than an
		// exception.
		if (a7ItemFileMapDTO == null) {
			return convertFhirResultList;
		}

		// With a message header, one result is built per routing destination, all sharing the same
		// item list and file map plus the routing timestamp. For example, two destinations give
		// two results that differ only in email, and no destinations give an empty list.
		if (messageHeaderProcessor.hasMessageHeader(resource)) {
			final RoutingResult routingResult = messageHeaderProcessor.getRoutingResult(converterHelper, resource);
			for (final String destinationEmail : NullUtils.safeLoop(routingResult.getDestinationList())) {
				final FhirResult convertFhirResult = new FhirResult();
				convertFhirResult.setA7Items(a7ItemFileMapDTO.getA7ItemDTO());
				convertFhirResult.setDestinationEmail(destinationEmail);
				convertFhirResult.setFileMap(a7ItemFileMapDTO.getFileMap());
				convertFhirResult.setTimestamp(routingResult.getDate());
				convertFhirResultList.add(convertFhirResult);
			}
		} else {
			// Without a header, a single result is returned with no destination email and the
			// current time.
			final FhirResult convertFhirResult = new FhirResult();
			convertFhirResult.setA7Items(a7ItemFileMapDTO.getA7ItemDTO());
			convertFhirResult.setFileMap(a7ItemFileMapDTO.getFileMap());
			convertFhirResult.setTimestamp(new Date());
			convertFhirResultList.add(convertFhirResult);
		}

		return convertFhirResultList;
	}

	@Override
	public String resourceToXml(Resource resource) {
		// XML output is pretty-printed, while resourceToJson produces compact JSON, following the
		// two parser factories below.
		return newXmlParser().encodeResourceToString(resource);
	}

	@Override
	public String resourceToJson(Resource resource) {
		return newJsonParser().encodeResourceToString(resource);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IBaseResource> T jsonToResource(ConverterHelper converterHelper, String jsonString, Class<T> clazz) {
		// Unlike xmlToResource, JSON input is not validated first. If the parsed resource is not
		// of type clazz, the cast throws ClassCastException.
		return clazz.cast(newJsonParser().parseResource(jsonString));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IBaseResource> T xmlToResource(ConverterHelper converterHelper, String xmlString, Class<T> clazz) {
		// Invalid XML returns null here, whereas getA7ItemsFromFhirXml throws on the same check,
		// so callers must handle null.
		if (validator.isXMLValid(converterHelper, xmlString)) {
			return clazz.cast(newXmlParser().parseResource(xmlString));
		} else {
			return null;
		}
	}

	@Override
	public <T extends IBaseResource> List<T> bundleToResourceList(Bundle bundle, Class<T> clazz) {
		final List<T> list = new ArrayList<>();
		// A bundle without entries gives an empty list. Each entry's resource is cast to clazz, so
		// a bundle of mixed types throws ClassCastException at the first mismatch, while a null
		// entry resource is added as null.
		if (bundle.hasEntry()) {
			for (final Bundle.BundleEntryComponent bundleEntryComponent : bundle.getEntry()) {
				list.add(clazz.cast(bundleEntryComponent.getResource()));
			}
		}

		return list;
	}

	/**
	 * A fresh parser on each call keeps parser settings and state from being shared between calls.
	 */
	private IParser newJsonParser() {
		final IParser parser = fhirContext.newJsonParser();
		parser.setPrettyPrint(false);
		return parser;
	}

	private IParser newXmlParser() {
		final IParser parser = fhirContext.newXmlParser();
		parser.setPrettyPrint(true);
		return parser;
	}
}
