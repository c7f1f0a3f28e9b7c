/*
 * Uses Butter Knife to bind the fragment's reportsList to the report_recycler_view found under the
 * given root view, and to clear that field again on unbind.
 */
package com.mirovan.android.modules.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class ReportTemplateSelectorFragment_ViewBinding implements Unbinder {
  private ReportTemplateSelectorFragment target;

  public ReportTemplateSelectorFragment_ViewBinding(ReportTemplateSelectorFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or is not an EnhancedRecyclerViewHeaders;
    // the quoted text names the field in that error.
    target.reportsList = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'reportsList'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    ReportTemplateSelectorFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportsList = null;
  }
}
