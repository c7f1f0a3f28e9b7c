/*
 * Builds AmiRefController instances for Dagger. The constructor runs with the Context first, and
 * then each collaborator is field-injected. The AmiBase, AmiContainer and Timing controllers are
 * wrapped with DoubleCheck.lazy, so each one is resolved on first use and then reused. The other
 * collaborators are fetched when the instance is built. Every call to get() builds a new instance.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmiRefController_Factory implements Factory<AmiRefController> {
    private final Provider<Context> contextProvider;

    private final Provider<AmiBaseController> amiBaseControllerProvider;

    private final Provider<AmiContainerController> amiContainerControllerProvider;

    private final Provider<AmiController> amiControllerProvider;

    private final Provider<AmiNamespaceController> amiNamespaceControllerProvider;

    private final Provider<IdentifierController> identifierControllerProvider;

    private final Provider<TimingController> timingControllerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public AmiRefController_Factory(
            Provider<Context> contextProvider,
            Provider<AmiBaseController> amiBaseControllerProvider,
            Provider<AmiContainerController> amiContainerControllerProvider,
            Provider<AmiController> amiControllerProvider,
            Provider<AmiNamespaceController> amiNamespaceControllerProvider,
            Provider<IdentifierController> identifierControllerProvider,
            Provider<TimingController> timingControllerProvider) {
        this.contextProvider = contextProvider;
        this.amiBaseControllerProvider = amiBaseControllerProvider;
        this.amiContainerControllerProvider = amiContainerControllerProvider;
        this.amiControllerProvider = amiControllerProvider;
        this.amiNamespaceControllerProvider = amiNamespaceControllerProvider;
        this.identifierControllerProvider = identifierControllerProvider;
        this.timingControllerProvider = timingControllerProvider;
    }

    @Override
    public AmiRefController get() {
        // The constructor runs before any injection, so the injected fields are still null while
        // it executes.
        AmiRefController instance = newInstance(contextProvider.get());
        // DoubleCheck.lazy fetches from the provider once, on the first get(), and returns that
        // same object afterwards.
        AmiRefController_MembersInjector.injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
        AmiRefController_MembersInjector.injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
        // These three are taken from their providers right away, while the instance is being
        // built.
        AmiRefController_MembersInjector.injectAmiController(instance, amiControllerProvider.get());
        AmiRefController_MembersInjector.injectAmiNamespaceController(instance, amiNamespaceControllerProvider.get());
        AmiRefController_MembersInjector.injectIdentifierController(instance, identifierControllerProvider.get());
        AmiRefController_MembersInjector.injectTimingController(instance, DoubleCheck.lazy(timingControllerProvider));
        return instance;
    }

    public static AmiRefController_Factory create(
            Provider<Context> contextProvider,
            Provider<AmiBaseController> amiBaseControllerProvider,
            Provider<AmiContainerController> amiContainerControllerProvider,
            Provider<AmiController> amiControllerProvider,
            Provider<AmiNamespaceController> amiNamespaceControllerProvider,
            Provider<IdentifierController> identifierControllerProvider,
            Provider<TimingController> timingControllerProvider) {
        // A plain static wrapper around the constructor.
        return new AmiRefController_Factory(contextProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiControllerProvider, amiNamespaceControllerProvider, identifierControllerProvider, timingControllerProvider);
    }

    /**
     * Runs only the constructor and performs no field injection. A controller built this way has
     * none of its injected collaborators set.
     */
    public static AmiRefController newInstance(Context context) {
        return new AmiRefController(context);
    }
}
