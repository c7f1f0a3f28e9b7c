/*
 * Plain data holder with eight banner fields; Lombok @Data generates their getters, setters,
 * equals, hashCode and toString.
 */
package com.mirovan.android.library.datamodel.classes;

import lombok.Data;

@Data
public class BannerJson {

    private String id;
    private String titleKey;
    private String textKey;
    private String logoUrl;
    private String dismissButtonKey;
    private String redirectButtonKey;
    private String redirectUrl;
    private String backgroundColor;
}
