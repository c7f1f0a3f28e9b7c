/*
 * Copies the optional patientUuid extra into the dialog; when absent the field keeps its value and
 * nothing is thrown.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

public class SelectEhrDialog$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final SelectEhrDialog target, Object source) {
    Object object;
    object = finder.getExtra(source, "patientUuid");
    if (object != null) {
    target.patientUuid = (java.lang.String) object;
    }
  }
}
