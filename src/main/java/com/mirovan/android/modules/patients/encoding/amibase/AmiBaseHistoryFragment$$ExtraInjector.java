/*
 * Copies launch extras from a Dart finder into the fields of an AmiBaseHistoryFragment, after the
 * parent fragment's injector has filled the inherited fields. Four keys are required and throw
 * IllegalStateException when absent: amiEnableArgument, amiBaseUuid, EncodingController_TAMI and
 * amiContainerUuid. The section, SUB_SECTION and EncodingController_AMISET_UUID keys are optional.
 * Each value is cast straight to its field's type, so a value of any other type fails with
 * ClassCastException.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseHistoryFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final AmiBaseHistoryFragment target, Object source) {
    // Runs first so base-class fields are set before this fragment's own.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);

    Object object;
    object = finder.getExtra(source, "amiEnableArgument");
    // A null from the finder counts as missing, so an extra stored as null also throws.
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'amiEnableArgument' for field 'isEnabledAmiBase' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unboxed into the primitive boolean field isEnabledAmiBase.
    target.isEnabledAmiBase = (Boolean) object;

    object = finder.getExtra(source, "amiBaseUuid");
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'amiBaseUuid' for field 'amiBaseUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiBaseUuid = (String) object;

    object = finder.getExtra(source, "section");
    // When the key is missing the field keeps its current value, which is null by default.
    if (null != object) {
      target.section = (Section) object;
    }

    object = finder.getExtra(source, "SUB_SECTION");
    if (null != object) {
      target.subSection = (SubSection) object;
    }

    object = finder.getExtra(source, "EncodingController_TAMI");
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) object;

    object = finder.getExtra(source, "amiContainerUuid");
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) object;

    object = finder.getExtra(source, "EncodingController_AMISET_UUID");
    if (null != object) {
      target.amiSetUuid = (String) object;
    }
  }
}
