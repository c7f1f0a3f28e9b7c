/*
 * Assigns the three view fields of an EmptyFlexibleViewHolder from views found by id under a
 * source view, and sets them back to null on unbind.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EmptyFlexibleViewHolder_ViewBinding implements Unbinder {
  private EmptyFlexibleViewHolder target;

  public EmptyFlexibleViewHolder_ViewBinding(EmptyFlexibleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.andamanImageView = Utils.findRequiredViewAsType(source, R.id.empty_list_view_image, "field 'andamanImageView'", ImageView.class);
    target.primaryAndamanTextView = Utils.findRequiredViewAsType(source, R.id.empty_list_view_text, "field 'primaryAndamanTextView'", TextView.class);
    target.secondaryAndamanTextView = Utils.findRequiredViewAsType(source, R.id.empty_list_view_text_2, "field 'secondaryAndamanTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyFlexibleViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.andamanImageView = null;
    target.primaryAndamanTextView = null;
    target.secondaryAndamanTextView = null;
  }
}
