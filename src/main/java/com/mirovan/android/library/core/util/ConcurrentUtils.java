/*
 * Static helpers that check the current thread's interrupt flag, test whether the caller runs on
 * the main Looper thread, and flip an AtomicBoolean atomically.
 */
package com.mirovan.android.library.core.util;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConcurrentUtils {

    private ConcurrentUtils() {
    }

    // ------------------------ METHODS ------------------------
    public static void checkInterrupted() throws InterruptedException {
        // Reads the flag without clearing it, so the thread stays marked interrupted after the
        // exception is thrown.
        if (isInterrupted()) {
            throw new InterruptedException();
        }
    }

    public static boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        return mainLooper != null && Thread.currentThread() == mainLooper.getThread();
    }

    public static boolean isInterrupted() {
        return Thread.currentThread().isInterrupted();
    }

    public static boolean toggleValue(AtomicBoolean toggle) {
        while (true) {
            boolean currentValue = toggle.get();
            // Retries when another thread changed the value between get and compareAndSet; returns
            // the value just written, so a false toggle becomes true and true is returned.
            if (toggle.compareAndSet(currentValue, !currentValue)) {
                return !currentValue;
            }
        }
    }
}
