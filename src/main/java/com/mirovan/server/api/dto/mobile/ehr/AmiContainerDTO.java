package com.mirovan.server.api.dto.mobile.ehr;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A whole medical record: its values and its context map (mapping entries of the record).
 */
@Getter
@Setter
public class AmiContainerDTO extends IdentifiedDataModelObjectDTO {

    private Map<String, String> contextMap = new HashMap<>();
    private Set<AmiBaseDTO> amiBases = new HashSet<>();
}
