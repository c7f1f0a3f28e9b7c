/*
 * Copies launch extras into a PatientMergeFragment: the base fragment's extras first, then the
 * container UUID string, whose field keeps its prior value when that extra is absent.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class PatientMergeFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final PatientMergeFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "PatientMergeFragment_AMICONTAINER_UUID");
    if (object != null) {
      target.amiContainerUuid = (String) object;
    }
  }
}
