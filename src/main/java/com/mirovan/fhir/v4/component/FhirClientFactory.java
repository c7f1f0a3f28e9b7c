/*
 * Creates a HAPI FHIR annotation-driven client proxy for one base endpoint from the given context,
 * with pretty printing switched off.
 */
package com.mirovan.fhir.v4.component;

import ca.uhn.fhir.context.FhirContext;

public class FhirClientFactory {

	public FhirRestfulClient createFhirRestfulClient(FhirContext fhirContext, String fhirEndpoint) {
		FhirRestfulClient fhirRestfulClient = fhirContext.newRestfulClient(FhirRestfulClient.class, fhirEndpoint);
		fhirRestfulClient.setPrettyPrint(false);
		return fhirRestfulClient;
	}
}
