/*
 * Runs one synchronization pass as an AsyncTask in light, context or full mode, and records its
 * outcome as an in/out entry. doInBackground writes a SYNC_START entry, then runUniqueSynchro runs
 * the steps in order: context sync, Google Fit import, conceptual data and EHR sync. Each step
 * writes its result into one shared end-entry builder. handleSynchroError turns failures into an
 * entry type, messages, history and a stack trace, and onInOutProgressEvent adds progress comments
 * to the same builder while it is non-null. At the end the built entry is stored, the entry table
 * is trimmed, END_SYNCHRO is posted, and a Boolean is derived from the entry type.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.Context;
import android.os.AsyncTask;

import com.mirovan.android.common.StrongReference;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.exceptions.SynchroBlockException;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.serialized.AdditionalInfoBuffer;
import com.mirovan.android.library.datamodel.classes.serialized.InOutEntryBuffer;
import com.mirovan.android.library.datamodel.classes.serialized.InOutEntryHistoryBuffer;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.enums.InOutEntryHistoryType;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.inout.synchro.ehr.EhrDownloadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrRegistrarUploadController;
import com.mirovan.android.modules.inout.synchro.ehr.EhrSynchroController;
import com.mirovan.android.modules.partners.device.DataImportResultIterator;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.others.SynchroTypeDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the InOutEntryCreatedListener handed to the context and EHR controllers, so their
 * callbacks arrive in onCreated while the task runs.
 */
public class UniqueSynchroTask extends AsyncTask<Void, SynchroProgress, Boolean> implements InOutEntryCreatedListener {

    @Inject
    protected EventBus eventBus;
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected SynchroStatusController synchroStatusController;
    @Inject
    protected RegistrarLoginController registrarLoginController;
    @Inject
    protected EhrDownloadController ehrDownloadController;
    @Inject
    protected CodeableConceptController codeableConceptController;
    @Inject
    protected EhrRegistrarUploadController ehrRegistrarUploadController;
    @Inject
    protected EhrSynchroController ehrSynchroController;
    @Inject
    protected ContextSynchroController contextSynchroController;
    @Inject
    protected InOutEntryController inOutEntryController;
    @Inject
    protected Context context;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;
    @Inject
    protected Logger logger;
    @Inject
    protected GoogleFitController googleFitController;

    /**
     * Fixed at construction; chooses which steps runUniqueSynchro and ehrSync perform.
     */
    private final SynchroType synchroType;
    /**
     * Volatile because onInOutProgressEvent reads it on whatever thread posts the event, while
     * doInBackground writes it. It is non-null only between its creation and the finally that
     * clears it, and the subscriber ignores events outside that window.
     */
    private volatile InOutEntryBuffer.InOutEntryBufferBuilder endEntryBuilder;
    /**
     * Start timestamp supplied by the caller. It is used in the start log line and, for non-light
     * modes, as the logged last sync date.
     */
    private final Date isRunning;

    public UniqueSynchroTask(Date isRunning, SynchroType synchroType) {
        this.isRunning = isRunning;
        this.synchroType = synchroType;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public SynchroType getSynchroType() {
        return synchroType;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        // Saved so the finally block can restore it, since the name set below would otherwise stay
        // on the pooled worker thread.
        String oldThreadName = Thread.currentThread().getName();
        try {
            switch (synchroType) {
                case LIGHT:
                    setThreadName("A7 Light Synchro thread", "Cannot set light synchro thread name");
                    break;
                case CONTEXT:
                    setThreadName("A7 Context Synchro thread", "Cannot set context synchro thread name");
                    break;
                case FULL:
                    setThreadName("A7 Synchro thread", "Cannot set synchro thread name");
                    break;
                // Any other type keeps the current thread name.
                default:
                    break;
            }
            logger.logDebug(String.format("SYNCHRO START (at %s)", DateUtils.isoFormatDate(this.isRunning)), getClass());
            // Registered before any step posts progress, so comments from InOutProgressEvent
            // become history lines of the end entry; the outer finally unregisters on every exit.
            eventBus.register(this);

            // The start entry gets its own transaction. If it fails the method returns null, so
            // the caller gets neither true nor false.
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, (r) -> {
                    inOutEntryController.createManagedObject(r, InOutEntryType.SYNC_START);
                });
            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
                return null;
            }

            // Starts with empty lists so that later additionalInfo and history calls from
            // handleSynchroError and the subscriber have lists to append to.
            endEntryBuilder = InOutEntryBuffer.builder()
                    .additionalInfos(new ArrayList())
                    .histories(new ArrayList<>());
            final InOutEntryBuffer lastEntryBuffer;
            try {
                // A failure to create the namespace is only logged; the synchronization still goes
                // on.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, (r) -> {
                        amiContainerMappingEntryController.createMissingNamespaceForCurrentDevice(r);
                    });
                } catch (AndamanSQLException e) {
                    logger.logError(e, getClass());
                }
                runUniqueSynchro(endEntryBuilder);
                // Replaces any creation date set inside runUniqueSynchro, so the stored end entry
                // carries the time the steps finished.
                endEntryBuilder.creationDate(new Date());
                lastEntryBuffer = endEntryBuilder.build();
                logger.logDebug(String.format("SYNCHRO END (at %s)", DateUtils.isoFormatDate(lastEntryBuffer.getCreationDate())), getClass());
            } finally {
                // Cleared even if runUniqueSynchro throws, so late progress events cannot touch a
                // builder that is already built or abandoned.
                endEntryBuilder = null;
            }
            // Posted after the builder is cleared, so this event's comment is not added to the end
            // entry's history.
            eventBus.post(new InOutProgressEvent(synchroType, "sync.done.on", true, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_DONE, lastEntryBuffer.getCreationDate()));

            String entryUuid = null;
            Boolean synchroResult = null;
            try (Realm realm = Realm.getDefaultInstance()) {
                // A lambda can only capture effectively final locals, so the holder carries the
                // new entry's primary key out of the transaction.
                StrongReference<String> entryUuidNota = new StrongReference<>();
                RealmUtils.executeTransaction(realm, (r) -> {
                    entryUuidNota.setValue(inOutEntryController.createFromBuffer(r, lastEntryBuffer).getPrimaryKey());
                    // Runs in the same transaction as the insert, so the new end entry and the
                    // trim to 500 commit or fail together.
                    inOutEntryController.truncateTo(r, 500L);
                });
                entryUuid = entryUuidNota.getValue();

                eventBus.post(new InOutEvent(InOutEvent.Action.END_SYNCHRO, entryUuid, synchroType));

                // Only SYNCHRO_PROBLEM and SERVER_UNREACHABLE count as failure. SYNC_END, or any
                // type taken from a SynchroBlockException, gives true.
                switch (lastEntryBuffer.getType()) {
                    case SYNCHRO_PROBLEM:
                    case SERVER_UNREACHABLE:
                        synchroResult = false;
                        break;
                    default:
                        synchroResult = true;
                        break;
                }

            } catch (AndamanSQLException e) {
                logger.logError(e, getClass());
                // The entry was not stored and END_SYNCHRO was not posted, but the listeners were
                // already told SYNCHRO_DONE.
                return false;
            }
            return synchroResult;
        } finally {
            eventBus.unregister(this);
            setThreadName(oldThreadName, "Cannot set synchro thread name to default");
        }
    }

    /**
     * Errors are logged and swallowed, so a failed rename never aborts the sync or the cleanup in
     * the finally.
     */
    private void setThreadName(String name, String errorMessage) {
        try {
            Thread.currentThread().setName(name);
        } catch (Exception e) {
            logger.logError(errorMessage, e, getClass());
        }
    }

    @Override
    protected void onProgressUpdate(SynchroProgress... values) {
    }

    /**
     * Asks for the mail tied to the current device id, stores it on the local registrar in one
     * transaction, then calls updateCurrentRegistrarEmail. An InterruptedIOException is rethrown
     * so the interruption reaches runUniqueSynchro and fails the sync. Other errors are only
     * logged and the steps go on. The catch order matters because InterruptedIOException would
     * also match Exception.
     */
    private void updateRegistrarMail() throws InterruptedIOException {
        try (Realm realm = Realm.getDefaultInstance()) {
            String mail = deviceController.getRegistrarMailForDeviceUuid(deviceController.getCurrentDeviceId());
            RealmUtils.executeTransaction(realm, (r) -> registrarController.getCurrentRegistrar(r).setEmail(mail));
            registrarController.updateCurrentRegistrarEmail(realm);
        } catch (InterruptedIOException e) {
            throw e;
        } catch (NetworkException e) {
            logger.logWarning(e, false, getClass());
        } catch (Exception e) {
            logger.logError(e, getClass());
        }

    }

    /**
     * The parameter and the field refer to the same builder here, so writes through either one
     * reach the end entry. Early exits set SYNCHRO_PROBLEM; otherwise the type stays SYNC_END
     * unless handleSynchroError changes it.
     */
    private void runUniqueSynchro(InOutEntryBuffer.InOutEntryBufferBuilder endEntryBuilder) {
    
        endEntryBuilder.type(InOutEntryType.SYNC_END);
        // Taken before any network work. On success it is stored as last_synchro_date, the launch
        // time rather than the finish time.
        Date syncLunchDate = new Date();

        if (context == null) {
            logger.logWarning(new NullPointerException("/!\\ Unique synchro won't start: context is null"), false, getClass());
            endEntryBuilder.type(InOutEntryType.SYNCHRO_PROBLEM).creationDate(new Date());
            logger.setLastSyncStatus(String.format("Failed @ %s - Context Null", DateUtils.isoFormatDate(new Date())));
            return;
        } else if (!SynchroType.LIGHT.equals(synchroType)) {
            logger.setLastSyncDate(isRunning);
            logger.setLastSyncStatus(String.format("Started @ %s", DateUtils.isoFormatDate(isRunning)));
        }

        eventBus.post(new InOutProgressEvent(synchroType, "sync.contacting.server", true, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_START, syncLunchDate));

        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar registrar = registrarController.getCurrentRegistrar(realm);
            Device device = deviceController.getCurrentDevice(realm);

            //Last trial to get the registrar if not defined
            if (registrar == null) {
                registrar = registrarLoginController.getCurrentRegistrar(realm);
                registrarController.setCurrentRegistrar(registrar);
            }

        
            // Checked after the fallback lookup, so a registrar found by the login controller lets
            // the sync go on.
            if (registrar == null || device == null) {
                logger.logWarning(new NullPointerException(String.format("/!\\ Unique synchro won't start: Registrar [%s] or Device [%s] Null", registrar, device)),
                        false, getClass());
                endEntryBuilder.type(InOutEntryType.SYNCHRO_PROBLEM).creationDate(new Date());
                logger.setLastSyncStatus(String.format("Failed @ %s - Registrar or Device Null", DateUtils.isoFormatDate(new Date())));
                return;
            }

            boolean errorOccurred = false;
            try {
                updateRegistrarMail();
    
                synchroStatusController.updateSynchroStatus();
        
                // This task registered itself for InOutProgressEvent in doInBackground, so this
                // check holds while the task runs.
                if (eventBus.hasSubscriberForEvent(InOutProgressEvent.class)) {
                    eventBus.post(new InOutProgressEvent(synchroType, null, false, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_STATUS_END));
                }
        
                // The context permission is checked for every mode, light included. A blocked
                // result throws a non-notifiable SynchroException, which is logged as a warning
                // and gives SYNCHRO_PROBLEM.
                if (!synchroStatusController.synchroAllowed(SynchroTypeDTO.CONTEXT)) {
                    throw new SynchroException("Context synchro blocked. Please update Andaman7.", false);
                }
                if (synchroType == SynchroType.LIGHT) {
                    contextSynchroController.startLightContextSynchro();
                    // ehrSync handles its own errors and reports them only through its return
                    // value and the builder.
                    errorOccurred = !ehrSync(registrar, endEntryBuilder);
                } else {
                    //Context - Sync
                    contextSynchroController.startContextSynchro(synchroType, this);
                    // Context mode stops after the context step and skips health, conceptual data
                    // and EHR. The creation date set here is later replaced in doInBackground.
                    if (synchroType == SynchroType.CONTEXT) {
                        this.endEntryBuilder.creationDate(new Date());
                        return;
                    }
                    if (eventBus.hasSubscriberForEvent(InOutProgressEvent.class)) {
                        eventBus.post(new InOutProgressEvent(synchroType, "sync.healthKit", false, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_CONTEXT_END));
                    }
                    //Health API - Sync
                    healthSync();

               
                    if (eventBus.hasSubscriberForEvent(InOutProgressEvent.class)) {
                        eventBus.post(new InOutProgressEvent(synchroType, "sync.context.conceptualData", false, -2.0f, InOutProgressEvent.PROGRESS.SYNCHRO_HEALTH_END));
                    }
                    //CONCEPTUAL DATA - Sync
                    syncCodableConcept(synchroType);
           
                    errorOccurred = !ehrSync(registrar, endEntryBuilder);
                }
            } catch (Exception e) {
                // Network errors and SynchroExceptions not meant for developers are warnings;
                // everything else is logged as an error. In both cases handleSynchroError sets the
                // entry type.
                if (e instanceof NetworkException || (e instanceof SynchroException && !((SynchroException) e).isDevNotifiable())) {
                    logger.logWarning("Error occurred during context synchro", e, false, getClass());
                } else {
                    logger.logError("Error occurred during context synchro", e, getClass());
                }
                errorOccurred = true;
                logger.setLastSyncStatus(String.format("Failed @ %s - Context synchro : %s", DateUtils.isoFormatDate(new Date()), e.getMessage()));
                handleSynchroError(e, endEntryBuilder);
            }
            
            // Reached only when no exception escaped and ehrSync returned true, so a failed run
            // keeps the previous last_synchro_date.
            if ((synchroType == SynchroType.FULL || synchroType == SynchroType.CONTEXT) && !errorOccurred) {
                preferenceController.putDate("last_synchro_date", syncLunchDate);
                logger.setLastSyncStatus(String.format("COMPLETED @ %s", DateUtils.isoFormatDate(new Date())));
            }
        }
    }

    /**
     * Runs only when Google Fit is connected; every exception is downgraded to a warning.
     */
    private void healthSync() {
        try {
            if (googleFitController.isConnected()) {
                Date dateTo = new Date();
                Date dateFromPreferences = preferenceController.getDate(googleFitController.getPreferenceKey(), SingleInstances.getDefaultDate());
                // The import window starts at the later of seven days ago and the stored date,
                // with null counted as epoch zero. If the stored date is ten days old, the window
                // starts seven days ago; if it is two days old, the window starts two days ago.
                Date dateFrom = new Date(Math.max(DateUtils.addDaysToDate(dateTo, -7).getTime(), dateFromPreferences == null ? 0 : dateFromPreferences.getTime()));

                DataImportResultIterator resultIterator = googleFitController.exportData(dateFrom, dateTo);

                // The importer stores a date under the same preference key read above, which
                // becomes the start bound on the next run.
                googleFitController.getImporter().insertDataAndPersistDate(resultIterator, googleFitController.getPreferenceKey());
            }
        } catch (Exception e) {
            logger.logWarning("Error occurred during google fit synchro", e, getClass());
        }
    }

    private void syncCodableConcept(SynchroType synchroType) {
        codeableConceptController.updateConceptualData();
    }

    /**
     * Returns true only when both checks pass and the mode-specific EHR calls finish without
     * throwing. Any failure is logged, recorded in the builder through handleSynchroError, and
     * gives false.
     */
    private boolean ehrSync(Registrar registrar, InOutEntryBuffer.InOutEntryBufferBuilder endEntryBuilder) {
        try {
            if (!registrarController.isRegistrarValidated(registrar)) {
                throw new SynchroException("EHR blocked. User is not validated.", false);
            }
            
            if (!synchroStatusController.synchroAllowed(SynchroTypeDTO.EHR)) {
                throw new SynchroException("EHR synchro blocked. Please update Andaman7.", false);
            }

            // Light mode uploads and downloads only the prior items for the current device. Other
            // modes use the full EHR synchronization with this task as listener.
            if (SynchroType.LIGHT.equals(synchroType)) {
                ehrRegistrarUploadController.startSynchronizationPriorOnly(deviceController.getCurrentDeviceId(), this);
                ehrDownloadController.startEhrDownloadPriorOnly(null);
            } else {
                ehrSynchroController.startEhrSynchro(synchroType, this);
            }


            return true;
        } catch (Exception e) {
            // Unlike the context catch, SynchroBlockException is also logged here only as a
            // warning.
            if (e instanceof NetworkException || e instanceof SynchroBlockException || (e instanceof SynchroException && !((SynchroException) e).isDevNotifiable())) {
                logger.logWarning("Error occurred during EHR synchro", e, false, getClass());
            } else {
                logger.logError("Error occurred during EHR synchro", e, getClass());
            }
            logger.setLastSyncStatus(String.format("Failed @ %s - EHR synchro : %s", DateUtils.isoFormatDate(new Date()), e.getMessage()));
            handleSynchroError(e, endEntryBuilder);
        }
        return false;
    }

    @Override
    public void onCreated(String contextUuid) {
        publishProgress(new SynchroProgress(contextUuid));
    }

    /**
     * Only the entry type is overwritten, so the last handled error decides it. A SocketException
     * or NetworkException gives SERVER_UNREACHABLE, a SynchroBlockException supplies its own type,
     * and anything else gives SYNCHRO_PROBLEM.
     */
    private void handleSynchroError(Throwable error, InOutEntryBuffer.InOutEntryBufferBuilder endEntryBuilder) {
        if (error instanceof SocketException || error instanceof NetworkException) {
            endEntryBuilder.type(InOutEntryType.SERVER_UNREACHABLE);
        } else if (error instanceof SynchroBlockException) {
            endEntryBuilder.type(((SynchroBlockException) error).getInOutEntryType());
        } else {
            endEntryBuilder.type(InOutEntryType.SYNCHRO_PROBLEM);
        }

        // Block exceptions add only a key pair for display. Every other error adds its message, a
        // history built from the throwable and the full stack trace.
        if (error instanceof SynchroBlockException) {
            SynchroBlockException synchroBlockException = ((SynchroBlockException) error);
            endEntryBuilder.additionalInfo(new AdditionalInfoBuffer(synchroBlockException.getAdditionalInfoKey(), synchroBlockException.getMessageKey()));
        } else {
            endEntryBuilder.errorMessage(error.getLocalizedMessage());
            try {
                // If building the history fails, that is logged and the stack trace below is still
                // recorded.
                endEntryBuilder.history(inOutEntryHistoryController.bufferFromThrowable(error));
            } catch (IOException e) {
                logger.logError("Could not create an history for the end entry", e, getClass());
            }
            // printStackTrace writes into the StringWriter, so the whole trace, causes included,
            // becomes one string on the entry.
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            error.printStackTrace(pw);

            endEntryBuilder.errorStackTrace(sw.toString());
        }

    }

    /**
     * POSTING mode runs the handler on the thread that posted, often the sync thread, but the
     * callers are not limited to it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInOutProgressEvent(final InOutProgressEvent event) {
        // The volatile field is read once, so the null check and the history append use the same
        // builder even if doInBackground clears the field meanwhile.
        final InOutEntryBuffer.InOutEntryBufferBuilder thisEndEntryBuilder = endEntryBuilder;

        // Only full synchro events with a non-empty comment that are not display-only become
        // TYPE_LOG history lines, stamped with the time they arrive.
        if (event != null && thisEndEntryBuilder != null && event.isFullSynchro() && !NullUtils.isStringEmpty(event.getComment()) && !NullUtils.isTrue(event.getDisplayOnly())) {
            thisEndEntryBuilder.history(new InOutEntryHistoryBuffer(new Date(), InOutEntryHistoryType.TYPE_LOG, event.getComment()));
        }
    }

}
