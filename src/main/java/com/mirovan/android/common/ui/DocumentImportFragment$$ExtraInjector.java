/*
 * Copies the fragment's launch extras into a DocumentImportFragment, starting with the fields its
 * base fragment handles. Each extra is written only when present, so a missing key leaves the
 * current field value as it is.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.f2prateek.dart.Dart;

public class DocumentImportFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final DocumentImportFragment target, Object source) {
    // The base fragment's extras are copied first; only the keys specific to this fragment are
    // read after it.
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "amiContainerUuid");
    // A null result means the extra is absent, and the field keeps its value instead of being
    // cleared. The same rule applies to every key below.
    if (object != null) {
      target.amiContainerUuid = (String) object;
    }
    object = finder.getExtra(source, "tami");
    if (object != null) {
      target.tami = (AbstractTami) object;
    }
    object = finder.getExtra(source, "fileEntryUuid");
    if (object != null) {
      target.fileEntryUuid = (String) object;
    }
    object = finder.getExtra(source, "note");
    if (object != null) {
      target.note = (String) object;
    }
    object = finder.getExtra(source, "description");
    if (object != null) {
      target.description = (String) object;
    }
  }
}
