/*
 * Describes a device as returned to clients, adding a name, properties, last synchronization date
 * and an active flag to the fields inherited from TrackingDTO.
 */
package com.mirovan.api.v1.dto.device;

import com.mirovan.api.v1.dto.TrackingDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Schema(description = "A device")
@Getter
@Setter
public class DeviceDTO extends TrackingDTO {

    @Schema(description = "the name of the device")
    protected String name;

    /**
     * Starts as an empty set rather than null, so callers can add properties directly.
     */
    @Schema(description = "the properties of the device")
    protected Set<DevicePropertyDTO> properties = new HashSet<>();

    @Schema(description = "the date of last synchronization")
    protected Date lastSynchro;

    @Schema(description = "tells if the device is activated or not")
    protected boolean active;
}
