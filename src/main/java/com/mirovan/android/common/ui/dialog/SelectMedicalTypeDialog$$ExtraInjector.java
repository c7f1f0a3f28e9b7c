/*
 * Copies the extras a SelectMedicalTypeDialog reads from its source into its fields, using the
 * given Dart finder. The tami list is required, and a missing one throws IllegalStateException.
 * The medical data type and the reference tami id are set only when they are present.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

public class SelectMedicalTypeDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "tamiList");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'tamiList' for field 'tamis' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tamis = (java.util.ArrayList<com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami>) temp;
    temp = finder.getExtra(source, "medicalDataType");
    if (temp != null) {
      target.selectedType = (java.lang.String) temp;
    }
    temp = finder.getExtra(source, "AMI_REF_TAMI_ID_ARG");
    if (temp != null) {
      target.amiRefTamiId = (java.lang.String) temp;
    }
  }
}
