package com.mirovan.android.library.core.bus;

import java.util.List;

import lombok.Value;

/**
 * Event carrying the items selected by the user.
 */
@Value
public class MultiSelectEvent implements BusEvent {

    private List<String> selectedItems;
}
