package com.mirovan.android.library.core.bus;

/**
 * Marker interface for events posted on the bus.
 */
public interface BusEvent {
}
