/*
 * Exception for data found to be inconsistent, built on the base exception; each constructor only
 * forwards its message, its cause or both.
 */
package com.mirovan.android.library.datamodel.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class InconsistentDataException extends AndamanException {
	public InconsistentDataException(Throwable throwable) { super(throwable); }
	public InconsistentDataException(String detailMessage, Throwable throwable) { super(detailMessage, throwable); }
	public InconsistentDataException(String detailMessage) { super(detailMessage); }
}
