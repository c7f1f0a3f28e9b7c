/*
 * Copies launch extras from source into the fragment's fields through the finder, once the base
 * fragment's own extras are in place. A missing amiContainerUuid or EncodingController_TAMI throws
 * IllegalStateException. Section, SUB_SECTION and the ami set UUID are optional.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseDocumentPreviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final AmiBaseDocumentPreviewFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast has no type check, so a value of another type throws ClassCastException.
    target.amiContainerUuid = (String) object;
    object = finder.getExtra(source, "section");
    // A null optional extra is skipped, so the field keeps whatever value it already had.
    if (object != null) {
      target.section = (Section) object;
    }
    object = finder.getExtra(source, "SUB_SECTION");
    if (object != null) {
      target.subSection = (SubSection) object;
    }
    object = finder.getExtra(source, "EncodingController_AMISET_UUID");
    if (object != null) {
      target.amiSetUuid = (String) object;
    }
    object = finder.getExtra(source, "EncodingController_TAMI");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) object;
  }
}
