/*
 * Copies a Context, a Logger and a TranslationsController from Dagger providers into the matching
 * protected fields of a CameraPictureIntentForResult. injectMembers takes one value from each
 * provider and passes it to a static setter, and each setter can also be called on its own. The
 * fields must be set before CameraPictureIntentForResult.getIntent runs, because that method uses
 * all three, and its constructor reads the Context to decide camera support.
 */
package com.mirovan.android.common.intent;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPictureIntentForResult_MembersInjector
    implements MembersInjector<CameraPictureIntentForResult> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public CameraPictureIntentForResult_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  public static MembersInjector<CameraPictureIntentForResult> create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new CameraPictureIntentForResult_MembersInjector(contextProvider, loggerProvider, translationsControllerProvider);
  }

  @Override
  public void injectMembers(CameraPictureIntentForResult instance) {
    // Each provider is queried once per call, so the provider's scope decides whether separate
    // instances share the same Context, Logger and controller.
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * The setter writes the protected field directly, which compiles only because this class is in
   * the same package as CameraPictureIntentForResult.
   */
  public static void injectContext(CameraPictureIntentForResult instance, Context context) {
    instance.context = context;
  }

  public static void injectLogger(CameraPictureIntentForResult instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTranslationsController(CameraPictureIntentForResult instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
