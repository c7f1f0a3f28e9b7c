/*
 * Copies the fragment's arguments into its fields: the parent injector runs first, then a present
 * BOTTOM_PADDING_ARG extra is cast to Boolean into bottomPadding.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class PatientsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final PatientsFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "BOTTOM_PADDING_ARG");
    if (value != null) {
      target.bottomPadding = (Boolean) value;
    }
  }
}
