/*
 * Copies launch extras into the fields of an AmiBaseDetailsFragment through Dart's Finder. The
 * parent fragment's injector runs first, so extras for inherited fields are set before this
 * fragment's own. The extras "section", "SUB_SECTION" and "CAN_BE_INVALIDATED_TAG" are optional,
 * and a missing one leaves the field's default in place. "amiContainerUuid" and
 * "EncodingController_TAMI" are required.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseDetailsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AmiBaseDetailsFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "section");
    if (object != null) {
      target.section = (Section) object;
    }
    object = finder.getExtra(source, "SUB_SECTION");
    if (object != null) {
      target.subSection = (SubSection) object;
    }
    // A missing required extra throws IllegalStateException. The fragment is then never given a
    // null container uuid or tami.
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (java.lang.String) object;
    object = finder.getExtra(source, "EncodingController_TAMI");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) object;
    object = finder.getExtra(source, "CAN_BE_INVALIDATED_TAG");
    if (object != null) {
      // The cast unboxes the extra. A value stored under this key that is not a Boolean fails with
      // ClassCastException.
      target.canBeInvalidated = (boolean) object;
    }
  }
}
