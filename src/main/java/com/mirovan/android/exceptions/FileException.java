/*
 * An IOException subtype with no extra state; its four constructors map one-to-one onto those of
 * IOException, passing message and cause straight through.
 */
package com.mirovan.android.exceptions;

import java.io.IOException;

public class FileException extends IOException {
    public FileException() {
        super();
    }

    public FileException(String detailMessage) {
        super(detailMessage);
    }

    public FileException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public FileException(Throwable cause) {
        super(cause);
    }
}
