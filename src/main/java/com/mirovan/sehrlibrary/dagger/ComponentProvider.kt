/*
 * Exposes a single component of type T, read-only and covariant.
 */
package com.mirovan.sehrlibrary.dagger

interface ComponentProvider<out T> {
    val component: T
}
