/*
 * Binds the two child views of an EditableCheckbox, its checkbox and its text field, into the
 * target's fields by resource id, and clears those fields again on unbind.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AmiEditableCheckBox;

public class CheckBoxGroupState$EditableCheckbox_ViewBinding implements Unbinder {
  private CheckBoxGroupState.EditableCheckbox target;

  @UiThread
  public CheckBoxGroupState$EditableCheckbox_ViewBinding(CheckBoxGroupState.EditableCheckbox target) {
    // Using the target as the source means the ids are looked up inside the EditableCheckbox's own
    // inflated subtree.
    this(target, target);
  }

  @UiThread
  public CheckBoxGroupState$EditableCheckbox_ViewBinding(CheckBoxGroupState.EditableCheckbox target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.editablecheckBox_checkBox, "field 'checkBox'", AmiEditableCheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editablecheckBox_editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxGroupState.EditableCheckbox target = this.target;
    // A second unbind fails immediately, because the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.editText = null;
  }
}
