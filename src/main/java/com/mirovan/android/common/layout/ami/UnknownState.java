package com.mirovan.android.common.layout.ami;

import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;

/**
 * Simple state for an unknown type of input: shows the value, with the help text as hint
 */
public class UnknownState extends AmiLayoutStateImpl {

	public UnknownState(AmiLayoutItemFactory.ItemOrigin origin) {
		super(false, false, true, Type.DEFAULT, origin, null, null, null, null);
	}

	@Override
	public void applyTo(AmiLayoutItem layoutItem, AmiLayoutItemViewHolder viewHolder) {
		super.applyTo(layoutItem, viewHolder);

		TextView valueView = (TextView) viewHolder.getValueView();

		valueView.setText(getValueWithEmpty(valueView, layoutItem));
		// A TextView shows its hint only while the text is empty.
		valueView.setHint(getHelpText(layoutItem));
	}

	@Override
	public boolean shouldRefreshView() {
		// Unlike the time list, this state asks for its view to be refreshed.
		return true;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.ami_layout_unknown;
	}
}
