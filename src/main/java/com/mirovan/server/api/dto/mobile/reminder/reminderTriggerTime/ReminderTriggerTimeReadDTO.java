/*
 * Deprecated read payload with one Double time value; Lombok @Data supplies all accessors.
 */
package com.mirovan.server.api.dto.mobile.reminder.reminderTriggerTime;

import lombok.Data;

@Data
@Deprecated
public class ReminderTriggerTimeReadDTO {
    private Double time;
}
