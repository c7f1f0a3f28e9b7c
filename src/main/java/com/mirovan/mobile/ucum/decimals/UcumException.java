package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the exception of the app's modified copy of org.fhir:ucum (checked, as upstream).
 */
public class UcumException extends Exception {

    public UcumException(final String message) {
        super(message);
    }

    public UcumException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
