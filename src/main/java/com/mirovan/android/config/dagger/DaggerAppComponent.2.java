package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.MarkerValueReplacer_Factory;
import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.SerializationController_Factory;
import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesContextFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesCoreLoggerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesEventBusFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesIdentifierControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesLoggerFactory;
import com.mirovan.android.config.dagger.module.FhirModule_ProvideFhirModuleFactory;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.MapperModule_A7itemDTOMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_AmiNamespaceDTOMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_ReminderMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_RuleMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_UserPrefMapperFactory;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesObjectMapperFactory;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideBluetoothServiceFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideMD2DControllerFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideMR2DControllerFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvidePatientControllerFactory;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.config.dagger.module.TimeModule_ProvideTimingCalculatorFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiBaseController_Factory;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController_Factory;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.AmiRefController_Factory;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.QualifierController_Factory;
import com.mirovan.android.datamodel.controllers.unit.OldUnitSystemController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UcumController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UnitCacheController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController_Factory;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController_Factory;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController_Factory;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.AlarmController_Factory;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController_Factory;
import com.mirovan.android.library.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerController_Factory;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController_Factory;
import com.mirovan.android.library.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.AmiController_Factory;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController_Factory;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController_Factory;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController_Factory;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController_Factory;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController_Factory;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController_Factory;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController_Factory;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController_Factory;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.LanguageController_Factory;
import com.mirovan.android.library.datamodel.controllers.MedicationController;
import com.mirovan.android.library.datamodel.controllers.MedicationController_Factory;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationController_Factory;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController_Factory;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RoleController_Factory;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.RuleController_Factory;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController_Factory;
import com.mirovan.android.library.datamodel.controllers.TimingController_Factory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController_Factory;
import com.mirovan.android.library.datamodel.controllers.UserPrefController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.gui.AreaController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictParserController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictPersistenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictPersistenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController_Factory;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanContextService_Factory;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.AndamanEhrService_Factory;
import com.mirovan.android.library.network.controllers.NotificationService;
import com.mirovan.android.library.network.controllers.NotificationService_Factory;
import com.mirovan.android.library.network.controllers.ServerConfig_Factory;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.android.modules.cryptography.CryptoController_Factory;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.DemoIEHRController_Factory;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.iEHR.IEHRController_Factory;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController_Factory;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.SynchroController_Factory;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController_Factory;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.mobile.time.TimingCalculator;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.service.BluetoothService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per binding and wires them all once in initialize. Bindings wrapped in
 * DoubleCheck hand out a single shared instance for the life of this component. A DelegateFactory
 * placeholder throws IllegalStateException from get() until its delegate is set.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  private Provider<A7ItemDTOMapper> a7itemDTOMapperProvider;

  private Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private Provider<AlarmController> alarmControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<AmiContainerController> amiContainerControllerProvider;

  /**
   * The "2" suffix marks the datamodel.controllers class of the same simple name, while the field
   * without it holds the library class. For AmiRefController below it is the other way round, so
   * go by the declared type, not the suffix.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private Provider<AmiController> amiControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiDictParserController> amiDictParserControllerProvider;

  private Provider amiDictPersistenceControllerProvider;

  private Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  private Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  /**
   * Unlike the other "2" fields, this one holds the library.datamodel class, and
   * amiRefControllerProvider holds the datamodel.controllers one.
   */
  private Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider2;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider areaControllerProvider;

  private Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<CryptoController> cryptoControllerProvider;

  private Provider<DemoIEHRController> demoIEHRControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<GuiDictParserController> guiDictParserControllerProvider;

  private Provider guiDictPersistenceControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private Provider<MedicationController> medicationControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider oldUnitSystemControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<BluetoothService> provideBluetoothServiceProvider;

  private Provider<FhirModule> provideFhirModuleProvider;

  private Provider<MD2DController> provideMD2DControllerProvider;

  private Provider<MR2DController> provideMR2DControllerProvider;

  private Provider<PatientController> providePatientControllerProvider;

  private Provider<TimingCalculator> provideTimingCalculatorProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<IdentifierController> providesIdentifierControllerProvider;

  /**
   * Two Logger types are bound. Most controllers get the core Logger, but a few
   * (IEhrPatientSummaryController, DemoIEHRController, OldUnitSystemController,
   * AmiNamespaceController) get this one, so changing either binding affects a different set of
   * classes.
   */
  private Provider<com.mirovan.android.common.Logger> providesLoggerProvider;

  private Provider<ObjectMapper> providesObjectMapperProvider;

  private Provider<QualifierController> qualifierControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  /**
   * The declared type is TimingMapper even though it is filled from the ReminderMapper factory
   * method.
   */
  private Provider<TimingMapper> reminderMapperProvider;

  private Provider<RoleController> roleControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<RuleMapper> ruleMapperProvider;

  private Provider<SelectionListController> selectionListControllerProvider;

  private Provider<SelectionListItemController> selectionListItemControllerProvider;

  private Provider<SerializationController> serializationControllerProvider;

  // Builds the provider graph. Providers that take part in dependency cycles start as
  // DelegateFactory placeholders and get their real provider once its inputs exist.
  private void initialize(final AndroidModule androidModuleParam,
      final com.mirovan.android.config.dagger.module.FhirModule fhirModuleParam,
      final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
      final SehrModule sehrModuleParam, final TimeModule timeModuleParam) {
    // Each create call captures the field value as it is at that moment. A field must therefore be
    // assigned, either with a real provider or a DelegateFactory placeholder, before any later
    // line passes it on; otherwise the factory keeps a null. Nothing here calls get(), so
    // placeholders may stay empty until the end of the method.
    this.providesContextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(androidModuleParam));
    // The app logger needs the Context provider, and the core logger on the next line wraps this
    // one, so these three lines must keep their order.
    this.providesLoggerProvider = DoubleCheck.provider(AndroidModule_ProvidesLoggerFactory.create(androidModuleParam, providesContextProvider));
    this.providesCoreLoggerProvider = DoubleCheck.provider(AndroidModule_ProvidesCoreLoggerFactory.create(androidModuleParam, providesLoggerProvider));
    // A single ObjectMapper is shared by every service and dictionary parser below. Configuration
    // applied to it is seen by all of them.
    this.providesObjectMapperProvider = DoubleCheck.provider(NetworkModule_ProvidesObjectMapperFactory.create(networkModuleParam));
    // The same ServerConfig instance is handed to the context, EHR and notification services, so
    // all three share one configuration.
    this.serverConfigProvider = DoubleCheck.provider(ServerConfig_Factory.create());
    this.andamanContextServiceProvider = DoubleCheck.provider(AndamanContextService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    this.andamanEhrServiceProvider = DoubleCheck.provider(AndamanEhrService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    this.cryptoControllerProvider = DoubleCheck.provider(CryptoController_Factory.create(providesContextProvider));
    // Held as a local variable and as the field. Controllers created from here on capture the
    // placeholder, not a finished DeviceController.
    DelegateFactory<DeviceController> deviceControllerDelegateFactory = new DelegateFactory<>();
    this.deviceControllerProvider = deviceControllerDelegateFactory;
    this.devicePropertyControllerProvider = DoubleCheck.provider(DevicePropertyController_Factory.create(providesCoreLoggerProvider, deviceControllerProvider));
    this.preferenceControllerProvider = DoubleCheck.provider(PreferenceController_Factory.create(providesContextProvider, providesCoreLoggerProvider));
    this.dictFamilyControllerProvider = DoubleCheck.provider(DictFamilyController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, devicePropertyControllerProvider, preferenceControllerProvider));
    // Memoized so that BackgroundSynchroController, SynchroController and NotificationController
    // post to and subscribe on one bus. An unscoped provider would give each of them its own bus.
    this.providesEventBusProvider = DoubleCheck.provider(AndroidModule_ProvidesEventBusFactory.create(androidModuleParam));
    this.a7itemDTOMapperProvider = DoubleCheck.provider(MapperModule_A7itemDTOMapperFactory.create(mapperModuleParam));
    // AmiBaseController depends on nearly every other controller here, so its real provider is set
    // last. Until then, anything that captured this field holds only the placeholder.
    this.amiBaseControllerProvider = new DelegateFactory<>();
    this.amiDictParserControllerProvider = DoubleCheck.provider(AmiDictParserController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanContextServiceProvider, dictFamilyControllerProvider, providesObjectMapperProvider));
    this.markerControllerProvider = DoubleCheck.provider(MarkerController_Factory.create());
    this.selectionListItemControllerProvider = DoubleCheck.provider(SelectionListItemController_Factory.create(markerControllerProvider));
    this.selectionListControllerProvider = DoubleCheck.provider(SelectionListController_Factory.create(providesCoreLoggerProvider, markerControllerProvider, selectionListItemControllerProvider));
    this.serializationControllerProvider = DoubleCheck.provider(SerializationController_Factory.create(providesCoreLoggerProvider));
    // Placeholder for the dictionary controller. Many controllers below take it before its real
    // provider exists, and it is only filled once tami, the filter and the persistence controller
    // are wired.
    this.amiDictControllerProvider = new DelegateFactory<>();
    this.amiContainerCacheControllerProvider = new DelegateFactory<>();
    this.amiContainerControllerProvider = DoubleCheck.provider(AmiContainerController_Factory.create());
    this.amiContainerLazyCacheControllerProvider = new DelegateFactory<>();
    this.a7ItemDTOControllerProvider = new DelegateFactory<>();
    this.amiContainerControllerProvider2 = new DelegateFactory<>();
    this.additionalInfoControllerProvider = DoubleCheck.provider(AdditionalInfoController_Factory.create(providesCoreLoggerProvider));
    // The mapping-entry controller and the merge controller need each other. This placeholder lets
    // the merge factory take it first, and it is filled two lines down.
    this.amiContainerMappingEntryControllerProvider = new DelegateFactory<>();
    // Like the device placeholder above, this is kept both as a local variable and as the field.
    // The identifier controller on the next line captures it unfilled.
    DelegateFactory<RegistrarController> registrarControllerDelegateFactory = new DelegateFactory<>();
    this.registrarControllerProvider = registrarControllerDelegateFactory;
    this.providesIdentifierControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesIdentifierControllerFactory.create(androidModuleParam, deviceControllerProvider, registrarControllerProvider));
    // Not wrapped in DoubleCheck, so this binding is not memoized here. Each get() goes back to
    // the factory, unlike the shared controllers around it.
    this.amiContainerMergeControllerProvider = AmiContainerMergeController_Factory.create(providesCoreLoggerProvider, additionalInfoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, providesIdentifierControllerProvider);
    // Fills the placeholder from 337. This must happen exactly once, because
    // DelegateFactory.setDelegate throws IllegalStateException if a delegate is already set.
    DelegateFactory.setDelegate(amiContainerMappingEntryControllerProvider, DoubleCheck.provider(AmiContainerMappingEntryController_Factory.create(providesCoreLoggerProvider, andamanEhrServiceProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMergeControllerProvider, deviceControllerProvider, preferenceControllerProvider)));
    this.ruleMapperProvider = DoubleCheck.provider(MapperModule_RuleMapperFactory.create(mapperModuleParam));
    this.timedTrackedEntityControllerProvider = DoubleCheck.provider(TimedTrackedEntityController_Factory.create(providesCoreLoggerProvider));
    // Placeholder because AndamanUserController takes the rule controller, while RuleController in
    // turn needs AndamanUserController and NotificationController. It is filled only after both
    // exist.
    this.ruleControllerProvider = new DelegateFactory<>();
    this.roleControllerProvider = DoubleCheck.provider(RoleController_Factory.create(providesCoreLoggerProvider));
    this.languageControllerProvider = DoubleCheck.provider(LanguageController_Factory.create(providesContextProvider, andamanContextServiceProvider, providesCoreLoggerProvider, preferenceControllerProvider, roleControllerProvider, serializationControllerProvider));
    this.a7ItemParsingControllerProvider = DoubleCheck.provider(A7ItemParsingController_Factory.create());
    this.provideFhirModuleProvider = DoubleCheck.provider(FhirModule_ProvideFhirModuleFactory.create(fhirModuleParam));
    this.provideBluetoothServiceProvider = DoubleCheck.provider(SehrModule_ProvideBluetoothServiceFactory.create(sehrModuleParam));
    this.provideMD2DControllerProvider = DoubleCheck.provider(SehrModule_ProvideMD2DControllerFactory.create(sehrModuleParam, provideBluetoothServiceProvider));
    this.provideMR2DControllerProvider = DoubleCheck.provider(SehrModule_ProvideMR2DControllerFactory.create(sehrModuleParam));
    this.providePatientControllerProvider = DoubleCheck.provider(SehrModule_ProvidePatientControllerFactory.create(sehrModuleParam, provideMR2DControllerProvider));
    // Many of these inputs are still placeholders here, among them the ami container, cache, lazy
    // cache, dictionary, device and registrar controllers. A get() on this provider before
    // initialize returns would reach an unset delegate and throw.
    this.iEHRControllerProvider = DoubleCheck.provider(IEHRController_Factory.create(a7ItemParsingControllerProvider, a7itemDTOMapperProvider, amiContainerControllerProvider2, amiContainerCacheControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, deviceControllerProvider, provideFhirModuleProvider, providesCoreLoggerProvider, providesIdentifierControllerProvider, provideMD2DControllerProvider, providePatientControllerProvider, registrarControllerProvider));
    this.iEhrPatientSummaryControllerProvider = DoubleCheck.provider(IEhrPatientSummaryController_Factory.create(providesLoggerProvider, iEHRControllerProvider));
    this.demoIEHRControllerProvider = DoubleCheck.provider(DemoIEHRController_Factory.create(amiContainerControllerProvider2, preferenceControllerProvider, iEhrPatientSummaryControllerProvider, iEHRControllerProvider, providesLoggerProvider));
    // Takes the registrar and dictionary placeholders. Many later controllers take this memoized
    // translations provider, so they all share one instance.
    this.translationsControllerProvider = DoubleCheck.provider(TranslationsController_Factory.create(providesContextProvider, providesCoreLoggerProvider, languageControllerProvider, preferenceControllerProvider, registrarControllerProvider, roleControllerProvider, serializationControllerProvider, demoIEHRControllerProvider, andamanContextServiceProvider, amiDictControllerProvider));
    this.andamanUserControllerProvider = DoubleCheck.provider(AndamanUserController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, providesIdentifierControllerProvider, ruleControllerProvider, translationsControllerProvider));
    // Placeholder because CodeableConceptController needs GuiDictController and GuiDictController
    // needs CodeableConceptController. It is filled once the codeable-concept, parser and
    // persistence providers exist.
    this.guiDictControllerProvider = new DelegateFactory<>();
    // Placeholder for tami. The unit, codeable-concept, filter and ami controllers capture it long
    // before TamiController can be built from the filter and dictionary controllers.
    this.tamiControllerProvider = new DelegateFactory<>();
    this.ucumControllerProvider = DoubleCheck.provider(UcumController_Factory.create(providesCoreLoggerProvider, translationsControllerProvider));
    this.oldUnitSystemControllerProvider = DoubleCheck.provider(OldUnitSystemController_Factory.create(amiDictControllerProvider, providesLoggerProvider, markerControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, ucumControllerProvider));
    this.userPrefMapperProvider = DoubleCheck.provider(MapperModule_UserPrefMapperFactory.create(mapperModuleParam));
    this.userPrefControllerProvider = DoubleCheck.provider(UserPrefController_Factory.create(providesCoreLoggerProvider, providesIdentifierControllerProvider, userPrefMapperProvider, andamanContextServiceProvider));
    this.unitCacheControllerProvider = DoubleCheck.provider(UnitCacheController_Factory.create(providesCoreLoggerProvider, ucumControllerProvider, userPrefControllerProvider));
    this.unitSystemControllerProvider = DoubleCheck.provider(UnitSystemController_Factory.create(providesCoreLoggerProvider, oldUnitSystemControllerProvider, preferenceControllerProvider, providesIdentifierControllerProvider, serializationControllerProvider, unitCacheControllerProvider, userPrefControllerProvider));
    this.codeableConceptControllerProvider = DoubleCheck.provider(CodeableConceptController_Factory.create(providesContextProvider, andamanContextServiceProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider));
    this.guiDictParserControllerProvider = DoubleCheck.provider(GuiDictParserController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanContextServiceProvider, dictFamilyControllerProvider, providesObjectMapperProvider));
    // Placeholder because AreaController needs the filter controller, and FilterController in turn
    // needs tami. The filter and tami delegates are set one after the other near the end of the
    // method.
    this.filterControllerProvider = new DelegateFactory<>();
    this.areaControllerProvider = DoubleCheck.provider(AreaController_Factory.create(filterControllerProvider, providesCoreLoggerProvider, markerControllerProvider));
    this.guiDictPersistenceControllerProvider = DoubleCheck.provider(GuiDictPersistenceController_Factory.create(providesCoreLoggerProvider, amiDictControllerProvider, areaControllerProvider, dictFamilyControllerProvider, serializationControllerProvider));
    // Fills the placeholder from 359. The codeable-concept provider passed here already holds this
    // same placeholder, which closes the cycle.
    DelegateFactory.setDelegate(guiDictControllerProvider, DoubleCheck.provider(GuiDictController_Factory.create(providesCoreLoggerProvider, amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, guiDictParserControllerProvider, guiDictPersistenceControllerProvider, markerControllerProvider)));
    this.ehrContentControllerProvider = DoubleCheck.provider(EhrContentController_Factory.create(providesCoreLoggerProvider, guiDictControllerProvider));
    this.amiControllerProvider = DoubleCheck.provider(AmiController_Factory.create(timedTrackedEntityControllerProvider));
    // Placeholder for the datamodel AmiController. The reference, timing and marker-value
    // controllers need it, and it needs them back.
    this.amiControllerProvider2 = new DelegateFactory<>();
    this.amiNamespaceDTOMapperProvider = DoubleCheck.provider(MapperModule_AmiNamespaceDTOMapperFactory.create(mapperModuleParam));
    this.amiNamespaceControllerProvider = DoubleCheck.provider(AmiNamespaceController_Factory.create(providesLoggerProvider, amiNamespaceDTOMapperProvider));
    // Placeholder because TimingController takes the alarm controller, while AlarmController needs
    // MarkerValueReplacer, which in turn needs the ami controllers that depend on timing.
    this.alarmControllerProvider = new DelegateFactory<>();
    // Placeholder because TimingController takes it below, while the real AmiRefController needs
    // the finished timing provider.
    this.amiRefControllerProvider = new DelegateFactory<>();
    this.markerValueReplacerProvider = new DelegateFactory<>();
    this.medicationControllerProvider = DoubleCheck.provider(MedicationController_Factory.create(amiBaseControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider));
    this.provideTimingCalculatorProvider = DoubleCheck.provider(TimeModule_ProvideTimingCalculatorFactory.create(timeModuleParam, providesCoreLoggerProvider));
    this.reminderMapperProvider = DoubleCheck.provider(MapperModule_ReminderMapperFactory.create(mapperModuleParam));
    // Many of these inputs are placeholders at this point: alarm, ami controller, reference,
    // marker-value replacer, dictionary, container and GUI dictionary. They are all filled before
    // initialize returns.
    this.timingControllerProvider = DoubleCheck.provider(TimingController_Factory.create(providesCoreLoggerProvider, alarmControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiRefControllerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, guiDictControllerProvider, markerControllerProvider, markerValueReplacerProvider, medicationControllerProvider, timedTrackedEntityControllerProvider, provideTimingCalculatorProvider, reminderMapperProvider, translationsControllerProvider));
    // Set only after the timing provider exists, because AmiRefController takes it. Timing already
    // holds this placeholder.
    DelegateFactory.setDelegate(amiRefControllerProvider, DoubleCheck.provider(AmiRefController_Factory.create(providesContextProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiControllerProvider2, amiNamespaceControllerProvider, providesIdentifierControllerProvider, timingControllerProvider)));
    DelegateFactory.setDelegate(amiControllerProvider2, DoubleCheck.provider(com.mirovan.android.datamodel.controllers.AmiController_Factory.create(providesContextProvider, amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, providesIdentifierControllerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider)));
    // The MarkerValueReplacer and AlarmController delegates must be set after
    // amiControllerProvider2 and the reference delegate are assigned. Their factories take those
    // fields, and the fields are already non-null placeholders.
    DelegateFactory.setDelegate(markerValueReplacerProvider, DoubleCheck.provider(MarkerValueReplacer_Factory.create(amiControllerProvider2, amiBaseControllerProvider, amiDictControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider, translationsControllerProvider)));
    DelegateFactory.setDelegate(alarmControllerProvider, DoubleCheck.provider(AlarmController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider2, markerControllerProvider, markerValueReplacerProvider, translationsControllerProvider)));
    this.notificationPropertyControllerProvider = DoubleCheck.provider(NotificationPropertyController_Factory.create(providesCoreLoggerProvider));
    this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    // Placeholder because BackgroundSynchroController, built next, needs SynchroController, and
    // SynchroController needs BackgroundSynchroController back.
    this.synchroControllerProvider = new DelegateFactory<>();
    this.backgroundSynchroControllerProvider = DoubleCheck.provider(BackgroundSynchroController_Factory.create(synchroControllerProvider, providesEventBusProvider));
    // Placeholder because FileEntryController takes the notification controller, while
    // NotificationController needs synchro, which needs the file-entry controller.
    this.notificationControllerProvider = new DelegateFactory<>();
    this.fileEntryControllerProvider = DoubleCheck.provider(FileEntryController_Factory.create(providesCoreLoggerProvider, notificationControllerProvider, translationsControllerProvider));
    this.qualifierControllerProvider = DoubleCheck.provider(QualifierController_Factory.create(providesContextProvider, amiControllerProvider2, amiNamespaceControllerProvider, providesIdentifierControllerProvider));
    this.inOutEntryHistoryControllerProvider = DoubleCheck.provider(InOutEntryHistoryController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiControllerProvider2, amiRefControllerProvider, qualifierControllerProvider, roleControllerProvider, translationsControllerProvider));
    this.inOutEntryControllerProvider = DoubleCheck.provider(InOutEntryController_Factory.create(providesCoreLoggerProvider, additionalInfoControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, andamanUserControllerProvider, deviceControllerProvider, fileEntryControllerProvider, inOutEntryHistoryControllerProvider, registrarControllerProvider, translationsControllerProvider));
    // Fills the synchro placeholder. Its inputs include the background synchro, file-entry and
    // in/out entry providers, so it cannot move above them.
    DelegateFactory.setDelegate(synchroControllerProvider, DoubleCheck.provider(SynchroController_Factory.create(providesCoreLoggerProvider, andamanEhrServiceProvider, backgroundSynchroControllerProvider, providesContextProvider, deviceControllerProvider, providesEventBusProvider, fileEntryControllerProvider, inOutEntryControllerProvider, preferenceControllerProvider, timingControllerProvider, translationsControllerProvider)));
    // Needs synchro and AndamanUserController, so it is set after the synchro delegate.
    // FileEntryController captured this placeholder earlier.
    DelegateFactory.setDelegate(notificationControllerProvider, DoubleCheck.provider(NotificationController_Factory.create(providesCoreLoggerProvider, providesContextProvider, alarmControllerProvider, andamanUserControllerProvider, deviceControllerProvider, providesEventBusProvider, notificationPropertyControllerProvider, notificationServiceProvider, synchroControllerProvider, translationsControllerProvider, preferenceControllerProvider)));
    // Set after the notification delegate, because RuleController takes the notification provider
    // and AndamanUserController already holds the rule placeholder.
    DelegateFactory.setDelegate(ruleControllerProvider, DoubleCheck.provider(RuleController_Factory.create(providesCoreLoggerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, providesIdentifierControllerProvider, ruleMapperProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, andamanUserControllerProvider, andamanEhrServiceProvider, ehrContentControllerProvider, notificationControllerProvider)));
    // Fills the datamodel container placeholder created at 335. It depends on the rule provider,
    // so it comes after the rule delegate.
    DelegateFactory.setDelegate(amiContainerControllerProvider2, DoubleCheck.provider(com.mirovan.android.datamodel.controllers.AmiContainerController_Factory.create(providesContextProvider, andamanEhrServiceProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, providesIdentifierControllerProvider, ruleControllerProvider)));
    // FilterController and TamiController capture each other. Whichever is set first passes the
    // other as a still-empty placeholder, and both are filled on consecutive lines.
    DelegateFactory.setDelegate(filterControllerProvider, DoubleCheck.provider(FilterController_Factory.create(providesCoreLoggerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, markerControllerProvider, tamiControllerProvider)));
    DelegateFactory.setDelegate(tamiControllerProvider, DoubleCheck.provider(TamiController_Factory.create(amiDictControllerProvider, filterControllerProvider, providesCoreLoggerProvider, markerControllerProvider, unitSystemControllerProvider)));
    // The dictionary persistence controller is assigned before the dictionary delegate, because
    // AmiDictController_Factory on the next line takes this field. Assigning it later would pass
    // null.
    this.amiDictPersistenceControllerProvider = DoubleCheck.provider(AmiDictPersistenceController_Factory.create(providesCoreLoggerProvider, dictFamilyControllerProvider, selectionListControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider));
    // The dictionary controller takes almost every dictionary-related provider, so it is filled
    // only once tami, filter, persistence, GUI dictionary, codeable concept and the unit system
    // exist.
    DelegateFactory.setDelegate(amiDictControllerProvider, DoubleCheck.provider(AmiDictController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiDictParserControllerProvider, amiDictPersistenceControllerProvider, amiRefControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, ehrContentControllerProvider, filterControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider, selectionListControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider, userPrefControllerProvider)));
    // The lazy cache needs the dictionary, codeable-concept and tami providers. The container
    // cache needs this lazy cache, which fixes the order of the two lines.
    DelegateFactory.setDelegate(amiContainerLazyCacheControllerProvider, DoubleCheck.provider(AmiContainerLazyCacheController_Factory.create(amiBaseControllerProvider, amiDictControllerProvider, codeableConceptControllerProvider, providesCoreLoggerProvider, preferenceControllerProvider, tamiControllerProvider)));
    DelegateFactory.setDelegate(amiContainerCacheControllerProvider, DoubleCheck.provider(AmiContainerCacheController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider)));
    // The core logger provider appears twice in this argument list because the factory takes it in
    // two positions.
    DelegateFactory.setDelegate(a7ItemDTOControllerProvider, DoubleCheck.provider(A7ItemDTOController_Factory.create(providesCoreLoggerProvider, a7itemDTOMapperProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, deviceControllerProvider, fileEntryControllerProvider, providesCoreLoggerProvider, qualifierControllerProvider, registrarControllerProvider)));
    // The library AmiRefController depends only on the logger and the timed-entity controller, so
    // it needs no placeholder.
    this.amiRefControllerProvider2 = DoubleCheck.provider(com.mirovan.android.library.datamodel.controllers.AmiRefController_Factory.create(providesCoreLoggerProvider, timedTrackedEntityControllerProvider));
    // This is the last placeholder filled, because AmiBaseController takes nearly every other
    // provider. It must be set exactly once, and no binding may be resolved before this line runs.
    DelegateFactory.setDelegate(amiBaseControllerProvider, DoubleCheck.provider(AmiBaseController_Factory.create(providesContextProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, amiRefControllerProvider2, fileEntryControllerProvider, providesIdentifierControllerProvider, markerControllerProvider, notificationControllerProvider, preferenceControllerProvider, qualifierControllerProvider, tamiControllerProvider, timingControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, unitSystemControllerProvider)));
  }
}
