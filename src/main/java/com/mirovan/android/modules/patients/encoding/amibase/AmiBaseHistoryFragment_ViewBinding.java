/*
 * Binds the fragment's enhancedListView field to the R.id.history_list view, which must exist in
 * the source view and be an EnhancedListView. unbind clears the field and the target; a second
 * unbind throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class AmiBaseHistoryFragment_ViewBinding implements Unbinder {
  private AmiBaseHistoryFragment target;

  @UiThread
  public AmiBaseHistoryFragment_ViewBinding(AmiBaseHistoryFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field.
    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'enhancedListView'", EnhancedListView.class);
  }

  @Override
  public void unbind() {
    AmiBaseHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.enhancedListView = null;
  }
}
