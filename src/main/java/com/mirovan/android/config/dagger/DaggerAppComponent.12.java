package com.mirovan.android.config.dagger;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.MainApplication;
import com.mirovan.android.MainApplication_MembersInjector;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService_MembersInjector;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.fcm.MyFirebaseMessagingService_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.more.MoreFragment_MembersInjector;
import com.mirovan.android.modules.notifications.NotificationAdapter;
import com.mirovan.android.modules.notifications.NotificationAdapter_NotificationAdapterInjectables_MembersInjector;
import com.mirovan.android.modules.notifications.NotificationsFragment;
import com.mirovan.android.modules.notifications.NotificationsFragment_MembersInjector;
import com.mirovan.android.modules.optin.OptInFragment;
import com.mirovan.android.modules.optin.OptInFragment_MembersInjector;
import com.mirovan.android.modules.partners.OptInCallbackAsyncTask;
import com.mirovan.android.modules.partners.OptInCallbackAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.OptOutExecutor;
import com.mirovan.android.modules.partners.OptOutExecutor_MembersInjector;
import com.mirovan.android.modules.partners.PartnerDetailsFragment;
import com.mirovan.android.modules.partners.PartnerDetailsFragment_MembersInjector;
import com.mirovan.android.modules.partners.PartnerDetailsInformationFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.partners.PartnersFragment_MembersInjector;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.encoding.PaginationViewLayout;
import com.mirovan.android.modules.patients.encoding.PaginationViewLayout_MembersInjector;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter_PartnersElement_MembersInjector;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator_MembersInjector;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment_MembersInjector;
import com.mirovan.android.modules.wootric.NpsSurvey;
import com.mirovan.android.modules.wootric.NpsSurvey_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AppComponent by filling injected members into objects that were already constructed
 * elsewhere, often by the Android framework. Each provider field must be assigned before any
 * inject method runs, because get() is called on it directly with no null check. Whether two get()
 * calls return the same object depends on how that provider is bound, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PartnerController> partnerControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  /**
   * Holds the app-level com.mirovan.android.datamodel.controllers.AmiContainerController, not the
   * library class of the same simple name imported above. The "2" suffix keeps the two names
   * apart. Every injectAmiContainerController call in this class draws from this field.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<EventBus> providesEventBusProvider;

  /**
   * Logger from the library core package. Every target that takes a logger gets this one, except
   * OptOutExecutor.
   */
  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<SynchroController> synchroControllerProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<NotificationController> notificationControllerProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<StoreController> storeControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<PartnersService> partnersServiceProvider;

  private Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  /**
   * Logger from com.mirovan.android.common, a different type from providesCoreLoggerProvider.
   * Only OptOutExecutor receives it.
   */
  private Provider<com.mirovan.android.common.Logger> providesLoggerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<DemoIEHRController> demoIEHRControllerProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Members of the AndamanFragment supertype are set first, then those declared on MoreFragment.
   * This follows the javax.inject rule that supertype members are injected before subtype members.
   * The same instance is returned, so a caller can inject and use it in one expression.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    MoreFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    MoreFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    return instance;
  }

  /**
   * Gets the same four AndamanFragment members as the other fragments, then its own. It shares the
   * dynamic link handler and event bus with PartnersFragment.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    NotificationsFragment_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    NotificationsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    NotificationsFragment_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    NotificationsFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    NotificationsFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    NotificationsFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    return instance;
  }

  /**
   * Not an AndamanFragment, so no base-fragment members are set. It takes the core logger, unlike
   * OptOutExecutor, which pairs with it on the opt-out side.
   */
  private OptInCallbackAsyncTask injectOptInCallbackAsyncTask(OptInCallbackAsyncTask instance) {
    OptInCallbackAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectPartnersService(instance, partnersServiceProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectAnyEndpointHttpClient(instance, anyEndpointHttpClientProvider.get());
    return instance;
  }

  /**
   * The only target in this class that receives the common Logger instead of the core one.
   */
  private OptOutExecutor injectOptOutExecutor(OptOutExecutor instance) {
    OptOutExecutor_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    OptOutExecutor_MembersInjector.injectPartnersService(instance, partnersServiceProvider.get());
    OptOutExecutor_MembersInjector.injectAnyEndpointHttpClient(instance, anyEndpointHttpClientProvider.get());
    OptOutExecutor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Dialogs go through AndamanDialogFragment_MembersInjector, which sets only the logger and the
   * translations controller. The showcase controller and views creator are set for AndamanFragment
   * subclasses only.
   */
  private MultiSelectCountryDialog injectMultiSelectCountryDialog(MultiSelectCountryDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    MultiSelectCountryDialog_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    MultiSelectCountryDialog_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MultiSelectCountryDialog_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Android constructs the Application itself, so its dependencies arrive here by member injection
   * rather than through a constructor. ServerConfig is injected only here and into
   * PasswordDialogFragment.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MainApplication_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    MainApplication_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MainApplication_MembersInjector.injectServerConfig(instance, serverConfigProvider.get());
    return instance;
  }

  /**
   * Android also instantiates Firebase services, so their members are set after construction.
   * Besides the notification controllers, this service receives the synchro and registrar-login
   * controllers. It is the only target that gets RegistrarLoginController.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    return instance;
  }

  /**
   * Receives only the device controller, the core logger and the preference controller.
   */
  private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService instance) {
    MyFirebaseInstanceIDService_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    MyFirebaseInstanceIDService_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    MyFirebaseInstanceIDService_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * Receives the widest set of dictionary and container controllers in this class. Its
   * AmiContainerController comes from amiContainerControllerProvider2, the app-level type.
   */
  private OverviewSectionFragmentCreator injectOverviewSectionFragmentCreator(
      OverviewSectionFragmentCreator instance) {
    OverviewSectionFragmentCreator_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    OverviewSectionFragmentCreator_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    OverviewSectionFragmentCreator_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The target is the nested NotificationAdapter.NotificationAdapterInjectables class, not
   * NotificationAdapter itself.
   */
  private NotificationAdapter.NotificationAdapterInjectables injectNotificationAdapterInjectables(
      NotificationAdapter.NotificationAdapterInjectables instance) {
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectStoreController(instance, storeControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    // Uses the app-level AmiContainerController, alongside the AmiContainerCacheController set
    // above.
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    return instance;
  }

  /**
   * Receives only the translations controller. It is not injected as an AndamanFragment here, so
   * no logger, showcase controller or views creator is set.
   */
  private PaginationViewLayout injectPaginationViewLayout(PaginationViewLayout instance) {
    PaginationViewLayout_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Besides the four base-fragment members, this receives only the user preference controller.
   */
  private PartnerDetailsFragment injectPartnerDetailsFragment(PartnerDetailsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    PartnerDetailsFragment_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Receives just the four AndamanFragment members and nothing declared on the subclass.
   */
  private PartnerDetailsInformationFragment injectPartnerDetailsInformationFragment(
      PartnerDetailsInformationFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * The target is the nested GridOverviewSectionAdapter.PartnersElement class. It is the only
   * target that receives PartnerController. It shares the synchro controller, the Google Fit
   * controller and the dynamic link handler with PartnersFragment.
   */
  private GridOverviewSectionAdapter.PartnersElement injectPartnersElement(
      GridOverviewSectionAdapter.PartnersElement instance) {
    GridOverviewSectionAdapter_PartnersElement_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    GridOverviewSectionAdapter_PartnersElement_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    GridOverviewSectionAdapter_PartnersElement_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    GridOverviewSectionAdapter_PartnersElement_MembersInjector.injectGoogleFitController(instance, googleFitControllerProvider.get());
    GridOverviewSectionAdapter_PartnersElement_MembersInjector.injectPartnerController(instance, partnerControllerProvider.get());
    return instance;
  }

  /**
   * The only target that receives both IEHRController and DemoIEHRController.
   */
  private PartnersFragment injectPartnersFragment(PartnersFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    PartnersFragment_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    PartnersFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    PartnersFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    PartnersFragment_MembersInjector.injectPartnersService(instance, partnersServiceProvider.get());
    PartnersFragment_MembersInjector.injectGoogleFitController(instance, googleFitControllerProvider.get());
    PartnersFragment_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    PartnersFragment_MembersInjector.injectIEHRController(instance, iEHRControllerProvider.get());
    PartnersFragment_MembersInjector.injectDemoIEHRController(instance, demoIEHRControllerProvider.get());
    return instance;
  }

  /**
   * Receives the same dialog base members as MultiSelectCountryDialog, plus ServerConfig, which
   * otherwise goes only to MainApplication.
   */
  private PasswordDialogFragment injectPasswordDialogFragment(PasswordDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    PasswordDialogFragment_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    PasswordDialogFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PasswordDialogFragment_MembersInjector.injectServerConfig(instance, serverConfigProvider.get());
    return instance;
  }

  /**
   * The only target that receives the PDF controller.
   */
  private OptInFragment injectOptInFragment(OptInFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    OptInFragment_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    return instance;
  }

  /**
   * Not a fragment, so every member is set through NpsSurvey_MembersInjector. It is the only
   * target that receives DevicePropertyController.
   */
  private NpsSurvey injectNpsSurvey(NpsSurvey instance) {
    NpsSurvey_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    NpsSurvey_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    NpsSurvey_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    NpsSurvey_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    NpsSurvey_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    NpsSurvey_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    // Uses the app-level AmiContainerController from amiContainerControllerProvider2, not the
    // library type.
    NpsSurvey_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    return instance;
  }
}
