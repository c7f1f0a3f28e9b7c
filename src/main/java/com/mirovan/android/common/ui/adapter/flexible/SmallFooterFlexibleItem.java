/*
 * Supplies a small empty footer row for a flexible adapter list. It creates holders with its
 * current sticky-header flag, binds nothing, passes every filter, and treats all instances as
 * equal.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;
import java.util.List;

public class SmallFooterFlexibleItem extends DefaultFlexibleItem<SmallFooterFlexibleViewHolder> implements FooterFlexibleItemInterface, IFilterable<Serializable> {
	public static final int FOOTER_LAYOUT_RES = R.layout.small_empty_footer;

	/**
	 * Only holders created after this call see the new value, since the flag is passed at
	 * createViewHolder.
	 */
	public void setStickyHeader(boolean stickyHeader) {
		this.stickyHeader = stickyHeader;
	}

	private boolean stickyHeader;

	public SmallFooterFlexibleItem(boolean stickyHeader) {
		this.stickyHeader = stickyHeader;
	}

	public boolean isStickyHeader() {
		return stickyHeader;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SmallFooterFlexibleItem;
	}

	@Override
	public int hashCode() {
		// All footers share this hash, which matches equals accepting any SmallFooterFlexibleItem.
		return FooterFlexibleItemInterface.class.hashCode();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.small_empty_footer;
	}

	@Override
	public SmallFooterFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new SmallFooterFlexibleViewHolder(view, adapter, stickyHeader);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SmallFooterFlexibleViewHolder holder, int position, List<Object> payloads) {

	}

	@Override
	public boolean filter(Serializable constraint) {
		// Returning true keeps the footer in the list under any filter constraint.
		return true;
	}
}
