/*
 * Realm-persisted alarm holding a planned notification date, title, message, intent data, an
 * optional timing and a snoozed flag. Lombok supplies a builder, accessors, and equality and hash
 * from the primary key alone. The no-argument constructor is kept for Realm to create instances.
 */
package com.mirovan.android.library.datamodel.classes.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.library.datamodel.interfaces.Alarm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * The Class AlarmImpl.
 */

@Builder
@Data
@EqualsAndHashCode(callSuper = false, of = "primaryKey")
public class AlarmImpl extends RealmObject implements Alarm {

    @PrimaryKey
    @Required
    @lombok.NonNull
    private String primaryKey;


    /**
     * Indexed, as intentData is too, so Realm queries that filter on these fields can use the
     * index.
     */
    @Index
    @Required
    private Date plannedNotificationDate;

    @Required
    private String title;

    @Required
    private String message;

    @Index
    @Required
    private String intentData;

    private TimingImpl timing;

    private boolean snoozed;

    /**
     * This declare an empty constructor with deprecation warnings.
     *
     * @deprecated this method is for realm only
     */
    @SuppressWarnings("unused")
    @Deprecated
    public AlarmImpl() {
        super();
    }

    @SuppressWarnings("ConstantConditions")
    public AlarmImpl(@lombok.NonNull String primaryKey, @NonNull Date plannedNotificationDate, @NonNull String title, @NonNull String message, @NonNull String intentData, @Nullable TimingImpl timing, boolean snoozed) {
        this.primaryKey = primaryKey;
        this.plannedNotificationDate = plannedNotificationDate;
        this.title = title;
        this.message = message;
        this.intentData = intentData;
        this.timing = timing;
        this.snoozed = snoozed;
    }
}
