/*
 * Describes a Realm-managed reminder: title, content, extra information and a date. It is linked
 * to an administration by uuid and date, has an as-needed flag and follows a Timing schedule.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Reminder extends PrimaryIdentifiedEntity, IdentifiedEntity, ManagableObject {
    String FIELD_TITLE = "title";
    String FIELD_CONTENT = "content";
    /**
     * The value keeps the double-n spelling so it matches the getter and the stored field name.
     */
    String FIELD_ADDITIONNAL_INFORMATION = "additionnalInformation";
    String FIELD_DATE = "date";
    String FIELD_ADMINISTRATION_UUID = "administrationUuid";
    String FIELD_ADMINISTRATION_DATE = "administrationDate";
    String FIELD_TIMING = "timing";
    String FIELD_AS_NEEDED = "asNeeded";

    String getTitle();
    void setTitle(String title);
    String getContent();
    void setContent(String content);
    String getAdditionnalInformation();
    void setAdditionnalInformation(String additionnalInformation);
    Date getDate();
    void setDate(Date date);
    String getAdministrationUuid();
    void setAdministrationUuid(String administrationUuid);
    Date getAdministrationDate();
    void setAdministrationDate(Date administrationDate);
    /**
     * The timing is read-only through this interface; no setter is declared.
     */
    Timing getTiming();
    boolean isAsNeeded();
    void setAsNeeded(boolean asNeeded);
}
