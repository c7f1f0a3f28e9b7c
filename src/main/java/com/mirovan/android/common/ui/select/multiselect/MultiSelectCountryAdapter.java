/*
 * Selectable country list adapter built on the same pattern as the generic multi-select adapter.
 * Every country becomes one row in a single flat list, with no see-more footer or custom item. A
 * click toggles selection without touching any count. The right icon removes a row, and select()
 * forces a row on. A locked copy of the country models answers getSelectedItems.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.FilterableLists;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.select.FilterableSelectAdapter;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectCountryAdapter extends FilterableSelectAdapter {

    private List<MultiSelectCountryItem> allMultiSelectItems;
    private final Object allMultiSelectItemsLock = new Object();

    private MultiSelectCountryAdapter(MultiSelectCountryDialog filterFragment, final List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNewEmptyItem) {
        // One list fills all three FilterableLists slots, so filtering always works on every
        // country.
        super(filterFragment, items, getNewEmptyItem, null, new FilterableLists(items, items, items));
    }

    public static MultiSelectCountryAdapter makeAdapter(final Context context, List<MultiSelectCountryItem> items, final MultiSelectCountryDialog filterFragment, final FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNewEmptyItem) {
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items2 = new ArrayList<>();
        MultiSelectClickListener listener = new MultiSelectClickListener(new FlexibleListenerHelper(), null, filterFragment);
        int color = getColorForIcons(context);
        for (MultiSelectCountryItem item : NullUtils.safeLoop(items)) {
            // The clear icon is given as the custom icon. The unselected icon comes from the
            // item's own flag.
            items2.add(new FlexibleMultiSelectCountryItem(item, listener, color, R.drawable.ic_clear_24dp));
        }
        MultiSelectCountryAdapter adapter = new MultiSelectCountryAdapter(filterFragment, items2, getNewEmptyItem);
        // Keeps a separate copy of the models, which later removals and selection queries use.
        adapter.setAllMultiSelectCountryItems(NullUtils.safeArrayListCopy(items));
        listener.setAdapter(adapter);
        adapter.addListener(listener);

        return adapter;
    }

    public void setAllMultiSelectCountryItems(List<MultiSelectCountryItem> allItems) {
        synchronized (allMultiSelectItemsLock) {
            if (allItems == null) {
                allMultiSelectItems = new ArrayList<>();
            } else {
                allMultiSelectItems = new ArrayList<>(allItems);
            }
        }
    }

    /**
     * The parameter is typed as MultiSelectItem, but removal uses equals, so a matching country
     * item is removed. Null is ignored.
     */
    public void removeItemFromAll(MultiSelectItem multiSelectItem) {
        if (multiSelectItem == null) {
            return;
        }
        synchronized (allMultiSelectItemsLock) {
            allMultiSelectItems.remove(multiSelectItem);
        }
    }

    public List<MultiSelectCountryItem> getSelectedItems() {
        List<MultiSelectCountryItem> selectedItems = new ArrayList<>();
        synchronized (allMultiSelectItemsLock) {
            for (MultiSelectCountryItem item : NullUtils.safeLoop(allMultiSelectItems)) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }

    private static class MultiSelectClickListener implements FlexibleAdapter.OnItemClickListener {
        private final FlexibleListenerHelper flexibleListenerHelper;
        private final MultiSelectCountryDialog filterFragment;
        private MultiSelectCountryAdapter adapter;

        public MultiSelectClickListener(final FlexibleListenerHelper flexibleListenerHelper, final MultiSelectCountryAdapter adapter, final MultiSelectCountryDialog filterFragment) {
            this.flexibleListenerHelper = flexibleListenerHelper;
            this.adapter = adapter;
            this.filterFragment = filterFragment;
        }

        public void setAdapter(MultiSelectCountryAdapter adapter) {
            this.adapter = adapter;
        }

        public void removeItem(FlexibleMultiSelectCountryItem item) {
            final MultiSelectItem multiSelectItem = item.getMultiSelectItem();
            filterFragment.removeItem(multiSelectItem);
            adapter.removeItemFromAll(multiSelectItem);
            final int position = adapter.getGlobalPositionOf(item);
            if (position >= 0) {
                adapter.removeItem(position);
            }
        }

        /**
         * Always sets selection and never toggles. The row is refreshed only if the adapter still
         * holds it. Returns false only for a null item.
         */
        public boolean select(FlexibleMultiSelectCountryItem item) {
            if (item == null) {
                return false;
            }
            item.setSelected(true);
            int position = adapter.getGlobalPositionOf(item);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
            return true;
        }

        @Override
        public boolean onItemClick(View view, int position) {
            final FlexibleSelectItem item = flexibleListenerHelper.getItemForPosition(adapter, position, FlexibleSelectItem.class);
            if (item == null) {
                return false;
            }
            // Unlike the generic adapter, there is no selectable check, no custom-item branch and
            // no count update here.
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            return true;
        }
    }

    public static class FlexibleMultiSelectCountryItem extends FlexibleSelectItem implements View.OnClickListener {
        private final MultiSelectClickListener listener;

        FlexibleMultiSelectCountryItem(MultiSelectCountryItem multiSelectItem, MultiSelectClickListener listener, int iconColor, int customItemIcon) {
            // The flag drawable from the item is the unselected icon, and the check circle is the
            // selected icon.
            super(multiSelectItem, iconColor, R.drawable.ic_check_circle_24dp, customItemIcon, multiSelectItem.getIcon(), customItemIcon);
            this.listener = listener;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final AndamanImageView view = holder.getLeftIcon();
            view.setVisibility(View.VISIBLE);
            holder.setSelected(getMultiSelectItem().isSelected(), null, false);
            // Unselected rows lose any colour filter on the left icon, so the flag is drawn
            // without tint.
            if (!getMultiSelectItem().isSelected()) {
                view.clearColorFilter();
            }
        }

        @Nullable
        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            // As in the generic rows, removal is offered only for items whose getId() is null.
            return getId() == null ? this : null;
        }

        @Override
        public void onClick(View v) {
            listener.removeItem(this);
        }
    }
}
