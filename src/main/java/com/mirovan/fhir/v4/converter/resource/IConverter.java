/*
 * One-method contract for turning a FHIR resource, a helper and a content base id into items plus
 * an optional file map; each implementation casts the resource to its own type.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;

import org.hl7.fhir.r4.model.BaseResource;

@FunctionalInterface
public interface IConverter {

	/**
	 * Converts a FHIR resource object to A7ItemFileMapDTO
	 */
	<T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper helper, T resource, String contentBaseId) throws ParserException;
}
