package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.field.DatabaseField;
import com.mirovan.android.library.datamodel.interfaces.TimedAndUserTrackedEntity;

import java.util.Date;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity that records who created, modified and invalidated it, and when. Natural order is the
 * last of these dates, then the uuid.
 */
@Getter
@Setter
public abstract class TrackedEntity extends IdentifiedEntity implements TimedAndUserTrackedEntity, Comparable<TrackedEntity> {

    @DatabaseField(columnName = FIELD_CREATION_DATE)
    protected Date creationDate;
    @DatabaseField(columnName = FIELD_CREATOR_ID)
    protected String creatorId;
    @DatabaseField(columnName = FIELD_MODIFICATION_DATE)
    protected Date modificationDate;
    @DatabaseField(columnName = FIELD_MODIFICATOR_ID)
    protected String modificatorId;
    @DatabaseField(columnName = FIELD_INVALIDATION_DATE)
    protected Date invalidationDate;
    @DatabaseField(columnName = FIELD_INVALIDATOR_ID)
    protected String invalidatorId;

    /**
     * For ORMLite, which fills the fields from the row.
     */
    protected TrackedEntity() {
    }

    /**
     * A new entity: fresh uuid, created now by creatorId.
     */
    protected TrackedEntity(String creatorId) {
        this.uuid = UUID.randomUUID().toString();
        this.creationDate = new Date();
        this.creatorId = creatorId;
    }

    public void setModificationDateAndId(Date modificationDate, String modificatorId) {
        this.modificationDate = modificationDate;
        this.modificatorId = modificatorId;
    }

    public void setInvalidationDateAndId(Date invalidationDate, String invalidatorId) {
        this.invalidationDate = invalidationDate;
        this.invalidatorId = invalidatorId;
    }

    /**
     * The latest of the creation, modification and invalidation dates (null only when all are).
     */
    public Date getLastDate() {
        Date lastDate = creationDate;
        if (modificationDate != null && (lastDate == null || modificationDate.after(lastDate))) {
            lastDate = modificationDate;
        }
        if (invalidationDate != null && (lastDate == null || invalidationDate.after(lastDate))) {
            lastDate = invalidationDate;
        }
        return lastDate;
    }

    /**
     * Orders by last date (entities without any date first), then by uuid, so that only equal
     * entities compare as 0.
     */
    @Override
    public int compareTo(TrackedEntity other) {
        int result = compareNullsFirst(getLastDate(), other.getLastDate());
        return result != 0 ? result : compareNullsFirst(uuid, other.uuid);
    }

    private static <C extends Comparable<C>> int compareNullsFirst(C first, C second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        return second == null ? 1 : first.compareTo(second);
    }
}
