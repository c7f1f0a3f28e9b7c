package com.mirovan.server.api.dto.mobile.partner.scenario;

/**
 * Renaming a constant changes the strings name() returns and valueOf() accepts.
 */
public enum ServiceType {
    //Service is Partner
    PARTNER,
    //Service is Scenario
    SCENARIO
}
