/*
 * A checkbox that stores a string item id and reports the same value from both getItemId and
 * getFullItemId. It also recolours its text whenever its enabled state is set.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;

public class PrivateCheckBox extends AppCompatCheckBox implements CheckboxItemIdListener {

    @Override
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    private String itemId;

    public PrivateCheckBox(Context context) {
        super(context);
    }

    public PrivateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour is chosen from the checked state at the moment of this call. For example,
     * disabling a checked box keeps the primary colour. Toggling the box afterwards leaves that
     * colour until setEnabled runs again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only unchecked boxes are greyed out when disabled
        int color = R.color.textColorPrimary;
        if (!enabled && !isChecked())
            color = R.color.disabled;
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public String getFullItemId() {
        return this.itemId;
    }
}
