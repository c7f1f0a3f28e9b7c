/*
 * Holds a single static provider of layout components, which must be set before
 * getComponentProvider is read; until then it returns null.
 */
package com.mirovan.android.library.layout.dagger;

import com.mirovan.android.library.core.dagger.ComponentProvider;

public class ComponentProviderFactory {

    private static ComponentProvider<? extends LayoutComponent> componentProvider;

    public static void setComponentProvider(ComponentProvider<? extends LayoutComponent> provider) {
        // A later call replaces the earlier provider.
        componentProvider = provider;
    }

    public static ComponentProvider<? extends LayoutComponent> getComponentProvider() {
        return componentProvider;
    }
}
