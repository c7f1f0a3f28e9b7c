/*
 * Defines a Realm-persisted namespace identified by a system and value pair, which A7ItemDTOImpl
 * objects reference through their namespaces field. Realm keeps the reverse link in a7ItemDTO.
 * Equality and hashCode rely on primaryKey alone, and the setters for the required fields throw
 * NullPointerException on null.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.AmiNamespaceDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Data
@NoArgsConstructor(onConstructor_ = @Deprecated)
@AllArgsConstructor
@ToString(onlyExplicitlyIncluded = true)
public class AmiNamespaceDTOImpl extends RealmObject implements AmiNamespaceDTO {

    /**
     * Names the backlink field as a string for Realm queries that refer to it by name, so it must
     * stay equal to the field name a7ItemDTO.
     */
    public static final String FIELD_A7ITEMDTO = "a7ItemDTO";

    @EqualsAndHashCode.Include
    @ToString.Include
    @PrimaryKey
    @Required
    private String primaryKey;
    @ToString.Include
    @Index
    @Required
    private String system;
    @ToString.Include
    @Index
    @Required
    private String value;

    // Filled in by Realm with the items that link to this namespace
    @ToString.Include
    @JsonIgnore
    @LinkingObjects("namespaces")
    private final RealmResults<A7ItemDTOImpl> a7ItemDTO = null;

    public void setPrimaryKey(String primaryKey) {
        if (primaryKey == null) {
            throw new NullPointerException("primaryKey is marked non-null but is null");
        }
        this.primaryKey = primaryKey;
    }

    @Override
    public void setSystem(String system) {
        if (system == null) {
            throw new NullPointerException("system is marked non-null but is null");
        }
        this.system = system;
    }

    @Override
    public void setValue(String value) {
        if (value == null) {
            throw new NullPointerException("value is marked non-null but is null");
        }
        this.value = value;
    }

}
