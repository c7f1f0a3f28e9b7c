package com.mirovan.android.common.ui.adapter;

import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;

import java.util.List;

/**
 * The item lists of a filterable adapter: the current items, which the adapter starts with and
 * which a text filter runs over, the items fully visible without a filter, and all items.
 */
public class FilterableLists {

    public interface FilterableListHolder {
        FilterableLists getLists();
    }

    private final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> currentItems;
    private final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> fullVisibleItems;
    private final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> allItems;

    public FilterableLists(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> currentItems,
                           List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> fullVisibleItems,
                           List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> allItems) {
        this.currentItems = currentItems;
        this.fullVisibleItems = fullVisibleItems;
        this.allItems = allItems;
    }

    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getCurrentItems() {
        return currentItems;
    }

    public List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getFullVisibleItems() {
        return fullVisibleItems;
    }
}
