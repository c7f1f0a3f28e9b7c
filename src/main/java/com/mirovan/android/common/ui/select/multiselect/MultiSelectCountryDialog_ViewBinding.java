/*
 * Binds the dialog's three view fields to views found under a root view and clears them again. The
 * constructor looks up each view by id and type; unbind nulls the fields and may run only once.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class MultiSelectCountryDialog_ViewBinding implements Unbinder {
  private MultiSelectCountryDialog target;

  public MultiSelectCountryDialog_ViewBinding(MultiSelectCountryDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted field
    // name goes into that error message.
    target.enhancedRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'enhancedRecyclerView'", EnhancedRecyclerViewHeaders.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.select_search_view, "field 'searchView'", SearchView.class);
    target.selectDialogTitle = Utils.findRequiredViewAsType(source, R.id.select_dialog_title, "field 'selectDialogTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectCountryDialog target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedRecyclerView = null;
    target.searchView = null;
    target.selectDialogTitle = null;
  }
}
