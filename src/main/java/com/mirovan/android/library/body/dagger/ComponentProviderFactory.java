/*
 * Holds one process-wide ComponentProvider for BodyComponent subtypes in a static field:
 * setComponentProvider replaces it, and getComponentProvider returns null until a setter call has
 * happened.
 */
package com.mirovan.android.library.body.dagger;

import com.mirovan.android.library.core.dagger.ComponentProvider;

public class ComponentProviderFactory {
    private static ComponentProvider<? extends BodyComponent> componentProvider;

    public static void setComponentProvider(ComponentProvider<? extends BodyComponent> componentProvider) {
        ComponentProviderFactory.componentProvider = componentProvider;
    }

    public static ComponentProvider<? extends BodyComponent> getComponentProvider() {
        return componentProvider;
    }

}
