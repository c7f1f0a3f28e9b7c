/*
 * Holds one process-wide provider of NetworkComponent in a static field, so code can fetch it
 * without passing it around.
 */
package com.mirovan.android.library.network.dagger;

import com.mirovan.android.library.core.dagger.ComponentProvider;

public class ComponentProviderFactory {
	
	private static ComponentProvider<? extends NetworkComponent> componentProvider;
	
	public static void setComponentProvider( ComponentProvider<? extends NetworkComponent> componentProvider ){
		ComponentProviderFactory.componentProvider = componentProvider;
	}
	
	/**
	 * Returns null until setComponentProvider has been called.
	 */
	public static ComponentProvider<? extends NetworkComponent> getComponentProvider( ){
		return ComponentProviderFactory.componentProvider;
	}

}
