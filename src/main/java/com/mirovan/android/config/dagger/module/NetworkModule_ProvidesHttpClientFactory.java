/*
 * Supplies an OkHttpClient from NetworkModule.providesHttpClient, using the same four dependencies
 * and the same order as the cache client factory. get() resolves the Context, the Interceptor, the
 * Logger and the FirebaseInterceptor providers on every call and forwards them. A null result
 * stops with NullPointerException. create and the static providesHttpClient repeat the constructor
 * and get() for direct use.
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

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> chuckInterceptorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Held apart from chuckInterceptorProvider because its type is FirebaseInterceptor, not the
   * generic Interceptor.
   */
  private final Provider<FirebaseInterceptor> firebaseInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(NetworkModule module,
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
    // The arguments resolve left to right: context, chuck interceptor, logger, firebase
    // interceptor. Reordering them would not compile, because both interceptor slots differ in
    // declared type.
    return Preconditions.checkNotNull(
        module.providesHttpClient(contextProvider.get(), chuckInterceptorProvider.get(), loggerProvider.get(), firebaseInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> chuckInterceptorProvider,
      Provider<Logger> loggerProvider, Provider<FirebaseInterceptor> firebaseInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(module, contextProvider, chuckInterceptorProvider, loggerProvider, firebaseInterceptorProvider);
  }

  /**
   * Skips the providers; the caller supplies the four values and still gets the non-null
   * guarantee.
   */
  public static OkHttpClient providesHttpClient(NetworkModule instance, Context context,
      Interceptor chuckInterceptor, Logger logger,
      FirebaseInterceptor firebaseInterceptor) {
    return Preconditions.checkNotNull(
        instance.providesHttpClient(context, chuckInterceptor, logger, firebaseInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
