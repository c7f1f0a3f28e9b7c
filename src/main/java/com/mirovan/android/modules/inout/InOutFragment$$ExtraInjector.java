/*
 * Fills an InOutFragment from its extras: parent-class extras first, then the
 * "inOutFragmentListener" extra, which is cast and assigned only when present, so an absent extra
 * keeps the earlier value.
 */
package com.mirovan.android.modules.inout;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class InOutFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, InOutFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "inOutFragmentListener");
    if (object != null) {
      target.inOutFragmentListener = (InOutFragment.InOutFragmentListener) object;
    }
  }
}
