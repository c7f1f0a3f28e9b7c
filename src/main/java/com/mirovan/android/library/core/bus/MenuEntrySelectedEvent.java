/*
 * Immutable bus event carrying the selected menu entry as a string.
 */
package com.mirovan.android.library.core.bus;

import lombok.Value;

@Value
public class MenuEntrySelectedEvent implements BusEvent {

    private String menuEntry;
}
