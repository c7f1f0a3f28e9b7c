/*
 * Fills the injectable fields of an already constructed A7ItemDTOController, either all at once
 * through injectMembers or one field at a time through the public static setters. The factory
 * calls those same setters after construction. Five dependencies are stored as Lazy handles, so
 * the controller must call get() on them, and the first such call runs the underlying provider.
 * The rest are resolved when injection runs.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Unlike the factory, this has no Provider for a constructor Logger, because it never creates the
 * instance; it works only on one that already exists.
 */
public final class A7ItemDTOController_MembersInjector implements MembersInjector<A7ItemDTOController> {
  private final Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider;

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

  /**
   * Feeds only the controller's logger field, the counterpart of the factory's
   * memberLoggerProvider, not its constructor Logger.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  /**
   * Stores the thirteen providers without calling any of them. Each is read again on every
   * injectMembers call.
   */
  public A7ItemDTOController_MembersInjector(Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider, Provider<Logger> loggerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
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
    this.loggerProvider = loggerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. The
   * argument order must match the constructor because several parameters differ only by name.
   */
  public static MembersInjector<A7ItemDTOController> create(
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiNamespaceController> amiNamespaceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider, Provider<Logger> loggerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<RegistrarController> registrarControllerProvider) {
    return new A7ItemDTOController_MembersInjector(a7ItemDTOMapperProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, deviceControllerProvider, fileEntryControllerProvider, loggerProvider, qualifierControllerProvider, registrarControllerProvider);
  }

  /**
   * Assumes the instance has already been constructed and overwrites every field on each call, so
   * running it twice replaces earlier values and creates new Lazy handles. The setters run in the
   * same sequence as in the factory's get(). If any provider throws, the fields set before it keep
   * their new values and the later ones keep their old ones.
   */
  @Override
  public void injectMembers(A7ItemDTOController instance) {
    injectA7ItemDTOMapper(instance, a7ItemDTOMapperProvider.get());
    // The Lazy is handed over unresolved; amiBaseControllerProvider runs only when the controller
    // first calls get() on this field, and then at most once for this handle.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    injectAmiContainerCacheController(instance, DoubleCheck.lazy(amiContainerCacheControllerProvider));
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    // Resolved now, so a failure in this provider surfaces during injection rather than on first
    // use, unlike the Lazy-wrapped fields above.
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
    injectRegistrarController(instance, DoubleCheck.lazy(registrarControllerProvider));
  }

  /**
   * Writes straight to the field with no null check, so a null argument is stored as given. Direct
   * field access requires the controller's fields to be reachable from this package, that is, not
   * private.
   */
  public static void injectA7ItemDTOMapper(A7ItemDTOController instance,
      A7ItemDTOMapper a7ItemDTOMapper) {
    instance.a7ItemDTOMapper = a7ItemDTOMapper;
  }

  /**
   * Stores the Lazy handle itself, not a controller. The field type is Lazy, so the controller
   * calls get() to obtain the AmiBaseController.
   */
  public static void injectAmiBaseController(A7ItemDTOController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(A7ItemDTOController instance,
      Lazy<AmiContainerCacheController> amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(A7ItemDTOController instance,
      Lazy<AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMappingEntryController(A7ItemDTOController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(A7ItemDTOController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiNamespaceController(A7ItemDTOController instance,
      AmiNamespaceController amiNamespaceController) {
    instance.amiNamespaceController = amiNamespaceController;
  }

  public static void injectAmiRefController(A7ItemDTOController instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  /**
   * Same Lazy pattern as the base controller: the DeviceController is obtained only when the
   * controller calls get() on this field.
   */
  public static void injectDeviceController(A7ItemDTOController instance,
      Lazy<DeviceController> deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectFileEntryController(A7ItemDTOController instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  /**
   * Overwrites the logger field only. It does not affect the Logger the constructor already
   * received.
   */
  public static void injectLogger(A7ItemDTOController instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectQualifierController(A7ItemDTOController instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }

  /**
   * Like the other Lazy setters, this accepts any Lazy, so a caller may pass its own
   * implementation instead of one built by DoubleCheck.lazy.
   */
  public static void injectRegistrarController(A7ItemDTOController instance,
      Lazy<RegistrarController> registrarController) {
    instance.registrarController = registrarController;
  }
}
