/*
 * Copies namespace data from the AmiNamespace and AmiNamespaceDTO interfaces into two concrete
 * classes: a serialized variant that takes only system and value, and a database variant that also
 * takes the primary key. Each single-object method returns null for null input and otherwise fills
 * a new object by copying getters into setters. Each collection overload builds an ArrayList sized
 * to the input and calls the matching single-object method for each element, so order follows the
 * collection's iteration. No state is kept between calls, so one instance can serve any number of
 * conversions.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.AmiNamespaceDTOImpl;
import com.mirovan.android.library.datamodel.classes.serialized.AmiNamespaceDTOSynchronized;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;
import com.mirovan.android.library.datamodel.interfaces.AmiNamespaceDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AmiNamespaceDTOMapperImpl implements AmiNamespaceDTOMapper {

    @Override
    public AmiNamespaceDTOSynchronized toSynchronizedDTO(AmiNamespace amiNamespace) {
        if ( amiNamespace == null ) {
            return null;
        }

        // The primary key is not copied, so the synchronized copy carries only system and value.
        AmiNamespaceDTOSynchronized amiNamespaceDTOSynchronized = new AmiNamespaceDTOSynchronized();

        amiNamespaceDTOSynchronized.setSystem( amiNamespace.getSystem() );
        amiNamespaceDTOSynchronized.setValue( amiNamespace.getValue() );

        return amiNamespaceDTOSynchronized;
    }

    @Override
    public List<AmiNamespaceDTOSynchronized> toSynchronizedDTO(Collection<? extends AmiNamespace> namespaceDTOs) {
        if ( namespaceDTOs == null ) {
            return null;
        }

        // Presized to the input so the list never grows; an empty collection gives an empty list,
        // while a null collection gives null.
        List<AmiNamespaceDTOSynchronized> list = new ArrayList<AmiNamespaceDTOSynchronized>( namespaceDTOs.size() );
        for ( AmiNamespace amiNamespace : namespaceDTOs ) {
            // A null element becomes a null entry rather than being skipped, so the result always
            // has the same size as the input.
            list.add( toSynchronizedDTO( amiNamespace ) );
        }

        return list;
    }

    /**
     * Same two-field copy as toSynchronizedDTO, here for AmiNamespaceDTO input; the primary key is
     * dropped as well.
     */
    @Override
    public AmiNamespaceDTOSynchronized toSynchronized(AmiNamespaceDTO amiNamespaceDTO) {
        if ( amiNamespaceDTO == null ) {
            return null;
        }

        AmiNamespaceDTOSynchronized amiNamespaceDTOSynchronized = new AmiNamespaceDTOSynchronized();

        amiNamespaceDTOSynchronized.setSystem( amiNamespaceDTO.getSystem() );
        amiNamespaceDTOSynchronized.setValue( amiNamespaceDTO.getValue() );

        return amiNamespaceDTOSynchronized;
    }

    @Override
    public List<AmiNamespaceDTOSynchronized> toSynchronized(Collection<? extends AmiNamespaceDTO> namespaceDTOs) {
        if ( namespaceDTOs == null ) {
            return null;
        }

        List<AmiNamespaceDTOSynchronized> list = new ArrayList<AmiNamespaceDTOSynchronized>( namespaceDTOs.size() );
        for ( AmiNamespaceDTO amiNamespaceDTO : namespaceDTOs ) {
            list.add( toSynchronized( amiNamespaceDTO ) );
        }

        return list;
    }

    @Override
    public AmiNamespaceDTOImpl toImplDTO(AmiNamespace amiNamespace) {
        if ( amiNamespace == null ) {
            return null;
        }

        AmiNamespaceDTOImpl amiNamespaceDTOImpl = new AmiNamespaceDTOImpl();

        // Unlike the synchronized variants, the primary key is carried over, so the database
        // object keeps the source's identity.
        amiNamespaceDTOImpl.setPrimaryKey( amiNamespace.getPrimaryKey() );
        amiNamespaceDTOImpl.setSystem( amiNamespace.getSystem() );
        amiNamespaceDTOImpl.setValue( amiNamespace.getValue() );

        return amiNamespaceDTOImpl;
    }

    @Override
    public List<AmiNamespaceDTOImpl> toImplDTO(Collection<? extends AmiNamespace> namespaceDTOs) {
        if ( namespaceDTOs == null ) {
            return null;
        }

        List<AmiNamespaceDTOImpl> list = new ArrayList<AmiNamespaceDTOImpl>( namespaceDTOs.size() );
        for ( AmiNamespace amiNamespace : namespaceDTOs ) {
            list.add( toImplDTO( amiNamespace ) );
        }

        return list;
    }

    @Override
    public AmiNamespaceDTOImpl toImpl(AmiNamespaceDTO amiNamespaceDTO) {
        if ( amiNamespaceDTO == null ) {
            return null;
        }

        // Same three-field copy as toImplDTO, for AmiNamespaceDTO input.
        AmiNamespaceDTOImpl amiNamespaceDTOImpl = new AmiNamespaceDTOImpl();

        amiNamespaceDTOImpl.setPrimaryKey( amiNamespaceDTO.getPrimaryKey() );
        amiNamespaceDTOImpl.setSystem( amiNamespaceDTO.getSystem() );
        amiNamespaceDTOImpl.setValue( amiNamespaceDTO.getValue() );

        return amiNamespaceDTOImpl;
    }

    @Override
    public List<AmiNamespaceDTOImpl> toImpl(Collection<? extends AmiNamespaceDTO> namespaceDTOs) {
        if ( namespaceDTOs == null ) {
            return null;
        }

        // Null elements map to null entries here too, matching the other collection overloads.
        List<AmiNamespaceDTOImpl> list = new ArrayList<AmiNamespaceDTOImpl>( namespaceDTOs.size() );
        for ( AmiNamespaceDTO amiNamespaceDTO : namespaceDTOs ) {
            list.add( toImpl( amiNamespaceDTO ) );
        }

        return list;
    }
}
