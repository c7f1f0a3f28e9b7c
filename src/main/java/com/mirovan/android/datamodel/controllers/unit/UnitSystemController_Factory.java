/*
 * Builds UnitSystemController instances in Dagger's generated-factory style from seven providers.
 * get resolves six providers immediately and wraps the UnitCacheController provider in a Lazy,
 * then passes all seven to the controller's constructor. The class holds no instance of its own,
 * so each get call constructs a new controller. Each new controller also registers itself as a
 * user pref listener.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unused", "WeakerAccess",
        "StandardVariableNames"
})
public final class UnitSystemController_Factory implements Factory<UnitSystemController> {
    // Providers are kept unresolved; nothing is obtained from them until get is called.
    private final Provider<Logger> loggerProvider;
    private final Provider<OldUnitSystemController> oldUnitSystemControllerProvider;
    private final Provider<PreferenceController> preferenceControllerProvider;
    private final Provider<IdentifierController> identifierControllerProvider;
    private final Provider<SerializationController> serializationControllerProvider;
    // Never called directly in get; it is handed to DoubleCheck.lazy so the controller can obtain
    // it on demand.
    private final Provider<UnitCacheController> unitCacheControllerProvider;
    private final Provider<UserPrefController> userPrefControllerProvider;

    // Only stores the providers; no dependency is created at this point.
    public UnitSystemController_Factory(Provider<Logger> loggerProvider,
                                        Provider<OldUnitSystemController> oldUnitSystemControllerProvider,
                                        Provider<PreferenceController> preferenceControllerProvider,
                                        Provider<IdentifierController> identifierControllerProvider,
                                        Provider<SerializationController> serializationControllerProvider,
                                        Provider<UnitCacheController> unitCacheControllerProvider,
                                        Provider<UserPrefController> userPrefControllerProvider) {
        this.loggerProvider = loggerProvider;
        this.oldUnitSystemControllerProvider = oldUnitSystemControllerProvider;
        this.preferenceControllerProvider = preferenceControllerProvider;
        this.identifierControllerProvider = identifierControllerProvider;
        this.serializationControllerProvider = serializationControllerProvider;
        this.unitCacheControllerProvider = unitCacheControllerProvider;
        this.userPrefControllerProvider = userPrefControllerProvider;
    }

    @Override
    public UnitSystemController get() {
        // DoubleCheck.lazy makes the returned Lazy call the provider on its first get and reuse
        // that value afterwards. Every other dependency is obtained eagerly here, once per call.
        return newInstance(loggerProvider.get(), oldUnitSystemControllerProvider.get(), preferenceControllerProvider.get(), identifierControllerProvider.get(), serializationControllerProvider.get(), DoubleCheck.lazy(unitCacheControllerProvider), userPrefControllerProvider.get());
    }

    // Static equivalent of the constructor, taking the same seven providers in the same order.
    public static UnitSystemController_Factory create(Provider<Logger> loggerProvider,
                                                      Provider<OldUnitSystemController> oldUnitSystemControllerProvider,
                                                      Provider<PreferenceController> preferenceControllerProvider,
                                                      Provider<IdentifierController> identifierControllerProvider,
                                                      Provider<SerializationController> serializationControllerProvider,
                                                      Provider<UnitCacheController> unitCacheControllerProvider,
                                                      Provider<UserPrefController> userPrefControllerProvider) {
        return new UnitSystemController_Factory(loggerProvider, oldUnitSystemControllerProvider, preferenceControllerProvider, identifierControllerProvider, serializationControllerProvider, unitCacheControllerProvider, userPrefControllerProvider);
    }

    // The old controller parameter is typed as Object and cast when passed to the constructor, so
    // passing any other type fails with a ClassCastException.
    public static UnitSystemController newInstance(Logger logger,
                                                   Object oldUnitSystemController,
                                                   PreferenceController preferenceController,
                                                   IdentifierController identifierController,
                                                   SerializationController serializationController,
                                                   Lazy<UnitCacheController> unitCacheController,
                                                   UserPrefController userPrefController) {
        return new UnitSystemController(logger, (OldUnitSystemController) oldUnitSystemController, preferenceController, identifierController, serializationController, unitCacheController, userPrefController);
    }
}
