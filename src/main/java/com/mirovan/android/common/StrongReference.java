/*
 * Mutable single-value holder; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.mirovan.android.common;

import lombok.Data;

@Data
public class StrongReference<T> {
    private T value;

    public StrongReference(){}

    public StrongReference(T value) {
        this.value = value;
    }
}
