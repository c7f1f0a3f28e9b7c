/*
 * Copies a BannerDTO's fields onto a BannerImpl supplied by the caller and returns that same
 * instance rather than a new one.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.server.api.dto.mobile.banner.BannerDTO;

public class BannerMapperImpl implements BannerMapper {

    @Override
    public BannerImpl updateEntityWithReadDto(BannerDTO dto, BannerImpl entity) {
        // A null DTO leaves the entity untouched and returns null, not the entity; a null entity
        // with a non-null DTO throws NullPointerException at the first setter.
        if ( dto == null ) {
            return null;
        }

        // Overwrites the entity's id with the DTO's, so the entity takes the server's identity.
        entity.setId( dto.getId() );

        entity.setTitleKey( dto.getTitleKey() );
        entity.setTextKey( dto.getTextKey() );
        entity.setLogoUrl( dto.getLogoUrl() );
        entity.setDismissButtonKey( dto.getDismissButtonKey() );
        entity.setRedirectButtonKey( dto.getRedirectButtonKey() );
        entity.setRedirectUrl( dto.getRedirectUrl() );
        entity.setBackgroundColor( dto.getBackgroundColor() );
        entity.setModificationDate( dto.getModificationDate() );

        return entity;
    }

    @Override
    public BannerImpl updateEntityWithReadDtoWithoutPrimary(BannerDTO dto, BannerImpl entity) {
        if ( dto == null ) {
            return null;
        }

        entity.setTitleKey( dto.getTitleKey() );
        entity.setTextKey( dto.getTextKey() );
        entity.setLogoUrl( dto.getLogoUrl() );
        entity.setDismissButtonKey( dto.getDismissButtonKey() );
        entity.setRedirectButtonKey( dto.getRedirectButtonKey() );
        entity.setRedirectUrl( dto.getRedirectUrl() );
        entity.setBackgroundColor( dto.getBackgroundColor() );
        entity.setModificationDate( dto.getModificationDate() );

        return entity;
    }
}
