/*
 * Fills an existing EnterPasswordFragment with its dependencies by writing values from seven
 * Providers straight into its fields. The Providers are captured once, through the constructor or
 * create, and each injectMembers call asks every one of them for a value again. Four fields are
 * set through AndamanFragment_MembersInjector's static methods. The three fields on
 * EnterPasswordFragment are set by this class's own static helpers, so those fields cannot be
 * private.
 */
package com.mirovan.android.modules.signin;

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

/**
 * Implements Dagger's MembersInjector, so it fills the fields of a fragment that already exists
 * and never creates one.
 */
public final class EnterPasswordFragment_MembersInjector
    implements MembersInjector<EnterPasswordFragment> {
  /**
   * There is one Provider per injected field: the first four feed the
   * AndamanFragment_MembersInjector setters and the last three feed this class's own setters.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public EnterPasswordFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  /**
   * Does the same as the constructor. The seven Providers are positional and each has a different
   * type, so a call with them in the wrong order fails to compile instead of wiring the wrong
   * fields.
   */
  public static MembersInjector<EnterPasswordFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new EnterPasswordFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        languageControllerProvider,
        preferenceControllerProvider,
        serverConfigProvider);
  }

  /**
   * Calls get on each Provider once per call, in the order written, so whatever a Provider returns
   * for its scope is what lands in the field. Calling this twice on one fragment overwrites all
   * seven fields with the results of new get calls.
   */
  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(
        instance, viewsCreatorProvider.get());
    // From here on only fields declared on EnterPasswordFragment are set, each through a public
    // static helper that other code can also call to set that one field.
    injectLanguageController(instance, languageControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectServerConfig(instance, serverConfigProvider.get());
  }

  /**
   * Each helper is a plain field assignment with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectLanguageController(
      EnterPasswordFragment instance, LanguageController languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(
      EnterPasswordFragment instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectServerConfig(
      EnterPasswordFragment instance, ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
