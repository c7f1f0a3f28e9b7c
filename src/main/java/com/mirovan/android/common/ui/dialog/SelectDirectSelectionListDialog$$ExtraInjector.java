/*
 * Copies two required extras from a source object into a SelectDirectSelectionListDialog. Each is
 * looked up through the Dart finder by key, and a null result throws IllegalStateException, so the
 * dialog never keeps running without a base tami or a tami list.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

public class SelectDirectSelectionListDialog$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final SelectDirectSelectionListDialog target, Object source) {
    Object object;
    object = finder.getExtra(source, "EncodingController_TAMI");
    if (object == null) {
    throw new IllegalStateException("Required extra with key 'EncodingController_TAMI' for field 'baseTami' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A stored value of another type fails at this cast with ClassCastException, not with the
    // missing-extra error above.
    target.baseTami = (com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami) object;
    object = finder.getExtra(source, "tamiList");
    if (object == null) {
    throw new IllegalStateException("Required extra with key 'tamiList' for field 'tamis' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.tamis = (java.util.ArrayList<com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami>) object;
  }
}
