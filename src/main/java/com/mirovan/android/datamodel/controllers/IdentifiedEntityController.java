package com.mirovan.android.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.datamodel.entities.IdentifiedEntity;
import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import com.mirovan.utils.NullUtils;

import java.lang.reflect.Method;

/**
 * Generic controller class for the entities having a unique uuid
 */
public abstract class IdentifiedEntityController<T extends IdentifiedEntity> extends AbstractController<T> {

    public IdentifiedEntityController(Context context) {
        super(context);
    }

    /**
     * Default dto-entity mapping. It only sets the uuid. To override to get a better mapping
     */
    public <D extends IdentifiedDataModelObjectDTO, E extends IdentifiedEntity> D initializeDtoWithEntity(D dto, E entity) {
        dto.setUuid(entity.getUuid());
        return dto;
    }

    /**
     * Sets the uuid of the entity from the dto, then calls the updateEntityWithDto method matching
     * the dto class, or the default one if there is none.
     * Do NOT override this one ;
     * If you feel like some attributes needs to be updated in a case but not another, override
     * updateEntityWithDto
     */
    public <D extends IdentifiedDataModelObjectDTO> T initializeEntityWithDto(T entity, D dto) {
        try {
            // A null dto leaves the entity unchanged, uuid included.
            Class dtoClass = NullUtils.getClass(dto);
            if (null != dto && null != dtoClass) {
                entity.setUuid(dto.getUuid());

                // getMethod only finds public methods whose parameter types match exactly. A
                // subclass must declare updateEntityWithDto for the entity type and the dto's
                // runtime class, or the generic version is called.
                Method updateEntityWithDto = getClass().getMethod("updateEntityWithDto", type, dtoClass);
                if (null == updateEntityWithDto) {
                    return entity;
                }
                updateEntityWithDto.invoke(this, entity, dto);
            }
        } catch (NoSuchMethodException e) {
            // call the default updateEntityWithDto method
            updateEntityWithDto(entity, dto);
        } catch (Exception e) {
            // Any other failure, including one thrown inside the matched method, is only logged;
            // the entity is returned with its uuid already set.
            logger.logWarning(e, getClass());
        }
        return entity;
    }

    /**
     * To override AND CUSTOMIZE to get the right update
     */
    public <D extends IdentifiedDataModelObjectDTO> T updateEntityWithDto(T entity, D dto) {
        return entity;
    }
}
