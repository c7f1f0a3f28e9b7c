/*
 * Copies the fragment's extras from the source into an AdministrativeFragment. The parent injector
 * fills the inherited fields first. Then the optional picture Uri is read, followed by the
 * required section and container uuid.
 */
package com.mirovan.android.modules.preferences.rads;

import android.net.Uri;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.f2prateek.dart.Dart;

public class AdministrativeFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, AdministrativeFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "PICTURE_URI");
    if (object != null) {
      target.pictureUri = (Uri) object;
    }
    object = finder.getExtra(source, "section");
    // A missing required extra fails at once with IllegalStateException. Fields assigned before it
    // stay set, so pictureUri may already hold a value.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'section' for field 'section' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.section = (Section) object;
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) object;
  }
}
