package com.mirovan.server.api.dto.mobile.registrar;

import com.mirovan.server.api.dto.AbstractUpdateDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * A user preference as the app sends it; the server finds it by type and key.
 */
@Getter
@Setter
public class UserPrefUpdateDTO extends AbstractUpdateDTO {
    private Date creationDate;
    private String creatorId;
    private String deviceCreatorId;
    private String type;
    private String key;
    private String value;
}
