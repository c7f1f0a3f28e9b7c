/*
 * Converts survey data between server DTOs and local objects. It writes a downloaded SurveyDTO
 * onto an existing SurveyImpl, builds the SurveySubmitDTO for a survey, and turns dashboard status
 * DTOs into SurveyStatusImpl objects, one at a time or a whole list. The class holds no state, and
 * the list conversion calls the single-item one for each element. A null input gives null or no
 * change rather than an exception.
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

public class SurveyMapperImpl implements SurveyMapper {
    @Override
    public void updateSurvey(SurveyDTO surveyDTO, SurveyImpl surveyImpl) {
        // A null DTO returns before any write, so the entity keeps its old values; a null
        // surveyImpl with a non-null DTO throws NullPointerException at the first setter.
        if (surveyDTO == null) {
            return;
        }

        // Fields are written onto the caller's instance instead of a new object, so the caller
        // keeps the same stored survey.
        surveyImpl.setId(surveyDTO.getId());
        surveyImpl.setStartDate(surveyDTO.getStartDate());
        surveyImpl.setEstimatedEndDate(surveyDTO.getEstimatedEndDate());
        surveyImpl.setEffectiveEndDate(surveyDTO.getEffectiveEndDate());
        surveyImpl.setAmiUuid(surveyDTO.getAmiUuid());
        surveyImpl.setNamespaceId(surveyDTO.getNamespaceId());
        surveyImpl.setEhrId(surveyDTO.getEhrId());
        surveyImpl.setIndex(surveyDTO.getIndex());
        surveyImpl.setSurveyColor(surveyDTO.getSurveyColor());
        surveyImpl.setTranslationKey(surveyDTO.getTranslationKey());
        surveyImpl.setSubTitleTranslationKey(surveyDTO.getSubTitleTranslationKey());
        surveyImpl.setAutoCompleted(surveyDTO.isAutoCompleted());
        surveyImpl.setReadOnly(surveyDTO.isReadOnly());
        surveyImpl.setDashboardGroup(surveyDTO.getDashboardGroup());
        surveyImpl.setUuid(surveyDTO.getUuid());
        surveyImpl.setSubmitterId(surveyDTO.getSubmitterId());
    }

    @Override
    public SurveySubmitDTO toSubmitDTO(final Survey survey) {
        if (survey == null) {
            return null;
        }

        SurveySubmitDTO surveySubmitDTO = new SurveySubmitDTO();

        // The submit date is the survey's effective end date, not its start or estimated end date.
        surveySubmitDTO.setSubmitDate(survey.getEffectiveEndDate());
        surveySubmitDTO.setSurveyUuid(survey.getUuid());
        surveySubmitDTO.setSurveyId(survey.getId());
        surveySubmitDTO.setAmiUuid(survey.getAmiUuid());
        return surveySubmitDTO;
    }

    @Override
    public SurveyStatusImpl toStatusImpl(final SurveyDashboardStatusDTO surveyDashboardStatusDTO) {
        if (surveyDashboardStatusDTO == null) {
            return null;
        }

        SurveyStatusImpl surveyStatusImpl = new SurveyStatusImpl();

        surveyStatusImpl.setNamespace(surveyDashboardStatusDTO.getNamespace());
        surveyStatusImpl.setEhrId(surveyDashboardStatusDTO.getEhrId());
        surveyStatusImpl.setStatus(surveyDashboardStatusDTO.getStatus());
        surveyStatusImpl.setFormId(surveyDashboardStatusDTO.getFormId());
        return surveyStatusImpl;
    }

    @Override
    public ArrayList<SurveyStatusImpl> toStatusImpl(final List<SurveyDashboardStatusDTO> list) {
        if (list == null) {
            return null;
        }

        ArrayList<SurveyStatusImpl> arrayList = new ArrayList<>();
        // Order is kept, and a null element becomes a null entry because the single-item overload
        // returns null; an empty list gives an empty ArrayList.
        for (SurveyDashboardStatusDTO surveyDashboardStatusDTO : list) {
            arrayList.add(toStatusImpl(surveyDashboardStatusDTO));
        }

        return arrayList;
    }
}
