/*
 * Provides a list row that shows or hides a progress bar for endless scrolling, driven by a status
 * value kept on the item itself. The adapter creates a holder through createViewHolder, passing
 * the item's sticky-header flag, then calls bindViewHolder. bindViewHolder reads the adapter's
 * endless-scroll setting and any NO_MORE_LOAD payload, may change the status, and sets the bar's
 * visibility. Because bind both reads and writes status, the result of one bind depends on the one
 * before it.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class LoadMoreFlexibleItem extends DefaultFlexibleItem<LoadMoreFlexibleItem.LoadMoreFlexibleViewHolder> implements IFilterable<String> {

	/**
	 * When true, bindViewHolder ignores the adapter's endless-scroll setting.
	 */
	private boolean bypassEndlessScrollEnabled;
	private boolean stickyHeader;
	private StatusEnum status;

	public LoadMoreFlexibleItem(boolean bypassEndlessScrollEnabled, boolean stickyHeader, StatusEnum status) {
		this.bypassEndlessScrollEnabled = bypassEndlessScrollEnabled;
		this.stickyHeader = stickyHeader;
		this.status = status;
	}

	public boolean isBypassEndlessScrollEnabled() {
		return bypassEndlessScrollEnabled;
	}

	public boolean isStickyHeader() {

		return stickyHeader;
	}

	public StatusEnum getStatus() {
		return status;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		// Any two load-more items compare equal whatever their status or flags, and hashCode below
		// gives the same constant for all of them.
		return o instanceof LoadMoreFlexibleItem;
	}

	@Override
	public int hashCode() {
		return LoadMoreFlexibleItem.class.hashCode();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.progress_bar_loading;
	}

	@Override
	public LoadMoreFlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new LoadMoreFlexibleViewHolder(view, adapter, this.stickyHeader);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LoadMoreFlexibleViewHolder holder, int position, List<Object> payloads) {
		// ALWAYS_DISPLAY shows the bar and returns before any status change, so this status is
		// never reset here.
		if (StatusEnum.ALWAYS_DISPLAY.equals(getStatus())) {
			holder.progressBar.setVisibility(View.VISIBLE);
			return;
		}

		//hide the progressbar by default
		holder.progressBar.setVisibility(View.GONE);

		//Make sure progress is enabled otherwise force status DISABLE_ENDLESS
		if (!isBypassEndlessScrollEnabled() && !adapter.isEndlessScrollEnabled()) {
			// DISABLE_ENDLESS is not reset in the switch below, so it stays until setStatus is
			// called.
			setStatus(StatusEnum.DISABLE_ENDLESS);
		} else if (payloads.contains(Payload.NO_MORE_LOAD)) {
			// In case of Payload (if onLoadMore was executed already), let's shift the status to NO_MORE_LOAD
			setStatus(StatusEnum.NO_MORE_LOAD);
		}
		//Reset status after a Payload NO_MORE_LOAD (this will avoid this execution at next bind)
		switch (status) {
			case MORE_TO_LOAD:
				holder.progressBar.setVisibility(View.VISIBLE);
				break;
			case DISABLE_ENDLESS:
				//Leave gone by default
				break;
			// These statuses keep the bar hidden for this bind but revert to MORE_TO_LOAD. For
			// example, ON_ERROR with endless scrolling enabled and no payload hides the bar now
			// and shows it on the next bind.
			case NO_MORE_LOAD:
			case ON_CANCEL:
			case ON_ERROR:
				setStatus(StatusEnum.MORE_TO_LOAD);
				break;
		}
	}

	@Override
	public boolean filter(String constraint) {
		return true;
	}

	public static class LoadMoreFlexibleViewHolder extends DefaultFlexibleViewHolder {

		@BindView(R.id.progress_bar_loading)
		protected ProgressBar progressBar;

		public LoadMoreFlexibleViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
			super(view, adapter, stickyHeader);
		}

	}

	public enum StatusEnum {
		MORE_TO_LOAD, DISABLE_ENDLESS, NO_MORE_LOAD, ON_CANCEL, ON_ERROR, ALWAYS_DISPLAY
	}
}
