/*
 * Finds the dialog's title TextView and recycler view by id in a source view and assigns them to
 * the target. Each lookup fails if the view is missing or of the wrong type. unbind clears both
 * fields.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class SelectDirectSelectionListDialog_ViewBinding implements Unbinder {
  private SelectDirectSelectionListDialog target;

  public SelectDirectSelectionListDialog_ViewBinding(SelectDirectSelectionListDialog target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.leveled_selection_dialog_title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leveled_selection_dialog_recycler, "field 'recyclerView'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    SelectDirectSelectionListDialog target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
  }
}
