/*
 * Fills the four injected fields of a DeletePatientAsyncTask from providers. create builds an
 * injector holding one provider per dependency; injectMembers asks each provider for a value and
 * hands it to the matching static setter, which writes the task's protected field directly. The
 * static setters can also be called alone to set a single field.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DeletePatientAsyncTask_MembersInjector implements MembersInjector<DeletePatientAsyncTask> {

    /**
     * One provider per injected field; each is read only inside injectMembers, never at
     * construction.
     */
    private final Provider<AmiContainerController> amiContainerControllerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<TranslationsController> translationsControllerProvider;

    public DeletePatientAsyncTask_MembersInjector(Provider<AmiContainerController> amiContainerControllerProvider,
        Provider<EventBus> eventBusProvider,
        Provider<Logger> loggerProvider,
        Provider<TranslationsController> translationsControllerProvider) {
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.loggerProvider = loggerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    public static MembersInjector<DeletePatientAsyncTask> create(Provider<AmiContainerController> amiContainerControllerProvider,
        Provider<EventBus> eventBusProvider,
        Provider<Logger> loggerProvider,
        Provider<TranslationsController> translationsControllerProvider) {
        return new DeletePatientAsyncTask_MembersInjector(amiContainerControllerProvider, eventBusProvider, loggerProvider, translationsControllerProvider);
    }

    @Override
    public void injectMembers(DeletePatientAsyncTask instance) {
        // Each provider's get is called once per injectMembers call, in the order controller,
        // event bus, logger, translations; whether the value is new or shared depends on the
        // provider.
        injectAmiContainerController(instance, amiContainerControllerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectTranslationsController(instance, translationsControllerProvider.get());
    }

    /**
     * Direct field assignment works because this injector sits in the task's package and the field
     * is protected.
     */
    public static void injectAmiContainerController(DeletePatientAsyncTask instance, AmiContainerController amiContainerController) {
        instance.amiContainerController = amiContainerController;
    }

    public static void injectEventBus(DeletePatientAsyncTask instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLogger(DeletePatientAsyncTask instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectTranslationsController(DeletePatientAsyncTask instance, TranslationsController translationsController) {
        instance.translationsController = translationsController;
    }
}
