/*
 * Declares an annotation type with no members, retention or target settings.
 */
package com.mirovan.android.util;

public @interface ViewVisibility {
}
