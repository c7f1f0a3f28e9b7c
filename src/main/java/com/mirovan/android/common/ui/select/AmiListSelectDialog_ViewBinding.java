/*
 * Binds four views of an AmiListSelectDialog's layout to its fields with ButterKnife and clears
 * them on unbind. The constructor looks up each id in source, and findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind may run once per binding.
 */
package com.mirovan.android.common.ui.select;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class AmiListSelectDialog_ViewBinding implements Unbinder {
  private AmiListSelectDialog target;

  public AmiListSelectDialog_ViewBinding(AmiListSelectDialog target, View source) {
    this.target = target;

    target.enhancedRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'enhancedRecyclerView'", EnhancedRecyclerViewHeaders.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.select_search_view, "field 'searchView'", SearchView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTextView'", TextView.class);
    target.selectDialogTitle = Utils.findRequiredViewAsType(source, R.id.select_dialog_title, "field 'selectDialogTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AmiListSelectDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedRecyclerView = null;
    target.searchView = null;
    target.countTextView = null;
    target.selectDialogTitle = null;
  }
}
