/*
 * Represents one key/value property of a device, with constants naming the standard keys such as
 * app build, model and system version.
 */
package com.mirovan.api.v1.dto.device;

import com.mirovan.api.v1.dto.AbstractDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Schema(description = "The property of a device")
@Getter
@Setter
@NoArgsConstructor
public class DevicePropertyDTO extends AbstractDTO {

    /**
     * Standard key strings; key is a free String, so other keys are also accepted.
     */
    public static final String DEVICE_APP_BUILD = "APP_BUILD";
    public static final String DEVICE_APP_VERSION = "APP_VERSION";
    public static final String DEVICE_MODEL = "DEVICE_MODEL";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_SYSTEM_NAME = "DEVICE_SYSTEM_NAME";
    public static final String DEVICE_SYSTEM_VERSION = "DEVICE_SYSTEM_VERSION";

    @JsonIgnore
    protected String id;

    @Schema(description = "the key of the device property")
    private String key;

    @Schema(description = "the value of the device property")
    private String value;

    /**
     * Sets only key and value, leaving id null.
     */
    public DevicePropertyDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
