/*
 * A FlexibleAdapter row that shows a text in the help_bar_item layout and can be marked as a
 * sticky header. Identity rests on that text, because equals and hashCode both compare title. Two
 * help bars with the same text are therefore equal. The title must be non-null, since hashCode
 * dereferences it.
 */
package com.mirovan.android.common.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class HelpBarItem extends DefaultFlexibleItem<HelpBarItem.AddButtonBarViewHolder> {

    private final String title;
    private final boolean stickyHeader;

    public HelpBarItem(final String title, final boolean stickyHeader) {
        this.title = title;
        this.stickyHeader = stickyHeader;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HelpBarItem && title.equals(((HelpBarItem) o).title);
    }

    @Override
    public AddButtonBarViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The stickyHeader flag from the constructor is passed on to every holder this item
        // creates.
        return new AddButtonBarViewHolder(view, adapter, stickyHeader);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HelpBarItem.AddButtonBarViewHolder holder, int position, List<Object> payload) {
        // The payload is ignored, so each bind sets the whole text again.
        holder.title.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.help_bar_item;
    }

    /**
     * This nested holder class is separate from the one in AddButtonBarItem despite sharing its
     * name, and it binds help_bar_text.
     */
    public static class AddButtonBarViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.help_bar_text)
        protected TextView title;

        public AddButtonBarViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
