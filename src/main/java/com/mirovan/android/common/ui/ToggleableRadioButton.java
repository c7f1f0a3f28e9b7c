/*
 * Radio button whose toggle clears the whole RadioGroup selection when unchecking is enabled and
 * it is already checked. Otherwise it keeps the default behaviour.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * a radio button that, when allowed, can be unchecked by clicking on it while checked
 */
public class ToggleableRadioButton extends AppCompatRadioButton {

    /**
     * Defaults to false, so the button behaves as a plain radio button until this is set.
     */
    private boolean canUnCheck;

    public void setCanUnCheck(boolean canUnCheck) {
        this.canUnCheck = canUnCheck;
    }

    public ToggleableRadioButton(final Context context) {
        super(context);
    }

    public ToggleableRadioButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ToggleableRadioButton(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void toggle() {
        // Unchecking goes through the parent group so the group's checked id is cleared too. A
        // checked button whose parent is not a RadioGroup ignores the click.
        if (canUnCheck && isChecked()) {
            final ViewParent viewParent = getParent();
            if (viewParent instanceof RadioGroup) {
                ((RadioGroup) viewParent).clearCheck();
            }
        } else {
            super.toggle();
        }
    }
}
