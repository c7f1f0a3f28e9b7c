/*
 * Binds DailyDateSelector's left view, right view and date text to children of a root, which by
 * default is the selector itself. unbind clears them and may run only once.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DailyDateSelector_ViewBinding implements Unbinder {
  private DailyDateSelector target;

  public DailyDateSelector_ViewBinding(DailyDateSelector target) {
    // Uses the selector as both the target and the search root, matching the layout that is
    // inflated into it.
    this(target, target);
  }

  public DailyDateSelector_ViewBinding(DailyDateSelector target, View source) {
    this.target = target;

    target.dateLeft = Utils.findRequiredView(source, R.id.daily_encoding_date_left, "field 'dateLeft'");
    target.dateRight = Utils.findRequiredView(source, R.id.daily_encoding_date_right, "field 'dateRight'");
    target.dateText = Utils.findRequiredViewAsType(source, R.id.daily_encoding_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyDateSelector target = this.target;
    // Throws on a second unbind because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateLeft = null;
    target.dateRight = null;
    target.dateText = null;
  }
}
