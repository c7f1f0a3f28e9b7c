/*
 * Looks up the row's check box in the inflated row view when the binding is built and drops the
 * holder's reference on unbind, so the holder no longer points at the view.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * Binds the check box of a checkable reminder row and clears it on unbind.
 */
public class AmiBaseTimingCheckableItemAdapter$CheckableItemViewHolder_ViewBinding implements Unbinder {
  private AmiBaseTimingCheckableItemAdapter.CheckableItemViewHolder target;

  public AmiBaseTimingCheckableItemAdapter$CheckableItemViewHolder_ViewBinding(AmiBaseTimingCheckableItemAdapter.CheckableItemViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.reminder_checkable_item_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AmiBaseTimingCheckableItemAdapter.CheckableItemViewHolder target = this.target;
    // A second unbind fails here instead of passing silently, since target is cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
