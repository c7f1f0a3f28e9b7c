/*
 * Immutable marker built through a Lombok builder; fields not set on the builder default to null,
 * false or zero.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict;

import com.mirovan.android.library.datamodel.interfaces.dict.Marker;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class MarkerImpl implements Marker {
    private static final long serialVersionUID = 1L;
    String id;
    String value;
    boolean mandatory;
    int index;
}
