/*
 * Dagger members injector for AndamanBottomSheetDialog. It holds one provider per injected field;
 * injectMembers takes a value from each and assigns the dialog's protected translationsController
 * and logger fields directly. The static inject methods let a caller set a single field on its
 * own. Because it writes fields directly, it shares the dialog's package.
 */
package com.mirovan.android.library.layout;

import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanBottomSheetDialog_MembersInjector implements MembersInjector<AndamanBottomSheetDialog> {
    private final Provider<BasicTranslationController> translationsControllerProvider;
    private final Provider<Logger> loggerProvider;

    public AndamanBottomSheetDialog_MembersInjector(Provider<BasicTranslationController> translationsControllerProvider, Provider<Logger> loggerProvider) {
        this.translationsControllerProvider = translationsControllerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<AndamanBottomSheetDialog> create(Provider<BasicTranslationController> translationsControllerProvider, Provider<Logger> loggerProvider) {
        return new AndamanBottomSheetDialog_MembersInjector(translationsControllerProvider, loggerProvider);
    }

    @Override
    public void injectMembers(AndamanBottomSheetDialog instance) {
        // The translations controller is set before the logger; neither assignment reads the other
        // field.
        injectTranslationsController(instance, translationsControllerProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectTranslationsController(AndamanBottomSheetDialog instance, BasicTranslationController translationsController) {
        instance.translationsController = translationsController;
    }

    public static void injectLogger(AndamanBottomSheetDialog instance, Logger logger) {
        instance.logger = logger;
    }
}
