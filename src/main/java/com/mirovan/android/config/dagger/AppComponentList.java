/*
 * Declares the app-level Dagger component contract: one interface that merges five library
 * component interfaces and adds a long set of members-injection methods. Code that holds an object
 * Dagger did not construct passes it to the matching inject overload, and Dagger fills that
 * object's @Inject fields and methods from the shared graph. Java picks the overload at compile
 * time from the argument's static type, so each target type needs its own method.
 * ComponentProviderFactory exposes the provider of this component type, so that provider has to be
 * set before any of these calls can be reached through it.
 */
package com.mirovan.android.config.dagger;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.InitActivity;
import com.mirovan.android.MainActivity;
import com.mirovan.android.MainActivityInitComponentTask;
import com.mirovan.android.MainApplication;
import com.mirovan.android.alarm.AlarmReceiver;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.InjectedPreferenceController;
import com.mirovan.android.common.InjectedTranslationsController;
import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.EditTextHelper;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.AndamanViewPager;
import com.mirovan.android.common.ui.AndamanWebViewClient;
import com.mirovan.android.common.ui.DocumentImportFragment;
import com.mirovan.android.common.ui.DynamicAndamanFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.EnhancedWithEmptyView;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog;
import com.mirovan.android.config.glide.AndamanGlideModule;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.library.body.dagger.BodyComponent;
import com.mirovan.android.library.core.dagger.CoreComponent;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator;
import com.mirovan.android.library.datamodel.controllers.IEhrPatientSummaryController;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.dagger.DatamodelComponent;
import com.mirovan.android.library.layout.dagger.LayoutComponent;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask;
import com.mirovan.android.modules.circleoftrust.CotConfirmAdapter;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables;
import com.mirovan.android.modules.circleoftrust.CotRuleListener;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment;
import com.mirovan.android.modules.circleoftrust.CotSectionsAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrAdapter;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.cryptography.RSAManager;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.inout.InOutEntryAdapter;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDeviceUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EhrUploadHelper;
import com.mirovan.android.modules.inout.synchro.ehr.EnvelopeBuilder;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.notifications.NotificationAdapter;
import com.mirovan.android.modules.notifications.NotificationsFragment;
import com.mirovan.android.modules.optin.OptInFragment;
import com.mirovan.android.modules.partners.ExecuteOptInStepAsyncTask;
import com.mirovan.android.modules.partners.GetPartnersAsyncTask;
import com.mirovan.android.modules.partners.GetScenarioAsyncTask;
import com.mirovan.android.modules.partners.IEhrLoginFragment;
import com.mirovan.android.modules.partners.IehrDetailFragment;
import com.mirovan.android.modules.partners.OptInCallbackAsyncTask;
import com.mirovan.android.modules.partners.OptOutExecutor;
import com.mirovan.android.modules.partners.PartnerDetailsFragment;
import com.mirovan.android.modules.partners.PartnerDetailsInformationFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask;
import com.mirovan.android.modules.patients.EhrExportTaskV2;
import com.mirovan.android.modules.patients.EhrImportTaskV2;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerAdapter;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment;
import com.mirovan.android.modules.patients.encoding.AmiCommentaryDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.CardSectionableFragment;
import com.mirovan.android.modules.patients.encoding.DailyEncodingAddItem;
import com.mirovan.android.modules.patients.encoding.DailyEncodingFragment;
import com.mirovan.android.modules.patients.encoding.DailyEncodingItem;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment;
import com.mirovan.android.modules.patients.encoding.PaginationViewLayout;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardCommonLayout;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragmentHelper;
import com.mirovan.android.modules.patients.encoding.SurveyListAdapterHelper;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsCreator;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDocumentPreviewFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseGraphFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseSummaryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseTimingFragment;
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask;
import com.mirovan.android.modules.patients.list.PatientAdapter;
import com.mirovan.android.modules.patients.list.PatientClickListener;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.modules.patients.list.TestEhrInsertionAsyncTask;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeAdapter;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeFragment;
import com.mirovan.android.modules.patients.merge.PatientMergeAsyncTask;
import com.mirovan.android.modules.patients.merge.PatientMergeConfirmationDialog;
import com.mirovan.android.modules.patients.merge.PatientMergeFragment;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.modules.report.ReportAdapter;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.modules.signin.ConnectionEmailFragment;
import com.mirovan.android.modules.signin.EnterPasswordFragment;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.modules.tutorial.TutorialAdapter;
import com.mirovan.android.modules.tutorial.TutorialFragment;
import com.mirovan.android.modules.validation.ValidationWebView;
import com.mirovan.android.modules.welcome.WelcomeFragment;
import com.mirovan.android.modules.wootric.NpsSurvey;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.sehrlibrary.dagger.SEHRAppComponent;

/**
 * Extending CoreComponent, DatamodelComponent, SEHRAppComponent, BodyComponent and LayoutComponent
 * lets one component object be handed to each library as its own component type.
 * ComponentProviderFactory relies on this when it passes the same provider to every library
 * factory. Whatever those interfaces declare is inherited here, so a caller typed against this
 * interface sees both the library methods and the app overloads below.
 */
public interface AppComponentList
        extends CoreComponent, DatamodelComponent, SEHRAppComponent, BodyComponent, LayoutComponent {

    /**
     * InitActivity.CheckValidationAsync is a nested type with its own overload, so injecting an
     * InitActivity through the overload further down never reaches a CheckValidationAsync
     * instance. Whoever creates one must pass it here separately.
     */
    void inject(InitActivity.CheckValidationAsync checkValidationAsync);

    /**
     * Members injection is for objects whose constructor Dagger does not call. The generated body
     * only assigns the injected members of the instance passed in and returns nothing, so the
     * caller keeps using that same object afterwards.
     */
    void inject(MainApplication mainApplication);

    void inject(DatabaseHelper databaseHelper);

    /**
     * Calling an overload again on the same instance assigns its members again. Scoped bindings
     * hand back the same object as before, and unscoped ones build a new one, so repeated calls
     * can replace earlier unscoped values.
     */
    void inject(ExpandableTextView expandableTextView);

    void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService);

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    /**
     * Overloads are resolved by static type at the call site. For example, inject(this) inside a
     * class resolves to the most specific overload whose parameter type that class is assignable
     * to. If two overloads fit and neither is more specific, the call does not compile.
     */
    void inject(SurveyDashboardFragment surveyDashboardFragment);

    /**
     * Dagger injects only the members declared on the parameter type and its supertypes. A
     * subclass instance passed through this overload therefore gets none of the injected members
     * that the subclass itself declares.
     */
    void inject(EhrUploadHelper ehrUploadHelper);

    void inject(EhrDownloadHelper ehrDownloadHelper);

    void inject(RegistrationFormFragment registrationFormFragment);

    void inject(TutorialFragment tutorialFragment);

    void inject(GridOverviewSectionAdapter gridOverviewSectionAdapter);

    void inject(AmiBaseFragment amiBaseFragment);

    void inject(CotSectionsAdapter cotSectionsAdapter);

    void inject(CotSelectSectionsFragment cotSelectSectionsFragment);

    void inject(SurveyFragment surveyFragment);

    void inject(ValidationWebView validationWebView);

    void inject(ReportAdapter reportAdapter);

    void inject(ExecuteOptInStepAsyncTask executeOptInStepAsyncTask);

    void inject(SearchUserByUuidAsyncTask searchUserByUuidAsyncTask);

    void inject(DeactivateDeviceAsyncTask deactivateDeviceAsyncTask);

    /**
     * The target here is the NotificationAdapterInjectables holder, not NotificationAdapter
     * itself. Only members declared on that nested holder type are filled, and the adapter reaches
     * them through whatever holder instance it was given.
     */
    void inject(NotificationAdapter.NotificationAdapterInjectables injectables);

    void inject(AddCommunityMemberAsyncTask addCommunityMemberAsyncTask);

    void inject(DocumentPickerFragment documentPickerFragment);

    void inject(ReportTemplateSelectorFragment reportTemplateSelectorFragment);

    void inject(TutorialAdapter tutorialAdapter);

    void inject(IEhrLoginFragment iEhrLoginFragment);

    void inject(PatientDuplicatesMergeFragment patientDetailsMergeFragment);

    void inject(SelectionListItemAdapter selectListItemAdapter);

    void inject(DailyEncodingFragment encodingFragment);

    void inject(AndamanUserThumbnail andamanUserThumbnail);

    void inject(ShareFromEhrRecipientsFragment topicsAsyncTask);

    void inject(MoreFragment moreFragment);

    void inject(GoogleFitOnBoardingDialog googleFitOnBoardingDialog);

    void inject(OptInFragment optInFragment);

    /**
     * A base-class overload such as this one is enough for subclasses that declare no injected
     * members of their own. A subclass that adds some needs its own overload, and the call must
     * see the subclass's static type for Java to choose it over this one.
     */
    void inject(AndamanFragment andamanFragment);

    void inject(AmiBaseDetailsCreator baseDetailsCreator);

    void inject(AndamanDocumentPreviewFrameLayout andamanDocumentPreviewFrameLayout);

    void inject(RecordFragment recordFragment);

    void inject(EhrExportTaskV2 ehrExportTask);

    void inject(EhrImportTaskV2 ehrImportTask);

    void inject(OptOutExecutor optOutExecutor);

    void inject(InOutFragment inOutFragment);

    void inject(PartnerDetailsFragment partnerDetailsFragment);

    void inject(CotFragment cotFragment);

    void inject(DocumentImportFragment documentImportFragment);

    void inject(SelectMedicalTypeDialog selectIEhrDialog);

    void inject(PatientDuplicatesMergeAdapter patientDuplicatesMergeAdapter);

    void inject(CotGridAdapterInjectables cotGridAdapterInjectables);

    void inject(AmiBaseDocumentPreviewFragment documentPreviewFragment);

    void inject(NotificationsFragment notificationsFragment);

    void inject(PatientsFragment patientsFragment);

    void inject(PartnersFragment partnersFragment);

    /**
     * MainActivityInitComponentTask and MainActivity are separate targets. Injecting one leaves
     * the other's members untouched, so each must be passed to its own overload.
     */
    void inject(MainActivityInitComponentTask mainActivityInitComponentTask);

    void inject(MainActivity mainActivity);

    void inject(TestEhrInsertionAsyncTask testEhrInsertionAsyncTask);

    void inject(AmiBaseTimingFragment amiBaseTimingFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(OptInCallbackAsyncTask optInCallbackAsyncTask);

    void inject(InOutEntryDetailsFragment inOutEntryDetailsFragment);

    void inject(SelectEhrDialog selectEhrDialog);

    void inject(AmiBaseShortDetailFragment amiBaseShortDetailFragment);

    void inject(WelcomeFragment welcomeFragment);

    void inject(InOutEntryDetailsAdapter adapter);

    void inject(PartnerDetailsInformationFragment partnerDetailsInformationFragment);

    void inject(DoctorOrPatientFragment doctorOrPatientFragment);

    void inject(PasswordDialogFragment passwordDialogFragment);

    void inject(DefaultPasswordDialogFragmentListener defaultPasswordDialogFragmentListener);

    void inject(ConnectionEmailFragment connectionEmailFragment);

    void inject(UpdateOptInStatusAsyncTask updateOptInStatusAsyncTask);

    void inject(AdministrativeFragment administrativeFragment);

    void inject(SurveyDashboardCommonLayout surveyDashboardCommonLayout);

    void inject(OverviewSectionFragmentCreator overviewSectionFragmentCreator);

    void inject(HelpFragment helpFragment);

    void inject(DeleteAndamanUserAsyncTask deleteAndamanUserAsyncTask);

    void inject(AmiBaseSummaryFragment amiBaseSummaryFragment);

    void inject(InitA7Task initA7Task);

    void inject(DeviceInfoDialogFragment deviceInfoDialogFragment);

    void inject(EnhancedRecyclerViewHeaders headers);

    void inject(LanguageSelectionDialog languageSelectionDialog);

    void inject(AmiBaseHistoryAdapter amiBaseHistoryAdapter);

    void inject(SetAcceptedByDestinationAsyncTask setAcceptedByDestinationAsyncTask);

    void inject(NpsSurvey npsSurvey);

    void inject(GetPartnersAsyncTask getPartnersAsyncTask);

    void inject(IehrDetailFragment iehrDetailFragment);

    void inject(CardSectionableFragment fragment);

    void inject(DeletePatientAsyncTask deletePatientAsyncTask);

    void inject(InOutEntryAdapter inObjectAdapter);

    void inject(CotSearchUserFragment cotSearchUserFragment);

    void inject(AmiCommentaryDialogFragment amiCommentaryDialogFragment);

    /**
     * Until the matching overload has run on an object, its injected members keep their default
     * values: null for references, zero or false for primitives. Any code that reads them must run
     * after the inject call.
     */
    void inject(TimingViewModel timingViewModel);

    void inject(AmiBaseHistoryFragment amiBaseHistoryFragment);

    void inject(EnhancedWithEmptyView enhancedWithEmptyView);

    void inject(PartnershipScenarioFragment partnershipScenarioFragment);

    void inject(PatientClickListener patientClickListener);

    void inject(AmiBaseGraphFragment amiBaseGraphFragment);

    void inject(SaveReportFragment saveReportFragment);

    void inject(DailyEncodingItem dailyEncodingItem);

    void inject(DailyEncodingAddItem dailyEncodingAddItem);

    void inject(ReportOverviewFragment reportOverviewFragment);

    /**
     * AsyncTaskInjectables is injected as a holder object of its own. Anything that reads
     * dependencies through it sees them only once this overload has been called on that particular
     * holder instance.
     */
    void inject(AsyncTaskInjectables asyncTaskInjectables);

    void inject(DailyEncodingViewModel dailyEncodingViewModel);

    void inject(PatientMergeAsyncTask mergePatientsAsyncTask);

    void inject(PaginationViewLayout paginationViewLayout);

    /**
     * AndamanGlideModule is injected like the other targets. Its members are available only after
     * this call has run on the instance in use, not merely because the module exists.
     */
    void inject(AndamanGlideModule andamanGlideModule);

    void inject(DemoEhrAsyncTask demoEhrAsyncTask);

    void inject(FragmentManagerController fragmentManagerController);

    void inject(EnterPasswordFragment enterPasswordFragment);

    void inject(MultiSelectCountryDialog multiSelectCountryDialog);

    void inject(InjectedPreferenceController injectedPreferenceController);

    void inject(CotRuleListener cotRuleListener);

    void inject(IEhrPatientSummaryController iEhrPatientSummaryController);

    void inject(EditTextHelper editTextHelper);

    void inject(AlarmReceiver alarmReceiver);

    void inject(EnvelopeBuilder envelopeBuilder);

    void inject(AmiBasePickerFragment amiBasePickerFragment);

    void inject(CotUserDetailsFragment cotUserDetailsFragment);

    void inject(SurveyListAdapterHelper surveyListAdapterHelper);

    void inject(SyncEventProgressDialog syncEventProgressDialog);

    /**
     * As with the notification holder above, the target is the nested TimeLineInjectables type
     * rather than TimeLineAdapter. Only the holder's own declared members are filled.
     */
    void inject(TimeLineAdapter.TimeLineInjectables swipeListDetailAdapter);

    void inject(WebViewBottomSheetDialog webViewBottomSheetDialog);

    void inject(EmptyAdapterHelper emptyAdapterHelper);

    void inject(CotConfirmAdapter cotConfirmAdapter);

    /**
     * GetScenarioAsyncTask.Call and SynchroController.SynchroControllerParcelable are nested types
     * with overloads of their own. Injecting the enclosing class, if it is a target at all, does
     * not reach instances of these types.
     */
    void inject(GetScenarioAsyncTask.Call getScenarioResultAsyncTask);

    void inject(SynchroController.SynchroControllerParcelable synchroControllerParcelable);

    void inject(PatientAdapter patientAdapter);

    void inject(AmiDatePickerDialogFragment amiDatePickerDialogFragment);

    void inject(CotSelectEhrAdapter cotSelectEhrAdapter);

    void inject(SurveyFragmentHelper surveyFragmentHelper);

    void inject(UniqueSynchroTask uniqueSynchroTask);

    void inject(ConnectionActivity connectionActivity);

    void inject(FlexibleListenerHelper flexibleListenerHelper);

    void inject(CameraPictureIntentForResult cameraPictureIntentForResult);

    void inject(SurveyHistoryAdapter surveyHistoryAdapter);

    /**
     * TamiTranslationComparator, LanguageController, RegistrarController, AmiDictController and
     * IEhrPatientSummaryController come from library packages, yet their overloads are declared on
     * this app-level interface. Injecting them therefore needs an object typed as
     * AppComponentList, not just one of the library component types.
     */
    void inject(TamiTranslationComparator tamiTranslationComparator);

    void inject(SelectDirectSelectionListDialog selectDirectSelectionListDialog);

    void inject(ShareBackDialog shareBackDialog);

    void inject(AmiListSelectDialog amiDictSelectIdentifiersDialog);

    /**
     * InitActivity is injected separately from its nested CheckValidationAsync, which has its own
     * overload at the top.
     */
    void inject(InitActivity initActivity);

    void inject(CotSelectEhrFragment cotSelectIEhrFragment);

    void inject(A7ItemParsingHelper a7ItemParsingHelper);

    void inject(AmiBaseDetailsFragment amiBaseDetailsFragment);

    void inject(AmiBasePickerAdapter amiBasePickerAdapter);

    void inject(EhrDeviceUploadHelper ehrDeviceUploadHelper);

    void inject(EhrRegistrarUploadHelper ehrRegistrarUploadHelper);

    void inject(AmiTimePickerDialogFragment amiTimePickerDialogFragment);

    void inject(InOutEntryCreatorBase inOutEntryCreatorBase);

    void inject(LanguageController languageController);
    void inject(AmiLayoutItem amiLayoutItem);

    void inject(AndamanActivity andamanActivity);

    /**
     * ResetPasswordAsyncTask is nested in DefaultPasswordDialogFragmentListener, which has its own
     * overload earlier. Each of the two objects is injected on its own call, so creating the task
     * inside an injected listener does not inject the task.
     */
    void inject(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask resetPasswordAsyncTask);

    void inject(InjectedTranslationsController injectedTranslationsController);

    /**
     * AmiBasesCacheList and ConcurrentMultiAmiBaseMap are collection types that are injection
     * targets themselves. Their injected members are set only once an instance has been passed
     * here, not when the collection is created.
     */
    void inject(AmiBasesCacheList amiBasesCacheList);

    void inject(ConcurrentMultiAmiBaseMap concurrentMultiAmiBaseMap);

    void inject(TamiPredicate tamiPredicate);

    void inject(AndamanViewPager andamanViewPager);

    void inject(AndamanWebViewClient andamanWebViewClient);

    void inject(DynamicAndamanFragment dynamicAndamanFragment);

    void inject(AndamanDialogFragment andamanDialogFragment);

    /**
     * The comparator and property-fetcher types that follow get ordinary overloads. If any of them
     * reads injected members while comparing, it must be injected before it is handed to a sort.
     */
    void inject(AmiBaseMultiPrefComparator amiBaseMultiPrefComparator);

    void inject(PropertyAndComparator propertyAndComparator);

    void inject(PropertyFetcher propertyFetcher);

    void inject(PropertyOrComparator propertyOrComparator);

    void inject(TranslatedStringComparator translatedStringComparator);

    void inject(LoadTranslationsAsyncTask loadTranslationsAsyncTask);

    void inject(RegistrarController registrarController);

    void inject(AmiDictController amiDictController);

    void inject(CotConfirmFragment cotConfirmFragment);

    void inject(RSAManager rsaManager);

    void inject(ViewBuilderInjectables viewBuilderInjectables);

    void inject(SectionFragment sectionFragment);

    void inject(SectionFragmentCreator sectionFragmentCreator);

    void inject(PatientMergeConfirmationDialog patientMergeConfirmationDialog);

    void inject(PatientMergeFragment patientMergeFragment);

    /**
     * PartnersElement and TileFilter are nested in GridOverviewSectionAdapter, which has its own
     * overload earlier. Injecting the adapter does not inject these nested objects, and each needs
     * its own call.
     */
    void inject(GridOverviewSectionAdapter.PartnersElement partnersElement);

    void inject(GridOverviewSectionAdapter.TileFilter tileFilter);

    /**
     * Adding a new target means adding an overload with a parameter type not already used. Two
     * methods named inject with the same parameter type cannot both be declared, and Dagger
     * generates the matching body the next time the component is built.
     */
    void inject(Showcase showcase);
}
