/*
 * Binds the four widgets of a daily-encoding row to the fields of its view holder by resource id,
 * and clears them again on unbind. The constructor fails if any widget is absent or has the wrong
 * type. unbind() may run only once per binding.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DailyEncodingItem$DailyEncodingViewHolder_ViewBinding implements Unbinder {
    private DailyEncodingItem.DailyEncodingViewHolder target;

    public DailyEncodingItem$DailyEncodingViewHolder_ViewBinding(DailyEncodingItem.DailyEncodingViewHolder target, View source) {
        this.target = target;

        target.takeHour = Utils.findRequiredViewAsType(source, R.id.reminder_hour, "field 'takeHour'", TextView.class);
        target.medicationName = Utils.findRequiredViewAsType(source, R.id.reminder_medication_name, "field 'medicationName'", TextView.class);
        target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.reminder_additional_info, "field 'additionalInfo'", TextView.class);
        target.takeButton = Utils.findRequiredViewAsType(source, R.id.daily_encoding_taken_button, "field 'takeButton'", DailyCheckBox.class);
    }

    @Override
    public void unbind() {
        DailyEncodingItem.DailyEncodingViewHolder target = this.target;
        // A second unbind() throws instead of doing nothing, because target was already nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takeHour = null;
        target.medicationName = null;
        target.additionalInfo = null;
        target.takeButton = null;
    }
}
