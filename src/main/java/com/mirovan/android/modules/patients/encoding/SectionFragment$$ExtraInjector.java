/*
 * Copies three required extras, section, amiContainerUuid and canLaunchTuto, from a source into
 * the matching fields of a SectionFragment through a Dart Finder. It first runs the
 * AndamanFragment injector for the inherited fields. Any of the three keys that looks up to null
 * stops injection with an IllegalStateException, so every caller must supply all three.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.f2prateek.dart.Dart;

public class SectionFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, SectionFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object extra_section = finder.getExtra(source, "section");
    if (extra_section == null) {
      throw new IllegalStateException("Required extra with key 'section' for field 'section' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.section = (Section) extra_section;
    Object extra_amiContainerUuid = finder.getExtra(source, "amiContainerUuid");
    if (extra_amiContainerUuid == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) extra_amiContainerUuid;
    Object extra_canLaunchTuto = finder.getExtra(source, "canLaunchTuto");
    if (extra_canLaunchTuto == null) {
      throw new IllegalStateException("Required extra with key 'canLaunchTuto' for field 'canLaunchTuto' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean cast is unboxed into the primitive boolean field, so a value of any other type
    // fails here with a ClassCastException.
    target.canLaunchTuto = (Boolean) extra_canLaunchTuto;
  }
}
