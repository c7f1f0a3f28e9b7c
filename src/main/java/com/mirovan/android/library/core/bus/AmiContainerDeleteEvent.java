/*
 * Immutable bus event naming one container uuid; null throws on construction.
 */
package com.mirovan.android.library.core.bus;

import lombok.NonNull;
import lombok.Value;

@Value
public class AmiContainerDeleteEvent implements BusEvent {
    private @NonNull String amiContainerUuid;
}
