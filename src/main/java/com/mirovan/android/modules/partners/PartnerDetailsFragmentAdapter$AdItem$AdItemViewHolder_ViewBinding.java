/*
 * Binds the ad row holder's title text view, found by id in the row view, and clears it again on
 * unbind; a second unbind throws IllegalStateException because the target is already null.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class PartnerDetailsFragmentAdapter$AdItem$AdItemViewHolder_ViewBinding implements Unbinder {
  private PartnerDetailsFragmentAdapter.AdItem.AdItemViewHolder target;

  public PartnerDetailsFragmentAdapter$AdItem$AdItemViewHolder_ViewBinding(
      PartnerDetailsFragmentAdapter.AdItem.AdItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the row layout lacks this id or the view is
    // not a TextView, so layout and id must change together.
    target.title = Utils.findRequiredViewAsType(source, R.id.contact_to_add_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerDetailsFragmentAdapter.AdItem.AdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
