/*
 * Fills the nine collaborator fields of an EhrSynchroController that already exists. It serves two
 * paths. Used as a MembersInjector, it keeps nine providers and injectMembers asks each of them
 * for a value. Used through its static setters, it is called by EhrSynchroController_Factory,
 * which passes in values it has already fetched. Either way each setter writes one field directly,
 * so those fields must stay visible from this package and must not be final.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no state of its own beyond the providers. The same injector can fill any number of
 * controllers, with one lookup per provider for each controller.
 */
public final class EhrSynchroController_MembersInjector implements MembersInjector<EhrSynchroController> {
    /**
     * Kept only for injectMembers. The static setters below never read these provider fields.
     */
    private final Provider<EhrDownloadController> ehrDownloadControllerProvider;

    private final Provider<EhrRegistrarUploadController>
            ehrRegistrarUploadControllerProvider;

    private final Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<AmiContainerMappingEntryController>
            amiContainerMappingEntryControllerProvider;

    private final Provider<CodeableConceptController> codeableConceptControllerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<NotificationController> notificationControllerProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    /**
     * Keeps the providers as they are passed; none is called here, so a failing binding only shows
     * up when injectMembers runs.
     */
    public EhrSynchroController_MembersInjector(
            Provider<EhrDownloadController> ehrDownloadControllerProvider,
            Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider,
            Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider,
            Provider<Logger> loggerProvider,
            Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
            Provider<CodeableConceptController> codeableConceptControllerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<NotificationController> notificationControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider) {
        this.ehrDownloadControllerProvider = ehrDownloadControllerProvider;
        this.ehrRegistrarUploadControllerProvider = ehrRegistrarUploadControllerProvider;
        this.ehrDeviceUploadControllerProvider = ehrDeviceUploadControllerProvider;
        this.loggerProvider = loggerProvider;
        this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
        this.codeableConceptControllerProvider = codeableConceptControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.notificationControllerProvider = notificationControllerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
    }

    /**
     * Returns the object under its MembersInjector interface, so callers depend only on
     * injectMembers. Its argument order matches the constructor's.
     */
    public static MembersInjector<EhrSynchroController> create(
            Provider<EhrDownloadController> ehrDownloadControllerProvider,
            Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider,
            Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider,
            Provider<Logger> loggerProvider,
            Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
            Provider<CodeableConceptController> codeableConceptControllerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<NotificationController> notificationControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider) {
        return new EhrSynchroController_MembersInjector(ehrDownloadControllerProvider,
                ehrRegistrarUploadControllerProvider, ehrDeviceUploadControllerProvider, loggerProvider,
                amiContainerMappingEntryControllerProvider, codeableConceptControllerProvider, eventBusProvider,
                notificationControllerProvider, preferenceControllerProvider);
    }

    /**
     * Overwrites all nine fields, whatever they held before. Calling it twice on one controller
     * swaps in a second set of values, where the providers return new ones.
     */
    @Override
    public void injectMembers(EhrSynchroController instance) {
        // Each provider is read right before its field is written. If an earlier provider throws,
        // the later fields keep their old values.
        injectEhrDownloadController(instance, ehrDownloadControllerProvider.get());
        injectEhrRegistrarUploadController(instance, ehrRegistrarUploadControllerProvider.get());
        injectEhrDeviceUploadController(instance, ehrDeviceUploadControllerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectAmiContainerMappingEntryController(instance,
                amiContainerMappingEntryControllerProvider.get());
        injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectNotificationController(instance, notificationControllerProvider.get());
        // Preferences are filled last, so code that the controller runs after injection can see
        // every field set.
        injectPreferenceController(instance, preferenceControllerProvider.get());
    }

    /**
     * Writes the field directly, with no null check. A null argument leaves the controller with a
     * null download controller, and nothing here reports it.
     */
    public static void injectEhrDownloadController(EhrSynchroController instance,
                                                   EhrDownloadController ehrDownloadController) {
        instance.ehrDownloadController = ehrDownloadController;
    }

    public static void injectEhrRegistrarUploadController(EhrSynchroController instance,
            EhrRegistrarUploadController ehrRegistrarUploadController) {
        instance.ehrRegistrarUploadController = ehrRegistrarUploadController;
    }

    public static void injectEhrDeviceUploadController(EhrSynchroController instance,
            EhrDeviceUploadController ehrDeviceUploadController) {
        instance.ehrDeviceUploadController = ehrDeviceUploadController;
    }

    /**
     * Each of these setters replaces one field and leaves the rest alone. That lets the factory
     * call them in turn on a new instance without touching other state.
     */
    public static void injectLogger(EhrSynchroController instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectAmiContainerMappingEntryController(EhrSynchroController instance,
            AmiContainerMappingEntryController amiContainerMappingEntryController) {
        instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
    }

    public static void injectCodeableConceptController(EhrSynchroController instance,
            CodeableConceptController codeableConceptController) {
        instance.codeableConceptController = codeableConceptController;
    }

    /**
     * The EventBus is only stored here; the controller itself decides whether it registers with
     * the bus.
     */
    public static void injectEventBus(EhrSynchroController instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectNotificationController(EhrSynchroController instance,
            NotificationController notificationController) {
        instance.notificationController = notificationController;
    }

    public static void injectPreferenceController(EhrSynchroController instance,
            PreferenceController preferenceController) {
        // Like the other setters, it returns nothing and hands no value back to the caller.
        instance.preferenceController = preferenceController;
    }
}
