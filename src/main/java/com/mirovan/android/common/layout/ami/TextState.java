/*
 * Shows an item's value as plain text. After the base setup it fills the value TextView through
 * getValueWithEmpty and uses the help text as the hint. Clicks go to clickOnNavigation, and
 * shouldRefreshView returns true.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class TextState extends AmiLayoutStateImpl {


    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        super.applyTo(amiLayoutItem, amiLayoutItemViewHolder);

        TextView value = (TextView) amiLayoutItemViewHolder.getValueView();
        value.setText(getValueWithEmpty(value, amiLayoutItem));
        value.setHint(getHelpText(amiLayoutItem));
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_text;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }
}
