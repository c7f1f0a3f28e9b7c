/*
 * Holds a Realm-stored timing schedule: its identity, ownership ids, repetition settings and day,
 * time and event lists. Lombok generates the plain accessors. The hand-written methods adapt
 * storage types for the Timing interface: periodUnit moves between String and TimingUnit, the
 * Realm lists are exposed as copied collections, and the nullable repetition flag is read as a
 * primitive.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(of = "primaryKey")
public class TimingImpl extends RealmObject implements Timing {

    @PrimaryKey
    @Required
    @NonNull
    private String primaryKey;

    @Index
    @Required
    @NonNull
    private String uuid;

    private boolean notificationEnabled;

    private String namespaceKey;

    private String ehrId;

    private String tamiId;

    private String amiMultiId;

    private Date modificationDate;

    private Date invalidationDate;

    private String deviceInvalidatorId;

    /**
     * Boxed so it can be unset; Lombok names its getter getEnableRepetition, which leaves
     * isEnableRepetition free for the override below.
     */
    private Boolean enableRepetition;

    private Integer countMin;

    private Integer frequency;

    private Double period;

    private String periodUnit;

    private Integer offset;

    private String code;

    @Required
    private RealmList<String> dayOfWeek = new RealmList<>();

    @Required
    private RealmList<String> timeOfDay = new RealmList<>();

    @Required
    private RealmList<String> when = new RealmList<>();

    private Date startDate;

    private Date endDate;

    @Deprecated
    public TimingImpl() {
        // Realm Only
    }

    /**
     * Sets the three values a new timing needs; every other field keeps its default, with the
     * lists empty.
     */
    public TimingImpl(String primaryKey, String uuid, Date startDate) {
        this.primaryKey = primaryKey;
        this.uuid = uuid;
        this.startDate = startDate;
    }

    /**
     * Each constant is spelled exactly like a field above, so renaming a field means renaming its
     * constant.
     */
    public enum Fields {
        primaryKey,
        uuid,
        notificationEnabled,
        namespaceKey,
        ehrId,
        tamiId,
        amiMultiId,
        modificationDate,
        invalidationDate,
        deviceInvalidatorId,
        enableRepetition,
        countMin,
        frequency,
        period,
        periodUnit,
        offset,
        code,
        dayOfWeek,
        timeOfDay,
        when,
        startDate,
        endDate,
    }

    // periodUnit is stored as a String and exposed as a TimingUnit
    @Override
    public TimingUnit getPeriodUnitEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(TimingUnit.class, getPeriodUnit());
    }

    @Override
    public void setPeriodUnitEnum(TimingUnit unit) {
        // Stores whatever string EnumConverter yields, so getPeriodUnitEnum reads it back through
        // the matching converter.
        setPeriodUnit(PrimaryIdentifiedEntity.EnumConverter.convertToString(unit));
    }


    @Override
    public Collection<? extends String> getCollectionDayOfWeek() {
        // Copies into a new ArrayList, so callers get a snapshot that does not write back to the
        // Realm list.
        return new ArrayList<>(getDayOfWeek());
    }

    @Override
    public Collection<? extends String> getCollectionTimeOfDay() {
        return new ArrayList<>(getTimeOfDay());
    }

    @Override
    public Collection<? extends String> getCollectionWhen() {
        return new ArrayList<>(getWhen());
    }

    @Override
    public boolean isEnableRepetition() {
        return NullUtils.isTrue(getEnableRepetition());
    }
}
