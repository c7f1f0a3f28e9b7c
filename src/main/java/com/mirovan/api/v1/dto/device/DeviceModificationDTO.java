/*
 * Holds the editable fields of a device for an update request. It extends AbstractDTO rather than
 * TrackingDTO, and the API schema marks name and properties as required.
 */
package com.mirovan.api.v1.dto.device;

import com.mirovan.api.v1.dto.AbstractDTO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Schema(description = "A device to be modified")
@Setter
@Getter
public class DeviceModificationDTO extends AbstractDTO {

    @Schema(description = "the name of the device", required = true)
    protected String name;

    /**
     * Defaults to an empty set, so an omitted collection is empty rather than null.
     */
    @Schema(description = "the properties of the device", required = true)
    protected Set<DevicePropertyDTO> properties = new HashSet<>();

    @Schema(description = "the date of last synchronization")
    protected Date lastSynchro;

    @Schema(description = "tells is the device is activated or not")
    protected boolean active;

}
