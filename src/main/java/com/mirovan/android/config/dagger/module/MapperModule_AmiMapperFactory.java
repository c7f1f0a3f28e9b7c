/*
 * Dagger Factory that yields an AmiMapper by calling MapperModule.amiMapper() on every get().
 * create() is the static way to build one.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.AmiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_AmiMapperFactory implements Factory<AmiMapper> {
  private final MapperModule module;

  public MapperModule_AmiMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public AmiMapper get() {
    return amiMapper(module);
  }

  public static MapperModule_AmiMapperFactory create(MapperModule module) {
    return new MapperModule_AmiMapperFactory(module);
  }

  /**
   * A null from the module method fails here as a NullPointerException instead of reaching an
   * injection site.
   */
  public static AmiMapper amiMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.amiMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
