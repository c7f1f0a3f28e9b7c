/*
 * Base for controlled exceptions. Each constructor passes its message and cause to
 * AndamanException, then keeps a ControlledExceptionType and an internal-error flag, which callers
 * read through getType and isInternalError.
 */
package com.mirovan.android.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

/**
 * Indique qu'une exception controlée est survenue.
 */
public class ControlledException extends AndamanException {
    /**
     * Stored as given; no constructor rejects a null type, so getType can return null.
     */
    private ControlledExceptionType type;

    private boolean isInternalError;

    public ControlledException(ControlledExceptionType type, boolean isInternalError) {
        // Uses an empty detail message when the caller gives neither a message nor a cause.
        super("");
        this.type = type;
        this.isInternalError = isInternalError;
    }

    public ControlledException(ControlledExceptionType type, boolean isInternalError, Throwable throwable) {
        super(throwable);
        this.type = type;
        this.isInternalError = isInternalError;
    }

    public ControlledException(ControlledExceptionType type, boolean isInternalError, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.type = type;
        this.isInternalError = isInternalError;
    }

    public ControlledException(ControlledExceptionType type, boolean isInternalError, String detailMessage) {
        super(detailMessage);
        this.type = type;
        this.isInternalError = isInternalError;
    }

    public boolean isInternalError() {
        return isInternalError;
    }

    public ControlledExceptionType getType() {
        return type;
    }
}
