/*
 * Binds the footer holder's small_empty_footer view from the given root view, and the lookup fails
 * if that view is missing. unbind clears the holder reference and the footer field, and throws
 * IllegalStateException if called twice.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SmallFooterFlexibleViewHolder_ViewBinding implements Unbinder {
  private SmallFooterFlexibleViewHolder target;

  public SmallFooterFlexibleViewHolder_ViewBinding(SmallFooterFlexibleViewHolder target,
      View source) {
    this.target = target;

    target.footer = Utils.findRequiredView(source, R.id.small_empty_footer, "field 'footer'");
  }

  @Override
  public void unbind() {
    SmallFooterFlexibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
