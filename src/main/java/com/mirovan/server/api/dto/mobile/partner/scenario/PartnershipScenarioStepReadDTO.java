package com.mirovan.server.api.dto.mobile.partner.scenario;

import lombok.Data;

import java.io.Serializable;
import java.util.Set;

/**
 * One step of a partner's opt-in or opt-out scenario, run in the order of its index on the side
 * named by executionSide.
 */
@Data
public class PartnershipScenarioStepReadDTO implements Serializable {

    private String id;
    private int index;
    private String type;
    private String executionSide;
    private Set<PartnershipScenarioStepPropertyReadDTO> properties;
}
