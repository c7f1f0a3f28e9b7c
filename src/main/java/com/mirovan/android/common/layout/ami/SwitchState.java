/*
 * Binds a SwitchCompat to a boolean value. The help text is the switch label. The checked state
 * comes from Boolean.parseBoolean on the raw value, so null or anything other than "true" in any
 * letter case leaves it unchecked. Each toggle saves AMI.BOOL_VALUE_TRUE or AMI.BOOL_VALUE_FALSE
 * through the item.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.mirovan.android.R;
import com.mirovan.android.datamodel.entities.AMI;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class SwitchState extends AmiLayoutStateImpl {

    private static final String SWITCH_CHECKED = AMI.BOOL_VALUE_TRUE;
    private static final String SWITCH_UNCHECKED = AMI.BOOL_VALUE_FALSE;

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        super.applyTo(amiLayoutItem, amiLayoutItemViewHolder);
        SwitchCompat valueView = (SwitchCompat) amiLayoutItemViewHolder.getValueView();
        valueView.setText(getHelpText(amiLayoutItem));
        boolean checked = Boolean.parseBoolean(getRawValue(amiLayoutItem));
        // The old listener is removed before setChecked, so restoring the stored state on rebind
        // does not call saveCurrentData for the previous or the current item.
        valueView.setOnCheckedChangeListener(null);
        valueView.setChecked(checked);
        valueView.setOnCheckedChangeListener((buttonView, isChecked) -> amiLayoutItem.saveCurrentData(isChecked ? SWITCH_CHECKED : SWITCH_UNCHECKED));
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_switch;
    }

    @Override
    public boolean shouldRefreshView() {
        return false;
    }
}
