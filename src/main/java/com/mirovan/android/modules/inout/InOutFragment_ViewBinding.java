/*
 * Looks up five views by resource id in the given root View and stores them in InOutFragment's
 * fields, then clears those fields again when unbind is called.
 */
package com.mirovan.android.modules.inout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class InOutFragment_ViewBinding implements Unbinder {
  private InOutFragment target;

  public InOutFragment_ViewBinding(InOutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the quoted string names the field in that
    // error. The AsType variants below also cast to the given class, so a view of the wrong type
    // fails here rather than later.
    target.enhancedListViewContainer = Utils.findRequiredView(source, R.id.enhanced_list_view_container, "field 'enhancedListViewContainer'");
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.in_out_progress_bar_text, "field 'progressBarText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.in_out_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.subProgressBar = Utils.findRequiredViewAsType(source, R.id.in_out_sub_progress_bar, "field 'subProgressBar'", ProgressBar.class);
    target.enhancedRecyclerViewHeaders = Utils.findRequiredViewAsType(source, R.id.in_out_enhanced_list, "field 'enhancedRecyclerViewHeaders'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    InOutFragment target = this.target;
    // unbind works only once. Target is set to null below, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListViewContainer = null;
    target.progressBarText = null;
    target.progressBar = null;
    target.subProgressBar = null;
    target.enhancedRecyclerViewHeaders = null;
  }
}
