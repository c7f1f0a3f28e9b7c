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
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.GoogleFitOnBoardingDialog;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog;
import com.mirovan.android.config.glide.AndamanGlideModule;
import com.mirovan.android.datamodel.DatabaseHelper;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.fcm.MyFirebaseInstanceIDService;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.library.network.controllers.CustomHttpClient;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables;
import com.mirovan.android.modules.circleoftrust.CotRuleListener;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.circleoftrust.CotUserDetailsFragment;
import com.mirovan.android.modules.circleoftrust.DeleteAndamanUserAsyncTask;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.inout.InOutEntryAdapter;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsAdapter;
import com.mirovan.android.modules.inout.synchro.InOutEntryDetailsFragment;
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
import com.mirovan.android.modules.patients.EhrExportTaskV2;
import com.mirovan.android.modules.patients.EhrImportTaskV2;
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
import com.mirovan.android.modules.patients.encoding.viewmodel.DailyEncodingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel;
import com.mirovan.android.modules.patients.list.DeletePatientAsyncTask;
import com.mirovan.android.modules.patients.list.DemoEhrAsyncTask;
import com.mirovan.android.modules.patients.overview.builder.OverviewSectionFragmentCreator;
import com.mirovan.android.modules.preferences.devices.DeactivateDeviceAsyncTask;
import com.mirovan.android.modules.preferences.devices.DeviceInfoDialogFragment;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.modules.signin.ConnectionEmailFragment;
import com.mirovan.android.modules.signin.EnterPasswordFragment;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.android.modules.signin.registration.DoctorOrPatientFragment;
import com.mirovan.android.modules.wootric.NpsSurvey;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Java picks an overload by the argument's static type at the call site, not by its runtime
   * class. A subclass instance held in a variable typed as a listed supertype reaches the
   * supertype's overload and helper instead of its own. An argument whose static type is a subtype
   * of two unrelated listed types makes the call ambiguous and fails to compile. Casting it to one
   * of them settles which overload runs.
   */
  @Override
  public void inject(InjectedLogger injectedLogger) {
    // The target is filled in place and nothing is returned, so callers keep using the same
    // reference after this call.
    injectInjectedLogger(injectedLogger);
  }

  /**
   * Types from library packages, such as this client, the logger, AmiDictController and the bottom
   * sheet dialog, are injected through this same component as the app's own screens. Any of their
   * overloads can be removed only together with its declaration in AppComponent.
   */
  @Override
  public void inject(CustomHttpClient customHttpClient) {
    injectCustomHttpClient(customHttpClient);
  }

  @Override
  public void inject(IEHRConnectionViewModel iehrConnectionViewModel) {
    injectIEHRConnectionViewModel(iehrConnectionViewModel);
  }

  @Override
  public void inject(AndamanBottomSheetDialog andamanBottomSheetDialog) {
    injectAndamanBottomSheetDialog(andamanBottomSheetDialog);
  }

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

  /**
   * The position of an overload in this class has no effect on which one runs. Only the parameter
   * type decides. Most entries follow the alphabetical order of their target types, with a few
   * placed out of order.
   */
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
   * AndamanActivity is listed beside MainActivity, InitActivity and ConnectionActivity. If one of
   * those extends it, the caller must hold a reference typed as that subclass to reach the
   * subclass overload.
   */
  @Override
  public void inject(AndamanActivity andamanActivity) {
    injectAndamanActivity(andamanActivity);
  }

  /**
   * The same rule holds for AndamanDialogFragment and the other dialog fragments in this list. A
   * dialog typed as AndamanDialogFragment at the call site lands here even when a more specific
   * overload exists.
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
   * AndamanFragment sits beside DynamicAndamanFragment, CardSectionableFragment and many other
   * fragments here. If any of them extends it, passing this or super-typed references routes to
   * this overload rather than the subclass one.
   */
  @Override
  public void inject(AndamanFragment andamanFragment) {
    injectAndamanFragment(andamanFragment);
  }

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
   * The parameter names the nested type through its outer class. The helper, however, is named
   * from the simple name CheckValidationAsync alone.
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
   * Like AndamanFragment, this overload receives only arguments whose static type is
   * DynamicAndamanFragment or a subtype with no closer overload of its own.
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
   * Here the helper is named injectCall, after the bare simple name of GetScenarioAsyncTask.Call.
   * A second target whose simple name is also Call would share that helper name. Java would then
   * tell the two apart only by parameter type, as it does for the public overloads.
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
   * Another nested target, reached through NotificationAdapter. Holder classes like this,
   * AsyncTaskInjectables and CotGridAdapterInjectables are passed in as their own type, so
   * whatever they receive is set on the holder, not on its outer class.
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
}
