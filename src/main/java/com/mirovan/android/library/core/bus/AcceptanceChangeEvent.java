/*
 * Immutable bus event listing affected user uuids; a null list throws at construction.
 */
package com.mirovan.android.library.core.bus;

import java.util.List;

import lombok.NonNull;
import lombok.Value;

@Value
public class AcceptanceChangeEvent implements BusEvent {
    private @NonNull List<String> andamanUserUuids;
    private boolean deletion;
}
