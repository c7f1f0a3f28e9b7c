package com.mirovan.android.exceptions;

/**
 * Exception for debug.
 */
public class DebugException extends RuntimeException {
    /**
     * Throw an error without have to put {@link
     * com.mirovan.android.library.core.exceptions.AndamanException} to use.
     *
     * @param detailMessage le message d'erreur attendu
     */
    public DebugException(String detailMessage) {
        super(detailMessage);
    }

}
