/*
 * Builds one application-wide dependency component and registers it with ComponentProviderFactory.
 * initiliaze passes the Application to getInstance, which creates the single provider under
 * instanceLock; the constructor wraps that Application in an AndroidModule for DaggerAppComponent.
 * The provider serves the same component through both ComponentProvider interfaces. Once an
 * instance exists, later Application arguments are ignored.
 */
package com.mirovan.android.config.dagger;

import android.app.Application;

import com.mirovan.android.config.dagger.module.AndroidModule;
import com.mirovan.android.library.core.dagger.ComponentProvider;

public class DaggerComponentProvider implements ComponentProvider<AppComponentList>,
        com.mirovan.sehrlibrary.dagger.ComponentProvider<AppComponentList> {
    private final static Object instanceLock = new Object();
    private static DaggerComponentProvider instance;
    private final AppComponentList component;

    private DaggerComponentProvider(Application application) {
        component =
                DaggerAppComponent.builder()
                        .androidModule(new AndroidModule(application))
                        .build();
    }

    /**
     * Double-checked creation: the outer test skips the lock once built, and the inner test stops
     * two threads that both passed it from building twice. Returns null while nothing exists and
     * application is null.
     */
    private static DaggerComponentProvider getInstance(Application application) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    if (application != null) {
                        instance = new DaggerComponentProvider(application);
                    }
                }
            }
        }
        return instance;
    }

    public static void initiliaze(Application application) {
        if (application == null) {
            return;
        }
        DaggerComponentProvider provider = getInstance(application);
        // Registration is skipped only when getInstance returned null, so a provider that already
        // exists is registered again on every call.
        if (provider != null) {
            ComponentProviderFactory.setComponentProvider(provider);
        }
    }

    @Override
    public AppComponentList getComponent() {
        return component;
    }


}
