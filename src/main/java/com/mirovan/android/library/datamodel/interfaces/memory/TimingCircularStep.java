/*
 * Contract for a Realm-managed step of a timing schedule that links a timing, a medication
 * statement and an administration by UUID. Each step carries a date, an index, an as-needed flag,
 * a checked flag and an editable title and message. Only the date, checked flag, administration
 * UUID, title and message have setters. The FIELD_ constants hold string names that match these
 * properties.
 */
package com.mirovan.android.library.datamodel.interfaces.memory;

import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface TimingCircularStep extends PrimaryIdentifiedEntity, ManagableObject {
    String FIELD_TIMING = "timingUuid";
    String FIELD_DATE = "date";
    String FIELD_MEDICATION_UUID = "medicationStatementUuid";
    String FIELD_ADMIN = "administrationUuid";
    String FIELD_INDEX = "index";
    String FIELD_AS_NEEDED = "asNeeded";
    String FIELD_CHECKED = "checked";

    String FIELD_TITLE = "title";
    String FIELD_MESSAGE = "message";

    long getIndex();
    Date getDate();
    String getTimingUuid();
    String getMedicationStatementUuid();
    String getAdministrationUuid();
    boolean isAsNeeded();
    boolean isChecked();

    void setDate(Date datetime);
    void setChecked(boolean checked);
    void setAdministrationUuid(String uuid);
    String getTitle();
    void setTitle(String title);
    String getMessage();
    void setMessage(String message);

    /**
     * Implemented by items that report one of the four Status values declared below.
     */
    interface IStatusItem {
        Status getStatus();
    }

    enum Status {
        GOOD,
        MIDDLE,
        BAD,
        NONE
    }
}
