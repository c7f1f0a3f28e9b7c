/*
 * Exposes AndroidModule.providesEventBus as a Factory; each get() builds through the module again,
 * and a null bus makes checkNotNull throw a NullPointerException.
 */
package com.mirovan.android.config.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class AndroidModule_ProvidesEventBusFactory implements Factory<EventBus> {
  private final AndroidModule module;

  public AndroidModule_ProvidesEventBusFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static AndroidModule_ProvidesEventBusFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesEventBusFactory(module);
  }

  public static EventBus providesEventBus(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
