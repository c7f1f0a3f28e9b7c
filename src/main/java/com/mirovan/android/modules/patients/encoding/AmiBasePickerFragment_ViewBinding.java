/*
 * Binds enhancedListView to the enhanced_list view in the source, failing if that view is absent
 * or of another type. unbind clears the field and the stored target, so a second call throws.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class AmiBasePickerFragment_ViewBinding implements Unbinder {
  private AmiBasePickerFragment target;

  public AmiBasePickerFragment_ViewBinding(AmiBasePickerFragment target, View source) {
    this.target = target;

    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.enhanced_list, "field 'enhancedListView'", EnhancedListView.class);
  }

  @Override
  public void unbind() {
    AmiBasePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListView = null;
  }
}
