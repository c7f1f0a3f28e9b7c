/*
 * Read-side rule payload extending AbstractReadDTO with the same rule fields as RuleDTO except the
 * two device ids. It is filled through Lombok setters and read through the hand-written getters,
 * which Lombok leaves in place.
 */
package com.mirovan.server.api.dto.mobile.rule;

import com.mirovan.server.api.dto.AbstractReadDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class RuleReadDTO extends AbstractReadDTO {

    /**
     * No default here, unlike RuleDTO, so it stays null until set.
     */
    private Date destinationModificationDate;

    private String ruleName;

    private String destinationType;

    private String contentFilterType;

    private String ruleVisibility;

    /**
     * Defaults to false, while acceptedByDestination below defaults to true; code that copies into
     * this object and skips either setter gets these values.
     */
    private boolean active;

    /**
     * userPrefKey and actionOnSync are carried as plain strings with no default and are not part
     * of toString.
     */
    private String userPrefKey;

    private String descriptions;

    private String fallbackName;

    private String medicalContentType;

    private String medicalContentIdentification;

    private String destinationIdentification;

    private String contentFilterIdentification;

    private boolean acceptedByDestination = true;

    private String actionOnSync;

    public Date getDestinationModificationDate() {
        return destinationModificationDate;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getDescriptions() {
        return descriptions;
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

    public boolean isActive() {
        return active;
    }

    public boolean isAcceptedByDestination() {
        return acceptedByDestination;
    }

    public String getUserPrefKey() {
        return userPrefKey;
    }

    public String getActionOnSync() {
        return actionOnSync;
    }

    /**
     * The output matches RuleDTO's toString field for field, including the RuleDTO label, so log
     * lines from the two classes look identical.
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
