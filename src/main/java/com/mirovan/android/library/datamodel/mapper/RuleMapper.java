/*
 * Declares the conversions between rule entities, the server's rule DTOs, the serializable rule
 * and the update DTO, leaving all but one to a subclass. The one concrete helper writes
 * modification and invalidation data onto a Rule, and RuleMapperImpl calls it after its plain
 * field copy in both methods that fill an entity from a RuleDTO.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.serialized.RuleSerializable;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.server.api.dto.mobile.rule.RuleDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleUpdateDTO;

import java.util.Collection;
import java.util.List;

public abstract  class RuleMapper {

    public abstract void updateEntityWithDto(RuleDTO dto, Rule target);

    // Applies the modificator and invalidator data of the DTO after the plain field mapping.
    protected void updateEntityAfterWithDto(RuleDTO dto, Rule target) {
        // Modification date and modificator id are set together through one call, as a pair.
        target.setModificator(dto.getModificationDate(), dto.getModificatorId());
        target.setDeviceModificatorId(dto.getDeviceModificatorId());
        // Invalidation is written only when a date is present; with no date and no invalidator id
        // both are cleared, and with no date but an invalidator id the target's invalidation data
        // is left as it was.
        if(dto.getInvalidationDate() != null) {
            target.setInvalidator(dto.getInvalidationDate(), dto.getInvalidatorId());
        }else if(dto.getInvalidatorId() == null) {
            target.setInvalidator(null, null);
        }
    }

    public abstract RuleImpl dtoToEntity(RuleDTO dto);

    public abstract List<RuleDTO> ruleToDTO(List<? extends Rule> entities);

    public abstract List<RuleImpl> dtoToEntity(Collection<RuleDTO> dto);

    public abstract RuleDTO ruleToDTO(Rule rule);

    public abstract RuleDTO readToRuleDTO(RuleReadDTO dto);

    public abstract List<RuleDTO> readToRuleDTO(Collection<? extends RuleReadDTO> dto);

    public abstract RuleSerializable ruleToSerializable(Rule rule);

    public abstract List<RuleSerializable> ruleToSerializable(Collection<? extends Rule> rule);

    public abstract RuleUpdateDTO ruleToUpdateDTO(Rule rule);

    public abstract List<RuleUpdateDTO> ruleToUpdateDTO(Collection<? extends Rule> rule);
}
