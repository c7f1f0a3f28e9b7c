package com.mirovan.android.library.core.dagger;

/**
 * Allow the injection of components
 *
 * @param <T> the type of the provided component
 */
public interface ComponentProvider<T> {
    /**
     * InjectedLogger casts whatever this returns to CoreComponent on every construction.
     */
    T getComponent();
}
