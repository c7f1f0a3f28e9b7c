/*
 * Copies the PDF_FALLBACK_ARG extra from source into pdfFallbackUrls, leaving the field untouched
 * when that extra is absent.
 */
package com.mirovan.android.common.ui.dialog;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class WebViewBottomSheetDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, final WebViewBottomSheetDialog target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "PDF_FALLBACK_ARG");
    if (temp != null) {
      target.pdfFallbackUrls = (ArrayList<java.lang.String>) temp;
    }
  }
}
