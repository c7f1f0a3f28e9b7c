/*
 * Holds string constants for outbound web links and for reading incoming redirection URIs: a
 * scheme, hosts for the records, services, more and alert areas, path prefixes for sections and
 * help, and query parameter names. The private constructor blocks instantiation, so only the
 * static values are used.
 */
package com.mirovan.android.common.constants;

public class DynamicLinkConstants {

    /**
     * Web addresses opened from the app: a store listing, then the web site, user guide, news
     * pages and record views, some of them carrying a query string.
     */
    public static final String OPEN_STORE = "https://play.google.com/store/apps/details?id=com.mirovan.android";
    public static final String OUR_WEB_SITE_LINK_URL = "https://www.healthrecords.example/";
    public static final String USER_GUIDE_LINK_URL = "https://www.healthrecords.example/user-guide";
    public static final String COT_DYNAMIC_LINK_URL = "http://www.healthrecords.example/circle_of_trust";
    public static final String TIMELINE_DYNAMIC_LINK_URL = "http://www.healthrecords.example/records/me?overview=timeline";
    public static final String ICONIZED_VIEW_DYNAMIC_LINK_URL = "http://www.healthrecords.example/records/me";
    public static final String DOCUMENTS_DYNAMIC_LINK_URL = "http://www.healthrecords.example/records/me/section.documents";
    public static final String WHAT_NEW_COMPANY_LINK_URL = "https://www.healthrecords.example/news";
    public static final String WHAT_NEW_PRODUCT_LINK_URL = "https://www.healthrecords.example/news?field_news_category_tid_i18n=67";


    /**
     * Parts used to recognise a redirection URI: the scheme, then one of the four hosts below.
     */
    public static final String REDIRECTION_SCHEME = "andaman7";
    public static final String REDIRECTION_RECORDS_HOST = "records";
    public static final String REDIRECTION_SERVICE_HOST = "services";
    public static final String REDIRECTION_MORE_HOST = "more";
    public static final String REDIRECTION_ALERT_HOST = "alert";
    /**
     * Path prefixes placed in front of a section or help target within a redirection path.
     */
    public static final String SECTION_REDIRECTION_PREFIX = "/me/";
    public static final String SECTION_HELP_PREFIX = "/help";

    /**
     * Query parameter names that carry a message and a title.
     */
    public static final String MESSAGE_PARAM = "message";
    public static final String TITLE_PARAM = "title";

    /**
     * Query parameter whose value sheet is held in URI_TYPE_SHEET.
     */
    public static final String URI_TYPE = "type";
    public static final String URI_TYPE_SHEET = "sheet";

    private DynamicLinkConstants() { }

}
