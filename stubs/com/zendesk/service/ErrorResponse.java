// Stand-in for the Zendesk SDK's ErrorResponse (not served on Maven Central): why a call failed.
package com.zendesk.service;

public class ErrorResponse {
    private final boolean httpError;
    private final int status;
    private final String reason;
    private final String responseBodyType;

    public ErrorResponse(boolean httpError, int status, String reason, String responseBodyType) {
        this.httpError = httpError;
        this.status = status;
        this.reason = reason;
        this.responseBodyType = responseBodyType;
    }

    public boolean isHTTPError() {
        return httpError;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getResponseBodyType() {
        return responseBodyType;
    }
}
