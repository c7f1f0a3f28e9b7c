/*
 * Dagger Factory for Certificater. On each get() it resolves a Context and a Logger from their
 * providers and passes both to NetworkModule.providesCertificater through the static helper.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCertificaterFactory implements Factory<Certificater> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public NetworkModule_ProvidesCertificaterFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Certificater get() {
    // Context is fetched before Logger, matching the module method's parameter order.
    return providesCertificater(module, contextProvider.get(), loggerProvider.get());
  }

  public static NetworkModule_ProvidesCertificaterFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvidesCertificaterFactory(module, contextProvider, loggerProvider);
  }

  /**
   * NetworkModule.providesCertificater returns either a CertificaterImpl or the lambda fallback,
   * never null, so the check passes for it. A module that did return null would raise a
   * NullPointerException here.
   */
  public static Certificater providesCertificater(NetworkModule instance, Context appContext,
      Logger logger) {
    return Preconditions.checkNotNull(instance.providesCertificater(appContext, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
