/*
 * Holds the fields of one rule: identity, creator, naming, medical content, destination, content
 * filter, visibility and two status flags. It also derives two dates. getLastDate and
 * getLastDestinationDate both fail first when creationDate is missing, then pass creationDate and
 * one other date to NullUtils.safeMax. For getLastDate the other date comes from the
 * AbstractUpdateDTO parent; for getLastDestinationDate it is destinationModificationDate. The
 * failure message embeds toString, so toString's field list shapes both error texts.
 */
package com.mirovan.server.api.dto.mobile.rule;

import com.mirovan.server.api.dto.AbstractUpdateDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class RuleUpdateDTO extends AbstractUpdateDTO {

    private String uuid;
    private Date creationDate;
    private String creatorId;
    private String deviceCreatorId;
    /**
     * Apart from its getter and setter, only getLastDestinationDate reads this field, as the
     * partner of creationDate.
     */
    private Date destinationModificationDate;
    private String ruleName;
    private String descriptions;
    private String fallbackName;
    private String medicalContentType;
    private String medicalContentIdentification;

    private String destinationType;
    private String destinationIdentification;
    private String contentFilterType;
    private String contentFilterIdentification;
    private String ruleVisibility;
    /**
     * A primitive with no initializer, so it reads false until setActive is called; a Jackson body
     * that omits the field leaves it false.
     */
    private boolean active;
    /**
     * Starts true, so an object whose setter is never called counts as accepted, including one
     * deserialized from input that lacks this field.
     */
    private boolean acceptedByDestination = true;

    public void setAcceptedByDestination(boolean acceptedByDestination) {
        this.acceptedByDestination = acceptedByDestination;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setContentFilterIdentification(String contentFilterIdentification) {
        this.contentFilterIdentification = contentFilterIdentification;
    }

    public void setContentFilterType(String contentFilterType) {
        this.contentFilterType = contentFilterType;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setDestinationIdentification(String destinationIdentification) {
        this.destinationIdentification = destinationIdentification;
    }

    public void setDestinationModificationDate(Date destinationModificationDate) {
        this.destinationModificationDate = destinationModificationDate;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setDeviceCreatorId(String deviceCreatorId) {
        this.deviceCreatorId = deviceCreatorId;
    }

    public void setFallbackName(String fallbackName) {
        this.fallbackName = fallbackName;
    }

    public void setMedicalContentIdentification(String medicalContentIdentification) {
        this.medicalContentIdentification = medicalContentIdentification;
    }

    public void setMedicalContentType(String medicalContentType) {
        this.medicalContentType = medicalContentType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleVisibility(String ruleVisibility) {
        this.ruleVisibility = ruleVisibility;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDeviceCreatorId() {
        return deviceCreatorId;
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

    @JsonIgnore
    @Override
    public Date getLastDate() throws InconsistentDataException {
        if (creationDate == null) {
            // The message includes this object's toString, so it shows name, descriptions, active,
            // filter and visibility but not uuid or any date. For a rule named A it begins
            // "Creation date for RuleUpdateDTO RuleDTO{ruleName='A'".
            throw new InconsistentDataException(String.format("Creation date for %s %s is null", getClass().getSimpleName(), this));
        }
        return NullUtils.safeMax(creationDate, super.getLastDate());
    }

    /**
     * Uses the same guard as getLastDate, but the second operand is this object's own
     * destinationModificationDate. The parent's date is not consulted, so the two methods can
     * return different dates for the same rule.
     */
    @JsonIgnore
    public Date getLastDestinationDate() throws InconsistentDataException {
        if (creationDate == null) {
            throw new InconsistentDataException(String.format("Creation date for %s %s is null", getClass().getSimpleName(), this));
        }
        return NullUtils.safeMax(creationDate, destinationModificationDate);
    }

    /**
     * Prints only a subset of fields; editing this text also changes the messages of both
     * InconsistentDataException throws above.
     */
    @Override
    public String toString() {
        return "RuleDTO{" +
                "ruleName='" + ruleName + '\'' +
                ", descriptions='" + descriptions + '\'' +
                ", active=" + active +
                ", contentFilterType='" + contentFilterType + '\'' +
                ", ruleVisibility='" + ruleVisibility + '\'' +
                ", contentFilterIdentification='" + contentFilterIdentification + '\'' +
                '}';
    }
}
