/*
 * Bus event carrying a list of uuid strings and its source; Lombok's generated constructor rejects
 * a null source.
 */
package com.mirovan.android.library.core.bus;

import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public final class InvitatonSentEvent implements BusEvent {

    private final List<String> andamanUserUuids;
    @NonNull private final EventSource source;

}
