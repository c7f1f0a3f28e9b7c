/*
 * Lombok bean holding a section key, an add-service key and content URL, and the services listed
 * under it.
 */
package com.mirovan.server.api.dto.mobile.partner.scenario;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Equality and hashing compare only key and ignore the services list.
 */
@Data
@EqualsAndHashCode(of = "key")
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioSectionDTO {

    private String key;
    private String keyAdService;
    private String contentUrlAddService;
    private List<ServiceDTO> services;

}
