/*
 * OkHttp interceptor that lets each request run first, then logs one custom event from the request
 * URL and the response status code. Each URL part and the code go into a map under fixed keys, are
 * cut to at most 99 characters, and the response is returned unchanged.
 */
package com.mirovan.android.common;

import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class FirebaseInterceptor implements Interceptor{

	private static final String SERVER_CONNECTION = "server_connection";
	private static final String SCHEME = "scheme";
	private static final String USER = "user";
	private static final String HOST = "host";
	private static final String PORT = "port";
	private static final String PATH = "path";
	private static final String QUERY = "query";
	private static final String FRAGMENT = "fragment";
	private static final String SUCCESS = "success";
	private final com.mirovan.android.library.core.log.Logger logger;

	@Inject
	public FirebaseInterceptor(com.mirovan.android.library.core.log.Logger logger) {
		this.logger = logger;
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request req = chain.request();
		HttpUrl url = req.url();
		// Proceeding first makes the status code available; if proceed throws, no event is logged.
		Response res = chain.proceed(req);
		Map<String, String> customParams = new HashMap<>();
		customParams.put(SCHEME, truncateTo100(url.scheme()));
		customParams.put(USER, truncateTo100(url.username()));
		customParams.put(HOST, truncateTo100(url.host()));
		customParams.put(PORT, truncateTo100(String.valueOf(url.port())));
		customParams.put(PATH, truncateTo100(url.encodedPath()));
		// HttpUrl gives null for an absent query or fragment, so these two pass through
		// NullUtils.safeString.
		customParams.put(QUERY, truncateTo100(NullUtils.safeString(url.query())));
		customParams.put(FRAGMENT, truncateTo100(NullUtils.safeString(url.fragment())));
		customParams.put(SUCCESS, truncateTo100(String.valueOf(res.code())));
		logger.logCustomEvent(SERVER_CONNECTION, customParams);
		return res;
	}
	
	private String truncateTo100(String textSource) {
		// Strings of length 100 or more are cut to their first 99 characters, so a 150-character
		// path logs as 99; shorter strings and null pass through unchanged.
		return (textSource!=null && textSource.length() >= 100) ? textSource.substring(0,99) : textSource;
	}

}
