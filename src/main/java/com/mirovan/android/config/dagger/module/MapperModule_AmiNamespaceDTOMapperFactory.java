/*
 * Exposes MapperModule.amiNamespaceDTOMapper() as a Dagger Factory. The module is captured once in
 * the constructor, and each get() asks it for a mapper again.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_AmiNamespaceDTOMapperFactory implements Factory<AmiNamespaceDTOMapper> {
  private final MapperModule module;

  public MapperModule_AmiNamespaceDTOMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public AmiNamespaceDTOMapper get() {
    return amiNamespaceDTOMapper(module);
  }

  public static MapperModule_AmiNamespaceDTOMapperFactory create(MapperModule module) {
    return new MapperModule_AmiNamespaceDTOMapperFactory(module);
  }

  /**
   * Usable without a factory instance. A null return from the module raises a NullPointerException
   * carrying the message shown.
   */
  public static AmiNamespaceDTOMapper amiNamespaceDTOMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.amiNamespaceDTOMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
