/*
 * Contract for parsing raw FHIR JSON or XML into resources and for turning one resource, a bundle
 * or a list of them into a single merged A7ItemFileMapDTO.
 */
package com.mirovan.fhir.v4.converter;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;

import java.util.List;

import org.hl7.fhir.r4.model.BaseResource;

public interface FhirToAmiConverter {

	<T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, List<T> fHIRResourceLst, String userName) throws ParserException;

	<T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper converterHelper, T parsedFHIRResource, String userName) throws ParserException;

	/**
	 * The result can be passed straight to either convert method.
	 */
	BaseResource parseJSON(String jsonString);

	BaseResource parseXML(String xmlString);

}
