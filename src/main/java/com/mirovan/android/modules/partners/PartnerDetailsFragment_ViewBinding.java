/*
 * Binds the three views PartnerDetailsFragment declares as required from its root view as soon as
 * the binding is constructed. unbind nulls them again and may be called only once.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class PartnerDetailsFragment_ViewBinding implements Unbinder {
  private PartnerDetailsFragment target;

  public PartnerDetailsFragment_ViewBinding(PartnerDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.partnerName = Utils.findRequiredViewAsType(source, R.id.cot_user_details_card_name_textview, "field 'partnerName'", TextView.class);
    target.andamanUserThumbnail = Utils.findRequiredViewAsType(source, R.id.section_cot_user_card_details_user_thumbnail, "field 'andamanUserThumbnail'", AndamanUserThumbnail.class);
    target.stepList = Utils.findRequiredViewAsType(source, R.id.details_recyclerView, "field 'stepList'", EnhancedRecyclerViewHeaders.class);
  }

  @Override
  public void unbind() {
    PartnerDetailsFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerName = null;
    target.andamanUserThumbnail = null;
    target.stepList = null;
  }
}
