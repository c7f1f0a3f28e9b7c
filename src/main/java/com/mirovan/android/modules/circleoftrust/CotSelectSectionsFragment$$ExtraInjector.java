/*
 * Copies three required values out of a source into a CotSelectSectionsFragment through Dart's
 * finder: the EHR ids, the recipient ids and the origin type, after the base fragment's extras
 * have been read.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class CotSelectSectionsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, CotSelectSectionsFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);

    Object view;
    view = finder.getExtra(source, "selectedEhr");
    // A missing key stops injection with an IllegalStateException naming the key and the field;
    // fields assigned by earlier keys keep their values.
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'selectedEhr' for field 'ehrUuids' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.ehrUuids = (ArrayList<String>) view;
    view = finder.getExtra(source, "selectedRecipients");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'selectedRecipients' for field 'recipientUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.recipientUuid = (ArrayList<String>) view;
    view = finder.getExtra(source, "from");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'from' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The value is unboxed, so it must be an Integer; any other type throws ClassCastException.
    target.type = (int) view;
  }
}
