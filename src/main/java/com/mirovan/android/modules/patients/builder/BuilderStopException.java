/*
 * Signals that a view build must stop. ViewBuilder throws it for a missing context or activity and
 * wraps preparation failures in it, while generate passes it on unchanged.
 */
package com.mirovan.android.modules.patients.builder;

import com.mirovan.android.library.core.exceptions.AndamanException;

/**
 * Builder stop exception
 */
public class BuilderStopException extends AndamanException {

    public BuilderStopException(final Throwable cause) {
        super(cause);
    }

    public BuilderStopException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BuilderStopException(final String detailMessage) {
        super(detailMessage);
    }

}
