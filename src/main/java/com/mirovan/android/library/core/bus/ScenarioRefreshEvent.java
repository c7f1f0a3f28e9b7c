/*
 * Immutable bus event reporting a scenario refresh outcome, pairing partner and scenario DTOs with
 * a success flag; Lombok supplies getters, equality over all three fields and toString.
 */
package com.mirovan.android.library.core.bus;

import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Simple event notifying the result of a scenario refresh
 */
@Getter
@EqualsAndHashCode
@ToString
public final class ScenarioRefreshEvent implements BusEvent {
    private final ServiceDTO partner;
    private final ServiceDTO scenario;
    private final boolean success;

    /**
     * Either DTO may be passed as null, since nothing here checks them.
     */
    public ScenarioRefreshEvent(ServiceDTO partner, ServiceDTO scenario, boolean success) {
        this.partner = partner;
        this.scenario = scenario;
        this.success = success;
    }
}
