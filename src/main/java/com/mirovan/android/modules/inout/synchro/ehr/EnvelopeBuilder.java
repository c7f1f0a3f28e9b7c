/*
 * Base for builders that turn medical items and a file map into a synchronization envelope DTO.
 * Construction pulls a logger, an item controller, a device controller and a JSON mapper from the
 * app-wide component. initEnvelope then stamps the envelope with a fresh id, the current device as
 * creator and source, and JSON strings for the items and the file map. Subclasses supply
 * getEnvelope, which returns the finished envelope.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.MemoryUtils;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.AbstractSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public abstract class EnvelopeBuilder {

    @Inject
    protected Logger logger;
    @Inject
    protected A7ItemDTOController a7ItemDTOController;
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected ObjectMapper objectMapper;

    protected EnvelopeBuilder() {
        // The cast throws ClassCastException if the provided component is not an AppComponentList.
        // Since this has static type EnvelopeBuilder here, the inject overload chosen is the one
        // for EnvelopeBuilder or a supertype, whatever the runtime subclass.
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

    protected void initEnvelope(AbstractSyncContentDTO envelope, Date date, String medicalRecordId, List<? extends A7ItemDTO> a7items, Map<String, String> medaiMap, PerEhrDeviceSynchroLineDTO perEhrDeviceSynchroLine) throws JsonProcessingException, AndamanOutOfMemoryException {
        String deviceId = deviceController.getCurrentDeviceId();
        // A new random UUID is generated on each call, so calling initEnvelope twice on one
        // envelope replaces its id.
        envelope.setUuid(UUID.randomUUID().toString());
        envelope.setCreationDate(date);
        envelope.setCreatorId(deviceId);
        envelope.setSourceDeviceId(deviceId);

        // For device "abc" this gives "com.mirovan.abc". A null device id yields
        // "com.mirovan.null".
        String domain = String.format("com.mirovan.%s", deviceId);

        envelope.setSourceDomain(domain);
        envelope.setMedicalRecordId(medicalRecordId);
        // A null synchro line leaves the line id null instead of throwing.
        envelope.setDeviceSynchroLineId(perEhrDeviceSynchroLine == null ? null : perEhrDeviceSynchroLine.getDeviceSynchroLineId());

        // Medical records
        envelope.setMedicalRecords(
                a7items == null ? null
                        : objectMapper.writeValueAsString(a7ItemDTOController.forSynchronization(a7items)));

        // Only this serialization is guarded against OutOfMemoryError; a failure while writing the
        // medical records above propagates unchanged. On error, memory state is logged, a
        // collection is requested and the error is rethrown wrapped. The values from the earlier
        // setters stay on the envelope, and the file map stays unset.
        String longMapJSON = null;
        try {
            longMapJSON = medaiMap != null ? objectMapper.writeValueAsString(medaiMap) : null;
        } catch (OutOfMemoryError e) {
            logger.logWarning("Could not initialize envelope", e, getClass());
            MemoryUtils.logNativeHeap(logger);
            MemoryUtils.logMemory(logger);
            System.gc();
            throw new AndamanOutOfMemoryException(e);
        }
        envelope.setFileMap(longMapJSON);
    }

    /**
     * Subclasses build and return a complete envelope. initEnvelope is the shared step they can
     * call to fill the common fields.
     */
    public abstract AbstractSyncContentDTO getEnvelope(AmiContainer amiCtn, List<? extends A7ItemDTO> items, Map<String, String> fileMap, Date since, String targetInOutEntryId, PerEhrDeviceSynchroLineDTO perEhrDeviceSynchroLine) throws JsonProcessingException, AndamanException;
}
