/*
 * Builds a fully injected AmiContainerMergeController each time get() is called, using seven
 * Providers held in final fields. get() creates the instance through the no-argument constructor,
 * then sets each dependency through the static setters of
 * AmiContainerMergeController_MembersInjector, so the controller is ready only once get() returns.
 * create() and newInstance() are static shortcuts: one builds the factory, the other builds a
 * bare, uninjected controller.
 */
package com.mirovan.android.modules.merge.controller;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiContainerMergeController_Factory implements Factory<AmiContainerMergeController> {
  /**
   * There is one provider per injected field of the controller. Each get() call asks every
   * provider again, so whether the controller receives shared or new dependencies depends on those
   * providers.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  public AmiContainerMergeController_Factory(Provider<Logger> loggerProvider,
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

  @Override
  public AmiContainerMergeController get() {
    // The instance starts with all seven dependencies null. The calls below fill them in the order
    // the controller declares its fields.
    AmiContainerMergeController instance = newInstance();
    AmiContainerMergeController_MembersInjector.injectLogger(instance, loggerProvider.get());
    AmiContainerMergeController_MembersInjector.injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    AmiContainerMergeController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiContainerMergeController_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    AmiContainerMergeController_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider.get());
    AmiContainerMergeController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    AmiContainerMergeController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order. All seven provider types
   * differ, so passing them in the wrong order fails at compile time.
   */
  public static AmiContainerMergeController_Factory create(Provider<Logger> loggerProvider,
      Provider<AdditionalInfoController> additionalInfoControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<IdentifierController> identifierControllerProvider) {
    return new AmiContainerMergeController_Factory(loggerProvider, additionalInfoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, identifierControllerProvider);
  }

  /**
   * Returns a controller whose injected fields are all still null. This compiles only because this
   * class shares the controller's package, where its protected constructor is visible.
   */
  public static AmiContainerMergeController newInstance() {
    return new AmiContainerMergeController();
  }
}
