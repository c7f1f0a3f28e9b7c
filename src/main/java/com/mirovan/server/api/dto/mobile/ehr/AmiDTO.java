package com.mirovan.server.api.dto.mobile.ehr;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.Date;

/**
 * One value of a medical record, as carried by a record sent by the server. The tami version is
 * text holding an integer.
 */
@Getter
@Setter
@NoArgsConstructor
public class AmiDTO extends IdentifiedDataModelObjectDTO {

    protected String tamiId;
    protected String tamiVersion;
    protected String value;
    protected String registrarCreatorId;

    public AmiDTO(String uuid, Date creationDate, String creatorId, Date modificationDate, String modificatorId, String tamiId, String tamiVersion, String value) {
        super(uuid, creationDate, creatorId, modificationDate, modificatorId);
        this.tamiId = tamiId;
        this.tamiVersion = tamiVersion;
        this.value = value;
    }
}
