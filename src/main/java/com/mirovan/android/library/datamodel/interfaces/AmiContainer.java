package com.mirovan.android.library.datamodel.interfaces;

import java.util.Date;

/**
 * Container-level counterpart of AMI, with the same creator, modification and invalidation pairs
 * but no value.
 */
public interface AmiContainer extends SynchronizedData, TimedAndUserTrackedEntity {

    Date getCreationDate();

    /* Make sure we are setting a new date AND object id */
    void setModificationDateAndId(Date modificationDate, String modificatorId);

    /* Gets the identifier of the domain the original AMIBase was sent from */
    @Override
    String getCreatorId();
    void setCreatorId(String creatorId);

    // *** Interface implementations ***
    String getUuid();

    //Creation date setter
    @Override
    void setCreationDate(Date creationDate);

    //Modification date getter
    @Override
    Date getModificationDate();

    /**
     * The date and invalidator id are set together in one call.
     */
    void setInvalidationDateAndId(Date invalidationDate, String invalidatorId);

    Date getInvalidationDate();

    String getInvalidatorId();

    String getModificatorId();
}
