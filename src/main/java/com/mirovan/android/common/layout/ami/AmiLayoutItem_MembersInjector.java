/*
 * Fills the dependency fields of an AmiLayoutItem from twenty javax.inject Provider objects,
 * acting as a Dagger MembersInjector. The providers are passed once to create or the constructor
 * and kept in final fields. Each later call to injectMembers asks every provider for a value with
 * get() and writes it into the matching field of the given item. It does so through one static
 * inject helper per field. Those helpers can also be called on their own to set a single field
 * without building the injector.
 */
package com.mirovan.android.common.layout.ami;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can serve any number of items. Each
 * injectMembers call asks the providers again with get() and keeps nothing here between calls.
 */
public final class AmiLayoutItem_MembersInjector implements MembersInjector<AmiLayoutItem> {
  /**
   * Each provider field is final and set only by the constructor. None is checked for null, so a
   * null provider fails with NullPointerException only when injectMembers calls its get(), not
   * when the injector is built.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<BodyController> bodyControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<FormulaInterpretor> formulaInterpretorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerHelper> markerHelperProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<SelectionListItemController> selectionListItemControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Takes the providers in the same order as create and injectMembers use. Each parameter has a
   * distinct Provider type argument, so passing two of them in swapped places fails to compile
   * rather than filling the wrong field.
   */
  public AmiLayoutItem_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<BodyController> bodyControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerHelper> markerHelperProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider) {
    // Stores each argument as given, with nothing copied or validated, so the injector keeps the
    // very Provider objects the caller passed.
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.bodyControllerProvider = bodyControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.formulaInterpretorProvider = formulaInterpretorProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerHelperProvider = markerHelperProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.selectionListItemControllerProvider = selectionListItemControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
  }

  /**
   * Static factory that only forwards its twenty arguments to the constructor in the same order.
   * It returns the result typed as MembersInjector<AmiLayoutItem>, so callers need not name this
   * class.
   */
  public static MembersInjector<AmiLayoutItem> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<BodyController> bodyControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FormulaInterpretor> formulaInterpretorProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerHelper> markerHelperProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<SelectionListItemController> selectionListItemControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider) {
    return new AmiLayoutItem_MembersInjector(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, bodyControllerProvider, encodingControllerProvider, fileEntryControllerProvider, formulaInterpretorProvider, loggerProvider, markerControllerProvider, markerHelperProvider, markerValueReplacerProvider, selectionListItemControllerProvider, tamiControllerProvider, timingControllerProvider, translationsControllerProvider, unitSystemControllerProvider, viewsCreatorProvider);
  }

  /**
   * Sets twenty fields of instance, one after another, in the order listed, calling each
   * provider's get() exactly once per call. Whether two items end up sharing a controller depends
   * only on what that provider returns. If a get() throws, fields set by earlier steps keep their
   * new values and later ones stay untouched, leaving the item partly injected. A null instance
   * fails with NullPointerException inside the first helper, after amiBaseControllerProvider has
   * already been asked for a value.
   */
  @Override
  public void injectMembers(AmiLayoutItem instance) {
    // Values are fetched at injection time, not at construction. For example, injecting three
    // items calls amiBaseControllerProvider.get() three times, once per item, and likewise for
    // every other provider.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectBodyController(instance, bodyControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectFormulaInterpretor(instance, formulaInterpretorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerHelper(instance, markerHelperProvider.get());
    injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
    injectViewsCreator(instance, viewsCreatorProvider.get());
  }

  /**
   * Each static helper writes one field directly, so the matching field in AmiLayoutItem cannot be
   * private. It needs at least package access, which this class has because it sits in the same
   * package. The helper stores whatever it receives, null included, and overwrites any earlier
   * value.
   */
  public static void injectAmiBaseController(AmiLayoutItem instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerLazyCacheController(AmiLayoutItem instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiContainerController(AmiLayoutItem instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiController(AmiLayoutItem instance, AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiLayoutItem instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiLayoutItem instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectBodyController(AmiLayoutItem instance, BodyController bodyController) {
    instance.bodyController = bodyController;
  }

  public static void injectEncodingController(AmiLayoutItem instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(AmiLayoutItem instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectFormulaInterpretor(AmiLayoutItem instance,
      FormulaInterpretor formulaInterpretor) {
    instance.formulaInterpretor = formulaInterpretor;
  }

  public static void injectLogger(AmiLayoutItem instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(AmiLayoutItem instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectMarkerHelper(AmiLayoutItem instance, MarkerHelper markerHelper) {
    instance.markerHelper = markerHelper;
  }

  public static void injectMarkerValueReplacer(AmiLayoutItem instance,
      MarkerValueReplacer markerValueReplacer) {
    instance.markerValueReplacer = markerValueReplacer;
  }

  public static void injectSelectionListItemController(AmiLayoutItem instance,
      SelectionListItemController selectionListItemController) {
    instance.selectionListItemController = selectionListItemController;
  }

  public static void injectTamiController(AmiLayoutItem instance, TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTimingController(AmiLayoutItem instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }

  public static void injectTranslationsController(AmiLayoutItem instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectUnitSystemController(AmiLayoutItem instance,
      UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }

  /**
   * Last of the twenty helpers. A new dependency of AmiLayoutItem needs a provider field, a
   * constructor parameter and a create parameter, a get() step in injectMembers and a helper like
   * this one. All of these must be kept in the same order so that the arguments line up.
   */
  public static void injectViewsCreator(AmiLayoutItem instance, ViewsCreator viewsCreator) {
    instance.viewsCreator = viewsCreator;
  }
}
