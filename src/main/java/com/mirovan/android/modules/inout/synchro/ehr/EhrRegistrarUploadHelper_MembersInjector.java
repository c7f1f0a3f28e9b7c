/*
 * Fills the dependency fields of an EhrRegistrarUploadHelper after the object exists, under
 * Dagger's MembersInjector contract. Twenty-one javax.inject providers are handed in once, through
 * create or the constructor, and kept in final fields. Each injectMembers call pulls one value
 * from every provider and writes it into the target instance. Eleven of those values go to the
 * static inject methods of EhrUploadHelper_MembersInjector. The other ten are set by this class's
 * own public static inject methods, each of which assigns one field of the instance directly.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The warnings are suppressed for the whole class; every Provider field and parameter in the shown
 * code has its type argument.
 */
@SuppressWarnings({ "unchecked",
    "rawtypes"
})
public final class EhrRegistrarUploadHelper_MembersInjector implements MembersInjector<EhrRegistrarUploadHelper> {
  // The providers themselves are kept, not their values, so nothing is obtained until
  // injectMembers runs. Whether repeated injections get the same object or a fresh one depends on
  // how each provider is bound.
  private final Provider<Logger> loggerProvider;

  private final Provider<A7ItemDTOController> a7ItemDTOControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  // AmiContainerFlattenerController and EhrRegistrarEnvelopeBuilder have no import, so they
  // resolve from this same package.
  private final Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AndamanContextService> andamanContextServiceProvider;

  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  // The providers from here down feed the ten inject methods declared in this class. The eleven
  // above are passed to EhrUploadHelper_MembersInjector.
  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AndamanUserController> andamanUserControllerProvider;

  private final Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  // Providers are stored in parameter order with no null check. A null provider only shows up
  // later, when injectMembers calls get() on it and a NullPointerException is thrown.
  public EhrRegistrarUploadHelper_MembersInjector(Provider<Logger> loggerProvider,
      Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider,
      Provider<EventBus> eventBusProvider, Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.a7ItemDTOControllerProvider = a7ItemDTOControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerFlattenerControllerProvider = amiContainerFlattenerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.andamanContextServiceProvider = andamanContextServiceProvider;
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.andamanUserControllerProvider = andamanUserControllerProvider;
    this.ehrRegistrarEnvelopeBuilderProvider = ehrRegistrarEnvelopeBuilderProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  // Forwards all twenty-one arguments unchanged and in the same order to the constructor. Nothing
  // is cached, so each call returns a new injector holding the given providers.
  public static MembersInjector<EhrRegistrarUploadHelper> create(
      Provider<Logger> loggerProvider, Provider<A7ItemDTOController> a7ItemDTOControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerFlattenerController> amiContainerFlattenerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AndamanContextService> andamanContextServiceProvider,
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AndamanUserController> andamanUserControllerProvider,
      Provider<EhrRegistrarEnvelopeBuilder> ehrRegistrarEnvelopeBuilderProvider,
      Provider<EventBus> eventBusProvider, Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new EhrRegistrarUploadHelper_MembersInjector(loggerProvider, a7ItemDTOControllerProvider, amiBaseControllerProvider, amiContainerFlattenerControllerProvider, amiDictControllerProvider, andamanContextServiceProvider, andamanEhrServiceProvider, fileEntryControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, timedTrackedEntityControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, andamanUserControllerProvider, ehrRegistrarEnvelopeBuilderProvider, eventBusProvider, preferenceControllerProvider, registrarControllerProvider, userPrefControllerProvider, ruleControllerProvider, translationsControllerProvider);
  }

  // Writes all twenty-one dependencies in a fixed sequence: the eleven handled by
  // EhrUploadHelper_MembersInjector first, then the ten set here. If one get() throws, the values
  // from earlier lines are already written and the later ones are not, which leaves the instance
  // partly injected.
  @Override
  public void injectMembers(EhrRegistrarUploadHelper instance) {
    // The assignments for these eleven values live in EhrUploadHelper_MembersInjector's static
    // methods. Adding, removing or renaming one of these dependencies therefore means changing
    // that class as well as this call.
    EhrUploadHelper_MembersInjector.injectLogger(instance, loggerProvider.get());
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
    // From here on, the static setters below write straight into the instance's fields.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAndamanUserController(instance, andamanUserControllerProvider.get());
    injectEhrRegistrarEnvelopeBuilder(instance, ehrRegistrarEnvelopeBuilderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  // Public static setter that assigns one field without a check, so a null argument simply stores
  // null. It can be called on its own to set this single dependency without building the injector
  // or any providers.
  public static void injectAmiContainerCacheController(EhrRegistrarUploadHelper instance,
      AmiContainerCacheController amiContainerCacheController) {
    // This direct field write requires amiContainerCacheController on EhrRegistrarUploadHelper to
    // stay visible to this package and keep this exact name and type, or this class no longer
    // compiles.
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(EhrRegistrarUploadHelper instance,
      AmiContainerController amiContainerController) {
    // Same direct-write rule as above: the target field must remain accessible from this package.
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAndamanUserController(EhrRegistrarUploadHelper instance,
      AndamanUserController andamanUserController) {
    instance.andamanUserController = andamanUserController;
  }

  public static void injectEhrRegistrarEnvelopeBuilder(EhrRegistrarUploadHelper instance,
      EhrRegistrarEnvelopeBuilder ehrRegistrarEnvelopeBuilder) {
    instance.ehrRegistrarEnvelopeBuilder = ehrRegistrarEnvelopeBuilder;
  }

  // Each setter replaces whatever the field held before. Calling one after injectMembers therefore
  // overrides the value that the provider supplied.
  public static void injectEventBus(EhrRegistrarUploadHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferenceController(EhrRegistrarUploadHelper instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(EhrRegistrarUploadHelper instance,
      RegistrarController registrarController) {
    // As with the other setters, this does no validation; if a null registrar controller is
    // passed, any failure only appears when the helper later uses it.
    instance.registrarController = registrarController;
  }

  public static void injectUserPrefController(EhrRegistrarUploadHelper instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }

  public static void injectRuleController(EhrRegistrarUploadHelper instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  public static void injectTranslationsController(EhrRegistrarUploadHelper instance,
      TranslationsController translationsController) {
    // Last write of injectMembers. After it returns, all twenty-one dependencies have been taken
    // from their providers for this instance.
    instance.translationsController = translationsController;
  }
}
