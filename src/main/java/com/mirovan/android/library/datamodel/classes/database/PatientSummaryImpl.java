/*
 * Realm-persisted value stored under a primary key, with equality and hash on primaryKey alone.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.PatientSummary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"primaryKey"}, callSuper = false)
@ToString(of={"primaryKey", "value"})
@AllArgsConstructor
public class PatientSummaryImpl extends RealmObject implements PatientSummary{

    @NonNull @PrimaryKey @Required
    private String primaryKey;
    private String value;

    // Realm needs this public no-argument constructor. The Lombok all-arguments constructor takes
    // (primaryKey, value) and rejects a null primaryKey.
    public PatientSummaryImpl(){
        super();
    }
}
