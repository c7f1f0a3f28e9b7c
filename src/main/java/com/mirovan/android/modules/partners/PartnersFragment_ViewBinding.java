/*
 * Binds partnersList to the view with the matching id in the given root, and unbind sets it back
 * to null; a second unbind throws because the target is dropped after the first.
 */
package com.mirovan.android.modules.partners;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class PartnersFragment_ViewBinding implements Unbinder {
  private PartnersFragment target;

  public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.partnersList = Utils.findRequiredViewAsType(source, R.id.partner_recycler_view, "field 'partnersList'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    PartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnersList = null;
  }
}
