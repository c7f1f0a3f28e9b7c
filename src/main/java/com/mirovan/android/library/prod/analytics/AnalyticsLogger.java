/*
 * Records an analytics event identified by a single item string.
 */
package com.mirovan.android.library.prod.analytics;

public interface AnalyticsLogger {
    void logEvent(final String itemId);
}
