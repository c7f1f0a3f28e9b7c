/*
 * Displays an item's value as read-only text in a simplified row. After the base setup it fills
 * the value TextView through getValueWithEmpty, uses the help text as the hint, and then hands the
 * controller, tami, ami and unit item to updateForUnit. Clicks go to clickOnNavigation.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SimplifiedValueRowState extends AmiLayoutStateImpl {


    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        super.applyTo(amiLayoutItem, amiLayoutItemViewHolder);

        TextView value = (TextView) amiLayoutItemViewHolder.getValueView();
        value.setText(getValueWithEmpty(value, amiLayoutItem));
        value.setHint(getHelpText(amiLayoutItem));
        updateForUnit(amiLayoutItem.getAmiController(), amiLayoutItemViewHolder, amiLayoutItem.getTami(), amiLayoutItem.getAmi(), amiLayoutItem.getUnitItem());
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }

    @Override
    public boolean swipeToDelete(AmiLayoutItem amiLayoutItem) {
        // This state ignores the item and answers false for every swipe-to-delete request.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_value_simplified_row;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }
}
