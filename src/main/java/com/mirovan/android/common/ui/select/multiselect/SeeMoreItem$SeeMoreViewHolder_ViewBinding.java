/*
 * Binds the see-more holder's textView to the select_see_more_text view when constructed, and
 * clears the field again in unbind.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * Wires the see-more footer holder's text view.
 */
public class SeeMoreItem$SeeMoreViewHolder_ViewBinding implements Unbinder {
  private SeeMoreItem.SeeMoreViewHolder target;

  public SeeMoreItem$SeeMoreViewHolder_ViewBinding(SeeMoreItem.SeeMoreViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not a TextView, so the layout must
    // contain it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.select_see_more_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeMoreItem.SeeMoreViewHolder target = this.target;
    // Each binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
