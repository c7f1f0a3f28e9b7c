/*
 * Fills the seventeen dependency fields of a UniqueSynchroTask from Provider objects handed in
 * when the injector is built. The create method and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. injectMembers calls get on each provider once and
 * passes the value to the matching static inject method. Each static method assigns exactly one
 * field on the task directly, so those fields must be reachable from this package. Each can also
 * be called alone to set one field without building the injector.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.signin.RegistrarLoginController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state besides the providers, so one injector can fill any number of tasks, and each
 * call fetches its own set of values.
 */
public final class UniqueSynchroTask_MembersInjector implements MembersInjector<UniqueSynchroTask> {
  /**
   * Every field below is final and is read on each injectMembers call; whether two tasks end up
   * sharing one Context or one controller depends on the provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider;

  private final Provider<EhrDownloadController> ehrDownloadControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<ContextSynchroController> contextSynchroControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EhrSynchroController> ehrSynchroControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private final Provider<SynchroStatusController> synchroStatusControllerProvider;

  /**
   * Only stores the references: no provider is called here and none is checked, so a null provider
   * goes unnoticed until injectMembers calls get on it and a NullPointerException is thrown.
   */
  public UniqueSynchroTask_MembersInjector(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider,
      Provider<EhrDownloadController> ehrDownloadControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ContextSynchroController> contextSynchroControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrSynchroController> ehrSynchroControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SynchroStatusController> synchroStatusControllerProvider) {
    // Each parameter lands in the field of the same name. Every Provider here has a different type
    // argument, so passing two of them in swapped positions to this constructor or to create fails
    // to compile instead of mixing up dependencies.
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.ehrRegistrarUploadControllerProvider = ehrRegistrarUploadControllerProvider;
    this.ehrDownloadControllerProvider = ehrDownloadControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.contextSynchroControllerProvider = contextSynchroControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.ehrSynchroControllerProvider = ehrSynchroControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.googleFitControllerProvider = googleFitControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    this.synchroStatusControllerProvider = synchroStatusControllerProvider;
  }

  /**
   * Forwards its seventeen arguments unchanged and in the same order to the constructor, and
   * returns the result typed as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<UniqueSynchroTask> create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider,
      Provider<EhrDownloadController> ehrDownloadControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<ContextSynchroController> contextSynchroControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrSynchroController> ehrSynchroControllerProvider,
      Provider<EventBus> eventBusProvider, Provider<GoogleFitController> googleFitControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RegistrarLoginController> registrarLoginControllerProvider,
      Provider<SynchroStatusController> synchroStatusControllerProvider) {
    // The argument list keeps the constructor's order and reaches it with no change, so the
    // injector stores exactly the providers the caller gave.
    return new UniqueSynchroTask_MembersInjector(contextProvider, loggerProvider,
        ehrRegistrarUploadControllerProvider, ehrDownloadControllerProvider, amiContainerMappingEntryControllerProvider, codeableConceptControllerProvider, contextSynchroControllerProvider, deviceControllerProvider, ehrSynchroControllerProvider, eventBusProvider, googleFitControllerProvider, inOutEntryControllerProvider, inOutEntryHistoryControllerProvider, preferenceControllerProvider, registrarControllerProvider, registrarLoginControllerProvider, synchroStatusControllerProvider);
  }

  /**
   * Fetches one value from each provider and writes it into the task, in the fixed order below.
   * Calling it again on the same task overwrites all seventeen fields with what the providers
   * return that time, and nothing is read from the task before it is written.
   */
  @Override
  public void injectMembers(UniqueSynchroTask instance) {
    // No field set here is read back by this method, so the order only matters when a provider
    // throws. The exception leaves injectMembers, the fields written before it keep their new
    // values, and the rest stay as they were, which is null on a fresh task.
    injectContext(instance, contextProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEhrRegistrarUploadController(instance, ehrRegistrarUploadControllerProvider.get());
    injectEhrDownloadController(instance, ehrDownloadControllerProvider.get());
    injectAmiContainerMappingEntryController(instance, amiContainerMappingEntryControllerProvider.get());
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectContextSynchroController(instance, contextSynchroControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectEhrSynchroController(instance, ehrSynchroControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGoogleFitController(instance, googleFitControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    injectSynchroStatusController(instance, synchroStatusControllerProvider.get());
  }

  /**
   * Public and static so one field can be set without an injector instance; it replaces any
   * earlier value and passes null through unchanged.
   */
  public static void injectContext(UniqueSynchroTask instance, Context context) {
    instance.context = context;
  }

  public static void injectLogger(UniqueSynchroTask instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Same pattern as injectContext: one direct field write with no check. Each setter after it
   * repeats this for one remaining field and is named after the field it writes.
   */
  public static void injectEhrRegistrarUploadController(UniqueSynchroTask instance,
      EhrRegistrarUploadController ehrRegistrarUploadController) {
    instance.ehrRegistrarUploadController = ehrRegistrarUploadController;
  }

  public static void injectEhrDownloadController(UniqueSynchroTask instance,
      EhrDownloadController ehrDownloadController) {
    instance.ehrDownloadController = ehrDownloadController;
  }

  public static void injectAmiContainerMappingEntryController(UniqueSynchroTask instance,
      AmiContainerMappingEntryController amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectCodeableConceptController(UniqueSynchroTask instance,
      CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  public static void injectContextSynchroController(UniqueSynchroTask instance,
      ContextSynchroController contextSynchroController) {
    // ContextSynchroController and SynchroStatusController come from this same package, unlike the
    // other controller types, which are imported from other packages.
    instance.contextSynchroController = contextSynchroController;
  }

  public static void injectDeviceController(UniqueSynchroTask instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectEhrSynchroController(UniqueSynchroTask instance,
      EhrSynchroController ehrSynchroController) {
    instance.ehrSynchroController = ehrSynchroController;
  }

  /**
   * The EventBus passed in is stored as is; nothing here registers the task with it or posts any
   * event.
   */
  public static void injectEventBus(UniqueSynchroTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGoogleFitController(UniqueSynchroTask instance,
      GoogleFitController googleFitController) {
    instance.googleFitController = googleFitController;
  }

  public static void injectInOutEntryController(UniqueSynchroTask instance,
      InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectInOutEntryHistoryController(UniqueSynchroTask instance,
      InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }

  public static void injectPreferenceController(UniqueSynchroTask instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(UniqueSynchroTask instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRegistrarLoginController(UniqueSynchroTask instance,
      RegistrarLoginController registrarLoginController) {
    instance.registrarLoginController = registrarLoginController;
  }

  /**
   * Last of the seventeen setters and the last one injectMembers calls, so if any earlier provider
   * throws, this field is not written.
   */
  public static void injectSynchroStatusController(UniqueSynchroTask instance,
      SynchroStatusController synchroStatusController) {
    instance.synchroStatusController = synchroStatusController;
  }
}
