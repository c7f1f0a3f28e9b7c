package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog_MembersInjector;
import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator_MembersInjector;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.circleoftrust.CotConfirmAdapter;
import com.mirovan.android.modules.circleoftrust.CotSectionsAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrAdapter;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController;
import com.mirovan.android.modules.inout.synchro.SynchroStatusController;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter_TimeLineInjectables_MembersInjector;
import com.mirovan.android.modules.report.ReportAdapter;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.tutorial.TutorialAdapter;
import com.mirovan.android.modules.tutorial.TutorialAdapter_MembersInjector;
import com.mirovan.android.modules.tutorial.TutorialFragment;
import com.mirovan.android.modules.tutorial.TutorialFragment_MembersInjector;
import com.mirovan.android.modules.validation.ValidationWebView;
import com.mirovan.android.modules.validation.ValidationWebView_MembersInjector;
import com.mirovan.android.modules.welcome.WelcomeFragment;
import com.mirovan.android.modules.welcome.WelcomeFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.sehrlibrary.views.BaseBottomSheetDialogFragment;
import com.mirovan.sehrlibrary.views.BaseDialogFragment;
import com.mirovan.sehrlibrary.views.ConsentDialog;
import com.mirovan.sehrlibrary.views.HealthCareProviderDialog;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component for the app. Each Provider field supplies one dependency, and the private
 * inject methods copy those dependencies into an instance's fields. Every injected value comes
 * from a fresh call to get(). Whether two injections share an object therefore depends on how that
 * provider is scoped, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * This holds the app's own datamodel AmiContainerController, written out in full. The imported
   * AmiContainerController from the library package is a different type, so shortening this name
   * would change what gets injected.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  /**
   * Same rule as above. This is the app datamodel AmiController, not the imported library
   * AmiController.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<ContextSynchroController> contextSynchroControllerProvider;

  private Provider<DemoIEHRController> demoIEHRControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<EhrDownloadController> ehrDownloadControllerProvider;

  private Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider;

  private Provider<EhrSynchroController> ehrSynchroControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private Provider<PartnerController> partnerControllerProvider;

  private Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<BasicTranslationController> providesBasicTranslationControllerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<SynchroStatusController> synchroStatusControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  @Override
  public void inject(PropertyFetcher propertyFetcher) {

  }

  @Override
  public void inject(CotConfirmAdapter cotConfirmAdapter) {

  }

  @Override
  public void inject(IEhrPatientSummaryController iEhrPatientSummaryController) {

  }

  @Override
  public void inject(CotSectionsAdapter cotSectionsAdapter) {

  }

  @Override
  public void inject(CotSelectEhrAdapter cotSelectEhrAdapter) {

  }

  @Override
  public void inject(LanguageController languageController) {

  }

  @Override
  public void inject(GridOverviewSectionAdapter gridOverviewSectionAdapter) {

  }

  @Override
  public void inject(ReportAdapter reportAdapter) {

  }

  @Override
  public void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {

  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {

  }

  @Override
  public void inject(ConsentDialog consentDialog) {

  }

  @Override
  public void inject(HealthCareProviderDialog healthCareProviderDialog) {

  }

  @Override
  public void inject(QrCodeReaderDialogFragment qrCodeReaderDialogFragment) {

  }

  /**
   * Fills every field the timeline adapter's injectables holder needs and returns the same
   * instance, so a call can be chained. A provider that throws in get() aborts the method and
   * leaves the instance partly filled.
   */
  private TimeLineAdapter.TimeLineInjectables injectTimeLineInjectables(
      TimeLineAdapter.TimeLineInjectables instance) {
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectAmiController(
        instance, amiControllerProvider2.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectEncodingController(
        instance, encodingControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectPdfController(
        instance, providesPdfControllerProvider.get());
    TimeLineAdapter_TimeLineInjectables_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The view builder receives both the real IEHRController and DemoIEHRController. Choosing
   * between them happens inside the builder, not here.
   */
  private ViewBuilderInjectables injectViewBuilderInjectables(
      ViewBuilderInjectables instance) {
    ViewBuilderInjectables_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectAmiController(
        instance, amiControllerProvider2.get());
    ViewBuilderInjectables_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    ViewBuilderInjectables_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectAmiRefController(
        instance, amiRefControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectCodeableConceptController(
        instance, codeableConceptControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectDocumentController(
        instance, documentControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectEncodingController(
        instance, encodingControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectIehrController(
        instance, iEHRControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectDemoIEHRController(
        instance, demoIEHRControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectMarkerController(
        instance, markerControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectMarkerValueReplacer(
        instance, markerValueReplacerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectPartnerController(
        instance, partnerControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    ViewBuilderInjectables_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    // The "Vc" setter receives the ViewsCreator. The name is used as the injector defines it.
    ViewBuilderInjectables_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  private TutorialAdapter injectTutorialAdapter(TutorialAdapter instance) {
    TutorialAdapter_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Fields declared on the AndamanFragment base class are set first, then the ones
   * TutorialFragment declares. A subclass field can therefore rely on base fields already being
   * set.
   */
  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // TutorialFragment declares its own logger field apart from the base one. Both come from the
    // core logger provider, but through separate get() calls.
    TutorialFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * Base AndamanFragment fields first, then WelcomeFragment's own fields. This is the same order
   * as the tutorial fragment.
   */
  private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    WelcomeFragment_MembersInjector.injectDynamicLinkHandler(
        instance, dynamicLinkHandlerProvider.get());
    WelcomeFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    WelcomeFragment_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    WelcomeFragment_MembersInjector.injectServerConfig(instance, serverConfigProvider.get());
    return instance;
  }

  /**
   * Unlike the other injections, the bottom sheet base class takes a BasicTranslationController
   * from its own provider rather than a TranslationsController. Swapping the providers would not
   * match the setter's type.
   */
  private WebViewBottomSheetDialog injectWebViewBottomSheetDialog(
      WebViewBottomSheetDialog instance) {
    AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(
        instance, providesBasicTranslationControllerProvider.get());
    AndamanBottomSheetDialog_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    WebViewBottomSheetDialog_MembersInjector.injectPdfController(
        instance, providesPdfControllerProvider.get());
    return instance;
  }

  /**
   * Needs only a logger and the registrar controller.
   */
  private ValidationWebView injectValidationWebView(ValidationWebView instance) {
    ValidationWebView_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    ValidationWebView_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * The opt-in task gets the scenario controller alongside logging and translations.
   */
  private UpdateOptInStatusAsyncTask injectUpdateOptInStatusAsyncTask(
      UpdateOptInStatusAsyncTask instance) {
    UpdateOptInStatusAsyncTask_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    UpdateOptInStatusAsyncTask_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    UpdateOptInStatusAsyncTask_MembersInjector.injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
    return instance;
  }

  /**
   * The comparator depends only on translations, presumably to compare strings in their translated
   * form.
   */
  private TranslatedStringComparator injectTranslatedStringComparator(
      TranslatedStringComparator instance) {
    TranslatedStringComparator_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Of all the targets here, this one has the widest set of dependencies. It covers upload,
   * download, device, Google Fit, entry history, preferences, registrar login and sync status. It
   * is also the only one given an Android Context and the EventBus.
   */
  private UniqueSynchroTask injectUniqueSynchroTask(UniqueSynchroTask instance) {
    UniqueSynchroTask_MembersInjector.injectContext(instance, providesContextProvider.get());
    UniqueSynchroTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    UniqueSynchroTask_MembersInjector.injectEhrRegistrarUploadController(
        instance, ehrRegistrarUploadControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectEhrDownloadController(
        instance, ehrDownloadControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectAmiContainerMappingEntryController(
        instance, amiContainerMappingEntryControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectCodeableConceptController(
        instance, codeableConceptControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectContextSynchroController(
        instance, contextSynchroControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectDeviceController(
        instance, deviceControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectEhrSynchroController(
        instance, ehrSynchroControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    UniqueSynchroTask_MembersInjector.injectGoogleFitController(
        instance, googleFitControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectInOutEntryHistoryController(
        instance, inOutEntryHistoryControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectRegistrarLoginController(
        instance, registrarLoginControllerProvider.get());
    UniqueSynchroTask_MembersInjector.injectSynchroStatusController(
        instance, synchroStatusControllerProvider.get());
    return instance;
  }

  /**
   * Collects the modules used to create the component. Each setter may be called more than once,
   * and the last non-null value wins.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    /**
     * Written out in full because the simple name FhirModule is already bound by import to
     * com.mirovan.fhir.v4.FhirModule. This field is the one in the dagger module package.
     */
    private com.mirovan.android.config.dagger.module.FhirModule fhirModule;

    private MapperModule mapperModule;

    private NetworkModule networkModule;

    private SehrModule sehrModule;

    private TimeModule timeModule;

    /**
     * Private, so a Builder can only be created from within the enclosing component class.
     */
    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than failing later in build(). The
     * same holds for every setter below.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Expects the dagger-package FhirModule, not the imported fhir.v4 one.
     */
    public Builder fhirModule(com.mirovan.android.config.dagger.module.FhirModule fhirModule) {
      this.fhirModule = Preconditions.checkNotNull(fhirModule);
      return this;
    }

    public Builder mapperModule(MapperModule mapperModule) {
      this.mapperModule = Preconditions.checkNotNull(mapperModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder sehrModule(SehrModule sehrModule) {
      this.sehrModule = Preconditions.checkNotNull(sehrModule);
      return this;
    }

    public Builder timeModule(TimeModule timeModule) {
      this.timeModule = Preconditions.checkNotNull(timeModule);
      return this;
    }

    /**
     * AndroidModule is the only module that must be supplied. Every other module falls back to a
     * no-argument instance when it was not set.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AndroidModule when androidModule() was never called.
      // None of the defaults below is reached in that case.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // Defaults are written back into the builder's fields. Calling build() again on the same
      // builder therefore reuses these module instances instead of creating new ones.
      if (fhirModule == null) {
        this.fhirModule = new com.mirovan.android.config.dagger.module.FhirModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sehrModule == null) {
        this.sehrModule = new SehrModule();
      }
      if (timeModule == null) {
        this.timeModule = new TimeModule();
      }
      // Modules are passed in a fixed order matching the component's constructor. AndroidModule is
      // never null here, because of the check above.
      return new DaggerAppComponent(
          androidModule, fhirModule, mapperModule, networkModule, sehrModule, timeModule);
    }
  }
}
