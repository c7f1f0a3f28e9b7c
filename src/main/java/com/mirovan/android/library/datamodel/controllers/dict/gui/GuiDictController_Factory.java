/*
 * Builds GuiDictController instances for the injection framework from seven providers, one per
 * injected field. get() creates the object with its no-argument constructor and then fills each
 * field through the static setters of GuiDictController_MembersInjector, in the same order
 * injectMembers uses. Every get() call asks each provider again, so whether dependencies are
 * shared depends on the providers passed in.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuiDictController_Factory implements Factory<GuiDictController> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<GuiDictParserController> parserControllerProvider;

  private final Provider<GuiDictPersistenceController> persistenceControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  public GuiDictController_Factory(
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
   * The AmiDictController provider is not called here; DoubleCheck.lazy wraps it so the instance
   * is fetched on the first Lazy.get() and reused afterwards, which lets GuiDictController hold it
   * without resolving it at construction.
   */
  @Override
  public GuiDictController get() {
    GuiDictController instance = newInstance();
    GuiDictController_MembersInjector.injectLogger(instance, loggerProvider.get());
    GuiDictController_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    GuiDictController_MembersInjector.injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    GuiDictController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    GuiDictController_MembersInjector.injectParserController(instance, parserControllerProvider.get());
    GuiDictController_MembersInjector.injectPersistenceController(instance, persistenceControllerProvider.get());
    GuiDictController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static GuiDictController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<GuiDictParserController> parserControllerProvider,
      Provider<GuiDictPersistenceController> persistenceControllerProvider,
      Provider<MarkerController> markerControllerProvider) {
    return new GuiDictController_Factory(loggerProvider, amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, parserControllerProvider, persistenceControllerProvider, markerControllerProvider);
  }

  /**
   * Plain construction with no fields set; a caller using this alone must inject the fields before
   * calling any method that reads them, such as parseAndLoadLocalGuiDict.
   */
  public static GuiDictController newInstance() {
    return new GuiDictController();
  }
}
