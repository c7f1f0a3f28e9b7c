/*
 * Copies the optional "AMIBASE_REMINDER_UUID_ARG" extra from the source into the fragment's
 * reminder UUID field, after the base fragment's extras are injected; a missing extra leaves the
 * field unchanged.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class AmiBaseTimingFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AmiBaseTimingFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;

    object = finder.getExtra(source, "AMIBASE_REMINDER_UUID_ARG");
    if (object != null) {
      target.amiBaseReminderUuid = (java.lang.String) object;
    }
  }
}
