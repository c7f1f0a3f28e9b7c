/*
 * Declares user preference conversions: a single preference or a list of them to update DTOs, and
 * the fields of a read DTO applied onto a UserPrefImpl the caller supplies.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.UserPrefImpl;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefReadDTO;
import com.mirovan.server.api.dto.mobile.registrar.UserPrefUpdateDTO;

import java.util.List;

public interface UserPrefMapper {

    UserPrefUpdateDTO toUpdateDTO(final UserPref userPrefImpl);

    UserPrefImpl updateEntityWithReadDto(final UserPrefReadDTO readUserPrefDTO, final UserPrefImpl entity);

    List<UserPrefUpdateDTO> toUpdateDTO(List<? extends UserPref> updateList);
}
