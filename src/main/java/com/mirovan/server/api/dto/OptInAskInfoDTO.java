/*
 * Plain holder; Lombok Data generates accessors, equals, hashCode and toString.
 */
package com.mirovan.server.api.dto;

import lombok.Data;

@Data
public class OptInAskInfoDTO {
    private String key;
    private String help;
    private String type;
    private String inputType;
    private String selectionListId;
}
