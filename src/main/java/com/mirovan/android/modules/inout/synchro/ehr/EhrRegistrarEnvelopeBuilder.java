/*
 * Builds DevicesSyncContentDTO envelopes addressed to exactly one destination device. getEnvelope
 * fills the common fields through the inherited initEnvelope and then sets a one-element
 * destination list. The namespace overloads read the container's namespace items through the
 * inherited a7ItemDTOController from the default Realm. They feed those items to getEnvelope with
 * an empty parameter map, using the last upload date as the timestamp.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrRegistrarEnvelopeBuilder extends EnvelopeBuilder {

    @Inject
    public EhrRegistrarEnvelopeBuilder() {
    }

    @Override
    public DevicesSyncContentDTO getEnvelope(AmiContainer container, List<? extends A7ItemDTO> a7ItemDTOs, Map<String, String> additionalParameters, Date timestamp, String destinationId, PerEhrDeviceSynchroLineDTO perEhrDeviceSynchroLineDTO) throws JsonProcessingException, AndamanOutOfMemoryException {
        DevicesSyncContentDTO envelope = new DevicesSyncContentDTO();
        // A null container is accepted here and yields a null container id; the items and
        // parameters pass through untouched.
        initEnvelope(envelope, timestamp, container != null ? container.getUuid() : null, a7ItemDTOs, additionalParameters, perEhrDeviceSynchroLineDTO);
        List<String> destinationIds = new ArrayList<>();
        // The list always holds exactly one element; when destinationId is null, that element is
        // null.
        destinationIds.add(destinationId);
        envelope.setDestinationDeviceIds(destinationIds);
        return envelope;
    }

    public DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer container, PerEhrDeviceSynchroLineDTO perEhrDeviceSynchroLineDTO)
            throws JsonProcessingException, AndamanSQLException, AndamanOutOfMemoryException {
        // Reads the destination id and last upload date from the synchro line, so the line must
        // not be null.
        return getNamespaceEnvelope(
                container,
                perEhrDeviceSynchroLineDTO.getDestinationId(),
                perEhrDeviceSynchroLineDTO.getLastUploadDate(),
                perEhrDeviceSynchroLineDTO);
    }

    public DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer container, String destinationId, Date lastUploadDate, PerEhrDeviceSynchroLineDTO perEhrDeviceSynchroLineDTO)
            throws JsonProcessingException, AndamanSQLException, AndamanOutOfMemoryException {

        // Try-with-resources closes the Realm only after getEnvelope returns, so the items read
        // through it become part of the envelope while the Realm is still open.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Passes lastUploadDate as the envelope timestamp, with a new empty mutable parameter
            // map on each call.
            return getEnvelope(
                    container,
                    a7ItemDTOController.getNamespaceA7ItemDTOs(realm, container),
                    new HashMap<String, String>(),
                    lastUploadDate,
                    destinationId,
                    perEhrDeviceSynchroLineDTO);
        }
    }
}
