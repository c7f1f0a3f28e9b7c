/*
 * Declares two ways to copy a BannerDTO onto an existing BannerImpl, either with or without its
 * id.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.server.api.dto.mobile.banner.BannerDTO;

public interface BannerMapper {

    BannerImpl updateEntityWithReadDto(BannerDTO read, BannerImpl entity);

    BannerImpl updateEntityWithReadDtoWithoutPrimary(BannerDTO read, BannerImpl entity);
}
