package com.mirovan.server.api.dto.mobile.registrar;

import com.mirovan.server.api.dto.AbstractReadDTO;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A user preference as the server sends it.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserPrefReadDTO extends AbstractReadDTO {
    private String type;
    private String key;
    private String value;
}
