/*
 * Dagger-style factory for InOutEntryController that holds one provider per constructor argument,
 * in constructor order. get asks every provider for a value and hands all ten values to
 * newInstance, which calls the constructor. create builds the factory itself from the same
 * providers. The class keeps no state besides the providers, so one factory can serve many get
 * calls.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InOutEntryController_Factory implements Factory<InOutEntryController> {
  /**
   * Each provider field feeds exactly one constructor argument of InOutEntryController, and get
   * passes them on in the constructor's parameter order.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the controller that attaches additional infos to entries rebuilt from buffers.
   */
  private final Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * This controller comes from com.mirovan.android.datamodel.controllers, not from this package,
   * so it is named in full.
   */
  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  /**
   * Supplies the controller that rebuilds history children from their buffers.
   */
  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Supplies the translations that every text builder of the controller reads.
   */
  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers. No provider is called until get, so building the factory creates no
   * dependency.
   */
  public InOutEntryController_Factory(Provider<Logger> loggerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.additionalInfoControllerProvider = additionalInfoControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  @Override
  public InOutEntryController get() {
    // Calls each of the ten providers once per call, in constructor parameter order. A new
    // controller is constructed every time, so any sharing of the controller depends on how
    // callers reuse what get returns.
    return newInstance(loggerProvider.get(), additionalInfoControllerProvider.get(), amiContainerCacheControllerProvider.get(), amiContainerControllerProvider.get(), andamanUserControllerProvider.get(), deviceControllerProvider.get(), fileEntryControllerProvider.get(), inOutEntryHistoryControllerProvider.get(), registrarControllerProvider.get(), translationsControllerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same ten providers in the same
   * order.
   */
  public static InOutEntryController_Factory create(Provider<Logger> loggerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new InOutEntryController_Factory(loggerProvider, additionalInfoControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, andamanUserControllerProvider, deviceControllerProvider, fileEntryControllerProvider, inOutEntryHistoryControllerProvider, registrarControllerProvider, translationsControllerProvider);
  }

  /**
   * Builds the controller straight from ready values without touching any provider; get delegates
   * here after resolving every provider.
   */
  public static InOutEntryController newInstance(Logger logger,
      AdditionalInfoController additionalInfoController,
      AmiContainerCacheController amiContainerCacheController,
      com.mirovan.android.datamodel.controllers.AmiContainerController amiContainerController, AndamanUserController andamanUserController,
      DeviceController deviceController, FileEntryController fileEntryController,
      InOutEntryHistoryController inOutEntryHistoryController,
      RegistrarController registrarController, TranslationsController translationsController) {
    return new InOutEntryController(logger, additionalInfoController, amiContainerCacheController, amiContainerController, andamanUserController, deviceController, fileEntryController, inOutEntryHistoryController, registrarController, translationsController);
  }
}
