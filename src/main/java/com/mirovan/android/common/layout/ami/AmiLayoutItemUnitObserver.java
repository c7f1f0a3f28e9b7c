/*
 * Stores a changed unit item on its dependent AmiLayoutItem and asks the adapter to redraw that
 * item's row.
 */
package com.mirovan.android.common.layout.ami;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class AmiLayoutItemUnitObserver implements Observer<AmiLayoutItemChange> {

    private final FlexibleAdapter<?> adapter;
    private AmiLayoutItem item;

    public AmiLayoutItemUnitObserver(FlexibleAdapter<?> adapter, AmiLayoutItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onChanged(@Nullable AmiLayoutItemChange amiLayoutItemChange) {
        if (amiLayoutItemChange == null) {
            return;
        }

        this.item.setUnitItem(amiLayoutItemChange.getAmiLayoutItem());

        // A negative position means the item is not currently in the adapter, so no redraw is
        // requested; the unit is still stored on the item.
        final int position = adapter.getGlobalPositionOf(item);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

}
