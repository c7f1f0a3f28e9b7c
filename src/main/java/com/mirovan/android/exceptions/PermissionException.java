package com.mirovan.android.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

/**
 * Classe pour les probleme de permission.
 */
public class PermissionException extends AndamanException {

    /**
     * Classe pour les probleme de permission.
     * @param throwable la base exception.
     */
    public PermissionException(Throwable throwable) {
        // The detail message comes from the cause through AndamanException.
        super(throwable);
    }

    /**
     * Classe pour les probleme de permission.
     * @param detailMessage la detail du problème.
     * @param throwable la base exception.
     */
    public PermissionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Classe pour les probleme de permission.
     * @param detailMessage la detail du problème.
     */
    public PermissionException(String detailMessage) {
        super(detailMessage);
    }
}
