/*
 * Binds the five views of a DeviceViewHolder from an inflated device row and clears them again on
 * unbind. The holder is kept in target between the two calls, and a null target marks the binding
 * as already cleared.
 */
package com.mirovan.android.modules.preferences.rads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AdministrativeFragment$DeviceViewHolder_ViewBinding implements Unbinder {
  private AdministrativeFragment.DeviceViewHolder target;

  public AdministrativeFragment$DeviceViewHolder_ViewBinding(AdministrativeFragment.DeviceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type. The quoted
    // field name appears in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.device_container, "field 'container'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'name'", TextView.class);
    target.modelAndVersion = Utils.findRequiredViewAsType(source, R.id.device_model_and_version, "field 'modelAndVersion'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.device_creation_date, "field 'creationDate'", TextView.class);
    target.creationDateValue = Utils.findRequiredViewAsType(source, R.id.device_creation_date_value, "field 'creationDateValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdministrativeFragment.DeviceViewHolder target = this.target;
    // A second unbind throws instead of returning quietly, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.name = null;
    target.modelAndVersion = null;
    target.creationDate = null;
    target.creationDateValue = null;
  }
}
