/*
 * Bundles two lists of RuleReadDTO, ownedRules and destinationRules, into one Serializable object,
 * storing and returning the lists exactly as given.
 */
package com.mirovan.server.api.dto.mobile.rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RulesReadDTO implements Serializable {

    /**
     * Both lists start empty, so a default-constructed object reads as having no rules. The
     * setters and the two-argument constructor replace them with the caller's own list reference,
     * which may be null.
     */
    private List<RuleReadDTO> ownedRules = new ArrayList<>();
    private List<RuleReadDTO> destinationRules = new ArrayList<>();

    public void setDestinationRules(List<RuleReadDTO> destinationRules) {
        this.destinationRules = destinationRules;
    }

    public void setOwnedRules(List<RuleReadDTO> ownedRules) {
        this.ownedRules = ownedRules;
    }

    public RulesReadDTO() {
    }

    public RulesReadDTO(List<RuleReadDTO> ownedRules, List<RuleReadDTO> destinationRules) {
        this.ownedRules = ownedRules;
        this.destinationRules = destinationRules;
    }

    public List<RuleReadDTO> getOwnedRules() {
        return ownedRules;
    }

    public List<RuleReadDTO> getDestinationRules() {
        return destinationRules;
    }
}
