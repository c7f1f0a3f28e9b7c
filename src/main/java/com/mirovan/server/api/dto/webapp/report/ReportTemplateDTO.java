/*
 * Summary of a report template for the admin web API. It holds the title, languages, country,
 * description, accessibility, an active flag and per-key entry rules, plus tracking fields from
 * AdminTrackingDTO. Jackson skips the device and invalidation tracking properties listed in
 * @JsonIgnoreProperties.
 */
package com.mirovan.server.api.dto.webapp.report;

import com.mirovan.server.api.dto.webapp.admin.AdminTrackingDTO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties({ "creatorDeviceId", "modifierDeviceId", "invalidationDate", "invalidatorDeviceId" })
@Schema(description = "A report template")
public class ReportTemplateDTO extends AdminTrackingDTO {
    private String title;
    // Starts null, unlike data and radData, which start empty.
    private List<String> languages;
    private String country;
    private String description;
    private String creatorId;
    private String accessibility;
    private boolean active;
    // Maps a String key to that entry's mandatory flag, qualifiers and max. It starts as an empty
    // HashMap rather than null.
    private Map<String, ReportTemplateAmiDTO> data = new HashMap<>();
    private List<String> radData = new ArrayList<>();
}
