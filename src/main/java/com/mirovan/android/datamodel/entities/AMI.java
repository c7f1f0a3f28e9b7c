package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirovan.android.datamodel.daos.AbstractDao;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Common columns of the stored medical items (AmiBase, Qualifier, AmiRef): the tami they
 * instantiate, their string value and their synchronisation state.
 */
@Getter
@Setter
@DatabaseTable(daoClass = AbstractDao.class)
public abstract class AMI extends TrackedEntity implements com.mirovan.android.library.datamodel.interfaces.AMI {

    @DatabaseField(columnName = FIELD_TAMI_ID, index = true)
    protected String tamiId;
    @DatabaseField(columnName = FIELD_TAMI_VERSION)
    protected Integer tamiVersion;
    @DatabaseField(columnName = FIELD_VALUE)
    protected String value;
    @DatabaseField(columnName = FIELD_FIRST_VALUE)
    protected boolean firstValue;
    @DatabaseField(columnName = FIELD_REGISTRAR_CREATOR_ID)
    protected String registrarCreatorId;
    @DatabaseField(columnName = FIELD_DEVICE_RECEPTION_DATE)
    protected Date deviceReceptionDate;
    @DatabaseField(columnName = FIELD_SENT_TO_SERVER)
    protected Date sentToServer;

    protected AMI() {
    }

    /**
     * A new item created now by the given registrar from the given device.
     */
    protected AMI(String registrarCreatorId, String creatorId) {
        super(creatorId);
        this.registrarCreatorId = registrarCreatorId;
    }

    /**
     * A new item with its tami and value, created now.
     */
    protected AMI(String value, Integer tamiVersion, String tamiId, Date sentToServer, String registrarCreatorId, String creatorId) {
        this(registrarCreatorId, creatorId);
        this.sentToServer = sentToServer;
        this.value = value;
        this.tamiVersion = tamiVersion;
        this.tamiId = tamiId;
    }

    @Override
    public String toString() {
        return String.format("%s[uuid=%s, tamiId=%s]", getClass().getSimpleName(), uuid, tamiId);
    }
}
