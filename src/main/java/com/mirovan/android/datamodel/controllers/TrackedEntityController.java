/*
 * Adds the creator, modifier and invalidator audit fields to the entity and DTO conversions of
 * IdentifiedEntityController, always calling the superclass first. It also decides whether an
 * incoming DTO is newer than a stored entity by comparing their last dates.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.entities.TrackedEntity;
import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.Date;

public abstract class TrackedEntityController<T extends TrackedEntity> extends IdentifiedEntityController<T> {

    public TrackedEntityController(Context context) {
        super(context);
    }

    /**
     * Copies all six audit values, including any null invalidation, after the superclass has
     * filled the identifying fields.
     */
    public <D extends IdentifiedDataModelObjectDTO, E extends TrackedEntity> D initializeDtoWithEntity(D dto, E entity) {
        super.initializeDtoWithEntity(dto, entity);
        dto.setCreatorId(entity.getCreatorId());
        dto.setCreationDate(entity.getCreationDate());
        dto.setModificatorId(entity.getModificatorId());
        dto.setModificationDate(entity.getModificationDate());
        dto.setInvalidatorId(entity.getInvalidatorId());
        dto.setInvalidationDate(entity.getInvalidationDate());
        return dto;
    }

    @Override
    public <D extends IdentifiedDataModelObjectDTO> T initializeEntityWithDto(T entity, D sourceDto) {
        super.initializeEntityWithDto(entity, sourceDto);
        entity.setCreatorId(sourceDto.getCreatorId());
        entity.setCreationDate(sourceDto.getCreationDate());
        // Modification date and author go in through one setter that takes both values.
        entity.setModificationDateAndId(sourceDto.getModificationDate(),
                sourceDto.getModificatorId());
        // Invalidation is copied only when the DTO carries a date, so a DTO without one never
        // writes invalidation data.
        if (sourceDto.getInvalidationDate() != null) {
            entity.setInvalidationDateAndId(sourceDto.getInvalidationDate(),
                    sourceDto.getInvalidatorId());
        }
        return entity;
    }

    @Override
    public <D extends IdentifiedDataModelObjectDTO> T updateEntityWithDto(final T entityToUpdate, D sourceDto) {
        super.updateEntityWithDto(entityToUpdate, sourceDto);

        entityToUpdate.setModificationDateAndId(sourceDto.getModificationDate(),
                sourceDto.getModificatorId());

        // An entity already invalidated keeps its invalidation when the update DTO has no
        // invalidation date; updates can set it but not clear it.
        if (sourceDto.getInvalidationDate() != null) {
            entityToUpdate.setInvalidationDateAndId(sourceDto.getInvalidationDate(),
                    sourceDto.getInvalidatorId());
        }

        return entityToUpdate;
    }

    /**
     * Checks if the dto is more recent than the entity.
     */
    public <D extends IdentifiedDataModelObjectDTO> boolean isDtoMoreRecentThanEntity(D dto, T entity) {
        final Date entityLastDateTime = entity.getLastDate();
        Date dtoLastDate = dto.getLastDate();

        // The DTO wins only when its date is strictly later; for equal dates or a null DTO date
        // this returns false.
        if (dtoLastDate != null && (dtoLastDate.after(entityLastDateTime))) {
            return true;
        }

        return false;
    }
}
