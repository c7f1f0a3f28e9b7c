/*
 * Stores a rule as a Realm object whose plain getters and setters come from Lombok. Extra
 * accessors translate between the stored type and visibility strings and the RuleSelectionType and
 * RuleVisibility enums. Each enum getter parses its string field on every call, and each enum
 * setter writes a string back, so only the strings are persisted.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.enums.RuleVisibility;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Rule;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Realm-persisted rule linking a content filter, a medical content and a destination.
 * Equality is based on the uuid only.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class RuleImpl extends RealmObject implements Rule{

    @PrimaryKey
    @Required
    @Setter
    private String primaryKey;

    /**
     * Because equality and hash code rest on this field alone, changing it while the object sits
     * in a hash-based collection would leave it under a stale hash.
     */
    @Index
    @Required
    @EqualsAndHashCode.Include
    private String uuid;

    @Index
    @Required
    private Date creationDate;
    @Required
    private String creatorId;

    private Date modificationDate;
    private String modificatorId;
    private Date invalidationDate;
    private String invalidatorId;
    private String deviceCreatorId;
    private String deviceModificatorId;

    private String ruleName;
    private String descriptions;
    @Index
    private boolean active;

    private String medicalContentType;
    @Index
    private String medicalContentId;

    private String destinationType;
    @Index
    private String destinationId;

    private String contentFilterType;
    private String contentFilterId;

    private String ruleVisibility;
    private boolean acceptedByDestination;
    private String fallbackName;
    private String userPrefKey;
    private Date destinationModificationDate;
    private boolean notify;
    private String actionOnSync;


    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDeviceCreatorId(String deviceCreatorId) {
        this.deviceCreatorId = deviceCreatorId;
    }

    @Override
    public RuleSelectionType getMedicalContentTypeEnum() {
        return RuleSelectionType.getFromString(getMedicalContentType());
    }

    @Override
    public void setMedicalContentTypeEnum(RuleSelectionType medicalContentType) {
        // A null enum clears the stored string. Writing uses the medical-content string form of
        // the enum, while reading goes through the shared getFromString.
        setMedicalContentType(medicalContentType == null ? null : medicalContentType.getStringForMedicalContent());
    }

    @Override
    public RuleSelectionType getContentFilterTypeEnum() {
        return RuleSelectionType.getFromString(getContentFilterType());
    }

    @Override
    public void setContentFilterTypeEnum(RuleSelectionType contentFilterType) {
        // Same pattern as the medical-content pair, but written with the content-filter string
        // form of the enum.
        setContentFilterType(contentFilterType == null ? null : contentFilterType.getStringForContentFilter());
    }

    @Override
    public RuleSelectionType getDestinationTypeEnum() {
        return RuleSelectionType.getFromString(getDestinationType());
    }

    @Override
    public void setDestinationTypeEnum(RuleSelectionType destinationType) {
        // Written with the destination string form of the enum, so each of the three type fields
        // has its own spelling for the same enum value.
        setDestinationType(destinationType == null ? null : destinationType.getStringForDestination());
    }

    @Override
    public RuleVisibility getRuleVisibilityEnum() {
        // Visibility goes through the generic EnumConverter rather than a RuleSelectionType-style
        // lookup.
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(RuleVisibility.class, this.getRuleVisibility());
    }

    @Override
    public void setRuleVisibilityEnum(RuleVisibility ruleVisibilityEnum) {
        this.setRuleVisibility(PrimaryIdentifiedEntity.EnumConverter.convertToString(ruleVisibilityEnum));
    }
}
