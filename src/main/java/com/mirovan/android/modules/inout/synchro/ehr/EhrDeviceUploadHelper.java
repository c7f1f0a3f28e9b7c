/*
 * Uploads changed medical data to other devices through the EHR service, one synchro line at a
 * time. startSynchronization asks the server for the current device's lines, sending the uuids of
 * all local containers. For each line it resolves the container and posts a progress event. It
 * then sends a namespace envelope, followed by chunks of changed AMIs that are sorted and
 * converted to DTOs. Each accepted chunk is recorded as an InOutEntry inside a Realm transaction
 * and reported to the listener, and a timeout or any other failure status ends that line.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends medical data to destination devices through the EHR service
 */
public class EhrDeviceUploadHelper extends EhrUploadHelper {

    @Inject
    protected EventBus eventBus;

    @Inject
    protected AmiContainerCacheController amiContainerCacheController;

    @Inject
    protected AndamanUserController andamanUserController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected IdentifierController identifierController;

    @Inject
    protected EhrDeviceEnvelopeBuilder ehrDeviceEnvelopeBuilder;

    EhrDeviceUploadHelper(SynchroType type, String curDeviceUuid, InOutEntryCreatedListener createdListener) {
        super(type, curDeviceUuid, createdListener);
        // The @Inject fields stay null until inject returns, so nothing they hold can be used from
        // the super constructor.
        AppComponentList appComponent = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponent.inject(this);
    }

    void startSynchronization() throws InconsistentDataException, AndamanException, NetworkException, IOException, SQLException {

        logger.logDebug(String.format("====== A7 inter device upload synchro starts at %s ======", DateUtils.isoFormatDate(new Date())), getClass());

        List<PerEhrDeviceSynchroLineDTO> lines = getDeviceSynchroLines();

        // A null list gives a count of 0, and safeLoop then runs the loop zero times, so
        // sendMedicalData always sees a count of at least 1.
        Integer linesCount = lines == null ? 0 : lines.size();
        Integer linesCurCount = 0;

        for (PerEhrDeviceSynchroLineDTO dto : NullUtils.safeLoop(lines)) {
            // The index is zero-based, and the progress text shows it plus one. No exception is
            // caught here, so a failure on one line ends the whole run.
            sendMedicalData(dto, linesCount, linesCurCount);
            linesCurCount++;
        }

        logger.logDebug(String.format("====== A7 inter device upload synchro ends at %s ======", DateUtils.isoFormatDate(new Date())), getClass());
    }

    private List<PerEhrDeviceSynchroLineDTO> getDeviceSynchroLines() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {

        logger.logDebug("=== Getting device synchro lines for device of uuid " + curDeviceUuid + " ===", getClass());

        List<PerEhrDeviceSynchroLineDTO> lines = new LinkedList<>();
        List<String> curUuidList = new LinkedList<>();

        // Gathers the uuid of every local container so it can be sent along with the device uuid.
        for (AmiContainer amiContainer : NullUtils.safeLoop(amiContainerController.getWrappedIterable())) {
            curUuidList.add(amiContainer.getUuid());
        }

        // With a null or empty device uuid, no request is made: a warning is logged and the empty
        // list created above is returned.
        if (curDeviceUuid != null && !curDeviceUuid.isEmpty()) {
            // The caller and the log line below both treat a null result as zero lines.
            lines = andamanEhrService.getDeviceSynchroLines(curDeviceUuid, curUuidList);

        } else {
            logger.logWarning(new IllegalFlowException("=== Cannot get device synchro lines from server because curDeviceUuid is null or empty === (" + curDeviceUuid + ")"), getClass());
        }

        logger.logDebug("=== " + (lines == null ? 0 : lines.size()) + " device synchro line(s) retrieved from server ===", getClass());

        return lines;
    }

    private void sendMedicalData(final PerEhrDeviceSynchroLineDTO dto, int linesCount, int linesCurCount) throws InconsistentDataException, NetworkException, IOException, SQLException, AndamanException {

        // Only AMIs changed after lastUploadDate are considered. toDate is taken before any work
        // starts and is passed to sendEmptyEnvelope.
        final Date lastUploadDate = dto.getLastUploadDate();
        final Date toDate = new Date();

        AmiContainer amiContainer = amiContainerController.resolveById(dto.getAmiContainerId());

        // An unknown container id skips only this line, with a warning; the loop in
        // startSynchronization goes on to the next line.
        if (amiContainer == null) {
            logger.logWarning(new InconsistentDataException(String.format("Could not find AmiContainer with id '%s' for synchro line : %s", dto.getAmiContainerId(), dto)), getClass());
            return;
        }

        String destinationUserName;

        try (Realm realm = Realm.getDefaultInstance()) {
            // The destination user name is used only in the progress text below.
            destinationUserName = andamanUserController.getAndamanUserNameFromCreatorsId(realm, dto.getDestinationId(), dto.getDestinationId());
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache cache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
            // The progress fraction is index over count as a float. For example, the third of four
            // lines (index 2) posts 0.5 while its text shows (3/4).
            eventBus.post(
                    new InOutProgressEvent(
                            synchroType,
                            String.format(
                                    Locale.getDefault(),
                                    "%s [%s %s] (%d/%d) to [%s]",
                                    "sync.ehr.upload.about",
                                    cache == null ? null : cache.getLastName(),
                                    cache == null ? null : cache.getFirstName(),
                                    linesCurCount + 1,
                                    linesCount,
                                    destinationUserName
                            ),
                            null,
                            (float) linesCurCount / linesCount
                    )
            );
        }

        // Only AMIs of this container that were created or updated since the last upload for this
        // line are considered.
        List<? extends AMI> allAmis = amiBaseController.getAmiBasesCreatedOrUpdatedSince(lastUploadDate, amiContainer);

        // When nothing has changed, sendEmptyEnvelope is called with the flag true and the line
        // ends before any namespace envelope is sent.
        if (allAmis.isEmpty()) {
            sendEmptyEnvelope(amiContainer, toDate, dto, true);
            return;
        }

        // The namespace envelope is sent before any chunk envelope for the same destination.
        DevicesSyncContentDTO nsEnv = getNamespaceEnvelope(amiContainer, dto.getLastUploadDate(), dto.getDestinationId(), dto);
        andamanEhrService.distributeMedicalRecordsForDevices(nsEnv);

        // A mutable copy is needed because getChunkEnvelope removes each chunk from this list as
        // it goes.
        List<AMI> amiBases = new ArrayList<>();
        amiBases.addAll(allAmis);

        // Sort the list of AMI events before chunking them
        Collections.sort(amiBases, amiComparator);

        // These collect the files and AMIs of the current chunk only and are replaced after each
        // accepted chunk.
        Map<String, String> fileMap = new HashMap<>();
        List<AMI> amisSent = new ArrayList<>();

        final String destinationId = dto.getDestinationId();

        // A null result means every chunk was filtered down to no DTOs, so an empty envelope is
        // sent with the flag false instead.
        DevicesSyncContentDTO env = getChunkEnvelope(amiBases, fileMap, amiContainer, dto, amisSent);

        if (env == null) {
            sendEmptyEnvelope(amiContainer, toDate, dto, false);
            return;
        }

        // Read once and reused for every InOutEntry created for this line.
        final String currentRegistrarId = identifierController.getCurrentRegistrarId();
        final String amiContainerUuid = amiContainer.getUuid();

        // The loop ends when no chunk remains or at the first status other than OK or NO_CONTENT.
        while (env != null) {
            final HttpStatus status = andamanEhrService.distributeMedicalRecordsForDevices(env);

            if (status == HttpStatus.OK || status == HttpStatus.NO_CONTENT) {
                try (Realm realm = Realm.getDefaultInstance()) {

                    // Records this chunk's AMIs together with the registrar, destination device
                    // and container ids. The listener receives the entry key once the transaction
                    // has run.
                    InOutEntryCreator creator = new InOutEntryCreator(this, amisSent, currentRegistrarId, destinationId, amiContainerUuid);
                    RealmUtils.executeTransaction(realm, creator);

                    createdListener.onCreated(creator.getCreatedInOutEntryKey());
                }

                // Runs only after the entry has been written and the Realm closed.
                updateAmisSent(amisSent);

                // New collections are created so the AMIs and files of the chunk just sent are
                // neither resent nor recorded again with the next chunk.
                fileMap = new HashMap<>();
                amisSent = new ArrayList<>();
                env = getChunkEnvelope(amiBases, fileMap, amiContainer, dto, amisSent);

            } else if (status == HttpStatus.REQUEST_TIMEOUT) {
                // On a timeout, the files of the failed chunk have their timeout counters raised
                // and the remaining chunks of this line are left for a later run. Other statuses
                // stop the line without touching the counters.
                increaseTimeoutCounters(fileMap.keySet());
                break;
            } else {
                break;
            }
        }
    }

    /**
     * Takes the next chunk from amiBases and removes it from the caller's list. It converts the
     * chunk to DTOs and adds the flattener's filtered AMIs to amisSent. If a chunk yields no DTOs,
     * the method recurses onto the next chunk, so one call can consume several chunks and amisSent
     * can gather AMIs from all of them. It returns null once no chunk is left.
     */
    private DevicesSyncContentDTO getChunkEnvelope(List<AMI> amiBases, Map<String, String> fileMap, AmiContainer amiContainer, PerEhrDeviceSynchroLineDTO dto, List<AMI> amisSent) throws IOException, AndamanException {

        List<AMI> chunk = getChunkAmis(amiBases);

        if (chunk.isEmpty()) {
            return null;
        }

        // Removing the chunk ensures each call makes progress, so both the recursion and the
        // caller's loop end once amiBases is empty.
        amiBases.removeAll(chunk);

        AmiContainerFlattenerController.Result result = amiContainerFlattenerController.convertAndRemoveAmisToA7Item(
                AmiContainerFlattenerController.Args.builder()
                        .destinationId(dto.getDestinationId())
                        .destinationIsRegistrar(false)
                        .fileMap(fileMap)
                        .iterable(chunk)
                        .rule(null)
                        .synchroType(synchroType)
                        .build()
        );

        List<? extends A7ItemDTO> chunkDtos = result.getDtos();
        // The map returned by the flattener is the one passed on to the envelope and to any
        // recursive call.
        fileMap = result.getFileMap();
        amisSent.addAll(result.getFiltered());

        // Each run of consecutive chunks that yield no DTOs adds one level of recursion.
        if (chunkDtos.isEmpty()) {
            return getChunkEnvelope(amiBases, fileMap, amiContainer, dto, amisSent);
        }

        // Orders DTOs with a7ItemDTOController.compare, normalised by ComparatorUtils with the
        // flag true; the first DTO after sorting supplies the envelope date.
        Collections.sort(chunkDtos, (o1, o2) -> ComparatorUtils.normResult(a7ItemDTOController.compare(o1, o2), true));

        A7ItemDTO firstA7ItemDTO = chunkDtos.get(0);
        // The last date of the first sorted DTO becomes the envelope's fromDate, and
        // adjustEnvelopeDate below then adjusts it using the AMIs still left to send.
        final Date lastDate = a7ItemDTOController.getLastDate(firstA7ItemDTO);

        DevicesSyncContentDTO env = getEnvelope(
                amiContainer,
                chunkDtos,
                fileMap,
                lastDate,
                dto.getDestinationId(),
                dto
        );

        adjustEnvelopeDate(amiBases, env);

        return env;
    }

    /**
     * Realm transaction body that records one sent chunk as an InOutEntry with three additional
     * info values. It captures everything it needs before the transaction starts, and it exposes
     * the new entry's key after executeCreate has run.
     */
    private static class InOutEntryCreator extends InOutEntryCreatorBase implements RealmTransaction {

        private final EhrUploadHelper ehrUploadHelper;
        private final List<AMI> amisSent;
        private final String currentRegistrarId;
        private final String destinationId;
        private final String amiContainerUuid;

        /**
         * Null until executeCreate has run, so it should be read only after the transaction
         * completes.
         */
        private String createdInOutEntryKey;

        public String getCreatedInOutEntryKey() {
            return createdInOutEntryKey;
        }

        public InOutEntryCreator(EhrUploadHelper ehrUploadHelper, List<AMI> amisSent, String currentRegistrarId, String destinationId, String amiContainerUuid) {
            super(ehrUploadHelper.getSynchroType());
            this.ehrUploadHelper = ehrUploadHelper;
            this.amisSent = amisSent;
            this.currentRegistrarId = currentRegistrarId;
            this.destinationId = destinationId;
            this.amiContainerUuid = amiContainerUuid;
        }

        @Override
        public void executeCreate(Realm realm) throws android.database.SQLException {
            // The entry is created by the helper from the AMIs of this chunk; the three info
            // values then link it to the registrar, the destination device and the container.
            final InOutEntry entry = ehrUploadHelper.newInOutEntry(realm, amisSent);
            additionalInfoController.addAdditionalInfoToInOutEntry(realm, entry, AdditionalInfoKey.ANDAMAN_USER_ID, currentRegistrarId);
            additionalInfoController.addAdditionalInfoToInOutEntry(realm, entry, AdditionalInfoKey.DEVICE_ID, destinationId);
            additionalInfoController.addAdditionalInfoToInOutEntry(realm, entry, AdditionalInfoKey.AMI_CONTAINER_ID, amiContainerUuid);

            this.createdInOutEntryKey = entry.getPrimaryKey();
        }
    }

    /**
     * Takes the destination device id from the synchro line itself.
     */
    @Override
    protected DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, Date lastOperationOnErb, PerEhrDeviceSynchroLineDTO dto) throws JsonProcessingException, AndamanException {
        return this.getNamespaceEnvelope(amiContainer, lastOperationOnErb, dto.getDestinationId(), dto);
    }

    /**
     * Delegates to the injected builder, which loads the namespace items in its own Realm
     * instance.
     */
    public DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, Date lastOperationOnErb, String destinationDeviceId, PerEhrDeviceSynchroLineDTO dto) throws JsonProcessingException, AndamanException {
        return ehrDeviceEnvelopeBuilder.getNamespaceEnvelope(amiContainer, lastOperationOnErb, destinationDeviceId, dto);
    }

    /**
     * Delegates unchanged to the injected builder, which addresses the envelope to the single
     * destination device.
     */
    @Override
    public DevicesSyncContentDTO getEnvelope(AmiContainer amiContainer, List<? extends A7ItemDTO> dtos, Map<String, String> fileMap, Date fromDate, String destinationDeviceId, PerEhrDeviceSynchroLineDTO dto) throws JsonProcessingException, AndamanException {
        return ehrDeviceEnvelopeBuilder.getEnvelope(amiContainer, dtos, fileMap, fromDate, destinationDeviceId, dto);
    }

}
