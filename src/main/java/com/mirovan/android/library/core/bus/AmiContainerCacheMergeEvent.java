/*
 * Immutable bus event naming source cache uuids merged into one destination; null fields throw.
 */
package com.mirovan.android.library.core.bus;

import java.util.List;

import lombok.NonNull;
import lombok.Value;

@Value
public class AmiContainerCacheMergeEvent implements BusEvent {
    private @NonNull List<String> sourceCacheUuids;
    private @NonNull String destinationCacheUuid;
}
