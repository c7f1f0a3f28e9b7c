/*
 * A Dagger factory for CryptoController: each call to get takes the provider's current Context and
 * passes it to newInstance, which builds a new controller; create only wraps the provider.
 */
package com.mirovan.android.modules.cryptography;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoController_Factory implements Factory<CryptoController> {
  private final Provider<Context> contextProvider;

  public CryptoController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CryptoController get() {
    return newInstance(contextProvider.get());
  }

  public static CryptoController_Factory create(Provider<Context> contextProvider) {
    return new CryptoController_Factory(contextProvider);
  }

  public static CryptoController newInstance(Context context) {
    return new CryptoController(context);
  }
}
