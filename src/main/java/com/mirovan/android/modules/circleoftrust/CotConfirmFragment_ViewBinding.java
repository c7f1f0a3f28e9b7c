/*
 * Looks up the confirmation fragment's list, cancel and accept buttons, button container and
 * progress bar in a source view by resource id and stores them in the fragment's fields. unbind
 * later nulls those fields and the stored target.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerView;

public class CotConfirmFragment_ViewBinding implements Unbinder {
  private CotConfirmFragment target;

  public CotConfirmFragment_ViewBinding(CotConfirmFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an id is absent or the view has the wrong type,
    // naming the field in the message. The container uses the untyped lookup, so it stays a plain
    // View.
    target.confirmList = Utils.findRequiredViewAsType(source, R.id.confirm_list, "field 'confirmList'", EnhancedRecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
    target.buttonsContainer = Utils.findRequiredView(source, R.id.section_cot_confirm_buttons_container, "field 'buttonsContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CotConfirmFragment target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmList = null;
    target.cancelButton = null;
    target.acceptButton = null;
    target.buttonsContainer = null;
    target.progressBar = null;
  }
}
