package com.mirovan.android.config.dagger;
import com.mirovan.android.common.DefaultPasswordDialogFragmentListener;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.common.ui.SyncEventProgressDialog;
import com.mirovan.android.common.ui.adapter.SelectionListItemAdapter;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectEhrDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.WebViewBottomSheetDialog;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.entities.comparator.PropertyAndComparator;
import com.mirovan.android.datamodel.entities.comparator.PropertyOrComparator;
import com.mirovan.android.datamodel.entities.comparator.TranslatedStringComparator;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.InjectedLogger_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.CustomHttpClient;
import com.mirovan.android.library.network.controllers.CustomHttpClient_MembersInjector;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask;
import com.mirovan.android.modules.circleoftrust.AddCommunityMemberAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.SearchUserByUuidAsyncTask;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.cryptography.RSAManager;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingHelper_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.UniqueSynchroTask;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController_MembersInjector;
import com.mirovan.android.modules.partners.PartnerDetailsInformationFragment;
import com.mirovan.android.modules.partners.PartnersFragment;
import com.mirovan.android.modules.partners.PartnershipScenarioFragment;
import com.mirovan.android.modules.partners.UpdateOptInStatusAsyncTask;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragmentCreator;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardCommonLayout;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragmentHelper;
import com.mirovan.android.modules.patients.encoding.SurveyListAdapterHelper;
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter;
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
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.modules.report.ReportTemplateSelectorFragment;
import com.mirovan.android.modules.report.reportOverview.ReportOverviewFragment;
import com.mirovan.android.modules.report.reportOverview.SaveReportFragment;
import com.mirovan.android.modules.signin.registration.RegistrationFormFragment;
import com.mirovan.android.modules.tutorial.TutorialAdapter;
import com.mirovan.android.modules.tutorial.TutorialFragment;
import com.mirovan.android.modules.validation.ValidationWebView;
import com.mirovan.android.modules.welcome.WelcomeFragment;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.sehrlibrary.controller.ConsentController;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController;
import com.mirovan.sehrlibrary.controller.MD2DController;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel_MembersInjector;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Component that wires the application's dependencies: injection entry points for many
 * screens and private helpers that fill in the members of controllers, adapters, dialogs
 * and tasks from the stored providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every provider field must be assigned before the first inject call, since each helper calls
     * get() on them and a null field fails with a NullPointerException. Provider.get() may build a
     * new object on each call unless the provider is scoped, so two injected objects are only sure
     * to share a dependency when its provider caches.
     */
    private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;
    private Provider<AdditionalInfoController> additionalInfoControllerProvider;
    private Provider<AmiBaseController> amiBaseControllerProvider;
    private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;
    /**
     * The type is written with its full package name, so this provider yields the
     * AmiContainerController from com.mirovan.android.datamodel.controllers. It serves both the
     * merge controller and the parsing helper below.
     */
    private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;
    private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;
    private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;
    private Provider<AmiDictController> amiDictControllerProvider;
    private Provider<AmiNamespaceController> amiNamespaceControllerProvider;
    private Provider<AmiRefController> amiRefControllerProvider;
    private Provider<AndamanContextService> andamanContextServiceProvider;
    private Provider<AndamanUserController> andamanUserControllerProvider;
    private Provider<ConsentController> consentControllerProvider;
    private Provider<DeviceController> deviceControllerProvider;
    private Provider<FileEntryController> fileEntryControllerProvider;
    private Provider<HealthCareProviderController> healthCareProviderControllerProvider;
    private Provider<PreferenceController> preferenceControllerProvider;
    private Provider<MD2DController> provideMD2DControllerProvider;
    private Provider<BasicTranslationController> providesBasicTranslationControllerProvider;
    private Provider<Logger> providesCoreLoggerProvider;
    private Provider<EventBus> providesEventBusProvider;
    private Provider<HttpClientHelper> providesHttpClientHelperProvider;
    private Provider<OkHttpClient> providesHttpClientProvider;
    private Provider<IdentifierController> providesIdentifierControllerProvider;
    private Provider<ObjectMapper> providesObjectMapperProvider;
    private Provider<QualifierController> qualifierControllerProvider;
    private Provider<ServerConfig> serverConfigProvider;
    private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

    /**
     * Each inject overload only forwards to a private helper that fills in the members of an
     * object created elsewhere. The object's injected fields stay unset until this call returns,
     * so it must not use them earlier, for example from its constructor.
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

    @Override
    public void inject(GridOverviewSectionAdapter.TileFilter filter) {
        injectTileFilter(filter);
    }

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
     * Sets the single logger member and returns the same instance, so a caller can inject and use
     * the result in one expression.
     */
    private InjectedLogger injectInjectedLogger(InjectedLogger logger) {
        InjectedLogger_MembersInjector.injectLogger(logger, providesCoreLoggerProvider.get());
        return logger;
    }

    /**
     * Fills all five members of a CustomHttpClient, each from its own provider, and returns the
     * same instance. If providesHttpClientProvider is not scoped, each injected client gets its
     * own OkHttpClient, with its own connection pool and dispatcher threads.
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
     * Supplies the view model with its three sehrlibrary controllers and returns the same
     * instance.
     */
    private IEHRConnectionViewModel injectIEHRConnectionViewModel(IEHRConnectionViewModel model) {
        IEHRConnectionViewModel_MembersInjector.injectMD2DController(model, provideMD2DControllerProvider.get());
        IEHRConnectionViewModel_MembersInjector.injectHealthCareProviderController(model,
                healthCareProviderControllerProvider.get());
        IEHRConnectionViewModel_MembersInjector.injectConsentController(model, consentControllerProvider.get());
        return model;
    }

    /**
     * Gives the bottom sheet its translation controller and logger, then returns the same dialog.
     */
    private AndamanBottomSheetDialog injectAndamanBottomSheetDialog(AndamanBottomSheetDialog dialog) {
        AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(dialog,
                providesBasicTranslationControllerProvider.get());
        AndamanBottomSheetDialog_MembersInjector.injectLogger(dialog, providesCoreLoggerProvider.get());
        return dialog;
    }

    /**
     * Sets the logger first, then six data controllers. Each value comes from a separate get()
     * call, so the merge controller shares these controllers with other injected objects only
     * where the providers are scoped.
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
     * This helper takes the largest set of members. Every dependency except the context service is
     * resolved right here through get(), so injecting one helper fetches or builds all of these
     * controllers at once. The context service is wrapped by DoubleCheck.lazy instead. That Lazy
     * resolves the provider on its first get() and returns the same value afterwards, so the
     * helper never sees two different context services.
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
        // The merge controller is the only member here taken from getAmiContainerMergeController()
        // rather than from a stored provider. Whether it is shared with other objects depends on
        // that method, not on any field listed above.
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
        // This call only hands the bus to the helper. Nothing here registers the helper as a
        // subscriber, so it gets no events until something else registers it.
        A7ItemParsingHelper_MembersInjector.injectEventBus(helper, providesEventBusProvider.get());
        // The context service is handed over lazily, resolved only on first use
        A7ItemParsingHelper_MembersInjector.injectAndamanContextService(helper,
                DoubleCheck.lazy(andamanContextServiceProvider));
        return helper;
    }

    /**
     * Sets the context service, the user controller and the device controller, then returns the
     * same task.
     */
    private AddCommunityMemberAsyncTask injectAddCommunityMemberAsyncTask(AddCommunityMemberAsyncTask task) {
        // This task gets the context service resolved at injection time, unlike
        // A7ItemParsingHelper, which receives it as a Lazy. Here the service is fetched as soon as
        // the task is injected, whether or not the task ever runs.
        AddCommunityMemberAsyncTask_MembersInjector.injectContextService(task, andamanContextServiceProvider.get());
        AddCommunityMemberAsyncTask_MembersInjector.injectAndamanUserController(task,
                andamanUserControllerProvider.get());
        AddCommunityMemberAsyncTask_MembersInjector.injectDeviceController(task, deviceControllerProvider.get());
        return task;
    }
}
