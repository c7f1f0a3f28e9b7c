/*
 * Copies named extras from a source into the fields of a CotConfirmFragment through the Dart
 * finder, after the parent fragment's injector has run. Optional extras leave their field
 * untouched when absent, while the four required keys throw IllegalStateException when missing.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class CotConfirmFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, CotConfirmFragment target, Object source) {
    // Parent extras are injected first, so base class fields are set before this class's own.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object temp = null;
    temp = finder.getExtra(source, "sectionsNbr");
    // The Integer is unboxed into an int field, and a value of another type throws
    // ClassCastException.
    if (temp != null) target.sectionsNbr = (Integer) temp;
    temp = finder.getExtra(source, "rules");
    if (temp != null) target.rules = (ArrayList) temp;
    temp = finder.getExtra(source, "from");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'from' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.type = (Integer) temp;
    temp = finder.getExtra(source, "displayPencil");
    if (temp != null) target.displayPencil = (Boolean) temp;
    temp = finder.getExtra(source, "editable");
    // The key "editable" fills the confirmable field; no field of that name is set.
    if (temp != null) target.confirmable = (Boolean) temp;
    temp = finder.getExtra(source, "selectedSections");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'selectedSections' for field 'sectionIds' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.sectionIds = (ArrayList<String>) temp;
    temp = finder.getExtra(source, "selectedEhr");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'selectedEhr' for field 'ehrUuids' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.ehrUuids = (ArrayList<String>) temp;
    temp = finder.getExtra(source, "selectedRecipients");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'selectedRecipients' for field 'recipientsUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.recipientsUuid = (ArrayList<String>) temp;
  }
}
