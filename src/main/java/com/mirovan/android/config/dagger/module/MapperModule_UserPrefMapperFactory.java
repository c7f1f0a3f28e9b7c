/*
 * Hands out the UserPrefMapper produced by MapperModule.userPrefMapper(), going through the static
 * helper on each get().
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_UserPrefMapperFactory implements Factory<UserPrefMapper> {
  private final MapperModule module;

  public MapperModule_UserPrefMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public UserPrefMapper get() {
    return userPrefMapper(module);
  }

  public static MapperModule_UserPrefMapperFactory create(MapperModule module) {
    return new MapperModule_UserPrefMapperFactory(module);
  }

  /**
   * Forwards to the module and throws a NullPointerException with the fixed message if it returns
   * null. No instance is kept here.
   */
  public static UserPrefMapper userPrefMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.userPrefMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
