/*
 * Binds the holder's footer field to the empty_footer view found in the source view, failing if
 * that view is absent, and clears the field on unbind. A second unbind throws because the target
 * is already null.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class FooterFlexibleViewHolder_ViewBinding implements Unbinder {
  private FooterFlexibleViewHolder target;

  @UiThread
  public FooterFlexibleViewHolder_ViewBinding(FooterFlexibleViewHolder target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredView(source, R.id.empty_footer, "field 'footer'");
  }

  @Override
  public void unbind() {
    FooterFlexibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
