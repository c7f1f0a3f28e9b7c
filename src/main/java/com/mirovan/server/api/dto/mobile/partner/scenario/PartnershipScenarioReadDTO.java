package com.mirovan.server.api.dto.mobile.partner.scenario;

import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.net.URI;
import java.net.URL;
import java.util.Set;

/**
 * Equality and hash code use only key, so two scenarios with the same key but different status or
 * steps count as equal. A set keeps just one of them, and changing key after insertion breaks
 * lookup.
 */
@Data
@EqualsAndHashCode(of = "key")
public class PartnershipScenarioReadDTO {

    /**
     * Unique identifier for a scenario
     */
    private String key;

    /**
     * Repeatable is used to specify if the scenario can be opt-in several times.
     */
    private boolean repeatable;

    /**
     * URL used for the opt-in of the scenario
     */
    private URL optInUrl;

    /**
     * URL which describes the scenario
     */
    private URI contentUrl;

    /**
     * Set of steps which needs to be executed in order to opt-in for a scenario
     */
    private Set<PartnershipScenarioStepReadDTO> optInSteps;

    /**
     * Set of steps executed when the user wants to opt-out from a scenario.
     */
    private Set<PartnershipScenarioStepReadDTO> optOutSteps;

    /**
     * Status of the scenario for a specific user
     */
    private OptInStatusDTO optInStatus;

    /**
     * Type of the opt-in
     */
    private String optInType;

}
