/*
 * Fills a SurveyFragment's dependency fields from twenty-seven javax.inject Providers that are
 * captured once, when the injector is built through create or the constructor. Each injectMembers
 * call asks every provider for a value with get() and hands it to a static setter. Four values
 * (logger, showcase controller, translations controller, views creator) go through
 * AndamanFragment_MembersInjector's static methods. The other twenty-three go through this class's
 * own static inject methods, each of which assigns one field on the fragment directly. Those
 * static setters can also be called alone to set one field without any provider.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.EmailController;
import com.mirovan.android.datamodel.controllers.SurveyAutofillController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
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
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Holds providers rather than ready objects, so nothing is resolved until injectMembers runs;
 * whether two fragments, or two injections of one fragment, share an object depends on how each
 * Provider is bound.
 */
public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  /**
   * The first four providers feed fields that this class never assigns itself; injectMembers
   * passes their values to AndamanFragment_MembersInjector instead.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * From here on, each provider matches exactly one static inject method below and one field of
   * the same name on SurveyFragment.
   */
  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private final Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<DocumentController> documentControllerProvider;

  private final Provider<EmailController> emailControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<SurveyController> surveyControllerProvider;

  private final Provider<SurveyAutofillController> surveyAutofillControllerProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so building the injector creates no
   * dependency; a null provider is not rejected here and surfaces as a NullPointerException only
   * when injectMembers reaches it.
   */
  public SurveyFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EmailController> emailControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<SurveyAutofillController> surveyAutofillControllerProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Each argument is stored in the field of the same name; because every provider has a distinct
    // type argument, passing two of them in swapped order fails to compile instead of routing a
    // dependency to the wrong field.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.a7ItemDTOMapperProvider = a7ItemDTOMapperProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiLayoutItemFactoryProvider = amiLayoutItemFactoryProvider;
    this.amiLayoutItemVisibilityHelperProvider = amiLayoutItemVisibilityHelperProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.documentControllerProvider = documentControllerProvider;
    this.emailControllerProvider = emailControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.keyboardVisibilityEventProvider = keyboardVisibilityEventProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.surveyControllerProvider = surveyControllerProvider;
    this.surveyAutofillControllerProvider = surveyAutofillControllerProvider;
    this.synchroControllerProvider = synchroControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor; callers get
   * the result typed only as MembersInjector<SurveyFragment>.
   */
  public static MembersInjector<SurveyFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<A7ItemDTOMapper> a7ItemDTOMapperProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider,
      Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EmailController> emailControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<SurveyController> surveyControllerProvider,
      Provider<SurveyAutofillController> surveyAutofillControllerProvider,
      Provider<SynchroController> synchroControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // The argument order here must match the constructor's parameter list, which this call follows
    // one to one.
    return new SurveyFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, a7ItemDTOControllerProvider, a7ItemDTOMapperProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiDictControllerProvider, amiLayoutItemFactoryProvider, amiLayoutItemVisibilityHelperProvider, amiRefControllerProvider, andamanContextServiceProvider, documentControllerProvider, emailControllerProvider, encodingControllerProvider, fileEntryControllerProvider, filterControllerProvider, guiDictControllerProvider, inOutEntryControllerProvider, keyboardVisibilityEventProvider, markerControllerProvider, surveyControllerProvider, surveyAutofillControllerProvider, synchroControllerProvider, tamiControllerProvider, userPrefControllerProvider);
  }

  /**
   * Runs the twenty-seven assignments in a fixed sequence, calling get() once per provider per
   * call; if any get() throws, the fields assigned before it stay set and the later ones keep
   * their previous values.
   */
  @Override
  public void injectMembers(SurveyFragment instance) {
    // These four fields are assigned by AndamanFragment_MembersInjector's static setters, and they
    // are set before any field handled by this class.
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    com.mirovan.android.common.ui.AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // The remaining twenty-three fields are set through this class's own setters; none of them
    // reads another field, so their relative order does not change the result.
    injectA7ItemDTOController(instance, a7ItemDTOControllerProvider.get());
    injectA7ItemDTOMapper(instance, a7ItemDTOMapperProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    injectAmiLayoutItemVisibilityHelper(instance, amiLayoutItemVisibilityHelperProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectAndamanContextService(instance, andamanContextServiceProvider.get());
    injectDocumentController(instance, documentControllerProvider.get());
    injectEmailController(instance, emailControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    // KeyboardVisibilityEvent comes from a library outside the app's packages but is supplied the
    // same way, through a Provider bound elsewhere.
    injectKeyboardVisibilityEvent(instance, keyboardVisibilityEventProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    // SurveyController and SurveyAutofillController are separate dependencies held in separate
    // fields; neither is derived from the other here.
    injectSurveyController(instance, surveyControllerProvider.get());
    injectSurveyAutofillController(instance, surveyAutofillControllerProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Each static setter writes one field with a plain assignment and no null check, so passing null
   * clears that field; SurveyFragment's fields therefore cannot be private, since they are
   * assigned from this class.
   */
  public static void injectA7ItemDTOController(SurveyFragment instance,
      A7ItemDTOController a7ItemDTOController) {
    instance.a7ItemDTOController = a7ItemDTOController;
  }

  /**
   * Public and static like the other setters, so one dependency can be set on a fragment without
   * building the whole injector.
   */
  public static void injectA7ItemDTOMapper(SurveyFragment instance,
      A7ItemDTOMapper a7ItemDTOMapper) {
    instance.a7ItemDTOMapper = a7ItemDTOMapper;
  }

  public static void injectAmiBaseController(SurveyFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(SurveyFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiDictController(SurveyFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiLayoutItemFactory(SurveyFragment instance,
      AmiLayoutItemFactory amiLayoutItemFactory) {
    instance.amiLayoutItemFactory = amiLayoutItemFactory;
  }

  public static void injectAmiLayoutItemVisibilityHelper(SurveyFragment instance,
      AmiLayoutItemVisibilityHelper amiLayoutItemVisibilityHelper) {
    instance.amiLayoutItemVisibilityHelper = amiLayoutItemVisibilityHelper;
  }

  public static void injectAmiRefController(SurveyFragment instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectAndamanContextService(SurveyFragment instance,
      AndamanContextService andamanContextService) {
    instance.andamanContextService = andamanContextService;
  }

  public static void injectDocumentController(SurveyFragment instance,
      DocumentController documentController) {
    instance.documentController = documentController;
  }

  public static void injectEmailController(SurveyFragment instance,
      EmailController emailController) {
    instance.emailController = emailController;
  }

  /**
   * EncodingController needs no import because it sits in this class's own package.
   */
  public static void injectEncodingController(SurveyFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFileEntryController(SurveyFragment instance,
      FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectFilterController(SurveyFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectGuiDictController(SurveyFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectInOutEntryController(SurveyFragment instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  /**
   * The keyboard visibility helper is stored as given; this setter does not register or start
   * anything on it.
   */
  public static void injectKeyboardVisibilityEvent(SurveyFragment instance,
      KeyboardVisibilityEvent keyboardVisibilityEvent) {
    instance.keyboardVisibilityEvent = keyboardVisibilityEvent;
  }

  public static void injectMarkerController(SurveyFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  /**
   * Same single-field assignment as the setters above; calling it again replaces the previous
   * controller.
   */
  public static void injectSurveyController(SurveyFragment instance,
      SurveyController surveyController) {
    instance.surveyController = surveyController;
  }

  public static void injectSurveyAutofillController(SurveyFragment instance,
      SurveyAutofillController surveyAutofillController) {
    instance.surveyAutofillController = surveyAutofillController;
  }

  public static void injectSynchroController(SurveyFragment instance,
      SynchroController synchroController) {
    instance.synchroController = synchroController;
  }

  /**
   * Only setter whose signature fits on one line; its behaviour matches the others.
   */
  public static void injectTamiController(SurveyFragment instance, TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * Last of the fragment's own fields; injectMembers calls this setter after every other
   * assignment.
   */
  public static void injectUserPrefController(SurveyFragment instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
