/*
 * A FlexibleAdapter list item that shows the reminder_item_add layout and calls
 * OnAddItemListenner.addItem when its front view is tapped.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

import lombok.NonNull;

public class AmiBaseTimingAddItem extends DefaultFlexibleItem<AmiBaseTimingAddItem.AmiBaseTimingAddItemViewHolder>{

    private OnAddItemListenner listenner;

    public AmiBaseTimingAddItem(@NonNull OnAddItemListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reminder_item_add;
    }

    @Override
    public AmiBaseTimingAddItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Passes false as stickyHeader to the holder's constructor.
        return new AmiBaseTimingAddItemViewHolder(view, adapter, false);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AmiBaseTimingAddItemViewHolder holder, int position, List<Object> payloads) {
        // The click listener is set again on each bind and replaces the previous one, so a
        // recycled holder calls this item's listener.
        holder.getFrontView().setOnClickListener(view-> listenner.addItem());
    }

    public static class AmiBaseTimingAddItemViewHolder extends DefaultFlexibleViewHolder {
        public AmiBaseTimingAddItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }

    /**
     * Callback with no arguments, so the item passes nothing about which row was tapped.
     */
    public interface OnAddItemListenner {
        void addItem();
    }
}
