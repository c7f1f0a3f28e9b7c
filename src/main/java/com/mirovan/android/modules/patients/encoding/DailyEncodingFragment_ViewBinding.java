/*
 * Looks up the fragment's recycler, circular step view and date selector by id inside the given
 * root view and stores them in the fragment's fields. Each one is a required view of the stated
 * type, so a layout change that removes or retypes one makes construction throw. unbind nulls all
 * three fields and drops the target, and a second call throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.modules.patients.overview.CircularStepView;

public class DailyEncodingFragment_ViewBinding implements Unbinder {
  private DailyEncodingFragment target;

  public DailyEncodingFragment_ViewBinding(DailyEncodingFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.daily_encoding_recycler, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
    target.circularStepView = Utils.findRequiredViewAsType(source, R.id.daily_encoding_circular_step_view, "field 'circularStepView'", CircularStepView.class);
    target.dailyDateSelector = Utils.findRequiredViewAsType(source, R.id.daily_encoding_date, "field 'dailyDateSelector'", DailyDateSelector.class);
  }

  @Override
  public void unbind() {
    DailyEncodingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.circularStepView = null;
    target.dailyDateSelector = null;
  }
}
