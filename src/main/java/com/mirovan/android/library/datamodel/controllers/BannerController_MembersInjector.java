/*
 * Fills the two injectable fields of an already constructed BannerController. The instance form
 * takes the values from its providers. The static setters write the fields directly, so the
 * factory uses them as well.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerController_MembersInjector implements MembersInjector<BannerController> {
  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  public BannerController_MembersInjector(Provider<BannerMapper> bannerMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.bannerMapperProvider = bannerMapperProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  public static MembersInjector<BannerController> create(Provider<BannerMapper> bannerMapperProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new BannerController_MembersInjector(bannerMapperProvider, contextServiceProvider);
  }

  @Override
  public void injectMembers(BannerController instance) {
    // The mapper is injected before the context service. Each call fetches fresh values from the
    // providers.
    injectBannerMapper(instance, bannerMapperProvider.get());
    injectContextService(instance, contextServiceProvider.get());
  }

  /**
   * Direct field assignment works because the field is protected and this class is in the same
   * package.
   */
  public static void injectBannerMapper(BannerController instance, BannerMapper bannerMapper) {
    instance.bannerMapper = bannerMapper;
  }

  public static void injectContextService(BannerController instance,
      AndamanContextService contextService) {
    // Any value, including null, overwrites the current field without a check.
    instance.contextService = contextService;
  }
}
