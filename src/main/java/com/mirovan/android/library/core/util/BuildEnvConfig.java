/*
 * Keeps process-wide build settings in static fields: the flavor, a debug flag and a toast-debug
 * flag that only counts while debug is on.
 */
package com.mirovan.android.library.core.util;

import com.mirovan.android.library.core.enums.FlavorType;

public class BuildEnvConfig {

    private static FlavorType flavor;
    private static boolean debug;
    private static boolean toastDebug = true;

    public static FlavorType getFlavor() {
        return flavor;
    }

    public static void setFlavor(FlavorType flavor) {
        BuildEnvConfig.flavor = flavor;
    }

    /**
     * The string is mapped through FlavorType.getValueForString, so its result is what getFlavor
     * returns afterwards.
     */
    public static void setFlavor(String flavor) {
        BuildEnvConfig.flavor = FlavorType.getValueForString(flavor);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        BuildEnvConfig.debug = debug;
    }

    public static boolean isToastDebug() {
        // toastDebug starts true, so this follows isDebug() until setToastDebug(false) is called.
        return debug && toastDebug;
    }

    public static void setToastDebug(boolean toastDebug) {
        BuildEnvConfig.toastDebug = toastDebug;
    }
}
