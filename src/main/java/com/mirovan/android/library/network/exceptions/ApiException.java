/*
 * Checked exception that pairs a message and cause with a flag telling whether to show a toast.
 */
package com.mirovan.android.library.network.exceptions;

public class ApiException extends Exception {

	private boolean showToast;

	public boolean isShowToast() {
		return showToast;
	}

	public ApiException(String detailMessage, Throwable throwable, boolean showToast) {
		super( detailMessage, throwable );
		this.showToast = showToast;
	}

}
