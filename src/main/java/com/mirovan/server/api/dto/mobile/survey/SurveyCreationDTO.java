/*
 * Request payload describing a survey to create, with Swagger @Schema text for the generated API
 * docs. Lombok makes every field private, generates accessors, and offers both a builder and
 * all-args or no-args construction.
 */
package com.mirovan.server.api.dto.mobile.survey;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.Date;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SurveyCreationDTO {
	@Schema(description = "the id of the survey to create", required = true)
	String id;
	/**
	 * Being a primitive, index becomes 0 when never set through the builder or no-args
	 * constructor, since required only affects the documentation.
	 */
	@Schema(description = "the index of the survey to create", required = true)
	int index;
	@Schema(description = "the date at which the survey should be displayed. If left null, the survey will not be available")
	Date startDate;
	@Schema(description = "the date at which the survey should be completed. If left null, the survey will not have a due date")
	Date estimatedEndDate;
	/**
	 * hidden = true drops the field from the documented schema only; it stays a normal field of
	 * the class.
	 */
	@Schema(description = "the date at which the survey has been completed", hidden = true)
	Date effectiveEndDate;
	@Schema(description = "the date at which the survey should be automatically submitted. If left null, will never be auto submitted")
	Date autoSubmitDate;

	@Schema(description = "the scenario id of the survey")
	String scenarioId;
	@Schema(description = "if the survey should display in-app with a subtitle")
	boolean withSubTitle;
	@Schema(description = "if the survey is considered as an event", hidden = true)
	boolean event;
	@Schema(description = "if the survey should be repeatable once completed", hidden = true)
	boolean repeatable;
	@Schema(description = "if the survey should be read only", hidden = true)
	boolean readOnly;
	@Schema(description = "The UUID of the AMI of the survey", hidden = true)
	String amiUuid;

	/**
	 * Kept as an unparsed String; per its description, a null value defers to startDate.
	 */
	@Schema(description = "the date at which the survey should be displayed, without timezone. If left null, refer to startDate")
	String startTime;
	@Schema(description = "the date at which the survey should be completed, without timezone. If left null, refer to estimatedEndDate")
	String estimatedEndTime;

}
