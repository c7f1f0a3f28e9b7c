/*
 * Looks up section_fragment_layout in the given view and stores it as the fragment's recycler
 * view; unbind clears that field and the stored target.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

/**
 * Binds section_fragment_layout to the section's recycler view.
 */
public class SectionFragment_ViewBinding implements Unbinder {
  private SectionFragment target;

  public SectionFragment_ViewBinding(final SectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.section_fragment_layout, "field 'recyclerView'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    SectionFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
