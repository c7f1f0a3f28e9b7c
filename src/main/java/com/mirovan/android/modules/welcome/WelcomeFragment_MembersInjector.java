/*
 * Assigns WelcomeFragment's injected fields from eight providers. injectMembers first fills the
 * four fields declared on the AndamanFragment base through that class's injector, then the
 * fragment's own four: dynamic link handler, language controller, preference controller and server
 * config. Each provider is asked for one value per call. create only wraps the constructor, and
 * both take the providers in the same order as the fields, so callers must keep that order. The
 * static inject methods write the protected fields directly, which works because this class shares
 * the fragment's package.
 */
package com.mirovan.android.modules.welcome;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  /**
   * These four providers feed fields declared on the AndamanFragment base, not on WelcomeFragment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * These four providers feed WelcomeFragment's own injected fields.
   */
  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public WelcomeFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new WelcomeFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, dynamicLinkHandlerProvider, languageControllerProvider, preferenceControllerProvider, serverConfigProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Base fields come first. The logger set here is what initControllers logs through right after
    // injection.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // These values are read later by loadWebView and handleClick: server config, preferences and
    // language to build the request, and the link handler for app links.
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectLanguageController(instance, languageControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
  }

  /**
   * Each static setter writes one field and can also be called alone, for example from a
   * subclass's injector.
   */
  public static void injectDynamicLinkHandler(WelcomeFragment instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectLanguageController(WelcomeFragment instance,
      LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(WelcomeFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectServerConfig(WelcomeFragment instance, ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
