/*
 * Binds the three views of the empty-filter holder from a root view and clears them again. The
 * constructor uses required lookups, and unbind nulls the fields.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.layout.AndamanTextView;

public class EmptyFilterListViewHolder_ViewBinding implements Unbinder {
  private EmptyFilterListViewHolder target;

  public EmptyFilterListViewHolder_ViewBinding(EmptyFilterListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or its view has another class, so a holder
    // never ends up half bound.
    target.andamanImageView = Utils.findRequiredViewAsType(source, R.id.empty_filter_list_view_image, "field 'andamanImageView'", AndamanImageView.class);
    target.andamanTextView = Utils.findRequiredViewAsType(source, R.id.empty_filter_list_view_text, "field 'andamanTextView'", AndamanTextView.class);
    target.secondaryAndamanTextView = Utils.findRequiredViewAsType(source, R.id.empty_filter_list_view_text_2, "field 'secondaryAndamanTextView'", AndamanTextView.class);
  }

  @Override
  public void unbind() {
    EmptyFilterListViewHolder target = this.target;
    // A second unbind throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.andamanImageView = null;
    target.andamanTextView = null;
    target.secondaryAndamanTextView = null;
  }
}
