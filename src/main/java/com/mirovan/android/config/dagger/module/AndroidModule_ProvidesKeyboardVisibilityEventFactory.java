/*
 * Turns AndroidModule.providesKeyboardVisibilityEvent into a Factory. get() and the static method
 * both go to the module, which returns the library's shared INSTANCE, so every call yields that
 * same object. A null there would throw a NullPointerException with the given message.
 */
package com.mirovan.android.config.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public final class AndroidModule_ProvidesKeyboardVisibilityEventFactory implements Factory<KeyboardVisibilityEvent> {
  private final AndroidModule module;

  public AndroidModule_ProvidesKeyboardVisibilityEventFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public KeyboardVisibilityEvent get() {
    return providesKeyboardVisibilityEvent(module);
  }

  public static AndroidModule_ProvidesKeyboardVisibilityEventFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesKeyboardVisibilityEventFactory(module);
  }

  public static KeyboardVisibilityEvent providesKeyboardVisibilityEvent(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providesKeyboardVisibilityEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
