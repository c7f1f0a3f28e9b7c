/*
 * Connects a GenericListItemViewHolder to five views found under a source view and later releases
 * them. The constructor looks up each view by id, checks its class where the field is typed, and
 * throws if a view is absent. unbind nulls the same five fields and may be called only once per
 * binding.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class GenericListItemViewHolder_ViewBinding implements Unbinder {
  private GenericListItemViewHolder target;

  @UiThread
  public GenericListItemViewHolder_ViewBinding(GenericListItemViewHolder target, View source) {
    this.target = target;

    target.listItemView = Utils.findRequiredView(source, R.id.generic_list_item_view, "field 'listItemView'");
    // findRequiredViewAsType also casts the view to the given class, so a layout that puts a
    // different view type under this id fails at bind time rather than on first use.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.generic_list_item_left_icon, "field 'leftIcon'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.generic_list_item_right_icon, "field 'rightIcon'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.generic_list_item_text, "field 'textView'", TextView.class);
    target.andamanDocumentPreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.generic_list_item_left_data_preview, "field 'andamanDocumentPreviewFrameLayout'", AndamanDocumentPreviewFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericListItemViewHolder target = this.target;
    // A second unbind call fails here because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemView = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.textView = null;
    target.andamanDocumentPreviewFrameLayout = null;
  }
}
