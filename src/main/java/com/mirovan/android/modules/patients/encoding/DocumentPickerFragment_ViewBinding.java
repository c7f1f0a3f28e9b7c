/*
 * Looks up the view with id document_picker in the source view and assigns it to the fragment's
 * recycler field. unbind clears that field and its own reference to the fragment, and a second
 * unbind throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class DocumentPickerFragment_ViewBinding implements Unbinder {
  private DocumentPickerFragment target;

  public DocumentPickerFragment_ViewBinding(DocumentPickerFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the view is missing or not an
    // EnhancedRecyclerViewHeaders.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.document_picker, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    DocumentPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
