/*
 * Adds the template's XML content to the fields of ReportTemplateDTO.
 */
package com.mirovan.server.api.dto.webapp.report;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Schema(description = "A report template details")
public class ReportTemplateDetailsDTO extends ReportTemplateDTO {
    private String xmlContent;
}
