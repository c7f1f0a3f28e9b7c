/*
 * Base for RecyclerView adapters that list selectable entries narrowed by a search text, with an
 * optional custom item kept as a scrollable footer. Each FlexibleSelectItem wraps a
 * MultiSelectItem holding its text, id and selection state. Its filter method tests the text with
 * StringUtils.containsDeAccentIgnoreCase and records whether the match also has the text's full
 * length. After each filtering pass, onPostFilter looks for such an exact match. If one exists it
 * hides and removes the custom footer; otherwise it refreshes or re-adds the footer.
 */
package com.mirovan.android.common.ui.select;

import android.content.Context;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.FilterableLists;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.GenericFlexibleViewHolder;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;
import eu.davidea.viewholders.AnimatedViewHolder;

import java.util.List;

public abstract class FilterableSelectAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> implements FilterableLists.FilterableListHolder {
    public interface FilterFragment {
        void removeItem(MultiSelectItem multiSelectItem);
    }

    @Nullable
    protected FilterFragment filterFragment;


    @NonNull
    @Override
    public FilterableLists getLists() {
        return lists;
    }

    private final FilterableLists lists;

    public interface CustomItem {
    }

    /**
     * Every AnimatedViewHolder hook returns the active flag, so the holder reports handling its
     * own add or remove animation only while the flag is true. bindViewHolder sets it false on
     * each bind, so it stays off after binding unless set again.
     */
    public static class FlexibleSelectItemActivableAnimationViewHolder extends GenericFlexibleViewHolder implements AnimatedViewHolder {
        public FlexibleSelectItemActivableAnimationViewHolder(View view, FlexibleAdapter<IFlexible> adapter, @DrawableRes int mostRightIconSelected, @DrawableRes int lessRightIconSelected, @DrawableRes int mostRightIconUnselected, @DrawableRes int lessRightIconUnselected) {
            super(view, adapter, mostRightIconSelected, lessRightIconSelected, mostRightIconUnselected, lessRightIconUnselected);
        }

        /**
         * volatile, so a value written from another thread is seen by the animation hooks.
         */
        private volatile boolean active = false;

        public FlexibleSelectItemActivableAnimationViewHolder setActive(boolean active) {
            this.active = active;
            return this;
        }

        @Override
        public boolean preAnimateAddImpl() {
            return active;
        }

        @Override
        public boolean preAnimateRemoveImpl() {
            return active;
        }

        @Override
        public boolean animateAddImpl(ViewPropertyAnimatorListener animatorListener, long delay, int position) {
            return active;
        }

        @Override
        public boolean animateRemoveImpl(ViewPropertyAnimatorListener animatorListener, long delay, int position) {
            return active;
        }
    }

    /**
     * Text, id and selection all live in the wrapped MultiSelectItem. The setters here therefore
     * change that shared model object, and any other holder of the same instance sees the change.
     */
    public static abstract class FlexibleSelectItem extends DefaultFlexibleItem<FlexibleSelectItemActivableAnimationViewHolder> implements IFilterable<String>, IHolder<MultiSelectItem> {
        private MultiSelectItem multiSelectItem;

        public MultiSelectItem getMultiSelectItem() {
            return multiSelectItem;
        }

        @Nullable
        @Override
        public MultiSelectItem getModel() {
            return multiSelectItem;
        }

        /**
         * Written by every filter call and read by the adapter's onPostFilter. Until filter runs
         * again it keeps the result of the previous pass.
         */
        protected boolean lastFilterExactMatch;

        public boolean isLastFilterExactMatch() {
            return lastFilterExactMatch;
        }

        public FlexibleSelectItem(MultiSelectItem multiSelectItem, @ColorInt int rightIconColor, @DrawableRes int mostRightIconSelected, @DrawableRes int lessRightIconSelected, @DrawableRes int mostRightIconUnselected, @DrawableRes int lessRightIconUnselected) {
            this.multiSelectItem = multiSelectItem;
            this.rightIconColor = rightIconColor;
            this.mostRightIconSelected = mostRightIconSelected;
            this.lessRightIconSelected = lessRightIconSelected;
            this.mostRightIconUnselected = mostRightIconUnselected;
            this.lessRightIconUnselected = lessRightIconUnselected;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        protected final int rightIconColor;
        protected final int mostRightIconSelected;
        protected final int lessRightIconSelected;
        protected final int mostRightIconUnselected;
        protected final int lessRightIconUnselected;

        protected View.OnClickListener getRightIconOnClickListener() {
            return null;
        }


        public String getTextToDisplay() {
            return multiSelectItem.getDisplayText();
        }

        public String getId() {
            return multiSelectItem.getId();
        }

        public void setTextToDisplay(String value) {
            multiSelectItem.setDisplayText(value);
        }

        public boolean isSelected() {
            return multiSelectItem.isSelected();
        }

        public void setSelected(boolean selected) {
            multiSelectItem.setSelected(selected);
        }

        /**
         * Applies the same exact-match test as filter but does not store the result, so it can
         * probe a text without disturbing onPostFilter. An empty filter is never an exact match.
         */
        @CheckResult
        public boolean computeIsExactMatch(String filter) {
            if (NullUtils.isStringEmpty(filter)) {
                return false;
            } else {
                String textToDisplay = getTextToDisplay();
                return StringUtils.containsDeAccentIgnoreCase(textToDisplay, filter) && filter.length() == textToDisplay.length();
            }
        }

        @Override
        public boolean filter(String constraint) {
            if (!NullUtils.isStringEmpty(constraint)) {
                String textToDisplay = getTextToDisplay();
                boolean result = StringUtils.containsDeAccentIgnoreCase(textToDisplay, constraint);
                // Exact means the containment check passed and both strings have the same length.
                // For a display text of 5 characters, a 3-character match such as a prefix is a
                // plain match, while a passing 5-character constraint is exact.
                lastFilterExactMatch = result && constraint.length() == textToDisplay.length();
                return result;
            } else {
                // With no constraint every item passes and none counts as exact, so onPostFilter
                // keeps the custom footer visible.
                lastFilterExactMatch = false;
                return true;
            }
        }

        @Override
        public FlexibleSelectItemActivableAnimationViewHolder createViewHolder(View v, FlexibleAdapter<IFlexible> adapter) {
            return new FlexibleSelectItemActivableAnimationViewHolder(v, adapter, mostRightIconSelected, lessRightIconSelected, mostRightIconUnselected, lessRightIconUnselected);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleSelectItemActivableAnimationViewHolder holder, int position, List<Object> payloads) {
            holder.setLeftIconResourceSelected(mostRightIconSelected);
            holder.setLeftIconResourceUnselected(mostRightIconUnselected);
            holder.setRightIconResourceSelected(lessRightIconSelected);
            holder.setRightIconResourceUnselected(lessRightIconUnselected);
            // Holders are recycled, so the animation flag is reset on every bind rather than
            // carried over from the previous item.
            holder.setActive(false);
            holder.getTextView().setText(getTextToDisplay());
            AndamanImageView action = holder.getRightIcon();
            ViewUtils.setColorFilter(action, rightIconColor);
            final String id = this.getId();
            // The right icon is shown only when the item's id is null. It is clickable only when a
            // subclass overrides getRightIconOnClickListener to return a listener.
            action.setVisibility(id == null ? View.VISIBLE : View.INVISIBLE);
            View.OnClickListener rightIconOnClickListener = this.getRightIconOnClickListener();
            action.setOnClickListener(rightIconOnClickListener);
            action.setClickable(rightIconOnClickListener != null);
        }

        /**
         * Holders of other types get only the base reset. Only this item's own holder type also
         * has its right-icon click listener cleared.
         */
        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            super.resetViewHolder(holder);
            if (!(holder instanceof FlexibleSelectItemActivableAnimationViewHolder)) {
                return;
            }
            FlexibleSelectItemActivableAnimationViewHolder h = (FlexibleSelectItemActivableAnimationViewHolder) holder;
            resetClickListener(h.getRightIcon());
        }

        /**
         * Equality is identity, so two items with the same text, id or model are still distinct
         * entries.
         */
        @Override
        public boolean equals(Object o) {
            return this == o;

        }

        @Override
        @LayoutRes
        public int getLayoutRes() {
            return R.layout.generic_right_flexible_list_item;
        }

    }

    protected static int getColorForIcons(Context context) {
        return ContextCompat.getColor(context, R.color.grey);
    }

    @Nullable
    private FlexibleSelectItem customItem;

    @Nullable
    public FlexibleSelectItem getCustomField() {
        return customItem;
    }


    /**
     * A non-null custom item is added as a scrollable footer right away, so it is visible before
     * any filter has run.
     */
    public FilterableSelectAdapter(@Nullable FilterFragment filterFragment, @Nullable List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> selectAdapterItems, @Nullable EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier, @Nullable FlexibleSelectItem customEmptyItem, @NonNull FilterableLists lists) {
        super(selectAdapterItems, emptyViewSupplier);
        this.filterFragment = filterFragment;
        this.customItem = customEmptyItem;
        this.lists = lists;
        if (customEmptyItem != null) {
            addScrollableFooter(customEmptyItem);
        }
    }

    @Override
    protected void onPostFilter() {
        // itemsLock is held while the current items are scanned and the footer is moved.
        // super.onPostFilter runs after the lock is released.
        synchronized (itemsLock) {
            // Read into a local once so the whole pass works on one reference.
            final FlexibleSelectItem customItem = this.customItem;
            if (customItem != null) {
                boolean noExactMatch = true;

                // check if we have any exact match
                for (DefaultFlexibleItem defaultFlexibleItem : getCurrentItems()) {
                    FlexibleSelectItem flexibleSelectItem = NullUtils.safeCast(defaultFlexibleItem, FlexibleSelectItem.class);
                    if (flexibleSelectItem != null && flexibleSelectItem.isLastFilterExactMatch()) {
                        noExactMatch = false;
                        break;
                    }
                }
                // The footer is hidden as soon as any current item exactly matches the last
                // filter, so it cannot duplicate an existing entry.
                customItem.setHidden(!noExactMatch);

                // A negative index means an earlier pass removed the footer. For example, the
                // filter "Apple" matches an item exactly and removes the footer; a later filter
                // "App" finds no exact match and adds it back here.
                int indexOfCustomItem = getGlobalPositionOf(customItem);
                if (customItem.isHidden()) {
                    removeScrollableFooter(customItem);
                } else {
                    if (indexOfCustomItem >= 0) {
                        // When the footer is still in place, only its row is refreshed rather than
                        // added a second time.
                        notifyItemChanged(indexOfCustomItem);
                    } else {
                        addScrollableFooter(customItem);
                    }
                }
            }
        }
        super.onPostFilter();
    }

}
