/*
 * Sets the five injected fields of DailyEncodingViewModel from Providers. injectMembers calls get
 * on each provider once and writes the result through the matching static inject method. The order
 * is the AmiBase controller, the lazy cache controller, the logger, the timing controller and the
 * translations controller. The static methods can also set a single field on their own, which
 * works because the fields are protected and this class is in the same package.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEncodingViewModel_MembersInjector implements MembersInjector<DailyEncodingViewModel> {
    /**
     * Each provider is asked for a value on every injectMembers call, so whether instances are
     * shared depends on how the provider is bound.
     */
    private final Provider<AmiBaseController> amiBaseControllerProvider;

    private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<TimingController> timingControllerProvider;

    private final Provider<TranslationsController> translationsControllerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public DailyEncodingViewModel_MembersInjector(Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider, Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
        this.amiBaseControllerProvider = amiBaseControllerProvider;
        this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
        this.loggerProvider = loggerProvider;
        this.timingControllerProvider = timingControllerProvider;
        this.translationsControllerProvider = translationsControllerProvider;
    }

    /**
     * Same as the constructor, offered as a static factory.
     */
    public static MembersInjector<DailyEncodingViewModel> create(Provider<AmiBaseController> amiBaseControllerProvider, Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider, Provider<Logger> loggerProvider, Provider<TimingController> timingControllerProvider, Provider<TranslationsController> translationsControllerProvider) {
        return new DailyEncodingViewModel_MembersInjector(amiBaseControllerProvider, amiContainerLazyCacheControllerProvider, loggerProvider, timingControllerProvider, translationsControllerProvider);
    }

    @Override
    public void injectMembers(DailyEncodingViewModel instance) {
        // If a provider throws, the fields after it stay unset while the fields before it are
        // already written.
        injectAmiBaseController(instance, amiBaseControllerProvider.get());
        injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectTimingController(instance, timingControllerProvider.get());
        injectTranslationsController(instance, translationsControllerProvider.get());
    }

    /**
     * No check is made: whatever the provider returned, including null, is stored.
     */
    public static void injectAmiBaseController(DailyEncodingViewModel instance, AmiBaseController amiBaseController) {
        instance.amiBaseController = amiBaseController;
    }

    public static void injectAmiContainerLazyCacheController(DailyEncodingViewModel instance, AmiContainerLazyCacheController amiContainerLazyCacheController) {
        instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
    }

    public static void injectLogger(DailyEncodingViewModel instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectTimingController(DailyEncodingViewModel instance,
            TimingController timingController) {
        instance.timingController = timingController;
    }

    public static void injectTranslationsController(DailyEncodingViewModel instance,
            TranslationsController translationsController) {
        instance.translationsController = translationsController;
    }
}
