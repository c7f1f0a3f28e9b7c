/*
 * Binds the holder's label and value TextViews from the row view in the constructor and sets them
 * to null again in unbind. Each id is looked up with Utils.findRequiredViewAsType, which throws
 * when the view is missing or is not a TextView. The target is kept only until unbind, so a
 * binding can be cleared once.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * Wires the detail row holder's label and value views.
 */
public class CotUserDetailItem$CotUserDetailItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private CotUserDetailItem.CotUserDetailItemViewHolder target;

  public CotUserDetailItem$CotUserDetailItemViewHolder_ViewBinding(
      CotUserDetailItem.CotUserDetailItemViewHolder target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.cot_user_detail_item_label, "field 'labelTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.cot_user_detail_item_value, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CotUserDetailItem.CotUserDetailItemViewHolder target = this.target;
    // A second unbind finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.valueTextView = null;
  }
}
