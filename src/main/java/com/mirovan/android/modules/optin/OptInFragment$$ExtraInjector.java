/*
 * Copies extras into an OptInFragment: the superclass extras first, then the PDF_FALLBACK_ARG list
 * into pdfFallbackUrls, which stays untouched when that extra is absent.
 */
package com.mirovan.android.modules.optin;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class OptInFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, OptInFragment target, Object source) {
      AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "PDF_FALLBACK_ARG");
    if (object != null) {
      target.pdfFallbackUrls = (ArrayList<String>) object;
    }
  }
}
