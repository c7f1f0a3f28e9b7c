/*
 * Lombok bean of four strings, made with its builder or either constructor; equality compares all
 * four fields.
 */
package com.mirovan.server.api.dto.mobile.partner.scenario.optin;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SurveyDashboardStatusDTO {

    private String namespace;
    private String ehrId;
    private String status;
    private String formId;


}
