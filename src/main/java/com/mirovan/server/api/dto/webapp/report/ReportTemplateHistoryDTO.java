/*
 * One stored state of a report template, with its creator id, XML content, a preview and a date,
 * plus tracking data. Jackson drops the listed device and invalidation properties.
 */
package com.mirovan.server.api.dto.webapp.report;

import com.mirovan.server.api.dto.webapp.admin.AdminTrackingDTO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties({ "creatorDeviceId", "modifierDeviceId", "invalidationDate", "invalidatorDeviceId" })
@Getter
@Setter
@Schema(description = "A report template history")
public class ReportTemplateHistoryDTO extends AdminTrackingDTO {
    private String creatorId;
    private String xmlContent;
    private String preview;
    // The Lombok getter and setter pass the same mutable Date instance, so later changes to it
    // show here.
    private Date date;
}
