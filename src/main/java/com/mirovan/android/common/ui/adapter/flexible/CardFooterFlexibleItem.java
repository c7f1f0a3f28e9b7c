/*
 * Describes a card footer row for a FlexibleAdapter list. It supplies the footer layout, builds a
 * CardFooterFlexibleViewHolder carrying the item's sticky-header flag, and binds nothing per
 * position because the layout has no data. Equality treats every FooterFlexibleItemInterface as
 * the same item, and filtering always keeps the row.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;
import java.util.List;

public class CardFooterFlexibleItem extends DefaultFlexibleItem<CardFooterFlexibleViewHolder> implements FooterFlexibleItemInterface, IFilterable<Serializable> {

    /**
     * Read only in createViewHolder, so changing it through setStickyHeader affects holders built
     * afterwards, not ones already created.
     */
    private boolean stickyHeader;
    public static final int FOOTER_LAYOUT_RES = R.layout.card_sectionable_footer;

    @Override
    public int getLayoutRes() {
        return FOOTER_LAYOUT_RES;
    }

    public void setStickyHeader(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public CardFooterFlexibleItem(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    @Override
    public boolean equals(Object o) {
        // Any two footers compare equal and hashCode returns one constant, so equals and hashCode
        // stay consistent and every footer is treated as the same item.
        return o instanceof FooterFlexibleItemInterface;
    }

    @Override
    public int hashCode() {
        return FooterFlexibleItemInterface.class.hashCode();
    }

    @Override
    public CardFooterFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CardFooterFlexibleViewHolder(view, adapter, stickyHeader);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CardFooterFlexibleViewHolder holder, int position, List<Object> payloads) {
        // Nothing to do
    }

    @Override
    public boolean filter(Serializable constraint) {
        // Returning true keeps the footer visible whatever the filter constraint is.
        return true;
    }

}
