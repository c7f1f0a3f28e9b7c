/*
 * Copies launch extras from a Dart finder source into an AmiBaseSummaryFragment's fields, after
 * first letting the AndamanFragment injector fill the fields it handles. The container uuid and
 * the tami are required, and a missing one makes injection fail with IllegalStateException. The
 * sub-section and the set uuid are optional and keep their current values when absent.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class AmiBaseSummaryFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, AmiBaseSummaryFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object extraObject;

    extraObject = finder.getExtra(source, "amiContainerUuid");
    if (extraObject == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) extraObject;

    // For optional extras a null lookup leaves the field as it was rather than clearing it.
    extraObject = finder.getExtra(source, "SUB_SECTION");
    if (extraObject != null) {
      target.subSection = (SubSection) extraObject;
    }

    extraObject = finder.getExtra(source, "EncodingController_AMISET_UUID");
    if (extraObject != null) {
      target.amiSetUuid = (String) extraObject;
    }

    extraObject = finder.getExtra(source, "EncodingController_TAMI");
    if (extraObject == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (Tami) extraObject;

  }
}
