/*
 * Copies the "DATE" extra found by the Dart finder into the dialog's date field, leaving the field
 * untouched when the extra is absent.
 */
package com.mirovan.android.common.ui;

import com.f2prateek.dart.Dart;

import java.util.Date;

public class SimpleDatePickerFragmentDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, SimpleDatePickerFragmentDialog target, Object source) {
    Object view;
    view = finder.getExtra(source, "DATE");
    if (view != null) {
      target.date = (Date) view;
    }
  }
}
