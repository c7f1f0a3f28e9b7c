/*
 * Loads every resource of one supported type by fetching a first search Bundle from the client and
 * then following each bundle's "next" link until a page has none. The first page and all later
 * pages are collected in order into one list. Helper.bundleListToResourceList then casts the
 * entries of all pages to the requested type. Only Patient, Observation, AllergyIntolerance and
 * Immunization are supported, and any other class raises a ParserException before anything is
 * fetched.
 */
package com.mirovan.fhir.v4.helper;

import ca.uhn.fhir.rest.client.api.IRestfulClient;
import ca.uhn.fhir.rest.param.ReferenceParam;

import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.v4.component.FhirRestfulClient;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;

public class FhirLoadHelperImpl implements FhirLoadHelper {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IBaseResource> List<T> getFullResourceList(FhirRestfulClient fhirRestfulClient, String patientId, Class<T> resource)
            throws ParserException {
        Bundle baseBundle;
        // The patient id is wrapped as a reference search parameter, which the Patient branch does
        // not use.
        ReferenceParam pid = new ReferenceParam(patientId);
        if (resource.equals(Patient.class)) {
            baseBundle = fhirRestfulClient.getPatientBundle();
        } else if (resource.equals(Observation.class)) {
            baseBundle = fhirRestfulClient.getPatientObservationBundle(pid);
        } else if (resource.equals(AllergyIntolerance.class)) {
            baseBundle = fhirRestfulClient.getPatientAllergyIntoleranceBundle(pid);
        } else if (resource.equals(Immunization.class)) {
            baseBundle = fhirRestfulClient.getPatientImmunizationBundle(pid);
        } else {
            throw new ParserException("ResourceList of " + resource.getName() + " can not be loaded");
        }

        // A mutable list is needed because the recursion appends later pages to it.
        List<Bundle> bundleList = Stream.of(baseBundle).collect(Collectors.toList());
        loadBundleRecursively(fhirRestfulClient, baseBundle, bundleList);
        return Helper.bundleListToResourceList(bundleList, resource);

    }

    /**
     * Appends each page that follows the given one, one recursive call per page, and stops at the
     * first page without a next link.
     */
    private void loadBundleRecursively(FhirRestfulClient fhirRestfulClient, Bundle baseBundle, List<Bundle> bundleList) {
        Bundle.BundleLinkComponent nextLink = baseBundle.getLink("next");
        if (nextLink != null) {
            Reference nextRef = new Reference();
            // The link URL points to the next page, which is itself a Bundle
            nextRef.setReference(nextLink.getUrl());
            nextRef.setType("Bundle");
            // The Reference was just created and holds no resource, so this branch always fetches
            // the page from the link URL.
            Bundle nextBundle = nextRef.getResource() == null ? (Bundle) loadResource(fhirRestfulClient, nextRef.getReference(), nextRef.getType()) :
                    (Bundle) nextRef.getResource();
            bundleList.add(nextBundle);
            loadBundleRecursively(fhirRestfulClient, nextBundle, bundleList);
        }

    }


    @SuppressWarnings("unchecked")
    private IBaseResource loadResource(IRestfulClient client,
                                       String id, String type) {
        // The type name is resolved to its model class through the client's FhirContext, and the
        // URL is fetched as that class. The URL then becomes the resource id.
        IBaseResource resource = (IBaseResource) client.fetchResourceFromUrl(client.getFhirContext()
                        .getResourceDefinition(type).getImplementingClass(),
                id);
        resource.setId(id);
        return resource;
    }
}
