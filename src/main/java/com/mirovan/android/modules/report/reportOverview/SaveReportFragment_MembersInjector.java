/*
 * Fills the dependency fields of a SaveReportFragment from fifteen providers that are stored when
 * the injector is built and are not resolved until injection. injectMembers first hands the
 * inherited fields to the AndamanFragment and DynamicAndamanFragment injectors, then sets the
 * fragment's own fields through the static inject methods below. Each call to injectMembers calls
 * get() once on every provider except the context service, which is wrapped in a Lazy so it is
 * only resolved when the fragment first asks for it. The static inject methods write fields
 * directly, so those fields must stay visible to this package.
 */
package com.mirovan.android.modules.report.reportOverview;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A MembersInjector only sets fields on an instance that already exists; it never constructs the
 * fragment itself.
 */
public final class SaveReportFragment_MembersInjector implements MembersInjector<SaveReportFragment> {
  /**
   * Each field keeps a Provider rather than a value, so every injected fragment gets whatever its
   * provider returns at injection time, which may be a shared or a new instance depending on the
   * provider's scope.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PdfController> pdfControllerProvider;

  /**
   * Only stores the providers, so building the injector resolves nothing; a provider that fails
   * only fails once injectMembers calls its get().
   */
  public SaveReportFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfController> pdfControllerProvider) {
    // The assignments follow the parameter order, which injectMembers does not depend on, but
    // callers of this constructor and of create must pass the providers in exactly this order
    // because several share no type checks beyond their generic parameter.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.pdfControllerProvider = pdfControllerProvider;
  }

  /**
   * Static factory that builds a new injector from the same fifteen providers in the same order as
   * the constructor.
   */
  public static MembersInjector<SaveReportFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PdfController> pdfControllerProvider) {
    return new SaveReportFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiControllerProvider,
        filterControllerProvider,
        registrarControllerProvider,
        tamiControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        contextServiceProvider,
        fileEntryControllerProvider,
        inOutEntryControllerProvider,
        languageControllerProvider,
        pdfControllerProvider);
  }

  /**
   * Fields declared in the parent fragment classes are set before the fragment's own fields, so
   * every field is filled by the time this method returns.
   */
  @Override
  public void injectMembers(SaveReportFragment instance) {
    // Logger, showcase, translation and view-creator fields belong to the AndamanFragment level
    // and are set through its injector's static methods.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The amiController, filter, registrar and tami fields belong to the DynamicAndamanFragment
    // level and are set through that injector.
    DynamicAndamanFragment_MembersInjector.injectAmiController(
        instance, amiControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectFilterController(
        instance, filterControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    // DoubleCheck.lazy gives a Lazy that calls the provider at most once, on its first get(), and
    // returns the same service on every later get(); a new Lazy is made per injected fragment, so
    // two fragments share the cached service only if the provider itself returns a shared one.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPdfController(instance, pdfControllerProvider.get());
  }

  /**
   * Each static inject method assigns one field and nothing else, so it can be called on its own
   * to set just that field.
   */
  public static void injectAmiContainerCacheController(
      SaveReportFragment instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      SaveReportFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * The fragment receives the Lazy wrapper, not the service, and must call get() on it to obtain
   * the AndamanContextService.
   */
  public static void injectContextService(
      SaveReportFragment instance, Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectFileEntryController(
          SaveReportFragment instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectInOutEntryController(
          SaveReportFragment instance, InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectLanguageController(
          SaveReportFragment instance, LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPdfController(
          SaveReportFragment instance, PdfController pdfController) {
    instance.pdfController = pdfController;
  }
}
