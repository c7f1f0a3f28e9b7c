/*
 * Background loop that runs only the most recently queued task once its delay has passed, and
 * skips it when isSameValue reports the last result unchanged. Producers call addToQueue from any
 * thread, and the loop polls the queue under the same lock. The task's call runs on the Handler's
 * thread, and its result becomes lastValue for the next comparison.
 */
package com.mirovan.android.library.core.util;

import android.os.Handler;

import java.util.Deque;
import java.util.LinkedList;

public class SingleRunnerThread<T extends SingleRunnerThread.RunnerThreadResult<U>, U> extends Thread {

    public interface RunnerThreadResult<U> {
        U call();
        boolean isSameValue(U newValue);
    }

    private static class RunnerDelayed<T> {
        private final T runnable;
        private final long estimatedStart;
        public T getRunnable() {
            return runnable;
        }

        /**
         * The start time is fixed when the task is queued, so later polls see a shrinking
         * remaining delay.
         */
        RunnerDelayed(T runnable, long delayInMillis) {
            estimatedStart = System.currentTimeMillis() + delayInMillis;
            this.runnable = runnable;
        }

        long getDelayInMillis() {
            return estimatedStart - System.currentTimeMillis();
        }
    }

    private final Deque<RunnerDelayed<T>> queue = new LinkedList<>();
    private final Handler handler;
    private volatile boolean alive = true;
    private final long delay;
    private volatile U lastValue;

    public SingleRunnerThread(Handler handler, long delay, U lastValue) {
        this.handler = handler;
        this.delay = delay;
        this.lastValue = lastValue;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public void clear() {
        synchronized (queue) {
            queue.clear();
        }
    }

    public void addToQueue(T runnable) {
        synchronized (queue) {
            // Dropping earlier entries keeps at most one pending task and restarts its wait from
            // now.
            queue.clear();
            queue.addLast(new RunnerDelayed<>(runnable, delay));
        }

    }

    /**
     * The flag is checked only between iterations, so the loop can still sleep up to one delay or
     * post one more task before the thread ends.
     */
    public void kill() {
        alive = false;
    }

    public void run() {
        while (alive) {
            RunnerDelayed<T> toRun = null;
            RunnerDelayed<T> last = null;
            synchronized (queue) {
                while ((last = queue.pollFirst()) != null) {
                    toRun = last;
                }
                // A task that is not yet due goes back to the front. Example: delay 500 ms, queued
                // at t=0, polled at t=400 leaves 100 ms, so the loop sleeps 500 ms and runs it
                // near t=900.
                if (toRun != null && toRun.getDelayInMillis() > 0) {
                    queue.addFirst(toRun);
                    toRun = null;
                }
            }

            if (toRun == null) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // Ignore
                }
            } else {
                RunnerThreadResult<U> runnable = toRun.getRunnable();
                // lastValue changes only once the posted call has run, so a task polled before
                // then is compared against the older value.
                if (!runnable.isSameValue(lastValue)) {
                    // Run the call on the handler's thread and keep its result as the last value
                    handler.post(() -> lastValue = runnable.call());
                }

            }

        }

    }
}
