package com.mirovan.server.api.dto.mobile.partner.scenario;

import lombok.Data;

import java.io.Serializable;

/**
 * A key/value parameter of a scenario step.
 */
@Data
public class PartnershipScenarioStepPropertyReadDTO implements Serializable {

    private String id;
    private String key;
    private String value;
}
