/*
 * Sets the seven injected dependencies of an already constructed AmiContainerMergeController.
 * injectMembers pulls one value from each Provider and hands it to the matching static setter, and
 * the factory calls those same setters directly after constructing the controller. Each setter
 * writes a protected field of the controller, which is reachable because both classes share a
 * package.
 */
package com.mirovan.android.modules.merge.controller;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiContainerMergeController_MembersInjector implements MembersInjector<AmiContainerMergeController> {
  /**
   * Providers are stored unresolved, and get() is only called inside injectMembers, so each
   * injection draws a new value from each provider.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  public AmiContainerMergeController_MembersInjector(Provider<Logger> loggerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.additionalInfoControllerProvider = additionalInfoControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. The parameters follow the controller's
   * field order.
   */
  public static MembersInjector<AmiContainerMergeController> create(Provider<Logger> loggerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    return new AmiContainerMergeController_MembersInjector(loggerProvider, additionalInfoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, identifierControllerProvider);
  }

  @Override
  public void injectMembers(AmiContainerMergeController instance) {
    injectLogger(instance, loggerProvider.get());
    injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
  }

  /**
   * The setters are static so a caller without an injector instance can set single fields, as the
   * factory's get() does for each of the seven.
   */
  public static void injectLogger(AmiContainerMergeController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAdditionalInfoController(AmiContainerMergeController instance,
      AdditionalInfoController additionalInfoController) {
    // The last step of the merge batch in mergeAmiContainer uses this controller, so leaving it
    // null makes that step throw.
    instance.additionalInfoController = additionalInfoController;
  }

  public static void injectAmiBaseController(AmiContainerMergeController instance,
      AmiBaseController amiBaseController) {
    // The merge batch is started through this controller's callBatchTasks, so a merge cannot run
    // without it.
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(AmiContainerMergeController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(AmiContainerMergeController instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMappingEntryController(
      AmiContainerMergeController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectIdentifierController(AmiContainerMergeController instance,
      IdentifierController identifierController) {
    // The merge path reads this field for the Registrar id and the device id before any write, so
    // it must be set before any merge call.
    instance.identifierController = identifierController;
  }
}
