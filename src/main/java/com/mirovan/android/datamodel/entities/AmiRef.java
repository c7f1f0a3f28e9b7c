/*
 * Maps the amiref table. Each row has an owning AmiBase and may point to a referenced AmiBase, and
 * it also carries a default value. The owner and the target are separate foreign columns, and only
 * the owner's is indexed. setAmiBaseReferenced accepts the interface type but casts it to this
 * package's AmiBase.
 */
package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mirovan.android.datamodel.daos.AmiRefDao;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A link from an AmiBase (column "amiBase_id") to another AmiBase (column
 * "amiBaseReferenced_id"), whose uuid is also the link's value (table "amiref").
 */
@Getter
@Setter
@DatabaseTable(daoClass = AmiRefDao.class)
public class AmiRef extends AMI implements com.mirovan.android.library.datamodel.interfaces.AmiRef {

    @DatabaseField(foreign = true, index = true)
    private AmiBase amiBase;

    /**
     * Null until the ref is linked to its target. AmiRefDao finds unlinked rows as those where
     * both this column and the default value are null.
     */
    @DatabaseField(columnName = "amiBaseReferenced_id", foreign = true)
    private AmiBase amiBaseReferenced;

    @DatabaseField(columnName = FIELD_DEFAULTVALUE)
    private String defaultValue;

    public AmiRef() {
    }

    public AmiRef(String registrarCreatorId, String creatorId) {
        super(registrarCreatorId, creatorId);
    }

    public AmiRef(String value, Integer tamiVersion, String tamiId, Date sentToServer, AmiBase amiBase,
                  AmiBase amiBaseReferenced, String registrarCreatorId, String creatorId) {
        super(value, tamiVersion, tamiId, sentToServer, registrarCreatorId, creatorId);
        this.amiBase = amiBase;
        this.amiBaseReferenced = amiBaseReferenced;
    }

    @Override
    public AmiBase getShallowAmiBase() {
        return amiBase;
    }

    @Override
    public void setAmiBaseReferenced(com.mirovan.android.library.datamodel.interfaces.AmiBase amiBaseReferenced) {
        // Any other AmiBase implementation fails the cast with ClassCastException, while null is
        // stored as null.
        this.amiBaseReferenced = (AmiBase) amiBaseReferenced;
    }
}
