package com.mirovan.android.config.dagger;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.PictureController;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator_MembersInjector;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController_MembersInjector;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.optin.OptInFragment_MembersInjector;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment_MembersInjector;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.list.PatientAdapter;
import com.mirovan.android.modules.patients.list.PatientAdapter_MembersInjector;
import com.mirovan.android.modules.patients.list.PatientClickListener;
import com.mirovan.android.modules.patients.list.PatientClickListener_MembersInjector;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.list.PatientsFragment_MembersInjector;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeAdapter;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeAdapter_MembersInjector;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeFragment;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeFragment_MembersInjector;
import com.mirovan.android.modules.patients.merge.PatientMergeAsyncTask;
import com.mirovan.android.modules.patients.merge.PatientMergeAsyncTask_MembersInjector;
import com.mirovan.android.modules.patients.merge.PatientMergeConfirmationDialog;
import com.mirovan.android.modules.patients.merge.PatientMergeConfirmationDialog_MembersInjector;
import com.mirovan.android.modules.patients.merge.PatientMergeFragment;
import com.mirovan.android.modules.patients.merge.PatientMergeFragment_MembersInjector;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the app's shared controllers into fragments, adapters, dialogs, tasks and comparators it
 * does not construct itself. Every provider field must be assigned before any inject method runs,
 * because each method calls get() on them directly and an unassigned field throws
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The type is written fully qualified so it names the class in
   * com.mirovan.android.datamodel.controllers. The "2" suffix tells this field apart from any
   * other provider of a same-named type, and that distinction must be kept if the import list
   * changes.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Fully qualified for the same reason as amiContainerControllerProvider2: it must stay the
   * datamodel.controllers AmiController that DynamicAndamanFragment expects.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<FilterController> filterControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<DebugInfoController> debugInfoControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider<IEHRController> iEHRControllerProvider;

  private Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  private Provider<GoogleFitController> googleFitControllerProvider;

  private Provider<DeviceController> deviceControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<PictureController> pictureControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<SurveyController> surveyControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<RoleController> roleControllerProvider;

  private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  private Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private Provider<BannerController> bannerControllerProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<PropertyFetcher> propertyFetcherProvider;

  /**
   * Fills the fields of an existing fragment and returns the same instance, so a caller can inject
   * and use it in one expression. The fragment's superclass injectors run before its own, so
   * inherited fields are set first.
   */
  private PartnershipScenarioFragment injectPartnershipScenarioFragment(
      PartnershipScenarioFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // PartnershipScenarioFragment gets its PDF controller through the OptIn injector, which means
    // it sits in that class's hierarchy. Dropping this line leaves the inherited PDF field unset.
    OptInFragment_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectPartnershipScenarioController(instance, partnershipScenarioControllerProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Only plain field injection is done here, with no base-class injectors, so the adapter must not
   * need the fragment-level logger or views creator.
   */
  private PatientAdapter injectPatientAdapter(PatientAdapter instance) {
    PatientAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    PatientAdapter_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientAdapter_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PatientAdapter_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    PatientAdapter_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private PatientClickListener injectPatientClickListener(PatientClickListener instance) {
    PatientClickListener_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientClickListener_MembersInjector.injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider.get());
    PatientClickListener_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    PatientClickListener_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PatientClickListener_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    PatientClickListener_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    PatientClickListener_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private PatientDuplicatesMergeAdapter injectPatientDuplicatesMergeAdapter(
      PatientDuplicatesMergeAdapter instance) {
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private PatientDuplicatesMergeFragment injectPatientDuplicatesMergeFragment(
      PatientDuplicatesMergeFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The merge controller comes from a method call instead of a stored provider field. Any change
    // to how that method builds its value affects every injector that calls it, which are this
    // one, the merge task and the patients list.
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerMergeController(instance, getAmiContainerMergeController());
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientDuplicatesMergeFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * This task only receives the two controllers it needs for merging, so a merge started from it
   * has no logger or translations available through injection.
   */
  private PatientMergeAsyncTask injectPatientMergeAsyncTask(PatientMergeAsyncTask instance) {
    PatientMergeAsyncTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientMergeAsyncTask_MembersInjector.injectAmiContainerMergeController(instance, getAmiContainerMergeController());
    return instance;
  }

  /**
   * Dialogs use the AndamanDialogFragment injectors rather than the AndamanFragment ones, so they
   * never receive a showcase controller or views creator.
   */
  private PatientMergeConfirmationDialog injectPatientMergeConfirmationDialog(
      PatientMergeConfirmationDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    PatientMergeConfirmationDialog_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientMergeConfirmationDialog_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    return instance;
  }

  private PatientMergeFragment injectPatientMergeFragment(PatientMergeFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    PatientMergeFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientMergeFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientMergeFragment_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    PatientMergeFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PatientMergeFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * This is the largest fragment injector, and it touches almost every shared controller.
   * Injecting it therefore forces get() on all of those providers at once, so none of them may
   * call back into this component while being resolved.
   */
  private PatientsFragment injectPatientsFragment(PatientsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    PatientsFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    PatientsFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientsFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientsFragment_MembersInjector.injectAmiContainerMergeController(instance, getAmiContainerMergeController());
    PatientsFragment_MembersInjector.injectBannerController(instance, bannerControllerProvider.get());
    PatientsFragment_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    PatientsFragment_MembersInjector.injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    PatientsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    PatientsFragment_MembersInjector.injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider.get());
    PatientsFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    PatientsFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PatientsFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    PatientsFragment_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    PatientsFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    // The showcase controller is written a second time, to a field the subclass declares itself,
    // after the base injector already set the inherited one. Both come from the same provider and
    // must stay that way, or the two fields can disagree.
    PatientsFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    PatientsFragment_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * The AND comparator also gets a logger, which the OR comparator below does not. Code shared
   * between the two must not rely on a logger in the OR case.
   */
  private PropertyAndComparator injectPropertyAndComparator(PropertyAndComparator instance) {
    PropertyAndComparator_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    PropertyAndComparator_MembersInjector.injectPropertyFetcher(instance, propertyFetcherProvider.get());
    PropertyAndComparator_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private PropertyOrComparator injectPropertyOrComparator(PropertyOrComparator instance) {
    PropertyOrComparator_MembersInjector.injectPropertyFetcher(instance, propertyFetcherProvider.get());
    PropertyOrComparator_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The injectors run in three tiers: AndamanFragment fields, then DynamicAndamanFragment fields,
   * then RecordFragment's own. Removing a tier leaves the matching inherited fields null even
   * though the subclass injectors still run.
   */
  private RecordFragment injectRecordFragment(RecordFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The dynamic-fragment tier supplies the record, filter, registrar and dictionary controllers
    // that DynamicAndamanFragment code reads.
    DynamicAndamanFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
    DynamicAndamanFragment_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    DynamicAndamanFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    RecordFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    RecordFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    RecordFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    RecordFragment_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    RecordFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    RecordFragment_MembersInjector.injectDebugInfoController(instance, debugInfoControllerProvider.get());
    RecordFragment_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    RecordFragment_MembersInjector.injectIehrController(instance, iEHRControllerProvider.get());
    RecordFragment_MembersInjector.injectIEhrPatientSummaryController(instance, iEhrPatientSummaryControllerProvider.get());
    RecordFragment_MembersInjector.injectGoogleFitController(instance, googleFitControllerProvider.get());
    RecordFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    RecordFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    RecordFragment_MembersInjector.injectPictureController(instance, pictureControllerProvider.get());
    RecordFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    RecordFragment_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    RecordFragment_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    // As in PatientsFragment, the showcase controller is set both on the base field and on a field
    // declared by RecordFragment.
    RecordFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  /**
   * RegistrarController itself receives most of its collaborators through DoubleCheck.lazy.
   * Dagger's Lazy resolves the provider only on its first get() and then returns that same value
   * on every later call. Those controllers are therefore not built while the registrar is being
   * injected. Switching one of them to an eager get() would construct it here, and that recurses
   * if that controller in turn needs RegistrarController.
   */
  private RegistrarController injectRegistrarController(RegistrarController instance) {
    RegistrarController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // The cache, event bus, preference, role and timed-tracked-entity controllers are resolved
    // eagerly. They are built during this call, so they must not depend on RegistrarController
    // through an eager chain.
    RegistrarController_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    RegistrarController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider2));
    RegistrarController_MembersInjector.injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    RegistrarController_MembersInjector.injectDevicePropertyController(instance, DoubleCheck.lazy(devicePropertyControllerProvider));
    RegistrarController_MembersInjector.injectDictFamilyController(instance, DoubleCheck.lazy(dictFamilyControllerProvider));
    RegistrarController_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    RegistrarController_MembersInjector.injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    RegistrarController_MembersInjector.injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    RegistrarController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    RegistrarController_MembersInjector.injectRoleController(instance, roleControllerProvider.get());
    RegistrarController_MembersInjector.injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    // The context service is lazy as well, so no network-side service is created until the
    // registrar first asks for it.
    RegistrarController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(andamanContextServiceProvider));
    return instance;
  }
}
