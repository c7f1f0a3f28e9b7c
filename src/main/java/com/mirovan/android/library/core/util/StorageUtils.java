package com.mirovan.android.library.core.util;

import android.os.Environment;

public class StorageUtils {

    private static final long BYTES_PER_MEG = 1024L * 1024L;

    private StorageUtils() {
    }

    /**
     * Megabytes this app can still write on the internal data storage, rounded down.
     */
    public static int getAvailableMegs() {
        long megs = Environment.getDataDirectory().getUsableSpace() / BYTES_PER_MEG;
        return (int) Math.min(megs, Integer.MAX_VALUE);
    }
}
