/*
 * Describes a Realm-managed schedule that can also be used as the com.mirovan.mobile.time Timing.
 * It has start and end dates, a period with a unit, a frequency, a minimum count, an offset, and
 * lists of days of week, when-markers and times of day. It is tied to an EHR, a namespace key and
 * tami and ami-multi ids, and carries repetition and notification flags plus modification and
 * invalidation tracking.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.server.api.enumeration.TimingUnit;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

import java.util.Date;

/**
 * Inside this file Timing means this interface, so the extended one from com.mirovan.mobile.time
 * must stay fully qualified.
 */
public interface Timing extends PrimaryIdentifiedEntity, IdentifiedEntity, ManagableObject, com.mirovan.mobile.time.Timing {

    /**
     * periodUnitEnum matches getPeriodUnitEnum, but the three collection names match no accessor
     * declared in this interface.
     */
    String MAPPER_FIELD_PERIOD_UNIT_ENUM = "periodUnitEnum";
    String FIELD_DAY_OF_WEEK = "dayOfWeek";
    String FIELD_COUNT_MIN = "countMin";
    String FIELD_AMI_MULTI_ID = "amiMultiId";
    String FIELD_WHEN = "when";
    String FIELD_TIME_OF_DAY = "timeOfDay";
    String FIELD_PERIOD = "period";
    String FIELD_FREQUENCY = "frequency";
    String FIELD_START_DATE = "startDate";
    String FIELD_TAMI_ID = "tamiId";
    String FIELD_PERIOD_UNIT = "periodUnit";
    String FIELD_END_DATE = "endDate";
    String FIELD_NAMESPACE_KEY = "namespaceKey";
    String MAPPER_FIELD_COLLECTION_WHEN = "collectionWhen";
    String FIELD_OFFSET = "offset";
    String MAPPER_FIELD_COLLECTION_TIME_OF_DAY = "collectionTimeOfDay";
    String MAPPER_FIELD_COLLECTION_DAY_OF_WEEK = "collectionDayOfWeek";
    String FIELD_CODE = "code";
    String FIELD_DEVICE_INVALIDATOR_ID = "deviceInvalidatorId";
    String FIELD_EHR_ID = "ehrId";
    String FIELD_ENABLE_REPETITION = "enableRepetition";
    String FIELD_INVALIDATION_DATE = "invalidationDate";
    String FIELD_MODIFICATION_DATE = "modificationDate";
    String FIELD_NOTIFICATION_ENABLED = "notificationEnabled";

    /**
     * The start date of the timing.
     *
     * @return The date defining the beginning of the timing. Null means this is irrelevant.
     */
    Date getStartDate();
    Date getEndDate();
    String getCode();
    void setCode(String code);
    /**
     * The numeric schedule values are boxed as Integer or Double, so they can be null, unlike the
     * primitive notification flag.
     */
    Integer getCountMin();
    /**
     * The period unit is held both as a string and as a TimingUnit, and each form has its own
     * setter below.
     */
    TimingUnit getPeriodUnitEnum();
    String getPeriodUnit();
    Double getPeriod();
    Integer getFrequency();
    /**
     * The days of week, when-markers and times of day have no setters here; they change through
     * the returned RealmList.
     */
    RealmList<String> getDayOfWeek();
    Integer getOffset();
    String getAmiMultiId();
    RealmList<String> getWhen();
    RealmList<String> getTimeOfDay();
    String getNamespaceKey();
    String getEhrId();
    String getTamiId();

    /**
     * The boxed Boolean lets null stand as a third state apart from true and false.
     */
    void setEnableRepetition(Boolean enableRepetition);
    Boolean getEnableRepetition();

    /**
     * @return True if notifications are enabled for this timing.
     */
    boolean isNotificationEnabled();
    void setNotificationEnabled(boolean b);

    void setPeriodUnit(String unit);
    void setPeriodUnitEnum(TimingUnit unit);
    void setPeriod(Double period);
    void setStartDate(Date startDate);
    void setEndDate(Date endDate);
    void setFrequency(Integer frequency);
    void setOffset(Integer offset);
    void setCountMin(Integer countMin);
    void setModificationDate(Date date);
    void setInvalidationDate(Date date);
    Date getInvalidationDate();
    Date getModificationDate();
    void setDeviceInvalidatorId(String deviceInvalidatorId);
    String getDeviceInvalidatorId();
}
