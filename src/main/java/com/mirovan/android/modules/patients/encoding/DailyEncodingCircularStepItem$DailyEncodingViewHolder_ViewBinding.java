/*
 * Connects the circular-step item's view holder field to the CircularStepView in its layout by id,
 * and throws if that view is absent or has a different type. unbind nulls the field and forgets
 * the target. Calling it twice throws IllegalStateException because target is already null.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.modules.patients.overview.CircularStepView;

public class DailyEncodingCircularStepItem$DailyEncodingViewHolder_ViewBinding implements Unbinder {
  private DailyEncodingCircularStepItem.DailyEncodingViewHolder target;

  public DailyEncodingCircularStepItem$DailyEncodingViewHolder_ViewBinding(DailyEncodingCircularStepItem.DailyEncodingViewHolder target,
      View source) {
    this.target = target;

    target.circularStepView = Utils.findRequiredViewAsType(source, R.id.daily_encoding_circular_step_view, "field 'circularStepView'", CircularStepView.class);
  }

  @Override
  public void unbind() {
    DailyEncodingCircularStepItem.DailyEncodingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularStepView = null;
  }
}
