/*
 * Sets the four @Inject fields of DefaultPasswordDialogFragmentListener from providers given at
 * construction. injectMembers wraps the context service, logger and translations providers with
 * DoubleCheck.lazy, so each of those fields gets a Lazy that resolves its provider on the first
 * get and returns that same value afterwards. The preference controller is resolved at once
 * instead. Each static inject method writes exactly one field directly, which works because the
 * listener's fields are protected and this class shares their package.
 */
package com.mirovan.android.common;

import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DefaultPasswordDialogFragmentListener_MembersInjector implements MembersInjector<DefaultPasswordDialogFragmentListener> {

    /**
     * The providers are kept as given, and nothing is resolved until injectMembers runs.
     */
    private final Provider<AndamanContextService> contextServiceProvider;
    private final Provider<com.mirovan.android.library.core.log.Logger> loggerProvider;
    private final Provider<PreferenceController> preferenceControllerProvider;
    private final Provider<TranslationsController> translationsControllerProvider;

    public DefaultPasswordDialogFragmentListener_MembersInjector(
            Provider<AndamanContextService> contextServiceProvider,
            Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<TranslationsController> translationsControllerProvider) {
        this.contextServiceProvider = contextServiceProvider;
        this.loggerProvider = loggerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    public static MembersInjector<DefaultPasswordDialogFragmentListener> create(
            Provider<AndamanContextService> contextServiceProvider,
            Provider<com.mirovan.android.library.core.log.Logger> loggerProvider,
            Provider<PreferenceController> preferenceControllerProvider,
            Provider<TranslationsController> translationsControllerProvider) {
        // Builds a fresh injector around the four providers.
        return new DefaultPasswordDialogFragmentListener_MembersInjector(contextServiceProvider, loggerProvider, preferenceControllerProvider, translationsControllerProvider);
    }

    @Override
    public void injectMembers(DefaultPasswordDialogFragmentListener instance) {
        // Each call makes a new Lazy wrapper, so when the listener's getters inject again they
        // replace the fields with wrappers that have not resolved anything yet.
        injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
        injectLogger(instance, DoubleCheck.lazy(loggerProvider));
        // This is the only eager lookup here: provider.get() runs during injection, which happens
        // inside the listener's constructor.
        injectPreferenceController(instance, preferenceControllerProvider.get());
        injectTranslationsController(instance, DoubleCheck.lazy(translationsControllerProvider));
    }

    public static void injectContextService(DefaultPasswordDialogFragmentListener instance,
                                            Lazy<AndamanContextService> contextService) {
        // A plain assignment that stores whatever is passed, null included.
        instance.contextService = contextService;
    }

    public static void injectLogger(DefaultPasswordDialogFragmentListener instance,
                                    Lazy<com.mirovan.android.library.core.log.Logger> logger) {
        instance.logger = logger;
    }

    public static void injectPreferenceController(DefaultPasswordDialogFragmentListener instance,
                                                  PreferenceController preferenceController) {
        instance.preferenceController = preferenceController;
    }

    public static void injectTranslationsController(DefaultPasswordDialogFragmentListener instance,
                                                    Lazy<TranslationsController> translationsController) {
        // Replaces any earlier wrapper, so a later getTranslationsController call resolves through
        // this new one.
        instance.translationsController = translationsController;
    }
}
