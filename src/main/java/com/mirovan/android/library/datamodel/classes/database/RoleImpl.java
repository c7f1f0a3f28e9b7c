/*
 * Realm-stored role pairing a primary key with an indexed value; equality and hashing use
 * primaryKey alone, while Lombok's toString prints both fields.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Role;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/*
* Realm entity of a role, identified by its primary key.
*/
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class RoleImpl extends RealmObject implements Role {
    // Unique objectId
    @PrimaryKey
    @Required
    @Getter
    @Setter
    @NonNull
    @EqualsAndHashCode.Include
    private String primaryKey;
    // Value
    @Index
    @Getter
    @Setter
    private String value;

    /**
     * Realm needs this public no-argument constructor; it leaves primaryKey null.
     */
    @Deprecated
    public RoleImpl() {
    }

    /**
     * The hand-written constructor gets no Lombok null check on primaryKey.
     */
    public RoleImpl(String primaryKey, String value) {
        this.primaryKey = primaryKey;
        this.value = value;
    }
}
