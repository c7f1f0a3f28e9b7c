/*
 * Builds PreferenceController instances from two injected providers. create and the constructor
 * only store the Context and Logger providers. Each get call pulls fresh values from both
 * providers and passes them to newInstance, which calls the constructor directly.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceController_Factory implements Factory<PreferenceController> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    public PreferenceController_Factory(Provider<Context> contextProvider,
                                        Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public PreferenceController get() {
        return newInstance(contextProvider.get(), loggerProvider.get());
    }

    public static PreferenceController_Factory create(Provider<Context> contextProvider,
                                                      Provider<Logger> loggerProvider) {
        return new PreferenceController_Factory(contextProvider, loggerProvider);
    }

    public static PreferenceController newInstance(Context context, Logger logger) {
        return new PreferenceController(context, logger);
    }
}
