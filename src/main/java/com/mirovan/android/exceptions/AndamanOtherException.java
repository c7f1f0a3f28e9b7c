/*
 * An AndamanException subtype that adds no fields or behaviour; each constructor forwards a detail
 * message, a cause, or both to the parent unchanged.
 */
package com.mirovan.android.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class AndamanOtherException extends AndamanException {

    public AndamanOtherException(Throwable throwable) {
        super(throwable);
    }

    public AndamanOtherException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AndamanOtherException(String detailMessage) {
        super(detailMessage);
    }
}
