/*
 * Namespace entry pairing a system with a value under a primary key. Lombok generates the getters,
 * toString and an all-args constructor, while equals and hashCode use only primaryKey. The
 * persistence hooks return fixed results.
 */
package com.mirovan.android.library.datamodel.classes.serialized;

import com.mirovan.android.library.datamodel.interfaces.AmiNamespaceDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@AllArgsConstructor
public class AmiNamespaceDTOSynchronized implements AmiNamespaceDTO {

    /**
     * Jackson skips this field, so a parsed instance has a null primaryKey until setPrimaryKey is
     * called.
     */
    @JsonIgnore
    @PrimaryKey
    @Required
    @EqualsAndHashCode.Include
    private String primaryKey;

    @Index
    @Required
    private String system;

    @Index
    @Required
    private String value;

    /**
     * Leaves all three fields null.
     */
    @Deprecated
    public AmiNamespaceDTOSynchronized() {
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void setSystem(@NonNull String system) {
        this.system = system;
    }

    @Override
    public void setValue(@NonNull String value) {
        this.value = value;
    }

    @JsonIgnore
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void deleteFromRealm() {
    }

    @JsonIgnore
    @Override
    public boolean isManaged() {
        return false;
    }
}
