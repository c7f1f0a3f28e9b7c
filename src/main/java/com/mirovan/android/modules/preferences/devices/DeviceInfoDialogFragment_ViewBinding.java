/*
 * Binds deviceInfoLayout to the view with id device_info_layout. findRequiredViewAsType fails if
 * that view is missing or is not a LinearLayout. unbind clears both the field and the stored
 * target.
 */
package com.mirovan.android.modules.preferences.devices;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DeviceInfoDialogFragment_ViewBinding implements Unbinder {
  private DeviceInfoDialogFragment target;

  public DeviceInfoDialogFragment_ViewBinding(DeviceInfoDialogFragment target, View source) {
    this.target = target;

    target.deviceInfoLayout = Utils.findRequiredViewAsType(source, R.id.device_info_layout, "field 'deviceInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call detectable, and that call throws instead of
    // running silently.
    this.target = null;

    target.deviceInfoLayout = null;
  }
}
