/*
 * Fills the four field dependencies of an RSAManager that already exists: a Logger, a lazily
 * resolved CryptoController, a DeviceController and a PreferenceController. injectMembers takes
 * one value from each stored provider and passes it to a matching static setter. The setters are
 * public and static, which lets RSAManager_Factory call them without creating an injector. They
 * assign the fields directly and do no checks, so a null from a provider is stored as null.
 */
package com.mirovan.android.modules.cryptography;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RSAManager_MembersInjector implements MembersInjector<RSAManager> {
  private final Provider<Logger> loggerProvider;

  private final Provider<CryptoController> cryptoControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  public RSAManager_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.cryptoControllerProvider = cryptoControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
  }

  public static MembersInjector<RSAManager> create(Provider<Logger> loggerProvider,
      Provider<CryptoController> cryptoControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider) {
    return new RSAManager_MembersInjector(loggerProvider, cryptoControllerProvider, deviceControllerProvider, preferenceControllerProvider);
  }

  @Override
  public void injectMembers(RSAManager instance) {
    // Each call asks the providers again, so injecting the same instance twice can replace the
    // logger and controllers with other objects when their providers are unscoped.
    injectLogger(instance, loggerProvider.get());
    // Each call makes a new Lazy, so the cached controller belongs to this one instance; its
    // provider runs only when RSAManager first calls get() on it, and never if it never does.
    injectCryptoController(instance, DoubleCheck.lazy(cryptoControllerProvider));
    injectDeviceController(instance, deviceControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
  }

  public static void injectLogger(RSAManager instance, Logger logger) {
    // Direct field writes need the field to be visible from this package.
    instance.logger = logger;
  }

  public static void injectCryptoController(RSAManager instance,
      Lazy<CryptoController> cryptoController) {
    // Stores the Lazy wrapper itself, not a resolved controller, so code in RSAManager must call
    // get() on it to reach the CryptoController.
    instance.cryptoController = cryptoController;
  }

  public static void injectDeviceController(RSAManager instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectPreferenceController(RSAManager instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
