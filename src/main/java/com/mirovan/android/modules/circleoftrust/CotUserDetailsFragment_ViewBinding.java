/*
 * Binds the views of a CotUserDetailsFragment layout to that fragment's fields, and clears them
 * again. The constructor looks up each view by resource id in the given hierarchy, casts it to the
 * expected type and writes it straight into the target's field. unbind reverses this by nulling
 * every field the constructor set. Each binding can be unbound once, after it has been
 * constructed.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class CotUserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here means the bindings were already cleared.
   */
  private CotUserDetailsFragment target;

  public CotUserDetailsFragment_ViewBinding(CotUserDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error. So a layout missing any of these eleven ids fails
    // here rather than later, when the field is used.
    target.userName = Utils.findRequiredViewAsType(source, R.id.cot_user_details_card_name_textview, "field 'userName'", TextView.class);
    target.andamanUserThumbnail = Utils.findRequiredViewAsType(source, R.id.section_cot_user_card_details_user_thumbnail, "field 'andamanUserThumbnail'", AndamanUserThumbnail.class);
    target.detailsList = Utils.findRequiredViewAsType(source, R.id.details_recyclerView, "field 'detailsList'", EnhancedRecyclerViewHeaders.class);
    target.blockButton = Utils.findRequiredViewAsType(source, R.id.cot_user_details_acceptance_button, "field 'blockButton'", ImageButton.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.cot_user_details_share_button, "field 'shareButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.cot_user_details_delete_button, "field 'deleteButton'", ImageButton.class);
    target.blockButtonText = Utils.findRequiredViewAsType(source, R.id.cot_user_details_acceptance_button_text, "field 'blockButtonText'", TextView.class);
    target.shareButtonText = Utils.findRequiredViewAsType(source, R.id.cot_user_details_share_button_text, "field 'shareButtonText'", TextView.class);
    target.deleteButtonText = Utils.findRequiredViewAsType(source, R.id.cot_user_details_delete_button_text, "field 'deleteButtonText'", TextView.class);
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.cot_user_details_share_container, "field 'shareContainer'", ViewGroup.class);
    target.blockContainer = Utils.findRequiredViewAsType(source, R.id.cot_user_details_block_container, "field 'blockContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CotUserDetailsFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so it no longer holds on
    // to this view hierarchy.
    target.userName = null;
    target.andamanUserThumbnail = null;
    target.detailsList = null;
    target.blockButton = null;
    target.shareButton = null;
    target.deleteButton = null;
    target.blockButtonText = null;
    target.shareButtonText = null;
    target.deleteButtonText = null;
    target.shareContainer = null;
    target.blockContainer = null;
  }
}
