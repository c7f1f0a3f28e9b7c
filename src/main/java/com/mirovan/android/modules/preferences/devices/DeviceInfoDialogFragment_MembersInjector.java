/*
 * Sets DeviceInfoDialogFragment's injected fields from five Dagger Providers. injectMembers first
 * fills logger and translationsController through AndamanDialogFragment_MembersInjector's static
 * setters. It then fills deviceController, devicePropertyController and vc through this class's
 * own static setters. Each provider's get() is called once for every injected instance. The
 * setters assign the protected fields directly, which works because the classes share a package.
 */
package com.mirovan.android.modules.preferences.devices;

import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoDialogFragment_MembersInjector implements
    MembersInjector<DeviceInfoDialogFragment> {
  /**
   * One provider is held per field and kept for reuse, so every injectMembers call draws fresh
   * values from the same sources.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<ViewsCreator> vcProvider;

  public DeviceInfoDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.vcProvider = vcProvider;
  }

  /**
   * Arguments follow the constructor's order. Each Provider has a distinct type argument, so
   * passing them in the wrong order does not compile.
   */
  public static MembersInjector<DeviceInfoDialogFragment> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    return new DeviceInfoDialogFragment_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        deviceControllerProvider,
        devicePropertyControllerProvider,
        vcProvider);
  }

  @Override
  public void injectMembers(DeviceInfoDialogFragment instance) {
    // Inherited fields are set first. The translationsController set here is what
    // initFragmentDialog and translateFromDeviceKey use for labels.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    // createRow needs vc to build every text view in the dialog.
    injectVc(instance, vcProvider.get());
  }

  /**
   * These setters are static, so a subclass's injector can reuse them without a provider, the same
   * way this class reuses the base class's setters.
   */
  public static void injectDeviceController(DeviceInfoDialogFragment instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(DeviceInfoDialogFragment instance,
      DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  public static void injectVc(DeviceInfoDialogFragment instance,
      ViewsCreator vc) {
    instance.vc = vc;
  }
}
