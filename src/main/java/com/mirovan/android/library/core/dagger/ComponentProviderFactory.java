/*
 * Holds one process-wide component provider in a static field that starts null. InjectedLogger's
 * constructor reads it, so setComponentProvider must run before any InjectedLogger is created.
 */
package com.mirovan.android.library.core.dagger;

public class ComponentProviderFactory {

    private static ComponentProvider<? extends CoreComponent> componentProvider;

    public static void setComponentProvider(ComponentProvider<? extends CoreComponent> componentProvider) {
        ComponentProviderFactory.componentProvider = componentProvider;
    }

    public static ComponentProvider<? extends CoreComponent> getComponentProvider() {
        return componentProvider;
    }
}
