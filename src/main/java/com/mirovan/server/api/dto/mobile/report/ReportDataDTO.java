/*
 * Serializable report payload that maps keys to single values and other keys to lists of values,
 * with both maps starting as empty HashMaps.
 */
package com.mirovan.server.api.dto.mobile.report;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDataDTO implements Serializable {

    private Map<String, ReportDataValueDTO> entries = new HashMap<>();

    private Map<String, List<ReportDataValueDTO>> multiEntries = new HashMap<>();

    public ReportDataDTO() {}

    /**
     * Setters store the given map itself, not a copy, and a null argument replaces the empty
     * default with null.
     */
    public void setEntries(Map<String, ReportDataValueDTO> entries) {
        this.entries = entries;
    }

    public void setMultiEntries(Map<String, List<ReportDataValueDTO>> multiEntries) {
        this.multiEntries = multiEntries;
    }

    public Map<String, ReportDataValueDTO> getEntries() {
        return entries;
    }

    public Map<String, List<ReportDataValueDTO>> getMultiEntries() {
        return multiEntries;
    }

}
