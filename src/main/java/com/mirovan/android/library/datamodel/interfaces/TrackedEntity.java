/*
 * Combines the primary key, timed tracking and user tracking contracts and adds the id setters.
 * Each default setX method pairs a date with the matching user id so that both are updated in one
 * call.
 */
package com.mirovan.android.library.datamodel.interfaces;

import java.util.Date;

public interface TrackedEntity extends TimedTrackedIdentifiedEntity, TimedAndUserTrackedEntity {
    void setCreatorId(String creatorId);
    void setModificatorId(String modificatiorId);
    void setInvalidatorId(String invalidatorId);

    @Override
    void setCreationDate(Date date);
    @Override
    void setModificationDate(Date date);
    @Override
    void setInvalidationDate(Date date);

    /**
     * Sets the date before the id, and null arguments are passed straight through to both setters.
     */
    default void setCreator(Date creationDate, String creatorId) {
        setCreationDate(creationDate);
        setCreatorId(creatorId);
    }

    default void setModificator(Date modificationDate, String modificatorId) {
        setModificationDate(modificationDate);
        setModificatorId(modificatorId);
    }

    default void setInvalidator(Date invalidationDate, String invalidatorId) {
        setInvalidationDate(invalidationDate);
        setInvalidatorId(invalidatorId);
    }
}
