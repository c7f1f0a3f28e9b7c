/*
 * Connects a CardFooterFlexibleViewHolder to its layout. The constructor looks up the card_footer
 * view and stores it in the holder's footer field, and throws if that view is absent. unbind
 * clears the field, and a second call to unbind throws because the first call sets target to null.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CardFooterFlexibleViewHolder_ViewBinding implements Unbinder {
  private CardFooterFlexibleViewHolder target;

  @UiThread
  public CardFooterFlexibleViewHolder_ViewBinding(CardFooterFlexibleViewHolder target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredView(source, R.id.card_footer, "field 'footer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFooterFlexibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
