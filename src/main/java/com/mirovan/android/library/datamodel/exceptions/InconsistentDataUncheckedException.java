/*
 * Unchecked counterpart for inconsistent data: because it extends RuntimeException, it can be
 * thrown without a throws clause. Each constructor only forwards to the superclass.
 */
package com.mirovan.android.library.datamodel.exceptions;

public class InconsistentDataUncheckedException extends RuntimeException {

	public InconsistentDataUncheckedException() {
		super();
	}

	public InconsistentDataUncheckedException(String detailMessage) {
		super(detailMessage);
	}

	public InconsistentDataUncheckedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InconsistentDataUncheckedException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * Lets a caller switch off suppressed-exception recording or stack trace capture.
	 */
	public InconsistentDataUncheckedException(String detailMessage, Throwable throwable, boolean enableSuppression,
			boolean writableStackTrace) {
		super(detailMessage, throwable, enableSuppression, writableStackTrace);
	}
}
