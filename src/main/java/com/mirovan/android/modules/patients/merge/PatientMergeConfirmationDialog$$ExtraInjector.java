/*
 * Copies the two cache primary-key extras from source into the dialog's fields through the Dart
 * finder, and leaves a field untouched when its extra is absent.
 */
package com.mirovan.android.modules.patients.merge;

import com.f2prateek.dart.Dart;

public class PatientMergeConfirmationDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, PatientMergeConfirmationDialog target, Object source) {
    Object object;
    // This key and the one below must match the ARG constants declared in
    // PatientMergeConfirmationDialog.
    object = finder.getExtra(source, "PatientMergeConfirmationDialog_SOURCE_AMICONTAINERCACHE_UUID");
    if (object != null) {
      target.sourceAmiContainerCachePrimaryKey = (java.lang.String) object;
    }
    object = finder.getExtra(source, "PatientMergeConfirmationDialog_WITH_AMICONTAINERCACHE_UUID");
    if (object != null) {
      target.withAmiContainerCachePrimaryKey = (java.lang.String) object;
    }
  }
}
