/*
 * Sets the four @Inject fields of DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask
 * from providers given at construction. Only the context service is wrapped with DoubleCheck.lazy.
 * The logger, translations controller and registrar login controller are resolved immediately
 * inside injectMembers, which the task triggers from its constructor, so they are fetched on the
 * thread that creates the task, before doInBackground runs. Each static inject method writes one
 * protected field of the task directly, which works because this class shares the task's package.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.modules.signin.RegistrarLoginController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector implements MembersInjector<DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask> {

    /**
     * The providers are kept as given, and nothing is resolved until injectMembers runs.
     */
    private final Provider<AndamanContextService> contextServiceProvider;
    private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;
    private final Provider<TranslationsController> translationsControllerProvider;
    private final Provider<RegistrarLoginController> registrarLoginControllerProvider;

    public DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector(
            Provider<AndamanContextService> contextServiceProvider,
            Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
            Provider<TranslationsController> translationsControllerProvider,
            Provider<RegistrarLoginController> registrarLoginControllerProvider) {
        this.contextServiceProvider = contextServiceProvider;
        this.loggerProvider = loggerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
        this.registrarLoginControllerProvider = registrarLoginControllerProvider;
    }

    public static MembersInjector<DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask> create(
            Provider<AndamanContextService> contextServiceProvider,
            Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
            Provider<TranslationsController> translationsControllerProvider,
            Provider<RegistrarLoginController> registrarLoginControllerProvider) {
        // Builds a fresh injector around the four providers.
        return new DefaultPasswordDialogFragmentListener_ResetPasswordAsyncTask_MembersInjector(contextServiceProvider, loggerProvider, translationsControllerProvider, registrarLoginControllerProvider);
    }

    @Override
    public void injectMembers(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance) {
        // The context service stays lazy, so it is first resolved inside doInBackground, on the
        // background thread.
        injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
        // The logger is resolved now, so it is ready before onPreExecute and doInBackground use
        // it.
        injectLogger(instance, loggerProvider.get());
        injectTranslationsController(instance, translationsControllerProvider.get());
        // Resolved eagerly as well, although the task only uses it after a successful login.
        injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    }

    public static void injectContextService(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance,
                                            Lazy<AndamanContextService> contextService) {
        // Stores the Lazy wrapper unchanged; repeated get calls on it return one cached instance.
        instance.contextService = contextService;
    }

    public static void injectLogger(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance,
                                    com.mirovan.android.library.core.log.Logger logger) {
        // A plain assignment that stores whatever is passed, null included.
        instance.logger = logger;
    }

    public static void injectTranslationsController(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance,
                                                    TranslationsController translationsController) {
        instance.translationsController = translationsController;
    }

    public static void injectRegistrarLoginController(DefaultPasswordDialogFragmentListener.ResetPasswordAsyncTask instance,
                                                      RegistrarLoginController registrarLoginController) {
        // The field is written directly, so the task sees this controller when a successful login
        // stores the new hash.
        instance.registrarLoginController = registrarLoginController;
    }
}
