/*
 * Copies the required "DeviceUuid" extra from source into the fragment's deviceUuid through Dart's
 * Finder. A missing extra throws IllegalStateException, and a non-String value fails the cast.
 */
package com.mirovan.android.modules.preferences.devices;

import com.f2prateek.dart.Dart;

public class DeviceInfoDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, DeviceInfoDialogFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "DeviceUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'DeviceUuid' for field 'deviceUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceUuid = (java.lang.String) object;
  }
}
