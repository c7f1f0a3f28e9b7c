/*
 * Pairs a device control type with an optional map of string properties; the map is stored and
 * returned as the same reference, and it stays null unless it is passed to the two-argument
 * constructor or set.
 */
package com.mirovan.server.api.dto.mobile.device;

import java.util.Map;

public class DeviceControlDTO {

    private DeviceControlTypeDTO type;

    private Map<String, String> properties;

    public void setType(DeviceControlTypeDTO deviceControlType) {
        type = deviceControlType;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public DeviceControlDTO() {

    }

    /**
     * Delegates with null properties, so getProperties returns null here rather than an empty map.
     */
    public DeviceControlDTO(DeviceControlTypeDTO type) {
        this(type, null);
    }

    public DeviceControlDTO(DeviceControlTypeDTO type, Map<String,String> properties) {
        this.type = type;
        this.properties = properties;
    }

    public DeviceControlTypeDTO getType() {
        return type;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
