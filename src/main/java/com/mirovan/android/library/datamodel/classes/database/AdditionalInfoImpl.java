/*
 * Realm-persisted record that pairs a string key, stored as the text form of an AdditionalInfoKey
 * enum, with an optional string value under its own primary key. The constructor turns the enum
 * into text through EnumConverter, and getKeyEnum turns it back, so the stored column stays a
 * plain string while callers work with the enum. Lombok generates the accessors, and equality and
 * hash use only key and value, so records with different primary keys but the same pair compare
 * equal.
 */
package com.mirovan.android.library.datamodel.classes.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.interfaces.AdditionalInfo;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = false, of = {"key", "value"})
public class AdditionalInfoImpl extends RealmObject
        implements AdditionalInfo {
    @PrimaryKey
    @Required
    @lombok.NonNull
    private String primaryKey;

    @Required
    @lombok.NonNull
    private String key;

    private String value;

    // Only code in this package can replace the list, while Lombok's getter for it stays public.
    @Setter(AccessLevel.PACKAGE)
    private RealmList<InOutEntryImpl> inOutEntries;

    /**
     * This declare an empty constructor with deprecation warnings.
     *
     * @deprecated it is for Realm only
     */
    @SuppressWarnings("unused")
    @Deprecated
    public AdditionalInfoImpl() {
        super();
    }

    /**
     * Instantiates a new Additional info.
     *
     * @param primaryKey the primary key
     * @param key        the key
     * @param value      the value
     */
    public AdditionalInfoImpl(@NonNull String primaryKey, @NonNull AdditionalInfoKey key, @Nullable String value) {
        super();
        this.primaryKey = primaryKey;
        this.key = PrimaryIdentifiedEntity.EnumConverter.convertToString(key);
        this.value = value;
    }

    @Override
    public AdditionalInfoKey getKeyEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(AdditionalInfoKey.class, this.key);
    }
}
