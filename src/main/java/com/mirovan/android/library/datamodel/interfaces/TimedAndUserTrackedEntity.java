/*
 * Adds the creator, modifier and invalidator ids to the timed tracking dates; only the getters are
 * declared here, and the setters come from TrackedEntity.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface TimedAndUserTrackedEntity extends TimedTrackedEntity {
    String FIELD_CREATOR_ID = "creatorId";
    String FIELD_MODIFICATOR_ID = "modificatorId";
    String FIELD_INVALIDATOR_ID = "invalidatorId";

    String getCreatorId();
    String getModificatorId();
    String getInvalidatorId();
}
