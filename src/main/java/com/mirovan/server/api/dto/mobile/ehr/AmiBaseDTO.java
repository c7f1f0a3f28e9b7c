package com.mirovan.server.api.dto.mobile.ehr;

import lombok.Getter;
import lombok.Setter;

import java.util.HashSet;
import java.util.Set;

/**
 * A top-level value of a medical record with its qualifiers. Values of one multiple entry share
 * uuidMulti.
 */
@Getter
@Setter
public class AmiBaseDTO extends AmiDTO {

    private String uuidMulti;
    private Set<AmiQualDTO> qualifiers = new HashSet<>();
}
