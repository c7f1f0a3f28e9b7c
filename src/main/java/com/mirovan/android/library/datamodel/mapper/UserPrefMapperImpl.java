/*
 * Implements UserPrefMapper with plain field copies: the same creation, modification,
 * invalidation, type, key and value fields go out to an update DTO and come in from a read DTO.
 * The list method reuses the single conversion, and no state is kept.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefUpdateDTO;

import java.util.ArrayList;
import java.util.List;

public class UserPrefMapperImpl implements UserPrefMapper {

    @Override
    public UserPrefUpdateDTO toUpdateDTO(UserPref userPrefImpl) {
        if ( userPrefImpl == null ) {
            return null;
        }

        UserPrefUpdateDTO userPrefUpdateDTO = new UserPrefUpdateDTO();

        // Eleven fields are copied; this method sets nothing else on the DTO.
        userPrefUpdateDTO.setModificationDate( userPrefImpl.getModificationDate() );
        userPrefUpdateDTO.setModificatorId( userPrefImpl.getModificatorId() );
        userPrefUpdateDTO.setInvalidationDate( userPrefImpl.getInvalidationDate() );
        userPrefUpdateDTO.setInvalidatorId( userPrefImpl.getInvalidatorId() );
        userPrefUpdateDTO.setDeviceModificatorId( userPrefImpl.getDeviceModificatorId() );
        userPrefUpdateDTO.setCreationDate( userPrefImpl.getCreationDate() );
        userPrefUpdateDTO.setCreatorId( userPrefImpl.getCreatorId() );
        userPrefUpdateDTO.setDeviceCreatorId( userPrefImpl.getDeviceCreatorId() );
        userPrefUpdateDTO.setType( userPrefImpl.getType() );
        userPrefUpdateDTO.setKey( userPrefImpl.getKey() );
        userPrefUpdateDTO.setValue( userPrefImpl.getValue() );

        return userPrefUpdateDTO;
    }

    @Override
    public UserPrefImpl updateEntityWithReadDto(UserPrefReadDTO readUserPrefDTO, UserPrefImpl entity) {
        if ( readUserPrefDTO == null ) {
            // A null DTO returns null rather than the entity and leaves the entity unchanged, so
            // callers that keep the return value must handle null; a null entity with a non-null
            // DTO throws NullPointerException.
            return null;
        }

        entity.setCreationDate( readUserPrefDTO.getCreationDate() );
        entity.setCreatorId( readUserPrefDTO.getCreatorId() );
        entity.setModificationDate( readUserPrefDTO.getModificationDate() );
        entity.setModificatorId( readUserPrefDTO.getModificatorId() );
        entity.setInvalidationDate( readUserPrefDTO.getInvalidationDate() );
        entity.setInvalidatorId( readUserPrefDTO.getInvalidatorId() );
        entity.setDeviceCreatorId( readUserPrefDTO.getDeviceCreatorId() );
        entity.setDeviceModificatorId( readUserPrefDTO.getDeviceModificatorId() );
        entity.setType( readUserPrefDTO.getType() );
        entity.setKey( readUserPrefDTO.getKey() );
        entity.setValue( readUserPrefDTO.getValue() );

        // The same instance that was passed in is returned, now holding the DTO's values.
        return entity;
    }

    @Override
    public List<UserPrefUpdateDTO> toUpdateDTO(List<? extends UserPref> updateList) {
        if ( updateList == null ) {
            return null;
        }

        // Order is kept, and a null preference in the list gives a null entry; a null list gives
        // null, and an empty one gives an empty list.
        List<UserPrefUpdateDTO> list = new ArrayList<UserPrefUpdateDTO>( updateList.size() );
        for ( UserPref userPref : updateList ) {
            list.add( toUpdateDTO( userPref ) );
        }

        return list;
    }
}
