/*
 * Shows a checkbox whose button icon follows the status of the attached timing step item rather
 * than its checked state. The icon is refreshed when the item is set and whenever the checked
 * state changes.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;

public class DailyCheckBox extends AppCompatCheckBox {
    private TimingCircularStep.IStatusItem item;

    public DailyCheckBox(Context context) {
        super(context);
        init();
    }

    public DailyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        updateBtn();
        // The listener only redraws the icon from the item status, so checking or unchecking the
        // box does not by itself change the icon.
        setOnCheckedChangeListener((btnView, isChecked) -> updateBtn());
    }

    public void updateBtn() {
        // The grey circle is used when no item is set, and for any status other than BAD, GOOD or
        // MIDDLE.
        int resource = R.drawable.ic_circle_plain_grey_24dp;
        if (item != null) {
            switch (item.getStatus()) {
                case BAD:
                    resource = R.drawable.ic_close_red_24dp;
                    break;
                case GOOD:
                    resource = R.drawable.ic_done_green_36dp;
                    break;
                case MIDDLE:
                    resource = R.drawable.ic_clock_orange_24dp;
                    break;
            }
        }
        setButtonDrawable(resource);
    }

    public TimingCircularStep.IStatusItem getItem() {
        return item;
    }

    public void setItem(TimingCircularStep.IStatusItem item) {
        this.item = item;
        updateBtn();
    }
}
