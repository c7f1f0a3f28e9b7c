package com.mirovan.android.config.dagger;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.ExpandableTextView_MembersInjector;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.FragmentManagerController_MembersInjector;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EmptyAdapterHelper_MembersInjector;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders_MembersInjector;
import com.mirovan.android.common.ui.EnhancedWithEmptyView;
import com.mirovan.android.common.ui.EnhancedWithEmptyView_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper_MembersInjector;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.help.HelpFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EnvelopeBuilder_MembersInjector;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.GetScenarioAsyncTask;
import com.mirovan.android.modules.partners.GetScenarioAsyncTask_Call_MembersInjector;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.EhrExportTaskV2;
import com.mirovan.android.modules.patients.EhrExportTaskV2_MembersInjector;
import com.mirovan.android.modules.patients.EhrImportTaskV2;
import com.mirovan.android.modules.patients.EhrImportTaskV2_MembersInjector;
import com.mirovan.android.modules.signin.EnterPasswordFragment;
import com.mirovan.android.modules.signin.EnterPasswordFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of objects the app creates itself (fragments, dialogs, views, tasks
 * and helpers) from a shared set of providers. Each inject method writes into the instance it is
 * given and returns that same instance, so a caller can inject and use the object in one
 * expression.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field below must be assigned before any inject method runs. The inject methods
   * dereference these fields directly, so an unassigned one fails with a NullPointerException at
   * the first injection that needs it.
   */
  private Provider<EventBus> providesEventBusProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<ObjectMapper> providesObjectMapperProvider;

  private Provider<IdentifierController> providesIdentifierControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<AdditionalInfoController> additionalInfoControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<DebugInfoController> debugInfoControllerProvider;

  private Provider<RoleController> roleControllerProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  private Provider<PartnerController> partnerControllerProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  /**
   * Most dependencies are resolved with get() right here, at injection time. The instance keeps
   * the object it received and does not ask the provider again.
   */
  private EhrDownloadHelper injectEhrDownloadHelper(EhrDownloadHelper instance) {
    EhrDownloadHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    // DoubleCheck.lazy hands over a Lazy wrapper instead of the service itself. The provider is
    // consulted on the wrapper's first get(), and the same object is returned on every later
    // get(), even when called from several threads. Building the service is therefore deferred
    // until the helper actually uses it.
    EhrDownloadHelper_MembersInjector.injectAndamanEhrService(
        instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    EhrDownloadHelper_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectA7ItemDtoController(
        instance, a7ItemDTOControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectA7ItemParsingController(
        instance, a7ItemParsingControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectAdditionalInfoController(
        instance, additionalInfoControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    // This dependency comes from a method call on the component, not from a provider field.
    EhrDownloadHelper_MembersInjector.injectAmiContainerMergeController(
        instance, getAmiContainerMergeController());
    EhrDownloadHelper_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    EhrDownloadHelper_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectIdentifierController(
        instance, providesIdentifierControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    // The rule controller is also passed lazily here. EhrRegistrarUploadHelper below receives it
    // eagerly through get(), so the two helpers do not share the same resolution timing.
    EhrDownloadHelper_MembersInjector.injectRuleController(
        instance, DoubleCheck.lazy(ruleControllerProvider));
    EhrDownloadHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectObjectMapper(
        instance, providesObjectMapperProvider.get());
    return instance;
  }

  /**
   * Injects the nested Call type of GetScenarioAsyncTask, not the task itself. Its only dependency
   * is the partnership scenario controller.
   */
  private GetScenarioAsyncTask.Call injectCall(GetScenarioAsyncTask.Call instance) {
    GetScenarioAsyncTask_Call_MembersInjector.injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
    return instance;
  }

  private FlexibleListenerHelper injectFlexibleListenerHelper(FlexibleListenerHelper instance) {
    FlexibleListenerHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The dialog first receives the fields it shares with every AndamanDialogFragment, then its own
   * Google Fit and preference fields. Base-class members are set before subclass members.
   */
  private GoogleFitOnBoardingDialog injectGoogleFitOnBoardingDialog(
      GoogleFitOnBoardingDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    GoogleFitOnBoardingDialog_MembersInjector.injectGoogleFitController(
        instance, googleFitControllerProvider.get());
    GoogleFitOnBoardingDialog_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * Unlike EhrDownloadHelper, every dependency here, including the EHR service, is resolved
   * eagerly with get().
   */
  private EhrUploadHelper injectEhrUploadHelper(EhrUploadHelper instance) {
    EhrUploadHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EhrUploadHelper_MembersInjector.injectA7ItemDTOController(
        instance, a7ItemDTOControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiContainerFlattenerController(
        instance, amiContainerFlattenerControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanContextService(
        instance, andamanContextServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanEhrService(
        instance, andamanEhrServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryHistoryController(
        instance, inOutEntryHistoryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectTimedTrackedEntityController(
        instance, timedTrackedEntityControllerProvider.get());
    return instance;
  }

  /**
   * Fragments first receive the four AndamanFragment fields (logger, showcase, translations, views
   * creator), then their own. EnterPasswordFragment follows the same order.
   */
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    HelpFragment_MembersInjector.injectDebugInfoController(
        instance, debugInfoControllerProvider.get());
    return instance;
  }

  /**
   * The envelope builder gets its item, device, logger and ObjectMapper dependencies all eagerly.
   */
  private EnvelopeBuilder injectEnvelopeBuilder(EnvelopeBuilder instance) {
    EnvelopeBuilder_MembersInjector.injectA7ItemDTOController(
        instance, a7ItemDTOControllerProvider.get());
    EnvelopeBuilder_MembersInjector.injectDeviceController(
        instance, deviceControllerProvider.get());
    EnvelopeBuilder_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EnvelopeBuilder_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
    return instance;
  }

  private EnhancedWithEmptyView injectEnhancedWithEmptyView(EnhancedWithEmptyView instance) {
    EnhancedWithEmptyView_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Only the notification controller is deferred through a Lazy. All other fields are resolved at
   * injection time.
   */
  private FragmentManagerController injectFragmentManagerController(
      FragmentManagerController instance) {
    FragmentManagerController_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    FragmentManagerController_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    // The Lazy resolves the notification controller on first use, then keeps returning that same
    // object.
    FragmentManagerController_MembersInjector.injectNotificationController(
        instance, DoubleCheck.lazy(notificationControllerProvider));
    FragmentManagerController_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    FragmentManagerController_MembersInjector.injectRoleController(
        instance, roleControllerProvider.get());
    FragmentManagerController_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    FragmentManagerController_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  private EnhancedRecyclerViewHeaders injectEnhancedRecyclerViewHeaders(
      EnhancedRecyclerViewHeaders instance) {
    EnhancedRecyclerViewHeaders_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  private GetPartnersAsyncTask injectGetPartnersAsyncTask(GetPartnersAsyncTask instance) {
    GetPartnersAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    GetPartnersAsyncTask_MembersInjector.injectPartnerController(
        instance, partnerControllerProvider.get());
    GetPartnersAsyncTask_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * This helper receives the full EhrUploadHelper field set through
   * EhrUploadHelper_MembersInjector, and then its own extra fields. Any dependency added to
   * EhrUploadHelper has to be injected in both this method and injectEhrUploadHelper, or this
   * helper will be left without it.
   */
  private EhrRegistrarUploadHelper injectEhrRegistrarUploadHelper(
      EhrRegistrarUploadHelper instance) {
    // These inherited fields are set first, matching the order used by injectEhrUploadHelper.
    EhrUploadHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EhrUploadHelper_MembersInjector.injectA7ItemDTOController(
        instance, a7ItemDTOControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiContainerFlattenerController(
        instance, amiContainerFlattenerControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanContextService(
        instance, andamanContextServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanEhrService(
        instance, andamanEhrServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryHistoryController(
        instance, inOutEntryHistoryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectTimedTrackedEntityController(
        instance, timedTrackedEntityControllerProvider.get());
    // From here on, the fields belong only to the registrar upload helper: cache, container, user,
    // envelope builder, event bus, preferences, registrar, user prefs, rules and translations.
    EhrRegistrarUploadHelper_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    // This is the container controller from com.mirovan.android.datamodel.controllers. The fully
    // qualified field type keeps it apart from any other AmiContainerController.
    EhrRegistrarUploadHelper_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    EhrRegistrarUploadHelper_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectEhrRegistrarEnvelopeBuilder(
        instance, ehrRegistrarEnvelopeBuilderProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectUserPrefController(
        instance, userPrefControllerProvider.get());
    // Resolved with get(), not wrapped in a Lazy as it is for EhrDownloadHelper.
    EhrRegistrarUploadHelper_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  private ExecuteOptInStepAsyncTask injectExecuteOptInStepAsyncTask(
      ExecuteOptInStepAsyncTask instance) {
    ExecuteOptInStepAsyncTask_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    ExecuteOptInStepAsyncTask_MembersInjector.injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
    return instance;
  }

  private ExpandableTextView injectExpandableTextView(ExpandableTextView instance) {
    ExpandableTextView_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * After the AndamanFragment fields, the password screen gets its language, preference and server
   * configuration dependencies.
   */
  private EnterPasswordFragment injectEnterPasswordFragment(EnterPasswordFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    EnterPasswordFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    EnterPasswordFragment_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    EnterPasswordFragment_MembersInjector.injectServerConfig(
        instance, serverConfigProvider.get());
    return instance;
  }

  /**
   * The import task needs no container or dictionary controllers. It receives only the logger,
   * item, file entry, role and translations dependencies.
   */
  private EhrImportTaskV2 injectEhrImportTaskV2(EhrImportTaskV2 instance) {
    EhrImportTaskV2_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EhrImportTaskV2_MembersInjector.injectA7ItemDtoController(
        instance, a7ItemDTOControllerProvider.get());
    EhrImportTaskV2_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    EhrImportTaskV2_MembersInjector.injectRoleController(
        instance, roleControllerProvider.get());
    EhrImportTaskV2_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The export task additionally gets the container, flattener and dictionary controllers, which
   * the import task does not receive.
   */
  private EhrExportTaskV2 injectEhrExportTaskV2(EhrExportTaskV2 instance) {
    EhrExportTaskV2_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EhrExportTaskV2_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    EhrExportTaskV2_MembersInjector.injectAmiContainerFlattenerController(
        instance, amiContainerFlattenerControllerProvider.get());
    EhrExportTaskV2_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    EhrExportTaskV2_MembersInjector.injectA7ItemDtoController(
        instance, a7ItemDTOControllerProvider.get());
    EhrExportTaskV2_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    EhrExportTaskV2_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    EhrExportTaskV2_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Receives only a logger and the translations controller.
   */
  private EmptyAdapterHelper injectEmptyAdapterHelper(EmptyAdapterHelper instance) {
    EmptyAdapterHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EmptyAdapterHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }
}
