package com.mirovan.utils.exception;

/**
 * Thrown when data read or received contradicts itself or misses a required value. Checked.
 */
public class InconsistentDataException extends Exception {

    public InconsistentDataException(String message) {
        super(message);
    }

    public InconsistentDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
