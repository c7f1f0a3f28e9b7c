/*
 * Groups static routing and bundle utilities with one abstract merge method, which HelperImpl
 * supplies. That single abstract method is what lets the interface carry @FunctionalInterface.
 * mergeRoutingResults combines routing results from several headers, and bundleListToResourceList
 * flattens paged bundles into one typed list.
 */
package com.mirovan.fhir.v4.helper;

import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.fhir.common.converter.routing.RoutingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.Bundle;

@FunctionalInterface
public interface Helper {

    /**
     * Lists are concatenated in argument order with duplicates kept, and the date becomes the
     * latest non-null one. For inputs dated d1 and later d2, d2 is kept, and no arguments give
     * empty lists and a null date. Each input must return non-null lists, since addAll rejects
     * null.
     */
    static RoutingResult mergeRoutingResults(RoutingResult... routingResults) {
        RoutingResult result = new RoutingResult();
        List<String> destinationList = new ArrayList<>();
        List<String> referenceList = new ArrayList<>();

        result.setReferenceList(referenceList);
        result.setDestinationList(destinationList);

        Arrays.stream(routingResults).forEachOrdered(routingResult -> {
            destinationList.addAll(routingResult.getDestinationList());
            referenceList.addAll(routingResult.getReferenceList());
            Date routingResultDate = routingResult.getDate();
            Date resultDate = result.getDate();
            if (routingResultDate != null && (resultDate == null || resultDate.before(routingResultDate))) {
                result.setDate(routingResult.getDate());
            }

        });

        return result;
    }

    static <T extends IBaseResource> List<T> bundleListToResourceList(List<Bundle> bundleList, Class<T> resourceType) {
        List<T> resourceList = new ArrayList<>();
        for (Bundle currentBundle : bundleList) {
            for (Bundle.BundleEntryComponent currentEntry : currentBundle.getEntry()) {
                // Each entry must hold an instance of resourceType or the cast throws
                // ClassCastException. An entry with no resource adds null, because Class.cast
                // accepts null.
                resourceList.add(resourceType.cast(currentEntry.getResource()));
            }
        }
        return resourceList;
    }

    A7ItemFileMapDTO mergeA7ItemFileMapDTO(Collection<A7ItemFileMapDTO> contentList);

}
