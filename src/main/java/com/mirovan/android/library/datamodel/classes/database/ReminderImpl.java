package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Reminder;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/*
* Realm entity of a reminder, identified by its primary key.
*/
@ToString
@NoArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ReminderImpl extends RealmObject implements Reminder {

    // Unique object identifier
    @PrimaryKey
    @Required
    @Getter
    @NonNull
    @Setter
    @EqualsAndHashCode.Include
    private String primaryKey;

    // Unique reminder identifier
    @Required
    @Index
    @Getter
    @Setter
    private String uuid;

    // date of the reminder
    @Required
    @Index
    @Getter
    @Setter
    private Date date;

    @Getter
    @Setter
    private TimingImpl timing;

    // uuid of the administration concerned by the reminder
    @Getter
    @Setter
    private String administrationUuid;

    // date of the administration concerned by the reminder
    @Getter
    @Setter
    private Date administrationDate;

    @Getter
    @Setter
    private boolean asNeeded;

    // title of the reminder
    @Getter
    @Setter
    private String title;

    // content of the reminder
    @Getter
    @Setter
    private String content;

    // additional information of the reminder
    @Getter
    @Setter
    private String additionnalInformation;

    // The same value is used as primary key and uuid
    public ReminderImpl(String uuid) {
        // Equality and hash code use only primaryKey, so two reminders are equal when they share
        // the same uuid. The Lombok setter rejects a null key, but this assignment does not check.
        this.primaryKey = uuid;
        // date is @Required but is not set here. Set it before the reminder is stored.
        this.uuid = uuid;
    }
}
