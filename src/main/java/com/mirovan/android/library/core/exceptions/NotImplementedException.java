/*
 * Checked AndamanException subtype, so callers must catch or declare it; its constructors forward
 * message and cause unchanged.
 */
package com.mirovan.android.library.core.exceptions;

public class NotImplementedException extends AndamanException {

    public NotImplementedException (Throwable throwable) {
        super(throwable);
    }

    public NotImplementedException (String message, Throwable cause){
        super(message, cause);
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
