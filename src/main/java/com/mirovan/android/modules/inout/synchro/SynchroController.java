/*
 * Coordinates synchronization runs started by bus events, UI clicks or direct calls, and marks at
 * most one FULL run at a time as running through the isRunning date. Every start goes through
 * safelyStartSynchronizationInternal, then prepareSynchronization (checkOffline, then the
 * mobile-network preference for FULL runs). The UniqueSynchroTask that comes back runs on the
 * thread pool from the main thread and inline elsewhere. Requests made while a run is marked wait
 * in a queue. An END_SYNCHRO event clears the mark, reschedules timing alarms and starts at most
 * one queued task. Full-synchro progress events are kept for the UI, and resetSynchro clears sync
 * state on the server and on the device.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Singleton
public class SynchroController implements InOutFragment.InOutFragmentListener {
    private final Logger logger;
    protected AndamanEhrService ehrService;
    private final Lazy<BackgroundSynchroController> backgroundSynchroController;
    private final Context context;
    private final DeviceController deviceController;
    private final EventBus eventBus;
    private final FileEntryController fileEntryController;
    private final InOutEntryController inOutEntryController;
    private final PreferenceController preferenceController;
    private final TimingController timingController;
    private final TranslationsController translationsController;
    /**
     * Tasks waiting for the current run to end, guarded by queueTaskLock. Each END_SYNCHRO polls
     * one from the head, so three queued tasks need three ends to drain.
     */
    private final Deque<UniqueSynchroTask> queueFutureTask = new LinkedList<>();
    /**
     * A separate monitor from the one on this object taken by prepareSynchronization, so queueing
     * does not wait on a start in progress.
     */
    private final Object queueTaskLock = new Object();

    /**
     * Start time of the marked FULL run, null when none. LIGHT and CONTEXT runs never set it, so
     * they do not block each other or a FULL run.
     */
    protected Date isRunning;
    /**
     * True means the next full progress event replaces the stored one instead of being merged into
     * it. It starts true and is set back to true at every END_SYNCHRO.
     */
    protected boolean lastGlobalProgressFromOtherSynchro;
    private InOutProgressEvent lastGlobalProgressEvent;

    @Inject
    public SynchroController(Logger logger, AndamanEhrService ehrService,
                             Lazy<BackgroundSynchroController> backgroundSynchroController, Context context,
                             DeviceController deviceController, EventBus eventBus, FileEntryController fileEntryController,
                             InOutEntryController inOutEntryController, PreferenceController preferenceController,
                             TimingController timingController, TranslationsController translationsController) {
        this.logger = logger;
        this.ehrService = ehrService;
        this.backgroundSynchroController = backgroundSynchroController;
        this.deviceController = deviceController;
        this.eventBus = eventBus;
        this.fileEntryController = fileEntryController;
        this.inOutEntryController = inOutEntryController;
        this.context = context;
        this.preferenceController = preferenceController;
        this.timingController = timingController;
        this.translationsController = translationsController;

        this.lastGlobalProgressFromOtherSynchro = true;
        this.isRunning = null;
        this.lastGlobalProgressEvent = null;

        // Registering here means every subscriber method below receives events as soon as the
        // singleton is built.
        eventBus.register(this);
    }

    /**
     * ASYNC mode makes EventBus deliver this on a background thread rather than the poster's
     * thread, so the start path below does not take its main-thread branch here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onStartSynchro(SynchroStartEvent eventArg) {
        String source = eventArg.getSource().getTag();
        SynchroType synchroType = eventArg.getSynchroType();

        safelyStartSynchronization(source, synchroType);
    }

    /**
     * Returns true to block the start. That happens for a null context, which also stops
     * background synchro, or for a FULL request while isRunning is set. A LIGHT request during a
     * FULL run returns false and goes ahead.
     */
    private boolean checkOffline(String source, SynchroType synchroType) {
        if (context == null) {
            Exception e = new NullPointerException("/!\\ Unique synchro won't start: context is null");
            logger.logWarning(e, false, getClass());

            backgroundSynchroController.get().stopBackgroundSynchro();
            logger.logStartSyncEvent(source, "error");

            return true;
        }

        // No connectivity is only logged; it does not block the start.
        if (!ConnectivityUtils.isConnectedOrConnecting(context)) {
            logger.logStartSyncEvent(source, "network_not_available");
        }

        if (isRunning != null && SynchroType.FULL.equals(synchroType)) {
            String date = DateUtils.normalFormatDateTime(isRunning);

            String message = String.format("/!\\ Unique synchro won't start: already running since %s", date);
            logger.logDebug(message, getClass());
            logger.logStartSyncEvent(source, "already_running");

            return true;
        }

        return false;
    }

    /**
     * Queues a synchronization of the given type to run after the current one
     **/
    public void addSynchronizationToQueue(SynchroType synchroType, String source) {
        Date running;
        // Reading isRunning and offering under queueTaskLock keeps this atomic with onEndSynchro's
        // poll, so a task queued here cannot be missed by an end that has already drained the
        // queue. The queued task carries the running date.
        synchronized (queueTaskLock) {
            running = isRunning;
            if (running != null) {
                UniqueSynchroTask uniqueSynchroTask = new UniqueSynchroTask(running, synchroType);
                queueFutureTask.offer(uniqueSynchroTask);
            }
        }
        // if nothing is launched do a light synchro
        if (running == null) {
            // This start happens outside the lock, so the lock is not held through the checks or
            // an inline run.
            safelyStartSynchronization(source, SynchroType.LIGHT);
        }
    }

    /**
     * True when the task was started on the pool. Off the main thread it is the inline run's own
     * result.
     */
    public boolean safelyStartLightSynchronization(String source) {
        return safelyStartSynchronizationInternal(source, SynchroType.LIGHT);
    }

    public boolean safelyStartContextSynchronization(String source) {
        return safelyStartSynchronizationInternal(source, SynchroType.CONTEXT);
    }

    /**
     * Discards the started/succeeded result for callers that do not need it.
     */
    public void safelyStartSynchronization(String source, SynchroType synchroType) {
        safelyStartSynchronizationInternal(source, synchroType);
    }

    /**
     * Synchronized on this so that the isRunning check in checkOffline and the assignment below
     * cannot interleave with another start or with the snackbar callback. Returns null when the
     * start is refused.
     */
    private synchronized UniqueSynchroTask prepareSynchronization(String source, SynchroType synchroType) {
        if (checkOffline(source, synchroType)) {
            return null;
        }

        Date currentDate;
        UniqueSynchroTask task;

        if (!SynchroType.FULL.equals(synchroType)) {
            // synchro is not full, we don't have to care about network type (cell or wifi)
            // we don't need to set isRunning, because this is a light synchro and will never be counted as 'unique'
            currentDate = new Date();
            task = new UniqueSynchroTask(currentDate, synchroType);
        } else {
            // in full synchro, we should care about network type (cell or wifi)
            Boolean syncIn3g = preferenceController.getBoolean("sync_in_3g", Preferences.SYNC_IN_3G_DEFAULT);
            // Blocks only when on mobile data and the preference is off. On wifi, or with
            // sync_in_3g true, this is false and the run proceeds.
            boolean useMobileNetwork = ConnectivityUtils.isConnectedMobile(context) && !syncIn3g;

            if (useMobileNetwork) {
                logger.logDebug("Sync could not start over mobile network", getClass());
                logger.logStartSyncEvent(source, "cannot_over_mobile");

                // Only these three sources offer the enable button. Other sources abort with the
                // log entries and the abort event only.
                if ("menu".equals(source) || "in_out".equals(source) || "ehr_list".equals(source)) {
                    String text = translationsController.getTranslation("ipad.error.3g.network.synchro.disabled");
                    String btnText = translationsController.getTranslation("button.enable");

                    // The click arrives later, so the callback re-checks isRunning under the same
                    // monitor before marking and starting. It starts a FULL task directly on the
                    // pool without going through checkOffline again.
                    logger.snackbar(text, 0, btnText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logger.logDebug("Enabling sync over mobile network", getClass());

                            preferenceController.putBoolean("sync_in_3g", true);

                            // after enabling sync over 3g setting, sync immediately
                            synchronized (SynchroController.this) {
                                if (isRunning != null) {
                                    String unfinishedDate = DateUtils.normalFormatDateTime(isRunning);
                                    String message = String.format("/!\\ Unique synchro won't start: already running since %s", unfinishedDate);
                                    logger.logDebug(message, getClass());
                                    logger.logStartSyncEvent(source, "already_running");

                                } else {
                                    isRunning = new Date();

                                    logger.logStartSyncEvent(source, "success");

                                    UniqueSynchroTask task = new UniqueSynchroTask(isRunning, SynchroType.FULL);
                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        }
                    });
                }

                // notify that synchro is aborted
                eventBus.post(new InOutEvent(InOutEvent.Action.ABORT_SYNCHRO, null, synchroType));
                // Null (after the ABORT_SYNCHRO event above) makes the caller return false.
                return null;
            } else {
                // The task and isRunning share one Date, so the queued tasks built in
                // addSynchronizationToQueue record the same start time.
                currentDate = isRunning = new Date();
                logger.logStartSyncEvent(source, "success");
                task = new UniqueSynchroTask(currentDate, synchroType);
            }
        }

        return task;
    }

    private boolean safelyStartSynchronizationInternal(String source, SynchroType synchroType) {
        // Captured before prepareSynchronization so the dispatch choice reflects the calling
        // thread.
        boolean mainThread = ConcurrentUtils.isMainThread();
        UniqueSynchroTask task = prepareSynchronization(source, synchroType);
        if (task == null) {
            return false;
        }

        // on the main thread the task runs in the background,
        // otherwise it runs synchronously on the current thread
        if (mainThread) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        } else {
            // Here the return value is the run's outcome, not merely whether it started.
            return task.doInBackground();
        }
    }

    /**
     * Starts a full synchronization
     */
    @Override
    public void onStartSynchroClicked(String source) {
        // UI-triggered starts are always FULL, so they are subject to the mobile-network check and
        // to the single-run rule.
        safelyStartSynchronization(source, SynchroType.FULL);
    }

    @Override
    public boolean isSynchroRunning() {
        // Reflects only marked FULL runs; a LIGHT or CONTEXT run in progress gives false.
        return isRunning != null;
    }

    @Override
    public InOutProgressEvent currentSynchroProgress() {
        // Null until the first START_SYNCHRO or full progress event arrives.
        return lastGlobalProgressEvent;
    }

    /**
     * POSTING mode runs this on the thread that posted the event, so onEndSynchro runs on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutEvent(InOutEvent synchroEvent) {
        switch (synchroEvent.getAction()) {
            case START_SYNCHRO:
                // at start synchro reset the last progression
                lastGlobalProgressEvent = new InOutProgressEvent(null, null, null, null);
                break;
            case END_SYNCHRO:
                onEndSynchro();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on END_SYNCHRO. isRunning is cleared first, then one queued task is started directly,
     * bypassing the connectivity, mobile-network and already-running checks; a queued full one
     * sets isRunning again.
     */
    private void onEndSynchro() {
        isRunning = null;

        // reset the last global progress flag
        // (we need to know if the last global progress was emitted from this synchro or another one)
        this.lastGlobalProgressFromOtherSynchro = true;

        // adjust next timing synchronization
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, (r) -> {
                timingController.rescheduleAllAlarms(r, context);
            });
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }

        // if there are scheduled tasks in the queue (a task requires locking on
        // queueTaskLock), execute the first one
        synchronized (queueTaskLock) {
            // pollFirst gives null on an empty queue, in which case nothing starts and isRunning
            // stays null.
            UniqueSynchroTask queuedTask = queueFutureTask.pollFirst();

            if (queuedTask != null) {
                // Only a queued FULL task re-marks the controller as running, matching how
                // prepareSynchronization treats FULL runs.
                if (SynchroType.FULL.equals(queuedTask.getSynchroType())) {
                    isRunning = new Date();
                }
                queuedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutProgressEvent(InOutProgressEvent inOutProgressEvent) {
        if (inOutProgressEvent == null) {
            return;
        }

        // Progress from LIGHT or CONTEXT runs is ignored, so currentSynchroProgress always shows
        // full-synchro state.
        if (!inOutProgressEvent.isFullSynchro()) {
            return;
        }

        // Example: after an END the first full event is stored as-is and clears the flag; the
        // second and third are merged into it; the next END sets the flag, so the next run starts
        // fresh.
        if (!lastGlobalProgressFromOtherSynchro && this.lastGlobalProgressEvent != null) {
            // merge the new progress into the last one
            this.lastGlobalProgressEvent.merge(inOutProgressEvent);
        } else {
            // save the current flagged progress event as last progress
            this.lastGlobalProgressEvent = inOutProgressEvent;
            this.lastGlobalProgressFromOtherSynchro = false;
        }
    }

    public boolean resetSynchro() {
        logger.logDebug("Starting reset Synchro", getClass());

        // Checks only the FULL marker, so a reset can proceed while a LIGHT or CONTEXT run is
        // active.
        if (isSynchroRunning()) {
            logger.toast("You can't reset synchro while the synchro is running");
            logger.logDebug("Synchro is running", getClass());
            return false;
        }

        String deviceId = deviceController.getCurrentDeviceId();

        // reset server side synchronization date
        try {
            // Outgoing is reset before incoming. If the incoming call fails after the outgoing one
            // succeeded, the method returns false with the server only partly reset and nothing
            // changed locally.
            ehrService.resetOutGoingSynchroForDevice(deviceId);
            ehrService.resetIncomingSynchroForDevice(deviceId);
        } catch (IOException e) {
            logger.logError(e, getClass());
            return false;
        } catch (AndamanException e) {
            logger.logError(e, getClass());
            return false;
        } catch (NetworkException e) {
            logger.logError(e, getClass());
            return false;
        }

        // reset local synchronization date
        preferenceController.put(
                new PreferenceController.PreferencesRemoveEntry("last_dict_family_update"),
                new PreferenceController.PreferencesRemoveEntry("last_synchro_date"),
                new PreferenceController.PreferencesRemoveEntry("standard_code_last_update"),
                new PreferenceController.PreferencesRemoveEntry("mapping_entries_last_synchro_date"),
                new PreferenceController.PreferencesRemoveEntry("last_survey_synchro_date"),
                new PreferenceController.PreferencesRemoveEntry("last_timing_synchro_date")
        );

        // Runs after the preference keys are removed, so a failure here returns false with those
        // local dates already cleared.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, (r) -> {
                // remove all file entry time out
                for (FileEntry fileEntry : NullUtils.safeLoop(fileEntryController.queryForAll(r))) {
                    // Zero clears each entry's send timeout so the entry can be sent again.
                    fileEntry.setTimeOutOnSend(0);
                }

                // add an inOutEntry to record the time of the last reset
                inOutEntryController.createManagedObject(r, InOutEntryType.SYNC_RESET);
            });
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
            return false;
        }

        logger.logDebug("Reset Synchro ended", getClass());

        return true;
    }

    @lombok.Value
    private static final class SynchroResult {
        private final AsyncTask<Void, SynchroProgress, Boolean> task;
        private final boolean success;
    }

    /**
     * A Parcelable handle that forwards every listener call to the injected singleton. No state is
     * written to the parcel; a recreated instance finds the controller again through injection.
     */
    public static class SynchroControllerParcelable implements InOutFragment.InOutFragmentListener, Parcelable {
        @Inject protected transient SynchroController synchroController;

        /**
         * Injecting in the constructor means instances built by CREATOR also get the controller.
         */
        public SynchroControllerParcelable() {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }

        @Override
        public void onStartSynchroClicked(String source) {
            synchroController.onStartSynchroClicked(source);
        }

        @Override
        public boolean isSynchroRunning() {
            return synchroController.isSynchroRunning();
        }

        @Override
        public InOutProgressEvent currentSynchroProgress() {
            return synchroController.currentSynchroProgress();
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // nothing to do, no state is kept
        }

        /**
         * Ignores the parcel's contents and builds a fresh, injected instance, which matches
         * writeToParcel writing nothing.
         */
        public static final Creator<SynchroControllerParcelable> CREATOR = new Creator<SynchroControllerParcelable>() {
            public SynchroControllerParcelable createFromParcel(Parcel in) {
                return new SynchroControllerParcelable();
            }

            public SynchroControllerParcelable[] newArray(int size) {
                return new SynchroControllerParcelable[size];
            }
        };
    }
}
