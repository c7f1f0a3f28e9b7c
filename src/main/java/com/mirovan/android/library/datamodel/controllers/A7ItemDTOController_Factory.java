/*
 * Builds a fully wired A7ItemDTOController by first constructing it with a Logger and then filling
 * its injectable fields through the static setters of A7ItemDTOController_MembersInjector. The
 * factory holds one Provider per dependency and resolves nothing until get() is called. Each get()
 * call creates a new controller. Some dependencies are fetched at once, while others are wrapped
 * in a Lazy and stay unresolved until the controller first asks for them.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores Providers rather than instances, so each dependency is resolved per get() call and can
 * differ between calls, depending on how each provider is scoped.
 */
public final class A7ItemDTOController_Factory implements Factory<A7ItemDTOController> {
  /**
   * Supplies only the constructor argument; the controller's logger field is filled separately
   * from memberLoggerProvider, and the two providers may hand back different Logger objects.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider;

  /**
   * This provider, and the ones for the container cache, container, device and registrar
   * controllers, is never called directly in get(); it is wrapped with DoubleCheck.lazy instead.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController>
      amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<Logger> memberLoggerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Only assigns the fields; no provider is invoked here, so building the factory has no side
   * effects on the dependency graph.
   */
  public A7ItemDTOController_Factory(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<Logger> memberLoggerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDTOMapperProvider = a7ItemDTOMapperProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.memberLoggerProvider = memberLoggerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  @Override
  public A7ItemDTOController get() {
    // The constructor runs before any field is set, so code in the A7ItemDTOController constructor
    // sees every injected field still null and can rely only on the logger argument.
    A7ItemDTOController instance = newInstance(loggerProvider.get());
    A7ItemDTOController_MembersInjector.injectA7ItemDTOMapper(instance, a7ItemDTOMapperProvider.get());
    // DoubleCheck.lazy creates a fresh Lazy on each get() call. The provider is invoked on that
    // Lazy's first get(), and the result is memoized for that Lazy only. Two controllers from two
    // get() calls therefore do not share the memoized value.
    A7ItemDTOController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    A7ItemDTOController_MembersInjector.injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    A7ItemDTOController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    A7ItemDTOController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    A7ItemDTOController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    A7ItemDTOController_MembersInjector.injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    A7ItemDTOController_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    A7ItemDTOController_MembersInjector.injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    A7ItemDTOController_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    // Sets the field logger from the second Logger provider, after the constructor has already
    // received one from loggerProvider.
    A7ItemDTOController_MembersInjector.injectLogger(instance, memberLoggerProvider.get());
    A7ItemDTOController_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    A7ItemDTOController_MembersInjector.injectRegistrarController(instance, DoubleCheck.lazy(registrarControllerProvider));
    // Every direct provider has been called exactly once by this point. A provider that throws
    // partway through leaves no controller returned, because the exception propagates out of
    // get().
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. The fourteen arguments must be passed in
   * this exact order, since several share a type, such as the two Logger providers.
   */
  public static A7ItemDTOController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<Logger> memberLoggerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new A7ItemDTOController_Factory(loggerProvider, a7ItemDTOMapperProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, deviceControllerProvider, fileEntryControllerProvider, memberLoggerProvider, qualifierControllerProvider, registrarControllerProvider);
  }

  /**
   * Returns a controller whose injectable fields are all unset; a caller using this directly must
   * also run the MembersInjector or set the fields itself.
   */
  public static A7ItemDTOController newInstance(Logger logger) {
    return new A7ItemDTOController(logger);
  }
}
