/*
 * Mutable, serializable rule object whose Lombok-generated getters, setters, equals and toString
 * cover every field. Enum-typed properties are stored as strings and converted on each get or set,
 * so the string fields remain the stored form. The store-related methods make it behave as a
 * detached plain object: it is never managed, always valid, and deleting it does nothing.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.enums.RuleVisibility;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Rule;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RuleSerializable implements Rule, Serializable {

    private String primaryKey;

    private String uuid;
    private Date creationDate;
    private String creatorId;
    private Date modificationDate;
    private String modificatorId;
    private Date invalidationDate;
    private String invalidatorId;
    private String deviceCreatorId;
    private String deviceModificatorId;

    private String ruleName;
    private String descriptions;
    private boolean active = false;

    private String medicalContentType;
    private String medicalContentId;
    private String destinationType;
    private String destinationId;
    private String contentFilterType;
    private String contentFilterId;
    private String ruleVisibility;
    private boolean acceptedByDestination;
    private String fallbackName;
    private String userPrefKey;
    private boolean notify;
    private Date destinationModificationDate;
    private String actionOnSync;

    /**
     * Parses the stored string on each call, so setting medicalContentType directly changes what
     * this returns.
     */
    @Override
    public RuleSelectionType getMedicalContentTypeEnum() {
        return RuleSelectionType.getFromString(getMedicalContentType());
    }

    @Override
    public void setMedicalContentTypeEnum(RuleSelectionType type) {
        // Each of the three type setters stores a different string form of the same enum (for
        // medical content, content filter or destination), and a null type clears the field.
        setMedicalContentType(type == null ? null : type.getStringForMedicalContent());
    }

    @Override
    public RuleSelectionType getContentFilterTypeEnum() {
        return RuleSelectionType.getFromString(getContentFilterType());
    }

    @Override
    public void setContentFilterTypeEnum(RuleSelectionType type) {
        setContentFilterType(type == null ? null : type.getStringForContentFilter());
    }

    @Override
    public RuleSelectionType getDestinationTypeEnum() {
        return RuleSelectionType.getFromString(getDestinationType());
    }

    @Override
    public void setDestinationTypeEnum(RuleSelectionType type) {
        setDestinationType(type == null ? null : type.getStringForDestination());
    }

    @Override
    public RuleVisibility getRuleVisibilityEnum() {
        // Visibility goes through the shared EnumConverter rather than RuleSelectionType's own
        // string lookup.
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(RuleVisibility.class, getRuleVisibility());
    }

    @Override
    public void setRuleVisibilityEnum(RuleVisibility visibility) {
        setRuleVisibility(PrimaryIdentifiedEntity.EnumConverter.convertToString(visibility));
    }

    @Override
    public void deleteFromRealm() {
        // nothing does it's just pojo
    }

    /**
     * Reports a detached object: not managed, yet always valid, so callers can read it without a
     * live store.
     */
    @Override
    public boolean isManaged() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Empty subclass that inherits all fields and behavior unchanged.
     */
    public static class DummyRule extends RuleSerializable {

    }
}
