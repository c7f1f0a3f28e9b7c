/*
 * Evaluation request pairing a survey id and amiUuid with a list of SurveyA7ItemDTO items.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SurveyEvaluationRequestDTO {

    private String surveyId;

    private String amiUuid;

    /**
     * Stays null until set.
     */
    private List<SurveyA7ItemDTO> a7ItemDTOs;
}
