package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.network.R;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.device.EhrMappingDTO;
import com.mirovan.server.api.dto.mobile.ehr.AmiContainerDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.ChunkNakDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.RegistrarSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.WaitingQueueMetadataDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Singleton client for the EHR synchronisation endpoints, rooted at the path in
 * R.string.shr_ws_path. Every request passes true as the last argument, the flag that
 * AnyEndpointHttpClient names logInIfNeeded. List results are null, not empty, whenever the
 * decoded entity is null, so callers must check for null.
 */
@Singleton
public class AndamanEhrService extends GenericNetworkService {

    /**
     * Header read for the redirect target when an opt-in call answers 303 See Other.
     */
    private static final String LOCATION = "Location";

    @Inject
    public AndamanEhrService(Context context, Logger logger, ObjectMapper objectMapper, ServerConfig serverConfig) {
        // The base path comes from a string resource, so it is fixed per build. The parent
        // rebuilds httpClient with this path whenever the server host changes.
        super(context, logger, objectMapper, serverConfig, context.getString(R.string.shr_ws_path));
    }

    /**
     * Get the last synchronisation lines for device identified by the device_uuid parameter.
     *
     * @param deviceUuid        the mobile device unique identifier
     * @return the list of synchronisation lines.
     */
    public List<PerEhrDeviceSynchroLineDTO> getDeviceSynchroLines(final String deviceUuid, List<String> perEhrLines) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The device id fills both parameters. For deviceUuid "d1" the query is
        // device_uuid=d1&source_domain=com.mirovan.d1. The perEhrLines list is sent as the PUT
        // body.
        PerEhrDeviceSynchroLineDTO[] synchroLineDTOs = httpClient.put(String.format("/devices/synchro-lines?device_uuid=%s&source_domain=com.mirovan.%s", deviceUuid, deviceUuid),
                perEhrLines,
                PerEhrDeviceSynchroLineDTO[].class,
                true)
                .getEntity();
        // Arrays.asList gives a fixed-size list backed by the array, so set works but add and
        // remove throw.
        return synchroLineDTOs == null ? null : Arrays.asList(synchroLineDTOs);
    }

    /**
     *
     * @param devicesSyncContentDTO the data
     * @return the HTTP status of the response
     * @throws WebServiceException the WS throws an error
     * @throws NetworkException a network error has been encountered
     * @throws AndamanOutOfMemoryException too much data received
     * @throws IOException trying to access to an unknown host
     */
    public HttpStatus distributeMedicalRecordsForDevices(final DevicesSyncContentDTO devicesSyncContentDTO) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The body is read as Void, so only the status is of use. per_ehr_synchro_lines=true is
        // always sent.
        return httpClient.put("/devices/medical-records?per_ehr_synchro_lines=true",
                devicesSyncContentDTO,
                Void.class,
                true)
                .getStatus();
    }

    /**
     * Get the synchronisation lines of a registrar device
     *
     * @param deviceUuid are device unique identifier
     * @return the list of {@link PerEhrDeviceSynchroLineDTO}
     * @throws WebServiceException      something went gone during the ws call
     * @throws NetworkException         something went gone with the network call
     * @throws AndamanOutOfMemoryException too much data to store in memory
     */
    public List<PerEhrDeviceSynchroLineDTO> getRegistrarSynchroLines(final String deviceUuid, boolean priorLines) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Example: priorLines true and deviceUuid "d1" give
        // /registrars/synchro-lines-v2/prior?device_uuid=d1.
        StringBuilder uri = new StringBuilder("/registrars/synchro-lines-v2");
        if (priorLines) {
            uri.append("/prior");
        }
        uri.append("?device_uuid=").append(deviceUuid);
        PerEhrDeviceSynchroLineDTO[] synchroLineDTOs = httpClient.get(uri.toString(),
                PerEhrDeviceSynchroLineDTO[].class,
                true)
                .getEntity();
        return synchroLineDTOs == null ? null : Arrays.asList(synchroLineDTOs);
    }

    /**
     * Gets metadata about waiting synchro queue
     *
     * @param deviceUuid                 the mobile device unique identifier
     * @return medical records metadata
     * @throws IOException             in case of network error
     * @throws NetworkException        in case of the network setup failed
     * @throws WebServiceException     in case of application errors
     * @throws AndamanOutOfMemoryException in case of too much data received
     */
    public WaitingQueueMetadataDTO downloadWaitingQueueMetaData(String deviceUuid) throws IOException, NetworkException, WebServiceException, AndamanOutOfMemoryException {
        // This endpoint takes device-uuid with a hyphen, while the synchro-line endpoints take
        // device_uuid.
        String uri = String.format("devices/medical-records/metadata?device-uuid=%s", deviceUuid);
        return httpClient.get(uri, WaitingQueueMetadataDTO.class, true)
                .getEntity();
    }

    /**
     * Get the documents in queue for the given device
     *
     * @param deviceUuid                  the mobile device unique identifier
     * @param returnDocuments             sent as the chunked parameter of the request
     * @param maximumCumulativeDocumentSize the largest cumulative document size that should be returned to the mobile device, can be null
     * @param priorDocs                   sent as the prior parameter of the request
     * @return the list of {@link RegistrarSyncContentDTO} containing the documents of the queue.
     * @throws IOException             in case of network error
     * @throws NetworkException        in case of the network setup failed
     * @throws WebServiceException     in case of application errors
     * @throws AndamanOutOfMemoryException in case of too much data received
     */
    public List<RegistrarSyncContentDTO> getMedicalRecordsInQueueForDevice(final String deviceUuid, boolean returnDocuments, Long maximumCumulativeDocumentSize, boolean priorDocs) throws IOException, NetworkException, WebServiceException, AndamanOutOfMemoryException {
        // A null maximumCumulativeDocumentSize drops max_document_size entirely. Example: "d1",
        // true, 5000, false give
        // /devices/medical-records?device-uuid=d1&device-brand=android&chunked=true&max_document_size=5000&prior=false.
        // Locale.US keeps the number in ASCII digits.
        final String path = String.format("/devices/medical-records?device-uuid=%s&device-brand=android&chunked=%s%s&prior=%s",
                deviceUuid,
                returnDocuments,
                maximumCumulativeDocumentSize == null ? "" : String.format(Locale.US, "&max_document_size=%d", maximumCumulativeDocumentSize),
                priorDocs);
        RegistrarSyncContentDTO[] synchroAnswerDTOs = httpClient.get(path,
                RegistrarSyncContentDTO[].class,
                true)
                .getEntity();
        return synchroAnswerDTOs == null ? null : Arrays.asList(synchroAnswerDTOs);
    }

    /**
     * Sends the IDs of the ACK processed items
     *
     * @param chunkUuids   the UUID of ACK chunks
     * @param deviceUuid the UUID of the mobile device
     * @return the HTTP status of the response
     * @throws WebServiceException     in case of application errors
     * @throws NetworkException        in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException             in case of network error
     */
    public HttpStatus acknowledgeMedicalRecords(String deviceUuid, List<String> chunkUuids) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        final String path = String.format("/registrars/medical-records/acknowledge?device-uuid=%s", deviceUuid);
        // chunkUuids must not be null. An empty list is sent as an empty array.
        return httpClient.post(path,
                chunkUuids.toArray(new String[chunkUuids.size()]),
                Void.class,
                true)
                .getStatus();
    }

    /**
     * Sends the NAK for a chunk
     *
     * @param chunkUuid the UUID of the chunk
     * @param cause of the NAK
     * @return the HTTP status of the response
     * @throws WebServiceException     in case of application errors
     * @throws NetworkException        in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException             in case of network error
     */
    public HttpStatus nakMedicalRecords(String chunkUuid, SynchroException cause) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        final String path = "/registrars/medical-records/nak";
        // cause must not be null, but its object cause may be, and then no item is serialized.
        Object a7Item = cause.getObjectCause();
        String serializedA7Item = null;
        if (a7Item != null) {
            // Indentation is on only for this item so the stored copy is readable. Afterwards it
            // is set to false, whatever it was before.
            this.objectMapper.configure(SerializationFeature.INDENT_OUTPUT, true);
            serializedA7Item = this.objectMapper.writeValueAsString(a7Item);
            this.objectMapper.configure(SerializationFeature.INDENT_OUTPUT, false);
        }

        // The reason, the chunk id, the item (null when the cause has none) and the full stack
        // trace of cause go to the server in one body.
        ChunkNakDTO dto = new ChunkNakDTO();
        dto.setReason(cause.getMessage());
        dto.setChunkUuid(chunkUuid);
        dto.setA7Item(serializedA7Item);
        dto.setStacktrace(ExceptionUtils.getStackTrace(cause));

        return httpClient.post(path,
                dto,
                Void.class,
                true)
                .getStatus();
    }

    /**
     * Updates the EHRs mapping
     *
     * @param deviceUuid the UUID of the mobile device
     * @param clientEhrContent the EHR mappings of the client
     * @throws IOException in case of network error
     * @throws NetworkException in case of the network setup failed
     * @throws WebServiceException in case of application errors
     * @throws AndamanOutOfMemoryException in case of too much data received
     */
    public void updateEhrsMapping(String deviceUuid, List<EhrMappingDTO> clientEhrContent) throws IOException, NetworkException, WebServiceException, AndamanOutOfMemoryException {
        // The mappings list is the PUT body. Nothing from the response is returned to the caller.
        final String path = String.format("/ehrs/mappings?device-uuid=%s", deviceUuid);
        httpClient.put(path,
                clientEhrContent,
                Void.class,
                true);
    }

    /**
     * Gets the EHRs mapping.
     *
     * @param since an optional date sent as the last-sync-date parameter.
     * @return a list of EHR mappings.
     * @throws IOException in case of network error
     * @throws NetworkException in case of the network setup failed
     * @throws WebServiceException in case of application errors
     * @throws AndamanOutOfMemoryException in case of too much data received
     */
    public List<EhrMappingDTO> getEhrsMapping(Date since) throws IOException, NetworkException, WebServiceException, AndamanOutOfMemoryException {
        // With since null the path is just /ehrs/mappings. Otherwise the ISO date is URL-encoded
        // so characters such as ':' do not break the query.
        final String path = String.format("/ehrs/mappings%s",
                since == null ? "" : String.format("?last-sync-date=%s", URLEncoder.encode(DateUtils.isoFormatDate(since), "UTF-8")));
        EhrMappingDTO[] synchroDocuments = httpClient.get(path,
                EhrMappingDTO[].class,
                true)
                .getEntity();
        return synchroDocuments == null ? null : Arrays.asList(synchroDocuments);
    }

    /**
     * Reset incoming synchronization for a mobile device.
     *
     * @param deviceUuid the mobile device unique identifier
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public void resetIncomingSynchroForDevice(String deviceUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The POST has no body, and the id is appended to the path as is.
        httpClient.post("/reset-incoming-synchro-device/" + deviceUuid,
                null,
                Void.class,
                true);
    }

    /**
     * Reset outgoing synchronization for a registrar device.
     *
     * @param deviceUuid the mobile device unique identifier
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public void resetOutGoingSynchroForDevice(String deviceUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        httpClient.post("/registrar/reset-outgoing-synchro/" + deviceUuid,
                null,
                Void.class,
                true);
    }

    /**
     * Reset the synchronization for a given rule.
     *
     * @param ruleId the unique identifier of the rule.
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public void resetSynchroForRule(String ruleId) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        httpClient.post("/reset-synchro-rule/" + ruleId,
                null,
                Void.class,
                true);
    }

    /**
     * Get the demo EHRs
     *
     * @return the list of {@link AmiContainerDTO} or null
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public List<AmiContainerDTO> getDemoEHRs() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        AmiContainerDTO[] ehrs = httpClient.get("ehrs/testing",
                AmiContainerDTO[].class,
                true)
                .getEntity();
        return ehrs == null ? null : Arrays.asList(ehrs);
    }

    /**
     * Get available EHRs for a testing set.
     *
     * @param testingSetId the testing set's ID
     * @return the list of {@link AmiContainerDTO} or null
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public List<AmiContainerDTO> getTestingEHRs(final int testingSetId) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Locale.US keeps %d in ASCII digits whatever the device locale.
        AmiContainerDTO[] ehrs = httpClient.get(String.format(Locale.US, "/ehrs/testing-set/%d", testingSetId),
                AmiContainerDTO[].class,
                true)
                .getEntity();
        return ehrs == null ? null : Arrays.asList(ehrs);
    }

    /**
     * Gets the URL of a given opt-in
     *
     * @param path the REST path to call
     * @return the URL of the claimed opt-in
     * @throws WebServiceException in case of application errors
     * @throws NetworkException in case of the network setup failed
     * @throws AndamanOutOfMemoryException in case of too much data received
     * @throws IOException in case of network error
     */
    public String getOptinUrl(String path) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Uses the raw OkHttp response of a body-less PUT, so the final request and the headers
        // can be read.
        Response response = httpClient.put(path, true);
        // A missing response yields an empty string, not null.
        if (response == null) {
            return "";
        }
        HttpStatus httpStatus = HttpStatus.valueOf(response.code());
        String urlValue = "";
        // On 200 the URL of the request that produced this response is used. OkHttp sets that to
        // the last request after any redirects it followed.
        if (HttpStatus.OK.equals(httpStatus)) {
            Request originalRequest = response.request();
            if (originalRequest != null) {
                urlValue = NullUtils.safeToString(originalRequest.url());
            }
        } else if (HttpStatus.SEE_OTHER.equals(httpStatus)) {
            // On 303 the Location header is returned, which is null if the header is absent. Every
            // other status yields "".
            urlValue = response.header(LOCATION);
        }
        return urlValue;
    }
}
