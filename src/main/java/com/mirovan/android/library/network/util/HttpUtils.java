package com.mirovan.android.library.network.util;

import android.util.Base64;

public class HttpUtils {

	public static final String URI_SCHEME_MAILTO = "mailto:";
	public static final String URI_SCHEME_TEL = "tel:";

	private HttpUtils() {
		super();
	}

	/**
	 * Build the basic auth string with username and password
	 * @param login
	 * @param password
	 * @return the basic auth string
	 */
	public static String getBasicAuth( String login, String password ) {
		// A null login or password gives an empty string instead of a header value.
		if ( login != null && password != null ) {
			// Both parts are trimmed, and NO_WRAP keeps the output on one line. For example,
			// "user" and "pass" give "Basic dXNlcjpwYXNz".
			String auth = "Basic " + Base64.encodeToString( ( login.trim() + ":" + password.trim() ).getBytes(), Base64.NO_WRAP );
			return auth.trim();
		}
		return "";
	}
}
