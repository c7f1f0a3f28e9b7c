/*
 * Request body for creating a report template from an XML high-level template. The id and the
 * content are documented for the OpenAPI schema.
 */
package com.mirovan.server.api.dto.webapp.report;

import com.mirovan.server.api.dto.webapp.admin.AdminAbstractDTO;

import io.swagger.v3.oas.annotations.media.Schema;

public class ReportTemplateCreationDTO extends AdminAbstractDTO{
    /**
     * Declares its own id, which hides any id field in AdminAbstractDTO. The overridden getId and
     * setId use only this field.
     */
    @Schema(description = "the identifier of the report template")
    protected String id;
    @Schema(description = "the xml high level template")
    protected String xmlContent;

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setXmlContent(String xmlContent) {
        this.xmlContent = xmlContent;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getXmlContent() {
        return xmlContent;
    }
}
