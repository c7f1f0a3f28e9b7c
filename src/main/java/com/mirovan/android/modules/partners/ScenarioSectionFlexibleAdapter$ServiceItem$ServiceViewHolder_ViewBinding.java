/*
 * Looks up the six view fields of a service card holder by id in a source view and writes them
 * into the holder. unbind nulls them again.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class ScenarioSectionFlexibleAdapter$ServiceItem$ServiceViewHolder_ViewBinding implements Unbinder {
  private ScenarioSectionFlexibleAdapter.ServiceItem.ServiceViewHolder target;

  @UiThread
  public ScenarioSectionFlexibleAdapter$ServiceItem$ServiceViewHolder_ViewBinding(
      ScenarioSectionFlexibleAdapter.ServiceItem.ServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // only appears in that error message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AndamanUserThumbnail.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.subNameTextView = Utils.findRequiredViewAsType(source, R.id.subname, "field 'subNameTextView'", TextView.class);
    // Views that are only shown or hidden are looked up without a type cast.
    target.actived = Utils.findRequiredView(source, R.id.partner_card_actived, "field 'actived'");
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.partnerContainer = Utils.findRequiredViewAsType(source, R.id.cot_user_card_linear_layout, "field 'partnerContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenarioSectionFlexibleAdapter.ServiceItem.ServiceViewHolder target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is dropped before the
    // holder's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.nameTextView = null;
    target.subNameTextView = null;
    target.actived = null;
    target.arrow = null;
    target.partnerContainer = null;
  }
}
