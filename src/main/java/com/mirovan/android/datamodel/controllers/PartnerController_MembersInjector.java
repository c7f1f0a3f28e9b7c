/*
 * Sets PartnerController's two protected fields from providers. Its static inject methods are also
 * called by PartnerController_Factory. injectMembers performs the same two steps on an instance
 * that already exists.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.PartnersService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PartnerController_MembersInjector implements MembersInjector<PartnerController> {
  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<Logger> loggerProvider;

  public PartnerController_MembersInjector(Provider<PartnersService> partnersServiceProvider,
      Provider<Logger> loggerProvider) {
    this.partnersServiceProvider = partnersServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PartnerController> create(
      Provider<PartnersService> partnersServiceProvider, Provider<Logger> loggerProvider) {
    return new PartnerController_MembersInjector(partnersServiceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PartnerController instance) {
    // Each call creates a new Lazy wrapper, so injecting the same instance twice replaces the
    // service wrapper and requests a new logger.
    injectPartnersService(instance, DoubleCheck.lazy(partnersServiceProvider));
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectPartnersService(PartnerController instance,
      Lazy<PartnersService> partnersService) {
    // The field is written directly; this works because it is protected and this class is in the
    // same package.
    instance.partnersService = partnersService;
  }

  public static void injectLogger(PartnerController instance, Logger logger) {
    instance.logger = logger;
  }
}
