/*
 * View holder for the footer row that holds the bound empty_footer view and turns off both
 * expanding and expanding on long click.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import butterknife.BindView;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class FooterFlexibleViewHolder extends DefaultFlexibleViewHolder {


    @BindView(R.id.empty_footer)
    protected View footer;

    public FooterFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        this.setExpandable(false);
        this.setExpandableOnLongClick(false);
    }

}
