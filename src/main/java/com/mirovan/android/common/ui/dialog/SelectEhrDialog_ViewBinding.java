/*
 * Finds the dialog's list view and title TextView by id in a source view and assigns them to the
 * target. Each lookup fails if the view is missing or of the wrong type. unbind clears both
 * fields.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class SelectEhrDialog_ViewBinding implements Unbinder {
  private SelectEhrDialog target;

  public SelectEhrDialog_ViewBinding(SelectEhrDialog target, View source) {
    this.target = target;

    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.stitled_enhanced_list_view_list, "field 'enhancedListView'", EnhancedListView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titled_enhanced_list_view_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectEhrDialog target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListView = null;
    target.titleTextView = null;
  }
}
