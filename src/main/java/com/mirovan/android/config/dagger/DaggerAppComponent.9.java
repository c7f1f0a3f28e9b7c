package com.mirovan.android.config.dagger;

import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener_MembersInjector;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.layout.ami.EditTextHelper_MembersInjector;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.DocumentImportFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.DatabaseHelper_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingAddItem;
import com.mirovan.android.modules.patients.encoding.DailyEncodingAddItem_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingFragment;
import com.mirovan.android.modules.patients.encoding.DailyEncodingFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingItem;
import com.mirovan.android.modules.patients.encoding.DailyEncodingItem_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel_MembersInjector;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask_MembersInjector;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask_MembersInjector;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask_MembersInjector;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment_MembersInjector;
import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.showcase.controller.ShowcaseController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AppComponent by filling the fields of objects that already exist. Each inject method
 * writes into the instance it is given and returns that same instance, so a caller can chain the
 * call or ignore the result. The instance must be non-null. A provider whose get() throws aborts
 * the method and leaves the fields set before it in place.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every inject method reads its dependencies from these providers. A provider's scope decides
   * whether two get() calls share one object or create two, so changing a binding's scope changes
   * what every injected class sees.
   */
  private Provider<ViewsCreator> viewsCreatorProvider;

  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<TimingController> timingControllerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider;

  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<IdentifierController> providesIdentifierControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  /**
   * The fragment gets thirteen dependencies in all, four for its AndamanFragment base and nine of
   * its own. All of them are resolved right away, so every provider listed must work at the moment
   * the fragment is injected.
   */
  private DailyEncodingFragment injectDailyEncodingFragment(
      DailyEncodingFragment instance) {
    // The AndamanFragment fields are filled before the fragment's own fields. This follows
    // Dagger's rule that supertype members are injected first, so a change here should keep that
    // order.
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2
              .get());
      DailyEncodingFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2
              .get());
      DailyEncodingFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
      DailyEncodingFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider
              .get());
      DailyEncodingFragment_MembersInjector.injectTimingController(instance, timingControllerProvider
              .get());
      return instance;
  }

  /**
   * Needs only the logger and the TimingController. Both are fetched at injection time.
   */
  private DailyEncodingItem injectDailyEncodingItem(DailyEncodingItem instance) {
    DailyEncodingItem_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DailyEncodingItem_MembersInjector.injectTimingController(instance, timingControllerProvider
        .get());
    return instance;
  }

  /**
   * This has the same two dependencies as injectDailyEncodingItem, fetched from the same
   * providers. If either method gains a dependency, the other may need it too.
   */
  private DailyEncodingAddItem injectDailyEncodingAddItem(
      DailyEncodingAddItem instance) {
    DailyEncodingAddItem_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DailyEncodingAddItem_MembersInjector.injectTimingController(instance, timingControllerProvider
        .get());
    return instance;
  }

  /**
   * The four AndamanFragment base members come first, then the fragment's own four controllers.
   */
  private DynamicAndamanFragment injectDynamicAndamanFragment(
      DynamicAndamanFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      DynamicAndamanFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2
              .get());
      DynamicAndamanFragment_MembersInjector.injectFilterController(instance, filterControllerProvider
              .get());
      DynamicAndamanFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider
              .get());
      DynamicAndamanFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider
              .get());
      return instance;
  }

  /**
   * This is the only method here that takes Lazy wrappers. Only PreferenceController is resolved
   * at injection time. The other three are created on their first get(), and later get() calls on
   * the same Lazy return that same object.
   */
  private DefaultPasswordDialogFragmentListener injectDefaultPasswordDialogFragmentListener(
        DefaultPasswordDialogFragmentListener instance) {
      // Because this is deferred, a failure in creating the context service surfaces on first use
      // instead of during injection.
      DefaultPasswordDialogFragmentListener_MembersInjector.injectContextService(instance, DoubleCheck.lazy
              (andamanContextServiceProvider));
      DefaultPasswordDialogFragmentListener_MembersInjector.injectLogger(instance, DoubleCheck.lazy(providesCoreLoggerProvider));
      // This is resolved immediately, unlike its siblings. A provider failure here therefore
      // happens inside this method.
      DefaultPasswordDialogFragmentListener_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider
              .get());
      DefaultPasswordDialogFragmentListener_MembersInjector.injectTranslationsController(instance, DoubleCheck.lazy(translationsControllerProvider));
      return instance;
  }

  /**
   * This method fills the base fragment fields, then the four document-related controllers.
   */
  private DocumentImportFragment injectDocumentImportFragment(
      DocumentImportFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      DocumentImportFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2
              .get());
      DocumentImportFragment_MembersInjector.injectDocumentController(instance, documentControllerProvider
              .get());
      DocumentImportFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider
              .get());
      DocumentImportFragment_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider
              .get());
      return instance;
  }

  /**
   * This method fills the base fragment fields, then five controllers and the
   * FlexibleListenerHelper. Both this and injectDocumentImportFragment draw FileEntryController
   * from the same provider.
   */
  private DocumentPickerFragment injectDocumentPickerFragment(
      DocumentPickerFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      DocumentPickerFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider
              .get());
      DocumentPickerFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2
              .get());
      DocumentPickerFragment_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider
              .get());
      DocumentPickerFragment_MembersInjector.injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider
              .get());
      DocumentPickerFragment_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider
              .get());
      return instance;
  }

  /**
   * The view model is filled through fields rather than a constructor. Its dependencies exist only
   * after this call returns.
   */
  private DailyEncodingViewModel injectDailyEncodingViewModel(
      DailyEncodingViewModel instance) {
    DailyEncodingViewModel_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider
        .get());
    DailyEncodingViewModel_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider
        .get());
    DailyEncodingViewModel_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DailyEncodingViewModel_MembersInjector.injectTimingController(instance, timingControllerProvider
        .get());
    DailyEncodingViewModel_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * Only the shared AndamanFragment members are set. The fragment declares no injected fields of
   * its own.
   */
  private DoctorOrPatientFragment injectDoctorOrPatientFragment(
      DoctorOrPatientFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      return instance;
  }

  /**
   * The fragment's base members are set first, then its own user, event bus, rule and translation
   * dependencies.
   */
  private CotUserDetailsFragment injectCotUserDetailsFragment(
      CotUserDetailsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
      AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
      AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider
              .get());
      CotUserDetailsFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider
              .get());
      CotUserDetailsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
      CotUserDetailsFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider
              .get());
      CotUserDetailsFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
              .get());
      return instance;
  }

  /**
   * Only the logger, under the name A7Logger, and the PreferenceController are set. Nothing from
   * the database helper itself is used here.
   */
  private DatabaseHelper injectDatabaseHelper(DatabaseHelper instance) {
    DatabaseHelper_MembersInjector.injectA7Logger(instance, providesCoreLoggerProvider.get());
    DatabaseHelper_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider
        .get());
    return instance;
  }

  /**
   * This needs only the DeviceController.
   */
  private DeactivateDeviceAsyncTask injectDeactivateDeviceAsyncTask(
      DeactivateDeviceAsyncTask instance) {
    DeactivateDeviceAsyncTask_MembersInjector.injectDeviceController(instance, deviceControllerProvider
        .get());
    return instance;
  }

  /**
   * This takes the same EventBus provider as the fragments. Events it posts reach any subscriber
   * registered on the bus that provider returns.
   */
  private DeleteAndamanUserAsyncTask injectDeleteAndamanUserAsyncTask(
      DeleteAndamanUserAsyncTask instance) {
    DeleteAndamanUserAsyncTask_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    DeleteAndamanUserAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * The task gets the container controller, event bus, logger and translations. All four are
   * resolved before it runs.
   */
  private DeletePatientAsyncTask injectDeletePatientAsyncTask(
      DeletePatientAsyncTask instance) {
    DeletePatientAsyncTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2
        .get());
    DeletePatientAsyncTask_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    DeletePatientAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DeletePatientAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * The logger is set first here, unlike the other tasks. Only the names of the injected members
   * are shown, so nothing more can be drawn from the order.
   */
  private DemoEhrAsyncTask injectDemoEhrAsyncTask(DemoEhrAsyncTask instance) {
    DemoEhrAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DemoEhrAsyncTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2
        .get());
    DemoEhrAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * DialogFragment subtypes take their base members from AndamanDialogFragment_MembersInjector
   * instead of the AndamanFragment one. This dialog's base supplies only the logger and
   * translations.
   */
  private DeviceInfoDialogFragment injectDeviceInfoDialogFragment(
      DeviceInfoDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    DeviceInfoDialogFragment_MembersInjector.injectDeviceController(instance, deviceControllerProvider
        .get());
    DeviceInfoDialogFragment_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider
        .get());
    // The ViewsCreator goes into the member named Vc. This is the same provider that supplies
    // ViewsCreator to the fragments.
    DeviceInfoDialogFragment_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * This only sets the TranslationsController.
   */
  private EditTextHelper injectEditTextHelper(EditTextHelper instance) {
    EditTextHelper_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * This is the largest injection here, with sixteen dependencies. Eleven go through
   * EhrUploadHelper_MembersInjector and five through EhrDeviceUploadHelper_MembersInjector. Every
   * provider listed is resolved at injection time.
   */
  private EhrDeviceUploadHelper injectEhrDeviceUploadHelper(
      EhrDeviceUploadHelper instance) {
    // These eleven calls fill members declared by EhrUploadHelper. EhrDeviceUploadHelper is passed
    // to that injector, so it is usable where an EhrUploadHelper is expected.
    EhrUploadHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EhrUploadHelper_MembersInjector.injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiContainerFlattenerController(instance, amiContainerFlattenerControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanContextService(instance, andamanContextServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectAndamanEhrService(instance, andamanEhrServiceProvider.get());
    EhrUploadHelper_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    EhrUploadHelper_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    // From here on, members of EhrDeviceUploadHelper itself are set. This comes after its
    // EhrUploadHelper base, the same supertype-first order the fragments use.
    EhrDeviceUploadHelper_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    EhrDeviceUploadHelper_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectEhrDeviceEnvelopeBuilder(instance, ehrDeviceEnvelopeBuilderProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectIdentifierController(instance, providesIdentifierControllerProvider.get());
    return instance;
  }
}
