/*
 * Plain holder for a rule's destination user id, source domain and ehrId, with a getter and setter
 * for each and no checks. It does not extend AbstractDTO, so it has no id or self.
 */
package com.mirovan.api.v1.dto;

public class RuleDTO {

    private String destinationUserId;
    private String sourceDomain;
    private String ehrId;

    public void setDestinationUserId(String destinationUserId) {
        this.destinationUserId = destinationUserId;
    }

    public void setEhrId(String ehrId) {
        this.ehrId = ehrId;
    }

    public void setSourceDomain(String sourceDomain) {
        this.sourceDomain = sourceDomain;
    }

    public String getDestinationUserId() {
        return destinationUserId;
    }

    public String getEhrId() {
        return ehrId;
    }

    public String getSourceDomain() {
        return sourceDomain;
    }
}
