/*
 * Payload of the three changeable survey dates, created through the builder or either constructor.
 * A null date keeps the meaning given in its description.
 */
package com.mirovan.server.api.dto.mobile.survey;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SurveyUpdateDTO {
    @Schema(description = "the date at which the survey should be displayed. If left null, the survey will not be available")
    private Date startDate;
    @Schema(description = "the date at which the survey should be completed. If left null, the survey will not have a due date")
    private Date estimatedEndDate;
    /**
     * It is hidden only from the OpenAPI docs and can still be set like the other fields.
     */
    @Schema(description = "the date at which the survey has been completed", hidden = true)
    private Date effectiveEndDate;

}
