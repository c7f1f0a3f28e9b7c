/*
 * Fills an InjectedLogger's logger field; InjectedLogger's constructor calls inject on itself.
 */
package com.mirovan.android.library.core.dagger;

import com.mirovan.android.library.core.log.InjectedLogger;

public interface CoreComponent {
    void inject(InjectedLogger injectedLogger);
}
