/*
 * Names the user preference keys that record each feature showcase: adding record data, encoding
 * search type, overview grid, sharing a record and removing sharing.
 */
package com.mirovan.android.common.constants;

public class ShowcaseConstants {

    public static final String USER_PREF_SHOWCASE_ADD_DATA_EHR = "SHOWCASE_ADD_DATA_EHR";
    /**
     * The stored key reads ENCODING_DOCUMENTS_SEARCH, not the constant's SEARCH_TYPE wording.
     */
    public static final String USER_PREF_SHOWCASE_ENCODING_SEARCH_TYPE = "SHOWCASE_ENCODING_DOCUMENTS_SEARCH";
    public static final String USER_PREF_SHOWCASE_OVERVIEW_GRID_TYPE = "SHOWCASE_OVERVIEW_GRID";
    public static final String USER_PREF_SHOWCASE_SHARE_RECORD = "SHOWCASE_SHARE_RECORD";
    public static final String USER_PREF_SHOWCASE_REMOVE_SHARING = "SHOWCASE_REMOVE_SHARING";

    private ShowcaseConstants() { }
}
