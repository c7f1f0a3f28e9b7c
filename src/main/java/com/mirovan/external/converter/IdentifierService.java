package com.mirovan.external.converter;

/**
 * Service for looking up and creating EHR IDs.
 */
public interface IdentifierService {
    /** Get the EHR ID for the given IDs. */
    String getEhrId(String deviceId, String namespaceId);

    /** Create an EHR ID entry for the given IDs. */
    void createEhrId(String ehrId, String deviceId, String namespaceId, String sourceDomain, String registrarId)
            throws Exception;
}
