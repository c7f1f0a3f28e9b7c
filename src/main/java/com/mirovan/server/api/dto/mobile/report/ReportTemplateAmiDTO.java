/*
 * Serializable rule for one report template entry: whether the entry is mandatory, an optional
 * Integer maximum, and two string sets of mandatory and optional qualifiers, both starting empty.
 */
package com.mirovan.server.api.dto.mobile.report;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ReportTemplateAmiDTO implements Serializable {

    private boolean mandatory;

    /**
     * Unlike mandatory, which defaults to false, max stays null until set, so callers must handle
     * a missing limit.
     */
    private Integer max;

    private Set<String> mandatoryQualifiers = new HashSet<>();

    private Set<String> optionalQualifiers = new HashSet<>();

    public ReportTemplateAmiDTO() {

    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * The set is stored by reference, so later changes to it show through this object.
     */
    public void setMandatoryQualifiers(Set<String> mandatoryQualifiers) {
        this.mandatoryQualifiers = mandatoryQualifiers;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setOptionalQualifiers(Set<String> optionalQualifiers) {
        this.optionalQualifiers = optionalQualifiers;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public Integer getMax() {
        return max;
    }

    public Set<String> getMandatoryQualifiers() {
        return mandatoryQualifiers;
    }

    public Set<String> getOptionalQualifiers() {
        return optionalQualifiers;
    }
}
