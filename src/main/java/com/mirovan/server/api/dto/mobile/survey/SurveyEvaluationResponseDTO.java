/*
 * Lombok data holder carrying the single string result of a survey evaluation.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SurveyEvaluationResponseDTO {
    private String result;
}
