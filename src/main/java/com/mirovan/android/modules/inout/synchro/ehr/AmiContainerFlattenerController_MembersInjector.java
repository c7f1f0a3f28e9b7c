/*
 * Writes eleven dependencies into an existing AmiContainerFlattenerController. injectMembers pulls
 * one value from each stored provider and hands it to a static setter that assigns one field.
 * AmiContainerFlattenerController_Factory also calls these static setters after it constructs a
 * controller, so both paths fill the same fields in the same order. The constructor and create
 * only store the providers, which are first used when injectMembers runs.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers, so one injector can serve any number of controllers.
 */
public final class AmiContainerFlattenerController_MembersInjector implements MembersInjector<AmiContainerFlattenerController> {
  /**
   * Providers are read on every injectMembers call and nothing they return is cached here, so each
   * injection asks them afresh.
   */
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
   * No argument is checked; a null provider only fails, with a NullPointerException, when
   * injectMembers calls get on it.
   */
  public AmiContainerFlattenerController_MembersInjector(Provider<Logger> loggerProvider,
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
    // The provider type arguments all differ, so arguments passed out of order to this constructor
    // or to create fail to compile.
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
   * Returns the injector through the MembersInjector interface, which exposes just injectMembers.
   */
  public static MembersInjector<AmiContainerFlattenerController> create(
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
    return new AmiContainerFlattenerController_MembersInjector(loggerProvider, a7ItemDTOControllerProvider, amiControllerProvider, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider);
  }

  /**
   * Calls get once per provider per call and assigns each result in declaration order. A repeated
   * call on the same controller overwrites all eleven fields with the values the providers return
   * that time.
   */
  @Override
  public void injectMembers(AmiContainerFlattenerController instance) {
    // No field is read back, so order only matters when a provider throws: the fields before it
    // keep their new values and the rest keep their old ones, null on a fresh controller.
    injectLogger(instance, loggerProvider.get());
    injectA7ItemDtoController(instance, a7ItemDTOControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
  }

  /**
   * Writes the controller's field directly, so that field must be visible within this package; an
   * existing value is replaced and null is accepted.
   */
  public static void injectLogger(AmiContainerFlattenerController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * The parameter type is A7ItemDTOController while the field it sets is a7ItemDtoController; the
   * setter name follows the field, not the type.
   */
  public static void injectA7ItemDtoController(AmiContainerFlattenerController instance,
      A7ItemDTOController a7ItemDTOController) {
    instance.a7ItemDtoController = a7ItemDTOController;
  }

  public static void injectAmiController(AmiContainerFlattenerController instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiBaseController(AmiContainerFlattenerController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerMappingEntryController(
      AmiContainerFlattenerController instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(AmiContainerFlattenerController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiContainerFlattenerController instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectFileEntryController(AmiContainerFlattenerController instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectMarkerController(AmiContainerFlattenerController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectPreferenceController(AmiContainerFlattenerController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Last setter, and the last call in both injectMembers and the factory's get.
   */
  public static void injectQualifierController(AmiContainerFlattenerController instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }
}
