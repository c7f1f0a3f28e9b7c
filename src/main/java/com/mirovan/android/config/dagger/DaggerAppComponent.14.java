package com.mirovan.android.config.dagger;

import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.common.ui.SyncEventProgressDialog_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter_MembersInjector;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController_MembersInjector;
import com.mirovan.android.datamodel.controllers.UserFilterController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask_MembersInjector;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.android.modules.cryptography.RSAManager;
import com.mirovan.android.modules.cryptography.RSAManager_MembersInjector;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SectionFragment_MembersInjector;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.SettingsFragment_MembersInjector;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment_MembersInjector;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment_MembersInjector;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment_MembersInjector;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every inject method below dereferences these provider fields. All of them must be non-null
   * before any inject method runs, or injection fails with a NullPointerException.
   */
  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * The fully qualified type ties this field to the datamodel.controllers class. The injectors
   * that receive it expect that exact type.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  /**
   * Like the container controller field, this is declared with its fully qualified
   * datamodel.controllers type.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  private Provider<ComparatorController> comparatorControllerProvider;

  private Provider<CryptoController> cryptoControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<RoleController> roleControllerProvider;

  private Provider<SelectionListItemController> selectionListItemControllerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<UnitSystemController> unitSystemControllerProvider;

  private Provider<UserFilterController> userFilterControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * This sets the fields in place on the given fragment and returns that same object so callers
   * can chain. It queries each provider once per field, even where two fields take the same type.
   */
  private RegistrationFormFragment injectRegistrationFormFragment(
      RegistrationFormFragment instance) {
    // Base AndamanFragment members (logger, showcase, translations, views creator) are set before
    // the subclass's own fields. Every fragment injector in this class follows the same order.
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    RegistrationFormFragment_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    RegistrationFormFragment_MembersInjector.injectEventBus(
        instance, providesEventBusProvider.get());
    RegistrationFormFragment_MembersInjector.injectRegistrarLoginController(
        instance, registrarLoginControllerProvider.get());
    RegistrationFormFragment_MembersInjector.injectSelectionListItemController(
        instance, selectionListItemControllerProvider.get());
    // This queries the views creator provider a second time for the Vc field. That field and the
    // one set through AndamanFragment hold the same object only if that provider always returns
    // one instance.
    RegistrationFormFragment_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * The context service is the only lazily injected dependency here. All the other controllers are
   * fetched through get() while the fragment is being injected.
   */
  private ReportOverviewFragment injectReportOverviewFragment(ReportOverviewFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    ReportOverviewFragment_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    ReportOverviewFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    ReportOverviewFragment_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    ReportOverviewFragment_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    // The context service is passed as a Lazy wrapping the provider rather than as an instance.
    // Nothing is fetched during injection. The first get() on the fragment's side calls the
    // provider, and later calls return that same object. Switching to
    // andamanContextServiceProvider.get() would resolve the service at injection time instead.
    ReportOverviewFragment_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(andamanContextServiceProvider));
    ReportOverviewFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    ReportOverviewFragment_MembersInjector.injectPdfController(
        instance, providesPdfControllerProvider.get());
    ReportOverviewFragment_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    ReportOverviewFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Besides the base members, only the context service, which is lazy, and the language and
   * registrar controllers are set.
   */
  private ReportTemplateSelectorFragment injectReportTemplateSelectorFragment(
      ReportTemplateSelectorFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    ReportTemplateSelectorFragment_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(andamanContextServiceProvider));
    ReportTemplateSelectorFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    ReportTemplateSelectorFragment_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Three levels of injection run here: AndamanFragment, DynamicAndamanFragment, then
   * SaveReportFragment. The context service stays lazy while every other dependency is resolved
   * immediately.
   */
  private SaveReportFragment injectSaveReportFragment(SaveReportFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The injections run from the most general supertype down: AndamanFragment members first, then
    // DynamicAndamanFragment, then SaveReportFragment's own fields. If a later setter reads an
    // earlier field, moving these blocks breaks that.
    DynamicAndamanFragment_MembersInjector.injectAmiController(
        instance, amiControllerProvider2.get());
    DynamicAndamanFragment_MembersInjector.injectFilterController(
        instance, filterControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    SaveReportFragment_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    SaveReportFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    SaveReportFragment_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(andamanContextServiceProvider));
    SaveReportFragment_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    SaveReportFragment_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    SaveReportFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    SaveReportFragment_MembersInjector.injectPdfController(
        instance, providesPdfControllerProvider.get());
    return instance;
  }

  /**
   * This injects the base dialog members first, then the dictionary controller.
   */
  private SelectDirectSelectionListDialog injectSelectDirectSelectionListDialog(
      SelectDirectSelectionListDialog instance) {
    // Dialogs take only the AndamanDialogFragment base members, logger and translations. They get
    // no showcase controller or views creator.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    SelectDirectSelectionListDialog_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    return instance;
  }

  /**
   * Settings takes only base members plus controllers fetched immediately. No Lazy is used, so
   * every provider listed runs when the fragment is injected.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    SettingsFragment_MembersInjector.injectBackgroundSynchroController(
        instance, backgroundSynchroControllerProvider.get());
    SettingsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    SettingsFragment_MembersInjector.injectLanguageController(
        instance, languageControllerProvider.get());
    SettingsFragment_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    SettingsFragment_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    SettingsFragment_MembersInjector.injectUnitSystemController(
        instance, unitSystemControllerProvider.get());
    return instance;
  }

  private SyncEventProgressDialog injectSyncEventProgressDialog(SyncEventProgressDialog instance) {
    // This dialog gets no base-class members from this component. The event bus is its only
    // injected field.
    SyncEventProgressDialog_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask injectResetPasswordAsyncTask(
      DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance) {
    // The reset-password task receives the context service lazily, so building the task does not
    // call the context service provider.
    DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector.injectContextService(
        instance, DoubleCheck.lazy(andamanContextServiceProvider));
    DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector.injectRegistrarLoginController(
        instance, registrarLoginControllerProvider.get());
    return instance;
  }

  /**
   * Logger, device and preference controllers are resolved now, and the crypto controller is
   * deferred until first use.
   */
  private RSAManager injectRSAManager(RSAManager instance) {
    RSAManager_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    // The crypto controller is wrapped in a Lazy as well. The provider is not called until
    // RSAManager first asks for it, and every later request returns the first object.
    RSAManager_MembersInjector.injectCryptoController(
        instance, DoubleCheck.lazy(cryptoControllerProvider));
    RSAManager_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    RSAManager_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * All three dependencies, including the context service, are resolved eagerly during injection.
   */
  private SearchUserByUuidAsyncTask injectSearchUserByUuidAsyncTask(
      SearchUserByUuidAsyncTask instance) {
    SearchUserByUuidAsyncTask_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    // Unlike the report fragments and ResetPasswordAsyncTask, this task receives the context
    // service through get() rather than as a Lazy. The provider therefore runs while injection is
    // happening, not when the task first uses the service.
    SearchUserByUuidAsyncTask_MembersInjector.injectContextService(
        instance, andamanContextServiceProvider.get());
    SearchUserByUuidAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The controller is created outside the component and then filled here. Its own members must be
   * set before it is handed to SectionFragment, which the caller of this method has to ensure.
   */
  private ContactsImporterController injectContactsImporterController(
      ContactsImporterController instance) {
    ContactsImporterController_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    ContactsImporterController_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    ContactsImporterController_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    ContactsImporterController_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    ContactsImporterController_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * SectionFragment has the widest set of injected fields in this class. Each injection calls
   * about twenty providers, plus getContactsImporterController().
   */
  private SectionFragment injectSectionFragment(SectionFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    SectionFragment_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    SectionFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    SectionFragment_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    SectionFragment_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SectionFragment_MembersInjector.injectComparatorController(
        instance, comparatorControllerProvider.get());
    // The component holds no provider field for ContactsImporterController. The value comes from
    // getContactsImporterController() on every SectionFragment injection.
    SectionFragment_MembersInjector.injectContactsImporterController(
        instance, getContactsImporterController());
    SectionFragment_MembersInjector.injectEncodingController(
        instance, encodingControllerProvider.get());
    SectionFragment_MembersInjector.injectFilterController(
        instance, filterControllerProvider.get());
    SectionFragment_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    SectionFragment_MembersInjector.injectMarkerController(
        instance, markerControllerProvider.get());
    SectionFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    SectionFragment_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    SectionFragment_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    // The showcase controller was already injected through AndamanFragment above. This second
    // get() fills the SectionFragment field, and the two fields are only guaranteed to match if
    // the provider returns a single shared instance.
    SectionFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    SectionFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    SectionFragment_MembersInjector.injectUserFilterController(
        instance, userFilterControllerProvider.get());
    return instance;
  }

  /**
   * The creator is not a fragment, so it takes no AndamanFragment base members. Translations are
   * set directly on its own field.
   */
  private SectionFragmentCreator injectSectionFragmentCreator(SectionFragmentCreator instance) {
    SectionFragmentCreator_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    SectionFragmentCreator_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectAmiLayoutItemFactory(
        instance, amiLayoutItemFactoryProvider.get());
    SectionFragmentCreator_MembersInjector.injectComparatorController(
        instance, comparatorControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectFilterController(
        instance, filterControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    SectionFragmentCreator_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Besides the dialog base members, only the container cache controller is set.
   */
  private SelectEhrDialog injectSelectEhrDialog(SelectEhrDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    SelectEhrDialog_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    return instance;
  }

  /**
   * The adapter has no base-class injector here. It gets only the dictionary and translations
   * controllers.
   */
  private SelectionListItemAdapter injectSelectionListItemAdapter(
      SelectionListItemAdapter instance) {
    SelectionListItemAdapter_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SelectionListItemAdapter_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * This follows the same pattern as the other selection dialogs: base dialog members first, then
   * the dictionary controller.
   */
  private SelectMedicalTypeDialog injectSelectMedicalTypeDialog(SelectMedicalTypeDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    SelectMedicalTypeDialog_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    return instance;
  }
}
