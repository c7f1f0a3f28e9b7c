package com.mirovan.android.config.dagger;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.common.filter.TamiPredicate_MembersInjector;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator_MembersInjector;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask;
import com.mirovan.android.modules.circleoftrust.SetAcceptedByDestinationAsyncTask_MembersInjector;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.inout.synchro.SynchroController_SynchroControllerParcelable_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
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
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.SurveyHistoryAdapter_MembersInjector;
import com.mirovan.android.modules.patients.list.TestEhrInsertionAsyncTask;
import com.mirovan.android.modules.patients.list.TestEhrInsertionAsyncTask_MembersInjector;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter;
import com.mirovan.android.modules.patients.overview.GridOverviewSectionAdapter_TileFilter_MembersInjector;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.showcase.entity.Showcase_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component. The private inject helpers fill in the dependencies of
 * screens, dialogs, adapters and tasks, pulling each value from the
 * component's provider fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of the provider fields are final, and every inject helper calls get() on them directly.
   * Each field must be assigned before any helper runs, or the helper throws NullPointerException
   * at the first get() on an unset field.
   */
  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * Holds the datamodel.controllers AmiContainerController, written with its full package name.
   * The dialog, the fragments, Showcase and the test task all read from this one provider, so
   * changing its binding changes all of them together.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  /**
   * Holds the datamodel.controllers AmiController, written with its full package name.
   * SurveyFragmentHelper and TamiPredicate are the only helpers here that read it.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<A7ItemDTOMapper> a7itemDTOMapperProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<AndamanEhrService> andamanEhrServiceProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  private Provider<FormulaInterpretor> formulaInterpretorProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<EmailController> emailControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<InOutEntryController> inOutEntryControllerProvider;

  private Provider<KeyboardVisibilityEvent> providesKeyboardVisibilityEventProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<SurveyController> surveyControllerProvider;

  private Provider<SurveyAutofillController> surveyAutofillControllerProvider;

  private Provider<SynchroController> synchroControllerProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<Logger> providesCoreLoggerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private Provider<AndamanContextService> andamanContextServiceProvider;

  /**
   * Sets the task's logger and rule controller, then returns the same object so a caller can
   * inject and use it in one expression. Every helper below follows the same pattern and returns
   * its argument unchanged.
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
   * Fills a ShareBackDialog in two stages: first the members declared on the AndamanDialogFragment
   * base, then the dialog's own controllers and event bus.
   */
  private ShareBackDialog injectShareBackDialog(ShareBackDialog instance) {
    // Base class members are set before the subclass's own. This matches the javax.inject rule
    // that supertype fields and methods are injected before subtype ones. Keep this order when
    // adding members.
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
   * The fragment-level members (logger, showcase, translations, views creator) come first, then
   * the recipients screen's own controllers and context service.
   */
  private ShareFromEhrRecipientsFragment injectShareFromEhrRecipientsFragment(
      ShareFromEhrRecipientsFragment instance) {
    // All four AndamanFragment members are set on every fragment helper in this class. A fragment
    // that skipped them would reach base class code with those fields unset.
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
   * Showcase is injected through its own injector only, with no base class members. It draws on
   * eleven providers, so each injection calls get() on every one of them, even if the showcase
   * uses only some.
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
   * The common dashboard layout needs only the translations controller.
   */
  private SurveyDashboardCommonLayout injectSurveyDashboardCommonLayout(
      SurveyDashboardCommonLayout instance) {
    SurveyDashboardCommonLayout_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * This is the largest set in the component, with more than twenty members on top of the four
   * fragment base members. Each get() runs when the fragment is injected, not when the member is
   * first used. A scoped provider hands back its shared instance, while an unscoped one builds a
   * fresh object for every fragment.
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
    // The keyboard visibility value is resolved when the fragment is injected, like every other
    // member here, not when the keyboard changes.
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
   * The helper is not a fragment, so no AndamanFragment members are set. It takes the datamodel
   * AmiController alongside the dictionary, filter, marker and survey controllers.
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
   * The dashboard gets the four fragment base members, then its own controllers and the event bus.
   * The event bus object is the one providesEventBusProvider returns, the same provider used by
   * ShareBackDialog.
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
   * The history adapter receives only user, survey and translation controllers.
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
   * This is the only helper that receives the FormulaInterpretor, along with the controllers it
   * shares with SurveyFragmentHelper.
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
   * The nested parcelable class receives just the synchro controller. Whether the same
   * SynchroController object is shared with SurveyFragment depends on how
   * synchroControllerProvider is scoped.
   */
  private SynchroController.SynchroControllerParcelable injectSynchroControllerParcelable(
      SynchroController.SynchroControllerParcelable instance) {
    SynchroController_SynchroControllerParcelable_MembersInjector.injectSynchroController(
        instance, synchroControllerProvider.get());
    return instance;
  }

  /**
   * A filter predicate injected directly by the component. It takes the datamodel AmiController
   * and the dictionary and translation controllers.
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
   * The comparator needs only the translations controller. Every comparator instance passed here
   * reads from the same provider.
   */
  private TamiTranslationComparator injectTamiTranslationComparator(
      TamiTranslationComparator instance) {
    TamiTranslationComparator_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The logger and container controller are fetched right away, but the EHR service is wrapped so
   * that building it is put off.
   */
  private TestEhrInsertionAsyncTask injectTestEhrInsertionAsyncTask(
      TestEhrInsertionAsyncTask instance) {
    TestEhrInsertionAsyncTask_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    TestEhrInsertionAsyncTask_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider2.get());
    // DoubleCheck.lazy returns a Dagger Lazy. The first get() on it calls
    // andamanEhrServiceProvider, and later calls return that same object. Each injected task gets
    // its own Lazy, so the service is created only if, and when, the task asks for it.
    TestEhrInsertionAsyncTask_MembersInjector.injectEhrService(
        instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    return instance;
  }

  /**
   * The nested TileFilter of the grid overview adapter gets its lazy cache, dictionary, survey and
   * translation controllers here.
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
}
