/*
 * Dagger Factory for the Chucker interceptor. Each get() pulls a Context from contextProvider and
 * passes it to NetworkModule.chuckInterceptor through the static helper, which also does the null
 * check.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ChuckInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Resolved only when get() runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ChuckInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return chuckInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ChuckInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ChuckInterceptorFactory(module, contextProvider);
  }

  /**
   * A null interceptor from the module becomes a NullPointerException here.
   */
  public static Interceptor chuckInterceptor(NetworkModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.chuckInterceptor(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
