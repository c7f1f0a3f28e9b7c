/*
 * Sends delete, get, patch, post and put calls to any server path by forwarding each one unchanged
 * to a single CustomHttpClient built with the base path "/". The services that extend
 * GenericNetworkService rebuild their client in onServerHostChanged, but this class builds its
 * client once in the constructor and never replaces it. Each method passes logInIfNeeded through
 * and returns the underlying CustomHttpResponse, which holds the HTTP status and the entity typed
 * as outputClass.
 */
package com.mirovan.android.library.network.controllers;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.network.classes.CustomHttpResponse;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnyEndpointHttpClient {

    /**
     * Set once in the constructor and kept for the life of this object. Its base path is the root,
     * unlike the context path that each GenericNetworkService subclass passes in.
     */
    private final CustomHttpClient customHttpClient;

    /**
     * The constructor takes no arguments, so Dagger can provide this class with no other bindings.
     * The CustomHttpClient is created with new here rather than injected.
     */
    @Inject
    public AnyEndpointHttpClient() {
        this.customHttpClient = new CustomHttpClient("/");
    }

    /**
     * delete and get take no inputDTO. patch, post and put carry one with the request.
     */
    public <OutputDTO> CustomHttpResponse<OutputDTO> delete(String path, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
            NetworkException,
            AndamanOutOfMemoryException,
            WebServiceException {
        return this.customHttpClient.delete(path, outputClass, logInIfNeeded);
    }

    public <OutputDTO> CustomHttpResponse<OutputDTO> get(String path, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
            NetworkException,
            AndamanOutOfMemoryException,
            WebServiceException {
        return this.customHttpClient.get(path, outputClass, logInIfNeeded);
    }

    /**
     * Input and output types are independent of each other. When only the status matters, callers
     * pass Void.class as outputClass, as AndamanEhrService does, and then read getStatus().
     */
    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> patch(String path, InputDTO inputDTO, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
            NetworkException,
            AndamanOutOfMemoryException,
            WebServiceException {
        return this.customHttpClient.patch(path, inputDTO, outputClass, logInIfNeeded);
    }

    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> post(String path, InputDTO inputDTO, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
            NetworkException,
            AndamanOutOfMemoryException,
            WebServiceException {
        return this.customHttpClient.post(path, inputDTO, outputClass, logInIfNeeded);
    }

    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> put(String path, InputDTO inputDTO, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
            NetworkException,
            AndamanOutOfMemoryException,
            WebServiceException {
        return this.customHttpClient.put(path, inputDTO, outputClass, logInIfNeeded);
    }

    /**
     * The methods exposed from the underlying {@link CustomHttpClient}.
     */
    private interface AnyEndpointDelegate {
        <OutputDTO> CustomHttpResponse<OutputDTO> delete(String path, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
                NetworkException, AndamanOutOfMemoryException, WebServiceException;

        <OutputDTO> CustomHttpResponse<OutputDTO> get(String path, Class<OutputDTO> outputClass, boolean logInIfNeeded) throws IOException,
                NetworkException, AndamanOutOfMemoryException, WebServiceException;

        <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> patch(String path, InputDTO inputDTO, Class<OutputDTO> outputClass,
                boolean logInIfNeeded) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException;

        <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> post(String path, InputDTO inputDTO, Class<OutputDTO> outputClass,
                boolean logInIfNeeded) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException;

        <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> put(String path, InputDTO inputDTO, Class<OutputDTO> outputClass,
                boolean logInIfNeeded) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException;
    }

}
