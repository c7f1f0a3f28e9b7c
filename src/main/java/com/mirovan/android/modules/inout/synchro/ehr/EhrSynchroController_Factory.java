/*
 * Builds EhrSynchroController objects for Dagger and fills their fields from nine providers, one
 * for each collaborator the controller needs. The providers are handed in once, through create or
 * the constructor, and kept. Each call to get then makes a bare instance and passes it, with one
 * fresh lookup from each provider, to the static setters of EhrSynchroController_MembersInjector.
 * The factory itself holds no instance, so every call to get goes through the whole sequence
 * again.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EhrSynchroController_Factory implements Factory<EhrSynchroController> {
    /**
     * Source of the download controller; it is read on every get call and never cached here.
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
     * Stores the providers as given, without checks. A null provider only fails later, with a
     * NullPointerException in get, once that provider's turn comes.
     */
    public EhrSynchroController_Factory(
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
     * Whether two calls return objects that share collaborators depends on how each provider is
     * bound, since each one is asked again on every call.
     */
    @Override
    public EhrSynchroController get() {
        // The object is built first and filled afterwards, so the EhrSynchroController constructor
        // cannot rely on any of the nine fields; they are still null while it runs.
        EhrSynchroController instance = newInstance();
        // The fields are filled one by one in a fixed order. If a provider throws, the partly
        // filled instance is dropped and the exception reaches the caller of get.
        EhrSynchroController_MembersInjector.injectEhrDownloadController(instance,
                ehrDownloadControllerProvider.get());
        EhrSynchroController_MembersInjector.injectEhrRegistrarUploadController(instance,
                ehrRegistrarUploadControllerProvider.get());
        EhrSynchroController_MembersInjector.injectEhrDeviceUploadController(instance,
                ehrDeviceUploadControllerProvider.get());
        EhrSynchroController_MembersInjector.injectLogger(instance, loggerProvider.get());
        EhrSynchroController_MembersInjector.injectAmiContainerMappingEntryController(instance,
                amiContainerMappingEntryControllerProvider.get());
        EhrSynchroController_MembersInjector.injectCodeableConceptController(instance,
                codeableConceptControllerProvider.get());
        EhrSynchroController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        EhrSynchroController_MembersInjector.injectNotificationController(instance,
                notificationControllerProvider.get());
        EhrSynchroController_MembersInjector.injectPreferenceController(instance,
                preferenceControllerProvider.get());
        // All nine fields are set by this point, so the caller receives a ready controller.
        return instance;
    }

    /**
     * Takes the same nine providers in the same order as the constructor. Since several are passed
     * positionally, a change to the parameter list must be matched in both places.
     */
    public static EhrSynchroController_Factory create(
            Provider<EhrDownloadController> ehrDownloadControllerProvider,
            Provider<EhrRegistrarUploadController> ehrRegistrarUploadControllerProvider,
            Provider<EhrDeviceUploadController> ehrDeviceUploadControllerProvider,
            Provider<Logger> loggerProvider,
            Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
            Provider<CodeableConceptController> codeableConceptControllerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<NotificationController> notificationControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider) {
        return new EhrSynchroController_Factory(ehrDownloadControllerProvider,
                ehrRegistrarUploadControllerProvider, ehrDeviceUploadControllerProvider, loggerProvider,
                amiContainerMappingEntryControllerProvider, codeableConceptControllerProvider, eventBusProvider,
                notificationControllerProvider, preferenceControllerProvider);
    }

    /**
     * Makes a controller with none of its fields set. Callers that use it directly must fill the
     * fields themselves, for example through the injector's static setters.
     */
    public static EhrSynchroController newInstance() {
        return new EhrSynchroController();
    }
}
