/*
 * Turns AndroidModule's translation binding into a Factory: get() pulls a TranslationsController
 * from its provider, hands it to the module and returns the result as a
 * BasicTranslationController. The static method lets a caller that already holds the argument skip
 * the factory object. A null from the module becomes a NullPointerException carrying the given
 * message instead of reaching an injection site.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesBasicTranslationControllerFactory implements Factory<BasicTranslationController> {
  private final AndroidModule module;

  private final Provider<TranslationsController> translationsControllerProvider;

  public AndroidModule_ProvidesBasicTranslationControllerFactory(AndroidModule module,
      Provider<TranslationsController> translationsControllerProvider) {
    this.module = module;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public BasicTranslationController get() {
    // Nothing is stored here, so each get() fetches the dependency and calls the module again.
    return providesBasicTranslationController(module, translationsControllerProvider.get());
  }

  public static AndroidModule_ProvidesBasicTranslationControllerFactory create(AndroidModule module,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AndroidModule_ProvidesBasicTranslationControllerFactory(module, translationsControllerProvider);
  }

  public static BasicTranslationController providesBasicTranslationController(AndroidModule instance,
      TranslationsController translationsController) {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesBasicTranslationController(translationsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
