/*
 * Extracts routing data from R4 MessageHeader resources, whether they stand alone or sit inside a
 * Bundle. hasMessageHeader only checks whether a header is present. getRoutingResult builds one
 * RoutingResult per header, holding the header's destination endpoints and focus reference
 * strings. A bundled header also takes the bundle timestamp as its date. Results for several
 * headers in one bundle are combined by Helper.mergeRoutingResults, and problems are recorded on
 * the converter helper's error handler instead of being thrown.
 */
package com.mirovan.fhir.v4.converter.routing;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.converter.routing.RoutingResult;
import com.mirovan.fhir.v4.helper.Helper;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.MessageHeader;
import org.hl7.fhir.r4.model.Reference;

public class MessageHeaderProcessorImpl implements MessageHeaderProcessor {

    /**
     * Only top-level bundle entries are inspected, so a header inside a nested bundle is not
     * found.
     */
    public boolean hasMessageHeader(BaseResource resource) {
        if (resource instanceof Bundle) {
            for (Bundle.BundleEntryComponent entry : ((Bundle) resource).getEntry()) {
                if (entry.getResource() instanceof MessageHeader) {
                    return true;
                }
            }
            return false;
        } else {
            return resource instanceof MessageHeader;
        }
    }

    public RoutingResult getRoutingResult(ConverterHelper converterHelper, BaseResource resource) {
        if (resource instanceof Bundle) {
            List<RoutingResult> routingResultList = new ArrayList<>();
            Bundle bundle = (Bundle) resource;
            for (Bundle.BundleEntryComponent entry : bundle.getEntry()) {
                if (entry.getResource() instanceof MessageHeader) {
                    routingResultList.add(processMessageHeader(converterHelper, (MessageHeader) entry.getResource(), bundle));
                }
            }
            // A bundle without header entries passes an empty array, so the merge returns empty
            // lists and no date, and no error is recorded for that case.
            return Helper.mergeRoutingResults(routingResultList.toArray(new RoutingResult[0]));
        } else if (resource instanceof MessageHeader) {
            // A standalone header has no bundle, so its result never carries a date.
            return processMessageHeader(converterHelper, (MessageHeader) resource);
        } else {
            converterHelper.getErrorHandler().addError(new ParserException("MessageHeader not found"));
            // Callers receive null after the error is recorded and must check for it.
            return null;
        }
    }

    private RoutingResult processMessageHeader(ConverterHelper converterHelper, MessageHeader messageHeader) {
        return processMessageHeader(converterHelper, messageHeader, null);
    }

    /**
     * bundle may be null and only supplies the date. A destination without an endpoint is skipped,
     * as is a focus without a reference string.
     */
    private RoutingResult processMessageHeader(ConverterHelper converterHelper, MessageHeader messageHeader, Bundle bundle) {
        RoutingResult result = new RoutingResult();
        List<String> destinationList = new ArrayList<>();
        List<String> referenceList = new ArrayList<>();
        if (messageHeader.hasDestination()) {
            for (MessageHeader.MessageDestinationComponent destination : messageHeader.getDestination()) {
                if (destination.hasEndpoint()) {
                    destinationList.add(destination.getEndpoint());
                }
            }
        }
        if (destinationList.isEmpty()) {
            // The error is recorded but processing goes on, so the result still holds an empty
            // destination list.
            converterHelper.getErrorHandler().addError(new ParserException("Could not determinate destinationList in MessageHeader"));
        }
        result.setDestinationList(destinationList);

        if (bundle != null && bundle.hasTimestamp()) {
            result.setDate(bundle.getTimestamp());
        }

        if (messageHeader.hasFocus()) {
            for (Reference reference : NullUtils.safeLoop(messageHeader.getFocus())) {
                if (reference.hasReference()) {
                    referenceList.add(reference.getReference());
                }
            }
        }
        // Set even without focus entries: Helper.mergeRoutingResults reads it.
        result.setReferenceList(referenceList);

        return result;

    }


}
