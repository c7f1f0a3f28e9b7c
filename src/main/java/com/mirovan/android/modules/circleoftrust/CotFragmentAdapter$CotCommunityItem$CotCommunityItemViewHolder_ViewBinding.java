/*
 * Wires a CotCommunityItemViewHolder to the views of one inflated user card, and later releases
 * them. The constructor looks up each required view by id inside the given source view and stores
 * it in the holder's package-visible fields. unbind nulls those fields and forgets the holder, so
 * it may run only once per binding.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.library.layout.AndamanImageView;

public class CotFragmentAdapter$CotCommunityItem$CotCommunityItemViewHolder_ViewBinding implements Unbinder {
  private CotFragmentAdapter.CotCommunityItem.CotCommunityItemViewHolder target;

  public CotFragmentAdapter$CotCommunityItem$CotCommunityItemViewHolder_ViewBinding(
      CotFragmentAdapter.CotCommunityItem.CotCommunityItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another type, so the card layout must contain all five ids.
    target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_card_name_textview, "field 'nameTxtView'", TextView.class);
    target.locationTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_card_location_textview, "field 'locationTxtView'", TextView.class);
    target.blockedView = Utils.findRequiredView(source, R.id.blocked_container, "field 'blockedView'");
    target.check = Utils.findRequiredViewAsType(source, R.id.section_cot_user_card_check, "field 'check'", AndamanImageView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.cot_user_card_thumbnail, "field 'thumbnail'", AndamanUserThumbnail.class);
  }

  @Override
  public void unbind() {
    CotFragmentAdapter.CotCommunityItem.CotCommunityItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxtView = null;
    target.locationTxtView = null;
    target.blockedView = null;
    target.check = null;
    target.thumbnail = null;
  }
}
