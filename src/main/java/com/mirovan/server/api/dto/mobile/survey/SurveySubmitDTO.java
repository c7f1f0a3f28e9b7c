/*
 * Holder for a survey submission's identifiers and date; protected fields stay reachable from
 * subclasses.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.Data;

import java.util.Date;

@Data
public class SurveySubmitDTO {
    protected String surveyUuid;

    protected String surveyId;

    protected String amiUuid;

    protected Date submitDate;
}
