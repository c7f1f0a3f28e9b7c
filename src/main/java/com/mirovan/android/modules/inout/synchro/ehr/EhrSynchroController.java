/*
 * Runs one EHR synchronisation pass made of four steps in order. First an upload pass, then a
 * download pass that is skipped when free storage is low, then a refresh of codeable concept data,
 * then a second upload pass. Each upload pass first exchanges container mapping entries with the
 * server (pull, push, pull again) and then runs the device upload before the registrar upload.
 * Progress is reported by posting InOutProgressEvent objects on the injected EventBus. All calls
 * run one after another, and any exception ends the pass, so a failed first upload means no
 * download and no second upload.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.StorageUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.android.util.SingleInstances;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class EhrSynchroController {
    /**
     * Megabyte threshold compared with StorageUtils.getAvailableMegs(). Below it, startEhrSynchro
     * posts a notEnoughFreeSpace error instead of running the download.
     */
    public static final int MIN_MEGAS_REQUIRED = 300;
    public static final int MAX_AMI_SENT = 200;
    @Inject
    protected Logger logger;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected EhrRegistrarUploadController ehrRegistrarUploadController;
    @Inject
    protected EhrDeviceUploadController ehrDeviceUploadController;
    @Inject
    protected EhrDownloadController ehrDownloadController;
    @Inject
    protected CodeableConceptController codeableConceptController;
    @Inject
    protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject
    protected NotificationController notificationController;

    @Inject
    public EhrSynchroController() {
    }

    /**
     * The device uuid is read once, as null when unset, and the same value is passed to both
     * upload passes. entryCreatedListener is forwarded to every upload and to the download
     * controller.
     */
    public void startEhrSynchro(SynchroType synchroType, InOutEntryCreatedListener entryCreatedListener) throws NetworkException, AndamanException, IOException, SQLException {
        String cur_device_uuid = this.preferenceController.getString("cur_device_uuid", null);
        this.logger.logDebug("====== A7 Ehr synchro starts at " + DateUtils.isoFormatDate(new Date()) + " ======", getClass());
        // Step 0 makes syncEHRUpload post the FIRST_* end markers; the second call, with step 1,
        // posts the SECOND_* ones.
        this.syncUpload(synchroType, this.eventBus, cur_device_uuid, entryCreatedListener, 0);
        // Example: with 250 megabytes free, the download is skipped, but the codeable concept
        // refresh and the second upload still run.
        if (StorageUtils.getAvailableMegs() < MIN_MEGAS_REQUIRED) {
            // The parameter is the error key, a '#', and the current day formatted as yyyy-MM-dd.
            String param = String.format("%s#%s", "notEnoughFreeSpace", DateUtils.getFormatter(Locale.US, "yyyy-MM-dd").format(new Date()));
            try (Realm realm = Realm.getDefaultInstance()) {
                // The notification is written inside a Realm transaction, and try-with-resources
                // closes the Realm instance afterwards.
                RealmUtils.executeTransaction(realm, (r) -> {
                    this.notificationController.notifyError(r, "notEnoughFreeSpace", "notEnoughFreeSpaceExplanation", param);
                });
            }
        } else {
            this.syncEHRDownload(synchroType, entryCreatedListener, this.eventBus);
        }

        this.syncCodableConcept(synchroType);
        this.syncUpload(synchroType, this.eventBus, cur_device_uuid, entryCreatedListener, 1);
        this.logger.logDebug("====== A7 Ehr synchro ends at " + DateUtils.isoFormatDate(new Date()) + " ======", getClass());
    }

    /**
     * synchroType is ignored; this only calls updateConceptualData.
     */
    private void syncCodableConcept(SynchroType synchroType) {
        this.codeableConceptController.updateConceptualData();
    }

    private void syncUpload(SynchroType synchroType, EventBus eventBus, String cur_device_uuid, InOutEntryCreatedListener entryCreatedListener, int step) throws SQLException, NetworkException, AndamanException, IOException {
        // Posted at the start of both steps, with a progress value of -1.0F and no end marker.
        eventBus.post(new InOutProgressEvent(synchroType, "sync.ehr.device.upload", false, -1.0F, null));
        this.syncMappingEntries(eventBus, step);
        this.syncEHRUpload(synchroType, eventBus, cur_device_uuid, entryCreatedListener, step);
    }

    private void syncMappingEntries(EventBus eventBus, int step) throws NetworkException, WebServiceException, AndamanOutOfMemoryException, IOException, InconsistentDataException, AndamanSQLException {
        Date now = new Date();
        // When the preference is absent, the start date falls back to
        // SingleInstances.getDefaultDateString(). now is taken once, before any server call, and
        // is used both for the push and as the start date of the second pull.
        Date lastSynchroDate = this.preferenceController.getDate("mapping_entries_last_synchro_date", SingleInstances.getDefaultDateString());

        List ehrMappingsFromServer = this.amiContainerMappingEntryController.getEhrMappingsFromServer(lastSynchroDate);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Checked exceptions from the insert are wrapped in RealmWrappedException so they can
            // leave the transaction callback.
            RealmUtils.executeTransaction(realm, (r) -> {
                try {
                    this.amiContainerMappingEntryController.insertAmiContainerMappingFromServer(r, ehrMappingsFromServer);
                } catch (InconsistentDataException | AndamanSQLException ex) {
                    throw new RealmWrappedException(ex);
                }
            });
        } catch (AndamanSQLException ex) {
            // Rethrow the original cause wrapped by the transaction, if any
            InconsistentDataException inconsistentException = ex.getRootCause(InconsistentDataException.class);
            // InconsistentDataException is searched for first, so it wins when both kinds appear
            // in the cause chain. If neither is found, the caught exception is rethrown unchanged.
            if (inconsistentException != null) {
                throw inconsistentException;
            }
            AndamanSQLException sqlException = ex.getRootCause(AndamanSQLException.class);
            if (sqlException != null) {
                throw sqlException;
            }
            throw ex;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            // The push runs on its own Realm instance, with no transaction started here.
            this.amiContainerMappingEntryController.sendAmiContainerMappingToServer(realm, now);
        }

        // The second pull starts from now rather than from the stored date, and its result is
        // inserted with the same unwrapping as the first.
        List ehrMappingsFromServer1 = this.amiContainerMappingEntryController.getEhrMappingsFromServer(now);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, (r) -> {
                try {
                    this.amiContainerMappingEntryController.insertAmiContainerMappingFromServer(r, ehrMappingsFromServer1);
                } catch (InconsistentDataException | AndamanSQLException ex) {
                    throw new RealmWrappedException(ex);
                }
            });
        } catch (AndamanSQLException ex) {
            InconsistentDataException inconsistentException = ex.getRootCause(InconsistentDataException.class);
            if (inconsistentException != null) {
                throw inconsistentException;
            }
            AndamanSQLException sqlException = ex.getRootCause(AndamanSQLException.class);
            if (sqlException != null) {
                throw sqlException;
            }
            throw ex;
        }
    }

    private void syncEHRUpload(SynchroType synchroType, EventBus eventBus, String cur_device_uuid, InOutEntryCreatedListener entryCreatedListener, int step) throws AndamanException, NetworkException, SQLException, IOException {
        InOutProgressEvent.PROGRESS endDeviceUpoadProgress;
        InOutProgressEvent.PROGRESS endRegistrarUpLoadProgress;
        // Example: step 0 selects the FIRST markers and step 1 the SECOND ones. Any other value
        // logs an InconsistentDataUncheckedException without throwing it, leaves both markers
        // null, and still runs both uploads.
        switch (step) {
            case 0:
                endDeviceUpoadProgress = InOutProgressEvent.PROGRESS.SYNCHRO_EHR_FIRST_DEVICE_UPLOAD_END;
                endRegistrarUpLoadProgress = InOutProgressEvent.PROGRESS.SYNCHRO_EHR_FIRST_REGISTRAR_UPLOAD_END;
                break;
            case 1:
                endDeviceUpoadProgress = InOutProgressEvent.PROGRESS.SYNCHRO_EHR_SECOND_DEVICE_UPLOAD_END;
                endRegistrarUpLoadProgress = InOutProgressEvent.PROGRESS.SYNCHRO_EHR_SECOND_REGISTRAR_UPLOAD_END;
                break;
            default:
                this.logger.logError(new InconsistentDataUncheckedException(String.format("Incorrect step number, got %s", step)), getClass());
                endDeviceUpoadProgress = null;
                endRegistrarUpLoadProgress = null;
        }
        // The device upload finishes before the registrar upload starts. The event posted between
        // them closes the device part and labels the registrar part.
        this.ehrDeviceUploadController.startSynchronization(cur_device_uuid, entryCreatedListener);
        eventBus.post(new InOutProgressEvent(synchroType, "sync.ehr.registrar.upload", false, -1.0F, endDeviceUpoadProgress));
        this.ehrRegistrarUploadController.startSynchronization(cur_device_uuid, entryCreatedListener);
        // The closing event carries no label, passes null instead of false, uses -2.0F as its
        // value, and marks the end of the registrar upload.
        eventBus.post(new InOutProgressEvent(synchroType, null, null, -2.0F, endRegistrarUpLoadProgress));
    }

    private void syncEHRDownload(SynchroType synchroType, InOutEntryCreatedListener entryCreatedListener, EventBus eventBus) throws InconsistentDataException, AndamanOutOfMemoryException, WebServiceException, IOException, SynchroException, AndamanSQLException, NetworkException {
        // The end marker is posted only after startEhrDownload returns, so a download exception
        // leaves the download without an end event.
        eventBus.post(new InOutProgressEvent(synchroType, "sync.ehr.download", false, -1.0F));
        this.ehrDownloadController.startEhrDownload(entryCreatedListener);
        eventBus.post(new InOutProgressEvent(synchroType, null, null, null, InOutProgressEvent.PROGRESS.SYNCHRO_EHR_DOWNLOAD_END));
    }
}
