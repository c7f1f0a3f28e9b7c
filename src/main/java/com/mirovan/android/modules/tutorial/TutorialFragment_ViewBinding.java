/*
 * Binds the tutorial fragment's list view by id from the inflated layout and nulls it again on
 * unbind. A missing or mistyped view fails at bind time, and a second unbind() throws.
 */
package com.mirovan.android.modules.tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.tutorial_list, "field 'enhancedListView'", EnhancedListView.class);
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // Clearing the target before nulling the field makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListView = null;
  }
}
