package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirovan.android.datamodel.daos.QualifierDao;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A qualifier of an AmiBase (table "qualifier", column "amiBase_id").
 */
@Getter
@Setter
@DatabaseTable(daoClass = QualifierDao.class)
public class Qualifier extends AMI implements com.mirovan.android.library.datamodel.interfaces.Qualifier {

    @DatabaseField(foreign = true, index = true)
    private AmiBase amiBase;

    public Qualifier() {
    }

    public Qualifier(String registrarCreatorId, String creatorId) {
        super(registrarCreatorId, creatorId);
    }

    public Qualifier(String value, Integer tamiVersion, String tamiId, Date sentToServer, AmiBase amiBase, String registrarCreatorId, String creatorId) {
        super(value, tamiVersion, tamiId, sentToServer, registrarCreatorId, creatorId);
        this.amiBase = amiBase;
    }

    @Override
    public AmiBase getShallowAmiBase() {
        return amiBase;
    }
}
