// Stand-in for the Zendesk SDK's Logger (Zendesk's SDK is not served on Maven Central): whether the
// SDK logs; the stand-in SDK writes no log of its own.
package com.zendesk.logger;

public final class Logger {
    private static boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean enabled) {
        loggable = enabled;
    }

    public static boolean isLoggable() {
        return loggable;
    }
}
