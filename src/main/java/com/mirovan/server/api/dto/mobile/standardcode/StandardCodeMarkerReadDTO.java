package com.mirovan.server.api.dto.mobile.standardcode;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * A marker set on a standard code.
 */
@Getter
@Setter
public class StandardCodeMarkerReadDTO implements Serializable {

    private String key;
    private String value;
    private int index;
}
