/*
 * Builds fully wired AmiDictController objects from nineteen providers. The static create method
 * stores the providers in a new factory. Each call to get then constructs a controller through
 * newInstance with only the logger. Afterwards it fills the remaining eighteen dependencies
 * through the static setters of AmiDictController_MembersInjector. Five of those go in as Lazy
 * wrappers that put off the provider call until first use, and the other thirteen are fetched at
 * once during get. Because the setter sequence mirrors injectMembers in the members injector,
 * adding or removing a dependency means editing the fields, constructor, create and get here
 * together with that class.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiDictController_Factory implements Factory<AmiDictController> {
  /**
   * The only dependency passed through the AmiDictController constructor; every other provider
   * below is applied as a field assignment after construction.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Wrapped with DoubleCheck.lazy in get, so this provider is not called while the controller is
   * being built; the same holds for the amiRef, codeableConcept, qualifier and tami providers.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * Called eagerly in get, so its get runs once for every controller this factory produces.
   */
  private final Provider<AmiDictParserController> parserControllerProvider;

  private final Provider<AmiDictPersistenceController> persistenceControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<SelectionListController> selectionListControllerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get runs. The
   * parameter order must match create and the constructor call it makes.
   */
  public AmiDictController_Factory(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictParserController> parserControllerProvider,
      Provider<AmiDictPersistenceController> persistenceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.parserControllerProvider = parserControllerProvider;
    this.persistenceControllerProvider = persistenceControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.selectionListControllerProvider = selectionListControllerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Builds one new controller per call: it constructs with the logger, then assigns every injected
   * field in a fixed order before returning. Providers are queried at call time, so each call asks
   * each eager provider again, and whether that yields a shared object depends on how the provider
   * is scoped. An exception thrown by any provider escapes get, and the half-filled instance is
   * dropped.
   */
  @Override
  public AmiDictController get() {
    // The constructor runs before any of the assignments below, so code in the AmiDictController
    // constructor sees only the logger and finds every injected field still unset.
    AmiDictController instance = newInstance(loggerProvider.get());
    // DoubleCheck.lazy makes a wrapper whose first get calls the provider and caches the result
    // for later calls on that same wrapper. Each factory get makes fresh wrappers, so two
    // controllers do not share a cached value through them.
    AmiDictController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Eager: the provider is called right now, so the parser controller, and anything it depends
    // on, is created while this controller is being assembled.
    AmiDictController_MembersInjector.injectParserController(instance, parserControllerProvider.get());
    AmiDictController_MembersInjector.injectPersistenceController(instance, persistenceControllerProvider.get());
    AmiDictController_MembersInjector.injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    AmiDictController_MembersInjector.injectCodeableConceptController(instance, DoubleCheck.lazy(codeableConceptControllerProvider));
    // Like the parser, this and the following non-Lazy dependencies are resolved in the order
    // written, so a provider failure here leaves later providers uncalled.
    AmiDictController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    AmiDictController_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    AmiDictController_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    AmiDictController_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    AmiDictController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiDictController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    // Deferred like amiBaseController; a failure inside the qualifier provider appears only when
    // the controller first calls get on the wrapper, not during this method.
    AmiDictController_MembersInjector.injectQualifierController(instance, DoubleCheck.lazy(qualifierControllerProvider));
    AmiDictController_MembersInjector.injectSelectionListController(instance, selectionListControllerProvider.get());
    AmiDictController_MembersInjector.injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    // The last of the five Lazy dependencies; the three remaining below are fetched immediately.
    AmiDictController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    AmiDictController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiDictController_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    AmiDictController_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    // Returned only after all eighteen assignments, so callers never receive a partly injected
    // controller from this method.
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. It performs no validation, so a null
   * provider surfaces only when get uses it.
   */
  public static AmiDictController_Factory create(
      Provider<Logger> loggerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiDictParserController> parserControllerProvider,
      Provider<AmiDictPersistenceController> persistenceControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new AmiDictController_Factory(loggerProvider, amiBaseControllerProvider, parserControllerProvider, persistenceControllerProvider, amiRefControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, ehrContentControllerProvider, filterControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider, selectionListControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider, userPrefControllerProvider);
  }

  /**
   * Builds the bare controller from the logger alone. An instance made this way has none of its
   * injected fields set until injectMembers or the individual setters in
   * AmiDictController_MembersInjector are applied to it.
   */
  public static AmiDictController newInstance(Logger logger) {
    return new AmiDictController(logger);
  }
}
