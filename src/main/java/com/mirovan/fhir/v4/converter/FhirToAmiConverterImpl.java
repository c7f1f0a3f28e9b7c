/*
 * Parses FHIR R4 JSON or XML into resources and converts them into A7ItemFileMapDTO objects,
 * choosing one converter per concrete resource type. A Bundle is unpacked entry by entry and a
 * list is handled resource by resource. In both cases the per-resource results are merged by
 * Helper into one DTO. The converters are built once in the constructor and all share the same
 * FhirParserHelper. Unsupported types are reported to the ConverterHelper's error handler instead
 * of stopping the run.
 */
package com.mirovan.fhir.v4.converter;

import ca.uhn.fhir.parser.IParser;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.converter.resource.AllergyIntoleranceConverter;
import com.mirovan.fhir.v4.converter.resource.AttachmentConverter;
import com.mirovan.fhir.v4.converter.resource.ConditionConverter;
import com.mirovan.fhir.v4.converter.resource.DocumentConverter;
import com.mirovan.fhir.v4.converter.resource.IConverter;
import com.mirovan.fhir.v4.converter.resource.ImmunizationConverter;
import com.mirovan.fhir.v4.converter.resource.MedicationConverter;
import com.mirovan.fhir.v4.converter.resource.ObservationConverter;
import com.mirovan.fhir.v4.converter.resource.PatientConverter;
import com.mirovan.fhir.v4.converter.resource.PractitionerConverter;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.fhir.v4.helper.Helper;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.MessageHeader;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;

public class FhirToAmiConverterImpl implements FhirToAmiConverter {

	private final IParser jsonParser;
	private final IParser xmlParser;

	private final IConverter allergyIntoleranceConverter;
	private final IConverter immunizationConverter;
	private final IConverter medicationConverter;
	private final IConverter observationConverter;
	private final IConverter patientConverter;
	private final IConverter practitionerConverter;
	private final IConverter documentConverter;
	private final IConverter conditionConverter;

	private final Helper helper;

	/**
	 * A single AttachmentConverter instance is created here and handed to both the observation and
	 * the document converters.
	 */
	public FhirToAmiConverterImpl(FhirParserHelper fhirParserHelper, Helper helper, IParser jsonParser, IParser xmlParser) {
		this.helper = helper;

		this.jsonParser = jsonParser;
		this.xmlParser = xmlParser;

		AttachmentConverter attachmentConverter = new AttachmentConverter(fhirParserHelper);
		this.allergyIntoleranceConverter = new AllergyIntoleranceConverter(fhirParserHelper);
		this.immunizationConverter = new ImmunizationConverter(fhirParserHelper);
		this.medicationConverter = new MedicationConverter(fhirParserHelper);
		this.observationConverter = new ObservationConverter(attachmentConverter, fhirParserHelper);
		this.patientConverter = new PatientConverter(fhirParserHelper);
		this.practitionerConverter = new PractitionerConverter(fhirParserHelper);
		this.documentConverter = new DocumentConverter(attachmentConverter, fhirParserHelper);
		this.conditionConverter = new ConditionConverter(fhirParserHelper);
	}

	@Override
	public BaseResource parseXML(String source) {
		return (BaseResource) xmlParser.parseResource(source);
	}

	@Override
	public BaseResource parseJSON(String source) {
		return (BaseResource) jsonParser.parseResource(source);
	}

	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T parsedFHIRResource, String userName) throws ParserException {
		List<A7ItemFileMapDTO> amiDTOList = new ArrayList<>();

		if (parsedFHIRResource instanceof Bundle) {
			Bundle bundle = (Bundle) parsedFHIRResource;
			for (Bundle.BundleEntryComponent entry : bundle.getEntry()) {
				NullUtils.safeAddToCollectionIfNotNull(amiDTOList, convertResource(converterHelper, entry.getResource(), userName));
			}
			// merge all object without losing any information
			return helper.mergeA7ItemFileMapDTO(amiDTOList);
		} else {
			return convertResource(converterHelper, parsedFHIRResource, userName);
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BaseResource> A7ItemFileMapDTO convertResource(ConverterHelper converterHelper, T resource, String userName) throws ParserException {
		if (resource instanceof Patient) {
			return patientConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof AllergyIntolerance) {
			return allergyIntoleranceConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof Observation) {
			return observationConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof Immunization) {
			return immunizationConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof MedicationStatement || resource instanceof MedicationRequest) {
			return medicationConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof DocumentReference) {
			return documentConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof MessageHeader) {
			// General information; ignore
			return null;
		} else if (resource instanceof Practitioner) {
			return practitionerConverter.convert(converterHelper, resource, userName);
		} else if (resource instanceof Condition) {
			return conditionConverter.convert(converterHelper, resource, userName);
		} else {
			// A null resource, such as a bundle entry without one, returns null without recording
			// an error.
			if (resource != null) {
				converterHelper.getErrorHandler().addError(new ParserException("Could not parse resourceType " + resource.getClass().getName() + ". Converter not found"));
			}
			return null;
		}
	}

	@Override
	public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, List<T> fhirResourceLst, String userName) throws ParserException {
		List<A7ItemFileMapDTO> a7ItemFileMapDTOLst = new ArrayList<>();

		for (BaseResource resource : NullUtils.safeLoop(fhirResourceLst)) {
			NullUtils.safeAddToCollectionIfNotNull(a7ItemFileMapDTOLst, convert(converterHelper, resource, userName));
		}

		return helper.mergeA7ItemFileMapDTO(a7ItemFileMapDTOLst);
	}
}
