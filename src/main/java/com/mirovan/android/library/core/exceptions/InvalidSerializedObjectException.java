/*
 * Checked AndamanException subtype with no added state, so a catch of AndamanException also
 * catches it; all three constructors forward their arguments unchanged.
 */
package com.mirovan.android.library.core.exceptions;

/**
 * An exception for errors in receiving a serialized object.
 */

public class InvalidSerializedObjectException extends AndamanException {
    public InvalidSerializedObjectException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidSerializedObjectException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSerializedObjectException(Throwable throwable) {
        super(throwable);
    }
}
