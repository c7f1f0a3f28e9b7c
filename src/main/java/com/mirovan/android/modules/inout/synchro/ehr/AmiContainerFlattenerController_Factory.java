/*
 * Builds a new AmiContainerFlattenerController each time get is called. It creates the object with
 * the no-argument constructor, then pulls one value from each of eleven providers and writes it in
 * through the static setters of AmiContainerFlattenerController_MembersInjector. The create method
 * and the constructor only store the providers. The fields are set after construction, so the
 * controller's own constructor runs while all eleven fields are still null.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call on this factory returns a freshly constructed controller; only the dependencies
 * placed into it may be shared, depending on the providers.
 */
public final class AmiContainerFlattenerController_Factory implements Factory<AmiContainerFlattenerController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  /**
   * Keeps the eleven providers without calling them, so no dependency is created until get runs.
   */
  public AmiContainerFlattenerController_Factory(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
  }

  /**
   * Construction comes first, then injection, so the instance is filled field by field. A provider
   * that throws aborts get, and the partly filled instance is dropped because it is never
   * returned.
   */
  @Override
  public AmiContainerFlattenerController get() {
    AmiContainerFlattenerController instance = newInstance();
    // These calls use the same static setters that the members injector uses, in the same order. A
    // new injected field on the controller needs a new setter there and a matching call here, or
    // the factory leaves it unset.
    AmiContainerFlattenerController_MembersInjector.injectLogger(instance, loggerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectA7ItemDtoController(instance, a7ItemDTOControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    AmiContainerFlattenerController_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    // Returned only after all eleven setters have run; a field is empty here only if its provider
    // itself returned null.
    return instance;
  }

  /**
   * Returns the concrete factory type rather than the Factory interface; arguments go to the
   * constructor unchanged and in the same order.
   */
  public static AmiContainerFlattenerController_Factory create(
      Provider<Logger> loggerProvider, Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider) {
    return new AmiContainerFlattenerController_Factory(loggerProvider, a7ItemDTOControllerProvider, amiControllerProvider, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider);
  }

  /**
   * Plain constructor call with no injection, so the returned controller has every injected field
   * still null until something like get fills them.
   */
  public static AmiContainerFlattenerController newInstance() {
    return new AmiContainerFlattenerController();
  }
}
