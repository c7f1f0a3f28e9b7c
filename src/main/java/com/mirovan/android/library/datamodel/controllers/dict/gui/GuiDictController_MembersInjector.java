/*
 * Fills the injected fields of an already constructed GuiDictController. injectMembers pulls one
 * value from each of the seven providers and hands it to a matching static setter. Those setters
 * are public and static, so GuiDictController_Factory reuses them right after constructing the
 * object. They write the protected fields directly, which works because this class sits in the
 * same package as GuiDictController.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GuiDictController_MembersInjector implements MembersInjector<GuiDictController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<GuiDictParserController> parserControllerProvider;

  private final Provider<GuiDictPersistenceController> persistenceControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  public GuiDictController_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictParserController> parserControllerProvider,
      Provider<GuiDictPersistenceController> persistenceControllerProvider,
      Provider<MarkerController> markerControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.parserControllerProvider = parserControllerProvider;
    this.persistenceControllerProvider = persistenceControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<GuiDictController> create(
      Provider<Logger> loggerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictParserController> parserControllerProvider,
      Provider<GuiDictPersistenceController> persistenceControllerProvider,
      Provider<MarkerController> markerControllerProvider) {
    return new GuiDictController_MembersInjector(loggerProvider, amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, parserControllerProvider, persistenceControllerProvider, markerControllerProvider);
  }

  /**
   * Each call takes fresh values from six providers and a new Lazy around the seventh, replacing
   * whatever the fields held before.
   */
  @Override
  public void injectMembers(GuiDictController instance) {
    injectLogger(instance, loggerProvider.get());
    injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectParserController(instance, parserControllerProvider.get());
    injectPersistenceController(instance, persistenceControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
  }

  public static void injectLogger(GuiDictController instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Receives a Lazy rather than the controller, so nothing is resolved until GuiDictController
   * calls get() on it.
   */
  public static void injectAmiDictController(GuiDictController instance,
      Lazy<AmiDictController> amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectCodeableConceptController(GuiDictController instance,
      CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectDictFamilyController(GuiDictController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectParserController(GuiDictController instance,
      GuiDictParserController parserController) {
    instance.parserController = parserController;
  }

  /**
   * The parameter is typed Object and cast on assignment, so passing anything other than a
   * GuiDictPersistenceController throws ClassCastException here.
   */
  public static void injectPersistenceController(GuiDictController instance,
      Object persistenceController) {
    instance.persistenceController = (GuiDictPersistenceController) persistenceController;
  }

  public static void injectMarkerController(GuiDictController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }
}
