/*
 * Binds the partners row of the overview grid to its view holder. The constructor finds the
 * container that receives partner tiles and reads the partner tile size in pixels from the source
 * view's resources. unbind clears only the container; the size is a plain int and keeps its value.
 * Calling unbind a second time throws.
 */
package com.mirovan.android.modules.patients.overview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class GridOverviewSectionAdapter$PartnersViewHolder_ViewBinding implements Unbinder {
  private GridOverviewSectionAdapter.PartnersViewHolder target;

  @UiThread
  public GridOverviewSectionAdapter$PartnersViewHolder_ViewBinding(
      GridOverviewSectionAdapter.PartnersViewHolder target, View source) {
    this.target = target;

    target.partnerList = Utils.findRequiredViewAsType(source, R.id.overview_partners, "field 'partnerList'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension resource is converted to whole pixels here, so the holder never reads
    // resources itself.
    target.partnerSize = res.getDimensionPixelSize(R.dimen.overview_partner_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridOverviewSectionAdapter.PartnersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerList = null;
  }
}
