/*
 * An AndamanException subtype with no state of its own; its three constructors pass a message, a
 * cause, or both straight to the parent.
 */
package com.mirovan.android.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class PartnerException extends AndamanException {

    public PartnerException(Throwable throwable) {
        super(throwable);
    }

    public PartnerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PartnerException(String detailMessage) {
        super(detailMessage);
    }
}
