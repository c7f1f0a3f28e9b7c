/*
 * Builds on the registrar setting with Realm management, so each rule also carries a primary key,
 * creation and modification tracking, and the ids of the creator and modifier devices. Type-like
 * attributes are stored as strings and also exposed through RuleVisibility or RuleSelectionType
 * getters and setters. The field constants name the stored attributes for Realm queries.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.enums.RuleVisibility;

import io.realm.internal.ManagableObject;

import java.util.Date;

/**
 * A rule has a name, a visibility, a content filter, a medical content and a destination,
 * each described by a selection type and an id.
 * A rule is related to its destination through its destinationType, destinationId and acceptedByDestination attributes.
 */
public interface Rule extends RegistrarSetting, ManagableObject {
    String FIELD_ACTION_ON_SYNC = "actionOnSync";
    String FIELD_RULE_NAME = "ruleName";
    String FIELD_ACCEPTED_BY_DESTINATION = "acceptedByDestination";
    String FIELD_RULE_VISIBILITY = "ruleVisibility";
    String FIELD_CONTENT_FILTER_TYPE = "contentFilterType";
    String FIELD_CONTENT_FILTER_ID = "contentFilterId";
    String FIELD_USERPREF_KEY = "userPrefKey";
    String FIELD_MEDICAL_CONTENT_TYPE = "medicalContentType";
    String FIELD_MEDICAL_CONTENT_ID = "medicalContentId";
    String FIELD_DESCRIPTIONS = "descriptions";
    String FIELD_DESTINATION_TYPE = "destinationType";
    String FIELD_DESTINATION_ID = "destinationId";
    String FIELD_FALLBACK_NAME = "fallbackName";
    String FIELD_ACTIVE = "active";
    String FIELD_NOTIFY = "notify";

    /**
     * The sync action is kept as a free string with no enum accessor, unlike the visibility and
     * the three selection types.
     */
    String getActionOnSync();
    void setActionOnSync(String s);
    String getRuleName();
    void setRuleName(String ruleName);
    void setDescriptions(String descriptions);
    String getDescriptions();
    void setFallbackName(String rule);
    String getFallbackName();
    boolean isAcceptedByDestination();
    void setAcceptedByDestination(boolean acceptedByDestination);
    String getRuleVisibility();
    void setRuleVisibility(String ruleVisibility);
    /**
     * Enum counterpart of getRuleVisibility and setRuleVisibility; the string form is what
     * FIELD_RULE_VISIBILITY names for queries.
     */
    RuleVisibility getRuleVisibilityEnum();
    void setRuleVisibilityEnum(RuleVisibility ruleVisibilityEnum);
    String getContentFilterType();
    void setContentFilterType(String contentFilterType);
    /**
     * The content filter, the medical content and the destination each pair a RuleSelectionType
     * with an id string, as the type/id accessor pairs below repeat.
     */
    RuleSelectionType getContentFilterTypeEnum();
    void setContentFilterTypeEnum(RuleSelectionType contentFilterTypeEnum);
    String getContentFilterId();
    void setContentFilterId(String contentFilterId);
    String getMedicalContentType();
    void setMedicalContentType(String medicalContentType);
    RuleSelectionType getMedicalContentTypeEnum();
    void setMedicalContentTypeEnum(RuleSelectionType medicalContentTypeEnum);
    String getMedicalContentId();
    void setMedicalContentId(String medicalContentId);
    /**
     * Unlike the other destination attributes, this date has no field-name constant above.
     */
    Date getDestinationModificationDate();
    void setDestinationModificationDate(Date destinationModificationDate);
    String getDestinationType();
    void setDestinationType(String destinationType);
    RuleSelectionType getDestinationTypeEnum();
    void setDestinationTypeEnum(RuleSelectionType destinationTypeEnum);
    String getDestinationId();
    void setDestinationId(String destinationId);
    String getUserPrefKey();
    void setUserPrefKey(String userPrefKey);
    boolean isActive();
    void setActive(boolean active);
    boolean isNotify();
    void setNotify(boolean notify);
}
