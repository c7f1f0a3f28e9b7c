/*
 * Realm-managed history step holding a description, creation date and a type readable as string or
 * InOutEntryHistoryType.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.android.library.datamodel.enums.InOutEntryHistoryType;

import io.realm.RealmResults;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface InOutEntryHistory extends PrimaryIdentifiedEntity, ManagableObject {

    String FIELD_DESCRIPTION = "description";
    String FIELD_CREATION_DATE = "creationDate";
    String FIELD_TYPE = "type";
    String FIELD_IN_OUT_ENTRY = "inOutEntry";

    String getDescription();

    void setDescription(String description);

    Date getCreationDate();

    String getType();

    InOutEntryHistoryType getTypeEnum();

    /**
     * Returns RealmResults, not a single object, so callers must handle zero or several InOutEntry
     * matches.
     */
    RealmResults<? extends InOutEntry> getInOutEntry();

}
