/*
 * Butter Knife binding for the time-list item holder. The constructor looks up five required views
 * in the item layout and assigns them to the holder's fields. unbind clears those fields and the
 * stored target, so a second call throws.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class TimeListStateAdapter$TimeListStateItem$TimeListStateItemViewHolder_ViewBinding implements Unbinder {
  private TimeListStateAdapter.TimeListStateItem.TimeListStateItemViewHolder target;

  public TimeListStateAdapter$TimeListStateItem$TimeListStateItemViewHolder_ViewBinding(TimeListStateAdapter.TimeListStateItem.TimeListStateItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in the error.
    target.time = Utils.findRequiredViewAsType(source, R.id.ami_layout_item_value, "field 'time'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.ami_layout_item_expansion_layout, "field 'expandableLayout'", ExpansionLayout.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.ami_layout_item_wheelpicker_hour, "field 'hour'", WheelPicker.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.ami_layout_item_wheelpicker_separator, "field 'separator'", WheelPicker.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.ami_layout_item_wheelpicker_minute, "field 'minute'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    TimeListStateAdapter.TimeListStateItem.TimeListStateItemViewHolder target = this.target;
    // Guards against unbinding twice; target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.expandableLayout = null;
    target.hour = null;
    target.separator = null;
    target.minute = null;
  }
}
