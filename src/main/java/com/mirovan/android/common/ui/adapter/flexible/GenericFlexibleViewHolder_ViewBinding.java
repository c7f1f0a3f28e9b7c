/*
 * Binds the holder's spacer, container, both icons and text view from the source view by id,
 * checking each view's type, and on unbind sets all five fields to null. Lookups fail if a
 * required view is absent or of the wrong type. Calling unbind twice throws because the target is
 * cleared on the first call.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;

public class GenericFlexibleViewHolder_ViewBinding implements Unbinder {
  private GenericFlexibleViewHolder target;

  @UiThread
  public GenericFlexibleViewHolder_ViewBinding(GenericFlexibleViewHolder target, View source) {
    this.target = target;

    target.leftPadding = Utils.findRequiredView(source, R.id.generic_list_item_left_padding, "field 'leftPadding'");
    target.container = Utils.findRequiredViewAsType(source, R.id.generic_list_item_view, "field 'container'", ViewGroup.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.generic_list_item_left_icon, "field 'leftIcon'", AndamanImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.generic_list_item_text, "field 'textView'", AndamanTextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.generic_list_item_right_icon, "field 'rightIcon'", AndamanImageView.class);
  }

  @Override
  public void unbind() {
    GenericFlexibleViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind sees null and throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftPadding = null;
    target.container = null;
    target.leftIcon = null;
    target.textView = null;
    target.rightIcon = null;
  }
}
