/*
 * Lombok data holder for one result: destination email, timestamp, a string-to-string file map and
 * A7 item DTOs.
 */
package com.mirovan.fhir.common.model;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class FhirResult {

    private String destinationEmail;

    private Date timestamp;

    private Map<String, String> fileMap;

    private List<A7ItemDTO> a7Items;
}
