/*
 * Implements the rule conversions by copying fields one at a time between RuleDTO, RuleReadDTO,
 * RuleImpl, the Rule interface, RuleSerializable and RuleUpdateDTO. Every single-object method
 * returns null for null input and otherwise fills a new object, except updateEntityWithDto, which
 * writes into the given target and returns nothing. The two DTO-to-entity paths clear the notify
 * flag and then call the inherited updateEntityAfterWithDto, so the audit values it writes come
 * last. Each collection overload builds a list sized to the input and maps element by element,
 * keeping order and turning null elements into null entries.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.serialized.RuleSerializable;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.server.api.dto.mobile.rule.RuleDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleUpdateDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RuleMapperImpl extends RuleMapper {

    @Override
    public RuleImpl dtoToEntity(RuleDTO dto) {
        if ( dto == null ) {
            return null;
        }

        RuleImpl rule = new RuleImpl();

        // The DTO's Identification getters feed the entity's Id setters; the two types name these
        // fields differently.
        rule.setMedicalContentId( dto.getMedicalContentIdentification() );
        rule.setContentFilterId( dto.getContentFilterIdentification() );
        rule.setDestinationId( dto.getDestinationIdentification() );
        rule.setUuid( dto.getUuid() );
        rule.setCreationDate( dto.getCreationDate() );
        rule.setCreatorId( dto.getCreatorId() );
        rule.setModificationDate( dto.getModificationDate() );
        rule.setModificatorId( dto.getModificatorId() );
        // These plain copies of invalidation data run before updateEntityAfterWithDto, which may
        // set them again through setInvalidator; with a date present the hook's call produces the
        // final values.
        rule.setInvalidationDate( dto.getInvalidationDate() );
        rule.setInvalidatorId( dto.getInvalidatorId() );
        rule.setDeviceCreatorId( dto.getDeviceCreatorId() );
        rule.setDeviceModificatorId( dto.getDeviceModificatorId() );
        rule.setRuleName( dto.getRuleName() );
        rule.setDescriptions( dto.getDescriptions() );
        rule.setActive( dto.isActive() );
        rule.setMedicalContentType( dto.getMedicalContentType() );
        rule.setDestinationType( dto.getDestinationType() );
        rule.setContentFilterType( dto.getContentFilterType() );
        rule.setRuleVisibility( dto.getRuleVisibility() );
        rule.setAcceptedByDestination( dto.isAcceptedByDestination() );
        rule.setFallbackName( dto.getFallbackName() );
        rule.setUserPrefKey( dto.getUserPrefKey() );
        rule.setDestinationModificationDate( dto.getDestinationModificationDate() );
        rule.setActionOnSync( dto.getActionOnSync() );

        // Notify is not taken from the DTO; every entity built here starts with it false.
        rule.setNotify(false);
        // Must stay after the field copy so the modification and invalidation values written by
        // the hook are not overwritten by the plain setters above.
        updateEntityAfterWithDto(dto, rule);
        return rule;
    }

    @Override
    public List<RuleImpl> dtoToEntity(Collection<RuleDTO> dto) {
        if ( dto == null ) {
            return null;
        }

        // Null DTOs in the collection become null entries, since dtoToEntity returns null for
        // them.
        List<RuleImpl> list = new ArrayList<RuleImpl>( dto.size() );
        for ( RuleDTO ruleDTO : dto ) {
            list.add( dtoToEntity( ruleDTO ) );
        }

        return list;
    }

    /**
     * Refreshes only the content fields of an existing rule: medical content id, destination id,
     * uuid, creation data, device creator id and the medical content and destination types are
     * left untouched.
     */
    @Override
    public void updateEntityWithDto(RuleDTO dto, Rule target) {
        // A null DTO returns without changing the target, notify included; a null target with a
        // non-null DTO throws NullPointerException at the first setter.
        if ( dto == null ) {
            return;
        }

        target.setContentFilterId( dto.getContentFilterIdentification() );
        target.setRuleName( dto.getRuleName() );
        target.setDescriptions( dto.getDescriptions() );
        target.setActive( dto.isActive() );
        target.setContentFilterType( dto.getContentFilterType() );
        target.setRuleVisibility( dto.getRuleVisibility() );
        target.setAcceptedByDestination( dto.isAcceptedByDestination() );
        target.setFallbackName( dto.getFallbackName() );
        target.setUserPrefKey( dto.getUserPrefKey() );
        target.setDestinationModificationDate( dto.getDestinationModificationDate() );
        target.setActionOnSync( dto.getActionOnSync() );

        // Notify is reset on an existing entity too, so every update from a DTO clears it.
        target.setNotify(false);
        updateEntityAfterWithDto(dto, target);
    }

    @Override
    public List<RuleDTO> ruleToDTO(List<? extends Rule> entities) {
        // Takes a List rather than a Collection, unlike the other collection overloads, but maps
        // the same way.
        if ( entities == null ) {
            return null;
        }

        List<RuleDTO> list = new ArrayList<RuleDTO>( entities.size() );
        for ( Rule rule : entities ) {
            list.add( ruleToDTO( rule ) );
        }

        return list;
    }

    @Override
    public RuleDTO ruleToDTO(Rule entity) {
        if ( entity == null ) {
            return null;
        }

        RuleDTO ruleDTO = new RuleDTO();

        // Reverse of the naming in dtoToEntity: Id getters feed Identification setters.
        ruleDTO.setMedicalContentIdentification( entity.getMedicalContentId() );
        ruleDTO.setContentFilterIdentification( entity.getContentFilterId() );
        ruleDTO.setDestinationIdentification( entity.getDestinationId() );
        ruleDTO.setUuid( entity.getUuid() );
        ruleDTO.setCreationDate( entity.getCreationDate() );
        ruleDTO.setCreatorId( entity.getCreatorId() );
        ruleDTO.setModificationDate( entity.getModificationDate() );
        ruleDTO.setModificatorId( entity.getModificatorId() );
        ruleDTO.setInvalidationDate( entity.getInvalidationDate() );
        ruleDTO.setInvalidatorId( entity.getInvalidatorId() );
        ruleDTO.setRuleName( entity.getRuleName() );
        ruleDTO.setDescriptions( entity.getDescriptions() );
        ruleDTO.setActive( entity.isActive() );
        ruleDTO.setAcceptedByDestination( entity.isAcceptedByDestination() );
        ruleDTO.setDestinationModificationDate( entity.getDestinationModificationDate() );
        ruleDTO.setFallbackName( entity.getFallbackName() );
        ruleDTO.setMedicalContentType( entity.getMedicalContentType() );
        ruleDTO.setDestinationType( entity.getDestinationType() );
        ruleDTO.setContentFilterType( entity.getContentFilterType() );
        ruleDTO.setRuleVisibility( entity.getRuleVisibility() );
        ruleDTO.setDeviceCreatorId( entity.getDeviceCreatorId() );
        ruleDTO.setDeviceModificatorId( entity.getDeviceModificatorId() );
        ruleDTO.setUserPrefKey( entity.getUserPrefKey() );
        ruleDTO.setActionOnSync( entity.getActionOnSync() );
        return ruleDTO;
    }

    @Override
    public RuleDTO readToRuleDTO(RuleReadDTO dto) {
        if ( dto == null ) {
            return null;
        }

        RuleDTO ruleDTO = new RuleDTO();

        ruleDTO.setUuid( dto.getUuid() );
        ruleDTO.setCreationDate( dto.getCreationDate() );
        ruleDTO.setCreatorId( dto.getCreatorId() );
        ruleDTO.setModificationDate( dto.getModificationDate() );
        ruleDTO.setModificatorId( dto.getModificatorId() );
        ruleDTO.setInvalidationDate( dto.getInvalidationDate() );
        ruleDTO.setInvalidatorId( dto.getInvalidatorId() );
        ruleDTO.setRuleName( dto.getRuleName() );
        ruleDTO.setDescriptions( dto.getDescriptions() );
        ruleDTO.setActive( dto.isActive() );
        ruleDTO.setAcceptedByDestination( dto.isAcceptedByDestination() );
        ruleDTO.setDestinationModificationDate( dto.getDestinationModificationDate() );
        ruleDTO.setFallbackName( dto.getFallbackName() );
        ruleDTO.setMedicalContentType( dto.getMedicalContentType() );
        ruleDTO.setDestinationType( dto.getDestinationType() );
        ruleDTO.setContentFilterType( dto.getContentFilterType() );
        ruleDTO.setRuleVisibility( dto.getRuleVisibility() );
        ruleDTO.setMedicalContentIdentification( dto.getMedicalContentIdentification() );
        ruleDTO.setDestinationIdentification( dto.getDestinationIdentification() );
        ruleDTO.setContentFilterIdentification( dto.getContentFilterIdentification() );
        ruleDTO.setDeviceCreatorId( dto.getDeviceCreatorId() );
        ruleDTO.setDeviceModificatorId( dto.getDeviceModificatorId() );
        ruleDTO.setUserPrefKey( dto.getUserPrefKey() );
        ruleDTO.setActionOnSync( dto.getActionOnSync() );

        return ruleDTO;
    }

    @Override
    public List<RuleDTO> readToRuleDTO(Collection<? extends RuleReadDTO> dto) {
        if ( dto == null ) {
            return null;
        }

        // An empty input gives an empty list, and a null input gives null.
        List<RuleDTO> list = new ArrayList<RuleDTO>( dto.size() );
        for ( RuleReadDTO ruleReadDTO : dto ) {
            list.add( readToRuleDTO( ruleReadDTO ) );
        }

        return list;
    }

    @Override
    public RuleSerializable ruleToSerializable(Rule rule) {
        if ( rule == null ) {
            return null;
        }

        RuleSerializable ruleSerializable = new RuleSerializable();

        // Enum forms of the types and visibility are copied separately from the plain values set
        // further down, so each is taken as the source holds it.
        ruleSerializable.setMedicalContentTypeEnum( rule.getMedicalContentTypeEnum() );
        ruleSerializable.setContentFilterTypeEnum( rule.getContentFilterTypeEnum() );
        ruleSerializable.setDestinationTypeEnum( rule.getDestinationTypeEnum() );
        ruleSerializable.setRuleVisibilityEnum( rule.getRuleVisibilityEnum() );
        ruleSerializable.setPrimaryKey( rule.getPrimaryKey() );
        ruleSerializable.setUuid( rule.getUuid() );
        ruleSerializable.setCreationDate( rule.getCreationDate() );
        ruleSerializable.setCreatorId( rule.getCreatorId() );
        ruleSerializable.setModificationDate( rule.getModificationDate() );
        ruleSerializable.setModificatorId( rule.getModificatorId() );
        ruleSerializable.setInvalidationDate( rule.getInvalidationDate() );
        ruleSerializable.setInvalidatorId( rule.getInvalidatorId() );
        ruleSerializable.setDeviceCreatorId( rule.getDeviceCreatorId() );
        ruleSerializable.setDeviceModificatorId( rule.getDeviceModificatorId() );
        ruleSerializable.setRuleName( rule.getRuleName() );
        ruleSerializable.setDescriptions( rule.getDescriptions() );
        ruleSerializable.setActive( rule.isActive() );
        ruleSerializable.setMedicalContentType( rule.getMedicalContentType() );
        ruleSerializable.setMedicalContentId( rule.getMedicalContentId() );
        ruleSerializable.setDestinationType( rule.getDestinationType() );
        ruleSerializable.setDestinationId( rule.getDestinationId() );
        ruleSerializable.setContentFilterType( rule.getContentFilterType() );
        ruleSerializable.setContentFilterId( rule.getContentFilterId() );
        ruleSerializable.setRuleVisibility( rule.getRuleVisibility() );
        ruleSerializable.setAcceptedByDestination( rule.isAcceptedByDestination() );
        ruleSerializable.setFallbackName( rule.getFallbackName() );
        ruleSerializable.setUserPrefKey( rule.getUserPrefKey() );
        ruleSerializable.setNotify( rule.isNotify() );
        ruleSerializable.setDestinationModificationDate( rule.getDestinationModificationDate() );
        ruleSerializable.setActionOnSync( rule.getActionOnSync() );

        return ruleSerializable;
    }

    @Override
    public List<RuleSerializable> ruleToSerializable(Collection<? extends Rule> rule) {
        if ( rule == null ) {
            return null;
        }

        List<RuleSerializable> list = new ArrayList<RuleSerializable>( rule.size() );
        for ( Rule rule1 : rule ) {
            list.add( ruleToSerializable( rule1 ) );
        }

        return list;
    }

    @Override
    public RuleUpdateDTO ruleToUpdateDTO(Rule rule) {
        if ( rule == null ) {
            return null;
        }

        RuleUpdateDTO ruleUpdateDTO = new RuleUpdateDTO();

        ruleUpdateDTO.setMedicalContentIdentification( rule.getMedicalContentId() );
        ruleUpdateDTO.setContentFilterIdentification( rule.getContentFilterId() );
        ruleUpdateDTO.setDestinationIdentification( rule.getDestinationId() );
        ruleUpdateDTO.setModificationDate( rule.getModificationDate() );
        ruleUpdateDTO.setModificatorId( rule.getModificatorId() );
        ruleUpdateDTO.setInvalidationDate( rule.getInvalidationDate() );
        ruleUpdateDTO.setInvalidatorId( rule.getInvalidatorId() );
        ruleUpdateDTO.setDeviceModificatorId( rule.getDeviceModificatorId() );
        ruleUpdateDTO.setUuid( rule.getUuid() );
        ruleUpdateDTO.setCreationDate( rule.getCreationDate() );
        ruleUpdateDTO.setCreatorId( rule.getCreatorId() );
        ruleUpdateDTO.setDeviceCreatorId( rule.getDeviceCreatorId() );
        ruleUpdateDTO.setDestinationModificationDate( rule.getDestinationModificationDate() );
        ruleUpdateDTO.setRuleName( rule.getRuleName() );
        ruleUpdateDTO.setDescriptions( rule.getDescriptions() );
        ruleUpdateDTO.setFallbackName( rule.getFallbackName() );
        ruleUpdateDTO.setDestinationType( rule.getDestinationType() );
        ruleUpdateDTO.setRuleVisibility( rule.getRuleVisibility() );
        ruleUpdateDTO.setActive( rule.isActive() );
        ruleUpdateDTO.setAcceptedByDestination( rule.isAcceptedByDestination() );
        // These two types use the enum's own string form instead of the plain type getters; a null
        // enum sends null even when the plain type value is set.
        ruleUpdateDTO.setContentFilterType( rule.getContentFilterTypeEnum() != null ? rule.getContentFilterTypeEnum().getStringForContentFilter() : null );
        ruleUpdateDTO.setMedicalContentType( rule.getMedicalContentTypeEnum() != null ? rule.getMedicalContentTypeEnum().getStringForMedicalContent() : null  );

        return ruleUpdateDTO;
    }

    @Override
    public List<RuleUpdateDTO> ruleToUpdateDTO(Collection<? extends Rule> rule) {
        if ( rule == null ) {
            return null;
        }

        // Presized to the input; null rules become null entries, as ruleToUpdateDTO returns null
        // for them.
        List<RuleUpdateDTO> list = new ArrayList<RuleUpdateDTO>( rule.size() );
        for ( Rule rule1 : rule ) {
            list.add( ruleToUpdateDTO( rule1 ) );
        }

        return list;
    }
}
