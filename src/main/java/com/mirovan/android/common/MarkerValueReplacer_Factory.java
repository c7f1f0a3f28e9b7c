/*
 * Builds MarkerValueReplacer instances from six Providers, one per constructor argument. The
 * Providers are only stored at construction and resolved when get() runs, so each get() pulls
 * dependencies from them again and builds a new replacer through newInstance. The static create()
 * and newInstance() let callers build either the factory or a replacer directly, taking arguments
 * in the same order as the MarkerValueReplacer constructor.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkerValueReplacer_Factory implements Factory<MarkerValueReplacer> {
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  /**
   * This is the library Logger type the replacer's constructor takes, not the Logger class of this
   * package.
   */
  private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public MarkerValueReplacer_Factory(Provider<AmiController> amiControllerProvider, Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiDictController> amiDictControllerProvider, Provider<AmiRefController> amiRefControllerProvider, Provider<com.mirovan.android.library.core.log.Logger> loggerProvider, Provider<TranslationsController> translationsControllerProvider) {
    this.amiControllerProvider = amiControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public MarkerValueReplacer get() {
    // Providers are resolved in constructor parameter order, and nothing is cached, so two get()
    // calls build two replacers.
    return newInstance(amiControllerProvider.get(), amiBaseControllerProvider.get(), amiDictControllerProvider.get(), amiRefControllerProvider.get(), loggerProvider.get(), translationsControllerProvider.get());
  }

  /**
   * Only wraps the Providers; no dependency is resolved until get() is called.
   */
  public static MarkerValueReplacer_Factory create(Provider<AmiController> amiControllerProvider, Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiDictController> amiDictControllerProvider, Provider<AmiRefController> amiRefControllerProvider, Provider<com.mirovan.android.library.core.log.Logger> loggerProvider, Provider<TranslationsController> translationsControllerProvider) {
    return new MarkerValueReplacer_Factory(amiControllerProvider, amiBaseControllerProvider, amiDictControllerProvider, amiRefControllerProvider, loggerProvider, translationsControllerProvider);
  }

  /**
   * Arguments go in constructor order: AmiController, AmiBaseController, AmiDictController,
   * AmiRefController, Logger, TranslationsController. Each position has a distinct type, so a swap
   * does not compile.
   */
  public static MarkerValueReplacer newInstance(AmiController amiController, AmiBaseController amiBaseController, AmiDictController amiDictController, AmiRefController amiRefController, com.mirovan.android.library.core.log.Logger logger, TranslationsController translationsController) {
    return new MarkerValueReplacer(amiController, amiBaseController, amiDictController, amiRefController, logger, translationsController);
  }
}
