/*
 * Describes a placeholder list item with an optional image and two optional texts, plus a nested
 * supplier that builds it. At construction the item picks one of two layouts. createViewHolder
 * then makes an EmptyFlexibleViewHolder, and bindViewHolder copies the item's current text and
 * drawable into it. Equality depends only on the empty id, so the adapter treats any two
 * placeholders with the same id as the same item whatever they display. The supplier keeps the
 * same settings and builds a fresh item each time getEmptyView is called.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.List;

public class EmptyFlexibleItem extends DefaultFlexibleItem<EmptyFlexibleViewHolder> implements EmptyFlexibleItemInterface {

    /**
     * Fixed at construction from the fullscreen flag, so switching between the two layouts needs a
     * new item.
     */
    private final int layoutRes;

    private Drawable drawable;
    private String primaryText;
    private String secondaryText;
    private boolean stickyHeader;
    /**
     * A value of -1 or 0 leaves the image at its layout height, because createViewHolder only
     * applies values above zero.
     */
    private final int height;
    /**
     * The only value equals compares, so it sets which placeholders the adapter considers
     * identical.
     */
    private final long emptyId;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setStickyHeader(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public long getEmptyId() {
        return emptyId;
    }

    /**
     * Delegates with height -1, keeping the layout's image height, and empty id 0.
     */
    public EmptyFlexibleItem(String primaryText, String secondaryText, Drawable drawable, boolean stickyHeader,
                             boolean fullscreen) {
        this(primaryText, secondaryText, drawable, stickyHeader, fullscreen, -1, 0L);
    }

    public EmptyFlexibleItem(String primaryText, String secondaryText, Drawable drawable, boolean stickyHeader,
                             boolean fullscreen, int height, long emptyId) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.drawable = drawable;
        this.stickyHeader = stickyHeader;
        this.height = height;
        this.emptyId = emptyId;
        // Both layouts are bound by the same holder, so each must contain the three view ids
        // EmptyFlexibleViewHolder expects.
        layoutRes = fullscreen ? R.layout.empty_list_view_fullscreen : R.layout.empty_list_view;
    }

    @Override
    public boolean equals(Object object) {
        // Matches any EmptyFlexibleItemInterface, not just this class. Two items built with the
        // default id 0 are equal even when their texts differ.
        return object instanceof EmptyFlexibleItemInterface && emptyId == ((EmptyFlexibleItemInterface) object).getEmptyId();
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, which stays consistent with equals because equal
        // items then always share a hash code.
        return EmptyFlexibleItemInterface.class.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public EmptyFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The sticky flag is read only here, so calling setStickyHeader after the holder exists
        // does not change that holder.
        EmptyFlexibleViewHolder holder = new EmptyFlexibleViewHolder(view, adapter, stickyHeader);

        // Example: height 200 sets the image to 200 pixels, while the default -1 skips the call.
        if (height > 0) {
            holder.setDrawableHeight(height);
        }

        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EmptyFlexibleViewHolder holder, int position,
                               List<Object> payloads) {
        // Values are read at bind time, so setter changes show only after the item is bound again.
        // A null text or drawable hides its view.
        holder.setPrimaryText(primaryText);
        holder.setSecondaryText(secondaryText);
        holder.setImageDrawable(drawable);
    }

    /**
     * Keeps placeholder settings and turns them into a new EmptyFlexibleItem on demand. Its
     * setters therefore affect only items built afterwards.
     */
    public static class EmptyItemSupplier implements FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

        protected String primaryText;
        protected String secondaryText;
        protected Drawable drawable;
        protected boolean stickyHeader;
        protected final boolean fullscreen;
        protected final int height;
        protected IHeader<? extends DefaultFlexibleViewHolder> header;
        private final long emptyId;

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public void setHeader(IHeader<? extends DefaultFlexibleViewHolder> header) {
            this.header = header;
        }

        public void setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
        }

        public void setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public void setStickyHeader(boolean stickyHeader) {
            this.stickyHeader = stickyHeader;
        }

        public String getPrimaryText() {
            return primaryText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public boolean isStickyHeader() {
            return stickyHeader;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public int getHeight() {
            return height;
        }

        public IHeader<? extends DefaultFlexibleViewHolder> getHeader() {
            return header;
        }

        public long getEmptyId() {
            return emptyId;
        }

        public EmptyItemSupplier(String primaryText, String secondaryText, Drawable drawable,
                                 boolean stickyHeader, boolean fullscreen) {
            // Delegates with height -1, which createViewHolder ignores.
            this(primaryText, secondaryText, drawable, stickyHeader, fullscreen, -1);
        }

        public EmptyItemSupplier(String primaryText, String secondaryText, Drawable drawable,
                                 boolean stickyHeader, boolean fullscreen, int height) {
            // Delegates with empty id 0, the same default EmptyFlexibleItem uses.
            this(primaryText, secondaryText, drawable, stickyHeader, fullscreen, height, 0L);
        }

        public EmptyItemSupplier(String primaryText, String secondaryText, Drawable drawable,
                                 boolean stickyHeader, boolean fullscreen, int height, long emptyId) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.drawable = drawable;
            this.stickyHeader = stickyHeader;
            this.fullscreen = fullscreen;
            this.height = height;
            this.emptyId = emptyId;
        }

        @Override
        public DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> getEmptyView(FlexibleAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> flexibleAdapter) {
            // Builds a new item from the current field values on each call. Items from the same
            // supplier share an id, so they compare equal.
            return new EmptyFlexibleItem(primaryText, secondaryText, drawable, stickyHeader, fullscreen, height, emptyId);
        }
    }
}
