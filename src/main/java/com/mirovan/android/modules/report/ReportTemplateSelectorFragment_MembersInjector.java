/*
 * Fills a ReportTemplateSelectorFragment's injectable fields from seven Dagger providers. The four
 * fields inherited from AndamanFragment are set through AndamanFragment_MembersInjector's static
 * helpers, and the three fields the selector fragment declares are set by this class's own static
 * inject methods. The context service is wrapped with DoubleCheck.lazy, so the fragment holds a
 * Lazy that calls its provider only on the first get and returns that same instance afterwards.
 * Every other dependency is resolved at once when injectMembers runs.
 */
package com.mirovan.android.modules.report;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportTemplateSelectorFragment_MembersInjector implements MembersInjector<ReportTemplateSelectorFragment> {
  /**
   * Each provider is kept as passed in and is not called until injectMembers runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  public ReportTemplateSelectorFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, which it simply forwards.
   */
  public static MembersInjector<ReportTemplateSelectorFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AndamanContextService> contextServiceProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new ReportTemplateSelectorFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, contextServiceProvider, languageControllerProvider, registrarControllerProvider);
  }

  /**
   * Each call pulls values from the providers again, so whether two fragments share an instance
   * depends on each provider's scope. The inherited fields are set before the fragment's own
   * fields.
   */
  @Override
  public void injectMembers(ReportTemplateSelectorFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // A new Lazy is built for each injected fragment, and the provider is not called here; the
    // first get on the fragment's field resolves it.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
    injectLanguageController(instance, languageControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must stay visible from this package.
   */
  public static void injectContextService(ReportTemplateSelectorFragment instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }

  public static void injectLanguageController(ReportTemplateSelectorFragment instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectRegistrarController(ReportTemplateSelectorFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }
}
