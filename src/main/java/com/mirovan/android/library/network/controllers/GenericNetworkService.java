package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;

/**
 * Base for services tied to one context path. It listens to ServerConfig so that its httpClient
 * follows server host changes.
 */
abstract class GenericNetworkService implements ServerConfig.ServerConfigChangeListener {
    protected final Logger logger;
    private final String basePath;
    protected final ObjectMapper objectMapper;
    protected CustomHttpClient httpClient;

    public GenericNetworkService(Context context, Logger logger, ObjectMapper objectMapper, ServerConfig serverConfig, String contextPath) {
        this.logger = logger;
        this.basePath = contextPath;
        this.objectMapper = objectMapper;
        // The client is built before registering, so httpClient is never null once the constructor
        // returns.
        onServerHostChanged(context, serverConfig);
        // ServerConfig keeps a reference to this service from here on.
        serverConfig.addListener(this);
    }

    @Override
    public void onServerHostChanged(Context context, ServerConfig serverConfig) {
        // The new client keeps the same basePath. The context and serverConfig arguments are not
        // used here.
        this.httpClient = new CustomHttpClient(basePath);
    }

    /**
     * Prepares a collection of strings to be used as query parameter.
     * Simply joins the strings into one string using comma (no spaces) as a delimiter.
     *
     * @param collection of string
     * @return the joined string or NULL if the collection is NULL
     */
    protected String collectionToQueryValue(Collection<String> collection) {
        // Example: ["a", "b"] gives "a,b"; an empty collection gives "".
        return collection == null ? null : StringUtils.join(collection, ",");
    }

    /**
     * Add the given date to the given path by translating it in the ISO date format.
     *
     * @param path                       the path to decorate with a parameter.
     * @param since                      the date to be translated
     * @param lastSyncDateWithUnderscore if true the parameter is named last_sync_date, else last-sync-date
     * @return the enhanced path
     * @throws UnsupportedEncodingException if UTF-8 encoding is not supported
     */
    protected String addLastSyncDateToPath(String path, Date since, boolean lastSyncDateWithUnderscore) throws UnsupportedEncodingException {
        if (since == null) {
            return path;
        }
        // A '?' is always added, so the path must not already have a query. Example: "/x",
        // underscore true gives "/x?last_sync_date=" followed by the encoded ISO date.
        return lastSyncDateWithUnderscore
                ? String.format("%s?last_sync_date=%s", path, URLEncoder.encode(DateUtils.isoFormatDate(since), "UTF-8"))
                : String.format("%s?last-sync-date=%s", path, URLEncoder.encode(DateUtils.isoFormatDate(since), "UTF-8"));
    }

    protected String addLanguageToPath(String path, String language) {
        // Appends with '&', so the path must already have a query. Example: "/x?a=1" and "fr" give
        // "/x?a=1&language-code=fr".
        return NullUtils.isStringEmpty(language) ? path : String.format("%s&language-code=%s", path, language);
    }

}
