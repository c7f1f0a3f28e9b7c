/*
 * Injects a TutorialFragment for Dagger. It holds five providers, two of them for Logger.
 * injectMembers first fills the four inherited AndamanFragment fields through
 * AndamanFragment_MembersInjector's static methods: logger, showcaseController,
 * translationsController and viewsCreator. It then sets TutorialFragment's own logger field from
 * tutorialLoggerProvider. Superclass fields are always set first. Each provider is called once per
 * injected instance.
 */
package com.mirovan.android.modules.tutorial;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Supplies TutorialFragment's own logger field, which is separate from the inherited one fed by
   * loggerProvider.
   */
  private final Provider<Logger> tutorialLoggerProvider;

  public TutorialFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<Logger> tutorialLoggerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.tutorialLoggerProvider = tutorialLoggerProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<Logger> tutorialLoggerProvider) {
    return new TutorialFragment_MembersInjector(loggerProvider, showcaseControllerProvider,
        translationsControllerProvider, viewsCreatorProvider, tutorialLoggerProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Runs after the superclass injection, so this fragment's logger is set by its own provider,
    // independent of the value given to the superclass field.
    injectLogger(instance, tutorialLoggerProvider.get());
  }

  /**
   * Callable on its own to set only this class's logger field.
   */
  public static void injectLogger(TutorialFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
