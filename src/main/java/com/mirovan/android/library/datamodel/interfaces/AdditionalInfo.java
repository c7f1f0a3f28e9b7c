/*
 * Realm-managed key/value record whose key can also be read as an AdditionalInfoKey enum, linking
 * a list of InOutEntry objects.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

public interface AdditionalInfo extends PrimaryIdentifiedEntity, ManagableObject {

    /**
     * Field-name strings match the getter property names below.
     */
    String FIELD_KEY = "key";
    String FIELD_VALUE = "value";
    String FIELD_IN_OUT_ENTRIES = "inOutEntries";

    String getKey();

    String getValue();

    AdditionalInfoKey getKeyEnum();

    RealmList<? extends InOutEntry> getInOutEntries();
}
