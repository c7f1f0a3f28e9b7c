/*
 * Full rule record extending IdentifiedDataModelObjectDTO: it has the fields of RuleCreateDTO plus
 * creator and modifier device ids, a user preference key and a sync action string.
 * getLastDestinationDate uses the inherited creationDate together with destinationModificationDate
 * and refuses to answer when the creation date is missing. New instances start active, accepted by
 * destination and stamped with the current time.
 */
package com.mirovan.server.api.dto.mobile.rule;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class RuleDTO extends IdentifiedDataModelObjectDTO {

    private String deviceModificatorId;

    private String deviceCreatorId;

    /**
     * Set to the time the object is built, so it is non-null unless a setter clears it.
     */
    private Date destinationModificationDate = new Date();

    private String ruleName;

    private String destinationType;

    private String contentFilterType;

    private String ruleVisibility;

    /**
     * Defaults to true here, while RuleCreateDTO and RuleReadDTO start with active set to false.
     */
    private boolean active = true;

    private String userPrefKey;

    private String descriptions;

    private String fallbackName;

    private String medicalContentType;

    private String medicalContentIdentification;

    private String destinationIdentification;

    private String contentFilterIdentification;

    private boolean acceptedByDestination = true;

    /**
     * Plain string with no default; this class only stores it and never reads it itself.
     */
    private String actionOnSync;

    public String getRuleName() {
        return ruleName;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAcceptedByDestination() {
        return acceptedByDestination;
    }

    public Date getDestinationModificationDate() {
        return destinationModificationDate;
    }

    public String getFallbackName() {
        return fallbackName;
    }

    public String getMedicalContentType() {
        return medicalContentType;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getContentFilterType() {
        return contentFilterType;
    }

    public String getRuleVisibility() {
        return ruleVisibility;
    }

    public String getMedicalContentIdentification() {
        return medicalContentIdentification;
    }

    public String getDestinationIdentification() {
        return destinationIdentification;
    }

    public String getContentFilterIdentification() {
        return contentFilterIdentification;
    }

    public String getDeviceCreatorId() {
        return deviceCreatorId;
    }

    public String getDeviceModificatorId() {
        return deviceModificatorId;
    }

    public String getUserPrefKey() {
        return userPrefKey;
    }

    public String getActionOnSync() {
        return actionOnSync;
    }

    /**
     * Throws InconsistentDataException when the inherited creationDate is null, with a message
     * naming the class and this rule's toString text; otherwise it returns NullUtils.safeMax of
     * creationDate and destinationModificationDate. Callers must therefore set creationDate before
     * asking for this date.
     */
    public Date getLastDestinationDate() throws InconsistentDataException {
        if (creationDate == null) {
            throw new InconsistentDataException(
                    String.format("Creation date for %s %s is null", this.getClass().getSimpleName(), this));
        }
        return NullUtils.safeMax(creationDate, destinationModificationDate);
    }

    /**
     * Unlike RuleCreateDTO's text, this one includes ruleVisibility; ids, device ids, dates,
     * userPrefKey, actionOnSync, fallbackName and acceptedByDestination are left out.
     */
    @Override
    public String toString() {
        return "RuleDTO{" +
                "ruleName='" + ruleName + '\'' +
                ", descriptions='" + descriptions + '\'' +
                ", active=" + active +
                ", medicalContentType='" + medicalContentType + '\'' +
                ", destinationType='" + destinationType + '\'' +
                ", contentFilterType='" + contentFilterType + '\'' +
                ", ruleVisibility='" + ruleVisibility + '\'' +
                ", medicalContentIdentification='" + medicalContentIdentification + '\'' +
                ", destinationIdentification='" + destinationIdentification + '\'' +
                ", contentFilterIdentification='" + contentFilterIdentification + '\'' +
                '}';
    }
}
