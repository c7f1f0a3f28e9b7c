/*
 * Looks up the title TextView of an AddButtonBarItem holder when it is constructed and clears it
 * on unbind. findRequiredViewAsType throws if add_button_bar_title is missing from the view or is
 * not a TextView.
 */
package com.mirovan.android.common.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AddButtonBarItem$AddButtonBarViewHolder_ViewBinding implements Unbinder {
  private AddButtonBarItem.AddButtonBarViewHolder target;

  public AddButtonBarItem$AddButtonBarViewHolder_ViewBinding(
      AddButtonBarItem.AddButtonBarViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.add_button_bar_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddButtonBarItem.AddButtonBarViewHolder target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
