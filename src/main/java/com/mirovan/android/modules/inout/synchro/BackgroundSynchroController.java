/*
 * Drives periodic full synchronisation by posting a FULL SynchroStartEvent on the event bus at a
 * fixed interval, using an Android Handler to reschedule. startBackgroundSynchro creates the
 * handler and a self-rescheduling runnable and fires the first event at once. setInterval changes
 * the delay, or starts the loop if none exists. stopBackgroundSynchro removes the pending
 * callback. The runnable reads the outer stopped flag before each reschedule, so the flag is state
 * shared between the controller and the loop.
 */
package com.mirovan.android.modules.inout.synchro;

import android.os.Handler;

import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class BackgroundSynchroController {

    private EventBus eventBus;

    private Handler handler;

    private BackgroundSynchroRunnable runnable;

    /**
     * Is true if synchro has been stopped, false otherwise
     */
    private boolean backgroundSynchroStopped;

    @Inject
    public BackgroundSynchroController(
            SynchroController synchroController,
            EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Start background synchro with a defined time interval between
     * two synchronisations.
     *
     * @param interval Time interval in milliseconds
     */
    public void startBackgroundSynchro(long interval) {
        backgroundSynchroStopped = false;
        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a thread that has one, and later events are posted from that thread.
        if (handler == null) {
            handler = new Handler();
        }
        // When a loop already exists, only the stopped flag is cleared and the interval argument
        // is ignored; use setInterval to change it. run() posts the first event synchronously on
        // the caller's thread before scheduling the next one.
        if (runnable == null) {
            runnable = new BackgroundSynchroRunnable(this.eventBus, this.handler, interval);
            runnable.run();
        }
    }

    public void setInterval(long interval) {
        if (runnable != null) {
            // The new delay applies from the next reschedule, not to the callback already queued.
            // With 60000 ms pending at t=10 s, setInterval(30000) leaves the next run at t=60 s,
            // then t=90 s.
            runnable.setInterval(interval);
        } else {
            startBackgroundSynchro(interval);
        }
    }

    /**
     * Stop background synchro
     */
    public void stopBackgroundSynchro() {
        backgroundSynchroStopped = true;
        // The flag is set first so that a run reading it afterwards does not queue itself again.
        // Clearing runnable lets a later start build a fresh loop.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = null;
    }

    /**
     * Posts a full synchro start event and reschedules itself until stopped
     */
    private class BackgroundSynchroRunnable implements Runnable {

        private Handler handler;

        private long interval;

        private EventBus eventBus;

        BackgroundSynchroRunnable(
                EventBus eventBus,
                Handler handler,
                long interval) {
            this.eventBus = eventBus;
            this.handler = handler;
            this.interval = interval;
        }

        @Override
        public void run() {
            eventBus.post(SynchroStartEvent.builder()
                    .synchroType(SynchroType.FULL)
                    .source(EventSource.builder()
                            .clazz(getClass())
                            .build()
                    )
                    .build()
            );
            // The flag is checked after posting, so the event of the current run still goes out,
            // but no further run is queued once stopped.
            if (!backgroundSynchroStopped) {
                handler.postDelayed(this, interval);
            }
        }

        /**
         * Update the current interval time
         *
         * @param interval Time interval in milliseconds
         */
        void setInterval(long interval) {
            this.interval = interval;
        }

    }

}
