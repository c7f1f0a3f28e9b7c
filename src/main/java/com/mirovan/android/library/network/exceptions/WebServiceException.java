/*
 * Exception that carries an ErrorDTO describing a failed web service call, next to the usual
 * message and optional cause.
 */
package com.mirovan.android.library.network.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.network.dto.ErrorDTO;

public class WebServiceException extends AndamanException {

	private ErrorDTO error;

	/**
	 * @return the error
	 */
	public ErrorDTO getError() {
		// Returns whatever ErrorDTO the constructor received, which may be null.
		return error;
	}

	public WebServiceException( String detailMessage, Throwable throwable, ErrorDTO error ) {
		super( detailMessage, throwable );
		this.error = error;
	}

	public WebServiceException( String detailMessage, ErrorDTO error ) {
		super( detailMessage );
		this.error = error;
	}

}
