/*
 * Binds the recycler field of a CotFragment to the view with its id inside the given source view,
 * and unbind clears both that field and the held target.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class CotFragment_ViewBinding implements Unbinder {
  private CotFragment target;

  public CotFragment_ViewBinding(CotFragment target, View source) {
    this.target = target;

    // Fails at once if the id is missing from source or the view is not an
    // EnhancedRecyclerViewHeaders.
    target.recycler =
        Utils.findRequiredViewAsType(
            source, R.id.section_cot_main_recycler, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    CotFragment target = this.target;
    // A second unbind lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
