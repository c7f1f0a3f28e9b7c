/*
 * Realm-managed scheduled notification holding a Timing, title, message, intent data string,
 * planned notification date and snoozed flag, with a field-name constant for each.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Alarm extends PrimaryIdentifiedEntity, ManagableObject {

    String FIELD_TIMING = "timing";
    String FIELD_TITLE = "title";
    String FIELD_MESSAGE = "message";
    String FIELD_INTENT_DATA = "intentData";
    String FIELD_PLANNED_NOTIFICATION_DATE = "plannedNotificationDate";
    String FIELD_SNOOZED = "snoozed";

    /**
     * Only getters are declared, so these values are read-only through this interface.
     */
    Timing getTiming();

    String getTitle();

    String getMessage();

    String getIntentData();

    Date getPlannedNotificationDate();

    boolean isSnoozed();



}
