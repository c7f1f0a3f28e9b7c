/*
 * Realm-persisted history record for an in/out entry, held in the history list of InOutEntryImpl.
 * The type is stored as a String and converted to and from InOutEntryHistoryType through
 * PrimaryIdentifiedEntity.EnumConverter. Equality and hash use only primaryKey.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.enums.InOutEntryHistoryType;
import com.mirovan.android.library.datamodel.interfaces.InOutEntryHistory;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"primaryKey"}, callSuper = false)
@ToString(of={"primaryKey", "creationDate", "description", "type", "inOutEntry"})
public class InOutEntryHistoryImpl extends RealmObject implements InOutEntryHistory{

    @PrimaryKey @Required @NonNull
    private String primaryKey;
    // Required, but neither constructor sets it, so it must be assigned before the object is
    // saved.
    @Index @Required
    private Date creationDate;
    private String description;

    @Required @NonNull
    private String type;

    // Realm fills this backlink with each InOutEntryImpl whose history list holds this record.
    // Realm needs the field final, and it stays null while the object is unmanaged.
    @LinkingObjects("history") private final RealmResults<InOutEntryImpl> inOutEntry = null;

    @Deprecated
    public InOutEntryHistoryImpl(){
        super();
    }

    public InOutEntryHistoryImpl(String primaryKey, InOutEntryHistoryType type){
        super();
        this.primaryKey = primaryKey;
        this.type = PrimaryIdentifiedEntity.EnumConverter.convertToString(type);
    }

    @Override
    public RealmResults<InOutEntryImpl> getInOutEntry() {
        return inOutEntry;
    }

    @Override
    public InOutEntryHistoryType getTypeEnum(){
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(InOutEntryHistoryType.class, type);
    }
}
