/*
 * Checks that a ToggleableRadioButton in a RadioGroup stays checked on a second click by default,
 * and unchecks only after setCanUnCheck(true), which also leaves the group with no checked id
 * (-1).
 */
package com.mirovan.android.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToggleableRadioButtonTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void aCheckedButtonUnchecksThroughItsGroupOnlyWhenAllowed() {
        RadioGroup group = new RadioGroup(context);
        ToggleableRadioButton button = new ToggleableRadioButton(context);
        // RadioGroup tracks the checked button by id, so the button is given one and
        // getCheckedRadioButtonId below has a real id to report or clear.
        button.setId(42);
        group.addView(button);

        button.performClick();
        assertTrue(button.isChecked());
        // Without permission to uncheck, a second click on a checked button keeps it checked, as a
        // plain radio button does.
        button.performClick();
        assertTrue(button.isChecked());

        button.setCanUnCheck(true);
        button.performClick();
        assertFalse(button.isChecked());
        assertEquals(-1, group.getCheckedRadioButtonId());
    }
}
