package com.mirovan.android.datamodel.entities;

import java.net.URL;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A partner shown in the overview, identified by its translation key (e.g. "partner.googleFit").
 * Not stored in the database.
 */
@Data
@NoArgsConstructor
public class Partner {
    private String key;
    private String zip;
    private String town;
    private String country;
    private URL pictureUrl;

    public Partner(String key) {
        this.key = key;
    }
}
