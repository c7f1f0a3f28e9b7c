/*
 * Immutable class-and-tag pair; the private constructor leaves the Lombok builder as the creation
 * path.
 */
package com.mirovan.android.library.core.bus;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Builder
@Value
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class EventSource {
    private Class<?> clazz;
    private String tag;
}
