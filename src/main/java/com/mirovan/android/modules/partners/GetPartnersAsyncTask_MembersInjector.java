/*
 * Sets the logger, partner controller and translations controller fields of a GetPartnersAsyncTask
 * from three providers, for use by the dependency-injection component.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPartnersAsyncTask_MembersInjector
    implements MembersInjector<GetPartnersAsyncTask> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PartnerController> partnerControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  public GetPartnersAsyncTask_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.partnerControllerProvider = partnerControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * A static factory that only wraps the three providers, with no null checks.
   */
  public static MembersInjector<GetPartnersAsyncTask> create(
      Provider<Logger> loggerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new GetPartnersAsyncTask_MembersInjector(loggerProvider, partnerControllerProvider, translationsControllerProvider);
  }

  /**
   * Gets a value from each provider on every call and sets the logger, partner controller and
   * translations controller in that order. GetPartnersAsyncTask needs all three set before it
   * builds its server call.
   */
  @Override
  public void injectMembers(GetPartnersAsyncTask instance) {
    injectLogger(instance, loggerProvider.get());
    injectPartnerController(instance, partnerControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * The single-field setters let a caller inject one dependency at a time. They assign the
   * protected fields directly, which works because this class is in the task's package.
   */
  public static void injectLogger(GetPartnersAsyncTask instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPartnerController(GetPartnersAsyncTask instance,
      PartnerController partnerController) {
    instance.partnerController = partnerController;
  }

  public static void injectTranslationsController(GetPartnersAsyncTask instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
