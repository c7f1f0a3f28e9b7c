/*
 * Immutable event on an item's LiveData pairing the changed item with a forced-refresh flag;
 * equality considers only the item.
 */
package com.mirovan.android.common.layout.ami;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;
import lombok.experimental.Accessors;

@Value
@Accessors(prefix = {""})
@EqualsAndHashCode(of = {"amiLayoutItem"})
@ToString
public class AmiLayoutItemChange {
    private final AmiLayoutItem amiLayoutItem;
    private final boolean forceRefresh;

    public AmiLayoutItemChange(AmiLayoutItem amiLayoutItem, boolean forceRefresh) {
        this.amiLayoutItem = amiLayoutItem;
        this.forceRefresh = forceRefresh;
    }
}
