/*
 * Extends SimpleDialog's view binding to also find the dialog's checkbox. unbind clears this
 * class's target and checkbox first, then lets the parent release the shared dialog views.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.mirovan.android.R;

public class PlayServicesWarningDialog_ViewBinding extends SimpleDialog_ViewBinding {
  private PlayServicesWarningDialog target;

  public PlayServicesWarningDialog_ViewBinding(PlayServicesWarningDialog target, View source) {
    // The parent binds the common SimpleDialog views before the checkbox is looked up.
    super(target, source);

    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.andaman_dialog_checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlayServicesWarningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;

    // Cleanup ends with the parent's unbind, which releases what its constructor bound.
    super.unbind();
  }
}
