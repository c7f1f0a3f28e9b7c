/*
 * Deprecated update payload with one Double time value; Lombok @Data supplies all accessors.
 */
package com.mirovan.server.api.dto.mobile.reminder.reminderTriggerTime;

import lombok.Data;

@Data
@Deprecated
public class ReminderTriggerTimeUpdateDTO {
    private Double time;
}
