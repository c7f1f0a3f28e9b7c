/*
 * Injects an OptInFragment's dependencies from Dagger providers. The five providers are stored at
 * construction; each injectMembers call takes one instance from every provider and assigns the
 * logger, showcase controller, translations controller and views creator through
 * AndamanFragment_MembersInjector's static helpers, then pdfController through
 * injectPdfController. Because get() runs at injection time, whether two fragments share an
 * instance depends on each provider's scoping.
 */
package com.mirovan.android.modules.optin;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptInFragment_MembersInjector implements MembersInjector<OptInFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<PdfController> pdfControllerProvider;

  public OptInFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<PdfController> pdfControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.pdfControllerProvider = pdfControllerProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<OptInFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<PdfController> pdfControllerProvider) {
    return new OptInFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, pdfControllerProvider);
  }

  @Override
  public void injectMembers(OptInFragment instance) {
    // Superclass fields are filled first through the superclass injector, so that injector's rules
    // apply here too.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
  }

  /**
   * Public and static so pdfController can be set alone; it writes the protected field directly,
   * which works because this class is in the fragment's package.
   */
  public static void injectPdfController(OptInFragment instance, PdfController pdfController) {
    instance.pdfController = pdfController;
  }
}
