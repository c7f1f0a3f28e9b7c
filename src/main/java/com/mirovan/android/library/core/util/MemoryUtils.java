/*
 * Writes debug log lines with native-heap and Java-heap figures, converted from bytes to megabytes
 * with two decimals.
 */
package com.mirovan.android.library.core.util;

import android.os.Debug;

import com.mirovan.android.library.core.log.Logger;

import java.text.DecimalFormat;

public class MemoryUtils {
    private MemoryUtils() {

    }

    /**
     * Bytes per megabyte, 1024 squared = 1048576; for example, 5242880 bytes prints as 5.00.
     */
    private static final Double BYTES_TO_MB_DIVISOR = Math.pow(1024, 2);

    /**
     * One formatter shared by both methods, fixed to exactly two fraction digits by the static
     * block below.
     */
    private static final DecimalFormat df = new DecimalFormat();

    static {
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
    }

    public static void logNativeHeap(Logger logger) {
        logger.logDebug(String.format(
                "Native heap: allocated %s MB of %s MB (%s MB free)",
                df.format(Debug.getNativeHeapAllocatedSize() / BYTES_TO_MB_DIVISOR),
                df.format(Debug.getNativeHeapSize() / BYTES_TO_MB_DIVISOR),
                df.format(Debug.getNativeHeapFreeSize() / BYTES_TO_MB_DIVISOR)
        ), MemoryUtils.class);
    }

    public static void logMemory(Logger logger) {
        // Allocated is the current heap size minus its free part, but the "of" figure is
        // maxMemory, the heap's upper limit, not its current size.
        logger.logDebug(String.format(
                "Memory: allocated: %s MB of %s MB (%s MB free)",
                df.format((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())/ BYTES_TO_MB_DIVISOR),
                df.format(Runtime.getRuntime().maxMemory()/ BYTES_TO_MB_DIVISOR),
                df.format(Runtime.getRuntime().freeMemory()/ BYTES_TO_MB_DIVISOR)), MemoryUtils.class);
    }



}
