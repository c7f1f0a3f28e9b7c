/*
 * Empty interface that bounds the provider type stored by ComponentProviderFactory.
 */
package com.mirovan.android.library.body.dagger;

public interface BodyComponent {
}
