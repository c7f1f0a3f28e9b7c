/*
 * Implements Dagger's MembersInjector to set an InjectedLogger's logger field from a
 * Provider<Logger>. create or the constructor binds the provider, and injectMembers asks it for a
 * logger on each call.
 */
package com.mirovan.android.library.core.log;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Allow the injection of a logger into another object
 */
public final class InjectedLogger_MembersInjector implements MembersInjector<InjectedLogger> {
    private final Provider<Logger> loggerProvider;

    public InjectedLogger_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<InjectedLogger> create(Provider<Logger> loggerProvider) {
        return new InjectedLogger_MembersInjector(loggerProvider);
    }

    @Override
    public void injectMembers(InjectedLogger instance) {
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Static, so a caller that already holds a logger can set the field without a provider; it can
     * write the protected field because it shares InjectedLogger's package.
     */
    public static void injectLogger(InjectedLogger instance, Logger logger) {
        instance.logger = logger;
    }

}
