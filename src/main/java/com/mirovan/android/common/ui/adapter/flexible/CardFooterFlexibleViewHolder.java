/*
 * Holds the card footer's root view, which the superclass constructor binds through ButterKnife,
 * and turns off click expansion and long-click collapse for footer rows.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import butterknife.BindView;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class CardFooterFlexibleViewHolder extends DefaultFlexibleViewHolder {

    @BindView(R.id.card_footer)
    protected View footer;

    public CardFooterFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        setExpandable(false);
        setExpandableOnLongClick(false);
    }

}
