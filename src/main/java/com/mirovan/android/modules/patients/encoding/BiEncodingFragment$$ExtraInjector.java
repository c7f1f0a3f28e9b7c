/*
 * Copies launch extras into a BiEncodingFragment. It fills the parent fragment's extras first,
 * then the required DEFAULT_TAB_ENCODING value into defaultTabEncoding, and throws
 * IllegalStateException when that value is absent.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

@SuppressWarnings("ConstantConditions")
public class BiEncodingFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, BiEncodingFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object defaultTabEncodingArgValue = finder.getExtra(source, "DEFAULT_TAB_ENCODING");
    if (defaultTabEncodingArgValue == null) {
      throw new IllegalStateException("Required extra with key 'DEFAULT_TAB_ENCODING' for field 'defaultTabEncoding' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast throws ClassCastException if the extra is not a String.
    target.defaultTabEncoding = (String) defaultTabEncodingArgValue;
  }
}
