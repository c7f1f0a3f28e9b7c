/*
 * Copies the two required extras, "section" and "amiContainerUuid", from a source object into a
 * DailyEncodingFragment's fields through Dart's finder, after the superclass injector has run. A
 * missing extra throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.f2prateek.dart.Dart;

public class DailyEncodingFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, DailyEncodingFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);

    Object object;
    object = finder.getExtra(source, "section");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'section' for field 'section' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The unchecked cast throws ClassCastException if the stored extra is not a Section; the same
    // holds for the String cast below.
    target.section = (Section) object;
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) object;
  }
}
