/*
 * Dagger members injector for PasswordDialogFragment. It holds one Provider per dependency, and on
 * each injectMembers call it takes a value from every provider and assigns it to the fragment. The
 * logger and translations controller are set through the AndamanDialogFragment injector's helpers,
 * and the three controllers declared on the fragment are set through this class's static helpers.
 */
package com.mirovan.android.modules.signin.login.dialog;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.ServerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordDialogFragment_MembersInjector implements MembersInjector<PasswordDialogFragment> {
    /**
     * Providers rather than values are held, so each injection calls get() and the provider's
     * scope decides whether instances are shared.
     */
    private final Provider<Logger> loggerProvider;

    private final Provider<TranslationsController> translationsControllerProvider;

    private final Provider<LanguageController> languageControllerProvider;

    private final Provider<PreferenceController> preferenceControllerProvider;

    private final Provider<ServerConfig> serverConfigProvider;

    public PasswordDialogFragment_MembersInjector(Provider<Logger> loggerProvider,
                                                  Provider<TranslationsController> translationsControllerProvider,
                                                  Provider<LanguageController> languageControllerProvider,
                                                  Provider<PreferenceController> preferenceControllerProvider,
                                                  Provider<ServerConfig> serverConfigProvider) {
        this.loggerProvider = loggerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
        this.languageControllerProvider = languageControllerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.serverConfigProvider = serverConfigProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, for callers that need a
     * MembersInjector.
     */
    public static MembersInjector<PasswordDialogFragment> create(
            Provider<Logger> loggerProvider,
            Provider<TranslationsController> translationsControllerProvider,
            Provider<LanguageController> languageControllerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<ServerConfig> serverConfigProvider) {
        return new PasswordDialogFragment_MembersInjector(
                loggerProvider,
                translationsControllerProvider,
                languageControllerProvider,
                preferenceControllerProvider,
                serverConfigProvider);
    }

    @Override
    public void injectMembers(PasswordDialogFragment instance) {
        // The base-class fields are filled first, then the fields declared on
        // PasswordDialogFragment; the fragment must be injected before its forgot-password link or
        // labels are used.
        AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
        injectLanguageController(instance, languageControllerProvider.get());
        injectPreferenceController(instance, preferenceControllerProvider.get());
        injectServerConfig(instance, serverConfigProvider.get());
    }

    /**
     * Static helpers let other code set a single field without a full injector; direct assignment
     * works because this class is in the fragment's package and the fields are protected.
     */
    public static void injectLanguageController(
            PasswordDialogFragment instance, LanguageController languageController) {
        instance.languageController = languageController;
    }

    public static void injectPreferenceController(
            PasswordDialogFragment instance, PreferenceController preferenceController) {
        instance.preferenceController = preferenceController;
    }

    public static void injectServerConfig(PasswordDialogFragment instance, ServerConfig serverConfig) {
        instance.serverConfig = serverConfig;
    }
}
