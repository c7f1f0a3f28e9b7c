/*
 * Dagger MembersInjector for TamiPredicate. It holds one Provider for each of the five @Inject
 * fields. injectMembers asks each provider for a value and writes it straight into the matching
 * protected field, which works because this class shares the package. The static inject helpers do
 * the single-field writes and can also be called on their own for one field.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TamiPredicate_MembersInjector implements MembersInjector<TamiPredicate> {
  /**
   * Each provider supplies the instance for one field. Whether get() returns a shared or a new
   * object depends on how that type is bound in the component.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;
  private final Provider<AmiController> amiControllerProvider;
  private final Provider<AmiDictController> amiDictControllerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<TranslationsController> translationsControllerProvider;

  public TamiPredicate_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor.
   */
  public static MembersInjector<TamiPredicate> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new TamiPredicate_MembersInjector(
        amiBaseControllerProvider,
        amiControllerProvider,
        amiDictControllerProvider,
        loggerProvider,
        translationsControllerProvider);
  }

  /**
   * Each call fetches fresh values from every provider and overwrites all five fields, even ones
   * that are already set.
   */
  @Override
  public void injectMembers(TamiPredicate instance) {
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * This writes the field directly without checks, so a null argument leaves the field null and
   * the getters in TamiPredicate will inject again.
   */
  public static void injectAmiBaseController(
      TamiPredicate instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(TamiPredicate instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(
      TamiPredicate instance, AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectLogger(TamiPredicate instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTranslationsController(
      TamiPredicate instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
