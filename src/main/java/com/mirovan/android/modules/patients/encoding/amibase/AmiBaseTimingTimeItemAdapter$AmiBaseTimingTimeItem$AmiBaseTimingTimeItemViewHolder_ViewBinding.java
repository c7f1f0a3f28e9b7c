/*
 * Binds the six view fields of the time-item view holder to views found in an inflated row, and
 * clears them again on unbind. The constructor looks up each view by resource id and expected type
 * and stores it in the holder's field. The unbind method drops its own reference to the holder
 * first and then nulls every field, so calling unbind a second time fails instead of quietly doing
 * nothing.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class AmiBaseTimingTimeItemAdapter$AmiBaseTimingTimeItem$AmiBaseTimingTimeItemViewHolder_ViewBinding implements Unbinder {
  private AmiBaseTimingTimeItemAdapter.AmiBaseTimingTimeItem.AmiBaseTimingTimeItemViewHolder target;

  @UiThread
  public AmiBaseTimingTimeItemAdapter$AmiBaseTimingTimeItem$AmiBaseTimingTimeItemViewHolder_ViewBinding(AmiBaseTimingTimeItemAdapter.AmiBaseTimingTimeItem.AmiBaseTimingTimeItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the binding fails at construction if the layout lacks one of
    // these ids or has a view of a different type; the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_container, "field 'container'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_text_view, "field 'time'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_expandable_layout, "field 'expandableLayout'", ExpansionLayout.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_hour_wheels_picker, "field 'hour'", WheelPicker.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_separator_wheels_picker, "field 'separator'", WheelPicker.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.reminder_time_item_minute_wheels_picker, "field 'minute'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmiBaseTimingTimeItemAdapter.AmiBaseTimingTimeItem.AmiBaseTimingTimeItemViewHolder target = this.target;
    // A null target means unbind already ran, and this guard reports that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.time = null;
    target.expandableLayout = null;
    target.hour = null;
    target.separator = null;
    target.minute = null;
  }
}
