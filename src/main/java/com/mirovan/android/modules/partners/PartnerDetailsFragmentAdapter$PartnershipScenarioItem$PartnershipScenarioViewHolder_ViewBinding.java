/*
 * Connects a scenario row holder to its four views: logo thumbnail, title, checkmark and arrow. It
 * looks each one up by id in the row view that the constructor receives. unbind() nulls all four
 * fields and the target, so it may run once only; a second call throws IllegalStateException.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class PartnerDetailsFragmentAdapter$PartnershipScenarioItem$PartnershipScenarioViewHolder_ViewBinding implements Unbinder {
  private PartnerDetailsFragmentAdapter.PartnershipScenarioItem.PartnershipScenarioViewHolder target;

  public PartnerDetailsFragmentAdapter$PartnershipScenarioItem$PartnershipScenarioViewHolder_ViewBinding(
      PartnerDetailsFragmentAdapter.PartnershipScenarioItem.PartnershipScenarioViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if its id is missing from the row layout or the view has
    // another type. Renaming an id or changing a view class in the layout must be matched here and
    // in the holder's field type.
    target.scenarioLogo = Utils.findRequiredViewAsType(source, R.id.scenario_logo, "field 'scenarioLogo'", AndamanUserThumbnail.class);
    target.scenarioTitle = Utils.findRequiredViewAsType(source, R.id.scenario_title, "field 'scenarioTitle'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartnerDetailsFragmentAdapter.PartnershipScenarioItem.PartnershipScenarioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scenarioLogo = null;
    target.scenarioTitle = null;
    target.checkmark = null;
    target.arrow = null;
  }
}
