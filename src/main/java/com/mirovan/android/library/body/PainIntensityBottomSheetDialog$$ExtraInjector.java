/*
 * Copies three required extras from a source into a PainIntensityBottomSheetDialog through the
 * Dart finder: the body value list, the title and the subtitle. Keys are read in order, and a
 * missing one throws IllegalStateException, so once an earlier one fails the later fields are not
 * set.
 */
package com.mirovan.android.library.body;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class PainIntensityBottomSheetDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, final PainIntensityBottomSheetDialog target, Object source) {
    Object object;

    object = finder.getExtra(source, "BODY_VALUES_ARG");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'BODY_VALUES_ARG' for field 'bodyValues' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // This cast checks only that the object is an ArrayList; element types are not checked, so a
    // wrong element type surfaces later, when an element is read.
    target.bodyValues = (ArrayList<BodyBinder.BodyValue>) object;

    object = finder.getExtra(source, "PainIntensityBottomSheetDialog_TITLE_ARG");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'PainIntensityBottomSheetDialog_TITLE_ARG' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (java.lang.String) object;

    object = finder.getExtra(source, "PainIntensityBottomSheetDialog_SUBTITLE_ARG");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'PainIntensityBottomSheetDialog_SUBTITLE_ARG' for field 'subtitle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.subtitle = (java.lang.String) object;
  }
}
