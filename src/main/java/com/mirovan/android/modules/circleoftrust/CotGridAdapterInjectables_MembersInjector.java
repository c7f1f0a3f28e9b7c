/*
 * Assigns the eight public fields of a CotGridAdapterInjectables from matching Providers. create
 * or the constructor stores the Providers. Each injectMembers call then asks every Provider once
 * and writes the result through one static setter per field. The fields are set in a fixed
 * sequence that differs from their declaration order in CotGridAdapterInjectables, with the EHR
 * content controller last.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CotGridAdapterInjectables_MembersInjector implements MembersInjector<CotGridAdapterInjectables> {
  /**
   * Providers are kept unresolved, so no controller is obtained until injectMembers runs, and one
   * injector can serve many instances.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  /**
   * Argument order matches create; since every parameter has a distinct Provider type, a swapped
   * pair is a compile error, not a wrong assignment.
   */
  public CotGridAdapterInjectables_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.loggerProvider = loggerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
  }

  /**
   * Only forwards to the constructor; it adds no caching, so each call builds a new injector
   * around the same Providers.
   */
  public static MembersInjector<CotGridAdapterInjectables> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider) {
    return new CotGridAdapterInjectables_MembersInjector(
        amiBaseControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider,
        andamanUserControllerProvider,
        loggerProvider,
        ruleControllerProvider,
        translationsControllerProvider,
        ehrContentControllerProvider);
  }

  /**
   * Injection order is the ami base, cache and container controllers, then the user controller,
   * logger, rule controller, translations controller and EHR content controller. If a Provider
   * throws, later fields keep their old values. For example, a failure in ruleControllerProvider
   * leaves translationsController and ehrContentController null on a fresh instance, while the
   * first five are already set.
   */
  @Override
  public void injectMembers(CotGridAdapterInjectables instance) {
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectEhrContentController(instance, ehrContentControllerProvider.get());
  }

  /**
   * Each static setter overwrites its public field with no null check. Calling injectMembers twice
   * on one instance therefore replaces all eight references with whatever the Providers return the
   * second time.
   */
  public static void injectAmiBaseController(
      CotGridAdapterInjectables instance, AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(
      CotGridAdapterInjectables instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(
      CotGridAdapterInjectables instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(
      CotGridAdapterInjectables instance, AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  /**
   * Called fifth, after the four controllers above, so a logger that is still null after a failed
   * injection shows that one of the first five Providers threw.
   */
  public static void injectLogger(CotGridAdapterInjectables instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRuleController(
      CotGridAdapterInjectables instance, RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(
      CotGridAdapterInjectables instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  /**
   * Called last, so a non-null ehrContentController after a fresh injection means every earlier
   * Provider returned without throwing.
   */
  public static void injectEhrContentController(
      CotGridAdapterInjectables instance, EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }
}
