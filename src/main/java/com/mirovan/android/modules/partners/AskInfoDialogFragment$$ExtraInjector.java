/*
 * Copies the INFO_NEEDED_ARG extra from a source into the fragment's infoNeeded list and throws
 * IllegalStateException when the extra is absent, so the field is required.
 */
package com.mirovan.android.modules.partners;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class AskInfoDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AskInfoDialogFragment target, Object source) {
    Object object = finder.getExtra(source, "INFO_NEEDED_ARG");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'INFO_NEEDED_ARG' for field 'infoNeeded' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.infoNeeded = (ArrayList) object;
  }
}
