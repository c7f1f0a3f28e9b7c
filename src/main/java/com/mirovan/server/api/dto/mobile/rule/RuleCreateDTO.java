/*
 * Creation payload for a rule, extending AbstractCreateDTO with a rule name, visibility,
 * description, fallback name, active and accepted flags, a destination modification date, and
 * three type and identification string pairs for medical content, destination and content filter.
 * It can be filled through the no-arg constructor and Lombok setters, or all at once through the
 * thirteen-argument constructor. Lombok's @Getter skips any getter written by hand, so the
 * explicit getters below are the ones used.
 */
package com.mirovan.server.api.dto.mobile.rule;

import com.mirovan.server.api.dto.AbstractCreateDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class RuleCreateDTO extends AbstractCreateDTO {

    /**
     * Null unless set or passed to the constructor, unlike RuleDTO, where it starts at the
     * construction time.
     */
    private Date destinationModificationDate;

    private String ruleName;

    private String destinationType;

    private String contentFilterType;

    private String ruleVisibility;

    private boolean active;

    private String descriptions;

    private String fallbackName;

    private String medicalContentType;

    private String medicalContentIdentification;

    private String destinationIdentification;

    private String contentFilterIdentification;

    /**
     * Defaults to true, so a payload built with the no-arg constructor counts as accepted unless
     * setAcceptedByDestination(false) is called; active, by contrast, defaults to false.
     */
    private boolean acceptedByDestination = true;

    public RuleCreateDTO() {}

    /**
     * Parameter order differs from field order: descriptions, fallbackName and medicalContentType
     * come before destinationType, and the two booleans come last. Since most arguments are
     * Strings, swapping two of them still compiles, so callers must follow this order exactly.
     */
    public RuleCreateDTO(Date destinationModificationDate,
                         String ruleName,
                         String descriptions,
                         String fallbackName,
                         String medicalContentType,
                         String destinationType,
                         String contentFilterType,
                         String ruleVisibility,
                         String medicalContentIdentification,
                         String destinationIdentification,
                         String contentFilterIdentification,
                         boolean active,
                         boolean acceptedByDestination) {
        this.destinationModificationDate = destinationModificationDate;
        this.ruleName = ruleName;
        this.descriptions = descriptions;
        this.fallbackName = fallbackName;
        this.medicalContentType = medicalContentType;
        this.destinationType = destinationType;
        this.contentFilterType = contentFilterType;
        this.ruleVisibility = ruleVisibility;
        this.medicalContentIdentification = medicalContentIdentification;
        this.destinationIdentification = destinationIdentification;
        this.contentFilterIdentification = contentFilterIdentification;
        this.active = active;
        this.acceptedByDestination = acceptedByDestination;
    }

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

    /**
     * The text lists the rule name, descriptions, active flag and the three type and
     * identification pairs, under the label RuleDTO; the date, ruleVisibility, fallbackName and
     * acceptedByDestination are left out.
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
                ", medicalContentIdentification='" + medicalContentIdentification + '\'' +
                ", destinationIdentification='" + destinationIdentification + '\'' +
                ", contentFilterIdentification='" + contentFilterIdentification + '\'' +
                '}';
    }

}
