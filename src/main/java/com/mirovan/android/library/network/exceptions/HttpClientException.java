/*
 * Exception that carries the CustomHttpResponse tied to a failed HTTP call, so handlers can
 * inspect that response alongside the message and the optional cause.
 */
package com.mirovan.android.library.network.exceptions;

import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.network.classes.CustomHttpResponse;

public class HttpClientException extends AndamanException {

	// variables
	private CustomHttpResponse response;

	public HttpClientException( String detailMessage, CustomHttpResponse response ) {
		super( detailMessage );
		this.response = response;
	}

	public HttpClientException( String detailMessage, Throwable throwable, CustomHttpResponse response ) {
		super( detailMessage, throwable );
		this.response = response;
	}

	/**
	 * Returns whatever response the constructor received, which may be null.
	 */
	public CustomHttpResponse getResponse() {
		return this.response;
	}
}
