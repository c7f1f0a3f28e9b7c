/*
 * Serializable Lombok bean with a service's opt-in data (URLs, opt-in and opt-out step sets,
 * status, opt-in type) plus display fields such as picture, partner logo and description.
 */
package com.mirovan.server.api.dto.mobile.partner.scenario;

import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Set;

/**
 * Equals and hashCode use only key, so a Set keeps just one of two services that share a key.
 */
@Data
@EqualsAndHashCode(of = "key")
public class ServiceDTO implements Serializable {

    private String type;
    private String key;
    private boolean repeatable;
    private URL optInUrl;
    private URI contentUrl;
    private Set<PartnershipScenarioStepReadDTO> optInSteps;
    private Set<PartnershipScenarioStepReadDTO> optOutSteps;
    private OptInStatusDTO optInStatus;
    private URL pictureUrl;
    private URL partnerLogoUrl;
    private String partnerKey;
    private String description;
    private String keyAdService;
    private String contentUrlAddService;
    private String optInType;

}
