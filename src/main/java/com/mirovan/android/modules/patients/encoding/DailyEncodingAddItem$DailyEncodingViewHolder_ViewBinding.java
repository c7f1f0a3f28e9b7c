/*
 * Wires the add-item view holder's two fields to views inside its row layout, and clears them
 * again on unbind. The constructor finds medicationName and takeButton by id and throws if either
 * view is missing or has the wrong type. unbind may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DailyEncodingAddItem$DailyEncodingViewHolder_ViewBinding implements Unbinder {
  private DailyEncodingAddItem.DailyEncodingViewHolder target;

  public DailyEncodingAddItem$DailyEncodingViewHolder_ViewBinding(DailyEncodingAddItem.DailyEncodingViewHolder target,
      View source) {
    this.target = target;

    target.medicationName = Utils.findRequiredViewAsType(source, R.id.reminder_medication_name, "field 'medicationName'", TextView.class);
    target.takeButton = Utils.findRequiredViewAsType(source, R.id.daily_encoding_taken_button, "field 'takeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyEncodingAddItem.DailyEncodingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling the fields
    // again.
    this.target = null;

    target.medicationName = null;
    target.takeButton = null;
  }
}
