/*
 * Supplies an OkHttpClient by passing a Context, a Logger and an Interceptor to
 * NetworkModule.providesGlideHttpClient. The three providers are stored at construction and are
 * only resolved inside get(). Each get() therefore asks every provider again and calls the module
 * method again.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesGlideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Interceptor> chuckInterceptorProvider;

  public NetworkModule_ProvidesGlideHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<Interceptor> chuckInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are resolved as context,
    // logger, then interceptor. If the module returns null, a NullPointerException with this
    // message is thrown and nothing is passed on to the caller.
    return Preconditions.checkNotNull(
        module.providesGlideHttpClient(contextProvider.get(), loggerProvider.get(), chuckInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesGlideHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider,
      Provider<Interceptor> chuckInterceptorProvider) {
    return new NetworkModule_ProvidesGlideHttpClientFactory(module, contextProvider, loggerProvider, chuckInterceptorProvider);
  }

  /**
   * Gives the same null check to a caller that already holds the three values, with no providers
   * involved.
   */
  public static OkHttpClient providesGlideHttpClient(NetworkModule instance, Context context,
      Logger logger, Interceptor chuckInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesGlideHttpClient(context, logger, chuckInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
