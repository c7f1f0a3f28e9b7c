package com.mirovan.server.api.dto.webapp.user;

import com.mirovan.server.api.dto.webapp.admin.AdminTrackingDTO;
import lombok.Getter;
import lombok.Setter;

/**
 * A preference of a user, as the administration pages show it.
 */
@Getter
@Setter
public class AdminUserPrefDTO extends AdminTrackingDTO {

    private String type;
    private String key;
    private String value;
}
