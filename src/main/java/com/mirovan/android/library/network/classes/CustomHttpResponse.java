/*
 * Pairs an HTTP status with a typed body; Lombok @Data adds accessors.
 */
package com.mirovan.android.library.network.classes;

import com.mirovan.android.library.network.enums.HttpStatus;

import lombok.Data;

@Data
public final class CustomHttpResponse<T> {
    private final HttpStatus status;
    private final T entity;
}
