/*
 * Realm-persisted in/out entry with an optional error message and stack trace, an ordered history
 * of InOutEntryHistoryImpl records and a list of AdditionalInfoImpl. The entry type is stored as a
 * String and mapped to InOutEntryType through PrimaryIdentifiedEntity.EnumConverter. Equality and
 * hash use only primaryKey.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"primaryKey"}, callSuper = false)
@ToString(of={"primaryKey", "creationDate", "entryType", "errorMessage", "errorStackTrace", "history", "additionalInfos"})
public class InOutEntryImpl extends RealmObject implements InOutEntry{

    @PrimaryKey @Required @NonNull
    private String primaryKey;
    @Index @Required
    private Date creationDate;
    @Required @NonNull
    private String entryType;
    private String errorMessage;
    private String errorStackTrace;
    // The setter is package-private, so outside code reaches the list through the getter. Each
    // history record's inOutEntry backlink is built from this list.
    @Setter(AccessLevel.PACKAGE)
    private RealmList<InOutEntryHistoryImpl> history;
    @Setter(AccessLevel.PACKAGE)
    private RealmList<AdditionalInfoImpl> additionalInfos;

    // Realm needs a public no-argument constructor. It leaves primaryKey and entryType null, and
    // neither constructor sets creationDate.
    @Deprecated
    public InOutEntryImpl(){
        super();
    }

    public InOutEntryImpl(String primaryKey, InOutEntryType entryType){
        super();
        this.primaryKey = primaryKey;
        this.entryType = PrimaryIdentifiedEntity.EnumConverter.convertToString(entryType);
    }

    @Override
    public InOutEntryType getEntryTypeEnum(){
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(InOutEntryType.class, entryType);
    }

    @Override
    public void setEntryTypeEnum(InOutEntryType entryType){
        this.entryType = PrimaryIdentifiedEntity.EnumConverter.convertToString(entryType);
    }

}
