package com.mirovan.android.common.constants;

public class AppConstants {

    public static final int MAX_TO_DISPLAY_ADAPTER_BASE = 50;

    /**
     * This is a fraction of 1, so 0.30 means thirty percent.
     */
    public static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.30f;
    // ratio of the screen's top to hide title at top of layout when starting to scroll to the bottom
    public static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.30f;
    // short alpha animation duration
    public static final int ALPHA_ANIMATIONS_DURATION = 300;

    /**
     * Identifiers like these are compared as whole strings, so their exact text matters.
     */
    public static final String SERVER_ID = "00000000-0000-0000-0000-000000000001";

    public static final long MAX_TIME_FOR_INIT_VIEW = 3000; // long initialization life cycle of a Fragment view

    public static final long MAX_TIME_FOR_BUILDING_VIEW_PART = 1000;

    public static final long MAX_TIME_FOR_MAP_CONSTRUCTION = 3000;

    public static final long DELAY_FOR_SEARCH_QUERY_FILTER = 200; // delay of execution for ami base querying

    public static final long MAX_IN_OUT_ENTRIES = 500;  // max entries for IN and OUT clauses

    public static final int MAX_ALARMS = 20;

    public static final int MAX_EHR_MAPS = 3;

    /**
     * Version number for imported and exported record data. Changing it affects files written with
     * the previous value.
     */
    public static final int EHR_IMPORT_EXPORT_VERSION = 1;
    public static final boolean EHR_BACKUP_DOCUMENT_ZIP = true;

    /**
     * The letters mix upper and lower case. A case-sensitive comparison only matches this exact
     * spelling.
     */
    public static final String INVALID_ID = "ffffffff-FFFF-ffff-ffff-FFFFFFFFFFFF";

    public static final String DEMO_SERVER = "00000000-0000-0000-0000-000000000002";

    private AppConstants() { } // static values only

}
