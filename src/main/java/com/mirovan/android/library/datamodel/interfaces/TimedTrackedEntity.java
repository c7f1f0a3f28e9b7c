/*
 * Adds creation, modification and invalidation dates on top of InvalidatableEntity; creation and
 * modification have getters and setters here, while invalidation has only a setter.
 */
package com.mirovan.android.library.datamodel.interfaces;

import java.util.Date;

public interface TimedTrackedEntity extends InvalidatableEntity {
    String FIELD_CREATION_DATE = "creationDate";
    String FIELD_MODIFICATION_DATE = "modificationDate";
    String FIELD_INVALIDATION_DATE = "invalidationDate";

    void setCreationDate(Date date);
    Date getCreationDate();
    void setModificationDate(Date date);
    Date getModificationDate();
    void setInvalidationDate(Date date);
}
