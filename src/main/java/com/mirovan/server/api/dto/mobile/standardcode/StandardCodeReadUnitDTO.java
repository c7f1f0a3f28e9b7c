package com.mirovan.server.api.dto.mobile.standardcode;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * A unit a standard code may be expressed in, with the unit system it belongs to.
 */
@Getter
@Setter
public class StandardCodeReadUnitDTO implements Serializable {

    private String key;
    private String system;
    private boolean isDefault;
    private int index;
}
