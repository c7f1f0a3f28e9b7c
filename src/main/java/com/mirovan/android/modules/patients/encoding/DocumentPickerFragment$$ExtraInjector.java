/*
 * Copies extras from the source into a DocumentPickerFragment's fields through Dart's finder,
 * after the parent class's injector has filled the inherited ones. Each field is set only when its
 * key yields a non-null value, so an absent extra leaves the field as it was.
 */
package com.mirovan.android.modules.patients.encoding;

import android.net.Uri;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.f2prateek.dart.Dart;

public class DocumentPickerFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, DocumentPickerFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object view;
    view = finder.getExtra(source, DocumentPickerFragment.TAMI_ARG);
    if (view != null) {
      target.tami = (Tami) view;
    }
    view = finder.getExtra(source, DocumentPickerFragment.AMI_CONTAINER_UUID_ARG);
    if (view != null) {
      target.amiContainerUuid = (String) view;
    }
    view = finder.getExtra(source, "PICTURE_URI");
    if (view != null) {
      target.pictureUri = (Uri) view;
    }
    view = finder.getExtra(source, DocumentPickerFragment.WITH_PREVIEW_ARG);
    if (view != null) {
      // The Boolean is unboxed into the primitive field, and a value of another type makes the
      // cast throw ClassCastException.
      target.withPreview = (Boolean) view;
    }
  }
}
