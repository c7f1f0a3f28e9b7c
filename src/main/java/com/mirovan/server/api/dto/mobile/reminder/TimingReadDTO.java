/*
 * Describes one timing entry for JSON exchange, with getters, setters, equals, hashCode and
 * toString generated by Lombok's @Data.
 */
package com.mirovan.server.api.dto.mobile.reminder;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class TimingReadDTO {

    @JsonProperty(required = true)
    private String uuid;

    private boolean notificationEnabled;

    private String namespaceKey;

    private String ehrId;

    private String tamiId;

    private String amiMultiId;

    /**
     * Appears in JSON as "modification"; required=true marks the property as required in Jackson's
     * metadata.
     */
    @JsonProperty(required = true, value = "modification")
    private Date modificationDate;

    /**
     * The invalidation date and device id likewise use the JSON names "invalidation" and
     * "invalidator".
     */
    @JsonProperty(value = "invalidation")
    private Date invalidationDate;

    @JsonProperty(value = "invalidator")
    private String deviceInvalidatorId; // deviceId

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
