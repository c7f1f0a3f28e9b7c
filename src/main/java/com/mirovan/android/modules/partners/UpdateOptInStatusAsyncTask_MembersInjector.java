/*
 * Fills the three injected fields of UpdateOptInStatusAsyncTask from Dagger providers. The
 * constructor and create keep the providers. Each injectMembers call asks every provider for a
 * fresh value and hands it to a static setter. The setters assign the protected fields directly,
 * which works because this class shares the task's package.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateOptInStatusAsyncTask_MembersInjector
    implements MembersInjector<UpdateOptInStatusAsyncTask> {
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  /**
   * Providers are stored unchanged and are only resolved when injectMembers runs.
   */
  public UpdateOptInStatusAsyncTask_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.partnershipScenarioControllerProvider = partnershipScenarioControllerProvider;
  }

  public static MembersInjector<UpdateOptInStatusAsyncTask> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<PartnershipScenarioController> partnershipScenarioControllerProvider) {
    return new UpdateOptInStatusAsyncTask_MembersInjector(
        loggerProvider, translationsControllerProvider, partnershipScenarioControllerProvider);
  }

  @Override
  public void injectMembers(UpdateOptInStatusAsyncTask instance) {
    // Fields are set in the order logger, translations controller, partnership controller; each
    // get call may return a new instance depending on the provider's scope.
    injectLogger(instance, loggerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectPartnershipScenarioController(instance, partnershipScenarioControllerProvider.get());
  }

  /**
   * Static so that other generated code can inject a single field without building an injector.
   */
  public static void injectLogger(UpdateOptInStatusAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTranslationsController(
      UpdateOptInStatusAsyncTask instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectPartnershipScenarioController(
      UpdateOptInStatusAsyncTask instance,
      PartnershipScenarioController partnershipScenarioController) {
    instance.partnershipScenarioController = partnershipScenarioController;
  }
}
