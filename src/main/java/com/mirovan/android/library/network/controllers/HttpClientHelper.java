package com.mirovan.android.library.network.controllers;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Injected into CustomHttpClient to add request headers and to react to an unauthorized response.
 * The boolean result tells the client whether to go on with the request.
 */
public interface HttpClientHelper {

    /**
     * Adds headers to the provided request
     * @param builder of the request
     * @param addContentTypeHeader whether a content type header should be added
     * @param bearerToken the bearer token
     * @param language the desired language
     */
    void addHeaders(Request.Builder builder, boolean addContentTypeHeader, String bearerToken, String language);

    /**
     * Checks if the unauthorized HTTP status is received and, if so, tries to get new credentials.
     *
     * @param response the response
     * @param pleaseAskForPassword whether the user may be asked for a password
     * @param blockUI the UI should be blocked during process
     * @return true if and only if the caller should go on
     * @throws WebServiceException thrown in case of exception while processing the called WS
     * @throws NetworkException thrown in case of exception while invoking the called WS
     * @throws IOException in case of network error
     * @throws AndamanOutOfMemoryException in case of too much data received
     */
    boolean checkUnauthorizedAndAskPassword(Response response, boolean pleaseAskForPassword, boolean blockUI) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException;
}
