/*
 * Wraps the partner endpoints under the context_ws_path web-service path. It reads home and
 * searchable scenario sections, updates a scenario's opt-in status, runs a scenario step and
 * stores arbitrary values for a scenario. Each method builds a relative path with its query string
 * and hands it to the inherited httpClient. List results turn a missing entity into null, and
 * writes return either the decoded entity or the HTTP status.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.R;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.HttpEncodingUtils;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnersService extends GenericNetworkService {

    @Inject
    public PartnersService(Context context,
                           Logger logger,
                           ObjectMapper objectMapper,
                           ServerConfig serverConfig) {
        super(context, logger, objectMapper, serverConfig,
                context.getString(R.string.context_ws_path));
    }

    /**
     * Country codes are joined by the inherited collectionToQueryValue. When that yields an empty
     * value, the filter is left off and the plain "/partners/home" path is requested.
     */
    public List<ScenarioSectionDTO> getSections(List<String> countryCodes) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("/partners/home");
        String countryCodesQuery = collectionToQueryValue(countryCodes);
        if (!NullUtils.isStringEmpty(countryCodesQuery)) {
            builder.append("?countryCodes=");
            builder.append(countryCodesQuery);
        }
        String path = builder.toString();
        ScenarioSectionDTO[] entity = httpClient.get(path, ScenarioSectionDTO[].class, true).getEntity();
        // A missing entity gives null rather than an empty list.
        return entity == null ? null : Arrays.asList(entity);
    }

    /**
     * Callers pass a zero-based page, which is sent one-based. Page 0, perPage 20, language "en"
     * and partner "p1" give
     * "/partners/p1/scenarios/sections/search/pageable?page=1&perPage=20&language=en", and the
     * optional countryCodes and keyword parameters are appended after that.
     */
    public List<ScenarioSectionDTO> getSections(String partnerId, String language, List<String> countryCodes, String keyword,
                                                int page, int perPage)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("/partners/");
        builder.append(partnerId);
        builder.append("/scenarios/sections/search/pageable?page=");
        builder.append(page + 1);
        builder.append("&perPage=");
        builder.append(perPage);
        builder.append("&language=");
        builder.append(language);
        String countryCodesQuery = collectionToQueryValue(countryCodes);
        if (!NullUtils.isStringEmpty(countryCodesQuery)) {
            builder.append("&countryCodes=");
            builder.append(countryCodesQuery);
        }
        // The keyword is trimmed and then URI-encoded; when trimToNull yields null, the keyword
        // parameter is left out entirely.
        String trimmedKeyword = NullUtils.trimToNull(keyword);
        if (trimmedKeyword != null) {
            builder.append("&keyword=");
            builder.append(HttpEncodingUtils.encodeURIComponent(trimmedKeyword));
        }
        String path = builder.toString();
        ScenarioSectionDTO[] entity = httpClient.get(path, ScenarioSectionDTO[].class, true).getEntity();
        return entity == null ? null : Arrays.asList(entity);
    }

    public OptInStatusDTO updateOptInStatus(String scenarioId, String partnerId, OptInStatusDTO optInStatusDTO)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The format takes partnerId first and scenarioId second, the reverse of the parameter
        // order, so scenario "s1" of partner "p1" becomes
        // "/partners/p1/scenarios/s1/opt_in_statuses/".
        String path = "/partners/%s/scenarios/%s/opt_in_statuses/";
        path = String.format(path, partnerId, scenarioId);
        return httpClient.put(path, optInStatusDTO, OptInStatusDTO.class, true).getEntity();
    }

    public HttpStatus optInStatusExecuteStep(String scenarioId, String partnerId, String stepId)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // executeFollowing is always sent as true. The response body is ignored, and the raw
        // status code is mapped through HttpStatus.valueOf.
        String path = "/partners/%s/scenarios/%s/execute/%s?executeFollowing=true";
        path = String.format(path, partnerId, scenarioId, stepId);
        return HttpStatus.valueOf(httpClient.put(path, true).code());
    }

    public HttpStatus sendInfo(String partnerId, String scenarioId, String key, Object object)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        String path = "/partners/%s/scenarios/%s/store/%s";
        path = String.format(path, partnerId, scenarioId, key);
        // The value is sent as the PUT body with Void as the response type, so only the status of
        // the reply is returned.
        return httpClient.put(path, object, Void.class, true).getStatus();
    }
}
