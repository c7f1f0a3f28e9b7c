package com.mirovan.utils.exception;

/**
 * Thrown when the program reaches a state its flow should never lead to. Unchecked.
 */
public class IllegalFlowException extends RuntimeException {

    public IllegalFlowException(String message) {
        super(message);
    }

    public IllegalFlowException(Throwable cause) {
        super(cause);
    }

    public IllegalFlowException(String message, Throwable cause) {
        super(message, cause);
    }
}
