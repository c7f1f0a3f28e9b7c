/*
 * Fills the dependency fields of a ReportOverviewFragment from thirteen Dagger providers kept
 * since construction. injectMembers first routes the logger, showcase, translations and first
 * ViewsCreator values through AndamanFragment_MembersInjector's static setters. It then assigns
 * the other nine through this class's own static setters, which write straight into the fragment's
 * fields. Every provider is asked for its value at injection time except the context service,
 * which is handed over as a lazy wrapper. create and the constructor take the same arguments in
 * the same order.
 */
package com.mirovan.android.modules.report.reportOverview;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field and caches no values itself, so each injectMembers call
 * asks the providers afresh.
 */
public final class ReportOverviewFragment_MembersInjector implements MembersInjector<ReportOverviewFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PdfController> pdfControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * Second ViewsCreator source. It feeds this class's own injectViewsCreator, while
   * viewsCreatorProvider feeds the base-class setter; the two are queried separately, so they can
   * yield different instances.
   */
  private final Provider<ViewsCreator> viewsCreatorProvider2;

  public ReportOverviewFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider2) {
    // Only stores the providers; nothing is fetched from them until injectMembers runs.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.pdfControllerProvider = pdfControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.viewsCreatorProvider2 = viewsCreatorProvider2;
  }

  /**
   * Static factory equal to the constructor. Arguments are matched by position, so swapping the
   * two ViewsCreator providers would still compile but put each value into the other's field.
   */
  public static MembersInjector<ReportOverviewFragment> create(
      Provider<Logger> loggerProvider, Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfController> pdfControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider2) {
    return new ReportOverviewFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, contextServiceProvider, languageControllerProvider, pdfControllerProvider, tamiControllerProvider, viewsCreatorProvider2);
  }

  @Override
  public void injectMembers(ReportOverviewFragment instance) {
    // Base-class fields are set before the fragment's own fields. A provider that throws stops
    // injection at that point and leaves every later field unset.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    // The provider is wrapped by DoubleCheck.lazy instead of being called, so
    // AndamanContextService is obtained only when the fragment first calls get() on the Lazy, and
    // that first value is returned on every later call.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectLanguageController(instance, languageControllerProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    // Sets viewsCreator through this class's setter with viewsCreatorProvider2, not through the
    // base setter used above with the other ViewsCreator provider.
    injectViewsCreator(instance, viewsCreatorProvider2.get());
  }

  /**
   * Each static setter below assigns one field directly with no null check, so a null argument is
   * stored as it is. The target fields must therefore be visible from this package.
   */
  public static void injectAmiBaseController(ReportOverviewFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(ReportOverviewFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(ReportOverviewFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(ReportOverviewFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * Takes the Lazy wrapper rather than the service itself, matching the field type the fragment
   * declares.
   */
  public static void injectContextService(ReportOverviewFragment instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectLanguageController(ReportOverviewFragment instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPdfController(ReportOverviewFragment instance,
      PdfController pdfController) {
    instance.pdfController = pdfController;
  }

  public static void injectTamiController(ReportOverviewFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * Shares its name with the base injector's injectViewsCreator but writes the field as reached
   * through ReportOverviewFragment.
   */
  public static void injectViewsCreator(ReportOverviewFragment instance, ViewsCreator viewsCreator) {
    instance.viewsCreator = viewsCreator;
  }
}
