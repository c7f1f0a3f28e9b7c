/*
 * Supplies a TimingMapper to Dagger by calling MapperModule.reminderMapper(). The factory and
 * method names follow that module method, not the returned type.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.TimingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_ReminderMapperFactory implements Factory<TimingMapper> {
  private final MapperModule module;

  public MapperModule_ReminderMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public TimingMapper get() {
    return reminderMapper(module);
  }

  public static MapperModule_ReminderMapperFactory create(MapperModule module) {
    return new MapperModule_ReminderMapperFactory(module);
  }

  /**
   * Each call asks the module anew and rejects a null result with a NullPointerException.
   */
  public static TimingMapper reminderMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.reminderMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
