/*
 * Fills the injectable fields of an existing AmiDictController from eighteen providers. An
 * instance obtained through create holds the providers, and its injectMembers runs every setter in
 * one fixed order: it calls the eager providers at once and wraps five of them in Lazy.
 * AmiDictController_Factory.get also calls the static setters one by one after it constructs the
 * controller with its logger, so both paths leave the controller in the same state. The setters
 * only assign fields and check neither for null nor for repeated injection, so calling one again
 * overwrites the earlier value.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no per-controller state: the same injector can be applied to many AmiDictController
 * objects, and each gets its own Lazy wrappers and freshly fetched eager values.
 */
public final class AmiDictController_MembersInjector implements MembersInjector<AmiDictController> {
  /**
   * Kept as a Provider and turned into a new Lazy on each injectMembers call rather than resolved
   * when the injector is built.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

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
   * Keeps the providers without calling any. The logger is absent because it reaches the
   * controller through its constructor, not through a field.
   */
  public AmiDictController_MembersInjector(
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
   * Returns the interface type, so callers depend only on injectMembers. The parameter order
   * matches the constructor and the call below.
   */
  public static MembersInjector<AmiDictController> create(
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
    return new AmiDictController_MembersInjector(amiBaseControllerProvider, parserControllerProvider, persistenceControllerProvider, amiRefControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, ehrContentControllerProvider, filterControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider, selectionListControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider, userPrefControllerProvider);
  }

  /**
   * Expects an already constructed controller and does not create one. Running it twice on the
   * same controller fetches the eager dependencies again and replaces all eighteen fields,
   * including the Lazy ones, which drops any value those wrappers had cached.
   */
  @Override
  public void injectMembers(AmiDictController instance) {
    // The DoubleCheck.lazy wrapper puts off amiBaseControllerProvider.get until the controller
    // first calls get on it, then returns that same result on later calls.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Eager: the provider is called before the setter runs. A failure while creating the parser
    // controller aborts injection, leaving the fields that follow unset while the earlier ones
    // stay assigned.
    injectParserController(instance, parserControllerProvider.get());
    injectPersistenceController(instance, persistenceControllerProvider.get());
    injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    injectCodeableConceptController(instance, DoubleCheck.lazy(codeableConceptControllerProvider));
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectEhrContentController(instance, ehrContentControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    // Deferred like amiBaseController; a failure in the qualifier provider shows up only on the
    // first get of the wrapper, not during injection.
    injectQualifierController(instance, DoubleCheck.lazy(qualifierControllerProvider));
    injectSelectionListController(instance, selectionListControllerProvider.get());
    injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    // A fresh wrapper per injection, so no TamiController is created here even if the controller
    // never uses one.
    injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
    // The last assignment; only after this returns is every injectable field of the controller
    // populated.
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Stores the wrapper itself, so the matching field on AmiDictController holds a Lazy, and the
   * controller must call get on it to reach the AmiBaseController.
   */
  public static void injectAmiBaseController(AmiDictController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * A direct field assignment, so the field must be reachable from this package; both classes sit
   * in the same package, which makes a non-private field enough.
   */
  public static void injectParserController(AmiDictController instance,
      AmiDictParserController parserController) {
    instance.parserController = parserController;
  }

  /**
   * Unlike the other setters, this one accepts any Object, and the cast below is what enforces the
   * type; both the factory and injectMembers pass the value returned by
   * persistenceControllerProvider.
   */
  public static void injectPersistenceController(AmiDictController instance,
      Object persistenceController) {
    // A value that is not an AmiDictPersistenceController throws ClassCastException here before
    // the field changes, while null passes the cast and sets the field to null.
    instance.persistenceController = (AmiDictPersistenceController) persistenceController;
  }

  public static void injectAmiRefController(AmiDictController instance,
      Lazy<AmiRefController> amiRefController) {
    instance.amiRefController = amiRefController;
  }

  /**
   * Stores the Lazy as given, so the CodeableConceptController is built, if ever, on the
   * controller's first get call.
   */
  public static void injectCodeableConceptController(
      AmiDictController instance,
      Lazy<CodeableConceptController> codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  /**
   * Receives an already resolved object, so by the time this runs the provider has done all its
   * work.
   */
  public static void injectDictFamilyController(
      AmiDictController instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectEhrContentController(
      AmiDictController instance,
      EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }

  public static void injectFilterController(AmiDictController instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectGuiDictController(AmiDictController instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(AmiDictController instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectPreferenceController(AmiDictController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  /**
   * Stores the wrapper without unwrapping it, so this call creates no QualifierController.
   */
  public static void injectQualifierController(
      AmiDictController instance,
      Lazy<QualifierController> qualifierController) {
    instance.qualifierController = qualifierController;
  }

  public static void injectSelectionListController(AmiDictController instance,
      SelectionListController selectionListController) {
    instance.selectionListController = selectionListController;
  }

  public static void injectSelectionListItemController(
      AmiDictController instance,
      SelectionListItemController selectionListItemController) {
    instance.selectionListItemController = selectionListItemController;
  }

  /**
   * Same as the other Lazy setters: each controller keeps its own wrapper and cache for the
   * TamiController.
   */
  public static void injectTamiController(AmiDictController instance,
      Lazy<TamiController> tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTranslationsController(AmiDictController instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectUnitSystemController(AmiDictController instance,
      UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }

  /**
   * Plain assignment with no null check; a null argument leaves the field null and the call still
   * succeeds.
   */
  public static void injectUserPrefController(AmiDictController instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
