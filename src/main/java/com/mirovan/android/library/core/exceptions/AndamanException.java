/*
 * Checked base exception for the library's errors; each constructor hands message and cause
 * straight to Exception.
 */
package com.mirovan.android.library.core.exceptions;

public abstract class AndamanException extends Exception{

    public AndamanException(Throwable throwable){
        super(throwable);
    }

    public AndamanException(String message, Throwable cause){
        super(message, cause);
    }

    public AndamanException(String message) {
         super(message);
    }
}
