/*
 * Builds the app's object graph and fills the injectable fields of activities, fragments, dialogs,
 * tasks, views and helpers. The constructor runs initialize and then initialize2. Together they
 * create one provider per dependency from six modules and many factories. Dependency cycles are
 * closed through DelegateFactory placeholders, and wiring creates only provider objects: a
 * controller is built on the first get() that reaches it. Every provider field except the
 * merge-controller and contacts-importer providers ends up behind DoubleCheck, so each of those
 * types has one shared instance per component. Each public inject overload forwards to a private
 * method that calls the matching MembersInjector statics, base-class fields first. Builder gathers
 * the modules; it requires AndroidModule and default-constructs the other five.
 */
package com.mirovan.android.config.dagger;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirovan.android.AndamanActivity;
import com.mirovan.android.AndamanActivity_MembersInjector;
import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.DynamicLinkHandler_Factory;
import com.mirovan.android.FileHandler;
import com.mirovan.android.FileHandler_Factory;
import com.mirovan.android.InitActivity;
import com.mirovan.android.InitActivity_CheckValidationAsync_MembersInjector;
import com.mirovan.android.InitActivity_MembersInjector;
import com.mirovan.android.MainActivity;
import com.mirovan.android.MainActivityInitComponentTask;
import com.mirovan.android.MainActivityInitComponentTask_MembersInjector;
import com.mirovan.android.MainActivity_MembersInjector;
import com.mirovan.android.MainApplication;
import com.mirovan.android.MainApplication_MembersInjector;
import com.mirovan.android.alarm.AlarmReceiver;
import com.mirovan.android.alarm.AlarmReceiver_MembersInjector;
import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.DataAggregatorController_Factory;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener_MembersInjector;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.ExpandableTextView_MembersInjector;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.common.FirebaseInterceptor_Factory;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.FormulaInterpretor_Factory;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.FragmentManagerController_MembersInjector;
import com.mirovan.android.common.InjectedPreferenceController;
import com.mirovan.android.common.InjectedPreferenceController_MembersInjector;
import com.mirovan.android.common.InjectedTranslationsController;
import com.mirovan.android.common.InjectedTranslationsController_MembersInjector;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.MarkerValueReplacer_Factory;
import com.mirovan.android.common.PictureController;
import com.mirovan.android.common.PictureController_Factory;
import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.SerializationController_Factory;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.StoreController_Factory;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.ValueCategoriesController_Factory;
import com.mirovan.android.common.ZendeskController;
import com.mirovan.android.common.ZendeskController_Factory;
import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.common.collection.AmiBasesCacheList_MembersInjector;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap_MembersInjector;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.common.filter.TamiPredicate_MembersInjector;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.intent.CameraPictureIntentForResult_MembersInjector;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.layout.MarkerHelper_Factory;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper_Factory;
import com.mirovan.android.common.layout.ami.AmiLayoutItem_MembersInjector;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.layout.ami.EditTextHelper_MembersInjector;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AmiLayoutItemFactory_Factory;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout_MembersInjector;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.AndamanUserThumbnail_MembersInjector;
import com.mirovan.android.common.ui.AndamanViewPager;
import com.mirovan.android.common.ui.AndamanViewPager_MembersInjector;
import com.mirovan.android.common.ui.AndamanWebViewClient;
import com.mirovan.android.common.ui.AndamanWebViewClient_MembersInjector;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.DocumentImportFragment_MembersInjector;
import com.mirovan.android.common.ui.DynamicAndamanFragment;
import com.mirovan.android.common.ui.DynamicAndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EmptyAdapterHelper_MembersInjector;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders_MembersInjector;
import com.mirovan.android.common.ui.EnhancedWithEmptyView;
import com.mirovan.android.common.ui.EnhancedWithEmptyView_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.MenuController_Factory;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.common.ui.SyncEventProgressDialog_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.ViewsCreator_Factory;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter_MembersInjector;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper_Factory;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper_MembersInjector;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables_MembersInjector;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog_MembersInjector;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog_MembersInjector;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.AmiListSelectDialog_MembersInjector;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog_MembersInjector;
import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesBasicTranslationControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesContextFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesCoreLoggerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesEventBusFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesIdentifierControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesKeyboardVisibilityEventFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesLoggerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesPdfCacheControllerFactory;
import com.mirovan.android.config.dagger.module.AndroidModule_ProvidesPdfControllerFactory;
import com.mirovan.android.config.dagger.module.Certificater;
import com.mirovan.android.config.dagger.module.FhirModule_ProvideFhirModuleFactory;
import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.MapperModule_A7itemDTOMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_AmiMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_AmiNamespaceDTOMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_BannerMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_ReminderMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_RuleMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_SurveyMapperFactory;
import com.mirovan.android.config.dagger.module.MapperModule_UserPrefMapperFactory;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.android.config.dagger.module.NetworkModule_ChuckInterceptorFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesCertificaterFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesGlideHttpClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpCacheClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpClientFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesHttpClientHelperFactory;
import com.mirovan.android.config.dagger.module.NetworkModule_ProvidesObjectMapperFactory;
import com.mirovan.android.config.dagger.module.SehrModule;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideBluetoothServiceFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideMD2DControllerFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvideMR2DControllerFactory;
import com.mirovan.android.config.dagger.module.SehrModule_ProvidePatientControllerFactory;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.config.dagger.module.TimeModule_ProvideTimingCalculatorFactory;
import com.mirovan.android.config.glide.AndamanGlideModule;
import com.mirovan.android.config.glide.AndamanGlideModule_MembersInjector;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.DatabaseHelper_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiBaseController_Factory;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController_Factory;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.AmiRefController_Factory;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ComparatorController_Factory;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController_Factory;
import com.mirovan.android.datamodel.controllers.ContactsImporterController_MembersInjector;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.DocumentController_Factory;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.EmailController_Factory;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.datamodel.controllers.HiddenController_Factory;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.datamodel.controllers.PartnerController_Factory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController_Factory;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.QualifierController_Factory;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController_Factory;
import com.mirovan.android.datamodel.controllers.UserFilterController;
import com.mirovan.android.datamodel.controllers.UserFilterController_Factory;
import com.mirovan.android.datamodel.controllers.unit.OldUnitSystemController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UcumController;
import com.mirovan.android.datamodel.controllers.unit.UcumController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UnitCacheController_Factory;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController_Factory;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator_MembersInjector;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator_MembersInjector;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher_Factory;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator_MembersInjector;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator_MembersInjector;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService_MembersInjector;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.fcm.MyFirebaseMessagingService_MembersInjector;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.init.InitA7Task_MembersInjector;
import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.init.LoadTranslationsAsyncTask_MembersInjector;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.body.BodyController_Factory;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.InjectedLogger_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator_MembersInjector;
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
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.BannerController_Factory;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DeviceController_Factory;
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
import com.mirovan.android.library.datamodel.controllers.RegistrarController_Factory;
import com.mirovan.android.library.datamodel.controllers.RegistrarController_MembersInjector;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RoleController_Factory;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.RuleController_Factory;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.SurveyController_Factory;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController_Factory;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TimingController_Factory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController_Factory;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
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
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.mapping.AmiMappingPersistenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController_MembersInjector;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictPersistenceController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController_Factory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController_Factory;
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
import com.mirovan.android.library.datamodel.migration.RealmDatabaseMigrationController_MembersInjector;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanContextService_Factory;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.controllers.AndamanEhrService_Factory;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient_Factory;
import com.mirovan.android.library.network.controllers.CustomHttpClient;
import com.mirovan.android.library.network.controllers.CustomHttpClient_MembersInjector;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.mirovan.android.library.network.controllers.NotificationService;
import com.mirovan.android.library.network.controllers.NotificationService_Factory;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.controllers.PartnersService_Factory;
import com.mirovan.android.library.network.controllers.RecaptchaController;
import com.mirovan.android.library.network.controllers.RecaptchaController_Factory;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.network.controllers.ServerConfig_Factory;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotConfirmAdapter;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotController;
import com.mirovan.android.modules.circleoftrust.CotController_Factory;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.CotFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotRuleListener;
import com.mirovan.android.modules.circleoftrust.CotRuleListener_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSectionsAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog_MembersInjector;
import com.mirovan.android.modules.control.DeviceControlController;
import com.mirovan.android.modules.control.DeviceControlController_Factory;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.android.modules.cryptography.CryptoController_Factory;
import com.mirovan.android.modules.cryptography.RSAManager;
import com.mirovan.android.modules.cryptography.RSAManager_MembersInjector;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.help.HelpFragment_MembersInjector;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.modules.iEHR.DemoIEHRController_Factory;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.iEHR.IEHRController_Factory;
import com.mirovan.android.modules.inout.InOutEntryAdapter;
import com.mirovan.android.modules.inout.InOutEntryAdapter_MembersInjector;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.InOutFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController_Factory;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController;
import com.mirovan.android.modules.inout.synchro.BackgroundSynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController;
import com.mirovan.android.modules.inout.synchro.ContextSynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase_MembersInjector;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter_MembersInjector;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.SynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.SynchroController_SynchroControllerParcelable_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroStatusController;
import com.mirovan.android.modules.inout.synchro.SynchroStatusController_Factory;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceEnvelopeBuilder_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarEnvelopeBuilder_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController_Factory;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.ehr.EnvelopeBuilder;
import com.mirovan.android.modules.inout.synchro.ehr.EnvelopeBuilder_MembersInjector;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController_Factory;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController_MembersInjector;
import com.mirovan.android.modules.migration.DatabaseMigrationController;
import com.mirovan.android.modules.migration.DatabaseMigrationController_Factory;
import com.mirovan.android.modules.migration.PostInitMigrationController;
import com.mirovan.android.modules.migration.PostInitMigrationController_Factory;
import com.mirovan.android.modules.migration.PreInitMigrationController;
import com.mirovan.android.modules.migration.PreInitMigrationController_Factory;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.more.MoreFragment_MembersInjector;
import com.mirovan.android.modules.notifications.NotificationAdapter;
import com.mirovan.android.modules.notifications.NotificationAdapter_NotificationAdapterInjectables_MembersInjector;
import com.mirovan.android.modules.notifications.NotificationsFragment;
import com.mirovan.android.modules.notifications.NotificationsFragment_MembersInjector;
import com.mirovan.android.modules.optin.OptInFragment;
import com.mirovan.android.modules.optin.OptInFragment_MembersInjector;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.GetScenarioAsyncTask;
import com.mirovan.android.modules.partners.GetScenarioAsyncTask_Call_MembersInjector;
import com.mirovan.android.modules.partners.IEhrLoginFragment;
import com.mirovan.android.modules.partners.IEhrLoginFragment_MembersInjector;
import com.mirovan.android.modules.partners.IehrDetailFragment;
import com.mirovan.android.modules.partners.OptInCallbackAsyncTask;
import com.mirovan.android.modules.partners.OptInCallbackAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.OptOutExecutor;
import com.mirovan.android.modules.partners.OptOutExecutor_MembersInjector;
import com.mirovan.android.modules.partners.PartnerDetailsFragment;
import com.mirovan.android.modules.partners.PartnerDetailsFragment_MembersInjector;
import com.mirovan.android.modules.partners.PartnerDetailsInformationFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.partners.PartnersFragment_MembersInjector;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment_MembersInjector;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask_MembersInjector;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController_Factory;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitImportInserter_Factory;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.DebugInfoController_Factory;
import com.mirovan.android.modules.patients.EhrExportTaskV2;
import com.mirovan.android.modules.patients.EhrExportTaskV2_MembersInjector;
import com.mirovan.android.modules.patients.EhrImportTaskV2;
import com.mirovan.android.modules.patients.EhrImportTaskV2_MembersInjector;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerAdapter;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerAdapter_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiCommentaryDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiCommentaryDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.CardSectionableFragment;
import com.mirovan.android.modules.patients.encoding.CardSectionableFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingAddItem;
import com.mirovan.android.modules.patients.encoding.DailyEncodingAddItem_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingFragment;
import com.mirovan.android.modules.patients.encoding.DailyEncodingFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DailyEncodingItem;
import com.mirovan.android.modules.patients.encoding.DailyEncodingItem_MembersInjector;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.EncodingController_Factory;
import com.mirovan.android.modules.patients.encoding.PaginationViewLayout;
import com.mirovan.android.modules.patients.encoding.PaginationViewLayout_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SectionFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardCommonLayout;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardCommonLayout_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragmentHelper;
import com.mirovan.android.modules.patients.encoding.SurveyFragmentHelper_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SurveyFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.SurveyListAdapterHelper;
import com.mirovan.android.modules.patients.encoding.SurveyListAdapterHelper_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsCreator;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsCreator_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDocumentPreviewFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDocumentPreviewFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseGraphFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseGraphFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryAdapter_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseSummaryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseSummaryFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseTimingFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseTimingFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter_MembersInjector;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel_MembersInjector;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel_MembersInjector;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask_MembersInjector;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask_MembersInjector;
import com.mirovan.android.modules.patients.list.PatientAdapter;
import com.mirovan.android.modules.patients.list.PatientAdapter_MembersInjector;
import com.mirovan.android.modules.patients.list.PatientClickListener;
import com.mirovan.android.modules.patients.list.PatientClickListener_MembersInjector;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.list.PatientsFragment_MembersInjector;
import com.mirovan.android.modules.patients.list.TestEhrInsertionAsyncTask;
import com.mirovan.android.modules.patients.list.TestEhrInsertionAsyncTask_MembersInjector;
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
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter_PartnersElement_MembersInjector;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter_TileFilter_MembersInjector;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment_MembersInjector;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter_TimeLineInjectables_MembersInjector;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator_MembersInjector;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.SettingsFragment_MembersInjector;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask_MembersInjector;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment_MembersInjector;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog_MembersInjector;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment_MembersInjector;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment_MembersInjector;
import com.mirovan.android.modules.report.ReportAdapter;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment_MembersInjector;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment_MembersInjector;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment_MembersInjector;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.modules.signin.ConnectionActivity_MembersInjector;
import com.mirovan.android.modules.signin.ConnectionEmailFragment;
import com.mirovan.android.modules.signin.EnterPasswordFragment;
import com.mirovan.android.modules.signin.EnterPasswordFragment_MembersInjector;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.signin.RegistrarLoginController_Factory;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment_MembersInjector;
import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment_MembersInjector;
import com.mirovan.android.modules.tutorial.TutorialAdapter;
import com.mirovan.android.modules.tutorial.TutorialAdapter_MembersInjector;
import com.mirovan.android.modules.tutorial.TutorialFragment;
import com.mirovan.android.modules.tutorial.TutorialFragment_MembersInjector;
import com.mirovan.android.modules.validation.ValidationWebView;
import com.mirovan.android.modules.validation.ValidationWebView_MembersInjector;
import com.mirovan.android.modules.welcome.WelcomeFragment;
import com.mirovan.android.modules.welcome.WelcomeFragment_MembersInjector;
import com.mirovan.android.modules.wootric.NpsSurvey;
import com.mirovan.android.modules.wootric.NpsSurvey_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.showcase.controller.ShowcaseController_Factory;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.showcase.entity.Showcase_MembersInjector;
import com.mirovan.fhir.v4.FhirModule;
import com.mirovan.mobile.time.TimingCalculator;
import com.mirovan.sehrlibrary.controller.ConsentController;
import com.mirovan.sehrlibrary.controller.ConsentController_Factory;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController_Factory;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.controller.MR2DController;
import com.mirovan.sehrlibrary.controller.PatientController;
import com.mirovan.sehrlibrary.service.BluetoothService;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel_MembersInjector;
import com.mirovan.sehrlibrary.views.BaseBottomSheetDialogFragment;
import com.mirovan.sehrlibrary.views.BaseDialogFragment;
import com.mirovan.sehrlibrary.views.ConsentDialog;
import com.mirovan.sehrlibrary.views.HealthCareProviderDialog;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements AppComponent. All of its state is the provider fields below. Only initialize and
 * initialize2 write them, both from the constructor, and nothing reassigns them afterwards.
 * Instances come only through Builder.build(). Two components built separately therefore hold
 * separate singletons, and an object injected by one never shares controllers with an object
 * injected by the other.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Singleton Context taken from AndroidModule. It is the first provider created, and most chains
   * start from it, so initialize assigns it before any factory that reads it. A later line that
   * read this field before its assignment would pass null into that factory.
   */
  private Provider<Context> providesContextProvider;

  /**
   * One shared Jackson ObjectMapper from NetworkModule. The HTTP services, the dictionary parsers,
   * the envelope builders, EhrDownloadHelper and CustomHttpClient all receive this instance, so
   * any configuration applied to it affects all of them.
   */
  private Provider<ObjectMapper> providesObjectMapperProvider;

  /**
   * This Logger is com.mirovan.android.common.Logger. It is a different type from the imported
   * core Logger in providesCoreLoggerProvider below. Code that needs the library logger must use
   * providesCoreLoggerProvider.
   */
  private Provider<com.mirovan.android.common.Logger> providesLoggerProvider;

  /**
   * Library logger created by AndroidModule from the common-logger provider. It therefore cannot
   * be resolved without also building the common logger once. Most injectors and factories hand
   * out this one; a handful of classes receive the common logger instead.
   */
  private Provider<Logger> providesCoreLoggerProvider;

  /**
   * Preference controller built only from the Context and the core logger. No placeholder is in
   * its chain, so it can be resolved as soon as the component exists. It is passed to dozens of
   * factories and injectors.
   */
  private Provider<PreferenceController> preferenceControllerProvider;

  /**
   * Library AmiContainerController, from a factory with no inputs. Its only consumer is the
   * factory for the datamodel container controller in amiContainerControllerProvider2, which is
   * the container controller every injector hands out.
   */
  private Provider<AmiContainerController> amiContainerControllerProvider;

  /**
   * Placeholder that receives its AmiDictController delegate near the end of initialize. It sits
   * in the largest cycle: it depends on the tami, filter, guiDict, codeableConcept and amiBase
   * providers, and each of those also takes this one.
   */
  private Provider<AmiDictController> amiDictControllerProvider;

  /**
   * Built in initialize2 from its persistence controller, the context service, the core logger and
   * preferences. The Google Fit inserter, the pre-init migration, the context synchro controller
   * and InitA7Task receive it.
   */
  private Provider<AmiMappingController> amiMappingControllerProvider;

  /**
   * Placeholder created in initialize and bound only in initialize2. Every provider wired in
   * between holds this placeholder. Calling get() on it before binding throws
   * IllegalStateException from DelegateFactory, so nothing may resolve a device-dependent object
   * during construction.
   */
  private Provider<DeviceController> deviceControllerProvider;

  /**
   * Built from the synchro placeholder and the EventBus. SynchroController in turn takes this
   * provider, forming a two-way link. MainActivityInitComponentTask and SettingsFragment receive
   * it.
   */
  private Provider<BackgroundSynchroController> backgroundSynchroControllerProvider;

  /**
   * Placeholder bound once the file-entry and in/out-entry providers exist. It takes part in two
   * cycles: with the background synchro controller, and with the notification controller through
   * the file-entry controller. Notification takes it, file-entry takes notification, and synchro
   * takes file-entry.
   */
  private Provider<SynchroController> synchroControllerProvider;

  /**
   * Created by AndroidModule from the device and registrar placeholders. A get() on it can succeed
   * only after initialize2 has bound both of them, which happens before the constructor returns.
   */
  private Provider<IdentifierController> providesIdentifierControllerProvider;

  /**
   * Built in initialize2 from the container cache, user, core logger, registrar and translations
   * providers. It is injected into MainActivity and passed to DebugInfoController's factory, which
   * must therefore be wired after it.
   */
  private Provider<ZendeskController> zendeskControllerProvider;

  /**
   * Placeholder for TamiController, bound right after the filter controller. Tami and filter take
   * each other, and both also take amiDict.
   */
  private Provider<TamiController> tamiControllerProvider;

  /**
   * Plain singleton built from the core logger, amiBase, the datamodel AmiController, amiRef,
   * qualifier, role and translations. Several upload helpers, fragments and UniqueSynchroTask
   * receive it.
   */
  private Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  /**
   * Holds the datamodel AmiRefController, which is the imported type. It starts as a placeholder
   * and is bound after the timing controller exists, because timing takes this provider and this
   * controller takes timing.
   */
  private Provider<AmiRefController> amiRefControllerProvider;

  /**
   * Library AmiRefController, a plain singleton from the core logger and the timed-tracked-entity
   * controller. Only AmiBaseController's factory receives it. The name ends in 2 to keep it apart
   * from the datamodel AmiRefController field above.
   */
  private Provider<com.mirovan.android.library.datamodel.controllers.AmiRefController> amiRefControllerProvider2;

  /**
   * Placeholder created early and bound last in initialize. Its delegate's factory takes 21
   * providers. Anything wired before that binding holds the placeholder, and it resolves to the
   * same singleton once bound.
   */
  private Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * Library AmiController, built from the timed-tracked-entity controller only. It feeds the
   * datamodel AmiController factory. The only injector that hands it out directly is
   * AmiBaseShortDetailFragment's AmiController slot.
   */
  private Provider<AmiController> amiControllerProvider;

  /**
   * Datamodel AmiController. It is a placeholder until its delegate is bound after the amiRef
   * binding. Most injectors that need an AmiController receive this one, not the library type in
   * amiControllerProvider.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  /**
   * Built from the core logger and the device placeholder. The device controller, bound later,
   * takes this provider back, which closes a cycle between the two.
   */
  private Provider<DevicePropertyController> devicePropertyControllerProvider;

  /**
   * Built from the common logger and the namespace DTO mapper. It is shared by the amiBase,
   * amiRef, qualifier, a7ItemDTO and pre-init migration factories and by A7ItemParsingHelper.
   */
  private Provider<AmiNamespaceController> amiNamespaceControllerProvider;

  /**
   * Built near the end of initialize2 from 25 providers. UniqueSynchroTask is the only receiver.
   * One of its inputs is the unscoped contacts-importer provider, so each get() it makes there
   * yields a new importer.
   */
  private Provider<ContextSynchroController> contextSynchroControllerProvider;

  /**
   * Role controller from the core logger alone. The language, translations, registrar, file
   * handler and several fragments and tasks read it.
   */
  private Provider<RoleController> roleControllerProvider;

  /**
   * Declared without a type argument. It is built from the filter placeholder, the core logger and
   * the marker controller, and it is only passed to the GuiDict persistence factory.
   */
  private Provider areaControllerProvider;

  /**
   * One context service built from the Context, core logger, ObjectMapper and ServerConfig. Some
   * injectors get it directly and others through DoubleCheck.lazy; both routes reach the same
   * instance.
   */
  private Provider<AndamanContextService> andamanContextServiceProvider;

  /**
   * Created by NetworkModule from the Context and the core logger. Only AndamanWebViewClient
   * receives it.
   */
  private Provider<Certificater> providesCertificaterProvider;

  /**
   * OkHttp Interceptor from NetworkModule, built with the Context. All three OkHttpClient
   * providers take this same interceptor instance.
   */
  private Provider<Interceptor> chuckInterceptorProvider;

  /**
   * Shared by the plain and the caching OkHttpClient. The Glide client is wired without it.
   */
  private Provider<FirebaseInterceptor> firebaseInterceptorProvider;

  /**
   * Built from the core logger. Only RegistrarLoginController's factory receives it, so the login
   * controller must be wired after it.
   */
  private Provider<RecaptchaController> recaptchaControllerProvider;

  /**
   * Caching OkHttpClient. Its only consumer is the PDF cache controller. Because it has the same
   * type as the other two clients, the field name is the only thing that tells them apart at
   * wiring time.
   */
  private Provider<OkHttpClient> providesHttpCacheClientProvider;

  /**
   * Plain OkHttpClient. Only CustomHttpClient receives it.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  /**
   * OkHttpClient for Glide. Only AndamanGlideModule receives it.
   */
  private Provider<OkHttpClient> providesGlideHttpClientProvider;

  /**
   * Created by NetworkModule from the Context, device, device-property, preference and registrar
   * providers. Resolving it pulls in the device and registrar chains. Only CustomHttpClient
   * receives it.
   */
  private Provider<HttpClientHelper> providesHttpClientHelperProvider;

  /**
   * Built from the core logger, context service, device placeholder, identifier controller, rule
   * placeholder and translations. It has to be wired after translations, which it reads directly.
   */
  private Provider<AndamanUserController> andamanUserControllerProvider;

  /**
   * Built from the amiDict, codeableConcept, dictFamily, guiDict, preference and unitSystem
   * providers. InOutFragment and the pre-init migration controller receive it.
   */
  private Provider<HiddenController> hiddenControllerProvider;

  /**
   * Built from the core logger, old unit system, preferences, identifier, serialization, unit
   * cache and user preferences. The unit cache and old unit system providers have to exist first.
   */
  private Provider<UnitSystemController> unitSystemControllerProvider;

  /**
   * Declared without a type argument. It is built from the core logger, UCUM and user-preference
   * providers, and it is only passed to UnitSystemController's factory.
   */
  private Provider unitCacheControllerProvider;

  /**
   * Factory with no inputs. OptInCallbackAsyncTask and OptOutExecutor share its single instance.
   */
  private Provider<AnyEndpointHttpClient> anyEndpointHttpClientProvider;

  /**
   * Combines the download and the two upload controllers with logging, mapping entries, codeable
   * concepts, the EventBus, notifications and preferences. Only UniqueSynchroTask receives it.
   */
  private Provider<EhrSynchroController> ehrSynchroControllerProvider;

  /**
   * Factory with no inputs, created before the HTTP services because each of them takes it.
   * Several screens and MainApplication receive the same instance.
   */
  private Provider<ServerConfig> serverConfigProvider;

  /**
   * Factory with no inputs. The EHR synchro controller and UniqueSynchroTask share its instance.
   */
  private Provider<EhrDownloadController> ehrDownloadControllerProvider;

  /**
   * Placeholder bound immediately after the merge-controller factory is created. That factory
   * takes this placeholder, and the mapping-entry controller in turn takes the merge-controller
   * provider.
   */
  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  /**
   * Single EventBus from AndroidModule. Every injected poster and subscriber gets this instance,
   * so events posted by one injected object reach subscribers registered by any other.
   */
  private Provider<EventBus> providesEventBusProvider;

  /**
   * Namespace DTO mapper from MapperModule. Only the namespace controller's factory takes it.
   */
  private Provider<AmiNamespaceDTOMapper> amiNamespaceDTOMapperProvider;

  /**
   * Built from the core logger, context service, device, preferences, registrar and
   * timed-tracked-entity providers. Only UniqueSynchroTask receives it.
   */
  private Provider<SynchroStatusController> synchroStatusControllerProvider;

  /**
   * Built from the core logger, context service, amiBase, device, preference and registrar
   * providers. It feeds only the context synchro controller.
   */
  private Provider<DeviceControlController> deviceControlControllerProvider;

  /**
   * Placeholder bound after the lazy-cache controller. The cache factory takes the lazy-cache
   * provider, and the mapping-entry, container and amiBase controllers take this one.
   */
  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * Placeholder bound right after synchro. The file-entry controller takes this placeholder, and
   * notification takes synchro, which takes file-entry.
   */
  private Provider<NotificationController> notificationControllerProvider;

  /**
   * Built from the core logger, the notification placeholder and translations. Many controllers
   * and fragments read it.
   */
  private Provider<FileEntryController> fileEntryControllerProvider;

  /**
   * Built from the Context, core logger, context service, dictFamily and ObjectMapper. Only
   * amiDict's factory and its members injector take it.
   */
  private Provider<AmiDictParserController> amiDictParserControllerProvider;

  /**
   * Created in initialize2 after the formula interpreter, because it takes that provider. Marker
   * helper and AmiBaseGraphFragment receive it.
   */
  private Provider<ValueCategoriesController> valueCategoriesControllerProvider;

  /**
   * Placeholder created just before the area controller, which takes it. It is bound after the
   * container controller.
   */
  private Provider<FilterController> filterControllerProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() builds a new ContactsImporterController through its
   * factory. The context synchro controller receives this provider; SectionFragment instead gets
   * an instance from getContactsImporterController.
   */
  private Provider<ContactsImporterController> contactsImporterControllerProvider;

  /**
   * Built from the core logger only. The merge controller, in/out entries, EhrDownloadHelper and
   * InOutEntryCreatorBase receive it.
   */
  private Provider<AdditionalInfoController> additionalInfoControllerProvider;

  /**
   * Built in initialize2 from eight ami and translation providers. The survey autofill controller
   * and both property comparators receive it, so it has to be wired before the autofill factory.
   */
  private Provider<PropertyFetcher> propertyFetcherProvider;

  /**
   * Built from preferences alone. CardSectionableFragment, SectionFragment, SectionFragmentCreator
   * and the pre-init migration receive it.
   */
  private Provider<ComparatorController> comparatorControllerProvider;

  /**
   * Built from ten providers, including the file-entry and in/out-history providers, which must
   * exist first. SynchroController's factory reads this field, so it is assigned just before
   * synchro is bound.
   */
  private Provider<InOutEntryController> inOutEntryControllerProvider;

  /**
   * Built from the core logger only. The notification controller, the activities and the Firebase
   * messaging service share it.
   */
  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  /**
   * Factory with no inputs. Many dictionary, layout and fragment objects share its single
   * instance.
   */
  private Provider<MarkerController> markerControllerProvider;

  /**
   * Built from the amiBase, datamodel AmiController, amiDict and translations providers. Only
   * SurveyFragment receives it.
   */
  private Provider<EmailController> emailControllerProvider;

  /**
   * Ami mapper from MapperModule. Only the pre-init migration controller receives it.
   */
  private Provider<AmiMapper> amiMapperProvider;

  /**
   * Placeholder bound after the container cache controller. Its delegate takes 14 providers,
   * including the mapping-entry, container and amiBase providers, which in turn take this one.
   */
  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  /**
   * Built in initialize2 from the core logger, mapping entries, context service, user,
   * preferences, serialization and the survey mapper. Fragments, helpers and the realm migration
   * read it.
   */
  private Provider<SurveyController> surveyControllerProvider;

  /**
   * Placeholder bound after the marker value replacer, which it takes. The timing controller takes
   * this placeholder.
   */
  private Provider<AlarmController> alarmControllerProvider;

  /**
   * Placeholder bound just before the container cache controller. The cache controller takes this
   * provider, and this controller's delegate takes amiBase and amiDict.
   */
  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  /**
   * Built from the core logger and the guiDict provider. It is wired only after guiDict has its
   * delegate, but it would work either way, since no get() runs during wiring.
   */
  private Provider<EhrContentController> ehrContentControllerProvider;

  /**
   * Factory with no inputs, shared by the EHR synchro controller and UniqueSynchroTask.
   */
  private Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider;

  /**
   * Factory with no inputs. Only the EHR synchro controller's factory receives it, so that factory
   * comes after it.
   */
  private Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider;

  /**
   * Built from the a7ItemDTO, device, core logger and ObjectMapper providers. Only
   * EhrDeviceUploadHelper receives it.
   */
  private Provider<EhrDeviceEnvelopeBuilder> ehrDeviceEnvelopeBuilderProvider;

  /**
   * Same four inputs as the device envelope builder. Only EhrRegistrarUploadHelper receives it.
   */
  private Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider;

  /**
   * Built from eleven providers. The upload helpers and EhrExportTaskV2 receive it.
   */
  private Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  /**
   * Placeholder created in initialize and bound in initialize2. Many factories wired in between,
   * including the identifier and translations providers, hold this placeholder rather than a
   * finished controller.
   */
  private Provider<RegistrarController> registrarControllerProvider;

  /**
   * One EHR service built like the context service, from the Context, core logger, ObjectMapper
   * and ServerConfig. Some receivers get it lazily through DoubleCheck.lazy.
   */
  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  /**
   * Built from the same four inputs as the other HTTP services. The partnership-scenario and
   * partner controllers, OptIn and OptOut helpers and PartnersFragment share it.
   */
  private Provider<PartnersService> partnersServiceProvider;

  /**
   * Same four inputs as the other services. Only the notification controller's factory receives
   * it.
   */
  private Provider<NotificationService> notificationServiceProvider;

  /**
   * Built from 15 providers, including the recaptcha controller, which must be wired first. The
   * login screens, the messaging service, UniqueSynchroTask and the dynamic link handler receive
   * it.
   */
  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  /**
   * Built from the core logger, marker and selection-list-item providers, so it is wired after
   * both of those.
   */
  private Provider<SelectionListController> selectionListControllerProvider;

  /**
   * Built from the marker controller alone. Several dialogs, fragments and AmiLayoutItem receive
   * it directly.
   */
  private Provider<SelectionListItemController> selectionListItemControllerProvider;

  /**
   * Built from twelve providers. Four of them are still placeholders at that point: amiBase,
   * amiDict, guiDict and tami.
   */
  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  /**
   * Declared without a type argument. It is passed to amiDict's factory and read through get()
   * inside the AmiDictController members injection.
   */
  private Provider amiDictPersistenceControllerProvider;

  /**
   * Placeholder bound once its parser and persistence controllers exist. The codeable concept
   * controller, created before that binding, holds this placeholder.
   */
  private Provider<GuiDictController> guiDictControllerProvider;

  /**
   * Built from the Context, core logger, context service, dictFamily and ObjectMapper. Only
   * guiDict's factory takes it.
   */
  private Provider<GuiDictParserController> guiDictParserControllerProvider;

  /**
   * Declared without a type argument. It is built from the core logger, amiDict, area, dictFamily
   * and serialization providers, and only guiDict's factory takes it.
   */
  private Provider guiDictPersistenceControllerProvider;

  /**
   * Built from the core logger, context service, device placeholder, device property and
   * preferences. Many dictionary controllers and the registrar take it.
   */
  private Provider<DictFamilyController> dictFamilyControllerProvider;

  /**
   * Declared without a type argument. It is built from the core logger, preferences and
   * serialization, and only the ami mapping controller's factory takes it.
   */
  private Provider amiMappingPersistenceControllerProvider;

  /**
   * Factory with no inputs. IEHRController and EhrDownloadHelper share it.
   */
  private Provider<A7ItemParsingController> a7ItemParsingControllerProvider;

  /**
   * Declared without a type argument. It is built from the amiDict, common logger, marker,
   * selection-list-item, tami and UCUM providers, and only UnitSystemController's factory takes
   * it.
   */
  private Provider oldUnitSystemControllerProvider;

  /**
   * Placeholder bound after the datamodel AmiController, which its delegate takes. The timing
   * controller, created earlier, holds this placeholder.
   */
  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  /**
   * Built from the core logger only. It is shared by the dictionary, language, translations, unit
   * system, survey and mapping persistence controllers.
   */
  private Provider<SerializationController> serializationControllerProvider;

  /**
   * Factory with no inputs. Only SectionFragment receives it.
   */
  private Provider<UserFilterController> userFilterControllerProvider;

  /**
   * Built from the amiRef, marker, marker value replacer, timing, translations and value
   * categories providers. It therefore comes after value categories in initialize2.
   */
  private Provider<MarkerHelper> markerHelperProvider;

  /**
   * Built from eight dictionary and unit providers. The visibility helper, value categories, data
   * aggregator and survey autofill providers all take it, so it is wired before them.
   */
  private Provider<FormulaInterpretor> formulaInterpretorProvider;

  /**
   * Built from the datamodel AmiController, amiDict and translations providers. Every injector
   * that uses the AndamanFragment base injector passes this same instance.
   */
  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Built from the amiDict, encoding, marker and tami providers. Encoding has to be created before
   * it in initialize2.
   */
  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  /**
   * Built from the core logger only. It is shared by DocumentPickerFragment, PatientClickListener
   * and PatientsFragment.
   */
  private Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  /**
   * Built from the core logger, identifier, user-preference mapper and context service. Any get()
   * on it also resolves the identifier, which needs the device and registrar bindings.
   */
  private Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Built from six providers: Context, context service, core logger, preferences, role and
   * serialization. Translations and the registrar take it.
   */
  private Provider<LanguageController> languageControllerProvider;

  /**
   * Built from 19 providers, many still placeholders when it is created. The amiRef placeholder is
   * bound only after this field exists, because amiRef's delegate takes timing.
   */
  private Provider<TimingController> timingControllerProvider;

  /**
   * Built from ten providers, including the demo iEHR chain and amiDict. The iEHR providers are
   * therefore created before it, and almost every UI injector hands out this singleton.
   */
  private Provider<TranslationsController> translationsControllerProvider;

  /**
   * Built from the amiBase, formula interpreter and unit system providers. Only
   * AmiBaseGraphFragment receives it.
   */
  private Provider<DataAggregatorController> dataAggregatorControllerProvider;

  /**
   * Created by AndroidModule from the Context and the caching OkHttpClient. The PDF controller
   * takes it, and InitActivity receives it directly.
   */
  private Provider<PdfCacheController> providesPdfCacheControllerProvider;

  /**
   * Created by AndroidModule from the Context, PDF cache and core logger. Web views, preview
   * layouts, report screens and the timeline share it.
   */
  private Provider<PdfController> providesPdfControllerProvider;

  /**
   * Built from the core logger only. Many controllers and the registrar take it.
   */
  private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  /**
   * Built from the core logger and translations. The unit cache, old unit system and formula
   * interpreter take it.
   */
  private Provider<UcumController> ucumControllerProvider;

  /**
   * Built from the Context, datamodel AmiController, namespace and identifier providers. Any get()
   * on it reaches the device and registrar placeholders through the identifier.
   */
  private Provider<QualifierController> qualifierControllerProvider;

  /**
   * Built from the common logger, not the core one. The web view client, InitActivity, the
   * notification adapter and the dynamic link handler share it.
   */
  private Provider<StoreController> storeControllerProvider;

  /**
   * Built from translations alone. Used by card, section and patient fragments.
   */
  private Provider<MenuController> menuControllerProvider;

  /**
   * Built from amiBase, container cache and the common logger. Only RecordFragment receives it.
   */
  private Provider<PictureController> pictureControllerProvider;

  /**
   * Created by AndroidModule from the translations provider. Only the bottom-sheet dialog
   * injectors hand out this type; fragments and dialogs get the TranslationsController instead.
   */
  private Provider<BasicTranslationController> providesBasicTranslationControllerProvider;

  /**
   * Survey mapper from MapperModule. Only the survey controller's factory takes it.
   */
  private Provider<SurveyMapper> surveyMapperProvider;

  /**
   * Created by TimeModule with the core logger. Only the timing controller's factory takes it.
   */
  private Provider<TimingCalculator> provideTimingCalculatorProvider;

  /**
   * Built from ten providers, including the property fetcher and the survey controller, which must
   * be wired first. Only SurveyFragment receives it.
   */
  private Provider<SurveyAutofillController> surveyAutofillControllerProvider;

  /**
   * Built from the banner mapper and the context service. The context synchro controller and
   * PatientsFragment receive it.
   */
  private Provider<BannerController> bannerControllerProvider;

  /**
   * Banner mapper from MapperModule. Only the banner controller's factory takes it.
   */
  private Provider<BannerMapper> bannerMapperProvider;

  /**
   * Built from the common logger and the iEHR controller. The demo controller, two fragments and
   * its inclusion in translations all rely on this one instance.
   */
  private Provider<IEhrPatientSummaryController> iEhrPatientSummaryControllerProvider;

  /**
   * Datamodel AmiContainerController, the type the injectors hand out. It is a placeholder until
   * bound after the rule controller, whose delegate takes this provider.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  /**
   * Field of type TimingMapper, filled from MapperModule's reminder mapper method. Only the timing
   * controller's factory takes it.
   */
  private Provider<TimingMapper> reminderMapperProvider;

  /**
   * Rule mapper from MapperModule. Only the rule controller's factory takes it.
   */
  private Provider<RuleMapper> ruleMapperProvider;

  /**
   * Placeholder bound right after the notification controller. Its delegate takes twelve
   * providers, including notification and the user controller, which itself was wired with this
   * placeholder.
   */
  private Provider<RuleController> ruleControllerProvider;

  /**
   * Factory with no inputs. Only AmiLayoutItem receives it.
   */
  private Provider<BodyController> bodyControllerProvider;

  /**
   * Built from the partners service, EHR service, core logger, ObjectMapper, synchro and
   * translations providers. The scenario tasks and fragment share it.
   */
  private Provider<PartnershipScenarioController> partnershipScenarioControllerProvider;

  /**
   * A7 item DTO mapper from MapperModule. The iEHR controller, the a7ItemDTO controller and
   * SurveyFragment share it.
   */
  private Provider<A7ItemDTOMapper> a7itemDTOMapperProvider;

  /**
   * Created by AndroidModule with no other inputs. AmiBaseDetailsFragment and SurveyFragment
   * receive the same instance.
   */
  private Provider<KeyboardVisibilityEvent> providesKeyboardVisibilityEventProvider;

  /**
   * Built from eleven providers. Only InitA7Task receives it, alongside the pre-init and database
   * migrations.
   */
  private Provider<PostInitMigrationController> postInitMigrationControllerProvider;

  /**
   * Built from 19 providers, including Google Fit, hidden and comparator controllers, which
   * initialize2 creates before it.
   */
  private Provider<PreInitMigrationController> preInitMigrationControllerProvider;

  /**
   * Built from the core logger, preferences and Context. Only InitA7Task receives it.
   */
  private Provider<DatabaseMigrationController> databaseMigrationControllerProvider;

  /**
   * Built from the file-entry, in/out-entry, core logger, role and translations providers. The
   * dynamic link handler and MainActivity take it.
   */
  private Provider<FileHandler> fileHandlerProvider;

  /**
   * Built from seven providers. Preview layouts, fragments and the view builder share it.
   */
  private Provider<DocumentController> documentControllerProvider;

  /**
   * Built from 16 providers, including zendeskControllerProvider, which must exist first.
   * HelpFragment, InOutEntryDetailsFragment and RecordFragment receive it.
   */
  private Provider<DebugInfoController> debugInfoControllerProvider;

  /**
   * Built from 14 providers, including the SEHR MD2D and patient controllers. Almost all of its
   * inputs are placeholders at the point it is wired.
   */
  private Provider<IEHRController> iEHRControllerProvider;

  /**
   * Built from the container, preference, patient summary, iEHR and common logger providers.
   * Translations takes it, so it is created before translations.
   */
  private Provider<DemoIEHRController> demoIEHRControllerProvider;

  /**
   * Built from the amiBase, datamodel AmiController, amiDict, core logger and tami providers. Many
   * fragments, dialogs and the layout item factory take it.
   */
  private Provider<EncodingController> encodingControllerProvider;

  /**
   * Built from seven providers. Only the context synchro controller's factory takes it.
   */
  private Provider<CotController> cotControllerProvider;

  /**
   * This FhirModule is the imported com.mirovan.fhir.v4.FhirModule, the object being supplied.
   * The constructor's fhirModuleParam is a different class from the config.dagger.module package.
   */
  private Provider<FhirModule> provideFhirModuleProvider;

  /**
   * Created by SehrModule with no other inputs. Only the patient controller's factory takes it.
   */
  private Provider<MR2DController> provideMR2DControllerProvider;

  /**
   * Built from the MD2D provider alone. Only IEHRConnectionViewModel receives it.
   */
  private Provider<ConsentController> consentControllerProvider;

  /**
   * Created by SehrModule from the Bluetooth service. IEHRController, the consent and
   * care-provider controllers and the connection view model all share this one instance.
   */
  private Provider<MD2DController> provideMD2DControllerProvider;

  /**
   * Created by SehrModule from the MR2D controller. Only IEHRController's factory takes it.
   */
  private Provider<PatientController> providePatientControllerProvider;

  /**
   * Built from the MD2D provider alone. Only IEHRConnectionViewModel receives it.
   */
  private Provider<HealthCareProviderController> healthCareProviderControllerProvider;

  /**
   * Built from the amiBase, amiRef and core logger providers. Only the timing controller's factory
   * takes it.
   */
  private Provider<MedicationController> medicationControllerProvider;

  /**
   * Built from the Context only. The device controller takes this provider, and RSAManager gets it
   * through DoubleCheck.lazy.
   */
  private Provider<CryptoController> cryptoControllerProvider;

  /**
   * Built from the partners service and the core logger. GetPartnersAsyncTask, the partners grid
   * element and the view builder share it.
   */
  private Provider<PartnerController> partnerControllerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() would build a new merge controller. Its only
   * consumer is the mapping-entry factory. Injected objects get merge controllers from
   * getAmiContainerMergeController instead.
   */
  private Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  /**
   * User-preference mapper from MapperModule. Only the user preference controller's factory takes
   * it.
   */
  private Provider<UserPrefMapper> userPrefMapperProvider;

  /**
   * Created by SehrModule with no other inputs. Only the MD2D controller's factory takes it.
   */
  private Provider<BluetoothService> provideBluetoothServiceProvider;

  /**
   * Declared without a type argument. It is built from nine providers and is only passed to the
   * Google Fit controller's factory.
   */
  private Provider googleFitImportInserterProvider;

  /**
   * Built from the core logger, preferences, EventBus, its import inserter and translations. Seven
   * places receive it, including UniqueSynchroTask and the pre-init migration.
   */
  private Provider<GoogleFitController> googleFitControllerProvider;

  /**
   * Built from the formula interpreter and the marker controller. AmiBaseDetailsCreator and
   * SurveyFragment receive it.
   */
  private Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  /**
   * Built from 17 providers, including the file handler, store, survey and login controllers, all
   * of which initialize2 creates first.
   */
  private Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  /**
   * Factory with no inputs, created early in initialize2 because almost every fragment injector
   * reads it.
   */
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

    // initialize must run first because it assigns the provider fields that initialize2's
    // factories read. It also creates the device and registrar placeholders that only initialize2
    // binds.
    initialize(androidModuleParam, fhirModuleParam, mapperModuleParam, networkModuleParam, sehrModuleParam, timeModuleParam);
    // After this call, every DelegateFactory placeholder has its delegate, so get() on any
    // provider can succeed once the constructor returns.
    initialize2(androidModuleParam, fhirModuleParam, mapperModuleParam, networkModuleParam, sehrModuleParam, timeModuleParam);

  }

  /**
   * Returns a fresh Builder each time. Nothing is shared between builders, so each build() call
   * produces a separate graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new merge controller on every call with newInstance(), then fills its fields from the
   * shared providers. Each caller gets its own controller, while the controllers inside it are the
   * shared singletons.
   */
  private AmiContainerMergeController getAmiContainerMergeController() {
    return injectAmiContainerMergeController(AmiContainerMergeController_Factory.newInstance());
  }

  /**
   * Constructs the realm migration controller with the core logger, preferences and Context as
   * constructor arguments, then sets three more fields through members injection. A new instance
   * is made on each call.
   */
  private RealmDatabaseMigrationController getRealmDatabaseMigrationController() {
    return injectRealmDatabaseMigrationController(RealmDatabaseMigrationController_Factory.newInstance(providesCoreLoggerProvider.get(),
        preferenceControllerProvider.get(), providesContextProvider.get()));
  }

  /**
   * Builds a new importer with newInstance() and then injects its fields. This path is separate
   * from contactsImporterControllerProvider, which uses the factory's create method with
   * constructor providers.
   */
  private ContactsImporterController getContactsImporterController() {
    return injectContactsImporterController(ContactsImporterController_Factory.newInstance());
  }

  // Builds the provider graph. Providers that take part in dependency cycles start as
  // DelegateFactory placeholders and get their real provider once its inputs exist.
  private void initialize(final AndroidModule androidModuleParam,
      final com.mirovan.android.config.dagger.module.FhirModule fhirModuleParam,
      final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
      final SehrModule sehrModuleParam, final TimeModule timeModuleParam) {
    // Wrapping in DoubleCheck makes get() create the Context at most once, even under concurrent
    // calls, and return that same object afterwards.
    this.providesContextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(androidModuleParam));
    // The common logger needs the Context provider assigned just above; swapping these two lines
    // would hand the logger factory a null field.
    this.providesLoggerProvider = DoubleCheck.provider(AndroidModule_ProvidesLoggerFactory.create(androidModuleParam, providesContextProvider));
    // The core logger is derived from the common-logger provider, so both loggers come from one
    // chain. Resolving the core one builds the common one first.
    this.providesCoreLoggerProvider = DoubleCheck.provider(AndroidModule_ProvidesCoreLoggerFactory.create(androidModuleParam, providesLoggerProvider));
    this.providesObjectMapperProvider = DoubleCheck.provider(NetworkModule_ProvidesObjectMapperFactory.create(networkModuleParam));
    // Created before the context, EHR, notification and partners services, since each of those
    // takes this provider.
    this.serverConfigProvider = DoubleCheck.provider(ServerConfig_Factory.create());
    // The context service and the EHR service on the next line are wired with the same four inputs
    // but are separate singletons.
    this.andamanContextServiceProvider = DoubleCheck.provider(AndamanContextService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    this.andamanEhrServiceProvider = DoubleCheck.provider(AndamanEhrService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    // Created here because the device controller, bound in initialize2, takes this provider.
    this.cryptoControllerProvider = DoubleCheck.provider(CryptoController_Factory.create(providesContextProvider));
    // The placeholder is held both in this typed local and in the field. They are the same object,
    // and initialize2 binds it through the field. If the field were reassigned before that, the
    // static setDelegate call would no longer reach a DelegateFactory.
    DelegateFactory<DeviceController> deviceControllerDelegateFactory = new DelegateFactory<>();
    this.deviceControllerProvider = deviceControllerDelegateFactory;
    // Receives the device placeholder, not a finished device controller. The device delegate bound
    // later takes this provider back.
    this.devicePropertyControllerProvider = DoubleCheck.provider(DevicePropertyController_Factory.create(providesCoreLoggerProvider, deviceControllerProvider));
    this.preferenceControllerProvider = DoubleCheck.provider(PreferenceController_Factory.create(providesContextProvider, providesCoreLoggerProvider));
    // Wired with the device placeholder and the device-property provider created just above. It
    // must therefore follow that line.
    this.dictFamilyControllerProvider = DoubleCheck.provider(DictFamilyController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, devicePropertyControllerProvider, preferenceControllerProvider));
    this.providesEventBusProvider = DoubleCheck.provider(AndroidModule_ProvidesEventBusFactory.create(androidModuleParam));
    this.a7itemDTOMapperProvider = DoubleCheck.provider(MapperModule_A7itemDTOMapperFactory.create(mapperModuleParam));
    // Bare placeholder assigned straight to the field. It is bound at the very end of initialize,
    // after every provider its delegate needs exists.
    this.amiBaseControllerProvider = new DelegateFactory<>();
    // The parser has to exist before amiDict's delegate is bound, because that factory reads this
    // field.
    this.amiDictParserControllerProvider = DoubleCheck.provider(AmiDictParserController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanContextServiceProvider, dictFamilyControllerProvider, providesObjectMapperProvider));
    this.markerControllerProvider = DoubleCheck.provider(MarkerController_Factory.create());
    // Needs the marker controller from the previous line; both are plain singletons outside any
    // cycle.
    this.selectionListItemControllerProvider = DoubleCheck.provider(SelectionListItemController_Factory.create(markerControllerProvider));
    this.selectionListControllerProvider = DoubleCheck.provider(SelectionListController_Factory.create(providesCoreLoggerProvider, markerControllerProvider, selectionListItemControllerProvider));
    this.serializationControllerProvider = DoubleCheck.provider(SerializationController_Factory.create(providesCoreLoggerProvider));
    // Four placeholders are created together here, for amiDict, the container cache, the lazy
    // cache and a7ItemDTO. The providers wired next take them and do not need their delegates yet.
    this.amiDictControllerProvider = new DelegateFactory<>();
    this.amiContainerCacheControllerProvider = new DelegateFactory<>();
    // The library container controller needs no inputs. It is created now so the datamodel
    // container delegate can take it later.
    this.amiContainerControllerProvider = DoubleCheck.provider(AmiContainerController_Factory.create());
    this.amiContainerLazyCacheControllerProvider = new DelegateFactory<>();
    this.a7ItemDTOControllerProvider = new DelegateFactory<>();
    this.amiContainerControllerProvider2 = new DelegateFactory<>();
    this.additionalInfoControllerProvider = DoubleCheck.provider(AdditionalInfoController_Factory.create(providesCoreLoggerProvider));
    // Placeholder for mapping entries. It is bound a few steps later, once the merge factory that
    // takes it has been created.
    this.amiContainerMappingEntryControllerProvider = new DelegateFactory<>();
    // Same local-plus-field arrangement as the device placeholder. The registrar delegate is bound
    // only in initialize2.
    DelegateFactory<RegistrarController> registrarControllerDelegateFactory = new DelegateFactory<>();
    this.registrarControllerProvider = registrarControllerDelegateFactory;
    // The identifier controller is wired with the device and registrar placeholders. Resolving it
    // therefore needs both initialize2 bindings, which are done before the constructor returns.
    this.providesIdentifierControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesIdentifierControllerFactory.create(androidModuleParam, deviceControllerProvider, registrarControllerProvider));
    // Left unscoped: the mapping-entry controller holds a provider that yields a new merge
    // controller on each get() it makes.
    this.amiContainerMergeControllerProvider = AmiContainerMergeController_Factory.create(providesCoreLoggerProvider, additionalInfoControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, providesIdentifierControllerProvider);
    // Binds mapping entries only after the merge factory exists, since its delegate takes that
    // merge provider. The a7ItemDTO, cache and container placeholders it names are still unbound
    // here; that does not matter, because no get() runs during wiring.
    DelegateFactory.setDelegate(amiContainerMappingEntryControllerProvider, DoubleCheck.provider(AmiContainerMappingEntryController_Factory.create(providesCoreLoggerProvider, andamanEhrServiceProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMergeControllerProvider, deviceControllerProvider, preferenceControllerProvider)));
    this.ruleMapperProvider = DoubleCheck.provider(MapperModule_RuleMapperFactory.create(mapperModuleParam));
    this.timedTrackedEntityControllerProvider = DoubleCheck.provider(TimedTrackedEntityController_Factory.create(providesCoreLoggerProvider));
    // Placeholder for the rule controller. The user controller, created further down, takes it
    // before its delegate is bound.
    this.ruleControllerProvider = new DelegateFactory<>();
    this.roleControllerProvider = DoubleCheck.provider(RoleController_Factory.create(providesCoreLoggerProvider));
    // Language needs role and serialization, both assigned above, which is why role is created on
    // the line before.
    this.languageControllerProvider = DoubleCheck.provider(LanguageController_Factory.create(providesContextProvider, andamanContextServiceProvider, providesCoreLoggerProvider, preferenceControllerProvider, roleControllerProvider, serializationControllerProvider));
    this.a7ItemParsingControllerProvider = DoubleCheck.provider(A7ItemParsingController_Factory.create());
    // Reads the config-package module passed to the constructor and yields the fhir.v4 FhirModule
    // object that IEHRController takes.
    this.provideFhirModuleProvider = DoubleCheck.provider(FhirModule_ProvideFhirModuleFactory.create(fhirModuleParam));
    this.provideBluetoothServiceProvider = DoubleCheck.provider(SehrModule_ProvideBluetoothServiceFactory.create(sehrModuleParam));
    // The MD2D controller depends on the Bluetooth service from the line above. The consent and
    // care-provider controllers in initialize2 take this same provider.
    this.provideMD2DControllerProvider = DoubleCheck.provider(SehrModule_ProvideMD2DControllerFactory.create(sehrModuleParam, provideBluetoothServiceProvider));
    this.provideMR2DControllerProvider = DoubleCheck.provider(SehrModule_ProvideMR2DControllerFactory.create(sehrModuleParam));
    // The patient controller needs the MR2D controller from the previous line.
    this.providePatientControllerProvider = DoubleCheck.provider(SehrModule_ProvidePatientControllerFactory.create(sehrModuleParam, provideMR2DControllerProvider));
    // IEHRController takes 14 providers. Most of the ami ones are still placeholders, and the SEHR
    // providers just above must be assigned first, since this line reads those fields.
    this.iEHRControllerProvider = DoubleCheck.provider(IEHRController_Factory.create(a7ItemParsingControllerProvider, a7itemDTOMapperProvider, amiContainerControllerProvider2, amiContainerCacheControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, deviceControllerProvider, provideFhirModuleProvider, providesCoreLoggerProvider, providesIdentifierControllerProvider, provideMD2DControllerProvider, providePatientControllerProvider, registrarControllerProvider));
    // Wired with the common logger rather than the core one, as are the demo controller on the
    // next line and several others.
    this.iEhrPatientSummaryControllerProvider = DoubleCheck.provider(IEhrPatientSummaryController_Factory.create(providesLoggerProvider, iEHRControllerProvider));
    this.demoIEHRControllerProvider = DoubleCheck.provider(DemoIEHRController_Factory.create(amiContainerControllerProvider2, preferenceControllerProvider, iEhrPatientSummaryControllerProvider, iEHRControllerProvider, providesLoggerProvider));
    // Translations takes the demo iEHR controller and amiDict. The whole SEHR and iEHR chain is
    // therefore created before it, and anything wired with translations comes after this line.
    this.translationsControllerProvider = DoubleCheck.provider(TranslationsController_Factory.create(providesContextProvider, providesCoreLoggerProvider, languageControllerProvider, preferenceControllerProvider, registrarControllerProvider, roleControllerProvider, serializationControllerProvider, demoIEHRControllerProvider, andamanContextServiceProvider, amiDictControllerProvider));
    // The user controller reads translationsControllerProvider, so it must follow the translations
    // line. It receives the rule placeholder, which is bound later.
    this.andamanUserControllerProvider = DoubleCheck.provider(AndamanUserController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, providesIdentifierControllerProvider, ruleControllerProvider, translationsControllerProvider));
    // GuiDict and tami placeholders are created here because the codeable concept controller and
    // the old unit system controller below take them.
    this.guiDictControllerProvider = new DelegateFactory<>();
    this.tamiControllerProvider = new DelegateFactory<>();
    this.ucumControllerProvider = DoubleCheck.provider(UcumController_Factory.create(providesCoreLoggerProvider, translationsControllerProvider));
    // Old unit system takes the UCUM provider created on the previous line, plus the still-unbound
    // amiDict and tami placeholders.
    this.oldUnitSystemControllerProvider = DoubleCheck.provider(OldUnitSystemController_Factory.create(amiDictControllerProvider, providesLoggerProvider, markerControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, ucumControllerProvider));
    this.userPrefMapperProvider = DoubleCheck.provider(MapperModule_UserPrefMapperFactory.create(mapperModuleParam));
    this.userPrefControllerProvider = DoubleCheck.provider(UserPrefController_Factory.create(providesCoreLoggerProvider, providesIdentifierControllerProvider, userPrefMapperProvider, andamanContextServiceProvider));
    // The unit cache needs UCUM and user preferences, so it sits after both. The unit system on
    // the next line takes all three.
    this.unitCacheControllerProvider = DoubleCheck.provider(UnitCacheController_Factory.create(providesCoreLoggerProvider, ucumControllerProvider, userPrefControllerProvider));
    this.unitSystemControllerProvider = DoubleCheck.provider(UnitSystemController_Factory.create(providesCoreLoggerProvider, oldUnitSystemControllerProvider, preferenceControllerProvider, providesIdentifierControllerProvider, serializationControllerProvider, unitCacheControllerProvider, userPrefControllerProvider));
    // The codeable concept controller receives four placeholders (amiBase, amiDict, guiDict, tami)
    // along with finished singletons. It must come after the unit system line it reads.
    this.codeableConceptControllerProvider = DoubleCheck.provider(CodeableConceptController_Factory.create(providesContextProvider, andamanContextServiceProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiDictControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider));
    this.guiDictParserControllerProvider = DoubleCheck.provider(GuiDictParserController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanContextServiceProvider, dictFamilyControllerProvider, providesObjectMapperProvider));
    // Placeholder created just before the area controller, which is the first to take it. It is
    // bound after the datamodel container controller.
    this.filterControllerProvider = new DelegateFactory<>();
    this.areaControllerProvider = DoubleCheck.provider(AreaController_Factory.create(filterControllerProvider, providesCoreLoggerProvider, markerControllerProvider));
    // GuiDict persistence takes the area controller created on the line above, so the two lines
    // cannot swap.
    this.guiDictPersistenceControllerProvider = DoubleCheck.provider(GuiDictPersistenceController_Factory.create(providesCoreLoggerProvider, amiDictControllerProvider, areaControllerProvider, dictFamilyControllerProvider, serializationControllerProvider));
    // Binds guiDict once its parser and persistence exist. The codeable concept controller created
    // earlier still holds the same placeholder object, which now forwards to this delegate.
    DelegateFactory.setDelegate(guiDictControllerProvider, DoubleCheck.provider(GuiDictController_Factory.create(providesCoreLoggerProvider, amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, guiDictParserControllerProvider, guiDictPersistenceControllerProvider, markerControllerProvider)));
    // Reads the guiDict field, which is the bound placeholder. The rule, amiDict and post-init
    // providers take this controller later.
    this.ehrContentControllerProvider = DoubleCheck.provider(EhrContentController_Factory.create(providesCoreLoggerProvider, guiDictControllerProvider));
    // Library AmiController with only the timed-tracked-entity provider. The datamodel
    // AmiController delegate below takes this one as an input.
    this.amiControllerProvider = DoubleCheck.provider(AmiController_Factory.create(timedTrackedEntityControllerProvider));
    this.amiControllerProvider2 = new DelegateFactory<>();
    this.amiNamespaceDTOMapperProvider = DoubleCheck.provider(MapperModule_AmiNamespaceDTOMapperFactory.create(mapperModuleParam));
    this.amiNamespaceControllerProvider = DoubleCheck.provider(AmiNamespaceController_Factory.create(providesLoggerProvider, amiNamespaceDTOMapperProvider));
    // Three more placeholders (alarm, amiRef, marker value replacer) are needed because the timing
    // controller takes all three and each of their delegates, directly or through another, takes
    // timing.
    this.alarmControllerProvider = new DelegateFactory<>();
    this.amiRefControllerProvider = new DelegateFactory<>();
    this.markerValueReplacerProvider = new DelegateFactory<>();
    // Medication takes the amiRef placeholder created two lines above. The timing controller then
    // takes medication.
    this.medicationControllerProvider = DoubleCheck.provider(MedicationController_Factory.create(amiBaseControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider));
    this.provideTimingCalculatorProvider = DoubleCheck.provider(TimeModule_ProvideTimingCalculatorFactory.create(timeModuleParam, providesCoreLoggerProvider));
    this.reminderMapperProvider = DoubleCheck.provider(MapperModule_ReminderMapperFactory.create(mapperModuleParam));
    // Timing takes 19 providers. The amiRef, datamodel AmiController, marker value replacer and
    // alarm delegates are bound only after this, because each of them reaches timing.
    this.timingControllerProvider = DoubleCheck.provider(TimingController_Factory.create(providesCoreLoggerProvider, alarmControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiRefControllerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, guiDictControllerProvider, markerControllerProvider, markerValueReplacerProvider, medicationControllerProvider, timedTrackedEntityControllerProvider, provideTimingCalculatorProvider, reminderMapperProvider, translationsControllerProvider));
    // amiRef's delegate takes timing, which was assigned on the previous line.
    DelegateFactory.setDelegate(amiRefControllerProvider, DoubleCheck.provider(AmiRefController_Factory.create(providesContextProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiControllerProvider2, amiNamespaceControllerProvider, providesIdentifierControllerProvider, timingControllerProvider)));
    // Datamodel AmiController delegate. It takes the library AmiController and the amiRef
    // placeholder just bound.
    DelegateFactory.setDelegate(amiControllerProvider2, DoubleCheck.provider(com.mirovan.android.datamodel.controllers.AmiController_Factory.create(providesContextProvider, amiBaseControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, providesIdentifierControllerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider)));
    // The marker value replacer takes the datamodel AmiController and amiRef, both bound on the
    // lines above.
    DelegateFactory.setDelegate(markerValueReplacerProvider, DoubleCheck.provider(MarkerValueReplacer_Factory.create(amiControllerProvider2, amiBaseControllerProvider, amiDictControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider, translationsControllerProvider)));
    // Alarm takes the marker value replacer just bound. The timing controller already held this
    // placeholder.
    DelegateFactory.setDelegate(alarmControllerProvider, DoubleCheck.provider(AlarmController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerControllerProvider2, markerControllerProvider, markerValueReplacerProvider, translationsControllerProvider)));
    this.notificationPropertyControllerProvider = DoubleCheck.provider(NotificationPropertyController_Factory.create(providesCoreLoggerProvider));
    // The notification service is wired here so the notification controller delegate can take it a
    // few lines below.
    this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    // The synchro placeholder must exist before the background synchro controller, which takes it
    // on the next line.
    this.synchroControllerProvider = new DelegateFactory<>();
    this.backgroundSynchroControllerProvider = DoubleCheck.provider(BackgroundSynchroController_Factory.create(synchroControllerProvider, providesEventBusProvider));
    this.notificationControllerProvider = new DelegateFactory<>();
    // File entry takes the notification placeholder. The notification delegate, which reaches file
    // entry through synchro, is bound only later.
    this.fileEntryControllerProvider = DoubleCheck.provider(FileEntryController_Factory.create(providesCoreLoggerProvider, notificationControllerProvider, translationsControllerProvider));
    // Qualifier takes the datamodel AmiController, now bound, and the identifier provider, whose
    // device and registrar placeholders are still open.
    this.qualifierControllerProvider = DoubleCheck.provider(QualifierController_Factory.create(providesContextProvider, amiControllerProvider2, amiNamespaceControllerProvider, providesIdentifierControllerProvider));
    this.inOutEntryHistoryControllerProvider = DoubleCheck.provider(InOutEntryHistoryController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiControllerProvider2, amiRefControllerProvider, qualifierControllerProvider, roleControllerProvider, translationsControllerProvider));
    // In/out entries need file entry and in/out history, so they come after both.
    // SynchroController's factory then reads this field.
    this.inOutEntryControllerProvider = DoubleCheck.provider(InOutEntryController_Factory.create(providesCoreLoggerProvider, additionalInfoControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, andamanUserControllerProvider, deviceControllerProvider, fileEntryControllerProvider, inOutEntryHistoryControllerProvider, registrarControllerProvider, translationsControllerProvider));
    // Binds synchro once background synchro, file entry and in/out entries exist. Background
    // synchro, created earlier, already forwards to this delegate.
    DelegateFactory.setDelegate(synchroControllerProvider, DoubleCheck.provider(SynchroController_Factory.create(providesCoreLoggerProvider, andamanEhrServiceProvider, backgroundSynchroControllerProvider, providesContextProvider, deviceControllerProvider, providesEventBusProvider, fileEntryControllerProvider, inOutEntryControllerProvider, preferenceControllerProvider, timingControllerProvider, translationsControllerProvider)));
    // Binds notification after synchro, since its delegate takes synchro. File entry, created
    // earlier with this placeholder, now reaches the real controller.
    DelegateFactory.setDelegate(notificationControllerProvider, DoubleCheck.provider(NotificationController_Factory.create(providesCoreLoggerProvider, providesContextProvider, alarmControllerProvider, andamanUserControllerProvider, deviceControllerProvider, providesEventBusProvider, notificationPropertyControllerProvider, notificationServiceProvider, synchroControllerProvider, translationsControllerProvider, preferenceControllerProvider)));
    // Rule delegate takes twelve providers, including notification and the user controller. The
    // user controller already held the rule placeholder from the start.
    DelegateFactory.setDelegate(ruleControllerProvider, DoubleCheck.provider(RuleController_Factory.create(providesCoreLoggerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, providesIdentifierControllerProvider, ruleMapperProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, andamanUserControllerProvider, andamanEhrServiceProvider, ehrContentControllerProvider, notificationControllerProvider)));
    // Binds the datamodel container controller. It takes the library container controller and the
    // rule controller, both of which now have values.
    DelegateFactory.setDelegate(amiContainerControllerProvider2, DoubleCheck.provider(com.mirovan.android.datamodel.controllers.AmiContainerController_Factory.create(providesContextProvider, andamanEhrServiceProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, providesIdentifierControllerProvider, ruleControllerProvider)));
    // Filter and tami, on the next line, take each other. Both are bound here one after the other,
    // and any prior holder of either placeholder now forwards to them.
    DelegateFactory.setDelegate(filterControllerProvider, DoubleCheck.provider(FilterController_Factory.create(providesCoreLoggerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, markerControllerProvider, tamiControllerProvider)));
    DelegateFactory.setDelegate(tamiControllerProvider, DoubleCheck.provider(TamiController_Factory.create(amiDictControllerProvider, filterControllerProvider, providesCoreLoggerProvider, markerControllerProvider, unitSystemControllerProvider)));
    // AmiDict persistence takes tami and the unit system. It has to be assigned before the amiDict
    // binding on the next line reads it.
    this.amiDictPersistenceControllerProvider = DoubleCheck.provider(AmiDictPersistenceController_Factory.create(providesCoreLoggerProvider, dictFamilyControllerProvider, selectionListControllerProvider, serializationControllerProvider, tamiControllerProvider, unitSystemControllerProvider));
    // AmiDict delegate takes 19 providers. The parser and persistence fields must already be
    // assigned; the others can still be placeholders.
    DelegateFactory.setDelegate(amiDictControllerProvider, DoubleCheck.provider(AmiDictController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiDictParserControllerProvider, amiDictPersistenceControllerProvider, amiRefControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, ehrContentControllerProvider, filterControllerProvider, guiDictControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider, selectionListControllerProvider, selectionListItemControllerProvider, tamiControllerProvider, translationsControllerProvider, unitSystemControllerProvider, userPrefControllerProvider)));
    // The lazy cache is bound before the container cache because the container cache delegate
    // takes the lazy-cache provider.
    DelegateFactory.setDelegate(amiContainerLazyCacheControllerProvider, DoubleCheck.provider(AmiContainerLazyCacheController_Factory.create(amiBaseControllerProvider, amiDictControllerProvider, codeableConceptControllerProvider, providesCoreLoggerProvider, preferenceControllerProvider, tamiControllerProvider)));
    DelegateFactory.setDelegate(amiContainerCacheControllerProvider, DoubleCheck.provider(AmiContainerCacheController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider)));
    // Binds a7ItemDTO last among the container group, after the cache, container and mapping-entry
    // providers it takes.
    DelegateFactory.setDelegate(a7ItemDTOControllerProvider, DoubleCheck.provider(A7ItemDTOController_Factory.create(providesCoreLoggerProvider, a7itemDTOMapperProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, deviceControllerProvider, fileEntryControllerProvider, providesCoreLoggerProvider, qualifierControllerProvider, registrarControllerProvider)));
    // The library AmiRefController is a plain singleton created just before amiBase, the only
    // factory that takes it.
    this.amiRefControllerProvider2 = DoubleCheck.provider(com.mirovan.android.library.datamodel.controllers.AmiRefController_Factory.create(providesCoreLoggerProvider, timedTrackedEntityControllerProvider));
    // Binds amiBase with 21 providers. After this, the only unbound placeholders left are the
    // device and registrar providers, which initialize2 handles first.
    DelegateFactory.setDelegate(amiBaseControllerProvider, DoubleCheck.provider(AmiBaseController_Factory.create(providesContextProvider, a7ItemDTOControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiNamespaceControllerProvider, amiRefControllerProvider, amiRefControllerProvider2, fileEntryControllerProvider, providesIdentifierControllerProvider, markerControllerProvider, notificationControllerProvider, preferenceControllerProvider, qualifierControllerProvider, tamiControllerProvider, timingControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, unitSystemControllerProvider)));
  }

  private void initialize2(final AndroidModule androidModuleParam,
      final com.mirovan.android.config.dagger.module.FhirModule fhirModuleParam,
      final MapperModule mapperModuleParam, final NetworkModule networkModuleParam,
      final SehrModule sehrModuleParam, final TimeModule timeModuleParam) {
    // The registrar and device controllers depend on each other, so their delegates are bound here
    DelegateFactory.setDelegate(registrarControllerProvider, DoubleCheck.provider(RegistrarController_Factory.create(providesContextProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, deviceControllerProvider, devicePropertyControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, guiDictControllerProvider, languageControllerProvider, preferenceControllerProvider, roleControllerProvider, timedTrackedEntityControllerProvider, andamanContextServiceProvider)));
    // Device delegate. It takes crypto, dictFamily, device-property, preference and registrar
    // providers, all created in initialize. This completes the binding of every placeholder.
    DelegateFactory.setDelegate(deviceControllerProvider, DoubleCheck.provider(DeviceController_Factory.create(providesCoreLoggerProvider, providesContextProvider, andamanContextServiceProvider, andamanEhrServiceProvider, cryptoControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, providesEventBusProvider, preferenceControllerProvider, registrarControllerProvider)));
    // The helper is created right after the device and registrar bindings. Those are not needed
    // for wiring, but they are needed when the helper is first resolved.
    this.providesHttpClientHelperProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientHelperFactory.create(networkModuleParam, providesContextProvider, deviceControllerProvider, devicePropertyControllerProvider, preferenceControllerProvider, registrarControllerProvider));
    // One interceptor instance feeds the plain client on this method's next lines, the caching
    // client and the Glide client.
    this.chuckInterceptorProvider = DoubleCheck.provider(NetworkModule_ChuckInterceptorFactory.create(networkModuleParam, providesContextProvider));
    this.firebaseInterceptorProvider = DoubleCheck.provider(FirebaseInterceptor_Factory.create(providesCoreLoggerProvider));
    // Plain client inputs: Context, interceptor, core logger and Firebase interceptor. The caching
    // client below is wired with the same four.
    this.providesHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientFactory.create(networkModuleParam, providesContextProvider, chuckInterceptorProvider, providesCoreLoggerProvider, firebaseInterceptorProvider));
    // The care-provider and consent controllers on the next line both take the MD2D provider
    // created in initialize. All three share one MD2D instance.
    this.healthCareProviderControllerProvider = DoubleCheck.provider(HealthCareProviderController_Factory.create(provideMD2DControllerProvider));
    this.consentControllerProvider = DoubleCheck.provider(ConsentController_Factory.create(provideMD2DControllerProvider));
    // Wraps the translations provider through AndroidModule. It is kept separate from
    // translationsControllerProvider and used only by bottom-sheet dialogs.
    this.providesBasicTranslationControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesBasicTranslationControllerFactory.create(androidModuleParam, translationsControllerProvider));
    // Showcase has no inputs. It is created early because the many fragment injectors below read
    // it.
    this.showcaseControllerProvider = DoubleCheck.provider(ShowcaseController_Factory.create());
    // ViewsCreator reads the datamodel AmiController and amiDict providers, both bound in
    // initialize.
    this.viewsCreatorProvider = DoubleCheck.provider(ViewsCreator_Factory.create(amiControllerProvider2, amiDictControllerProvider, translationsControllerProvider));
    this.documentControllerProvider = DoubleCheck.provider(DocumentController_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, dictFamilyControllerProvider, fileEntryControllerProvider, guiDictControllerProvider));
    // Encoding has to exist before the layout item factory, which is the next line that reads it.
    this.encodingControllerProvider = DoubleCheck.provider(EncodingController_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, providesCoreLoggerProvider, tamiControllerProvider));
    this.providesKeyboardVisibilityEventProvider = DoubleCheck.provider(AndroidModule_ProvidesKeyboardVisibilityEventFactory.create(androidModuleParam));
    // The layout item factory needs encoding from two lines above. The card, section, survey and
    // overview injectors hand it out.
    this.amiLayoutItemFactoryProvider = DoubleCheck.provider(AmiLayoutItemFactory_Factory.create(amiDictControllerProvider, encodingControllerProvider, markerControllerProvider, tamiControllerProvider));
    // The formula interpreter feeds the visibility helper, value categories, data aggregator and
    // survey autofill providers, so it precedes them all.
    this.formulaInterpretorProvider = DoubleCheck.provider(FormulaInterpretor_Factory.create(amiBaseControllerProvider, amiContainerControllerProvider2, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, tamiControllerProvider, ucumControllerProvider, unitSystemControllerProvider));
    this.amiLayoutItemVisibilityHelperProvider = DoubleCheck.provider(AmiLayoutItemVisibilityHelper_Factory.create(formulaInterpretorProvider, markerControllerProvider));
    this.valueCategoriesControllerProvider = DoubleCheck.provider(ValueCategoriesController_Factory.create(amiDictControllerProvider, formulaInterpretorProvider, providesCoreLoggerProvider, markerControllerProvider, providesObjectMapperProvider, unitSystemControllerProvider));
    // The marker helper takes value categories from the previous line, so these lines cannot be
    // reordered.
    this.markerHelperProvider = DoubleCheck.provider(MarkerHelper_Factory.create(amiRefControllerProvider, markerControllerProvider, markerValueReplacerProvider, timingControllerProvider, translationsControllerProvider, valueCategoriesControllerProvider));
    this.dataAggregatorControllerProvider = DoubleCheck.provider(DataAggregatorController_Factory.create(amiBaseControllerProvider, formulaInterpretorProvider, unitSystemControllerProvider));
    this.surveyMapperProvider = DoubleCheck.provider(MapperModule_SurveyMapperFactory.create(mapperModuleParam));
    // Survey takes its mapper from the previous line and the mapping-entry provider bound in
    // initialize.
    this.surveyControllerProvider = DoubleCheck.provider(SurveyController_Factory.create(providesCoreLoggerProvider, amiContainerMappingEntryControllerProvider, andamanContextServiceProvider, andamanUserControllerProvider, preferenceControllerProvider, serializationControllerProvider, surveyMapperProvider));
    this.bodyControllerProvider = DoubleCheck.provider(BodyController_Factory.create());
    // Caching client, wired with the same inputs as the plain one. It is assigned here so the PDF
    // cache factory on the next line can read it.
    this.providesHttpCacheClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpCacheClientFactory.create(networkModuleParam, providesContextProvider, chuckInterceptorProvider, providesCoreLoggerProvider, firebaseInterceptorProvider));
    // The PDF cache needs the caching client, and the PDF controller on the next line needs this
    // cache.
    this.providesPdfCacheControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesPdfCacheControllerFactory.create(androidModuleParam, providesContextProvider, providesHttpCacheClientProvider));
    this.providesPdfControllerProvider = DoubleCheck.provider(AndroidModule_ProvidesPdfControllerFactory.create(androidModuleParam, providesContextProvider, providesPdfCacheControllerProvider, providesCoreLoggerProvider));
    // The Glide client factory takes only the Context, core logger and interceptor, in that order.
    // It gets no Firebase interceptor, unlike the other two clients.
    this.providesGlideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesGlideHttpClientFactory.create(networkModuleParam, providesContextProvider, providesCoreLoggerProvider, chuckInterceptorProvider));
    this.providesCertificaterProvider = DoubleCheck.provider(NetworkModule_ProvidesCertificaterFactory.create(networkModuleParam, providesContextProvider, providesCoreLoggerProvider));
    this.storeControllerProvider = DoubleCheck.provider(StoreController_Factory.create(providesLoggerProvider));
    this.comparatorControllerProvider = DoubleCheck.provider(ComparatorController_Factory.create(preferenceControllerProvider));
    this.menuControllerProvider = DoubleCheck.provider(MenuController_Factory.create(translationsControllerProvider));
    this.recaptchaControllerProvider = DoubleCheck.provider(RecaptchaController_Factory.create(providesCoreLoggerProvider));
    // The login controller takes 15 providers, including the recaptcha controller from the line
    // above.
    this.registrarLoginControllerProvider = DoubleCheck.provider(RegistrarLoginController_Factory.create(providesContextProvider, providesCoreLoggerProvider, andamanEhrServiceProvider, andamanContextServiceProvider, amiBaseControllerProvider, amiDictControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, deviceControllerProvider, devicePropertyControllerProvider, languageControllerProvider, preferenceControllerProvider, recaptchaControllerProvider, registrarControllerProvider, translationsControllerProvider));
    this.flexibleListenerHelperProvider = DoubleCheck.provider(FlexibleListenerHelper_Factory.create(providesCoreLoggerProvider));
    // The flattener takes eleven providers, all assigned or bound in initialize.
    this.amiContainerFlattenerControllerProvider = DoubleCheck.provider(AmiContainerFlattenerController_Factory.create(providesCoreLoggerProvider, a7ItemDTOControllerProvider, amiControllerProvider2, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiRefControllerProvider, fileEntryControllerProvider, markerControllerProvider, preferenceControllerProvider, qualifierControllerProvider));
    // Both envelope builders take the same four providers in the same order. They remain separate
    // singletons for the device and registrar upload helpers.
    this.ehrDeviceEnvelopeBuilderProvider = DoubleCheck.provider(EhrDeviceEnvelopeBuilder_Factory.create(a7ItemDTOControllerProvider, deviceControllerProvider, providesCoreLoggerProvider, providesObjectMapperProvider));
    this.ehrRegistrarEnvelopeBuilderProvider = DoubleCheck.provider(EhrRegistrarEnvelopeBuilder_Factory.create(a7ItemDTOControllerProvider, deviceControllerProvider, providesCoreLoggerProvider, providesObjectMapperProvider));
    // The partners service is assigned before the scenario and partner controllers, which both
    // take it.
    this.partnersServiceProvider = DoubleCheck.provider(PartnersService_Factory.create(providesContextProvider, providesCoreLoggerProvider, providesObjectMapperProvider, serverConfigProvider));
    this.partnershipScenarioControllerProvider = DoubleCheck.provider(PartnershipScenarioController_Factory.create(partnersServiceProvider, andamanEhrServiceProvider, providesCoreLoggerProvider, providesObjectMapperProvider, synchroControllerProvider, translationsControllerProvider));
    this.partnerControllerProvider = DoubleCheck.provider(PartnerController_Factory.create(partnersServiceProvider, providesCoreLoggerProvider));
    // Mapping persistence is assigned before the mapping controller, which reads it on the next
    // line.
    this.amiMappingPersistenceControllerProvider = DoubleCheck.provider(AmiMappingPersistenceController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, serializationControllerProvider));
    this.amiMappingControllerProvider = DoubleCheck.provider(AmiMappingController_Factory.create(amiMappingPersistenceControllerProvider, andamanContextServiceProvider, providesCoreLoggerProvider, preferenceControllerProvider));
    // The inserter takes nine providers, including amiMapping from the previous line. The Google
    // Fit controller then takes the inserter.
    this.googleFitImportInserterProvider = DoubleCheck.provider(GoogleFitImportInserter_Factory.create(providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, amiMappingControllerProvider, providesContextProvider, preferenceControllerProvider, providesIdentifierControllerProvider, tamiControllerProvider));
    this.googleFitControllerProvider = DoubleCheck.provider(GoogleFitController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesEventBusProvider, googleFitImportInserterProvider, translationsControllerProvider));
    // Zendesk has to exist before the debug info controller on the next line, which takes it.
    this.zendeskControllerProvider = DoubleCheck.provider(ZendeskController_Factory.create(amiContainerCacheControllerProvider, andamanUserControllerProvider, providesCoreLoggerProvider, registrarControllerProvider, translationsControllerProvider));
    // Debug info takes 16 providers, including in/out entries and in/out history from initialize
    // and zendesk just above.
    this.debugInfoControllerProvider = DoubleCheck.provider(DebugInfoController_Factory.create(providesCoreLoggerProvider, a7ItemDTOControllerProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiContainerMappingEntryControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, devicePropertyControllerProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, preferenceControllerProvider, registrarControllerProvider, translationsControllerProvider, zendeskControllerProvider));
    this.databaseMigrationControllerProvider = DoubleCheck.provider(DatabaseMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider));
    // The post-init migration reads providers from both phases, including timing and rule, which
    // are bound in initialize.
    this.postInitMigrationControllerProvider = DoubleCheck.provider(PostInitMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider, amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, deviceControllerProvider, ehrContentControllerProvider, qualifierControllerProvider, timingControllerProvider, ruleControllerProvider));
    // The ami mapper is assigned just before the pre-init migration, its only consumer.
    this.amiMapperProvider = DoubleCheck.provider(MapperModule_AmiMapperFactory.create(mapperModuleParam));
    this.hiddenControllerProvider = DoubleCheck.provider(HiddenController_Factory.create(amiDictControllerProvider, codeableConceptControllerProvider, dictFamilyControllerProvider, guiDictControllerProvider, preferenceControllerProvider, unitSystemControllerProvider));
    // The pre-init migration takes 19 providers. The comparator, Google Fit and hidden
    // controllers, as well as the ami mapper, must be assigned above it.
    this.preInitMigrationControllerProvider = DoubleCheck.provider(PreInitMigrationController_Factory.create(providesCoreLoggerProvider, preferenceControllerProvider, providesContextProvider, amiBaseControllerProvider, amiMapperProvider, amiRefControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider2, amiMappingControllerProvider, amiNamespaceControllerProvider, codeableConceptControllerProvider, comparatorControllerProvider, googleFitControllerProvider, hiddenControllerProvider, languageControllerProvider, qualifierControllerProvider, timedTrackedEntityControllerProvider, translationsControllerProvider, timingControllerProvider));
    // The file handler is created before the dynamic link handler, which takes it on the next
    // line.
    this.fileHandlerProvider = DoubleCheck.provider(FileHandler_Factory.create(fileEntryControllerProvider, inOutEntryControllerProvider, providesCoreLoggerProvider, roleControllerProvider, translationsControllerProvider));
    // The dynamic link handler takes 17 providers, including store, survey, login and file
    // handler. It is created only after all of them.
    this.dynamicLinkHandlerProvider = DoubleCheck.provider(DynamicLinkHandler_Factory.create(amiBaseControllerProvider, amiContainerControllerProvider2, amiDictControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, fileHandlerProvider, guiDictControllerProvider, providesCoreLoggerProvider, markerControllerProvider, notificationControllerProvider, notificationPropertyControllerProvider, preferenceControllerProvider, storeControllerProvider, surveyControllerProvider, registrarControllerProvider, registrarLoginControllerProvider, translationsControllerProvider));
    this.anyEndpointHttpClientProvider = DoubleCheck.provider(AnyEndpointHttpClient_Factory.create());
    // The banner mapper is assigned before the banner controller on the next line, the mapper's
    // only consumer.
    this.bannerMapperProvider = DoubleCheck.provider(MapperModule_BannerMapperFactory.create(mapperModuleParam));
    this.bannerControllerProvider = DoubleCheck.provider(BannerController_Factory.create(bannerMapperProvider, andamanContextServiceProvider));
    // The property fetcher is created before survey autofill, which takes it.
    this.propertyFetcherProvider = DoubleCheck.provider(PropertyFetcher_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, amiRefControllerProvider, providesCoreLoggerProvider, markerControllerProvider, tamiControllerProvider, translationsControllerProvider));
    this.pictureControllerProvider = DoubleCheck.provider(PictureController_Factory.create(amiBaseControllerProvider, amiContainerCacheControllerProvider, providesLoggerProvider));
    this.userFilterControllerProvider = DoubleCheck.provider(UserFilterController_Factory.create());
    this.emailControllerProvider = DoubleCheck.provider(EmailController_Factory.create(amiBaseControllerProvider, amiControllerProvider2, amiDictControllerProvider, translationsControllerProvider));
    // Survey autofill needs the property fetcher and the survey controller, both assigned above
    // it.
    this.surveyAutofillControllerProvider = DoubleCheck.provider(SurveyAutofillController_Factory.create(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, amiRefControllerProvider, formulaInterpretorProvider, providesCoreLoggerProvider, markerControllerProvider, propertyFetcherProvider, surveyControllerProvider, tamiControllerProvider));
    // The registrar upload and download controllers, both with no inputs, are created before the
    // EHR synchro controller that takes them.
    this.ehrRegistrarUploadControllerProvider = DoubleCheck.provider(EhrRegistrarUploadController_Factory.create());
    this.ehrDownloadControllerProvider = DoubleCheck.provider(EhrDownloadController_Factory.create());
    // Deliberately left without DoubleCheck. The context synchro controller holds this provider,
    // and every get() through it builds a new importer.
    this.contactsImporterControllerProvider = ContactsImporterController_Factory.create(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, amiDictControllerProvider, providesCoreLoggerProvider, preferenceControllerProvider);
    this.cotControllerProvider = DoubleCheck.provider(CotController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, andamanUserControllerProvider, providesEventBusProvider, providesIdentifierControllerProvider, inOutEntryControllerProvider, notificationControllerProvider));
    this.deviceControlControllerProvider = DoubleCheck.provider(DeviceControlController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, amiBaseControllerProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider));
    // The context synchro controller takes 25 providers. The unscoped importer, cot and
    // device-control providers are created on the lines just above, in the order this factory
    // reads them.
    this.contextSynchroControllerProvider = DoubleCheck.provider(ContextSynchroController_Factory.create(providesContextProvider, providesCoreLoggerProvider, amiBaseControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, amiMappingControllerProvider, andamanContextServiceProvider, bannerControllerProvider, codeableConceptControllerProvider, contactsImporterControllerProvider, cotControllerProvider, deviceControlControllerProvider, deviceControllerProvider, dictFamilyControllerProvider, providesEventBusProvider, guiDictControllerProvider, languageControllerProvider, notificationControllerProvider, preferenceControllerProvider, timingControllerProvider, registrarControllerProvider, ruleControllerProvider, surveyControllerProvider, translationsControllerProvider, userPrefControllerProvider));
    this.ehrDeviceUploadControllerProvider = DoubleCheck.provider(EhrDeviceUploadController_Factory.create());
    // The EHR synchro controller takes the download and both upload controllers. The device upload
    // controller is assigned on the line just before.
    this.ehrSynchroControllerProvider = DoubleCheck.provider(EhrSynchroController_Factory.create(ehrDownloadControllerProvider, ehrRegistrarUploadControllerProvider, ehrDeviceUploadControllerProvider, providesCoreLoggerProvider, amiContainerMappingEntryControllerProvider, codeableConceptControllerProvider, providesEventBusProvider, notificationControllerProvider, preferenceControllerProvider));
    // The last provider created. Only UniqueSynchroTask receives it.
    this.synchroStatusControllerProvider = DoubleCheck.provider(SynchroStatusController_Factory.create(providesCoreLoggerProvider, andamanContextServiceProvider, deviceControllerProvider, preferenceControllerProvider, registrarControllerProvider, timedTrackedEntityControllerProvider));
  }

  /**
   * Java picks the inject overload from the argument's static type. Passing an object typed as a
   * superclass runs the superclass overload and leaves subclass fields unset.
   */
  @Override
  public void inject(InjectedLogger injectedLogger) {
    injectInjectedLogger(injectedLogger);
  }

  /**
   * Fills the client's logger, helper, plain OkHttpClient, ObjectMapper and ServerConfig. Because
   * of the helper, the first call resolves the device and registrar chains.
   */
  @Override
  public void inject(CustomHttpClient customHttpClient) {
    injectCustomHttpClient(customHttpClient);
  }

  /**
   * Forwards to the view-model injector, which sets three SEHR controllers that share one MD2D
   * instance.
   */
  @Override
  public void inject(IEHRConnectionViewModel iehrConnectionViewModel) {
    injectIEHRConnectionViewModel(iehrConnectionViewModel);
  }

  /**
   * A bottom-sheet dialog passed here gets the basic translation controller and the core logger,
   * not the full translations controller.
   */
  @Override
  public void inject(AndamanBottomSheetDialog andamanBottomSheetDialog) {
    injectAndamanBottomSheetDialog(andamanBottomSheetDialog);
  }

  /**
   * Forwards to the helper injector, which sets 19 fields, among them a new merge controller and a
   * lazy context service.
   */
  @Override
  public void inject(A7ItemParsingHelper a7ItemParsingHelper) {
    injectA7ItemParsingHelper(a7ItemParsingHelper);
  }

  @Override
  public void inject(AddCommunityMemberAsyncTask addCommunityMemberAsyncTask) {
    injectAddCommunityMemberAsyncTask(addCommunityMemberAsyncTask);
  }

  @Override
  public void inject(AdministrativeFragment administrativeFragment) {
    injectAdministrativeFragment(administrativeFragment);
  }

  /**
   * AlarmReceiver gets alarm, logger, EventBus, notification, preference, timing and translations
   * controllers, so the first call builds most of the timing cycle.
   */
  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void inject(AmiBaseDetailsFragment amiBaseDetailsFragment) {
    injectAmiBaseDetailsFragment(amiBaseDetailsFragment);
  }

  @Override
  public void inject(AmiBaseDetailsCreator amiBaseDetailsCreator) {
    injectAmiBaseDetailsCreator(amiBaseDetailsCreator);
  }

  @Override
  public void inject(AmiBaseFragment amiBaseFragment) {
    injectAmiBaseFragment(amiBaseFragment);
  }

  @Override
  public void inject(AmiBaseDocumentPreviewFragment amiBaseDocumentPreviewFragment) {
    injectAmiBaseDocumentPreviewFragment(amiBaseDocumentPreviewFragment);
  }

  @Override
  public void inject(AmiBaseGraphFragment amiBaseGraphFragment) {
    injectAmiBaseGraphFragment(amiBaseGraphFragment);
  }

  @Override
  public void inject(AmiBaseHistoryAdapter amiBaseHistoryAdapter) {
    injectAmiBaseHistoryAdapter(amiBaseHistoryAdapter);
  }

  @Override
  public void inject(AmiBaseHistoryFragment amiBaseHistoryFragment) {
    injectAmiBaseHistoryFragment(amiBaseHistoryFragment);
  }

  @Override
  public void inject(AmiBaseMultiPrefComparator amiBaseMultiPrefComparator) {
    injectAmiBaseMultiPrefComparator(amiBaseMultiPrefComparator);
  }

  @Override
  public void inject(AmiBasePickerAdapter amiBasePickerAdapter) {
    injectAmiBasePickerAdapter(amiBasePickerAdapter);
  }

  @Override
  public void inject(AmiBasePickerFragment amiBasePickerFragment) {
    injectAmiBasePickerFragment(amiBasePickerFragment);
  }

  /**
   * A cache list only receives the core logger and the amiBase controller.
   */
  @Override
  public void inject(AmiBasesCacheList amiBasesCacheList) {
    injectAmiBasesCacheList(amiBasesCacheList);
  }

  @Override
  public void inject(AmiBaseShortDetailFragment amiBaseShortDetailFragment) {
    injectAmiBaseShortDetailFragment(amiBaseShortDetailFragment);
  }

  @Override
  public void inject(AmiBaseTimingFragment amiBaseTimingFragment) {
    injectAmiBaseTimingFragment(amiBaseTimingFragment);
  }

  @Override
  public void inject(TimingViewModel timingViewModel) {
    injectTimingViewModel(timingViewModel);
  }

  @Override
  public void inject(AmiBaseSummaryFragment amiBaseSummaryFragment) {
    injectAmiBaseSummaryFragment(amiBaseSummaryFragment);
  }

  @Override
  public void inject(AmiCommentaryDialogFragment amiCommentaryDialogFragment) {
    injectAmiCommentaryDialogFragment(amiCommentaryDialogFragment);
  }

  @Override
  public void inject(AmiDatePickerDialogFragment amiDatePickerDialogFragment) {
    injectAmiDatePickerDialogFragment(amiDatePickerDialogFragment);
  }

  /**
   * Fills an existing AmiDictController's fields; several of them arrive as Lazy wrappers rather
   * than instances.
   */
  @Override
  public void inject(AmiDictController amiDictController) {
    injectAmiDictController(amiDictController);
  }

  @Override
  public void inject(AmiLayoutItem amiLayoutItem) {
    injectAmiLayoutItem(amiLayoutItem);
  }

  @Override
  public void inject(AmiTimePickerDialogFragment amiTimePickerDialogFragment) {
    injectAmiTimePickerDialogFragment(amiTimePickerDialogFragment);
  }

  @Override
  public void inject(AmiListSelectDialog amiListSelectDialog) {
    injectAmiListSelectDialog(amiListSelectDialog);
  }

  /**
   * Sets only the three AndamanActivity fields. MainActivity, InitActivity and ConnectionActivity
   * have their own overloads that set those three plus their own.
   */
  @Override
  public void inject(AndamanActivity andamanActivity) {
    injectAndamanActivity(andamanActivity);
  }

  /**
   * Sets only the logger and translations controller; every dialog with its own overload sets
   * these two first and then its own fields.
   */
  @Override
  public void inject(AndamanDialogFragment andamanDialogFragment) {
    injectAndamanDialogFragment(andamanDialogFragment);
  }

  @Override
  public void inject(
      AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout) {
    injectAndamanDocumentPreviewFrameLayout(andamanDocumentPreviewFrameLayout);
  }

  /**
   * Sets only the four base fragment fields. A subclass held as AndamanFragment ends up here
   * instead of in its own overload.
   */
  @Override
  public void inject(AndamanFragment andamanFragment) {
    injectAndamanFragment(andamanFragment);
  }

  /**
   * Gives the Glide module the dedicated Glide OkHttpClient, which has no Firebase interceptor.
   */
  @Override
  public void inject(AndamanGlideModule andamanGlideModule) {
    injectAndamanGlideModule(andamanGlideModule);
  }

  @Override
  public void inject(AndamanUserThumbnail andamanUserThumbnail) {
    injectAndamanUserThumbnail(andamanUserThumbnail);
  }

  @Override
  public void inject(AndamanViewPager andamanViewPager) {
    injectAndamanViewPager(andamanViewPager);
  }

  @Override
  public void inject(AndamanWebViewClient andamanWebViewClient) {
    injectAndamanWebViewClient(andamanWebViewClient);
  }

  @Override
  public void inject(AsyncTaskInjectables asyncTaskInjectables) {
    injectAsyncTaskInjectables(asyncTaskInjectables);
  }

  @Override
  public void inject(CameraPictureIntentForResult cameraPictureIntentForResult) {
    injectCameraPictureIntentForResult(cameraPictureIntentForResult);
  }

  @Override
  public void inject(CardSectionableFragment cardSectionableFragment) {
    injectCardSectionableFragment(cardSectionableFragment);
  }

  /**
   * Overload for the nested CheckValidationAsync type; it needs the qualified name because the
   * outer InitActivity has its own overload.
   */
  @Override
  public void inject(InitActivity.CheckValidationAsync checkValidationAsync) {
    injectCheckValidationAsync(checkValidationAsync);
  }

  @Override
  public void inject(ConcurrentMultiAmiBaseMap concurrentMultiAmiBaseMap) {
    injectConcurrentMultiAmiBaseMap(concurrentMultiAmiBaseMap);
  }

  @Override
  public void inject(ConnectionActivity connectionActivity) {
    injectConnectionActivity(connectionActivity);
  }

  @Override
  public void inject(ConnectionEmailFragment connectionEmailFragment) {
    injectConnectionEmailFragment(connectionEmailFragment);
  }

  @Override
  public void inject(CotConfirmFragment cotConfirmFragment) {
    injectCotConfirmFragment(cotConfirmFragment);
  }

  @Override
  public void inject(CotFragment cotFragment) {
    injectCotFragment(cotFragment);
  }

  @Override
  public void inject(CotGridAdapterInjectables cotGridAdapterInjectables) {
    injectCotGridAdapterInjectables(cotGridAdapterInjectables);
  }

  @Override
  public void inject(CotRuleListener cotRuleListener) {
    injectCotRuleListener(cotRuleListener);
  }

  @Override
  public void inject(CotSearchUserFragment cotSearchUserFragment) {
    injectCotSearchUserFragment(cotSearchUserFragment);
  }

  @Override
  public void inject(CotSelectEhrFragment cotSelectEhrFragment) {
    injectCotSelectEhrFragment(cotSelectEhrFragment);
  }

  @Override
  public void inject(CotSelectSectionsFragment cotSelectSectionsFragment) {
    injectCotSelectSectionsFragment(cotSelectSectionsFragment);
  }

  @Override
  public void inject(CotUserDetailsFragment cotUserDetailsFragment) {
    injectCotUserDetailsFragment(cotUserDetailsFragment);
  }

  @Override
  public void inject(DailyEncodingAddItem dailyEncodingAddItem) {
    injectDailyEncodingAddItem(dailyEncodingAddItem);
  }

  @Override
  public void inject(DailyEncodingFragment dailyEncodingFragment) {
    injectDailyEncodingFragment(dailyEncodingFragment);
  }

  @Override
  public void inject(DailyEncodingItem dailyEncodingItem) {
    injectDailyEncodingItem(dailyEncodingItem);
  }

  @Override
  public void inject(DailyEncodingViewModel dailyEncodingViewModel) {
    injectDailyEncodingViewModel(dailyEncodingViewModel);
  }

  /**
   * DatabaseHelper gets only the core logger, in its A7Logger field, and the preference
   * controller.
   */
  @Override
  public void inject(DatabaseHelper databaseHelper) {
    injectDatabaseHelper(databaseHelper);
  }

  @Override
  public void inject(DeactivateDeviceAsyncTask deactivateDeviceAsyncTask) {
    injectDeactivateDeviceAsyncTask(deactivateDeviceAsyncTask);
  }

  @Override
  public void inject(
      DefaultPasswordDialogFragmentListener defaultPasswordDialogFragmentListener) {
    injectDefaultPasswordDialogFragmentListener(defaultPasswordDialogFragmentListener);
  }

  @Override
  public void inject(DeleteAndamanUserAsyncTask deleteAndamanUserAsyncTask) {
    injectDeleteAndamanUserAsyncTask(deleteAndamanUserAsyncTask);
  }

  @Override
  public void inject(DeletePatientAsyncTask deletePatientAsyncTask) {
    injectDeletePatientAsyncTask(deletePatientAsyncTask);
  }

  @Override
  public void inject(DemoEhrAsyncTask demoEhrAsyncTask) {
    injectDemoEhrAsyncTask(demoEhrAsyncTask);
  }

  @Override
  public void inject(DeviceInfoDialogFragment deviceInfoDialogFragment) {
    injectDeviceInfoDialogFragment(deviceInfoDialogFragment);
  }

  @Override
  public void inject(DoctorOrPatientFragment doctorOrPatientFragment) {
    injectDoctorOrPatientFragment(doctorOrPatientFragment);
  }

  @Override
  public void inject(DocumentImportFragment documentImportFragment) {
    injectDocumentImportFragment(documentImportFragment);
  }

  @Override
  public void inject(DocumentPickerFragment documentPickerFragment) {
    injectDocumentPickerFragment(documentPickerFragment);
  }

  /**
   * Sets the base fragment fields plus the four DynamicAndamanFragment ones. RecordFragment and
   * SaveReportFragment have their own overloads that add their own fields after these.
   */
  @Override
  public void inject(DynamicAndamanFragment dynamicAndamanFragment) {
    injectDynamicAndamanFragment(dynamicAndamanFragment);
  }

  @Override
  public void inject(EditTextHelper editTextHelper) {
    injectEditTextHelper(editTextHelper);
  }

  @Override
  public void inject(EhrDeviceUploadHelper ehrDeviceUploadHelper) {
    injectEhrDeviceUploadHelper(ehrDeviceUploadHelper);
  }

  @Override
  public void inject(EhrDownloadHelper ehrDownloadHelper) {
    injectEhrDownloadHelper(ehrDownloadHelper);
  }

  @Override
  public void inject(EhrExportTaskV2 ehrExportTaskV2) {
    injectEhrExportTaskV2(ehrExportTaskV2);
  }

  @Override
  public void inject(EhrImportTaskV2 ehrImportTaskV2) {
    injectEhrImportTaskV2(ehrImportTaskV2);
  }

  /**
   * Sets only the eleven shared upload fields. The device and registrar helpers have their own
   * overloads that add their specific fields.
   */
  @Override
  public void inject(EhrUploadHelper ehrUploadHelper) {
    injectEhrUploadHelper(ehrUploadHelper);
  }

  @Override
  public void inject(EhrRegistrarUploadHelper ehrRegistrarUploadHelper) {
    injectEhrRegistrarUploadHelper(ehrRegistrarUploadHelper);
  }

  @Override
  public void inject(EmptyAdapterHelper emptyAdapterHelper) {
    injectEmptyAdapterHelper(emptyAdapterHelper);
  }

  @Override
  public void inject(EnhancedRecyclerViewHeaders enhancedRecyclerViewHeaders) {
    injectEnhancedRecyclerViewHeaders(enhancedRecyclerViewHeaders);
  }

  @Override
  public void inject(EnhancedWithEmptyView enhancedWithEmptyView) {
    injectEnhancedWithEmptyView(enhancedWithEmptyView);
  }

  @Override
  public void inject(EnterPasswordFragment enterPasswordFragment) {
    injectEnterPasswordFragment(enterPasswordFragment);
  }

  /**
   * Fills an EnvelopeBuilder with a7ItemDTO, device, logger and ObjectMapper. The two envelope
   * builder subtypes held in providers are created by factories instead.
   */
  @Override
  public void inject(EnvelopeBuilder envelopeBuilder) {
    injectEnvelopeBuilder(envelopeBuilder);
  }

  @Override
  public void inject(ExecuteOptInStepAsyncTask executeOptInStepAsyncTask) {
    injectExecuteOptInStepAsyncTask(executeOptInStepAsyncTask);
  }

  @Override
  public void inject(ExpandableTextView expandableTextView) {
    injectExpandableTextView(expandableTextView);
  }

  @Override
  public void inject(FlexibleListenerHelper flexibleListenerHelper) {
    injectFlexibleListenerHelper(flexibleListenerHelper);
  }

  @Override
  public void inject(FragmentManagerController fragmentManagerController) {
    injectFragmentManagerController(fragmentManagerController);
  }

  @Override
  public void inject(GetPartnersAsyncTask getPartnersAsyncTask) {
    injectGetPartnersAsyncTask(getPartnersAsyncTask);
  }

  /**
   * Overload for the nested Call type inside GetScenarioAsyncTask. It only sets the partnership
   * scenario controller.
   */
  @Override
  public void inject(GetScenarioAsyncTask.Call call) {
    injectCall(call);
  }

  @Override
  public void inject(GoogleFitOnBoardingDialog googleFitOnBoardingDialog) {
    injectGoogleFitOnBoardingDialog(googleFitOnBoardingDialog);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    injectHelpFragment(helpFragment);
  }

  @Override
  public void inject(IEhrLoginFragment iEhrLoginFragment) {
    injectIEhrLoginFragment(iEhrLoginFragment);
  }

  @Override
  public void inject(IehrDetailFragment iehrDetailFragment) {
    injectIehrDetailFragment(iehrDetailFragment);
  }

  @Override
  public void inject(InitA7Task initA7Task) {
    injectInitA7Task(initA7Task);
  }

  @Override
  public void inject(InitActivity initActivity) {
    injectInitActivity(initActivity);
  }

  @Override
  public void inject(InjectedTranslationsController injectedTranslationsController) {
    injectInjectedTranslationsController(injectedTranslationsController);
  }

  @Override
  public void inject(InjectedPreferenceController injectedPreferenceController) {
    injectInjectedPreferenceController(injectedPreferenceController);
  }

  @Override
  public void inject(InOutEntryAdapter inOutEntryAdapter) {
    injectInOutEntryAdapter(inOutEntryAdapter);
  }

  @Override
  public void inject(InOutEntryCreatorBase inOutEntryCreatorBase) {
    injectInOutEntryCreatorBase(inOutEntryCreatorBase);
  }

  @Override
  public void inject(InOutEntryDetailsAdapter inOutEntryDetailsAdapter) {
    injectInOutEntryDetailsAdapter(inOutEntryDetailsAdapter);
  }

  @Override
  public void inject(InOutEntryDetailsFragment inOutEntryDetailsFragment) {
    injectInOutEntryDetailsFragment(inOutEntryDetailsFragment);
  }

  @Override
  public void inject(InOutFragment inOutFragment) {
    injectInOutFragment(inOutFragment);
  }

  @Override
  public void inject(LanguageSelectionDialog languageSelectionDialog) {
    injectLanguageSelectionDialog(languageSelectionDialog);
  }

  @Override
  public void inject(LoadTranslationsAsyncTask loadTranslationsAsyncTask) {
    injectLoadTranslationsAsyncTask(loadTranslationsAsyncTask);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainActivityInitComponentTask mainActivityInitComponentTask) {
    injectMainActivityInitComponentTask(mainActivityInitComponentTask);
  }

  /**
   * MainApplication gets the EventBus, core logger, preferences and ServerConfig. None of these
   * touches the placeholder cycles.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(MultiSelectCountryDialog multiSelectCountryDialog) {
    injectMultiSelectCountryDialog(multiSelectCountryDialog);
  }

  @Override
  public void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService) {
    injectMyFirebaseInstanceIDService(myFirebaseInstanceIDService);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  /**
   * Overload for the injectables holder nested in NotificationAdapter, not for the adapter itself.
   */
  @Override
  public void inject(
      NotificationAdapter.NotificationAdapterInjectables notificationAdapterInjectables) {
    injectNotificationAdapterInjectables(notificationAdapterInjectables);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(NpsSurvey npsSurvey) {
    injectNpsSurvey(npsSurvey);
  }

  @Override
  public void inject(OptInCallbackAsyncTask optInCallbackAsyncTask) {
    injectOptInCallbackAsyncTask(optInCallbackAsyncTask);
  }

  @Override
  public void inject(OptInFragment optInFragment) {
    injectOptInFragment(optInFragment);
  }

  @Override
  public void inject(OptOutExecutor optOutExecutor) {
    injectOptOutExecutor(optOutExecutor);
  }

  @Override
  public void inject(OverviewSectionFragmentCreator overviewSectionFragmentCreator) {
    injectOverviewSectionFragmentCreator(overviewSectionFragmentCreator);
  }

  @Override
  public void inject(PaginationViewLayout paginationViewLayout) {
    injectPaginationViewLayout(paginationViewLayout);
  }

  @Override
  public void inject(PasswordDialogFragment passwordDialogFragment) {
    injectPasswordDialogFragment(passwordDialogFragment);
  }

  @Override
  public void inject(PartnerDetailsFragment partnerDetailsFragment) {
    injectPartnerDetailsFragment(partnerDetailsFragment);
  }

    /**
     * Overload for the nested PartnersElement of GridOverviewSectionAdapter. The outer adapter's
     * own overload further down has an empty body.
     */
    @Override
    public void inject(GridOverviewSectionAdapter.PartnersElement element) {
        injectPartnersElement(element);
    }

    @Override
    public void inject(PartnerDetailsInformationFragment fragment) {
        injectPartnerDetailsInformationFragment(fragment);
    }

    @Override
    public void inject(PartnersFragment fragment) {
        injectPartnersFragment(fragment);
    }

    @Override
    public void inject(PartnershipScenarioFragment fragment) {
        injectPartnershipScenarioFragment(fragment);
    }

    @Override
    public void inject(PatientAdapter adapter) {
        injectPatientAdapter(adapter);
    }

    @Override
    public void inject(PatientClickListener listener) {
        injectPatientClickListener(listener);
    }

    @Override
    public void inject(PatientDuplicatesMergeAdapter adapter) {
        injectPatientDuplicatesMergeAdapter(adapter);
    }

    @Override
    public void inject(PatientDuplicatesMergeFragment fragment) {
        injectPatientDuplicatesMergeFragment(fragment);
    }

    @Override
    public void inject(PatientMergeAsyncTask task) {
        injectPatientMergeAsyncTask(task);
    }

    @Override
    public void inject(PatientMergeConfirmationDialog dialog) {
        injectPatientMergeConfirmationDialog(dialog);
    }

    @Override
    public void inject(PatientMergeFragment fragment) {
        injectPatientMergeFragment(fragment);
    }

    @Override
    public void inject(PatientsFragment fragment) {
        injectPatientsFragment(fragment);
    }

    @Override
    public void inject(PropertyAndComparator comparator) {
        injectPropertyAndComparator(comparator);
    }

    @Override
    public void inject(PropertyOrComparator comparator) {
        injectPropertyOrComparator(comparator);
    }

    @Override
    public void inject(RecordFragment fragment) {
        injectRecordFragment(fragment);
    }

    /**
     * Fills an existing RegistrarController. Most of its controllers are handed over through
     * DoubleCheck.lazy.
     */
    @Override
    public void inject(RegistrarController controller) {
        injectRegistrarController(controller);
    }

    @Override
    public void inject(RegistrationFormFragment fragment) {
        injectRegistrationFormFragment(fragment);
    }

    @Override
    public void inject(ReportOverviewFragment fragment) {
        injectReportOverviewFragment(fragment);
    }

    @Override
    public void inject(ReportTemplateSelectorFragment fragment) {
        injectReportTemplateSelectorFragment(fragment);
    }

    @Override
    public void inject(SaveReportFragment fragment) {
        injectSaveReportFragment(fragment);
    }

    @Override
    public void inject(SelectDirectSelectionListDialog dialog) {
        injectSelectDirectSelectionListDialog(dialog);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SyncEventProgressDialog dialog) {
        injectSyncEventProgressDialog(dialog);
    }

    /**
     * Overload for the nested ResetPasswordAsyncTask. The outer listener class has its own
     * overload with different fields.
     */
    @Override
    public void inject(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask task) {
        injectResetPasswordAsyncTask(task);
    }

    @Override
    public void inject(RSAManager manager) {
        injectRSAManager(manager);
    }

    @Override
    public void inject(SearchUserByUuidAsyncTask task) {
        injectSearchUserByUuidAsyncTask(task);
    }

    @Override
    public void inject(SectionFragment fragment) {
        injectSectionFragment(fragment);
    }

    @Override
    public void inject(SectionFragmentCreator creator) {
        injectSectionFragmentCreator(creator);
    }

    @Override
    public void inject(SelectEhrDialog dialog) {
        injectSelectEhrDialog(dialog);
    }

    @Override
    public void inject(SelectionListItemAdapter adapter) {
        injectSelectionListItemAdapter(adapter);
    }

    @Override
    public void inject(SelectMedicalTypeDialog dialog) {
        injectSelectMedicalTypeDialog(dialog);
    }

    @Override
    public void inject(SetAcceptedByDestinationAsyncTask task) {
        injectSetAcceptedByDestinationAsyncTask(task);
    }

    @Override
    public void inject(ShareBackDialog dialog) {
        injectShareBackDialog(dialog);
    }

    @Override
    public void inject(ShareFromEhrRecipientsFragment fragment) {
        injectShareFromEhrRecipientsFragment(fragment);
    }

    @Override
    public void inject(Showcase showcase) {
        injectShowcase(showcase);
    }

    @Override
    public void inject(SurveyDashboardCommonLayout layout) {
        injectSurveyDashboardCommonLayout(layout);
    }

    @Override
    public void inject(SurveyFragment fragment) {
        injectSurveyFragment(fragment);
    }

    @Override
    public void inject(SurveyFragmentHelper helper) {
        injectSurveyFragmentHelper(helper);
    }

    @Override
    public void inject(SurveyDashboardFragment fragment) {
        injectSurveyDashboardFragment(fragment);
    }

    @Override
    public void inject(SurveyHistoryAdapter adapter) {
        injectSurveyHistoryAdapter(adapter);
    }

    @Override
    public void inject(SurveyListAdapterHelper helper) {
        injectSurveyListAdapterHelper(helper);
    }

    /**
     * Gives the nested parcelable the synchro singleton, so every parcelable injected here points
     * to the same synchro controller.
     */
    @Override
    public void inject(SynchroController.SynchroControllerParcelable parcelable) {
        injectSynchroControllerParcelable(parcelable);
    }

    @Override
    public void inject(TamiPredicate predicate) {
        injectTamiPredicate(predicate);
    }

    @Override
    public void inject(TamiTranslationComparator comparator) {
        injectTamiTranslationComparator(comparator);
    }

    @Override
    public void inject(TestEhrInsertionAsyncTask task) {
        injectTestEhrInsertionAsyncTask(task);
    }

    /**
     * Overload for the nested TileFilter of GridOverviewSectionAdapter, separate from
     * PartnersElement and the outer adapter.
     */
    @Override
    public void inject(GridOverviewSectionAdapter.TileFilter filter) {
        injectTileFilter(filter);
    }

    /**
     * Overload for the injectables holder nested in TimeLineAdapter.
     */
    @Override
    public void inject(TimeLineAdapter.TimeLineInjectables injectables) {
        injectTimeLineInjectables(injectables);
    }

    @Override
    public void inject(TranslatedStringComparator comparator) {
        injectTranslatedStringComparator(comparator);
    }

    @Override
    public void inject(TutorialAdapter adapter) {
        injectTutorialAdapter(adapter);
    }

    @Override
    public void inject(TutorialFragment fragment) {
        injectTutorialFragment(fragment);
    }

    @Override
    public void inject(UniqueSynchroTask task) {
        injectUniqueSynchroTask(task);
    }

    @Override
    public void inject(UpdateOptInStatusAsyncTask task) {
        injectUpdateOptInStatusAsyncTask(task);
    }

    @Override
    public void inject(ValidationWebView view) {
        injectValidationWebView(view);
    }

    @Override
    public void inject(ViewBuilderInjectables injectables) {
        injectViewBuilderInjectables(injectables);
    }

    @Override
    public void inject(WebViewBottomSheetDialog dialog) {
        injectWebViewBottomSheetDialog(dialog);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
        injectWelcomeFragment(fragment);
    }

    /**
     * Gives the injected logger wrapper the core Logger singleton, the same one most other
     * injectors pass around.
     */
    private InjectedLogger injectInjectedLogger(InjectedLogger logger) {
        InjectedLogger_MembersInjector.injectLogger(logger, providesCoreLoggerProvider.get());
        return logger;
    }

    /**
     * Uses the plain OkHttpClient, not the caching or Glide client. Resolving the helper pulls in
     * the device and registrar controllers.
     */
    private CustomHttpClient injectCustomHttpClient(CustomHttpClient client) {
        CustomHttpClient_MembersInjector.injectLogger(client, providesCoreLoggerProvider.get());
        CustomHttpClient_MembersInjector.injectHttpClientHelper(client, providesHttpClientHelperProvider.get());
        CustomHttpClient_MembersInjector.injectClient(client, providesHttpClientProvider.get());
        CustomHttpClient_MembersInjector.injectObjectMapper(client, providesObjectMapperProvider.get());
        CustomHttpClient_MembersInjector.injectServerConfig(client, serverConfigProvider.get());
        return client;
    }

    /**
     * The care-provider and consent controllers were built from the MD2D provider, so all three
     * fields here share one MD2D controller.
     */
    private IEHRConnectionViewModel injectIEHRConnectionViewModel(IEHRConnectionViewModel model) {
        IEHRConnectionViewModel_MembersInjector.injectMD2DController(model, provideMD2DControllerProvider.get());
        IEHRConnectionViewModel_MembersInjector.injectHealthCareProviderController(model,
                healthCareProviderControllerProvider.get());
        IEHRConnectionViewModel_MembersInjector.injectConsentController(model, consentControllerProvider.get());
        return model;
    }

    /**
     * Base bottom-sheet injection. AmiBaseShortDetailFragment and WebViewBottomSheetDialog reuse
     * these two calls before their own.
     */
    private AndamanBottomSheetDialog injectAndamanBottomSheetDialog(AndamanBottomSheetDialog dialog) {
        AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(dialog,
                providesBasicTranslationControllerProvider.get());
        AndamanBottomSheetDialog_MembersInjector.injectLogger(dialog, providesCoreLoggerProvider.get());
        return dialog;
    }

    /**
     * Called by getAmiContainerMergeController on a new instance. The seven fields come from the
     * shared singletons, with the datamodel container controller in the container slot.
     */
    private AmiContainerMergeController injectAmiContainerMergeController(AmiContainerMergeController controller) {
        AmiContainerMergeController_MembersInjector.injectLogger(controller, providesCoreLoggerProvider.get());
        AmiContainerMergeController_MembersInjector.injectAdditionalInfoController(controller,
                additionalInfoControllerProvider.get());
        AmiContainerMergeController_MembersInjector.injectAmiBaseController(controller, amiBaseControllerProvider.get());
        AmiContainerMergeController_MembersInjector.injectAmiContainerCacheController(controller,
                amiContainerCacheControllerProvider.get());
        AmiContainerMergeController_MembersInjector.injectAmiContainerController(controller,
                amiContainerControllerProvider2.get());
        AmiContainerMergeController_MembersInjector.injectAmiContainerMappingEntryController(controller,
                amiContainerMappingEntryControllerProvider.get());
        AmiContainerMergeController_MembersInjector.injectIdentifierController(controller,
                providesIdentifierControllerProvider.get());
        return controller;
    }

    /**
     * Sets 19 fields, from the ami controllers to the EventBus and the context service. The first
     * call therefore resolves most of the controller graph.
     */
    private A7ItemParsingHelper injectA7ItemParsingHelper(A7ItemParsingHelper helper) {
        A7ItemParsingHelper_MembersInjector.injectLogger(helper, providesCoreLoggerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectA7ItemDtoController(helper, a7ItemDTOControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiBaseController(helper, amiBaseControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiContainerCacheController(helper,
                amiContainerCacheControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiContainerController(helper, amiContainerControllerProvider2.get());
        A7ItemParsingHelper_MembersInjector.injectAmiContainerLazyCacheController(helper,
                amiContainerLazyCacheControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiContainerMappingEntryController(helper,
                amiContainerMappingEntryControllerProvider.get());
        // Each helper gets its own merge controller from getAmiContainerMergeController, not a
        // shared one.
        A7ItemParsingHelper_MembersInjector.injectAmiContainerMergeController(helper, getAmiContainerMergeController());
        A7ItemParsingHelper_MembersInjector.injectAmiDictController(helper, amiDictControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiNamespaceController(helper, amiNamespaceControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAmiRefController(helper, amiRefControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectAndamanUserController(helper, andamanUserControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectFileEntryController(helper, fileEntryControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectIdentifierController(helper,
                providesIdentifierControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectPreferenceController(helper, preferenceControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectQualifierController(helper, qualifierControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectTimedTrackedEntityController(helper,
                timedTrackedEntityControllerProvider.get());
        A7ItemParsingHelper_MembersInjector.injectEventBus(helper, providesEventBusProvider.get());
        // The context service is handed over lazily, resolved only on first use
        A7ItemParsingHelper_MembersInjector.injectAndamanContextService(helper,
                DoubleCheck.lazy(andamanContextServiceProvider));
        return helper;
    }

    /**
     * The task gets the context service directly, not lazily, so the first call builds the service
     * at injection time.
     */
    private AddCommunityMemberAsyncTask injectAddCommunityMemberAsyncTask(AddCommunityMemberAsyncTask task) {
        AddCommunityMemberAsyncTask_MembersInjector.injectContextService(task, andamanContextServiceProvider.get());
        AddCommunityMemberAsyncTask_MembersInjector.injectAndamanUserController(task,
                andamanUserControllerProvider.get());
        AddCommunityMemberAsyncTask_MembersInjector.injectDeviceController(task, deviceControllerProvider.get());
        return task;
    }

    /**
     * The comparator needs only the amiDict controller.
     */
    private AmiBaseMultiPrefComparator injectAmiBaseMultiPrefComparator(
            AmiBaseMultiPrefComparator instance) {
        AmiBaseMultiPrefComparator_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        return instance;
    }

    /**
     * The adapter gets the datamodel AmiController, not the library one.
     */
    private AmiBasePickerAdapter injectAmiBasePickerAdapter(AmiBasePickerAdapter instance) {
        AmiBasePickerAdapter_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AmiBasePickerAdapter_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBasePickerAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
        AmiBasePickerAdapter_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
        return instance;
    }

    /**
     * Order follows the receiver's injector methods. All seven values are singletons, so their
     * order changes nothing about which instances arrive.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
        AlarmReceiver_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
        AlarmReceiver_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AlarmReceiver_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
        AlarmReceiver_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
        AlarmReceiver_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
        AlarmReceiver_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
        AlarmReceiver_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
        return instance;
    }

    /**
     * Base fragment fields first, then six history-specific controllers, including the survey
     * controller.
     */
    private AmiBaseHistoryFragment injectAmiBaseHistoryFragment(AmiBaseHistoryFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectSurveyController(instance,
                surveyControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }

    /**
     * The adapter gets only amiBase and the datamodel AmiController.
     */
    private AmiBaseHistoryAdapter injectAmiBaseHistoryAdapter(AmiBaseHistoryAdapter instance) {
        AmiBaseHistoryAdapter_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseHistoryAdapter_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        return instance;
    }

    /**
     * Base fields, then eleven administrative fields, including EventBus, marker, registrar and
     * selection-list-item controllers.
     */
    private AdministrativeFragment injectAdministrativeFragment(AdministrativeFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerCacheController(instance,
                amiContainerCacheControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectDeviceController(instance,
                deviceControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
        AdministrativeFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectSelectionListItemController(instance,
                selectionListItemControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }

    /**
     * Base fields, then thirteen ami fields; timing and marker helper are among them.
     */
    private AmiBaseFragment injectAmiBaseFragment(AmiBaseFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBaseFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectMarkerHelper(instance, markerHelperProvider.get());
        AmiBaseFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectTimedTrackedEntityController(instance,
                timedTrackedEntityControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectTimingController(instance,
                timingControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectUnitSystemController(instance,
                unitSystemControllerProvider.get());
        return instance;
    }

    /**
     * Base fields, then fifteen fields, including the keyboard visibility event and user
     * preferences.
     */
    private AmiBaseDetailsFragment injectAmiBaseDetailsFragment(AmiBaseDetailsFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectDocumentController(instance,
                documentControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectFilterController(instance,
                filterControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectKeyboardVisibilityEvent(instance,
                providesKeyboardVisibilityEventProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectUserPrefController(instance,
                userPrefControllerProvider.get());
        return instance;
    }

    /**
     * Base fields, then nine fields. The data aggregator and value categories are the only
     * injection sites for this fragment type's graph needs.
     */
    private AmiBaseGraphFragment injectAmiBaseGraphFragment(AmiBaseGraphFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectDataAggregatorController(instance,
                dataAggregatorControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectPreferenceController(instance,
                preferenceControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectValueCategoriesController(instance,
                valueCategoriesControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectUnitSystemController(instance,
                unitSystemControllerProvider.get());
        return instance;
    }

    /**
     * Not a fragment, so no base calls. It sets 17 fields, including the layout item factory and
     * visibility helper.
     */
    private AmiBaseDetailsCreator injectAmiBaseDetailsCreator(AmiBaseDetailsCreator instance) {
        AmiBaseDetailsCreator_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiLayoutItemFactory(instance,
                amiLayoutItemFactoryProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiLayoutItemVisibilityHelper(instance,
                amiLayoutItemVisibilityHelperProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAndamanUserController(instance,
                andamanUserControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectFilterController(instance,
                filterControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectGuiDictController(instance,
                guiDictControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectUserPrefController(instance,
                userPrefControllerProvider.get());
        return instance;
    }

    /**
     * Base fields, then six preview fields, including file entries for documents.
     */
    private AmiBaseDocumentPreviewFragment injectAmiBaseDocumentPreviewFragment(
            AmiBaseDocumentPreviewFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectFileEntryController(instance,
                fileEntryControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }

  /**
   * Base fields, then five picker fields, all from the ami and tami group.
   */
  private AmiBasePickerFragment injectAmiBasePickerFragment(AmiBasePickerFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    AmiBasePickerFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiBasePickerFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiBasePickerFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AmiBasePickerFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiBasePickerFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * The cache list receives the core logger and amiBase only.
   */
  private AmiBasesCacheList injectAmiBasesCacheList(AmiBasesCacheList instance) {
    AmiBasesCacheList_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AmiBasesCacheList_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    return instance;
  }

  /**
   * Uses the bottom-sheet base injector instead of the fragment one, so this fragment gets the
   * basic translation controller first and the full one again further down.
   */
  private AmiBaseShortDetailFragment injectAmiBaseShortDetailFragment(
      AmiBaseShortDetailFragment instance) {
    AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(instance, providesBasicTranslationControllerProvider.get());
    AndamanBottomSheetDialog_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    // The OldAmiController slot gets the datamodel AmiController, and the next line puts the
    // library AmiController into the AmiController slot.
    AmiBaseShortDetailFragment_MembersInjector.injectOldAmiController(instance, amiControllerProvider2.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields plus amiBase and timing.
   */
  private AmiBaseTimingFragment injectAmiBaseTimingFragment(AmiBaseTimingFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    AmiBaseTimingFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiBaseTimingFragment_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    return instance;
  }

  /**
   * The view model gets the core logger and timing controller only.
   */
  private TimingViewModel injectTimingViewModel(TimingViewModel instance) {
    TimingViewModel_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    TimingViewModel_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then eight summary fields, including the marker helper.
   */
  private AmiBaseSummaryFragment injectAmiBaseSummaryFragment(AmiBaseSummaryFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
    AmiBaseSummaryFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectMarkerHelper(instance, markerHelperProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then five ami and encoding fields.
   */
  private AmiCommentaryDialogFragment injectAmiCommentaryDialogFragment(
      AmiCommentaryDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiCommentaryDialogFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiCommentaryDialogFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiCommentaryDialogFragment_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiCommentaryDialogFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiCommentaryDialogFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then amiBase, amiRef, encoding and qualifier. The time picker below gets
   * the same four.
   */
  private AmiDatePickerDialogFragment injectAmiDatePickerDialogFragment(
      AmiDatePickerDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiDatePickerDialogFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiDatePickerDialogFragment_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiDatePickerDialogFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiDatePickerDialogFragment_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    return instance;
  }

  /**
   * Fills an AmiDictController. Five fields arrive as Lazy values; those controllers are only
   * built when the instance first calls get() on them, and then resolve to the shared singletons.
   */
  private AmiDictController injectAmiDictController(AmiDictController instance) {
    // DoubleCheck.lazy over a scoped provider caches the first result, which is the amiBase
    // singleton, so later get() calls on this Lazy cost nothing.
    AmiDictController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    AmiDictController_MembersInjector.injectParserController(instance, amiDictParserControllerProvider.get());
    // Raw-typed persistence provider read with get(). Its result goes straight into the
    // persistence controller slot.
    AmiDictController_MembersInjector.injectPersistenceController(instance, amiDictPersistenceControllerProvider.get());
    AmiDictController_MembersInjector.injectAmiRefController(instance, DoubleCheck.lazy(amiRefControllerProvider));
    AmiDictController_MembersInjector.injectCodeableConceptController(instance, DoubleCheck.lazy(codeableConceptControllerProvider));
    AmiDictController_MembersInjector.injectDictFamilyController(instance, dictFamilyControllerProvider.get());
    AmiDictController_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    AmiDictController_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    AmiDictController_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    AmiDictController_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiDictController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    AmiDictController_MembersInjector.injectQualifierController(instance, DoubleCheck.lazy(qualifierControllerProvider));
    AmiDictController_MembersInjector.injectSelectionListController(instance, selectionListControllerProvider.get());
    AmiDictController_MembersInjector.injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    AmiDictController_MembersInjector.injectTamiController(instance, DoubleCheck.lazy(tamiControllerProvider));
    AmiDictController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiDictController_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    AmiDictController_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Sets 20 fields, spanning ami controllers, formula, markers, timing and views. The first
   * injection of a layout item therefore resolves nearly the whole graph.
   */
  private AmiLayoutItem injectAmiLayoutItem(AmiLayoutItem instance) {
    AmiLayoutItem_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiLayoutItem_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
    AmiLayoutItem_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectBodyController(instance, bodyControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectFormulaInterpretor(instance, formulaInterpretorProvider.get());
    AmiLayoutItem_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AmiLayoutItem_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectMarkerHelper(instance, markerHelperProvider.get());
    AmiLayoutItem_MembersInjector.injectMarkerValueReplacer(instance, markerValueReplacerProvider.get());
    AmiLayoutItem_MembersInjector.injectSelectionListItemController(instance, selectionListItemControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Same four non-base fields as the date picker dialog.
   */
  private AmiTimePickerDialogFragment injectAmiTimePickerDialogFragment(
      AmiTimePickerDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiTimePickerDialogFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiTimePickerDialogFragment_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiTimePickerDialogFragment_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiTimePickerDialogFragment_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then eleven list-select fields, including EventBus and user preferences.
   */
  private AmiListSelectDialog injectAmiListSelectDialog(AmiListSelectDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
    AmiListSelectDialog_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectEncodingController(instance, encodingControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    AmiListSelectDialog_MembersInjector.injectQualifierController(instance, qualifierControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectSelectionListController(instance, selectionListControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectUnitSystemController(instance, unitSystemControllerProvider.get());
    AmiListSelectDialog_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Base activity fields: core logger, notification property controller and translations.
   */
  private AndamanActivity injectAndamanActivity(AndamanActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The two base dialog fields. Every dialog-specific injector below starts with the same two
   * calls.
   */
  private AndamanDialogFragment injectAndamanDialogFragment(AndamanDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Activity base fields first, then the EventBus and login controller.
   */
  private ConnectionActivity injectConnectionActivity(ConnectionActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    ConnectionActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    ConnectionActivity_MembersInjector.injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    return instance;
  }

  /**
   * The nested task gets the registrar and the EventBus only.
   */
  private InitActivity.CheckValidationAsync injectCheckValidationAsync(
      InitActivity.CheckValidationAsync instance) {
    InitActivity_CheckValidationAsync_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    InitActivity_CheckValidationAsync_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Receives the raw Context singleton directly, together with logger and translations.
   */
  private CameraPictureIntentForResult injectCameraPictureIntentForResult(
      CameraPictureIntentForResult instance) {
    CameraPictureIntentForResult_MembersInjector.injectContext(instance, providesContextProvider.get());
    CameraPictureIntentForResult_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CameraPictureIntentForResult_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then eight card fields, including comparator, menu and layout item factory.
   */
  private CardSectionableFragment injectCardSectionableFragment(CardSectionableFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CardSectionableFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    CardSectionableFragment_MembersInjector.injectComparatorController(instance, comparatorControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then the context service and user controller, both resolved at injection time.
   */
  private CotSearchUserFragment injectCotSearchUserFragment(CotSearchUserFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSearchUserFragment_MembersInjector.injectContextService(instance, andamanContextServiceProvider.get());
    CotSearchUserFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then context service, user, EventBus and synchro controllers.
   */
  private CotFragment injectCotFragment(CotFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotFragment_MembersInjector.injectContextService(instance, andamanContextServiceProvider.get());
    CotFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotFragment_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    return instance;
  }

  /**
   * The rule listener gets EventBus, logger, rule and translations.
   */
  private CotRuleListener injectCotRuleListener(CotRuleListener instance) {
    CotRuleListener_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotRuleListener_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CotRuleListener_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotRuleListener_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then eight own fields.
   */
  private CotConfirmFragment injectCotConfirmFragment(CotConfirmFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotConfirmFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotConfirmFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotConfirmFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    // The showcase set here is the same singleton the base call already stored, since both read
    // showcaseControllerProvider.
    CotConfirmFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  /**
   * The grid injectables get eight fields, including rule and ehrContent controllers.
   */
  private CotGridAdapterInjectables injectCotGridAdapterInjectables(
      CotGridAdapterInjectables instance) {
    CotGridAdapterInjectables_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotGridAdapterInjectables_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then seven own fields, with the showcase again drawn from the same provider as
   * the base call.
   */
  private CotSelectSectionsFragment injectCotSelectSectionsFragment(
      CotSelectSectionsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotSelectSectionsFragment_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  /**
   * Only the four base fields; the email fragment has no fields of its own here.
   */
  private ConnectionEmailFragment injectConnectionEmailFragment(ConnectionEmailFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Base fields, then the container cache, container, preferences and registrar.
   */
  private CotSelectEhrFragment injectCotSelectEhrFragment(CotSelectEhrFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSelectEhrFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotSelectEhrFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotSelectEhrFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    CotSelectEhrFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Receives the logger, amiBase and lazy-cache controllers.
   */
  private ConcurrentMultiAmiBaseMap injectConcurrentMultiAmiBaseMap(
      ConcurrentMultiAmiBaseMap instance) {
    ConcurrentMultiAmiBaseMap_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    ConcurrentMultiAmiBaseMap_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    ConcurrentMultiAmiBaseMap_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    return instance;
  }

  /**
   * The thumbnail gets the user controller and the core logger.
   */
  private AndamanUserThumbnail injectAndamanUserThumbnail(AndamanUserThumbnail instance) {
    AndamanUserThumbnail_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    AndamanUserThumbnail_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The web view client gets the certificater, logger, PDF, store and translations controllers.
   */
  private AndamanWebViewClient injectAndamanWebViewClient(AndamanWebViewClient instance) {
    AndamanWebViewClient_MembersInjector.injectCertificater(instance, providesCertificaterProvider.get());
    AndamanWebViewClient_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanWebViewClient_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    AndamanWebViewClient_MembersInjector.injectStoreController(instance, storeControllerProvider.get());
    AndamanWebViewClient_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Only the core logger.
   */
  private AsyncTaskInjectables injectAsyncTaskInjectables(AsyncTaskInjectables instance) {
    AsyncTaskInjectables_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The preview layout gets logger, document, file entry, PDF and translations.
   */
  private AndamanDocumentPreviewFrameLayout injectAndamanDocumentPreviewFrameLayout(
      AndamanDocumentPreviewFrameLayout instance) {
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectDocumentController(instance, documentControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fragment injection used by the AndamanFragment overload. Every fragment-specific injector
   * in this class starts by repeating these four calls.
   */
  private AndamanFragment injectAndamanFragment(AndamanFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Only the core logger.
   */
  private AndamanViewPager injectAndamanViewPager(AndamanViewPager instance) {
    AndamanViewPager_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The Glide module receives only its dedicated OkHttpClient.
   */
  private AndamanGlideModule injectAndamanGlideModule(AndamanGlideModule instance) {
    AndamanGlideModule_MembersInjector.injectClient(instance, providesGlideHttpClientProvider.get());
    return instance;
  }

  /**
   * Base fields, then eleven encoding fields, including EventBus and timing.
   */
  private DailyEncodingFragment injectDailyEncodingFragment(
      DailyEncodingFragment instance) {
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
   * The item and the add-item below both receive only the core logger and timing.
   */
  private DailyEncodingItem injectDailyEncodingItem(DailyEncodingItem instance) {
    DailyEncodingItem_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DailyEncodingItem_MembersInjector.injectTimingController(instance, timingControllerProvider
        .get());
    return instance;
  }

  private DailyEncodingAddItem injectDailyEncodingAddItem(
      DailyEncodingAddItem instance) {
    DailyEncodingAddItem_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    DailyEncodingAddItem_MembersInjector.injectTimingController(instance, timingControllerProvider
        .get());
    return instance;
  }

  /**
   * Base fields plus four dynamic-fragment fields. RecordFragment and SaveReportFragment repeat
   * these calls before their own.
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
   * Context service, logger and translations are handed over as Lazy, so they are built only when
   * the listener first uses them. Preferences are resolved now.
   */
  private DefaultPasswordDialogFragmentListener injectDefaultPasswordDialogFragmentListener(
        DefaultPasswordDialogFragmentListener instance) {
      DefaultPasswordDialogFragmentListener_MembersInjector.injectContextService(instance, DoubleCheck.lazy
              (andamanContextServiceProvider));
      DefaultPasswordDialogFragmentListener_MembersInjector.injectLogger(instance, DoubleCheck.lazy(providesCoreLoggerProvider));
      DefaultPasswordDialogFragmentListener_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider
              .get());
      DefaultPasswordDialogFragmentListener_MembersInjector.injectTranslationsController(instance, DoubleCheck.lazy(translationsControllerProvider));
      return instance;
  }

  /**
   * Base fields, then the container, document, encoding and file entry controllers.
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
   * Base fields, then five picker fields, including the flexible listener helper.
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
   * The view model gets amiBase, lazy cache, logger, timing and translations.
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
   * Only the four base fields.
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
   * Base fields, then user, EventBus, rule and translations. Translations is set a second time
   * from the same provider.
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
   * The A7Logger slot receives the core Logger singleton.
   */
  private DatabaseHelper injectDatabaseHelper(DatabaseHelper instance) {
    DatabaseHelper_MembersInjector.injectA7Logger(instance, providesCoreLoggerProvider.get());
    DatabaseHelper_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider
        .get());
    return instance;
  }

  /**
   * The task gets only the device controller, so this call resolves the device chain.
   */
  private DeactivateDeviceAsyncTask injectDeactivateDeviceAsyncTask(
      DeactivateDeviceAsyncTask instance) {
    DeactivateDeviceAsyncTask_MembersInjector.injectDeviceController(instance, deviceControllerProvider
        .get());
    return instance;
  }

  /**
   * The task gets the EventBus and translations.
   */
  private DeleteAndamanUserAsyncTask injectDeleteAndamanUserAsyncTask(
      DeleteAndamanUserAsyncTask instance) {
    DeleteAndamanUserAsyncTask_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    DeleteAndamanUserAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * The task gets the container controller, EventBus, logger and translations.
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
   * Logger, container controller and translations.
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
   * Dialog base fields, then device, device property and ViewsCreator, the last through the
   * injectVc method.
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
    DeviceInfoDialogFragment_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * The helper gets only translations.
   */
  private EditTextHelper injectEditTextHelper(EditTextHelper instance) {
    EditTextHelper_MembersInjector.injectTranslationsController(instance, translationsControllerProvider
        .get());
    return instance;
  }

  /**
   * First the eleven shared EhrUploadHelper fields, through that class's injector, then six
   * device-upload fields including the device envelope builder.
   */
  private EhrDeviceUploadHelper injectEhrDeviceUploadHelper(
      EhrDeviceUploadHelper instance) {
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
    EhrDeviceUploadHelper_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    EhrDeviceUploadHelper_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectEhrDeviceEnvelopeBuilder(instance, ehrDeviceEnvelopeBuilderProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    EhrDeviceUploadHelper_MembersInjector.injectIdentifierController(instance, providesIdentifierControllerProvider.get());
    return instance;
  }

  /**
   * Sets 16 fields. The EHR service and rule controller are Lazy, and the merge controller is a
   * new instance.
   */
  private EhrDownloadHelper injectEhrDownloadHelper(EhrDownloadHelper instance) {
    EhrDownloadHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    // Lazy EHR service: it is not built until the helper first calls get() on it.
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
    // A new merge controller per helper, as in the other helper and fragment injectors that use
    // the merge getter.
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
    // Lazy rule controller: resolution waits until the helper first needs it.
    EhrDownloadHelper_MembersInjector.injectRuleController(
        instance, DoubleCheck.lazy(ruleControllerProvider));
    EhrDownloadHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    EhrDownloadHelper_MembersInjector.injectObjectMapper(
        instance, providesObjectMapperProvider.get());
    return instance;
  }

  /**
   * The nested call object gets only the partnership scenario controller.
   */
  private GetScenarioAsyncTask.Call injectCall(GetScenarioAsyncTask.Call instance) {
    GetScenarioAsyncTask_Call_MembersInjector.injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
    return instance;
  }

  /**
   * Only the core logger.
   */
  private FlexibleListenerHelper injectFlexibleListenerHelper(FlexibleListenerHelper instance) {
    FlexibleListenerHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then Google Fit and preferences.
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
   * The eleven shared upload fields. The device and registrar helper injectors repeat these calls
   * before adding their own.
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
   * Base fields plus the debug info controller, whose first get() also builds zendesk and the
   * in/out entry controllers.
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
   * Envelope fields: a7ItemDTO, device, logger and ObjectMapper.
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

  /**
   * Only translations.
   */
  private EnhancedWithEmptyView injectEnhancedWithEmptyView(EnhancedWithEmptyView instance) {
    EnhancedWithEmptyView_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Seven fields. The notification controller is Lazy, so it is built only when the controller
   * first uses it.
   */
  private FragmentManagerController injectFragmentManagerController(
      FragmentManagerController instance) {
    FragmentManagerController_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    FragmentManagerController_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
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

  /**
   * Only translations.
   */
  private EnhancedRecyclerViewHeaders injectEnhancedRecyclerViewHeaders(
      EnhancedRecyclerViewHeaders instance) {
    EnhancedRecyclerViewHeaders_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Logger, partner controller and translations.
   */
  private GetPartnersAsyncTask injectGetPartnersAsyncTask(GetPartnersAsyncTask instance) {
    GetPartnersAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    GetPartnersAsyncTask_MembersInjector.injectPartnerController(
        instance, partnerControllerProvider.get());
    GetPartnersAsyncTask_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * First the eleven shared upload fields, then ten registrar-upload fields, including the
   * registrar envelope builder and rule controller.
   */
  private EhrRegistrarUploadHelper injectEhrRegistrarUploadHelper(
      EhrRegistrarUploadHelper instance) {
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
    EhrRegistrarUploadHelper_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    EhrRegistrarUploadHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Logger and the partnership scenario controller.
   */
  private ExecuteOptInStepAsyncTask injectExecuteOptInStepAsyncTask(
      ExecuteOptInStepAsyncTask instance) {
    ExecuteOptInStepAsyncTask_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    ExecuteOptInStepAsyncTask_MembersInjector.injectPartnershipScenarioController(
        instance, partnershipScenarioControllerProvider.get());
    return instance;
  }

  /**
   * Only translations.
   */
  private ExpandableTextView injectExpandableTextView(ExpandableTextView instance) {
    ExpandableTextView_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then language, preferences and ServerConfig.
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
   * Import task fields: logger, a7ItemDTO, file entry, role and translations.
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
   * Export task fields: logger, container, flattener, amiDict, a7ItemDTO, file entry, role and
   * translations.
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
   * Logger and translations.
   */
  private EmptyAdapterHelper injectEmptyAdapterHelper(EmptyAdapterHelper instance) {
    EmptyAdapterHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    EmptyAdapterHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then the iEHR controller and the patient summary controller built from it.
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
   * Only the four base fragment fields.
   */
  private IehrDetailFragment injectIehrDetailFragment(IehrDetailFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Runs on the instance built by getRealmDatabaseMigrationController after its constructor
   * arguments are set, and adds preferences, rule and survey.
   */
  private RealmDatabaseMigrationController injectRealmDatabaseMigrationController(
      RealmDatabaseMigrationController instance) {
    RealmDatabaseMigrationController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    RealmDatabaseMigrationController_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    return instance;
  }

  /**
   * Seventeen fields. Three of them (amiDict, guiDict, language) are Lazy, so this injection does
   * not force their construction.
   */
  private InitA7Task injectInitA7Task(InitA7Task instance) {
    InitA7Task_MembersInjector.injectContext(instance, providesContextProvider.get());
    InitA7Task_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    InitA7Task_MembersInjector.injectDatabaseMigrationController(instance, databaseMigrationControllerProvider.get());
    InitA7Task_MembersInjector.injectPostInitMigrationController(instance, postInitMigrationControllerProvider.get());
    InitA7Task_MembersInjector.injectPreInitMigrationController(instance, preInitMigrationControllerProvider.get());
    // Each task gets its own realm migration controller, built fresh by the getter.
    InitA7Task_MembersInjector.injectRealmDatabaseMigrationController(instance, getRealmDatabaseMigrationController());
    InitA7Task_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
    InitA7Task_MembersInjector.injectAmiDictController(instance, DoubleCheck.lazy(amiDictControllerProvider));
    InitA7Task_MembersInjector.injectAmiMappingController(instance, amiMappingControllerProvider.get());
    InitA7Task_MembersInjector.injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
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
   * Activity base fields, then nine init fields, including the PDF cache and login controllers.
   */
  private InitActivity injectInitActivity(InitActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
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
   * Only translations.
   */
  private InjectedTranslationsController injectInjectedTranslationsController(
      InjectedTranslationsController instance) {
    InjectedTranslationsController_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Only preferences.
   */
  private InjectedPreferenceController injectInjectedPreferenceController(
      InjectedPreferenceController instance) {
    InjectedPreferenceController_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * Container, file entry and in/out entries.
   */
  private InOutEntryAdapter injectInOutEntryAdapter(InOutEntryAdapter instance) {
    InOutEntryAdapter_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    InOutEntryAdapter_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    InOutEntryAdapter_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    return instance;
  }

  /**
   * Five fields, including identifier, so this call resolves the device and registrar chain.
   */
  private InOutEntryCreatorBase injectInOutEntryCreatorBase(InOutEntryCreatorBase instance) {
    InOutEntryCreatorBase_MembersInjector.injectAdditionalInfoController(instance, additionalInfoControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    InOutEntryCreatorBase_MembersInjector.injectIdentifierController(instance, providesIdentifierControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    InOutEntryCreatorBase_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    return instance;
  }

  /**
   * Only the in/out history controller.
   */
  private InOutEntryDetailsAdapter injectInOutEntryDetailsAdapter(
      InOutEntryDetailsAdapter instance) {
    InOutEntryDetailsAdapter_MembersInjector.injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then debug info, in/out entries and in/out history.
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
   * Base fields, then ten in/out fields, including hidden and synchro controllers.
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
   * Dialog base fields plus language and preferences.
   */
  private LanguageSelectionDialog injectLanguageSelectionDialog(LanguageSelectionDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    LanguageSelectionDialog_MembersInjector.injectLanguageController(instance, languageControllerProvider.get());
    LanguageSelectionDialog_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * The translation-loading task gets EventBus, logger, language, preferences and translations.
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
   * Activity base fields, then nine main-activity fields, including the dynamic link handler, file
   * handler and Google Fit controller.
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
   * Uses the common logger, not the core one, in its logger slot, then eight controllers.
   */
  private MainActivityInitComponentTask injectMainActivityInitComponentTask(
      MainActivityInitComponentTask instance) {
    // The common-logger provider feeds this slot; the other injectors in this class mostly pass
    // the core Logger.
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

  /**
   * Base fields in a different call order (translations before showcase). The values are the same
   * singletons either way.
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
   * Base fields, then six notification fields.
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
   * Logger, translations, partners service and any-endpoint client.
   */
  private OptInCallbackAsyncTask injectOptInCallbackAsyncTask(OptInCallbackAsyncTask instance) {
    OptInCallbackAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectPartnersService(instance, partnersServiceProvider.get());
    OptInCallbackAsyncTask_MembersInjector.injectAnyEndpointHttpClient(instance, anyEndpointHttpClientProvider.get());
    return instance;
  }

  /**
   * The opt-out executor also gets the common logger, plus partners service, any-endpoint client
   * and EventBus.
   */
  private OptOutExecutor injectOptOutExecutor(OptOutExecutor instance) {
    OptOutExecutor_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    OptOutExecutor_MembersInjector.injectPartnersService(instance, partnersServiceProvider.get());
    OptOutExecutor_MembersInjector.injectAnyEndpointHttpClient(instance, anyEndpointHttpClientProvider.get());
    OptOutExecutor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then language, preferences and user preferences.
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
   * Application-level fields. None is a placeholder, and none depends on device or registrar.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MainApplication_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    MainApplication_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    MainApplication_MembersInjector.injectServerConfig(instance, serverConfigProvider.get());
    return instance;
  }

  /**
   * Messaging service fields: EventBus, logger, notification, notification property, login and
   * synchro.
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
   * Device, logger and preferences.
   */
  private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService instance) {
    MyFirebaseInstanceIDService_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    MyFirebaseInstanceIDService_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    MyFirebaseInstanceIDService_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * Eleven overview fields, including layout item factory and codeable concept.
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
   * Twelve adapter fields, including dynamic link handler, store and rule.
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
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    NotificationAdapter_NotificationAdapterInjectables_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    return instance;
  }

  /**
   * Only translations.
   */
  private PaginationViewLayout injectPaginationViewLayout(PaginationViewLayout instance) {
    PaginationViewLayout_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields plus user preferences.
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
   * Only the four base fragment fields.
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
   * Translations, dynamic links, synchro, Google Fit and partner controller.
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
   * Base fields, then eight partner-screen fields, including both iEHR controllers.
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
   * Dialog base fields plus language, preferences and ServerConfig.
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
   * Base fields plus the PDF controller.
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
   * Seven fields, including device and device property.
   */
  private NpsSurvey injectNpsSurvey(NpsSurvey instance) {
    NpsSurvey_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    NpsSurvey_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    NpsSurvey_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    NpsSurvey_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    NpsSurvey_MembersInjector.injectDevicePropertyController(instance, devicePropertyControllerProvider.get());
    NpsSurvey_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    NpsSurvey_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    return instance;
  }

  /**
   * Base fields, then the PDF field through OptInFragment's injector, then the scenario fragment's
   * own three fields.
   */
  private PartnershipScenarioFragment injectPartnershipScenarioFragment(
      PartnershipScenarioFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    OptInFragment_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectPartnershipScenarioController(instance, partnershipScenarioControllerProvider.get());
    PartnershipScenarioFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Five adapter fields, including rule and preferences.
   */
  private PatientAdapter injectPatientAdapter(PatientAdapter instance) {
    PatientAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    PatientAdapter_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientAdapter_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    PatientAdapter_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    PatientAdapter_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Seven click-listener fields, including the flexible listener helper.
   */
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

  /**
   * amiBase, container cache, container and translations.
   */
  private PatientDuplicatesMergeAdapter injectPatientDuplicatesMergeAdapter(
      PatientDuplicatesMergeAdapter instance) {
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientDuplicatesMergeAdapter_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then a new merge controller and three shared ones.
   */
  private PatientDuplicatesMergeFragment injectPatientDuplicatesMergeFragment(
      PatientDuplicatesMergeFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // Each fragment instance gets its own merge controller from the getter.
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerMergeController(instance, getAmiContainerMergeController());
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientDuplicatesMergeFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientDuplicatesMergeFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The merge task gets the container controller and a new merge controller.
   */
  private PatientMergeAsyncTask injectPatientMergeAsyncTask(PatientMergeAsyncTask instance) {
    PatientMergeAsyncTask_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    PatientMergeAsyncTask_MembersInjector.injectAmiContainerMergeController(instance, getAmiContainerMergeController());
    return instance;
  }

  /**
   * Dialog base fields, then container cache and mapping entries.
   */
  private PatientMergeConfirmationDialog injectPatientMergeConfirmationDialog(
      PatientMergeConfirmationDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    PatientMergeConfirmationDialog_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    PatientMergeConfirmationDialog_MembersInjector.injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then five merge-screen fields.
   */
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
   * Base fields, then sixteen patient-list fields. The showcase is set again from the same
   * provider as the base call.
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
    PatientsFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    PatientsFragment_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * The AND comparator gets logger, property fetcher and translations; the OR comparator below
   * gets the same minus the logger.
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
   * Three layers of fields in order: base fragment, dynamic fragment, then seventeen record
   * fields.
   */
  private RecordFragment injectRecordFragment(RecordFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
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
    RecordFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  /**
   * Ten fields; seven of them are handed over as Lazy, so filling a registrar does not force the
   * device, dictionary or container controllers to be built.
   */
  private RegistrarController injectRegistrarController(RegistrarController instance) {
    RegistrarController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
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
    RegistrarController_MembersInjector.injectContextService(instance, DoubleCheck.lazy(andamanContextServiceProvider));
    return instance;
  }

  /**
   * Base fields, then five registration fields. The ViewsCreator is set again through injectVc
   * from the same provider.
   */
  private RegistrationFormFragment injectRegistrationFormFragment(
      RegistrationFormFragment instance) {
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
    RegistrationFormFragment_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Base fields, then nine report fields. The context service is Lazy, and the ViewsCreator is set
   * a second time.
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
   * Base fields, then a lazy context service, language and registrar.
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
   * Base fields, dynamic fragment fields, then seven save-report fields, with the context service
   * Lazy.
   */
  private SaveReportFragment injectSaveReportFragment(SaveReportFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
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
   * Dialog base fields plus amiDict.
   */
  private SelectDirectSelectionListDialog injectSelectDirectSelectionListDialog(
      SelectDirectSelectionListDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    SelectDirectSelectionListDialog_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then six settings fields, including background synchro and the unit system.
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

  /**
   * Only the EventBus.
   */
  private SyncEventProgressDialog injectSyncEventProgressDialog(SyncEventProgressDialog instance) {
    SyncEventProgressDialog_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The nested reset task gets a lazy context service, then logger, translations and login
   * controller.
   */
  private DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask injectResetPasswordAsyncTask(
      DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance) {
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
   * Logger, a lazy crypto controller, device and preferences.
   */
  private RSAManager injectRSAManager(RSAManager instance) {
    RSAManager_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    RSAManager_MembersInjector.injectCryptoController(
        instance, DoubleCheck.lazy(cryptoControllerProvider));
    RSAManager_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    RSAManager_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    return instance;
  }

  /**
   * User controller, context service and logger, all resolved now.
   */
  private SearchUserByUuidAsyncTask injectSearchUserByUuidAsyncTask(
      SearchUserByUuidAsyncTask instance) {
    SearchUserByUuidAsyncTask_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    SearchUserByUuidAsyncTask_MembersInjector.injectContextService(
        instance, andamanContextServiceProvider.get());
    SearchUserByUuidAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * Runs on the instance built by getContactsImporterController and fills five fields.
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
   * Base fields, then sixteen section fields, including a new contacts importer.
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
    // Each section fragment gets its own importer from the getter, not the shared provider.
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
    SectionFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    SectionFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    SectionFragment_MembersInjector.injectUserFilterController(
        instance, userFilterControllerProvider.get());
    return instance;
  }

  /**
   * Ten creator fields, including layout item factory and comparator.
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
   * Dialog base fields plus the container cache.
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
   * amiDict and translations.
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
   * Dialog base fields plus amiDict.
   */
  private SelectMedicalTypeDialog injectSelectMedicalTypeDialog(SelectMedicalTypeDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    SelectMedicalTypeDialog_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    return instance;
  }

  /**
   * Logger and rule controller.
   */
  private SetAcceptedByDestinationAsyncTask injectSetAcceptedByDestinationAsyncTask(
      SetAcceptedByDestinationAsyncTask instance) {
    SetAcceptedByDestinationAsyncTask_MembersInjector.injectLogger(
        instance, providesCoreLoggerProvider.get());
    SetAcceptedByDestinationAsyncTask_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    return instance;
  }

  /**
   * Dialog base fields, then five share-back fields.
   */
  private ShareBackDialog injectShareBackDialog(ShareBackDialog instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    ShareBackDialog_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    ShareBackDialog_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    ShareBackDialog_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    ShareBackDialog_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    ShareBackDialog_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then four recipient fields, with the context service resolved now.
   */
  private ShareFromEhrRecipientsFragment injectShareFromEhrRecipientsFragment(
      ShareFromEhrRecipientsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    ShareFromEhrRecipientsFragment_MembersInjector.injectAmiContainerCacheController(
        instance, amiContainerCacheControllerProvider.get());
    ShareFromEhrRecipientsFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    ShareFromEhrRecipientsFragment_MembersInjector.injectContextService(
        instance, andamanContextServiceProvider.get());
    ShareFromEhrRecipientsFragment_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    return instance;
  }

  /**
   * Eleven showcase fields, including the showcase controller singleton.
   */
  private Showcase injectShowcase(Showcase instance) {
    Showcase_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    Showcase_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    Showcase_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    Showcase_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    Showcase_MembersInjector.injectEhrContentController(
        instance, ehrContentControllerProvider.get());
    Showcase_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    Showcase_MembersInjector.injectPreferenceController(
        instance, preferenceControllerProvider.get());
    Showcase_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    Showcase_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    Showcase_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    Showcase_MembersInjector.injectUserPrefController(
        instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Only translations.
   */
  private SurveyDashboardCommonLayout injectSurveyDashboardCommonLayout(
      SurveyDashboardCommonLayout instance) {
    SurveyDashboardCommonLayout_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then 24 survey fields. This is the largest fragment injection, reaching nearly
   * every controller.
   */
  private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    SurveyFragment_MembersInjector.injectA7ItemDTOController(
        instance, a7ItemDTOControllerProvider.get());
    SurveyFragment_MembersInjector.injectA7ItemDTOMapper(instance, a7itemDTOMapperProvider.get());
    SurveyFragment_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    SurveyFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    SurveyFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    SurveyFragment_MembersInjector.injectAmiLayoutItemFactory(
        instance, amiLayoutItemFactoryProvider.get());
    SurveyFragment_MembersInjector.injectAmiLayoutItemVisibilityHelper(
        instance, amiLayoutItemVisibilityHelperProvider.get());
    SurveyFragment_MembersInjector.injectAmiRefController(instance, amiRefControllerProvider.get());
    SurveyFragment_MembersInjector.injectAndamanContextService(
        instance, andamanContextServiceProvider.get());
    SurveyFragment_MembersInjector.injectDocumentController(
        instance, documentControllerProvider.get());
    SurveyFragment_MembersInjector.injectEmailController(instance, emailControllerProvider.get());
    SurveyFragment_MembersInjector.injectEncodingController(
        instance, encodingControllerProvider.get());
    SurveyFragment_MembersInjector.injectFileEntryController(
        instance, fileEntryControllerProvider.get());
    SurveyFragment_MembersInjector.injectFilterController(instance, filterControllerProvider.get());
    SurveyFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    SurveyFragment_MembersInjector.injectInOutEntryController(
        instance, inOutEntryControllerProvider.get());
    SurveyFragment_MembersInjector.injectKeyboardVisibilityEvent(
        instance, providesKeyboardVisibilityEventProvider.get());
    SurveyFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    SurveyFragment_MembersInjector.injectSurveyController(instance, surveyControllerProvider.get());
    SurveyFragment_MembersInjector.injectSurveyAutofillController(
        instance, surveyAutofillControllerProvider.get());
    SurveyFragment_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    SurveyFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    SurveyFragment_MembersInjector.injectUserPrefController(instance, userPrefControllerProvider.get());
    return instance;
  }

  /**
   * Eleven helper fields.
   */
  private SurveyFragmentHelper injectSurveyFragmentHelper(SurveyFragmentHelper instance) {
    SurveyFragmentHelper_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectAmiController(
        instance, amiControllerProvider2.get());
    SurveyFragmentHelper_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectAmiRefController(
        instance, amiRefControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectEncodingController(
        instance, encodingControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectFilterController(
        instance, filterControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectMarkerController(
        instance, markerControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    SurveyFragmentHelper_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then seven dashboard fields.
   */
  private SurveyDashboardFragment injectSurveyDashboardFragment(
      SurveyDashboardFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    SurveyDashboardFragment_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    SurveyDashboardFragment_MembersInjector.injectAmiContainerMappingEntryController(
        instance, amiContainerMappingEntryControllerProvider.get());
    SurveyDashboardFragment_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SurveyDashboardFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    SurveyDashboardFragment_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    SurveyDashboardFragment_MembersInjector.injectMarkerController(
        instance, markerControllerProvider.get());
    SurveyDashboardFragment_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    return instance;
  }

  /**
   * User, survey and translations.
   */
  private SurveyHistoryAdapter injectSurveyHistoryAdapter(SurveyHistoryAdapter instance) {
    SurveyHistoryAdapter_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    SurveyHistoryAdapter_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    SurveyHistoryAdapter_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Ten list-helper fields, including the formula interpreter.
   */
  private SurveyListAdapterHelper injectSurveyListAdapterHelper(SurveyListAdapterHelper instance) {
    SurveyListAdapterHelper_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectAmiRefController(
        instance, amiRefControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectAndamanUserController(
        instance, andamanUserControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectFormulaInterpretor(
        instance, formulaInterpretorProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectMarkerController(
        instance, markerControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    SurveyListAdapterHelper_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Stores the synchro singleton in the parcelable.
   */
  private SynchroController.SynchroControllerParcelable injectSynchroControllerParcelable(
      SynchroController.SynchroControllerParcelable instance) {
    SynchroController_SynchroControllerParcelable_MembersInjector.injectSynchroController(
        instance, synchroControllerProvider.get());
    return instance;
  }

  /**
   * Five predicate fields, with the datamodel AmiController.
   */
  private TamiPredicate injectTamiPredicate(TamiPredicate instance) {
    TamiPredicate_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    TamiPredicate_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
    TamiPredicate_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    TamiPredicate_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    TamiPredicate_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Only translations.
   */
  private TamiTranslationComparator injectTamiTranslationComparator(
      TamiTranslationComparator instance) {
    TamiTranslationComparator_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Logger, container controller and a lazy EHR service.
   */
  private TestEhrInsertionAsyncTask injectTestEhrInsertionAsyncTask(
      TestEhrInsertionAsyncTask instance) {
    TestEhrInsertionAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    TestEhrInsertionAsyncTask_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    TestEhrInsertionAsyncTask_MembersInjector.injectEhrService(
        instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    return instance;
  }

  /**
   * Six tile-filter fields.
   */
  private GridOverviewSectionAdapter.TileFilter injectTileFilter(
      GridOverviewSectionAdapter.TileFilter instance) {
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectAmiContainerLazyCacheController(
        instance, amiContainerLazyCacheControllerProvider.get());
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectGuiDictController(
        instance, guiDictControllerProvider.get());
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectSurveyController(
        instance, surveyControllerProvider.get());
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectTamiController(
        instance, tamiControllerProvider.get());
    GridOverviewSectionAdapter_TileFilter_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Has an empty body; calling it leaves the fetcher unchanged. The property fetcher used
   * elsewhere comes from its provider.
   */
  @Override
  public void inject(PropertyFetcher propertyFetcher) {

  }

  /**
   * Has an empty body; the adapter keeps whatever fields it already had.
   */
  @Override
  public void inject(CotConfirmAdapter cotConfirmAdapter) {

  }

  /**
   * Has an empty body; the patient summary controller other objects receive comes from its
   * provider.
   */
  @Override
  public void inject(IEhrPatientSummaryController iEhrPatientSummaryController) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(CotSectionsAdapter cotSectionsAdapter) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(CotSelectEhrAdapter cotSelectEhrAdapter) {

  }

  /**
   * Has an empty body; the language controller singleton is built through its factory instead.
   */
  @Override
  public void inject(LanguageController languageController) {

  }

  /**
   * Has an empty body. The nested PartnersElement and TileFilter have their own overloads that do
   * set fields.
   */
  @Override
  public void inject(GridOverviewSectionAdapter gridOverviewSectionAdapter) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(ReportAdapter reportAdapter) {

  }

  /**
   * Has an empty body, as do the four SEHR view overloads that follow.
   */
  @Override
  public void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(ConsentDialog consentDialog) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(HealthCareProviderDialog healthCareProviderDialog) {

  }

  /**
   * Has an empty body.
   */
  @Override
  public void inject(QrCodeReaderDialogFragment qrCodeReaderDialogFragment) {

  }

  /**
   * Nine timeline fields, including the PDF controller.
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
   * 22 view-builder fields. The ViewsCreator is set last through injectVc.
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
    ViewBuilderInjectables_MembersInjector.injectVc(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Only translations.
   */
  private TutorialAdapter injectTutorialAdapter(TutorialAdapter instance) {
    TutorialAdapter_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Base fields, then the core logger again into the tutorial fragment's own logger slot. Both
   * slots receive the same instance.
   */
  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    TutorialFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * Base fields, then dynamic links, language, preferences and ServerConfig.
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
   * Bottom-sheet base fields, then the PDF controller.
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
   * Logger and registrar.
   */
  private ValidationWebView injectValidationWebView(ValidationWebView instance) {
    ValidationWebView_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    ValidationWebView_MembersInjector.injectRegistrarController(
        instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * Logger, translations and the partnership scenario controller.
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
   * Only translations.
   */
  private TranslatedStringComparator injectTranslatedStringComparator(
      TranslatedStringComparator instance) {
    TranslatedStringComparator_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * Eighteen synchro-task fields. Several providers are read only here: context synchro, EHR
   * synchro and synchro status.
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
   * Collects the six modules for the component. Each setter returns the same builder for chaining;
   * build() fills in defaults for every module except AndroidModule.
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
     * Private, so a builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A builder therefore never
     * holds a null module that was set explicitly.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Takes the config-package module. Passing null throws at once, rather than falling back to a
     * default.
     */
    public Builder fhirModule(com.mirovan.android.config.dagger.module.FhirModule fhirModule) {
      this.fhirModule = Preconditions.checkNotNull(fhirModule);
      return this;
    }

    /**
     * Same null check as the other setters. A later call replaces an earlier module.
     */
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
     * Throws IllegalStateException if androidModule was never set. Example: builder().build()
     * fails, while builder().androidModule(m).build() succeeds and gets new Fhir, Mapper, Network,
     * Sehr and Time modules.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // Only the five optional modules get defaults. Each is replaced only when still null, so a
      // module set through its setter is kept.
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
      // Each build() makes a new component. Calling build() twice on one builder yields two graphs
      // sharing the same module objects, each with its own singletons.
      return new DaggerAppComponent(
          androidModule, fhirModule, mapperModule, networkModule, sehrModule, timeModule);
    }
  }
}
