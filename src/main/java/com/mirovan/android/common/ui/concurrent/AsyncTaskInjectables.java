/*
 * Gets a Logger by injecting itself from the app component when constructed, so each task's
 * injectables has its logger set before use.
 */
package com.mirovan.android.common.ui.concurrent;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;

import javax.inject.Inject;

public class AsyncTaskInjectables {
	@Inject
	public Logger logger;

	public AsyncTaskInjectables() {
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}
}
