/*
 * Immutable bus event pairing a list item with the ServiceDTO it shows, posted for an opt-out of
 * that service.
 */
package com.mirovan.android.common.bus;

import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.library.core.bus.BusEvent;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

import lombok.Value;

/**
 * Event for opting out of a service.
 */
@Value
public class OptOutEvent implements BusEvent {
    DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item;
    ServiceDTO serviceDTO;
}
