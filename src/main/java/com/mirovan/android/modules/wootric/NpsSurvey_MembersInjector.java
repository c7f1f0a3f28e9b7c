/*
 * Copies values from Dagger providers into NpsSurvey's logger and controller fields. The
 * constructor or create captures the providers. injectMembers later asks each provider for a value
 * and passes it to the matching static setter, in the same order as the fields are declared in
 * NpsSurvey. The setters assign the fields directly, so those fields must stay visible to this
 * package and keep these names and types.
 */
package com.mirovan.android.modules.wootric;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the seven injected fields of NpsSurvey.
 */
public final class NpsSurvey_MembersInjector implements MembersInjector<NpsSurvey> {
  /**
   * Providers are kept for the injector's lifetime and read once per injectMembers call; whether
   * the returned controllers are shared depends on each binding.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  /**
   * Stores the providers as given, without null checks. A null provider fails with a
   * NullPointerException only when injectMembers calls its get().
   */
  public NpsSurvey_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
  }

  /**
   * Takes the same arguments as the constructor. Every parameter type differs, so a misordered
   * call fails to compile rather than crossing two fields.
   */
  public static MembersInjector<NpsSurvey> create(
      Provider<Logger> loggerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider) {
    return new NpsSurvey_MembersInjector(
        loggerProvider,
        registrarControllerProvider,
        translationsControllerProvider,
        deviceControllerProvider,
        devicePropertyControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerControllerProvider);
  }

  /**
   * Each get() runs just before its own assignment, so if a provider throws partway, earlier
   * fields are already set and later ones are untouched. A null instance throws a
   * NullPointerException at the first assignment, after the logger provider has already been
   * asked.
   */
  @Override
  public void injectMembers(NpsSurvey instance) {
    injectLogger(instance, loggerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
  }

  /**
   * Static, so one field can be set without the providers; it overwrites any existing value and
   * stores null as given.
   */
  public static void injectLogger(NpsSurvey instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectRegistrarController(NpsSurvey instance, RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTranslationsController(NpsSurvey instance, TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectDeviceController(NpsSurvey instance, DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(NpsSurvey instance, DevicePropertyController devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  /**
   * The cache controller and the container controller below fill separate fields, which NpsSurvey
   * reads for two different counts.
   */
  public static void injectAmiContainerCacheController(NpsSurvey instance, AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(NpsSurvey instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }
}
