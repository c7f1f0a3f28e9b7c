/*
 * Creates BannerController instances for the injection framework. Each get call builds a new
 * controller with the no-argument constructor and then sets its mapper and context service from
 * the providers. The setting is done by the static helpers of the members injector.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerController_Factory implements Factory<BannerController> {
  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  public BannerController_Factory(Provider<BannerMapper> bannerMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.bannerMapperProvider = bannerMapperProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public BannerController get() {
    // The fields are set only after construction, so the constructor cannot use the mapper or the
    // context service.
    BannerController instance = newInstance();
    // Each call asks the providers again, so what is returned depends on how they are scoped.
    BannerController_MembersInjector.injectBannerMapper(instance, bannerMapperProvider.get());
    BannerController_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    return instance;
  }

  public static BannerController_Factory create(Provider<BannerMapper> bannerMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new BannerController_Factory(bannerMapperProvider, contextServiceProvider);
  }

  /**
   * Returns a controller with both injected fields still null. Callers must inject them before
   * use.
   */
  public static BannerController newInstance() {
    return new BannerController();
  }
}
