/*
 * Immutable key and value pair; its Lombok-generated constructor rejects a null key or value.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;

import lombok.NonNull;
import lombok.Value;

@Value
public class AdditionalInfoBuffer {
    @NonNull AdditionalInfoKey key;
    @NonNull String value;
}
