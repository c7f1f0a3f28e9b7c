/*
 * Read model of one survey's identity, schedule and completion state, documented for OpenAPI
 * through Schema annotations. Instances come from the builder or either constructor. The
 * time-string fields act as timezone-free counterparts to the two planned dates.
 */
package com.mirovan.server.api.dto.mobile.survey;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Builder and NoArgsConstructor together need AllArgsConstructor so the builder has a full
 * constructor. Its parameter order follows the field order below, so reordering fields changes
 * that constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SurveyReadDTO {
    @Schema(description = "the id of the survey to create", required = true)
    private String id;
    /**
     * This is a primitive int, so an instance built without it holds 0, not null.
     */
    @Schema(description = "the index of the survey to create", required = true)
    private int index;
    @Schema(description = "the date at which the survey should be displayed. If left null, the survey will not be available")
    private Date startDate;
    @Schema(description = "the date at which the survey should be completed. If left null, the survey will not have a due date")
    private Date estimatedEndDate;
    @Schema(description = "the date at which the survey has been completed")
    private Date effectiveEndDate;
    @Schema(description = "the uuid of the generated ami ")
    private String ami;
    @Schema(description = "the external patient ID")
    private String subjectId;
    /**
     * hidden = true only removes this from the generated OpenAPI docs; it stays a normal field
     * with getter and setter.
     */
    @Schema(description = "the external study ID", hidden = true)
    private String studyId;
    /**
     * This is a primitive boolean, so it defaults to false when not set.
     */
    @Schema(description = "the survey was auto-submitted", required = true)
    private boolean autoSubmitted;
    @Schema(description = "the date at which the survey should be displayed, without timezone. If left null, refer to startDate")
    private String startTime;
    @Schema(description = "the date at which the survey should be completed, without timezone. If left null, refer to estimatedEndDate")
    private String estimatedEndTime;
}
