/*
 * Builds the sync envelopes that carry medical items to a single destination device. getEnvelope
 * fills a new DevicesSyncContentDTO through the inherited initEnvelope and then addresses it to
 * exactly one device id. getNamespaceEnvelope loads a container's namespace items from the default
 * Realm and passes them through getEnvelope with an empty file map.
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

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EhrDeviceEnvelopeBuilder extends EnvelopeBuilder {

    @Inject
    public EhrDeviceEnvelopeBuilder() {
    }

    @Override
    public DevicesSyncContentDTO getEnvelope(AmiContainer amiContainer, List<? extends A7ItemDTO> dtos, Map<String, String> fileMap, Date fromDate, String destinationDeviceId, PerEhrDeviceSynchroLineDTO perDeviceSynchroLineDTO) throws JsonProcessingException, AndamanOutOfMemoryException {
        DevicesSyncContentDTO envelope = new DevicesSyncContentDTO();
        // A null container gives a null uuid instead of throwing here; the remaining arguments go
        // to initEnvelope unchanged.
        initEnvelope(envelope, fromDate, amiContainer == null ? null : amiContainer.getUuid(), dtos, fileMap, perDeviceSynchroLineDTO);

        // The destination list always holds exactly one entry, the given id, even when that id is
        // null.
        List<String> destinationDeviceIds = new LinkedList<>();
        destinationDeviceIds.add(destinationDeviceId);

        envelope.setDestinationDeviceIds(destinationDeviceIds);

        return envelope;
    }

    public DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, Date lastOperationOnErb, String destinationDeviceId, PerEhrDeviceSynchroLineDTO dto) throws JsonProcessingException, AndamanOutOfMemoryException, AndamanSQLException {
        // The Realm is closed when the block exits, on return or on exception, after the envelope
        // has been built from the loaded DTOs.
        try (Realm realm = Realm.getDefaultInstance()) {
            List<A7ItemDTO> namespaceDtos = a7ItemDTOController.getNamespaceA7ItemDTOs(realm, amiContainer);
            // A fresh empty file map is passed, so this namespace envelope carries no file entries
            // from this path.
            return getEnvelope(amiContainer, namespaceDtos, new HashMap<>(), lastOperationOnErb, destinationDeviceId, dto);
        }
    }

}
