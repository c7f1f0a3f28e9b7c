/*
 * Describes a Realm-managed survey. It holds several ids (id, uuid, ami uuid, namespace, EHR,
 * submitter), a start date, estimated and effective end dates, and display data (translation keys,
 * color, dashboard group, index). It also has read-only and auto-completed flags, with field
 * constants naming each attribute for queries.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Survey extends PrimaryIdentifiedEntity, ManagableObject {
    String FIELD_ID = "id";
    String FIELD_NAMESPACE_ID = "namespaceId";
    String FIELD_EFFECTIVE_END_DATE = "effectiveEndDate";
    String FIELD_START_DATE = "startDate";
    String FIELD_ESTIMATED_END_DATE = "estimatedEndDate";
    String FIELD_EHR_ID = "ehrId";
    String FIELD_READ_ONLY = "readOnly";
    String FIELD_INDEX = "index";
    String FIELD_TRANSLATION_KEY = "translationKey";
    String FIELD_SURVEY_COLOR = "surveyColor";
    String FIELD_SUB_TITLE_TRANSLATION_KEY = "subTitleTranslationKey";
    String FIELD_SUBMITTER_ID = "submitterId";
    String FIELD_DASHBOARD_GROUP = "dashboardGroup";
    String FIELD_AMI_UUID = "amiUuid";
    String FIELD_UUID = "uuid";
    String FIELD_SURVEY_OPTION_TYPES = "surveyOptionTypes";
    String FIELD_AUTO_COMPLETED = "autoCompleted";

    void setAmiUuid(String uuid);
    String getAmiUuid();
    /**
     * The id is read-only in this interface, while uuid and amiUuid both have setters.
     */
    String getId();
    void setNamespaceId(String value);
    String getNamespaceId();
    /**
     * Two separate end dates are kept: this estimated one and the effective one set through
     * setEffectiveEndDate, each with its own field.
     */
    void setEstimatedEndDate(Date date);
    Date getEstimatedEndDate();
    void setStartDate(Date date);
    Date getStartDate();
    void setEhrId(String uid);
    String getEhrId();
    void setReadOnly(boolean readOnly);
    boolean isReadOnly();
    void setIndex(int index);
    int getIndex();
    void setTranslationKey(String translationKey);
    String getTranslationKey();
    void setSurveyColor(String color);
    String getSurveyColor();
    void setSubTitleTranslationKey(String subTitleTranslationKey);
    String getSubTitleTranslationKey();
    void setSubmitterId(String submitterId);
    String getSubmitterId();
    void setDashboardGroup(String dashboardGroup);
    String getDashboardGroup();
    void setEffectiveEndDate(Date effectiveEndDate);
    Date getEffectiveEndDate();
    /**
     * The option types come as a RealmList of strings with no setter, so they change only through
     * the returned list.
     */
    RealmList<String> getSurveyOptionTypes();
    void setUuid(String uuid);
    String getUuid();
    void setAutoCompleted(boolean autoCompleted);
    boolean isAutoCompleted();
}
