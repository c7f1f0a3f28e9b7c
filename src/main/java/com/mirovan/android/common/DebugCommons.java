/*
 * Logs per-frame rendering metrics for a fragment's window, and only in debug builds on API 24 (N)
 * or later. startListening registers a Window.OnFrameMetricsAvailableListener on the fragment's
 * handler and returns a DebugFrame holding the listener, window and fragment. stopListening takes
 * that handle back and removes the listener. Every case that registers nothing returns the shared
 * NO_OP handle, which stopListening recognises by identity and ignores, so callers can always pair
 * the two calls without null checks.
 */
package com.mirovan.android.common;

import android.app.Activity;
import android.os.Build;
import android.view.FrameMetrics;
import android.view.Window;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.util.BuildEnvConfig;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

public class DebugCommons {

    private static final String TIMING_TAG = "[TIMING]";
    /**
     * This is the single sentinel for "nothing registered"; stopListening compares against it with
     * != rather than equals, so it must stay one shared instance.
     */
    private static final DebugFrame NO_OP = new DebugFrame(null, null, null);

    private DebugCommons() {

    }

    /**
     * Starts listening to frame rendering
     */
    public static DebugFrame startListening(final AndamanFragment fragment) {
        // Release builds do no work and register nothing, and they return before any metrics API
        // is touched.
        if (!BuildEnvConfig.isDebug()) {
            return NO_OP;
        }
        // Captured once outside the lambda so each log line is attributed to the concrete fragment
        // class rather than to this utility.
        final Class<?> frameClazz = fragment.getClass();
        // The frame metrics API only exists from API 24, so older devices skip to the "Not
        // supported" debug log and get NO_OP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = fragment.getActivity();
            // A fragment that is not attached to an activity has no window to observe.
            if (activity == null) {
                return NO_OP;
            }
            final Window window = activity.getWindow();
            if (window == null) {
                return NO_OP;
            }
            Window.OnFrameMetricsAvailableListener listener = (w, metrics, dropCountSinceLastInvocation) -> {
                // Takes a snapshot of the passed metrics; getMetric durations are in nanoseconds,
                // and FIRST_DRAW_FRAME reads as 1 for a window's first frame and 0 otherwise.
                FrameMetrics fm = new FrameMetrics(metrics);
                new InjectedLogger().getLogger().logInfo(
                        TIMING_TAG +
                        "\n\tLAYOUT_MEASURE_DURATION = " + fm.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                        "\n\tANIMATION_DURATION = " + fm.getMetric(FrameMetrics.ANIMATION_DURATION) +
                        "\n\tCOMMAND_ISSUE_DURATION = " + fm.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION) +
                        "\n\tDRAW_DURATION = " + fm.getMetric(FrameMetrics.DRAW_DURATION) +
                        "\n\tFIRST_DRAW_FRAME = " + fm.getMetric(FrameMetrics.FIRST_DRAW_FRAME) +
                        "\n\tTOTAL_DURATION = " + fm.getMetric(FrameMetrics.TOTAL_DURATION) +
                        "\n\tdropCountSinceLastInvocation = " + dropCountSinceLastInvocation, frameClazz);
            };
            // Passing the fragment's handler makes the callback, and so the logging, run on that
            // handler's thread.
            window.addOnFrameMetricsAvailableListener(listener, fragment.getHandler());
            return new DebugFrame(listener, window, fragment);
        }
        new InjectedLogger().getLogger().logDebug(TIMING_TAG + " Not supported", frameClazz);
        return NO_OP;
    }

    /**
     * Stops listening to frame rendering.
     */
    public static void stopListening(DebugFrame debugFrame) {
        // NO_OP is skipped by identity, and below API 24 no listener can have been registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && debugFrame != NO_OP) {
            // Removal is handed to the fragment to run later rather than done inline; the lambda
            // reads the window and listener from the handle when it runs.
            debugFrame.getFragment().postAfterViewCreatedToHandler(
                    () -> debugFrame.getWindow().removeOnFrameMetricsAvailableListener(debugFrame.getListener()));
        }
    }

    /**
     * Holds a registered frame metrics listener with its window and fragment.
     */
    @Data
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static final class DebugFrame {
        /**
         * All three fields are null only in NO_OP; a handle from a real registration carries
         * non-null values.
         */
        private final Window.OnFrameMetricsAvailableListener listener;
        private final Window window;
        private final AndamanFragment fragment;
    }
}
