/*
 * Checked AndamanException subtype with no extra state, so callers must catch or declare it;
 * constructors forward arguments unchanged.
 */
package com.mirovan.android.library.core.exceptions;

public class AndroidLifeCycleException extends AndamanException {

    public AndroidLifeCycleException(Throwable throwable) {
        super(throwable);
    }

    public AndroidLifeCycleException(String message, Throwable cause) {
        super(message, cause);
    }

    public AndroidLifeCycleException(String message) {
        super(message);
    }
}
