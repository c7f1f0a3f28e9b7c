package com.mirovan.android.library.core.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    private static final long BYTES_PER_MEG = 1024L * 1024L;

    private StorageUtils() {
    }

    /**
     * Megabytes this app can still write on the internal data storage, rounded down.
     */
    public static int getAvailableMegs() {
        long megs = new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / BYTES_PER_MEG;
        return (int) Math.min(megs, Integer.MAX_VALUE);
    }
}
