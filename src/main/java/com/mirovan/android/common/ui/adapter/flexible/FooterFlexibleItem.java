/*
 * Footer list item that inflates the empty_footer layout, binds nothing and always passes
 * filtering. It creates FooterFlexibleViewHolder instances with its sticky-header flag.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;
import java.util.List;

public class FooterFlexibleItem extends DefaultFlexibleItem<FooterFlexibleViewHolder> implements FooterFlexibleItemInterface, IFilterable<Serializable> {


    public static final int FOOTER_LAYOUT_RES = R.layout.empty_footer;

    private boolean stickyHeader;


    /**
     * Affects only view holders created after the change, because the flag is read in
     * createViewHolder.
     */
    public void setStickyHeader(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public FooterFlexibleItem(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    /**
     * Any footer item equals any other, so the adapter treats every footer instance as the same
     * item; hashCode returns a constant to stay consistent with that.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FooterFlexibleItemInterface;
    }

    @Override
    public int hashCode() {
        return FooterFlexibleItemInterface.class.hashCode();
    }

    @Override
    public FooterFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FooterFlexibleViewHolder(view, adapter, stickyHeader);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FooterFlexibleViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    public boolean filter(Serializable constraint) {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return FOOTER_LAYOUT_RES;
    }
}
