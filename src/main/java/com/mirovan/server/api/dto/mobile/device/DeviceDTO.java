/*
 * Describes a device with its sync and login dates, active flag, token, mac id, public key and a
 * list of key-value properties. Two derived queries scan that list: findModel returns the value of
 * the first DEVICE_MODEL entry, and isExtension reports whether the first DEVICE_NAME entry equals
 * "Extension".
 */
package com.mirovan.server.api.dto.mobile.device;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Un appareil
 *
 *
 */
public class DeviceDTO extends IdentifiedDataModelObjectDTO {

    private Date lastSynchro;
    private Date lastLoginDate;
    private boolean active;
    private List<DevicePropertyDTO> properties;
    private String deviceToken;
    private String macId;
    /**
     * Raw key bytes kept by reference; toString prints them with Arrays.toString so the contents
     * show instead of the array identity.
     */
    private byte[] publicKey;


    public Date getLastSynchro() {
        return lastSynchro;
    }

    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public boolean isActive() {
        return active;
    }

    public List<DevicePropertyDTO> getProperties() {
        return properties;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getMacId() { return macId; }

    public byte[] getPublicKey() { return publicKey; }

    public void setLastSynchro(Date lastSynchro) {
        this.lastSynchro = lastSynchro;
    }

    public void setLastLoginDate(Date lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setProperties(List<DevicePropertyDTO> properties) {
        this.properties = properties;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setPublicKey(byte[] publicKey) { this.publicKey = publicKey; }

    /**
     *
     * @return le modèle de l'appareil, ou null si non trouvé
     */
    public String findModel() {
        String result = null;
        // Iterates through NullUtils.safeLoop rather than the list directly; with no DEVICE_MODEL
        // key the result stays null.
        for(final DevicePropertyDTO property: NullUtils.safeLoop(properties)) {
            if("DEVICE_MODEL".equals(property.getKey())) {
                result = property.getValue();
                // Stops at the first match, so a later duplicate DEVICE_MODEL entry is ignored.
                break;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Appends the parent's toString after the closing brace, so inherited fields follow this
        // class's own.
        return "DeviceDTO{" +
                "lastSynchro=" + lastSynchro + "\\n" +
                ", active=" + active + "\\n" +
                ", properties=" + properties + "\\n" +
                ", deviceToken='" + deviceToken + '\'' + "\\n" +
                ", macId='" + macId + '\'' + "\\n" +
                ", publicKey=" + Arrays.toString(publicKey) + "\\n" +
                "} " + super.toString();
    }

    @JsonIgnore
    public boolean isExtension(){
        boolean result=false;
        for(final DevicePropertyDTO property: NullUtils.safeLoop(properties)) {
            // Null entries are skipped, and the first DEVICE_NAME decides the answer:
            // DEVICE_NAME=Phone followed by DEVICE_NAME=Extension returns false.
            if(property!=null && "DEVICE_NAME".equals(property.getKey())) {
                result = "Extension".equals(property.getValue());
                break;
            }
        }
        return result;
    }
}
