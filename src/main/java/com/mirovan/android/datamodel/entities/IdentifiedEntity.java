package com.mirovan.android.datamodel.entities;

import com.j256.ormlite.field.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Base of the ORMLite entities: a row identified by its uuid, which is the primary key. Two
 * entities are equal when their uuids are.
 */
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public abstract class IdentifiedEntity implements com.mirovan.android.library.datamodel.interfaces.IdentifiedEntity {

    @EqualsAndHashCode.Include
    @DatabaseField(id = true, columnName = FIELD_UUID)
    protected String uuid;
}
