/*
 * Checked AndamanException subtype with no extra state, so callers must catch or declare it;
 * constructors forward arguments unchanged.
 */
package com.mirovan.android.library.core.exceptions;

public class AndamanOutOfMemoryException extends AndamanException{

    public AndamanOutOfMemoryException(Throwable throwable){
        super(throwable);
    }

    public AndamanOutOfMemoryException(String message, Throwable cause){
        super(message, cause);
    }

    public AndamanOutOfMemoryException(String message) {
         super(message);
    }
}
