/*
 * Dagger factory for FirebaseInterceptor: get takes a logger from the provider and builds the
 * interceptor, while newInstance takes the logger directly.
 */
package com.mirovan.android.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseInterceptor_Factory implements Factory<FirebaseInterceptor> {
  private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;

  public FirebaseInterceptor_Factory(
      Provider<com.mirovan.android.library.core.log.Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseInterceptor get() {
    // Each get call constructs a new interceptor, so sharing one instance is left to the caller.
    return newInstance(loggerProvider.get());
  }

  public static FirebaseInterceptor_Factory create(
      Provider<com.mirovan.android.library.core.log.Logger> loggerProvider) {
    return new FirebaseInterceptor_Factory(loggerProvider);
  }

  public static FirebaseInterceptor newInstance(com.mirovan.android.library.core.log.Logger logger) {
    return new FirebaseInterceptor(logger);
  }
}
