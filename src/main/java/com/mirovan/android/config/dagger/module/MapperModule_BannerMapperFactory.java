/*
 * Dagger Factory over MapperModule.bannerMapper(). get() delegates to the static bannerMapper
 * helper, which makes the call and does the null check.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.BannerMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_BannerMapperFactory implements Factory<BannerMapper> {
  private final MapperModule module;

  public MapperModule_BannerMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public BannerMapper get() {
    return bannerMapper(module);
  }

  public static MapperModule_BannerMapperFactory create(MapperModule module) {
    return new MapperModule_BannerMapperFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message when the module yields null, so a
   * BannerMapper obtained here is never null.
   */
  public static BannerMapper bannerMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.bannerMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
