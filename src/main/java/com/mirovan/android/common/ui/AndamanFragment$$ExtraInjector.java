/*
 * Copies four extras out of a source into the matching fields of an AndamanFragment. A field
 * changes only when its extra is non-null, so a missing key keeps the current value.
 */
package com.mirovan.android.common.ui;

import com.f2prateek.dart.Dart;

@SuppressWarnings("all")
public class AndamanFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final AndamanFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "parentTag");
    if (object != null) {
      target.parentTag = (java.lang.String)object;
    }
    object = finder.getExtra(source, "groupTag");
    if (object != null) {
      target.groupTag = (java.lang.String)object;
    }
    object = finder.getExtra(source, "TITLE_ARG");
    if (object != null) {
      target.title = (java.lang.String)object;
    }
    // When this key is absent, the primitive fabBehaviorExcluded keeps its initial false.
    object = finder.getExtra(source, "fabBehaviorExcluded");
    if (object != null) {
      target.fabBehaviorExcluded = (java.lang.Boolean)object;
    }
  }
}
