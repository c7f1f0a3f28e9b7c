package com.mirovan.android.library.datamodel.interfaces;

/**
 * A registrar setting that also keeps the ids of the devices that created and last modified it.
 */
public interface RegistrarSetting extends PrimaryIdentifiedEntity, TrackedEntity, IdentifiedEntity {
    String FIELD_DEVICE_CREATOR_ID = "deviceCreatorId";
    String FIELD_DEVICE_MODIFICATOR_ID = "deviceModificatorId";

    /**
     * Only the modifying device id has a setter here; the creator device id is read only.
     */
    String getDeviceCreatorId();
    String getDeviceModificatorId();
    void setDeviceModificatorId(String deviceModificatorId);
}
