/*
 * Maps the amicontainer table: a tracked entity with a sent-to-server date and the foreign
 * collection of AmiBases linked through their amiContainer column. The empty constructor serves
 * ORMLite, the creatorId one makes a new record, and the four-argument one rebuilds a known
 * record.
 */
package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirovan.android.datamodel.daos.AmiContainerDao;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A record (table "amicontainer"): the AmiBases of one patient.
 */
@Getter
@Setter
@DatabaseTable(daoClass = AmiContainerDao.class)
public class AmiContainer extends TrackedEntity implements com.mirovan.android.library.datamodel.interfaces.AmiContainer {

    @DatabaseField(columnName = FIELD_SENT_TO_SERVER)
    private Date sentToServer;

    @ForeignCollectionField(foreignFieldName = AmiBase.FIELD_AMI_CONTAINER)
    private ForeignCollection<AmiBase> amiBases;

    public AmiContainer() {
    }

    /**
     * A new record with a fresh uuid, created now by creatorId.
     */
    public AmiContainer(String creatorId) {
        super(creatorId);
    }

    public AmiContainer(String uuid, String creatorId, Date creationDate, String modificatorId) {
        super(creatorId);
        // Takes the given uuid and creation date instead of new ones, then records that creation
        // date as the last modification by modificatorId.
        this.uuid = uuid;
        this.creationDate = creationDate;
        setModificationDateAndId(creationDate, modificatorId);
    }
}
