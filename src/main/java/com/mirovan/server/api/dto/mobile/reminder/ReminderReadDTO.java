/*
 * Carries a reminder's recurrence settings outward, adding them to the fields inherited from
 * TrackedEntityDTO together with nested schedule and trigger-time read DTOs. Each setter stores
 * its argument as given and each getter returns it unchanged, so the class does no validation or
 * conversion of its own.
 */
package com.mirovan.server.api.dto.mobile.reminder;

import com.mirovan.server.api.dto.mobile.TrackedEntityDTO;
import com.mirovan.server.api.dto.mobile.reminder.recurrenceSchedule.RecurrenceScheduleReadDTO;
import com.mirovan.server.api.dto.mobile.reminder.reminderTriggerTime.ReminderTriggerTimeReadDTO;

import java.util.Set;

/**
 * Marked deprecated, so any code referring to this class gets a compiler deprecation warning,
 * though the class behaves as usual.
 */
@Deprecated
public class ReminderReadDTO extends TrackedEntityDTO {
    /**
     * The two primitive booleans read as false when their setters are never called, while the
     * String and Integer fields and both sets stay null.
     */
    private boolean active;
    private String amibaseMultiId;
    private String recurrence;
    private Integer interval;
    private boolean dayOfTheWeekActivated;
    private String weekNumber;
    private String dayOfTheWeek;
    /**
     * Both sets are kept and handed back by reference, so changing a set obtained from
     * getSchedules or getTimes also changes this object's contents.
     */
    private Set<RecurrenceScheduleReadDTO> schedules;
    private Set<ReminderTriggerTimeReadDTO> times;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAmibaseMultiId(String amibaseMultiId) {
        this.amibaseMultiId = amibaseMultiId;
    }

    public void setDayOfTheWeek(String dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public void setDayOfTheWeekActivated(boolean dayOfTheWeekActivated) {
        this.dayOfTheWeekActivated = dayOfTheWeekActivated;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setRecurrence(String recurrence) {
        this.recurrence = recurrence;
    }

    public void setSchedules(Set<RecurrenceScheduleReadDTO> schedules) {
        this.schedules = schedules;
    }

    public void setTimes(Set<ReminderTriggerTimeReadDTO> times) {
        this.times = times;
    }

    public void setWeekNumber(String weekNumber) {
        this.weekNumber = weekNumber;
    }

    public boolean isActive() {
        return active;
    }

    public String getAmibaseMultiId() {
        return amibaseMultiId;
    }

    public String getRecurrence() {
        return recurrence;
    }

    public Integer getInterval() {
        return interval;
    }

    public boolean isDayOfTheWeekActivated() {
        return dayOfTheWeekActivated;
    }

    public String getWeekNumber() {
        return weekNumber;
    }

    public String getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public Set<RecurrenceScheduleReadDTO> getSchedules() {
        return schedules;
    }

    public Set<ReminderTriggerTimeReadDTO> getTimes() {
        return times;
    }

}
