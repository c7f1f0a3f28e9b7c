/*
 * The constructor finds the row container, text view and preview layout among the
 * generic_list_item views and stores them on the holder. unbind sets all three and the target to
 * null. Every lookup is required, so a missing view throws at construction.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;

/**
 * Fills a picker row's view fields from the generic_list_item views and clears them on unbind.
 */
public class AmiBasePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private AmiBasePickerAdapter.ViewHolder target;

  public AmiBasePickerAdapter$ViewHolder_ViewBinding(AmiBasePickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up without a type, so any View matches.
    target.container = Utils.findRequiredView(source, R.id.generic_list_item_view, "field 'container'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.generic_list_item_text, "field 'textView'", TextView.class);
    // Throws when the view with this id is not an AndamanDocumentPreviewFrameLayout.
    target.preview = Utils.findRequiredViewAsType(source, R.id.generic_list_item_left_data_preview, "field 'preview'", AndamanDocumentPreviewFrameLayout.class);
  }

  @Override
  public void unbind() {
    AmiBasePickerAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textView = null;
    target.preview = null;
  }
}
