/*
 * Defines a Realm-persisted namespace with a system, a value and three optional ids: amiBaseId,
 * amiRefId and qualifierId. Lombok supplies equality, hashCode and toString. Equality uses
 * primaryKey alone, so two instances with the same system and value but different keys are
 * unequal.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.AmiNamespace;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Data
@NoArgsConstructor(onConstructor_ = @Deprecated)
@ToString(onlyExplicitlyIncluded = true)
public class AmiNamespaceImpl extends RealmObject implements AmiNamespace {

    /**
     * Field-name strings for Realm queries on the three optional ids; each must match its field's
     * name exactly.
     */
    public static final String FIELD_QUALIFIER_ID = "qualifierId";
    public static final String FIELD_AMIREF_ID = "amiRefId";
    public static final String FIELD_AMIBASE_ID = "amiBaseId";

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
    @ToString.Include
    private String amiBaseId;
    @ToString.Include
    private String amiRefId;
    @ToString.Include
    private String qualifierId;

    /**
     * Sets the three required fields and leaves the optional ids null.
     */
    public AmiNamespaceImpl(String primaryKey, String system, String value) {
        this.primaryKey = primaryKey;
        this.system = system;
        this.value = value;
    }

    public void setAmiBaseId(String amiBaseId) {
        this.amiBaseId = amiBaseId;
    }

    public void setAmiRefId(String amiRefId) {
        this.amiRefId = amiRefId;
    }

    /**
     * The null check runs before the assignment, so a rejected call leaves the existing primary
     * key unchanged.
     */
    public void setPrimaryKey(String primaryKey) {
        if (primaryKey == null) {
            throw new NullPointerException("primaryKey is marked non-null but is null");
        }
        this.primaryKey = primaryKey;
    }

    public void setQualifierId(String qualifierId) {
        this.qualifierId = qualifierId;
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
