/*
 * Declares the survey conversions: filling an existing SurveyImpl from a server SurveyDTO,
 * building a submit DTO from any Survey, and turning dashboard status DTOs into status objects,
 * singly or as a list.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.SurveyImpl;
import com.mirovan.android.library.datamodel.classes.serialized.SurveyStatusImpl;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.SurveyDashboardStatusDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveySubmitDTO;

import java.util.ArrayList;
import java.util.List;

public interface SurveyMapper {

    void updateSurvey(SurveyDTO dto, SurveyImpl survey);

    SurveySubmitDTO toSubmitDTO(Survey survey);

    SurveyStatusImpl toStatusImpl(SurveyDashboardStatusDTO dto);

    /**
     * Returns a concrete ArrayList rather than a List.
     */
    ArrayList<SurveyStatusImpl> toStatusImpl(List<SurveyDashboardStatusDTO> dtos);
}
