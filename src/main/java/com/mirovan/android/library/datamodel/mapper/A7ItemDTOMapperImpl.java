/*
 * Field-by-field implementation of A7ItemDTOMapper. A single-item method returns null for null
 * input; otherwise it builds a new target object and passes each getter value to the matching
 * setter. A collection method returns null for a null collection; otherwise it maps element by
 * element through the matching single-item method, keeping iteration order. The conversions copy
 * different sets of fields: only toSynchronized also maps namespaces, only toImpl carries the
 * primary key, and commonToSynchronized copies eleven fields from the API v1 DTO.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.library.datamodel.classes.database.A7ItemDTOImpl;
import com.mirovan.android.library.datamodel.classes.serialized.A7ItemDTOSynchronized;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.server.api.dto.mobile.survey.SurveyA7ItemDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.mapstruct.factory.Mappers;

/**
 * A Mapper for converting {@link A7ItemDTO} to {@link A7ItemDTOImpl}
 */
public class A7ItemDTOMapperImpl implements A7ItemDTOMapper {

    /**
     * Namespace mapper obtained from MapStruct's Mappers factory when this instance is
     * constructed; toSynchronized hands namespace conversion to it.
     */
    private final AmiNamespaceDTOMapper amiNamespaceDTOMapper = Mappers.getMapper( AmiNamespaceDTOMapper.class );

    public A7ItemDTOMapperImpl() {
    }

    @Override
    public A7ItemDTOSynchronized toSynchronized(A7ItemDTO dto) {
        // Null input maps to null, which is also why null elements in a collection show up as null
        // entries in the mapped list.
        if ( dto == null ) {
            return null;
        }

        A7ItemDTOSynchronized aidtos = new A7ItemDTOSynchronized();

        aidtos.setId( dto.getId() );
        aidtos.setType( dto.getType() );
        aidtos.setParentId( dto.getParentId() );
        aidtos.setOriginalParentId( dto.getOriginalParentId() );
        aidtos.setSourceDomain( dto.getSourceDomain() );
        aidtos.setSourceRegistrarId( dto.getSourceRegistrarId() );
        aidtos.setSourceDeviceId( dto.getSourceDeviceId() );
        aidtos.setKey( dto.getKey() );
        aidtos.setVersion( dto.getVersion() );
        aidtos.setValue( dto.getValue() );
        aidtos.setMultiId( dto.getMultiId() );
        aidtos.setFallbackValue( dto.getFallbackValue() );
        aidtos.setCreationDate( dto.getCreationDate() );
        aidtos.setModificationDate( dto.getModificationDate() );
        aidtos.setInvalidationDate( dto.getInvalidationDate() );
        aidtos.setDeviceReceptionDate( dto.getDeviceReceptionDate() );
        aidtos.setCreatorRegistrarId( dto.getCreatorRegistrarId() );
        aidtos.setCreatorDeviceId( dto.getCreatorDeviceId() );
        aidtos.setModificatorDeviceId( dto.getModificatorDeviceId() );
        aidtos.setInvalidatorDeviceId( dto.getInvalidatorDeviceId() );
        aidtos.setReplayCounter( dto.getReplayCounter() );
        // Namespaces are converted by the namespace mapper instead of being set directly; none of
        // the other conversions in this class set namespaces.
        aidtos.setNamespaces( amiNamespaceDTOMapper.toSynchronized( dto.getNamespaces() ) );

        return aidtos;
    }


    @Override
    public List<A7ItemDTOSynchronized> toSynchronized(Collection<? extends A7ItemDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input size, and each element goes through the single-item
        // toSynchronized, so [a, null, b] becomes [sa, null, sb] in the same order and an empty
        // collection yields an empty list.
        List<A7ItemDTOSynchronized> list1 = new ArrayList<>( list.size() );
        for ( A7ItemDTO a7ItemDTO : list ) {
            list1.add( toSynchronized( a7ItemDTO ) );
        }

        return list1;
    }

    @Override
    public A7ItemDTOImpl toImpl(A7ItemDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // The database form gets the same fields as toSynchronized plus the primary key, but no
        // namespaces.
        A7ItemDTOImpl impl = new A7ItemDTOImpl();
        impl.setPrimaryKey(dto.getPrimaryKey());
        impl.setId( dto.getId() );
        impl.setType( dto.getType() );
        impl.setParentId( dto.getParentId() );
        impl.setOriginalParentId( dto.getOriginalParentId() );
        impl.setSourceDomain( dto.getSourceDomain() );
        impl.setSourceRegistrarId( dto.getSourceRegistrarId() );
        impl.setSourceDeviceId( dto.getSourceDeviceId() );
        impl.setKey( dto.getKey() );
        impl.setVersion( dto.getVersion() );
        impl.setValue( dto.getValue() );
        impl.setMultiId( dto.getMultiId() );
        impl.setFallbackValue( dto.getFallbackValue() );
        impl.setCreationDate( dto.getCreationDate() );
        impl.setModificationDate( dto.getModificationDate() );
        impl.setInvalidationDate( dto.getInvalidationDate() );
        impl.setDeviceReceptionDate( dto.getDeviceReceptionDate() );
        impl.setCreatorRegistrarId( dto.getCreatorRegistrarId() );
        impl.setCreatorDeviceId( dto.getCreatorDeviceId() );
        impl.setModificatorDeviceId( dto.getModificatorDeviceId() );
        impl.setInvalidatorDeviceId( dto.getInvalidatorDeviceId() );
        impl.setReplayCounter( dto.getReplayCounter() );

        return impl;
    }

    @Override
    public List<A7ItemDTOImpl> toImpl(Collection<? extends A7ItemDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Same element-by-element pattern as the synchronized list conversion, calling the
        // single-item toImpl, so null elements stay null and order is kept.
        List<A7ItemDTOImpl> list1 = new ArrayList<>( list.size() );
        for ( A7ItemDTO a7ItemDTO : list ) {
            list1.add( toImpl( a7ItemDTO ) );
        }

        return list1;
    }

    @Override
    public A7ItemDTOSynchronized commonToSynchronized(com.mirovan.api.v1.dto.a7items.A7ItemDTO dto) {
        // Source here is the API v1 A7ItemDTO, read through its own getters rather than the
        // datamodel interface.
        if ( dto == null ) {
            return null;
        }

        A7ItemDTOSynchronized aidtos = new A7ItemDTOSynchronized();

        // Only eleven fields are carried over. Source domain, source registrar and device ids,
        // fallback value, modification, invalidation and reception dates, modificator and
        // invalidator device ids, replay counter and namespaces keep whatever the new
        // A7ItemDTOSynchronized starts with.
        aidtos.setId( dto.getId() );
        aidtos.setType( dto.getType() );
        aidtos.setParentId( dto.getParentId() );
        aidtos.setOriginalParentId( dto.getOriginalParentId() );
        aidtos.setKey( dto.getKey() );
        aidtos.setVersion( dto.getVersion() );
        aidtos.setValue( dto.getValue() );
        aidtos.setMultiId( dto.getMultiId() );
        aidtos.setCreationDate( dto.getCreationDate() );
        aidtos.setCreatorRegistrarId( dto.getCreatorRegistrarId() );
        aidtos.setCreatorDeviceId( dto.getCreatorDeviceId() );

        return aidtos;
    }

    @Override
    public List<A7ItemDTOSynchronized> commonToSynchronized(Collection<? extends com.mirovan.api.v1.dto.a7items.A7ItemDTO> collection) {
        if ( collection == null ) {
            return null;
        }

        // Maps each element with commonToSynchronized in iteration order; null elements become
        // null entries.
        List<A7ItemDTOSynchronized> list = new ArrayList<>( collection.size() );
        for ( com.mirovan.api.v1.dto.a7items.A7ItemDTO a7ItemDTO : collection ) {
            list.add( commonToSynchronized( a7ItemDTO ) );
        }

        return list;
    }

    @Override
    public SurveyA7ItemDTO toSurvey(A7ItemDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // The survey form receives sixteen fields, which is the toSynchronized set minus the
        // source domain, source registrar and device ids, the reception date and the replay
        // counter; the primary key and namespaces are not set either.
        SurveyA7ItemDTO surveyA7ItemDTO = new SurveyA7ItemDTO();

        surveyA7ItemDTO.setId( dto.getId() );
        surveyA7ItemDTO.setType( dto.getType() );
        surveyA7ItemDTO.setParentId( dto.getParentId() );
        surveyA7ItemDTO.setOriginalParentId( dto.getOriginalParentId() );
        surveyA7ItemDTO.setKey( dto.getKey() );
        surveyA7ItemDTO.setVersion( dto.getVersion() );
        surveyA7ItemDTO.setValue( dto.getValue() );
        surveyA7ItemDTO.setMultiId( dto.getMultiId() );
        surveyA7ItemDTO.setFallbackValue( dto.getFallbackValue() );
        surveyA7ItemDTO.setCreationDate( dto.getCreationDate() );
        surveyA7ItemDTO.setModificationDate( dto.getModificationDate() );
        surveyA7ItemDTO.setInvalidationDate( dto.getInvalidationDate() );
        surveyA7ItemDTO.setCreatorRegistrarId( dto.getCreatorRegistrarId() );
        surveyA7ItemDTO.setCreatorDeviceId( dto.getCreatorDeviceId() );
        surveyA7ItemDTO.setModificatorDeviceId( dto.getModificatorDeviceId() );
        surveyA7ItemDTO.setInvalidatorDeviceId( dto.getInvalidatorDeviceId() );

        return surveyA7ItemDTO;
    }
}
