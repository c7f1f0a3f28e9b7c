/*
 * Builds new AMI entity instances from existing ones, and overwrites one AMI with another, by
 * passing getter results to setters field by field. A null source yields null, or no change for
 * updateAMI. The three shallowCopyEntity overloads share twelve common fields, from uuid through
 * the device reception date. The AmiBase copy adds multi id, original parent, class type, original
 * source id, import source and ordering index, and the AmiRef copy adds the default value.
 */
package com.mirovan.android.library.datamodel.mapper;

import com.mirovan.android.datamodel.entities.AMI;
import com.mirovan.android.datamodel.entities.AmiBase;
import com.mirovan.android.datamodel.entities.AmiRef;
import com.mirovan.android.datamodel.entities.Qualifier;

public class AmiMapperImpl implements AmiMapper {

    public AmiMapperImpl() {
    }

    @Override
    public AmiBase shallowCopyEntity(AmiBase amiBase) {
        if ( amiBase == null ) {
            return null;
        }

        // A fresh AmiBase receives eighteen fields: the twelve common ones, then the six
        // AmiBase-only ones starting at multi id.
        AmiBase amiBase1 = new AmiBase();

        amiBase1.setUuid( amiBase.getUuid() );
        amiBase1.setModificationDate( amiBase.getModificationDate() );
        amiBase1.setCreationDate( amiBase.getCreationDate() );
        amiBase1.setCreatorId( amiBase.getCreatorId() );
        amiBase1.setInvalidationDate( amiBase.getInvalidationDate() );
        amiBase1.setValue( amiBase.getValue() );
        amiBase1.setTamiVersion( amiBase.getTamiVersion() );
        amiBase1.setTamiId( amiBase.getTamiId() );
        amiBase1.setSentToServer( amiBase.getSentToServer() );
        amiBase1.setRegistrarCreatorId( amiBase.getRegistrarCreatorId() );
        // The first-value flag is read through isFirstValue, unlike the get-prefixed getters
        // around it.
        amiBase1.setFirstValue( amiBase.isFirstValue() );
        amiBase1.setDeviceReceptionDate( amiBase.getDeviceReceptionDate() );
        // These six fields are set only in the AmiBase copy; the Qualifier and AmiRef copies leave
        // them at the new object's starting values.
        amiBase1.setMultiId( amiBase.getMultiId() );
        amiBase1.setOriginalParent( amiBase.getOriginalParent() );
        amiBase1.setClassType( amiBase.getClassType() );
        amiBase1.setOriginalSourceID( amiBase.getOriginalSourceID() );
        amiBase1.setImportedFromSource( amiBase.getImportedFromSource() );
        amiBase1.setOrderingIndex( amiBase.getOrderingIndex() );

        return amiBase1;
    }

    @Override
    public Qualifier shallowCopyEntity(Qualifier qualifier) {
        if (qualifier == null) {
            return null;
        }

        // A Qualifier copy gets only the twelve common fields, ending with the device reception
        // date.
        Qualifier amiBase1 = new Qualifier();

        amiBase1.setUuid( qualifier.getUuid() );
        amiBase1.setModificationDate( qualifier.getModificationDate() );
        amiBase1.setCreationDate( qualifier.getCreationDate() );
        amiBase1.setCreatorId( qualifier.getCreatorId() );
        amiBase1.setInvalidationDate( qualifier.getInvalidationDate() );
        amiBase1.setValue( qualifier.getValue() );
        amiBase1.setTamiVersion( qualifier.getTamiVersion() );
        amiBase1.setTamiId(qualifier.getTamiId());
        amiBase1.setSentToServer( qualifier.getSentToServer() );
        amiBase1.setRegistrarCreatorId( qualifier.getRegistrarCreatorId() );
        amiBase1.setFirstValue( qualifier.isFirstValue() );
        amiBase1.setDeviceReceptionDate( qualifier.getDeviceReceptionDate() );

        return amiBase1;
    }

    @Override
    public AmiRef shallowCopyEntity(AmiRef amiRef) {
        if ( amiRef == null ) {
            return null;
        }

        AmiRef amiRef1 = new AmiRef();

        amiRef1.setUuid( amiRef.getUuid() );
        amiRef1.setModificationDate( amiRef.getModificationDate() );
        amiRef1.setCreationDate( amiRef.getCreationDate() );
        amiRef1.setCreatorId( amiRef.getCreatorId() );
        amiRef1.setInvalidationDate( amiRef.getInvalidationDate() );
        amiRef1.setValue( amiRef.getValue() );
        amiRef1.setTamiVersion( amiRef.getTamiVersion() );
        amiRef1.setTamiId( amiRef.getTamiId() );
        amiRef1.setSentToServer( amiRef.getSentToServer() );
        amiRef1.setRegistrarCreatorId( amiRef.getRegistrarCreatorId() );
        amiRef1.setFirstValue( amiRef.isFirstValue() );
        amiRef1.setDeviceReceptionDate( amiRef.getDeviceReceptionDate() );
        // The default value is the one field the AmiRef copy adds to the common twelve.
        amiRef1.setDefaultValue( amiRef.getDefaultValue() );

        return amiRef1;
    }

    @Override
    public void updateAMI(AMI source, AMI target) {
        // A null source leaves target untouched; with a non-null source, target must be non-null
        // or the first setter call throws NullPointerException.
        if ( source == null ) {
            return;
        }

        // Overwrites the same twelve common fields, the uuid included; any other field of target
        // keeps its own value.
        target.setUuid( source.getUuid() );
        target.setModificationDate( source.getModificationDate() );
        target.setCreationDate( source.getCreationDate() );
        target.setCreatorId( source.getCreatorId() );
        target.setInvalidationDate( source.getInvalidationDate() );
        target.setValue( source.getValue() );
        target.setTamiVersion( source.getTamiVersion() );
        target.setTamiId( source.getTamiId() );
        target.setSentToServer( source.getSentToServer() );
        target.setRegistrarCreatorId( source.getRegistrarCreatorId() );
        target.setFirstValue( source.isFirstValue() );
        target.setDeviceReceptionDate( source.getDeviceReceptionDate() );
    }
}
