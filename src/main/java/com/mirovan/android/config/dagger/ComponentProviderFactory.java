/*
 * Keeps the app-wide Dagger component provider in a static field and, when it is set, passes that
 * same object on to each library's provider factory. This way the app and all libraries resolve
 * injections from one component graph.
 */
package com.mirovan.android.config.dagger;

import com.mirovan.android.library.core.dagger.ComponentProvider;

public class ComponentProviderFactory {

    private static DaggerComponentProvider componentProvider;

    /**
     * This must be called before any code reads a provider from here or from the library
     * factories. Each factory is given the same object.
     */
    public static void setComponentProvider(DaggerComponentProvider componentProvider){
        ComponentProviderFactory.componentProvider = componentProvider;

        com.mirovan.android.library.core.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
        com.mirovan.android.library.layout.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
        com.mirovan.android.library.body.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
        com.mirovan.android.library.datamodel.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
        com.mirovan.android.library.network.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
        // This library's factory is reached through its INSTANCE singleton rather than a static
        // setter.
        com.mirovan.sehrlibrary.dagger.ComponentProviderFactory.INSTANCE.setComponentProvider(componentProvider);
    }

    /**
     * Returns null until setComponentProvider has run, because the static field starts unset.
     */
    public static ComponentProvider<? extends AppComponentList> getComponentProvider(){
        return componentProvider;
    }
}
