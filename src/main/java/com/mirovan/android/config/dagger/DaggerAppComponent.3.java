package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.DynamicLinkHandler_Factory;
import com.mirovan.android.FileHandler;
import com.mirovan.android.FileHandler_Factory;
import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.DataAggregatorController_Factory;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.common.FirebaseInterceptor_Factory;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.FormulaInterpretor_Factory;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.PictureController_Factory;
import com.mirovan.android.common.StoreController_Factory;
import com.mirovan.android.common.ValueCategoriesController_Factory;
import com.mirovan.android.common.ZendeskController_Factory;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.layout.MarkerHelper_Factory;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper_Factory;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AmiLayoutItemFactory_Factory;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.MenuController_Factory;
import com.mirovan.android.common.ui.ViewsCreator_Factory;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper_Factory;
import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesBasicTranslationControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesKeyboardVisibilityEventFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesPdfCacheControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesPdfControllerFactory;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.MapperModule_AmiMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_BannerMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_SurveyMapperFactory;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.NetworkModule_ChuckInterceptorFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesCertificaterFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesGlideHttpClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpCacheClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpClientHelperFactory;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ComparatorController_Factory;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController_Factory;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.DocumentController_Factory;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.EmailController_Factory;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.HiddenController_Factory;
import com.mirovan.android.datamodel.controllers.PartnerController_Factory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController_Factory;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController_Factory;
import com.mirovan.android.datamodel.controllers.UserFilterController_Factory;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher_Factory;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.body.BodyController_Factory;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.BannerController_Factory;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DeviceController_Factory;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController_Factory;
import com.mirovan.android.library.datamodel.controllers.SurveyController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingPersistenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient_Factory;
import com.mirovan.android.library.network.controllers.PartnersService_Factory;
import com.mirovan.android.library.network.controllers.RecaptchaController_Factory;
import com.mirovan.android.modules.circleoftrust.CotController;
import com.mirovan.android.modules.circleoftrust.CotController_Factory;
import com.mirovan.android.modules.control.DeviceControlController;
import com.mirovan.android.modules.control.DeviceControlController_Factory;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.SynchroStatusController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController_Factory;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.DatabaseMigrationController_Factory;
import com.mirovan.android.modules.migration.PostInitMigrationController_Factory;
import com.mirovan.android.modules.migration.PreInitMigrationController_Factory;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController_Factory;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitImportInserter_Factory;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.DebugInfoController_Factory;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.EncodingController_Factory;
import com.mirovan.android.modules.signin.RegistrarLoginController_Factory;
import com.mirovan.android.showcase.controller.ShowcaseController_Factory;
import com.mirovan.sehrlibrary.controller.ConsentController;
import com.mirovan.sehrlibrary.controller.ConsentController_Factory;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Dependency graph for the app, one Provider field per injectable type. A provider wrapped in
 * DoubleCheck builds its instance on the first get() and hands back that same instance on every
 * later call, so each such type is a single shared object per component. Factories are only
 * created and chained here; no object is constructed until something calls get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  private Provider<AmiMapper> amiMapperProvider;

  private Provider<AmiMappingController> amiMappingControllerProvider;

  /**
   * Declared without a type argument, so get() on this field yields Object. It is only handed to
   * AmiMappingController_Factory.create below, which receives it as a plain Provider.
   */
  private Provider amiMappingPersistenceControllerProvider;

  private Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  private Provider<BannerController> bannerControllerProvider;

  private Provider<BannerMapper> bannerMapperProvider;

  private Provider<BodyController> bodyControllerProvider;

  private Provider<Interceptor> chuckInterceptorProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<ComparatorController> comparatorControllerProvider;

  private Provider<ConsentController> consentControllerProvider;

  private Provider<ContactsImporterController> contactsImporterControllerProvider;

  private Provider<ContextSynchroController> contextSynchroControllerProvider;

  private Provider<CotController> cotControllerProvider;

  private Provider<CryptoController> cryptoControllerProvider;

  private Provider<DataAggregatorController> dataAggregatorControllerProvider;

  private Provider<DatabaseMigrationController> databaseMigrationControllerProvider;

  private Provider<DebugInfoController> debugInfoControllerProvider;

  private Provider<DeviceControlController> deviceControlControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider;

  private Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider;

  private Provider<EhrDownloadController> ehrDownloadControllerProvider;

  private Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider;

  private Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider;

  private Provider<EhrSynchroController> ehrSynchroControllerProvider;

  private Provider<EmailController> emailControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<FileHandler> fileHandlerProvider;

  private Provider<FirebaseInterceptor> firebaseInterceptorProvider;

  private Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private Provider<FormulaInterpretor> formulaInterpretorProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  /**
   * Declared without a type argument, like amiMappingPersistenceControllerProvider; here it is
   * only passed to GoogleFitController_Factory.create.
   */
  private Provider googleFitImportInserterProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<HealthCareProviderController> healthCareProviderControllerProvider;

  private Provider<HiddenController> hiddenControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<MarkerHelper> markerHelperProvider;

  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  /**
   * Read by most factories in initialize2. It must already hold its provider when initialize2
   * runs; Java passes the field's current value, so a factory created while it is still null keeps
   * that null and fails only when get() is later called.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Second stage of wiring. Every provider field passed in here but not assigned here must already
   * be set, such as the context, logger, event bus, preference, translations and the registrar and
   * device delegates. Within this method a field must be assigned above every line that passes it
   * on, because each create call captures the value the field holds at that moment.
   */
  private void initialize2(final AndroidModule androidModuleParam,
      final com.mirovan.android.config.dagger.module.FhirModule fhirModuleParam,
      final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
      final SehrModule sehrModuleParam, final TimeModule timeModuleParam) {
    // The registrar and device controllers depend on each other, so their delegates are bound here
    DelegateFactory.setDelegate(registrarControllerProvider, DoubleCheck.provider(RegistrarController_Factory.create(providesContextProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, deviceControllerProvider, devicePropertyControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, guiDictControllerProvider, languageControllerProvider, preferenceControllerProvider, roleControllerProvider, timedTrackedEntityControllerProvider, andamanContextServiceProvider)));
    // registrarControllerProvider, passed here, is the DelegateFactory itself and not the
    // DoubleCheck bound to it one line up, so DeviceController reaches the registrar through the
    // delegate. The registrar factory got deviceControllerProvider before this delegate was set.
    // That only works because nothing calls get() during wiring, and a get() on either one before
    // both setDelegate calls complete would fail. Each DelegateFactory accepts one delegate only,
    // so neither may be set a second time.
    DelegateFactory.setDelegate(deviceControllerProvider, DoubleCheck.provider(DeviceController_Factory.create(providesCoreLoggerProvider, providesContextProvider, andamanContextServiceProvider, andamanEhrServiceProvider, cryptoControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, providesEventBusProvider, preferenceControllerProvider, registrarControllerProvider)));
    // Takes the device and registrar providers after both delegates are bound. The captured
    // references are the delegate factories, so the helper sees the single scoped instances
    // created through them.
    this.providesHttpClientHelperProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientHelperFactory.create(networkModuleParam, providesContextProvider, deviceControllerProvider, devicePropertyControllerProvider, preferenceControllerProvider, registrarControllerProvider));
    this.chuckInterceptorProvider = DoubleCheck.provider(NetworkModule_ChuckInterceptorFactory.create(networkModuleParam, providesContextProvider));
    this.firebaseInterceptorProvider = DoubleCheck.provider(FirebaseInterceptor_Factory.create(providesCoreLoggerProvider));
    this.providesHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientFactory.create(networkModuleParam, providesContextProvider, chuckInterceptorProvider, providesCoreLoggerProvider, firebaseInterceptorProvider));
    // This and the consent controller take the same provideMD2DControllerProvider, so both work on
    // one shared instance of it.
    this.healthCareProviderControllerProvider = DoubleCheck.provider(HealthCareProviderController_Factory.create(provideMD2DControllerProvider));
    this.consentControllerProvider = DoubleCheck.provider(ConsentController_Factory.create(provideMD2DControllerProvider));
    this.providesBasicTranslationControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesBasicTranslationControllerFactory.create(androidModuleParam, translationsControllerProvider));
    // Has no dependencies, yet is still wrapped in DoubleCheck, so callers get one shared
    // ShowcaseController, not a new one each time.
    this.showcaseControllerProvider = DoubleCheck.provider(ShowcaseController_Factory.create());
    this.viewsCreatorProvider = DoubleCheck.provider(ViewsCreator_Factory.create(amiControllerProvider2, amiDictControllerProvider, translationsControllerProvider));
    this.documentControllerProvider = DoubleCheck.provider(DocumentController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, dictFamilyControllerProvider, fileEntryControllerProvider, guiDictControllerProvider));
    this.encodingControllerProvider = DoubleCheck.provider(EncodingController_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, providesCoreLoggerProvider, tamiControllerProvider));
    this.providesKeyboardVisibilityEventProvider = DoubleCheck.provider(AndroidModule_ProvidesKeyboardVisibilityEventFactory.create(androidModuleParam));
    this.amiLayoutItemFactoryProvider = DoubleCheck.provider(AmiLayoutItemFactory_Factory.create(amiDictControllerProvider, encodingControllerProvider, markerControllerProvider, tamiControllerProvider));
    this.formulaInterpretorProvider = DoubleCheck.provider(FormulaInterpretor_Factory.create(amiBaseControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, tamiControllerProvider, ucumControllerProvider, unitSystemControllerProvider));
    this.amiLayoutItemVisibilityHelperProvider = DoubleCheck.provider(AmiLayoutItemVisibilityHelper_Factory.create(formulaInterpretorProvider, markerControllerProvider));
    this.valueCategoriesControllerProvider = DoubleCheck.provider(ValueCategoriesController_Factory.create(amiDictControllerProvider, formulaInterpretorProvider, providesCoreLoggerProvider, markerControllerProvider, providesObjectMapperProvider, unitSystemControllerProvider));
    this.markerHelperProvider = DoubleCheck.provider(MarkerHelper_Factory.create(amiRefControllerProvider, markerControllerProvider, markerValueReplacerProvider, timingControllerProvider, translationsControllerProvider, valueCategoriesControllerProvider));
    this.dataAggregatorControllerProvider = DoubleCheck.provider(DataAggregatorController_Factory.create(amiBaseControllerProvider, formulaInterpretorProvider, unitSystemControllerProvider));
    this.surveyMapperProvider = DoubleCheck.provider(MapperModule_SurveyMapperFactory.create(mapperModuleParam));
    this.surveyControllerProvider = DoubleCheck.provider(SurveyController_Factory.create(providesCoreLoggerProvider, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, andamanUserControllerProvider, preferenceControllerProvider, serializationControllerProvider, surveyMapperProvider));
    this.bodyControllerProvider = DoubleCheck.provider(BodyController_Factory.create());
    this.providesHttpCacheClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpCacheClientFactory.create(networkModuleParam, providesContextProvider, chuckInterceptorProvider, providesCoreLoggerProvider, firebaseInterceptorProvider));
    // The chain runs HTTP cache client (318), then PDF cache controller (here), then PDF
    // controller (320), each capturing the previous field. The order of the three lines must be
    // kept.
    this.providesPdfCacheControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesPdfCacheControllerFactory.create(androidModuleParam, providesContextProvider, providesHttpCacheClientProvider));
    this.providesPdfControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesPdfControllerFactory.create(androidModuleParam, providesContextProvider, providesPdfCacheControllerProvider, providesCoreLoggerProvider));
    this.providesGlideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesGlideHttpClientFactory.create(networkModuleParam, providesContextProvider, providesCoreLoggerProvider, chuckInterceptorProvider));
    this.providesCertificaterProvider = DoubleCheck.provider(NetworkModule_ProvidesCertificaterFactory.create(networkModuleParam, providesContextProvider, providesCoreLoggerProvider));
    this.storeControllerProvider = DoubleCheck.provider(StoreController_Factory.create(providesLoggerProvider));
    this.comparatorControllerProvider = DoubleCheck.provider(ComparatorController_Factory.create(preferenceControllerProvider));
    this.menuControllerProvider = DoubleCheck.provider(MenuController_Factory.create(translationsControllerProvider));
    this.recaptchaControllerProvider = DoubleCheck.provider(RecaptchaController_Factory.create(providesCoreLoggerProvider));
    this.registrarLoginControllerProvider = DoubleCheck.provider(RegistrarLoginController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanEhrServiceProvider, andamanContextServiceProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, deviceControllerProvider, devicePropertyControllerProvider, languageControllerProvider, preferenceControllerProvider, recaptchaControllerProvider, registrarControllerProvider, translationsControllerProvider));
    this.flexibleListenerHelperProvider = DoubleCheck.provider(FlexibleListenerHelper_Factory.create(providesCoreLoggerProvider));
    this.amiContainerFlattenerControllerProvider = DoubleCheck.provider(AmiContainerFlattenerController_Factory.create(providesCoreLoggerProvider, a7ItemDTOControllerProvider, amiControllerProvider2, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider));
    this.ehrDeviceEnvelopeBuilderProvider = DoubleCheck.provider(EhrDeviceEnvelopeBuilder_Factory.create(a7ItemDTOControllerProvider, deviceControllerProvider, providesCoreLoggerProvider, providesObjectMapperProvider));
    this.ehrRegistrarEnvelopeBuilderProvider = DoubleCheck.provider(EhrRegistrarEnvelopeBuilder_Factory.create(a7ItemDTOControllerProvider, deviceControllerProvider, providesCoreLoggerProvider, providesObjectMapperProvider));
    this.partnersServiceProvider = DoubleCheck.provider(PartnersService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    this.partnershipScenarioControllerProvider = DoubleCheck.provider(PartnershipScenarioController_Factory.create(partnersServiceProvider, andamanEhrServiceProvider, providesCoreLoggerProvider, providesObjectMapperProvider, synchroControllerProvider, translationsControllerProvider));
    this.partnerControllerProvider = DoubleCheck.provider(PartnerController_Factory.create(partnersServiceProvider, providesCoreLoggerProvider));
    // The chain runs persistence controller (here), mapping controller (336), Google Fit import
    // inserter (337), then Google Fit controller (338). Each captures the field assigned on the
    // line before, so these lines must keep this order.
    this.amiMappingPersistenceControllerProvider = DoubleCheck.provider(AmiMappingPersistenceController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, serializationControllerProvider));
    this.amiMappingControllerProvider = DoubleCheck.provider(AmiMappingController_Factory.create(amiMappingPersistenceControllerProvider, andamanContextServiceProvider, providesCoreLoggerProvider, preferenceControllerProvider));
    this.googleFitImportInserterProvider = DoubleCheck.provider(GoogleFitImportInserter_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, amiMappingControllerProvider, providesContextProvider, preferenceControllerProvider, providesIdentifierControllerProvider, tamiControllerProvider));
    this.googleFitControllerProvider = DoubleCheck.provider(GoogleFitController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesEventBusProvider, googleFitImportInserterProvider, translationsControllerProvider));
    this.zendeskControllerProvider = DoubleCheck.provider(ZendeskController_Factory.create(amiContainerCacheControllerProvider, andamanUserControllerProvider, providesCoreLoggerProvider, registrarControllerProvider, translationsControllerProvider));
    this.debugInfoControllerProvider = DoubleCheck.provider(DebugInfoController_Factory.create(providesCoreLoggerProvider, a7ItemDTOControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider, zendeskControllerProvider));
    // The database, post-init and pre-init migration controllers all take the logger, preference
    // and context providers in the same leading order. They differ in the controllers that follow.
    this.databaseMigrationControllerProvider = DoubleCheck.provider(DatabaseMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider));
    this.postInitMigrationControllerProvider = DoubleCheck.provider(PostInitMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, deviceControllerProvider, ehrContentControllerProvider, qualifierControllerProvider, timingControllerProvider, ruleControllerProvider));
    this.amiMapperProvider = DoubleCheck.provider(MapperModule_AmiMapperFactory.create(mapperModuleParam));
    this.hiddenControllerProvider = DoubleCheck.provider(HiddenController_Factory.create(amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, preferenceControllerProvider, unitSystemControllerProvider));
    this.preInitMigrationControllerProvider = DoubleCheck.provider(PreInitMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider, amiBaseControllerProvider, amiMapperProvider, amiRefControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiMappingControllerProvider, amiNamespaceControllerProvider, codeableConceptControllerProvider, comparatorControllerProvider, googleFitControllerProvider, hiddenControllerProvider, languageControllerProvider, qualifierControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, timingControllerProvider));
    this.fileHandlerProvider = DoubleCheck.provider(FileHandler_Factory.create(fileEntryControllerProvider, inOutEntryControllerProvider, providesCoreLoggerProvider, roleControllerProvider, translationsControllerProvider));
    // Takes seventeen providers, including fileHandlerProvider (346),
    // registrarLoginControllerProvider (327), surveyControllerProvider (316) and
    // storeControllerProvider (323). All of them must be assigned above this line.
    this.dynamicLinkHandlerProvider = DoubleCheck.provider(DynamicLinkHandler_Factory.create(amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, fileHandlerProvider, guiDictControllerProvider, providesCoreLoggerProvider, markerControllerProvider, notificationControllerProvider, notificationPropertyControllerProvider, preferenceControllerProvider, storeControllerProvider, surveyControllerProvider, registrarControllerProvider, registrarLoginControllerProvider, translationsControllerProvider));
    this.anyEndpointHttpClientProvider = DoubleCheck.provider(AnyEndpointHttpClient_Factory.create());
    this.bannerMapperProvider = DoubleCheck.provider(MapperModule_BannerMapperFactory.create(mapperModuleParam));
    this.bannerControllerProvider = DoubleCheck.provider(BannerController_Factory.create(bannerMapperProvider, andamanContextServiceProvider));
    this.propertyFetcherProvider = DoubleCheck.provider(PropertyFetcher_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider));
    this.pictureControllerProvider = DoubleCheck.provider(PictureController_Factory.create(amiBaseControllerProvider, amiContainerCacheControllerProvider, providesLoggerProvider));
    this.userFilterControllerProvider = DoubleCheck.provider(UserFilterController_Factory.create());
    this.emailControllerProvider = DoubleCheck.provider(EmailController_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, translationsControllerProvider));
    this.surveyAutofillControllerProvider = DoubleCheck.provider(SurveyAutofillController_Factory.create(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, formulaInterpretorProvider, providesCoreLoggerProvider, markerControllerProvider, propertyFetcherProvider, surveyControllerProvider, tamiControllerProvider));
    this.ehrRegistrarUploadControllerProvider = DoubleCheck.provider(EhrRegistrarUploadController_Factory.create());
    this.ehrDownloadControllerProvider = DoubleCheck.provider(EhrDownloadController_Factory.create());
    // Unlike the other providers here, this one has no DoubleCheck wrapper. Every get() builds a
    // new ContactsImporterController, so consumers do not share one instance or its state.
    this.contactsImporterControllerProvider = ContactsImporterController_Factory.create(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, providesCoreLoggerProvider, preferenceControllerProvider);
    this.cotControllerProvider = DoubleCheck.provider(CotController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, andamanUserControllerProvider, providesEventBusProvider, providesIdentifierControllerProvider, inOutEntryControllerProvider, notificationControllerProvider));
    this.deviceControlControllerProvider = DoubleCheck.provider(DeviceControlController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider));
    this.contextSynchroControllerProvider = DoubleCheck.provider(ContextSynchroController_Factory.create(providesContextProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiMappingControllerProvider, andamanContextServiceProvider, bannerControllerProvider, codeableConceptControllerProvider, contactsImporterControllerProvider, cotControllerProvider, deviceControlControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, guiDictControllerProvider, languageControllerProvider, notificationControllerProvider, preferenceControllerProvider, timingControllerProvider, registrarControllerProvider, ruleControllerProvider, surveyControllerProvider, translationsControllerProvider, userPrefControllerProvider));
    this.ehrDeviceUploadControllerProvider = DoubleCheck.provider(EhrDeviceUploadController_Factory.create());
    // Needs the download (357), registrar upload (356) and device upload (362) providers. They are
    // passed in the order download, registrar upload, device upload, which the factory's parameter
    // order must match.
    this.ehrSynchroControllerProvider = DoubleCheck.provider(EhrSynchroController_Factory.create(ehrDownloadControllerProvider, ehrRegistrarUploadControllerProvider, ehrDeviceUploadControllerProvider, providesCoreLoggerProvider, amiContainerMappingEntryControllerProvider, codeableConceptControllerProvider, providesEventBusProvider, notificationControllerProvider, preferenceControllerProvider));
    // Reads deviceControllerProvider and registrarControllerProvider, which are the delegate
    // factories bound at the top of this method.
    this.synchroStatusControllerProvider = DoubleCheck.provider(SynchroStatusController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider, timedTrackedEntityControllerProvider));
  }
}
