/*
 * Fills the three injected fields of a DemoEhrAsyncTask from providers. create wraps one provider
 * per dependency in a new injector; injectMembers gets one value from each and assigns it through
 * the matching static setter. The setters write the task's protected fields directly and can also
 * be called alone.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoEhrAsyncTask_MembersInjector implements MembersInjector<DemoEhrAsyncTask> {

    /**
     * Read only in injectMembers, where get is called once per injection.
     */
    private final Provider<Logger> loggerProvider;
    private final Provider<AmiContainerController> amiContainerControllerProvider;
    private final Provider<TranslationsController> translationsControllerProvider;

    public DemoEhrAsyncTask_MembersInjector(Provider<Logger> loggerProvider,
        Provider<AmiContainerController> amiContainerControllerProvider,
        Provider<TranslationsController> translationsControllerProvider) {
        this.loggerProvider = loggerProvider;
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    public static MembersInjector<DemoEhrAsyncTask> create(Provider<Logger> loggerProvider,
        Provider<AmiContainerController> amiContainerControllerProvider,
        Provider<TranslationsController> translationsControllerProvider) {
        return new DemoEhrAsyncTask_MembersInjector(loggerProvider, amiContainerControllerProvider, translationsControllerProvider);
    }

    @Override
    public void injectMembers(DemoEhrAsyncTask instance) {
        // Values are assigned in the order logger, controller, translations; each get may give a
        // new or a shared instance depending on the provider.
        injectLogger(instance, loggerProvider.get());
        injectAmiContainerController(instance, amiContainerControllerProvider.get());
        injectTranslationsController(instance, translationsControllerProvider.get());
    }

    /**
     * Direct field assignment works because this injector sits in the task's package and the field
     * is protected.
     */
    public static void injectLogger(DemoEhrAsyncTask instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectAmiContainerController(DemoEhrAsyncTask instance, AmiContainerController amiContainerController) {
        instance.amiContainerController = amiContainerController;
    }

    public static void injectTranslationsController(DemoEhrAsyncTask instance, TranslationsController translationsController) {
        instance.translationsController = translationsController;
    }
}
