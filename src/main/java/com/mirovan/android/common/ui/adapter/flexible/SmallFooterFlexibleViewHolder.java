/*
 * Holds the small empty footer's view, bound by its view binding, and turns off expanding by tap
 * and by long click so the footer never expands.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import butterknife.BindView;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class SmallFooterFlexibleViewHolder extends DefaultFlexibleViewHolder {

	@BindView(R.id.small_empty_footer)
	protected View footer;

	public SmallFooterFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
		super(view, adapter, stickyHeader);
		setExpandable(false);
		setExpandableOnLongClick(false);
	}
}
