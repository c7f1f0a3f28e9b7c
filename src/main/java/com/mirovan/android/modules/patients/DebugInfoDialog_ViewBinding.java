/*
 * Butter Knife binding for DebugInfoDialog that looks up five views in the inflated source by id
 * and assigns them to the dialog's fields. unbind clears those fields and drops the target, so a
 * second unbind call throws instead of running twice.
 */
package com.mirovan.android.modules.patients;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanButton;

public class DebugInfoDialog_ViewBinding implements Unbinder {
  private DebugInfoDialog target;

  public DebugInfoDialog_ViewBinding(DebugInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.debugDialogTextView = Utils.findRequiredViewAsType(source, R.id.debug_dialog_textview, "field 'debugDialogTextView'", TextView.class);
    target.debugDialogEditText = Utils.findRequiredViewAsType(source, R.id.debug_dialog_edittext, "field 'debugDialogEditText'", EditText.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.debug_dialog_button_positive, "field 'positiveButton'", AndamanButton.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.debug_dialog_button_negative, "field 'negativeButton'", AndamanButton.class);
    target.debugDialogTitle = Utils.findRequiredViewAsType(source, R.id.debug_dialog_title, "field 'debugDialogTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding cannot be reused even though it
    // keeps working until the end of this call.
    this.target = null;

    target.debugDialogTextView = null;
    target.debugDialogEditText = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.debugDialogTitle = null;
  }
}
