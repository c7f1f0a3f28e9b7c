/*
 * Looks up the title TextView of a HelpBarItem holder by the help_bar_text id and clears it on
 * unbind. findRequiredViewAsType throws if that view is missing or is not a TextView.
 */
package com.mirovan.android.common.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class HelpBarItem$AddButtonBarViewHolder_ViewBinding implements Unbinder {
  private HelpBarItem.AddButtonBarViewHolder target;

  public HelpBarItem$AddButtonBarViewHolder_ViewBinding(
      HelpBarItem.AddButtonBarViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.help_bar_text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpBarItem.AddButtonBarViewHolder target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
