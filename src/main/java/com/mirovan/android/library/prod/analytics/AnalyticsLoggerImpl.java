/*
 * Forwards each event name to the Facebook App Events SDK through one logger that is built once
 * from the Context passed to the constructor.
 */
package com.mirovan.android.library.prod.analytics;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class AnalyticsLoggerImpl implements AnalyticsLogger {
    
    /**
     * Created once per instance and reused for every logEvent call.
     */
    private final AppEventsLogger kLogger;
    
    public AnalyticsLoggerImpl(final Context context) {
        kLogger = AppEventsLogger.newLogger(context);
    }
    
    @Override
    public void logEvent(final String itemId) {
        kLogger.logEvent(itemId);
    }
}
