/*
 * Works out the footer's state from the adapter on every bind, not from the stored flag, so the
 * label always matches what the adapter holds. A click runs toggle, which edits the adapter and
 * then notifies the footer's own position. That notify makes bindViewHolder run again and switch
 * the label.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItemInterface;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Footer row of a selection list that shows or hides the items flagged "more". While none of them
 * is in the adapter it reads moreText, and a click adds them just above the footer; once they are
 * shown it reads lessText, and a click removes them again.
 */
public class SeeMoreItem extends DefaultFlexibleItem<SeeMoreItem.SeeMoreViewHolder> implements FooterFlexibleItemInterface, IFilterable<Serializable> {

    private final String lessText;
    private final String moreText;
    /**
     * The items this footer inserts or removes; they are found in the adapter by
     * getGlobalPositionOf.
     */
    private final ArrayList<? extends IFlexible> moreItems;
    private final boolean stickyHeader;
    /**
     * The constructor value holds only until the first bind overwrites it with isAnyShown.
     */
    private boolean expanded;

    public SeeMoreItem(String lessText, String moreText, boolean expanded, ArrayList<? extends IFlexible> moreItems, boolean stickyHeader) {
        this.lessText = lessText;
        this.moreText = moreText;
        this.expanded = expanded;
        this.moreItems = moreItems;
        this.stickyHeader = stickyHeader;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.select_see_more_item;
    }

    @Override
    public SeeMoreViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SeeMoreViewHolder(view, adapter, stickyHeader);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SeeMoreViewHolder holder, int position, List<Object> payloads) {
        // Recomputed on each bind, so a rebind after toggle flips the label.
        expanded = isAnyShown(adapter);
        holder.textView.setText(expanded ? lessText : moreText);
        holder.textView.setOnClickListener(v -> toggle(adapter));
    }

    private boolean isAnyShown(FlexibleAdapter<IFlexible> adapter) {
        // A single shown item counts as expanded; an empty moreItems list is never expanded.
        for (IFlexible item : moreItems) {
            if (adapter.getGlobalPositionOf(item) >= 0) {
                return true;
            }
        }
        return false;
    }

    private void toggle(FlexibleAdapter<IFlexible> adapter) {
        // Even when only some items are shown, a click removes all that remain. Each position is
        // looked up anew, so earlier removals shifting the list do no harm.
        if (isAnyShown(adapter)) {
            for (IFlexible item : moreItems) {
                int position = adapter.getGlobalPositionOf(item);
                if (position >= 0) {
                    adapter.removeItem(position);
                }
            }
        } else {
            // Inserts above the footer: with the footer at 5 and items a, b, a goes to 5, b to 6
            // and the footer moves to 7. When the footer is not in the adapter, the items are
            // appended at the end.
            int position = adapter.getGlobalPositionOf(this);
            for (IFlexible item : moreItems) {
                if (position >= 0) {
                    adapter.addItem(position++, item);
                } else {
                    adapter.addItem(item);
                }
            }
        }
        // The footer's position is looked up again because the insertions or removals shifted it.
        int position = adapter.getGlobalPositionOf(this);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Identity equality: each list has its own footer.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public boolean filter(Serializable constraint) {
        // Every text filter keeps the footer.
        return true;
    }

    public static class SeeMoreViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.select_see_more_text)
        TextView textView;

        public SeeMoreViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
