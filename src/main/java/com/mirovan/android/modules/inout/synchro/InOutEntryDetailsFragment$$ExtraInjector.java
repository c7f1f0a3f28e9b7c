/*
 * Copies the container UUID extra from the source into the fragment, after the base fragment's
 * extras have been injected. When the extra is absent, the field keeps its current value.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class InOutEntryDetailsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, InOutEntryDetailsFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "InOutEntryDetailsFragment_AMI_CONTAINER_UUID");
    if (object != null) {
      target.amiContainerUuid = (String) object;
    }
  }
}
