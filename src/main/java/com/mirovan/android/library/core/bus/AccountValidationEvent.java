/*
 * Immutable value object carrying one validated flag, with Lombok-generated accessors.
 */
package com.mirovan.android.library.core.bus;

import lombok.Value;

@Value
public class AccountValidationEvent {
    private boolean validated;
}
