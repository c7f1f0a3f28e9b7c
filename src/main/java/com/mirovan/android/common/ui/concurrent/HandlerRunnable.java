package com.mirovan.android.common.ui.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirovan.utils.NullUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Handler on the main looper. It runs a Runnable carried in msg.obj and drains the manual queue on
 * TRIGGER_RUNNABLES.
 */
public class HandlerRunnable extends Handler {
	/**
	 * The main handler
	 */
	public HandlerRunnable() {
		super(Looper.getMainLooper());
	}

	private final static int TRIGGER_RUNNABLES = 100;

	private final ConcurrentLinkedQueue<Runnable> manuallyRunnables = new ConcurrentLinkedQueue<>();

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg == null) {
			return;
		}
		// A message can carry both a Runnable and the trigger code; the Runnable runs first.
		Runnable run = NullUtils.safeCast(msg.obj, Runnable.class);
		if (run != null) {
			run.run();
		}
		if (msg.what == TRIGGER_RUNNABLES) {
			// Other threads calling add or cancel wait until the drain finishes. If a runnable
			// throws, the rest stay queued.
			synchronized (manuallyRunnables) {
				Runnable runnable = manuallyRunnables.poll();
				while (runnable != null) {
					runnable.run();
					runnable = manuallyRunnables.poll();
				}
				cancelManuallyRunnables();
			}
		}
	}

	/**
	 * Add a manually runnable to be executed at the next trigger
	 *
	 * @param runnable
	 *            The runnable to run on the UI-Thread
	 */
	public void addManuallyRunnable(Runnable runnable) {
		if (runnable != null) {
			synchronized (manuallyRunnables) {
				manuallyRunnables.add(runnable);
			}
		}
	}

	/**
	 * Trigger the runnables
	 */
	public void triggerManuallyRunnables() {
		// Runs every runnable queued by the time the message is handled, including those added
		// after this call.
		sendEmptyMessage(TRIGGER_RUNNABLES);
	}

	/**
	 * Cancel the runnables
	 */
	public void cancelManuallyRunnables() {
		synchronized (manuallyRunnables) {
			manuallyRunnables.clear();
		}
	}
}
