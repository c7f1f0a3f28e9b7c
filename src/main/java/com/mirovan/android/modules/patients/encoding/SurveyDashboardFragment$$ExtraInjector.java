/*
 * Copies two required extras, "sectionList" and "amiContainerUuid", from the source into a
 * SurveyDashboardFragment's fields, after first running the parent fragment's injector. A missing
 * extra raises IllegalStateException rather than leaving the field null.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class SurveyDashboardFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, SurveyDashboardFragment target, Object source) {
    // Parent extras are injected first, so inherited fields are filled before this class's own.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object temp;
    temp = finder.getExtra(source, "sectionList");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'sectionList' for field 'sections' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.sections = (ArrayList<com.mirovan.android.library.datamodel.interfaces.dict.gui.Section>) temp;
    temp = finder.getExtra(source, "amiContainerUuid");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) temp;
  }
}
