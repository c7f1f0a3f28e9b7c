/*
 * Stores one step of a circular countdown as a Realm object, keyed by a primary key and linked to
 * its timing, administration and medication statement by uuid strings. A time uses several such
 * steps, ordered by index. The same object also serves as its own status item: getStatus derives a
 * status on each call from the checked flag and from how far the step's date lies from the current
 * clock, so the result can change between calls without any field changing.
 */
package com.mirovan.android.library.datamodel.classes.memory.timing;

import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Concrete implementation {@link TimingCircularStep} and also nested status value.
 *  A time must contain several of these steps to be represented as circular countdown.
 */
@Getter
@Setter
@EqualsAndHashCode(of = "primaryKey")
public class TimingCircularStepImpl extends RealmObject implements TimingCircularStep, TimingCircularStep.IStatusItem {

    /**
     * One hour in milliseconds, 3,600,000; this is the width of the MIDDLE window in getStatus.
     */
    private static final long HOUR_MILLISECOND = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);

    /**
     * Database primary key. It should not be modified.
     */
    @PrimaryKey
    @Required
    @NonNull
    private String primaryKey;

    private String timingUuid;
    private String administrationUuid;
    private String medicationStatementUuid;
    private long index;
    @Required
    private Date date;
    private String title;
    private String message;
    private boolean checked;
    private boolean asNeeded;

    /**
     * Joins every field into one string, read through the getters rather than the fields directly.
     */
    @Override
    public String toString() {
        return "TimingCircularStepImpl(primaryKey=" + this.getPrimaryKey() + ", timingUuid=" + this.getTimingUuid() + ", administrationUuid=" + this.getAdministrationUuid() + ", medicationStatementUuid=" + this.getMedicationStatementUuid() + ", index=" + this.getIndex() + ", date=" + this.getDate() + ", title=" + this.getTitle() + ", message=" + this.getMessage() + ", checked=" + this.isChecked() + ", asNeeded=" + this.isAsNeeded() + ")";
    }

    /**
     * Public and all-args constructor.
     */
    public TimingCircularStepImpl(@NonNull final String primaryKey,
                                  final String timingUuid,
                                  final String administrationUuid,
                                  final String medicationStatementUuid,
                                  final long index,
                                  final Date date,
                                  final String title,
                                  final String message,
                                  final boolean checked,
                                  final boolean asNeeded) {
        // Assigns the arguments in place; the Date is stored as the same reference, not as a new
        // Date.
        this.primaryKey = primaryKey;
        this.title = title;
        this.date = date;
        this.checked = checked;
        this.message = message;
        this.timingUuid = timingUuid;
        this.administrationUuid = administrationUuid;
        this.medicationStatementUuid = medicationStatementUuid;
        this.index = index;
        this.asNeeded = asNeeded;
    }

    /**
     * Constructor, mandatory for {@link io.realm.Realm}.
     */
    @Deprecated
    public TimingCircularStepImpl() {
    }

    /**
     * A checked step always reports GOOD, whatever its date. An unchecked step is rated against
     * the current time.
     */
    @Override
    public Status getStatus() {
        if (this.isChecked()) {
            return Status.GOOD;
        } else {
            // With no date, an unchecked step cannot be placed in time and reports NONE.
            if (this.date == null) {
                return Status.NONE;
            } else {
                final long timeStepMilli = this.date.getTime();
                final long currentMilli = new Date().getTime();
                // Example at 10:00: a step at 08:30 is before 09:00 and reports BAD. One at 09:30
                // reports MIDDLE. One at 10:30 reports NONE. Exactly 09:00 is not strictly
                // earlier, so it falls to MIDDLE; exactly 10:00 reports NONE.
                if (timeStepMilli < currentMilli - HOUR_MILLISECOND) {
                    return Status.BAD;
                } else if (timeStepMilli < currentMilli) {
                    return Status.MIDDLE;
                } else {
                    return Status.NONE;
                }
            }
        }
    }

}
