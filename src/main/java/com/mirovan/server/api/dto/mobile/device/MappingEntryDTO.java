package com.mirovan.server.api.dto.mobile.device;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Mapping de l'UUID d'un container d'AMI avec son id dans le logiciel métier
 *
 */
@Data
@EqualsAndHashCode(exclude = "deviceCreatorId")
public class MappingEntryDTO {

    private String deviceUuid;
    private String amiContainerUuid;
    /**
     * Entries with the same two UUIDs are equal whatever their creator.
     */
    private String deviceCreatorId;
}
