package com.mirovan.android.config.dagger;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.AndamanActivity_MembersInjector;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.collection.AmiBasesCacheList;
import com.mirovan.android.common.collection.AmiBasesCacheList_MembersInjector;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItem_MembersInjector;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.common.ui.select.AmiListSelectDialog;
import com.mirovan.android.common.ui.select.AmiListSelectDialog_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController_MembersInjector;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictParserController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiCommentaryDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiCommentaryDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiDatePickerDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment;
import com.mirovan.android.modules.patients.encoding.AmiTimePickerDialogFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseShortDetailFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseSummaryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseSummaryFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseTimingFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseTimingFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.TimingViewModel_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the shared app-wide objects and pushes them into activities, fragments, dialogs and
 * helpers that the framework creates itself. Every inject method reads the provider fields below,
 * so all of them must be set before any inject method runs, or the first get() throws
 * NullPointerException. Each get() returns whatever its provider yields: one shared instance if
 * that provider is scoped, a new one if not.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The "2" marks the AmiContainerController in the app's datamodel package. It is the only
   * container controller in this class, so every container injection uses this field.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<FormulaInterpretor> formulaInterpretorProvider;

  private Provider<AmiBaseController> amiBaseControllerProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private Provider<ShowcaseController> showcaseControllerProvider;

  private Provider<MarkerHelper> markerHelperProvider;

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiController> amiControllerProvider;

  private Provider<EncodingController> encodingControllerProvider;

  private Provider<MarkerController> markerControllerProvider;

  private Provider<UnitSystemController> unitSystemControllerProvider;

  private Provider<QualifierController> qualifierControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  private Provider<MarkerValueReplacer> markerValueReplacerProvider;

  private Provider<TimingController> timingControllerProvider;

  private Provider<SelectionListItemController> selectionListItemControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<BodyController> bodyControllerProvider;

  private Provider<AmiRefController> amiRefControllerProvider;

  private Provider<UserPrefController> userPrefControllerProvider;

  private Provider<SelectionListController> selectionListControllerProvider;

  /**
   * Only AmiListSelectDialog gets the EventBus. Other screens that need it must take it from this
   * same provider so they share one bus.
   */
  private Provider<EventBus> providesEventBusProvider;

  private Provider<ViewsCreator> viewsCreatorProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<FilterController> filterControllerProvider;

  private Provider<CodeableConceptController> codeableConceptControllerProvider;

  private Provider<DictFamilyController> dictFamilyControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  private Provider amiDictPersistenceControllerProvider;

  private Provider<AmiDictParserController> amiDictParserControllerProvider;

  /**
   * There are two AmiController types: this one from the app's datamodel package, and
   * amiControllerProvider from the library package. The names differ only by the suffix, so check
   * which type an injector's parameter expects before swapping them.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;

  private Provider<Logger> providesCoreLoggerProvider;

  /**
   * This BasicTranslationController is a separate type from translationsControllerProvider. Only
   * the bottom-sheet base members use it.
   */
  private Provider<BasicTranslationController> providesBasicTranslationControllerProvider;

  /**
   * Sets the members of the AndamanFragment base (logger, showcase, translations, views creator),
   * then the picker's own controllers. It returns the instance it was given.
   */
  private AmiBasePickerFragment injectAmiBasePickerFragment(AmiBasePickerFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    AmiBasePickerFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    // The container controller always comes from the datamodel-package provider.
    AmiBasePickerFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiBasePickerFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AmiBasePickerFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    AmiBasePickerFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  /**
   * A cache list needs only a logger and the base controller to load entries.
   */
  private AmiBasesCacheList injectAmiBasesCacheList(AmiBasesCacheList instance) {
    AmiBasesCacheList_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AmiBasesCacheList_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    return instance;
  }

  /**
   * Base-class members (AndamanBottomSheetDialog) are set first, then this fragment's own. Each
   * call only assigns a field, so the order matters only where a get() builds an object for the
   * first time.
   */
  private AmiBaseShortDetailFragment injectAmiBaseShortDetailFragment(
      AmiBaseShortDetailFragment instance) {
    // The bottom-sheet base gets BasicTranslationController, while the fragment's own
    // translationsController below gets TranslationsController. Both are set and held separately.
    AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(instance, providesBasicTranslationControllerProvider.get());
    AndamanBottomSheetDialog_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    AmiBaseShortDetailFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    // Two different controllers go to similar-looking targets. The "old" slot gets the
    // datamodel-package AmiController (amiControllerProvider2), and the plain AmiController slot
    // gets the library one. Swapping them fails only if the parameter types differ.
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
   * Sets the AndamanFragment base members, then the base and timing controllers that the timing
   * screen edits through.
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
   * The view model shares the timing controller with AmiBaseTimingFragment and AmiLayoutItem. If
   * that provider is scoped, all three work on one instance.
   */
  private TimingViewModel injectTimingViewModel(TimingViewModel instance) {
    TimingViewModel_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    TimingViewModel_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
    return instance;
  }

  /**
   * Sets the AndamanFragment base members, then the summary's controllers.
   */
  private AmiBaseSummaryFragment injectAmiBaseSummaryFragment(AmiBaseSummaryFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    AmiBaseSummaryFragment_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    // The summary's "AmiController" slot takes the datamodel-package type, not the library one
    // that AmiBaseShortDetailFragment also receives.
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
   * Sets the AndamanDialogFragment base members (logger, translations), then the commentary
   * dialog's controllers.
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
   * The date and time pickers receive the same four controllers (base, ref, encoding, qualifier).
   * A controller added to one picker likely belongs in the other too.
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
   * Fills AmiDictController's members and hands back the same instance so the caller can use it at
   * once. The parser, persistence and most other controllers are fetched right away. Five
   * controllers are only wrapped, not fetched.
   */
  private AmiDictController injectAmiDictController(AmiDictController instance) {
    // DoubleCheck.lazy wraps the provider without calling it. The controller is built on the first
    // get() of the Lazy and then kept for later calls. The base, ref, codeable-concept, qualifier
    // and tami controllers stay wrapped, so none of them is built while AmiDictController itself
    // is being injected. If any of them needs AmiDictController and this is changed to a plain
    // get(), injection would recurse before this method returns.
    AmiDictController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    AmiDictController_MembersInjector.injectParserController(instance, amiDictParserControllerProvider.get());
    // This provider field is untyped, so the value goes to the injector unchecked. A provider of
    // the wrong type would only fail at runtime, inside the injector.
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
   * AmiLayoutItem takes the widest set of members here (twenty). It has no base-class injector, so
   * all of its members are set through AmiLayoutItem_MembersInjector.
   */
  private AmiLayoutItem injectAmiLayoutItem(AmiLayoutItem instance) {
    AmiLayoutItem_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    AmiLayoutItem_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    // Uses the datamodel-package AmiController, like the summary fragment and list dialog.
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
   * Mirrors injectAmiDatePickerDialogFragment, with the same base members and the same four
   * controllers.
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
   * Sets the AndamanDialogFragment base members, then the list dialog's own members. It is the
   * only target here that is given the EventBus.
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
   * Activities get only a logger, the notification property controller and translations. Fragments
   * fetch their own controllers through the methods above.
   */
  private AndamanActivity injectAndamanActivity(AndamanActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The plain base dialog gets only the two members every AndamanDialogFragment subclass shares.
   * Subclasses with their own injector must still set these two themselves, as the methods above
   * do.
   */
  private AndamanDialogFragment injectAndamanDialogFragment(AndamanDialogFragment instance) {
    AndamanDialogFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

}
