/*
 * Supplies an OkHttpClient from NetworkModule.providesHttpCacheClient. It needs a Context, an
 * Interceptor, a Logger and a FirebaseInterceptor, each taken from a provider stored at
 * construction. get() pulls all four on every call, hands them straight to the module and rejects
 * a null result. The static create and providesHttpCacheClient members match the constructor and
 * get(). They serve callers that build the factory or that already hold resolved values.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHttpCacheClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> chuckInterceptorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only this slot is typed as FirebaseInterceptor; the plain Interceptor dependency comes from
   * chuckInterceptorProvider.
   */
  private final Provider<FirebaseInterceptor> firebaseInterceptorProvider;

  public NetworkModule_ProvidesHttpCacheClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> chuckInterceptorProvider,
      Provider<Logger> loggerProvider, Provider<FirebaseInterceptor> firebaseInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.loggerProvider = loggerProvider;
    this.firebaseInterceptorProvider = firebaseInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The order here is interceptor before logger, the reverse of the Glide client factory, so
    // arguments cannot be copied across by position. A null client throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.providesHttpCacheClient(contextProvider.get(), chuckInterceptorProvider.get(), loggerProvider.get(), firebaseInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesHttpCacheClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> chuckInterceptorProvider,
      Provider<Logger> loggerProvider, Provider<FirebaseInterceptor> firebaseInterceptorProvider) {
    return new NetworkModule_ProvidesHttpCacheClientFactory(module, contextProvider, chuckInterceptorProvider, loggerProvider, firebaseInterceptorProvider);
  }

  /**
   * Takes resolved values in the same order as get() and applies the same null check.
   */
  public static OkHttpClient providesHttpCacheClient(NetworkModule instance, Context context,
      Interceptor chuckInterceptor, Logger logger,
      FirebaseInterceptor firebaseInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesHttpCacheClient(context, chuckInterceptor, logger, firebaseInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
