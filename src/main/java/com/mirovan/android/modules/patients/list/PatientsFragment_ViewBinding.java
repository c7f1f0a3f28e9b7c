/*
 * Binds three views of a PatientsFragment layout by id into the fragment's fields, then clears
 * them again on unbind, using ButterKnife's Utils helpers.
 */
package com.mirovan.android.modules.patients.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanBanner;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class PatientsFragment_ViewBinding implements Unbinder {
  private PatientsFragment target;

  public PatientsFragment_ViewBinding(PatientsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type. The layout must therefore contain all three ids.
    target.enhancedRecyclerViewHeaders = Utils.findRequiredViewAsType(source, R.id.patients_list, "field 'enhancedRecyclerViewHeaders'", EnhancedRecyclerViewHeaders.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.patients_list_root, "field 'linearLayout'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.patients_banner, "field 'bannerView'", AndamanBanner.class);
  }

  @Override
  public void unbind() {
    PatientsFragment target = this.target;
    // A second unbind throws instead of silently clearing. target is nulled before the fields so
    // this binding drops its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedRecyclerViewHeaders = null;
    target.linearLayout = null;
    target.bannerView = null;
  }
}
