package com.mirovan.external.exception;

/**
 * Raised when external data (a FHIR resource or bundle, an XML document) cannot be read or
 * converted. Checked; non-fatal ones are collected by an ErrorHandler.
 */
public class ParserException extends Exception {

    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
