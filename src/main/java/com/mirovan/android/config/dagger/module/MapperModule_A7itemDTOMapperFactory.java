/*
 * Wraps a MapperModule as a Dagger Factory for A7ItemDTOMapper. Each get() forwards to the static
 * a7itemDTOMapper helper, and nothing is cached here.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_A7itemDTOMapperFactory implements Factory<A7ItemDTOMapper> {
  private final MapperModule module;

  public MapperModule_A7itemDTOMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public A7ItemDTOMapper get() {
    return a7itemDTOMapper(module);
  }

  public static MapperModule_A7itemDTOMapperFactory create(MapperModule module) {
    return new MapperModule_A7itemDTOMapperFactory(module);
  }

  /**
   * Invokes the module's provider method and throws a NullPointerException with the given message
   * if it returned null.
   */
  public static A7ItemDTOMapper a7itemDTOMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.a7itemDTOMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
