/*
 * Holds a reminder's recurrence settings as an update payload, on top of the fields from
 * TrackedEntityDTO, with nested schedule and trigger-time update DTOs. Its fields match
 * ReminderReadDTO one for one and differ only in the element types of the two sets. The accessors
 * just store and return values without any checks.
 */
package com.mirovan.server.api.dto.mobile.reminder;

import com.mirovan.server.api.dto.mobile.TrackedEntityDTO;
import com.mirovan.server.api.dto.mobile.reminder.recurrenceSchedule.RecurrenceScheduleUpdateDTO;
import com.mirovan.server.api.dto.mobile.reminder.reminderTriggerTime.ReminderTriggerTimeUpdateDTO;

import java.util.Set;

/**
 * Deprecated, so each reference to this class produces a compiler deprecation warning.
 */
@Deprecated
public class ReminderUpdateDTO extends TrackedEntityDTO {
    private boolean active;
    private String amibaseMultiId;
    private String recurrence;
    /**
     * Declared as Integer rather than int, so an interval that was never set stays null and can be
     * told apart from zero, whereas active and dayOfTheWeekActivated fall back to false.
     */
    private Integer interval;
    private boolean dayOfTheWeekActivated;
    private String weekNumber;
    private String dayOfTheWeek;
    /**
     * The setter keeps the exact set it receives, including a null or empty one, and the getter
     * returns that same reference.
     */
    private Set<RecurrenceScheduleUpdateDTO> schedules;
    private Set<ReminderTriggerTimeUpdateDTO> times;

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

    public void setSchedules(Set<RecurrenceScheduleUpdateDTO> schedules) {
        this.schedules = schedules;
    }

    public void setTimes(Set<ReminderTriggerTimeUpdateDTO> times) {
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

    public Set<RecurrenceScheduleUpdateDTO> getSchedules() {
        return schedules;
    }

    public Set<ReminderTriggerTimeUpdateDTO> getTimes() {
        return times;
    }

}
