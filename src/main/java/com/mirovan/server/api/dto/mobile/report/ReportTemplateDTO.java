/*
 * Identified report template with title, description, country and accessibility strings, a list of
 * languages, and a map from keys to the ReportTemplateAmiDTO rule for each entry.
 */
package com.mirovan.server.api.dto.mobile.report;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTemplateDTO extends IdentifiedDataModelObjectDTO{

    private String title;

    private String description;

    /**
     * Starts as an empty ArrayList, so a template built without setLanguages still yields a
     * non-null list.
     */
    private List<String> languages = new ArrayList<>();

    private String country;

    private String accessibility;

    /**
     * Each key maps to the ReportTemplateAmiDTO that says whether that entry is mandatory and
     * gives its maximum and qualifier sets.
     */
    private Map<String, ReportTemplateAmiDTO> data = new HashMap<>();

    public ReportTemplateDTO() {}

    public void setAccessibility(String accessibility) {
        this.accessibility = accessibility;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Stores the caller's map by reference; passing null removes the empty default.
     */
    public void setData(Map<String, ReportTemplateAmiDTO> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public String getCountry() {
        return country;
    }

    public Map<String, ReportTemplateAmiDTO> getData() {
        return data;
    }

    public String getAccessibility() {
        return accessibility;
    }

}
