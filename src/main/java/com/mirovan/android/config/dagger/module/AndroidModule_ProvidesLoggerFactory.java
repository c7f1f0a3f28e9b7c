/*
 * Builds the common Logger for the graph: get() fetches a Context from contextProvider and passes
 * it to AndroidModule.providesLogger. The static method takes a Context already in hand. Nothing
 * is cached here, and a null logger makes checkNotNull throw a NullPointerException with the given
 * message.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.common.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesLoggerFactory implements Factory<Logger> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidesLoggerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    return providesLogger(module, contextProvider.get());
  }

  public static AndroidModule_ProvidesLoggerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidesLoggerFactory(module, contextProvider);
  }

  public static Logger providesLogger(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
