package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.AndamanActivity_MembersInjector;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.FileHandler;
import com.mirovan.android.InitActivity;
import com.mirovan.android.InitActivity_MembersInjector;
import com.mirovan.android.MainActivity;
import com.mirovan.android.MainActivityInitComponentTask;
import com.mirovan.android.MainActivityInitComponentTask_MembersInjector;
import com.mirovan.android.MainActivity_MembersInjector;
import com.mirovan.android.common.InjectedPreferenceController;
import com.mirovan.android.common.InjectedPreferenceController_MembersInjector;
import com.mirovan.android.common.InjectedTranslationsController;
import com.mirovan.android.common.InjectedTranslationsController_MembersInjector;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.init.InitA7Task_MembersInjector;
import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.init.LoadTranslationsAsyncTask_MembersInjector;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController;
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController_MembersInjector;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.InOutEntryAdapter;
import com.mirovan.android.modules.inout.InOutEntryAdapter_MembersInjector;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.InOutFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase_MembersInjector;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter_MembersInjector;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.PostInitMigrationController;
import com.mirovan.android.modules.migration.PreInitMigrationController;
import com.mirovan.android.modules.partners.IEhrLoginFragment;
import com.mirovan.android.modules.partners.IEhrLoginFragment_MembersInjector;
import com.mirovan.android.modules.partners.IehrDetailFragment;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog_MembersInjector;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.showcase.controller.ShowcaseController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

// Holds the providers for the app's controllers and the helper methods that inject them
// into activities, fragments, dialogs and tasks.
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the core library Logger. The app's common Logger below shares the simple name, which
   * is why that type is written fully qualified.
   */
  private Provider<Logger> providesCoreLoggerProvider;

  /**
   * Read only by injectMainActivityInitComponentTask among the methods shown.
   */
  private Provider<com.mirovan.android.common.Logger> providesLoggerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<IdentifierController> providesIdentifierControllerProvider;

  private Provider<PdfCacheController> providesPdfCacheControllerProvider;

  private Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private Provider<AlarmController> alarmControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * This is the AmiContainerController from the app's datamodel.controllers package, written fully
   * qualified. The adapter, creator, fragment and init task below all read this provider.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiMappingController> amiMappingControllerProvider;

  private Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<DatabaseMigrationController> databaseMigrationControllerProvider;

  private Provider<DebugInfoController> debugInfoControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<FileHandler> fileHandlerProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<HiddenController> hiddenControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<PreInitMigrationController> preInitMigrationControllerProvider;

  private Provider<PostInitMigrationController> postInitMigrationControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<RoleController> roleControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<ZendeskController> zendeskControllerProvider;

  private Provider<StoreController> storeControllerProvider;

  private Provider<SurveyController> surveyControllerProvider;

  private Provider<SynchroController> synchroControllerProvider;

  private Provider<TimingController> timingControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<UnitSystemController> unitSystemControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Every inject method below calls get() on provider fields, so those fields must be assigned
   * before any inject method runs. A field still null fails with NullPointerException at its first
   * get(). The AndamanFragment base members are set before the subclass's own, the order Dagger
   * uses for supertypes, so added base members belong with that first group. The same instance is
   * returned, so callers can inject and use it in one expression.
   */
  private IEhrLoginFragment injectIEhrLoginFragment(IEhrLoginFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    IEhrLoginFragment_MembersInjector.injectIehrController(instance, iEHRControllerProvider.get());
    IEhrLoginFragment_MembersInjector.injectIEhrPatientSummaryController(instance, iEhrPatientSummaryControllerProvider.get());
    return instance;
  }

  /**
   * Only the four AndamanFragment base members are injected. This fragment receives no members of
   * its own here.
   */
  private IehrDetailFragment injectIehrDetailFragment(IehrDetailFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Takes the preference, rule and survey controllers, all resolved eagerly at injection time.
   */
  private RealmDatabaseMigrationController injectRealmDatabaseMigrationController(
      RealmDatabaseMigrationController instance) {
    RealmDatabaseMigrationController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    return instance;
  }

  /**
   * Injects seventeen members. Each plain get() is resolved now, one after another in the order
   * listed. Only the three DoubleCheck.lazy members wait until the task first asks for them.
   */
  private InitA7Task injectInitA7Task(InitA7Task instance) {
    InitA7Task_MembersInjector.injectContext(instance, providesContextProvider.get());
    InitA7Task_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    InitA7Task_MembersInjector.injectDatabaseMigrationController(instance, databaseMigrationControllerProvider.get());
    InitA7Task_MembersInjector.injectPostInitMigrationController(instance, postInitMigrationControllerProvider.get());
    InitA7Task_MembersInjector.injectPreInitMigrationController(instance, preInitMigrationControllerProvider.get());
    // This member comes from the component's getRealmDatabaseMigrationController() call rather
    // than from a Provider field. Its own members are filled by
    // injectRealmDatabaseMigrationController.
    InitA7Task_MembersInjector.injectRealmDatabaseMigrationController(instance, getRealmDatabaseMigrationController());
    InitA7Task_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
    // Wrapped in DoubleCheck.lazy, so the AMI dictionary controller is not obtained while the task
    // is injected. The provider is called on the first Lazy.get(), and later get() calls on the
    // same Lazy return that cached result. A plain get() here would resolve the controller at
    // injection time, like the eager members around it.
    InitA7Task_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    InitA7Task_MembersInjector.injectAmiMappingController(instance, amiMappingControllerProvider.get());
    // The GUI dictionary controller is deferred the same way, through its own Lazy wrapper.
    InitA7Task_MembersInjector.injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    // The language controller is deferred here. InitActivity, LanguageSelectionDialog and
    // LoadTranslationsAsyncTask receive it eagerly through languageControllerProvider.get()
    // instead.
    InitA7Task_MembersInjector.injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    InitA7Task_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    InitA7Task_MembersInjector.injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    InitA7Task_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    InitA7Task_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    InitA7Task_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    InitA7Task_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    return instance;
  }

  /**
   * The three AndamanActivity base members come first, then the nine InitActivity ones.
   * MainActivity repeats the same three base lines.
   */
  private InitActivity injectInitActivity(InitActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    // The same EventBus provider feeds InitActivity, InOutFragment, LoadTranslationsAsyncTask and
    // MainActivity. Whether they all get one bus instance depends on how that provider is scoped.
    InitActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    InitActivity_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    InitActivity_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    InitActivity_MembersInjector.injectPdfCacheController(instance, providesPdfCacheControllerProvider.get());
    InitActivity_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    InitActivity_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    InitActivity_MembersInjector.injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    InitActivity_MembersInjector.injectServerConfig(instance, serverConfigProvider.get());
    InitActivity_MembersInjector.injectStoreController(instance, storeControllerProvider.get());
    return instance;
  }

  /**
   * A wrapper type whose only injected member is the TranslationsController.
   */
  private InjectedTranslationsController injectInjectedTranslationsController(
      InjectedTranslationsController instance) {
    InjectedTranslationsController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Same shape as the translations wrapper, carrying only the PreferenceController.
   */
  private InjectedPreferenceController injectInjectedPreferenceController(
      InjectedPreferenceController instance) {
    InjectedPreferenceController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * The adapter gets three data controllers and no Logger or base-class members.
   */
  private InOutEntryAdapter injectInOutEntryAdapter(InOutEntryAdapter instance) {
    InOutEntryAdapter_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    InOutEntryAdapter_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    InOutEntryAdapter_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    return instance;
  }

  /**
   * This base type for entry creators is the only method here that uses
   * providesIdentifierControllerProvider.
   */
  private InOutEntryCreatorBase injectInOutEntryCreatorBase(InOutEntryCreatorBase instance) {
    InOutEntryCreatorBase_MembersInjector.injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    InOutEntryCreatorBase_MembersInjector.injectIdentifierController(instance, providesIdentifierControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    return instance;
  }

  private InOutEntryDetailsAdapter injectInOutEntryDetailsAdapter(
      InOutEntryDetailsAdapter instance) {
    InOutEntryDetailsAdapter_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    return instance;
  }

  /**
   * The fragment base members come first, then the details-specific debug info, entry and history
   * controllers.
   */
  private InOutEntryDetailsFragment injectInOutEntryDetailsFragment(
      InOutEntryDetailsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    InOutEntryDetailsFragment_MembersInjector.injectDebugInfoController(instance, debugInfoControllerProvider.get());
    InOutEntryDetailsFragment_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    InOutEntryDetailsFragment_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    return instance;
  }

  /**
   * This is the largest fragment injection, with four base members followed by ten of its own.
   */
  private InOutFragment injectInOutFragment(InOutFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    InOutFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    InOutFragment_MembersInjector.injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    InOutFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    InOutFragment_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    InOutFragment_MembersInjector.injectHiddenController(instance, hiddenControllerProvider.get());
    InOutFragment_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    InOutFragment_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    InOutFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    InOutFragment_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    InOutFragment_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    return instance;
  }

  /**
   * The dialog base (AndamanDialogFragment) sets only the Logger and TranslationsController. It
   * does not take the ShowcaseController or ViewsCreator that fragment bases receive.
   */
  private LanguageSelectionDialog injectLanguageSelectionDialog(LanguageSelectionDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    LanguageSelectionDialog_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    LanguageSelectionDialog_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * This task has no base-class members, and all five of its members are resolved eagerly.
   */
  private LoadTranslationsAsyncTask injectLoadTranslationsAsyncTask(
      LoadTranslationsAsyncTask instance) {
    LoadTranslationsAsyncTask_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    LoadTranslationsAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    LoadTranslationsAsyncTask_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    LoadTranslationsAsyncTask_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    LoadTranslationsAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The three AndamanActivity base members come first, then nine MainActivity members.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    MainActivity_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    MainActivity_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    MainActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MainActivity_MembersInjector.injectFileHandler(instance, fileHandlerProvider.get());
    MainActivity_MembersInjector.injectGoogleFitController(instance, googleFitControllerProvider.get());
    MainActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MainActivity_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MainActivity_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    MainActivity_MembersInjector.injectZendeskController(instance, zendeskControllerProvider.get());
    return instance;
  }

  /**
   * This task has no base-class members, so only its own nine members are set.
   */
  private MainActivityInitComponentTask injectMainActivityInitComponentTask(
      MainActivityInitComponentTask instance) {
    // This task takes the app-level common Logger from providesLoggerProvider. Every other method
    // here injects the core library Logger. The two are separate types that share a simple name,
    // so the provider fields cannot be swapped without changing types.
    MainActivityInitComponentTask_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    MainActivityInitComponentTask_MembersInjector.injectBackgroundSynchroController(instance, backgroundSynchroControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MainActivityInitComponentTask_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }
}
