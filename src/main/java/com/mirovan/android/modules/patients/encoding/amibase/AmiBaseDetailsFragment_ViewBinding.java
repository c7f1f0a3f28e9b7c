/*
 * Uses Butter Knife to set the fragment's recycler field to the view with id
 * amibase_layout_recycler inside a given root view, and clears that field again on unbind.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class AmiBaseDetailsFragment_ViewBinding implements Unbinder {
  private AmiBaseDetailsFragment target;

  public AmiBaseDetailsFragment_ViewBinding(AmiBaseDetailsFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.amibase_layout_recycler, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    AmiBaseDetailsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
