package com.mirovan.server.api.dto.mobile.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Permet d'établir le lien entre les AMIs d'un service Andaman 7 et leur id dans un EHR externe
 *
 */
public class EhrMappingDTO {

    private String ehrLocalId;

    /**
     * Starts empty so a new mapping has no entries. The setter stores whatever list it is given,
     * null included.
     */
    private List<MappingEntryDTO> mappingEntries = new ArrayList<MappingEntryDTO>();

    public void setEhrLocalId(String localId) {
        this.ehrLocalId = localId;
    }

    public void setMappingEntries(List<MappingEntryDTO> mappingEntryDTOs) {
        this.mappingEntries = mappingEntryDTOs;
    }

    public String getEhrLocalId() {
        return ehrLocalId;
    }

    public List<MappingEntryDTO> getMappingEntries() {
        return mappingEntries;
    }
}
