/*
 * Declares conversions between A7 item representations. The datamodel A7ItemDTO interface, written
 * out in full, maps to the database, synchronized and survey forms, while the imported API v1
 * A7ItemDTO maps only to the synchronized form. Every conversion except toSurvey has both a
 * single-item and a collection overload.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.serialized.A7ItemDTOSynchronized;
import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyA7ItemDTO;

import java.util.Collection;
import java.util.List;

/**
 * A Mapper for converting A7 items to {@link A7ItemDTOImpl}, {@link A7ItemDTOSynchronized} and {@link SurveyA7ItemDTO}
 */
public interface A7ItemDTOMapper {

    A7ItemDTOSynchronized toSynchronized(com.mirovan.android.library.datamodel.interfaces.A7ItemDTO dto);

    List<A7ItemDTOSynchronized> toSynchronized(Collection<? extends com.mirovan.android.library.datamodel.interfaces.A7ItemDTO> list);

    A7ItemDTOImpl toImpl(com.mirovan.android.library.datamodel.interfaces.A7ItemDTO dto);

    List<A7ItemDTOImpl> toImpl(Collection<? extends com.mirovan.android.library.datamodel.interfaces.A7ItemDTO> list);

    /**
     * Takes the imported API v1 A7ItemDTO rather than the datamodel interface that the other
     * methods name in full.
     */
    A7ItemDTOSynchronized commonToSynchronized(A7ItemDTO dto);

    List<A7ItemDTOSynchronized> commonToSynchronized(Collection<? extends A7ItemDTO> list);

    SurveyA7ItemDTO toSurvey(com.mirovan.android.library.datamodel.interfaces.A7ItemDTO dto);
}
