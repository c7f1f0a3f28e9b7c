/*
 * Describes a Realm-managed patient summary that holds one string value under a primary key.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

public interface PatientSummary extends PrimaryIdentifiedEntity, ManagableObject {
    String FIELD_VALUE = "value";

    String getValue();
}
