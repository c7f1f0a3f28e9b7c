/*
 * Lombok holder of two strings, with getters, setters and a no-argument constructor.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SurveyExportedDTO {

    private String medicalRecords;

    private String fileMap;
}
