/*
 * Butter Knife binding that looks up the list and the two buttons in the given root view and
 * stores them in the fragment's fields. unbind nulls those fields again.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class CotSearchUserFragment_ViewBinding implements Unbinder {
  private CotSearchUserFragment target;

  public CotSearchUserFragment_ViewBinding(CotSearchUserFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.usersList = Utils.findRequiredViewAsType(source, R.id.cot_ehr_list, "field 'usersList'", EnhancedRecyclerViewHeaders.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cot_cancel_button, "field 'cancelButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.cot_accept_button, "field 'acceptButton'", Button.class);
  }

  @Override
  public void unbind() {
    CotSearchUserFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersList = null;
    target.cancelButton = null;
    target.acceptButton = null;
  }
}
