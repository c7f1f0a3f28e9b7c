/*
 * Deprecated update payload with one Integer identifier; Lombok @Data supplies all accessors.
 */
package com.mirovan.server.api.dto.mobile.reminder.recurrenceSchedule;

import lombok.Data;

@Data
@Deprecated
public class RecurrenceScheduleUpdateDTO {
    private Integer identifier;
}
