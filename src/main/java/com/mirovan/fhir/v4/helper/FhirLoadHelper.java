/*
 * Declares a single generic method that loads the complete list of resources of one type for a
 * patient through a FhirRestfulClient.
 */
package com.mirovan.fhir.v4.helper;

import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.component.FhirRestfulClient;

import java.util.List;

import org.hl7.fhir.instance.model.api.IBaseResource;

@FunctionalInterface
public interface FhirLoadHelper {

    <T extends IBaseResource> List<T> getFullResourceList(FhirRestfulClient fhirRestfulClient, String patientId, Class<T> resource) throws ParserException;

}
