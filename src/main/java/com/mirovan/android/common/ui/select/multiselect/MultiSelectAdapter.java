/*
 * Builds a filterable, selectable list adapter from MultiSelectItem models. Models marked "more"
 * are gathered behind a see-more footer, and an optional editable custom-entry item is appended.
 * The adapter also keeps its own copy of all models under a lock, and selection queries and
 * clearing work on that copy. One click listener, created before the adapter and wired in
 * afterwards, toggles selection and keeps the dialog's count in step. An item's right icon removes
 * it from the dialog, from the model copy and from the adapter.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.ui.adapter.FilterableLists;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.select.FilterableSelectAdapter;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectAdapter extends FilterableSelectAdapter {

    /**
     * Separate from the displayed flexible items. getSelectedItems tolerates it being unset, but
     * unselectAll and removeItemFromAll expect setAllMultiSelectItems to have run first, as
     * makeAdapter does.
     */
    private List<MultiSelectItem> allMultiSelectItems;
    /**
     * Guards every read and write of allMultiSelectItems.
     */
    private final Object allMultiSelectItemsLock = new Object();

    private MultiSelectAdapter(MultiSelectDialog filterFragment, FilterableLists filterableLists, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNewEmptyItem, FlexibleSelectItem customItem) {
        super(filterFragment, filterableLists.getCurrentItems(), getNewEmptyItem, customItem, filterableLists);
    }

    /**
     * Wraps each model in a row item, splits rows into main and "more" groups, and wires the
     * shared listener to the finished adapter. Null items yields an adapter with no model rows.
     */
    public static MultiSelectAdapter makeAdapter(final Context context, List<MultiSelectItem> items, final MultiSelectDialog filterFragment, final FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getNewEmptyItem, boolean addCustomItem, @Nullable String seeMoreTitle, @Nullable String seeMoreNoElementsTitle) {
        List<FlexibleMultiSelectItem> otherItems = new ArrayList<>();
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> mainItems = new ArrayList<>();
        FlexibleCustomMultiSelectItem customItem = null;
        MultiSelectClickListener listener = new MultiSelectClickListener(new FlexibleListenerHelper(), null, filterFragment);
        int color = getColorForIcons(context);
        for (MultiSelectItem item : NullUtils.safeLoop(items)) {
            final FlexibleMultiSelectItem flexibleMultiSelectItem;
            // A model with a custom marker value becomes an editable row. All others become plain
            // rows with a clear icon.
            if (item.getCustomMarkerValue() == null) {
                flexibleMultiSelectItem = new FlexibleMultiSelectItem(item, listener, color, R.drawable.ic_clear_24dp);
            } else {
                flexibleMultiSelectItem = new FlexibleCustomItemMultiSelectItem(item, listener, color);
            }
            if (item.isMore()) {
                otherItems.add(flexibleMultiSelectItem);
            } else {
                mainItems.add(flexibleMultiSelectItem);
            }
        }
        // Order is main rows, then "more" rows, then the custom item when requested.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> allItems = new ArrayList<>(mainItems);
        allItems.addAll(otherItems);
        if (addCustomItem) {
            customItem = new FlexibleCustomMultiSelectItem(new MultiSelectItem(null, ""), listener, ContextCompat.getColor(context, R.color.accent_color));
            allItems.add(customItem);
        }
        // The "more" rows and the custom item appear only in the first list given to
        // FilterableLists. mainItems fills the other two slots, and the adapter is seeded from
        // getCurrentItems().
        MultiSelectAdapter adapter = new MultiSelectAdapter(filterFragment, new FilterableLists(allItems, mainItems, mainItems), getNewEmptyItem, customItem);
        adapter.setAllMultiSelectItems(NullUtils.safeArrayListCopy(items));
        // The listener was built with a null adapter, so it must be set here before any click
        // reaches onItemClick.
        listener.setAdapter(adapter);
        if (!otherItems.isEmpty()) {
            // The footer is added only when at least one "more" row exists, and it receives its
            // own copy of those rows.
            SeeMoreItem item = new SeeMoreItem(seeMoreNoElementsTitle, seeMoreTitle, false, new ArrayList<>(otherItems), true);
            adapter.addScrollableFooter(item);
        }
        adapter.addListener(listener);
        return adapter;
    }

    /**
     * Stores a copy so later changes to the caller's list do not affect it. Null becomes an empty
     * list.
     */
    public void setAllMultiSelectItems(List<MultiSelectItem> allItems) {
        synchronized (allMultiSelectItemsLock) {
            if (allItems == null) {
                allMultiSelectItems = new ArrayList<>();
            } else {
                allMultiSelectItems = new ArrayList<>(allItems);
            }
        }
    }

    /**
     * Null is ignored. remove drops only the first element equal to the argument.
     */
    public void removeItemFromAll(MultiSelectItem multiSelectItem) {
        if (multiSelectItem == null) {
            return;
        }
        synchronized (allMultiSelectItemsLock) {
            allMultiSelectItems.remove(multiSelectItem);
        }
    }

    /**
     * Clears the selected flag on every stored model. The whole list is refreshed and the dialog
     * count reset to 0 only when at least one flag changed, so a second call does nothing.
     */
    public void unselectAll() {
        boolean changed = false;
        synchronized (allMultiSelectItemsLock) {
            for (MultiSelectItem item : allMultiSelectItems) {
                if (item.isSelected()) {
                    changed = true;
                    item.setSelected(false);
                }
            }
        }
        if (!changed) {
            return;
        }
        notifyDataSetChanged();
        // The count reset is skipped when the cast yields null.
        MultiSelectDialog filter = NullUtils.safeCast(filterFragment, MultiSelectDialog.class);
        if (filter != null) {
            filter.setCount(0);
        }
    }

    /**
     * Returns a new list of the selected models in stored order, built under the lock, so later
     * changes to the adapter do not alter it.
     */
    public List<MultiSelectItem> getSelectedItems() {
        List<MultiSelectItem> selectedItems = new ArrayList<>();
        synchronized (allMultiSelectItemsLock) {
            for (MultiSelectItem item : NullUtils.safeLoop(allMultiSelectItems)) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }

    private static class MultiSelectClickListener implements FlexibleAdapter.OnItemClickListener {
        private final FlexibleListenerHelper flexibleListenerHelper;
        private final MultiSelectDialog filterFragment;
        private MultiSelectAdapter adapter;

        public MultiSelectClickListener(final FlexibleListenerHelper flexibleListenerHelper, final MultiSelectAdapter adapter, final MultiSelectDialog filterFragment) {
            this.flexibleListenerHelper = flexibleListenerHelper;
            this.adapter = adapter;
            this.filterFragment = filterFragment;
        }

        public void setAdapter(MultiSelectAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Order of steps: the dialog is told first, then the model copy drops the model, then the
         * row is removed only if the adapter still holds it. A negative position means it is
         * absent.
         */
        public void removeItem(FlexibleMultiSelectItem item) {
            final MultiSelectItem multiSelectItem = item.getMultiSelectItem();
            filterFragment.removeItem(multiSelectItem);
            adapter.removeItemFromAll(multiSelectItem);
            final int position = adapter.getGlobalPositionOf(item);
            if (position >= 0) {
                adapter.removeItem(position);
            }
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Null when no FlexibleSelectItem sits at that position, and the click is then not
            // consumed.
            final FlexibleSelectItem item = flexibleListenerHelper.getItemForPosition(adapter, position, FlexibleSelectItem.class);
            if (item == null) {
                return false;
            }
            final MultiSelectItem model = item.getModel();
            // Rows whose model is not selectable ignore the click.
            if (model != null && !model.isSelectable()) {
                return false;
            }
            // The custom item never toggles. It asks the dialog to create an entry from its text.
            if (item instanceof FlexibleCustomMultiSelectItem) {
                filterFragment.createEntry(item.getTextToDisplay());
                return true;
            }
            // The dialog count moves by one before the flag flips. A count of 3 becomes 4 on
            // selecting and 2 on deselecting.
            boolean selected = !item.isSelected();
            if (selected) {
                filterFragment.setCount(filterFragment.getCount() + 1);
            } else {
                filterFragment.setCount(filterFragment.getCount() - 1);
            }
            item.setSelected(selected);
            adapter.notifyItemChanged(position);
            return true;
        }
    }

    /**
     * Row for a model with a custom marker value. It shows an edit field whose text is written
     * back into the model's custom value.
     */
    public static class FlexibleCustomItemMultiSelectItem extends FlexibleMultiSelectItem implements EditTextHelper.OnNewStringValueListener {
        private final Object watcherIdentity;
        private final EditTextHelper helper;

        public FlexibleCustomItemMultiSelectItem(MultiSelectItem multiSelectItem, MultiSelectClickListener listener, int iconColor) {
            super(multiSelectItem, listener, iconColor, R.drawable.ic_add);
            // One identity object per row, passed into each watcher this row creates, both when
            // binding and when resetting.
            watcherIdentity = new Object();
            helper = new EditTextHelper();
        }

        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            final EditText editText = holder.getContentView().findViewById(R.id.generic_list_item_edit_text);
            if (editText == null) {
                return;
            }
            editText.removeTextChangedListener(new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this));
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Editable rows never show the right icon.
            holder.getRightIcon().setVisibility(View.GONE);
            final EditText editText = holder.getContentView().findViewById(R.id.generic_list_item_edit_text);
            if (editText == null) {
                return;
            }
            final MultiSelectItem multiSelectItem = getMultiSelectItem();
            final String value = multiSelectItem.getCustomValue();
            final boolean selected = multiSelectItem.isSelected();
            // The field can be edited only while the model is selected.
            editText.setActivated(selected);
            editText.setEnabled(selected);
            editText.setText(value);
            editText.setHint(helper.getPlaceholder(multiSelectItem));
            // Edits reach onNewValue, which stores them as the model's custom value.
            editText.addTextChangedListener(new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this));
        }

        @Nullable
        protected View.OnClickListener getRightIconOnClickListener() {
            return null;
        }

        @Override
        public void onNewValue(final String value) {
            getMultiSelectItem().setCustomValue(value);
        }

        @Override
        public boolean filter(final String constraint) {
            // An empty constraint matches. Otherwise the display text and custom value are joined,
            // so "Other" with value "Café" is searched as "Other Café", ignoring case and accents.
            if (!NullUtils.isStringEmpty(constraint)) {
                final String toParse = getTextToDisplay() + " " + NullUtils.safeString(getMultiSelectItem().getCustomValue());
                return StringUtils.containsDeAccentIgnoreCase(toParse, constraint);
            } else {
                return true;
            }
        }

        @LayoutRes
        public int getLayoutRes() {
            return R.layout.editable_generic_right_list_item;
        }
    }

    /**
     * Trailing row used to create a new entry from its text. It always passes filtering and stays
     * hidden while it has no text.
     */
    public static class FlexibleCustomMultiSelectItem extends FlexibleMultiSelectItem implements CustomItem {

        public FlexibleCustomMultiSelectItem(MultiSelectItem multiSelectItem, MultiSelectClickListener listener, int iconColor) {
            super(multiSelectItem, listener, iconColor, R.drawable.ic_add);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleSelectItemActivableAnimationViewHolder holder, int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            // Always drawn active, whatever its model says.
            holder.setActive(true);
            holder.setSelected(getMultiSelectItem().isSelected(), null, true);
        }

        @Override
        public boolean filter(final String constraint) {
            // Always show the custom item
            lastFilterExactMatch = false;
            return true;
        }

        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            return null;
        }

        @Override
        public boolean isHidden() {
            // For example, before the user has typed anything, the empty text keeps this row
            // hidden.
            return super.isHidden() || NullUtils.isStringEmpty(getTextToDisplay());
        }
    }

    /**
     * Standard row for a MultiSelectItem. It shows a left icon for the selection state and, for
     * rows without an id, a right icon that removes the row.
     */
    public static class FlexibleMultiSelectItem extends FlexibleSelectItem implements View.OnClickListener {
        private final MultiSelectClickListener listener;

        public FlexibleMultiSelectItem(MultiSelectItem multiSelectItem, MultiSelectClickListener listener, int iconColor, int customItemIcon) {
            // Non-selectable models get -1 for both selection icons. customItemIcon is passed in
            // both of its slots.
            super(multiSelectItem, iconColor, multiSelectItem.isSelectable() ? R.drawable.ic_check_circle_24dp : -1, customItemIcon, multiSelectItem.isSelectable() ? R.drawable.ic_add_circle_grey : -1, customItemIcon);
            this.listener = listener;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            holder.getLeftIcon().setVisibility(View.VISIBLE);
            final MultiSelectItem multiSelectItem = getMultiSelectItem();
            // Rows whose model has a parent are indented.
            holder.withLeftPadding(multiSelectItem.getParent() != null);
            holder.setSelected(multiSelectItem.isSelected(), null, false);
        }

        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            // Hides the content of hidden rows and clears the indentation so a recycled holder
            // does not keep it.
            holder.getContentView().setVisibility(isHidden() ? View.GONE : View.VISIBLE);
            if (holder instanceof FlexibleSelectItemActivableAnimationViewHolder) {
                ((FlexibleSelectItemActivableAnimationViewHolder) holder).withLeftPadding(false);
            }
        }

        @Nullable
        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            // The remove action is offered only when getId() is null. Rows with an id get no
            // right-icon listener.
            return getId() == null ? this : null;
        }

        @Override
        public void onClick(View v) {
            listener.removeItem(this);
        }
    }
}
