/*
 * Fills a WebViewBottomSheetDialog's injected fields from three providers. injectMembers first
 * sets the translation controller and the logger through the AndamanBottomSheetDialog injector,
 * then sets pdfController. Each call of injectMembers takes one value from each provider, so
 * provider scoping decides whether instances share objects.
 */
package com.mirovan.android.common.ui.dialog;

import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.library.pdf.PdfController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewBottomSheetDialog_MembersInjector implements MembersInjector<WebViewBottomSheetDialog> {
  // Feeds the translation controller held by the AndamanBottomSheetDialog part of the instance.
  private final Provider<BasicTranslationController> translationsControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PdfController> pdfControllerProvider;

  public WebViewBottomSheetDialog_MembersInjector(
      Provider<BasicTranslationController> translationsControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PdfController> pdfControllerProvider) {
    this.translationsControllerProvider = translationsControllerProvider;
    this.loggerProvider = loggerProvider;
    this.pdfControllerProvider = pdfControllerProvider;
  }

  // Same as the constructor, taking the providers in the same order.
  public static MembersInjector<WebViewBottomSheetDialog> create(
      Provider<BasicTranslationController> translationsControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<PdfController> pdfControllerProvider) {
    return new WebViewBottomSheetDialog_MembersInjector(translationsControllerProvider, loggerProvider, pdfControllerProvider);
  }

  @Override
  public void injectMembers(WebViewBottomSheetDialog instance) {
    AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanBottomSheetDialog_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
  }

  // Writes the field directly, so a caller holding a PdfController can set it without the
  // providers; the annotation names the field being filled.
  @InjectedFieldSignature("com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog.pdfController")
  public static void injectPdfController(WebViewBottomSheetDialog instance,
      PdfController pdfController) {
    instance.pdfController = pdfController;
  }
}
