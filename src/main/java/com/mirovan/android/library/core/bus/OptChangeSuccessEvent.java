package com.mirovan.android.library.core.bus;

import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

import lombok.Value;

/**
 * Simple event notifying that opt change was successful
 */
@Value
public class OptChangeSuccessEvent implements BusEvent {
    private ServiceDTO serviceDTO;
}
