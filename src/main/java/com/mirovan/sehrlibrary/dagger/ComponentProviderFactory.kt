/*
 * Holds one global, mutable, nullable provider of the app component, which starts unset.
 */
package com.mirovan.sehrlibrary.dagger

object ComponentProviderFactory {

    var componentProvider: ComponentProvider<SEHRAppComponent>? = null
}
