/*
 * Dagger Factory that turns MapperModule.ruleMapper() into a provider of RuleMapper, calling the
 * module once per get().
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.RuleMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_RuleMapperFactory implements Factory<RuleMapper> {
  private final MapperModule module;

  public MapperModule_RuleMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public RuleMapper get() {
    return ruleMapper(module);
  }

  public static MapperModule_RuleMapperFactory create(MapperModule module) {
    return new MapperModule_RuleMapperFactory(module);
  }

  /**
   * Shared by get() and direct callers. A null from the module surfaces as a NullPointerException
   * carrying the message shown.
   */
  public static RuleMapper ruleMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.ruleMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
