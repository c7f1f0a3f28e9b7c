/*
 * Copies the fragment's arguments into its fields, running the base fragment's injection first. A
 * missing 'EncodingController_TAMI' extra throws IllegalStateException. The tag tami id and the
 * container uuid are optional, and their fields are left untouched when absent.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.f2prateek.dart.Dart;

public class AmiBasePickerFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AmiBasePickerFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);

    Object object;
    object = finder.getExtra(source, "EncodingController_TAMI");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'tami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tami = (AbstractTami) object;
    object = finder.getExtra(source, "TAG_TAMI_ARGUMENT");
    if (object != null) {
      target.tagTamiId = (String) object;
    }
    object = finder.getExtra(source, "amiContainerUuid");
    if (object != null) {
      target.amiContainerUuid = (String) object;
    }
  }
}
