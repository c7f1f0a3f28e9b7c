/*
 * Copies the extras a RecordFragment needs from the source onto its fields, after the parent
 * fragment's injector has filled the inherited ones. amiContainerUuid is mandatory and its absence
 * throws. The picture URI and tutorial-bypass flag are assigned only when present, so missing keys
 * leave the fields' defaults.
 */
package com.mirovan.android.modules.patients.overview;

import android.net.Uri;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

public class RecordFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, RecordFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    
    object = finder.getExtra(source, "amiContainerUuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'amiContainerUuid' for field 'amiContainerUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.amiContainerUuid = (String) object;
    
    object = finder.getExtra(source, "PICTURE_URI");
    if (object != null) {
      target.pictureUri = (Uri) object;
    }
    
    object = finder.getExtra(source, "BYPASS_TUTORIAL_ARG");
    if (object != null) {
      // A present value must be a Boolean, or this cast throws ClassCastException.
      target.byPassTuto = (Boolean) object;
    }
  }
}
