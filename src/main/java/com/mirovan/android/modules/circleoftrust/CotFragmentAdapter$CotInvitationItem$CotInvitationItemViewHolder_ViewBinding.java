/*
 * Connects a CotInvitationItemViewHolder to the name, location, accept, refuse and thumbnail views
 * of one invitation card, and clears them again on unbind. Lookups search only within the source
 * view passed in. Every id is required, so a missing or wrongly typed view stops the binding with
 * an exception that names the field.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class CotFragmentAdapter$CotInvitationItem$CotInvitationItemViewHolder_ViewBinding implements Unbinder {
  private CotFragmentAdapter.CotInvitationItem.CotInvitationItemViewHolder target;

  public CotFragmentAdapter$CotInvitationItem$CotInvitationItemViewHolder_ViewBinding(
      CotFragmentAdapter.CotInvitationItem.CotInvitationItemViewHolder target, View source) {
    this.target = target;

    target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.cot_invitation_user_card_name_textview, "field 'nameTxtView'", TextView.class);
    target.locationTxtView = Utils.findRequiredViewAsType(source, R.id.cot_invitation_user_card_location_textview, "field 'locationTxtView'", TextView.class);
    // The two buttons are kept as plain View, so any view type carrying these ids is accepted.
    target.acceptButton = Utils.findRequiredView(source, R.id.cot_invitation_user_card_accept_button, "field 'acceptButton'");
    target.refuseButton = Utils.findRequiredView(source, R.id.cot_invitation_user_card_refuse_button, "field 'refuseButton'");
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.cot_invitation_user_card_thumbnail, "field 'thumbnail'", AndamanUserThumbnail.class);
  }

  @Override
  public void unbind() {
    CotFragmentAdapter.CotInvitationItem.CotInvitationItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws, because the first call cleared it
    // before nulling the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxtView = null;
    target.locationTxtView = null;
    target.acceptButton = null;
    target.refuseButton = null;
    target.thumbnail = null;
  }
}
