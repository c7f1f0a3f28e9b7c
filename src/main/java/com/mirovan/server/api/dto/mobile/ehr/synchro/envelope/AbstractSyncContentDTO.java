/*
 * Holds the envelope data shared by the device and registrar sync payloads. It records which
 * medical record it concerns, the payload strings and whether they are encrypted. It also records
 * the source device and domain, and the receiver and sender key bytes. It has plain getters and
 * setters only, with no checks or copying, so callers share the map and arrays they pass in or get
 * back.
 */
package com.mirovan.server.api.dto.mobile.ehr.synchro.envelope;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.HashMap;
import java.util.Map;

public class AbstractSyncContentDTO extends IdentifiedDataModelObjectDTO {

    private String medicalRecordId;
    /**
     * Starts as an empty HashMap, so a fresh envelope returns a usable map.
     * setReceiversEncryptedKeys replaces it with whatever reference the caller gives, null
     * included.
     */
    private Map<String, byte[]> receiversEncryptedKeys = new HashMap<>();
    private String medicalRecords;
    private String fileMap;

    /**
     * False until setEncrypted(true) is called.
     */
    private boolean encrypted;

    private String sourceDeviceId;
    private String sourceDomain;
    private byte[] senderEncryptedKey;

    private String deviceSynchroLineId;

    public void setDeviceSynchroLineId(String deviceSynchroLineId) {
        this.deviceSynchroLineId = deviceSynchroLineId;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setFileMap(String fileMap) {
        this.fileMap = fileMap;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setMedicalRecords(String medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to that map show through
     * this envelope.
     */
    public void setReceiversEncryptedKeys(Map<String, byte[]> receiversEncryptedKeys) {
        this.receiversEncryptedKeys = receiversEncryptedKeys;
    }

    public void setSenderEncryptedKey(byte[] senderEncryptedKey) {
        this.senderEncryptedKey = senderEncryptedKey;
    }

    public void setSourceDeviceId(String sourceDeviceId) {
        this.sourceDeviceId = sourceDeviceId;
    }

    public void setSourceDomain(String sourceDomain) {
        this.sourceDomain = sourceDomain;
    }

    public String getSourceDeviceId() {
        return sourceDeviceId;
    }

    public String getSourceDomain() {
        return sourceDomain;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public String getMedicalRecords() {
        return medicalRecords;
    }

    public String getFileMap() {
        return fileMap;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Returns the live map, so entries put into the result land in this envelope.
     */
    public Map<String, byte[]> getReceiversEncryptedKeys() {
        return receiversEncryptedKeys;
    }

    public byte[] getSenderEncryptedKey() {
        return senderEncryptedKey;
    }

    public String getDeviceSynchroLineId() {
        return deviceSynchroLineId;
    }
}
