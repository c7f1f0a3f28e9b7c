/*
 * Binds the message text, invite button and container of the share card to a
 * CotShareItemViewHolder from one source view, and undoes this on unbind. Every id must be
 * present. unbind may be called once, and afterwards the holder's three fields are null.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotFragmentAdapter$CotShareItem$CotShareItemViewHolder_ViewBinding implements Unbinder {
  private CotFragmentAdapter.CotShareItem.CotShareItemViewHolder target;

  public CotFragmentAdapter$CotShareItem$CotShareItemViewHolder_ViewBinding(
      CotFragmentAdapter.CotShareItem.CotShareItemViewHolder target, View source) {
    this.target = target;

    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.section_cot_invite_message, "field 'messageTxtView'", TextView.class);
    target.inviteButton = Utils.findRequiredView(source, R.id.section_cot_invite_button, "field 'inviteButton'");
    // The container must be a ViewGroup, since the share item shows or hides it as a whole.
    target.container = Utils.findRequiredViewAsType(source, R.id.section_cot_invite, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CotFragmentAdapter.CotShareItem.CotShareItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTxtView = null;
    target.inviteButton = null;
    target.container = null;
  }
}
