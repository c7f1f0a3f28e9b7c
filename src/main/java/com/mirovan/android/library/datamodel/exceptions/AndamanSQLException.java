package com.mirovan.android.library.datamodel.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.utils.NullUtils;

public class AndamanSQLException extends AndamanException {
	
	public AndamanSQLException(Throwable throwable) { super(throwable); }
	public AndamanSQLException(String detailMessage, Throwable throwable) { super(detailMessage, throwable); }
	public AndamanSQLException(String detailMessage) { super(detailMessage); }
	
	/**
	 * Returns the cause wrapped in a {@link RealmWrappedException} if it is of the given class, null otherwise.
	 */
	public <T> T getRootCause(Class<T> rootCauseClass) {
		// Only a direct RealmWrappedException cause is unwrapped; any other cause, or none, gives
		// null.
		RealmWrappedException real = NullUtils.safeCast(getCause(), RealmWrappedException.class);
		return real == null ? null : real.getCause(rootCauseClass);
	}
	
	public Exception getRootOrSelf() {
		// Falls back to this exception when no wrapped Exception cause is found.
		Exception e = getRootCause(Exception.class);
		return e == null ? this : e;
	}
}
