/*
 * Declares how to tell whether an R4 resource carries a message header and how to turn that header
 * into a routing result.
 */
package com.mirovan.fhir.v4.converter.routing;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.fhir.common.converter.routing.RoutingResult;

import org.hl7.fhir.r4.model.BaseResource;

public interface MessageHeaderProcessor {

    boolean hasMessageHeader(BaseResource resource);

    RoutingResult getRoutingResult(ConverterHelper converterHelper, BaseResource resource);
}
