/*
 * Carries the display data for one mobile banner; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.mirovan.server.api.dto.mobile.banner;

import lombok.Data;

import java.util.Date;

@Data
public class BannerDTO {

    private String id;
    private String titleKey;
    private String textKey;
    private String logoUrl;

    private String dismissButtonKey;
    private String redirectButtonKey;
    private String redirectUrl;
    private String backgroundColor;

    private Date modificationDate;
}
