/*
 * Wraps NetworkModule.providesObjectMapper behind Factory<ObjectMapper>, holding just the module.
 * Each get() calls the module method again and throws NullPointerException if it returns null.
 */
package com.mirovan.android.config.dagger.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesObjectMapperFactory implements Factory<ObjectMapper> {
  private final NetworkModule module;

  public NetworkModule_ProvidesObjectMapperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // There are no dependencies, so the module method is called with no arguments.
    return Preconditions.checkNotNull(
        module.providesObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesObjectMapperFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesObjectMapperFactory(module);
  }

  /**
   * The static form for a caller holding the module instance directly.
   */
  public static ObjectMapper providesObjectMapper(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providesObjectMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
