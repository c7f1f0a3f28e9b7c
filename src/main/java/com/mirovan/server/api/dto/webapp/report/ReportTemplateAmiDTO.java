/*
 * Rules for one entry of a report template: whether it is mandatory, which qualifiers it requires
 * or allows, and an optional maximum. Lombok generates the accessors.
 */
package com.mirovan.server.api.dto.webapp.report;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReportTemplateAmiDTO implements Serializable {
    private boolean mandatory;
    private Set<String> mandatoryQualifiers = new HashSet<>();
    private Set<String> optionalQualifiers = new HashSet<>();
    /**
     * Boxed, so max can be null, unlike the primitive mandatory flag.
     */
    private Integer max;
}
