/*
 * Dagger factory that builds IEHRController from fourteen providers, one for each constructor
 * dependency. The constructor and create only store the providers, so no dependency is resolved
 * until get() runs. get() calls every provider and passes the results to newInstance in the
 * constructor's parameter order. newInstance is also the route for callers that already hold
 * resolved instances. The factory itself does no scoping, so repeated get() calls build separate
 * controllers.
 */
package com.mirovan.android.modules.iEHR;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.PatientController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can stand wherever a
 * Provider<IEHRController> is expected.
 */
public final class IEHRController_Factory implements Factory<IEHRController> {
  /**
   * Each field holds a provider unresolved; none is called outside get(), so a provider that fails
   * only does so when a controller is actually requested.
   */
  private final Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  private final Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<FhirModule> fhirModuleProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<MD2DController> md2DControllerProvider;

  private final Provider<PatientController> patientControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Stores the fourteen providers without calling any of them, so creating the factory triggers no
   * construction of controllers, Realm access or device lookups.
   */
  public IEHRController_Factory(
      Provider<A7ItemParsingController> a7ItemParsingControllerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FhirModule> fhirModuleProvider, Provider<Logger> loggerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MD2DController> md2DControllerProvider,
      Provider<PatientController> patientControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.a7ItemParsingControllerProvider = a7ItemParsingControllerProvider;
    this.a7ItemDTOMapperProvider = a7ItemDTOMapperProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.fhirModuleProvider = fhirModuleProvider;
    this.loggerProvider = loggerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.md2DControllerProvider = md2DControllerProvider;
    this.patientControllerProvider = patientControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public IEHRController get() {
    // Resolves all fourteen dependencies on each call and builds a new IEHRController through
    // newInstance. The argument order mirrors the IEHRController constructor. All fourteen
    // parameter types are distinct, so a misordering fails to compile rather than silently
    // swapping two dependencies.
    return newInstance(a7ItemParsingControllerProvider.get(), a7ItemDTOMapperProvider.get(), amiContainerControllerProvider.get(), amiContainerCacheControllerProvider.get(), amiContainerLazyCacheControllerProvider.get(), amiContainerMappingEntryControllerProvider.get(), amiDictControllerProvider.get(), deviceControllerProvider.get(), fhirModuleProvider.get(), loggerProvider.get(), identifierControllerProvider.get(), md2DControllerProvider.get(), patientControllerProvider.get(), registrarControllerProvider.get());
  }

  /**
   * Equivalent to the constructor with the same providers in the same order.
   */
  public static IEHRController_Factory create(
      Provider<A7ItemParsingController> a7ItemParsingControllerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FhirModule> fhirModuleProvider, Provider<Logger> loggerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<MD2DController> md2DControllerProvider,
      Provider<PatientController> patientControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new IEHRController_Factory(a7ItemParsingControllerProvider, a7ItemDTOMapperProvider, amiContainerControllerProvider, amiContainerCacheControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, deviceControllerProvider, fhirModuleProvider, loggerProvider, identifierControllerProvider, md2DControllerProvider, patientControllerProvider, registrarControllerProvider);
  }

  /**
   * Builds a controller from already-resolved instances without going through providers; get()
   * routes through here, so any change to the IEHRController constructor needs matching changes
   * here and in get().
   */
  public static IEHRController newInstance(A7ItemParsingController a7ItemParsingController,
      A7ItemDTOMapper a7ItemDTOMapper, AmiContainerController amiContainerController,
      AmiContainerCacheController amiContainerCacheController,
      AmiContainerLazyCacheController amiContainerLazyCacheController,
      AmiContainerMappingEntryController amiContainerMappingEntryController,
      AmiDictController amiDictController, DeviceController deviceController, FhirModule fhirModule,
      Logger logger, IdentifierController identifierController, MD2DController md2DController,
      PatientController patientController, RegistrarController registrarController) {
    return new IEHRController(a7ItemParsingController, a7ItemDTOMapper, amiContainerController, amiContainerCacheController, amiContainerLazyCacheController, amiContainerMappingEntryController, amiDictController, deviceController, fhirModule, logger, identifierController, md2DController, patientController, registrarController);
  }
}
