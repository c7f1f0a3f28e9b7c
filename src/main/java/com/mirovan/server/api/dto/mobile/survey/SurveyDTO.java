/*
 * Mobile survey data holder; Lombok @Data generates getters, setters, equals, hashCode and
 * toString from every field, and the class gets only a no-argument constructor.
 */
package com.mirovan.server.api.dto.mobile.survey;

import lombok.Data;

import java.util.Date;

@Data
public class SurveyDTO {

    private String uuid;

    private String id;

    private Date startDate;
    private Date estimatedEndDate;
    private Date effectiveEndDate;

    private String amiUuid;
    private String namespaceId;
    private String ehrId;

    /**
     * Primitive, so an unset index reads as 0 rather than null.
     */
    private int index;

    private String translationKey;
    private String subTitleTranslationKey;

    private String surveyColor;
    private String submitterId;

    /**
     * These primitive flags default to false when not set.
     */
    private boolean autoCompleted;
    private boolean event;
    private boolean readOnly;

    private String dashboardGroup;

    private String startTime;
    private String estimatedEndTime;
}
