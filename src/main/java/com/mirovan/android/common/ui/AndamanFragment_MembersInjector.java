/*
 * Sets the four injected fields of AndamanFragment from Dagger providers. A component builds the
 * injector with create, and injectMembers pulls one value from each provider and assigns it
 * straight to the fragment's field. The same fields can also be set one at a time through the
 * static methods.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanFragment_MembersInjector implements MembersInjector<AndamanFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public AndamanFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
  }

  public static MembersInjector<AndamanFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider) {
    return new AndamanFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider);
  }

  @Override
  public void injectMembers(AndamanFragment instance) {
    // Calls each provider on every invocation. Whether an instance is new or shared depends on the
    // scope of its Dagger binding. The four assignments happen in this order, logger first.
    injectLogger(instance, loggerProvider.get());
    injectShowcaseController(instance, showcaseControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectViewsCreator(instance, viewsCreatorProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * the fragment.
   */
  public static void injectLogger(AndamanFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectShowcaseController(
      AndamanFragment instance, ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  public static void injectTranslationsController(
      AndamanFragment instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Same direct assignment for the views creator. The other static methods mirror it for their own
   * fields.
   */
  public static void injectViewsCreator(AndamanFragment instance, ViewsCreator viewsCreator) {
    instance.viewsCreator = viewsCreator;
  }
}
