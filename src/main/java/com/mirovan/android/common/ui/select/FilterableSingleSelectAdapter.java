/*
 * Turns a list of MultiSelectItem values into a filterable single-choice list for
 * SingleSelectDialog. makeAdapter wraps each value in a row item, splits the rows into shown and
 * "more" groups, may append an entry row for creating a new value, and attaches one click listener
 * that every row shares. That listener is built before the adapter exists, receives it through
 * setAdapter, and is registered with the adapter only after that. A tap on a plain row passes its
 * value to the dialog's onItemClick, and a tap on the entry row passes its text to createEntry.
 * The right icon on rows without an id removes the value from both the dialog and the adapter.
 */
package com.mirovan.android.common.ui.select;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.ui.adapter.FilterableLists;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.common.ui.select.multiselect.SeeMoreItem;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

public class FilterableSingleSelectAdapter extends FilterableSelectAdapter {


    /**
     * Only makeAdapter calls this, and the adapter starts with lists.getCurrentItems() as its
     * displayed rows.
     */
    private FilterableSingleSelectAdapter(final FilterableSelectAdapter.FilterFragment filterFragment, final FilterableLists lists, final FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier, final FilterableSelectAdapter.FlexibleSelectItem customFlexibleItem) {
        super(filterFragment, lists.getCurrentItems(), emptyViewSupplier, customFlexibleItem, lists);
        this.filterFragment = filterFragment;
    }

    /**
     * Sends row taps and right-icon removals on to the dialog; makeAdapter gives one instance to
     * all rows of one adapter.
     */
    private static class FilterableSingleSelectAdapterClickListener implements FlexibleAdapter.OnItemClickListener {

        /**
         * Not final because makeAdapter creates the listener before the adapter and fills this in
         * through setAdapter; it is null until then.
         */
        private FilterableSingleSelectAdapter adapter;
        private final SingleSelectDialog filterFragment;
        private final FlexibleListenerHelper flexibleListenerHelper;

        public FilterableSingleSelectAdapterClickListener(final FlexibleListenerHelper flexibleListenerHelper, final FilterableSingleSelectAdapter adapter, final SingleSelectDialog filterFragment) {
            this.flexibleListenerHelper = flexibleListenerHelper;
            this.adapter = adapter;
            this.filterFragment = filterFragment;
        }

        public void setAdapter(final FilterableSingleSelectAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Removes the value from the dialog first, then drops the row from the adapter; a negative
         * global position means the row is not in the adapter, so the adapter is left unchanged.
         */
        public void removeItem(final FlexibleSingleSelectItem item) {
            filterFragment.removeItem(item.getMultiSelectItem());
            final int globalPositionOf = adapter.getGlobalPositionOf(item);
            if (globalPositionOf >= 0) {
                adapter.removeItem(globalPositionOf);
            }
        }

        @Override
        public boolean onItemClick(final View view, final int position) {
            // Returns false when the position resolves to no FlexibleSelectItem, so the tap is not
            // consumed.
            final FilterableSelectAdapter.FlexibleSelectItem item = flexibleListenerHelper.getItemForPosition(adapter, position, FilterableSelectAdapter.FlexibleSelectItem.class);
            if (item == null) {
                return false;
            } else if (item instanceof FlexibleCustomSingleSelectItem) {
                filterFragment.createEntry(item.getTextToDisplay());
            } else {
                filterFragment.onItemClick(item.getMultiSelectItem());
            }
            return true;
        }
    }

    /**
     * Row for one existing value; the right icon shows iconToSelect and removes the value when
     * tapped, but only for values without an id.
     */
    public static class FlexibleSingleSelectItem extends FilterableSelectAdapter.FlexibleSelectItem implements View.OnClickListener {

        private final FilterableSingleSelectAdapterClickListener listener;

        public FlexibleSingleSelectItem(final MultiSelectItem multiSelectItem, final FilterableSingleSelectAdapterClickListener listener, final int backgroundColor, final int iconToSelect) {
            // iconToSelect fills both icon positions the superclass takes second and last, and -1
            // is passed for the other two.
            super(multiSelectItem, backgroundColor, -1, iconToSelect, -1, iconToSelect);
            this.listener = listener;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FilterableSelectAdapter.FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final MultiSelectItem multiSelectItem = getMultiSelectItem();
            // Values that have a parent are indented with left padding.
            holder.withLeftPadding(multiSelectItem != null && multiSelectItem.getParent() != null);
            // Always drawn unselected, because choosing a row reports the value and closes the
            // dialog rather than marking a current choice.
            holder.setSelected(false, null, false);
        }

        @Override
        public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            // Holders are recycled, so the padding set in bindViewHolder is cleared here; other
            // holder types are skipped.
            if (holder instanceof FilterableSelectAdapter.FlexibleSelectItemActivableAnimationViewHolder) {
                ((FilterableSelectAdapter.FlexibleSelectItemActivableAnimationViewHolder) holder).withLeftPadding(false);
            }
        }

        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            // Only values with no id get a removal handler; for the others the icon gets no click
            // listener.
            return getId() == null ? this : null;
        }

        @Override
        public void onClick(final View v) {
            listener.removeItem(this);
        }

    }

    /**
     * Row for a value whose custom marker is set; it holds an EditText whose typed text is stored
     * back into the MultiSelectItem as its custom value.
     */
    public static class FlexibleCustomItemSingleSelectItem extends FlexibleSingleSelectItem implements EditTextHelper.OnNewStringValueListener {

        /**
         * Shared by every watcher this row creates, so the watcher built in resetViewHolder
         * carries the same identity as the one attached in bindViewHolder.
         */
        private final Object watcherIdentity = new Object();
        private final EditTextHelper helper = new EditTextHelper();

        public FlexibleCustomItemSingleSelectItem(final MultiSelectItem multiSelectItem, final FilterableSingleSelectAdapterClickListener listener, final int backgroundColor) {
            super(multiSelectItem, listener, backgroundColor, R.drawable.ic_add);
        }

        @Override
        public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);

            // The layout may lack this EditText, and then there is no watcher to detach.
            final EditText editText = NullUtils.safeCast(holder.getContentView().findViewById(R.id.generic_list_item_edit_text), EditText.class);
            if (editText == null) {
                return;
            }

            final EditTextHelper.TextMultiSelectWatcher watcher = new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this);
            // Paired with the addTextChangedListener call in bindViewHolder and run when the
            // holder is reset.
            editText.removeTextChangedListener(watcher);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FilterableSelectAdapter.FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);

            // The icon is hidden because this row returns no right-icon listener.
            holder.getRightIcon().setVisibility(View.GONE);

            final EditText editText = NullUtils.safeCast(holder.getContentView().findViewById(R.id.generic_list_item_edit_text), EditText.class);
            if (editText == null) {
                return;
            }

            final MultiSelectItem multiSelectItem = getMultiSelectItem();
            final String customValue = multiSelectItem.getCustomValue();
            // The text is set before the watcher is added, so filling the field is not reported
            // back through onNewValue.
            editText.setText(customValue);
            editText.setHint(helper.getPlaceholder(multiSelectItem));
            // The container is shown only when a custom value exists, so an empty value gives
            // GONE.
            holder.getContainer().setVisibility(NullUtils.isStringEmpty(customValue) ? View.GONE : View.VISIBLE);

            final EditTextHelper.TextMultiSelectWatcher watcher = new EditTextHelper.TextMultiSelectWatcher(watcherIdentity, editText, this);
            editText.addTextChangedListener(watcher);
        }

        @Override
        public void onNewValue(final String newValue) {
            // Called by the watcher with the field's text, which keeps the item's custom value in
            // step with what was typed.
            getMultiSelectItem().setCustomValue(newValue);
        }

        /**
         * An empty constraint matches. Otherwise the constraint is searched in the display text
         * joined by a space to the custom value: display "Other" and custom value "garden" give
         * "Other garden", so "gard" matches.
         */
        @Override
        public boolean filter(final String constraint) {
            if (NullUtils.isStringEmpty(constraint)) {
                return true;
            }
            return StringUtils.containsDeAccentIgnoreCase(getTextToDisplay() + " " + NullUtils.safeString(getMultiSelectItem().getCustomValue()), constraint);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.editable_generic_right_list_item;
        }

        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            return null;
        }
    }

    /**
     * Entry row for creating a new value from its text. makeAdapter adds at most one, built over a
     * MultiSelectItem with empty text, so it starts hidden through isHidden.
     */
    public static class FlexibleCustomSingleSelectItem extends FlexibleSingleSelectItem implements FilterableSelectAdapter.CustomItem {

        public FlexibleCustomSingleSelectItem(final MultiSelectItem multiSelectItem, final FilterableSingleSelectAdapterClickListener listener, final int backgroundColor) {
            super(multiSelectItem, listener, backgroundColor, R.drawable.ic_add);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final FilterableSelectAdapter.FlexibleSelectItemActivableAnimationViewHolder holder, final int position, final List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);

            holder.setSelected(false, null, true);
            // A hidden row keeps its place in the list while its content view is collapsed to
            // GONE.
            holder.getContentView().setVisibility(isHidden() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void resetViewHolder(final DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);

            // A recycled holder may have been collapsed by bindViewHolder, so visibility is
            // restored.
            holder.getContentView().setVisibility(View.VISIBLE);
        }

        @Override
        public boolean filter(final String constraint) {
            // Custom item always passes the filter; isHidden hides it while its text is empty
            lastFilterExactMatch = false;
            return true;
        }

        @Override
        public boolean isHidden() {
            // Hidden when the base class says so or when there is no display text yet.
            return super.isHidden() || NullUtils.isStringEmpty(getTextToDisplay());
        }

        @Override
        protected View.OnClickListener getRightIconOnClickListener() {
            return null;
        }
    }

    /**
     * Order matters here: rows are wrapped, lists assembled, the adapter built, the listener given
     * the adapter, the footer added, and the listener registered last. Rows flagged isMore follow
     * the shown rows and are also copied into the see-more footer.
     */
    public static FilterableSingleSelectAdapter makeAdapter(final Context context, final List<MultiSelectItem> items, final SingleSelectDialog filterFragment, final FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier, final boolean addCustomItem, final String seeMoreText, final String seeLessText) {
        final List fullVisibleItems = new ArrayList<>();
        final List fullMoreItems = new ArrayList<>();
        FlexibleCustomSingleSelectItem customFlexibleItem = null;
        // Created with a null adapter because every row needs the listener before the adapter can
        // be built.
        final FilterableSingleSelectAdapterClickListener sharedListener = new FilterableSingleSelectAdapterClickListener(new FlexibleListenerHelper(), null, filterFragment);
        final int backgroundColor = getColorForIcons(context);

        for (final MultiSelectItem item : NullUtils.safeLoop(items)) {

            final FlexibleSingleSelectItem flItem;
            // A non-null custom marker selects the editable row type; all other values get the
            // clear icon on the right.
            if (item.getCustomMarkerValue() == null) {
                flItem = new FlexibleSingleSelectItem(item, sharedListener, backgroundColor, R.drawable.ic_clear_24dp);
            } else {
                flItem = new FlexibleCustomItemSingleSelectItem(item, sharedListener, backgroundColor);
            }

            if (item.isMore()) {
                fullMoreItems.add(flItem);
            } else {
                fullVisibleItems.add(flItem);
            }
        }

        // Shown rows come first, then "more" rows: shown [A, B] and more [C] give [A, B, C], with
        // the entry row appended after C when addCustomItem is true.
        final List currentItems = new ArrayList<>(fullVisibleItems);
        currentItems.addAll(fullMoreItems);

        if (addCustomItem) {
            // The entry row starts with empty text and uses the accent color instead of the icon
            // color given to the other rows.
            customFlexibleItem = new FlexibleCustomSingleSelectItem(new MultiSelectItem(null, ""), sharedListener, ContextCompat.getColor(context, R.color.accent_color));
            currentItems.add(customFlexibleItem);
        }

        // fullVisibleItems is passed in both of the last two positions of FilterableLists.
        final FilterableSingleSelectAdapter adapter = new FilterableSingleSelectAdapter(filterFragment, new FilterableLists(currentItems, fullVisibleItems, fullVisibleItems), emptyViewSupplier, customFlexibleItem);

        // Done before addListener, so the shared listener has an adapter by the time it can
        // receive a tap.
        sharedListener.setAdapter(adapter);
        if (!fullMoreItems.isEmpty()) {
            // Added only when at least one "more" row exists, and the footer receives its own copy
            // of those rows.
            adapter.addScrollableFooter(new SeeMoreItem(seeLessText, seeMoreText, false, new ArrayList<>(fullMoreItems), true));
        }
        adapter.addListener(sharedListener);

        return adapter;
    }

}
