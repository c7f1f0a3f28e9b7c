/*
 * Lombok data holder for a routing outcome: destination strings, a date, and reference strings.
 */
package com.mirovan.fhir.common.converter.routing;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RoutingResult {

    private List<String> destinationList;

    private Date date;

    private List<String> referenceList;
}
