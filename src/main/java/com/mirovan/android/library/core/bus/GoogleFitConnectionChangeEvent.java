/*
 * Immutable bus event reporting whether the Google Fit connection is active.
 */
package com.mirovan.android.library.core.bus;

import lombok.Value;

@Value
public class GoogleFitConnectionChangeEvent implements BusEvent{
    private boolean connectionActive;
}
