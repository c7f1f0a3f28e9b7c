package com.mirovan.android.exceptions;

/**
 * Unchecked, so it propagates without needing any throws declaration.
 */
public class ZendeskRequestCreatedException extends RuntimeException {

    /**
     * Exception thrown when a zendesk request is created.
     */
    public ZendeskRequestCreatedException(String message) {
        super(message);
    }
}
