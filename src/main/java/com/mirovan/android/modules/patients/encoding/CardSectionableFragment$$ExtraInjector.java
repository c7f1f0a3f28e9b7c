/*
 * Fills a CardSectionableFragment from the source's extras through Dart's finder: the inherited
 * extras first, then the required section and amiContainerUuid, each throwing
 * IllegalStateException when missing.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.f2prateek.dart.Dart;

public class CardSectionableFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final CardSectionableFragment target, Object source) {
    // Runs first, so the inherited fields are already set even when one of this class's own extras
    // then throws.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object extra = finder.getExtra(source, "section");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'section' for field 'section' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A value of another type fails here with ClassCastException rather than with the
    // missing-extra error.
    target.section = (Section)extra;
    extra = finder.getExtra(source, "amiContainerUuid");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String)extra;
  }
}
