/*
 * Shared base for helpers that upload a device's AMI records to the EHR server. It splits an
 * ordered AMI list into upload chunks, stamps the AMIs it sent with a send date, and raises the
 * send-timeout counter of file entries inside a Realm transaction. It also records outgoing in/out
 * entries with one history line per AMI, and sends envelopes that carry no AMIs. Subclasses decide
 * what goes into an envelope through getNamespaceEnvelope and getEnvelope. All collaborators come
 * from the application component in the constructor, so they become usable only once that
 * constructor has run.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.entities.comparator.AMIComparator;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class EhrUploadHelper {

    /**
     * The injected fields are filled by the inject(this) call in the constructor, not by a
     * container before it runs.
     */
    @Inject
    protected A7ItemDTOController a7ItemDTOController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected InOutEntryController inOutEntryController;

    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected FileEntryController fileEntryController;

    @Inject
    protected AndamanEhrService andamanEhrService;

    @Inject
    protected AndamanContextService andamanContextService;

    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;

    @Inject
    protected Logger logger;

    @Inject
    protected AmiContainerFlattenerController amiContainerFlattenerController;

    /**
     * Fixed for the life of the helper and readable through the getter.
     */
    protected final SynchroType synchroType;
    public SynchroType getSynchroType() {
        return synchroType;
    }

    protected final String curDeviceUuid;
    protected final InOutEntryCreatedListener createdListener;
    /**
     * Orders AMIs for getChunkAmis; the chunk limit check depends on its sign.
     */
    protected final AMIComparator<AMI> amiComparator;

    /**
     * Injection has to come first, because the comparator built below needs
     * timedTrackedEntityController. Swapping those steps would give the comparator a null
     * controller.
     */
    protected EhrUploadHelper( SynchroType synchroType, String curDeviceUuid,
                              InOutEntryCreatedListener createdListener) {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        this.synchroType = synchroType;

        this.curDeviceUuid = curDeviceUuid;
        this.createdListener = createdListener;

        this.amiComparator = new AMIComparator<AMI>(timedTrackedEntityController, false);
    }

    /**
     * Defines the maximum AMI to upload once.
     */
    protected static final int UPLOAD_LIMIT = 200;

    /**
     * Walks the AMIs in their given order and returns the first upload chunk. After 200 AMIs it
     * stops only when the next AMI ranks after the last one added, so AMIs the comparator does not
     * rank later still join the chunk. For example, 200 AMIs followed by 3 that compare equal to
     * the 200th give a chunk of 203.
     */
    protected List<AMI> getChunkAmis(List<AMI> amis) {

        List<AMI> chunkAmis = new ArrayList<>();

        AMI lastAMI = null;
        for (AMI ami : NullUtils.safeLoop(amis)) {

            // If the chunk limit is reached and AMIs have different timestamps
            if (chunkAmis.size() >= UPLOAD_LIMIT && amiComparator.compare(lastAMI, ami) < 0) {
                break;
            }
            Tami tami = amiDictController.tamiById(ami.getTamiId());
            // A missing Tami is only logged and is not thrown; the AMI is then handled as an
            // ordinary one and added to the chunk.
            if (tami == null) {
                logger.logWarning(new NullPointerException(
                        String.format("Tami is null for ami %s", ami)), getClass());
            }

            // A Document AMI ends the chunk; it is only added when the chunk is still empty,
            // so every Document is uploaded on its own.
            if (ami instanceof AmiBase && tami != null && AmiType.DOCUMENT.equals(tami.getType())) {
                // When the chunk already holds AMIs, the Document is left out and the chunk closes
                // before it.
                if (chunkAmis.isEmpty()) {
                    chunkAmis.add(ami);
                }
                break;
            }

            // Only AMIs added on this path update lastAMI, which is what the limit check compares
            // against.
            lastAMI = ami;
            chunkAmis.add(ami);
        }
        return chunkAmis;
    }

    /**
     * Only AmiBase entries are stamped and saved; other AMI types pass through unchanged. Each
     * entry is saved on its own, so if a save throws, the earlier ones stay marked as sent. A null
     * list throws a NullPointerException.
     */
    protected void updateAmisSent(List<AMI> amisToDelete) throws AndamanSQLException {

        AmiBase amiBase;
        for (AMI ami : amisToDelete) {
            if (ami instanceof AmiBase) {
                amiBase = (AmiBase) ami;
                amiBase.setSentToServer(new Date());
                amiBaseController.update(amiBase);
            }
        }
    }

    protected void increaseTimeoutCounters(Collection<String> fileEntryUuids) throws AndamanSQLException {

        // Returns before a Realm is opened, so an empty or null collection costs no database
        // access.
        if (NullUtils.isCollectionEmpty(fileEntryUuids)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // The finally block closes the Realm even when the transaction throws, and the
            // exception still reaches the caller.
            RealmUtils.executeTransaction(realm, new FileEntryIncreaseSendCountTransaction(fileEntryController, fileEntryUuids));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Uses the line's last upload date as the transmission date and never forces a namespace
     * envelope.
     */
    protected void sendEmptyEnvelope(AmiContainer amiContainer, PerEhrDeviceSynchroLineDTO synchroLine)
            throws AndamanException, NetworkException, InconsistentDataException, IOException {
        sendEmptyEnvelope(amiContainer, synchroLine.getLastUploadDate(), synchroLine, false);
    }

    protected void sendEmptyEnvelope(AmiContainer amiContainer, Date transmissionDate, PerEhrDeviceSynchroLineDTO synchroLine,
                                     boolean forceSendNamespace)
            throws AndamanException, NetworkException, IOException, InconsistentDataException {
        DevicesSyncContentDTO namespace;
        // A namespace envelope is used only when it is forced and there are mapping entries newer
        // than the line's last upload date. Note that this check uses that date, not
        // transmissionDate.
        if(forceSendNamespace &&
                amiContainerFlattenerController.hasNewMappingEntries(amiContainer, synchroLine.getLastUploadDate())) {
            namespace = getNamespaceEnvelope(amiContainer, transmissionDate, synchroLine);
        } else {
            namespace = null;
        }
        // Without a namespace, getEnvelope is called with null entities and null mappings.
        // Implementations must accept both.
        DevicesSyncContentDTO envelope = namespace != null ? namespace :
                getEnvelope(amiContainer, null, null, transmissionDate,
                        synchroLine.getDestinationId(), synchroLine);

        // A null envelope means nothing is sent and no error is raised.
        if (envelope != null) {
            andamanEhrService.distributeMedicalRecordsForDevices(envelope);
        }
    }

    /**
     * Leaves the envelope alone when AMIs are present. With no AMIs, a creation date of 1000 ms
     * becomes 1001 ms. A null list throws a NullPointerException.
     */
    protected void adjustEnvelopeDate(List<AMI> amis, DevicesSyncContentDTO envelope) {
        if(!amis.isEmpty()) {
            return;
        }

        // For an envelope without AMIs, the creation date is moved 1 millisecond forward
        Calendar transmissionCalendar = Calendar.getInstance();
        transmissionCalendar.setTimeInMillis(envelope.getCreationDate().getTime() + 1);
        envelope.setCreationDate(transmissionCalendar.getTime());
    }

    protected InOutEntry newInOutEntry(Realm realm, List<AMI> amis) {
        // The entry is created in the Realm the caller passes in, and its history is added in that
        // same Realm.
        InOutEntry inOutEntry = inOutEntryController.createManagedObject(realm, InOutEntryType.SYNCHRO_OUT);
        // A null or empty list yields a SYNCHRO_OUT entry with no history lines.
        if (NullUtils.isCollectionEmpty(amis)) {
            return inOutEntry;
        }
        for (AMI ami : amis) {
            // Adds one history line per AMI, keyed by the AMI's uuid, with its type taken from the
            // AMI.
            inOutEntryHistoryController.addHistoryToInOut(realm, inOutEntry, ami.getUuid(),
                    inOutEntryHistoryController.getTypeForHistoryFromAMI(ami));
        }
        return inOutEntry;
    }

    /**
     * Called by sendEmptyEnvelope only when forced and new mapping entries exist. A non-null
     * result is sent in place of the regular envelope.
     */
    protected abstract DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, Date transmissionDate, PerEhrDeviceSynchroLineDTO ehrDeviceSynchroLine) throws JsonProcessingException, AndamanException;

    /**
     * May return null; sendEmptyEnvelope then sends nothing.
     */
    protected abstract DevicesSyncContentDTO getEnvelope(AmiContainer amiContainer,
                                                         List<? extends A7ItemDTO> allRefEntities,
                                                         Map<String, String> mappings, Date transmissionDate, String destinationDevice, PerEhrDeviceSynchroLineDTO ehrDeviceSynchroLine)
            throws JsonProcessingException, AndamanException, InconsistentDataException;

    /**
     * Raises timeOutOnSend by one for each uuid whose file entry exists. Unknown uuids are skipped
     * silently. It keeps the caller's collection rather than a copy, so that collection must not
     * change before execute runs.
     */
    private static class FileEntryIncreaseSendCountTransaction implements RealmTransaction {

        private final FileEntryController fileEntryController;

        private final Collection<String> fileEntryIds;

        public FileEntryIncreaseSendCountTransaction(FileEntryController fileEntryController, Collection<String> fileEntryIds) {
            this.fileEntryController = fileEntryController;
            this.fileEntryIds = fileEntryIds;
        }

        @Override
        public void execute(Realm realm) {
            for (String fileEntryId : fileEntryIds) {
                FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
                if (fileEntry != null) {
                    fileEntry.setTimeOutOnSend(fileEntry.getTimeOutOnSend() + 1);
                }
            }
        }
    }
}
