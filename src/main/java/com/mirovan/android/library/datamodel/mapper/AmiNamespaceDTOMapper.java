/*
 * Declares conversions of namespace data into the database form (AmiNamespaceDTOImpl) and the
 * synchronized form (AmiNamespaceDTOSynchronized). Sources are either AmiNamespaceDTO (toImpl,
 * toSynchronized) or AmiNamespace (toImplDTO, toSynchronizedDTO). Each conversion has a
 * single-item and a collection overload. A7ItemDTOMapperImpl gets an instance through MapStruct to
 * convert an item's namespaces.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;
import com.mirovan.android.library.datamodel.classes.serialized.AmiNamespaceDTOSynchronized;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespaceDTO;

import java.util.Collection;
import java.util.List;

/**
 * A Mapper for converting {@link AmiNamespaceDTO} and {@link AmiNamespace} to {@link AmiNamespaceDTOImpl} and {@link AmiNamespaceDTOSynchronized}
 */

public interface AmiNamespaceDTOMapper {

    // for namespaces
    AmiNamespaceDTOImpl toImpl(AmiNamespaceDTO dto);

    List<AmiNamespaceDTOImpl> toImpl(Collection<? extends AmiNamespaceDTO> list);

    AmiNamespaceDTOImpl toImplDTO(AmiNamespace namespace);

    List<AmiNamespaceDTOImpl> toImplDTO(Collection<? extends AmiNamespace> list);

    AmiNamespaceDTOSynchronized toSynchronized(AmiNamespaceDTO dto);

    List<AmiNamespaceDTOSynchronized> toSynchronized(Collection<? extends AmiNamespaceDTO> list);

    AmiNamespaceDTOSynchronized toSynchronizedDTO(AmiNamespace namespace);

    List<AmiNamespaceDTOSynchronized> toSynchronizedDTO(Collection<? extends AmiNamespace> list);

}
