package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.FileHandler;
import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.PictureController;
import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.Certificater;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController_Factory;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.datamodel.controllers.UserFilterController;
import com.mirovan.android.datamodel.controllers.unit.UcumController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.MedicationController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;
import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.datamodel.mapper.SurveyMapper;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController_Factory;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.mirovan.android.library.network.controllers.NotificationService;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.controllers.RecaptchaController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.circleoftrust.CotController;
import com.mirovan.android.modules.control.DeviceControlController;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.SynchroStatusController;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController_Factory;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.PostInitMigrationController;
import com.mirovan.android.modules.migration.PreInitMigrationController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.mobile.time.TimingCalculator;
import com.mirovan.sehrlibrary.controller.ConsentController;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.service.BluetoothService;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Component behind AppComponent. Each field holds a javax.inject.Provider for one binding. A
 * dependency is obtained by calling get() on its provider. Fields are not final because they are
 * assigned in initialize and initialize2, not in their declarations. Every provider is null until
 * the constructor has run both methods.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providesContextProvider;

  private Provider<ObjectMapper> providesObjectMapperProvider;

  /**
   * This Logger is com.mirovan.android.common.Logger. It is a different type from the imported
   * core Logger in providesCoreLoggerProvider below. Code that needs the library logger must use
   * providesCoreLoggerProvider.
   */
  private Provider<com.mirovan.android.common.Logger> providesLoggerProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<AmiContainerController> amiContainerControllerProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiMappingController> amiMappingControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private Provider<SynchroController> synchroControllerProvider;

  private Provider<IdentifierController> providesIdentifierControllerProvider;

  private Provider<ZendeskController> zendeskControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  /**
   * Same simple name as amiRefControllerProvider, but this one is the library datamodel
   * AmiRefController. The suffix 2 and the fully qualified type are the only things telling the
   * two apart, so check the package before wiring either one.
   */
  private Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider2;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiController> amiControllerProvider;

  /**
   * The android datamodel AmiController. amiControllerProvider above is the imported library
   * AmiController, so the suffix does not follow one package consistently.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private Provider<ContextSynchroController> contextSynchroControllerProvider;

  private Provider<RoleController> roleControllerProvider;

  /**
   * Raw Provider, so get() returns Object and callers must cast. The compiler does not check what
   * this binding supplies. The same applies to unitCacheControllerProvider, the persistence
   * controller providers, oldUnitSystemControllerProvider and googleFitImportInserterProvider.
   */
  private Provider areaControllerProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<Certificater> providesCertificaterProvider;

  private Provider<Interceptor> chuckInterceptorProvider;

  private Provider<FirebaseInterceptor> firebaseInterceptorProvider;

  private Provider<RecaptchaController> recaptchaControllerProvider;

  /**
   * Three OkHttpClient providers share one type: cache, general and Glide. Only the field name
   * tells them apart. Swapping one for another still compiles but hands a consumer the wrong
   * client.
   */
  private Provider<OkHttpClient> providesHttpCacheClientProvider;

  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<OkHttpClient> providesGlideHttpClientProvider;

  private Provider<HttpClientHelper> providesHttpClientHelperProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<HiddenController> hiddenControllerProvider;

  private Provider<UnitSystemController> unitSystemControllerProvider;

  private Provider unitCacheControllerProvider;

  private Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  private Provider<EhrSynchroController> ehrSynchroControllerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<EhrDownloadController> ehrDownloadControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider;

  private Provider<SynchroStatusController> synchroStatusControllerProvider;

  private Provider<DeviceControlController> deviceControlControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<AmiDictParserController> amiDictParserControllerProvider;

  private Provider<ValueCategoriesController> valueCategoriesControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<ContactsImporterController> contactsImporterControllerProvider;

  private Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private Provider<PropertyFetcher> propertyFetcherProvider;

  private Provider<ComparatorController> comparatorControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<EmailController> emailControllerProvider;

  private Provider<AmiMapper> amiMapperProvider;

  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<SurveyController> surveyControllerProvider;

  private Provider<AlarmController> alarmControllerProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider;

  private Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider;

  private Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider;

  private Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider;

  private Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<PartnersService> partnersServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<SelectionListController> selectionListControllerProvider;

  private Provider<SelectionListItemController> selectionListItemControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider amiDictPersistenceControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<GuiDictParserController> guiDictParserControllerProvider;

  private Provider guiDictPersistenceControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider amiMappingPersistenceControllerProvider;

  private Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  private Provider oldUnitSystemControllerProvider;

  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private Provider<SerializationController> serializationControllerProvider;

  private Provider<UserFilterController> userFilterControllerProvider;

  private Provider<MarkerHelper> markerHelperProvider;

  private Provider<FormulaInterpretor> formulaInterpretorProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<TimingController> timingControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<DataAggregatorController> dataAggregatorControllerProvider;

  private Provider<PdfCacheController> providesPdfCacheControllerProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private Provider<UcumController> ucumControllerProvider;

  private Provider<QualifierController> qualifierControllerProvider;

  private Provider<StoreController> storeControllerProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<PictureController> pictureControllerProvider;

  private Provider<BasicTranslationController> providesBasicTranslationControllerProvider;

  private Provider<SurveyMapper> surveyMapperProvider;

  private Provider<TimingCalculator> provideTimingCalculatorProvider;

  private Provider<SurveyAutofillController> surveyAutofillControllerProvider;

  private Provider<BannerController> bannerControllerProvider;

  private Provider<BannerMapper> bannerMapperProvider;

  private Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  /**
   * The android datamodel AmiContainerController. It differs from amiContainerControllerProvider,
   * which is the imported library AmiContainerController.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  /**
   * Despite its name, this field supplies a TimingMapper. Go by the declared type.
   */
  private Provider<TimingMapper> reminderMapperProvider;

  private Provider<RuleMapper> ruleMapperProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<BodyController> bodyControllerProvider;

  private Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  private Provider<A7ItemDTOMapper> a7itemDTOMapperProvider;

  private Provider<KeyboardVisibilityEvent> providesKeyboardVisibilityEventProvider;

  private Provider<PostInitMigrationController> postInitMigrationControllerProvider;

  private Provider<PreInitMigrationController> preInitMigrationControllerProvider;

  private Provider<DatabaseMigrationController> databaseMigrationControllerProvider;

  private Provider<FileHandler> fileHandlerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<DebugInfoController> debugInfoControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<DemoIEHRController> demoIEHRControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<CotController> cotControllerProvider;

  /**
   * This FhirModule is the imported com.mirovan.fhir.v4.FhirModule, the object being supplied.
   * The constructor's fhirModuleParam is a different class from the config.dagger.module package.
   */
  private Provider<FhirModule> provideFhirModuleProvider;

  private Provider<MR2DController> provideMR2DControllerProvider;

  private Provider<ConsentController> consentControllerProvider;

  private Provider<MD2DController> provideMD2DControllerProvider;

  private Provider<PatientController> providePatientControllerProvider;

  private Provider<HealthCareProviderController> healthCareProviderControllerProvider;

  private Provider<MedicationController> medicationControllerProvider;

  private Provider<CryptoController> cryptoControllerProvider;

  private Provider<PartnerController> partnerControllerProvider;

  private Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private Provider<UserPrefMapper> userPrefMapperProvider;

  private Provider<BluetoothService> provideBluetoothServiceProvider;

  private Provider googleFitImportInserterProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  /**
   * Private, so the only way to create a component is builder(). The six modules are passed to
   * both initialize methods and are not stored in fields here. fhirModuleParam is spelled out
   * fully because the simple name FhirModule already refers to the imported com.mirovan.fhir.v4
   * type.
   */
  private DaggerAppComponent(AndroidModule androidModuleParam,
      com.mirovan.android.config.dagger.module.FhirModule fhirModuleParam, MapperModule mapperModuleParam,
      NetworkModule networkModuleParam, SehrModule sehrModuleParam,
      TimeModule timeModuleParam) {

    // initialize must run before initialize2. If initialize2 builds a provider from one that
    // initialize assigned, reversing the calls would read a null field.
    initialize(androidModuleParam, fhirModuleParam, mapperModuleParam, networkModuleParam, sehrModuleParam, timeModuleParam);
    initialize2(androidModuleParam, fhirModuleParam, mapperModuleParam, networkModuleParam, sehrModuleParam, timeModuleParam);

  }

  /**
   * Entry point for creating the component. Modules are supplied on the Builder before the
   * component is built.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new AmiContainerMergeController through the factory and then runs member
   * injection on it. Nothing here caches the result, so two calls yield two separately injected
   * objects. It is built with no constructor arguments, so all of its dependencies come through
   * injectAmiContainerMergeController.
   */
  private AmiContainerMergeController getAmiContainerMergeController() {
    return injectAmiContainerMergeController(AmiContainerMergeController_Factory.newInstance());
  }

  /**
   * Constructor dependencies are resolved through get() when this is called, not when the
   * component is built. The arguments are, in order: the core Logger (providesCoreLoggerProvider,
   * not the common Logger), the PreferenceController and the Context. They must stay in the
   * parameter order newInstance expects. The instance then goes through member injection before it
   * is returned, and nothing here keeps it, so each call returns a new one.
   */
  private RealmDatabaseMigrationController getRealmDatabaseMigrationController() {
    return injectRealmDatabaseMigrationController(RealmDatabaseMigrationController_Factory.newInstance(providesCoreLoggerProvider.get(),
        preferenceControllerProvider.get(), providesContextProvider.get()));
  }

  /**
   * Same pattern as getAmiContainerMergeController: a new instance with no constructor arguments,
   * filled in by injectContactsImporterController. It is not cached, so every caller gets its own
   * object.
   */
  private ContactsImporterController getContactsImporterController() {
    return injectContactsImporterController(ContactsImporterController_Factory.newInstance());
  }

}
