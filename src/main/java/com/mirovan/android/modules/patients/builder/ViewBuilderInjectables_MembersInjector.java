/*
 * Fills every @Inject field of a ViewBuilderInjectables. It keeps one javax.inject Provider per
 * field, and injectMembers calls get() on each provider in a fixed sequence. Each value is passed
 * to a matching static method that assigns the public field. The providers are supplied once,
 * through the constructor or the create factory, and reused for every instance injected. Whether a
 * get() call returns a new or a shared object depends on how that provider is bound, not on this
 * class.
 */
package com.mirovan.android.modules.patients.builder;

import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBuilderInjectables_MembersInjector implements MembersInjector<ViewBuilderInjectables> {
  /**
   * Each field is the source for exactly one ViewBuilderInjectables field. They are final, so the
   * set of sources is fixed for the life of this injector, and any number of instances are filled
   * from the same providers.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<DocumentController> documentControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<IEHRController> iehrControllerProvider;

  /**
   * Kept apart from iehrControllerProvider because the two target fields have different types,
   * DemoIEHRController and IEHRController, and each is filled by its own provider.
   */
  private final Provider<DemoIEHRController> demoIEHRControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private final Provider<PartnerController> partnerControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> vcProvider;

  /**
   * Stores the providers by position. Java generics are invariant, so a Provider for one
   * controller type cannot be passed where another is expected, and a misordered argument list
   * fails to compile instead of injecting the wrong object. No provider is called here.
   */
  public ViewBuilderInjectables_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<IEHRController> iehrControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    // Plain assignments: a null provider is accepted here and only fails later, when injectMembers
    // calls get() on it.
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.documentControllerProvider = documentControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.iehrControllerProvider = iehrControllerProvider;
    this.demoIEHRControllerProvider = demoIEHRControllerProvider;
    this.loggerProvider = loggerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.markerValueReplacerProvider = markerValueReplacerProvider;
    this.partnerControllerProvider = partnerControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.vcProvider = vcProvider;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor and returns
   * the injector typed as MembersInjector of ViewBuilderInjectables. It adds no checks of its own.
   */
  public static MembersInjector<ViewBuilderInjectables> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<IEHRController> iehrControllerProvider,
      Provider<DemoIEHRController> demoIEHRControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<MarkerValueReplacer> markerValueReplacerProvider,
      Provider<PartnerController> partnerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> vcProvider) {
    // Arguments pass through unchanged and nothing is stored statically, so every create call
    // yields an independent injector.
    return new ViewBuilderInjectables_MembersInjector(
        amiBaseControllerProvider,
        amiControllerProvider,
        amiContainerControllerProvider,
        amiContainerLazyCacheControllerProvider,
        amiDictControllerProvider,
        amiRefControllerProvider,
        codeableConceptControllerProvider,
        documentControllerProvider,
        encodingControllerProvider,
        fileEntryControllerProvider,
        guiDictControllerProvider,
        iehrControllerProvider,
        demoIEHRControllerProvider,
        loggerProvider,
        markerControllerProvider,
        markerValueReplacerProvider,
        partnerControllerProvider,
        registrarControllerProvider,
        ruleControllerProvider,
        tamiControllerProvider,
        translationsControllerProvider,
        vcProvider);
  }

  /**
   * Runs the providers one at a time, each get() followed directly by its assignment. If a get()
   * throws, the fields assigned before it keep their values and the rest stay as they were, which
   * is null when the call comes from the ViewBuilderInjectables constructor. The instance is then
   * left partly filled.
   */
  @Override
  public void injectMembers(ViewBuilderInjectables instance) {
    // The sequence follows the constructor's parameter list, not the order in which
    // ViewBuilderInjectables declares its fields; the declaration order has no effect on
    // injection.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectDocumentController(instance, documentControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectIehrController(instance, iehrControllerProvider.get());
    injectDemoIEHRController(instance, demoIEHRControllerProvider.get());
    // This is the logger that ViewBuilder.generate writes to. It is assigned midway, so an
    // exception from any earlier provider leaves it null.
    injectLogger(instance, loggerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    injectPartnerController(instance, partnerControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
    // Last assignment. When this returns, each of the 22 fields holds whatever its provider
    // returned, and no null check is made on those values.
    injectVc(instance, vcProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no null check or copy. They are
   * public, so one field can be set on its own without running the other providers.
   */
  public static void injectAmiBaseController(ViewBuilderInjectables instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(ViewBuilderInjectables instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiContainerController(ViewBuilderInjectables instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(ViewBuilderInjectables instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiDictController(ViewBuilderInjectables instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(ViewBuilderInjectables instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectCodeableConceptController(ViewBuilderInjectables instance,
      CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectDocumentController(ViewBuilderInjectables instance,
      DocumentController documentController) {
    instance.documentController = documentController;
  }

  public static void injectEncodingController(ViewBuilderInjectables instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(ViewBuilderInjectables instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectGuiDictController(ViewBuilderInjectables instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  /**
   * Sets only iehrController; demoIEHRController is a separate field of a different type and is
   * left untouched.
   */
  public static void injectIehrController(ViewBuilderInjectables instance,
      IEHRController iehrController) {
    instance.iehrController = iehrController;
  }

  public static void injectDemoIEHRController(ViewBuilderInjectables instance,
      DemoIEHRController demoIEHRController) {
    instance.demoIEHRController = demoIEHRController;
  }

  /**
   * Replacing the logger after construction changes where later errors from the builder owning
   * this instance are logged.
   */
  public static void injectLogger(ViewBuilderInjectables instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectMarkerController(ViewBuilderInjectables instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectMarkerValueReplacer(ViewBuilderInjectables instance,
      MarkerValueReplacer markerValueReplacer) {
    instance.markerValueReplacer = markerValueReplacer;
  }

  public static void injectPartnerController(ViewBuilderInjectables instance,
      PartnerController partnerController) {
    instance.partnerController = partnerController;
  }

  public static void injectRegistrarController(ViewBuilderInjectables instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRuleController(ViewBuilderInjectables instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTamiController(ViewBuilderInjectables instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTranslationsController(ViewBuilderInjectables instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }

  public static void injectVc(ViewBuilderInjectables instance, ViewsCreator vc) {
    instance.vc = vc;
  }
}
