/*
 * Binds the date item's holder to its layout. dateLeft and dateRight are looked up as plain Views
 * and dateText as a TextView, each by id and each required, so a missing view throws at
 * construction. unbind clears all three fields and the target, and a second call throws because
 * target is already null.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DailyEncodingDateItem$DailyEncodingViewHolder_ViewBinding implements Unbinder {
  private DailyEncodingDateItem.DailyEncodingViewHolder target;

  public DailyEncodingDateItem$DailyEncodingViewHolder_ViewBinding(DailyEncodingDateItem.DailyEncodingViewHolder target,
      View source) {
    this.target = target;

    target.dateLeft = Utils.findRequiredView(source, R.id.daily_encoding_date_left, "field 'dateLeft'");
    target.dateRight = Utils.findRequiredView(source, R.id.daily_encoding_date_right, "field 'dateRight'");
    target.dateText = Utils.findRequiredViewAsType(source, R.id.daily_encoding_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyEncodingDateItem.DailyEncodingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateLeft = null;
    target.dateRight = null;
    target.dateText = null;
  }
}
