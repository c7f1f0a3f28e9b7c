/*
 * Keeps one process-wide component provider in a static field; setting it also passes the same
 * provider on to the network layer's factory, so both layers resolve from one provider.
 */
package com.mirovan.android.library.datamodel.dagger;

import com.mirovan.android.library.core.dagger.ComponentProvider;

public class ComponentProviderFactory {
	
	private static ComponentProvider<? extends DatamodelComponent> componentProvider;
	
	public static void setComponentProvider(ComponentProvider<? extends DatamodelComponent> componentProvider) {
		ComponentProviderFactory.componentProvider = componentProvider;
		com.mirovan.android.library.network.dagger.ComponentProviderFactory.setComponentProvider(componentProvider);
	}
	
	/**
	 * Returns null until setComponentProvider has first been called.
	 */
	public static ComponentProvider<? extends DatamodelComponent> getComponentProvider() { return componentProvider; }
}
