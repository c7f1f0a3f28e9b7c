/*
 * Wraps an OkHttp client to send JSON requests to one server, resolving each command path against
 * a base URL built from the injected server configuration. Every public call funnels into the
 * retrying execute, which serializes the body, adds headers through the helper, retries connection
 * failures with growing timeouts and repeats the whole request when the helper reports an
 * unauthorized response. Typed calls then hand the response to buildCustomResponse, which turns
 * failures into WebServiceException through throwErrorDTO and parses success bodies with the
 * shared ObjectMapper. A per-thread counter stops nested logout-retrying GETs from starting
 * another logout, and getAsync runs the same path inside an AsyncTask.
 */
package com.mirovan.android.library.network.controllers;

import android.os.AsyncTask;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.MemoryUtils;
import com.mirovan.android.library.network.classes.CustomHttpResponse;
import com.mirovan.android.library.network.dagger.ComponentProviderFactory;
import com.mirovan.android.library.network.dagger.NetworkComponent;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.enums.HttpMethod;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.net.ssl.SSLException;

import lombok.Data;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Custom implementation of a http client.<br/>
 * Use {@link #get(String, Class, boolean)} to perform a GET http command on the url.<br/>
 * Use {@link #getAsync(String, Class, boolean, ResponseHandler)} to perform the command asynchronously.<br/>
 * Use {@link #post(String, Object, Class, boolean)} to perform a POST http command on the url.<br/>
 * Note : command URLs are resolved against the base path, a leading slash (/) being optional.
 */
public class CustomHttpClient {

    /**
     * Connection errors allowed before giving up: a count of 2 means up to three attempts in
     * total, since the count is compared with <= after each failure.
     */
    private static final int MAX_RETRIES_ON_SOCKET_ERROR = 2;

    /**
     * Base timeout in milliseconds; attempt n (counting from 1) uses n times this value, so 20 s,
     * then 40 s, then 60 s.
     */
    private static final int REQUEST_TIMEOUT = 20 * 1000;

    /**
     * Template client; each attempt derives a copy from it with adjusted timeouts instead of using
     * it directly.
     */
    @Inject
    @Named("httpClient")
    protected OkHttpClient client;

    /**
     * Supplies the protocol, host and port, read once in the constructor to build basePath.
     */
    @Inject
    protected ServerConfig serverConfig;

    /**
     * Adds the request headers and decides, from a response, whether the request must be sent
     * again after authentication.
     */
    @Inject
    protected HttpClientHelper httpClientHelper;

    @Inject
    protected Logger logger;

    @Inject
    protected ObjectMapper objectMapper;

    /**
     * Number of authentication repeats: the call with retriedCount 2 is the last one, and a
     * further retry request at that point just returns the response.
     */
    private static final int MAX_RETRIES_ON_SECURITY_ERROR = 2;

    private final String basePath;

    /**
     * Per-thread depth of get calls made with isRetryingLogout true; while it is above zero,
     * execute never asks the helper to log out.
     */
    private final ThreadLocal<Integer> isPerformingLogout = new ThreadLocal<>();

    private final static MediaType MEDIA_JSON = MediaType.get("application/json");

    /**
     * Package-private, so instances are created from within this package; dependency injection
     * happens here rather than through a constructor parameter list.
     */
    CustomHttpClient(String basePath) {
        // Normalizes a non-empty base path to start and end with a slash, so "api" and "/api/"
        // both become "/api/".
        if (!NullUtils.isStringEmpty(basePath)) {
            if (!basePath.startsWith("/")) {
                basePath = "/" + basePath;
            }
            if (!basePath.endsWith("/")) {
                basePath += "/";
            }
        }
        ((NetworkComponent) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        // Must run after inject(this), because serverConfig is null until injection fills it.
        this.basePath = String.format("%s://%s:%s%s", serverConfig.getServerProtocol(), serverConfig.getServerHost(), serverConfig.getServerPort(), basePath);
    }

    /**
     * Method automatically retrying when a connection error occurs.
     *
     * @param url the uri to request
     * @param authenticated whether the request is authenticated
     * @return the response body as a stream, or null when the body is empty
     */
    public InputStream get(String url, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        // Delegates with isRetryingLogout false, so the per-thread logout counter is left
        // unchanged.
        return get(url, authenticated, false);
    }

    /**
     * Returns the open body stream when the body has content; the caller then owns the stream and
     * must close it, since the response is only closed here when null is returned.
     */
    public InputStream get(String url, boolean authenticated, boolean isRetryingLogout) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        // Raises this thread's counter for the duration of the call so that execute, and anything
        // it triggers on this thread, skips logging out; the finally block lowers it again even on
        // exceptions.
        if (isRetryingLogout) {
            Integer i = isPerformingLogout.get();
            if (i == null) {
                i = 0;
            }
            isPerformingLogout.set(++i);
        }
        try {
            Response response = execute(HttpMethod.GET, url, null, authenticated);
            // Peeks at most 8 bytes without consuming the body, which is enough to tell an empty
            // body from a non-empty one while leaving the real stream readable.
            ResponseBody responseBody = response.peekBody(8);
            String s = responseBody.string();

            // Only read the body when it isn't empty.
            if (!NullUtils.isStringEmpty(s)) {
                responseBody = response.body();
                if (responseBody == null) {
                    logger.logError(new IllegalFlowException("Got a null body after a check for uri " + url), getClass());
                } else {
                    return responseBody.byteStream();
                }
            }
            // Reached for an empty body or a body that vanished after the check; the response is
            // closed and the method falls through to return null.
            response.close();
        } finally {
            if (isRetryingLogout) {
                Integer i = isPerformingLogout.get();
                // Guards against going below zero, keeping the counter consistent with the
                // increment above.
                if (i != null && i > 0) {
                    isPerformingLogout.set(--i);
                }
            }
        }

        return null;
    }

    public <OutputDTO> CustomHttpResponse<OutputDTO> get(String url, Class<OutputDTO> returnType, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        // Passes null for both extra header fields, so only the helper's standard headers are
        // added.
        return get(url, returnType, authenticated, null, null);
    }

    /**
     * Failed or missing responses surface as WebServiceException from buildCustomResponse rather
     * than as a returned object.
     */
    public <OutputDTO> CustomHttpResponse<OutputDTO> get(String url, Class<OutputDTO> returnType, boolean authenticated, String extraHeaderName, String extraHeaderValue) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        // This HTTP method call doesn't need any entity.
        Response response = execute(HttpMethod.GET, url, null, authenticated, extraHeaderName, extraHeaderValue);
        return buildCustomResponse(response, returnType);
    }

    /**
     * Returns at once; the result or an ErrorDTO reaches the handler later from the background
     * thread.
     */
    public <OutputDTO> void getAsync(String url, Class<OutputDTO> returnType, boolean authenticated, ResponseHandler<OutputDTO> responseHandler) {
        // Create the task with a GET method and no input entity.
        HttpAsyncTask<Object, OutputDTO> asyncTask = new HttpAsyncTask<>(this, logger);
        // Input type is Object and the entity null, matching GET, which sends no body.
        asyncTask.execute(new AsyncTaskBundle<>(HttpMethod.GET, url, authenticated, null, returnType, responseHandler));
    }

    /**
     * Returns the raw OkHttp response without checking its status; the caller must inspect and
     * close it.
     */
    public <InputDTO> Response post(String url, InputDTO inputEntity, boolean authenticated) throws IOException, AndamanException, NetworkException {
        return execute(HttpMethod.POST, url, inputEntity, authenticated);
    }

    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> post(String url, InputDTO inputEntity, Class<OutputDTO> returnType, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        Response response = execute(HttpMethod.POST, url, inputEntity, authenticated);
        return buildCustomResponse(response, returnType);
    }

    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> patch(String url, InputDTO inputEntity, Class<OutputDTO> returnType, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        Response response = execute(HttpMethod.PATCH, url, inputEntity, authenticated);
        return buildCustomResponse(response, returnType);
    }

    public <InputDTO, OutputDTO> CustomHttpResponse<OutputDTO> put(String uri, InputDTO inputEntity, Class<OutputDTO> returnType, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        Response response = execute(HttpMethod.PUT, uri, inputEntity, authenticated);
        return buildCustomResponse(response, returnType);
    }

    /**
     * Sends a PUT whose body is the JSON form of null, and returns the raw response unchecked,
     * like the untyped post.
     */
    public Response put(String uri, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        return execute(HttpMethod.PUT, uri, null, authenticated);
    }

    public <OutputDTO> CustomHttpResponse<OutputDTO> delete(String uri, Class<OutputDTO> returnType, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException, WebServiceException {
        Response response = execute(HttpMethod.DELETE, uri, null, authenticated);
        return buildCustomResponse(response, returnType);
    }

    /**
     * Starts with no extra header and, through the next overload, with retriedCount 0.
     */
    private <InputDTO> Response execute(HttpMethod method, String url, InputDTO inputEntity, boolean authenticated) throws IOException, NetworkException, AndamanOutOfMemoryException {
        return execute(method, url, inputEntity, authenticated, null, null);
    }

    private <InputDTO> Response execute(HttpMethod method, String url, InputDTO inputEntity, boolean authenticated, String extraHeaderName, String extraHeaderValue) throws IOException, NetworkException, AndamanOutOfMemoryException {
        return execute(method, url, inputEntity, authenticated, extraHeaderName, extraHeaderValue, 0);
    }

    /**
     * Recursive core: retriedCount counts how many times the whole request was resent after an
     * unauthorized check, starting at 0 from the public overloads.
     */
    private <InputDTO> Response execute(HttpMethod method, String url, InputDTO inputEntity, boolean authenticated, String extraHeaderName, String extraHeaderValue, int retriedCount) throws IOException, NetworkException, AndamanOutOfMemoryException {
        String path = getPath(url);
        Request.Builder builder = new Request.Builder().url(path);
        // POST, PUT and PATCH serialize the entity to a JSON body; GET and DELETE send none, and
        // any other method value falls into the GET branch.
        switch (method) {
            case GET:
            default:
                builder.get();
                break;
            case POST:
                try {
                    String jsonEntity = objectMapper.writeValueAsString(inputEntity);
                    RequestBody requestBody = RequestBody.create(MEDIA_JSON, jsonEntity);
                    builder.post(requestBody);
                } catch (OutOfMemoryError e) {
                    logger.logWarning("Out of memory while writing HTTP " + method.name() + " request", e, false, getClass());
                    MemoryUtils.logNativeHeap(logger);
                    MemoryUtils.logMemory(logger);
                    System.gc();
                    throw new AndamanOutOfMemoryException(e);
                }
                break;
            case PUT:
                try {
                    String jsonEntity = objectMapper.writeValueAsString(inputEntity);
                    RequestBody requestBody = RequestBody.create(MEDIA_JSON, jsonEntity);
                    builder.put(requestBody);
                } catch (OutOfMemoryError e) {
                    logger.logWarning("Out of memory while writing HTTP " + method.name() + " request", e, false, getClass());
                    MemoryUtils.logNativeHeap(logger);
                    MemoryUtils.logMemory(logger);
                    System.gc();
                    throw new AndamanOutOfMemoryException(e);
                }
                break;
            case PATCH:
                try {
                    String jsonEntity = objectMapper.writeValueAsString(inputEntity);
                    RequestBody requestBody = RequestBody.create(MEDIA_JSON, jsonEntity);
                    builder.patch(requestBody);
                } catch (OutOfMemoryError e) {
                    logger.logWarning("Out of memory while writing HTTP " + method.name() + " request", e, false, getClass());
                    MemoryUtils.logNativeHeap(logger);
                    MemoryUtils.logMemory(logger);
                    System.gc();
                    throw new AndamanOutOfMemoryException(e);
                }
                break;
            case DELETE:
                builder.delete();
                break;
        }

        // Headers are added after the method and body are set; the builder is reused for every
        // connection retry in the loop below.
        httpClientHelper.addHeaders(builder, authenticated, extraHeaderName, extraHeaderValue);
        Response response = null;

        // Connection retry loop: each pass builds a fresh call, and only the listed network
        // exceptions lead to another pass, any other IOException leaves at once.
        boolean retry;
        int socketErrorsCount = 0; // Counts the connection errors, apart from the authentication retries.
        do {
            retry = false;
            try {
                // Increase the timeout for next call.
                final int timeout = REQUEST_TIMEOUT * (socketErrorsCount + 1);

                // Adapting timeout...
                OkHttpClient modifiedClient = client.newBuilder()
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                        .build();
                Call call = modifiedClient.newCall(builder.build());
                response = call.execute();
            } catch (SocketException | SocketTimeoutException | SSLException | UnknownHostException | EOFException e) {
                // Example: the first failure logs "0th retry" and raises the count to 1 (retry
                // with 40 s), the second raises it to 2 (retry with 60 s), the third makes it 3,
                // which exceeds the limit and throws NetworkException.
                logger.logWarning(String.format("Got an error at request, was the %sth retry.", socketErrorsCount), e, false, getClass());
                // Retry.
                socketErrorsCount++;
                // Retrying also stops as soon as the interruption check reports true, so a
                // cancelled thread does not keep waiting on the network.
                if (socketErrorsCount <= MAX_RETRIES_ON_SOCKET_ERROR &&
                        !ConcurrentUtils.isInterrupted()) {
                    retry = true;
                } else {
                    throw new NetworkException(e);
                }
            }
        } while (retry);

        // Past the loop, response came from a completed call; retry is reused for the
        // authentication decision.
        retry = false;
        // True on the last allowed pass (retriedCount 2), telling the helper this is the final
        // attempt.
        final boolean isRetryingAuth = retriedCount >= MAX_RETRIES_ON_SECURITY_ERROR;

        // See if we need to authenticate.
        // Only log out once per try.
        Integer performingLogout = isPerformingLogout.get();
        // Logout is requested only on the first resend (retriedCount 1) and only when no
        // logout-retrying get is in progress on this thread; for example a depth of 1 makes this
        // false even at retriedCount 1.
        final boolean isRetryingLogout = !(performingLogout != null && performingLogout > 0) && retriedCount == 1;
        try {
            // A true result means the response needs authentication and the request should be sent
            // again.
            retry = httpClientHelper.checkUnauthorizedAndAskPassword(response, isRetryingAuth, isRetryingLogout);
        } catch (Exception e) {
            String message = "Failed to check authorized state for the retry #" + retriedCount;
            if (isRetryingLogout) {
                message += ", retrying without logout ";
            }
            logger.logError(message, e, getClass());

            // If the check with logout failed, it is tried once more without logout; should that
            // also fail, retry stays false and the current response is returned.
            if (isRetryingLogout) {
                // Try again without signing out.
                try {
                    retry = httpClientHelper.checkUnauthorizedAndAskPassword(response, isRetryingAuth, false);
                } catch (Exception moreEx) {
                    logger.logError("Failed to check authorized state for the retry #" + retriedCount + " and without logout ", moreEx, getClass());
                }
            }
        }

        if (retry) {
            // On the last pass the unauthorized response is handed back as is, so callers see the
            // failure instead of another recursion.
            if (isRetryingAuth) {
                // Tried enough times already, just let the response fail now.
                return response;
            } else {
                retriedCount++;
                // Recursion rebuilds the request from scratch, so addHeaders runs again and can
                // pick up credentials obtained during the check; the recursive result replaces
                // this response.
                response = execute(method, url, inputEntity, authenticated, extraHeaderName, extraHeaderValue, retriedCount);
            }
        }

        return response;
    }

    /**
     * Maps the JSON string to returnType, translating each failure into NetworkException,
     * WebServiceException or a null result; parsing the error body as ErrorDTO inside the handlers
     * can itself throw IOException.
     */
    public <OutputDTO> OutputDTO parseEntityString(String s, Class<OutputDTO> returnType) throws WebServiceException, IOException, NetworkException {
        try {
            return objectMapper.readValue(new StringReader(s), returnType);
        } catch (SocketException | SocketTimeoutException | SSLException | UnknownHostException | EOFException e) {
            throw new NetworkException(e);
        } catch (OutOfMemoryError e) {
            ErrorDTO errorDTO = new ErrorDTO();
            errorDTO.setMessage("OutOfMemory error");
            errorDTO.setDeveloperMessage("OutOfMemory error");
            throw new WebServiceException(NullUtils.safeString(errorDTO.getMessage()), e, errorDTO);
        } catch (NoClassDefFoundError e) {
            if ("[]".equals(s)) {
                logger.logWarning(String.format("Got [] string and failed to map to class %s", returnType), e, false, getClass());
            } else {
                logger.logError(String.format("Failed to map object to class %s from entity %s", returnType, s), e, getClass());
            }
            return null;
        } catch (MismatchedInputException e) {
            if (!NullUtils.isStringEmpty(s)) {
                ErrorDTO errorDTO = objectMapper.readValue(s, ErrorDTO.class);
                throw new WebServiceException(NullUtils.safeString(errorDTO != null ? errorDTO.getMessage() : ""), e, errorDTO);
            }
            return null;
        } catch (Exception e) {
            // For an empty string a placeholder ErrorDTO is made, otherwise the body is read as
            // ErrorDTO; either way a WebServiceException is thrown.
            ErrorDTO errorDTO = null;
            if (NullUtils.isStringEmpty(s)) {
                errorDTO = new ErrorDTO();
                errorDTO.setMessage(String.format("Got a [%s] value (no error code)", s));
            } else {
                errorDTO = objectMapper.readValue(s, ErrorDTO.class);
            }

            throw new WebServiceException(NullUtils.safeString(errorDTO != null ? errorDTO.getMessage() : ""), e, errorDTO);
        }
    }

    /**
     * Never returns normally: every path throws, carrying an ErrorDTO that holds the status code
     * whenever a response exists.
     */
    private void throwErrorDTO(Response response) throws WebServiceException, NetworkException {
        if (response == null) {
            ErrorDTO errorDTO = new ErrorDTO();
            // Status -1 marks the case where no response exists, as no HTTP code is available.
            errorDTO.setStatus(-1);
            errorDTO.setMessage("<No response>");
            throw new WebServiceException("<No response>", errorDTO);
        }
        int statusCode = response.code();
        String responseString = null;
        ErrorDTO errorDTO;
        // try-with-resources closes the body on every path, including the throws inside it.
        try (ResponseBody responseBody = response.body()) {
            if (responseBody == null) {
                ErrorDTO errorDTO1 = new ErrorDTO();
                errorDTO1.setStatus(statusCode);
                errorDTO1.setMessage("<No entity>");
                throw new WebServiceException(String.format("<No entity with code %s>", statusCode), errorDTO1);
            }

            responseString = responseBody.string();
            if (NullUtils.isStringEmpty(responseString)) {
                errorDTO = new ErrorDTO();
                errorDTO.setStatus(statusCode);
                errorDTO.setMessage(String.format("Got a [%s] value with code %s", responseString, statusCode));
            } else {
                // Example: a body of {"message":"Not found"} with code 404 yields an ErrorDTO
                // whose message becomes the exception message.
                errorDTO = objectMapper.readValue(responseString, ErrorDTO.class);
            }
        } catch (SocketException | SocketTimeoutException | SSLException | UnknownHostException | EOFException e) {
            throw new NetworkException(e);
        } catch (Exception | OutOfMemoryError e) {
            logger.logWarning(String.format("Failed to parse a %s error due to %s", statusCode, e.getClass()), e, false, getClass());
            if (e instanceof OutOfMemoryError) {
                MemoryUtils.logNativeHeap(logger);
                MemoryUtils.logMemory(logger);
                System.gc();
            }
            ErrorDTO errorDTO1 = new ErrorDTO();
            errorDTO1.setStatus(statusCode);
            errorDTO1.setMessage(String.format("%s (code %s): %s", e.getClass(), statusCode, responseString));
            throw new WebServiceException(NullUtils.safeString(errorDTO1.getMessage()), e, errorDTO1);
        }

        // readValue returns null when the body is the JSON literal null, so a fallback ErrorDTO
        // with the status code is made here.
        if (errorDTO == null) {
            errorDTO = new ErrorDTO();
            errorDTO.setStatus(statusCode);
            errorDTO.setMessage(String.format("<Failed to read value with object mapper with code %s>", statusCode));
        }

        throw new WebServiceException(NullUtils.safeString(errorDTO.getMessage()), errorDTO);
    }

    /**
     * Turns a finished response into a status plus parsed entity, or throws for a missing or
     * unsuccessful response.
     */
    private <OutputDTO> CustomHttpResponse<OutputDTO> buildCustomResponse(Response response, Class<OutputDTO> returnType) throws IOException, WebServiceException, AndamanOutOfMemoryException, NetworkException {
        // See if we got no proper response.
        if (response == null || !response.isSuccessful()) {
            // throwErrorDTO always throws, so the code below runs only for successful responses
            // (codes 200 to 299).
            throwErrorDTO(response);
        }

        HttpStatus status = HttpStatus.valueOf(response.code());
        try (ResponseBody responseBody = response.body()) {
            // Void.class or a missing body gives a null entity without reading; otherwise the
            // whole body is read into a string and parsed.
            OutputDTO entity = returnType.equals(Void.class) || responseBody == null ? null : parseEntityString(responseBody.string(), returnType);
            return new CustomHttpResponse<OutputDTO>(status, entity);
        } catch (SocketException | SocketTimeoutException | SSLException | UnknownHostException | EOFException e) {
            throw new NetworkException(e);
        } catch (OutOfMemoryError e) {
            logger.logWarning("Could not build custom HTTP response", e, getClass());
            MemoryUtils.logNativeHeap(logger);
            MemoryUtils.logMemory(logger);
            System.gc();
            throw new AndamanOutOfMemoryException(e);
        }
    }

    private String getPath(String url) throws MalformedURLException {
        if (url == null) {
            throw new MalformedURLException("Uri is null");
        }
        String s = url.startsWith("/") ? url.substring(1) : url;
        return basePath + s;
    }

    /**
     * Runs execute and buildCustomResponse off the calling thread; the handler is called from
     * doInBackground, so both callbacks run on the background thread.
     */
    private static class HttpAsyncTask<InputDTO, OutputDTO> extends AsyncTask<AsyncTaskBundle<InputDTO, OutputDTO>, Void, Void> {

        private final CustomHttpClient customHttpClient;

        private final Logger logger;

        public HttpAsyncTask(CustomHttpClient customHttpClient, Logger logger) {
            this.customHttpClient = customHttpClient;
            this.logger = logger;
        }

        @Override
        protected Void doInBackground(AsyncTaskBundle<InputDTO, OutputDTO>... bundles) {
            // Only the first bundle is used; getAsync always passes exactly one.
            final AsyncTaskBundle<InputDTO, OutputDTO> params = bundles[0];
            try {
                final Response http = customHttpClient.execute(params.method, params.uri, params.inputEntity, params.authenticated);
                final CustomHttpResponse<OutputDTO> response = customHttpClient.buildCustomResponse(http, params.returnType);
                // onSuccess runs inside the try, so an IOException it throws is reported again to
                // the same handler through onError.
                params.handler.onSuccess(response);
            } catch (IOException e) {
                logger.logError(e, getClass());
                ErrorDTO errorDTO = new ErrorDTO();
                errorDTO.setDeveloperMessage(e.getMessage());
                errorDTO.setMessage("An error occurred. Please contact our support team.");
                params.handler.onError(errorDTO);
            } catch (WebServiceException e) {
                logger.logError(NullUtils.safeToString(e.getError()), e, getClass());
                params.handler.onError(e.getError());
            } catch (NetworkException | AndamanOutOfMemoryException e) {
                logger.logError(e, getClass());
                ErrorDTO errorDTO = new ErrorDTO();
                errorDTO.setDeveloperMessage(e.getMessage());
                errorDTO.setMessage("An error occurred. Please contact our support team.");
                params.handler.onError(errorDTO);
            }
            return null;
        }
    }

    /**
     * Callback pair for getAsync; exactly one of the two methods is called for each request,
     * unless an unchecked exception ends the task.
     */
    public interface ResponseHandler<OutputDTO> {

        void onSuccess(CustomHttpResponse<OutputDTO> httpResponse);

        void onError(ErrorDTO errorDTO);
    }

    /**
     * Immutable holder carrying one asynchronous request's parameters into the task; the outer
     * class reads its fields directly.
     */
    @Data
    private static final class AsyncTaskBundle<InputDTO, OutputDTO> {

        private final HttpMethod method;

        private final String uri;

        private final boolean authenticated;

        private final InputDTO inputEntity;

        private final Class<OutputDTO> returnType;

        private final ResponseHandler<OutputDTO> handler;

        /**
         * The url argument is stored in the field named uri, which the task passes to execute as
         * the command URL.
         */
        public AsyncTaskBundle(HttpMethod method, String url, boolean authenticated, InputDTO inputEntity, Class<OutputDTO> returnType, ResponseHandler<OutputDTO> responseHandler) {
            this.method = method;
            this.uri = url;
            this.authenticated = authenticated;
            this.inputEntity = inputEntity;
            this.returnType = returnType;
            this.handler = responseHandler;
        }
    }
}
