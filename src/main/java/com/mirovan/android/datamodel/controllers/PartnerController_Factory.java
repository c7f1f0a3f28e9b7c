/*
 * Builds a PartnerController with its no-argument constructor and then fills its two injected
 * fields. The service provider is wrapped by DoubleCheck.lazy, so the service is requested at most
 * once, on first use. The logger is resolved right away.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.controllers.PartnersService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerController_Factory implements Factory<PartnerController> {
  private final Provider<PartnersService> partnersServiceProvider;

  private final Provider<Logger> loggerProvider;

  public PartnerController_Factory(Provider<PartnersService> partnersServiceProvider,
      Provider<Logger> loggerProvider) {
    this.partnersServiceProvider = partnersServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PartnerController get() {
    // The fields are set only after construction, which is why the constructor cannot rely on
    // them.
    PartnerController instance = newInstance();
    PartnerController_MembersInjector.injectPartnersService(instance, DoubleCheck.lazy(partnersServiceProvider));
    PartnerController_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static PartnerController_Factory create(Provider<PartnersService> partnersServiceProvider,
      Provider<Logger> loggerProvider) {
    return new PartnerController_Factory(partnersServiceProvider, loggerProvider);
  }

  public static PartnerController newInstance() {
    return new PartnerController();
  }
}
