/*
 * Shows a true/false field as one checkbox. It is checked only when the stored value, read through
 * the reference for an AmiRef, equals the AMI true constant. A click saves the true or false
 * constant.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.CheckBox;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.layout.utils.StringUtils;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class CheckBoxState extends AmiLayoutStateImpl {

    private static final String CHECKBOX_CHECKED = AMI.BOOL_VALUE_TRUE;
    private static final String CHECKBOX_UNCHECKED = AMI.BOOL_VALUE_FALSE;

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View v) {
        return clickOnNavigation(v, amiLayoutItem);
    }

    @Override
    public void applyTo(final AmiLayoutItem item, AmiLayoutItemViewHolder holder) {
        super.applyTo(item, holder);
        AMI ami = item.getAmi();
        boolean checked = false;
        // A missing referenced AMI or a null AMI leaves the box unchecked.
        if (ami instanceof AmiRef) {
            AmiRef amiRef = (AmiRef) ami;
            AmiBase referencedAmi = item.getAmiRefController().getAmiBaseReferenced(amiRef);
            String val = referencedAmi == null ? null : referencedAmi.getValue();
            checked = CHECKBOX_CHECKED.equals(val);
        } else {
            checked = ami == null ? false : CHECKBOX_CHECKED.equals(ami.getValue());
        }
        CheckBox checkBox = (CheckBox) holder.getValueView();
        String strCaption = item.getAmiDictController().getTamiTranslation(item.getTami(), ami);
        checkBox.setText(StringUtils.convertToHtmlTrim(strCaption));
        // Any click listener from an earlier binding of this reused view is removed before the
        // state is set.
        checkBox.setOnClickListener(null);
        // set the checked status
        checkBox.setChecked(checked);
        // By the time the click is delivered the box has already toggled, so isChecked is the new
        // state, saved as one of the two constants.
        checkBox.setOnClickListener(v -> {
            boolean checkedBox = checkBox.isChecked();
            checkBox.setChecked(checkedBox);
            item.saveCurrentData(checkedBox ? CHECKBOX_CHECKED : CHECKBOX_UNCHECKED);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_checkox;
    }

    @Override
    public boolean shouldRefreshView() {
        return false;
    }
}
