/*
 * Dictionary payload holding a set of AmiMappingDTO entries, initialized empty so callers can add
 * to it without a null check.
 */
package com.mirovan.server.api.dto;

import com.mirovan.parsers.amiMapping.dto.AmiMappingDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.HashSet;
import java.util.Set;

@Getter
@Setter
public class AmiMappingDictionaryDTO extends AbstractDictionaryDTO {
    protected Set<AmiMappingDTO> amiMappings = new HashSet<>();
}
