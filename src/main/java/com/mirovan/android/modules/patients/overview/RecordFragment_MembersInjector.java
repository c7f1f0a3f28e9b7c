/*
 * Dagger members injector for RecordFragment that takes twenty-five providers and uses them to
 * fill the fragment's dependency fields. injectMembers works in three stages: the first four
 * providers go through the static helpers of AndamanFragment_MembersInjector, the next four
 * through DynamicAndamanFragment_MembersInjector, and the remaining seventeen through this class's
 * own static helpers. Each of those helpers writes one field directly. The providers are held for
 * the injector's lifetime and asked again on every injection, and because the helpers hold no
 * state, they can also be called on their own to set a single field.
 */
package com.mirovan.android.modules.patients.overview;

import com.mirovan.android.common.PictureController;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  /**
   * The first four providers feed the AndamanFragment injector's helpers; keeping them here lets a
   * single injectMembers call set those fields as well.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * These four feed the DynamicAndamanFragment injector's helpers, in the same way the first four
   * are handled.
   */
  private final Provider<AmiController> amiControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  /**
   * From here on, each provider feeds a static helper declared in this class.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DebugInfoController> debugInfoControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  /**
   * iehrControllerProvider and iEhrPatientSummaryControllerProvider are separate providers of
   * different types, IEHRController and IEhrPatientSummaryController, and they feed separate
   * fields.
   */
  private final Provider<IEHRController> iehrControllerProvider;

  private final Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  /**
   * GoogleFitController is also injected into GridOverviewSectionAdapter.PartnersElement by its
   * own injector; whether both receive the same instance depends on the binding, not on this
   * class.
   */
  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<PictureController> pictureControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  /**
   * This is a second ShowcaseController provider, separate from showcaseControllerProvider. That
   * one goes to the AndamanFragment helper, while this one goes to this class's own
   * injectShowcaseController. Nothing here ties the two to the same object.
   */
  private final Provider<ShowcaseController> showcaseControllerProvider2;

  /**
   * The parameters are positional, and showcaseControllerProvider and showcaseControllerProvider2
   * share a type. A call that swaps them still compiles and silently sends each provider to the
   * other setter.
   */
  public RecordFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DebugInfoController> debugInfoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<IEHRController> iehrControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PictureController> pictureControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    // No argument is checked for null here; a null provider only fails, with a
    // NullPointerException, once injectMembers calls get on it.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.debugInfoControllerProvider = debugInfoControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.iehrControllerProvider = iehrControllerProvider;
    this.iEhrPatientSummaryControllerProvider = iEhrPatientSummaryControllerProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.pictureControllerProvider = pictureControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.showcaseControllerProvider2 = showcaseControllerProvider2;
  }

  /**
   * Static factory that forwards all twenty-five providers unchanged and in the same order to the
   * constructor, so the same positional caution about the two ShowcaseController providers applies
   * to its callers.
   */
  public static MembersInjector<RecordFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider, Provider<AmiController> amiControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DebugInfoController> debugInfoControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<IEHRController> iehrControllerProvider,
      Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<PictureController> pictureControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    return new RecordFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiControllerProvider, filterControllerProvider, registrarControllerProvider, tamiControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, debugInfoControllerProvider, dictFamilyControllerProvider, iehrControllerProvider, iEhrPatientSummaryControllerProvider, googleFitControllerProvider, guiDictControllerProvider, markerControllerProvider, pictureControllerProvider, preferenceControllerProvider, surveyControllerProvider, roleControllerProvider, showcaseControllerProvider2);
  }

  /**
   * Runs in a fixed order: the AndamanFragment helpers first, then the DynamicAndamanFragment
   * helpers, then this class's own. Each provider's get runs right before its setter, so if one
   * throws, every earlier field is already set and every later one keeps its previous value.
   * Repeating the call on the same fragment fetches again and overwrites all twenty-five fields.
   */
  @Override
  public void injectMembers(RecordFragment instance) {
    // Logger, ShowcaseController, TranslationsController and ViewsCreator are set through the
    // AndamanFragment injector's helpers, which accept a RecordFragment as their instance
    // argument.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Next, AmiController, FilterController, RegistrarController and TamiController are set
    // through the DynamicAndamanFragment injector's helpers.
    DynamicAndamanFragment_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    // The remaining seventeen fields are set by this class's own helpers.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectDebugInfoController(instance, debugInfoControllerProvider.get());
    injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    injectIehrController(instance, iehrControllerProvider.get());
    injectIEhrPatientSummaryController(instance, iEhrPatientSummaryControllerProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectPictureController(instance, pictureControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectSurveyController(instance, surveyControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    // As the last step, the second ShowcaseController provider is written through this class's own
    // helper, after the AndamanFragment helper at the start of this method has already received a
    // value from the first provider.
    injectShowcaseController(instance, showcaseControllerProvider2.get());
  }

  /**
   * Each helper below assigns one field directly, which requires that field to be visible from
   * this package. It overwrites any previous value and accepts null without a check.
   */
  public static void injectAmiBaseController(RecordFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(RecordFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(RecordFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerMappingEntryController(RecordFragment instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(RecordFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectDebugInfoController(RecordFragment instance,
      DebugInfoController debugInfoController) {
    instance.debugInfoController = debugInfoController;
  }

  public static void injectDictFamilyController(RecordFragment instance,
      DictFamilyController dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  public static void injectIehrController(RecordFragment instance, IEHRController iehrController) {
    instance.iehrController = iehrController;
  }

  public static void injectIEhrPatientSummaryController(RecordFragment instance,
      IEhrPatientSummaryController iEhrPatientSummaryController) {
    instance.iEhrPatientSummaryController = iEhrPatientSummaryController;
  }

  public static void injectGoogleFitController(RecordFragment instance,
      GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectGuiDictController(RecordFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(RecordFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectPictureController(RecordFragment instance,
      PictureController pictureController) {
    instance.pictureController = pictureController;
  }

  public static void injectPreferenceController(RecordFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectSurveyController(RecordFragment instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectRoleController(RecordFragment instance, RoleController roleController) {
    instance.roleController = roleController;
  }

  /**
   * This helper is the one fed by showcaseControllerProvider2, unlike
   * AndamanFragment_MembersInjector.injectShowcaseController, which is called at the start of
   * injectMembers. Both take a ShowcaseController.
   */
  public static void injectShowcaseController(RecordFragment instance,
      ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }
}
