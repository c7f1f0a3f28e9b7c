/*
 * Describes a Realm-managed role that holds one string value, queried through the value column
 * name.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

/**
 *  Interface for Realm role
 */
public interface Role extends PrimaryIdentifiedEntity, ManagableObject {
    String VALUE_COLUMN_NAME = "value";

    String getValue();
}
