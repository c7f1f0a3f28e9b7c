package com.mirovan.android.library.core.log;

import com.mirovan.android.library.core.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.dagger.CoreComponent;

import javax.inject.Inject;

/**
 * Allow a logger to be injected
 */
public class InjectedLogger {

    @Inject
    protected Logger logger;

    /**
     * Get the logger for this object
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * Injects during construction, so the component provider must be set first. Subclass
     * constructor bodies can already use logger.
     */
    public InjectedLogger() {
        // Inject this object
        ((CoreComponent) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }
}
