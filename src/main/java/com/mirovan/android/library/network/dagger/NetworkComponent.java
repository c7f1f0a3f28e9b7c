/*
 * Declares an injection hook that fills a CustomHttpClient's dependencies, and also defines a name
 * constant.
 */
package com.mirovan.android.library.network.dagger;

import com.mirovan.android.library.network.controllers.CustomHttpClient;

public interface NetworkComponent {
	
	String HTTP_CLIENT = "httpClient";
	
	public void inject( CustomHttpClient httpClient );

}
