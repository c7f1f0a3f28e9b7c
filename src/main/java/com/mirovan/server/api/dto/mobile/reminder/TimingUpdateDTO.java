/*
 * Carries a reminder timing update as a JSON-mapped bean: Lombok's @Data generates its accessors,
 * equals, hashCode and toString, and Jackson binds each field by its own name unless renamed.
 */
package com.mirovan.server.api.dto.mobile.reminder;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class TimingUpdateDTO {

    @JsonProperty(required = true)
    private String uuid;

    private boolean notificationEnabled;

    private String namespaceKey;

    private String ehrId;

    private String tamiId;

    private String amiMultiId;

    /**
     * Bound to the JSON key "modification" rather than the field name, and marked required like
     * uuid.
     */
    @JsonProperty(required = true, value = "modification")
    private Date modificationDate;

    @JsonProperty("invalidation")
    private Date invalidationDate;

    @JsonProperty("invalidator")
    private String deviceInvalidatorId;

    /**
     * These boxed fields stay null when their key is absent, unlike the primitive
     * notificationEnabled, which defaults to false.
     */
    private Boolean enableRepetition;

    private Integer countMin;

    private Integer frequency;

    private Double period;

    private String periodUnit;

    private Integer offset;

    private String code;

    private List<String> dayOfWeek;

    private List<String> timeOfDay;

    private List<String> when;

    private Date startDate;

    private Date endDate;
}
