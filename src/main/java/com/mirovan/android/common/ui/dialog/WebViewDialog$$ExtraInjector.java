/*
 * Copies the htmlText, mimeText and encodingType extras from source into the htmlText, mime and
 * encoding fields. An absent extra leaves that field's default value in place.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

public class WebViewDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, final WebViewDialog target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "htmlText");
    if (temp != null) {
      target.htmlText = (String) temp;
    }
    temp = finder.getExtra(source, "mimeText");
    if (temp != null) {
      target.mime = (String) temp;
    }
    temp = finder.getExtra(source, "encodingType");
    if (temp != null) {
      target.encoding = (String) temp;
    }
  }
}
