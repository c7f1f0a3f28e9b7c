/*
 * Converts failures of the reCAPTCHA task into the library's ApiException and keeps the latest one
 * for the caller to read through getException. Play services errors are told apart by status code;
 * all others are logged and wrapped as a generic failure.
 */
package com.mirovan.android.library.network.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.exceptions.ApiException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.utils.NullUtils;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ExecutionException;

class RecaptchaFailureListener implements OnFailureListener {

    private final Logger logger;
    /**
     * Null until onFailure runs; each later failure overwrites it.
     */
    private ApiException exception;

    public RecaptchaFailureListener(Logger logger) {
        this.logger = logger;
    }

    public ApiException getException() {
        return exception;
    }

    @Override
    public void onFailure(Exception exception) {
        // An ExecutionException from Tasks.await is unwrapped to its cause, so the status-code
        // checks below see the Play services exception. If safeCast yields null, the wrapper
        // itself is kept.
        if (exception instanceof ExecutionException) {
            Exception cause = NullUtils.safeCast(exception.getCause(), Exception.class);
            if (cause != null) {
                exception = cause;
            }
        }

        if (exception instanceof com.google.android.gms.common.api.ApiException) {
            com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) exception;
            // Network errors get a NetworkException as the cause, and timeouts keep the original
            // exception; neither is logged. Any other status code is logged by name before it is
            // wrapped.
            if (CommonStatusCodes.NETWORK_ERROR == apiException.getStatusCode()) {
                this.exception = new ApiException("Network error", new NetworkException(exception), true);
            } else if (CommonStatusCodes.TIMEOUT == apiException.getStatusCode()) {
                this.exception = new ApiException("Timeout", exception, true);
            } else {
                logger.logInfo("Error message: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()), getClass());
                this.exception = new ApiException("Some error", exception, true);
            }
        } else {
            // Anything that is not a Play services ApiException is logged with its message and
            // wrapped as a generic failure.
            logger.logInfo("Unknown type of error: " + exception.getMessage(), getClass());
            this.exception = new ApiException("Some other error", exception, true);
        }
    }
}
