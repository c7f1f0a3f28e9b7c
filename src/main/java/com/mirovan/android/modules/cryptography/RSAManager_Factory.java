/*
 * Builds an RSAManager whose constructor takes only the Context. The other four dependencies are
 * then written into its fields through the static setters of RSAManager_MembersInjector. The five
 * providers are stored exactly as passed in, and every get() call asks them again, so whether a
 * dependency is shared between instances depends on how each provider is scoped.
 */
package com.mirovan.android.modules.cryptography;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RSAManager_Factory implements Factory<RSAManager> {
  /**
   * Supplies the only constructor argument; the other providers feed field setters after
   * construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public RSAManager_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.cryptoControllerProvider = cryptoControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  @Override
  public RSAManager get() {
    // Construction must come first because the field setters need an existing instance, and each
    // get() call builds a new RSAManager.
    RSAManager instance = newInstance(contextProvider.get());
    RSAManager_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The CryptoController provider is not called here: DoubleCheck.lazy wraps it, so the
    // controller is resolved on the first get() of that Lazy and the same object is returned
    // afterwards.
    RSAManager_MembersInjector.injectCryptoController(instance, DoubleCheck.lazy(cryptoControllerProvider));
    RSAManager_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    RSAManager_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  public static RSAManager_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<CryptoController> cryptoControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new RSAManager_Factory(contextProvider, loggerProvider, cryptoControllerProvider, deviceControllerProvider, preferenceControllerProvider);
  }

  /**
   * Builds an instance from the Context alone, leaving the four field dependencies for the caller
   * to inject.
   */
  public static RSAManager newInstance(Context context) {
    return new RSAManager(context);
  }
}
